/*
 * Builds an EventDetailsPageItem for one event: setEventId must come first, then build takes an
 * item from the parent builder, casts it and loads the event into it.
 */
package de.elmenex.messeapp.core.pageitem.detailpage;

import de.elmenex.messeapp.core.pageitem.PageItemBuilder;

import javax.inject.Inject;
import javax.inject.Provider;

public class EventDetailsPageItemBuilder extends PageItemBuilder {
    private String eventId;

    @Inject
    EventDetailsPageItemBuilder(Provider provider) {
        super(provider);
    }

    public EventDetailsPageItemBuilder setEventId(String eventId) {
        this.eventId = eventId;
        return this;
    }

    @Override
    public EventDetailsPageItem build() {
        // Without an id the build stops here with an IllegalArgumentException.
        if (eventId == null) {
            throw new IllegalArgumentException("event id must be set");
        }
        EventDetailsPageItem item = (EventDetailsPageItem) super.build();
        item.loadEvent(eventId);
        return item;
    }
}
