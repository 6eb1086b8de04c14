/*
 * Builder for person detail items: the person id is required and showDetails is optional,
 * defaulting to false. build creates the item through PageItemBuilder.build, then calls loadPerson
 * with the id and trackFavorite with the flag, in that order.
 */
package de.elmenex.messeapp.core.pageitem.detailpage;

import de.elmenex.messeapp.core.pageitem.PageItemBuilder;

import javax.inject.Inject;
import javax.inject.Provider;

public class PersonDetailsPageBuilder extends PageItemBuilder {
    private String personId;
    private boolean showDetails;

    @Inject
    PersonDetailsPageBuilder(Provider<PersonDetailsPageItem> provider) {
        super(provider);
    }

    public PersonDetailsPageBuilder setPersonId(String id) {
        this.personId = id;
        return this;
    }

    public PersonDetailsPageBuilder setShowDetails(boolean b) {
        this.showDetails = b;
        return this;
    }

    @Override
    public PersonDetailsPageItem build() {
        // Only personId is checked; build throws before any item is created if it is null.
        if (this.personId == null) throw new IllegalArgumentException("person id or person must be set");

        PersonDetailsPageItem pageItem = (PersonDetailsPageItem) super.build();
        pageItem.loadPerson(this.personId);
        pageItem.trackFavorite(this.showDetails);

        return pageItem;
    }
}
