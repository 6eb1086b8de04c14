package de.elmenex.messeapp.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Produces the Retrofit.Builder from a OkHttpClient value. The JSON webservice factories take a builder of
 * this type as their first input.
 */
public final class RetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  private final NetworkModule module;
  private final Provider<okhttp3.OkHttpClient> settingsProvider;

  public RetrofitBuilderFactory(
      NetworkModule module, Provider<okhttp3.OkHttpClient> settingsProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public Retrofit.Builder get() {
    return provideInstance(module, settingsProvider);
  }

  public static Retrofit.Builder provideInstance(
      NetworkModule module, Provider<okhttp3.OkHttpClient> settingsProvider) {
    // The OkHttpClient provider is queried on every get(), so the builder always receives whatever that
    // binding yields at that moment.
    return proxyProvideRetrofitBuilder(module, settingsProvider.get());
  }

  public static RetrofitBuilderFactory create(
      NetworkModule module, Provider<okhttp3.OkHttpClient> settingsProvider) {
    return new RetrofitBuilderFactory(module, settingsProvider);
  }

  public static Retrofit.Builder proxyProvideRetrofitBuilder(NetworkModule instance, okhttp3.OkHttpClient client) {
    // A null from provideRetrofitBuilder raises NullPointerException.
    return Preconditions.checkNotNull(
        instance.provideRetrofitBuilder(client),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
