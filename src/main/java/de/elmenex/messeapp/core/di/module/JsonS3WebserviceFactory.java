/*
 * Builds a JsonS3Webservice through NetworkModule.provideJsonS3Webservice from three inputs: a
 * Retrofit.Builder, an OkHttpClient and a URL. get hands the stored module and providers to
 * provideInstance, which resolves them. The proxy method then calls the module and refuses a null
 * service with a NullPointerException. JsonS3WebserviceAltFactory takes the same inputs but calls
 * provideJsonS3WebserviceV2 instead.
 */
package de.elmenex.messeapp.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.elmenex.messeapp.core.update.json.JsonS3Webservice;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class JsonS3WebserviceFactory implements Factory<JsonS3Webservice> {
  private NetworkModule module;
  private Provider<Retrofit.Builder> retrofitBuilderProvider;
  /**
   * ContextSettingsFactory and SettingsFactory both produce OkHttpClient, so the client handed in
   * depends on which of them is wired to this provider.
   */
  private Provider<okhttp3.OkHttpClient> settingsProvider;
  private Provider<String> stringProvider;

  public JsonS3WebserviceFactory(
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
    // The builder, the OkHttpClient value and the URL string are requested from their providers on every
    // get(), left to right.
    return proxyProvideJsonS3Webservice(module, retrofitBuilderProvider.get(), settingsProvider.get(), stringProvider.get());
  }

  public static JsonS3Webservice proxyProvideJsonS3Webservice(
      NetworkModule instance,
      Retrofit.Builder rBuilder,
      okhttp3.OkHttpClient client,
      String url) {
    // Arguments reach the module in the same order they were resolved: builder, client, URL.
    return Preconditions.checkNotNull(
        instance.provideJsonS3Webservice(rBuilder, client, url),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
