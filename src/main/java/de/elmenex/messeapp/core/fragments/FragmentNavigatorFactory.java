/*
 * Supplies FragmentNavigator instances for dependency injection. Each get() creates a new
 * navigator around the same activity provider.
 */
package de.elmenex.messeapp.core.fragments;

import dagger.internal.Factory;

import de.elmenex.messeapp.core.activities.BaseActivity;

import javax.inject.Provider;

public final class FragmentNavigatorFactory implements Factory<FragmentNavigator> {
  private final Provider<BaseActivity> activityProvider;

  public FragmentNavigatorFactory(Provider<BaseActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public FragmentNavigator get() {  
    return createNavigator();
  }

  public FragmentNavigator createNavigator() {
    return provideNavigator(activityProvider);
  }

  /**
   * Hands over the provider itself rather than a resolved activity, so the navigator looks up the
   * activity on each use.
   */
  public static FragmentNavigator provideNavigator(Provider<BaseActivity> activityProvider) {
    return new FragmentNavigator(activityProvider);
  }

  public static FragmentNavigatorFactory create(Provider<BaseActivity> activityProvider) {
    return new FragmentNavigatorFactory(activityProvider);
  }
}
