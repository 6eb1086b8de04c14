/*
 * Builds DaysListForEventDatesPageItem instances for injection. get goes through createInstance to
 * the static newInstance, which calls each stored provider and passes the PageItemManager and
 * SponsorBannerProvider to the item's constructor, so every call yields a new item. The static
 * create only wraps a pair of providers in a new factory.
 */
package de.elmenex.messeapp.core.pageitem.list.eventdate;

import de.elmenex.messeapp.core.pageitem.PageItemManager;
import de.elmenex.messeapp.core.sponsor.SponsorBannerProvider;

import javax.inject.Provider;

public final class DaysListForEventDatesPageItem_Factory implements dagger.internal.Factory<DaysListForEventDatesPageItem> {
  private final Provider<PageItemManager> contextProvider;

  private final Provider<SponsorBannerProvider> configProvider;

  @Override
  public DaysListForEventDatesPageItem get() {
    return createInstance();
  }

  public DaysListForEventDatesPageItem_Factory(Provider<PageItemManager> contextProvider,
                                              Provider<SponsorBannerProvider> configProvider) {
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
  }

  public DaysListForEventDatesPageItem createInstance() {
    return newInstance(contextProvider, configProvider);
  }

  public static DaysListForEventDatesPageItem newInstance(Provider<PageItemManager> contextProvider,
                                                          Provider<SponsorBannerProvider> configProvider) {
    // The providers are only called here, at build time, so their dependencies need not exist when
    // the factory is created, only by the first get.
    return new DaysListForEventDatesPageItem(contextProvider.get(), configProvider.get());
  }

  public static DaysListForEventDatesPageItem_Factory create(
      Provider<PageItemManager> contextProvider,
      Provider<SponsorBannerProvider> configProvider) {
    return new DaysListForEventDatesPageItem_Factory(contextProvider, configProvider);
  }
}
