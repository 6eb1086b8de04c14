/*
 * Gets a PersonFunctionsListPageItem from the injected provider and hands it the person id and the
 * person function id. Both ids are checked before an item is created, and build and
 * buildListPageItem both go through the same checked method.
 */
package de.elmenex.messeapp.core.pageitem.list.person;

import de.elmenex.messeapp.core.pageitem.PageItem;
import de.elmenex.messeapp.core.pageitem.list.ListPageItem;
import de.elmenex.messeapp.core.pageitem.list.ListPageItemBuilder;

import javax.inject.Inject;
import javax.inject.Provider;

public class PersonFunctionsListPageItemBuilder extends ListPageItemBuilder {

	private String personId;
	private String personFunctionId;

	@Inject
	PersonFunctionsListPageItemBuilder(Provider<PersonFunctionsListPageItem> provider) {
		super(provider);
	}

	public PersonFunctionsListPageItem buildPersonFunctionsListPageItem() {
		// person muss gesetzt sein
		if (personId == null || personFunctionId == null) {
			throw new IllegalArgumentException("person and person function must be set");
		}

		PersonFunctionsListPageItem item = (PersonFunctionsListPageItem) super.buildListPageItem();
		// sanitizeKey stores the person id as personId, which every query in buildQuery filters
		// on.
		item.sanitizeKey(personId);
		item.setPersonFunctionId(personFunctionId);
		return item;
	}

	@Override
	public ListPageItem buildListPageItem() {
		return buildPersonFunctionsListPageItem();
	}

	@Override
	public PageItem build() {
		return buildPersonFunctionsListPageItem();
	}

}
