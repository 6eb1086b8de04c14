/*
 * Dagger factory for StandBindingsListPageItem that stores providers for the page item manager and
 * the sponsor banner provider. Each get(), like the static createInstance, resolves both providers
 * at that moment and constructs a new item with their results. create() only wraps the two
 * providers. The item still needs the builder's settings and a reload before it lists anything.
 */
package de.elmenex.messeapp.core.pageitem.list.exhibitor;

import dagger.internal.Factory;

import de.elmenex.messeapp.core.sponsor.SponsorBannerProvider;
import de.elmenex.messeapp.core.pageitem.PageItemManager;

import javax.inject.Provider;

public final class StandBindingsListPageItemFactory implements Factory<StandBindingsListPageItem> {
  private final Provider<PageItemManager> managerProvider;

  private final Provider<SponsorBannerProvider> bannerProvider;

  public StandBindingsListPageItemFactory(Provider<PageItemManager> managerProvider,
      Provider<SponsorBannerProvider> bannerProvider) {
    this.managerProvider = managerProvider;
    this.bannerProvider = bannerProvider;
  }

  @Override
  public StandBindingsListPageItem get() {
    return createInstance(managerProvider, bannerProvider);
  }

  public static StandBindingsListPageItemFactory create(Provider<PageItemManager> managerProvider,
      Provider<SponsorBannerProvider> bannerProvider) {
    return new StandBindingsListPageItemFactory(managerProvider, bannerProvider);
  }

  public static StandBindingsListPageItem createInstance(Provider<PageItemManager> managerProvider,
      Provider<SponsorBannerProvider> bannerProvider) {
    return new StandBindingsListPageItem(managerProvider.get(), bannerProvider.get());
  }
}
