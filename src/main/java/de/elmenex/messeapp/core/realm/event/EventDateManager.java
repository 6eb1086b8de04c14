/*
 * Repository for EventDate records that tracks which data sources supplied each record and links
 * records to per-user entries kept in a second Realm. The Builder sets the record Realm, the
 * user-content Realm and an optional data source; build opens default instances for any Realm not
 * given and notes that close must close them. save adds the source to each record and marks it
 * confirmed before upserting, setHiddenForAll and setHiddenForResults rewrite the confirmed flag,
 * and handleUnconfirmed strips the source from unconfirmed records and deletes those left with
 * none. Every write joins a transaction already open on its Realm or opens its own.
 */
package de.elmenex.messeapp.core.realm.event;

import android.util.Log;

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

public final class EventDateManager implements CloseableHandle, Repository {
    /**
     * realm holds the EventDate records; secondRealm holds the EventEntry user entries made by
     * findOrCreateEntry.
     */
    private Realm  realm, secondRealm;
    /**
     * True only for Realms opened by Builder.build, so close never closes a Realm the caller
     * passed in.
     */
    private boolean ownsRealm, ownsSecondRealm;
    /**
     * Added to records on save and used to pick records in setHiddenForResults; handleUnconfirmed
     * and findAll throw DataException while it is null.
     */
    private EntityFlag  dataSource;

    @Override
    public LabeledValue fetch(Labeled entry) {
        // A Labeled that is not an EventDate fails here with ClassCastException.
        return findOrCreateEntry((EventDate) entry);
    }

    @Override
    public LabeledValue fetchByKey(String s) {
        return findOrCreateEntry(s);
    }

    private EventDateManager() {
    }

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

    private void addDataSource(EventDate model, EntityFlag dataSource) {
        if (model == null || dataSource == null) {
            return;
        }

        // The decoded set has to go back through setDataSources, since changing the set alone
        // leaves the stored int untouched; a null source returns early and changes nothing.
        EnumSet<EntityFlag> flags = getDataSources(model);
        flags.add(dataSource);
        setDataSources(model, flags);
    }

    /**
     * removes invalid entries
     */
    public void removeInvalidEntries() {
        // Deletes every record with a null date or a null event, logging each realmId first.
        Realm.Transaction block = (Realm toplevelRealm) -> {
            RealmQuery<EventDate> query = toplevelRealm.where(EventDate.class);
            query.isNull("date");
            query.or().isNull("event");
            RealmResults<EventDate> items = query.findAll();
            for (EventDate eventDate : items) {
                Log.w("EventDate", "deleting invalid entry: " + eventDate.realmId);
            }
            items.deleteAllFromRealm();
        };

        // Realm does not allow nested transactions, so the block runs directly inside a
        // transaction the caller already holds and otherwise in one of its own.
        if (realm.isInTransaction()) {
            block.execute(realm);
        } else {
            realm.executeTransaction(block);
        }
    }

    public EventEntry findOrCreateEntry(String eventDateCode) {
        boolean transactionStarted = false;
        // Only a transaction begun here is committed or cancelled here; a caller's open
        // transaction stays under the caller's control.
        if (!secondRealm.isInTransaction()) {
            transactionStarted = true;
            secondRealm.beginTransaction();
        }

        try {
            // Example: code "42" gives the key "EVENT_DATE/42"; the entry is looked up by that key
            // and created with it only when absent, so repeated calls return the same stored
            // entry.
            String realmId = UserContentType.EVENT_DATE.name() +
                "/" + eventDateCode;

            EventEntry entry = secondRealm.where(EventEntry.class).equalTo("realmId", realmId).findFirst();
            if (entry == null) {
                entry = new EventEntry();
                entry.setRealmId(realmId);
                entry.setKind(UserContentType.EVENT_DATE);
                entry.setRelatedEntityRealmId(eventDateCode);
                entry = secondRealm.copyToRealm(entry);
            }

            if (transactionStarted) {
                secondRealm.commitTransaction();
            }
            return entry;
        } catch (Throwable e) {
            // The transaction opened here is rolled back before the exception is rethrown, so a
            // failed call leaves no half-made entry.
            if (transactionStarted && secondRealm.isInTransaction()) {
                secondRealm.cancelTransaction();
            }
            throw e;
        }
    }

    public EventEntry findOrCreateEntry(EventDate eventDate) {
        return findOrCreateEntry(eventDate.realmId);
    }

    public Realm getRealm() {
        return realm;
    }

    public Realm getSecondRealm() {
        return secondRealm;
    }

    /**
     * Runs handleUnconfirmed over all records; the list it returns holds detached copies of the
     * records deleted, not the records that remain.
     */
    public List<EventDate> findAll() {
        return handleUnconfirmed(realm.where(EventDate.class));
    }

    public List<EventDate> handleUnconfirmed(RealmQuery<EventDate> baseQuery) {
        if (dataSource == null) {
            throw new DataException("handleUnconfirmedData needs a data source");
        }

        List<EventDate>    result = new ArrayList<>();
        Realm.Transaction block  = (Realm toplevelRealm) -> {
            // equalTo is added to the caller's query object itself, narrowing it to unconfirmed
            // records. Example with manager source A: an unconfirmed record with {A, B} keeps {B}
            // and stays, while one with only {A} ends empty and is copied and deleted.
            for (EventDate eventDate : baseQuery.equalTo("confirmed", false).findAll()) {
                removeDataSource(eventDate, dataSource);
                if (getDataSources(eventDate).isEmpty()) {
                    // The copy is taken before deleteFromRealm because a deleted object can no
                    // longer be read; with depth 0, linked objects are not copied along.
                    result.add(toplevelRealm.copyFromRealm(eventDate, 0));
                    eventDate.deleteFromRealm();
                }
            }
        };

        if (realm.isInTransaction()) {
            block.execute(realm);
        } else {
            realm.executeTransaction(block);
        }

        return result;
    }

    @Contract("null -> null")
    public List<EventDate> save(Collection<EventDate> eventDates) {
        if (eventDates == null) {
            return null;
        }

        boolean transactionStarted = false;
        // prepareForSave runs inside this transaction, so the flag writes it makes through
        // setDataSources join it instead of opening their own.
        if (!realm.isInTransaction()) {
            transactionStarted = true;
            realm.beginTransaction();
        }

        try {
            prepareForSave(eventDates);
            // copyToRealmOrUpdate matches on the realmId primary key, overwriting a stored record
            // with the same key and inserting the rest; the returned list holds the managed
            // objects.
            List<EventDate> result = realm.copyToRealmOrUpdate(eventDates);

            if (transactionStarted) {
                realm.commitTransaction();
            }
            return result;
        } catch (Throwable e) {
            // Any failure, including the DataException from prepareForSave, cancels the
            // transaction opened here, so no record of the batch is written.
            if (transactionStarted && realm.isInTransaction()) {
                realm.cancelTransaction();
            }
            throw e;
        }
    }

    @Contract("null -> null")
    public EventDate save(EventDate eventDate) {
        if (eventDate == null) {
            return null;
        }
        // Goes through the collection overload so a single record gets the same checks and
        // transaction handling.
        List<EventDate> created = save(Collections.singleton(eventDate));
        if (created != null && !created.isEmpty()) {
            return created.get(0);
        }

        return null;
    }

    private void prepareForSave(Collection<EventDate> eventDates) {
        for (EventDate eventDate : eventDates) {
            // Without a manager source, each record must already carry a source flag or the whole
            // save fails; with one, the source is added and every record is marked confirmed.
            if (dataSource == null && getDataSources(eventDate).isEmpty()) {
                throw new DataException("there is no data source specified for the " +
                    "given EventDate: " + eventDate.getLabel3());
            }
            addDataSource(eventDate, dataSource);
            eventDate.confirmed = true;
        }
    }

    public EventDate findByRealmId(String realmId) {
        EventDate result = realm.where(EventDate.class).equalTo("realmId", realmId).findFirst();
        if (result != null) {
            // Besides the lookup, a found record gets confirmed set to true through setHidden.
            setHidden(result, true);
        }
        return result;
    }

    private void removeDataSource(EventDate model, EntityFlag dataSource) {
        if (model == null || dataSource == null) {
            return;
        }

        EnumSet<EntityFlag> flags = getDataSources(model);
        flags.remove(dataSource);
        setDataSources(model, flags);
    }

    private void setHidden(EventDate model, boolean hidden) {
        Realm.Transaction block = (transactionRealm) -> {
            // The hidden argument is written to confirmed as it is.
            model.confirmed = hidden;
        };

        if (realm.isInTransaction()) {
            block.execute(realm);
        } else {
            realm.executeTransaction(block);
        }
    }

    /**
     * Calling setHiddenForAll(false) before a round of save calls and findAll after it removes
     * this source from the records of this source that the round did not save again, deleting
     * records left with no source.
     */
    public void setHiddenForAll(boolean hidden) {
        setHiddenForResults(hidden, realm.where(EventDate.class));
    }

    public void setHiddenForResults(boolean hidden, RealmQuery<EventDate> query) {
        Realm.Transaction block = (transactionRealm) -> {
            RealmResults<EventDate> result = query.findAll();
            for (EventDate eventDate : result) {
                // Without a manager source every result is changed; with source A, a record with
                // {B} is skipped and one with {A, B} is changed.
                if (dataSource == null || getDataSources(eventDate).contains(dataSource)) {
                    eventDate.confirmed = hidden;
                }
            }
        };

        if (realm.isInTransaction()) {
            block.execute(realm);
        } else {
            realm.executeTransaction(block);
        }
    }

    public void setDataSources(EventDate eventDate, EnumSet<EntityFlag> dataSources) {
        Realm.Transaction block = (Realm transactionRealm) -> {
            // The set is encoded into the stored int by EntityFlag.toFlags; getDataSources decodes
            // it with fromFlags.
            eventDate.dataSources = EntityFlag.toFlags(dataSources);
        };

        if (realm.isInTransaction()) {
            block.execute(realm);
        } else {
            realm.executeTransaction(block);
        }
    }

    public EnumSet<EntityFlag> getDataSources(EventDate eventDate) {
        return EntityFlag.fromFlags(eventDate.dataSources);
    }

    public static final class Builder implements KeyedRequestBuilder {
        /**
         * Each Builder wraps a single manager, so every build call returns that same instance and
         * later with-calls change it.
         */
        private EventDateManager manager;

        @Override
        public CloseableHandle open() {
            return build();
        }

        @Override
        public RequestBuilder configure(Object option) {
            // configure expects a Realm and sets the record Realm; withOption sets the
            // user-content Realm; any other object type fails with ClassCastException.
            return withRealm((Realm) option);
        }

        @Override
        public RequestBuilder withOption(Object option) {
            return withSecondRealm((Realm) option);
        }

        private Builder() {
            this.manager = new EventDateManager();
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

        public EventDateManager build() {
            // A missing Realm is opened from the app's default or user-content configuration and
            // marked owned, so close will release it.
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
