/*
 * Dagger factory for EventDatesListPageItem: every get() builds a new item from a PageItemManager
 * and a SponsorBannerProvider taken from the two stored providers at that moment. The static
 * create wraps the providers in a factory, while newInstance constructs an item without one.
 */
package de.elmenex.messeapp.core.pageitem.list.eventdate;

import de.elmenex.messeapp.core.sponsor.SponsorBannerProvider;
import de.elmenex.messeapp.core.pageitem.PageItemManager;

import javax.inject.Provider;

public final class EventDatesListPageItemFactory implements dagger.internal.Factory<EventDatesListPageItem> {
  private final Provider<PageItemManager> pageItemProvider;

  private final Provider<SponsorBannerProvider> filterProvider;

  public EventDatesListPageItemFactory(Provider<PageItemManager> pageItemProvider,
      Provider<SponsorBannerProvider> filterProvider) {
    this.pageItemProvider = pageItemProvider;
    this.filterProvider = filterProvider;
  }

  @Override
  public EventDatesListPageItem get() {
    return createInstance();
  }

  public EventDatesListPageItem createInstance() {
    return newInstance(pageItemProvider, filterProvider);
  }

  public static EventDatesListPageItem newInstance(
      Provider<PageItemManager> pageItemProvider,
      Provider<SponsorBannerProvider> filterProvider) {
    // Both providers are asked for a value on each creation; whether the same instances come back
    // depends on those providers.
    return new EventDatesListPageItem(pageItemProvider.get(), filterProvider.get());
  }

  public static EventDatesListPageItemFactory create(Provider<PageItemManager> pageItemProvider, Provider<SponsorBannerProvider> filterProvider) {
    return new EventDatesListPageItemFactory(pageItemProvider, filterProvider);
  }
}
