package de.elmenex.messeapp.core.realm.trademark;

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
import java.util.List;

import org.jetbrains.annotations.Contract;

/**
 * TrademarkManager is a helper class that always needs a Realm to run.
 */

public final class TrademarkManager implements CloseableHandle, Repository {

    private EntityFlag dataSource;
    private Realm   realm;
    private boolean ownsRealm;

    /**
     * Holds the EventEntry records for trademarks; it is separate from the realm that stores the
     * trademarks.
     */
    private Realm   secondaryRealm;
    /**
     * Tracked separately from ownsRealm, because either realm may be supplied by the caller while
     * the other is opened here.
     */
    private boolean ownsSecondaryRealm;

    private TrademarkManager() {
    }

    /**
     * Creates a TrademarkManager.Builder.
     */
    public static Builder builder() {
        return new TrademarkManager.Builder();
    }

    @Override
    public LabeledValue fetch(Labeled base) {
        // The base must be a Trademark; any other Labeled throws ClassCastException.
        return findOrCreateByTrademark((Trademark) base);
    }

    @Override
    public LabeledValue fetchByKey(String key) {
        return findOrCreateById(key);
    }

    /**
     * Closes the realm if the manager owns it.
     */
    @Override
    public void close() {
        if (ownsRealm) {
            realm.close();
        }
        // Each realm is closed only if build() opened it, whatever happens to the other.
        if (ownsSecondaryRealm) {
            secondaryRealm.close();
        }
    }

    /**
     * This method adds a sourceDataId id to the given {@link Trademark}.
     *
     * @param trademark the trademark to process
     * @param source    the sourceDataId element to add
     */
    private void addDataSource(Trademark trademark, EntityFlag source) {

        if (trademark == null || source == null) {
            return;
        }

        EnumSet<EntityFlag> dataSources = getDataSources(trademark);
        dataSources.add(source);
        setDataSources(trademark, dataSources);
    }

    public EnumSet<EntityFlag> getDataSources(Trademark trademark) {
        return EntityFlag.fromFlags(trademark.dataSources);
    }

    /**
     * Finds the entry for the given trademark id in the secondary realm, or creates it there.
     * The realmId of the entry is the trademark content type followed by the id.
     */
    public EventEntry findOrCreateById(String id) {
        // Same join-or-begin pattern as saveTrademarks, applied to the secondary realm.
        boolean inlineTransaction = false;
        if (!secondaryRealm.isInTransaction()) {
            inlineTransaction = true;
            secondaryRealm.beginTransaction();
        }
        try {
            // Example: the id "42" gives the lookup key "TRADEMARK/42".
            String realmId = UserContentType.TRADEMARK.name() + "/" + id;
            EventEntry entity = secondaryRealm.where(EventEntry.class)
                    .equalTo("realmId", realmId)
                    .findFirst();
            // A new entry is built only when the lookup finds none.
            if (entity == null) {
                entity = new EventEntry();
                entity.setRealmId(realmId);
                entity.setKind(UserContentType.TRADEMARK);
                entity.setRelatedEntityRealmId(id);
                entity = secondaryRealm.copyToRealm(entity);
            }
            if (inlineTransaction) {
                secondaryRealm.commitTransaction();
            }
            return entity;
        } catch (Throwable e) {
            // Cancel only a transaction begun here that is still open, then rethrow the original
            // exception.
            if (inlineTransaction && secondaryRealm.isInTransaction()) {
                secondaryRealm.cancelTransaction();
            }
            throw e;
        }
    }

    /**
     * Find a realm entity by trademark instance.
     */
    public EventEntry findOrCreateByTrademark(Trademark trademark) {
        return findOrCreateById(trademark.realmId);
    }

    public Realm getSecondaryRealm() {
        return secondaryRealm;
    }

    /**
     * Handles the unconfirmed data of all trademarks.
     *
     * @return list of all removed trademarks, may be empty
     */
    public List<Trademark> copyUnconfirmedTrademarks() {
        return copyUnconfirmedTrademarks(realm.where(Trademark.class));
    }

    /**
     * This method removes the dataSource of this instance from the unconfirmed trademarks that
     * match the passed query.
     * If after updating the remaining sourceDataId list is empty, the trademark is deleted and
     * returned as a copy in the result list.
     *
     * @return list of all removed trademarks
     * @throws DataException if handleUnconfirmedData is called without required dataSource parameter
     */
    public List<Trademark> copyUnconfirmedTrademarks(final RealmQuery<Trademark> query) {

        // Checked before any transaction starts, so a missing source writes nothing.
        if (dataSource == null) {
            throw new DataException("handleUnconfirmedData needs a data source");
        }
        final List<Trademark> result = new ArrayList<>();
        // Only this manager's source is removed; a trademark that still has another source stays
        // stored and is not returned.
        Realm.Transaction transaction = r -> {
            for (Trademark trademark : query.equalTo("confirmed", false).findAll()) {
                removeDataSource(trademark, dataSource);
                if (getDataSources(trademark)
                        .isEmpty()) {

                    // keep a detached copy before the trademark is deleted
                    result.add(r.copyFromRealm(trademark, 0));
                    // The detached copy is taken first, because a deleted managed object can no
                    // longer be read.
                    trademark.deleteFromRealm();
                }
            }
        };

        if (realm.isInTransaction()) {
            transaction.execute(realm);
        } else {
            realm.executeTransaction(transaction);
        }

        return result;
    }

    /**
     * This Method will copy a list of Trademark to the database.
     * It will return a the passed list of Trademark as internal database instances.
     * The confirmation fields of all passed trademarks will be set to "true".
     *
     * @param trademarks will be copied to the database.
     */
    @Contract("null -> null")
    public List<Trademark> saveTrademarks(Collection<Trademark> trademarks) {

        if (trademarks == null) {
            return null;
        }

        // Only a transaction begun here is committed or cancelled here; a caller's transaction is
        // left open for the caller.
        boolean inlineTransaction = false;
        if (!realm.isInTransaction()) {
            inlineTransaction = true;
            realm.beginTransaction();
        }
        try {
            // Runs inside the transaction, because it queries the realm and writes data sources.
            linkTrademarks(trademarks);
            List<Trademark> result = realm.copyToRealmOrUpdate(trademarks);
            if (inlineTransaction) {
                realm.commitTransaction();
            }
            return result;
        } catch (Throwable e) {
            if (inlineTransaction && realm.isInTransaction()) {
                realm.cancelTransaction();
            }
            throw e;
        }
    }

    /**
     * The given {@link Trademark} will be saved to the database.
     * The data source of this instance is added to the data sources of the trademark.
     *
     * @param trademark will be copied to the database
     * @return a copy of the given trademark
     */
    @Contract("null -> null")
    public Trademark saveTrademark(Trademark trademark) {

        List<Trademark> result = saveTrademarks(Collections.singleton(trademark));
        return !(result == null || result.isEmpty()) ? result.get(0) : null;
    }

    private void linkTrademarks(Collection<Trademark> trademarks) {
        for (Trademark trademark : trademarks) {
            // Without a manager source, each trademark must already carry one, so that none is
            // stored with an empty source set.
            if (dataSource == null && getDataSources(trademark)
                    .isEmpty()) {
                throw new DataException(
                        "there is no data source specified for the given Trademark: " +
                                trademark.getLabel3());
            }
            // Looks up the stored trademark with the same realmId; when none exists, the incoming
            // storedLogoHash is kept.
            Trademark existing = realm.where(Trademark.class)
                    .equalTo("realmId", trademark.realmId)
                    .findFirst();
            // The stored logo hash wins. Example: stored 100, incoming 200, saved with 100.
            copyStoredLogoHash(existing, trademark);
            addDataSource(trademark, dataSource);
            trademark.confirmed = true;
        }
    }

    /**
     * Search for a persisted trademark entry and at the same time mark the object as confirmed.
     *
     * @param id the id of the trademark to find
     * @return a persisted id entry by given realmId, or null
     */
    public Trademark findConfirmedById(String id) {
        // A lookup that also writes: a found trademark is marked confirmed, opening a transaction
        // if none is open.
        Trademark trademark = realm.where(Trademark.class)
                .equalTo("realmId", id)
                .findFirst();
        if (trademark != null) {
            setTrademarkConfirmed(trademark, true);
        }
        return trademark;
    }

    /**
     * This method removes a sourceDataId id to the given {@link Trademark}.
     *
     * @param trademark the trademark to process
     * @param source    the sourceDataId element to remove
     */
    private void removeDataSource(Trademark trademark, EntityFlag source) {
        if (trademark == null || source == null) {
            return;
        }
        EnumSet<EntityFlag> dataSources = getDataSources(trademark);
        dataSources.remove(source);
        setDataSources(trademark, dataSources);
    }

    // keeps the storedLogoHash of an already persisted trademark on the new instance
    private void copyStoredLogoHash(Trademark source, Trademark target) {
        if (source == null || target == null) {
            return;
        }
        target.storedLogoHash = source.storedLogoHash;
    }

    /**
     * Sets the {@link Trademark#confirmed} to the given argument.
     *
     * @param active   value to set the confirmation field to
     * @param trademark to set confirmed
     */
    private void setTrademarkConfirmed(final Trademark trademark, final boolean active) {
        // The lambda parameter shadows the field; the check and the call below use the field.
        Realm.Transaction transaction = realm -> trademark.confirmed = active;
        if (realm.isInTransaction()) {
            transaction.execute(realm);
        } else {
            realm.executeTransaction(transaction);
        }
    }

    /**
     * Sets the {@link Trademark#confirmed} to the given argument.
     * If this instance has a dataSource parameter,
     * only the trademarks that were confirmed by this dataSource are updated.
     *
     * @param active value to set the confirmation field to
     */
    public void setAllConfirmed(boolean active) {
        setConfirmedInResults(active, realm.where(Trademark.class));
    }

    /**
     * Sets the {@link Trademark#confirmed} to the given argument.
     * If this instance has a dataSource parameter,
     * only the results that were confirmed by this dataSource are updated.
     *
     * @param active value to set the confirmation field to
     */
    public void setConfirmedInResults(boolean active, RealmQuery<Trademark> query) {
        // Without a dataSource every trademark in the query is updated; with one, only those
        // carrying that source are.
        Realm.Transaction transaction = realm -> {
            for (Trademark trademark : query.findAll()) {
                if (dataSource == null || getDataSources(trademark)
                        .contains(dataSource)) {
                    trademark.confirmed = active;
                }
            }
        };
        if (realm.isInTransaction()) {
            transaction.execute(realm);
        } else {
            realm.executeTransaction(transaction);
        }
    }

    public void setDataSources(Trademark trademark, EnumSet<EntityFlag> sources) {
        // Usually runs nested inside an enclosing transaction, because addDataSource and
        // removeDataSource are called from one.
        Realm.Transaction transaction  = realm -> trademark.dataSources = EntityFlag.toFlags(sources);
        if (realm.isInTransaction()) {
            transaction.execute(realm);
        } else {
            realm.executeTransaction(transaction);
        }
    }

    public static final class Builder implements KeyedRequestBuilder {

        /**
         * One manager per builder, so every build() call returns the same instance.
         */
        private TrademarkManager manager = new TrademarkManager();

        private Builder() {
        }

        /**
         * Specifies the realm, on which the manager is working. If not specified, a new default
         * realm will initialised and opened and will be closed, together with the manager.
         *
         * @param realm the realm to use
         */
        public Builder withRealm(Realm realm) {
            manager.realm = realm;
            return this;
        }

        /**
         * Specifies the secondary realm, in which the entries for trademarks are found or
         * created. If not specified, a new realm will be opened and will be closed, together
         * with the manager.
         * <b>This is a secondary realm,</b> all actions on this realm can cause additional
         * write access!
         *
         * @param realm the realm to use, to find matching entities for this trademark
         */
        public Builder withSecondaryRealm(Realm realm) {
            manager.secondaryRealm = realm;
            return this;
        }

        /**
         * Set the DataSource this TrademarkManager instance will work with.
         * When fetching trademarks, only the elements will be used, that are associated with this
         * instance.
         *
         * @param dataSource the dataSource
         */
        public Builder withDataSource(EntityFlag dataSource) {
            manager.dataSource = dataSource;
            return this;
        }

        /**
         * Compiles the settings to the manager.
         */
        public TrademarkManager build() {
            if (manager.realm == null) {
                manager.realm = Realm.getInstance(AppContext.getAppComponent().getDefaultRealmConfiguration());
                manager.ownsRealm = true;
            }
            if (manager.secondaryRealm == null) {
                // Opened from its own configuration and closed with the manager, just like the
                // primary realm.
                manager.secondaryRealm = Realm.getInstance(AppContext.getAppComponent().getUserContentRealmConfiguration());
                manager.ownsSecondaryRealm = true;
            }
            return manager;
        }

        @Override
        public CloseableHandle open() {
            return build();
        }

        @Override
        public RequestBuilder configure(Object option1) {
            // Option one is the primary realm and must be a Realm.
            return withRealm((Realm) option1);
        }

        @Override
        public RequestBuilder withOption(Object option2) {
            // Option two is the secondary realm and must be a Realm; any other type throws
            // ClassCastException.
            return withSecondaryRealm((Realm) option2);
        }
    }
}
