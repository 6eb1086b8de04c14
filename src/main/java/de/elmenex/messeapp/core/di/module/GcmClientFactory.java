/*
 * Supplies a PushParamsProvider by calling AppModule.provideGcmRegistrar, which takes no inputs,
 * so the factory stores only the module. Each get() asks the module again rather than keeping a
 * result. A null return throws NullPointerException with the fixed message.
 */
package de.elmenex.messeapp.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.elmenex.messeapp.core.gcm.PushParamsProvider;

public final class GcmClientFactory implements Factory<PushParamsProvider> {
  private final AppModule module;

  public GcmClientFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public PushParamsProvider get() {
    return provideInstance(module);
  }

  public static PushParamsProvider provideInstance(AppModule module) {
    return proxyProvideGcmRegistrar(module);
  }

  public static GcmClientFactory create(AppModule module) {
    return new GcmClientFactory(module);
  }

  public static PushParamsProvider proxyProvideGcmRegistrar(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideGcmRegistrar(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
