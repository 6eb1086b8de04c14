/*
 * Keeps ReminderEntry objects tagged with a set of EntityFlag sources and sweeps away entries that
 * no source still claims. setConfirmed can clear the confirmed mark on entries that carry this
 * repository's type. confirmAll marks incoming entries with the type and stores them.
 * collectUnconfirmed removes the type from entries that are still unconfirmed, deletes those left
 * with no flags and returns detached copies of them. Each write joins an open transaction or runs
 * in its own, and the builder decides whether the repository owns and closes its Realm.
 */
package de.elmenex.messeapp.core.realm.u;

import de.elmenex.data.api.CloseableHandle;
import de.elmenex.data.api.EntityFlag;
import de.elmenex.data.api.RequestBuilder;
import de.elmenex.data.api.error.DataException;
import de.elmenex.messeapp.core.AppContext;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

/**
 * <p>Stores {@link ReminderEntry} objects in a realm.</p>
 */
public final class ReminderRepository implements CloseableHandle {

  private Realm realm;
  private boolean ownsRealm;
  /**
   * Set only through withType. When it is null, collectUnconfirmed throws, addFlag does nothing
   * and setConfirmed touches every entry.
   */
  private EntityFlag type;

  private ReminderRepository() {}

  public static ReminderRepositoryBuilder builder() {
    return new ReminderRepositoryBuilder();
  }

  @Override
  public void close() {
    if (this.ownsRealm) this.realm.close();
  }

  private void addFlag(ReminderEntry entry, EntityFlag flag) {
    if (entry == null || flag == null) return;

    final EnumSet<EntityFlag> flags = this.flagsOf(entry);
    flags.add(flag);
    this.setFlags(entry, flags);
  }

  public EnumSet<EntityFlag> flagsOf(ReminderEntry entry) {
    return EntityFlag.fromFlags(entry.getDataSources());
  }

  public List<ReminderEntry> findAll() {
    return this.collectUnconfirmed(realm.where(ReminderEntry.class));
  }

  public List<ReminderEntry> collectUnconfirmed(RealmQuery<ReminderEntry> query) {
    if (this.type == null) throw new DataException("handleUnconfirmedData needs a data source");

    final List<ReminderEntry> todoEntries = new ArrayList<>();
    final Realm.Transaction task = realm -> {
      // The caller's query is narrowed to unconfirmed entries before it runs.
      for (final ReminderEntry entry : query.equalTo("confirmed", false).findAll()) {
        // Example with type A: an entry with flags {A, B} keeps {B} and stays stored, while an
        // entry with flags {A} is left with {} and is removed below.
        this.removeFlag(entry, this.type);

        if (this.flagsOf(entry).isEmpty()) {
          // no data source left: hand out a detached copy, then delete the managed object
          todoEntries.add(realm.copyFromRealm(entry, 0));

          entry.deleteFromRealm();
        }
      }
    };
    if (this.realm.isInTransaction()) {
      task.execute(realm);
    } else {
      this.realm.executeTransaction(task);
    }
    return todoEntries;
  }

  /**
   * <p>Adds this repository's data source flag to an entry, marks it as confirmed and passes it to the realm.</p>
   *
   * @param response the entry to confirm
   */
  public void confirm(ReminderEntry response) {
    this.confirmAll(Collections.singleton(response));
  }

  /**
   * <p>Adds this repository's data source flag to the entries, marks them as confirmed and passes them to the realm.</p>
   *
   * @param responses the entries to confirm
   */
  public void confirmAll(Collection<ReminderEntry> responses) {
    // A null collection is a no-op; a null element inside it is skipped by addFlag but fails at
    // setConfirmed.
    if (responses == null) return;

    final Realm.Transaction task = realm -> {
      this.markConfirmed(responses);
      // Flags and confirmed are set before the copy. Because an existing row with the same realmId
      // is overwritten, its stored flags become the incoming object's flags plus the type.
      realm.copyToRealmOrUpdate(responses);
    };
    if (this.realm.isInTransaction()) {
      task.execute(realm);
    } else {
      this.realm.executeTransaction(task);
    }
  }

  private void markConfirmed(Collection<ReminderEntry> responses) {
    for (ReminderEntry response : responses) {
      this.addFlag(response, this.type);
      response.setConfirmed(true);
    }
  }

  private void removeFlag(ReminderEntry entry, EntityFlag flag) {
    if (entry == null || flag == null) return;

    final EnumSet<EntityFlag> flags = this.flagsOf(entry);
    flags.remove(flag);
    this.setFlags(entry, flags);
  }

  public void setConfirmedForAll(boolean confirmed) {
    this.setConfirmed(confirmed, realm.where(ReminderEntry.class));
  }

  /**
   * With a type, only entries whose flags contain it change: for type A, an entry with {B} is left
   * as it was. Without a type, every entry the query finds changes.
   */
  public void setConfirmed(boolean confirmed, RealmQuery<ReminderEntry> query) {
    final Realm.Transaction task = realm -> {
      for (final ReminderEntry entry : query.findAll()) {
        if (this.type != null) {
          if (this.flagsOf(entry).contains(this.type)) {
            entry.setConfirmed(confirmed);
          }
        } else {
          entry.setConfirmed(confirmed);
        }
      }
    };
    if (this.realm.isInTransaction()) {
      task.execute(realm);
    } else {
      this.realm.executeTransaction(task);
    }
  }

  public void setFlags(ReminderEntry reply, EnumSet<EntityFlag> flags) {
    // Encodes the set back into the int column through EntityFlag.toFlags.
    final Realm.Transaction task = realm -> reply.setDataSources(EntityFlag.toFlags(flags));
    if (this.realm.isInTransaction()) {
      task.execute(realm);
    } else {
      this.realm.executeTransaction(task);
    }
  }

  public static final class ReminderRepositoryBuilder implements RequestBuilder {

    private ReminderRepository repository;

    private ReminderRepositoryBuilder() {
      this.repository = new ReminderRepository();
    }

    public ReminderRepositoryBuilder withRealm(Realm realm) {
      this.repository.realm = realm;
      return this;
    }

    public ReminderRepositoryBuilder withType(EntityFlag type) {
      this.repository.type = type;
      return this;
    }

    @Override public RequestBuilder configure(Object realm) {
      return this.withRealm((Realm) realm);
    }

    @Override public CloseableHandle open() {
      return this.buildRepository();
    }

    public ReminderRepository buildRepository() {
      if (this.repository.realm == null) {
        // The default Realm is opened only when none was supplied, and close() will then close it.
        this.repository.realm = Realm.getInstance(AppContext.getAppComponent().getDefaultRealmConfiguration());
        this.repository.ownsRealm = true;
      }
      return this.repository;
    }
  }

}
