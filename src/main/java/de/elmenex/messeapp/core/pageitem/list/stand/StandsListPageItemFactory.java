/*
 * Builds StandsListPageItem instances for Dagger from a PageItemManager provider and a
 * SponsorBannerProvider provider. get, provide and provideInstance form one chain that resolves
 * both providers and passes the results to the item's constructor.
 */
package de.elmenex.messeapp.core.pageitem.list.stand;

import de.elmenex.messeapp.core.sponsor.SponsorBannerProvider;
import de.elmenex.messeapp.core.pageitem.PageItemManager;

import javax.inject.Provider;

public final class StandsListPageItemFactory implements dagger.internal.Factory<StandsListPageItem> {
  /**
   * Supplies the PageItemManager that becomes the item's first constructor argument.
   */
  private final Provider<PageItemManager> contextProvider;

  private final Provider<SponsorBannerProvider> servicesProvider;

  @Override
  public StandsListPageItem get() {
    return provide();
  }

  public StandsListPageItemFactory(
      Provider<PageItemManager> contextProvider,
      Provider<SponsorBannerProvider> servicesProvider) {
    this.contextProvider = contextProvider;
    this.servicesProvider = servicesProvider;
  }

  /**
   * Each call creates a new item and resolves both providers again at that moment.
   */
  public StandsListPageItem provide() {
    return provideInstance(contextProvider, servicesProvider);
  }

  public static StandsListPageItem provideInstance(
      Provider<PageItemManager> contextProvider,
      Provider<SponsorBannerProvider> servicesProvider) {
    return new StandsListPageItem(contextProvider.get(), servicesProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get or provide is called.
   */
  public static StandsListPageItemFactory create(
      Provider<PageItemManager> contextProvider,
      Provider<SponsorBannerProvider> servicesProvider) {
    return new StandsListPageItemFactory(contextProvider, servicesProvider);
  }
}
