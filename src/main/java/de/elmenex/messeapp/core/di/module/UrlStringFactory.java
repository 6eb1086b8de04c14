/*
 * Supplies a String from AppModule.provideAppKey, a no-argument module method, so only the module
 * is stored. Each get() calls the module again, and a null value throws NullPointerException with
 * the fixed message.
 */
package de.elmenex.messeapp.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UrlStringFactory implements Factory<String> {
  private final AppModule module;

  public UrlStringFactory(AppModule module) {
    this.module = module;
  }

  public static UrlStringFactory create(AppModule module) {
    return new UrlStringFactory(module);
  }

  @Override
  public String get() {
    return provideInstance(module);
  }

  public static String provideInstance(AppModule module) {
    return proxyProvideUrlString(module);
  }

  public static String proxyProvideUrlString(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAppKey(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
