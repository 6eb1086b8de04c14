/*
 * Runnable that calls deactivate on a captured PageItem; ListPageFragment posts it to the main
 * looper when the fragment becomes hidden.
 */
package de.elmenex.messeapp.core.list;

import de.elmenex.messeapp.core.pageitem.PageItem;

final class StopItemRunnable implements Runnable {
    private final PageItem pageItem;

    private StopItemRunnable(PageItem pageItem) {
        this.pageItem = pageItem;
    }

    static Runnable of(PageItem pageItem) {
        return new StopItemRunnable(pageItem);
    }

    @Override
    public void run() {
        pageItem.deactivate();
    }
}
