/*
 * Dagger factory for EditionsGridPageItem. It needs no dependencies, so one static instance serves
 * all callers, and each get constructs a new item.
 */
package de.elmenex.messeapp.core.magazine.pageitem;

import dagger.internal.Factory;

public final class EditionsGridPageItemFactory implements Factory<EditionsGridPageItem> {
  private static final EditionsGridPageItemFactory INSTANCE = new EditionsGridPageItemFactory();

  @Override
  public EditionsGridPageItem get() {
    return this.provideItem();
  }

  public EditionsGridPageItem provideItem() {
    return newInstance();
  }

  public static EditionsGridPageItem newInstance() {
    return new EditionsGridPageItem();
  }

  public static EditionsGridPageItemFactory getInstance() {
    return INSTANCE;
  }
}
