/*
 * Builder that produces ChildCountNavigationPageItem instances through the injected provider,
 * using the checks and navigation item setup of NavigationPageItemBuilder.
 */
package de.elmenex.messeapp.core.pageitem.navi;

import javax.inject.Inject;
import javax.inject.Provider;

public class ChildCountNavigationPageItemBuilder extends NavigationPageItemBuilder<ChildCountNavigationPageItemBuilder, ChildCountNavigationPageItem> {
    @Inject
    ChildCountNavigationPageItemBuilder(Provider<ChildCountNavigationPageItem> provider) {
        super(provider);
    }
}
