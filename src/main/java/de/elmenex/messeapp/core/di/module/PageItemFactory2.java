package de.elmenex.messeapp.core.di.module;

import de.elmenex.messeapp.core.pageitem.PageItemFactory;

/**
 * Provides the PageItemFactory, not a PageItemFactory2. Each get() calls the module again.
 */
public final class PageItemFactory2 implements a.a.c_2<PageItemFactory> {
  private final AppModule module;

  public PageItemFactory2(AppModule module) {
    this.module = module;
  }

  @Override
  public PageItemFactory get() {
    return provideIntentFactory(module);
  }

  public static PageItemFactory provideInstance(AppModule module) {
    return provideIntentFactory(module);
  }

  public static PageItemFactory2 create(AppModule module) {
    return new PageItemFactory2(module);
  }

  /**
   * The name says intent factory, but it calls providePageItemFactory.
   */
  public static PageItemFactory provideIntentFactory(AppModule instance) {
    return a.a.e.a(instance.providePageItemFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
