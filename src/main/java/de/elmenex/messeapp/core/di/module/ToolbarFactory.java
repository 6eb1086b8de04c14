/*
 * Hands out the Toolbar held by an ActivityModule through ActivityModule.getToolbar.
 */
package de.elmenex.messeapp.core.di.module;

import android.support.v7.widget.Toolbar;

public final class ToolbarFactory implements dagger.internal.Factory<Toolbar> {
  private ActivityModule appModule;

  public ToolbarFactory(ActivityModule appModule) {
    this.appModule = appModule;
  }

  @Override
  public Toolbar get() {
    return createToolbar();
  }

  public Toolbar createToolbar() {
    return createToolbarFrom(appModule);
  }

  public static Toolbar createToolbarFrom(ActivityModule appModule) {
    return provideToolbar(appModule);
  }

  /**
   * The toolbar is returned as is, without the null check used by the URL factories.
   */
  public static Toolbar provideToolbar(ActivityModule instance) {
    return instance.getToolbar();
  }
}
