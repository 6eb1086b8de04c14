/*
 * Wraps a PageItem in a Runnable whose run calls onOpened on it; ListPageFragment posts it to the
 * main looper from onCreateView after the parent builds the view.
 */
package de.elmenex.messeapp.core.list;

import de.elmenex.messeapp.core.pageitem.PageItem;

final class CreateViewItemRunnable implements Runnable {
    private final PageItem pageItem;

    private CreateViewItemRunnable(PageItem pageItem) {
        this.pageItem = pageItem;
    }

    static Runnable of(PageItem pageItem) {
        return new CreateViewItemRunnable(pageItem);
    }

    @Override
    public void run() {
        pageItem.onOpened();
    }
}
