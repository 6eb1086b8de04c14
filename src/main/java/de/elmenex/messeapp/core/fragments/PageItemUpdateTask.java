/*
 * Wraps one page item as a Runnable whose run calls activate on that item, created only through
 * create.
 */
package de.elmenex.messeapp.core.fragments;

import de.elmenex.messeapp.core.pageitem.PageItem;

final class PageItemUpdateTask implements Runnable {

	private final PageItem item;

	private PageItemUpdateTask(PageItem item) {
		this.item = item;
	}

	static Runnable create(PageItem item) {
		return new PageItemUpdateTask(item);
	}

	@Override
	public void run() {
		item.activate();
	}
}
