/*
 * Supplies NewsItemDetailsPageItem objects through the dagger Factory interface; one shared
 * factory instance serves all callers, while each get call still constructs a separate item.
 */
package de.elmenex.messeapp.core.pageitem.detailpage;

import dagger.internal.Factory;

@SuppressWarnings("unused")
public final class NewsItemDetailsPageItemFactory implements Factory<NewsItemDetailsPageItem> {
    /**
     * Holds no state, so the static create can return this same object every time.
     */
    private static final NewsItemDetailsPageItemFactory INSTANCE = new NewsItemDetailsPageItemFactory();

    @Override
    public NewsItemDetailsPageItem get() {
        return createItem();
    }
    
    public NewsItemDetailsPageItem createItem() {
        return newInstance();
    }

    public static NewsItemDetailsPageItem newInstance() {
        return new NewsItemDetailsPageItem();
    }

    public static NewsItemDetailsPageItemFactory create() {
        return INSTANCE;
    }
}
