/*
 * Keys of the events list filter map: category ids and day strings.
 */
package de.elmenex.messeapp.core.pageitem.list.event;

public enum EventFilter {
    CATEGORY_IDS,
    DAYS;
}
