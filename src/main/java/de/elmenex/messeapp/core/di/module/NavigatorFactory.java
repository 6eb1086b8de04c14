/*
 * Builds a RootItemProvider by calling AppModule.provideListEngine with a Database and a
 * BaseActivity provider. The Database is resolved from its provider on every get, but the activity
 * provider itself is passed through unresolved, so the engine can fetch the activity later or more
 * than once. A null result from the module is rejected with a NullPointerException.
 */
package de.elmenex.messeapp.core.di.module;

import de.elmenex.messeapp.core.Database;
import de.elmenex.messeapp.core.activities.BaseActivity;
import de.elmenex.messeapp.core.shortcut.RootItemProvider;

import javax.inject.Provider;

public final class NavigatorFactory implements dagger.internal.Factory<RootItemProvider> {
  private final AppModule module;

  private final Provider<Database> navigationProvider;

  private final Provider<BaseActivity> activityProvider;

  public NavigatorFactory(AppModule module, Provider<Database> navigationProvider,
      Provider<BaseActivity> activityProvider) {
    this.module = module;
    this.navigationProvider = navigationProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public RootItemProvider get() {
    // Each call asks navigationProvider for a Database before building the engine; whether that is
    // a new instance depends on the provider bound there.
    return provideNavigator(module, navigationProvider.get(), activityProvider);
  }

  public static RootItemProvider provideInstance(AppModule module, Provider<Database> navigationProvider,
      Provider<BaseActivity> activityProvider) {
    return provideNavigator(module, navigationProvider.get(), activityProvider);
  }

  public static NavigatorFactory create(AppModule module, Provider<Database> navigationProvider,
      Provider<BaseActivity> activityProvider) {
    return new NavigatorFactory(module, navigationProvider, activityProvider);
  }

  public static RootItemProvider provideNavigator(AppModule instance, Database navigation,
      Provider<BaseActivity> activity) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideListEngine(navigation, activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
