/*
 * Declares the options-menu and action-mode callbacks a host can forward to a fragment, plus a
 * notice that the fragment has been hidden.
 */
package de.elmenex.messeapp.core.fragments;

import android.support.v7.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

/**
 * Options menu and action mode callbacks for fragments.
 */
public interface FragmentMenuCallbacks {
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater);
    
    public void onPrepareOptionsMenu(Menu menu);
    
    public boolean onOptionsItemSelected(MenuItem item);
    
    public void onOptionsMenuClosed(Menu menu);
    
    public boolean onCreateActionMode(ActionMode mode, Menu menu);

    /**
     * Same role as onCreateActionMode, but it also receives a MenuInflater for filling the action
     * mode's menu.
     */
    public boolean onCreateActionModeWithInflater(ActionMode mode, Menu menu, MenuInflater inflater);

    public boolean onActionItemClicked(ActionMode mode, MenuItem item);
    
    public void onDestroyActionMode(ActionMode mode);

    public void onFragmentHidden();
}
