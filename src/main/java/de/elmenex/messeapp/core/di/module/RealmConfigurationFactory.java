/*
 * Builds the io.realm.RealmConfiguration by passing a TopicDayRealmMigration to
 * AppModule.provideUserContentRealmConfiguration. Each get fetches the migration from
 * configProvider and calls the module again, and a null configuration is rejected with a
 * NullPointerException.
 */
package de.elmenex.messeapp.core.di.module;

import de.elmenex.messeapp.core.realm.migration.TopicDayRealmMigration;

import javax.inject.Provider;

public final class RealmConfigurationFactory implements dagger.internal.Factory<io.realm.RealmConfiguration> {
  private AppModule module;

  private Provider<TopicDayRealmMigration> configProvider;

  public RealmConfigurationFactory(AppModule module, Provider<TopicDayRealmMigration> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public io.realm.RealmConfiguration get() {
    // The migration is resolved before the module call, so a failure in configProvider surfaces
    // before any configuration is built.
    return provideRealmConfiguration(module, configProvider.get());
  }

  public static io.realm.RealmConfiguration provideInstance(AppModule module,
      Provider<TopicDayRealmMigration> configProvider) {
    return provideRealmConfiguration(module, configProvider.get());
  }

  public static io.realm.RealmConfiguration provideRealmConfiguration(
      AppModule instance, TopicDayRealmMigration config) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideUserContentRealmConfiguration(config), "Cannot return null from a non-@Nullable @Provides method");
  }
}
