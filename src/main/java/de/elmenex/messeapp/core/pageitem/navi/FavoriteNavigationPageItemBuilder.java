/*
 * Builder that makes FavoriteNavigationPageItem instances through the injected provider, with the
 * checks and navigation item setup of NavigationPageItemBuilder.
 */
package de.elmenex.messeapp.core.pageitem.navi;

import javax.inject.Inject;
import javax.inject.Provider;

public class FavoriteNavigationPageItemBuilder extends NavigationPageItemBuilder<FavoriteNavigationPageItemBuilder, FavoriteNavigationPageItem> {
    @Inject
    protected FavoriteNavigationPageItemBuilder(Provider<FavoriteNavigationPageItem> provider) {
        super(provider);
    }
}
