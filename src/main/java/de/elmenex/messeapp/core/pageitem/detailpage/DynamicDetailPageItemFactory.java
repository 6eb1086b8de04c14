/*
 * Stateless Dagger factory whose get returns a new DynamicDetailPageItem each time, while create
 * always returns the one shared factory instance.
 */
package de.elmenex.messeapp.core.pageitem.detailpage;

import dagger.internal.Factory;

public final class DynamicDetailPageItemFactory
        implements Factory<DynamicDetailPageItem> {
  @Override
  public DynamicDetailPageItem get() {
    return newInstance();
  }

  public static DynamicDetailPageItem newInstance() {
    return new DynamicDetailPageItem();
  }

  public static DynamicDetailPageItemFactory create() {
    return INSTANCE;
  }

  /**
   * One instance suffices because the factory has no fields.
   */
  private static final DynamicDetailPageItemFactory INSTANCE =
      new DynamicDetailPageItemFactory();
}
