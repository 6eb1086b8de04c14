/*
 * Page item that shows a NaviFragment and stores its layout resource in the arguments under
 * "layoutResId", where NaviPageItemBuilder sets it after building; it is tracked as the navigation
 * page prefix followed by its title.
 */
package de.elmenex.messeapp.core.pageitem.navi;

import android.support.v4.app.Fragment;

import de.elmenex.messeapp.core.AnalyticsTracker;
import de.elmenex.messeapp.core.fragments.NaviFragment;
import de.elmenex.messeapp.core.pageitem.PageItem;

import javax.inject.Inject;

public class NaviPageItem extends PageItem {

    @Inject
    NaviPageItem() { }

    @Override
    protected Fragment createFragment() {
        return new NaviFragment();
    }

    void setLayoutResId(final int layoutResId) {
        getArguments().putInt("layoutResId", layoutResId);
    }

    @Override
    protected String getTrackingName() {
        return AnalyticsTracker.TrackedPage.NAVIGATION_PAGE + getTitle();
    }
}
