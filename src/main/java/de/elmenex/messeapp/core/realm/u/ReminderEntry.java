/*
 * Persists one reminder-like record as a Realm object keyed by realmId, carrying a date, a
 * subtitle, two selected ids and a last-viewed mark. dataSources holds the EntityFlag set that
 * ReminderRepository encodes, and confirmed is the mark that ReminderRepository sets and later
 * queries to decide which entries lose their flag. EventEntry links these objects through its
 * scheduledTopicDays list.
 */
package de.elmenex.messeapp.core.realm.u;

import de.elmenex.data.api.Labeled;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class ReminderEntry extends RealmObject implements Labeled {

  /**
   * ReminderRepository.confirmAll uses copyToRealmOrUpdate, which matches stored rows by this key
   * and overwrites them.
   */
  @PrimaryKey
  public String realmId;

  /**
   * Holds the encoded EntityFlag set. ReminderRepository writes it through setDataSources and reads it
   * back through getDataSources().
   */
  int dataSources;
  public Date date;
  public String subtitle;

  public String selectedEntryId;
  public String selectedExitId;
  /**
   * Queried by the literal name "confirmed" in ReminderRepository.collectUnconfirmed, so the field
   * name must stay in step with that query.
   */
  boolean confirmed;

  public boolean isLastViewed;

  public ReminderEntry() {}

  @Override public String getLabel3() {
    return getRealmId();
  }

  public void setDataSources(int sources) {
    this.dataSources = sources;
  }

  public void setRealmId(String realmId) {
    this.realmId = realmId;
  }

  public void setDate(Date date) {
    this.date = date;
  }

  public void setConfirmed(boolean confirmed) {
    this.confirmed = confirmed;
  }

  public String getRealmId() {
    return this.realmId;
  }

  public void setSubtitle(String subtitle) {
    this.subtitle = subtitle;
  }

  public void setLastViewed(boolean lastViewed) {
    this.isLastViewed = lastViewed;
  }

  public int getDataSources() {
    return this.dataSources;
  }

  public void setSelectedEntryId(String selectedEntryId) {
    this.selectedEntryId = selectedEntryId;
  }

  public void setSelectedExitId(String selectedExitId) {
    this.selectedExitId = selectedExitId;
  }

  public boolean isConfirmed() {
    return this.confirmed;
  }

  public Date getDate() {
    return date;
  }

  public String getSubtitle() {
    return subtitle;
  }

  public String getSelectedEntryId() {
    return selectedEntryId;
  }

  public String getSelectedExitId() {
    return selectedExitId;
  }

  public boolean isLastViewed() {
    return this.isLastViewed;
  }
}
