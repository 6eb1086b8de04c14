package de.elmenex.module.android.listengine.recycler;

import android.view.View;

/**
 * Told of clicks on a list row, or on one of its views named by ListEngine.getSelectedIds().
 */
public interface ItemClickListener<T> {

    void onItemClick(View view, T item);
}
