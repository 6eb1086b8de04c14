/*
 * Supplies the current BaseActivity from an ActivityModule; get, provideInstance and
 * provideActivity all end in the module's getActivity.
 */
package de.elmenex.messeapp.core.di.module;

import de.elmenex.messeapp.core.activities.BaseActivity;

public final class ActivityFactory implements dagger.internal.Factory<BaseActivity> {
  private final ActivityModule module;

  public ActivityFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public BaseActivity get() {
    return provideActivity(module);
  }

  public static BaseActivity provideInstance(ActivityModule module) {
    return provideActivity(module);
  }

  public static ActivityFactory create(ActivityModule module) {
    return new ActivityFactory(module);
  }

  /**
   * No checkNotNull is applied here, so this yields null whenever the module's context is not a
   * BaseActivity.
   */
  public static BaseActivity provideActivity(ActivityModule instance) {
    return instance.getActivity();
  }
}
