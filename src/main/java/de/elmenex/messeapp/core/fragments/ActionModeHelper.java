/*
 * Static menu and action-mode hooks that each take a FragmentMenuCallbacks. Every body ignores its
 * arguments. The void hooks do nothing, onCreateActionMode answers true, and the other three
 * boolean hooks answer false.
 */
package de.elmenex.messeapp.core.fragments;

import android.support.v7.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

public abstract class ActionModeHelper {

    public static void onFragmentStart(FragmentMenuCallbacks fragment) {

    }

    public static void onActionModeStart(FragmentMenuCallbacks fragment, ActionMode actionMode) {

    }

    public static void onCreateMenu(FragmentMenuCallbacks fragment, Menu menu) {

    }

    public static void onCreateMenuInflated(FragmentMenuCallbacks fragment, Menu menu, MenuInflater menuInflater) {

    }

    public static boolean onPrepareActionMode(FragmentMenuCallbacks fragment, ActionMode actionMode, Menu menu) {
        return false;
    }

    /**
     * True is the value an ActionMode.Callback returns to let the mode be created, so a callback
     * that forwards this result keeps the action mode open.
     */
    public static boolean onCreateActionMode(FragmentMenuCallbacks fragment, ActionMode actionMode, Menu menu, MenuInflater menuInflater) {
        return true;
    }

    /**
     * False reports the click as not handled, leaving it to the next handler.
     */
    public static boolean onActionItemClicked(FragmentMenuCallbacks fragment, ActionMode actionMode, MenuItem menuItem) {
        return false;
    }

    public static boolean onOptionsItemClicked(FragmentMenuCallbacks fragment, MenuItem menuItem) {
        return false;
    }

    public static void onPrepareMenu(FragmentMenuCallbacks fragment, Menu menu) {

    }

}
