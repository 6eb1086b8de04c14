/*
 * Supplies MatchCategoriesWithPersonCountsListPageItem instances as a Dagger Factory. get calls
 * createInstance, which calls the static newInstance. newInstance resolves the PageItemManager and
 * SponsorBannerProvider providers and passes both to the page item's constructor.
 */
package de.elmenex.messeapp.core.pageitem.list.category;

import dagger.internal.Factory;

import de.elmenex.messeapp.core.pageitem.PageItemManager;
import de.elmenex.messeapp.core.sponsor.SponsorBannerProvider;

import javax.inject.Provider;

public final class MatchCategoriesWithPersonCountsListPageItemFactory implements
    Factory<MatchCategoriesWithPersonCountsListPageItem> {
  private final Provider<PageItemManager> pageItemProvider;

  private final Provider<SponsorBannerProvider> appSettingsProvider;

  public MatchCategoriesWithPersonCountsListPageItemFactory(
      Provider<PageItemManager> pageItemProvider,
      Provider<SponsorBannerProvider> appSettingsProvider) {
    this.pageItemProvider = pageItemProvider;
    this.appSettingsProvider = appSettingsProvider;
  }

  public MatchCategoriesWithPersonCountsListPageItem createInstance() {
    // Shares the static path, so the injected and direct ways of creating an item build it the
    // same way.
    return newInstance(pageItemProvider, appSettingsProvider);
  }

  public static MatchCategoriesWithPersonCountsListPageItem newInstance(
      Provider<PageItemManager> pageItemProvider,
      Provider<SponsorBannerProvider> appSettingsProvider) {
    // Both providers are resolved on every call, so each call returns a new page item.
    return new MatchCategoriesWithPersonCountsListPageItem(pageItemProvider.get(),
        appSettingsProvider.get());
  }

  public static MatchCategoriesWithPersonCountsListPageItemFactory create(
      Provider<PageItemManager> pageItemProvider,
      Provider<SponsorBannerProvider> appSettingsProvider) {
    // Only stores the providers and resolves nothing until get is called.
    return new MatchCategoriesWithPersonCountsListPageItemFactory(pageItemProvider,
        appSettingsProvider);
  }

  /**
   * Each get returns a new instance; this factory does not cache or scope anything.
   */
  @Override
  public MatchCategoriesWithPersonCountsListPageItem get() {
    return createInstance();
  }
}
