/*
 * Supplies EventDateDetailsPageItemBuilder instances through the dagger Factory interface, each
 * built around the stored item provider. get, createBuilder and newInstance form one chain, so
 * every get call returns a fresh builder rather than a shared one. The static create wraps a given
 * provider in a new factory.
 */
package de.elmenex.messeapp.core.pageitem.detailpage;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class EventDateDetailsPageItemBuilderFactory implements Factory<EventDateDetailsPageItemBuilder> {
    /**
     * Passed unchanged to the constructor of each new builder.
     */
    private final Provider<EventDateDetailsPageItem> eventDateDetailsPageItemProvider;

    public EventDateDetailsPageItemBuilderFactory(Provider<EventDateDetailsPageItem> eventDateDetailsPageItemProvider) {

        this.eventDateDetailsPageItemProvider = eventDateDetailsPageItemProvider;
    }

    @Override
    public EventDateDetailsPageItemBuilder get() {
        return createBuilder();
    }
    
    public EventDateDetailsPageItemBuilder createBuilder() {
        return newInstance(eventDateDetailsPageItemProvider);
    }

    public static EventDateDetailsPageItemBuilder newInstance(Provider<EventDateDetailsPageItem> eventDateDetailsPageItemProvider) {
        return new EventDateDetailsPageItemBuilder(eventDateDetailsPageItemProvider);
    }

    public static EventDateDetailsPageItemBuilderFactory create(Provider<EventDateDetailsPageItem> eventDateDetailsPageItemProvider) {
        return new EventDateDetailsPageItemBuilderFactory(eventDateDetailsPageItemProvider);
    }
}
