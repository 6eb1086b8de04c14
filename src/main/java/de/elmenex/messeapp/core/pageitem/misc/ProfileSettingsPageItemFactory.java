/*
 * Supplies ProfileSettingsPageItem instances to dagger. get, createItem and newItem each construct
 * a new item, and getInstance hands out one shared factory that holds no state.
 */
package de.elmenex.messeapp.core.pageitem.misc;

import dagger.internal.Factory;

public final class ProfileSettingsPageItemFactory implements Factory<ProfileSettingsPageItem> {
  private static final ProfileSettingsPageItemFactory INSTANCE = new ProfileSettingsPageItemFactory();

  @Override
  public ProfileSettingsPageItem get() {
    return createItem();
  };

  public ProfileSettingsPageItem createItem() {
    return newItem();
  }

  public static ProfileSettingsPageItem newItem() {
    return new ProfileSettingsPageItem();
  }

  public static ProfileSettingsPageItemFactory getInstance() {
    return INSTANCE;
  }
}
