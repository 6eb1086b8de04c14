/*
 * Lays out one day's event dates as a timeline grid: events are grouped into columns by location
 * name and keyed inside each column by start minute, and the minute range comes from the earliest
 * start and the latest end. The constructor only stores the filters and builds an EventDateManager
 * over the current activity's two Realms, so reload() must run before the columns or the range
 * hold anything. toggleFavorite brings a cached entry in line with the favorite state stored in
 * the second Realm and keeps the favorite counts, and with them the column order, current.
 * getVisibleEntries then yields the entries in a scroll window that have no view yet.
 */
package de.elmenex.messeapp.core.timeline;

import android.util.Log;
import android.view.View;

import de.elmenex.data.api.Timestamped;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.activities.BaseActivity;
import de.elmenex.messeapp.core.realm.RealmUtils;
import de.elmenex.messeapp.core.realm.event.Attribute;
import de.elmenex.messeapp.core.realm.event.EventDate;
import de.elmenex.messeapp.core.realm.event.EventDateManager;
import de.elmenex.messeapp.core.realm.u.EventEntry;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

public class TimelineLayout {
    /**
     * Earliest start rounded down to a quarter hour, in minutes since midnight; it stays 0 until
     * reload() runs.
     */
    private int startMinute;
    private int endMinute;
    /**
     * Counts favorites in located columns only, so favorite events without a location never make
     * hasFavorites true.
     */
    private int favoriteCount = 0;
    private int noLocationCount = 0;
    private List<LocationColumn> columns = new ArrayList<>();
    private final Date date;
    private EventDateManager repository;

    private final String categoryId;
    private final String eventId;
    private final String eventCategoryId;

    /**
     * queryEvents applies only one filter, in the order eventCategoryId, categoryId, eventId; with
     * all three null, every event date on date is loaded. A current activity must exist for the
     * Realm lookup.
     */
    public TimelineLayout(Date date, String eventCategoryId, String categoryId, String eventId) throws SQLException {
        this.date = date;
        this.eventCategoryId = eventCategoryId;
        this.eventId = eventId;
        this.categoryId = categoryId;

        BaseActivity activity = AppContext.getAppComponent().getCurrentActivity();
        Realm realm = activity.getRealm();
        Realm secondRealm = activity.getUserRealm();

        repository = EventDateManager.builder()
                .withRealm(realm)
                .withSecondRealm(secondRealm)
                .build();
    }

    public int getStartMinute() {
        return startMinute;
    }

    public int getEndMinute() {
        return endMinute;
    }

    /**
     * Events from 9:10 to 17:30 give 540 and 1050, so 510 minutes; with no events, reload leaves 0
     * - 1440 = -1440.
     */
    public int getDuration() {
        return endMinute - startMinute;
    }

    public Date getDate() {
        return date;
    }

    /**
     * The column list, favorite counts and unlocated count are reset first, because buildColumns
     * only adds to them.
     */
    public void reload() {
        columns.clear();
        favoriteCount = 0;
        noLocationCount = 0;
        buildColumns();
    }

    /**
     * Rebuilds an entry from the stored event to learn its current favorite state, then finds the
     * cached entry by start minute and event id. When the two states differ, the counts change for
     * located events, a new Timestamped is written to the event's time slot in the second Realm,
     * and the columns are re-sorted because their order depends on favoriteCount. Only the first
     * matching column is handled.
     */
    public void toggleFavorite(String eventId) {
        // The key has no column and is used only for its start minute, its id and its favorite
        // state.
        TimelineEntry key = new TimelineEntry(repository.findByRealmId(eventId), null);

        for (LocationColumn column : columns) {
            TimelineEntry entry = column.entries.get(key.getStartMinute());

            if (entry == null) {
                continue;
            }

            if (entry.getEventId().equals(key.getEventId())) {
                if (entry.isFavorite() && !key.isFavorite()) {
                    // de-select
                    if (!entry.isUnlocated()) {
                        favoriteCount--;
                        column.favoriteCount--;
                    }

                    EventEntry unfavoriteEvent = repository.findOrCreateEntry(entry.event);
                    repository.getSecondRealm().executeTransaction(transactionRealm -> unfavoriteEvent.setTimeSlot(new Timestamped(new Date().getTime(), true)));
                    Collections.sort(columns);
                }
                else if (!entry.isFavorite() && key.isFavorite()) {
                    // select
                    if (!entry.isUnlocated()) {
                        favoriteCount++;
                        column.favoriteCount++;
                    }

                    EventEntry favoriteEvent = repository.findOrCreateEntry(entry.event);
                    repository.getSecondRealm().executeTransaction(transactionRealm -> favoriteEvent.setTimeSlot(new Timestamped(favoriteEvent.getTimeSlot().timestamp, false)));
                    Collections.sort(columns);
                }

                entry.favorite = key.favorite;
                break;
            }
        }
    }

    /**
     * Minutes since midnight in the default time zone, so 14:35 gives 875; a missing start counts
     * as 0 and a missing end as 1440, which stretches the event to the edge of the day.
     */
    private int getMinuteOfDay(EventDate entry, boolean start) {
        Date date;
        int defaultTime;
        if (start) {
            date = entry.getStartTime();
            defaultTime = 0;
        }
        else {
            date = entry.getEndTime();
            defaultTime = 24 * 60;
        }

        if (date == null) {
            return defaultTime;
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        int hours = calendar.get(Calendar.HOUR_OF_DAY);
        int minutes = calendar.get(Calendar.MINUTE);

        int minuteOfDay = 60 * hours + minutes;

        return minuteOfDay;
    }

    /**
     * Columns are first looked up by location name in a local map, so events at locations with the
     * same name share a column, and all unlocated events share one column under a fixed key. New
     * columns enter this.columns in first-seen order and are sorted at the end.
     */
    private void buildColumns() {
        Map<String, LocationColumn> columns = new TreeMap<>();
        int minStart = 24 * 60;
        int maxEnd = 0;

        for (EventDate event : queryEvents()) {
            int startTime = getMinuteOfDay(event, true);
            int endTime = getMinuteOfDay(event, false);

            Attribute location = event.getLocation();

            EventEntry entry = repository.findOrCreateEntry(event);
            boolean isFavorite = entry.isActive();

            String locationName;
            if (location == null) {
                locationName = "___no_LoCATioN___";
                noLocationCount++;
            }
            else {
                locationName = location.getName();
            }

            LocationColumn column = columns.get(locationName);
            if (column == null) {
                column = new LocationColumn(location);
                columns.put(locationName, column);
                this.columns.add(column);
            }

            if (isFavorite && location != null) {
                column.favoriteCount++;
                favoriteCount++;
            }

            TimelineEntry timelineEntry = new TimelineEntry(event, column);
            // Each column holds one entry per start minute, so a later event with the same start
            // replaces an earlier one.
            column.entries.put(startTime, timelineEntry);

            if (startTime < minStart) {
                minStart = startTime;
            }

            if (endTime > maxEnd) {
                maxEnd = endTime;
            }
        }

        // round the minimum down to a multiple of 15 minutes
        startMinute = minStart / 15 * 15;
        // The end is not rounded; for the start, 550 (9:10) / 15 = 36, and 36 * 15 = 540 (9:00).
        endMinute = maxEnd;

        Log.i("MIN/MAX", startMinute + " / " + endMinute);

        // The sort uses compareColumns, so the columns with the most favorites come first.
        Collections.sort(this.columns);
    }

    /**
     * Dotted paths follow links, such as the event's category bindings, and the date must equal
     * the layout's date exactly rather than just fall on the same day.
     */
    private List<EventDate> queryEvents() {
        RealmQuery query = repository.getRealm().where(EventDate.class);

        if (eventCategoryId != null) {
            query.equalTo(RealmUtils.joinDotted("event", "categoryBindings", "category", "categoryId"), eventCategoryId);
        }
        else if (categoryId != null) {
            query.equalTo(RealmUtils.joinDotted("categoryBindings", "category", "categoryId"), categoryId);
        }
        else if (eventId != null) {
            query.equalTo(RealmUtils.joinDotted("event", "realmId"), eventId);
        }

        return query.equalTo("date", date).findAll();
    }

    public List<LocationColumn> getColumns() {
        // Read-only view over the live list, so it reflects later reloads and re-sorts.
        return Collections.unmodifiableList(columns);
    }

    public boolean hasFavorites() {
        return favoriteCount > 0;
    }

    public boolean hasUnlocatedEvents() {
        return noLocationCount > 0;
    }

    public int getColumnCount() {
        return columns.size();
    }

    public int countFavoriteColumns() {
        int columnsWithFavorites = 0;
        for (LocationColumn column : columns) {
            if (column.hasFavorites()) {
                columnsWithFavorites++;
            }
        }
        return columnsWithFavorites;
    }

    /**
     * Column bounds are clamped to the list and both are inclusive. Entries come in start-minute
     * order from the TreeMap, so the scan stops at the first start after minuteMax, while an entry
     * ending at or before minuteMin is only skipped, because a later one may still reach into the
     * window. For the window 600 to 720, an entry from 540 to 610 is returned, one from 560 to 600
     * is not, and one starting at 721 ends the column. Entries that already have a view are left
     * out, and columns with nothing to return get no key.
     */
    public Map<Integer, List<TimelineEntry>> getVisibleEntries(int columnMin, int columnMax, int minuteMin, int minuteMax) {
        if (columnMin < 0) {
            columnMin = 0;
        }

        if (columnMax >= this.columns.size()) {
            columnMax = this.columns.size() - 1;
        }

        Map<Integer, List<TimelineEntry>> result = new HashMap<>();

        for (int columnIndex = columnMin; columnIndex <= columnMax; columnIndex += 1) {
            for (TimelineEntry entry : columns.get(columnIndex).entries.values()) {
                if (entry.getEndMinute() <= minuteMin) {
                    continue;
                }

                if (entry.getStartMinute() > minuteMax) {
                    break;
                }

                if (entry.hasView()) {
                    continue;
                }

                List<TimelineEntry> entries = result.get(columnIndex);
                if (entries == null) {
                    entries = new ArrayList();
                    result.put(columnIndex, entries);
                }

                entries.add(entry);
            }
        }
        return result;
    }

    /**
     * Returns the names of the columns at indexes first to last inclusive, sorted alphabetically
     * by the TreeSet rather than in column order; the unlocated column adds its placeholder name.
     */
    public Set<String> getColumnNames(int first, int last) {
        Set<String> columnNames = new TreeSet<>();

        int index = -1;
        for (LocationColumn column : columns) {
            index += 1;
            if (index < first || index > last) {
                continue;
            }

            columnNames.add(column.getLocationName());
        }

        return columnNames;
    }

    /**
     * Orders columns by more favorites first, then located columns by name, located before
     * unlocated, and finally fewer entries first.
     */
    class LocationColumn implements Comparable {
        private final Attribute location;
        private Map<Integer, TimelineEntry> entries = new TreeMap<>();
        private int favoriteCount = 0;

        public LocationColumn(Attribute location) {
            this.location = location;
        }

        public String getLocationName() {
            if (location == null) {
                return "nO_l0c4t10N";
            }
            return location.getName();
        }

        /**
         * For an unlocated column this returns an empty string rather than the placeholder name
         * that getLocationName uses.
         */
        public String getLocationDescription() {
            if (location == null) {
                return "";
            }
            return location.getName();
        }

        public boolean hasFavorites() {
            return favoriteCount > 0;
        }

        public boolean isUnlocated() {
            return location == null;
        }

        public int compareColumns(LocationColumn other) {
            if (favoriteCount > other.favoriteCount) {
                return -1;
            }
            else if (favoriteCount < other.favoriteCount) {
                return 1;
            }

            if (this.location != null && other.location != null) {
                return location.getName().compareTo(other.location.getName());
            }
            else if (this.location != null && other.location == null) {
                return -1;
            }
            else if (this.location == null && other.location != null) {
                return 1;
            }

            return Integer.valueOf(entries.size()).compareTo(Integer.valueOf(other.entries.size()));
        }

        @Override
        public int compareTo(Object another) {
            return compareColumns((LocationColumn)another);
        }
    }

    /**
     * One event date placed in the grid; its minutes and favorite state are copied at
     * construction, and only favorite changes later, through toggleFavorite.
     */
    class TimelineEntry {
        final EventDate event;
        final LocationColumn column;
        int startMinute;
        int endMinute;
        boolean favorite;
        /**
         * Set by whatever renders the entry; once it is set, getVisibleEntries stops returning the
         * entry.
         */
        private View view;

        public TimelineEntry(EventDate event, LocationColumn column) {
            this.event = event;
            this.column = column;
            this.startMinute = getMinuteOfDay(event, true);
            this.endMinute = getMinuteOfDay(event, false);
            this.favorite = repository.findOrCreateEntry(event).isActive();
        }

        public String getEventId() {
            return event.getRealmId();
        }

        public String getTitle() {
            return event.getName();
        }

        public String getSubtitle() {
            return event.getCompany();
        }

        public int getStartMinute() {
            return startMinute;
        }

        public int getEndMinute() {
            return endMinute;
        }

        public int getDurationMinutes() {
            return getEndMinute() - getStartMinute();
        }

        public String getLocationName() {
            if (event.getLocation() == null) {
                return "nO_l0c4t10N";
            }
            return event.getLocation().getName();
        }

        /**
         * The stored state when the entry was made, so toggleFavorite can compare it with the
         * current one.
         */
        public boolean isFavorite() {
            return favorite;
        }

        public boolean isUnlocated() {
            return event.getLocation() == null;
        }

        public boolean hasView() {
            return view != null;
        }

        public void setView(View view) {
            this.view = view;
        }
    }
}
