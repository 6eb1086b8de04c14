/*
 * Dagger factory for info page item builders. Each call to get or provide creates a new builder
 * through newInstance, and all of them share the item provider given to the constructor or to
 * create.
 */
package de.elmenex.messeapp.core.pageitem.info;

import javax.inject.Provider;

/**
 * Factory for creating a InfoPageItemBuilder.
 */
public final class InfoPageItemBuilderFactory implements dagger.internal.Factory<InfoPageItemBuilder> {

    private final Provider<InfoPageItem> itemProvider;

    @Override
    public InfoPageItemBuilder get() {
        return provide();
    }

    public InfoPageItemBuilderFactory(Provider<InfoPageItem> provider) {
        this.itemProvider = provider;
    }

    public InfoPageItemBuilder provide() {
        return newInstance(itemProvider);
    }

    public static InfoPageItemBuilder newInstance(Provider<InfoPageItem> provider) {
        return new InfoPageItemBuilder(provider);
    }

    public static InfoPageItemBuilderFactory create(Provider<InfoPageItem> provider) {
        return new InfoPageItemBuilderFactory(provider);
    }

}
