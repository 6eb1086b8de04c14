package de.elmenex.module.android.util;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Days of date ranges.
 */
public final class DateRanges {

    private DateRanges() {
    }

    /**
     * The days strictly between the days of start and end, each at midnight; empty when they are
     * the same or adjacent days.
     */
    public static List<Date> between(Date start, Date end) {
        Calendar day = startOfDay(start);
        Calendar last = startOfDay(end);
        List<Date> days = new ArrayList<>();
        for (day.add(Calendar.DAY_OF_MONTH, 1); day.before(last); day.add(Calendar.DAY_OF_MONTH, 1)) {
            days.add(day.getTime());
        }
        return days;
    }

    private static Calendar startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }
}
