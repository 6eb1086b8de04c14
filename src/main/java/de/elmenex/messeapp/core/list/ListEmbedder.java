/*
 * Embeds list page item fragments into containers and ties each one to views that should hide when
 * its list turns out empty. embed records the fragment tag for each item and the views for each
 * tag. refresh posts a Label carrying that tag on the EventBus, and a Key event carrying a tag
 * hides the matching views on the main thread. The constructor registers with the EventBus, so
 * close must be called to unregister and clear both maps.
 */
package de.elmenex.messeapp.core.list;

import android.util.Log;
import android.view.View;

import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.fragments.FragmentNavigator;
import de.elmenex.messeapp.core.pageitem.list.ListPageItem;
import de.elmenex.module.android.listengine.values.Key;
import de.elmenex.module.android.listengine.values.Label;

import java.io.Closeable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ListEmbedder implements Closeable {

	private Map<String, List<View>> viewsByKey;
	private Map<ListPageItem<?>, String> keysByItem;

	private android.support.v4.app.FragmentManager fragmentManager;

	public ListEmbedder(final android.support.v4.app.FragmentManager fragmentManager) {
		super();
		this.fragmentManager = fragmentManager;
		viewsByKey = new HashMap<>();
		keysByItem = new HashMap<>();
		EventBus.getDefault().register(this);
	}

	public void embed(final ListPageItem<?> listPageItem, final int containerId, final View ... views) {
		final FragmentNavigator fragmentProvider = AppContext.getAppComponent().getPageNavigator();

		listPageItem.setEmbedded(true);

		// The tag returned by the navigator is the shared key for both maps and for the posted and
		// received events.
		final String tag = fragmentProvider.addFragmentWithTag(listPageItem.buildFragment(), fragmentManager, containerId, listPageItem);
		keysByItem.put(listPageItem, tag);

		// An item embedded without views still gets a tag for refresh, but no entry here, so empty
		// events for it change nothing.
		if (views != null && views.length > 0) {
			viewsByKey.put(tag, Arrays.asList(views));
		}
	}

	public void refresh(final ListPageItem<?> pageItem) {
		final String key = keysByItem.get(pageItem);
		// Items that were never embedded through this instance only log a warning; no event is
		// posted.
		if (key == null) {
			Log.w("ListEmbedder", "unknown page item to refresh: " + pageItem);
		} else {
			EventBus.getDefault().post(new Label(key));
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onListEmptyEvent(final Key key) {

		// Ignores empty events for tags that this embedder did not register views for.
		if (!viewsByKey.containsKey(key.value)) {
			return;
		}

		for (final View view : viewsByKey.get(key.value)) {
			// Views are only hidden here and are never shown again, even if the list later
			// receives items.
			view.setVisibility(View.GONE);
		}
	}

	@Override
	public void close() {
		viewsByKey.clear();
		keysByItem.clear();
		EventBus.getDefault().unregister(this);
	}
}
