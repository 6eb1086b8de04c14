package de.elmenex.messeapp.core.realm.tag;

import de.elmenex.data.api.CloseableHandle;
import de.elmenex.data.api.EntityFlag;
import de.elmenex.data.api.RequestBuilder;
import de.elmenex.data.api.error.DataException;
import de.elmenex.messeapp.core.AppContext;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

import org.jetbrains.annotations.Contract;

/**
 * TagManager is a helper class that always needs a Realm to run.
 */

public final class TagManager implements CloseableHandle {

    /**
     * May stay null, but then copyUnconfirmedTags throws and saving needs tags that already carry
     * a source.
     */
    private EntityFlag dataSource;

    private Realm   realm;
    /**
     * True only when build() opened the realm itself; close() closes the realm only in that case.
     */
    private boolean ownsRealm;

    private TagManager() {
    }

    public static Builder builder() {
        return new TagManager.Builder();
    }

    /**
     * Closes the realm if the manager owns it.
     */
    @Override
    public void close() {
        if (ownsRealm) {
            realm.close();
        }
    }

    /**
     * This method adds a sourceDataId id to the given {@link Tag}.
     *
     * @param tag    the tag to process
     * @param source the sourceDataId element to add
     */
    private void addDataSource(Tag tag, EntityFlag source) {

        if (tag == null || source == null) {
            return;
        }

        // The set is decoded from the int field, so changing it stores nothing until
        // setDataSources writes it back.
        EnumSet<EntityFlag> dataSources = getDataSources(tag);
        dataSources.add(source);
        setDataSources(tag, dataSources);
    }

    public EnumSet<EntityFlag> getDataSources(Tag tag) {
        return EntityFlag.fromFlags(tag.dataSources);
    }

    /**
     * Handles the unconfirmed data of all tags.
     *
     * @return list of all removed tags, may be empty
     */
    public List<Tag> copyUnconfirmedTags() {
        return copyUnconfirmedTags(realm.where(Tag.class));
    }

    /**
     * This method removes the dataSource of this instance from the unconfirmed tags that match
     * the passed query.
     * If after updating the remaining sourceDataId list is empty, the tag is deleted and
     * returned as a copy in the result list.
     *
     * @return list of all removed tags
     * @throws DataException if handleUnconfirmedData is called without required dataSource parameter
     */
    public List<Tag> copyUnconfirmedTags(RealmQuery<Tag> query) {

        // Checked before any transaction starts, so a missing source writes nothing.
        if (dataSource == null) {
            throw new DataException("handleUnconfirmedData needs a data source");
        }
        final List<Tag> result = new ArrayList<>();
        // Only this manager's source is removed. A tag from sources A and B, handled by a manager
        // for A, keeps B and stays stored; only a tag left with no source is deleted and returned.
        Realm.Transaction transaction = r -> {
            for (Tag tag : query.equalTo("confirmed", false).findAll()) {
                removeDataSource(tag, dataSource);
                if (getDataSources(tag)
                        .isEmpty()) {

                    // keep a detached copy before the tag is deleted
                    result.add(r.copyFromRealm(tag, 0));
                    // The copy must be taken first, because a deleted managed object can no longer
                    // be read.
                    tag.deleteFromRealm();
                }
            }
        };

        // Realm transactions do not nest, so a caller's open transaction is joined instead of
        // starting a new one.
        if (realm.isInTransaction()) {
            transaction.execute(realm);
        } else {
            realm.executeTransaction(transaction);
        }

        return result;
    }

    /**
     * This Method will add the given list of tags to the database.
     */
    public void saveTags(final Collection<Tag> tags) {

        if (tags == null) {
            return;
        }

        Realm.Transaction transaction = r -> {
            // Tags get their source and confirmed flag before they are handed to r.b.
            confirmTags(tags);
            r.copyToRealmOrUpdate(tags);
        };

        if (realm.isInTransaction()) {
            transaction.execute(realm);
        } else {
            realm.executeTransaction(transaction);
        }
    }

    /**
     * This Method will copy a list of Tags to the database.
     * It will return a the passed list of Tags as internal database instances.
     *
     * @param tags will be copied to the database.
     */
    @Contract("null -> null")
    public List<Tag> copyOrUpdateTags(Collection<Tag> tags) {

        if (tags == null) {
            return null;
        }

        // Only a transaction begun here is committed or cancelled here; a caller's transaction is
        // left to the caller.
        boolean inlineTransaction = false;
        if (!realm.isInTransaction()) {
            inlineTransaction = true;
            realm.beginTransaction();
        }
        try {
            confirmTags(tags);
            List<Tag> result = realm.copyToRealmOrUpdate(tags);
            if (inlineTransaction) {
                realm.commitTransaction();
            }
            return result;
        } catch (Throwable e) {
            // Cancel only if the transaction is still open, so the original exception is rethrown
            // rather than replaced by a cancel failure.
            if (inlineTransaction && realm.isInTransaction()) {
                realm.cancelTransaction();
            }
            throw e;
        }
    }

    /**
     * The given {@link Tag} will be saved to the database.
     *
     * @param tag will be copied to the database
     * @return a copy of the given tag
     */
    @Contract("null -> null")
    public Tag copyOrUpdateTag(Tag tag) {

        List<Tag> result = copyOrUpdateTags(Collections.singleton(tag));
        // Returns the first stored tag, or null when nothing came back.
        return !(result == null || result.isEmpty()) ? result.get(0) : null;
    }

    private void confirmTags(Collection<Tag> tags) {
        for (Tag tag : tags) {
            // Without a manager source, each tag must already carry at least one, so that no tag
            // is stored with an empty source set.
            if (dataSource == null && getDataSources(tag)
                    .isEmpty()) {
                throw new DataException("there is no data source specified for the given Tag: " +
                        tag.getLabel3());
            }
            addDataSource(tag, dataSource);
            tag.confirmed = true;
        }
    }

    /**
     * This method removes a sourceDataId id to the given {@link Tag}.
     *
     * @param tag    the tag to process
     * @param source the sourceDataId element to remove
     */
    private void removeDataSource(Tag tag, EntityFlag source) {
        if (tag == null || source == null) {
            return;
        }
        EnumSet<EntityFlag> dataSources = getDataSources(tag);
        dataSources.remove(source);
        setDataSources(tag, dataSources);
    }

    /**
     * Sets the {@link Tag#confirmed} to the given argument.
     * If this instance has a dataSource parameter,
     * only the tags that were confirmed by this dataSource are updated.
     *
     * @param active value to set the confirmation field to
     */
    public void setAllConfirmed(boolean active) {
        setConfirmedInResults(active, realm.where(Tag.class));
    }

    /**
     * Sets the {@link Tag#confirmed} to the given argument.
     * If this instance has a dataSource parameter,
     * only the results that were confirmed by this dataSource are updated.
     *
     * @param active value to set the confirmation field to
     */
    public void setConfirmedInResults(boolean active, RealmQuery<Tag> query) {
        // Without a dataSource every tag in the query is updated; with one, only tags carrying
        // that source are.
        Realm.Transaction transaction = realm -> {
            for (Tag tag : query.findAll()) {
                if (dataSource == null || getDataSources(tag)
                        .contains(dataSource)) {
                    tag.confirmed = active;
                }
            }
        };
        if (realm.isInTransaction()) {
            transaction.execute(realm);
        } else {
            realm.executeTransaction(transaction);
        }
    }

    public void setDataSources(Tag tag, EnumSet<EntityFlag> sources) {
        // Usually runs inside an enclosing transaction, because addDataSource and removeDataSource
        // are called from one.
        Realm.Transaction transaction  = realm -> tag.dataSources = EntityFlag.toFlags(sources);
        if (realm.isInTransaction()) {
            transaction.execute(realm);
        } else {
            realm.executeTransaction(transaction);
        }
    }

    public static final class Builder implements RequestBuilder {

        /**
         * One manager per builder, so every build() call returns the same instance.
         */
        private TagManager manager = new TagManager();

        private Builder() {
        }

        /**
         * Specifies the realm, the manager is working with. If not specified, a new default
         * realm will initialised and opened and will be closed, together with the manager.
         *
         * @param realm the realm to use
         */
        public Builder withRealm(Realm realm) {
            manager.realm = realm;
            return this;
        }

        /**
         * Set the DataSource this TagManager instance will work with.
         * When fetching tags, only the elements will be used, that are associated with this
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
        public TagManager build() {
            if (manager.realm == null) {
                // A realm opened here belongs to the manager and is closed together with it.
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
        public RequestBuilder configure(Object option) {
            // The option must be a Realm; any other type throws ClassCastException.
            return withRealm((Realm) option);
        }
    }
}
