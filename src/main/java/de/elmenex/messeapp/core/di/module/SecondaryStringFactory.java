/*
 * Supplies a String from NetworkModule.buildS3Url, which takes no arguments, so only the module is
 * stored. Each get() calls the module again. A null result throws NullPointerException with the
 * fixed message.
 */
package de.elmenex.messeapp.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SecondaryStringFactory implements Factory<String> {
  private final NetworkModule module;

  public SecondaryStringFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideInstance(module);
  }

  public static String provideInstance(NetworkModule module) {
    return proxyProvideSecondaryString(module);
  }

  public static SecondaryStringFactory create(NetworkModule module) {
    return new SecondaryStringFactory(module);
  }

  public static String proxyProvideSecondaryString(NetworkModule instance) {
    return Preconditions.checkNotNull(
        instance.buildS3Url(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
