/*
 * Fragment that shows a fixed layout saying a page cannot be displayed, reporting
 * PageNotAvailablePageItem as its page item class and a page-not-available string as its title.
 */
package de.elmenex.messeapp.core.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.pageitem.PageItem;
import de.elmenex.messeapp.core.pageitem.misc.PageNotAvailablePageItem;

/**
 * Shows that a page cannot be displayed. Opened by PageNotAvailablePageItem.
 */
public class PageNotAvailableFragment extends PageItemFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Whatever view the superclass returns is discarded; only the layout inflated below is
        // shown.
        super.onCreateView(inflater, container, savedInstanceState);
        // Passing false leaves attaching to the fragment framework, which adds the returned view
        // to container itself.
        return inflater.inflate(R.layout.fragment_page_not_available, container, false);
    }

    @Override
    protected Class<? extends PageItem> getPageItemClass() {
        return PageNotAvailablePageItem.class;
    }

    @Override
    protected int getTitleResId() {
        return R.string.page_not_available_title;
    }
}
