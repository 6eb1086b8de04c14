/*
 * Dagger factory for image page items, which need no dependencies. One stateless instance is kept
 * in INSTANCE, and get, provide and newInstance each create a new item per call.
 */
package de.elmenex.messeapp.core.pageitem.image;

/**
 * Factory for creating a ImagePageItem.
 */
public final class ImagePageItemFactory implements dagger.internal.Factory<ImagePageItem> {

    private static final ImagePageItemFactory INSTANCE = new ImagePageItemFactory();

    public ImagePageItemFactory() {
    }

    @Override
    public ImagePageItem get() {
        return provide();
    }

    public ImagePageItem provide() {
        return newInstance();
    }

    public static ImagePageItem newInstance() {
        return new ImagePageItem();
    }

    public static ImagePageItemFactory getInstance() {
        return INSTANCE;
    }

}
