/*
 * Shows the list of exhibitor destinations with multi-selection through a support action mode.
 * createPageItem embeds a sectioned RoutingDestinationListPageItem into list_container and
 * subscribes to EventBus. Selection events from the list start the action mode, update its
 * selected-count title, or end it. While selecting, the floating button's scroll listener is
 * switched off, and menu and action mode calls are passed on to the list. FabScrollListener hides
 * the button on a positive range change and shows it on a negative one.
 */
package de.elmenex.messeapp.core.fragments.routing;

import android.os.Vibrator;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.fragments.PageItemFragment;
import de.elmenex.messeapp.core.list.ListEmbedder;
import de.elmenex.messeapp.core.pageitem.PageItem;
import de.elmenex.messeapp.core.pageitem.list.RoutingDestinationListPageItem;
import de.elmenex.messeapp.core.pageitem.routing.RoutingDestinationsPageItem;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.module.android.listengine.recycler.RangeListener;
import de.elmenex.module.android.listengine.values.Marker;
import de.elmenex.module.android.listengine.values.NamedIndex;
import de.elmenex.module.android.listengine.values.NamedPosition;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Eine Liste von Ausstellerzielen
 *
 * @see FabScrollListener
 * @see de.elmenex.messeapp.core.pageitem.routing.RoutingDestinationsPageItem
 * @see de.elmenex.messeapp.core.pageitem.list.RoutingDestinationListPageItem
 */
@EFragment(resName = "fragment_routing_destinations")
public class RoutingDestinationsFragment extends PageItemFragment implements ActionMode.Callback {

	@FragmentArg
	protected FabScrollListener scrollListener;

	private ListEmbedder pageHost;

	private RoutingDestinationListPageItem destinationList;

	private MenuItem selectAllItem;

	/**
	 * Non-null only while selection mode is active; updateSelectionTitle and the Marker handler
	 * check it.
	 */
	private ActionMode actionMode;

	@AfterViews
	void createPageItem() {
		// Closes a previous embedder when the views are built again.
		if (pageHost != null) {
			pageHost.close();
		}
		pageHost = new ListEmbedder(getFragmentManager());
		destinationList = pageItemFactory.getRoutingDestinationListPage()
				.withScrollListener(scrollListener)
				.withSections()
				.buildItem();

		pageHost.embed(destinationList, R.id.list_container);
		setHasOptionsMenu(true);
		// Paired with the unregister in onDestroyView.
		EventBus.getDefault().register(this);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		pageHost.close();
	}

	@Override
	protected Class<? extends PageItem> getPageItemClass() {
		return RoutingDestinationsPageItem.class;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		selectAllItem = menu.add(AppUtils.getResString(R.string.btn_selectAll));
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		destinationList.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Select all from the options menu; its returned count is only shown in the title when
		// chosen from the action mode.
		if (item == selectAllItem) {
			destinationList.runBeforeDisplayConsumer();
			return true;
		}

		return false;
	}

	@Override
	public boolean onCreateActionMode(ActionMode mode, Menu menu) {
		MenuInflater inflater = getActivity().getMenuInflater();
		destinationList.onCreateActionModeWithInflater(mode, menu, inflater);
		// The list adds its own action items first; list_select_all is inflated after them.
		inflater.inflate(R.menu.list_select_all, menu);
		return true;
	}

	@Override
	public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
		return destinationList.onCreateActionMode(mode, menu);
	}

	@Override
	public boolean onActionItemClicked(ActionMode mode, MenuItem menuItem) {
		int id = menuItem.getItemId();
		if (id == R.id.mn_selectAll) {
			// runBeforeDisplayConsumer returns the new selection count shown in the title.
			updateSelectionTitle(destinationList.runBeforeDisplayConsumer());

			return true;
		} else if (id == R.id.mn_deselectAll) {
			// Finishing the mode leads to onDestroyActionMode, which clears the selection.
			actionMode.finish();

			return true;
		}

		return destinationList.onActionItemClicked(mode, menuItem);
	}

	@Override
	public void onDestroyActionMode(ActionMode mode) {
		destinationList.onDestroyActionMode(mode);
		updateTitle();
	}

	private void injectMembers() {
		// Enters selection mode: the FAB listener is paused, the device vibrates for 50 ms and an
		// action mode is started with this fragment as its callback.
		scrollListener.setEnabled(false);
		((Vibrator) getContext().getSystemService("vibrator")).vibrate(50L);
		actionMode = activity.startSupportActionMode(this);
	}

	public void updateTitle() {
		if (actionMode != null) {
			actionMode.finish();
			actionMode = null;
		}

		// Selection and FAB listener are reset even when no action mode was active.
		destinationList.clearSelection();
		scrollListener.setEnabled(true);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onListSelectionModeEnteredEvent(NamedIndex event) {
		injectMembers();
		updateSelectionTitle(event.index);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onListSelectionChangedEvent(NamedPosition event) {
		updateSelectionTitle(event.position);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onListSelectionModeLeftEvent(Marker event) {
		// Ignored when selection mode is not active.
		if (actionMode != null) {
			updateTitle();
		}
	}

	public void updateSelectionTitle(int count) {
		if (actionMode != null) {
			// The count is filled into the list_itemsSelected format, e.g. 3 selected items put 3
			// into that text.
			String str = String.format(AppUtils.getResString(R.string.list_itemsSelected), count);
			actionMode.setTitle(str);
		}
	}

	public static class FabScrollListener implements RangeListener {

		private boolean enabled = true;

		/**
		 * transient keeps the button out of Java serialization.
		 */
		private transient final FloatingActionButton fab;

		FabScrollListener(FloatingActionButton fab) {
			this.fab = fab;
		}

		void setEnabled(boolean enabled) {
			this.enabled = enabled;
		}

		@Override
		public void onRangeChanged(int start, int diffDispatchCount) {
			// A disabled listener or a missing button leaves the FAB as it is.
			if (!enabled || fab == null) {
				return;
			}

			// Example: +5 with the button visible hides it, -3 with it hidden shows it, and 0
			// changes nothing.
			if (diffDispatchCount > 0 && fab.isShown()) {
				fab.hide();
			}

			if (diffDispatchCount < 0 && !fab.isShown()) {
				fab.show();
			}
		}
	}

}
