package de.elmenex.messeapp.core.di.module;

import de.elmenex.messeapp.core.fragments.PageItemFragment;

/**
 * Returns ActivityModule.getFragment() directly, with no check on its result.
 */
public final class MainFragmentFactory implements a.a.c_2<PageItemFragment> {
  private ActivityModule appModule;

  @Override
  public Object get() {
    return createFragment();
  }

  public PageItemFragment createFragment() {
    return createFragmentFrom(appModule);
  }

  public static PageItemFragment createFragmentFrom(ActivityModule appModule) {
    return provideFragment(appModule);
  }

  public static PageItemFragment provideFragment(ActivityModule instance) {
    return instance.getFragment();
  }
}
