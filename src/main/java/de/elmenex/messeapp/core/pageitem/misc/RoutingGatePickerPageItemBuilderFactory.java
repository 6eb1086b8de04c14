/*
 * Dagger factory for RoutingGatePickerPageItemBuilder that stores the item provider it was created
 * with. It passes that provider to a new builder on every get or createBuilder call, so no builder
 * or bundle is shared between calls. The static newBuilder and create do the same without a
 * factory instance.
 */
package de.elmenex.messeapp.core.pageitem.misc;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoutingGatePickerPageItemBuilderFactory implements Factory<RoutingGatePickerPageItemBuilder> {
  private final Provider<RoutingGatePickerPageItem> provider;

  @Override
  public RoutingGatePickerPageItemBuilder get() {
    return createBuilder();
  };

  public RoutingGatePickerPageItemBuilderFactory(Provider<RoutingGatePickerPageItem> provider) {
    this.provider = provider;
  }

  public RoutingGatePickerPageItemBuilder createBuilder() {
    return newBuilder(provider);
  }

  public static RoutingGatePickerPageItemBuilder newBuilder(Provider<RoutingGatePickerPageItem> provider) {
    return new RoutingGatePickerPageItemBuilder(provider);
  }

  public static RoutingGatePickerPageItemBuilderFactory create(Provider<RoutingGatePickerPageItem> provider) {
    return new RoutingGatePickerPageItemBuilderFactory(provider);
  }
}
