/*
 * Supplies the NewsSource produced by AppModule.provideNativeNewsStore; get and provideInstance
 * both call provideRealmModel.
 */
package de.elmenex.messeapp.core.di.module;

import de.elmenex.messeapp.core.realm.news.NewsSource;

public final class RealmModelFactory implements dagger.internal.Factory<NewsSource> {
  private AppModule module;

  public RealmModelFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public NewsSource get() {
    return provideRealmModel(module);
  }

  public static NewsSource provideInstance(AppModule module) {
    return provideRealmModel(module);
  }

  /**
   * Rejects a null NewsSource with a NullPointerException, so injection never receives null.
   */
  public static NewsSource provideRealmModel(AppModule instance) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideNativeNewsStore(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
