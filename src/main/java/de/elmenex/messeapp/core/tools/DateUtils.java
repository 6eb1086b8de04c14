package de.elmenex.messeapp.core.tools;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Day arithmetic and date texts in the device locale and time zone. The format methods give "" for
 * a null date.
 */
public final class DateUtils {

    private DateUtils() {
    }

    /**
     * Midnight at the start of the given day.
     */
    public static Date getDayStart(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * The last millisecond of the given day.
     */
    public static Date endOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(getDayStart(date));
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return new Date(calendar.getTimeInMillis() - 1);
    }

    public static Date addMinutes(Date date, int minutes) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.MINUTE, minutes);
        return calendar.getTime();
    }

    /**
     * The start of the current day, so a date of today does not count as past.
     */
    public static Date getToday() {
        return getDayStart(new Date());
    }

    public static String formatDate(Date date) {
        return formatDate(date, false, false);
    }

    public static String formatDate(Date date, boolean withTime) {
        return formatDate(date, withTime, false);
    }

    public static String formatDate(Date date, boolean withTime, boolean withWeekday) {
        if (date == null) {
            return "";
        }
        String text = getMediumDateFormat(false).format(date);
        if (withWeekday) {
            text = new SimpleDateFormat("EEEE", Locale.getDefault()).format(date) + ", " + text;
        }
        if (withTime) {
            text += " " + formatDay(date);
        }
        return text;
    }

    /**
     * With omitDate only the time of day is given.
     */
    public static String formatDate(Date date, DateFormat dateFormat, boolean omitDate) {
        if (date == null) {
            return "";
        }
        return omitDate ? formatDay(date) : dateFormat.format(date);
    }

    /**
     * Date and time each in their style; a NONE part is left out.
     */
    public static String formatDate(Date date, Duration dateStyle, Duration timeStyle) {
        if (date == null) {
            return "";
        }
        StringBuilder text = new StringBuilder();
        if (dateStyle != Duration.NONE) {
            text.append(DateFormat.getDateInstance(dateStyle.style).format(date));
        }
        if (timeStyle != Duration.NONE) {
            text.append(text.length() > 0 ? " " : "").append(DateFormat.getTimeInstance(timeStyle.style).format(date));
        }
        return text.toString();
    }

    /**
     * The time of day, for example "9:00".
     */
    public static String formatDay(Date date) {
        if (date == null) {
            return "";
        }
        return DateFormat.getTimeInstance(DateFormat.SHORT).format(date);
    }

    public static DateFormat getFullDateFormat(boolean omitYear) {
        return getDateFormat(DateFormat.FULL, omitYear);
    }

    public static DateFormat getLongDateFormat(boolean omitYear) {
        return getDateFormat(DateFormat.LONG, omitYear);
    }

    public static DateFormat getMediumDateFormat(boolean omitYear) {
        return getDateFormat(DateFormat.MEDIUM, omitYear);
    }

    public static DateFormat getShortDateFormat(boolean omitYear) {
        return getDateFormat(DateFormat.SHORT, omitYear);
    }

    /**
     * Without the year, the year field and the separators in front of it are cut from the locale's
     * pattern, for example "dd.MM.yy" gives "dd.MM".
     */
    private static DateFormat getDateFormat(int style, boolean omitYear) {
        DateFormat format = DateFormat.getDateInstance(style);
        if (omitYear && format instanceof SimpleDateFormat) {
            String pattern = ((SimpleDateFormat) format).toPattern()
                    .replaceAll("[^A-Za-z']*y+", "")
                    .replaceAll("^[^A-Za-z']+", "");
            format = new SimpleDateFormat(pattern, Locale.getDefault());
        }
        return format;
    }
}
