/*
 * Hands out the fragment held by an ActivityModule; get() reaches ActivityModule.getFragment
 * through two static steps.
 */
package de.elmenex.messeapp.core.di.module;

import de.elmenex.messeapp.core.fragments.PageItemFragment;

public final class MainFragmentFactory implements dagger.internal.Factory<PageItemFragment> {
  private ActivityModule appModule;

  public MainFragmentFactory(ActivityModule appModule) {
    this.appModule = appModule;
  }

  @Override
  public PageItemFragment get() {
    return createFragment();
  }

  public PageItemFragment createFragment() {
    return createFragmentFrom(appModule);
  }

  public static PageItemFragment createFragmentFrom(ActivityModule appModule) {
    return provideFragment(appModule);
  }

  /**
   * Unlike the URL factories, no null check is applied here, so a null fragment passes straight
   * through to the caller.
   */
  public static PageItemFragment provideFragment(ActivityModule instance) {
    return instance.getFragment();
  }
}
