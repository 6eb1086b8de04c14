/*
 * Supplies MatchCategoriesPageItem instances as a Dagger Factory. get and createInstance delegate
 * to the static newInstance, which passes the stored provider straight to the page item's
 * constructor.
 */
package de.elmenex.messeapp.core.pageitem.list.category;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatchCategoriesPageItemFactory implements Factory<MatchCategoriesPageItem> {
  private final Provider<MatchCategoriesWithPersonCountsListPageItem> categoryProvider;

  public MatchCategoriesPageItemFactory(
      Provider<MatchCategoriesWithPersonCountsListPageItem> categoryProvider) {
    this.categoryProvider = categoryProvider;
  }

  public MatchCategoriesPageItem createInstance() {
    return newInstance(categoryProvider);
  }

  public static MatchCategoriesPageItem newInstance(
      Provider<MatchCategoriesWithPersonCountsListPageItem> categoryProvider) {
    // The provider is passed without calling get on it, and the constructor receives it as a raw
    // Provider. The constructor then fixes the item's category type to MATCH.
    return new MatchCategoriesPageItem(categoryProvider);
  }

  public static MatchCategoriesPageItemFactory create(
      Provider<MatchCategoriesWithPersonCountsListPageItem> categoryProvider) {
    // Only wraps the given provider, so creating the factory builds no page item.
    return new MatchCategoriesPageItemFactory(categoryProvider);
  }

  @Override
  public MatchCategoriesPageItem get() {
    return createInstance();
  }
}
