/*
 * Builds a Google Analytics Tracker by handing an AppContext and a tracking id String to
 * AppModule.provideTracker. Both inputs are resolved from their providers on each get, the
 * AppContext first and then the id. A null Tracker is rejected with a NullPointerException.
 */
package de.elmenex.messeapp.core.di.module;

import de.elmenex.messeapp.core.AppContext;

import javax.inject.Provider;

public final class TrackerFactory implements dagger.internal.Factory<com.google.android.gms.analytics.Tracker> {
  private final AppModule module;

  private final Provider<AppContext> appSettingsProvider;

  private final Provider<String> trackingIdProvider;

  public TrackerFactory(AppModule module, Provider<AppContext> appSettingsProvider, Provider<String> trackingIdProvider) {
    this.module = module;
    this.appSettingsProvider = appSettingsProvider;
    this.trackingIdProvider = trackingIdProvider;
  }

  @Override
  public com.google.android.gms.analytics.Tracker get() {
    // Each call asks both providers again and calls the module anew, so repeated gets can yield
    // separate Tracker instances unless the module keeps one.
    return provideTracker(module, appSettingsProvider.get(), trackingIdProvider.get());
  }

  public static com.google.android.gms.analytics.Tracker provideInstance(AppModule module,
      Provider<AppContext> appSettingsProvider, Provider<String> trackingIdProvider) {
    return provideTracker(module, appSettingsProvider.get(), trackingIdProvider.get());
  }

  public static TrackerFactory create(AppModule module, Provider<AppContext> appSettingsProvider,
      Provider<String> trackingIdProvider) {
    return new TrackerFactory(module, appSettingsProvider, trackingIdProvider);
  }

  public static com.google.android.gms.analytics.Tracker provideTracker(AppModule instance, AppContext appSettings, String trackingId) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideTracker(appSettings, trackingId), "Cannot return null from a non-@Nullable @Provides method");
  }
}
