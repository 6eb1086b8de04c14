/*
 * Dagger factory for ExhibitorStringAttributeListPageItem, holding providers for the page item
 * manager and the sponsor banner provider. Each get() goes through createInstance, which resolves
 * both providers at that moment and passes their results to the item's constructor. create() only
 * wraps the two providers.
 */
package de.elmenex.messeapp.core.pageitem.list.exhibitor;

import dagger.internal.Factory;

import de.elmenex.messeapp.core.sponsor.SponsorBannerProvider;
import de.elmenex.messeapp.core.pageitem.PageItemManager;

import javax.inject.Provider;

public final class ExhibitorStringAttributeListPageItemFactory implements Factory<ExhibitorStringAttributeListPageItem> {
  private final Provider<PageItemManager> managerProvider;

  private final Provider<SponsorBannerProvider> bannerProvider;

  public ExhibitorStringAttributeListPageItemFactory(Provider<PageItemManager> managerProvider,
      Provider<SponsorBannerProvider> bannerProvider) {
    this.managerProvider = managerProvider;
    this.bannerProvider = bannerProvider;
  }

  @Override
  public ExhibitorStringAttributeListPageItem get() {
    return createInstance(managerProvider, bannerProvider);
  }

  public static ExhibitorStringAttributeListPageItemFactory create(
      Provider<PageItemManager> managerProvider, Provider<SponsorBannerProvider> bannerProvider) {
    return new ExhibitorStringAttributeListPageItemFactory(managerProvider, bannerProvider);
  }

  public static ExhibitorStringAttributeListPageItem createInstance(
      Provider<PageItemManager> managerProvider, Provider<SponsorBannerProvider> bannerProvider) {
    // The manager is fetched before the banner provider. Whether either is a shared or a new
    // instance depends on the provider's binding.
    return new ExhibitorStringAttributeListPageItem(managerProvider.get(), bannerProvider.get());
  }
}
