package de.elmenex.messeapp.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.v;
import io.realm.z;

import javax.inject.Provider;

/**
 * Produces a v from a z through provideDefaultRealm. The z type is the one RealmFactory yields
 * from a migration.
 */
public final class RealmInstanceFactory implements Factory<v> {
  private final AppModule module;
  private final Provider<z> realmProvider;

  public RealmInstanceFactory(AppModule module, Provider<z> realmProvider) {
    this.module = module;
    this.realmProvider = realmProvider;
  }

  @Override
  public v get() {
    return provideInstance(module, realmProvider);
  }

  public static v provideInstance(
      AppModule module, Provider<z> realmProvider) {
    return proxyProvideDefaultRealm(module, realmProvider.get());
  }

  public static RealmInstanceFactory create(AppModule module, Provider<z> realmProvider) {
    return new RealmInstanceFactory(module, realmProvider);
  }

  /**
   * A null from provideDefaultRealm throws NullPointerException.
   */
  public static v proxyProvideDefaultRealm(AppModule instance, z realm) {
    return Preconditions.checkNotNull(
        instance.provideDefaultRealm(realm),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
