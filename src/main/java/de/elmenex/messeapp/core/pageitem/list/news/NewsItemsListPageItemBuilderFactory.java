/*
 * Dagger factory that makes a new NewsItemsListPageItemBuilder on each get, passing it the
 * provider of page items it was created with.
 */
package de.elmenex.messeapp.core.pageitem.list.news;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsItemsListPageItemBuilderFactory implements Factory<NewsItemsListPageItemBuilder> {
  private final Provider<NewsItemsListPageItem> provider;

  public NewsItemsListPageItemBuilderFactory(Provider<NewsItemsListPageItem> provider) {
    this.provider = provider;
  }

  @Override
  public NewsItemsListPageItemBuilder get() {
    return provideInstance(provider);
  }

  /**
   * The provider itself is passed on, not an item made from it.
   */
  public static NewsItemsListPageItemBuilder provideInstance(Provider<NewsItemsListPageItem> provider) {
    return new NewsItemsListPageItemBuilder(provider);
  }

  public static NewsItemsListPageItemBuilderFactory create(Provider<NewsItemsListPageItem> provider) {
    return new NewsItemsListPageItemBuilderFactory(provider);
  }
}
