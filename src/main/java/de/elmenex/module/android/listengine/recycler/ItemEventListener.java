package de.elmenex.module.android.listengine.recycler;

/**
 * Gives the options of a list row and runs the one chosen.
 */
public interface ItemEventListener<T> {

    /**
     * Adds the item's options to the change log; none hides the row's options view.
     */
    void onItemAction(ChangeLog changeLog, T item);

    /**
     * Runs the option with this change position; the callback redraws the row.
     */
    void onItemSelected(int option, T item, ListEngineAdapter.UpdateCallback callback);
}
