/*
 * Runnable that calls deactivate on a captured PageItem; ListPageFragment posts it to the main
 * looper from onPause when lifecycle is not skipped.
 */
package de.elmenex.messeapp.core.list;

import de.elmenex.messeapp.core.pageitem.PageItem;

final class PauseItemRunnable implements Runnable {
    private final PageItem pageItem;

    private PauseItemRunnable(PageItem pageItem) {
        this.pageItem = pageItem;
    }

    static Runnable of(PageItem pageItem) {
        return new PauseItemRunnable(pageItem);
    }

    @Override
    public void run() {
        pageItem.deactivate();
    }
}
