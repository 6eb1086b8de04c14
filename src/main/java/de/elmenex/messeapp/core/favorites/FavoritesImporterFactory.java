/*
 * Builds a new FavoriteSyncManager on every get(), for dependency injection. provideImporter
 * resolves the Retrofit.Builder and MatchProfileManager providers immediately. It passes the URL
 * and activity providers through unresolved, so those values are read whenever FavoriteSyncManager
 * asks for them.
 */
package de.elmenex.messeapp.core.favorites;

import dagger.internal.Factory;

import de.elmenex.messeapp.core.activities.BaseActivity;
import de.elmenex.messeapp.core.match.MatchProfileManager;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class FavoritesImporterFactory implements Factory<FavoriteSyncManager> {
  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  private final Provider<String> urlProvider;

  private final Provider<MatchProfileManager> serverConfigProvider;

  private final Provider<BaseActivity> activityProvider;

  public FavoritesImporterFactory(Provider<Retrofit.Builder> retrofitBuilderProvider, Provider<String> urlProvider, Provider<MatchProfileManager> serverConfigProvider, Provider<BaseActivity> activityProvider) {
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.urlProvider = urlProvider;
    this.serverConfigProvider = serverConfigProvider;
    this.activityProvider = activityProvider;
  }

  /**
   * No instance is cached, so each call yields a separate manager.
   */
  @Override
  public FavoriteSyncManager get() {  
    return createImporter();
  }

  public FavoriteSyncManager createImporter() {
    return provideImporter(retrofitBuilderProvider, urlProvider, serverConfigProvider, activityProvider);
  }

  /**
   * Calls get() on two of the providers right here, so those dependencies must already be
   * available when this runs.
   */
  public static FavoriteSyncManager provideImporter(Provider<Retrofit.Builder> retrofitBuilderProvider, Provider<String> urlProvider, Provider<MatchProfileManager> serverConfigProvider, Provider<BaseActivity> activityProvider) {
    return new FavoriteSyncManager(retrofitBuilderProvider.get(), urlProvider, serverConfigProvider.get(), activityProvider);
  }

  /**
   * Static entry point for wiring the factory from its four providers.
   */
  public static FavoritesImporterFactory create(Provider<Retrofit.Builder> retrofitBuilderProvider, Provider<String> urlProvider, Provider<MatchProfileManager> serverConfigProvider, Provider<BaseActivity> activityProvider) {
    return new FavoritesImporterFactory(retrofitBuilderProvider, urlProvider, serverConfigProvider, activityProvider);
  }
}
