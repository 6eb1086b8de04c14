/*
 * Keys under which event date list builders store their filter values.
 */
package de.elmenex.messeapp.core.pageitem.list.eventdate;

public enum EventDateFilter {
  CATEGORY_IDS,
  EVENT_CATEGORY_IDS,
  EVENT_IDS,
  LOCATION_NAMES,
  DAYS
}
