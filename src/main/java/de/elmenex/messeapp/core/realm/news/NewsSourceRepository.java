package de.elmenex.messeapp.core.realm.news;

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
import java.util.LinkedList;
import java.util.List;

/**
 * Repository for {@link NewsSource}s.
 */
public final class NewsSourceRepository implements CloseableHandle
    {
    /**
     * ownsRealm is set only when build() opened the realm, and only then does close() close it.
     */
    private Realm        realm;
    private boolean      ownsRealm;
    private EntityFlag dataSource;

    /**
     * Get implicit realm of this Repository instance.
     *
     * @return realm instance that hosts db entities.
     */
    public Realm getRealm ()
        {
        return realm;
        }

    private NewsSourceRepository ()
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
     * Close the realm if this instance opened it itself.
     */
    @Override
    public void close ()
        {
        if ( ownsRealm )
            realm.close ();
        }

    private void addSource ( NewsSource newsSource, EntityFlag dataSource )
        {
        if ( newsSource == null || dataSource == null ) return;

        EnumSet<EntityFlag> dataSources = getSources ( newsSource );
        dataSources.add ( dataSource );
        setSources ( newsSource, dataSources );
        }

    /**
     * Get {@link EntityFlag}s of this {@link NewsSource}.
     *
     * @param newsSource
     *         {@link NewsSource} for the query.
     * @return {@link EnumSet} of {@link EntityFlag}s.
     * @see #setSources(NewsSource, EnumSet)
     */
    public EnumSet<EntityFlag> getSources ( NewsSource newsSource )
        {
        return EntityFlag.fromFlags( newsSource.getDataSources () );
        }

    public List<NewsSource> getAll ()
        {
        // Returns the detached copies deleted by handleUnconfirmed, not the stored sources. Throws
        // DataException when no data source is set.
        return handleUnconfirmed ( realm.where ( NewsSource.class ) );
        }

    /**
     * Remove the current data source from all unconfirmed {@link NewsSource}s
     * matching the query and delete those left without any data source.
     *
     * @param q
     *         additional query condition
     * @return detached copies of the deleted {@link NewsSource}s
     */
    public List<NewsSource> handleUnconfirmed ( final RealmQuery<NewsSource> q )
        {
        if ( dataSource == null )
            {throw new DataException ( "handleUnconfirmedData needs a data source" );}

        final List<NewsSource> newsSources = new ArrayList<> ();

        final Realm.Transaction tr = ( r ) ->
        {
        // equalTo adds the unconfirmed condition to the caller's query object. Sources confirmed
        // since the last reset are skipped.
        for ( final NewsSource ns :
                q.equalTo ( "confirmed", false ).findAll () )
            {
            // remove source from ns.dataSources
            // do nothing, if dataSources is empty
            removeSource ( ns, dataSource );

            // if dataSources is empty: copy before deleting from DB!
            if ( getSources ( ns ).isEmpty () )
                {
                // Depth 0 leaves references null in the copy. The copy must be taken before
                // deleteFromRealm, after which the managed object cannot be read.
                newsSources.add ( r.copyFromRealm ( ns, 0 ) );
                ns.deleteFromRealm ();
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

        return newsSources;
        }

    public void saveOne ( final NewsSource newsSource )
        {
        save ( Collections.singleton ( newsSource ) );
        }

    public void save ( final Collection<NewsSource> newsSources )
        {
        // A null collection is ignored.
        if ( newsSources == null ) return;

        final Realm.Transaction tr = ( r ) ->
            {
            final List<NewsSource> nonExisting = new LinkedList<> ();
            for ( final NewsSource ns : newsSources )
                {
                // A managed source is used as given. Otherwise it is looked up
                // by realmId, and that lookup also confirms a row it finds.
                NewsSource managed = ns.isManaged () ? ns
                        : findByRealmId ( ns.getRealmId () );

                // unknown sources are stored below, known ones are confirmed
                if ( managed == null )
                    {
                    nonExisting.add ( ns );
                    }
                else
                    {
                    managed.setConfirmed ( true );
                    }
                }

            // checkSources and the insert cover only sources without a match, so known sources
            // keep their stored flags. copyToRealm inserts rather than updates, unlike saveAll.
            if ( !nonExisting.isEmpty () )
                {
                checkSources ( nonExisting );
                r.copyToRealm ( nonExisting );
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
     * Persist the provided entity in the {@link Realm}.
     *
     * @param newsSource
     *         {@link NewsSource}
     */
    public void persist ( final NewsSource newsSource )
        {
        // A null argument becomes a singleton holding null and fails with NullPointerException in
        // checkSources.
        saveAll ( Collections.singleton ( newsSource ) );
        }

    /**
     * Save the provided entities in the {@link Realm}.
     *
     * @param newsSources
     *         {@link Collection} of {@link NewsSource}s
     */
    public void saveAll ( final Collection<NewsSource> newsSources )
        {
        if ( newsSources == null ) return;

        final Realm.Transaction tr = ( r ) ->
            {
            // Unlike save, every source passes through checkSources, and copyToRealmOrUpdate
            // overwrites the stored rows.
            checkSources ( newsSources );
            r.copyToRealmOrUpdate ( newsSources );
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

    private void checkSources ( final Collection<NewsSource> newsSources )
        {
        for ( final NewsSource ns : newsSources )
            {
            // A source is accepted if this repository has a data source or the source already has
            // one. With neither, the batch stops with DataException.
            if ( dataSource != null || !getSources ( ns ).isEmpty () )
                {
                // add dataSource to sources
                addSource ( ns, dataSource );

                // a saved ns is confirmed
                ns.setConfirmed ( true );
                }
            else
                {
                throw new DataException ( "there is no data source specified for the " +
                                          "given NewsSource: " + ns.getLabel3 () );
                }
            }
        }

    /**
     * @param realmId
     * @return the {@link NewsSource} with the given realmId or null if not found
     */
    public NewsSource findByRealmId ( final String realmId )
        {
        // This lookup marks the found source confirmed, in its own transaction when none is open.
        NewsSource newsSource = realm.where ( NewsSource.class )
                .equalTo ( "realmId", realmId )
                .findFirst ();

        if ( newsSource != null )
            {
            // confirm the found newsSource
            setConfirmed ( newsSource, true );
            }
        return newsSource;
        }

    private void removeSource ( NewsSource newsSource, EntityFlag dataSource )
        {
        if ( newsSource == null || dataSource == null ) return;

        EnumSet<EntityFlag> dataSources = getSources ( newsSource );
        dataSources.remove ( dataSource );
        setSources ( newsSource, dataSources );
        }

    private void setConfirmed ( final NewsSource newsSource,
                                final boolean flag )
        {
        final Realm.Transaction tr = ( r ) -> newsSource.setConfirmed ( flag );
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
     * Set all confirmed flags of the {@link NewsSource}s which are found by
     * the given {@link RealmQuery} to the given flag state.
     *
     * @param confirmed
     *         the flag state to set
     * @param q
     *         a {@link RealmQuery} to match
     */
    public void setConfirmedWhere ( final boolean confirmed,
                                    final RealmQuery<NewsSource> q )
        {
        final Realm.Transaction tr = ( realm ) ->
        {
        final RealmResults<NewsSource> results = q.findAll ();
        for ( final NewsSource ns : results )
            {
            // With no data source every matched source is changed; otherwise only those carrying
            // it.
            if ( dataSource == null || getSources ( ns ).contains ( dataSource ) )
                ns.setConfirmed ( confirmed );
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
     * Set {@link EntityFlag}s on this {@link NewsSource}.
     *
     * @param newsSource
     *         {@link NewsSource} to be affected
     * @param dataSources
     *         {@link EnumSet} of {@link EntityFlag}s.
     * @see #getSources(NewsSource)
     */
    public void setSources ( NewsSource newsSource, EnumSet<EntityFlag> dataSources )
        {
        final Realm.Transaction tr = ( realm ) ->
                newsSource.setDataSources ( EntityFlag.toFlags (
                        dataSources ) );

        if ( realm.isInTransaction () )
            {
            tr.execute ( realm );
            }
        else
            {
            realm.executeTransaction ( tr );
            }
        }

    public static final class Builder implements RequestBuilder
        {
        private NewsSourceRepository repository;

        private Builder ()
            {
            repository = new NewsSourceRepository ();
            }

        public Builder setRealm ( final Realm realm )
            {
            repository.realm = realm;
            return this;
            }

        public Builder setDataSource ( final EntityFlag dataSource )
            {
            repository.dataSource = dataSource;
            return this;
            }

        /**
         * Only a realm opened here is owned. Repeated calls return the same repository.
         */
        public NewsSourceRepository build ()
            {
            if ( repository.realm == null )
                {
                repository.realm = Realm.getInstance ( AppContext.getAppComponent ()
                        .getDefaultRealmConfiguration () );
                repository.ownsRealm = true;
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
            // An argument that is not a Realm throws ClassCastException.
            return this.setRealm ( (Realm) o );
            }
        }
    }
