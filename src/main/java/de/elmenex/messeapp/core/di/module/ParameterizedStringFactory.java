/*
 * Produces a String through NetworkModule.buildFavoritesUrl from another String and a Topic, both
 * resolved on each get(). The input String comes from whichever String binding feeds
 * stringProvider. A null result is rejected with a NullPointerException.
 */
package de.elmenex.messeapp.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.elmenex.messeapp.core.Topic;

import javax.inject.Provider;

public final class ParameterizedStringFactory implements Factory<String> {
  private final NetworkModule module;
  private final Provider<String> stringProvider;
  private final Provider<Topic> settingsProvider;

  public ParameterizedStringFactory(
      NetworkModule module,
      Provider<String> stringProvider,
      Provider<Topic> settingsProvider) {
    this.module = module;
    this.stringProvider = stringProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public String get() {
    return provideInstance(module, stringProvider, settingsProvider);
  }

  public static String provideInstance(
      NetworkModule module,
      Provider<String> stringProvider,
      Provider<Topic> settingsProvider) {
    // The string is resolved before the Topic, and both are fetched again on every call.
    return proxyProvideParameterizedString(module, stringProvider.get(), settingsProvider.get());
  }

  public static ParameterizedStringFactory create(
      NetworkModule module,
      Provider<String> stringProvider,
      Provider<Topic> settingsProvider) {
    return new ParameterizedStringFactory(module, stringProvider, settingsProvider);
  }

  public static String proxyProvideParameterizedString(NetworkModule instance, String string, Topic config) {
    // The arguments reach buildFavoritesUrl in the order string, then Topic.
    return Preconditions.checkNotNull(
        instance.buildFavoritesUrl(string, config),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
