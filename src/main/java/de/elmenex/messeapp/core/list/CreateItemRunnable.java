/*
 * Wraps a PageItem in a Runnable whose run calls requestRefresh on it, so
 * ListPageFragment.onCreate can post the refresh to the main looper.
 */
package de.elmenex.messeapp.core.list;

import de.elmenex.messeapp.core.pageitem.PageItem;

final class CreateItemRunnable implements Runnable {
    private final PageItem pageItem;

    private CreateItemRunnable(PageItem pageItem) {
        this.pageItem = pageItem;
    }

    static Runnable of(PageItem pageItem) {
        return new CreateItemRunnable(pageItem);
    }

    @Override
    public void run() {
        pageItem.requestRefresh();
    }
}
