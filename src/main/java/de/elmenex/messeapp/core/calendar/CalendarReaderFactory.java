/*
 * Dagger factory that builds a CalendarReader from a Context provider. get and createInstance
 * resolve the provider on every call, so each call returns a new reader. The static overloads
 * build one from either a provider or a plain context.
 */
package de.elmenex.messeapp.core.calendar;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CalendarReaderFactory implements Factory<CalendarReader> {
  private Provider<Context> contextProvider;

  public CalendarReaderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CalendarReader get() {
    return createInstance();
  }

  public CalendarReader createInstance() {
    return newInstance(contextProvider);
  }

  public static CalendarReader newInstance(Provider<Context> contextProvider) {
    return new CalendarReader(contextProvider.get());
  }

  public static CalendarReader newInstance(Context context) {
    return new CalendarReader(context);
  }
}
