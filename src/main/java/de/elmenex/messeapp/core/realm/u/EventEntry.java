package de.elmenex.messeapp.core.realm.u;

import de.elmenex.data.api.LabeledValue;
import de.elmenex.data.api.Timestamped;
import de.elmenex.messeapp.core.realm.UserContentType;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.dw;

public class EventEntry extends RealmObject implements LabeledValue<UserContentType>, dw {

  /**
   * EventRepository.findByRealmId looks this field up by the name "realmId", so renaming it breaks
   * that query.
   */
  String realmId;

  /**
   * Holds the encoded EntityFlag set. EventRepository writes it through a(int) and reads it
   * through h().
   */
  int slot;
  boolean managed;
  String location;
  String kindName;
  /**
   * Zero means no time slot, and both getTimeSlot and isActive treat it that way.
   */
  long startTime;
  boolean published;

  public RealmList<ReminderEntry> sessions;

  public String description;
  public long endTime;
  public String room;

  public boolean favorite;
  public int capacity;

  public EventEntry() {}

  @Override public String getLabel3() {
    return g();
  }

  public void updateTitle(String newTitle) {
    this.c(newTitle);
  }

  public UserContentType getKind() {
    // Throws if kindName is null or is not the name of a UserContentType constant.
    return UserContentType.valueOf(this.k());
  }

  public void setKind(UserContentType kind) {
    this.e(kind.name());
  }

  public String getPlace() {
    return j();
  }

  public void setDetails(String details) {
    this.d(details);
  }

  public Timestamped getTimeSlot() {
    // A slot stored with timestamp 0 reads back as null, the same as a cleared slot.
    if (this.l() == 0L) return null;

    return new Timestamped(l(), m());
  }

  public void setTimeSlot(Timestamped timeSlot) {
    if (timeSlot == null) {
      this.a(0L);
      this.b(false);
    } else {
      this.a(timeSlot.timestamp);
      this.b(timeSlot.valid);
    }
  }

  public boolean isActive() {
    return this.l() > 0L && !m();
  }

  public boolean hasSessions() {
    return !n().isEmpty();
  }

  public void addSession(ReminderEntry data) {
    // Adding an entry already in sessions does nothing, so the list keeps no duplicates.
    if (!n().contains(data)) {
      n().add(data);
    }
  }

  @Override public void a(int rank) {
    this.slot = rank;
  }

  @Override public void a(long startTime) {
    this.startTime = startTime;
  }

  @Override public void a(RealmList<ReminderEntry> sessions) {
    this.sessions = sessions;
  }

  @Override public void a(boolean active) {
    this.managed = active;
  }

  @Override public void b(boolean published) {
    this.published = published;
  }

  @Override public void b(int duration) {
    this.capacity = duration;
  }

  @Override public void b(long endTime) {
    this.endTime = endTime;
  }

  @Override public void c(String realmId) {
    this.realmId = realmId;
  }

  @Override public void c(boolean featured) {
    this.favorite = featured;
  }

  @Override public void d(String description) {
    this.location = description;
  }

  @Override public void e(String location) {
    this.kindName = location;
  }

  @Override public void f(String hallName) {
    this.description = hallName;
  }

  @Override public String g() {
    return this.realmId;
  }

  @Override public void g(String code) {
    this.room = code;
  }

  @Override public int h() {
    return slot;
  }

  @Override public boolean i() {
    return managed;
  }

  @Override public String j() {
    return location;
  }

  @Override public String k() {
    return kindName;
  }

  @Override public long l() {
    return startTime;
  }

  @Override public boolean m() {
    return published;
  }

  @Override public RealmList<ReminderEntry> n() {
    return sessions;
  }

  @Override public String o() {
    return description;
  }

  @Override public long p() {
    return endTime;
  }

  @Override public String q() {
    return room;
  }

  @Override public boolean r() {
    return favorite;
  }

  @Override public int s() {
    return capacity;
  }
}
