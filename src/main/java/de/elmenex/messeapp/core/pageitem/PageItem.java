package de.elmenex.messeapp.core.pageitem;

import android.app.Activity;
import android.arch.lifecycle.ViewModel;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;

import de.elmenex.messeapp.core.AnalyticsTracker;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.activities.BaseActivity;
import de.elmenex.messeapp.core.request.RequestCode;
import de.elmenex.messeapp.core.di.component.PageItemComponent;
import de.elmenex.messeapp.core.di.module.DetailPageBuilder;
import de.elmenex.messeapp.core.events.NavigationResult;
import de.elmenex.messeapp.core.match.MatchProfileManager;
import de.elmenex.messeapp.core.realm.context.ShareContext;
import de.elmenex.messeapp.core.realm.userprofile.UserProfile;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Base class of the screens of the app. A page item creates its fragment, passes its arguments
 * to it and shows it in the container of the current activity.
 */
public abstract class PageItem extends ViewModel {
    /**
     * Starts at MIN_VALUE so the first generated tag is fragment_0, because (MIN_VALUE + 1) %
     * MAX_VALUE is 0.
     */
    private static int idCounter = Integer.MIN_VALUE;

    private Bundle arguments;
    protected boolean visible;
    protected PageItem parentPage;
    protected String fragmentTag;
    protected boolean viewPagerPage;
    private boolean destroyed;
    private boolean refreshPending;
    private String pageId;
    private String title;
    private String customTitle;
    private String subtitle;
    private String icon;
    protected boolean requiresConnection;
    private boolean active;
    protected ShareContext shareContext;
    private PageItemComponent pageComponent;
    private final ConnectionListener connectionListener = new ConnectionListener();

    /** {@code beforeDisplayConsumer} is executed with the visibility on every show (true) or showOnBackStack (false) */
    private io.reactivex.functions.Consumer<Boolean> beforeDisplayConsumer;

    protected PageItem() {

    }

    /** a page item may be active or inactive */
    public boolean isActive() {
        return active;
    }

    public void setViewPagerPage(boolean viewPagerPage) {
        this.viewPagerPage = viewPagerPage;
        // Mirrored into the arguments so the fragment receives the flag under isViewPagerPage.
        getArguments().putBoolean("isViewPagerPage", viewPagerPage);
    }

    public PageItemComponent getPageComponent() {
        // Created on first use and then kept for the life of this item.
        if (pageComponent == null) {
            pageComponent = AppContext.getAppComponent().createPageItemComponent(new DetailPageBuilder(this));
        }
        return pageComponent;
    }

    public void addExtraParams(Map<String, String> extraParams) {
        // Merges into the existing extraParams bundle. A repeated key takes the new value, and an
        // empty map still stores the bundle.
        Bundle extraParamsBundle = getArguments().getBundle("extraParams");
        if (extraParamsBundle == null) {
            extraParamsBundle = new Bundle();
        }
        for (String key : extraParams.keySet()) {
            extraParamsBundle.putString(key, extraParams.get(key));
        }
        getArguments().putBundle("extraParams", extraParamsBundle);
    }

    public final String getPageId() {
        return pageId;
    }

    public final void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public void setShareContext(ShareContext shareContext) {
        this.shareContext = shareContext;
    }

    private void trackPageView() {
        String trackingName = getTrackingName();
        if (trackingName != null) {
            AnalyticsTracker.getInstance().trackScreen(trackingName, title);
        }
    }

    protected abstract Fragment createFragment();

    protected abstract String getTrackingName();

    public Bundle getArguments() {
        if (arguments == null) {
            arguments = new Bundle();
        }
        return arguments;
    }

    public final void show() {
        // visible is set before updateView because both the consumer and showFragment read it.
        visible = true;
        updateView();
    }

    public final void showOnBackStack() {
        visible = false;
        updateView();
    }

    private void runBeforeDisplayConsumer() {
        // Set before the consumer check, so this item becomes pending on every show or showOnBackStack, even
        // without a consumer.
        PendingPageItemFactory.INSTANCE.setPendingPage(this);
        if (beforeDisplayConsumer == null) {
            return;
        }
        try {
            beforeDisplayConsumer.accept(visible);
        } catch (Exception e) {
            // Consumer failures are logged and swallowed so the fragment is still shown.
            Log.e("PageItem", "error during execution of beforeDisplayConsumer", e);
        }
    }

    protected void updateView() {
        // The pending page is set first, so PendingPageItemFactory can hand out this item while
        // showFragment runs.
        runBeforeDisplayConsumer();
        showFragment();
    }

    /** Shows the fragment of this page item; a visible page item first clears the back stack */
    protected void showFragment() {
        // Without a connection, neither tracking nor a transaction happens. The listener from
        // checkConnection retries through updateView.
        if (!checkConnection()) return;

        trackPageView();
        FragmentManager fragmentManager = AppContext.getAppComponent().getPageNavigator().getFragmentManager();
        if (visible) {
            fragmentManager.popBackStack(null, 1);
        }
        // Only showOnBackStack items put their transaction on the back stack, under the same tag as
        // the fragment.
        commitFragment(fragmentManager, !visible);
    }

    /**
     * Returns true if the page can be shown. Otherwise it waits for the result of the match
     * connection and returns false.
     */
    protected boolean checkConnection() {
        if (isConnectionAvailable()) return true;

        // register event listener and remove it after activity result
        if (!EventBus.getDefault().isRegistered(connectionListener)) {
            EventBus.getDefault().register(connectionListener);
        }

        MatchProfileManager manager = MatchProfileManager.getInstance();
        manager.setActive(manager.isVisible());
        return false;
    }

    /**
     * Waits for the result of the match connection. Public, as EventBus calls its method by reflection.
     */
    public class ConnectionListener {
        @Subscribe
        public void onOnActivityResultEvent(NavigationResult event) {
            // Results of other categories are ignored and keep this listener registered. A page
            // registers at most one listener.
            if (event.category != RequestCode.MATCH_CONNECTION) return;

            EventBus.getDefault().unregister(this);
            // On success, updateView runs again and rechecks the connection. Otherwise a
            // visible page closes the current activity.
            if (event.requestCode == Activity.RESULT_OK) {
                updateView();
            } else if (visible) {
                getActivity().finish();
            }
        }
    }

    public boolean isConnectionAvailable() {
        UserProfile userProfile = MatchProfileManager.getInstance().getProfile();
        // No connection is needed when requiresConnection is false. Otherwise both the user
        // profile and its match profile must exist.
        return !requiresConnection ||
                (userProfile != null && userProfile.getPerson() != null);
    }

    public void requestRefresh() {
        refreshPending = true;
    }

    public void activate() {
        active = true;
    }

    public void deactivate() {
        active = false;
        // A pending refresh does not survive deactivation.
        refreshPending = false;
    }

    protected void markDestroyed() {
        // Drops bus subscriptions made by subclasses such as UpdateDataPageItem.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (EventBus.getDefault().isRegistered(connectionListener)) {
            EventBus.getDefault().unregister(connectionListener);
        }
        destroyed = true;
    }

    /** overriding implementations of {@link #markDestroyed()} must call the super method */
    public final void destroy() {
        markDestroyed();
        // destroyed stays false only if an override of markDestroyed skipped the super call.
        // Calling destroy a second time does not throw.
        if (!destroyed) {
            throw new IllegalStateException("you must call super.onDestroy()");
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // hasPage compares page ids, so a different item registered under this id also keeps this
        // one from being destroyed.
        if (!AppContext.getAppComponent().getPageItemManager().hasPage(this)) {
            destroy();
        }
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDisplayTitle() {
        // A non-null custom title wins, even an empty one.
        return customTitle == null ? title : customTitle;
    }

    public void setCustomTitle(String customTitle) {
        this.customTitle = customTitle;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    protected BaseActivity getActivity() {
        return AppContext.getAppComponent().getCurrentActivity();
    }

    public Fragment buildFragment() {
        Fragment fragment = createFragment();
        attachArguments(fragment);
        return fragment;
    }

    public int getOrder() {
        // Default order for subclasses that do not override it.
        return -1;
    }

    public String getFragmentTag() {
        return fragmentTag;
    }

    public void setFragmentTag(String fragmentTag) {
        this.fragmentTag = fragmentTag;
    }

    public String generateFragmentTag() {
        // counter shared by all page items to get distinct fragment tags
        idCounter = (idCounter + 1) % Integer.MAX_VALUE;
        // After the first call, values run 1, 2, ... up to 2147483646, then return to 0.
        fragmentTag = "fragment_" + idCounter;
        return fragmentTag;
    }

    private void commitFragment(FragmentManager fragmentManager, boolean addToBackStack) {
        Fragment fragment = createFragment();
        // A null fragment ends here with no transaction. UpdateDataPageItem returns null but
        // overrides showFragment, so it never reaches this path.
        if (fragment == null) {
            return;
        }
        attachArguments(fragment);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The tag is generated before the container check, so fragmentTag and the counter advance
        // even when nothing is committed.
        String tag = generateFragmentTag();
        int containerId = getActivity().getContainerId();
        // Container ids of zero or below stop the transaction.
        if (containerId <= 0) {
            return;
        }
        transaction.replace(containerId, fragment, tag);
        if(addToBackStack) {
            transaction.addToBackStack(tag);
        }
        transaction.commit();
    }

    private void attachArguments(Fragment fragment) {
        Bundle bundle = getArguments();
        // Written into the item's own arguments bundle, so these keys persist for later fragments
        // of this item.
        bundle.putString("pageId", pageId);
        // pages inside a view pager get no title
        if (!viewPagerPage) {
            bundle.putString("pi_pageTitle", getTitle());
        }
        if (shareContext != null) {
            bundle.putString("shareContextId", shareContext.getRealmId());
        }

        // Existing fragment arguments are kept. Keys also present in this bundle take the page
        // item's values.
        if (fragment.getArguments() == null) {
            fragment.setArguments(bundle);
        } else {
            fragment.getArguments().putAll(bundle);
        }
    }

    public void onOpened() {

    }
}
