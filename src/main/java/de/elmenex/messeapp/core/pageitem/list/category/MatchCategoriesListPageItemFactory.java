/*
 * Supplies MatchCategoriesListPageItem instances as a Dagger Factory. Each get call goes through
 * createInstance to the static newInstance. newInstance pulls a PageItemManager and a
 * SponsorBannerProvider from the two stored providers and passes them to the page item's
 * constructor.
 */
package de.elmenex.messeapp.core.pageitem.list.category;

import dagger.internal.Factory;

import de.elmenex.messeapp.core.pageitem.PageItemManager;
import de.elmenex.messeapp.core.sponsor.SponsorBannerProvider;

import javax.inject.Provider;

public final class MatchCategoriesListPageItemFactory implements Factory<MatchCategoriesListPageItem> {
  private final Provider<PageItemManager> pageItemProvider;

  private final Provider<SponsorBannerProvider> appSettingsProvider;

  public MatchCategoriesListPageItemFactory(
      Provider<PageItemManager> pageItemProvider,
      Provider<SponsorBannerProvider> appSettingsProvider) {
    this.pageItemProvider = pageItemProvider;
    this.appSettingsProvider = appSettingsProvider;
  }

  public MatchCategoriesListPageItem createInstance() {
    // Goes through the static newInstance so that instance creation and static creation share one
    // code path.
    return newInstance(pageItemProvider, appSettingsProvider);
  }

  public static MatchCategoriesListPageItem newInstance(
      Provider<PageItemManager> pageItemProvider,
      Provider<SponsorBannerProvider> appSettingsProvider) {
    // Both providers are resolved on every call, so each item gets whatever instances the
    // providers hand out at that moment.
    return new MatchCategoriesListPageItem(pageItemProvider.get(), appSettingsProvider.get());
  }

  public static MatchCategoriesListPageItemFactory create(
      Provider<PageItemManager> pageItemProvider,
      Provider<SponsorBannerProvider> appSettingsProvider) {
    // Only stores the providers and resolves nothing, so building the factory has no side effects.
    return new MatchCategoriesListPageItemFactory(pageItemProvider, appSettingsProvider);
  }

  @Override
  public MatchCategoriesListPageItem get() {
    return createInstance();
  }
}
