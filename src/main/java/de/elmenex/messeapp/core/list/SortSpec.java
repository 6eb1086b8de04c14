package de.elmenex.messeapp.core.list;

import io.realm.al;

/**
 * Field names and sort orders are paired by index.
 */
public class SortSpec {
	public String[] fieldNames;
	public al[] sortOrders;

	public SortSpec(String[] fieldNames, al[] sortOrders) {
		this.fieldNames = fieldNames;
		this.sortOrders = sortOrders;
	}
}
