/*
 * Dagger factory for info page items, which need no dependencies. The shared INSTANCE is returned
 * by getInstance, and every get or provide call makes a new item.
 */
package de.elmenex.messeapp.core.pageitem.info;

/**
 * Factory for creating a InfoPageItem.
 */
public final class InfoPageItemFactory implements dagger.internal.Factory<InfoPageItem> {

    private static final InfoPageItemFactory INSTANCE = new InfoPageItemFactory();

    public InfoPageItemFactory() {
    }

    @Override
    public InfoPageItem get() {
        return provide();
    }

    public InfoPageItem provide() {
        return newInstance();
    }

    public static InfoPageItem newInstance() {
        return new InfoPageItem();
    }

    public static InfoPageItemFactory getInstance() {
        return INSTANCE;
    }

}
