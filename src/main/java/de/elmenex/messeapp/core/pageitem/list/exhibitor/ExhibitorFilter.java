/*
 * Keys for the value arrays that an exhibitor list builder stores for each kind of filter.
 */
package de.elmenex.messeapp.core.pageitem.list.exhibitor;

public enum ExhibitorFilter {
	CATEGORY_IDS,
	CITIES,
	COUNTRIES,
	HALL_IDS,
	NEWS_ITEM_IDS,
	PERSON_IDS,
	PLZS,
	PRODUCT_IDS,
	REGIONS,
	STAND_IDS,
	TRADEMARK_IDS,
	ZIP_AREAS
}
