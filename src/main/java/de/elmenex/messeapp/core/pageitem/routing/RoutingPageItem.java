/*
 * Page item for the routing screen that opens its fragment in a chosen RoutingMode. The mode
 * starts as LAST_USED and can be replaced by setMode. The current mode is handed to the fragment
 * builder each time createFragment runs.
 */
package de.elmenex.messeapp.core.pageitem.routing;

import android.support.v4.app.Fragment;

import de.elmenex.messeapp.core.fragments.routing.RoutingFragmentImpl;
import de.elmenex.messeapp.core.pageitem.PageItem;

import javax.inject.Inject;

public class RoutingPageItem extends PageItem {

    public enum RoutingMode {
        PLANNING, VISIT, LAST_USED
    }

    private RoutingMode mode = RoutingMode.LAST_USED;

    @Inject
    RoutingPageItem() {
    }

    @Override
    protected Fragment createFragment() {
        return RoutingFragmentImpl.newBuilder().withStartMode(mode).create();
    }

    public void setMode(RoutingMode mode) {
        this.mode = mode;
    }

    @Override
    protected String getTrackingName() {
        return null;
    }
}
