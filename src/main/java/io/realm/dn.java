/*
 * Maps a Sponsor model object onto one row of the "Sponsor" table and moves Sponsor data between
 * plain Java objects and that table. A static block builds the nine-property schema once, and
 * SponsorColumnInfo resolves each property name to its column index, which every accessor then
 * uses against the row held in proxyState. Setters take one path while the proxy is still under
 * construction, where default values and excluded fields are honoured, and another afterwards,
 * where each write first checks that the realm is still valid. The static helpers copy or update
 * plain objects into a realm, write rows directly through native table calls, or build detached
 * copies down to a depth limit. Each helper records every processed object in the caller's cache
 * map before following its links, so shared or cyclic links are handled once. The constructor
 * relies on realm$injectObjectContext having already filled proxyState from the thread-local
 * object context.
 */
package io.realm;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

/**
 * Realm proxy for {@link de.elmenex.messeapp.core.realm.sponsor.Sponsor}: reads and writes the fields of a
 * managed object through its table row.
 */
@SuppressWarnings("all")
public class dn extends de.elmenex.messeapp.core.realm.sponsor.Sponsor
       implements do_, RealmObjectProxy {

    /**
     * Binds this proxy to its realm, row and column indexes on the first call only; the early
     * return keeps a later call from rebinding an already initialised proxy. The constructor
     * dereferences proxyState, so this must run before the constructor body, and the thread-local
     * object context must already hold the values for this object, as copyOrUpdate arranges with
     * objectContext.set before calling new dn().
     */
    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        // The context carries the realm, the target row, the resolved column info, the
        // accept-default flag and the excluded property names; each one is copied into a fresh
        // ProxyState, so later changes to the thread-local context do not affect this proxy.
        final BaseRealm.RealmObjectContext threadState = BaseRealm.objectContext.get();
        columnInfo = (SponsorColumnInfo) threadState.getColumnInfo();
        proxyState = new ProxyState<de.elmenex.messeapp.core.realm.sponsor.Sponsor>(this);
        proxyState.setRealm$realm(threadState.getRealm());
        proxyState.setRow$realm(threadState.getRow());
        proxyState.setAcceptDefaultValue$realm(threadState.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(threadState.getExcludeFields());
    }

    /**
     * Built once when the class loads and shared by every instance; getSchemaInfo hands out this
     * same object.
     */
    private static final OsObjectSchemaInfo schemaInfo;
    static {
        // The builder is sized for nine persisted properties and no computed ones, which matches
        // the nine add calls below and the super(9) in SponsorColumnInfo; adding a property means
        // changing all three places.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Sponsor", 9, 0);
        // realmId is the string primary key, the one column that copyOrUpdate, insert and
        // insertOrUpdate search by and that setTitle refuses to change once the object exists.
        builder.addPersistedProperty("realmId", RealmFieldType.STRING, true, true, true);
        // dataSources and confirmed are flagged required, so their setters have no null path,
        // while target and targetParam below are nullable and their setters write null explicitly.
        builder.addPersistedProperty("dataSources", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("confirmed", RealmFieldType.BOOLEAN, false, false, true);
        // sponsorPlace and image are single links whose target tables are named by the third
        // argument; includes and excludes are ordered lists of links to SponsorMultiBindingContent
        // rows.
        builder.addPersistedLinkProperty("sponsorPlace", RealmFieldType.OBJECT, "SponsorPlace");
        builder.addPersistedLinkProperty("includes", RealmFieldType.LIST, "SponsorMultiBindingContent");
        builder.addPersistedLinkProperty("excludes", RealmFieldType.LIST, "SponsorMultiBindingContent");
        builder.addPersistedLinkProperty("image", RealmFieldType.OBJECT, "Image");
        builder.addPersistedProperty("target", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("targetParam", RealmFieldType.STRING, false, false, false);
        schemaInfo = builder.build();
    }

    /**
     * Ends the construction phase; from here on every setter skips the default-value branch and
     * writes straight to the row after a validity check.
     */
    dn() {
        proxyState.setConstructionFinished();
    }

    /**
     * Reads the realmId primary-key column of the bound row.
     */
    @Override
    public String getTitle() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.realmIdIndex);
    }

    /**
     * During construction the call is ignored, because the primary key was already supplied when
     * the row was created (copy passes getTitle to createObjectInternal). Afterwards the validity
     * check runs first and then the call throws, so the key of an existing object cannot be
     * modified through this proxy.
     */
    @Override
    public void setTitle(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Primary Key
        throw new RealmException("Primary key field 'realmId' cannot be changed after object was created.");
    }

    /**
     * Reads the dataSources column; the stored long is narrowed to int by a cast, so only values
     * written through setOrder round-trip exactly.
     */
    public int getOrder() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.dataSourcesIndex);
    }

    /**
     * Writes the dataSources column. While under construction the value is dropped unless the
     * context accepts defaults, and otherwise it is written through the table with the default
     * flag set; after construction it is written through the row once the realm passes its
     * validity check.
     */
    public void setOrder(int value) {
        if (proxyState.isUnderConstruction()) {
            // When the context does not accept defaults, any value assigned while the object is
            // being built is discarded, so an existing row is not overwritten by construction-time
            // values.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The table-level setter needs the row index explicitly; the trailing true marks this
            // as a default-value write rather than an ordinary one.
            row.getTable().setLong(columnInfo.dataSourcesIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.dataSourcesIndex, (long) value);
    }

    /**
     * Reads the confirmed column of the bound row.
     */
    public boolean getVisible() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.confirmedIndex);
    }

    /**
     * Same two-path scheme as setOrder, applied to the boolean confirmed column.
     */
    public void setVisible(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.confirmedIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.confirmedIndex, (boolean) value);
    }

    /**
     * A null link yields null; otherwise the realm builds a SponsorPlace object for the linked row
     * index, passing false and an empty exclusion list so no defaults or exclusions apply to it.
     */
    public de.elmenex.messeapp.core.realm.sponsor.SponsorPlace getPlace() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.sponsorPlaceIndex)) {
            return null;
        }
        return (de.elmenex.messeapp.core.realm.sponsor.SponsorPlace) proxyState.getRealm$realm().get(de.elmenex.messeapp.core.realm.sponsor.SponsorPlace.class, proxyState.getRow$realm().getLink(columnInfo.sponsorPlaceIndex), false, Collections.<String>emptyList());
    }

    /**
     * Stores the sponsorPlace link. During construction it honours the accept-default flag and the
     * exclusion of "sponsorPlace", and first copies a plain value into the realm so that it has a
     * row to point at. After construction no copy is made: a null value clears the link, and any
     * other value must pass checkValidObject before its row index is stored.
     */
    public void setPlace(de.elmenex.messeapp.core.realm.sponsor.SponsorPlace value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Excluded fields are matched by schema property name, so the check uses
            // "sponsorPlace" rather than the Java accessor name.
            if (proxyState.getExcludeFields$realm().contains("sponsorPlace")) {
                return;
            }
            // Only a managed object has a row index to link to, so an unmanaged value is persisted
            // first and the link then points at the new copy.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.sponsorPlaceIndex);
            } else {
                // checkValidObject rejects a value that is not a valid managed object of this
                // proxy's realm before its row index is read.
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.sponsorPlaceIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.sponsorPlaceIndex);
            return;
        }
        proxyState.checkValidObject(value);
        // The link stores only the target's row index, taken from the target proxy's own row.
        proxyState.getRow$realm().setLink(columnInfo.sponsorPlaceIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Creates the RealmList wrapper over the includes column on first use and caches it in
     * includesList, so repeated calls return the same instance for this proxy.
     */
    @SuppressWarnings("cast")
    public RealmList<de.elmenex.messeapp.core.realm.sponsor.SponsorMultiBindingContent> getSessions() {
        proxyState.getRealm$realm().checkIfValid();
        if (includesList != null) {
            return includesList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.includesIndex);
            includesList = new RealmList<de.elmenex.messeapp.core.realm.sponsor.SponsorMultiBindingContent>(de.elmenex.messeapp.core.realm.sponsor.SponsorMultiBindingContent.class, osList, proxyState.getRealm$realm());
            return includesList;
        }
    }

    /**
     * Replaces the contents of the includes list. During construction, after the accept-default
     * and "includes" exclusion checks, an unmanaged list is rebuilt with each unmanaged element
     * copied into the realm; unlike the single-link setters this branch does not return, so the
     * rebuilt list then goes through the same write below.
     */
    public void setSessions(RealmList<de.elmenex.messeapp.core.realm.sponsor.SponsorMultiBindingContent>value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("includes")) {
                return;
            }
            // Null elements and managed elements are kept as they are; only unmanaged elements are
            // copied, because the list can store only row indexes of existing rows.
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                RealmList<de.elmenex.messeapp.core.realm.sponsor.SponsorMultiBindingContent> original = value;
                // A new list is filled instead of editing the caller's list, so the caller's
                // unmanaged list and its elements are left untouched.
                value = new RealmList<de.elmenex.messeapp.core.realm.sponsor.SponsorMultiBindingContent>();
                for (de.elmenex.messeapp.core.realm.sponsor.SponsorMultiBindingContent item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // The write compares lengths with the stored list: with equal sizes each position is
        // overwritten in place with setRow; otherwise the stored list is emptied and refilled in
        // order. Example: stored size 3 and value size 3 gives three setRow calls, while value
        // size 2 gives removeAll followed by two addRow calls.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.includesIndex);
        // Lists of equal length are updated element by element.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                de.elmenex.messeapp.core.realm.sponsor.SponsorMultiBindingContent linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // A null value leaves the stored list empty rather than unchanged, because removeAll
            // runs before the null check.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                de.elmenex.messeapp.core.realm.sponsor.SponsorMultiBindingContent linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Same lazy caching as getSessions, over the excludes column and the excludesList field.
     */
    @SuppressWarnings("cast")
    public RealmList<de.elmenex.messeapp.core.realm.sponsor.SponsorMultiBindingContent> getExhibitors() {
        proxyState.getRealm$realm().checkIfValid();
        if (excludesList != null) {
            return excludesList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.excludesIndex);
            excludesList = new RealmList<de.elmenex.messeapp.core.realm.sponsor.SponsorMultiBindingContent>(de.elmenex.messeapp.core.realm.sponsor.SponsorMultiBindingContent.class, osList, proxyState.getRealm$realm());
            return excludesList;
        }
    }

    /**
     * Same rules as setSessions, applied to the excludes column; the exclusion check uses the
     * schema name "excludes".
     */
    public void setExhibitors(RealmList<de.elmenex.messeapp.core.realm.sponsor.SponsorMultiBindingContent>value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("excludes")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                RealmList<de.elmenex.messeapp.core.realm.sponsor.SponsorMultiBindingContent> original = value;
                value = new RealmList<de.elmenex.messeapp.core.realm.sponsor.SponsorMultiBindingContent>();
                for (de.elmenex.messeapp.core.realm.sponsor.SponsorMultiBindingContent item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.excludesIndex);
        // Lists of equal length are updated element by element.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                de.elmenex.messeapp.core.realm.sponsor.SponsorMultiBindingContent linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                de.elmenex.messeapp.core.realm.sponsor.SponsorMultiBindingContent linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Reads the image link; a null link yields null, otherwise the realm builds an ImageEntity
     * object for the linked row index.
     */
    public de.elmenex.messeapp.core.realm.image.ImageEntity getLocation() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.imageIndex)) {
            return null;
        }
        return (de.elmenex.messeapp.core.realm.image.ImageEntity) proxyState.getRealm$realm().get(de.elmenex.messeapp.core.realm.image.ImageEntity.class, proxyState.getRow$realm().getLink(columnInfo.imageIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same rules as setPlace, applied to the image link; the exclusion check uses the schema name
     * "image".
     */
    public void setLocation(de.elmenex.messeapp.core.realm.image.ImageEntity value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("image")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.imageIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.imageIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.imageIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.imageIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Reads the nullable target column; setSubtitle is the setter that writes this same column.
     */
    public String getDescription() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.targetIndex);
    }

    /**
     * Writes the target column, which getDescription reads. A null value is stored with an
     * explicit null write, through the table during construction (default flag set) and through
     * the row afterwards.
     */
    public void setSubtitle(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.targetIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.targetIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.targetIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.targetIndex, value);
    }

    /**
     * Reads the nullable targetParam column; setDescription is the setter that writes this same
     * column.
     */
    public String getSubtitle() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.targetParamIndex);
    }

    /**
     * Writes the targetParam column, which getSubtitle reads, with the same null handling and
     * construction-time default rules as setSubtitle.
     */
    public void setDescription(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.targetParamIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.targetParamIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.targetParamIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.targetParamIndex, value);
    }

    /**
     * Returns the schema built in the static block; every call returns the same instance.
     */
    public static OsObjectSchemaInfo getSchemaInfo() {
        return schemaInfo;
    }

    /**
     * Resolves the column indexes against the given schema, so accessors use the indexes of the
     * realm actually opened rather than fixed positions.
     */
    public static SponsorColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SponsorColumnInfo(schemaInfo);
    }

    /**
     * Returns a managed Sponsor for the given object. A managed object from another thread is
     * rejected; one already in this realm's file is returned unchanged. Otherwise an object
     * already in the cache is reused, and with update set an existing row with the same primary
     * key is overwritten through update. In every other case a new row is created by copy.
     * Example: update true with key "a" absent from the table sets canUpdate to false and falls
     * through to copy.
     */
    public static de.elmenex.messeapp.core.realm.sponsor.Sponsor copyOrUpdate(Realm realm, de.elmenex.messeapp.core.realm.sponsor.Sponsor object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // The thread check runs before the path comparison, so a cross-thread object is
            // rejected even when it belongs to the same file.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (de.elmenex.messeapp.core.realm.sponsor.Sponsor) cachedRealmObject;
        }

        dn realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(de.elmenex.messeapp.core.realm.sponsor.Sponsor.class);
            long pkColumnIndex = ((SponsorColumnInfo) realm.getSchema().getColumnInfo(de.elmenex.messeapp.core.realm.sponsor.Sponsor.class)).realmIdIndex;
            // The primary key is looked up by the source's realmId value; NO_MATCH means there is
            // no row to update, so the method falls back to creating one.
            long rowIndex = table.findFirstString(pkColumnIndex, ((do_) object).getTitle());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                // The thread-local context is set only for the duration of new dn(), and the
                // finally block clears it even if construction throws, so it cannot leak into the
                // next object created on this thread.
                try {
                    // Passing false for accept-default makes every setter called during
                    // construction drop its value, so the existing row keeps its data until update
                    // overwrites it.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(de.elmenex.messeapp.core.realm.sponsor.Sponsor.class), false, Collections.<String>emptyList());
                    realmObject = new dn();
                    // The new proxy is cached before update follows links, so a link cycle that
                    // returns to this source object finds the proxy instead of recursing again.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // The caller's update flag is passed on to copy, so linked objects reached from a new row
        // can still be updated by primary key.
        return canUpdate ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a new row keyed by the source's realmId and copies every field into it. The new
     * proxy is cached before any link is followed, so a cycle back to this object reuses it. Each
     * linked object is taken from the cache if present, otherwise copied through its own proxy
     * class with the same update flag, so the whole reachable graph ends up in this realm.
     */
    public static de.elmenex.messeapp.core.realm.sponsor.Sponsor copy(Realm realm, de.elmenex.messeapp.core.realm.sponsor.Sponsor newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (de.elmenex.messeapp.core.realm.sponsor.Sponsor) cachedRealmObject;
        }

        do_ realmObjectSource = (do_) newObject;
        // The primary key is supplied at creation time, which is why setTitle ignores it during
        // construction and is never called here.
        de.elmenex.messeapp.core.realm.sponsor.Sponsor realmObject = realm.createObjectInternal(de.elmenex.messeapp.core.realm.sponsor.Sponsor.class, realmObjectSource.getTitle(), false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);

        do_ realmObjectCopy = (do_) realmObject;
        realmObjectCopy.setOrder(realmObjectSource.getOrder());
        realmObjectCopy.setVisible(realmObjectSource.getVisible());

        de.elmenex.messeapp.core.realm.sponsor.SponsorPlace sponsorPlaceObj = realmObjectSource.getPlace();
        if (sponsorPlaceObj == null) {
            // A null source link is written explicitly as null on the new row.
            realmObjectCopy.setPlace(null);
        } else {
            de.elmenex.messeapp.core.realm.sponsor.SponsorPlace cachesponsorPlace = (de.elmenex.messeapp.core.realm.sponsor.SponsorPlace) cache.get(sponsorPlaceObj);
            if (cachesponsorPlace != null) {
                realmObjectCopy.setPlace(cachesponsorPlace);
            } else {
                realmObjectCopy.setPlace(SponsorPlaceRealmProxy.copyOrUpdate(realm, sponsorPlaceObj, update, cache));
            }
        }

        RealmList<de.elmenex.messeapp.core.realm.sponsor.SponsorMultiBindingContent> includesList = realmObjectSource.getSessions();
        // A null source list leaves the new row's list as created; a non-null one is cleared and
        // then filled in source order.
        if (includesList != null) {
            RealmList<de.elmenex.messeapp.core.realm.sponsor.SponsorMultiBindingContent> includesRealmList = realmObjectCopy.getSessions();
            includesRealmList.clear();
            for (int i = 0; i < includesList.size(); i++) {
                de.elmenex.messeapp.core.realm.sponsor.SponsorMultiBindingContent includesItem = includesList.get(i);
                de.elmenex.messeapp.core.realm.sponsor.SponsorMultiBindingContent cacheincludes = (de.elmenex.messeapp.core.realm.sponsor.SponsorMultiBindingContent) cache.get(includesItem);
                // An element already in the cache is added as the managed object recorded for it,
                // so an element shared by both lists or by other objects becomes a single row.
                if (cacheincludes != null) {
                    includesRealmList.add(cacheincludes);
                } else {
                    includesRealmList.add(SponsorMultiBindingContentRealmProxy.copyOrUpdate(realm, includesItem, update, cache));
                }
            }
        }

        RealmList<de.elmenex.messeapp.core.realm.sponsor.SponsorMultiBindingContent> excludesList = realmObjectSource.getExhibitors();
        if (excludesList != null) {
            RealmList<de.elmenex.messeapp.core.realm.sponsor.SponsorMultiBindingContent> excludesRealmList = realmObjectCopy.getExhibitors();
            excludesRealmList.clear();
            for (int i = 0; i < excludesList.size(); i++) {
                de.elmenex.messeapp.core.realm.sponsor.SponsorMultiBindingContent excludesItem = excludesList.get(i);
                de.elmenex.messeapp.core.realm.sponsor.SponsorMultiBindingContent cacheexcludes = (de.elmenex.messeapp.core.realm.sponsor.SponsorMultiBindingContent) cache.get(excludesItem);
                if (cacheexcludes != null) {
                    excludesRealmList.add(cacheexcludes);
                } else {
                    excludesRealmList.add(SponsorMultiBindingContentRealmProxy.copyOrUpdate(realm, excludesItem, update, cache));
                }
            }
        }

        // The image link follows the same cache-then-delegate pattern as sponsorPlace.
        de.elmenex.messeapp.core.realm.image.ImageEntity imageObj = realmObjectSource.getLocation();
        if (imageObj == null) {
            realmObjectCopy.setLocation(null);
        } else {
            de.elmenex.messeapp.core.realm.image.ImageEntity cacheimage = (de.elmenex.messeapp.core.realm.image.ImageEntity) cache.get(imageObj);
            if (cacheimage != null) {
                realmObjectCopy.setLocation(cacheimage);
            } else {
                realmObjectCopy.setLocation(ImageRealmProxy.a(realm, imageObj, update, cache));
            }
        }
        // Each string is copied column to column: getDescription reads target and setSubtitle
        // writes target, and likewise getSubtitle and setDescription both use targetParam.
        realmObjectCopy.setSubtitle(realmObjectSource.getDescription());
        realmObjectCopy.setDescription(realmObjectSource.getSubtitle());
        return realmObject;
    }

    /**
     * Writes one object straight into the table with native calls and returns its row index. An
     * object that is already managed by a realm with the same path is not written; its existing
     * row index is returned. A new row is created for the primary key, and the method throws when
     * a row with that key exists already. Linked objects are inserted recursively unless the cache
     * already holds their row index.
     */
    public static long insert(Realm realm, de.elmenex.messeapp.core.realm.sponsor.Sponsor object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(de.elmenex.messeapp.core.realm.sponsor.Sponsor.class);
        // The native table pointer is fetched once and reused by the static native setters below.
        long tableNativePtr = table.getNativePtr();
        SponsorColumnInfo columnInfo = (SponsorColumnInfo) realm.getSchema().getColumnInfo(de.elmenex.messeapp.core.realm.sponsor.Sponsor.class);
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((do_) object).getTitle();
        // A null primary key skips the lookup and goes straight to row creation with a null key.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, columnInfo.realmIdIndex, (String)primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, columnInfo.realmIdIndex, primaryKeyValue);
        } else {
            // throwDuplicatePrimaryKeyException throws, so insert does not continue past an
            // existing key; insertOrUpdate is the variant that reuses the row.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row index is cached before links are followed, so a link cycle that returns to this
        // object reuses the row instead of inserting again.
        cache.put(object, rowIndex);
        // The false flag marks these as ordinary writes, not defaults.
        Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, (long) ((do_)object).getOrder(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((do_)object).getVisible(), false);

        de.elmenex.messeapp.core.realm.sponsor.SponsorPlace sponsorPlaceObj = ((do_) object).getPlace();
        // Null links, null lists and null strings are skipped rather than written, because the row
        // was just created and its columns have not been set yet.
        if (sponsorPlaceObj != null) {
            Long cacheSponsorPlace = cache.get(sponsorPlaceObj);
            if (cacheSponsorPlace == null) {
                cacheSponsorPlace = SponsorPlaceRealmProxy.insert(realm, sponsorPlaceObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.sponsorPlaceIndex, rowIndex, cacheSponsorPlace, false);
        }

        RealmList<de.elmenex.messeapp.core.realm.sponsor.SponsorMultiBindingContent> includesList = ((do_) object).getSessions();
        if (includesList != null) {
            // The OsList is opened directly on the new row's includes column and only appended to,
            // since a fresh row starts with an empty list.
            OsList includesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.includesIndex);
            for (de.elmenex.messeapp.core.realm.sponsor.SponsorMultiBindingContent includesItem : includesList) {
                Long cacheItemIndex = cache.get(includesItem);
                if (cacheItemIndex == null) {
                    cacheItemIndex = SponsorMultiBindingContentRealmProxy.insert(realm, includesItem, cache);
                }
                includesOsList.addRow(cacheItemIndex);
            }
        }

        RealmList<de.elmenex.messeapp.core.realm.sponsor.SponsorMultiBindingContent> excludesList = ((do_) object).getExhibitors();
        if (excludesList != null) {
            OsList excludesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.excludesIndex);
            for (de.elmenex.messeapp.core.realm.sponsor.SponsorMultiBindingContent excludesItem : excludesList) {
                Long cacheItemIndex = cache.get(excludesItem);
                if (cacheItemIndex == null) {
                    cacheItemIndex = SponsorMultiBindingContentRealmProxy.insert(realm, excludesItem, cache);
                }
                excludesOsList.addRow(cacheItemIndex);
            }
        }

        de.elmenex.messeapp.core.realm.image.ImageEntity imageObj = ((do_) object).getLocation();
        if (imageObj != null) {
            Long cacheimage = cache.get(imageObj);
            if (cacheimage == null) {
                cacheimage = ImageRealmProxy.a(realm, imageObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.imageIndex, rowIndex, cacheimage, false);
        }
        // getDescription reads the target value, so it is written back to the target column,
        // keeping the column mapping of the accessors.
        String targetValue = ((do_) object).getDescription();
        if (targetValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.targetIndex, rowIndex, targetValue, false);
        }
        String targetParamValue = ((do_) object).getSubtitle();
        if (targetParamValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.targetParamIndex, rowIndex, targetParamValue, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert that shares one table pointer and column-info lookup across all
     * objects. Objects already in the cache, for instance inserted earlier as a link of a previous
     * object, are skipped; objects already managed by a realm with the same path are only recorded
     * with their row index. Every other object is handled as in the single-object insert,
     * including the duplicate-key exception.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(de.elmenex.messeapp.core.realm.sponsor.Sponsor.class);
        long tableNativePtr = table.getNativePtr();
        SponsorColumnInfo columnInfo = (SponsorColumnInfo) realm.getSchema().getColumnInfo(de.elmenex.messeapp.core.realm.sponsor.Sponsor.class);
        de.elmenex.messeapp.core.realm.sponsor.Sponsor object = null;
        while (objects.hasNext()) {
            object = (de.elmenex.messeapp.core.realm.sponsor.Sponsor) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((do_) object).getTitle();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, columnInfo.realmIdIndex, (String)primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, columnInfo.realmIdIndex, primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, (long) ((do_)object).getOrder(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((do_)object).getVisible(), false);

                de.elmenex.messeapp.core.realm.sponsor.SponsorPlace sponsorPlaceObj = ((do_) object).getPlace();
                if (sponsorPlaceObj != null) {
                    Long cacheSponsorPlace = cache.get(sponsorPlaceObj);
                    if (cacheSponsorPlace == null) {
                        cacheSponsorPlace = SponsorPlaceRealmProxy.insert(realm, sponsorPlaceObj, cache);
                    }
                    // Links are set through the Table wrapper here with the default flag false,
                    // storing the same row index as the native call in the single-object version.
                    table.setLink(columnInfo.sponsorPlaceIndex, rowIndex, cacheSponsorPlace, false);
                }

                RealmList<de.elmenex.messeapp.core.realm.sponsor.SponsorMultiBindingContent> includesList = ((do_) object).getSessions();
                if (includesList != null) {
                    OsList includesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.includesIndex);
                    for (de.elmenex.messeapp.core.realm.sponsor.SponsorMultiBindingContent includesItem : includesList) {
                        Long cacheItemIndex = cache.get(includesItem);
                        if (cacheItemIndex == null) {
                            cacheItemIndex = SponsorMultiBindingContentRealmProxy.insert(realm, includesItem, cache);
                        }
                        includesOsList.addRow(cacheItemIndex);
                    }
                }

                RealmList<de.elmenex.messeapp.core.realm.sponsor.SponsorMultiBindingContent> excludesList = ((do_) object).getExhibitors();
                if (excludesList != null) {
                    OsList excludesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.excludesIndex);
                    for (de.elmenex.messeapp.core.realm.sponsor.SponsorMultiBindingContent excludesItem : excludesList) {
                        Long cacheItemIndex = cache.get(excludesItem);
                        if (cacheItemIndex == null) {
                            cacheItemIndex = SponsorMultiBindingContentRealmProxy.insert(realm, excludesItem, cache);
                        }
                        excludesOsList.addRow(cacheItemIndex);
                    }
                }

                de.elmenex.messeapp.core.realm.image.ImageEntity imageObj = ((do_) object).getLocation();
                if (imageObj != null) {
                    Long cacheimage = cache.get(imageObj);
                    if (cacheimage == null) {
                        cacheimage = ImageRealmProxy.a(realm, imageObj, cache);
                    }
                    table.setLink(columnInfo.imageIndex, rowIndex, cacheimage, false);
                }
                String targetValue = ((do_) object).getDescription();
                if (targetValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.targetIndex, rowIndex, targetValue, false);
                }
                String targetParamValue = ((do_) object).getSubtitle();
                if (targetParamValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.targetParamIndex, rowIndex, targetParamValue, false);
                }
            }
        }
    }

    /**
     * Like insert, but a row with the same primary key is reused instead of causing an error, and
     * every column is overwritten so the row mirrors the source. Null links are cleared and null
     * strings stored as null, which insert skips because its rows are new.
     */
    public static long insertOrUpdate(Realm realm, de.elmenex.messeapp.core.realm.sponsor.Sponsor object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(de.elmenex.messeapp.core.realm.sponsor.Sponsor.class);
        long tableNativePtr = table.getNativePtr();
        SponsorColumnInfo columnInfo = (SponsorColumnInfo) realm.getSchema().getColumnInfo(de.elmenex.messeapp.core.realm.sponsor.Sponsor.class);
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((do_) object).getTitle();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, columnInfo.realmIdIndex, (String)primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, columnInfo.realmIdIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, (long) ((do_)object).getOrder(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((do_)object).getVisible(), false);

        de.elmenex.messeapp.core.realm.sponsor.SponsorPlace sponsorPlaceObj = ((do_) object).getPlace();
        if (sponsorPlaceObj != null) {
            Long cacheSponsorPlace = cache.get(sponsorPlaceObj);
            if (cacheSponsorPlace == null) {
                cacheSponsorPlace = SponsorPlaceRealmProxy.insertOrUpdate(realm, sponsorPlaceObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.sponsorPlaceIndex, rowIndex, cacheSponsorPlace, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.sponsorPlaceIndex, rowIndex);
        }

        // The list column is opened before the source list is read so the two sizes can be
        // compared: equal sizes overwrite each position with setRow, while any other size, or a
        // null source list, empties the list, and a non-null source then refills it. Example:
        // stored 2 and source 2 gives two setRow calls; stored 4 and source null leaves the list
        // empty.
        OsList includesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.includesIndex);
        RealmList<de.elmenex.messeapp.core.realm.sponsor.SponsorMultiBindingContent> includesList = ((do_) object).getSessions();
        if (includesList != null && includesList.size() == includesOsList.size()) {
            // Lists of equal length are updated element by element.
            int objectCount = includesList.size();
            for (int i = 0; i < objectCount; i++) {
                de.elmenex.messeapp.core.realm.sponsor.SponsorMultiBindingContent includesItem = includesList.get(i);
                Long cacheItemIndex = cache.get(includesItem);
                if (cacheItemIndex == null) {
                    cacheItemIndex = SponsorMultiBindingContentRealmProxy.insertOrUpdate(realm, includesItem, cache);
                }
                includesOsList.setRow(i, cacheItemIndex);
            }
        } else {
            includesOsList.removeAll();
            if (includesList != null) {
                for (de.elmenex.messeapp.core.realm.sponsor.SponsorMultiBindingContent includesItem : includesList) {
                    Long cacheItemIndex = cache.get(includesItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = SponsorMultiBindingContentRealmProxy.insertOrUpdate(realm, includesItem, cache);
                    }
                    includesOsList.addRow(cacheItemIndex);
                }
            }
        }


        OsList excludesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.excludesIndex);
        RealmList<de.elmenex.messeapp.core.realm.sponsor.SponsorMultiBindingContent> excludesList = ((do_) object).getExhibitors();
        if (excludesList != null && excludesList.size() == excludesOsList.size()) {
            // Lists of equal length are updated element by element.
            int objectCount = excludesList.size();
            for (int i = 0; i < objectCount; i++) {
                de.elmenex.messeapp.core.realm.sponsor.SponsorMultiBindingContent excludesItem = excludesList.get(i);
                Long cacheItemIndex = cache.get(excludesItem);
                if (cacheItemIndex == null) {
                    cacheItemIndex = SponsorMultiBindingContentRealmProxy.insertOrUpdate(realm, excludesItem, cache);
                }
                excludesOsList.setRow(i, cacheItemIndex);
            }
        } else {
            excludesOsList.removeAll();
            if (excludesList != null) {
                for (de.elmenex.messeapp.core.realm.sponsor.SponsorMultiBindingContent excludesItem : excludesList) {
                    Long cacheItemIndex = cache.get(excludesItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = SponsorMultiBindingContentRealmProxy.insertOrUpdate(realm, excludesItem, cache);
                    }
                    excludesOsList.addRow(cacheItemIndex);
                }
            }
        }


        // Each linked image row index comes from the cache when present; otherwise ImageRealmProxy
        // supplies it. A null image clears the link.
        de.elmenex.messeapp.core.realm.image.ImageEntity imageObj = ((do_) object).getLocation();
        if (imageObj != null) {
            Long cacheimage = cache.get(imageObj);
            if (cacheimage == null) {
                cacheimage = ImageRealmProxy.b(realm, imageObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.imageIndex, rowIndex, cacheimage, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.imageIndex, rowIndex);
        }
        String targetValue = ((do_) object).getDescription();
        if (targetValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.targetIndex, rowIndex, targetValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.targetIndex, rowIndex, false);
        }
        String targetParamValue = ((do_) object).getSubtitle();
        if (targetParamValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.targetParamIndex, rowIndex, targetParamValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.targetParamIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. It skips objects already in the cache, records objects already
     * managed by a realm with the same path, and for every other object reuses or creates the row
     * by primary key before overwriting each column, link and list exactly as the single-object
     * version does.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(de.elmenex.messeapp.core.realm.sponsor.Sponsor.class);
        long tableNativePtr = table.getNativePtr();
        SponsorColumnInfo columnInfo = (SponsorColumnInfo) realm.getSchema().getColumnInfo(de.elmenex.messeapp.core.realm.sponsor.Sponsor.class);
        de.elmenex.messeapp.core.realm.sponsor.Sponsor object = null;
        while (objects.hasNext()) {
            object = (de.elmenex.messeapp.core.realm.sponsor.Sponsor) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((do_) object).getTitle();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, columnInfo.realmIdIndex, (String)primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, columnInfo.realmIdIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, (long) ((do_)object).getOrder(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((do_)object).getVisible(), false);

                de.elmenex.messeapp.core.realm.sponsor.SponsorPlace sponsorPlaceObj = ((do_) object).getPlace();
                if (sponsorPlaceObj != null) {
                    Long cacheSponsorPlace = cache.get(sponsorPlaceObj);
                    if (cacheSponsorPlace == null) {
                        cacheSponsorPlace = SponsorPlaceRealmProxy.insertOrUpdate(realm, sponsorPlaceObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.sponsorPlaceIndex, rowIndex, cacheSponsorPlace, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.sponsorPlaceIndex, rowIndex);
                }

                OsList includesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.includesIndex);
                RealmList<de.elmenex.messeapp.core.realm.sponsor.SponsorMultiBindingContent> includesList = ((do_) object).getSessions();
                if (includesList != null && includesList.size() == includesOsList.size()) {
                    // Lists of equal length are updated element by element.
                    int objectCount = includesList.size();
                    for (int i = 0; i < objectCount; i++) {
                        de.elmenex.messeapp.core.realm.sponsor.SponsorMultiBindingContent includesItem = includesList.get(i);
                        Long cacheItemIndex = cache.get(includesItem);
                        if (cacheItemIndex == null) {
                            cacheItemIndex = SponsorMultiBindingContentRealmProxy.insertOrUpdate(realm, includesItem, cache);
                        }
                        includesOsList.setRow(i, cacheItemIndex);
                    }
                } else {
                    includesOsList.removeAll();
                    if (includesList != null) {
                        for (de.elmenex.messeapp.core.realm.sponsor.SponsorMultiBindingContent includesItem : includesList) {
                            Long cacheItemIndex = cache.get(includesItem);
                            if (cacheItemIndex == null) {
                                cacheItemIndex = SponsorMultiBindingContentRealmProxy.insertOrUpdate(realm, includesItem, cache);
                            }
                            includesOsList.addRow(cacheItemIndex);
                        }
                    }
                }


                OsList excludesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.excludesIndex);
                RealmList<de.elmenex.messeapp.core.realm.sponsor.SponsorMultiBindingContent> excludesList = ((do_) object).getExhibitors();
                if (excludesList != null && excludesList.size() == excludesOsList.size()) {
                    // Lists of equal length are updated element by element.
                    int objectCount = excludesList.size();
                    for (int i = 0; i < objectCount; i++) {
                        de.elmenex.messeapp.core.realm.sponsor.SponsorMultiBindingContent excludesItem = excludesList.get(i);
                        Long cacheItemIndex = cache.get(excludesItem);
                        if (cacheItemIndex == null) {
                            cacheItemIndex = SponsorMultiBindingContentRealmProxy.insertOrUpdate(realm, excludesItem, cache);
                        }
                        excludesOsList.setRow(i, cacheItemIndex);
                    }
                } else {
                    excludesOsList.removeAll();
                    if (excludesList != null) {
                        for (de.elmenex.messeapp.core.realm.sponsor.SponsorMultiBindingContent excludesItem : excludesList) {
                            Long cacheItemIndex = cache.get(excludesItem);
                            if (cacheItemIndex == null) {
                                cacheItemIndex = SponsorMultiBindingContentRealmProxy.insertOrUpdate(realm, excludesItem, cache);
                            }
                            excludesOsList.addRow(cacheItemIndex);
                        }
                    }
                }


                de.elmenex.messeapp.core.realm.image.ImageEntity imageObj = ((do_) object).getLocation();
                if (imageObj != null) {
                    Long cacheimage = cache.get(imageObj);
                    if (cacheimage == null) {
                        cacheimage = ImageRealmProxy.b(realm, imageObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.imageIndex, rowIndex, cacheimage, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.imageIndex, rowIndex);
                }
                String targetValue = ((do_) object).getDescription();
                if (targetValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.targetIndex, rowIndex, targetValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.targetIndex, rowIndex, false);
                }
                String targetParamValue = ((do_) object).getSubtitle();
                if (targetParamValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.targetParamIndex, rowIndex, targetParamValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.targetParamIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged Sponsor holding the values of a managed one, following links only down
     * to maxDepth. A null object or one beyond maxDepth yields null. The cache holds, per source
     * object, its copy and the shallowest depth at which it was reached. Example with maxDepth 1:
     * at depth 0 the scalars are copied, the lists are filled with copies made at depth 1, and
     * those depth-1 copies get null lists because their depth equals maxDepth.
     */
    public static de.elmenex.messeapp.core.realm.sponsor.Sponsor createDetachedCopy(de.elmenex.messeapp.core.realm.sponsor.Sponsor realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        de.elmenex.messeapp.core.realm.sponsor.Sponsor unmanagedObject;
        // The cache entry is made before any link is followed, so a cycle back to this object
        // returns the same copy instead of recursing without end.
        if (cachedObject == null) {
            unmanagedObject = new de.elmenex.messeapp.core.realm.sponsor.Sponsor();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (de.elmenex.messeapp.core.realm.sponsor.Sponsor) cachedObject.object;
            } else {
                // The same instance is refilled, so references to it already handed out see the
                // copy taken from the shallower depth, and minDepth is lowered so a later visit at
                // this depth or deeper returns it directly.
                unmanagedObject = (de.elmenex.messeapp.core.realm.sponsor.Sponsor) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        do_ unmanagedCopy = (do_) unmanagedObject;
        do_ realmSource = (do_) realmObject;

        // Copy of the primary key.
        unmanagedCopy.setTitle(realmSource.getTitle());

        // Deep copy of order
        unmanagedCopy.setOrder(realmSource.getOrder());

        // Deep copy of visible
        unmanagedCopy.setVisible(realmSource.getVisible());

        // Deep copy of place
        unmanagedCopy.setPlace(SponsorPlaceRealmProxy.createDetachedCopy(realmSource.getPlace(), currentDepth + 1, maxDepth, cache));

        // Deep copy of sessions
        if (currentDepth == maxDepth) {
            // At the maximum depth the list is set to null rather than to an empty list, so a
            // caller can tell that it was not loaded from a list that is really empty.
            unmanagedCopy.setSessions(null);
        } else {
            RealmList<de.elmenex.messeapp.core.realm.sponsor.SponsorMultiBindingContent> managedlistincludes = realmSource.getSessions();
            RealmList<de.elmenex.messeapp.core.realm.sponsor.SponsorMultiBindingContent> unmanagedlistincludes = new RealmList<de.elmenex.messeapp.core.realm.sponsor.SponsorMultiBindingContent>();
            unmanagedCopy.setSessions(unmanagedlistincludes);
            int nextDepth = currentDepth + 1;
            // The source list is read from the managed object; each element is copied one level
            // deeper, so elements beyond maxDepth come back as null entries.
            int size = managedlistincludes.size();
            for (int i = 0; i < size; i++) {
                de.elmenex.messeapp.core.realm.sponsor.SponsorMultiBindingContent item = SponsorMultiBindingContentRealmProxy.createDetachedCopy(managedlistincludes.get(i), nextDepth, maxDepth, cache);
                unmanagedlistincludes.add(item);
            }
        }

        // Deep copy of exhibitors
        if (currentDepth == maxDepth) {
            unmanagedCopy.setExhibitors(null);
        } else {
            RealmList<de.elmenex.messeapp.core.realm.sponsor.SponsorMultiBindingContent> managedlistexcludes = realmSource.getExhibitors();
            RealmList<de.elmenex.messeapp.core.realm.sponsor.SponsorMultiBindingContent> unmanagedlistexcludes = new RealmList<de.elmenex.messeapp.core.realm.sponsor.SponsorMultiBindingContent>();
            unmanagedCopy.setExhibitors(unmanagedlistexcludes);
            int nextDepth = currentDepth + 1;
            int size = managedlistexcludes.size();
            for (int i = 0; i < size; i++) {
                de.elmenex.messeapp.core.realm.sponsor.SponsorMultiBindingContent item = SponsorMultiBindingContentRealmProxy.createDetachedCopy(managedlistexcludes.get(i), nextDepth, maxDepth, cache);
                unmanagedlistexcludes.add(item);
            }
        }

        // Deep copy of location
        unmanagedCopy.setLocation(ImageRealmProxy.a(realmSource.getLocation(), currentDepth + 1, maxDepth, cache));

        // Deep copy of description
        unmanagedCopy.setSubtitle(realmSource.getDescription());

        // Deep copy of subtitle
        unmanagedCopy.setDescription(realmSource.getSubtitle());

        return unmanagedObject;
    }

    /**
     * Overwrites the row behind realmObject, a managed proxy, with the values of newObject and
     * returns realmObject. The primary key is not touched. Links are taken from the cache or
     * resolved through copyOrUpdate with update forced to true, so linked objects with matching
     * keys are overwritten too; a null link is cleared.
     */
    static de.elmenex.messeapp.core.realm.sponsor.Sponsor update(Realm realm, de.elmenex.messeapp.core.realm.sponsor.Sponsor realmObject, de.elmenex.messeapp.core.realm.sponsor.Sponsor newObject, Map<RealmModel, RealmObjectProxy> cache) {
        do_ realmObjectTarget = (do_) realmObject;
        do_ realmObjectSource = (do_) newObject;
        realmObjectTarget.setOrder(((do_) newObject).getOrder());
        realmObjectTarget.setVisible(((do_) newObject).getVisible());
        de.elmenex.messeapp.core.realm.sponsor.SponsorPlace sponsorPlaceObj = ((do_) newObject).getPlace();
        if (sponsorPlaceObj != null) {
            de.elmenex.messeapp.core.realm.sponsor.SponsorPlace cachesponsorPlace = (de.elmenex.messeapp.core.realm.sponsor.SponsorPlace) cache.get(sponsorPlaceObj);
            if (cachesponsorPlace != null) {
                realmObjectTarget.setPlace(cachesponsorPlace);
            } else {
                realmObjectTarget.setPlace(SponsorPlaceRealmProxy.copyOrUpdate(realm, sponsorPlaceObj, true, cache));
            }
        } else {
            realmObjectTarget.setPlace(null);
        }
        RealmList<de.elmenex.messeapp.core.realm.sponsor.SponsorMultiBindingContent> includesList = realmObjectSource.getSessions();
        RealmList<de.elmenex.messeapp.core.realm.sponsor.SponsorMultiBindingContent> includesRealmList = realmObjectTarget.getSessions();
        // Equal sizes replace each position in place; otherwise the managed list is cleared and
        // rebuilt, and a null source list leaves it empty. Example: target size 3 and source size
        // 5 gives clear followed by five add calls.
        if (includesList != null && includesList.size() == includesRealmList.size()) {
            // Lists of equal length are updated element by element.
            int objectCount = includesList.size();
            for (int i = 0; i < objectCount; i++) {
                de.elmenex.messeapp.core.realm.sponsor.SponsorMultiBindingContent includesItem = includesList.get(i);
                de.elmenex.messeapp.core.realm.sponsor.SponsorMultiBindingContent cacheincludes = (de.elmenex.messeapp.core.realm.sponsor.SponsorMultiBindingContent) cache.get(includesItem);
                if (cacheincludes != null) {
                    includesRealmList.set(i, cacheincludes);
                } else {
                    includesRealmList.set(i, SponsorMultiBindingContentRealmProxy.copyOrUpdate(realm, includesItem, true, cache));
                }
            }
        } else {
            includesRealmList.clear();
            if (includesList != null) {
                for (int i = 0; i < includesList.size(); i++) {
                    de.elmenex.messeapp.core.realm.sponsor.SponsorMultiBindingContent includesItem = includesList.get(i);
                    de.elmenex.messeapp.core.realm.sponsor.SponsorMultiBindingContent cacheincludes = (de.elmenex.messeapp.core.realm.sponsor.SponsorMultiBindingContent) cache.get(includesItem);
                    if (cacheincludes != null) {
                        includesRealmList.add(cacheincludes);
                    } else {
                        includesRealmList.add(SponsorMultiBindingContentRealmProxy.copyOrUpdate(realm, includesItem, true, cache));
                    }
                }
            }
        }
        RealmList<de.elmenex.messeapp.core.realm.sponsor.SponsorMultiBindingContent> excludesList = realmObjectSource.getExhibitors();
        RealmList<de.elmenex.messeapp.core.realm.sponsor.SponsorMultiBindingContent> excludesRealmList = realmObjectTarget.getExhibitors();
        if (excludesList != null && excludesList.size() == excludesRealmList.size()) {
            // Lists of equal length are updated element by element.
            int objectCount = excludesList.size();
            for (int i = 0; i < objectCount; i++) {
                de.elmenex.messeapp.core.realm.sponsor.SponsorMultiBindingContent excludesItem = excludesList.get(i);
                de.elmenex.messeapp.core.realm.sponsor.SponsorMultiBindingContent cacheexcludes = (de.elmenex.messeapp.core.realm.sponsor.SponsorMultiBindingContent) cache.get(excludesItem);
                if (cacheexcludes != null) {
                    excludesRealmList.set(i, cacheexcludes);
                } else {
                    excludesRealmList.set(i, SponsorMultiBindingContentRealmProxy.copyOrUpdate(realm, excludesItem, true, cache));
                }
            }
        } else {
            excludesRealmList.clear();
            if (excludesList != null) {
                for (int i = 0; i < excludesList.size(); i++) {
                    de.elmenex.messeapp.core.realm.sponsor.SponsorMultiBindingContent excludesItem = excludesList.get(i);
                    de.elmenex.messeapp.core.realm.sponsor.SponsorMultiBindingContent cacheexcludes = (de.elmenex.messeapp.core.realm.sponsor.SponsorMultiBindingContent) cache.get(excludesItem);
                    if (cacheexcludes != null) {
                        excludesRealmList.add(cacheexcludes);
                    } else {
                        excludesRealmList.add(SponsorMultiBindingContentRealmProxy.copyOrUpdate(realm, excludesItem, true, cache));
                    }
                }
            }
        }
        de.elmenex.messeapp.core.realm.image.ImageEntity imageObj = ((do_) newObject).getLocation();
        if (imageObj != null) {
            de.elmenex.messeapp.core.realm.image.ImageEntity cacheimage = (de.elmenex.messeapp.core.realm.image.ImageEntity) cache.get(imageObj);
            if (cacheimage != null) {
                realmObjectTarget.setLocation(cacheimage);
            } else {
                realmObjectTarget.setLocation(ImageRealmProxy.a(realm, imageObj, true, cache));
            }
        } else {
            realmObjectTarget.setLocation(null);
        }
        // The column mapping matches copy: target receives the getDescription value and
        // targetParam the getSubtitle value.
        realmObjectTarget.setSubtitle(((do_) newObject).getDescription());
        realmObjectTarget.setDescription(((do_) newObject).getSubtitle());
        return realmObject;
    }

    /**
     * Builds a one-line summary; an invalid proxy gives "Invalid object" so no column is read.
     * Labels use the column names, links show only the target type name or "null", and lists show
     * only their size, for example {includes:RealmList<SponsorMultiBindingContent>[2]}.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Sponsor = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("realmId:");
        stringBuilder.append(getTitle());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dataSources:");
        stringBuilder.append(getOrder());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{confirmed:");
        stringBuilder.append(getVisible());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sponsorPlace:");
        // Only whether the link is set is shown, so linked objects are not printed and a link
        // cycle cannot recurse here.
        stringBuilder.append(getPlace() != null ? "SponsorPlace" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{includes:");
        stringBuilder.append("RealmList<SponsorMultiBindingContent>[").append(getSessions().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{excludes:");
        stringBuilder.append("RealmList<SponsorMultiBindingContent>[").append(getExhibitors().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{image:");
        stringBuilder.append(getLocation() != null ? "Image" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{target:");
        stringBuilder.append(getDescription() != null ? getDescription() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{targetParam:");
        stringBuilder.append(getSubtitle() != null ? getSubtitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the identity of the row, realm path, table name and row index, rather than any field
     * values, so two proxies for the same row hash alike. With the usual 17 and 31 mixing, a null
     * path or table name contributes 0, and the row index is folded by xoring its high and low 32
     * bits; for example, row index 5 contributes 5.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if they are of the same class and point at the same row index of
     * the same table in the realm with the same path, which matches the fields hashCode uses.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        dn aSponsor = (dn)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aSponsor.proxyState.getRealm$realm().getPath();
        // Null paths compare equal to each other, mirroring the 0 that hashCode uses for a null
        // path.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aSponsor.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aSponsor.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * Set by realm$injectObjectContext; every accessor reads its column indexes from here.
     */
    private SponsorColumnInfo columnInfo;
    /**
     * Holds the realm, row and construction flags of this proxy; it is non-null once
     * realm$injectObjectContext has run.
     */
    @SuppressWarnings("public-member")
    private ProxyState<de.elmenex.messeapp.core.realm.sponsor.Sponsor> proxyState;
    /**
     * Lazily created wrappers over the includes and excludes columns, cached by getSessions and
     * getExhibitors.
     */
    private RealmList<de.elmenex.messeapp.core.realm.sponsor.SponsorMultiBindingContent> includesList;
    private RealmList<de.elmenex.messeapp.core.realm.sponsor.SponsorMultiBindingContent> excludesList;

    /**
     * Holds, for the realm actually opened, the column index of each of the nine Sponsor
     * properties, looked up by property name so the accessors do not depend on column order.
     */
    static final class SponsorColumnInfo extends ColumnInfo {

        long realmIdIndex;
        long dataSourcesIndex;
        long confirmedIndex;
        long sponsorPlaceIndex;
        long includesIndex;
        long excludesIndex;
        long imageIndex;
        long targetIndex;
        long targetParamIndex;

        SponsorColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity 9 matches the nine properties declared in the static schema block.
            super(9);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Sponsor");

            // Both name arguments are the schema property name here, so the Java-side and
            // realm-side names of each column are the same string.
            this.realmIdIndex = addColumnDetails("realmId", "realmId", objectSchemaInfo);
            this.dataSourcesIndex = addColumnDetails("dataSources", "dataSources", objectSchemaInfo);
            this.confirmedIndex = addColumnDetails("confirmed", "confirmed", objectSchemaInfo);
            this.sponsorPlaceIndex = addColumnDetails("sponsorPlace", "sponsorPlace", objectSchemaInfo);
            this.includesIndex = addColumnDetails("includes", "includes", objectSchemaInfo);
            this.excludesIndex = addColumnDetails("excludes", "excludes", objectSchemaInfo);
            this.imageIndex = addColumnDetails("image", "image", objectSchemaInfo);
            this.targetIndex = addColumnDetails("target", "target", objectSchemaInfo);
            this.targetParamIndex = addColumnDetails("targetParam", "targetParam", objectSchemaInfo);
        }

        /**
         * Copies all nine indexes from src to dst; both arguments must be SponsorColumnInfo
         * instances or the casts throw ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final SponsorColumnInfo src = (SponsorColumnInfo) rawSrc;
            final SponsorColumnInfo dst = (SponsorColumnInfo) rawDst;
            dst.realmIdIndex = src.realmIdIndex;
            dst.dataSourcesIndex = src.dataSourcesIndex;
            dst.confirmedIndex = src.confirmedIndex;
            dst.sponsorPlaceIndex = src.sponsorPlaceIndex;
            dst.includesIndex = src.includesIndex;
            dst.excludesIndex = src.excludesIndex;
            dst.imageIndex = src.imageIndex;
            dst.targetIndex = src.targetIndex;
            dst.targetParamIndex = src.targetParamIndex;
        }
    }
}
