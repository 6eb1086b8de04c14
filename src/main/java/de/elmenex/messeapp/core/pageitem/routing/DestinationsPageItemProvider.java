/*
 * Builds RoutingDestinationsPageItem instances through the PageItemBuilder base and attaches a fab
 * scroll listener to each one. Callers set the listener with withScrollListener before calling
 * build. build takes the item from the base class and then copies the stored listener onto it.
 */
package de.elmenex.messeapp.core.pageitem.routing;

import de.elmenex.messeapp.core.fragments.routing.RoutingDestinationsFragment;
import de.elmenex.messeapp.core.pageitem.PageItemBuilder;

import javax.inject.Inject;
import javax.inject.Provider;

import org.jetbrains.annotations.NotNull;

public final class DestinationsPageItemProvider extends PageItemBuilder<DestinationsPageItemProvider, RoutingDestinationsPageItem> {

    private RoutingDestinationsFragment.FabScrollListener scrollListener;

    @Inject
    public DestinationsPageItemProvider(@NotNull Provider pageItemProvider) {
        super(pageItemProvider);
    }

    @NotNull
    public final DestinationsPageItemProvider withScrollListener(@NotNull RoutingDestinationsFragment.FabScrollListener scrollListener) {
        this.scrollListener = scrollListener;
        return this;
    }

    @Override
    @NotNull
    public RoutingDestinationsPageItem build() {
        RoutingDestinationsPageItem pageItem = super.build();
        // If withScrollListener was never called, null is passed here.
        pageItem.setScrollListener(this.scrollListener);
        return pageItem;
    }
}
