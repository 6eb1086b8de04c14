package de.elmenex.messeapp.core.fragments;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.activities.BaseActivity;
import de.elmenex.messeapp.core.di.component.FragmentComponent;
import de.elmenex.messeapp.core.pageitem.PageItem;
import de.elmenex.messeapp.core.pageitem.PageItemManager;
import de.elmenex.messeapp.core.pageitem.PendingPageItemFactory;

/**
 * Base for pages backed by a PageItem view model keyed by the fragment tag. Lifecycle calls post
 * work for that item to the main looper.
 */
public abstract class PageItemFragment
        extends Fragment {

    protected boolean viewPagerPage;
    protected PageItemManager pageItemFactory = AppContext.getAppComponent().getPageItemManager();
    protected BaseActivity activity;
    protected FragmentComponent injector;
    private boolean resumed;
    private transient PageItem pageItem;
    private FragmentMenuCallbacks optionsMenuHandler;


    public BaseActivity getPageActivity() {
        return activity;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Fragments can be attached to any subclass of BaseActivity
        if (!(context instanceof BaseActivity)) {
            // From here on the activity field holds a BaseActivity; any other host fails at attach
            // time.
            throw new IllegalStateException(PageItemFragment.class.getSimpleName() + "s can only be attached to instances of " + BaseActivity.class.getSimpleName());
        }
        this.activity = (BaseActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the activity set in onAttach.
        injector = activity.getAppComponent().fragmentComponent();

        // check if this is a vp page
        if (getArguments() != null) {
            // Has to be read before getPageItem, because createPageItem returns null for view
            // pager pages and would otherwise create and cache an item.
            viewPagerPage = getArguments().getBoolean("isViewPagerPage");
        }

        // inject members
        injectMembers();

        // check if there is an active page item
        PageItem pi = getPageItem();

        // if the page item handles the options menu -> set hasMenu
        if (pi instanceof FragmentMenuCallbacks) {
            optionsMenuHandler = (FragmentMenuCallbacks) pi;
            setHasOptionsMenu(true);
        }

        // post to the main thread
        if (pi != null) {
            // Posting defers the refresh until the current lifecycle callback has returned.
            new Handler(Looper.getMainLooper()).post(PageItemShowRunnable.forPageItem(pi));
        }

        resumed = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // inject members
        injectMembers();

        View view = super.onCreateView(inflater, container, savedInstanceState);

        // viewpager pages have no pageItem
        PageItem pi = getPageItem();
        if (pi != null) {
            // post to the main thread
            new Handler(Looper.getMainLooper()).post(PageItemHideRunnable.forPageItem(pi));
        }

        return view;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // notify page changed
        activity.onFragmentChanged(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // check connection
        PageItem pi = getPageItem();
        if (pi != null && !pi.isConnectionAvailable()) {
            // With an empty navigator stack the whole activity finishes; otherwise only this page
            // closes. In both cases the title update and the update task are skipped.
            if (AppContext.getAppComponent().getPageNavigator().getBackStackCount() == 0) {
                // open parent page if this was an entry point
                activity.finish();
            } else {
                AppContext.getAppComponent().getPageNavigator().popFragment(this);
            }
            // done
            return;
        }

        // update
        updateTitle();

        // inject members
        injectMembers();

        // we only show a page item when this is not a child of a viewpager
        if ((pi != null) && !viewPagerPage) {
            // post to the main thread
            new Handler(Looper.getMainLooper()).post(PageItemUpdateTask.create(pi));
        }
    }


    @Override
    public void onPause() {
        super.onPause();

        // hide the keyboard if shown
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        PageItem pi = getPageItem();
        if (pi != null && !viewPagerPage) {
            // post to the main thread
            new Handler(Looper.getMainLooper()).post(PageItemRefreshTask.create(pi));
        }
        // we are not visible anymore
        resumed = false;
    }

    public void onPageShow() {

        PageItem pi = getPageItem();
        if (pi != null) {
            // post to the main thread
            new Handler(Looper.getMainLooper()).post(PageItemPrepareTask.create(pi));
        }
    }

    public void onPageHide() {

        PageItem pi = getPageItem();
        if (pi != null) {
            // post to the main thread
            new Handler(Looper.getMainLooper()).post(PageItemRecreateTask.create(pi));
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (optionsMenuHandler != null) {
            optionsMenuHandler.onCreateOptionsMenu(menu, inflater);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        if (optionsMenuHandler != null) {
            optionsMenuHandler.onPrepareOptionsMenu(menu);
        }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The page item's handler sees the item first; super runs only when there is no handler or
        // it returns false.
        return (optionsMenuHandler != null && optionsMenuHandler.onOptionsItemSelected(item))
                || super.onOptionsItemSelected(item);
    }

    /**
     * The cast is unchecked, so T must match getPageItemClass. A null result is not cached, so
     * creation is retried on every call.
     */
    @SuppressWarnings("unchecked")
    public <T extends PageItem> T getPageItem() {
        // check if the fragment has a page item
        if (pageItem == null) {
            pageItem = createPageItem();
        }
        return (T) pageItem;
    }

    private PageItem createPageItem() {
        // viewPager pages dont have page items
        if (viewPagerPage) {
            return null;
        }

        // check we have a page item class & a tag
        if ((getPageItemClass() == null) || (getTag() == null)) {
            return null;
        }
        // get the view model
        return ViewModelProviders.of(this, PendingPageItemFactory.INSTANCE).get(getTag(), getPageItemClass());
    }

    /**
     * update the page title
     */
    private void updateTitle() {

        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar == null) {
            return;
        }

        // A non-null getTitle2 wins over getTitleResId; a resource id of 0 or less leaves the
        // title unchanged.
        if (getTitle2() != null) {
            actionBar.setTitle(getTitle2());
        } else if (getTitleResId() > 0) {
            actionBar.setTitle(getTitleResId());
        }
    }

    protected String getTitle2() {
        return null;
    }

    protected int getTitleResId() {
        return 0;
    }

    protected abstract Class<? extends PageItem> getPageItemClass();

    private void injectMembers() {
        // Called from onCreate, onCreateView and onResume, so members are injected again each
        // time.
        injector.inject(this);
    }

    public boolean isPageSwipeable() {
        return true;
    }
}
