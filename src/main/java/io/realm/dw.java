/*
 * Declares get and set pairs for a record with a code, rank, title, description, location, hall
 * name, timing fields and flags, plus a RealmList of ReminderEntry through getTopicDays and
 * setTopicDays.
 */
package io.realm;

import de.elmenex.messeapp.core.realm.u.ReminderEntry;

public interface dw {

    public String getCode();
    public void setCode(String value);
    public int getRank();
    public void setRank(int value);
    /**
     * The list holds ReminderEntry, the type that dt maps to the "TopicDay" table.
     */
    public RealmList<ReminderEntry> getTopicDays();
    public void setTopicDays(RealmList<ReminderEntry> value);
    public boolean isActive();
    public void setActive(boolean value);
    public int getDuration();
    public void setDuration(int value);
    public long getEndTime();
    public void setEndTime(long value);
    public boolean isPublished();
    public void setPublished(boolean value);
    public long getStartTime();
    public void setStartTime(long value);
    public String getTitle();
    public void setTitle(String value);
    public boolean isFeatured();
    public void setFeatured(boolean value);
    public String getDescription();
    public void setDescription(String value);
    public String getLocation();
    public void setLocation(String value);
    public String getHallName();
    public void setHallName(String value);
}
