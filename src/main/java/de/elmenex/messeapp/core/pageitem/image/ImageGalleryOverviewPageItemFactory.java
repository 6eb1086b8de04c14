/*
 * Dagger factory for gallery overview items, which need no dependencies, so a single stateless
 * instance is held in INSTANCE and returned by getInstance. get and provide both end in
 * newInstance, so each call yields a new item.
 */
package de.elmenex.messeapp.core.pageitem.image;

/**
 * Factory for creating a ImageGalleryOverviewPageItem.
 */
public final class ImageGalleryOverviewPageItemFactory implements dagger.internal.Factory<ImageGalleryOverviewPageItem> {

    private static final ImageGalleryOverviewPageItemFactory INSTANCE = new ImageGalleryOverviewPageItemFactory();

    public ImageGalleryOverviewPageItemFactory() {
    }

    @Override
    public ImageGalleryOverviewPageItem get() {
        return provide();
    }

    public ImageGalleryOverviewPageItem provide() {
        return newInstance();
    }

    public static ImageGalleryOverviewPageItem newInstance() {
        return new ImageGalleryOverviewPageItem();
    }

    public static ImageGalleryOverviewPageItemFactory getInstance() {
        return INSTANCE;
    }

}
