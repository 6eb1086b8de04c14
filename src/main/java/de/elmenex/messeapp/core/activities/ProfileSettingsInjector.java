/*
 * Sets the package-visible favoritesManager of ProfileSettingsActivity from code outside the
 * class.
 */
package de.elmenex.messeapp.core.activities;

import de.elmenex.messeapp.core.favorites.FavoriteSyncManager;

public final class ProfileSettingsInjector {
    public static void injectFavoritesManager(ProfileSettingsActivity object, FavoriteSyncManager mgr) {
        object.favoritesManager = mgr;
    }
}
