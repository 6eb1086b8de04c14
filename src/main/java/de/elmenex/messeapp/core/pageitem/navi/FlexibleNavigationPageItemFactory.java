/*
 * Injection factory for FlexibleNavigationPageItem, which needs no dependencies, so one shared
 * instance from getInstance serves all callers; get and provideItem both make a new item through
 * newItem.
 */
package de.elmenex.messeapp.core.pageitem.navi;

public final class FlexibleNavigationPageItemFactory implements dagger.internal.Factory<FlexibleNavigationPageItem> {
  private static final FlexibleNavigationPageItemFactory INSTANCE = new FlexibleNavigationPageItemFactory();

  @Override
  public FlexibleNavigationPageItem get() {
    return provideItem();
  }

  public FlexibleNavigationPageItem provideItem() {
    return newItem();
  }

  public static FlexibleNavigationPageItem newItem() {
    return new FlexibleNavigationPageItem();
  }

  public static FlexibleNavigationPageItemFactory getInstance() {
    return INSTANCE;
  }
}
