/*
 * Dagger factory that makes a new TrademarkDetailsPageBuilder on every get from the stored
 * Provider of page items; create wraps the provider, and newInstance builds directly.
 */
package de.elmenex.messeapp.core.pageitem.detailpage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrademarkDetailsPageBuilderFactory
        implements Factory<TrademarkDetailsPageBuilder> {
  private final Provider<TrademarkDetailsPageItem> provider;

  public TrademarkDetailsPageBuilderFactory(Provider<TrademarkDetailsPageItem> provider) {

    this.provider = provider;
  }

  @Override
  public TrademarkDetailsPageBuilder get() {
    // Each call yields a fresh builder, so a trademark id set by one caller never carries into
    // another build.
    return newInstance(provider);
  }

  public static TrademarkDetailsPageBuilder newInstance(
      Provider<TrademarkDetailsPageItem> provider) {
    return new TrademarkDetailsPageBuilder(provider);
  }

  public static TrademarkDetailsPageBuilderFactory create(
      Provider<TrademarkDetailsPageItem> provider) {
    return new TrademarkDetailsPageBuilderFactory(provider);
  }
}
