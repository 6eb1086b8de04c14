/*
 * Builds a Topic by passing a TopicManager to AppModule.provideSettingsValues. On each get, the
 * TopicManager is requested again from databaseProvider before the module is called. A null Topic
 * is rejected with a NullPointerException.
 */
package de.elmenex.messeapp.core.di.module;

import de.elmenex.messeapp.core.Topic;
import de.elmenex.messeapp.core.TopicManager;

import javax.inject.Provider;

public final class RepositoryFactory implements dagger.internal.Factory<Topic> {
  private final AppModule module;

  private final Provider<TopicManager> databaseProvider;

  public RepositoryFactory(AppModule module, Provider<TopicManager> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public Topic get() {
    return provideRepository(module, databaseProvider.get());
  }

  public static Topic provideInstance(AppModule module, Provider<TopicManager> databaseProvider) {
    return provideRepository(module, databaseProvider.get());
  }

  public static RepositoryFactory create(AppModule module,
      Provider<TopicManager> databaseProvider) {
    return new RepositoryFactory(module, databaseProvider);
  }

  /**
   * Takes an already resolved TopicManager; a null result from provideSettingsValues ends in a
   * NullPointerException.
   */
  public static Topic provideRepository(AppModule instance, TopicManager database) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideSettingsValues(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
