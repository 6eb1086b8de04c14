/*
 * Dagger factory that creates a new TrademarksListPageItemBuilder on each get and hands it the
 * page item provider the factory was created with. The static newInstance and create methods let
 * other code build a builder or a factory without holding an instance.
 */
package de.elmenex.messeapp.core.pageitem.list.trademark;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrademarksListPageItemBuilderFactory implements Factory<TrademarksListPageItemBuilder> {
    private final Provider<TrademarksListPageItem> provider;

    @Override
    public TrademarksListPageItemBuilder get() {
        // Each call gives a separate builder, so filter state never carries over between lists.
        return createInstance();
    }

    public TrademarksListPageItemBuilderFactory(Provider<TrademarksListPageItem> paramProvider) {
        this.provider = paramProvider;
    }

    public TrademarksListPageItemBuilder createInstance() {
        return newInstance(this.provider);
    }

    public static TrademarksListPageItemBuilder newInstance(Provider<TrademarksListPageItem> paramProvider) {
        return new TrademarksListPageItemBuilder(paramProvider);
    }

    public static TrademarksListPageItemBuilderFactory create(Provider<TrademarksListPageItem> paramProvider) {
        return new TrademarksListPageItemBuilderFactory(paramProvider);
    }
}
