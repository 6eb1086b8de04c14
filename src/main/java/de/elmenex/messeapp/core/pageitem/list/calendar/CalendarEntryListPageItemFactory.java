/*
 * Dagger factory for CalendarEntryListPageItem. get() goes through createInstance() to
 * newInstance(), which resolves both providers and builds a new item from the PageItemManager and
 * SponsorBannerProvider they return. The filter type is not set here, so it stays null until
 * setFilterType() is called.
 */
package de.elmenex.messeapp.core.pageitem.list.calendar;

import dagger.internal.Factory;

import de.elmenex.messeapp.core.pageitem.PageItemManager;
import de.elmenex.messeapp.core.sponsor.SponsorBannerProvider;

import javax.inject.Provider;

public final class CalendarEntryListPageItemFactory implements Factory<CalendarEntryListPageItem> {
  private final Provider<PageItemManager> pageItemProvider;
  /**
   * Supplies the SponsorBannerProvider, the item's second constructor argument.
   */
  private final Provider<SponsorBannerProvider> filterTypeProvider;

  public CalendarEntryListPageItemFactory(Provider<PageItemManager> mPageItemProvider, Provider<SponsorBannerProvider> mFilterTypeProvider) {
      this.pageItemProvider = mPageItemProvider;
      this.filterTypeProvider = mFilterTypeProvider;
  }

  @Override
  public CalendarEntryListPageItem get() {
    return createInstance();
  }

  public CalendarEntryListPageItem createInstance() {
      return newInstance(pageItemProvider, filterTypeProvider);
  }

  public static CalendarEntryListPageItem newInstance(Provider<PageItemManager> mPageItemProvider, Provider<SponsorBannerProvider> mFilterTypeProvider) {
      // Both providers are asked on every call, manager first, then banner provider.
      return new CalendarEntryListPageItem(mPageItemProvider.get(), mFilterTypeProvider.get());
  }

  public static CalendarEntryListPageItemFactory create(Provider<PageItemManager> mPageItemProvider, Provider<SponsorBannerProvider> mFilterTypeProvider) {
      return new CalendarEntryListPageItemFactory(mPageItemProvider, mFilterTypeProvider);
  }
}
