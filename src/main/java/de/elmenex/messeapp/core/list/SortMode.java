/*
 * Lists two sort orderings, CHRONOLOGICAL and LEXICOGRAPHICAL, as plain constants with no
 * behaviour.
 */
package de.elmenex.messeapp.core.list;

public enum SortMode {
	CHRONOLOGICAL,

	LEXICOGRAPHICAL
}
