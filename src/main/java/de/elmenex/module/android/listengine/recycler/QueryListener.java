/*
 * Receives the search text each time the list fragment runs a search, before the list reloads with
 * it.
 */
package de.elmenex.module.android.listengine.recycler;

public interface QueryListener
{
    void onQueryChanged(String query);
}
