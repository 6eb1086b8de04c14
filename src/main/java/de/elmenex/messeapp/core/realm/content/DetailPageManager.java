/*
 * Keeps DetailPage rows in one Realm and records, for each row, which EntityFlag sources supplied
 * it, encoded as a bit field in dataSources. The methods support a sync cycle: confirmAll(false)
 * clears confirmation for the manager's source, saveAll stores incoming pages under a derived key,
 * adds the source and marks them confirmed, and handleUnconfirmedData then strips the source from
 * every page still unconfirmed and deletes pages left with no source. Each write joins the
 * caller's open transaction if there is one, otherwise it runs its own. The builder decides
 * whether the manager owns, and so closes, its Realm.
 */
package de.elmenex.messeapp.core.realm.content;

import de.elmenex.data.api.CloseableHandle;
import de.elmenex.data.api.EntityFlag;
import de.elmenex.data.api.RequestBuilder;
import de.elmenex.data.api.error.DataException;
import de.elmenex.data.api.error.QueryException;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.module.android.util.Digest;

import io.reactivex.functions.Predicate;
import io.reactivex.Observable;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

@SuppressWarnings("WeakerAccess")
public final class DetailPageManager implements CloseableHandle {

    private Realm realm;
    private boolean ownsRealm;
    /**
     * Added on save and removed from stale rows. It may be null when saving rows that already
     * carry a source, but handleUnconfirmedData rejects null.
     */
    private EntityFlag dataSource;

    private DetailPageManager() {

    }

    public static DetailPageManagerBuilder builder() {
        return new DetailPageManagerBuilder();
    }

    /**
     * Only a Realm that build opened itself is closed; one passed in through withRealm stays open
     * for its owner.
     */
    @Override
    public void close() {
        if (ownsRealm) {
            realm.close();
        }
    }

    /**
     * Decodes the bit field into a set, adds the flag and writes it back; a flag that is already
     * present leaves the bits unchanged.
     */
    private void addDataSource(final DetailPage p, final EntityFlag dataSource) {
        if (p == null || dataSource == null) {
            return;
        }
        EnumSet<EntityFlag> sources = getDataSources(p);
        sources.add(dataSource);
        setDataSources(p, sources);
    }

    /**
     * The key depends only on entity and type, so saving the same entity again updates its row
     * instead of adding one. For example, entityId "42" with type CUSTOM_ENTITY hashes
     * "42CUSTOM_ENTITY"; a null entityId hashes as the text "null".
     */
    public void assignRealmId(final DetailPage p) {
        p.realmId = Digest.md5(p.entityId + p.entityTypeName);
    }

    public EnumSet<EntityFlag> getDataSources(DetailPage p) {
        return EntityFlag.fromFlags(p.dataSources);
    }

    public List<DetailPage> getAll() {
        return handleUnconfirmedData(realm.where(DetailPage.class));
    }

    /**
     * Adds a confirmed == false condition to the caller's query. Returns detached copies of the
     * rows it deleted; rows that still carry another source lose only this one and remain.
     */
    public List<DetailPage> handleUnconfirmedData(RealmQuery<DetailPage> query) {
        // check parameters
        if (dataSource == null) {
            throw new DataException("handleUnconfirmedData needs a data source");
        }

        // perform query
        final List<DetailPage> oldItems = new ArrayList<>();
        Realm.Transaction queryTransaction = realm -> {
            RealmResults<DetailPage> unconfirmed = query.equalTo("confirmed", false).findAll();
            for (DetailPage p : unconfirmed) {
                removeDataSource(p, dataSource);
                if (getDataSources(p).isEmpty()) {
                    // Depth 0 copies only the row's own fields, without following references. The
                    // copy must be taken before deleteFromRealm invalidates the managed object.
                    oldItems.add(realm.copyFromRealm(p, 0));
                    p.deleteFromRealm();
                }
            }
        };
        // Realm cannot nest transactions, so the work joins one already open on this thread. Every
        // write below uses the same guard.
        if (realm.isInTransaction()) {
            queryTransaction.execute(realm);
        }
        else {
            realm.executeTransaction(queryTransaction);
        }
        return oldItems;
    }

    public void save(DetailPage p) {
        saveAll(Collections.singleton(p));
    }

    /**
     * prepareAll runs inside the transaction. When this method opened it, a DataException for a
     * page without any source cancels the whole batch.
     */
    public void saveAll(Collection<DetailPage> items) {
        if (items == null) {
            return;
        }
        Realm.Transaction queryTransaction = realm -> {
            prepareAll(items);
            realm.copyToRealmOrUpdate(items);
        };
        if (realm.isInTransaction()) {
            queryTransaction.execute(realm);
        }
        else {
            realm.executeTransaction(queryTransaction);
        }
    }

    /**
     * Mutates the caller's objects, setting key, source bit and confirmed before
     * copyToRealmOrUpdate reads them.
     */
    private void prepareAll(Collection<DetailPage> items) {
        for (DetailPage p : items) {
            assignRealmId(p);
            // Without a manager source, a page must already carry at least one source bit.
            if (dataSource == null && getDataSources(p).isEmpty()) {
                throw new DataException(
                    "there is no data source specified for the given DetailPage: " + p.getLabel3()
                );
            }
            addDataSource(p, dataSource);
            p.confirmed = true;
        }
    }

    /**
     * Loads every row with that entityId, keeps those that pass the filter, and expects at most
     * one. No match returns null; two or more throw QueryException. A single match is marked
     * confirmed, so a later handleUnconfirmedData keeps it, and it is returned as a live object of
     * this manager's Realm.
     */
    @SuppressWarnings("unchecked")
    public DetailPage findByEntityId(final String entityId, final Predicate<DetailPage> additionalFilter) {
        List<DetailPage> results = (List<DetailPage>) Observable.fromIterable(
            realm.where(DetailPage.class).equalTo("entityId", entityId).findAll()
        ).filter(additionalFilter).toList().blockingGet();
        if (results.isEmpty()) {
            return null;
        }
        if (results.size() > 1) {
            throw new QueryException("the provided filter was too unspecific, " + results.size() + " results found in realm");
        }

        DetailPage result = results.get(0);
        setConfirmed(result, true);
        return result;
    }

    private void removeDataSource(final DetailPage p, final EntityFlag dataSource) {
        if (p == null || dataSource == null) {
            return;
        }
        EnumSet<EntityFlag> sources = getDataSources(p);
        sources.remove(dataSource);
        setDataSources(p, sources);
    }

    private void setConfirmed(final DetailPage p, final boolean value) {
        Realm.Transaction t = realm1 -> p.confirmed = value;
        if (realm.isInTransaction()) {
            t.execute(realm);
        }
        else {
            realm.executeTransaction(t);
        }
    }

    public void confirmAll(final boolean value) {
        updateConfirmed(value, realm.where(DetailPage.class));
    }

    /**
     * With a manager source, only rows carrying that source change, so refreshing one source
     * leaves rows that came only from another untouched. Without a source, every matched row
     * changes.
     */
    public void updateConfirmed(final boolean value, final RealmQuery<DetailPage> query) {
        Realm.Transaction t = realm -> {
            for (DetailPage p : query.findAll()) {
                if (dataSource != null && !getDataSources(p).contains(dataSource)) {
                    continue;
                }
                p.confirmed = value;
            }
        };
        if (realm.isInTransaction()) {
            t.execute(realm);
        }
        else {
            realm.executeTransaction(t);
        }
    }

    /**
     * Replaces the whole bit field with the encoded set. It is called both on its own and from
     * inside the transactions above.
     */
    public void setDataSources(final DetailPage p, final EnumSet<EntityFlag> sources) {
        Realm.Transaction t = realm -> p.dataSources = EntityFlag.toFlags(sources);
        if (realm.isInTransaction()) {
            t.execute(realm);
        }
        else {
            realm.executeTransaction(t);
        }
    }

    /**
     * Each builder wraps a single manager instance, so repeated build or open calls return that
     * same object, and later with calls still change it.
     */
    public static final class DetailPageManagerBuilder implements RequestBuilder {

        @Override
        public CloseableHandle open() {
            return build();
        }

        @Override
        public RequestBuilder configure(Object args) {
            // The argument must be a Realm; any other type fails with ClassCastException.
            return withRealm((Realm) args);
        }

        private DetailPageManager manager;

        private DetailPageManagerBuilder() {
            manager = new DetailPageManager();
        }

        public DetailPageManagerBuilder withRealm(Realm realm) {
            manager.realm = realm;
            return this;
        }

        public DetailPageManagerBuilder withDataSource(EntityFlag dataSource) {
            manager.dataSource = dataSource;
            return this;
        }

        /**
         * Without a Realm from withRealm, opens one from the default configuration and records
         * ownership so that close releases it.
         */
        public DetailPageManager build() {
            if (manager.realm == null) {
                manager.realm = Realm.getInstance(AppContext.getAppComponent().getDefaultRealmConfiguration());
                manager.ownsRealm = true;
            }
            return manager;
        }
    }
}
