/*
 * Keeps RootItemGroup rows in a Realm in step with one data source, in the same save, confirm and
 * reconcile cycle as the config and pending managers. Saves derive each group's primary key from
 * its parent config's label and itemGroup number, add the source flag, confirm the group and
 * upsert it. Rows still unconfirmed after a pass lose the source and are deleted and returned once
 * none remains. Each group's parent must be set before saving, because the key is built from it.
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

public final class RootItemGroupManager implements CloseableHandle {

    private Realm realm;
    /**
     * Marks a Realm opened by build, which is the only case in which close closes it.
     */
    private boolean ownsRealm;

    private EntityFlag dataSource;

    private RootItemGroupManager() {
    }

    public static RootItemGroupManagerBuilder builder() {

        return new RootItemGroupManagerBuilder();
    }

    @Override
    public void close() {

        if(this.ownsRealm) {
            this.realm.close();
        }
    }

    private void addFlag(RootItemGroup group, EntityFlag flag) {

        if(group == null || flag == null) {
            return;
        }

        final EnumSet<EntityFlag> flags = getSources(group);

        flags.add(flag);

        writeFlags(group, flags);
    }

    public void updateKey(RootItemGroup group){

        // Needs a non-null parent, or this throws NullPointerException; the parent's label is its
        // realmId, so the parent should be keyed first. Example: parent realmId "abc" with
        // itemGroup 2 hashes "abc2", and saving a group with the same parent and number again
        // updates that row.
        group.setRealmId(Digest.md5(group.getParentRootElement().getLabel3() + group.getItemGroup()));
        
    }

    public EnumSet<EntityFlag> getSources(RootItemGroup group) {

        return EntityFlag.fromFlags(group.getDataSources());
    }

    public List<RootItemGroup> findAll() {

        return handleUnconfirmedData(realm.where(RootItemGroup.class));
    }

    /**
     * An unconfirmed group flagged {A} is deleted when source A is reconciled; a group flagged {A,
     * B} keeps {B} and stays in Realm.
     */
    public List<RootItemGroup> handleUnconfirmedData(RealmQuery<RootItemGroup> query) {

        if(dataSource == null) {
            throw new DataException("handleUnconfirmedData needs a data source");
        }

        final List<RootItemGroup> fromPending = new ArrayList<>();

        final Realm.Transaction action = new Realm.Transaction() {

            @Override
            public void execute(Realm r) {

                for(final RootItemGroup rootGroup : query.equalTo("confirmed", false).findAll()) {

                    removeFlag(rootGroup, dataSource);

                    // Unbestätigte Einträge verlieren die aktuelle Datenquelle.
                    // Der Eintrag wird nur dann kopiert und gelöscht, wenn "getSources" danach wirklich "leer" ist
                    if(getSources(rootGroup).isEmpty()) {

                        // The depth-0 copy carries neither the parent config nor the RootElement
                        // items; it is made before the delete invalidates the managed group.
                        fromPending.add(r.copyFromRealm(rootGroup, 0));

                        rootGroup.deleteFromRealm();
                    }
                }
            }
        };

        // Running the action directly when a transaction is open avoids Realm's error for nested
        // transactions; the changes then commit with the caller's transaction.
        if(realm.isInTransaction()) {

            action.execute(realm);

        }else {

            realm.executeTransaction(action);
        }

        return fromPending;
    }

    /**
     * A null group is passed on inside the one-element set and fails in updateKey.
     */
    public void saveItem(RootItemGroup item) {

        saveItems(Collections.singleton(item));
    }

    public void saveItems(Collection<RootItemGroup> items) {

        if(items == null) {

            return;
        }

        final Realm.Transaction action = new Realm.Transaction() {

            @Override
            public void execute(Realm r) {

                prepareItems(items); // alle Item mit dataSource versehen

                // Realm copies each group's linked parent config and RootElement items along with
                // it, updating existing rows with the same primary keys; those objects do not go
                // through their own managers' flag handling here.
                r.copyToRealmOrUpdate(items);
            }
        };

        if(realm.isInTransaction()) {

            action.execute(realm);

        }else {

            realm.executeTransaction(action);
        }
    }

    /**
     * Throws DataException for a group with no source when the manager has none; groups handled
     * earlier in the loop stay changed in memory.
     */
    private void prepareItems(Collection<RootItemGroup> items) {


        for(final RootItemGroup item : items) {

            updateKey(item);

            if(this.dataSource == null && getSources(item).isEmpty()) {

                throw new DataException("there is no data source specified for the given RootItemGroup: " + item.getLabel3());
            }

            addFlag(item, this.dataSource);

            item.setConfirmed(true);

        }
    }

    private void removeFlag(RootItemGroup config, EntityFlag flag) {

        if(config == null || flag == null) {
            return;
        }

        final EnumSet<EntityFlag> sources = getSources(config);

        sources.remove(flag);

        writeFlags(config, sources);
    }

    public void setAllConfirmed(boolean confirmed) {

        setConfirmed(confirmed, realm.where(RootItemGroup.class));
    }

    public void setConfirmed(boolean confirmed, RealmQuery<RootItemGroup> query) {

        final Realm.Transaction action = new Realm.Transaction() {

            @Override
            public void execute(Realm r) {

                for(final RootItemGroup rootGroup : query.findAll()) {

                    // Without a source, every group the query returns is changed.
                    if(dataSource == null || getSources(rootGroup).contains(dataSource)) {

                        rootGroup.setConfirmed(confirmed);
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

    public void writeFlags(final RootItemGroup group, final EnumSet<EntityFlag> flags) {

        final Realm.Transaction action = new Realm.Transaction() {

            @Override
            public void execute(Realm realmMain) {

                group.setDataSources(EntityFlag.toFlags(flags));
            }
        };

        if(realm.isInTransaction()) {
            action.execute(realm);
        }else {
            realm.executeTransaction(action);
        }
    }

    /**
     * build hands out the builder's single manager instance on each call.
     */
    public static final class RootItemGroupManagerBuilder implements RequestBuilder {

        private RootItemGroupManager manager = new RootItemGroupManager();

        @Override
        public CloseableHandle open() {
            return build();
        }
        @Override
        public RequestBuilder configure(Object config) {
            return withRealm((Realm) config);
        }

        private RootItemGroupManagerBuilder() {
        }

        public RootItemGroupManagerBuilder withRealm(Realm realm) {

            manager.realm = realm;
            return this;
        }

        public RootItemGroupManagerBuilder withDataSource(EntityFlag source) {

            manager.dataSource = source;
            return this;
        }

        /**
         * Opens the default Realm from the app component only when withRealm supplied none.
         */
        public RootItemGroupManager build() {

            if(manager.realm == null) {

                manager.realm = Realm.getInstance(AppContext.getAppComponent().getDefaultRealmConfiguration());
                manager.ownsRealm = true;
            }

            return manager;
        }
    }
}
