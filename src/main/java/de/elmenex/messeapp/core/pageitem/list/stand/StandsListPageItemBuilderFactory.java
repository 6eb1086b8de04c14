/*
 * Creates StandsListPageItemBuilder instances for Dagger. Each builder gets the item Provider
 * itself rather than a resolved item, so the builder decides when stands list items are created.
 */
package de.elmenex.messeapp.core.pageitem.list.stand;

import javax.inject.Provider;

public final class StandsListPageItemBuilderFactory implements dagger.internal.Factory<StandsListPageItemBuilder> {
  private final Provider<StandsListPageItem> itemProvider;

  @Override
  public StandsListPageItemBuilder get() {
    return provide();
  }

  public StandsListPageItemBuilderFactory(Provider<StandsListPageItem> itemProvider) {
    this.itemProvider = itemProvider;
  }

  /**
   * Returns a new builder on each call; all of them share the one provider.
   */
  public StandsListPageItemBuilder provide() {
    return provideInstance(itemProvider);
  }

  public static StandsListPageItemBuilder provideInstance(Provider<StandsListPageItem> itemProvider) {
    return new StandsListPageItemBuilder(itemProvider);
  }

  public static StandsListPageItemBuilderFactory create(Provider<StandsListPageItem> itemProvider) {
    return new StandsListPageItemBuilderFactory(itemProvider);
  }
}
