/*
 * Supplies the AppContext held by an ActivityModule; every path ends in provideApplication, which
 * passes the module's application through Dagger's checkNotNull.
 */
package de.elmenex.messeapp.core.di.module;

import de.elmenex.messeapp.core.AppContext;

public final class ApplicationFactory implements dagger.internal.Factory<AppContext> {
  private final ActivityModule module;

  public ApplicationFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public AppContext get() {
    return provideApplication(module);
  }

  public static AppContext provideInstance(ActivityModule module) {
    return provideApplication(module);
  }

  public static ApplicationFactory create(ActivityModule module) {
    return new ApplicationFactory(module);
  }

  /**
   * Throws a NullPointerException with the given message if the module was built with a null
   * application.
   */
  public static AppContext provideApplication(ActivityModule instance) {
    return dagger.internal.Preconditions.checkNotNull(instance.getApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
