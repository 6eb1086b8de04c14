/*
 * Supplies ExhibitorDetailsPageItem objects through the dagger Factory interface; one shared
 * factory instance serves all callers, while each get call still constructs a separate item.
 */
package de.elmenex.messeapp.core.pageitem.detailpage;

import dagger.internal.Factory;

@SuppressWarnings("unused")
public final class ExhibitorDetailsPageItemFactory implements Factory<ExhibitorDetailsPageItem> {
    /**
     * Holds no state, so the static create can return this same object every time.
     */
    private static final ExhibitorDetailsPageItemFactory INSTANCE = new ExhibitorDetailsPageItemFactory();

    @Override
    public ExhibitorDetailsPageItem get() {
        return createItem();
    }
    
    public ExhibitorDetailsPageItem createItem() {
        return newInstance();
    }

    public static ExhibitorDetailsPageItem newInstance() {
        return new ExhibitorDetailsPageItem();
    }

    public static ExhibitorDetailsPageItemFactory create() {
        return INSTANCE;
    }
}
