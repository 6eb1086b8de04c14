/*
 * Runnable that calls activate on a captured PageItem; ListPageFragment posts it from onResume
 * only when the item reports an available connection.
 */
package de.elmenex.messeapp.core.list;

import de.elmenex.messeapp.core.pageitem.PageItem;

final class ResumeItemRunnable implements Runnable {
    private final PageItem pageItem;

    private ResumeItemRunnable(PageItem pageItem) {
        this.pageItem = pageItem;
    }

    static Runnable of(PageItem pageItem) {
        return new ResumeItemRunnable(pageItem);
    }

    @Override
    public void run() {
        pageItem.activate();
    }
}
