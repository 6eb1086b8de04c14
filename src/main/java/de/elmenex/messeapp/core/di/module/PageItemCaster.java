/*
 * Views a single PageItem through the list engine's interfaces, returning null where the item does
 * not implement the requested one.
 */
package de.elmenex.messeapp.core.di.module;

import de.elmenex.messeapp.core.pageitem.PageItem;

import de.elmenex.module.android.listengine.api.ListEngine;
import de.elmenex.module.android.listengine.recycler.QueryListener;
import de.elmenex.module.android.listengine.recycler.ItemClickListener;
import de.elmenex.module.android.listengine.recycler.ItemEventListener;

public class PageItemCaster {

    ListEngine<?> asListItem(PageItem pageItem) {
        // Unchecked raw cast: a PageItem that is not a ListEngine throws ClassCastException, and a
        // null item returns null.
        return (ListEngine) pageItem;
    }

    ItemClickListener<?> asRecyclerCell(PageItem pageItem) {
        // instanceof is false for null, so a null item also returns null, both here and in the two
        // methods below.
        if (pageItem instanceof ItemClickListener) {
            return (ItemClickListener) pageItem;
        }
        return null;
    }

    ItemEventListener<?> asRecyclerBinder(PageItem pageItem) {
        if (pageItem instanceof ItemEventListener) {
            return (ItemEventListener) pageItem;
        }
        return null;
    }

    QueryListener asRecyclerItem(PageItem pageItem) {
        if (pageItem instanceof QueryListener) {
            return (QueryListener) pageItem;
        }
        return null;
    }

}
