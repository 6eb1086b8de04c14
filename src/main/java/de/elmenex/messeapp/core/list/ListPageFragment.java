/*
 * Recycler list fragment that ties its lifecycle to a ListPageItem view model and runs an options
 * menu plus a selection action mode. The page item is fetched lazily from ViewModelProviders,
 * keyed by the fragment tag, and each lifecycle step (create, view creation, resume, pause,
 * visible, hidden) posts a matching Runnable to the main looper instead of calling the item
 * directly. onCreate caches the item as FragmentMenuCallbacks and SwipeRefreshTarget when it
 * implements them; the later menu, action mode and swipe handling reads those fields, so it
 * depends on onCreate having run first. EventBus events whose value matches the tag start the
 * action mode, refresh its title or mark the list empty, while the mode-left event ends selection
 * for any fragment with an open mode.
 */
package de.elmenex.messeapp.core.list;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.support.v7.view.ActionMode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.fragments.FragmentMenuCallbacks;
import de.elmenex.messeapp.core.pageitem.PageItem;
import de.elmenex.messeapp.core.pageitem.PendingPageItemFactory;
import de.elmenex.messeapp.core.pageitem.list.ListPageItem;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.module.android.listengine.recycler.ListEngineAdapter;
import de.elmenex.module.android.listengine.recycler.RecyclerListFragment;
import de.elmenex.module.android.listengine.values.Key;
import de.elmenex.module.android.listengine.values.Marker;
import de.elmenex.module.android.listengine.values.NamedIndex;
import de.elmenex.module.android.listengine.values.NamedPosition;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EFragment(resName = "fragment_recyclerview")
public class ListPageFragment<T> extends RecyclerListFragment<T> {

    /**
     * Read from fragment arguments; when true it blocks the options menu in onCreateView, makes
     * onCreateActionMode skip the select menu, makes onPrepareActionMode return early and makes
     * all three selection events be ignored.
     */
    @FragmentArg
    boolean noOptionsMenu;

    /**
     * Set by onListEmptyEvent and cleared by search; while true, onCreateOptionsMenu leaves out
     * the select-all entry.
     */
    private boolean listEmpty;

    /**
     * Both hold the page item cast to an optional interface in onCreate, and stay null when the
     * item is missing or does not implement that interface.
     */
    private FragmentMenuCallbacks menuCallbacks;
    private SwipeRefreshTarget swipeTarget;

    /*
        ActionMode Handling
     */

    private ActionMode actionMode;

    /**
     * Menu entry created in onCreateOptionsMenu; onOptionsItemSelected recognises it by reference,
     * since it is added without an id.
     */
    private MenuItem selectAllItem;

    /*
        list Page item handling
     */

    private transient PageItem pageItem;

    /**
     * Returns null in embedded mode (noNestedScroll) without creating anything; otherwise the item
     * is created on first call and cached in the transient field.
     */
    private PageItem getPageItem() {
        if (noNestedScroll)
            return null;

        if (pageItem == null)
            pageItem = createPageItem();

        return pageItem;
    }

    /**
     * Null when skipLifecycle is set or the fragment has no tag; otherwise the tag is the key in
     * this fragment's own ViewModel store, and PendingPageItemFactory is used only when no
     * ListPageItem is stored under it yet.
     */
    private PageItem createPageItem() {
        return (skipLifecycle) ? null : getTag() != null ?
            ViewModelProviders.of(this, PendingPageItemFactory.INSTANCE)
                .get(getTag(), ListPageItem.class)
            : null;
    }

    /*
        fragment lifecycle
     */

    @Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final PageItem pageItem = getPageItem();

        // onCreateView computes its options menu flag from menuCallbacks, so these casts must
        // happen here, before the view is built.
        if (pageItem instanceof FragmentMenuCallbacks)
            menuCallbacks = (FragmentMenuCallbacks) pageItem;

        if (pageItem instanceof SwipeRefreshTarget) {
            swipeTarget = (SwipeRefreshTarget) pageItem;
        }

        // Posting defers requestRefresh until after the current lifecycle callback has returned.
        if (isPageList(pageItem)) {
            // refresh in main thread
            new Handler(Looper.getMainLooper()).post(CreateItemRunnable.of(pageItem));
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        // A menu is wanted only outside embedded mode, when not disabled, and when there is
        // something to show: selection support, page-item callbacks, or a menu already enabled.
        // Example: pageable false, menuCallbacks null and hasOptionsMenu() false gives no menu.
        setHasOptionsMenu(!noNestedScroll && !noOptionsMenu && (pageable || menuCallbacks != null || hasOptionsMenu()));

        if (searchView != null)
            searchView.reset();

        PageItem pageItem = getPageItem();
        if (isPageList(pageItem)) {
            new Handler(Looper.getMainLooper()).post(CreateViewItemRunnable.of(pageItem));
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        PageItem pageItem = getPageItem();

        // Unlike onPause, activation here is also gated on connectivity; onBecomeVisible activates
        // the same item with no such gate.
        if (isPageList(pageItem)) {
            // Without a connection the item is not activated.
            if (pageItem.isConnectionAvailable()) {
                if (!skipLifecycle) {
                    new Handler(Looper.getMainLooper()).post(ResumeItemRunnable.of(pageItem));
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        PageItem pageItem = getPageItem();

        if (isPageList(pageItem)) {
            if (!skipLifecycle) {
                new Handler(Looper.getMainLooper()).post(PauseItemRunnable.of(pageItem));
            }
        }
    }

    @Override
    public void onBecomeVisible() {
        super.onBecomeVisible();

        PageItem pageItem = getPageItem();

        if (isPageList(pageItem)) {
            // Visibility changes drive the same activate and deactivate pair as resume and pause,
            // but without the connection or skipLifecycle checks.
            new Handler(Looper.getMainLooper()).post(StartItemRunnable.of(pageItem));
        }
    }

    @Override
    public void onBecomeHidden() {
        super.onBecomeHidden();

        final PageItem pageItem = getPageItem();

        if (isPageList(pageItem)) {
            new Handler(Looper.getMainLooper()).post(StopItemRunnable.of(pageItem));
        }
    }

    @Override
    protected void setupViews() {
        super.setupViews();

        // refreshLayout comes from a view lookup that can return null, in which case tinting is
        // skipped.
        if (refreshLayout != null) {
            refreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        }
    }

    @Override
    public void applySwipeTarget() {
        // Swipe configuration is delegated to the page item only when onCreate found that it
        // implements SwipeRefreshTarget.
        if (swipeTarget != null)
            swipeTarget.applyTo(refreshLayout);
    }

    /**
     * Gates every lifecycle post, so a null item from embedded mode, skipped lifecycle or a
     * missing tag sends nothing.
     */
    private boolean isPageList(PageItem item) {
        return item != null && item instanceof ListPageItem;
    }

    /*
        menu handling
     */

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // offer select all only for selectable lists that are not empty
        if (pageable && !listEmpty) {
            // Added without an id; the returned item is kept so the click can be matched by
            // reference.
            selectAllItem = menu.add(R.string.btn_selectAll);
        }

        if (menuCallbacks != null) {
            menuCallbacks.onCreateOptionsMenu(menu, inflater);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Select-all also enters selection mode and updates the title, but it does not return: the
        // click still goes on to the callbacks and super, which decide the result.
        if (item == selectAllItem) {
            selectAll();
            updateTitle();
        }

        // The page-item callbacks get the first chance; super is asked only when they decline.
        return ((menuCallbacks != null && menuCallbacks.onOptionsItemSelected(item)) || super.onOptionsItemSelected(item));
    }

    /**
     * Selects every row first, then switches the adapter into selection mode if it is not there
     * yet, and returns the adapter's selected count afterwards.
     */
    public int selectAll() {
        getAdapter().selectAll();
        if (!getAdapter().isSelectionMode()) {
            getAdapter().enterSelectionMode();
        }

        return getAdapter().getSelectedCount();
    }

    public void exitSelectionMode() {
        getAdapter().exitSelectionMode();
    }

    /**
     * Does not call super; menu preparation is left entirely to the page-item callbacks.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        if (menuCallbacks != null) {
            menuCallbacks.onPrepareOptionsMenu(menu);
        }
    }

    @Override
    public void onDestroyOptionsMenu() {
        // Destroying the options menu is reported to the callbacks as the fragment being hidden.
        if (menuCallbacks != null) {
            menuCallbacks.onFragmentHidden();
        }
    }

    @Override
    public void onOptionsMenuClosed(Menu menu) {
        if (menuCallbacks != null) {
            menuCallbacks.onOptionsMenuClosed(menu);
        }
    }

    @Override
    public boolean search(String query) {
        listEmpty = false; // re-evaluate the select all option for the filtered data
        // Invalidating rebuilds the menu, so onCreateOptionsMenu can offer select-all again for
        // the filtered data.
        getActivity().invalidateOptionsMenu();

        return super.search(query);
    }

    /*
        list selection
     */
    @Override
    public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        super.onCreateActionMode(actionMode, menu);
        MenuInflater menuInflater = getActivity().getMenuInflater();

        // The callbacks inflate their own entries first; the default list_select_all menu is then
        // added to the same menu.
        boolean hasCustomMenu = menuCallbacks != null && menuCallbacks.onCreateActionModeWithInflater(actionMode, menu, menuInflater);
        setHasOptionsMenu(!noOptionsMenu || hasCustomMenu);

        if (!noOptionsMenu) {
            menuInflater.inflate(R.menu.list_select_all, menu);
        }

        // Returning false aborts the action mode, so with noOptionsMenu and no custom menu no mode
        // appears.
        return !noOptionsMenu || hasCustomMenu;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        super.onPrepareActionMode(mode, menu);

        // Returning false tells the framework the menu was not changed.
        if (noOptionsMenu)
            return false;

        ListEngineAdapter<T> adapter = getAdapter();

        // With no adapter every item is hidden; otherwise items show only in selection mode,
        // select-all also only while some row is unselected, and deselect-all only while some row
        // is selected. Example: 5 rows with all 5 selected shows deselect-all and hides
        // select-all.
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (adapter == null) {
                item.setVisible(false);
                continue;
            }

            int itemId = item.getItemId();
            boolean visible = adapter.isSelectionMode();

            if (itemId == R.id.mn_selectAll) {
                visible &= !adapter.isAllSelected();
            } else if (itemId == R.id.mn_deselectAll) {
                visible &= !adapter.isSelectionEmpty();
            }

            item.setVisible(visible);
        }

        // Reports a menu update only when the callbacks' onCreateActionMode says so; the
        // visibility changes above do not count toward the result.
        return menuCallbacks != null && menuCallbacks.onCreateActionMode(mode, menu);
    }


    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        // The page-item callbacks can consume the click before the built-in select and deselect
        // handling.
        if (menuCallbacks != null && menuCallbacks.onActionItemClicked(mode, item))
            return true;

        final ListEngineAdapter<T> adapter = getAdapter();
        int itemId = item.getItemId();

        if (itemId == R.id.mn_selectAll) {
            Log.i("ListFragment", "Select All");
            adapter.selectAll();
            updateTitle();
            return true;
        } else if (itemId == R.id.mn_deselectAll) {
            Log.i("ListFragment", "Deselect All");
            // Deselect-all ends the whole action mode; onDestroyActionMode then runs
            // finishSelection, which takes the adapter out of selection mode.
            actionMode.finish();
            return true;
        }

        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // The callbacks are told first; finishSelection then drops the stored mode and ends the
        // adapter's selection mode.
        super.onDestroyActionMode(mode);

        if (menuCallbacks != null)
            menuCallbacks.onDestroyActionMode(mode);

        finishSelection();
    }

    /**
     * Does nothing without an active action mode; otherwise the list_itemsSelected format gets the
     * selected count, so 3 selected rows put 3 into its argument.
     */
    public void updateTitle() {
        if (actionMode == null)
            return;

        actionMode.setTitle(String.format(AppUtils.getResString(R.string.list_itemsSelected), getAdapter().getSelectedCount()));
    }

    /**
     * Nulling actionMode makes later updateTitle calls and mode-left events no-ops; a second call
     * finds no mode and the adapter already out of selection mode, so it returns early.
     */
    public void finishSelection() {
        ListEngineAdapter<T> adapter = getAdapter();
        if (actionMode != null) {
            actionMode.finish();
            actionMode = null;
        }
        if (!adapter.isSelectionMode()) {
            return;
        }
        adapter.exitSelectionMode();
    }

    /*
        receive event: list selection mode entered
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onListSelectionModeEnteredEvent(NamedIndex event) {
        // Only the list whose tag matches reacts: it vibrates for 50 ms, starts a support action
        // mode on the current activity with this fragment as its callback, and sets the count
        // title.
        if (!noOptionsMenu && event.value.equals(getTag())) {
            Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(50);
            actionMode = AppContext.getAppComponent().getCurrentActivity().startSupportActionMode(this);
            updateTitle();
        }
    }

    /*
        receive event: list selection changed
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onListSelectionChangedEvent(NamedPosition event) {
        if (!noOptionsMenu && event.value.equals(getTag())) {
            updateTitle();
        }
    }

    /*
        receive event: list selection mode left
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onListSelectionModeLeftEvent(Marker event) {
        // Not filtered by tag; any fragment with an open action mode ends its selection on this
        // event.
        if (!noOptionsMenu && actionMode != null) {
            finishSelection();
        }
    }

    /*
        receive event of this' list being empty
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onListEmptyEvent(Key eventName) {
        // Only the matching list is marked empty, and rebuilding the menu then drops its
        // select-all entry.
        if (eventName.value.equals(getTag())) {
            listEmpty = true;

            getActivity().invalidateOptionsMenu();
        }
    }
}
