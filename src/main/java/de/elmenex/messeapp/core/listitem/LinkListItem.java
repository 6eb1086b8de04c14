/*
 * Renders a Hall as a row showing its display name and, on click, opens one of three hall-scoped
 * pages chosen by the LinkType stored through setLinkType. The urls array from setUrls is passed
 * on as category ids to the exhibitor list and stand bindings pages; the hall plan page does not
 * receive it.
 */
package de.elmenex.messeapp.core.listitem;

import android.view.View;
import android.widget.TextView;

import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.pageitem.PageItemManager;
import de.elmenex.messeapp.core.realm.hall.Hall;

public class LinkListItem {
	

	//region Members

	private static final String TAG = "l";

	private PageItemManager pageItem;
	private LinkType linkType;
	private String[] urls;

	//endregion


	//region Constructor
	
	public LinkListItem(PageItemManager pageItem) {
		this.pageItem = pageItem;
	}

	//endregion
	
	
	//region Methods

	public void setLinkType(LinkType type) {
		this.linkType = type;
	}

	//endregion


	//region Methods

	public void setUrls(String[] urls) {
		this.urls = urls;
	}

	//endregion
	
	
	//region Methods

	public void onClick(View view, Hall hall) {
		// linkType must be set before the first click, since switching on a null enum throws
		// NullPointerException.
		switch (linkType) {
			case EXHIBITORS:
				pageItem.getExhibitorListPage()
						.setHallIds(hall.getRealmId())
						.setCategoryIds(urls)
						.setTitleParts(hall.getDisplayName())
						.build()
						.showOnBackStack();
				break;

			case HALLPLAN:
				// The hall plan is addressed by the hall's hallplan id, not by its realm id.
				pageItem.getHallPlanPage()
						.withHallName(hall.getHallplanId())
						.build()
						.showOnBackStack();
				break;

			case STAND_BINDINGS:
				pageItem.getStandBindingsPage()
						.setHallIds(hall.getRealmId())
						.setCategoryIdsSorted(urls)
						.build()
						.showOnBackStack();
				break;
		}
	}
	
	public int getLayoutResId() {
		return R.layout.item_hall;
	}
	
	public void bind(View view, Hall hall) {
		((TextView) view.findViewById(R.id.listitem_name)).setText(hall.getDisplayName());
	}

	//endregion


	//region LinkType Enum

	public enum LinkType {
		EXHIBITORS,
		HALLPLAN,
		STAND_BINDINGS
	}

	//endregion

}
