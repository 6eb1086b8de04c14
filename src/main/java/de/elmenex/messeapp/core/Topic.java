package de.elmenex.messeapp.core;

import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.messeapp.core.tools.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One fair (topic) of the app, as listed in AppConfig.menuItems. Its data lives in its own folder,
 * and whether it has been loaded is kept in the preferences.
 */
public class Topic {

    private final String id;
    private final String key;
    private final String name;
    private final String accessKey;
    private final Date startDate;
    private final Date endDate;
    /**
     * One label per fair day, in day order; missing or null entries leave a day without label.
     */
    private final String[] dayLabels;

    public Topic(String id, String key, String name, String accessKey, Date startDate, Date endDate, String... dayLabels) {
        this.id = id;
        this.key = key;
        this.name = name;
        this.accessKey = accessKey;
        this.startDate = startDate;
        this.endDate = endDate;
        this.dayLabels = dayLabels;
    }

    public String getId() {
        return id;
    }

    /**
     * The topic as named in the data services' URLs.
     */
    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getAccessKey() {
        return accessKey;
    }

    public Date getStartDate() {
        return startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    /**
     * The folder below the app's files dir that holds this topic's data.
     */
    public String getDirectoryName() {
        return id;
    }

    /**
     * The start of each fair day, first to last.
     */
    public List<Date> getDays() {
        List<Date> days = new ArrayList<>();
        Date end = DateUtils.getDayStart(endDate);
        for (Date day = DateUtils.getDayStart(startDate); day.compareTo(end) <= 0; day = DateUtils.getDayStart(DateUtils.addMinutes(day, 36 * 60))) {
            days.add(day);
        }
        return days;
    }

    /**
     * Maps the start of each labelled day to its label, counting the days from firstDay.
     */
    public Map<Date, String> getDayLabels(Date firstDay) {
        Map<Date, String> labels = new HashMap<>();
        Date day = DateUtils.getDayStart(firstDay);
        for (String label : dayLabels) {
            if (label != null) {
                labels.put(day, label);
            }
            day = DateUtils.getDayStart(DateUtils.addMinutes(day, 36 * 60));
        }
        return labels;
    }

    /**
     * True once a data update of this topic has finished.
     */
    public boolean isLoaded() {
        return AppUtils.getPreferences().getBoolean("topicLoaded_" + id, false);
    }

    public void setUpdated(boolean updated) {
        AppUtils.getPreferences().edit().putBoolean("topicLoaded_" + id, updated).apply();
    }
}
