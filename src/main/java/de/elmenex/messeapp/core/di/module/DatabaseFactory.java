/*
 * Supplies the Database by resolving a TopicManager and passing it to AppModule.provideDataStore.
 * get, provideInstance and the proxy method form one chain: the instance method forwards its
 * stored module and provider, the static method resolves the TopicManager, and the proxy calls the
 * module and rejects a null result with a NullPointerException.
 */
package de.elmenex.messeapp.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.elmenex.messeapp.core.Database;
import de.elmenex.messeapp.core.TopicManager;

import javax.inject.Provider;

public final class DatabaseFactory implements Factory<Database> {
  private final AppModule module;
  private final Provider<TopicManager> configProvider;

  public DatabaseFactory(AppModule module, Provider<TopicManager> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public Database get() {
    return provideInstance(module, configProvider);
  }

  public static Database provideInstance(AppModule module, Provider<TopicManager> configProvider) {
    // The TopicManager provider is asked again on every get(), and no Database is kept here
    // between calls.
    return proxyProvideDataStore(module, configProvider.get());
  }

  public static DatabaseFactory create(AppModule module, Provider<TopicManager> configProvider) {
    return new DatabaseFactory(module, configProvider);
  }

  public static Database proxyProvideDataStore(AppModule instance, TopicManager config) {
    return Preconditions.checkNotNull(
        instance.provideDataStore(config),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
