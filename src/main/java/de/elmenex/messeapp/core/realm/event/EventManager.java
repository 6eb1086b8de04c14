/*
 * Repository for Event records that keeps, per record, a set of source flags and a confirmed flag,
 * and creates matching user entries in a separate Realm. The Builder supplies both Realms and an
 * optional source; build opens default Realms for any left unset and marks them as owned for
 * close. A sync round can mark a source's events unconfirmed with setHiddenForAll(false), confirm
 * and tag delivered events through save, and then let findAll drop that source from events left
 * unconfirmed, deleting events that end with no source. Writes reuse an open transaction on their
 * Realm or wrap themselves in a new one.
 */
package de.elmenex.messeapp.core.realm.event;

import de.elmenex.data.api.CloseableHandle;
import de.elmenex.data.api.EntityFlag;
import de.elmenex.data.api.KeyedRequestBuilder;
import de.elmenex.data.api.Labeled;
import de.elmenex.data.api.LabeledValue;
import de.elmenex.data.api.Repository;
import de.elmenex.data.api.RequestBuilder;
import de.elmenex.data.api.error.DataException;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.realm.UserContentType;
import de.elmenex.messeapp.core.realm.u.EventEntry;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

import org.jetbrains.annotations.Contract;

public final class EventManager implements CloseableHandle, Repository {
    /**
     * Events live in realm; the EventEntry records made by findOrCreateEntry live in secondRealm.
     */
    private Realm realm,secondRealm;
    /**
     * Set only by Builder.build for Realms it opened itself, so close leaves Realms handed in by
     * the caller open.
     */
    private boolean ownsRealm, ownsSecondRealm;
    /**
     * May be null for saving events that already carry flags, but handleUnconfirmed and findAll
     * then throw DataException.
     */
    private EntityFlag dataSource;

    @Override
    public LabeledValue fetch(Labeled entry) {
        // Throws ClassCastException for a Labeled that is not an Event.
        return findOrCreateEntry((Event) entry);
    }

    @Override
    public LabeledValue fetchByKey(String s) {
        return findOrCreateEntry(s);
    }

    private EventManager() {}

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void close() {
        if (ownsRealm) {
            realm.close();
        }
        if (ownsSecondRealm) {
            secondRealm.close();
        }
    }

    private void addDataSource(Event model, EntityFlag dataSource) {
        if (model == null || dataSource == null) {
            return;
        }

        // Writing the changed set back through setDataSources is what updates the stored int; a
        // null source returns early.
        EnumSet<EntityFlag> flags = getDataSources(model);
        flags.add(dataSource);
        setDataSources(model, flags);
    }

    public EnumSet<EntityFlag> getDataSources(Event event) {
        return EntityFlag.fromFlags(event.dataSources);
    }

    public EventEntry findOrCreateEntry(String eventCode) {
        boolean transactionStarted = false;
        // Nested Realm transactions are not allowed, so one is begun only when none is open, and
        // only that one is committed or cancelled here.
        if (!secondRealm.isInTransaction()) {
            transactionStarted = true;
            secondRealm.beginTransaction();
        }

        try {
            // Example: code "fair1" gives "EVENT/fair1"; an entry is created with that key only
            // when none exists, so the same entry comes back on later calls.
            String realmId = UserContentType.EVENT.name() + "/" + eventCode;
            EventEntry entry = secondRealm.where(EventEntry.class).equalTo(
                "realmId", realmId
            ).findFirst();
            if (entry == null) {
                entry = new EventEntry();
                entry.setRealmId(realmId);
                entry.setKind(UserContentType.EVENT);
                entry.setRelatedEntityRealmId(eventCode);
                entry = secondRealm.copyToRealm(entry);
            }

            if (transactionStarted) {
                secondRealm.commitTransaction();
            }
            return entry;
        } catch (Throwable e) {
            // Rolls back the transaction begun here before rethrowing, so no partial entry
            // remains.
            if (transactionStarted && secondRealm.isInTransaction()) {
                secondRealm.cancelTransaction();
            }
            throw e;
        }
    }

    public EventEntry findOrCreateEntry(Event event) {
        return findOrCreateEntry(event.realmId);
    }

    public List<Event> findAll() {
        // The returned list holds detached copies of the events deleted by handleUnconfirmed, not
        // the events still stored.
        return handleUnconfirmed(realm.where(Event.class));
    }

    public List<Event> handleUnconfirmed(RealmQuery<Event> baseQuery) {
        if (dataSource == null) {
            throw new DataException("handleUnconfirmedData needs a data source");
        }

        List<Event> result = new ArrayList<>();
        Realm.Transaction block = (Realm toplevelRealm) -> {
            // The confirmed filter is added to the caller's query object itself. Example with
            // source A: an unconfirmed event with {A} ends empty and is copied and deleted; one
            // with {A, C} keeps {C}.
            for (Event event : baseQuery.equalTo("confirmed", false).findAll()) {
                removeDataSource(event, dataSource);
                if (getDataSources(event).isEmpty()) {
                    // Copied before deletion because a deleted object can no longer be read; depth
                    // 0 leaves linked objects out of the copy.
                    result.add(toplevelRealm.copyFromRealm(event, 0));
                    event.deleteFromRealm();
                }
            }
        };

        // Joins the caller's transaction when one is open, otherwise opens one around the whole
        // loop.
        if (realm.isInTransaction()) {
            block.execute(realm);
        } else {
            realm.executeTransaction(block);
        }

        return result;
    }

    @Contract("null -> null")
    public List<Event> save(Collection<Event> events) {
        if (events == null) {
            return null;
        }

        boolean transactionStarted = false;
        if (!realm.isInTransaction()) {
            transactionStarted = true;
            realm.beginTransaction();
        }

        try {
            // Flags and confirmed are set before the upsert, so the stored events carry the
            // source; on an open transaction the flag writes join it directly.
            prepareForSave(events);
            // Events are matched by the realmId primary key: an existing event is overwritten,
            // others are inserted, and managed copies are returned.
            List<Event> result = realm.copyToRealmOrUpdate(events);

            if (transactionStarted) {
                realm.commitTransaction();
            }
            return result;
        } catch (Throwable e) {
            // A DataException from prepareForSave or any other failure cancels the transaction
            // begun here, so none of the batch is stored.
            if (transactionStarted && realm.isInTransaction()) {
                realm.cancelTransaction();
            }
            throw e;
        }
    }

    @Contract("null -> null")
    public Event save(Event event) {
        if (event == null) {
            return null;
        }
        // Reuses the collection overload so checks and transaction handling stay the same for a
        // single event.
        List<Event> created = save(Collections.singleton(event));
        if (created != null && !created.isEmpty()) {
            return created.get(0);
        }

        return null;
    }

    private void prepareForSave(Collection<Event> events) {
        for (Event event : events) {
            // Fails the whole save for an event with no flags when the manager has no source; the
            // message names the event by its getLabel3 value, which is its realmId.
            if (dataSource == null && getDataSources(event).isEmpty()) {
                throw new DataException("there is no data source specified for the " +
                    "given Event: " + event.getLabel3());
            }
            addDataSource(event, dataSource);
            event.confirmed = true;
        }
    }

    public Event findByRealmId(String realmId) {
        Event result = realm.where(Event.class).equalTo("realmId", realmId).findFirst();
        if (result != null) {
            // A found event gets confirmed set to true through setHidden as a side effect of the
            // lookup.
            setHidden(result, true);
        }
        return result;
    }

    private void removeDataSource(Event model, EntityFlag dataSource) {
        if (model == null || dataSource == null) {
            return;
        }

        EnumSet<EntityFlag> flags = getDataSources(model);
        flags.remove(dataSource);
        setDataSources(model, flags);
    }

    private void setHidden(Event model, boolean hidden) {
        Realm.Transaction block = (transactionRealm) -> {
            model.confirmed = hidden;
        };

        if (realm.isInTransaction()) {
            block.execute(realm);
        } else {
            realm.executeTransaction(block);
        }
    }

    public void setHiddenForAll(boolean hidden) {
        setHiddenForResults(hidden, realm.where(Event.class));
    }

    public void setHiddenForResults(boolean hidden, RealmQuery<Event> query) {
        Realm.Transaction block = (transactionRealm) -> {
            RealmResults<Event> result = query.findAll();
            for (Event event : result) {
                // Without a manager source every result is changed; with one, only events whose
                // flags include it.
                if (dataSource == null || getDataSources(event).contains(dataSource)) {
                    event.confirmed = hidden;
                }
            }
        };

        if (realm.isInTransaction()) {
            block.execute(realm);
        } else {
            realm.executeTransaction(block);
        }
    }

    public void setDataSources(Event event, EnumSet<EntityFlag> dataSources) {
        Realm.Transaction block = (Realm transactionRealm) -> {
            // EntityFlag.toFlags encodes the set into the int that getDataSources decodes with
            // fromFlags.
            event.dataSources = EntityFlag.toFlags(dataSources);
        };

        if (realm.isInTransaction()) {
            block.execute(realm);
        } else {
            realm.executeTransaction(block);
        }
    }

    public static final class Builder implements KeyedRequestBuilder {
        /**
         * The same manager instance is returned by every build and open call on this Builder.
         */
        private EventManager manager;

        @Override
        public CloseableHandle open() {
            return build();
        }

        @Override
        public RequestBuilder configure(Object option) {
            // configure sets the event Realm and withOption the user-content Realm; a non-Realm
            // argument fails with ClassCastException.
            return withRealm((Realm) option);
        }

        @Override
        public RequestBuilder withOption(Object option) {
            return withSecondRealm((Realm) option);
        }

        private Builder() {
            this.manager = new EventManager();
        }

        public Builder withRealm(Realm realm) {
            manager.realm = realm;
            return this;
        }

        public Builder withSecondRealm(Realm secondRealm) {
            manager.secondRealm = secondRealm;
            return this;
        }

        public Builder withDataSource(de.elmenex.data.api.EntityFlag dataSource) {
            manager.dataSource = dataSource;
            return this;
        }

        public EventManager build() {
            // Unset Realms are opened from the app's default or user-content configuration and
            // flagged as owned so close releases them.
            if (manager.realm == null) {
                manager.realm = Realm.getInstance(AppContext.getAppComponent().getDefaultRealmConfiguration());
                manager.ownsRealm = true;
            }

            if (manager.secondRealm == null) {
                manager.secondRealm = Realm.getInstance(AppContext.getAppComponent().getUserContentRealmConfiguration());
                manager.ownsSecondRealm = true;
            }

            return manager;
        }
    }
}
