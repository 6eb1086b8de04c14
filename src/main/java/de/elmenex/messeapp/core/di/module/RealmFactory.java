/*
 * Creates a RealmConfiguration by resolving an ApplicationRealmMigration and passing it to
 * AppModule.provideDefaultRealmConfiguration. RealmInstanceFactory takes a RealmConfiguration
 * provider, so this output can become the input for a Realm. Every get() resolves the migration
 * and asks the module again.
 */
package de.elmenex.messeapp.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.elmenex.messeapp.core.realm.migration.ApplicationRealmMigration;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class RealmFactory implements Factory<RealmConfiguration> {
  private final AppModule module;
  private final Provider<ApplicationRealmMigration> realmConfigProvider;

  public RealmFactory(
      AppModule module, Provider<ApplicationRealmMigration> realmConfigProvider) {
    this.module = module;
    this.realmConfigProvider = realmConfigProvider;
  }

  @Override
  public RealmConfiguration get() {
    return provideInstance(module, realmConfigProvider);
  }

  public static RealmConfiguration provideInstance(
      AppModule module, Provider<ApplicationRealmMigration> realmConfigProvider) {
    return proxyProvideRealm(module, realmConfigProvider.get());
  }

  public static RealmFactory create(
      AppModule module, Provider<ApplicationRealmMigration> realmConfigProvider) {
    return new RealmFactory(module, realmConfigProvider);
  }

  public static RealmConfiguration proxyProvideRealm(
      AppModule instance, ApplicationRealmMigration realmConfig) {
    // A null configuration from the module throws NullPointerException with the fixed message.
    return Preconditions.checkNotNull(
        instance.provideDefaultRealmConfiguration(realmConfig),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
