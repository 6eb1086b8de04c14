/*
 * Builds EventDateLocationListPageItem instances for injection. get goes through createInstance to
 * the static newInstance, which calls each stored provider and passes the PageItemManager and
 * SponsorBannerProvider to the item's constructor, so every call yields a new item. The static
 * create only wraps a pair of providers in a new factory.
 */
package de.elmenex.messeapp.core.pageitem.list.eventdate;

import de.elmenex.messeapp.core.pageitem.PageItemManager;
import de.elmenex.messeapp.core.sponsor.SponsorBannerProvider;

import javax.inject.Provider;

public final class EventDateLocationListPageItemFactory implements dagger.internal.Factory<EventDateLocationListPageItem> {
  private final Provider<PageItemManager> contextProvider;

  private final Provider<SponsorBannerProvider> configProvider;

  @Override
  public EventDateLocationListPageItem get() {
    return createInstance();
  }

  public EventDateLocationListPageItemFactory(Provider<PageItemManager> contextProvider,
                                              Provider<SponsorBannerProvider> configProvider) {
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
  }

  public EventDateLocationListPageItem createInstance() {
    return newInstance(contextProvider, configProvider);
  }

  public static EventDateLocationListPageItem newInstance(Provider<PageItemManager> contextProvider,
                                                          Provider<SponsorBannerProvider> configProvider) {
    // The providers are only called here, at build time, so the factory may be created before its
    // dependencies are ready.
    return new EventDateLocationListPageItem(contextProvider.get(), configProvider.get());
  }

  public static EventDateLocationListPageItemFactory create(
      Provider<PageItemManager> contextProvider,
      Provider<SponsorBannerProvider> configProvider) {
    return new EventDateLocationListPageItemFactory(contextProvider, configProvider);
  }
}
