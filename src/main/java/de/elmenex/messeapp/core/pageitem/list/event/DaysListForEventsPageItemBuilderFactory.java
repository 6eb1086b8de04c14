/*
 * Creates DaysListForEventsPageItemBuilder instances for injection. get() makes a new builder on
 * every call and hands it the page item provider itself, not a resolved item. create wraps a
 * provider in a factory; newInstance constructs a builder directly.
 */
package de.elmenex.messeapp.core.pageitem.list.event;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DaysListForEventsPageItemBuilderFactory implements Factory<DaysListForEventsPageItemBuilder> {
  private final Provider<DaysListForEventsPageItem> pageItemProvider;

  public DaysListForEventsPageItemBuilderFactory(Provider<DaysListForEventsPageItem> pageItemProvider) {
    this.pageItemProvider = pageItemProvider;
  }

  @Override
  public DaysListForEventsPageItemBuilder get() {
    return newInstance(pageItemProvider);
  }

  public static DaysListForEventsPageItemBuilderFactory create(
      Provider<DaysListForEventsPageItem> pageItemProvider) {
    return new DaysListForEventsPageItemBuilderFactory(pageItemProvider);
  }

  public static DaysListForEventsPageItemBuilder newInstance(
      Provider<DaysListForEventsPageItem> pageItemProvider) {
    return new DaysListForEventsPageItemBuilder(pageItemProvider);
  }
}
