/*
 * Navigation page item that adds a favorites export entry to the options menu and passes its menu
 * and action mode callbacks to ActionModeHelper. Selecting the export entry starts a CSV export
 * through FavoriteSyncManager, and any other menu item is left unhandled. The action mode and
 * lifecycle callbacks hand this item to static ActionModeHelper methods, which hold the shared
 * logic.
 */
package de.elmenex.messeapp.core.pageitem.navi;

import android.support.v7.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.favorites.FavoriteSyncManager;
import de.elmenex.messeapp.core.fragments.ActionModeHelper;
import de.elmenex.messeapp.core.fragments.FragmentMenuCallbacks;

import javax.inject.Inject;

public class FavoriteNavigationPageItem extends FlexibleNavigationPageItem implements FragmentMenuCallbacks {

    private FavoriteSyncManager favorites;

    @Inject
    protected FavoriteNavigationPageItem(FavoriteSyncManager favorites) {
        this.favorites = favorites;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.export_favorites, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning true consumes the click; returning false lets the menu event go on to other
        // handlers.
        if (item.getItemId() == R.id.action_export_favorites) {
            favorites.exportFavoritesCsv();
            return true;
        }
        return false;
    }

    /**
     * Each callback from here down passes this item and its own arguments to a static
     * ActionModeHelper method and returns that method's result unchanged.
     */
    @Override
    public void onDestroyActionMode(ActionMode actionMode) {
        ActionModeHelper.onActionModeStart(this, actionMode);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        ActionModeHelper.onCreateMenu(this, menu);
    }

    @Override
    public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        return ActionModeHelper.onPrepareActionMode(this, actionMode, menu);
    }

    @Override
    public boolean onCreateActionModeWithInflater(ActionMode actionMode, Menu menu, MenuInflater inflater) {
        return ActionModeHelper.onCreateActionMode(this, actionMode, menu, inflater);
    }

    @Override
    public boolean onActionItemClicked(ActionMode actionMode, MenuItem item) {
        return ActionModeHelper.onActionItemClicked(this, actionMode, item);
    }

    @Override
    public void onOptionsMenuClosed(Menu menu) {
        ActionModeHelper.onPrepareMenu(this, menu);
    }

    @Override
    public void onFragmentHidden() {
        ActionModeHelper.onFragmentStart(this);
    }
}
