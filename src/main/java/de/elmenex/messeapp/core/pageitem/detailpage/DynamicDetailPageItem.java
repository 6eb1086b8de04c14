/*
 * Page item for a dynamically defined detail page: setDetailPageId stores the id in its arguments,
 * createFragment returns a new DynamicDetailPageFragment, and the tracking name appends that id to
 * the special fair detail page name.
 */
package de.elmenex.messeapp.core.pageitem.detailpage;

import android.support.v4.app.Fragment;

import de.elmenex.messeapp.core.AnalyticsTracker;
import de.elmenex.messeapp.core.fragments.DynamicDetailPageFragment;
import de.elmenex.messeapp.core.pageitem.PageItem;

import javax.inject.Inject;

public class DynamicDetailPageItem extends PageItem {

	@Inject
	DynamicDetailPageItem() {
	}

	void setDetailPageId(String detailPageId) {
		getArguments().putString("detailPageId", detailPageId);
	}

	@Override
	protected Fragment createFragment() {
		return new DynamicDetailPageFragment();
	}

	@Override
	protected String getTrackingName() {
		return AnalyticsTracker.TrackedPage.SPECIAL_FAIR_DETAIL.toString() + getArguments().getString("detailPageId");
	}
}
