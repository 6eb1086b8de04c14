/*
 * Page item whose fragment comes from the RoutingInfoFragmentImpl builder chain, built with
 * updateTitle().create() on each createFragment call. It reports no tracking name because it
 * returns null.
 */
package de.elmenex.messeapp.core.pageitem.routing;

import android.support.v4.app.Fragment;

import de.elmenex.messeapp.core.fragments.routing.RoutingInfoFragmentImpl;
import de.elmenex.messeapp.core.pageitem.PageItem;

import javax.inject.Inject;

public class RoutingInfoPageItem extends PageItem {

    @Inject
    RoutingInfoPageItem() {
    }

    @Override
    protected Fragment createFragment() {
        return RoutingInfoFragmentImpl.updateTitle().create();
    }

    @Override
    protected String getTrackingName() {
        return null;
    }
}
