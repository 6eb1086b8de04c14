/*
 * Builder for RoutingPageItem that copies its own mode field onto each item it builds.
 */
package de.elmenex.messeapp.core.pageitem.routing;

import de.elmenex.messeapp.core.pageitem.PageItemBuilder;

import javax.inject.Inject;
import javax.inject.Provider;

public class RoutingPageItemProvider extends PageItemBuilder<RoutingPageItemProvider, RoutingPageItem> {

    private RoutingPageItem.RoutingMode mode;

    @Inject
    RoutingPageItemProvider(Provider<RoutingPageItem> pageItemProvider) {
        super(pageItemProvider);
    }

    @Override
    public RoutingPageItem build() {
        RoutingPageItem pageItem = super.build();
        // This runs after super.build, so the builder's mode replaces whatever mode the item held
        // before.
        pageItem.setMode(this.mode);
        return pageItem;
    }
}
