/*
 * Configures and creates a LinksListPageItem for a single entity. The fluent setters store the
 * entity type and ID, and build passes both into a page item obtained from the superclass,
 * rejecting the build if either is missing.
 */
package de.elmenex.messeapp.core.pageitem.list.link;

import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.pageitem.list.ListPageItemBuilder;
import de.elmenex.messeapp.core.tools.AppUtils;

import javax.inject.Inject;
import javax.inject.Provider;

public class LinksListPageItemBuilder extends ListPageItemBuilder {

    private LinksListPageItem.LinkType entityType;
    private String entityId;

    @Inject
    LinksListPageItemBuilder(Provider provider) {
        super(provider);
    }

    public LinksListPageItemBuilder withEntityType(LinksListPageItem.LinkType linkType) {
        this.entityType = linkType;
        return this;
    }

    public LinksListPageItemBuilder withEntityId(String id) {
        this.entityId = id;
        return this;
    }

    @Override
    public LinksListPageItem build() {
        LinksListPageItem pageItem = (LinksListPageItem) super.build();
        // The check runs after super.build, so a page item has already been created when the
        // exception is thrown; for example, calling withEntityType(EVENT) alone fails here.
        if(entityId == null || entityType == null) {
            throw new IllegalArgumentException("entityId and entityType must be set");
        }
        pageItem.sanitizeKey(entityId);
        pageItem.setEntityType(entityType);
        return pageItem;
    }

    @Override
    protected String getDefaultTitle() {
        return AppUtils.getResString(R.string.detail_block_list_links);
    }
}
