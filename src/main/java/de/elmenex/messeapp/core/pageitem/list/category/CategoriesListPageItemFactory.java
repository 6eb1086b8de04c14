/*
 * Dagger factory for CategoriesListPageItem. Each get resolves both providers afresh and passes
 * the results to the package-private injected constructor, so every call yields a new page object.
 * create only stores the providers, and nothing is resolved until get is called.
 */
package de.elmenex.messeapp.core.pageitem.list.category;

import dagger.internal.Factory;

import javax.inject.Provider;

import de.elmenex.messeapp.core.sponsor.SponsorBannerProvider;
import de.elmenex.messeapp.core.pageitem.PageItemManager;

public final class CategoriesListPageItemFactory implements Factory<CategoriesListPageItem> {
  private final Provider<PageItemManager> pageItemContextProvider;
  private final Provider<SponsorBannerProvider> appDependenciesProvider;

  public CategoriesListPageItemFactory(
      Provider<PageItemManager> pageItemContextProvider,
      Provider<SponsorBannerProvider> appDependenciesProvider) {
    this.pageItemContextProvider = pageItemContextProvider;
    this.appDependenciesProvider = appDependenciesProvider;
  }

  @Override
  public CategoriesListPageItem get() {
    return provideInstance(pageItemContextProvider, appDependenciesProvider);
  }

  public static CategoriesListPageItem provideInstance(
      Provider<PageItemManager> pageItemContextProvider,
      Provider<SponsorBannerProvider> appDependenciesProvider) {
    // The providers are queried in constructor-parameter order, the page item manager first and
    // the banner provider second.
    return new CategoriesListPageItem(
        pageItemContextProvider.get(), appDependenciesProvider.get());
  }

  public static CategoriesListPageItemFactory create(
      Provider<PageItemManager> pageItemContextProvider,
      Provider<SponsorBannerProvider> appDependenciesProvider) {
    return new CategoriesListPageItemFactory(pageItemContextProvider, appDependenciesProvider);
  }
}
