/*
 * Dagger factory that constructs a new TwitterPageItem on every get, createItem or newItem call,
 * with one shared factory from getInstance.
 */
package de.elmenex.messeapp.core.pageitem.misc;

import dagger.internal.Factory;

public final class TwitterPageItemFactory implements Factory<TwitterPageItem> {
  private static final TwitterPageItemFactory INSTANCE = new TwitterPageItemFactory();

  @Override
  public TwitterPageItem get() {
    return createItem();
  };

  public TwitterPageItem createItem() {
    return newItem();
  }

  public static TwitterPageItem newItem() {
    return new TwitterPageItem();
  }

  public static TwitterPageItemFactory getInstance() {
    return INSTANCE;
  }
}
