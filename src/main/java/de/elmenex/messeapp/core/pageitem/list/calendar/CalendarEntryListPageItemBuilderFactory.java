/*
 * Dagger factory that creates a new CalendarEntryListPageItemBuilder on each get(), through
 * createInstance() and newInstance(), and gives each the same item provider; create() only wraps a
 * provider in a new factory.
 */
package de.elmenex.messeapp.core.pageitem.list.calendar;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CalendarEntryListPageItemBuilderFactory implements Factory<CalendarEntryListPageItemBuilder> {

  private final Provider<CalendarEntryListPageItem> provider;

  public CalendarEntryListPageItemBuilderFactory(Provider<CalendarEntryListPageItem> provider) {
      this.provider = provider;
  }

  @Override
  public CalendarEntryListPageItemBuilder get() {
    return createInstance();
  }

  public CalendarEntryListPageItemBuilder createInstance() {
      return newInstance(provider);
  }

  public static CalendarEntryListPageItemBuilder newInstance(Provider<CalendarEntryListPageItem> provider) {
      // The provider is passed on without calling its get(), so no item is created here; the
      // builder's filter type starts as ALL.
      return new CalendarEntryListPageItemBuilder(provider);
  }

  public static CalendarEntryListPageItemBuilderFactory create(Provider<CalendarEntryListPageItem> provider) {
      return new CalendarEntryListPageItemBuilderFactory(provider);
  }
}
