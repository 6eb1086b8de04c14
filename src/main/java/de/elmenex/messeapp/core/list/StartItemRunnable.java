/*
 * Runnable that calls activate on a captured PageItem; ListPageFragment posts it to the main
 * looper when the fragment becomes visible.
 */
package de.elmenex.messeapp.core.list;

import de.elmenex.messeapp.core.pageitem.PageItem;

final class StartItemRunnable implements Runnable {
    private final PageItem pageItem;

    private StartItemRunnable(PageItem pageItem) {
        this.pageItem = pageItem;
    }

    static Runnable of(PageItem pageItem) {
        return new StartItemRunnable(pageItem);
    }

    @Override
    public void run() {
        pageItem.activate();
    }
}
