/*
 * Keeps FlexNaviItem rows in a Realm in step with one data source, using each item's EntityFlag
 * bitmask and its confirmed bit. The methods form a cycle: setAllConfirmed(false) marks items
 * unconfirmed, saveAll adds the source flag to each delivered item and confirms it, and
 * handleUnconfirmed (or getAll) strips the flag from items still unconfirmed, deleting those left
 * with no flag. Every writing method joins the caller's open transaction if there is one and
 * otherwise runs its own, because Realm does not allow nested transactions. The Builder supplies
 * the Realm and the data source before any call.
 */
package de.elmenex.messeapp.core.realm.flexnavi;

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

public final class FlexNaviManager implements CloseableHandle {

    /**
     * Either handed in through the Builder or opened by build(); ownsRealm records which.
     */
    private Realm realm;
    private boolean ownsRealm;
    /**
     * The flag added on save and stripped from unconfirmed items; while null, handleUnconfirmed
     * throws and saving leaves existing flags as they are.
     */
    private EntityFlag dataSource;

    private FlexNaviManager() {
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void close() {
        // Only a Realm opened by Builder.build() is closed here; one passed in through setRealm or
        // configure stays open for its owner.
        if (ownsRealm)
            realm.close();
    }

    /**
     * Read-modify-write of the bitmask; a null item or flag is a no-op, which is how validateAll
     * keeps existing flags when no data source is set.
     */
    private void addFlag(FlexNaviItem naviItem, EntityFlag flag) {
        if (naviItem == null || flag == null) {
            return;
        }
        EnumSet<EntityFlag> flags = getFlags(naviItem);
        flags.add(flag);
        setFlags(naviItem, flags);
    }

    // deletes entries that miss a type name or a title
    public void removeInvalidEntries() {
        final Realm realm = this.realm;
        Realm.Transaction t = realm1 -> {
            RealmQuery<FlexNaviItem> query = realm1.where(FlexNaviItem.class);
            query.isNull("flexNaviItemTypeName");
            query.or().isNull("title");

            RealmResults<FlexNaviItem> results = query.findAll();
            // Logged before the delete, since deleted objects can no longer be read.
            for (FlexNaviItem naviItem : results) {
                Log.w("FlexNaviItem", "deleting invalid entry: " + naviItem.getFlexNaviItemTypeName());
            }
            results.deleteAllFromRealm();
        };

        // Joins an open transaction instead of nesting one; executeTransaction commits on success
        // and cancels if the lambda throws.
        if (realm.isInTransaction())
            t.execute(realm);
        else
            realm.executeTransaction(t);
    }

    public EnumSet<EntityFlag> getFlags(FlexNaviItem naviItem) {
        // Decodes the stored int, so changes to the returned set are kept only after passing it to
        // setFlags.
        return EntityFlag.fromFlags(naviItem.getDataSources());
    }

    /**
     * Returns detached copies of the items handleUnconfirmed deleted, not the stored items;
     * surviving items are changed in place and not returned.
     */
    public List<FlexNaviItem> getAll() {
        final RealmQuery<FlexNaviItem> query = realm.where(FlexNaviItem.class);
        return handleUnconfirmed(query);
    }

    /**
     * Example with source A: an unconfirmed item flagged {A, B} loses A and stays, while one
     * flagged {A} ends with no flags and is deleted. Confirmed items are not touched.
     */
    public List<FlexNaviItem> handleUnconfirmed(RealmQuery<FlexNaviItem> query) {
        if (dataSource == null)
            throw new DataException("handleUnconfirmedData needs a data source");

        final List<FlexNaviItem> toDelete = new ArrayList<>();
        final Realm realm = this.realm;
        Realm.Transaction t = realm1 -> {
            RealmResults<FlexNaviItem> results = query
                .equalTo("confirmed", false)
                .findAll();

            for (FlexNaviItem naviItem : results) {
                removeFlag(naviItem, dataSource);
                if (getFlags(naviItem).isEmpty()) {
                    // The copy (depth 0, so linked objects are not copied) must be taken before
                    // deleteFromRealm, because the managed object is invalid afterwards.
                    toDelete.add(realm1.copyFromRealm(naviItem, 0));
                    naviItem.deleteFromRealm();
                }
            }
        };

        if (realm.isInTransaction())
            t.execute(realm);
        else
            realm.executeTransaction(t);
        return toDelete;
    }

    public void save(final FlexNaviItem navi) {
        saveAll(Collections.singleton(navi));
    }

    /**
     * A null collection does nothing; validation runs inside the transaction, so a DataException
     * cancels a transaction opened here or propagates into the caller's.
     */
    public void saveAll(Collection<FlexNaviItem> naviItems) {
        if (naviItems == null) {
            return;
        }
        final Realm realm = this.realm;
        Realm.Transaction t = realm1 -> {

            validateAll(naviItems);

            // Inserts or replaces each item by its primary key.
            realm1.copyToRealmOrUpdate(naviItems);
        };
        if (realm.isInTransaction())
            t.execute(realm);
        else
            realm.executeTransaction(t);
    }

    private void validateAll(Collection<FlexNaviItem> naviItems) {
        for (FlexNaviItem navi : naviItems) {
            // An item passes if the manager has a data source or the item already carries a flag;
            // the caller's objects get the flag and the confirmed bit before they are copied.
            if (dataSource == null && getFlags(navi).isEmpty())
                throw new DataException("there is no data source specified for the given FlexNaviItem: " + navi.getLabel3());

            addFlag(navi, dataSource);
            navi.setConfirmed(true);
        }
    }

    public FlexNaviItem findByRealmId(String realmId) {
        // A hit is also marked confirmed, so looking it up keeps it from removal by the next
        // handleUnconfirmed.
        FlexNaviItem navi = realm.where(FlexNaviItem.class).equalTo("realmId", realmId).findFirst();
        if (navi != null)
            setItemConfirmed(navi, true);
        return navi;
    }

    private void removeFlag(FlexNaviItem naviItem, EntityFlag flag) {
        if (naviItem == null || flag == null) {
            return;
        }
        EnumSet<EntityFlag> flags = getFlags(naviItem);
        flags.remove(flag);
        setFlags(naviItem, flags);
    }

    private void setItemConfirmed(FlexNaviItem naviItem, boolean confirmed) {
        final Realm realm = this.realm;
        Realm.Transaction t = realm1 -> naviItem.setConfirmed(confirmed);
        if (realm.isInTransaction())
            t.execute(realm);
        else
            realm.executeTransaction(t);
    }

    public void setAllConfirmed(final boolean confirmed) {
        RealmQuery<FlexNaviItem> query = realm.where(FlexNaviItem.class);
        setConfirmedIn(confirmed, query);
    }

    public void setConfirmedIn(final boolean confirmed, final RealmQuery<FlexNaviItem> query) {
        final Realm realm = this.realm;
        Realm.Transaction t = realm1 -> {
            RealmResults<FlexNaviItem> results = query.findAll();
            for (FlexNaviItem naviItem : results) {
                // With a data source set, only items carrying its flag change; without one, every
                // matched item does.
                if (dataSource != null && !getFlags(naviItem).contains(dataSource)) {
                    continue;
                }
                naviItem.setConfirmed(confirmed);
            }
        };
        if (realm.isInTransaction())
            t.execute(realm);
        else
            realm.executeTransaction(t);
    }

    public void setFlags(FlexNaviItem naviItem, EnumSet<EntityFlag> flags) {
        final Realm realm = this.realm;
        Realm.Transaction t = realm1 -> naviItem.setDataSources(EntityFlag.toFlags(flags));
        if (realm.isInTransaction())
            t.execute(realm);
        else
            realm.executeTransaction(t);
    }


    public static final class Builder implements RequestBuilder {

        /**
         * One manager per Builder: build returns the same object on every call, and setters called
         * later change it too.
         */
        private FlexNaviManager manager = new FlexNaviManager();

        public FlexNaviManager build() {
            // Without a Realm from setRealm, the default configuration is opened and the manager
            // takes ownership, so close() will close it.
            if (manager.realm == null) {
                manager.realm = Realm.getInstance(AppContext.getAppComponent().getDefaultRealmConfiguration());
                manager.ownsRealm = true;
            }
            return manager;
        }

        @Override
        public CloseableHandle open() {
            return build();
        }

        @Override
        public RequestBuilder configure(Object configuration) {
            // Expects a Realm; any other object fails with ClassCastException.
            return setRealm((Realm) configuration);
        }

        private Builder() { }

        public Builder setRealm(Realm realm) {
            manager.realm = realm;
            return this;
        }

        public Builder setDataSource(EntityFlag dataSource) {
            manager.dataSource = dataSource;
            return this;
        }
    }
}
