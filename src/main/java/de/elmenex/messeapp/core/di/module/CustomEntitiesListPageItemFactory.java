/*
 * Produces a CustomEntitiesListPageItem from three collaborators resolved on each get(): a
 * PageItemManager, a SponsorBannerProvider and a BaseListItem.
 * AppModule.provideCustomEntitiesListPageItem receives all three. In this package,
 * PageAdapterFactory produces the SponsorBannerProvider type and ListAdapterFactory produces the
 * BaseListItem type, and both of them also take a PageItemManager. The same manager type therefore
 * reaches this item directly and through those two factories.
 */
package de.elmenex.messeapp.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.elmenex.messeapp.core.listitem.BaseListItem;
import de.elmenex.messeapp.core.pageitem.PageItemManager;
import de.elmenex.messeapp.core.pageitem.list.customentity.CustomEntitiesListPageItem;
import de.elmenex.messeapp.core.sponsor.SponsorBannerProvider;

import javax.inject.Provider;

public final class CustomEntitiesListPageItemFactory implements Factory<CustomEntitiesListPageItem> {
  private final AppModule module;
  private final Provider<PageItemManager> pageItemProvider;
  private final Provider<SponsorBannerProvider> adapterProvider;
  private final Provider<BaseListItem> listAdapterProvider;

  public CustomEntitiesListPageItemFactory(
      AppModule module,
      Provider<PageItemManager> pageItemProvider,
      Provider<SponsorBannerProvider> adapterProvider,
      Provider<BaseListItem> listAdapterProvider) {
    this.module = module;
    this.pageItemProvider = pageItemProvider;
    this.adapterProvider = adapterProvider;
    this.listAdapterProvider = listAdapterProvider;
  }

  @Override
  public CustomEntitiesListPageItem get() {
    return provideInstance(module, pageItemProvider, adapterProvider, listAdapterProvider);
  }

  public static CustomEntitiesListPageItem provideInstance(
      AppModule module,
      Provider<PageItemManager> pageItemProvider,
      Provider<SponsorBannerProvider> adapterProvider,
      Provider<BaseListItem> listAdapterProvider) {
    // Providers are queried left to right: the page item manager first, then the banner provider,
    // then the list item. If an earlier provider throws, the later ones are never asked.
    return proxyProvideCustomEntitiesListPageItem(module, pageItemProvider.get(), adapterProvider.get(), listAdapterProvider.get());
  }

  public static CustomEntitiesListPageItemFactory create(
      AppModule module,
      Provider<PageItemManager> pageItemProvider,
      Provider<SponsorBannerProvider> adapterProvider,
      Provider<BaseListItem> listAdapterProvider) {
    return new CustomEntitiesListPageItemFactory(
        module, pageItemProvider, adapterProvider, listAdapterProvider);
  }

  public static CustomEntitiesListPageItem proxyProvideCustomEntitiesListPageItem(
      AppModule instance,
      PageItemManager manager,
      SponsorBannerProvider adManager,
      BaseListItem adapter) {
    // A null page item from the module throws NullPointerException with the fixed message instead
    // of being returned.
    return Preconditions.checkNotNull(
        instance.provideCustomEntitiesListPageItem(manager, adManager, adapter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
