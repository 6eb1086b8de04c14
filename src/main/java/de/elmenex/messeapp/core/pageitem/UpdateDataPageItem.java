/*
 * A page item that, when shown, starts a full data update instead of committing a fragment; it
 * skips the connection check and tracking of the base showFragment. It registers itself on the
 * event bus in its constructor. When an UpdateStateSet event arrives, it tracks the update,
 * rebuilds all pages through PageItemManager.initPages and lets the current activity show the
 * version.
 */
package de.elmenex.messeapp.core.pageitem;

import android.support.v4.app.Fragment;

import de.elmenex.messeapp.core.AnalyticsTracker;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.events.update.UpdateStateSet;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class UpdateDataPageItem extends PageItem {

    private final PageItemManager pageManager;

    /** starts the data update instead of showing a fragment */
    @Override
    protected void showFragment() {
        AppContext.getAppComponent().getUpdateManager().startFullUpdate();
    }

    @Override
    protected Fragment createFragment() {
        return null;
    }

    @Override
    protected String getTrackingName() {
        return null;
    }

    @Inject
    UpdateDataPageItem(PageItemManager pageManager) {
        this.pageManager = pageManager;
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onUpdateFinishedEvent(UpdateStateSet updateStateSet) {
        AnalyticsTracker.getInstance().trackEvent(AnalyticsTracker.EventAction.DATA_UPDATE_FULL, "homeNavi_updateButton", "");
        pageManager.initPages();
        getActivity().showVersion();
    }
}
