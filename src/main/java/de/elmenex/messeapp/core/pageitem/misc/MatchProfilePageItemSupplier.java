/*
 * Stateless Dagger factory for MatchProfilePageItem. getInstance() always returns the single
 * INSTANCE, and every get() delegates to newItem(), which returns a new item.
 */
package de.elmenex.messeapp.core.pageitem.misc;

import dagger.internal.Factory;

public final class MatchProfilePageItemSupplier implements Factory<MatchProfilePageItem> {
  private static final MatchProfilePageItemSupplier INSTANCE = new MatchProfilePageItemSupplier();

  @Override
  public MatchProfilePageItem get() {
    return newItem();
  }

  public static MatchProfilePageItem newItem() {
    return new MatchProfilePageItem();
  }

  public static MatchProfilePageItemSupplier getInstance() {
    return INSTANCE;
  }
}
