/*
 * Shared singleton factory for NaviPageItem; each call to get, provideItem or newItem creates a
 * new item with no dependencies.
 */
package de.elmenex.messeapp.core.pageitem.navi;

public final class NaviPageItemFactory implements dagger.internal.Factory<NaviPageItem> {
  private static final NaviPageItemFactory INSTANCE = new NaviPageItemFactory();

  @Override
  public NaviPageItem get() {
    return provideItem();
  }

  public NaviPageItem provideItem() {
    return newItem();
  }

  public static NaviPageItem newItem() {
    return new NaviPageItem();
  }

  public static NaviPageItemFactory getInstance() {
    return INSTANCE;
  }
}
