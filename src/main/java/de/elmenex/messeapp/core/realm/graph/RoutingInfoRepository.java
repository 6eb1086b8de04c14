/*
 * Keeps Realm-stored Exhibitor records in step with the data sources that supplied them. Each
 * record carries EntityFlag sources packed into an int, plus a confirmed flag. saveAll adds the
 * repository's source and marks entries confirmed, and setConfirmed changes the flag for entries
 * of that source. takeUnconfirmed strips the source from entries still unconfirmed and deletes
 * those left with none. Every write runs in a Realm transaction, joining one the caller has open
 * or starting its own, and close releases the Realm only when the Builder opened it.
 */
package de.elmenex.messeapp.core.realm.graph;

import android.util.Log;

import de.elmenex.data.api.CloseableHandle;
import de.elmenex.data.api.EntityFlag;
import de.elmenex.data.api.RequestBuilder;
import de.elmenex.data.api.error.DataException;
import de.elmenex.messeapp.core.AppContext;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

public final class RoutingInfoRepository implements CloseableHandle {

    private Realm realm;
    /**
     * True only when Builder.build opened the Realm itself; a Realm passed through withRealm or
     * configure stays open after close and is the caller's to close.
     */
    private boolean ownsRealm;

    /**
     * Required by takeUnconfirmed; when saving, null is accepted only for entries that already
     * hold a source.
     */
    private EntityFlag dataSource;

    private RoutingInfoRepository() {
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void close() {
        if (ownsRealm) {
            realm.close();
        }
    }

    /**
     * The changed set is written back through setSources, so it joins whatever transaction is
     * open; a null entity or source leaves the entity untouched.
     */
    private void addSource(Exhibitor entity, EntityFlag source) {
        if (entity == null || source == null) {
            return;
        }

        final EnumSet<EntityFlag> flags = getSources(entity);

        flags.add(source);

        setSources(entity, flags);
    }

    public void deleteInvalidEntries() {
        final Realm.Transaction transaction = realm -> {
            final RealmQuery<Exhibitor> query = realm.where(Exhibitor.class);

            // The or() calls chain the checks, so a single null field is enough, e.g. a record
            // missing only its zip is deleted.
            query.isNull("name");
            query.or().isNull("street");
            query.or().isNull("zip");
            query.or().isNull("city");
            query.or().isNull("country");
            query.or().isNull("exitNavigationId");
            query.or().isNull("entryNavigationId");

            final RealmResults<Exhibitor> result = query.findAll();

            // Names are read before deleteAllFromRealm, since deleted objects can no longer be
            // read.
            for (final Exhibitor exhibitor : result) {
                Log.w("RoutingInfo", "deleting invalid entry: " + exhibitor.getName());
            }

            result.deleteAllFromRealm();
        };

        // Realm cannot begin a transaction while one is open, so inside a caller's transaction the
        // block runs directly and commits with it; otherwise executeTransaction commits it, or
        // cancels it if the block throws.
        if (realm.isInTransaction()) {
            transaction.execute(realm);
        } else {
            realm.executeTransaction(transaction);
        }
    }

    public EnumSet<EntityFlag> getSources(Exhibitor entity) {
        return EntityFlag.fromFlags(entity.getDataSources());
    }

    /**
     * Runs takeUnconfirmed over every Exhibitor, so it throws without a data source, changes
     * stored data and returns only the entries it deleted.
     */
    public List<Exhibitor> getAll() {
        RealmQuery<Exhibitor> query = realm.where(Exhibitor.class);

        return takeUnconfirmed(query);
    }

    // Removes the current data source from unconfirmed entries; entries left without
    // any source are deleted and returned as detached copies.
    public List<Exhibitor> takeUnconfirmed(RealmQuery<Exhibitor> query) {
        if (dataSource == null) {
            throw new DataException("handleUnconfirmedData needs a data source");
        }

        final List<Exhibitor> results = new ArrayList<>();

        final Realm.Transaction transaction = realm -> {
            // equalTo adds the confirmed == false condition to the caller's query object itself.
            final RealmResults<Exhibitor> entries = query.equalTo("confirmed", false).findAll();

            for (final Exhibitor entry : entries) {
                // Example with source A: flags {A, B} become {B} and the entry stays; flags {A}
                // become empty and the entry is removed.
                removeSource(entry, dataSource);

                if (getSources(entry).isEmpty()) {
                    // The copy has depth 0, so referenced objects are not copied, and it must
                    // precede deleteFromRealm because the managed entry is invalid afterwards.
                    results.add(realm.copyFromRealm(entry, 0));
                    entry.deleteFromRealm();
                }
            }
        };

        if (realm.isInTransaction()) {
            transaction.execute(realm);
        } else {
            realm.executeTransaction(transaction);
        }

        return results;
    }

    public void confirm(Exhibitor entry) {
        saveAll(Collections.singleton(entry));
    }

    public void saveAll(Collection<Exhibitor> values) {
        if (values == null) {
            return;
        }

        // prepareAll runs inside the transaction, so a DataException for any entry stops the batch
        // before copyToRealmOrUpdate and cancels a transaction started here.
        final Realm.Transaction transaction = realm -> {
            prepareAll(values);

            realm.copyToRealmOrUpdate(values);
        };

        if (realm.isInTransaction()) {
            transaction.execute(realm);
        } else {
            realm.executeTransaction(transaction);
        }
    }

    private void prepareAll(Collection<Exhibitor> values) {
        for (final Exhibitor entry : values) {
            // Without a repository source an entry must already carry its own, since addSource
            // ignores a null source.
            if (dataSource == null && getSources(entry).isEmpty()) {
                throw new DataException("there is no data source specified for the given RoutingInfo: " + entry.getRealmId());
            }

            addSource(entry, dataSource);

            entry.setConfirmed(true);
        }
    }

    private void removeSource(Exhibitor entity, EntityFlag source) {
        if (entity == null || source == null) {
            return;
        }

        final EnumSet<EntityFlag> flags = getSources(entity);

        flags.remove(source);

        setSources(entity, flags);
    }

    /**
     * Clearing confirmed here and then saving a batch with saveAll leaves takeUnconfirmed to act
     * only on entries that batch did not contain.
     */
    public void setAllConfirmed(boolean confirmed) {
        final RealmQuery<Exhibitor> query = realm.where(Exhibitor.class);

        setConfirmed(confirmed, query);
    }

    public void setConfirmed(boolean confirmed, RealmQuery<Exhibitor> query) {
        final Realm.Transaction transaction = realm -> {
            final RealmResults<Exhibitor> entries = query.findAll();

            for (final Exhibitor entry : entries) {
                // A null data source updates every queried entry; with source A, an entry holding
                // only {B} is skipped.
                if (dataSource == null || getSources(entry).contains(dataSource)) {
                    entry.setConfirmed(confirmed);
                }
            }
        };

        if (realm.isInTransaction()) {
            transaction.execute(realm);
        } else {
            realm.executeTransaction(transaction);
        }
    }

    public void setSources(Exhibitor entity, EnumSet<EntityFlag> flags) {
        final Realm.Transaction transaction = realm -> entity.setDataSources(EntityFlag.toFlags(flags));

        if (realm.isInTransaction()) {
            transaction.execute(realm);
        } else {
            realm.executeTransaction(transaction);
        }
    }

    /**
     * The repository is created with the builder, so each build or open call returns that same
     * object, and later with calls still change it.
     */
    public static final class Builder implements RequestBuilder {

        private RoutingInfoRepository instance = new RoutingInfoRepository();

        @Override
        public CloseableHandle open() {
            return build();
        }

        @Override
        public RequestBuilder configure(Object value) {
            // A value that is not a Realm fails with ClassCastException.
            return withRealm((Realm) value);
        }

        private Builder() {
        }

        public Builder withRealm(Realm value) {
            instance.realm = value;

            return this;
        }

        public Builder withDataSource(EntityFlag value) {
            instance.dataSource = value;

            return this;
        }

        public RoutingInfoRepository build() {
            if (instance.realm == null) {
                // Opens the default configuration only when no Realm was given and marks it owned;
                // a second build reuses it, and the Realm binds the repository to this thread.
                instance.realm = Realm.getInstance(AppContext.getAppComponent().getDefaultRealmConfiguration());
                instance.ownsRealm = true;
            }

            return instance;
        }
    }
}
