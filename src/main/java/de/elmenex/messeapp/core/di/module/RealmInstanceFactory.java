/*
 * Obtains a Realm through AppModule.provideDefaultRealm, given a RealmConfiguration resolved on
 * each get(). RealmFactory produces that configuration type, so the two factories chain from
 * migration to configuration to Realm. Nothing is kept here, so each get() asks the module again.
 */
package de.elmenex.messeapp.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class RealmInstanceFactory implements Factory<Realm> {
  private final AppModule module;
  private final Provider<RealmConfiguration> realmProvider;

  public RealmInstanceFactory(AppModule module, Provider<RealmConfiguration> realmProvider) {
    this.module = module;
    this.realmProvider = realmProvider;
  }

  @Override
  public Realm get() {
    return provideInstance(module, realmProvider);
  }

  public static Realm provideInstance(
      AppModule module, Provider<RealmConfiguration> realmProvider) {
    return proxyProvideDefaultRealm(module, realmProvider.get());
  }

  public static RealmInstanceFactory create(AppModule module, Provider<RealmConfiguration> realmProvider) {
    return new RealmInstanceFactory(module, realmProvider);
  }

  public static Realm proxyProvideDefaultRealm(AppModule instance, RealmConfiguration realm) {
    // A null Realm from the module throws NullPointerException.
    return Preconditions.checkNotNull(
        instance.provideDefaultRealm(realm),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
