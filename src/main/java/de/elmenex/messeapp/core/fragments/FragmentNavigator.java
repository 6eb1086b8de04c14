/*
 * Runs fragment transactions on the activity that the provider supplies. The provider is queried
 * again on each call, so every method acts on whichever BaseActivity it currently returns.
 */
package de.elmenex.messeapp.core.fragments;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import de.elmenex.messeapp.core.activities.BaseActivity;
import de.elmenex.messeapp.core.pageitem.PageItem;

import javax.inject.Inject;
import javax.inject.Provider;

public class FragmentNavigator {
  private Provider<BaseActivity> activityProvider;

  @Inject
  public FragmentNavigator(Provider<BaseActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  /**
   * Throws IllegalStateException when the activity reports a container id of 0 or less. commit is
   * asynchronous, so the new fragment appears only after the pending transaction runs.
   */
  public void showFragment(Fragment fragment, boolean addToBackStack) {
    BaseActivity activity = activityProvider.get();
    int containerId = activity.getContainerId();
    if (containerId <= 0)
      throw new IllegalStateException("no fragment container set in " + activity);

    FragmentManager fm = activity.getSupportFragmentManager();
    FragmentTransaction ft = fm.beginTransaction();

    // With addToBackStack, Back reverses this replace. Without it, the replaced fragment cannot be
    // returned to through the back stack.
    if (addToBackStack)
      ft.addToBackStack((String)null);

    ft
            .replace(containerId, fragment)
            .commit();
  }

  /**
   * Replaces the contents of resId using the tag generated by pageItem, and returns that tag so
   * callers can find the fragment later by tag. This transaction is never added to the back stack.
   */
  public String addFragmentWithTag(Fragment item, FragmentManager fragmentManager, int resId, PageItem pageItem) {
    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

    String tag = pageItem.generateFragmentTag();
    fragmentTransaction
        .replace(resId, item, tag)
        .commit();
    return tag;
  }

  public void popFragment(Fragment fragment) {
    // Does nothing when the fragment is null, has no FragmentManager, or its back stack is empty;
    // otherwise it pops one entry asynchronously.
    if (fragment == null)
      return;

    FragmentManager fragmentManager = fragment.getFragmentManager();
    if (fragmentManager == null)
      return;

    if (fragmentManager.getBackStackEntryCount() == 0)
      return;

    fragmentManager.popBackStack();
  }

  public int getBackStackCount() {
    return activityProvider.get().getSupportFragmentManager().getBackStackEntryCount();
  }

  public FragmentManager getFragmentManager() {
    return activityProvider.get().getSupportFragmentManager();
  }
}
