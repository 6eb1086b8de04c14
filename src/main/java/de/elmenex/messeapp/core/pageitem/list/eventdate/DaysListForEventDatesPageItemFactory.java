/*
 * Dagger factory that returns a new DaysListForEventDatesBuilder on each get(), passing the
 * builder the provider it was created with; create wraps a provider in a factory, and newInstance
 * builds a builder straight from a provider without one.
 */
package de.elmenex.messeapp.core.pageitem.list.eventdate;

import javax.inject.Provider;

public final class DaysListForEventDatesPageItemFactory implements dagger.internal.Factory<DaysListForEventDatesBuilder> {
  private final Provider<DaysListForEventDatesPageItem> provider;

  public DaysListForEventDatesPageItemFactory(Provider<DaysListForEventDatesPageItem> provider) {
    this.provider = provider;
  }

  @Override
  public DaysListForEventDatesBuilder get() {
    return createInstance();
  }

  public DaysListForEventDatesBuilder createInstance() {
    return newInstance(provider);
  }

  public static DaysListForEventDatesBuilder newInstance(
      Provider<DaysListForEventDatesPageItem> provider) {
    return new DaysListForEventDatesBuilder(provider);
  }

  public static DaysListForEventDatesPageItemFactory create(
      Provider<DaysListForEventDatesPageItem> provider) {
    return new DaysListForEventDatesPageItemFactory(provider);
  }
}
