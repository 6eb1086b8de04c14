/*
 * Supplies a SponsorCallback by resolving a SponsorBannerProvider and passing it to
 * AppModule.provideBannerEngine. get forwards the stored module and provider to the static
 * provideInstance, which resolves the provider, and then to the proxy method, which calls the
 * module. The static methods can also be used without an instance, and create wraps the module and
 * provider into a reusable factory.
 */
package de.elmenex.messeapp.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.elmenex.messeapp.core.sponsor.SponsorBannerProvider;
import de.elmenex.module.android.bannerengine.handler.SponsorCallback;

import javax.inject.Provider;

public final class BannerEngineFactory implements Factory<SponsorCallback> {
  private final AppModule module;
  private final Provider<SponsorBannerProvider> adapterProvider;

  public BannerEngineFactory(
      AppModule module, Provider<SponsorBannerProvider> adapterProvider) {
    this.module = module;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public SponsorCallback get() {
    return provideInstance(module, adapterProvider);
  }

  public static SponsorCallback provideInstance(
      AppModule module, Provider<SponsorBannerProvider> adapterProvider) {
    // The banner provider is asked again on every call, and this class keeps no result between
    // calls.
    return proxyProvideBannerEngine(module, adapterProvider.get());
  }

  public static BannerEngineFactory create(
      AppModule module, Provider<SponsorBannerProvider> adapterProvider) {
    return new BannerEngineFactory(module, adapterProvider);
  }

  public static SponsorCallback proxyProvideBannerEngine(
      AppModule instance, SponsorBannerProvider adManager) {
    // checkNotNull returns the module's value unchanged, but a null result throws
    // NullPointerException with the fixed message.
    return Preconditions.checkNotNull(
        instance.provideBannerEngine(adManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
