/*
 * Builder for RoutingInfoPageItem that adds nothing to PageItemBuilder; it only passes the
 * injected item provider to the base class.
 */
package de.elmenex.messeapp.core.pageitem.routing;

import de.elmenex.messeapp.core.pageitem.PageItemBuilder;

import javax.inject.Inject;
import javax.inject.Provider;

public class RoutingInfoPageItemProvider extends PageItemBuilder<RoutingInfoPageItemProvider, RoutingInfoPageItem> {

    @Inject
    RoutingInfoPageItemProvider(Provider<RoutingInfoPageItem> pageItemProvider) {
        super(pageItemProvider);
    }
}
