/*
 * Produces a JsonWebservice from a Retrofit.Builder and a URL string, both resolved on each get()
 * and passed to NetworkModule.provideJsonWebservice. The static provideInstance resolves the
 * builder first and then the URL. The proxy method rejects a null result with a
 * NullPointerException. The fields are set once in the constructor and only read by get.
 */
package de.elmenex.messeapp.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.elmenex.messeapp.core.update.json.JsonWebservice;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Like the S3 factories but without a OkHttpClient argument. The service is built from the Retrofit builder
 * and the URL alone.
 */
public final class JsonWebserviceFactory implements Factory<JsonWebservice> {
  private NetworkModule module;
  private Provider<Retrofit.Builder> retrofitBuilderProvider;
  /**
   * Several String bindings exist in this package, and whichever feeds this provider becomes the
   * service URL.
   */
  private Provider<String> stringProvider;

  public JsonWebserviceFactory(
      NetworkModule module, Provider<Retrofit.Builder> retrofitBuilderProvider, Provider<String> stringProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public JsonWebservice get() {
    return provideInstance(module, retrofitBuilderProvider, stringProvider);
  }

  public static JsonWebservice provideInstance(
      NetworkModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<String> stringProvider) {
    return proxyProvideJsonWebservice(module, retrofitBuilderProvider.get(), stringProvider.get());
  }

  public static JsonWebservice proxyProvideJsonWebservice(
      NetworkModule instance,
      Retrofit.Builder rBuilder,
      String url) {
    // The module receives the builder and URL in that order. A null service is not returned and
    // throws NullPointerException instead.
    return Preconditions.checkNotNull(
        instance.provideJsonWebservice(rBuilder, url),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
