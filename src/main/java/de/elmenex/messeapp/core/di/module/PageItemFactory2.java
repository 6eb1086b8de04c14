/*
 * Supplies a PageItemManager by delegating to AppModule.providePageItemFactory; get and
 * provideInstance both end in provideIntentFactory, which rejects null.
 */
package de.elmenex.messeapp.core.di.module;

import de.elmenex.messeapp.core.pageitem.PageItemManager;

public final class PageItemFactory2 implements dagger.internal.Factory<PageItemManager> {
  private final AppModule module;

  public PageItemFactory2(AppModule module) {
    this.module = module;
  }

  @Override
  public PageItemManager get() {
    return provideIntentFactory(module);
  }

  public static PageItemManager provideInstance(AppModule module) {
    return provideIntentFactory(module);
  }

  public static PageItemFactory2 create(AppModule module) {
    return new PageItemFactory2(module);
  }

  /**
   * Throws a NullPointerException carrying the given message if providePageItemFactory yields
   * null, so callers never receive a null PageItemManager.
   */
  public static PageItemManager provideIntentFactory(AppModule instance) {
    return dagger.internal.Preconditions.checkNotNull(instance.providePageItemFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
