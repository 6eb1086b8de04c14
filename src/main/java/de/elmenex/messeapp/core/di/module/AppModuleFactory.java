package de.elmenex.messeapp.core.di.module;

/**
 * Unlike the fragment and toolbar factories, this passes its value through a.a.e.a together with
 * the non-null message.
 */
public final class AppModuleFactory implements a.a.c_2<ActivityModule> {
  private ActivityModule appModule;

  @Override
  public Object get() {
    return createAppModule();
  }

  public ActivityModule createAppModule() {
    return createAppModuleFrom(appModule);
  }

  public static ActivityModule createAppModuleFrom(ActivityModule appModule) {
    return requireNonNull(appModule);
  }

  public static ActivityModule requireNonNull(ActivityModule appModule) {
    return a.a.e.a(appModule.toModule(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
