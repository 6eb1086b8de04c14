/*
 * Stateless Dagger factory for AppSettingsPageItem. getInstance() returns the one shared INSTANCE,
 * and each get() delegates to newItem(), which returns a new item per call.
 */
package de.elmenex.messeapp.core.pageitem.misc;

import dagger.internal.Factory;

public final class AppSettingsPageItemSupplier implements Factory<AppSettingsPageItem> {
  private static final AppSettingsPageItemSupplier INSTANCE = new AppSettingsPageItemSupplier();

  @Override
  public AppSettingsPageItem get() {
    return newItem();
  }

  public static AppSettingsPageItem newItem() {
    return new AppSettingsPageItem();
  }

  public static AppSettingsPageItemSupplier getInstance() {
    return INSTANCE;
  }
}
