/*
 * Page fragment for a ProgressBarPageItem that cannot be swiped away and clears its view cache
 * when the view is destroyed.
 */
package de.elmenex.messeapp.core.fragments;

import de.elmenex.messeapp.core.pageitem.misc.ProgressBarPageItem;

import java.util.HashMap;

import org.androidannotations.annotations.EFragment;
import org.jetbrains.annotations.NotNull;

@EFragment(resName = "fragment_progress_bar")
public class ProgressBarFragment extends PageItemFragment {
    private HashMap _$_findViewCache;

    @Override
    @NotNull
    protected Class<ProgressBarPageItem> getPageItemClass() {
        return ProgressBarPageItem.class;
    }

    @Override
    public boolean isPageSwipeable() {
        // Always false, so this page is never swipeable.
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the cache after the base teardown; the helper skips it when the cache was never
        // created.
        this._$_clearFindViewByIdCache();
    }

    public void _$_clearFindViewByIdCache() {
        if(this._$_findViewCache != null)
            this._$_findViewCache.clear();
    }
}
