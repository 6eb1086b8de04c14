/*
 * Builder for RoutingRoutePageItem with no extra options; it only hands the injected item provider
 * to PageItemBuilder, whose build is used unchanged.
 */
package de.elmenex.messeapp.core.pageitem.routing;

import de.elmenex.messeapp.core.pageitem.PageItemBuilder;

import javax.inject.Inject;
import javax.inject.Provider;

import org.jetbrains.annotations.NotNull;

public final class RoutingRoutePageItemProvider extends PageItemBuilder<RoutingRoutePageItemProvider, RoutingRoutePageItem> {

    @Inject
    public RoutingRoutePageItemProvider(@NotNull Provider<RoutingRoutePageItem> pageItemProvider) {
        super(pageItemProvider);
    }
}
