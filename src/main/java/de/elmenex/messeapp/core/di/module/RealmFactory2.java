package de.elmenex.messeapp.core.di.module;

import javax.inject.Provider;

/**
 * Provides the user-content realm for a configuration.
 */
public final class RealmFactory2 implements a.a.c_2<io.realm.v> {
  private AppModule module;

  private Provider<io.realm.z> configurationProvider;

  /**
   * The configuration is resolved on each get(), before the realm is requested from the module.
   */
  @Override
  public io.realm.v get() {
    return provideRealm(module, configurationProvider.get());
  }

  public static io.realm.v provideInstance(AppModule module,
      Provider<io.realm.z> configurationProvider) {
    return provideRealm(module, configurationProvider.get());
  }

  public static io.realm.v provideRealm(AppModule instance, io.realm.z configuration) {
    return a.a.e.a(instance.provideUserContentRealm(configuration), "Cannot return null from a non-@Nullable @Provides method");
  }
}
