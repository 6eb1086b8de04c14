/*
 * Supplies the Context stored in an ActivityModule, routing get and provideInstance through
 * provideContext.
 */
package de.elmenex.messeapp.core.di.module;

import android.content.Context;

public final class ContextFactory implements dagger.internal.Factory<Context> {
  private final ActivityModule module;

  public ContextFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static Context provideInstance(ActivityModule module) {
    return provideContext(module);
  }

  public static ContextFactory create(ActivityModule module) {
    return new ContextFactory(module);
  }

  /**
   * Fails with a NullPointerException when setContext has not yet been called on the module,
   * because the stored context is then null.
   */
  public static Context provideContext(ActivityModule instance) {
    return dagger.internal.Preconditions.checkNotNull(instance.getContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
