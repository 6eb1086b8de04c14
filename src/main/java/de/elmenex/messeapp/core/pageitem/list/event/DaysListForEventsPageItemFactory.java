/*
 * Creates DaysListForEventsPageItem instances for Dagger. The factory holds providers for the page
 * item manager and the sponsor banner provider. Each get() resolves both providers at call time
 * and passes the results to the package-private constructor, so every call yields a new page item.
 * create builds the factory from the two providers, and newInstance does the same construction
 * without a factory instance.
 */
package de.elmenex.messeapp.core.pageitem.list.event;

import de.elmenex.messeapp.core.pageitem.PageItemManager;
import de.elmenex.messeapp.core.sponsor.SponsorBannerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DaysListForEventsPageItemFactory implements Factory<DaysListForEventsPageItem> {
  private final Provider<PageItemManager> pageItemProvider;

  private final Provider<SponsorBannerProvider> configProvider;

  public DaysListForEventsPageItemFactory(Provider<PageItemManager> pageItemProvider,
      Provider<SponsorBannerProvider> configProvider) {
    this.pageItemProvider = pageItemProvider;
    this.configProvider = configProvider;
  }

  @Override
  public DaysListForEventsPageItem get() {
    return newInstance(pageItemProvider, configProvider);
  }

  public static DaysListForEventsPageItemFactory create(
      Provider<PageItemManager> pageItemProvider, Provider<SponsorBannerProvider> configProvider) {
    return new DaysListForEventsPageItemFactory(pageItemProvider, configProvider);
  }

  public static DaysListForEventsPageItem newInstance(Provider<PageItemManager> pageItemProvider,
      Provider<SponsorBannerProvider> configProvider) {
    return new DaysListForEventsPageItem(pageItemProvider.get(), configProvider.get());
  }
}
