/*
 * Wraps a Realm handle to confirm, unconfirm and prune stored Edge objects, recording for each
 * edge which EntityFlag data sources contributed it. The Builder sets the realm and this store's
 * own data source; without a realm it opens the default one, which close then releases. confirm
 * keys each edge, adds the store's source and upserts it, and takeUnconfirmed later strips that
 * source from edges still unconfirmed, deletes those left with none and hands back detached
 * copies. Every write goes through a transaction that joins one already open on the realm or
 * starts its own.
 */
package de.elmenex.messeapp.core.realm.graph;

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

public final class EdgeStore implements CloseableHandle {

    // handle

    private Realm realm;
    /**
     * True only when build opened the realm itself; a realm passed to withRealm is left open by
     * close.
     */
    private boolean ownsRealm;
    /**
     * The source this store adds on confirm and removes on takeUnconfirmed; may be null, which
     * takeUnconfirmed rejects.
     */
    private EntityFlag dataSource;

    private EdgeStore() {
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

    private void addSource(Edge item, EntityFlag source) {
        if (item == null || source == null) {
            return;
        }
        final EnumSet<EntityFlag> sources = sourcesOf(item);
        sources.add(source);
        setSources(item, sources);
    }

    public void removeInvalid() {
        final Realm.Transaction transaction = realm -> {
            final RealmQuery<Edge> query = realm.where(Edge.class);
            // An edge missing either endpoint counts as invalid; the or joins both null checks so
            // either case is selected.
            query.isNull("source");
            query.or();
            query.isNull("target");
            final RealmResults<Edge> allInvalid = query.findAll();
            for (final Edge edge : allInvalid) {
                Log.w("Edge", "deleting invalid entry: " + edge.getRealmId());
            }
            allInvalid.deleteAllFromRealm();
        };
        // Realm cannot begin a transaction inside another, so the work runs inline when the caller
        // already holds one.
        if (realm.isInTransaction()) {
            transaction.execute(realm);
        } else {
            realm.executeTransaction(transaction);
        }
    }

    public void assignKey(Edge item) {
        // The key depends on both endpoint ids, the weight and the kind, e.g. ids "A" and "B",
        // weight 2.5 and DOOR hash the text "AB2.5DOOR"; edges that differ only in weight get
        // different keys. Both endpoints must be set.
        item.setRealmId(Digest.md5(item.getSource().getLabel3() + item.getTarget().getLabel3() + item.getWeight() + item.getTypeString()));
    }

    public EnumSet<EntityFlag> sourcesOf(Edge item) {
        return EntityFlag.fromFlags(item.getDataSources());
    }

    // read
    public List<Edge> getAll() {
        // Covers every stored edge, so it removes this store's source from all unconfirmed edges
        // and deletes those left without a source, returning detached copies of them.
        return takeUnconfirmed(realm.where(Edge.class));
    }

    public List<Edge> takeUnconfirmed(RealmQuery<Edge> query) {
        if (dataSource == null) {
            throw new DataException("handleUnconfirmedData needs a data source");
        }

        final List<Edge> sinkCopy = new ArrayList<>();
        final Realm.Transaction transaction = realm -> {
            // Adds the confirmed == false condition to the given query before running it.
            for (final Edge item : query.equalTo("confirmed", false).findAll()) {
                removeSource(item, dataSource);
                if (sourcesOf(item).isEmpty()) {
                    // The depth-0 copy is taken before deletion so it stays readable after the
                    // managed row is gone; links to nodes are not followed.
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


    public void confirm(final Collection<Edge> list) {
        if (list == null) {
            return;
        }
        final Realm.Transaction transaction = realm -> {
            // Runs before the upsert so each edge already carries its key, source and confirmed
            // flag when written.
            markConfirmed(list);
            // store the confirmed items
            realm.copyToRealmOrUpdate(list);
        };
        if (realm.isInTransaction()) {
            transaction.execute(realm);
        } else {
            realm.executeTransaction(transaction);
        }
    }

    private void markConfirmed(Collection<Edge> list) {
        for (final Edge item : list) {
            assignKey(item);
            // An edge needs a data source either from the store or from earlier confirms; when the
            // store's source is null, addSource does nothing and the existing flags are kept.
            if (dataSource == null && sourcesOf(item).isEmpty()) {
                throw new DataException("there is no data source specified for the given Edge: " + item.getLabel3());
            }
            addSource(item, dataSource);
            item.setConfirmed(true);
        }
    }

    // unconfirm

    private void removeSource(Edge item, EntityFlag source) {
        if (item == null || source == null) {
            return;
        }
        final EnumSet<EntityFlag> sources = sourcesOf(item);
        sources.remove(source);
        setSources(item, sources);
    }

    public void setAllConfirmed(boolean confirmed) {
        setConfirmed(confirmed, realm.where(Edge.class));
    }

    public void setConfirmed(final boolean confirmed, final RealmQuery<Edge> query) {
        final Realm.Transaction transaction = realm -> {
            for (final Edge item : query.findAll()) {
                // With no store source every matched edge is changed; otherwise only edges that
                // list this store's source.
                if (dataSource == null || sourcesOf(item).contains(dataSource)) {
                    item.setConfirmed(confirmed);
                }
            }
        };
        if (realm.isInTransaction()) {
            transaction.execute(realm);
        } else {
            realm.executeTransaction(transaction);
        }
    }

    // update

    public void setSources(final Edge item, final EnumSet<EntityFlag> sources) {
        // Writes the set back into the packed int through EntityFlag.toFlags.
        final Realm.Transaction transaction = realm -> item.setDataSources(EntityFlag.toFlags(sources));
        if (realm.isInTransaction()) {
            transaction.execute(realm);
        } else {
            realm.executeTransaction(transaction);
        }
    }

    // builder

    public final static class Builder implements RequestBuilder {

        /**
         * Each builder holds one store, so repeated build calls return the same instance.
         */
        private EdgeStore store = new EdgeStore();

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

        public EdgeStore build() {
            if (store.realm == null) {
                // Opened here only when no realm was given; ownsRealm then makes close release it.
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
            // Input must be a Realm; anything else fails the cast.
            return withRealm((Realm) input);
        }
    }
}
