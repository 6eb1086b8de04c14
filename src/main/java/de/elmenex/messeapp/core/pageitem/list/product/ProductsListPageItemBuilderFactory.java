/*
 * Creates ProductsListPageItemBuilder instances for Dagger. Each builder gets the item Provider
 * itself rather than a resolved item, so the builder decides when products list items are created.
 */
package de.elmenex.messeapp.core.pageitem.list.product;

import javax.inject.Provider;

public final class ProductsListPageItemBuilderFactory implements dagger.internal.Factory<ProductsListPageItemBuilder> {
  private final Provider<ProductsListPageItem> itemProvider;

  @Override
  public ProductsListPageItemBuilder get() {
    return provide();
  }

  public ProductsListPageItemBuilderFactory(Provider<ProductsListPageItem> itemProvider) {
    this.itemProvider = itemProvider;
  }

  /**
   * Returns a new builder on each call; all of them share the one provider.
   */
  public ProductsListPageItemBuilder provide() {
    return provideInstance(itemProvider);
  }

  public static ProductsListPageItemBuilder provideInstance(Provider<ProductsListPageItem> itemProvider) {
    return new ProductsListPageItemBuilder(itemProvider);
  }

  public static ProductsListPageItemBuilderFactory create(Provider<ProductsListPageItem> itemProvider) {
    return new ProductsListPageItemBuilderFactory(itemProvider);
  }
}
