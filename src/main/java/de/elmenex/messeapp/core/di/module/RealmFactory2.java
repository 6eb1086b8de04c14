/*
 * Opens an io.realm.Realm through AppModule.provideUserContentRealm, using a RealmConfiguration
 * taken from configurationProvider on each request. Because get calls the module every time, how
 * many Realm instances exist depends on the module and on the scope of the provider. A null Realm
 * is rejected.
 */
package de.elmenex.messeapp.core.di.module;

import javax.inject.Provider;

public final class RealmFactory2 implements dagger.internal.Factory<io.realm.Realm> {
  private AppModule module;

  private Provider<io.realm.RealmConfiguration> configurationProvider;

  public RealmFactory2(AppModule module,
      Provider<io.realm.RealmConfiguration> configurationProvider) {
    this.module = module;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public io.realm.Realm get() {
    return provideRealm(module, configurationProvider.get());
  }

  public static RealmFactory2 create(AppModule module,
      Provider<io.realm.RealmConfiguration> configurationProvider) {
    return new RealmFactory2(module, configurationProvider);
  }

  public static io.realm.Realm provideInstance(AppModule module,
      Provider<io.realm.RealmConfiguration> configurationProvider) {
    return provideRealm(module, configurationProvider.get());
  }

  /**
   * Throws a NullPointerException with the given message when provideUserContentRealm returns
   * null.
   */
  public static io.realm.Realm provideRealm(AppModule instance, io.realm.RealmConfiguration configuration) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideUserContentRealm(configuration), "Cannot return null from a non-@Nullable @Provides method");
  }
}
