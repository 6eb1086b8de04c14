/*
 * Dagger factory that makes a new ArticleActivityPageItemBuilder on each get by passing its stored
 * item provider to the builder's constructor. create wraps a provider in a factory, and
 * newInstance builds a builder without needing a factory instance.
 */
package de.elmenex.messeapp.core.magazine.pageitem;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArticleActivityPageItemBuilderFactory implements Factory<ArticleActivityPageItemBuilder> {
  /**
   * Passed on unchanged, so every builder from this factory draws its items from this one
   * provider.
   */
  private final Provider<ArticleActivityPageItem> itemProvider;

  @Override
  public ArticleActivityPageItemBuilder get() {
    return this.provideBuilder();
  }

  public ArticleActivityPageItemBuilderFactory(Provider<ArticleActivityPageItem> itemProvider) {
    this.itemProvider = itemProvider;
  }

  public ArticleActivityPageItemBuilder provideBuilder() {
    return newInstance(itemProvider);
  }

  public static ArticleActivityPageItemBuilder newInstance(
      Provider<ArticleActivityPageItem> itemProvider) {
    return new ArticleActivityPageItemBuilder(itemProvider);
  }

  public static ArticleActivityPageItemBuilderFactory create(
      Provider<ArticleActivityPageItem> itemProvider) {
    return new ArticleActivityPageItemBuilderFactory(itemProvider);
  }
}
