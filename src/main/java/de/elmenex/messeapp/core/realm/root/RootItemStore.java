/*
 * Wraps a Realm handle to confirm, unconfirm and prune stored RootElement objects, recording which
 * EntityFlag data sources contributed each one. confirm derives each element's primary key from
 * its target id and icon names, adds this store's source, marks the element confirmed and upserts
 * the batch. takeUnconfirmed removes the source from unconfirmed elements, deletes those left
 * without any and returns detached copies. The Builder sets the realm and source, opening the
 * default realm when none is given so that close can release it, and writes join an open
 * transaction on the realm or start one.
 */
package de.elmenex.messeapp.core.realm.root;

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
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

public final class RootItemStore implements CloseableHandle {

    // handle

    private Realm realm;
    /**
     * True only for a realm opened by build; close leaves a supplied realm open.
     */
    private boolean ownsRealm;
    /**
     * May be null; confirm then needs sources already on each element, and takeUnconfirmed refuses
     * to run.
     */
    private EntityFlag dataSource;

    private RootItemStore() {
        // instances are created by the builder only
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void close() {
        // close realm if we created it
        if (ownsRealm) {
            realm.close();
        }
    }

    // operations

    // source utility

    private void addSource(RootElement item, EntityFlag source) {
        if (item == null || source == null) {
            return;
        }
        final EnumSet<EntityFlag> sources = sourcesOf(item);
        sources.add(source);
        setSources(item, sources);
    }

    public void assignKey(RootElement item) {
        // The key text is target id, then selected icon name, then icon name, e.g. "t1", "sel.png"
        // and "ic.png" hash "t1sel.pngic.png"; elements equal in all three share one stored row
        // after confirm.
        item.setRealmId(Digest.md5(item.getTargetId() + item.getIconSelectedName() + item.getIconName()));
    }

    // update

    public void setSources(final RootElement item, final EnumSet<EntityFlag> sources) {
        final Realm.Transaction transaction = realm -> item.setDataSources(EntityFlag.toFlags(sources));
        // Realm rejects a nested transaction, so the work runs inline when the caller already
        // holds one.
        if (realm.isInTransaction()) {
            transaction.execute(realm);
        } else {
            realm.executeTransaction(transaction);
        }
    }

    public EnumSet<EntityFlag> sourcesOf(RootElement item) {
        return EntityFlag.fromFlags(item.getDataSources());
    }

    // read

    public List<RootElement> getUnconfirmed() {
        // Runs over every stored element: unconfirmed ones lose this store's source, and those
        // left with none are deleted and returned.
        return takeUnconfirmed(realm.where(RootElement.class));
    }

    public List<RootElement> takeUnconfirmed(RealmQuery<RootElement> query) {
        if (dataSource == null) {
            throw new DataException("handleUnconfirmedData needs a data source");
        }

        final List<RootElement> sinkCopy = new ArrayList<>();
        final Realm.Transaction transaction = realm -> {
            for (final RootElement item : query.equalTo("confirmed", false).findAll()) {
                removeSource(item, dataSource);
                if (sourcesOf(item).isEmpty()) {
                    // Detached with depth 0 before deletion so the returned copy outlives the
                    // managed row; linked objects are not followed.
                    sinkCopy.add(realm.copyFromRealm(item, 0));
                    item.deleteFromRealm();
                }
            }
        };
        if (realm.isInTransaction()) {
            transaction.execute(realm);
        } else {
            realm.executeTransaction(transaction);
        }
        return sinkCopy;
    }

    // confirm

    public void confirmOne(RootElement item) {
        // Wraps the single element so it goes through the same keying and upsert as a batch.
        confirm(Collections.singleton(item));
    }

    public void confirm(final Collection<RootElement> list) {
        if(list == null) {
            return;
        }
        final Realm.Transaction transaction = realm -> {
            // Keys and marks every element before the upsert, so copyToRealmOrUpdate replaces any
            // row with the same derived key.
            markConfirmed(list);
            // store the confirmed items
            realm.copyToRealmOrUpdate(list);
        };
        if(realm.isInTransaction()) {
            transaction.execute(realm);
        } else {
            realm.executeTransaction(transaction);
        }
    }

    private void markConfirmed(Collection<RootElement> list) {
        for (final RootElement item : list) {
            assignKey(item);
            // Throws for an element with no source when the store has none either; otherwise
            // addSource adds the store's source or, when that is null, leaves the flags alone.
            if (dataSource == null && sourcesOf(item).isEmpty()) {
                throw new DataException("there is no data source specified for the given RootItem: " + item.getLabel3());
            }
            addSource(item, dataSource);
            item.setConfirmed(true);
        }
    }

    // unconfirm

    private void removeSource(RootElement item, EntityFlag source) {
        if (item == null || source == null) {
            return;
        }
        final EnumSet<EntityFlag> sources = sourcesOf(item);
        sources.remove(source);
        setSources(item, sources);
    }

    public void setAllConfirmed(boolean confirmed) {
        setConfirmed(confirmed, realm.where(RootElement.class));
    }

    public void setConfirmed(final boolean confirmed, final RealmQuery<RootElement> query) {
        final Realm.Transaction transaction = realm -> {
            for (final RootElement item : query.findAll()) {
                // Without a store source every matched element is changed; with one, only elements
                // that list it.
                if (dataSource == null || sourcesOf(item).contains(dataSource)) {
                    item.setConfirmed(confirmed);
                }
            }
        };
        if(realm.isInTransaction()) {
            transaction.execute(realm);
        } else {
            realm.executeTransaction(transaction);
        }
    }

    // builder

    public final static class Builder implements RequestBuilder {

        /**
         * One store per builder, so each build returns that same instance.
         */
        private RootItemStore store = new RootItemStore();

        private Builder() {
            // builder can only be created internally
        }

        public Builder withRealm(Realm realm) {
            store.realm = realm;
            return this;
        }

        public Builder withDataSource(EntityFlag dataSource) {
            store.dataSource = dataSource;
            return this;
        }

        public RootItemStore build() {
            if (store.realm == null) {
                store.realm = Realm.getInstance(AppContext.getAppComponent().getDefaultRealmConfiguration());
                store.ownsRealm = true;
            }
            return store;
        }

        @Override
        public CloseableHandle open() {
            return build();
        }

        @Override
        public RequestBuilder configure(Object input) {
            // Input is cast to Realm, so other types throw ClassCastException.
            return withRealm((Realm) input);
        }
    }
}
