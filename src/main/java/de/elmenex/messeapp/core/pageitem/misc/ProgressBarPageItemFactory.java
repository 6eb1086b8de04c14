/*
 * Dagger factory that returns a new ProgressBarPageItem on every get, createItem or newItem call.
 * getInstance hands out one shared factory, which holds no state.
 */
package de.elmenex.messeapp.core.pageitem.misc;

import dagger.internal.Factory;

public final class ProgressBarPageItemFactory implements Factory<ProgressBarPageItem> {
  private static final ProgressBarPageItemFactory INSTANCE = new ProgressBarPageItemFactory();

  @Override
  public ProgressBarPageItem get() {
    return createItem();
  };

  public ProgressBarPageItem createItem() {
    return newItem();
  }

  public static ProgressBarPageItem newItem() {
    return new ProgressBarPageItem();
  }

  public static ProgressBarPageItemFactory getInstance() {
    return INSTANCE;
  }
}
