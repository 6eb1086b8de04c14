/*
 * Supplies a pager, for each position from 0 to getCount minus one, with the page item and its
 * title and fragment tag.
 */
package de.elmenex.messeapp.core.fragments.tabs;

import de.elmenex.messeapp.core.pageitem.PageItem;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PageItemProvider
{
    @NotNull
    PageItem getPageItem(int position);

    @Nullable
    String getPageTitle(int position);

    @Nullable
    String getPageTag(int position);

    int getCount();
}
