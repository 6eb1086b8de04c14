/*
 * Dagger-style factory that creates a new HallplanPageItemBuilder on each get() and hands it the
 * stored Provider of HallplanPageItem, so no HallplanPageItem is created here.
 */
package de.elmenex.messeapp.core.hallplan;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HallplanPageFactory implements Factory<HallplanPageItemBuilder> {
  private final Provider<HallplanPageItem> pageItemProvider;

  public HallplanPageFactory(Provider<HallplanPageItem> pageItemProvider) {
    this.pageItemProvider = pageItemProvider;
  }

  @Override
  public HallplanPageItemBuilder get() {
    return provide();
  }

  public HallplanPageItemBuilder provide() {
    return provideInstance(pageItemProvider);
  }

  /**
   * The provider itself is passed on, not provider.get(), so the builder decides when items are
   * created.
   */
  public static HallplanPageItemBuilder provideInstance(Provider<HallplanPageItem> pageItemProvider) {
    return new HallplanPageItemBuilder(pageItemProvider);
  }

  public static HallplanPageFactory create(Provider<HallplanPageItem> pageItemProvider) {
    return new HallplanPageFactory(pageItemProvider);
  }
}
