/*
 * Supplies NewsItemDetailsPageItemBuilder instances through the dagger Factory interface, each
 * built around the stored item provider. get, createBuilder and newInstance form one chain, so
 * every get call returns a fresh builder rather than a shared one. The static create wraps a given
 * provider in a new factory.
 */
package de.elmenex.messeapp.core.pageitem.detailpage;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class NewsItemDetailsPageItemBuilderFactory implements Factory<NewsItemDetailsPageItemBuilder> {
    /**
     * Passed unchanged to the constructor of each new builder.
     */
    private final Provider<NewsItemDetailsPageItem> newsItemDetailsPageItemProvider;

    public NewsItemDetailsPageItemBuilderFactory(Provider<NewsItemDetailsPageItem> newsItemDetailsPageItemProvider) {

        this.newsItemDetailsPageItemProvider = newsItemDetailsPageItemProvider;
    }

    @Override
    public NewsItemDetailsPageItemBuilder get() {
        return createBuilder();
    }
    
    public NewsItemDetailsPageItemBuilder createBuilder() {
        return newInstance(newsItemDetailsPageItemProvider);
    }

    public static NewsItemDetailsPageItemBuilder newInstance(Provider<NewsItemDetailsPageItem> newsItemDetailsPageItemProvider) {
        return new NewsItemDetailsPageItemBuilder(newsItemDetailsPageItemProvider);
    }

    public static NewsItemDetailsPageItemBuilderFactory create(Provider<NewsItemDetailsPageItem> newsItemDetailsPageItemProvider) {
        return new NewsItemDetailsPageItemBuilderFactory(newsItemDetailsPageItemProvider);
    }
}
