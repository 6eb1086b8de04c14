/*
 * Supplies a MatchProfileManager by calling AppModule.provideMediaCache, which takes no arguments.
 * Each get() calls the module again rather than keeping a result. A null return throws
 * NullPointerException carrying the fixed message.
 */
package de.elmenex.messeapp.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.elmenex.messeapp.core.match.MatchProfileManager;

public final class ServiceFactory implements Factory<MatchProfileManager> {
  private final AppModule module;

  public ServiceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public MatchProfileManager get() {
    return provideInstance(module);
  }

  public static MatchProfileManager provideInstance(AppModule module) {
    return proxyProvideService(module);
  }

  public static ServiceFactory create(AppModule module) {
    return new ServiceFactory(module);
  }

  public static MatchProfileManager proxyProvideService(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideMediaCache(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
