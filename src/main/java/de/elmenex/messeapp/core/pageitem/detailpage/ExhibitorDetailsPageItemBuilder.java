/*
 * Builds an ExhibitorDetailsPageItem for one exhibitor: the caller sets the id, then build takes
 * an item from the parent builder, casts it and loads that exhibitor into it.
 */
package de.elmenex.messeapp.core.pageitem.detailpage;

import de.elmenex.messeapp.core.pageitem.PageItemBuilder;

import javax.inject.Inject;
import javax.inject.Provider;

public class ExhibitorDetailsPageItemBuilder extends PageItemBuilder {

    private String exhibitorId;

    @Inject
    ExhibitorDetailsPageItemBuilder(Provider provider) {
        super(provider);
    }

    public ExhibitorDetailsPageItemBuilder setExhibitorId(String exhibitorId) {
        this.exhibitorId = exhibitorId;
        return this;
    }

    @Override
    public ExhibitorDetailsPageItem build() {
        // A missing id stops the build here with an IllegalArgumentException, before any item is
        // obtained.
        if (exhibitorId == null) {
            throw new IllegalArgumentException("exhibitor id must be set");
        }
        ExhibitorDetailsPageItem item = (ExhibitorDetailsPageItem) super.build();
        item.loadExhibitor(exhibitorId);
        return item;
    }
}
