/*
 * Builder for NaviPageItem that requires a layout id; build checks it, builds through the base
 * PageItemBuilder and writes the id into the item's arguments.
 */
package de.elmenex.messeapp.core.pageitem.navi;

import de.elmenex.messeapp.core.pageitem.PageItem;
import de.elmenex.messeapp.core.pageitem.PageItemBuilder;

import javax.inject.Inject;
import javax.inject.Provider;

public class NaviPageItemBuilder extends PageItemBuilder<NaviPageItemBuilder, NaviPageItem> {

    @Inject
    NaviPageItemBuilder(Provider provider) {
        super(provider);
    }

    private int layoutId;

    public NaviPageItemBuilder setLayoutId(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public NaviPageItem buildNaviPageItem() {
        // Zero is the default of the unset field, so a layout id of 0 is rejected.
        if (layoutId == 0) {
            throw new IllegalArgumentException("layout id must be set");
        }
        // super.build calls the base implementation and not the override below, so this does not
        // recurse.
        NaviPageItem item = (NaviPageItem) super.build();
        item.setLayoutResId(layoutId);
        return item;
    }

    @Override
    public NaviPageItem build() {
        return buildNaviPageItem();
    }
}
