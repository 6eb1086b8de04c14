/*
 * Builder for PageNotAvailablePageItem. Its only change to PageItemBuilder is the default title,
 * which it reads from the page_not_available_title string resource.
 */
package de.elmenex.messeapp.core.pageitem.misc;

import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.pageitem.PageItemBuilder;
import de.elmenex.messeapp.core.tools.AppUtils;

import javax.inject.Inject;
import javax.inject.Provider;

import org.jetbrains.annotations.NotNull;

public class PageNotAvailablePageItemBuilder extends PageItemBuilder<PageNotAvailablePageItemBuilder, PageNotAvailablePageItem> {

    @Inject
    PageNotAvailablePageItemBuilder(Provider<PageNotAvailablePageItem> provider) {
        super(provider);
    }

    /**
     * Overrides the base default title; the text comes from string resources through AppUtils, so
     * it follows the app's resource lookup.
     */
    @NotNull
    @Override
    protected String getDefaultTitle() {
        return AppUtils.getResString(R.string.page_not_available_title);
    }
}
