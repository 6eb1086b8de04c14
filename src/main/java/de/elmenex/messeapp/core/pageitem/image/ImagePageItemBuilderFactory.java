/*
 * Dagger factory that hands out image page item builders, each sharing the item provider this
 * factory was created with. get delegates to provide, which calls newInstance to build a new
 * builder every time. create wraps a provider in a new factory.
 */
package de.elmenex.messeapp.core.pageitem.image;

import javax.inject.Provider;

/**
 * Factory for creating a ImagePageItemBuilder.
 */
public final class ImagePageItemBuilderFactory implements dagger.internal.Factory<ImagePageItemBuilder> {

    private final Provider<ImagePageItem> itemProvider;

    @Override
    public ImagePageItemBuilder get() {

        return provide();
    }

    public ImagePageItemBuilderFactory(Provider<ImagePageItem> provider) {

        this.itemProvider = provider;
    }

    public ImagePageItemBuilder provide() {

        return newInstance(itemProvider);
    }

    public static ImagePageItemBuilder newInstance(Provider<ImagePageItem> provider) {

        return new ImagePageItemBuilder(provider);
    }

    public static ImagePageItemBuilderFactory create(Provider<ImagePageItem> provider) {

        return new ImagePageItemBuilderFactory(provider);
    }
}
