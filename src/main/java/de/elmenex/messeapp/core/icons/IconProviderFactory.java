/*
 * Creates IconProvider instances for injection; every get constructs a new IconProvider that
 * shares the same Context provider.
 */
package de.elmenex.messeapp.core.icons;

import android.content.Context;

import javax.inject.Provider;

public final class IconProviderFactory implements dagger.internal.Factory<IconProvider> {
  private final Provider<Context> contextProvider;

  public IconProviderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public IconProvider get() {
    return newIconProvider(contextProvider);
  }

  public static IconProviderFactory create(Provider<Context> contextProvider) {
    return new IconProviderFactory(contextProvider);
  }

  /**
   * The provider is handed over unresolved, so each IconProvider reads the current Context at
   * lookup time.
   */
  public static IconProvider newIconProvider(Provider<Context> contextProvider) {
    return new IconProvider(contextProvider);
  }
}
