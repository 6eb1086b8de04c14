/*
 * Shows the match lists tab as a MatchListsTabFragment on a page that requires a connection, and
 * listens on the default EventBus while active. A refresh starts a MatchProfileManager sync only
 * if the profile is visible and the last recorded update is old enough. A VisibilityFlag event
 * that reports visible stores the current time, marks the profile as updated and posts a Label for
 * every tab tag of the fragment. activate and deactivate register and unregister the page on the
 * bus, so the two calls must stay paired. The options menu has a profile entry that pushes the
 * match profile page onto the back stack.
 */
package de.elmenex.messeapp.core.pageitem.match;

import android.support.v4.app.Fragment;
import android.support.v7.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.events.VisibilityFlag;
import de.elmenex.messeapp.core.fragments.ActionModeHelper;
import de.elmenex.messeapp.core.fragments.FragmentMenuCallbacks;
import de.elmenex.messeapp.core.fragments.FragmentNavigator;
import de.elmenex.messeapp.core.fragments.matchlists.MatchListsTabFragment;
import de.elmenex.messeapp.core.fragments.matchlists.MatchListsTabFragmentImpl;
import de.elmenex.messeapp.core.match.MatchProfileManager;
import de.elmenex.messeapp.core.pageitem.PageItem;
import de.elmenex.messeapp.core.pageitem.PageItemManager;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.module.android.listengine.values.Label;

import javax.inject.Inject;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MatchListsPageItem
    extends PageItem
    implements FragmentMenuCallbacks
{
    public static final Companion Companion = new Companion(null);
    private final PageItemManager pageManager;
    /**
     * Used only to look up the tab fragment by this item's fragmentTag.
     */
    private final FragmentNavigator fragmentManager;

    @Inject
    public MatchListsPageItem(@NotNull PageItemManager pageManager, @NotNull FragmentNavigator fragmentManager)
    {
        Intrinsics.checkParameterIsNotNull((Object)pageManager, "pageManager");
        Intrinsics.checkParameterIsNotNull((Object)fragmentManager, "fragmentManager");
        this.pageManager = pageManager;
        this.fragmentManager = fragmentManager;
        this.requiresConnection = true;
    }

    @Nullable
    protected Void getSubtitle2()
    {
        return null;
    }

    @Override
    public String getTrackingName()
    {
        return (String) (Object) getSubtitle2();
    }

    /**
     * Looks up the fragment under this item's fragmentTag. A missing fragment and a fragment of
     * another type both end in an IllegalStateException, so callers only ever get a usable tab
     * fragment.
     */
    private final MatchListsTabFragment getMatchListsFragment() throws Throwable
    {
        Fragment localFragment = this.fragmentManager.getFragmentManager().findFragmentByTag(this.fragmentTag);
        if (!(localFragment instanceof MatchListsTabFragment)) {
            localFragment = null;
        }
        MatchListsTabFragment localMatchListsTabFragment = (MatchListsTabFragment)localFragment;
        if (localMatchListsTabFragment == null) {
            throw ((Throwable)new IllegalStateException("Fragment for MatchListsPageItem is no instance of MatchListsFragment"));
        }
        return localMatchListsTabFragment;
    }

    @Override
    @NotNull
    protected Fragment createFragment()
    {
        MatchListsTabFragment localMatchListsTabFragment = MatchListsTabFragmentImpl.builder().build();
        // The fragment passes a Kotlin non-null check before it is handed to the base class.
        Intrinsics.checkExpressionValueIsNotNull(localMatchListsTabFragment, "MatchListsFragment_.builder().build()");
        return (Fragment)localMatchListsTabFragment;
    }

    @Override
    public void requestRefresh()
    {
        super.requestRefresh();
        // The base refresh always runs first; the sync is added only when shouldUpdateMatches
        // allows it.
        if (!shouldUpdateMatches()) {
            return;
        }
        MatchProfileManager.getInstance().startSync();
    }

  @Override
  public void activate()
  {
    super.activate();
    // Handles events only while the page is active; registering twice without a deactivate in
    // between makes EventBus throw.
    EventBus.getDefault().register(this);
  }

  @Override
  public void deactivate()
  {
    super.deactivate();
    EventBus.getDefault().unregister(this);
  }

  // Updates at most once a minute.
  private final boolean shouldUpdateMatches()
  {
    MatchProfileManager localMatchProfileManager = MatchProfileManager.getInstance();
    Intrinsics.checkExpressionValueIsNotNull(localMatchProfileManager, "BackendWorker.getInstance()");
    // A hidden match profile never triggers a sync, however much time has passed.
    boolean bool2 = localMatchProfileManager.isVisible();
    boolean bool1 = false;
    if (!bool2) {
      return false;
    }
    // A missing preference reads as 0, so the first check passes. Example: last update at
    // 1,000,000 ms and now 1,070,000 ms gives 70,000 > 60,000, so a sync starts.
    long l2 = AppUtils.getPreferences().getLong("lastMatchUpdate", 0L);
    long l1 = System.currentTimeMillis();
    if (l1 - l2 > 60000L) {
      bool1 = true;
    }
    return bool1;
  }

    @Subscribe
    public final void onMatchUpdatePersonsResult(@NotNull VisibilityFlag event) throws Throwable
    {
        Intrinsics.checkParameterIsNotNull((Object)event, "event");
        // Only events that report visible count as a completed update; the others leave the
        // timestamp untouched.
        if (!event.isVisible()) {
            return;
        }
        // The throttle is measured from the last visible event received here, not from when a sync
        // was requested.
        AppUtils.getPreferences().edit().putLong("lastMatchUpdate", System.currentTimeMillis()).apply();
        AppUtils.getPreferences().edit().putBoolean(MatchProfileManager.PROFILE_UPDATED_EVENT, true).apply();
        // Posts one Label per tab tag on the default bus. If the tab fragment is not found this
        // throws after both preference writes have already been applied.
        for (String label : getMatchListsFragment().getFragmentTags())
        {
            EventBus.getDefault().post(new Label(label));
        }
    }

  @Override
  public void onCreateOptionsMenu(@Nullable Menu menu, @Nullable MenuInflater inflater)
  {
    // Nothing is inflated when no inflater is given.
    if (inflater != null) {
      inflater.inflate(R.menu.profile, menu);
    }
  }

  @Override
  public boolean onOptionsItemSelected(@Nullable MenuItem menuItem)
  {
    // Only the profile action is consumed; any other item, or null, returns false so it can be
    // handled elsewhere.
    if ((menuItem != null) && (menuItem.getItemId() == R.id.action_profile))
    {
      // Builds a new match profile page on each tap and puts it on the back stack.
      this.pageManager.getMatchProfilePage().build().showOnBackStack();
      return true;
    }
    return false;
  }

  @Override
  public void onDestroyActionMode(ActionMode actionMode)
  {
    ActionModeHelper.onActionModeStart((FragmentMenuCallbacks)this, actionMode);
  }

  @Override
  public void onPrepareOptionsMenu(Menu menu)
  {
    ActionModeHelper.onCreateMenu((FragmentMenuCallbacks)this, menu);
  }

  @Override
  public boolean onCreateActionMode(ActionMode actionMode, Menu menu)
  {
    return ActionModeHelper.onPrepareActionMode((FragmentMenuCallbacks)this, actionMode, menu);
  }

  @Override
  public boolean onCreateActionModeWithInflater(ActionMode actionMode, Menu menu, MenuInflater menuInflater)
  {
    return ActionModeHelper.onCreateActionMode((FragmentMenuCallbacks)this, actionMode, menu, menuInflater);
  }

  @Override
  public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem)
  {
    return ActionModeHelper.onActionItemClicked((FragmentMenuCallbacks)this, actionMode, menuItem);
  }

  @Override
  public void onOptionsMenuClosed(Menu menu)
  {
    ActionModeHelper.onPrepareMenu((FragmentMenuCallbacks)this, menu);
  }

  @Override
  public void onFragmentHidden()
  {
    ActionModeHelper.onFragmentStart((FragmentMenuCallbacks)this);
  }

  public static final class Companion
  {
    private Companion() {}

    public Companion(DefaultConstructorMarker marker)
    {
      this();
    }
  }

}
