/*
 * Supplies EventDetailsPageItemBuilder instances through the dagger Factory interface, each built
 * around the stored item provider. get, createBuilder and newInstance form one chain, so every get
 * call yields a fresh builder. The static create wraps a given provider in a new factory.
 */
package de.elmenex.messeapp.core.pageitem.detailpage;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class EventDetailsPageItemBuilderFactory implements Factory<EventDetailsPageItemBuilder> {
    /**
     * Passed unchanged to the constructor of each new builder.
     */
    private final Provider<EventDetailsPageItem> eventDetailsPageItemProvider;

    public EventDetailsPageItemBuilderFactory(Provider<EventDetailsPageItem> eventDetailsPageItemProvider) {

        this.eventDetailsPageItemProvider = eventDetailsPageItemProvider;
    }

    @Override
    public EventDetailsPageItemBuilder get() {
        return createBuilder();
    }
    
    public EventDetailsPageItemBuilder createBuilder() {
        return newInstance(eventDetailsPageItemProvider);
    }

    public static EventDetailsPageItemBuilder newInstance(Provider<EventDetailsPageItem> eventDetailsPageItemProvider) {
        return new EventDetailsPageItemBuilder(eventDetailsPageItemProvider);
    }

    public static EventDetailsPageItemBuilderFactory create(Provider<EventDetailsPageItem> eventDetailsPageItemProvider) {
        return new EventDetailsPageItemBuilderFactory(eventDetailsPageItemProvider);
    }
}
