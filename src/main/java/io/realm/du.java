/*
 * Declares a get and set pair for each of the eight TopicDay fields; dt implements it and casts
 * every ReminderEntry to it, so any object passed to dt's static methods has to implement it.
 */
package io.realm;

import java.util.Date;

public interface du {

    public String getRealmId();
    public void setRealmId(String value);
    public int getDataSources();
    public void setDataSources(int value);
    public boolean isConfirmed();
    public void setConfirmed(boolean value);
    public Date getDate();
    public void setDate(Date value);
    public String getSubtitle();
    public void setSubtitle(String value);
    public String getSelectedEntryId();
    public void setSelectedEntryId(String value);
    public String getSelectedExitId();
    public void setSelectedExitId(String value);
    public boolean isLastViewed();
    public void setLastViewed(boolean value);
}
