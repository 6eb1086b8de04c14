/*
 * Produces the language-specific URL for the graph by handing the base string from stringProvider
 * to NetworkModule.buildLanguageUrl.
 */
package de.elmenex.messeapp.core.di.module;

import javax.inject.Provider;

public final class LanguageUrlFactory implements dagger.internal.Factory<String> {
  private NetworkModule networkModule;

  private Provider<String> stringProvider;

  public LanguageUrlFactory(NetworkModule networkModule, Provider<String> stringProvider) {
    this.networkModule = networkModule;
    this.stringProvider = stringProvider;
  }

  @Override
  public String get() {
    return createLanguageUrl();
  }

  public String createLanguageUrl() {
    return createLanguageUrlFrom(networkModule, stringProvider);
  }

  /**
   * Calls stringProvider.get() on every call rather than holding a value, so each get() sees
   * whatever the provider yields at that time.
   */
  public static String createLanguageUrlFrom(
      NetworkModule networkModule,
      Provider<String> stringProvider) {
    return requireLanguageUrl(networkModule, stringProvider.get());
  }

  /**
   * Throws NullPointerException with the given message if buildLanguageUrl returns null.
   */
  public static String requireLanguageUrl(NetworkModule instance, String string) {
    return dagger.internal.Preconditions.checkNotNull(instance.buildLanguageUrl(string), "Cannot return null from a non-@Nullable @Provides method");
  }
}
