/*
 * Builds a JsonS3Webservice through NetworkModule.provideJsonS3WebserviceV2 from a
 * Retrofit.Builder, an OkHttpClient and a URL string, all resolved on each get(). It follows
 * JsonS3WebserviceFactory in inputs and flow and differs only in which module method receives
 * them. Instances are made with the constructor.
 */
package de.elmenex.messeapp.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.elmenex.messeapp.core.update.json.JsonS3Webservice;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class JsonS3WebserviceAltFactory implements Factory<JsonS3Webservice> {
  private NetworkModule module;
  private Provider<Retrofit.Builder> retrofitBuilderProvider;
  private Provider<okhttp3.OkHttpClient> settingsProvider;
  /**
   * Several String factories exist in this package, and the one wired to this provider decides
   * which URL the service receives.
   */
  private Provider<String> stringProvider;

  public JsonS3WebserviceAltFactory(
      NetworkModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<okhttp3.OkHttpClient> settingsProvider,
      Provider<String> stringProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.settingsProvider = settingsProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public JsonS3Webservice get() {
    return provideInstance(module, retrofitBuilderProvider, settingsProvider, stringProvider);
  }

  public static JsonS3Webservice provideInstance(
      NetworkModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<okhttp3.OkHttpClient> settingsProvider,
      Provider<String> stringProvider) {
    // The builder, the client and the URL are resolved left to right on every call, and no service
    // is kept between calls.
    return proxyProvideJsonS3WebserviceAlt(module, retrofitBuilderProvider.get(), settingsProvider.get(), stringProvider.get());
  }

  public static JsonS3Webservice proxyProvideJsonS3WebserviceAlt(
      NetworkModule instance,
      Retrofit.Builder rBuilder,
      okhttp3.OkHttpClient client,
      String url) {
    // The URL is passed last, after the builder and client. A null service throws
    // NullPointerException with the fixed message.
    return Preconditions.checkNotNull(
        instance.provideJsonS3WebserviceV2(rBuilder, client, url),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
