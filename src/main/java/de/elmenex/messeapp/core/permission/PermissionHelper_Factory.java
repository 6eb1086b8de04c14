/*
 * Dagger factory that holds the BaseActivity provider and hands the provider itself, not a
 * resolved activity, to each new PermissionHelper. The activity is therefore looked up on each
 * use, and get builds a new helper per call.
 */
package de.elmenex.messeapp.core.permission;

import de.elmenex.messeapp.core.activities.BaseActivity;

import javax.inject.Provider;

public final class PermissionHelper_Factory implements dagger.internal.Factory<PermissionHelper> {
  private final Provider<BaseActivity> provider;

  public PermissionHelper_Factory(Provider<BaseActivity> provider) {
    this.provider = provider;
  }

  @Override
  public PermissionHelper get() {
    return newInstance(provider);
  }

  public static PermissionHelper_Factory create(Provider<BaseActivity> provider) {
    return new PermissionHelper_Factory(provider);
  }

  public static PermissionHelper newInstance(Provider<BaseActivity> provider) {
    return new PermissionHelper(provider);
  }
}
