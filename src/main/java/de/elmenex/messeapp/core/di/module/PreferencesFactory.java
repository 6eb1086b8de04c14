/*
 * Supplies the TopicManager obtained from AppModule.provideSettings, with get and provideInstance
 * both routed through providePreferences.
 */
package de.elmenex.messeapp.core.di.module;

import de.elmenex.messeapp.core.TopicManager;

public final class PreferencesFactory implements dagger.internal.Factory<TopicManager> {
  private final AppModule module;

  public PreferencesFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public TopicManager get() {
    return providePreferences(module);
  }

  public static TopicManager provideInstance(AppModule module) {
    return providePreferences(module);
  }

  public static PreferencesFactory create(AppModule module) {
    return new PreferencesFactory(module);
  }

  /**
   * A null TopicManager from the module ends in a NullPointerException here instead of being
   * injected.
   */
  public static TopicManager providePreferences(AppModule instance) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideSettings(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
