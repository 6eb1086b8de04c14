/*
 * Builder for the stand bindings list item. It adds hall grouping, click mode, list kind, section
 * mode and binding type to the inherited filters. build() copies each setting onto the item after
 * the base list item is created.
 */
package de.elmenex.messeapp.core.pageitem.list.exhibitor;

import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.list.ListUtils;
import de.elmenex.messeapp.core.listitem.ExhibitorListItem;
import de.elmenex.messeapp.core.pageitem.list.ListKind;
import de.elmenex.messeapp.core.realm.model.EntityType;
import de.elmenex.messeapp.core.tools.AppUtils;

import java.util.Arrays;

import javax.inject.Inject;
import javax.inject.Provider;

public class StandBindingsListBuilder extends ExhibitorListBuilder<StandBindingsListBuilder, StandBindingsListPageItem> {

	/**
	 * Starts at DEFAULT, and only setListKind switches it, to HALL.
	 */
	private StandBindingsListPageItem.HallGrouping listGrouping = StandBindingsListPageItem.HallGrouping.DEFAULT;

	private ExhibitorListItem.ClickMode detailMode = ExhibitorListItem.ClickMode.DETAIL;

	private ListKind listKind;

	/**
	 * No setter assigns this, so build passes null and the item chooses its section mode itself in
	 * reload and getSize.
	 */
	private ListUtils.SectionMode sectionMode;

	/**
	 * No setter changes this private field, so every item built here gets STAND_BINDING.
	 */
	private EntityType bindingType = EntityType.STAND_BINDING;

	@Override
	public StandBindingsListBuilder setCategoryIds(String[] categoryIds) {
		return setCategoryIdsSorted(categoryIds);
	}

	@Inject
	StandBindingsListBuilder(Provider<StandBindingsListPageItem> pageitemProvider) {
		super(pageitemProvider);
	}

	public StandBindingsListBuilder setListKind(ListKind listKind) {
		this.listKind = listKind;
		// Any call, even with null, switches grouping to HALL, so favorites and other list kinds
		// are grouped by hall.
		this.listGrouping = StandBindingsListPageItem.HallGrouping.HALL;
		return this;
	}

	public StandBindingsListBuilder setDetailMode(ExhibitorListItem.ClickMode detailMode) {
		this.detailMode = detailMode;
		return this;
	}

	public StandBindingsListBuilder setCategoryIdsSorted(String... categoryIds) {
		categoryIds = AppUtils.nonNullArray(String.class, categoryIds);

		if (categoryIds != null && categoryIds.length > 0) {
			Arrays.sort(categoryIds);
			filters.put(ExhibitorFilter.CATEGORY_IDS, categoryIds);
		}

		return this;
	}

	@Override
	public StandBindingsListPageItem build() {
		final StandBindingsListPageItem item = super.buildListPageItem();

		item.setFilters(filters);
		item.setListGrouping(listGrouping);
		item.setDetailMode(detailMode);
		item.setListKind(listKind);
		// The count is shown in the title only for favorites lists.
		item.setShowCount(listKind == ListKind.FAVORITES);
		item.setBindingType(bindingType);
		item.setSectionMode(sectionMode);

		return item;
	}

	@Override
	protected String getDefaultTitle() {
		return AppUtils.getResString(R.string.btn_exhibitors_az);
	}
}
