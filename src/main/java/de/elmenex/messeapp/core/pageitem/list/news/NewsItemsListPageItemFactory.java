/*
 * Dagger factory for NewsItemsListPageItem: create stores the two providers, and each get, through
 * provideInstance, takes a PageItemManager and a SponsorBannerProvider from them and passes both
 * to the package-private constructor.
 */
package de.elmenex.messeapp.core.pageitem.list.news;

import dagger.internal.Factory;

import de.elmenex.messeapp.core.pageitem.PageItemManager;
import de.elmenex.messeapp.core.sponsor.SponsorBannerProvider;

import javax.inject.Provider;

/**
 * Creates {@link NewsItemsListPageItem} instances.
 */
public final class NewsItemsListPageItemFactory implements Factory<NewsItemsListPageItem> {
  private final Provider<PageItemManager> pageItemManagerProvider;
  private final Provider<SponsorBannerProvider> sponsorBannerProvider;

  public NewsItemsListPageItemFactory(
      Provider<PageItemManager> pageItemManagerProvider,
      Provider<SponsorBannerProvider> sponsorBannerProvider) {
    this.pageItemManagerProvider = pageItemManagerProvider;
    this.sponsorBannerProvider = sponsorBannerProvider;
  }

  @Override
  public NewsItemsListPageItem get() {
    return provideInstance(pageItemManagerProvider, sponsorBannerProvider);
  }

  /**
   * Both providers are queried again on each call, so the scope of the instances each one returns
   * decides whether items share them.
   */
  public static NewsItemsListPageItem provideInstance(
      Provider<PageItemManager> pageItemManagerProvider,
      Provider<SponsorBannerProvider> sponsorBannerProvider) {
    return new NewsItemsListPageItem(pageItemManagerProvider.get(), sponsorBannerProvider.get());
  }

  public static NewsItemsListPageItemFactory create(
      Provider<PageItemManager> pageItemManagerProvider,
      Provider<SponsorBannerProvider> sponsorBannerProvider) {
    return new NewsItemsListPageItemFactory(pageItemManagerProvider, sponsorBannerProvider);
  }
}
