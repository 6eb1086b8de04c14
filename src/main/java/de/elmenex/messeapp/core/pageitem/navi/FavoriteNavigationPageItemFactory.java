/*
 * Injection factory for FavoriteNavigationPageItem that keeps a FavoriteSyncManager provider. get
 * and provideItem both end in newItem, which calls the provider once and hands the sync manager to
 * the item's constructor. Each item therefore holds whatever instance the provider returns at that
 * moment, and create wraps a provider in a new factory.
 */
package de.elmenex.messeapp.core.pageitem.navi;

import de.elmenex.messeapp.core.favorites.FavoriteSyncManager;

import javax.inject.Provider;

public final class FavoriteNavigationPageItemFactory implements dagger.internal.Factory<FavoriteNavigationPageItem> {
  private final Provider<FavoriteSyncManager> favoritesProvider;

  public FavoriteNavigationPageItemFactory(Provider<FavoriteSyncManager> favoritesProvider) {
    this.favoritesProvider = favoritesProvider;
  }

  @Override
  public FavoriteNavigationPageItem get() {
    return provideItem();
  }

  public FavoriteNavigationPageItem provideItem() {
    return newItem(favoritesProvider);
  }

  public static FavoriteNavigationPageItem newItem(Provider<FavoriteSyncManager> favorites) {
    return new FavoriteNavigationPageItem(favorites.get());
  }

  @SuppressWarnings("unchecked")
  public static FavoriteNavigationPageItemFactory create(Provider<FavoriteSyncManager> favoritesProvider) {
    return new FavoriteNavigationPageItemFactory(favoritesProvider);
  }
}
