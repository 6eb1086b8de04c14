/*
 * Stateless Dagger factory for OptionsPageItem. getInstance() returns the shared INSTANCE, and
 * each get() or newItem() returns a new item.
 */
package de.elmenex.messeapp.core.pageitem.misc;

import dagger.internal.Factory;

public final class OptionsPageItemSupplier implements Factory<OptionsPageItem> {
  private static final OptionsPageItemSupplier INSTANCE = new OptionsPageItemSupplier();

  @Override
  public OptionsPageItem get() {
    return newItem();
  }

  public static OptionsPageItem newItem() {
    return new OptionsPageItem();
  }

  public static OptionsPageItemSupplier getInstance() {
    return INSTANCE;
  }
}
