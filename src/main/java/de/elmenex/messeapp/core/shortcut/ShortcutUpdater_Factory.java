/*
 * Dagger factory: create hands out one shared factory, and get or newInstance build a new
 * ShortcutUpdater on each call.
 */
package de.elmenex.messeapp.core.shortcut;

public final class ShortcutUpdater_Factory implements dagger.internal.Factory<ShortcutUpdater> {
  private static final ShortcutUpdater_Factory INSTANCE = new ShortcutUpdater_Factory();

  @Override
  public ShortcutUpdater get() {
    return newInstance();
  }

  public static ShortcutUpdater_Factory create() {
    return INSTANCE;
  }

  public static ShortcutUpdater newInstance() {
    return new ShortcutUpdater();
  }
}
