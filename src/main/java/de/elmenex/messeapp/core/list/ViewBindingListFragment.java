/*
 * Concrete ListPageFragment that binds arguments and views by hand with AndroidAnnotations
 * helpers. onCreate swaps in its own OnViewChangedNotifier, registers itself, reads the argument
 * bundle into base-class fields and initializes before calling super, then restores the previous
 * notifier. onViewCreated later fires that notifier, and onViewChanged looks up the empty
 * indicator, list container and refresh layout and calls setupViews. A nested Builder writes the
 * same argument keys that readArguments reads, and showProgress, setupRecycler and setEmptyVisible
 * are routed through the UI thread executor.
 */
package de.elmenex.messeapp.core.list;

import android.os.Bundle;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.elmenex.messeapp.core.R;

import de.elmenex.module.android.listengine.recycler.RangeListener;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ViewBindingListFragment<T> extends ListPageFragment<T>
    implements HasViews, OnViewChangedListener {
    private View rootView3;
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // registerOnViewChangedListener attaches to whichever notifier is current, so installing
        // this fragment's own notifier first binds the registration to it; the previous notifier
        // is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        // Arguments are read before super.onCreate, so the parent's getPageItem already sees
        // noNestedScroll and skipLifecycle.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lookups return null before onCreateView and after onDestroyView, since no root view is
        // held then.
        return rootView3 == null ? null : (T) rootView3.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView3 = super.onCreateView(inflater, container, savedInstanceState);
        // Falls back to inflating fragment_recyclerview directly if the parent returns no view.
        if (rootView3 == null) {
            rootView3 = inflater.inflate(R.layout.fragment_recyclerview, container, false);
        }
        return rootView3;
    }

    @Override
    public void onDestroyView() {
        // View references are cleared after super so later lookups return null instead of touching
        // the destroyed hierarchy.
        super.onDestroyView();
        rootView3 = null;
        emptyIndicator = null;
        listContainer = null;
        refreshLayout = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readArguments();
        initialize();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Firing after super means the parent's onViewCreated runs before the views are bound and
        // setupViews is called.
        this.viewChangedNotifier.notifyViewChanged(this);
    }

    public static <T> Builder<T> builder() {
        return new Builder<>();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // findViewById yields null for an id missing from the layout, so any of these fields can
        // end up null.
        emptyIndicator = (TextView) hasViews.internalFindViewById(R.id.empty_indicator);
        listContainer = (RelativeLayout) hasViews.internalFindViewById(R.id.listContainer);
        refreshLayout = (SwipeRefreshLayout) hasViews.internalFindViewById(R.id.recyclerListViewContainer);
        setupViews();
    }

    /**
     * Keys map onto differently named fields: isListSelectable to pageable,
     * enterListSelectionModeOnStart to allowEmpty, embeddedMode to noNestedScroll, swipeToRefresh
     * to refreshable and isViewPagerPage to skipLifecycle. Absent keys leave the current field
     * values untouched.
     */
    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("pageTitle")) {
                this.title = args.getString("pageTitle");
            }
            if (args.containsKey("isListSelectable")) {
                this.pageable = args.getBoolean("isListSelectable");
            }
            if (args.containsKey("enterListSelectionModeOnStart")) {
                this.allowEmpty = args.getBoolean("enterListSelectionModeOnStart");
            }
            if (args.containsKey("embeddedMode")) {
                this.noNestedScroll = args.getBoolean("embeddedMode");
            }
            if (args.containsKey("swipeToRefresh")) {
                this.refreshable = args.getBoolean("swipeToRefresh");
            }
            if (args.containsKey("searchViewId")) {
                this.searchViewId = args.getInt("searchViewId");
            }
            if (args.containsKey("isViewPagerPage")) {
                this.skipLifecycle = args.getBoolean("isViewPagerPage");
            }
            if (args.containsKey("onScrollListener")) {
                this.scrollListener = (RangeListener) args.getSerializable("onScrollListener");
            }
            if (args.containsKey("noOptionsMenu")) {
                this.noOptionsMenu = args.getBoolean("noOptionsMenu");
            }
        }
    }

    @Override
    protected void showProgress(final int aniDuration) {
        // Always goes through the UI thread executor with an empty id and no delay, unlike
        // setupRecycler, which runs inline when already on the main thread.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                ViewBindingListFragment.super.showProgress(aniDuration);
            }
        }, 0L);
    }

    @Override
    protected void setupRecycler() {
        // Runs inline on the main thread and is otherwise handed to the UI thread executor.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.setupRecycler();

        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    ViewBindingListFragment.super.setupRecycler();
                }
            }, 0L);
        }
    }

    @Override
    protected void setEmptyVisible(final boolean visible) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                ViewBindingListFragment.super.setEmptyVisible(visible);
            }
        }, 0L);
    }

    /**
     * Each setter stores one value under the key readArguments looks for; createFragment attaches
     * the bundle, so the values take effect when the fragment's onCreate runs.
     */
    public static class Builder<T> extends FragmentBuilder {
        @Override
        public Object build() {
            return createFragment();
        }

        public ListPageFragment<T> createFragment() {
            ViewBindingListFragment<T> fragment = new ViewBindingListFragment<>();
            fragment.setArguments(args);
            return fragment;
        }

        public Builder<T> pageTitle(String pageTitle) {
            args.putString("pageTitle", pageTitle);
            return this;
        }

        public Builder<T> listSelectable(boolean listSelectable) {
            args.putBoolean("isListSelectable", listSelectable);
            return this;
        }

        /**
         * Stored under the key that readArguments copies into allowEmpty.
         */
        public Builder<T> selectionModeOnStart(boolean selectionModeOnStart) {
            args.putBoolean("enterListSelectionModeOnStart", selectionModeOnStart);
            return this;
        }

        public Builder<T> embeddedMode(boolean embeddedMode) {
            args.putBoolean("embeddedMode", embeddedMode);
            return this;
        }

        public Builder<T> swipeToRefresh(boolean swipeToRefresh) {
            args.putBoolean("swipeToRefresh", swipeToRefresh);
            return this;
        }

        public Builder<T> searchViewId(int searchViewId) {
            args.putInt("searchViewId", searchViewId);
            return this;
        }

        public Builder<T> viewPagerPage(boolean viewPagerPage) {
            args.putBoolean("isViewPagerPage", viewPagerPage);
            return this;
        }

        /**
         * The listener travels in the bundle as a Serializable and is cast back to RangeListener
         * when read.
         */
        public Builder<T> onScrollListener(RangeListener onScrollListener) {
            args.putSerializable("onScrollListener", onScrollListener);
            return this;
        }

        public Builder<T> noOptionsMenu(boolean noOptionsMenu) {
            args.putBoolean("noOptionsMenu", noOptionsMenu);
            return this;
        }
    }
}
