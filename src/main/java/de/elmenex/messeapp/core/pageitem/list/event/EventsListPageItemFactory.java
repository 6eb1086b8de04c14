/*
 * Creates EventsListPageItem instances for Dagger from providers of the page item manager and the
 * sponsor banner provider. Each get() resolves both providers at call time and constructs a new
 * item. That item still needs setFilters and reload before use. create wraps the two providers in
 * a factory; newInstance does the same construction without one.
 */
package de.elmenex.messeapp.core.pageitem.list.event;

import de.elmenex.messeapp.core.pageitem.PageItemManager;
import de.elmenex.messeapp.core.sponsor.SponsorBannerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventsListPageItemFactory implements Factory<EventsListPageItem> {
  private final Provider<PageItemManager> pageItemProvider;

  private final Provider<SponsorBannerProvider> configProvider;

  public EventsListPageItemFactory(Provider<PageItemManager> pageItemProvider,
      Provider<SponsorBannerProvider> configProvider) {
    this.pageItemProvider = pageItemProvider;
    this.configProvider = configProvider;
  }

  @Override
  public EventsListPageItem get() {
    return newInstance(pageItemProvider, configProvider);
  }

  public static EventsListPageItemFactory create(Provider<PageItemManager> pageItemProvider,
      Provider<SponsorBannerProvider> configProvider) {
    return new EventsListPageItemFactory(pageItemProvider, configProvider);
  }

  public static EventsListPageItem newInstance(Provider<PageItemManager> pageItemProvider,
      Provider<SponsorBannerProvider> configProvider) {
    return new EventsListPageItem(pageItemProvider.get(), configProvider.get());
  }
}
