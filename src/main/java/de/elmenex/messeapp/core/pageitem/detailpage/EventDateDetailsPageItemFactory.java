/*
 * Supplies EventDateDetailsPageItem objects through the dagger Factory interface; one shared
 * factory instance serves all callers, while each get call still constructs a separate item.
 */
package de.elmenex.messeapp.core.pageitem.detailpage;

import dagger.internal.Factory;

@SuppressWarnings("unused")
public final class EventDateDetailsPageItemFactory implements Factory<EventDateDetailsPageItem> {
    /**
     * Holds no state, so the static create can return this same object every time.
     */
    private static final EventDateDetailsPageItemFactory INSTANCE = new EventDateDetailsPageItemFactory();

    @Override
    public EventDateDetailsPageItem get() {
        return createItem();
    }
    
    public EventDateDetailsPageItem createItem() {
        return newInstance();
    }

    public static EventDateDetailsPageItem newInstance() {
        return new EventDateDetailsPageItem();
    }

    public static EventDateDetailsPageItemFactory create() {
        return INSTANCE;
    }
}
