/*
 * Stores Section rows in one Realm and records, for each row, which EntityFlag sources supplied it
 * as a bit field. Saving derives each key from the parent page and position, adds the manager's
 * source and marks the row confirmed. handleUnconfirmedData strips that source from unconfirmed
 * rows and deletes those left without any, and deleteInvalidEntries drops sections with no parent
 * page. Writes join an open transaction or start their own, and the builder decides whether close
 * releases the Realm. Parent pages must be keyed before their sections, because the section key
 * reads the page's realmId.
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
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

@SuppressWarnings("WeakerAccess")
public final class SectionManager implements CloseableHandle {
    
    private Realm realm;
    private boolean ownsRealm;
    /**
     * Required by handleUnconfirmedData; optional for saving when rows already carry a source.
     */
    private EntityFlag dataSource;

    private SectionManager() {

    }

    public static SectionManagerBuilder builder() {
        return new SectionManagerBuilder();
    }

    @Override
    public void close() {
        // Closes only a Realm opened by build, never one supplied through withRealm.
        if (ownsRealm) {
            realm.close();
        }
    }

    private void addDataSource(final Section p, final EntityFlag dataSource) {
        if (p == null || dataSource == null) {
            return;
        }
        EnumSet<EntityFlag> sources = getDataSources(p);
        sources.add(dataSource);
        setDataSources(p, sources);
    }

    /**
     * Finds sections whose parentDetailPage link is null, logs each key, then deletes them all in
     * one transaction.
     */
    public void deleteInvalidEntries() {
        Realm.Transaction queryTransaction = realm -> {
            RealmQuery<Section> q = realm.where(Section.class);
            q.isNull("parentDetailPage");
            RealmResults<Section> invalidSections = q.findAll();
            for (Section p : invalidSections) {
                Log.w("Section", "deleting invalid entry: " + p.realmId);
            }
            invalidSections.deleteAllFromRealm();
        };
        if (realm.isInTransaction()) {
            queryTransaction.execute(realm);
        }
        else {
            realm.executeTransaction(queryTransaction);
        }
    }

    /**
     * Needs parentDetailPage and its realmId to be set first; a null parent throws
     * NullPointerException. For example, page key "p1" at position 3 hashes "p13". The same parent
     * and position always give the same key, so saving again replaces the row.
     */
    public void assignRealmId(final Section p) {
        p.realmId = Digest.md5(p.parentDetailPage.getLabel3() + p.position);
    }

    public EnumSet<EntityFlag> getDataSources(Section p) {
        return EntityFlag.fromFlags(p.dataSources);
    }

    public List<Section> getAll() {
        return handleUnconfirmedData(realm.where(Section.class));
    }

    /**
     * Adds a confirmed == false condition to the caller's query and returns detached copies of the
     * deleted rows. Rows that still carry another source stay, minus this one.
     */
    public List<Section> handleUnconfirmedData(RealmQuery<Section> query) {
        // check parameters
        if (dataSource == null) {
            throw new DataException("handleUnconfirmedData needs a data source");
        }

        // perform query
        final List<Section> oldItems = new ArrayList<>();
        Realm.Transaction queryTransaction = realm -> {
            RealmResults<Section> unconfirmed = query.equalTo("confirmed", false).findAll();
            for (Section p : unconfirmed) {
                removeDataSource(p, dataSource);
                if (getDataSources(p).isEmpty()) {
                    // Copied at depth 0 before deletion, because the managed row is invalid
                    // afterwards.
                    oldItems.add(realm.copyFromRealm(p, 0));
                    p.deleteFromRealm();
                }
            }
        };
        // Joins a transaction that is already open, because Realm cannot nest them.
        if (realm.isInTransaction()) {
            queryTransaction.execute(realm);
        }
        else {
            realm.executeTransaction(queryTransaction);
        }
        return oldItems;
    }

    public void save(Section p) {
        saveAll(Collections.singleton(p));
    }

    public void saveAll(Collection<Section> items) {
        if (items == null) {
            return;
        }
        // When this method opened the transaction, a DataException from prepareAll cancels the
        // whole batch.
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
    private void prepareAll(Collection<Section> items) {
        for (Section p : items) {
            assignRealmId(p);
            // Without a manager source, each section must already carry at least one source bit.
            if (dataSource == null && getDataSources(p).isEmpty()) {
                throw new DataException(
                    "there is no data source specified for the given Section: " + p.getLabel3()
                );
            }
            addDataSource(p, dataSource);
            p.confirmed = true;
        }
    }

    private void removeDataSource(final Section p, final EntityFlag dataSource) {
        if (p == null || dataSource == null) {
            return;
        }
        EnumSet<EntityFlag> sources = getDataSources(p);
        sources.remove(dataSource);
        setDataSources(p, sources);
    }

    public void confirmAll(final boolean value) {
        updateConfirmed(value, realm.where(Section.class));
    }

    /**
     * Rows lacking the manager's source are skipped, so resetting confirmation for one source
     * leaves other sources' rows alone. With no source set, every matched row changes.
     */
    public void updateConfirmed(final boolean value, final RealmQuery<Section> query) {
        Realm.Transaction t = realm -> {
            for (Section p : query.findAll()) {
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
     * Called directly and from inside the transactions above, which is why it checks for an open
     * one.
     */
    public void setDataSources(final Section p, final EnumSet<EntityFlag> sources) {
        Realm.Transaction t = realm -> p.dataSources = EntityFlag.toFlags(sources);
        if (realm.isInTransaction()) {
            t.execute(realm);
        }
        else {
            realm.executeTransaction(t);
        }
    }

    /**
     * One manager per builder: repeated build or open calls return that same instance.
     */
    public static final class SectionManagerBuilder implements RequestBuilder {

        @Override
        public CloseableHandle open() {
            return build();
        }

        @Override
        public RequestBuilder configure(Object args) {
            return withRealm((Realm) args);
        }

        private SectionManager manager;

        private SectionManagerBuilder() {
            manager = new SectionManager();
        }

        public SectionManagerBuilder withRealm(Realm realm) {
            manager.realm = realm;
            return this;
        }

        public SectionManagerBuilder withDataSource(EntityFlag dataSource) {
            manager.dataSource = dataSource;
            return this;
        }

        /**
         * Opening the default Realm here makes the manager its owner, so close releases it.
         */
        public SectionManager build() {
            if (manager.realm == null) {
                manager.realm = Realm.getInstance(AppContext.getAppComponent().getDefaultRealmConfiguration());
                manager.ownsRealm = true;
            }
            return manager;
        }
    }
}
