package de.elmenex.messeapp.core.fragments.detailpage;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.pageitem.PageItem;
import de.elmenex.messeapp.core.pageitem.PageItemManager;
import de.elmenex.messeapp.core.pageitem.detailpage.DetailPageItem;
import de.elmenex.messeapp.core.tools.AppUtils;

import java.util.List;

/**
 * Base class for sections showing a list of items.
 */
public abstract class DetailListSection<T> extends BlockTitleSection implements View.OnClickListener {

	private static final String LOG_TAG = "a";

	protected final PageItemManager pageItemManager;

	public DetailListSection() {
		super(R.layout.detail_section_list);
		this.pageItemManager = AppContext.getAppComponent().getPageItemManager();
	}

	protected int getDividerLayout() {
		return R.layout.detail_section_list_item_divider;
	}

	@Override
	public void bind(DetailPageItem.EntityType entityType) {
		super.bind(entityType);
		// Any failure while filling the list is logged and swallowed. The section may then stay
		// partly filled.
		try {
			populateList();
		} catch (Exception e) {
			Log.e(LOG_TAG, "init failed: " + e.getLocalizedMessage(), e);
		}
	}

	private void populateList() {
		LayoutInflater inflater = AppUtils.getLayoutInflater(context);
		TextView showAll = (TextView)rootView.findViewById(R.id.show_all);
		LinearLayout listContainer = (LinearLayout)rootView.findViewById(R.id.list_container);
		// Cleared first so that binding again does not append a second copy of the cells.
		listContainer.removeAllViews();

		List<T> items = getItems();
		// A null list leaves the container empty and does not change visibility. An empty list
		// hides the whole section further down.
		if (items == null) return;
		// The total is taken before truncation so the show-all label reports the full count. For
		// example, 12 items with span 3 give 3 cells and a label for 12.
		final int totalItemCount = items.size();
		items = items.subList(0, Math.min(items.size(), span));

		// Add Views
		int currentCount = 0;
		for (int i = 0; i < items.size(); i++) {
			// Add divider Views between items.
			if (i > 0) {
				View divider = inflater.inflate(getDividerLayout(), listContainer, false);
				listContainer.addView(divider);
			}

			// Layout item View
			T item = items.get(i);
			View cell = inflater.inflate(getCellLayout(item), listContainer, false);
			bindCell(cell, item);
			View cellContainer = cell.findViewById(R.id.cell_container);
			cellContainer.setOnClickListener(this);
			// The tag is an index into the truncated list. onClick resolves it against a new
			// getItems() call, so both calls must return items in the same order.
			cellContainer.setTag(i);
			listContainer.addView(cell);

			currentCount = i + 1;
		}

		if(currentCount==0) {
			rootView.setVisibility(View.GONE);
		} else {
			rootView.setVisibility(View.VISIBLE);
			updateShowAll(showAll, totalItemCount, currentCount);
		}
	}

	protected void updateShowAll(TextView showAll, int totalItems, int currentCount) {
		// Show-all appears only when the span cut items off.
		if (currentCount < totalItems) {
			String showAllPattern = AppUtils.getResString(R.string.detail_block_show);
			showAll.setText(String.format(showAllPattern, totalItems));
			showAll.setOnClickListener(this);
			showAll.setVisibility(View.VISIBLE);
		} else showAll.setVisibility(View.GONE);
	}

	@Override
	public void onClick(View v) {
		if (!canClick()) return;
		int id = v.getId();
		if (id == R.id.cell_container) {
			int itemIndex = (Integer) v.getTag();
			T item = getItems().get(itemIndex);
			onCellClicked(v, item);
		} else if (id == R.id.show_all) {
			getPageItem().showOnBackStack();
		}
	}

	protected boolean canClick() {
		return true; // Can be overwritten.
	}

	@Override
	public void close() {
		// Nothing to do.
	}

	//
	// Abstract stuff for subclasses
	//

	/** Get the list of items to show. */
	protected abstract List<T> getItems();

	/** Decide which layout to use for the specified item. */
	protected abstract int getCellLayout(T item);

	/** Bind the specified view to the item data. */
	protected abstract void bindCell(View view, T item);

	/** Create a page item for displaying all items. */
	protected abstract PageItem getPageItem();

	/** Called when the user clicked an item */
	protected abstract void onCellClicked(View view, T item);

	/**
	 * The line counts are only known after layout: once the cell is laid out, a title and subtitle
	 * of more than three lines together keep one subtitle line. Each cell gets its own listener,
	 * which removes itself after the first pass.
	 */
	protected static void limitSubtitleAfterLayout(final TextView title, final TextView subtitle) {
		title.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				title.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				if (title.getLineCount() + subtitle.getLineCount() > 3) {
					subtitle.setMaxLines(1);
				}
			}
		});
	}
}
