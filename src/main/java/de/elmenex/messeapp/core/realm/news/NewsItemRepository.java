package de.elmenex.messeapp.core.realm.news;

import android.util.Log;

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
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

import org.jetbrains.annotations.Contract;

/**
 * Repository for {@link NewsItem}s.
 */
public final class NewsItemRepository implements CloseableHandle, Repository
    {
    /**
     * realm and cacheRealm are either passed in through the Builder or opened by build(). The owns
     * flags mark the latter, so close() leaves realms supplied by the caller open.
     */
    private Realm        realm;
    private boolean      ownsRealm;
    private Realm        cacheRealm;
    private boolean      ownsCacheRealm;
    /**
     * When null, saving accepts only items that already carry a source, confirmation changes hit
     * every matched item, and handleUnconfirmed throws.
     */
    private EntityFlag dataSource;

    private NewsItemRepository ()
        {
        }

    /**
     * Create {@link Builder} instance.
     *
     * @return Builder instance
     */
    public static Builder builder ()
        {
        return new Builder ();
        }

    /**
     * Close the realms this instance opened itself.
     */
    @Override
    public void close ()
        {
        if ( ownsRealm )
            realm.close ();
        if ( ownsCacheRealm )
            cacheRealm.close ();
        }

    /**
     * Does nothing if the item or the source is null, so saving without a data source keeps the
     * existing flags.
     */
    private void addSource ( NewsItem newsItem, EntityFlag dataSource )
        {
        if ( newsItem == null || dataSource == null ) return;

        EnumSet<EntityFlag> dataSources = getSources ( newsItem );
        dataSources.add ( dataSource );
        setSources ( newsItem, dataSources );
        }

    /**
     * Get {@link EntityFlag}s of this {@link NewsItem}.
     *
     * @param newsItem
     *         {@link NewsItem} for the query.
     * @return {@link EnumSet} of {@link EntityFlag}s.
     * @see #setSources(NewsItem, EnumSet)
     */
    public EnumSet<EntityFlag> getSources ( NewsItem newsItem )
        {
        return EntityFlag.fromFlags( newsItem.getDataSources () );
        }

    /**
     * Delete {@link NewsItem}s with null {@link NewsSource}.
     */
    public void deleteInvalidEntries ()
        {
        // Removes entries without a NewsSource. Each realmId is logged first because the rows
        // cannot be read once deleteAllFromRealm has run.
        final Realm.Transaction tr = ( realm ) ->
            {
            RealmQuery<NewsItem> q = realm.where ( NewsItem.class );
            q.isNull ( "newsSource" );
            RealmResults<NewsItem> r = q.findAll ();

            for ( final NewsItem item : r )
                {
                Log.w ( "NewsItem", "deleting invalid entry: " + item.getRealmId () );
                }
            r.deleteAllFromRealm ();
            };

        // Realm does not allow nested transactions. This joins a transaction already open on the
        // thread, or else runs its own; the same pattern recurs below.
        if ( realm.isInTransaction () )
            {
            tr.execute ( realm );
            }
        else
            {
            realm.executeTransaction ( tr );
            }
        }

    /**
     * Find or Create an {@link EventEntry} for the given itemId.
     * <em>Caution: You need to call {@code commitTransaction()} if
     * {@code cacheRealm.isInTransaction() == true}.</em>
     *
     * @param itemId
     *         id of the {@link NewsItem}
     * @return an {@link EventEntry} object, for caching purpose
     */
    public EventEntry findOrCreateById ( final String itemId )
        {
        // The commit happens here only if this call began the transaction. Inside a caller's
        // transaction the new entry stays uncommitted until the caller commits.
        boolean startedTransaction = false;
        if ( !cacheRealm.isInTransaction () )
            {
            cacheRealm.beginTransaction ();
            startedTransaction = true;
            }
        try
            {
            // Example: itemId "42" gives the key "NEWS_ITEM/42".
            final String realmId = UserContentType.NEWS_ITEM.name () + "/" + itemId;

            // find entry, with same realmId
            EventEntry entry = cacheRealm.where ( EventEntry.class )
                    .equalTo ( "realmId", realmId ).findFirst ();

            if ( entry == null )
                {
                EventEntry e = new EventEntry ();
                // The new entry's realmId is the prefixed key, not the news title.
                e.setRealmId ( realmId );
                e.setKind ( UserContentType.NEWS_ITEM );
                e.setRelatedEntityRealmId ( itemId );
                entry = cacheRealm.copyToRealm ( e );
                }

            if ( startedTransaction )
                {
                cacheRealm.commitTransaction ();
                }

            return entry;
            }
        catch ( Throwable e )
            {
            // Only a transaction begun here is cancelled; a caller's transaction is left for the
            // caller to resolve. The original error is rethrown unchanged.
            if ( startedTransaction && cacheRealm.isInTransaction () )
                {cacheRealm.cancelTransaction ();}
            throw e;
            }
        }

    /**
     * Find or Create an {@link EventEntry} for the given newsItem.
     * <em>Caution: You need to call {@code commitTransaction()} if
     * {@code cacheRealm.isInTransaction() == true}.</em>
     *
     * @param newsItem
     *         {@link NewsItem} the lookup
     * @return an {@link EventEntry} object, for caching purpose
     */
    public EventEntry findOrCreate ( final NewsItem newsItem )
        {
        // Keys the cache entry by the item's realmId. A null item throws NullPointerException.
        return findOrCreateById ( newsItem.getRealmId () );
        }

    public Realm cacheRealm ()
        {
        return this.cacheRealm;
        }

    /**
     * Returns the detached copies that handleUnconfirmed deleted, not the stored items. Throws
     * DataException when no data source is set.
     */
    public List<NewsItem> getAll ()
        {
        return handleUnconfirmed ( realm.where ( NewsItem.class ) );
        }

    /**
     * Remove the current data source from all unconfirmed {@link NewsItem}s
     * matching the query and delete those left without any data source.
     *
     * @param q
     *         additional query condition
     * @return detached copies of the deleted {@link NewsItem}s
     */
    public List<NewsItem> handleUnconfirmed ( final RealmQuery<NewsItem> q )
        {
        if ( dataSource == null )
            {throw new DataException ( "handleUnconfirmedData needs a data source" );}

        final List<NewsItem> newsItems = new ArrayList<> ();

        final Realm.Transaction tr = ( r ) ->
        {
        // equalTo adds the unconfirmed condition to the caller's query object, which keeps it
        // afterwards. Items saved or found by realmId since the last confirmAll(false) are
        // confirmed and skipped.
        for ( final NewsItem newsItem :
                q.equalTo ( "confirmed", false ).findAll () )
            {
            // remove source from newsItem.dataSources
            // do nothing, if dataSources is empty
            removeSource ( newsItem, dataSource );

            // if dataSources is empty: copy before deleting from DB!
            if ( getSources ( newsItem ).isEmpty () )
                {
                // Depth 0 copies only the item's own fields, so linked objects and lists are null
                // in the copy. The copy must come before deleteFromRealm, because the managed
                // object cannot be read after deletion.
                newsItems.add ( r.copyFromRealm ( newsItem, 0 ) );
                newsItem.deleteFromRealm ();
                }
            }
        };

        if ( realm.isInTransaction () )
            {
            tr.execute ( realm );
            }
        else
            {
            realm.executeTransaction ( tr );
            }

        return newsItems;
        }

    /**
     * Save the provided entities in the {@link Realm}.
     *
     * @param newsItems
     *         {@link Collection} of {@link NewsItem}s
     */
    public void save ( final Collection<NewsItem> newsItems )
        {
        // A null collection is ignored. A null element is not, and fails with NullPointerException
        // in checkSources.
        if ( newsItems == null ) return;

        final Realm.Transaction tr = ( r ) ->
        {
        // checkSources runs before the copy so the stored rows get the added source flag and
        // confirmed = true. A DataException aborts the whole batch when this call runs its own
        // transaction.
        checkSources ( newsItems );
        r.copyToRealmOrUpdate ( newsItems );
        };

        if ( realm.isInTransaction () )
            {
            tr.execute ( realm );
            }
        else
            {
            realm.executeTransaction ( tr );
            }
        }

    /**
     * Save one {@link NewsItem} in the {@link Realm}.
     */
    public void saveOne ( final NewsItem newsItem )
        {
        save ( Collections.singleton ( newsItem ) );
        }

    /**
     * Save the provided entities in the {@link Realm}.
     *
     * @param newsItems
     *         {@link Collection} of {@link NewsItem}s
     * @return {@link List} of persisted {@link NewsItem}s
     */
    @Contract ( "null -> null" )
    public List<NewsItem> saveAll ( final Collection<NewsItem> newsItems )
        {
        // Unlike save, this returns the managed objects.
        if ( newsItems == null ) return null;

        boolean startedTransaction = false;
        if ( !realm.isInTransaction () )
            {
            realm.beginTransaction ();
            startedTransaction = true;
            }
        try
            {
            // Running inside the open transaction lets each setSources call made by checkSources
            // join it instead of opening one per item.
            checkSources ( newsItems );
            final List<NewsItem> newsItemsManaged = realm.copyToRealmOrUpdate (
                newsItems );
            if ( startedTransaction ) realm.commitTransaction ();

            return newsItemsManaged;
            }
        catch ( Throwable e )
            {
            if ( startedTransaction && realm.isInTransaction () )
                {realm.cancelTransaction ();}
            throw e;
            }
        }

    /**
     * Persist the provided entity in the {@link Realm}.
     *
     * @param newsItem
     *         {@link NewsItem}
     * @return persisted {@link NewsItem}
     */
    @Contract ( "null -> null" )
    public NewsItem persist ( final NewsItem newsItem )
        {
        if ( newsItem == null )
            return null;
        final List<NewsItem> newsItemsManaged = saveAll (
                Collections.singleton ( newsItem ) );
        // An empty result is mapped to null, like a null argument.
        if ( newsItemsManaged != null && !newsItemsManaged.isEmpty () )
            {
            return newsItemsManaged.get ( 0 );
            }
        else
            {
            return null;
            }
        }

    /**
     * An item is accepted if this repository has a data source or the item already has one. With
     * no data source set, an accepted item keeps its flags but is still confirmed.
     */
    private void checkSources ( final Collection<NewsItem> newsItems )
        {
        for ( final NewsItem newsItem : newsItems )
            {
            if ( dataSource != null || !getSources ( newsItem ).isEmpty () )
                {
                // add dataSource to sources
                addSource ( newsItem, dataSource );

                // a saved newsItem is confirmed
                newsItem.setConfirmed ( true );
                }
            else
                {
                // Thrown mid-loop, so items before the failing one have already been changed in
                // memory.
                throw new DataException ( "there is no data source specified for the " +
                                          "given NewsItem: " + newsItem.getLabel3 () );
                }
            }
        }

    /**
     * @param realmId
     * @return the {@link NewsItem} with the given realmId or null if not found
     */
    public NewsItem findByRealmId ( final String realmId )
        {
        // This lookup has a side effect: it marks the item confirmed, in its own transaction when
        // none is open, so handleUnconfirmed keeps it.
        NewsItem newsItem = realm.where ( NewsItem.class )
                .equalTo ( "realmId", realmId )
                .findFirst ();

        if ( newsItem != null )
            {
            // confirm the found newsItem
            setConfirmed ( newsItem, true );
            }
        return newsItem;
        }

    private void removeSource ( NewsItem newsItem, EntityFlag dataSource )
        {
        if ( newsItem == null || dataSource == null ) return;

        EnumSet<EntityFlag> dataSources = getSources ( newsItem );
        dataSources.remove ( dataSource );
        setSources ( newsItem, dataSources );
        }

    private void setConfirmed ( final NewsItem newsItem, final boolean flag )
        {
        final Realm.Transaction tr = ( r ) -> newsItem.setConfirmed ( flag );
        if ( realm.isInTransaction () )
            {
            tr.execute ( realm );
            }
        else
            {
            realm.executeTransaction ( tr );
            }
        }

    /**
     * Set the confirmed flags of all {@link NewsItem}s (of the current data
     * source, if one is set) to the given flag state.
     *
     * @param confirmed
     *         the flag state to set
     */
    public void confirmAll ( final boolean confirmed )
        {
        setConfirmedWhere ( confirmed, realm.where ( NewsItem.class ) );
        }

    /**
     * Set all confirmed flags of the {@link NewsItem}s which are found by
     * the given {@link RealmQuery} to the given flag state.
     *
     * @param confirmed
     *         the flag state to set
     * @param q
     *         a {@link RealmQuery} to match
     */
    public void setConfirmedWhere ( final boolean confirmed, final RealmQuery<NewsItem> q )
        {
        final Realm.Transaction tr = ( realm ) ->
        {
        final RealmResults<NewsItem> results = q.findAll ();
        for ( final NewsItem newsItem : results )
            {
            // With no data source every matched item is changed; otherwise only items carrying
            // that source.
            if ( dataSource == null || getSources ( newsItem ).contains ( dataSource ) )
                newsItem.setConfirmed ( confirmed );
            }
        };

        if ( realm.isInTransaction () )
            {
            tr.execute ( realm );
            }
        else
            {
            realm.executeTransaction ( tr );
            }
        }

    /**
     * Set {@link EntityFlag}s on this {@link NewsItem}.
     *
     * @param newsItem
     *         {@link NewsItem} to be affected
     * @param dataSources
     *         {@link EnumSet} of {@link EntityFlag}s.
     * @see #getSources(NewsItem)
     */
    public void setSources ( NewsItem newsItem, EnumSet<EntityFlag> dataSources )
        {
        // The write to a managed item needs an open transaction. Wrapping it lets callers use this
        // both inside and outside one.
        final Realm.Transaction tr = ( realm ) ->
                newsItem.setDataSources ( EntityFlag.toFlags ( dataSources ) );

        if ( realm.isInTransaction () )
            {
            tr.execute ( realm );
            }
        else
            {
            realm.executeTransaction ( tr );
            }
        }

    @Override
    public LabeledValue fetchByKey ( String key )
        {
        // Returns the cache EventEntry for the key, not a NewsItem, and creates it in cacheRealm
        // if missing.
        return findOrCreateById ( key );
        }

    @Override
    public LabeledValue fetch ( Labeled labeled )
        {
        // The cast throws ClassCastException for any Labeled that is not a NewsItem.
        return findOrCreate ( (NewsItem) labeled );
        }

    public static final class Builder implements KeyedRequestBuilder
        {
        private NewsItemRepository repository;

        private Builder ()
            {
            repository = new NewsItemRepository ();
            }

        public Builder setRealm ( final Realm realm )
            {
            repository.realm = realm;
            return this;
            }

        public Builder setCacheRealm ( final Realm cacheRealm )
            {
            repository.cacheRealm = cacheRealm;
            return this;
            }

        public Builder setDataSource ( final EntityFlag dataSource )
            {
            repository.dataSource = dataSource;
            return this;
            }

        /**
         * Only realms opened here are marked as owned. Calling build() again returns the same
         * repository, not a new one.
         */
        public NewsItemRepository build ()
            {
            if ( repository.realm == null )
                {
                repository.realm = Realm.getInstance ( AppContext.getAppComponent ()
                        .getDefaultRealmConfiguration () );
                repository.ownsRealm = true;
                }
            if ( repository.cacheRealm == null )
                {
                repository.cacheRealm = Realm.getInstance ( AppContext.getAppComponent ()
                        .getUserContentRealmConfiguration () );
                repository.ownsCacheRealm = true;
                }
            return repository;
            }

        @Override
        public CloseableHandle open ()
            {
            return this.build ();
            }

        @Override
        public RequestBuilder configure ( final Object o )
            {
            // Sets the main realm; an argument that is not a Realm throws ClassCastException.
            return this.setRealm ( (Realm) o );
            }

        @Override
        public RequestBuilder withOption ( final Object o )
            {
            // Sets the cache realm; an argument that is not a Realm throws ClassCastException.
            return this.setCacheRealm ( (Realm) o );
            }
        }
    }
