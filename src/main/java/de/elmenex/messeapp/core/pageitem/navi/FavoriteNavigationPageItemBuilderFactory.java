/*
 * Injection factory that makes a FavoriteNavigationPageItemBuilder from a stored
 * FavoriteNavigationPageItem provider. get goes through provideBuilder to the static newBuilder,
 * which passes that provider to the builder's constructor. create wraps a provider in a new
 * factory, and newBuilder can be called directly without one.
 */
package de.elmenex.messeapp.core.pageitem.navi;

import javax.inject.Provider;

public final class FavoriteNavigationPageItemBuilderFactory implements dagger.internal.Factory<FavoriteNavigationPageItemBuilder> {
  private final Provider<FavoriteNavigationPageItem> pageItemProvider;

  public FavoriteNavigationPageItemBuilderFactory(Provider<FavoriteNavigationPageItem> pageItemProvider) {
    this.pageItemProvider = pageItemProvider;
  }

  @Override
  public FavoriteNavigationPageItemBuilder get() {
    return provideBuilder();
  }

  public FavoriteNavigationPageItemBuilder provideBuilder() {
    return newBuilder(pageItemProvider);
  }

  public static FavoriteNavigationPageItemBuilder newBuilder(Provider<FavoriteNavigationPageItem> pageItemProvider) {
    return new FavoriteNavigationPageItemBuilder(pageItemProvider);
  }

  @SuppressWarnings("unchecked")
  public static FavoriteNavigationPageItemBuilderFactory create(Provider<FavoriteNavigationPageItem> pageItemProvider) {
    return new FavoriteNavigationPageItemBuilderFactory(pageItemProvider);
  }
}
