/*
 * Stateless Dagger factory: get returns a new ProductDetailsPageItem each time, and create always
 * returns the one shared factory instance.
 */
package de.elmenex.messeapp.core.pageitem.detailpage;

import dagger.internal.Factory;

public final class ProductDetailsPageItemFactory
        implements Factory<ProductDetailsPageItem> {
  @Override
  public ProductDetailsPageItem get() {
    return newInstance();
  }

  public static ProductDetailsPageItem newInstance() {
    return new ProductDetailsPageItem();
  }

  public static ProductDetailsPageItemFactory create() {
    return INSTANCE;
  }

  /**
   * Created once, when the class is initialized.
   */
  private static final ProductDetailsPageItemFactory INSTANCE =
      new ProductDetailsPageItemFactory();
}
