/*
 * Dagger factory that makes a new UpdateDataPageItem on each get(), passing the PageItemManager
 * from its provider to the item's constructor.
 */
package de.elmenex.messeapp.core.pageitem;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateDataPageItemProvider implements Factory<UpdateDataPageItem> {

  private final Provider<PageItemManager> provider;
  public UpdateDataPageItemProvider(Provider<PageItemManager> provider) {
    this.provider = provider;
  }

  @Override
  public UpdateDataPageItem get() {
    return newInstance(provider);
  }

  public static UpdateDataPageItem newInstance(Provider<PageItemManager> provider) {
    // provider.get() runs on every call, so each new item receives whatever manager the provider
    // returns at that moment.
    return new UpdateDataPageItem(provider.get());
  }

  public static UpdateDataPageItemProvider create(Provider<PageItemManager> provider) {
    return new UpdateDataPageItemProvider(provider);
  }
}
