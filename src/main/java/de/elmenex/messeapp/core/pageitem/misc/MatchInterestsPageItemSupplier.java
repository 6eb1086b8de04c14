/*
 * Stateless Dagger factory for MatchInterestsPageItem. getInstance() returns the shared INSTANCE,
 * and each get() or newItem() call returns a new item.
 */
package de.elmenex.messeapp.core.pageitem.misc;

import dagger.internal.Factory;

public final class MatchInterestsPageItemSupplier implements Factory<MatchInterestsPageItem> {
  private static final MatchInterestsPageItemSupplier INSTANCE = new MatchInterestsPageItemSupplier();

  @Override
  public MatchInterestsPageItem get() {
    return newItem();
  }

  public static MatchInterestsPageItem newItem() {
    return new MatchInterestsPageItem();
  }

  public static MatchInterestsPageItemSupplier getInstance() {
    return INSTANCE;
  }
}
