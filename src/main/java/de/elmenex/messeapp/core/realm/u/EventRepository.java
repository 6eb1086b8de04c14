/*
 * Reads and writes EventEntry objects in a Realm. The nested builder either takes a caller's Realm
 * or opens the default one; only in the second case does close() close it. saveAll reuses entries
 * that are already managed or that can be found by realmId, and copies the rest into the Realm
 * after markManaged. Lookups mark every entry they return as confirmed, so reads also write. Each
 * write joins the caller's open transaction if there is one; otherwise it runs in a transaction of
 * its own.
 */
package de.elmenex.messeapp.core.realm.u;

import de.elmenex.data.api.CloseableHandle;
import de.elmenex.data.api.EntityFlag;
import de.elmenex.data.api.RequestBuilder;
import de.elmenex.data.api.error.QueryException;
import de.elmenex.messeapp.core.AppContext;

import io.reactivex.functions.Predicate;
import io.reactivex.Observable;
import io.realm.Realm;

import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.LinkedList;
import java.util.List;

import org.jetbrains.annotations.Contract;

/**
 * <p>Stores {@link EventEntry} objects in a realm.</p>
 */
public final class EventRepository implements CloseableHandle {

  private Realm realm;
  /**
   * True only when buildRepository opened the Realm itself; a caller-supplied Realm is left open
   * by close().
   */
  private boolean ownsRealm;
  /**
   * Added to new entries by markManaged; while it is null, addFlag returns without changing
   * anything.
   */
  private EntityFlag type;

  private EventRepository() {}

  public static EventRepositoryBuilder builder() {
    return new EventRepositoryBuilder();
  }

  @Override
  public void close() {
    if (this.ownsRealm) this.realm.close();
  }

  /**
   * Decodes the int, adds the flag and re-encodes it; adding a flag already present leaves the
   * stored value unchanged.
   */
  private void addFlag(EventEntry entry, EntityFlag flag) {
    if (entry == null || flag == null) return;

    final EnumSet<EntityFlag> flags = this.flagsOf(entry);
    flags.add(flag);
    this.setFlags(entry, flags);
  }

  public EnumSet<EntityFlag> flagsOf(EventEntry entry) {
    return EntityFlag.fromFlags(entry.getDataSources());
  }

  /**
   * <p>Saves all entries to the realm. Entries that are already managed or can be found by their
   * realm id are marked active and reused; the others get this repository's data source flag
   * and are handed to the realm.</p>
   *
   * @param entries to be saved
   * @return the managed entries, or null if {@code entries} is null
   */
  @Contract("null -> null")
  public List<EventEntry> saveAll(Collection<EventEntry> entries) {
    if (entries == null) return null;

    // Only a transaction opened here is committed or cancelled here; an outer transaction is left
    // for its owner to finish.
    final boolean fromScratch = !this.realm.isInTransaction();
    if (fromScratch) this.realm.beginTransaction();
    try {
      final List<EventEntry> todo = new LinkedList<>();
      final List<EventEntry> managed = new LinkedList<>();
      for (EventEntry eventEntry : entries) {
        final EventEntry tmp;
        if (eventEntry.isManaged()) {
          tmp = eventEntry;
        } else {
          // findByRealmId also sets confirmed on a hit, inside this same transaction.
          tmp = this.findByRealmId(eventEntry.getRealmId());
        }
        if (tmp == null) {
          todo.add(eventEntry);
        } else {
          // Example: with inputs [managed M, unmanaged U found as stored S, new N], the result is
          // [M, S, copy of N]. Reused entries come first, so the output order can differ from the
          // input order.
          tmp.setConfirmed(true);
          managed.add(tmp);
        }
      }

      if (!todo.isEmpty()) {
        this.markManaged(todo);
        managed.addAll(realm.copyToRealm((Iterable<EventEntry>) todo));
      }

      if (fromScratch) this.realm.commitTransaction();
      return managed;
    } catch (Throwable t) {
      // The transaction is cancelled only if this call opened it and it is still open, and the
      // error is rethrown unchanged.
      if (fromScratch && this.realm.isInTransaction()) {
        this.realm.cancelTransaction();
      }
      throw t;
    }
  }

  @Contract("null -> null")
  public EventEntry save(EventEntry entry) {
    if (entry == null) {
      return null;
    }
    final List<EventEntry> entries = this.saveAll(Collections.singleton(entry));
    // For a single non-null entry, saveAll normally returns exactly one element: the managed
    // entry.
    return entries == null || entries.isEmpty() ? null : entries.get(0);
  }

  private void markManaged(Collection<EventEntry> entries) {
    for (final EventEntry entry : entries) {
      this.addFlag(entry, this.type);
      entry.setConfirmed(true);
    }
  }

  /**
   * Side effect: a found entry is marked confirmed. If no transaction is open, this starts and
   * commits one.
   */
  public EventEntry findByRealmId(String questionId) {
    final EventEntry entry = realm.where(EventEntry.class)
        .equalTo("realmId", questionId)
        .findFirst();
    if (entry != null) {
      this.setActive(entry, true);
    }
    return entry;
  }

  /**
   * Loads every entry with the given relatedEntityRealmId and keeps those the predicate accepts.
   * No match gives null, more than one throws QueryException, and exactly one is marked confirmed
   * and returned.
   */
  public EventEntry findByRelatedEntity(String relatedRealmId, Predicate<EventEntry> safetyFilter) {
    final List<EventEntry> entries = Observable
        .fromIterable(realm.where(EventEntry.class)
            .equalTo("relatedEntityRealmId", relatedRealmId).findAll())
        .filter(safetyFilter)
        .toList()
        .blockingGet();

    if (entries.isEmpty()) {
      return null;
    }
    if (entries.size() > 1) {
      throw new QueryException("the provided filter was too unspecific, " + entries.size() + " results found in realm");
    }

    final EventEntry entry = entries.get(0);
    this.setActive(entry, true);
    return entry;
  }

  private void setActive(EventEntry queryResult, boolean active) {
    // The lambda works on the repository's realm field; its parameter only shadows it.
    final Realm.Transaction task = realm -> queryResult.setConfirmed(active);
    if (this.realm.isInTransaction()) {
      task.execute(realm);
    } else {
      this.realm.executeTransaction(task);
    }
  }

  public void setFlags(EventEntry reply, EnumSet<EntityFlag> flags) {
    final Realm.Transaction task = realm -> reply.setDataSources(EntityFlag.toFlags(flags));
    if (this.realm.isInTransaction()) {
      task.execute(realm);
    } else {
      this.realm.executeTransaction(task);
    }
  }

  /**
   * Each builder wraps one repository instance, so repeated buildRepository calls return the same
   * object.
   */
  public static final class EventRepositoryBuilder implements RequestBuilder {

    private EventRepository repository;

    private EventRepositoryBuilder() {
      this.repository = new EventRepository();
    }

    public EventRepositoryBuilder withRealm(Realm realm) {
      this.repository.realm = realm;
      return this;
    }

    /**
     * Any argument that is not a Realm fails with ClassCastException.
     */
    @Override public RequestBuilder configure(Object realm) {
      return this.withRealm((Realm) realm);
    }

    @Override public CloseableHandle open() {
      return this.buildRepository();
    }

    public EventRepository buildRepository() {
      // The default Realm is opened only when none was supplied, and the repository then owns it.
      if (this.repository.realm == null) {
        this.repository.realm = Realm.getInstance(AppContext.getAppComponent().getDefaultRealmConfiguration());
        this.repository.ownsRealm = true;
      }
      return this.repository;
    }
  }

}
