/*
 * Persists one event-like record as a Realm object keyed by realmId, exposing several of its
 * stored columns under other accessor names. The kind is kept as an enum constant name in
 * typeString. Place and details share relatedEntityRealmId. A time slot is packed into
 * favoriteTimestamp plus favoriteDeleted, with a timestamp of 0 meaning "no slot". EventRepository
 * reads and writes dataSources and confirmed, and it looks entries up by the realmId and
 * relatedEntityRealmId columns. Linked ReminderEntry objects are collected in scheduledTopicDays
 * without duplicates.
 */
package de.elmenex.messeapp.core.realm.u;

import de.elmenex.data.api.LabeledValue;
import de.elmenex.data.api.Timestamped;
import de.elmenex.messeapp.core.realm.UserContentType;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class EventEntry extends RealmObject implements LabeledValue<UserContentType> {

  /**
   * Used by EventRepository.findByRealmId to find stored entries; updateTitle writes this same
   * key.
   */
  @PrimaryKey
  String realmId;

  /**
   * Holds the encoded EntityFlag set. EventRepository writes it through setDataSources and reads
   * it through getDataSources.
   */
  int dataSources;
  /**
   * Set to true by EventRepository whenever an entry is saved or found by a lookup.
   */
  boolean confirmed;
  /**
   * Queried by name in EventRepository.findByRelatedEntity, so renaming the field breaks that
   * query.
   */
  String relatedEntityRealmId;
  /**
   * Must hold a UserContentType constant name for getKind to succeed; setKind keeps it in that
   * form.
   */
  String typeString;
  /**
   * A value of 0 encodes "no time slot": getTimeSlot returns null and isActive returns false.
   */
  long favoriteTimestamp;
  boolean favoriteDeleted;

  /**
   * On an unmanaged entry this stays null until setScheduledTopicDays is called, so hasSessions
   * and addSession throw NullPointerException before that.
   */
  public RealmList<ReminderEntry> scheduledTopicDays;

  public String notes;
  public long calendarLookupKey;
  public String contactLookupKey;

  public boolean viewed;
  public int viewProgressPercent;

  public EventEntry() {}

  @Override public String getLabel3() {
    return getRealmId();
  }

  public void updateTitle(String newTitle) {
    this.setRealmId(newTitle);
  }

  public UserContentType getKind() {
    // Throws if typeString is null or is not the name of a UserContentType constant.
    return UserContentType.valueOf(this.getTypeString());
  }

  public void setKind(UserContentType kind) {
    this.setTypeString(kind.name());
  }

  public String getPlace() {
    return getRelatedEntityRealmId();
  }

  public void setDetails(String details) {
    this.setRelatedEntityRealmId(details);
  }

  /**
   * Rebuilds the slot from the two packed columns. For example, timestamp 0 gives null, while
   * timestamp 5 with the flag false gives new Timestamped(5, false).
   */
  public Timestamped getTimeSlot() {
    if (this.getFavoriteTimestamp() == 0L) return null;

    return new Timestamped(getFavoriteTimestamp(), isFavoriteDeleted());
  }

  /**
   * Clearing to 0 and false makes getTimeSlot return null again and isActive return false.
   */
  public void setTimeSlot(Timestamped timeSlot) {
    if (timeSlot == null) {
      this.setFavoriteTimestamp(0L);
      this.setFavoriteDeleted(false);
    } else {
      this.setFavoriteTimestamp(timeSlot.timestamp);
      this.setFavoriteDeleted(timeSlot.valid);
    }
  }

  /**
   * Requires a strictly positive timestamp. A negative timestamp makes getTimeSlot return a value,
   * yet this method returns false.
   */
  public boolean isActive() {
    return this.getFavoriteTimestamp() > 0L && !isFavoriteDeleted();
  }

  public boolean hasSessions() {
    return !getScheduledTopicDays().isEmpty();
  }

  /**
   * The contains check keeps each ReminderEntry at most once, so adding the same entry twice
   * leaves the list unchanged.
   */
  public void addSession(ReminderEntry data) {
    if (!getScheduledTopicDays().contains(data)) {
      getScheduledTopicDays().add(data);
    }
  }

  public void setDataSources(int dataSources) {
    this.dataSources = dataSources;
  }

  public void setFavoriteTimestamp(long favoriteTimestamp) {
    this.favoriteTimestamp = favoriteTimestamp;
  }

  public void setScheduledTopicDays(RealmList<ReminderEntry> scheduledTopicDays) {
    this.scheduledTopicDays = scheduledTopicDays;
  }

  public void setConfirmed(boolean confirmed) {
    this.confirmed = confirmed;
  }

  public void setFavoriteDeleted(boolean favoriteDeleted) {
    this.favoriteDeleted = favoriteDeleted;
  }

  public void setViewProgressPercent(int viewProgressPercent) {
    this.viewProgressPercent = viewProgressPercent;
  }

  public void setCalendarLookupKey(long calendarLookupKey) {
    this.calendarLookupKey = calendarLookupKey;
  }

  public void setRealmId(String realmId) {
    this.realmId = realmId;
  }

  public void setViewed(boolean viewed) {
    this.viewed = viewed;
  }

  public void setRelatedEntityRealmId(String relatedEntityRealmId) {
    this.relatedEntityRealmId = relatedEntityRealmId;
  }

  public void setTypeString(String typeString) {
    this.typeString = typeString;
  }

  public void setNotes(String notes) {
    this.notes = notes;
  }

  public String getRealmId() {
    return this.realmId;
  }

  public void setContactLookupKey(String contactLookupKey) {
    this.contactLookupKey = contactLookupKey;
  }

  public int getDataSources() {
    return dataSources;
  }

  public boolean isConfirmed() {
    return confirmed;
  }

  public String getRelatedEntityRealmId() {
    return relatedEntityRealmId;
  }

  public String getTypeString() {
    return typeString;
  }

  public long getFavoriteTimestamp() {
    return favoriteTimestamp;
  }

  public boolean isFavoriteDeleted() {
    return favoriteDeleted;
  }

  public RealmList<ReminderEntry> getScheduledTopicDays() {
    return scheduledTopicDays;
  }

  public String getNotes() {
    return notes;
  }

  public long getCalendarLookupKey() {
    return calendarLookupKey;
  }

  public String getContactLookupKey() {
    return contactLookupKey;
  }

  public boolean isViewed() {
    return viewed;
  }

  public int getViewProgressPercent() {
    return viewProgressPercent;
  }
}
