/*
 * Dagger factory that creates gallery overview builders, each wired to the item provider given at
 * construction. get and provide return a fresh builder on every call through newInstance. create
 * is the static entry point that wraps a provider in a new factory.
 */
package de.elmenex.messeapp.core.pageitem.image;

import javax.inject.Provider;

/**
 * Factory for creating a ImageGalleryOverviewPageItemBuilder.
 */
public final class ImageGalleryOverviewPageItemBuilderFactory implements dagger.internal.Factory<ImageGalleryOverviewPageItemBuilder> {

    /**
     * Shared by every builder this factory creates; each builder draws its items from it.
     */
    private final Provider<ImageGalleryOverviewPageItem> itemProvider;

    @Override
    public ImageGalleryOverviewPageItemBuilder get() {
        return provide();
    }

    public ImageGalleryOverviewPageItemBuilderFactory(Provider<ImageGalleryOverviewPageItem> provider) {
        this.itemProvider = provider;
    }

    public ImageGalleryOverviewPageItemBuilder provide() {
        return newInstance(itemProvider);
    }

    public static ImageGalleryOverviewPageItemBuilder newInstance(Provider<ImageGalleryOverviewPageItem> provider) {
        return new ImageGalleryOverviewPageItemBuilder(provider);
    }

    public static ImageGalleryOverviewPageItemBuilderFactory create(Provider<ImageGalleryOverviewPageItem> provider) {
        return new ImageGalleryOverviewPageItemBuilderFactory(provider);
    }

}
