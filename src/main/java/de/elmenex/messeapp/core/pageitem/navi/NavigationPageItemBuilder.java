/*
 * Common builder for the navigation page item types. It holds the grouped page ids, and build
 * checks that caption, title and those ids are set, builds through PageItemBuilder, and then
 * stores the ids on the item.
 */
package de.elmenex.messeapp.core.pageitem.navi;

import de.elmenex.messeapp.core.pageitem.PageItem;
import de.elmenex.messeapp.core.pageitem.PageItemBuilder;

import javax.inject.Provider;

public abstract class NavigationPageItemBuilder
        <B extends NavigationPageItemBuilder<B,P>, P extends FlexibleNavigationPageItem>
        extends PageItemBuilder<B,P>{

    private String[][] naviItems;

    NavigationPageItemBuilder(Provider provider) {
        super(provider);
    }

    public NavigationPageItemBuilder<B,P> setNaviItems(String[][] naviItems) {
        this.naviItems = naviItems;
        return this;
    }

    @SuppressWarnings("unchecked")
    public P buildNavigationPageItem() {
        if (caption == null || title == null || naviItems == null) {
            throw new IllegalArgumentException("id, title and navigation items must be set");
        }
        // super.build calls the base implementation, so this does not loop back into the build
        // override below.
        P item = (P) super.build();
        item.setNaviItems(naviItems);
        return item;
    }

    @Override
    public P build() {
        return buildNavigationPageItem();
    }
}
