/*
 * Dagger factory for ArticleActivityPageItem. The item needs no dependencies, so one static
 * factory instance serves all callers, and each get still constructs a new item.
 */
package de.elmenex.messeapp.core.magazine.pageitem;

import dagger.internal.Factory;

public final class ArticleActivityPageItemFactory implements Factory<ArticleActivityPageItem> {
  private static final ArticleActivityPageItemFactory INSTANCE = new ArticleActivityPageItemFactory();

  @Override
  public ArticleActivityPageItem get() {
    return this.provideItem();
  }

  public ArticleActivityPageItem provideItem() {
    return newInstance();
  }

  public static ArticleActivityPageItem newInstance() {
    return new ArticleActivityPageItem();
  }

  public static ArticleActivityPageItemFactory getInstance() {
    return INSTANCE;
  }
}
