/*
 * Dagger factory for EditionDetailActivityPageItem. With no dependencies, one static instance is
 * returned by getInstance, and each get constructs a new item.
 */
package de.elmenex.messeapp.core.magazine.pageitem;

import dagger.internal.Factory;

public final class EditionDetailActivityPageItemFactory implements Factory<EditionDetailActivityPageItem> {
  /**
   * Created once when the class loads and returned by getInstance.
   */
  private static final EditionDetailActivityPageItemFactory INSTANCE = new EditionDetailActivityPageItemFactory();

  @Override
  public EditionDetailActivityPageItem get() {
    return this.provideItem();
  }

  public EditionDetailActivityPageItem provideItem() {
    return newInstance();
  }

  public static EditionDetailActivityPageItem newInstance() {
    return new EditionDetailActivityPageItem();
  }

  public static EditionDetailActivityPageItemFactory getInstance() {
    return INSTANCE;
  }
}
