/*
 * Keeps Edition records in a default Realm and per-edition EventEntry records in a second Realm,
 * and tracks for each Edition which data sources supplied it and whether it is confirmed. A
 * Builder sets the realms and the store's own data source; build opens any missing realm itself
 * and remembers that it owns it, so close releases only those. setAllConfirmed(false),
 * confirm/confirmAll and handleUnconfirmed together let a caller mark editions unconfirmed,
 * confirm those a source still delivers, and remove those no source claims any more. Every write
 * on the default realm joins an open transaction or starts its own, because Realm transactions
 * cannot be nested.
 */
package de.elmenex.messeapp.core.realm.article;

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

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.LinkedList;
import java.util.List;

@SuppressWarnings({"WeakerAccess", "unused"})
public final class RealmContentStore implements CloseableHandle, Repository {

    // Realm holding Edition objects; every confirm, lookup and cleanup method works on it.
    private Realm defaultRealm;
    // True only when build opened defaultRealm itself; close closes it only then and leaves
    // caller-supplied realms open.
    private boolean ownsDefaultRealm;
    // Realm holding EventEntry records, read and written by findOrCreateByRealmId.
    private Realm otherRealm;
    private boolean ownsOtherRealm;
    // The source this store writes for; may be null, in which case handleUnconfirmed throws,
    // setConfirmedIn changes every matched edition, and linkDataSources accepts only items that
    // already carry a source.
    private EntityFlag dataSource;

    @Override
    public LabeledValue fetch(Labeled value) {
        return findOrCreateFor((Edition) value);
    }

    @Override
    public LabeledValue fetchByKey(String key) {
        return findOrCreateByRealmId(key);
    }

    private RealmContentStore() {
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void close() {
        if (ownsDefaultRealm) {
            defaultRealm.close();
        }
        if (ownsOtherRealm) {
            otherRealm.close();
        }
    }

    // No-op when either argument is null; otherwise unpacks the flags, adds one (re-adding an
    // existing flag changes nothing) and writes the set back through setDataSources.
    private void addDataSource(Edition edition, EntityFlag flag) {
        if (edition == null || flag == null) {
            return;
        }
        EnumSet<EntityFlag> dataSources = getDataSources(edition);
        dataSources.add(flag);
        setDataSources(edition, dataSources);
    }

    // Unpacks the edition's int flags field into a new EnumSet that callers modify and write back.
    public EnumSet<EntityFlag> getDataSources(Edition edition) {
        return EntityFlag.fromFlags(edition.getDataSources());
    }

    @SuppressWarnings("UnusedReturnValue")
    public EventEntry findOrCreateByRealmId(String realmId) {
        // When a caller already holds a transaction on otherRealm, the lookup joins it and leaves
        // the commit to that caller; otherwise it opens and commits its own.
        final boolean needsTransaction = !otherRealm.isInTransaction();
        if (needsTransaction) {
            otherRealm.beginTransaction();
        }
        try {
            // The lookup key is also the entry's realmId. For realmId "42" it becomes "EDITION/42".
            final String titleAndField = UserContentType.EDITION.name() + '/' + realmId;
            EventEntry entry = otherRealm.where(EventEntry.class)
                    .equalTo("realmId", titleAndField)
                    .findFirst();
            if (entry == null) {
                entry = new EventEntry();
                entry.setRealmId(titleAndField);
                entry.setKind(UserContentType.EDITION);
                entry.setRelatedEntityRealmId(realmId);
                // copyToRealm returns the managed instance, which replaces the unmanaged object
                // before it is returned.
                entry = otherRealm.copyToRealm(entry);
            }
            if (needsTransaction) {
                otherRealm.commitTransaction();
            }
            return entry;
        } catch (Throwable e) {
            if (needsTransaction && otherRealm.isInTransaction()) {
                otherRealm.cancelTransaction();
            }
            throw e;
        }
    }

    public EventEntry findOrCreateFor(Edition edition) {
        return findOrCreateByRealmId(edition.getRealmId());
    }

    // Applies handleUnconfirmed to every Edition in the default realm and returns the copies of
    // those it deleted.
    public List<Edition> getAll() {
        return handleUnconfirmed(defaultRealm.where(Edition.class));
    }

    // Strips this store's data source from each unconfirmed edition; an edition left with no
    // source is copied out and deleted. Example: sources {A,B} with store source A become {B} and
    // the edition stays; {A} becomes empty, so a copy joins the result and the row is removed.
    public List<Edition> handleUnconfirmed(final RealmQuery<Edition> base) {
        if (dataSource == null) {
            throw new DataException("handleUnconfirmedData needs a data source");
        }
        final List<Edition> all = new ArrayList<>();
        final Realm.Transaction transaction = realm -> {
            for (Edition endpoint : base.equalTo("confirmed", false).findAll()) {
                // removeDataSource writes through setDataSources, which sees the open transaction
                // and runs inline instead of nesting one.
                removeDataSource(endpoint, dataSource);
                if (getDataSources(endpoint).isEmpty()) {
                    // The copy must be taken before deleteFromRealm, since a deleted object can no
                    // longer be read; depth 0 copies only the edition itself, not its linked
                    // objects.
                    all.add(realm.copyFromRealm(endpoint, 0));
                    endpoint.deleteFromRealm();
                }
            }
        };
        if (defaultRealm.isInTransaction()) {
            transaction.execute(defaultRealm);
        } else {
            defaultRealm.executeTransaction(transaction);
        }
        return all;
    }

    // Null input is ignored. Managed items are confirmed in place; unmanaged ones are matched by
    // realmId, and those with no stored match get this store's source, are confirmed and copied
    // into the realm in one batch.
    public void confirmAll(Collection<Edition> items) {
        if (items == null) {
            return;
        }
        final Realm.Transaction transaction = realm -> {
            List<Edition> addToRealm = new LinkedList<>();
            for (final Edition b : items) {
                // findByRealmId already marks a found match confirmed, so the setConfirmed below
                // repeats it for those.
                Edition item = b.isManaged() ? b : findByRealmId(b.getRealmId());
                if (item == null) {
                    addToRealm.add(b);
                } else {
                    item.setConfirmed(true);
                }
            }
            if (!addToRealm.isEmpty()) {
                linkDataSources(addToRealm);
                realm.copyToRealm(addToRealm);
            }
        };
        if (defaultRealm.isInTransaction()) {
            transaction.execute(defaultRealm);
        } else {
            defaultRealm.executeTransaction(transaction);
        }
    }

    public void confirm(Edition item) {
        confirmAll(Collections.singleton(item));
    }

    // Runs inside confirmAll's transaction on still-unmanaged items; throws DataException when
    // neither the store nor the item names a source, otherwise adds the store source (a null one
    // is skipped) and sets confirmed.
    private void linkDataSources(Collection<Edition> items) {
        for (final Edition item : items) {
            if (dataSource == null && getDataSources(item).isEmpty()) {
                throw new DataException(
                        "there is no data source specified for the given Edition: " + item.getTitle());
            } else {
                addDataSource(item, dataSource);
                item.setConfirmed(true);
            }
        }
    }

    // Returns the first Edition with this realmId, or null; a found edition is also marked
    // confirmed, opening a transaction when none is active.
    public Edition findByRealmId(String realmId) {
        final Edition item = defaultRealm.where(Edition.class)
                .equalTo("realmId", realmId)
                .findFirst();
        if (item != null) {
            setItemConfirmed(item, true);
        }
        return item;
    }

    // Mirror of addDataSource: no-op on null arguments, and removing an absent flag leaves the set
    // unchanged.
    private void removeDataSource(Edition edition, EntityFlag flag) {
        if (edition == null || flag == null) {
            return;
        }
        EnumSet<EntityFlag> dataSources = getDataSources(edition);
        dataSources.remove(flag);
        setDataSources(edition, dataSources);
    }

    private void setItemConfirmed(Edition edition, boolean confirmed) {
        final Realm.Transaction transaction = realm -> edition.setConfirmed(confirmed);
        if (defaultRealm.isInTransaction()) {
            transaction.execute(defaultRealm);
        } else {
            defaultRealm.executeTransaction(transaction);
        }
    }

    @SuppressWarnings("WeakerAccess")
    public void setAllConfirmed(boolean confirmed) {
        setConfirmedIn(confirmed, defaultRealm.where(Edition.class));
    }

    @SuppressWarnings("WeakerAccess")
    public void setConfirmedIn(boolean confirmed, final RealmQuery<Edition> items) {
        final Realm.Transaction transaction = realm -> {
            for (final Edition b : items.findAll()) {
                if (dataSource == null || getDataSources(b).contains(dataSource)) {
                    b.setConfirmed(confirmed);
                }
            }
        };
        if (defaultRealm.isInTransaction()) {
            transaction.execute(defaultRealm);
        } else {
            defaultRealm.executeTransaction(transaction);
        }
    }

    @SuppressWarnings("WeakerAccess")
    public void setDataSources(Edition edition, EnumSet<EntityFlag> dataSources) {
        final Realm.Transaction transaction = realm -> edition.setDataSources(EntityFlag.toFlags(dataSources));
        if (defaultRealm.isInTransaction()) {
            transaction.execute(defaultRealm);
        } else {
            defaultRealm.executeTransaction(transaction);
        }
    }

    @SuppressWarnings({"ClassHasNoToStringMethod", "unused"})
    public static final class Builder implements KeyedRequestBuilder {

        private RealmContentStore store;

        private Builder() {
            store = new RealmContentStore();
        }

        public Builder withDefaultRealm(Realm realm) {
            store.defaultRealm = realm;
            return Builder.this;
        }

        public Builder withOtherRealm(Realm realm) {
            store.otherRealm = realm;
            return Builder.this;
        }

        // Generic KeyedRequestBuilder entry point; value must be a Realm and becomes otherRealm.
        @Override
        public RequestBuilder withOption(Object value) {
            return withOtherRealm((Realm) value);
        }

        public Builder withDataSource(EntityFlag flag) {
            store.dataSource = flag;
            return Builder.this;
        }

        @Override
        public RequestBuilder configure(Object value) {
            return withDefaultRealm((Realm) value);
        }

        // Fills each realm not supplied from the app component's configurations and marks it
        // owned; a second call finds both set and opens nothing.
        public RealmContentStore build() {
            if (store.defaultRealm == null) {
                store.defaultRealm = Realm.getInstance(AppContext.getAppComponent().getDefaultRealmConfiguration());
                store.ownsDefaultRealm = true;
            }
            if (store.otherRealm == null) {
                store.otherRealm = Realm.getInstance(AppContext.getAppComponent().getUserContentRealmConfiguration());
                store.ownsOtherRealm = true;
            }
            return store;
        }

        @Override
        public CloseableHandle open() {
            return build();
        }
    }
}
