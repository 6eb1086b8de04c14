package de.elmenex.module.android.listengine.api;

import android.graphics.Rect;
import android.view.View;

import java.util.List;
import java.util.Set;

import de.elmenex.module.android.bannerengine.BannerPlace;

/**
 * Source and binder of one list screen, registered under its fragment's tag.
 */
public interface ListEngine<T> {

    /**
     * Loads the items matching the filter (null or empty: all) and hands them to the callback.
     */
    void loadItems(ItemsCallback<T> callback, String filter);

    /**
     * Sections of the items handed over last.
     */
    ListSize getSize();

    /**
     * Layout resource of a row for items of this class.
     */
    int countOf(Class<? extends T> type);

    void bindView(View view, T item);

    /**
     * Background drawable of a row for items of this class; 0 or less makes the row not clickable.
     */
    int countVisible(Class<? extends T> type);

    /**
     * Id of the options image view in a row, 0 for none.
     */
    int getSpanCount();

    /**
     * Ids of the views in a row whose clicks also reach the item click listener.
     */
    Set<Integer> getSelectedIds();

    /**
     * Text shown when the list is empty.
     */
    String getQuery();

    BannerPlace getTopBanner();

    BannerPlace getBottomBanner();

    BannerPlace getFooterBanner();

    /**
     * Padding of the row dividers, or null.
     */
    Rect getPadding();

    boolean isSearchable();

    void reload();

    void close();

    interface ItemsCallback<T> {
        void onItemsLoaded(List<T> items);
    }
}
