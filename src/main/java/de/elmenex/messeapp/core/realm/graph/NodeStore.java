/*
 * Wraps a Realm handle to confirm, unconfirm and prune stored Node objects, recording for each
 * node which EntityFlag data sources contributed it, here called types. It follows the same
 * pattern as EdgeStore, except that confirm keeps each node's own realmId instead of deriving a
 * key, and there is no invalid-entry cleanup. The Builder supplies the realm and the store's
 * source; build opens the default realm when none is given, and close releases only that one.
 * Every write joins the caller's open transaction or runs its own.
 */
package de.elmenex.messeapp.core.realm.graph;

import de.elmenex.data.api.CloseableHandle;
import de.elmenex.data.api.EntityFlag;
import de.elmenex.data.api.RequestBuilder;
import de.elmenex.data.api.error.DataException;
import de.elmenex.messeapp.core.AppContext;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.List;

public final class NodeStore implements CloseableHandle {

    // handle

    private Realm realm;
    /**
     * Set only when build opened the default realm, so a realm from withRealm stays open after
     * close.
     */
    private boolean ownsRealm;
    /**
     * Source added on confirm and stripped by takeUnconfirmed; takeUnconfirmed throws while it is
     * null.
     */
    private EntityFlag dataSource;

    private NodeStore() {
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

    private void addType(Node item, EntityFlag type) {
        if (item == null || type == null) {
            return;
        }
        // The change reaches the node only through setTypes, which re-encodes the set into its int
        // field.
        final EnumSet<EntityFlag> types = typesOf(item);
        types.add(type);
        setTypes(item, types);
    }

    public EnumSet<EntityFlag> typesOf(Node item) {
        return EntityFlag.fromFlags(item.getDataSources());
    }

    // read
    public List<Node> getAll() {
        // Applies takeUnconfirmed to every stored node, so unconfirmed nodes lose this store's
        // source and those left with none are deleted and returned as detached copies.
        return takeUnconfirmed(realm.where(Node.class));
    }

    public List<Node> takeUnconfirmed(RealmQuery<Node> query) {
        if (dataSource == null) {
            throw new DataException("handleUnconfirmedData needs a data source");
        }

        final List<Node> sinkCopy = new ArrayList<>();
        final Realm.Transaction transaction = realm -> {
            for (final Node item : query.equalTo("confirmed", false).findAll()) {
                removeType(item, dataSource);
                // A node still listed by another source stays stored; only nodes with no source
                // left are removed.
                if (typesOf(item).isEmpty()) {
                    // Depth 0 detaches the node itself without following its pois links, and the
                    // copy has to be taken before deleteFromRealm invalidates the managed object.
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


    public void confirm(final Collection<Node> list) {
        if (list == null) {
            return;
        }
        final Realm.Transaction transaction = realm -> {
            // Marks each node first so the upsert writes the updated flags and confirmed state;
            // the node's existing realmId serves as the upsert key.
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

    private void markConfirmed(Collection<Node> list) {
        for (final Node item : list) {
            // Fails only when neither the store nor the node has a source; with a null store
            // source, addType leaves the flags unchanged.
            if (dataSource == null && typesOf(item).isEmpty()) {
                throw new DataException("there is no data source specified for the given Node: " + item.getLabel3());
            }
            addType(item, dataSource);
            item.setConfirmed(true);
        }
    }

    // unconfirm

    private void removeType(Node item, EntityFlag type) {
        if (item == null || type == null) {
            return;
        }
        final EnumSet<EntityFlag> types = typesOf(item);
        types.remove(type);
        setTypes(item, types);
    }

    public void setAllConfirmed(boolean confirmed) {
        setConfirmed(confirmed, realm.where(Node.class));
    }

    public void setConfirmed(final boolean confirmed, final RealmQuery<Node> query) {
        final Realm.Transaction transaction = realm -> {
            for (final Node item : query.findAll()) {
                // A null store source changes every node the query matches.
                if (dataSource == null || typesOf(item).contains(dataSource)) {
                    item.setConfirmed(confirmed);
                }
            }
        };
        // Realm does not allow nested transactions, so an open one is joined instead.
        if (realm.isInTransaction()) {
            transaction.execute(realm);
        } else {
            realm.executeTransaction(transaction);
        }
    }

    // update

    public void setTypes(final Node item, final EnumSet<EntityFlag> types) {
        final Realm.Transaction transaction = realm -> item.setDataSources(EntityFlag.toFlags(types));
        if (realm.isInTransaction()) {
            transaction.execute(realm);
        } else {
            realm.executeTransaction(transaction);
        }
    }

    // builder

    public final static class Builder implements RequestBuilder {

        private NodeStore store = new NodeStore();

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

        /**
         * Calling build again returns the same store without reopening a realm.
         */
        public NodeStore build() {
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
            return withRealm((Realm) input);
        }
    }
}
