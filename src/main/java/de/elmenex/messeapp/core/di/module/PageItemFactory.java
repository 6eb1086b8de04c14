/*
 * Exposes the PageItem held by a DetailPageBuilder, so whoever needs the item gets the one the
 * builder was constructed with. No providers are involved: get reads the builder's field each
 * time. A null item makes proxyProvideDetailPageItem throw NullPointerException.
 */
package de.elmenex.messeapp.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.elmenex.messeapp.core.pageitem.PageItem;

public final class PageItemFactory implements Factory<PageItem> {
  private final DetailPageBuilder builder;

  public PageItemFactory(DetailPageBuilder builder) {
    this.builder = builder;
  }

  @Override
  public PageItem get() {
    return provideInstance(builder);
  }

  public static PageItem provideInstance(DetailPageBuilder builder) {
    return proxyProvideDetailPageItem(builder);
  }

  public static PageItemFactory create(DetailPageBuilder builder) {
    return new PageItemFactory(builder);
  }

  public static PageItem proxyProvideDetailPageItem(DetailPageBuilder instance) {
    return Preconditions.checkNotNull(
        instance.getPageItem(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
