/*
 * Navigation page item whose order is the sum of the positive orders of the pages it links to,
 * looked up by id through PageItemManager; getDisplayTitle appends that sum in parentheses when it
 * is above zero.
 */
package de.elmenex.messeapp.core.pageitem.navi;

import android.os.Bundle;

import de.elmenex.messeapp.core.pageitem.PageItem;
import de.elmenex.messeapp.core.pageitem.PageItemManager;

import javax.inject.Inject;

public class ChildCountNavigationPageItem extends FlexibleNavigationPageItem {

    private PageItemManager pageItems;

    @Inject
    ChildCountNavigationPageItem(PageItemManager pageItems) {
        this.pageItems = pageItems;
    }

    @Override
    public String getDisplayTitle() {
        long dynamicOrder = getOrder();
        // For example, linked orders 3, 0 and 5 add up to 8, so the title becomes the base title
        // plus " (8)"; a sum of 0 leaves the title bare.
        if (dynamicOrder > 0) {
            return super.getDisplayTitle() + " (" + dynamicOrder + ")";
        } else {
            return super.getDisplayTitle();
        }
    }

    @Override
    public int getOrder() {
        int mySum = 0;
        Bundle args = getArguments();
        int routeCount = args.getInt("naviItemCount");
        for (int i = 0; i < routeCount; i++) {
            String pageId = args.getString("naviItem" + i);
            // The gap slots that setNaviItems leaves between groups hold no string and are skipped
            // here.
            if (pageId != null) {
                PageItem page = pageItems.getPageById(pageId);
                if (page != null) {
                    long pageOrder = page.getOrder();
                    if (pageOrder > 0) {
                        mySum += pageOrder;
                    }
                }
            }
        }
        return mySum;
    }
}
