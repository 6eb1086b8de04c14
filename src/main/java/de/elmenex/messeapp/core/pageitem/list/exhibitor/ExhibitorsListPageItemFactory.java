/*
 * Dagger factory for ExhibitorsListPageItem that stores providers for the page item manager and
 * the sponsor banner provider. get() and the static createInstance both resolve the two providers
 * at call time and pass the results into the item's constructor, so each call builds a new item.
 * create() only wraps the providers in a factory.
 */
package de.elmenex.messeapp.core.pageitem.list.exhibitor;

import dagger.internal.Factory;

import de.elmenex.messeapp.core.sponsor.SponsorBannerProvider;
import de.elmenex.messeapp.core.pageitem.PageItemManager;

import javax.inject.Provider;

public final class ExhibitorsListPageItemFactory implements Factory<ExhibitorsListPageItem> {
  private final Provider<PageItemManager> managerProvider;

  private final Provider<SponsorBannerProvider> bannerProvider;

  public ExhibitorsListPageItemFactory(Provider<PageItemManager> managerProvider,
      Provider<SponsorBannerProvider> bannerProvider) {
    this.managerProvider = managerProvider;
    this.bannerProvider = bannerProvider;
  }

  @Override
  public ExhibitorsListPageItem get() {
    return createInstance(managerProvider, bannerProvider);
  }

  public static ExhibitorsListPageItemFactory create(Provider<PageItemManager> managerProvider,
      Provider<SponsorBannerProvider> bannerProvider) {
    return new ExhibitorsListPageItemFactory(managerProvider, bannerProvider);
  }

  public static ExhibitorsListPageItem createInstance(Provider<PageItemManager> managerProvider,
      Provider<SponsorBannerProvider> bannerProvider) {
    return new ExhibitorsListPageItem(managerProvider.get(), bannerProvider.get());
  }
}
