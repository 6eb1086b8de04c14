/*
 * Page item whose fragment is built by the RoutingDayPagerFragment builder and typed as a
 * RoutingRouteFragment. createFragment casts that result to an Android Fragment, so the built
 * object must be one or a ClassCastException follows. No tracking name is reported.
 */
package de.elmenex.messeapp.core.pageitem.routing;

import android.support.v4.app.Fragment;

import de.elmenex.messeapp.core.fragments.routing.RoutingRouteFragment;
import de.elmenex.messeapp.core.fragments.routing.RoutingDayPagerFragment;
import de.elmenex.messeapp.core.pageitem.PageItem;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RoutingRoutePageItem extends PageItem {

    @Inject
    public RoutingRoutePageItem() {
    }

    @Override
    @NotNull
    protected Fragment createFragment() {
        RoutingRouteFragment routeFragment = RoutingDayPagerFragment.builder().create();
        return (Fragment) routeFragment;
    }

    @Override
    @Nullable
    protected String getTrackingName() {
        return null;
    }
}
