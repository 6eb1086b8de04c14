/*
 * Supplies EventsListPageItemBuilder instances for injection. get() builds a fresh builder on each
 * call from the stored page item provider. The static create and newInstance methods build the
 * factory, or a builder without one.
 */
package de.elmenex.messeapp.core.pageitem.list.event;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventsListPageItemBuilderFactory implements Factory<EventsListPageItemBuilder> {
  private final Provider<EventsListPageItem> provider;

  public EventsListPageItemBuilderFactory(Provider<EventsListPageItem> provider) {
    this.provider = provider;
  }

  @Override
  public EventsListPageItemBuilder get() {
    return newInstance(provider);
  }

  public static EventsListPageItemBuilderFactory create(Provider<EventsListPageItem> provider) {
    return new EventsListPageItemBuilderFactory(provider);
  }

  public static EventsListPageItemBuilder newInstance(
      Provider<EventsListPageItem> provider) {
    return new EventsListPageItemBuilder(provider);
  }
}
