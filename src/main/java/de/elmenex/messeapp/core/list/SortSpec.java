/*
 * Holds field names and Realm Sort orders in two public arrays, kept exactly as the constructor
 * receives them.
 */
package de.elmenex.messeapp.core.list;

import io.realm.Sort;

public class SortSpec {
	public String[] fieldNames;
	public Sort[] sortOrders;

	public SortSpec(String[] fieldNames, Sort[] sortOrders) {
		this.fieldNames = fieldNames;
		this.sortOrders = sortOrders;
	}
}
