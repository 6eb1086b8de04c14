/*
 * Dagger factory that creates a new CategoriesListPageItemBuilder on every get. It passes the page
 * item provider through unchanged, so each builder later obtains its page from it.
 */
package de.elmenex.messeapp.core.pageitem.list.category;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoriesListPageItemBuilderFactory implements Factory<CategoriesListPageItemBuilder> {
  private final Provider<CategoriesListPageItem> pageItemProvider;

  public CategoriesListPageItemBuilderFactory(Provider<CategoriesListPageItem> pageItemProvider) {
    this.pageItemProvider = pageItemProvider;
  }

  @Override
  public CategoriesListPageItemBuilder get() {
    return provideInstance(pageItemProvider);
  }

  /**
   * The static entry used by get. create only wraps the provider, and nothing is built until get
   * is called.
   */
  public static CategoriesListPageItemBuilder provideInstance(Provider<CategoriesListPageItem> pageItemProvider) {
    return new CategoriesListPageItemBuilder(pageItemProvider);
  }

  public static CategoriesListPageItemBuilderFactory create(Provider<CategoriesListPageItem> pageItemProvider) {
    return new CategoriesListPageItemBuilderFactory(pageItemProvider);
  }
}
