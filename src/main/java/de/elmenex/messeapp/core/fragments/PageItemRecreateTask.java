/*
 * Wraps one page item as a Runnable whose run calls deactivate on that item, created only through
 * create.
 */
package de.elmenex.messeapp.core.fragments;

import de.elmenex.messeapp.core.pageitem.PageItem;

final class PageItemRecreateTask implements Runnable {

	private final PageItem item;

	private PageItemRecreateTask(PageItem item) {
		this.item = item;
	}

	static Runnable create(PageItem item) {
		return new PageItemRecreateTask(item);
	}

	@Override
	public void run() {
		item.deactivate();
	}
}
