/*
 * Reads the device calendar provider through a content resolver taken from the context once, at
 * construction. getMaxEventId asks the events table for its highest row id through an aggregate
 * column. queryEvent looks up one row by id and copies its title into a new CalendarEvent.
 */
package de.elmenex.messeapp.core.calendar;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import javax.inject.Inject;

/**
 * Android standard calendar database, from which events can be retrieved
 */
public class CalendarReader {
    private static final String logTag             = "a";

    private static final String[] calendarProjection = new String[] {
            CalendarContract.Calendars._ID,
            CalendarContract.Calendars.NAME,
            CalendarContract.Calendars.CALENDAR_DISPLAY_NAME,
            CalendarContract.Calendars.VISIBLE
    };

    private static final Uri calendarsUri = Uri.parse("content://com.android.calendar/calendars");
    private static final Uri eventsUri    = Uri.parse("content://com.android.calendar/events");

    private ContentResolver resolver;

    @Inject CalendarReader(Context context) {
        resolver = context.getContentResolver();
    }

    /**
     * Projects one aggregate column aliased max_id, so the cursor holds a single row with the
     * largest event id; the value is then read back by that alias rather than by _ID.
     */
    public long getMaxEventId() {
        Cursor cursor = resolver.query(
                eventsUri,
                new String[] {"MAX(" + CalendarContract.Events._ID + ") as max_id"},
                null,
                null,
                CalendarContract.Events._ID
        );

        cursor.moveToFirst();
        long result = cursor.getLong(cursor.getColumnIndex("max_id"));
        cursor.close();
        return result;
    }

    public CalendarEvent queryEvent(long id) {
        // Matches the _ID column against a bound argument holding the id as text, e.g. 42 becomes
        // "42".
        Cursor cursor = resolver.query(
                eventsUri,
                new String[] {CalendarContract.Events.TITLE},
                CalendarContract.Events._ID + " = ?",
                new String[] {id + ""},
                CalendarContract.Events._ID
        );

        // A null cursor and an empty result both give null to the caller; only in the empty case
        // is there a cursor to close before returning.
        if (cursor == null) return null;
        if (!cursor.moveToFirst()) {
            cursor.close();
            return null;
        }

        CalendarEvent result = new CalendarEvent();
        result.title         = cursor.getString(cursor.getColumnIndex(CalendarContract.Events.TITLE));
        cursor.close();

        return result;
    }
}
