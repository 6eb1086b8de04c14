/*
 * Renders a Stand as a row showing its name and, on click, opens the hall plan for the stand's
 * hall with that stand marked.
 */
package de.elmenex.messeapp.core.listitem;

import android.view.View;
import android.widget.TextView;

import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.pageitem.PageItemManager;
import de.elmenex.messeapp.core.realm.hall.Stand;

public class StandListItem {

	//region Members

	private static final String TAG = "w";

	private PageItemManager pageItem;

	//endregion
	
	
	//region Constructors

	public StandListItem(PageItemManager pageItem) {
		this.pageItem = pageItem;
	}

	//endregion
	
	
	//region Methods
	
	public void onClick(View view, Stand stand) {
		// The hall is identified by its hallplan id and the stand by its realm id, which is passed
		// as the marked stand name.
		pageItem.getHallPlanPage()
				.withHallName(stand.getHall().getHallplanId())
				.withMarkedStandName(stand.getRealmId())
				.build()
				.showOnBackStack();
	}
	
	public int getLayoutResId() {
		return R.layout.item_stand;
	}
	
	public void bind(View view, Stand stand) {
		((TextView) view.findViewById(R.id.tvDetailStandValue)).setText(stand.getName());
	}

	//endregion
}
