/*
 * Stores SectionPart rows in one Realm with per-row source bookkeeping: the dataSources bit field
 * records which EntityFlag sources supplied each row. saveAll keys each part from its parent
 * section and position, adds the manager's source and marks it confirmed. handleUnconfirmedData
 * removes that source from unconfirmed parts and deletes those left with none, and
 * deleteInvalidEntries removes parts without a parent section. Writes join an open transaction or
 * run their own, and sections must be keyed before their parts. Only collections can be saved
 * here.
 */
package de.elmenex.messeapp.core.realm.content;

import android.util.Log;

import de.elmenex.data.api.CloseableHandle;
import de.elmenex.data.api.EntityFlag;
import de.elmenex.data.api.RequestBuilder;
import de.elmenex.data.api.error.DataException;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.module.android.util.Digest;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.List;

@SuppressWarnings("WeakerAccess")
public final class SectionPartManager implements CloseableHandle {

    private Realm realm;
    private boolean ownsRealm;
    /**
     * Required by handleUnconfirmedData; may stay null for saving parts that already carry a
     * source.
     */
    private EntityFlag dataSource;

    private SectionPartManager() {
    }

    public static SectionPartManagerBuilder builder() {
        return new SectionPartManagerBuilder();
    }

    @Override
    public void close() {
        // A Realm supplied through withRealm is left open for its owner.
        if (ownsRealm) {
            realm.close();
        }
    }

    private void addDataSource(final SectionPart p, final EntityFlag dataSource) {
        if (p == null || dataSource == null) {
            return;
        }
        EnumSet<EntityFlag> sources = getDataSources(p);
        sources.add(dataSource);
        setDataSources(p, sources);
    }

    /**
     * Finds parts whose parentSection link is null, logs each key, then deletes them all at once.
     */
    public void deleteInvalidEntries() {
        Realm.Transaction queryTransaction = realm -> {
            RealmQuery<SectionPart> q = realm.where(SectionPart.class);
            q.isNull("parentSection");
            RealmResults<SectionPart> invalidSectionParts = q.findAll();
            for (SectionPart p : invalidSectionParts) {
                Log.w("SectionPart", "deleting invalid entry: " + p.realmId);
            }
            invalidSectionParts.deleteAllFromRealm();
        };
        if (realm.isInTransaction()) {
            queryTransaction.execute(realm);
        }
        else {
            realm.executeTransaction(queryTransaction);
        }
    }

    /**
     * Needs parentSection and its realmId to be set first; a null parent throws
     * NullPointerException. For example, section key "s1" at position 4 hashes "s14", so saving
     * the same parent and position again replaces the row.
     */
    public void assignRealmId(final SectionPart p) {
        p.realmId = Digest.md5(p.parentSection.getLabel3() + p.position);
    }

    public EnumSet<EntityFlag> getDataSources(SectionPart p) {
        return EntityFlag.fromFlags(p.dataSources);
    }

    public List<SectionPart> getAll() {
        return handleUnconfirmedData(realm.where(SectionPart.class));
    }

    /**
     * Adds a confirmed == false condition to the caller's query. Returns detached copies of the
     * parts it deleted; parts still carrying another source keep it and stay.
     */
    public List<SectionPart> handleUnconfirmedData(RealmQuery<SectionPart> query) {
        // check parameters
        if (dataSource == null) {
            throw new DataException("handleUnconfirmedData needs a data source");
        }

        // perform query
        final List<SectionPart> oldItems = new ArrayList<>();
        Realm.Transaction queryTransaction = realm -> {
            RealmResults<SectionPart> unconfirmed = query.equalTo("confirmed", false).findAll();
            for (SectionPart p : unconfirmed) {
                removeDataSource(p, dataSource);
                if (getDataSources(p).isEmpty()) {
                    // The depth-0 copy must be taken before deleteFromRealm invalidates the
                    // managed part.
                    oldItems.add(realm.copyFromRealm(p, 0));
                    p.deleteFromRealm();
                }
            }
        };
        // Realm cannot nest transactions, so this joins one the caller already opened.
        if (realm.isInTransaction()) {
            queryTransaction.execute(realm);
        }
        else {
            realm.executeTransaction(queryTransaction);
        }
        return oldItems;
    }

    /**
     * When this method opened the transaction, a DataException from prepareAll cancels the whole
     * batch.
     */
    public void saveAll(Collection<SectionPart> items) {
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
     * Sets key, source bit and confirmed on the caller's objects before they are copied in.
     */
    private void prepareAll(Collection<SectionPart> items) {
        for (SectionPart p : items) {
            assignRealmId(p);
            // Without a manager source, each part must already carry at least one source bit.
            if (dataSource == null && getDataSources(p).isEmpty()) {
                throw new DataException(
                    "there is no data source specified for the given SectionPart: " + p.getLabel3()
                );
            }
            addDataSource(p, dataSource);
            p.confirmed = true;
        }
    }

    private void removeDataSource(final SectionPart p, final EntityFlag dataSource) {
        if (p == null || dataSource == null) {
            return;
        }
        EnumSet<EntityFlag> sources = getDataSources(p);
        sources.remove(dataSource);
        setDataSources(p, sources);
    }

    public void confirmAll(final boolean value) {
        updateConfirmed(value, realm.where(SectionPart.class));
    }

    /**
     * With a manager source, only parts carrying it change; otherwise every matched part changes.
     */
    public void updateConfirmed(final boolean value, final RealmQuery<SectionPart> query) {
        Realm.Transaction t = realm -> {
            for (SectionPart p : query.findAll()) {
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
     * Replaces the whole bit field. It is called both on its own and from within the transactions
     * above.
     */
    public void setDataSources(final SectionPart p, final EnumSet<EntityFlag> sources) {
        Realm.Transaction t = realm -> p.dataSources = EntityFlag.toFlags(sources);
        if (realm.isInTransaction()) {
            t.execute(realm);
        }
        else {
            realm.executeTransaction(t);
        }
    }

    /**
     * Every build or open call on one builder returns the same manager instance.
     */
    public static final class SectionPartManagerBuilder implements RequestBuilder {

        @Override
        public CloseableHandle open() {
            return build();
        }

        @Override
        public RequestBuilder configure(Object args) {
            // The argument must be a Realm; anything else fails with ClassCastException.
            return withRealm((Realm) args);
        }

        private SectionPartManager manager;

        private SectionPartManagerBuilder() {
            manager = new SectionPartManager();
        }

        public SectionPartManagerBuilder withRealm(Realm realm) {
            manager.realm = realm;
            return this;
        }

        public SectionPartManagerBuilder withDataSource(EntityFlag dataSource) {
            manager.dataSource = dataSource;
            return this;
        }

        /**
         * Without a supplied Realm, opens the default one and marks the manager as its owner, so
         * close releases it.
         */
        public SectionPartManager build() {
            if (manager.realm == null) {
                manager.realm = Realm.getInstance(AppContext.getAppComponent().getDefaultRealmConfiguration());
                manager.ownsRealm = true;
            }
            return manager;
        }
    }
}
