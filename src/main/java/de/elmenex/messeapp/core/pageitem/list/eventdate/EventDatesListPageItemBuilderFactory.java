/*
 * Dagger factory that returns a new EventDatesListPageItemBuilder on every get(), giving it the
 * stored provider of EventDatesListPageItem instances; the static create wraps a provider in a
 * factory, and newInstance builds a builder from a provider directly.
 */
package de.elmenex.messeapp.core.pageitem.list.eventdate;

import javax.inject.Provider;

public final class EventDatesListPageItemBuilderFactory implements dagger.internal.Factory<EventDatesListPageItemBuilder> {
  private final Provider<EventDatesListPageItem> provider;

  public EventDatesListPageItemBuilderFactory(Provider<EventDatesListPageItem> provider) {
    this.provider = provider;
  }

  @Override
  public EventDatesListPageItemBuilder get() {
    return createInstance();
  }

  public EventDatesListPageItemBuilder createInstance() {
    return newInstance(provider);
  }

  public static EventDatesListPageItemBuilder newInstance(Provider<EventDatesListPageItem> provider) {
    return new EventDatesListPageItemBuilder(provider);
  }

  public static EventDatesListPageItemBuilderFactory create(Provider<EventDatesListPageItem> provider) {
    return new EventDatesListPageItemBuilderFactory(provider);
  }
}
