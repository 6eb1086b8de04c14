/*
 * Dagger factory that creates a new PersonBindingListPageItemBuilder on every get(), and hands
 * each one the same item provider. get() goes through createInstance() to the static
 * newInstance(), while create() only wraps a provider in a new factory.
 */
package de.elmenex.messeapp.core.pageitem.list;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonBindingListPageItemBuilderFactory implements Factory<PersonBindingListPageItemBuilder> {

  private final Provider<PersonBindingToEntityListPageItem> provider;

  public PersonBindingListPageItemBuilderFactory(Provider<PersonBindingToEntityListPageItem> provider) {
      this.provider = provider;
  }

  @Override
  public PersonBindingListPageItemBuilder get() {
    return createInstance();
  }

  public PersonBindingListPageItemBuilder createInstance() {
      return newInstance(provider);
  }


  public static PersonBindingListPageItemBuilder newInstance(Provider<PersonBindingToEntityListPageItem> provider) {
      // The provider is passed on without calling its get(), so no item is created here.
      return new PersonBindingListPageItemBuilder(provider);
  }

  public static PersonBindingListPageItemBuilderFactory create(Provider<PersonBindingToEntityListPageItem> provider) {
      return new PersonBindingListPageItemBuilderFactory(provider);
  }
}
