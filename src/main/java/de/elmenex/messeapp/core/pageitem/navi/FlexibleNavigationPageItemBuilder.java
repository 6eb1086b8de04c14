/*
 * Builder for plain FlexibleNavigationPageItem instances, relying on NavigationPageItemBuilder for
 * its checks and navigation item setup.
 */
package de.elmenex.messeapp.core.pageitem.navi;

import javax.inject.Inject;
import javax.inject.Provider;

public class FlexibleNavigationPageItemBuilder extends NavigationPageItemBuilder<FlexibleNavigationPageItemBuilder, FlexibleNavigationPageItem> {
    @Inject
    FlexibleNavigationPageItemBuilder(Provider<FlexibleNavigationPageItem> provider) {
        super(provider);
    }
}
