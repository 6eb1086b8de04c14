/*
 * Dagger factory that constructs a new ArticleListPageItemBuilder around the item provider on each
 * get. The static create and provideInstance methods let callers build the factory or a builder
 * without an existing instance.
 */
package de.elmenex.messeapp.core.magazine.list.article;

import javax.inject.Provider;

public final class ArticleListPageItemBuilderFactory implements dagger.internal.Factory<ArticleListPageItemBuilder> {
    private final Provider<ArticleListPageItem> itemProvider;

    public ArticleListPageItemBuilderFactory(Provider<ArticleListPageItem> itemProvider) {
        this.itemProvider = itemProvider;
    }

    @Override
    public ArticleListPageItemBuilder get() {
        return provideInstance(itemProvider);
    }

    public static ArticleListPageItemBuilder provideInstance(Provider<ArticleListPageItem> itemProvider) {
        // Nothing is cached: each call constructs a fresh builder sharing the same provider.
        return new ArticleListPageItemBuilder(itemProvider);
    }

    public static ArticleListPageItemBuilderFactory create(Provider<ArticleListPageItem> itemProvider) {
        return new ArticleListPageItemBuilderFactory(itemProvider);
    }
}
