/*
 * Supplies a String from NetworkModule.buildBackendUrl, which takes no arguments, so only the
 * module is stored. Each get() calls the module again. A null result throws NullPointerException
 * with the fixed message.
 */
package de.elmenex.messeapp.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrimaryStringFactory implements Factory<String> {
  private final NetworkModule module;

  public PrimaryStringFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideInstance(module);
  }

  public static String provideInstance(NetworkModule module) {
    return proxyProvidePrimaryString(module);
  }

  public static PrimaryStringFactory create(NetworkModule module) {
    return new PrimaryStringFactory(module);
  }

  public static String proxyProvidePrimaryString(NetworkModule instance) {
    return Preconditions.checkNotNull(
        instance.buildBackendUrl(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
