/*
 * Dagger factory that makes a new ProductDetailsPageBuilder on every get from the stored Provider
 * of page items; create wraps the provider, and newInstance builds directly.
 */
package de.elmenex.messeapp.core.pageitem.detailpage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductDetailsPageBuilderFactory
        implements Factory<ProductDetailsPageBuilder> {
  private final Provider<ProductDetailsPageItem> provider;

  public ProductDetailsPageBuilderFactory(Provider<ProductDetailsPageItem> provider) {

    this.provider = provider;
  }

  @Override
  public ProductDetailsPageBuilder get() {
    // Each call yields a fresh builder, so a product id set by one caller never carries into
    // another build.
    return newInstance(provider);
  }

  public static ProductDetailsPageBuilder newInstance(
      Provider<ProductDetailsPageItem> provider) {
    return new ProductDetailsPageBuilder(provider);
  }

  public static ProductDetailsPageBuilderFactory create(
      Provider<ProductDetailsPageItem> provider) {
    return new ProductDetailsPageBuilderFactory(provider);
  }
}
