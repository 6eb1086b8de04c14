/*
 * Dagger factory for RoutingDestinationListPageItem. get delegates to newInstance, which asks both
 * providers for a value on every call. Each new item therefore receives whatever the page item
 * manager and sponsor banner providers return at that moment.
 */
package de.elmenex.messeapp.core.pageitem.list;

import dagger.internal.Factory;

import de.elmenex.messeapp.core.pageitem.PageItemManager;
import de.elmenex.messeapp.core.sponsor.SponsorBannerProvider;

import javax.inject.Provider;

public final class RoutingDestinationListPageItemFactory implements Factory<RoutingDestinationListPageItem> {
  /**
   * The providers are queried on each get, not when the factory is constructed.
   */
  private final Provider<PageItemManager> contextProvider;

  private final Provider<SponsorBannerProvider> argsProvider;

  public RoutingDestinationListPageItemFactory(Provider<PageItemManager> contextProvider, Provider<SponsorBannerProvider> argsProvider) {
    this.contextProvider = contextProvider;
    this.argsProvider = argsProvider;
  }

  @Override
  public RoutingDestinationListPageItem get() {
    return newInstance(contextProvider, argsProvider);
  }

  /**
   * Calls each provider's get once per new item. The item constructor is package-private, which
   * this same-package factory can reach.
   */
  public static RoutingDestinationListPageItem newInstance(Provider<PageItemManager> contextProvider, Provider<SponsorBannerProvider> argsProvider) {
    return new RoutingDestinationListPageItem(contextProvider.get(), argsProvider.get());
  }

  public static RoutingDestinationListPageItemFactory createFactory(Provider<PageItemManager> contextProvider, Provider<SponsorBannerProvider> argsProvider) {
    return new RoutingDestinationListPageItemFactory(contextProvider, argsProvider);
  }
}
