package de.elmenex.messeapp.core.realm.u;

import de.elmenex.data.api.Labeled;

import io.realm.RealmObject;
import io.realm.du;

import java.util.Date;

public class ReminderEntry extends RealmObject implements Labeled, du {

  public String label;

  /**
   * Holds the encoded EntityFlag set. ReminderRepository writes it through a(int) and reads it
   * back through c().
   */
  int priority;
  public Date date;
  public String note;

  public String category;
  public String owner;
  /**
   * ReminderRepository matches entries on this field by the name "confirmed", so renaming it
   * changes that query.
   */
  boolean confirmed;

  public boolean archived;

  public ReminderEntry() {}

  @Override public String getLabel3() {
    return b();
  }

  @Override public void a(int sources) {
    this.priority = sources;
  }

  @Override public void a(String realmId) {
    this.label = realmId;
  }

  @Override public void a(Date date) {
    this.date = date;
  }

  @Override public void a(boolean confirmed) {
    this.confirmed = confirmed;
  }

  @Override public String b() {
    return this.label;
  }

  @Override public void b(String subtitle) {
    this.note = subtitle;
  }

  @Override public void b(boolean lastViewed) {
    this.archived = lastViewed;
  }

  @Override public int c() {
    return this.priority;
  }

  @Override public void c(String selectedEntryId) {
    this.category = selectedEntryId;
  }

  @Override public void d(String selectedExitId) {
    this.owner = selectedExitId;
  }

  @Override public boolean d() {
    return this.confirmed;
  }

  @Override public Date e() {
    return date;
  }

  @Override public String f() {
    return note;
  }

  @Override public String g() {
    return category;
  }

  @Override public String h() {
    return owner;
  }

  @Override public boolean i() {
    return this.archived;
  }
}
