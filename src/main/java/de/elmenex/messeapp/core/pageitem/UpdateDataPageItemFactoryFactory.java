/*
 * Dagger factory that creates a new UpdateDataPageItemFactory on each get(), handing it the
 * UpdateDataPageItem provider this factory was created with.
 */
package de.elmenex.messeapp.core.pageitem;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateDataPageItemFactoryFactory implements Factory<UpdateDataPageItemFactory> {

  private final Provider<UpdateDataPageItem> provider;
  /**
   * The provider is stored without being called; get() only passes it on, so no UpdateDataPageItem
   * is made here.
   */
  public UpdateDataPageItemFactoryFactory(Provider<UpdateDataPageItem> provider) {
    this.provider = provider;
  }

  @Override
  public UpdateDataPageItemFactory get() {
    return newInstance(provider);
  }

  public static UpdateDataPageItemFactory newInstance(Provider<UpdateDataPageItem> provider) {
    return new UpdateDataPageItemFactory(provider);
  }

  public static UpdateDataPageItemFactoryFactory create(Provider<UpdateDataPageItem> provider) {
    return new UpdateDataPageItemFactoryFactory(provider);
  }
}
