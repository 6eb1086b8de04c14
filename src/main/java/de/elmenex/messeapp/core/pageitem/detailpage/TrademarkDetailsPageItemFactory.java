/*
 * Stateless Dagger factory: get returns a new TrademarkDetailsPageItem each time, and create
 * always returns the one shared factory instance.
 */
package de.elmenex.messeapp.core.pageitem.detailpage;

import dagger.internal.Factory;

public final class TrademarkDetailsPageItemFactory
        implements Factory<TrademarkDetailsPageItem> {
  @Override
  public TrademarkDetailsPageItem get() {
    return newInstance();
  }

  public static TrademarkDetailsPageItem newInstance() {
    return new TrademarkDetailsPageItem();
  }

  public static TrademarkDetailsPageItemFactory create() {
    return INSTANCE;
  }

  /**
   * Created once, when the class is initialized.
   */
  private static final TrademarkDetailsPageItemFactory INSTANCE =
      new TrademarkDetailsPageItemFactory();
}
