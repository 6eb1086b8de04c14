/*
 * Keys of the id filters that PersonsListPageItem applies to its person query.
 */
package de.elmenex.messeapp.core.pageitem.list.person;

public enum PersonsFilterKey {
	EVENT_DATE_CATEGORY_IDS,
	EVENT_IDS,
	EVENT_DATE_IDS,
	EXHIBITOR_IDS,
	PERSON_FUNCTION_IDS,
	NEWS_ITEM_IDS,
	MATCH_CATEGORY_IDS
}
