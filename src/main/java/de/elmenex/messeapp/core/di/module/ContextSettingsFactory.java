/*
 * Assembles an OkHttpClient from three inputs that are resolved on each get(): a Context, a
 * TimeoutInterceptor and a ProgressInterceptor. The factory stores only the module and the three
 * providers. provideInstance fetches the values and the proxy method hands them to the module.
 * Nothing is kept between calls, so NetworkModule.provideOkHttpClient runs every time get() runs.
 */
package de.elmenex.messeapp.core.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.elmenex.messeapp.core.network.ProgressInterceptor;
import de.elmenex.messeapp.core.network.TimeoutInterceptor;

import javax.inject.Provider;

/**
 * Yields OkHttpClient through provideOkHttpClient, which takes a Context and both interceptors.
 * SettingsFactory makes the call with the progress interceptor only.
 */
public final class ContextSettingsFactory implements Factory<okhttp3.OkHttpClient> {
  private final NetworkModule module;
  private final Provider<Context> contextProvider;
  /**
   * Supplies the TimeoutInterceptor, which is passed as the second argument to the module.
   */
  private final Provider<TimeoutInterceptor> sourceProvider;
  /**
   * Supplies the ProgressInterceptor, which is passed as the last argument.
   */
  private final Provider<ProgressInterceptor> settingsSourceProvider;

  public ContextSettingsFactory(
      NetworkModule module,
      Provider<Context> contextProvider,
      Provider<TimeoutInterceptor> sourceProvider,
      Provider<ProgressInterceptor> settingsSourceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sourceProvider = sourceProvider;
    this.settingsSourceProvider = settingsSourceProvider;
  }

  @Override
  public okhttp3.OkHttpClient get() {
    return provideInstance(module, contextProvider, sourceProvider, settingsSourceProvider);
  }

  public static okhttp3.OkHttpClient provideInstance(
      NetworkModule module,
      Provider<Context> contextProvider,
      Provider<TimeoutInterceptor> sourceProvider,
      Provider<ProgressInterceptor> settingsSourceProvider) {
    // Arguments are evaluated left to right, so the Context is fetched first and the progress
    // interceptor last. An exception from an earlier provider stops the later ones from being
    // asked.
    return proxyProvideOkHttpClient(module, contextProvider.get(), sourceProvider.get(), settingsSourceProvider.get());
  }

  public static ContextSettingsFactory create(
      NetworkModule module,
      Provider<Context> contextProvider,
      Provider<TimeoutInterceptor> sourceProvider,
      Provider<ProgressInterceptor> settingsSourceProvider) {
    return new ContextSettingsFactory(
        module, contextProvider, sourceProvider, settingsSourceProvider);
  }

  public static okhttp3.OkHttpClient proxyProvideOkHttpClient(
      NetworkModule instance,
      Context context,
      TimeoutInterceptor interceptor,
      ProgressInterceptor interceptor2) {
    // The parameter order matches provideOkHttpClient: context, timeout interceptor, then progress
    // interceptor. Because the two interceptor types differ, swapping them would not compile. A
    // null client throws NullPointerException.
    return Preconditions.checkNotNull(
        instance.provideOkHttpClient(context, interceptor, interceptor2),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
