/*
 * Collects the mode, the favorites flag and the id filters for a persons list, then gets a
 * PersonsListPageItem from the provider and applies them. By default the mode is
 * NOT_USER_GENERATED, favorites are off and no filters are set.
 */
package de.elmenex.messeapp.core.pageitem.list.person;

import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.pageitem.PageItem;
import de.elmenex.messeapp.core.pageitem.list.ListPageItem;
import de.elmenex.messeapp.core.pageitem.list.ListPageItemBuilder;
import de.elmenex.messeapp.core.tools.AppUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

public class PersonsListPageItemBuilder extends ListPageItemBuilder {

	private boolean favoritesOnly;
	/**
	 * Handed to each built item as the same map instance, so ids added after building also appear
	 * in that item's filters.
	 */
	private Map<PersonsFilterKey, String[]> filters = new HashMap<>();
	private PersonsListPageItem.PersonsListMode mode = PersonsListPageItem.PersonsListMode.NOT_USER_GENERATED;

	@Inject
	PersonsListPageItemBuilder(Provider<PersonsListPageItem> provider) {
		super(provider);
	}

	public PersonsListPageItemBuilder enableFavoritesOnly() {
		this.favoritesOnly = true;
		return this;
	}

	public PersonsListPageItemBuilder setMode(PersonsListPageItem.PersonsListMode mode) {
		this.mode = mode;
		return this;
	}

	public PersonsListPageItemBuilder withMatchCategoryIds(String... matchCategoryIds) {
		// nonNullArray is applied to the varargs. A null result or an empty array leaves any
		// earlier value for this key untouched, while a non-empty one replaces it; the other with
		// methods follow the same rule.
		String[] ids = AppUtils.nonNullArray(String.class, matchCategoryIds);
		if (ids != null && ids.length > 0) {
			filters.put(PersonsFilterKey.MATCH_CATEGORY_IDS, ids);
		}
		return this;
	}

	public PersonsListPageItemBuilder withEventDateIds(String... eventDateIds) {
		String[] ids = AppUtils.nonNullArray(String.class, eventDateIds);
		if (ids != null && ids.length > 0) {
			filters.put(PersonsFilterKey.EVENT_DATE_IDS, ids);
		}
		return this;
	}

	public PersonsListPageItemBuilder withExhibitorIds(String... exhibitorIds) {
		String[] ids = AppUtils.nonNullArray(String.class, exhibitorIds);
		if (ids != null && ids.length > 0) {
			filters.put(PersonsFilterKey.EXHIBITOR_IDS, ids);
		}
		return this;
	}

	public PersonsListPageItemBuilder withPersonFunctionIds(String... personFunctionIds) {
		String[] ids = AppUtils.nonNullArray(String.class, personFunctionIds);
		if (ids != null && ids.length > 0) {
			filters.put(PersonsFilterKey.PERSON_FUNCTION_IDS, ids);
		}
		return this;
	}

	public PersonsListPageItemBuilder withNewsItemIds(String... newsItemIds) {
		String[] ids = AppUtils.nonNullArray(String.class, newsItemIds);
		if (ids != null && ids.length > 0) {
			filters.put(PersonsFilterKey.NEWS_ITEM_IDS, ids);
		}
		return this;
	}

	public PersonsListPageItem buildPersonsListPageItem() {
		PersonsListPageItem item = (PersonsListPageItem) super.buildListPageItem();
		// setMode runs first and recomputes filterable and requiresConnection on the item from the
		// mode.
		item.setMode(mode);
		item.setFilters(filters);
		item.setFavoritesOnly(favoritesOnly);
		return item;
	}

	@Override
	public ListPageItem buildListPageItem() {
		return buildPersonsListPageItem();
	}

	@Override
	public PageItem build() {
		return buildPersonsListPageItem();
	}

	@Override
	protected String getDefaultTitle() {
		// Default title taken from the fav_persons string resource.
		return AppUtils.getResString(R.string.fav_persons);
	}

}
