/*
 * Dagger factory that produces a new MatchCategoriesListPageItemBuilder on each get. It hands the
 * builder a provider of MatchCategoriesListPageItem, so the page cast in buildMatchListPageItem
 * succeeds.
 */
package de.elmenex.messeapp.core.pageitem.list.category;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatchCategoriesListPageItemBuilderFactory implements Factory<MatchCategoriesListPageItemBuilder> {
  private final Provider<MatchCategoriesListPageItem> matchPageItemProvider;

  public MatchCategoriesListPageItemBuilderFactory(Provider<MatchCategoriesListPageItem> matchPageItemProvider) {
    this.matchPageItemProvider = matchPageItemProvider;
  }

  @Override
  public MatchCategoriesListPageItemBuilder get() {
    return provideInstance(matchPageItemProvider);
  }

  public static MatchCategoriesListPageItemBuilder provideInstance(Provider<MatchCategoriesListPageItem> matchPageItemProvider) {
    // The typed provider goes into the builder's raw Provider parameter. This is where the page
    // type that buildMatchListPageItem casts to gets fixed.
    return new MatchCategoriesListPageItemBuilder(matchPageItemProvider);
  }

  public static MatchCategoriesListPageItemBuilderFactory create(Provider<MatchCategoriesListPageItem> matchPageItemProvider) {
    return new MatchCategoriesListPageItemBuilderFactory(matchPageItemProvider);
  }
}
