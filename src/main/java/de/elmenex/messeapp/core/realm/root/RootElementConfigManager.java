/*
 * Keeps RootElementConfig rows in a Realm in step with one data source. saveItem and saveItems
 * hash each config's type text, custom value and date text into its primary key, add the manager's
 * source flag, mark the config confirmed and upsert it by that key. If setAllConfirmed(false) runs
 * beforehand, handleUnconfirmedData afterwards strips the source from rows that were not saved
 * again, deleting and returning those with no source left. Writing methods join an active Realm
 * transaction or open their own, and the builder records whether the manager opened the Realm it
 * must close.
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

public final class RootElementConfigManager implements CloseableHandle {

    private Realm realm;
    /**
     * Set only when build opened the default Realm itself; close closes the Realm in that case
     * alone.
     */
    private boolean ownsRealm;

    private EntityFlag dataSource;

    private RootElementConfigManager() {
    }

    public static RootElementConfigManagerBuilder builder() {

        return new RootElementConfigManagerBuilder();
    }

    @Override
    public void close() {

        if(this.ownsRealm) {
            this.realm.close();
        }
    }

    private void addFlag(RootElementConfig config, EntityFlag flag) {

        if(config == null || flag == null) {
            return;
        }

        final EnumSet<EntityFlag> flags = getSources(config);

        flags.add(flag);

        writeFlags(config, flags);
    }

    /**
     * The key depends on the type text, custom value and date text, so changing any of them before
     * a save creates a new row instead of updating the old one; nulls join as "null", so
     * typeString "DASHBOARD" with no value or date hashes "DASHBOARDnullnull".
     */
    public void updateKey(RootElementConfig config){

        config.setRealmId(Digest.md5(config.getTypeString() + config.getCustomValue() + config.getFromUtcDateTimeString()));
    }

    public EnumSet<EntityFlag> getSources(RootElementConfig config) {

        return EntityFlag.fromFlags(config.getDataSources());
    }

    public List<RootElementConfig> findAll() {

        return handleUnconfirmedData(realm.where(RootElementConfig.class));
    }

    /**
     * Fails before touching Realm when no source is set. Each unconfirmed config loses the source:
     * one flagged only {A} with source A ends empty and is removed, while one also flagged with
     * another source keeps that flag and stays.
     */
    public List<RootElementConfig> handleUnconfirmedData(RealmQuery<RootElementConfig> query) {

        if(dataSource == null) {
            throw new DataException("handleUnconfirmedData needs a data source");
        }

        final List<RootElementConfig> fromPending = new ArrayList<>();

        final Realm.Transaction action = new Realm.Transaction() {

            @Override
            public void execute(Realm r) {

                for(final RootElementConfig rootElementConfig : query.equalTo("confirmed", false).findAll()) {

                    removeFlag(rootElementConfig, dataSource);

                    // Unbestätigte Einträge verlieren die aktuelle Datenquelle.
                    // Der Eintrag wird nur dann kopiert und gelöscht, wenn "getSources" danach wirklich "leer" ist
                    if(getSources(rootElementConfig).isEmpty()) {

                        // Detached copy at depth 0, so links and the groups backlink are not
                        // carried over; it is taken before deleteFromRealm, after which the
                        // managed object is invalid.
                        fromPending.add(r.copyFromRealm(rootElementConfig, 0));

                        rootElementConfig.deleteFromRealm();
                    }
                }
            }
        };

        if(realm.isInTransaction()) {

            action.execute(realm);

        }else {

            // executeTransaction blocks until commit, so fromPending is filled when returned; an
            // exception cancels every deletion made in the pass.
            realm.executeTransaction(action);
        }

        return fromPending;
    }

    /**
     * A null item gets past the null check in saveItems inside the one-element set and fails in
     * updateKey.
     */
    public void saveItem(RootElementConfig item) {

        saveItems(Collections.singleton(item));
    }

    public void saveItems(Collection<RootElementConfig> items) {

        if(items == null) {

            return;
        }

        final Realm.Transaction action = new Realm.Transaction() {

            @Override
            public void execute(Realm r) {

                prepareItems(items); // alle Item mit dataSource versehen

                // Upserts by primary key; the flags written come from the passed object as
                // prepared, not from the stored row, so a stored flag the object lacks is not
                // kept.
                r.copyToRealmOrUpdate(items);
            }
        };

        if(realm.isInTransaction()) {

            action.execute(realm);

        }else {

            realm.executeTransaction(action);
        }
    }

    private void prepareItems(Collection<RootElementConfig> items) {


        for(final RootElementConfig item : items) {

            updateKey(item);

            if(this.dataSource == null && getSources(item).isEmpty()) {

                throw new DataException("there is no data source specified for the given RootElementConfig: " + item.getLabel3());
            }

            // With a null source the config keeps the flags it arrived with, which the check above
            // requires to be non-empty.
            addFlag(item, this.dataSource);

            item.setConfirmed(true);

        }
    }

    private void removeFlag(RootElementConfig config, EntityFlag flag) {

        if(config == null || flag == null) {
            return;
        }

        final EnumSet<EntityFlag> sources = getSources(config);

        sources.remove(flag);

        writeFlags(config, sources);
    }

    public void setAllConfirmed(boolean confirmed) {

        setConfirmed(confirmed, realm.where(RootElementConfig.class));
    }

    /**
     * With a source set, only rows carrying it change; with none, every row the query returns
     * does.
     */
    public void setConfirmed(boolean confirmed, RealmQuery<RootElementConfig> query) {

        final Realm.Transaction action = new Realm.Transaction() {

            @Override
            public void execute(Realm r) {

                for(final RootElementConfig rootElementConfig : query.findAll()) {

                    if(dataSource == null || getSources(rootElementConfig).contains(dataSource)) {

                        rootElementConfig.setConfirmed(confirmed);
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

    public void writeFlags(final RootElementConfig config, final EnumSet<EntityFlag> flags) {

        final Realm.Transaction action = new Realm.Transaction() {

            @Override
            public void execute(Realm realmMain) {

                config.setDataSources(EntityFlag.toFlags(flags));
            }
        };

        if(realm.isInTransaction()) {
            action.execute(realm);
        }else {
            realm.executeTransaction(action);
        }
    }

    public static final class RootElementConfigManagerBuilder implements RequestBuilder {

        private RootElementConfigManager manager = new RootElementConfigManager();

        @Override
        public CloseableHandle open() {
            return build();
        }
        @Override
        public RequestBuilder configure(Object config) {
            // Accepts only a Realm; any other object fails the cast.
            return withRealm((Realm) config);
        }

        private RootElementConfigManagerBuilder() {
        }

        public RootElementConfigManagerBuilder withRealm(Realm realm) {

            manager.realm = realm;
            return this;
        }

        public RootElementConfigManagerBuilder withDataSource(EntityFlag source) {

            manager.dataSource = source;
            return this;
        }

        public RootElementConfigManager build() {

            if(manager.realm == null) {

                manager.realm = Realm.getInstance(AppContext.getAppComponent().getDefaultRealmConfiguration());
                manager.ownsRealm = true;
            }

            return manager;
        }
    }
}
