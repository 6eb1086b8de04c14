/*
 * Supplies the String returned by AppModule.provideAppId, routing get and provideInstance through
 * provideString.
 */
package de.elmenex.messeapp.core.di.module;

public final class StringFactory implements dagger.internal.Factory<String> {
  private final AppModule module;

  public StringFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideString(module);
  }

  public static String provideInstance(AppModule module) {
    return provideString(module);
  }

  public static StringFactory create(AppModule module) {
    return new StringFactory(module);
  }

  /**
   * Throws a NullPointerException when provideAppId yields null, so the String is never injected
   * as null.
   */
  public static String provideString(AppModule instance) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideAppId(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
