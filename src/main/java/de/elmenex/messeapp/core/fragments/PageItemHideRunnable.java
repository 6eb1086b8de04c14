/*
 * Runnable bound to one PageItem that calls its onOpened when run; PageItemFragment.onCreateView
 * posts it to the main looper.
 */
package de.elmenex.messeapp.core.fragments;

import de.elmenex.messeapp.core.pageitem.PageItem;

final class PageItemHideRunnable
        implements Runnable {

    private final PageItem pageItem;

    private PageItemHideRunnable(PageItem pi) {
        this.pageItem = pi;
    }

    static Runnable forPageItem(PageItem pi) {
        return new PageItemHideRunnable(pi);
    }

    @Override
    public void run() {
        pageItem.onOpened();
    }
}
