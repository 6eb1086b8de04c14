/*
 * Dagger factory for EditionLoader. newInstance resolves the Retrofit.Builder and OkHttpClient
 * providers at once, while it passes the base URL and activity providers on so the loader reads
 * them at each use. create wraps the four providers in a factory.
 */
package de.elmenex.messeapp.core.magazine.webloader;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;

import de.elmenex.messeapp.core.activities.BaseActivity;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class EditionLoaderFactory implements Factory<EditionLoader> {
  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Passed on as a provider, so the loader reads the base URL again for every request and
   * download.
   */
  private final Provider<String> baseUrlProvider;

  private final Provider<BaseActivity> activityProvider;

  @Override
  public EditionLoader get() {
    return this.provideLoader();
  }

  public EditionLoaderFactory(Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<String> baseUrlProvider,
      Provider<BaseActivity> activityProvider) {
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.activityProvider = activityProvider;
  }

  public EditionLoader provideLoader() {
    return newInstance(retrofitBuilderProvider, okHttpClientProvider, baseUrlProvider, activityProvider);
  }

  public static EditionLoader newInstance(Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<String> baseUrlProvider,
      Provider<BaseActivity> activityProvider) {
    // A new loader per get, but the builder and client come from whatever their providers return,
    // which may be shared instances.
    return new EditionLoader(retrofitBuilderProvider.get(), okHttpClientProvider.get(), baseUrlProvider, activityProvider);
  }

  public static EditionLoaderFactory create(Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<String> baseUrlProvider,
      Provider<BaseActivity> activityProvider) {
    return new EditionLoaderFactory(retrofitBuilderProvider, okHttpClientProvider, baseUrlProvider, activityProvider);
  }
}
