/*
 * Dagger factory that returns a new ExhibitorsListBuilder on each get(), passing along the stored
 * page item provider. The public static createInstance lets callers outside this package reach the
 * builder's package-private constructor.
 */
package de.elmenex.messeapp.core.pageitem.list.exhibitor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExhibitorsListBuilderFactory implements Factory<ExhibitorsListBuilder> {
  private final Provider<ExhibitorsListPageItem> provider;

  public ExhibitorsListBuilderFactory(Provider<ExhibitorsListPageItem> provider) {
    this.provider = provider;
  }

  @Override
  public ExhibitorsListBuilder get() {
    return createInstance(provider);
  }

  public static ExhibitorsListBuilderFactory create(Provider<ExhibitorsListPageItem> provider) {
    return new ExhibitorsListBuilderFactory(provider);
  }

  public static ExhibitorsListBuilder createInstance(Provider<ExhibitorsListPageItem> provider) {
    return new ExhibitorsListBuilder(provider);
  }
}
