/*
 * Supplies EventDetailsPageItem objects through the dagger Factory interface; one shared factory
 * instance serves all callers, while each get call constructs a separate item.
 */
package de.elmenex.messeapp.core.pageitem.detailpage;

import dagger.internal.Factory;

@SuppressWarnings("unused")
public final class EventDetailsPageItemFactory implements Factory<EventDetailsPageItem> {
    /**
     * Holds no state, so the static create can return this same object every time.
     */
    private static final EventDetailsPageItemFactory INSTANCE = new EventDetailsPageItemFactory();

    @Override
    public EventDetailsPageItem get() {
        return createItem();
    }
    
    public EventDetailsPageItem createItem() {
        return newInstance();
    }

    public static EventDetailsPageItem newInstance() {
        return new EventDetailsPageItem();
    }

    public static EventDetailsPageItemFactory create() {
        return INSTANCE;
    }
}
