/*
 * Base for navigation page items: it shows a NavigationPageFragment, puts the navi_page layout
 * into the arguments when constructed, and flattens grouped page ids into numbered "naviItem"
 * argument entries.
 */
package de.elmenex.messeapp.core.pageitem.navi;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.fragments.NavigationPageFragment;
import de.elmenex.messeapp.core.pageitem.PageItem;

public abstract class NavigationPageItem extends PageItem {

    private boolean expanded = false;

    NavigationPageItem() {
        getArguments().putInt("layoutId", R.layout.navi_page);
    }

    void setNaviItems(String[][] uiNaviItems) {
        int pageIndex = 0;
        Bundle args = getArguments();
        for (String[] column : uiNaviItems) {
            for (String item : column) {
                args.putString("naviItem" + pageIndex, item);
                pageIndex++;
            }
            // leave an empty slot between groups
            pageIndex++;
        }
        // The count includes the gap slots, including one after the last group. For example,
        // {{"a","b"},{"c"}} stores a at 0, b at 1 and c at 3, with a count of 5.
        args.putInt("naviItemCount", pageIndex);
    }

    @Override
    protected Fragment createFragment() {
        return new NavigationPageFragment();
    }

    public boolean isExpanded() {
        return expanded;
    }
}
