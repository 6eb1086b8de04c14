/*
 * Dagger factory that makes a new PersonDetailsPageBuilder on every get from the stored Provider
 * of page items; create wraps the provider, and newInstance builds directly.
 */
package de.elmenex.messeapp.core.pageitem.detailpage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonDetailsPageBuilderFactory
        implements Factory<PersonDetailsPageBuilder> {
  private final Provider<PersonDetailsPageItem> provider;

  public PersonDetailsPageBuilderFactory(Provider<PersonDetailsPageItem> provider) {

    this.provider = provider;
  }

  @Override
  public PersonDetailsPageBuilder get() {
    // Each call yields a fresh builder, so the id and showDetails values set by one caller never
    // carry into another build.
    return newInstance(provider);
  }

  public static PersonDetailsPageBuilder newInstance(
      Provider<PersonDetailsPageItem> provider) {
    return new PersonDetailsPageBuilder(provider);
  }

  public static PersonDetailsPageBuilderFactory create(
      Provider<PersonDetailsPageItem> provider) {
    return new PersonDetailsPageBuilderFactory(provider);
  }
}
