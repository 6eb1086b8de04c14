package de.elmenex.messeapp.core.di.module;

import javax.inject.Provider;

/**
 * The URL follows the default locale at the moment get() is called.
 */
public final class LanguageUrlFactory implements a.a.c_2<String> {
  private NetworkModule networkModule;

  private Provider<String> stringProvider;

  @Override
  public Object get() {
    return createLanguageUrl();
  }

  public String createLanguageUrl() {
    return createLanguageUrlFrom(networkModule, stringProvider);
  }

  public static String createLanguageUrlFrom(
      NetworkModule networkModule,
      Provider<String> stringProvider) {
    return requireLanguageUrl(networkModule, stringProvider.get());
  }

  public static String requireLanguageUrl(NetworkModule instance, String string) {
    return a.a.e.a(instance.buildLanguageUrl(string), "Cannot return null from a non-@Nullable @Provides method");
  }
}
