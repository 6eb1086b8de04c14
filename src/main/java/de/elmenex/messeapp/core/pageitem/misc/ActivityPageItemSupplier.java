/*
 * Stateless Dagger factory for ActivityPageItem: getInstance() always returns the one shared
 * INSTANCE, while every get() or newItem() call returns a new item.
 */
package de.elmenex.messeapp.core.pageitem.misc;

import dagger.internal.Factory;

public final class ActivityPageItemSupplier implements Factory<ActivityPageItem> {
  private static final ActivityPageItemSupplier INSTANCE = new ActivityPageItemSupplier();

  @Override
  public ActivityPageItem get() {
    return newItem();
  }

  public static ActivityPageItem newItem() {
    return new ActivityPageItem();
  }

  public static ActivityPageItemSupplier getInstance() {
    return INSTANCE;
  }
}
