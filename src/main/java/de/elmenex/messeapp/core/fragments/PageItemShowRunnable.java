/*
 * Runnable bound to one PageItem that calls its requestRefresh when run; PageItemFragment.onCreate
 * posts it to the main looper.
 */
package de.elmenex.messeapp.core.fragments;

import de.elmenex.messeapp.core.pageitem.PageItem;

final class PageItemShowRunnable
        implements Runnable {

    private final PageItem pageItem;

    private PageItemShowRunnable(PageItem pi) {
        this.pageItem = pi;
    }

    static Runnable forPageItem(PageItem pi) {
        return new PageItemShowRunnable(pi);
    }

    @Override
    public void run() {
        pageItem.requestRefresh();
    }
}
