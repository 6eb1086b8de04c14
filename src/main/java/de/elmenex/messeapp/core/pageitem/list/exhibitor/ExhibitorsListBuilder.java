/*
 * Builds the plain exhibitors list item. build() takes the base list item and only adds the
 * collected filter map, with the shared A–Z exhibitors string as the default title.
 */
package de.elmenex.messeapp.core.pageitem.list.exhibitor;

import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.tools.AppUtils;

import javax.inject.Inject;
import javax.inject.Provider;

public class ExhibitorsListBuilder extends ExhibitorListBuilder<ExhibitorsListBuilder, ExhibitorsListPageItem> {

	@Inject
	ExhibitorsListBuilder(Provider<ExhibitorsListPageItem> pageitemProvider) {
		super(pageitemProvider);
	}

	@Override
	public ExhibitorsListPageItem build() {
		ExhibitorsListPageItem item = super.buildListPageItem();
		item.setFilters(filters);
		return item;
	}

	@Override
	protected String getDefaultTitle() {
		return AppUtils.getResString(R.string.btn_exhibitors_az);
	}
}
