/*
 * Keeps PendingItem rows in a Realm in step with one data source. saveItems hashes each item's key
 * and value into its primary key, adds the manager's source flag, marks the item confirmed and
 * upserts it. After setAllConfirmed(false) has cleared the mark on rows holding that source,
 * handleUnconfirmedData strips the source from rows not saved again, then deletes and returns
 * those left with none. The transactional methods join a transaction already open on the manager's
 * Realm and otherwise open their own.
 */
package de.elmenex.messeapp.core.realm.pending;

import de.elmenex.data.api.CloseableHandle;
import de.elmenex.data.api.EntityFlag;
import de.elmenex.data.api.RequestBuilder;
import de.elmenex.data.api.error.DataException;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.module.android.util.Digest;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.List;

public final class PendingItemManager implements CloseableHandle {

    private Realm realm;
    /**
     * True only when build opened the default Realm; close then releases it, while a Realm passed
     * to withRealm stays open for its owner to close.
     */
    private boolean ownsRealm;

    /**
     * Source added on save and stripped on reconcile; when null, saves keep each item's own flags,
     * setConfirmed touches every queried row and handleUnconfirmedData refuses to run.
     */
    private EntityFlag dataSource;

    private PendingItemManager() {
    }

    public static PendingItemManagerBuilder builder() {

        return new PendingItemManagerBuilder();
    }

    @Override
    public void close() {

        if(this.ownsRealm) {
            this.realm.close();
        }
    }

    private void addFlag(PendingItem pendingItem, EntityFlag flag) {

        if(pendingItem == null || flag == null) {
            return;
        }

        final EnumSet<EntityFlag> flags = getSources(pendingItem);

        flags.add(flag);

        writeFlags(pendingItem, flags);
    }

    /**
     * Joins key and value as text, so the same pair yields the same primary key and a later save
     * overwrites that row; a null value joins as "null", so key "a" without a value hashes
     * "anull".
     */
    public void updateKey(PendingItem pendingItem){

        pendingItem.setRealmId(Digest.md5(pendingItem.getKey() + pendingItem.getValue()));
    }

    public EnumSet<EntityFlag> getSources(PendingItem pendingItem) {

        return EntityFlag.fromFlags(pendingItem.getDataSources());
    }

    public List<PendingItem> findAll() {

        return handleUnconfirmedData(realm.where(PendingItem.class));
    }

    /**
     * Example with source A: an unconfirmed row flagged {A, B} is left with {B} and kept, while
     * one flagged {A} ends with no flags and is copied out, deleted and returned; confirmed rows
     * are not touched.
     */
    public List<PendingItem> handleUnconfirmedData(RealmQuery<PendingItem> query) {

        if(dataSource == null) {
            throw new DataException("handleUnconfirmedData needs a data source");
        }

        final List<PendingItem> fromPending = new ArrayList<>();

        final Realm.Transaction action = new Realm.Transaction() {

            @Override
            public void execute(Realm r) {

                for(final PendingItem pendingItem : query.equalTo("confirmed", false).findAll()) {

                    removeFlag(pendingItem, dataSource);

                    // Unbestätigte Einträge verlieren die aktuelle Datenquelle.
                    // Der Eintrag wird nur dann kopiert und gelöscht, wenn "getSources" danach wirklich "leer" ist
                    if(getSources(pendingItem).isEmpty()) {

                        // The copy is taken at depth 0 before the delete, because the managed row
                        // is invalid once deleted; the returned objects are detached and stay
                        // usable after the transaction.
                        fromPending.add(r.copyFromRealm(pendingItem, 0));

                        pendingItem.deleteFromRealm();
                    }
                }
            }
        };

        // Realm rejects beginning a transaction while one is active, so inside the caller's
        // transaction the action runs directly and is committed or cancelled with it.
        if(realm.isInTransaction()) {

            action.execute(realm);

        }else {

            realm.executeTransaction(action);
        }

        return fromPending;
    }

    /**
     * A null collection is ignored; the passed objects themselves are keyed, flagged and
     * confirmed, then copied into Realm, replacing any row with the same key.
     */
    public void saveItems(Collection<PendingItem> pendingItems) {

        if(pendingItems == null) {

            return;
        }

        final Realm.Transaction action = new Realm.Transaction() {

            @Override
            public void execute(Realm r) {

                prepareItems(pendingItems); // alle Item mit dataSource versehen

                r.copyToRealmOrUpdate(pendingItems);
            }
        };

        if(realm.isInTransaction()) {

            action.execute(realm);

        }else {

            realm.executeTransaction(action);
        }
    }

    /**
     * Throws DataException when neither the manager nor an item has a source; earlier items are
     * already changed by then, and a transaction that saveItems started is cancelled.
     */
    private void prepareItems(Collection<PendingItem> pendingItems) {


        for(final PendingItem pendingItem : pendingItems) {

            updateKey(pendingItem);

            if(this.dataSource == null && getSources(pendingItem).isEmpty()) {

                throw new DataException("there is no data source specified for the given EntityProperty: " + pendingItem.getLabel3());
            }

            addFlag(pendingItem, this.dataSource);

            pendingItem.setConfirmed(true);

        }
    }

    private void removeFlag(PendingItem pendingItem, EntityFlag flag) {

        if(pendingItem == null || flag == null) {
            return;
        }

        final EnumSet<EntityFlag> sources = getSources(pendingItem);

        sources.remove(flag);

        writeFlags(pendingItem, sources);
    }

    public void setAllConfirmed(boolean confirmed) {

        setConfirmed(confirmed, realm.where(PendingItem.class));
    }

    public void setConfirmed(boolean confirmed, RealmQuery<PendingItem> query) {

        final Realm.Transaction action = new Realm.Transaction() {

            @Override
            public void execute(Realm r) {

                for(final PendingItem pendingItem : query.findAll()) {

                    if(dataSource == null || getSources(pendingItem).contains(dataSource)) {

                        pendingItem.setConfirmed(confirmed);
                    }
                }
            }
        };

        if(realm.isInTransaction()) {

            action.execute(realm);

        }else {

            realm.executeTransaction(action);
        }
    }

    public void writeFlags(final PendingItem pendingItem, final EnumSet<EntityFlag> flags) {

        final Realm.Transaction action = new Realm.Transaction() {

            @Override
            public void execute(Realm realmMain) {

                pendingItem.setDataSources(EntityFlag.toFlags(flags));
            }
        };

        if(realm.isInTransaction()) {

            action.execute(realm);

        }else {

            realm.executeTransaction(action);
        }
    }

    /**
     * Holds one manager from the start; build returns that same instance on every call, so builder
     * calls made after build still change it.
     */
    public static final class PendingItemManagerBuilder implements RequestBuilder {

        private PendingItemManager manager = new PendingItemManager();

        @Override
        public CloseableHandle open() {
            return build();
        }
        @Override
        public RequestBuilder configure(Object config) {
            return withRealm((Realm) config);
        }

        private PendingItemManagerBuilder() {
        }

        public PendingItemManagerBuilder withRealm(Realm realm) {

            manager.realm = realm;
            return this;
        }

        public PendingItemManagerBuilder withDataSource(EntityFlag source) {

            manager.dataSource = source;
            return this;
        }

        public PendingItemManager build() {

            if(manager.realm == null) {

                manager.realm = Realm.getInstance(AppContext.getAppComponent().getDefaultRealmConfiguration());
                manager.ownsRealm = true;
            }

            return manager;
        }
    }
}
