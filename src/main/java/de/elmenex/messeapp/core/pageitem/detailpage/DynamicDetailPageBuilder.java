/*
 * Builder for dynamic detail page items: setDetailPageId stores the id, and build refuses to run
 * without it, then creates the item through PageItemBuilder.build and hands it the id.
 */
package de.elmenex.messeapp.core.pageitem.detailpage;

import de.elmenex.messeapp.core.pageitem.PageItemBuilder;

import javax.inject.Inject;
import javax.inject.Provider;

public class DynamicDetailPageBuilder extends PageItemBuilder {
    private String detailPageId;

    @Inject
    DynamicDetailPageBuilder(Provider<DynamicDetailPageItem> provider) {
        super(provider);
    }

    public DynamicDetailPageBuilder setDetailPageId(String id) {
        this.detailPageId = id;
        return this;
    }

    @Override
    public DynamicDetailPageItem build() {
        if (this.detailPageId == null) throw new IllegalArgumentException("detail page id must be set");

        // The cast throws ClassCastException if the superclass build returns another PageItem
        // type.
        DynamicDetailPageItem pageItem = (DynamicDetailPageItem) super.build();
        pageItem.setDetailPageId(this.detailPageId);

        return pageItem;
    }
}
