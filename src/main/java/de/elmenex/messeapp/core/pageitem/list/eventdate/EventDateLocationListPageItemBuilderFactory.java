/*
 * Supplies EventDateLocationListPageItemBuilder instances for injection. get goes through
 * createInstance to the static newInstance, which wraps the stored item provider in a new builder
 * on each call, so builders are never shared. The provider is handed over without being called;
 * the builder decides when items are requested.
 */
package de.elmenex.messeapp.core.pageitem.list.eventdate;

import javax.inject.Provider;

public final class EventDateLocationListPageItemBuilderFactory implements dagger.internal.Factory<EventDateLocationListPageItemBuilder> {
  private final Provider<EventDateLocationListPageItem> provider;

  @Override
  public EventDateLocationListPageItemBuilder get() {
    return createInstance();
  }

  public EventDateLocationListPageItemBuilderFactory(
      Provider<EventDateLocationListPageItem> provider) {
    this.provider = provider;
  }

  public EventDateLocationListPageItemBuilder createInstance() {
    return newInstance(provider);
  }

  public static EventDateLocationListPageItemBuilder newInstance(
      Provider<EventDateLocationListPageItem> provider) {
    return new EventDateLocationListPageItemBuilder(provider);
  }

  public static EventDateLocationListPageItemBuilderFactory create(
      Provider<EventDateLocationListPageItem> provider) {
    return new EventDateLocationListPageItemBuilderFactory(provider);
  }
}
