/*
 * Configures and builds a PersonBindingToEntityListPageItem. The two setters only store values,
 * and build() takes the item from the base builder, casts it, then hands the stored title to
 * sanitizeKey and the subtitle to setPersonFunctionId.
 */
package de.elmenex.messeapp.core.pageitem.list;

import javax.inject.Inject;
import javax.inject.Provider;

public class PersonBindingListPageItemBuilder extends ListPageItemBuilder {

    private String title;
    private String subtitle;

    @Inject
    PersonBindingListPageItemBuilder(Provider<PersonBindingToEntityListPageItem> p) {
        super(p);
    }

    public PersonBindingListPageItemBuilder setParentEntityName(String title) {
        this.title = title;
        return this;
    }

    public PersonBindingListPageItemBuilder setFilterId(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    @Override
    public PersonBindingToEntityListPageItem build() {
        PersonBindingToEntityListPageItem item = (PersonBindingToEntityListPageItem)super.build();
        // Values that were never set are passed on as null.
        item.sanitizeKey(title);
        item.setPersonFunctionId(subtitle);
        return item;
    }
}
