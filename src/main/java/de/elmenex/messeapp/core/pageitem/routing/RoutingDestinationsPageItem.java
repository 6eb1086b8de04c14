/*
 * Page item whose fragment is a routing destinations fragment wired with an optional fab scroll
 * listener. setScrollListener stores the listener, as DestinationsPageItemProvider.build does. The
 * listener is read only when createFragment runs, so it must be set before the fragment is created
 * to take effect.
 */
package de.elmenex.messeapp.core.pageitem.routing;

import android.support.v4.app.Fragment;

import de.elmenex.messeapp.core.fragments.routing.RoutingDestinationsFragment;
import de.elmenex.messeapp.core.fragments.routing.RoutingDestinationsFragmentImpl;
import de.elmenex.messeapp.core.pageitem.PageItem;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RoutingDestinationsPageItem extends PageItem {

    @Nullable
    private RoutingDestinationsFragment.FabScrollListener scrollListener;

    @Inject
    public RoutingDestinationsPageItem() {
    }

    public final void setScrollListener(@Nullable RoutingDestinationsFragment.FabScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    @NotNull
    protected Fragment createFragment() {
        RoutingDestinationsFragment destinationsFragment = RoutingDestinationsFragmentImpl.injectMembers().withScrollListener(this.scrollListener).create();
        // The built RoutingDestinationsFragment must also be an Android Fragment, or this cast
        // throws a ClassCastException.
        return (Fragment) destinationsFragment;
    }

    @Override
    @Nullable
    protected String getTrackingName() {
        return null;
    }
}
