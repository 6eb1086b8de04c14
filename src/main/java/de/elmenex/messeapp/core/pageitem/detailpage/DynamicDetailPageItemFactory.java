package de.elmenex.messeapp.core.pageitem.detailpage;

import a.a.c_2;

/**
 * get() makes a new page item on every call, while create always returns the same shared factory.
 */
public final class DynamicDetailPageItemFactory
        implements c_2<DynamicDetailPageItem> {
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

  private static final DynamicDetailPageItemFactory INSTANCE =
      new DynamicDetailPageItemFactory();
}
