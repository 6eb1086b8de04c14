/*
 * Supplies a SponsorBannerProvider built by AppModule.provideAdManager from a PageItemManager and
 * a BaseActivity source. The manager is resolved on each get(). The activity is passed on as its
 * Provider, so no activity is fetched here, and the module decides when, or whether, to call it.
 * BannerEngineFactory and CustomEntitiesListPageItemFactory both consume the type produced here.
 */
package de.elmenex.messeapp.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.elmenex.messeapp.core.activities.BaseActivity;
import de.elmenex.messeapp.core.pageitem.PageItemManager;
import de.elmenex.messeapp.core.sponsor.SponsorBannerProvider;

import javax.inject.Provider;

public final class PageAdapterFactory implements Factory<SponsorBannerProvider> {
  private final AppModule module;
  private final Provider<PageItemManager> pageItemProvider;
  /**
   * Never resolved in this class: it is passed through unchanged to the module.
   */
  private final Provider<BaseActivity> activityProvider;

  public PageAdapterFactory(
      AppModule module,
      Provider<PageItemManager> pageItemProvider,
      Provider<BaseActivity> activityProvider) {
    this.module = module;
    this.pageItemProvider = pageItemProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public SponsorBannerProvider get() {
    return provideInstance(module, pageItemProvider, activityProvider);
  }

  public static SponsorBannerProvider provideInstance(
      AppModule module,
      Provider<PageItemManager> pageItemProvider,
      Provider<BaseActivity> activityProvider) {
    // Only the manager provider is called here, so a failing activity provider cannot break this
    // call unless the module itself asks it for a value.
    return proxyProvideAdManager(module, pageItemProvider.get(), activityProvider);
  }

  public static PageAdapterFactory create(
      AppModule module,
      Provider<PageItemManager> pageItemProvider,
      Provider<BaseActivity> activityProvider) {
    return new PageAdapterFactory(module, pageItemProvider, activityProvider);
  }

  public static SponsorBannerProvider proxyProvideAdManager(
      AppModule instance,
      PageItemManager manager,
      Provider<BaseActivity> activity) {
    // The proxy takes the raw Provider, unlike the other proxies in this package, which take
    // resolved values. A null result throws NullPointerException.
    return Preconditions.checkNotNull(
        instance.provideAdManager(manager, activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
