/*
 * Shows a list engine's items in a RecyclerView with optional swipe refresh, search, fast
 * scrolling, sponsor banners and a progress overlay. On creation it has the registry entry for the
 * fragment's tag fill a ListFragmentDependencies holder, then asks the engine to reload. After the
 * views bind, it builds a ListEngineAdapter; the first onDataLoaded callback wires up the
 * RecyclerView and later ones only refresh it. Searches go through the adapter's keyed load, and
 * Label events on the EventBus that carry this tag reload the items. The tag is the shared key: it
 * selects the registry entry, filters incoming events and travels with the Value, Tag, Text and
 * Title events this fragment posts.
 */
package de.elmenex.module.android.listengine.recycler;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.ActionMode;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lapism.searchview.SearchView;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import de.elmenex.module.android.bannerengine.BannerManager;
import de.elmenex.module.android.bannerengine.BannerPlace;
import de.elmenex.messeapp.core.R;
import de.elmenex.module.android.listengine.api.ListEngine;
import de.elmenex.module.android.listengine.values.Label;
import de.elmenex.module.android.listengine.values.Tag;
import de.elmenex.module.android.listengine.values.Text;
import de.elmenex.module.android.listengine.values.Title;
import de.elmenex.module.android.listengine.values.Value;
import de.elmenex.module.android.listengine.registry.ListEngineRegistry;
import de.elmenex.module.android.util.StringUtils2;

@EFragment()
public class RecyclerListFragment<T> extends Fragment implements SwipeRefreshLayout.OnRefreshListener, ActionMode.Callback, SearchView.OnQueryTextListener, ListEngineAdapter.DataListener
{
    // args
    @FragmentArg protected String title;
    /**
     * Handed to the adapter constructor as its paging flag.
     */
    @FragmentArg protected boolean pageable;
    @FragmentArg protected boolean allowEmpty;
    /**
     * When true, nested scrolling is off, and the options menu, banner placement in the view,
     * title updates and the swipe-refresh layout are all skipped.
     */
    @FragmentArg protected boolean noNestedScroll;
    /**
     * The swipe-refresh layout survives setupRecycler and calls onRefresh only when this is true
     * and noNestedScroll is false.
     */
    @FragmentArg protected boolean refreshable;
    // set this to a search view id to use this feature, if not set, no search view is used or provided
    @FragmentArg protected int searchViewId;
    // true if a container (e.g. tabs) restores the search and hides the keyboard instead of this fragment
    @FragmentArg protected boolean skipLifecycle;

    // optional listener notified about scroll changes of the list
    @FragmentArg protected RangeListener scrollListener;

    // will be assigned via engines registry
    private ListFragmentDependencies dependencies;

    /**
     * Despite its name, position is compared with View.VISIBLE. VISIBLE shows a fresh progress
     * bar, and any other value only removes the current one.
     */
    @UiThread
    protected void showProgress(int position)
    {
        FragmentActivity context = getActivity();
        if (context == null) return;

        // The previous overlay is removed first, so repeated VISIBLE calls never stack bars.
        if (progressBar != null)
        {
            // remove progress
            rootView.removeView(progressBar);
            progressBar = null;
        }

        if (position == View.VISIBLE)
        {
            LayoutInflater inflater = LayoutInflater.from(context);
            // Inflating with rootView as root attaches the layout and returns rootView, which is
            // why the bar is looked up inside the returned view.
            View progress = inflater.inflate(R.layout.progressbar, rootView);
            progressBar = (ProgressBar) progress.findViewById(R.id.progress_bar);
        }

    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // Kept for the later Activity casts; restoreState, hideKeyboard and setupRecycler return
        // early while this is not an Activity.
        this.context = context;
    }

    /**
     * AndroidAnnotations runs this during creation, after argument injection. It must finish
     * before onCreateView, which reads dependencies.bannerProvider, and it requires an engine
     * registered under this fragment's tag.
     */
    @AfterInject
    protected void initialize()
    {
        // Posts a Value event carrying this fragment's tag before the dependencies are looked up.
        EventBus.getDefault().post(new Value(getTag()));

        // dependencies
        dependencies = new ListFragmentDependencies();

        // provide dependencies
        ListEngineRegistry.get(getTag()).inject(dependencies);

        // check if we can support a search
        hasSearch = getListEngine().isSearchable();

        // The search menu is requested only when nested scrolling is on, the engine is searchable
        // and a search view id was given.
        setHasOptionsMenu(!noNestedScroll && hasSearch && searchViewId > 0);

        // load data
        getListEngine().reload();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        // reset the pending query
        pendingQuery = null;

        // The listener is cleared because the search view belongs to the activity and can outlive
        // this fragment.
        if (searchView != null)
        {
            searchView.setOnQueryTextListener(null);
        }

        // The engine is closed and its registry entry is removed under the same tag that
        // initialize used for the lookup.
        getListEngine().close();
        ListEngineRegistry.remove(getTag());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflated unattached; the fragment manager adds the returned view to the container.
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_recyclerview, container, false);

        // create the banner manager if a banner provider is available
        if (dependencies.bannerProvider != null)
        {
            // The cast needs the attached context to be an Activity. A new manager is built on
            // every view creation and destroyed again in onDestroyView.
            bannerManager = BannerManager.builder().setBannerHandler(dependencies.bannerProvider).setActivity((Activity) context).build();
        }

        // assign search view if you want to use a search
        if (searchViewId > 0)
        {
            // Looked up in the host activity's layout rather than this fragment's, so the id must
            // exist there.
            searchView = (SearchView) getActivity().findViewById(searchViewId);
        }

        // register for list data change events
        EventBus.getDefault().register(this);

        // re-attach the data listener of an existing adapter
        if (adapter != null)
        {
            // When the view is recreated for an adapter that already exists, this restores the
            // data listener that onDestroyView detached.
            adapter.setDataListener(this);
        }

        // The top place binds to the sponsor bar view, and the bottom place becomes a splash
        // place. Both are skipped when nested scrolling is off.
        if (bannerManager != null && !noNestedScroll)
        {
            BannerPlace topPlace = getListEngine().getTopBanner();
            if (topPlace != null)
            {
                View sponsorBar = rootView.findViewById(R.id.sponsorTabBar);
                bannerManager.bindView(sponsorBar, topPlace);
            }
            BannerPlace bottomPlace = getListEngine().getBottomBanner();
            if (bottomPlace != null)
            {
                bannerManager.addSplashPlace(bottomPlace);
            }
        }

        return rootView;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Pairs with the register call in onCreateView, so events stop reaching a fragment whose
        // views are gone.
        EventBus.getDefault().unregister(this);
        if (adapter != null)
        {
            adapter.detachDataListener();
        }
        if (bannerManager != null)
        {
            bannerManager.destroy();
        }
    }

    public ListEngineAdapter<T> getAdapter()
    {
        return adapter;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        // Without engine search support or a search view found in the activity, no menu is
        // inflated.
        if (!hasSearch || searchView == null) return;

        // inflate base
        inflater.inflate(R.menu.search, menu);

        setupSearchView();
    }

    private void setupSearchView()
    {
        searchView.setHint(StringUtils2.getString2(getContext(), R.string.action_search));
        searchView.setOnQueryTextListener(this);
        SearchViewListener listener;
        listener = new SearchViewListener();
        searchView.setOnOpenCloseListener(listener);
        searchView.setVoice(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == R.id.action_search)
        {
            // Opens the search view from the tapped menu item and marks the selection as handled.
            searchView.open(true, item);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onQueryTextSubmit(String query)
    {
        search(query);
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText)
    {
        // Only remembered here; the search itself runs on submit, and restoreState puts this text
        // back into the search view.
        pendingQuery = newText;
        // Returning false leaves the search view's own handling of the change in place.
        return false;
    }

    protected boolean search(String query)
    {
        // No search is possible before the first data load has created the recycler, so false is
        // returned.
        if (recyclerView == null || adapter == null)
        {
            return false;
        }

        if (dependencies.queryListener != null)
        {
            dependencies.queryListener.onQueryChanged(query);
        }

        // A one-shot listener for this keyed load only. The fragment's own onDataLoaded is not
        // used for search results.
        adapter.loadWithKey(query, new ListEngineAdapter.DataListener()
        {
            @Override
            public void onDataLoaded()
            {
                // Results replace the list, so the view jumps back to the top before redrawing.
                recyclerView.scrollToPosition(0);
                adapter.notifyDataSetChanged();
                if (searchView.isSearchOpen())
                {
                    searchView.close(true);
                }
            }
        });
        return true;
    }

    @Override
    public void onStart()
    {
        super.onStart();
        if (bannerManager != null)
        {
            // After onStop cleared the banner views, refreshing every row lets the banners bind
            // again.
            bannerManager.start();
            if (adapter != null)
            {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onStop()
    {
        super.onStop();
        if (bannerManager != null)
        {
            // Stops banner rotation and releases the bound views while the fragment is not
            // visible.
            bannerManager.stopTimer();
            bannerManager.clearViews();
        }
    }

    @AfterViews
    protected void setupViews()
    {
        // On the first run the adapter's load leads to setupRecycler through onDataLoaded. With an
        // existing adapter, the freshly bound views are wired at once.
        if (adapter == null)
        {
            createAdapter();
        } else
        {
            setupRecycler();
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Containers that set skipLifecycle call onBecomeVisible and onBecomeHidden instead.
        if (skipLifecycle) return;
        restoreState();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        if (skipLifecycle) return;
        hideKeyboard();
    }

    /**
     * Restores the search and the title; for containers that skip the lifecycle handling.
     */
    public void onBecomeVisible()
    {
        restoreState();
    }

    /**
     * Counterpart of onBecomeVisible for containers that set skipLifecycle.
     */
    public void onBecomeHidden()
    {
        hideKeyboard();
    }

    private void restoreState()
    {
        // instanceof is also false for null, which covers the time before onAttach.
        if (!(context instanceof Activity))
        {
            return;
        }
        if (searchView != null)
        {
            // Puts the remembered query back into the search view.
            searchView.setTextOnly(pendingQuery);
        }
        updateTitle();
    }

    private void hideKeyboard()
    {
        if (!(context instanceof Activity))
        {
            return;
        }
        Activity ctx = (Activity) context;
        View view = ctx.getCurrentFocus();

        // Without a focused view there is no window token, so nothing is hidden.
        if (view != null)
        {
            InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * action mode handling to disable the banners
     *
     * @param mode  the mode
     * @param menu  the current menu
     */
    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu)
    {
        if (bannerManager != null)
        {
            bannerManager.setEnabled(false);
        }
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu)
    { // not needed
        // Returning false tells the action mode that its menu was not changed.
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item)
    {  // not needed
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode)
    {
        // Re-enables the banners that onCreateActionMode turned off.
        if (bannerManager != null)
        {
            bannerManager.setEnabled(true);
        }
    }

    @Override
    public void onRefresh()
    {
        // user swiped down
        applySwipeTarget();
    }

    /**
     * Hands the swipe to whatever refreshes this list; nothing here.
     */
    protected void applySwipeTarget()
    {
    }

    protected void createAdapter()
    {
        boolean pageable = this.pageable;
        adapter = new ListEngineAdapter<T>(this, pageable, noNestedScroll, allowEmpty);
        // The listener is set before loading so that the first onDataLoaded reaches this fragment.
        adapter.setDataListener(this);

        // inits the adapter
        adapter.loadItems();
    }

    /**
     * gets called if adapter has been reloaded (e.g. paged)
     */
    @Override
    public void onDataLoaded()
    {
        // A null recycler means this is the first load, so the view is wired up; later loads only
        // refresh the rows.
        if (this.recyclerView == null)
        {
            setupRecycler();
        } else
        {
            adapter.notifyDataSetChanged();
            // Posts a Tag event after the next layout pass, once the refreshed rows have been
            // measured.
            listContainer.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener()
            {
                @Override
                public boolean onPreDraw()
                {
                    // The listener removes itself, so the event fires once per load.
                    listContainer.getViewTreeObserver().removeOnPreDrawListener(this);
                    EventBus.getDefault().post(new Tag(getTag()));
                    return true;
                }
            });
        }
    }

    /* first load setup */
    @UiThread(propagation = UiThread.Propagation.REUSE)
    protected void setupRecycler()
    {
        // REUSE propagation runs this directly when it is already on the UI thread. A context that
        // is not an Activity leaves the list unwired.
        if (!(context instanceof Activity))
        {
            return;
        }
        Activity parent = (Activity) context;

        // Unchecked casts from the wildcard dependencies; the registry must supply listeners for
        // the same T as the adapter.
        ItemClickListener<T> itemClickListener = (ItemClickListener<T>) dependencies.sectionProvider;
        ItemEventListener<T> eventListener = (ItemEventListener<T>) dependencies.itemProvider;

        // Built on every setup, but added to the recycler only when a click listener exists.
        this.itemTouchListener = new RecyclerItemTouchListener<>(parent, itemClickListener, adapter);

        recyclerView = (RecyclerListView) rootView.findViewById(R.id.recyclerListView);

        recyclerView.setNestedScrollingEnabled(!noNestedScroll);

        // Padding from the engine is passed into the divider decoration.
        Rect padding = getListEngine().getPadding();

        DividerItemDecoration divider = new DividerItemDecoration(parent, 1, padding);
        recyclerView.addItemDecoration(divider);
        recyclerView.setAdapter(adapter);

        // clear listeners of a previous setup
        recyclerView.clearOnScrollListeners();

        // Scroll listeners of a previous setup were cleared just before this, so repeated setups
        // don't stack banner listeners.
        recyclerView.addOnScrollListener(new BannerScrollListener());

        if (scrollListener != null)
        {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener()
            {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy)
                {
                    // Passes the raw per-callback scroll deltas through unchanged.
                    scrollListener.onRangeChanged(dx, dy);
                }
            });
        }

        // Moves the recycler out of the swipe layout to index 0 of listContainer and drops the
        // swipe layout. Null refreshLayout then marks that it is gone.
        if (noNestedScroll || !refreshable)
        {
            // restructure layout view to have no swipe refresher and immediately add the recyclerview to the listContainer
            listContainer.removeView(refreshLayout);
            refreshLayout.removeView(recyclerView);

            listContainer.addView(recyclerView, 0);
            refreshLayout = null;
        } else
        {
            refreshLayout.setOnRefreshListener(this);
        }

        // Click handling and the item options provider are attached only when a section provider
        // was injected.
        if (itemClickListener != null)
        {
            recyclerView.addOnItemTouchListener(itemTouchListener);
            adapter.setItemClickListener(itemClickListener);
            adapter.setOptionsProvider(eventListener);
        }

        RecyclerViewFastScroller fastScroller = (RecyclerViewFastScroller) rootView.findViewById(R.id.fastscroller);

        // scroller
        if (adapter.isSectioned())
        {
            // disable default scroller
            recyclerView.setVerticalScrollBarEnabled(false);

            fastScroller.setRecyclerView(recyclerView);
            fastScroller.setViews(R.layout.fast_scroller, R.id.fastscroller_bubble, R.id.fastscroller_handle);
        } else
        {
            rootView.removeView(fastScroller);
        }

        // The empty indicator follows the adapter's hasItems flag as of this setup.
        setEmptyVisible(!adapter.hasItems);

        // Posts a Tag event once the first layout pass is done, then unregisters itself.
        listContainer.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener()
        {
            @Override
            public boolean onPreDraw()
            {
                // The bound view can already be gone when the pass runs, and returning true lets
                // drawing continue.
                if (listContainer == null)
                {
                    return true;
                }
                listContainer.getViewTreeObserver().removeOnPreDrawListener(this);
                EventBus.getDefault().post(new Tag(getTag()));
                return true;
            }
        });
    }

    /**
     * AndroidAnnotations binds these views by resource name before setupViews runs.
     */
    @ViewById(resName = "listContainer")
    protected RelativeLayout listContainer;

    /**
     * Set to null by setupRecycler when swipe refresh is not used.
     */
    @ViewById(resName = "recyclerListViewContainer")
    protected SwipeRefreshLayout refreshLayout;

    // ITEM VIEW HELPER
    @ViewById(resName = "empty_indicator")
    protected TextView emptyIndicator;

    /**
     * Null-checked because the indicator may be absent from the layout.
     */
    @UiThread
    protected void setEmptyVisible(boolean visible)
    {
        if (emptyIndicator != null)
        {
            emptyIndicator.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Package-private and unchecked; call only after the views are bound.
     */
    void setEmptyText(String text)
    {
        emptyIndicator.setText(text);
    }

    /**
     * Unchecked cast of the registry's wildcard engine to this fragment's T.
     */
    @SuppressWarnings("unchecked")
    protected ListEngine<T> getListEngine()
    {
        return (ListEngine<T>) dependencies.listEngine;
    }

    /**
     * Delivered on the main thread. Only events carrying this fragment's tag reload items, and
     * they are ignored until an adapter exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onListDataChangedEvent(Label event)
    {

        if (event.value == null)
        {
            return;
        }

        if (!event.value.equals(getTag()) || adapter == null)
        {
            return;
        }

        adapter.loadItems();
    }

    /**
     * Null when no banner provider was injected or before onCreateView.
     */
    BannerManager getBannerManager()
    {
        return bannerManager;
    }

    /**
     * Null unless searchViewId was set and the activity had that view.
     */
    protected SearchView searchView;
    /**
     * Taken from the engine's isSearchable in initialize.
     */
    protected boolean hasSearch;

    private RecyclerItemTouchListener<T> itemTouchListener;
    private RecyclerListView recyclerView;
    protected ListEngineAdapter<T> adapter;

    private Context context;
    private ViewGroup rootView;

    /**
     * Latest text typed into the search view; onDestroy clears it.
     */
    private String pendingQuery;
    private BannerManager bannerManager;
    private ProgressBar progressBar;

    /**
     * Applies the title argument to the support action bar on AppCompat activities, otherwise to
     * the platform action bar. It is skipped when nested scrolling is off or there is no title.
     */
    private void updateTitle()
    {
        if (!noNestedScroll && title != null)
        {
            Activity activity = ((Activity) context);
            if (activity instanceof AppCompatActivity)
            {
                AppCompatActivity appCompatActivity;
                appCompatActivity = (AppCompatActivity) activity;
                if (appCompatActivity.getSupportActionBar() != null)
                {
                    appCompatActivity.getSupportActionBar().setTitle(title);
                }
            } else
            {
                if (activity.getActionBar() != null)
                {
                    activity.getActionBar().setTitle(title);
                }
            }
        }
    }

    /**
     * Posts a Text event with the tag when the search view opens and a Title event when it closes.
     * On close it may also run search with pendingQuery.
     */
    private class SearchViewListener implements SearchView.OnOpenCloseListener
    {
        @Override
        public boolean onOpen()
        {
            Log.d("RecyclerView", "search view opened");

            EventBus.getDefault().post(new Text(getTag()));
            return true;
        }

        @Override
        public boolean onClose()
        {
            Log.d("RecyclerView", "search view closed");

            EventBus.getDefault().post(new Title(getTag()));

            if (StringUtils2.isBlank(pendingQuery))
            {
                search(pendingQuery);
            }
            return true;
        }
    }

    /**
     * Tracks the visible range between callbacks and unbinds banner rows that scrolled out of it.
     */
    private class BannerScrollListener extends RecyclerView.OnScrollListener
    {
        /**
         * The starting values make the first callback skip both loops, unless the last visible
         * position is -1.
         */
        private int lastFirstVisible = Integer.MAX_VALUE;
        private int lastLastVisible = 0;

        @Override
        public void onScrolled(RecyclerView view, int dx, int dy)
        {
            if (bannerManager == null) return;

            // unbind banner views at positions that left the visible range
            LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();

            int firstVisible = lm.findFirstVisibleItemPosition();
            int lastVisible = lm.findLastVisibleItemPosition();

            // Example: first visible moving from 3 to 5 checks positions 3 and 4.
            if (firstVisible > lastFirstVisible)
            {
                for (int i = lastFirstVisible; i < firstVisible; i++)
                {
                    showBannerForItem(lm, i);
                }
            }

            // Example: last visible moving from 10 to 8 checks positions 10 and 9.
            if (lastVisible < lastLastVisible)
            {
                for (int i = lastLastVisible; i > lastVisible; i--)
                {
                    showBannerForItem(lm, i);
                }
            }

            lastFirstVisible = firstVisible;
            lastLastVisible = lastVisible;
        }

        /**
         * Unbinds only rows that the adapter marks as banner positions and whose view the layout
         * manager still holds.
         */
        private void showBannerForItem(LinearLayoutManager lm, int position)
        {
            View view = lm.findViewByPosition(position);
            if (adapter.isBannerPosition(position) && view != null)
            {
                bannerManager.unbindView(view);
            }
        }
    }
}
