/*
 * Supplies an OkHttpClient that depends only on a ProgressInterceptor, resolved on each get() and
 * handed to the module. RetrofitBuilderFactory and the S3 webservice factories take OkHttpClient
 * providers, so this is one of two sources in this package that can feed them. A null client from
 * the module throws NullPointerException.
 */
package de.elmenex.messeapp.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.elmenex.messeapp.core.network.ProgressInterceptor;

import javax.inject.Provider;

/**
 * Yields the OkHttpClient value from provideOkHttpClientNoCache, which receives only a ProgressInterceptor.
 * ContextSettingsFactory is the variant that also passes a Context and a TimeoutInterceptor.
 */
public final class SettingsFactory implements Factory<okhttp3.OkHttpClient> {
  private final NetworkModule module;
  /**
   * Supplies the only input the module method receives, and it is asked again on every get().
   */
  private final Provider<ProgressInterceptor> settingsSourceProvider;

  public SettingsFactory(
      NetworkModule module,
      Provider<ProgressInterceptor> settingsSourceProvider) {
    this.module = module;
    this.settingsSourceProvider = settingsSourceProvider;
  }

  @Override
  public okhttp3.OkHttpClient get() {
    return provideInstance(module, settingsSourceProvider);
  }

  public static okhttp3.OkHttpClient provideInstance(
      NetworkModule module,
      Provider<ProgressInterceptor> settingsSourceProvider) {
    return proxyProvideOkHttpClientNoCache(module, settingsSourceProvider.get());
  }

  public static SettingsFactory create(
      NetworkModule module,
      Provider<ProgressInterceptor> settingsSourceProvider) {
    return new SettingsFactory(module, settingsSourceProvider);
  }

  /**
   * Returns the module's client unchanged when it is non-null.
   */
  public static okhttp3.OkHttpClient proxyProvideOkHttpClientNoCache(NetworkModule instance, ProgressInterceptor interceptor) {
    return Preconditions.checkNotNull(
        instance.provideOkHttpClientNoCache(interceptor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
