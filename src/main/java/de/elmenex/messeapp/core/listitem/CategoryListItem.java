/*
 * Renders a LinkRecord as a one-line row showing its link text, and on click hands the record's
 * type and parameter to ActionHandler.
 */
package de.elmenex.messeapp.core.listitem;

import android.view.View;
import android.widget.TextView;

import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.realm.link.LinkRecord;
import de.elmenex.messeapp.core.tools.ActionHandler;

public class CategoryListItem {
	

	//region Members

	private static final String TAG = "m";

	//endregion


	//region Methods

	public void onClick(View view, LinkRecord record) {
		// The first argument is always null here, and the clicked view is not used.
		ActionHandler.handleAction(null, record.getType(), record.getParam());
	}
	
	public int getLayoutResId() {
		return R.layout.item_category;
	}

	public void bind(View view, LinkRecord record) {
		((TextView) view.findViewById(R.id.listitem_name)).setText(record.getLinkText());
	}

	//endregion

	
}
