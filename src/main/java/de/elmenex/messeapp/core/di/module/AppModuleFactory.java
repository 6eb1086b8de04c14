package de.elmenex.messeapp.core.di.module;

/**
 * Unlike the fragment and toolbar factories, this passes its value through Preconditions.checkNotNull together with
 * the non-null message.
 */
public final class AppModuleFactory implements dagger.internal.Factory<ActivityModule> {
  private ActivityModule appModule;

  public AppModuleFactory(ActivityModule appModule) {
    this.appModule = appModule;
  }

  @Override
  public ActivityModule get() {
    return createAppModule();
  }

  public ActivityModule createAppModule() {
    return createAppModuleFrom(appModule);
  }

  public static ActivityModule createAppModuleFrom(ActivityModule appModule) {
    return requireNonNull(appModule);
  }

  public static ActivityModule requireNonNull(ActivityModule appModule) {
    return dagger.internal.Preconditions.checkNotNull(appModule.toModule(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
