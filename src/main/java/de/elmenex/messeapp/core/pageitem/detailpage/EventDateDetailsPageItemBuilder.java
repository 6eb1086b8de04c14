/*
 * Builds an EventDateDetailsPageItem for one event date: the caller sets the id, then build takes
 * an item from the parent builder, casts it and loads that date into it.
 */
package de.elmenex.messeapp.core.pageitem.detailpage;

import de.elmenex.messeapp.core.pageitem.PageItemBuilder;

import javax.inject.Inject;
import javax.inject.Provider;

public class EventDateDetailsPageItemBuilder extends PageItemBuilder {
    private String eventDateId;

    @Inject
    EventDateDetailsPageItemBuilder(Provider provider) {
        super(provider);
    }

    public EventDateDetailsPageItemBuilder setEventDateId(String eventDateId) {
        this.eventDateId = eventDateId;
        return this;
    }

    @Override
    public EventDateDetailsPageItem build() {
        // A missing id stops the build here with an IllegalArgumentException, before any item is
        // obtained.
        if (eventDateId == null) {
            throw new IllegalArgumentException("eventDate id must be set");
        }
        EventDateDetailsPageItem item = (EventDateDetailsPageItem) super.build();
        item.loadEventDate(eventDateId);
        return item;
    }
}
