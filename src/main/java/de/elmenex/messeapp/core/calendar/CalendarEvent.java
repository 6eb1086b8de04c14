/*
 * Plain holder for one event title, filled in by CalendarReader.queryEvent.
 */
package de.elmenex.messeapp.core.calendar;

public class CalendarEvent {

    public String title;
}
