/*
 * Dagger factory whose get, createItem and static newItem each construct a fresh
 * RoutingGatePickerPageItem. getInstance returns the single factory kept in INSTANCE, which holds
 * no state.
 */
package de.elmenex.messeapp.core.pageitem.misc;

import dagger.internal.Factory;

public final class RoutingGatePickerPageItemFactory implements Factory<RoutingGatePickerPageItem> {
  private static final RoutingGatePickerPageItemFactory INSTANCE = new RoutingGatePickerPageItemFactory();

  @Override
  public RoutingGatePickerPageItem get() {
    return createItem();
  };

  public RoutingGatePickerPageItem createItem() {
    return newItem();
  }

  public static RoutingGatePickerPageItem newItem() {
    return new RoutingGatePickerPageItem();
  }

  public static RoutingGatePickerPageItemFactory getInstance() {
    return INSTANCE;
  }
}
