/*
 * Dagger factory that makes a new EditionsGridPageItemHolder on each get from its stored item
 * provider. create wraps a provider in a factory, and newInstance builds a holder directly.
 */
package de.elmenex.messeapp.core.magazine.pageitem;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditionsGridPageItemHolderFactory implements Factory<EditionsGridPageItemHolder> {
  /**
   * Passed to every holder this factory makes, so they all obtain grid items from this provider.
   */
  private final Provider<EditionsGridPageItem> itemProvider;

  @Override
  public EditionsGridPageItemHolder get() {
    return this.provideHolder();
  }

  public EditionsGridPageItemHolderFactory(Provider<EditionsGridPageItem> itemProvider) {
    this.itemProvider = itemProvider;
  }

  public EditionsGridPageItemHolder provideHolder() {
    return newInstance(itemProvider);
  }

  public static EditionsGridPageItemHolder newInstance(
      Provider<EditionsGridPageItem> itemProvider) {
    return new EditionsGridPageItemHolder(itemProvider);
  }

  public static EditionsGridPageItemHolderFactory create(
      Provider<EditionsGridPageItem> itemProvider) {
    return new EditionsGridPageItemHolderFactory(itemProvider);
  }
}
