/*
 * Maps the SponsorPlace model onto one Realm table row: accessors read and write that row's
 * columns through a ProxyState, and static helpers copy, insert, upsert or detach whole objects.
 * Column indexes come from SponsorPlaceColumnInfo, which resolves them by column name from the
 * schema that createSchemaInfo builds. copyOrUpdate hands a row to a new proxy through the
 * thread-local object context, which realm$injectObjectContext reads, so that context must be set
 * before the proxy is constructed and cleared afterwards. The copy and insert paths share an
 * identity cache keyed by source object, so an object reached twice, including through the
 * properties link list, maps to one row. The realmId column is the primary key, read through
 * getLabel and fixed once the row exists.
 */
package io.realm;

import de.elmenex.messeapp.core.realm.pending.PendingItem;
import de.elmenex.messeapp.core.realm.sponsor.SponsorPlace;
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
 * Subclass of SponsorPlace whose accessors work on a table row instead of fields; accessor and
 * column names differ, e.g. getLabel reads realmId, getWeight reads dataSources, getActive reads
 * confirmed, getName reads pageId, getDescription reads sponsorPlaceKind and getItems reads the
 * properties list.
 */
public class SponsorPlaceRealmProxy extends SponsorPlace
    implements RealmObjectProxy, SponsorPlaceRealmProxyInterface {

    /**
     * Built once when the class loads; it describes the six persisted columns, and getSchemaInfo
     * returns this same instance to every caller.
     */
    private static final OsObjectSchemaInfo schemaInfo = createSchemaInfo();

    /**
     * Holds the native column index of each persisted property, looked up by name once, so
     * accessors index the row without a name lookup on each call.
     */
    static final class SponsorPlaceColumnInfo extends ColumnInfo {
        long realmIdIndex;
        long dataSourcesIndex;
        long confirmedIndex;
        long pageIdIndex;
        long sponsorPlaceKindIndex;
        long propertiesIndex;

        SponsorPlaceColumnInfo(OsSchemaInfo schemaInfo) {
            // Six matches the number of columns registered below and in createSchemaInfo.
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("SponsorPlace");
            // addColumnDetails takes the Java field name and the column name; here both are the
            // same string for every column.
            this.realmIdIndex = addColumnDetails("realmId", "realmId", objectSchemaInfo);
            this.dataSourcesIndex = addColumnDetails("dataSources", "dataSources", objectSchemaInfo);
            this.confirmedIndex = addColumnDetails("confirmed", "confirmed", objectSchemaInfo);
            this.pageIdIndex = addColumnDetails("pageId", "pageId", objectSchemaInfo);
            this.sponsorPlaceKindIndex = addColumnDetails("sponsorPlaceKind", "sponsorPlaceKind", objectSchemaInfo);
            this.propertiesIndex = addColumnDetails("properties", "properties", objectSchemaInfo);
        }

        @Override
        protected final void copy(final ColumnInfo rawSrc, final ColumnInfo rawDst) {
            final SponsorPlaceColumnInfo src = (SponsorPlaceColumnInfo) rawSrc;
            final SponsorPlaceColumnInfo dst = (SponsorPlaceColumnInfo) rawDst;
            dst.realmIdIndex = src.realmIdIndex;
            dst.dataSourcesIndex = src.dataSourcesIndex;
            dst.confirmedIndex = src.confirmedIndex;
            dst.pageIdIndex = src.pageIdIndex;
            dst.sponsorPlaceKindIndex = src.sponsorPlaceKindIndex;
            dst.propertiesIndex = src.propertiesIndex;
        }
    }

    /**
     * Set by realm$injectObjectContext from the thread-local context; every accessor indexes the
     * row with it.
     */
    private SponsorPlaceColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs; holds the Realm, the row and the construction
     * flags that each setter consults.
     */
    private ProxyState<SponsorPlace> proxyState;
    /**
     * Lazily created wrapper around the native link list, reused by later getItems calls.
     */
    private RealmList<PendingItem> propertiesRealmList;

    /**
     * Marks construction finished, after which setLabel throws and the other setters write
     * straight to the row instead of taking the default-value path.
     */
    SponsorPlaceRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early so a second call keeps the existing row binding.
        if (proxyState != null) {
            return;
        }
        // Reads the per-thread context that a caller such as copyOrUpdate fills through
        // threadState.set just before constructing the proxy.
        final BaseRealm.RealmObjectContext threadState = BaseRealm.objectContext.get();
        // The cast requires the context to carry the info made by createColumnInfo for this class.
        columnInfo = (SponsorPlaceColumnInfo) threadState.getColumnInfo();
        proxyState = new ProxyState<SponsorPlace>(this);
        proxyState.setRealm$realm(threadState.getRealm());
        proxyState.setRow$realm(threadState.getRow());
        // The accept-default flag and the excluded field names decide whether setters called
        // during construction write anything.
        proxyState.setAcceptDefaultValue$realm(threadState.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(threadState.getExcludeFields());
    }

    @Override
    public String getLabel() {
        // Reading requires the owning Realm to pass checkIfValid; the value comes from the
        // primary-key column realmId.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.realmIdIndex);
    }

    @Override
    public void setLabel(String value) {
        // During construction the call is ignored, since the key was given when the row was
        // created; afterwards every call throws, even with an unchanged value.
        if (proxyState.isUnderConstruction()) {
            return;
        } else {
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'realmId' cannot be changed after object was created.");
        }
    }

    @Override
    public int getWeight() {
        proxyState.getRealm$realm().checkIfValid();
        // The column is stored as a long; the cast back to int is exact for values written through
        // setWeight, which only accepts an int.
        return (int) proxyState.getRow$realm().getLong(columnInfo.dataSourcesIndex);
    }

    @Override
    public void setWeight(int value) {
        // During construction the value is written only when default values are accepted, and the
        // trailing true marks it as a default write on the table; after construction the row is
        // written directly once checkIfValid passes.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.dataSourcesIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.dataSourcesIndex, value);
        }
    }

    @Override
    public boolean getActive() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.confirmedIndex);
    }

    @Override
    public void setActive(boolean value) {
        // Same two-path pattern as setWeight, applied to the confirmed column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.confirmedIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.confirmedIndex, value);
        }
    }

    @Override
    public String getName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.pageIdIndex);
    }

    @Override
    public void setName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // pageId is the only nullable string column, so null clears it rather than being
            // rejected.
            if (value == null) {
                row.getTable().setNull(columnInfo.pageIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.pageIdIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.pageIdIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.pageIdIndex, value);
            }
        }
    }

    @Override
    public String getDescription() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.sponsorPlaceKindIndex);
    }

    @Override
    public void setDescription(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // sponsorPlaceKind is required, so null is rejected on both paths before anything is
            // written.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'sponsorPlaceKind' to null.");
            }
            row.getTable().setString(columnInfo.sponsorPlaceKindIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'sponsorPlaceKind' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.sponsorPlaceKindIndex, value);
        }
    }

    @Override
    public RealmList<PendingItem> getItems() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (propertiesRealmList != null) {
            return propertiesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.propertiesIndex);
            propertiesRealmList = new RealmList<PendingItem>(PendingItem.class, osList, proxyState.getRealm$realm());
            return propertiesRealmList;
        }
    }

    @Override
    public void setItems(RealmList<PendingItem> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // An excluded list field is skipped entirely while the object is under construction.
            if (proxyState.getExcludeFields$realm().contains("properties")) {
                return;
            }
            // An unmanaged list is rebuilt so the loops below only see row-backed objects: null
            // entries and managed items are kept, every other item is copied in with copyToRealm.
            // Example: [managed A, unmanaged B] becomes [A, managed copy of B].
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<PendingItem> original = value;
                value = new RealmList<PendingItem>();
                for (PendingItem item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }
        // Outside construction the list is used as given; each element passes through
        // checkValidObject before its row index is taken.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.propertiesIndex);
        // Lists of equal length are updated element by element
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                proxyState.checkValidObject(linkedObject);
                // The native list stores row indexes, so each element must be a RealmObjectProxy;
                // the cast fails for anything else.
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    private static OsObjectSchemaInfo createSchemaInfo() {
        // Six persisted and zero computed properties; the three flags on each are primary key,
        // indexed and required.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("SponsorPlace", 6, 0);
        // realmId is the primary key, indexed and required.
        builder.addPersistedProperty("realmId", RealmFieldType.STRING, true, true, true);
        builder.addPersistedProperty("dataSources", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("confirmed", RealmFieldType.BOOLEAN, false, false, true);
        // pageId is the one column registered as not required, matching the null handling in
        // setName.
        builder.addPersistedProperty("pageId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("sponsorPlaceKind", RealmFieldType.STRING, false, false, true);
        // The link list targets the EntityProperty table, whose rows EntityPropertyRealmProxy
        // writes.
        builder.addPersistedLinkProperty("properties", RealmFieldType.LIST, "EntityProperty");
        return builder.build();
    }

    public static OsObjectSchemaInfo getSchemaInfo() {
        return schemaInfo;
    }

    /**
     * Resolves indexes against the given schema, which must already contain the SponsorPlace
     * object schema, since the constructor looks it up by name.
     */
    public static SponsorPlaceColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SponsorPlaceColumnInfo(schemaInfo);
    }

    /**
     * Returns a managed SponsorPlace: the object itself when it already belongs to a Realm with
     * the same path, a cached result, the existing row with the same realmId updated when update
     * is true, or else a newly created copy.
     */
    public static SponsorPlace copyOrUpdate(Realm realm, SponsorPlace object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy realmObject = (RealmObjectProxy) object;
            final BaseRealm otherRealm = realmObject.realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // A managed object from another thread is refused before anything is read from it.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same file path means the object is already managed here, so it is returned
                // unchanged.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext threadState = BaseRealm.objectContext.get();
        // The cache maps source objects to results, so a graph reaching the same object twice
        // yields one managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (SponsorPlace) cachedRealmObject;
        }

        SponsorPlace realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            // Finds the existing row by realmId; NO_MATCH turns canUpdate off so copy creates a
            // new row instead.
            final long pkColumnIndex = ((SponsorPlaceColumnInfo) realm.getSchema().getColumnInfo(SponsorPlace.class)).realmIdIndex;
            final Table table = realm.getTable(SponsorPlace.class);
            long rowIndex = table.findFirstString(pkColumnIndex, ((SponsorPlaceRealmProxyInterface) object).getLabel());
            if (rowIndex == io.realm.internal.Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The context must be set before the proxy constructor runs because
                    // realm$injectObjectContext reads it; false stops setters applying default
                    // values, and the finally clears the context even if construction fails.
                    threadState.set(realm, table.getUncheckedRow(rowIndex),
                            realm.getSchema().getColumnInfo(SponsorPlace.class),
                            false, Collections.<String> emptyList());
                    realmObject = new SponsorPlaceRealmProxy();
                    // Caching before updateEntity lets links that lead back to this object resolve
                    // to the same proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    threadState.clear();
                }
            }
        }
        // With update true but no matching row this still ends in copy, which passes update on to
        // the list items.
        return canUpdate ? updateEntity(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a new row keyed by the source's getLabel value, then copies every other column and
     * the properties list into it.
     */
    public static SponsorPlace copy(Realm realm, SponsorPlace newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (SponsorPlace) cachedRealmObject;
        }
        // createObjectInternal creates the row with its primary key; false and the empty list mean
        // no default values accepted and no fields excluded.
        final SponsorPlace realmObject = realm.createObjectInternal(SponsorPlace.class, ((SponsorPlaceRealmProxyInterface) newObject).getLabel(), false, Collections.<String>emptyList());
        // Cached right after creation so items linking back here reuse this object instead of
        // copying it again.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        final SponsorPlaceRealmProxyInterface realmObjectSource = (SponsorPlaceRealmProxyInterface) newObject;
        final SponsorPlaceRealmProxyInterface realmObjectCopy = (SponsorPlaceRealmProxyInterface) realmObject;
        realmObjectCopy.setWeight(realmObjectSource.getWeight());
        realmObjectCopy.setActive(realmObjectSource.getActive());
        realmObjectCopy.setName(realmObjectSource.getName());
        realmObjectCopy.setDescription(realmObjectSource.getDescription());
        // The managed list is cleared and refilled in source order; each item comes from the cache
        // or from EntityPropertyRealmProxy.copyOrUpdate with the same update flag.
        RealmList<PendingItem> propertiesList = realmObjectSource.getItems();
        if (propertiesList != null) {
            RealmList<PendingItem> propertiesRealmList = realmObjectCopy.getItems();
            propertiesRealmList.clear();
            for (int i = 0; i < propertiesList.size(); i++) {
                PendingItem propertiesItem = propertiesList.get(i);
                PendingItem cachepropertiesItem = (PendingItem) cache.get(propertiesItem);
                if (cachepropertiesItem != null) {
                    propertiesRealmList.add(cachepropertiesItem);
                } else {
                    propertiesRealmList.add(EntityPropertyRealmProxy.copyOrUpdate(realm, propertiesItem, update, cache));
                }
            }
        }
        return realmObject;
    }

    /**
     * Overwrites every non-key column of an existing managed row with the source's values; the key
     * column is left as found.
     */
    static SponsorPlace updateEntity(Realm realm, SponsorPlace realmObject, SponsorPlace newObject, Map<RealmModel, RealmObjectProxy> cache) {
        final SponsorPlaceRealmProxyInterface realmObjectTarget = (SponsorPlaceRealmProxyInterface) realmObject;
        final SponsorPlaceRealmProxyInterface realmObjectSource = (SponsorPlaceRealmProxyInterface) newObject;
        realmObjectTarget.setWeight(realmObjectSource.getWeight());
        realmObjectTarget.setActive(realmObjectSource.getActive());
        realmObjectTarget.setName(realmObjectSource.getName());
        realmObjectTarget.setDescription(realmObjectSource.getDescription());
        RealmList<PendingItem> propertiesList = realmObjectSource.getItems();
        RealmList<PendingItem> propertiesRealmList = realmObjectTarget.getItems();
        // Items not yet in the cache are always passed to copyOrUpdate with update set to true
        // here, so linked rows are upserted as well; a null source list clears the target list.
        if (propertiesList != null && propertiesList.size() == propertiesRealmList.size()) {
            // Lists of equal length are updated element by element
            int objects = propertiesList.size();
            for (int i = 0; i < objects; i++) {
                PendingItem propertiesItem = propertiesList.get(i);
                PendingItem cachepropertiesItem = (PendingItem) cache.get(propertiesItem);
                if (cachepropertiesItem != null) {
                    propertiesRealmList.set(i, cachepropertiesItem);
                } else {
                    propertiesRealmList.set(i, EntityPropertyRealmProxy.copyOrUpdate(realm, propertiesItem, true, cache));
                }
            }
        } else {
            propertiesRealmList.clear();
            if (propertiesList != null) {
                for (int i = 0; i < propertiesList.size(); i++) {
                    PendingItem propertiesItem = propertiesList.get(i);
                    PendingItem cachepropertiesItem = (PendingItem) cache.get(propertiesItem);
                    if (cachepropertiesItem != null) {
                        propertiesRealmList.add(cachepropertiesItem);
                    } else {
                        propertiesRealmList.add(EntityPropertyRealmProxy.copyOrUpdate(realm, propertiesItem, true, cache));
                    }
                }
            }
        }
        return realmObject;
    }

    /**
     * Writes a row through native table calls without building a proxy and returns its row index;
     * an object already managed by this Realm just returns its current index.
     */
    public static long insert(Realm realm, SponsorPlace object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(SponsorPlace.class);
        long tableNativePtr = table.getNativePtr();
        SponsorPlaceColumnInfo columnInfo = (SponsorPlaceColumnInfo) realm.getSchema().getColumnInfo(SponsorPlace.class);
        long pkColumnIndex = columnInfo.realmIdIndex;
        String label = ((SponsorPlaceRealmProxyInterface) object).getLabel();
        long rowIndex = Table.NO_MATCH;
        // A null label skips the lookup and goes straight to row creation with a null key.
        if (label != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, label);
        }
        if (rowIndex == Table.NO_MATCH) {
            // createRowWithPrimaryKey creates the row already holding the key value.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, label);
        } else {
            // An existing row with the same key is an error here; insertOrUpdate reuses that row
            // instead.
            Table.throwDuplicatePrimaryKeyException((Object) label);
        }
        // Recorded before the list is written so items that point back here find this row index.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((SponsorPlaceRealmProxyInterface) object).getWeight(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((SponsorPlaceRealmProxyInterface) object).getActive(), false);
        String realmGet$pageId = ((SponsorPlaceRealmProxyInterface) object).getName();
        // Null strings are left unwritten on this fresh row, unlike insertOrUpdate, which writes
        // null explicitly.
        if (realmGet$pageId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pageIdIndex, rowIndex, realmGet$pageId, false);
        }
        String realmGet$sponsorPlaceKind = ((SponsorPlaceRealmProxyInterface) object).getDescription();
        if (realmGet$sponsorPlaceKind != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sponsorPlaceKindIndex, rowIndex, realmGet$sponsorPlaceKind, false);
        }
        RealmList<PendingItem> propertiesList = ((SponsorPlaceRealmProxyInterface) object).getItems();
        if (propertiesList != null) {
            // Items come from the cache when already inserted; otherwise
            // EntityPropertyRealmProxy.insert writes them and returns their index, which is
            // appended in source order.
            OsList propertiesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.propertiesIndex);
            for (PendingItem propertiesItem : propertiesList) {
                Long cacheItemIndexpropertiesItem = cache.get(propertiesItem);
                if (cacheItemIndexpropertiesItem == null) {
                    cacheItemIndexpropertiesItem = EntityPropertyRealmProxy.insert(realm, propertiesItem, cache);
                }
                propertiesOsList.addRow(cacheItemIndexpropertiesItem);
            }
        }
        return rowIndex;
    }

    /**
     * Runs the insert steps for each object the iterator yields, resolving the table, native
     * pointer and column info once for the whole batch.
     */
    public static void insertAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(SponsorPlace.class);
        long tableNativePtr = table.getNativePtr();
        SponsorPlaceColumnInfo columnInfo = (SponsorPlaceColumnInfo) realm.getSchema().getColumnInfo(SponsorPlace.class);
        long pkColumnIndex = columnInfo.realmIdIndex;
        SponsorPlace object = null;
        while (objects.hasNext()) {
            object = (SponsorPlace) objects.next();
            // Objects already in the cache, e.g. written earlier in this batch or through another
            // object's list, are skipped.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object of this Realm is only recorded with its row index; nothing
                    // is written for it.
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String label = ((SponsorPlaceRealmProxyInterface) object).getLabel();
                long rowIndex = Table.NO_MATCH;
                if (label != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, label);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, label);
                } else {
                    // A duplicate key throws and ends the batch; rows written for earlier objects
                    // are not removed here.
                    Table.throwDuplicatePrimaryKeyException((Object) label);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((SponsorPlaceRealmProxyInterface) object).getWeight(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((SponsorPlaceRealmProxyInterface) object).getActive(), false);
                String realmGet$pageId = ((SponsorPlaceRealmProxyInterface) object).getName();
                if (realmGet$pageId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pageIdIndex, rowIndex, realmGet$pageId, false);
                }
                String realmGet$sponsorPlaceKind = ((SponsorPlaceRealmProxyInterface) object).getDescription();
                if (realmGet$sponsorPlaceKind != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sponsorPlaceKindIndex, rowIndex, realmGet$sponsorPlaceKind, false);
                }
                RealmList<PendingItem> propertiesList = ((SponsorPlaceRealmProxyInterface) object).getItems();
                if (propertiesList != null) {
                    OsList propertiesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.propertiesIndex);
                    for (PendingItem propertiesItem : propertiesList) {
                        Long cacheItemIndexpropertiesItem = cache.get(propertiesItem);
                        if (cacheItemIndexpropertiesItem == null) {
                            cacheItemIndexpropertiesItem = EntityPropertyRealmProxy.insert(realm, propertiesItem, cache);
                        }
                        propertiesOsList.addRow(cacheItemIndexpropertiesItem);
                    }
                }
            }
        }
    }

    /**
     * Like insert, but a row with the same key is reused and overwritten, so every column is
     * written, nulls included, to replace values the row already held.
     */
    public static long insertOrUpdate(Realm realm, SponsorPlace object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(SponsorPlace.class);
        long tableNativePtr = table.getNativePtr();
        SponsorPlaceColumnInfo columnInfo = (SponsorPlaceColumnInfo) realm.getSchema().getColumnInfo(SponsorPlace.class);
        long pkColumnIndex = columnInfo.realmIdIndex;
        String label = ((SponsorPlaceRealmProxyInterface) object).getLabel();
        long rowIndex = Table.NO_MATCH;
        if (label != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, label);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, label);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((SponsorPlaceRealmProxyInterface) object).getWeight(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((SponsorPlaceRealmProxyInterface) object).getActive(), false);
        String realmGet$pageId = ((SponsorPlaceRealmProxyInterface) object).getName();
        if (realmGet$pageId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pageIdIndex, rowIndex, realmGet$pageId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pageIdIndex, rowIndex, false);
        }
        String realmGet$sponsorPlaceKind = ((SponsorPlaceRealmProxyInterface) object).getDescription();
        if (realmGet$sponsorPlaceKind != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sponsorPlaceKindIndex, rowIndex, realmGet$sponsorPlaceKind, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sponsorPlaceKindIndex, rowIndex, false);
        }
        // The stored list is synced as in setItems: equal sizes overwrite each slot with setRow,
        // anything else removes all links and appends. Example: 2 stored links and 3 source items
        // give removeAll, then 3 appends; a null source list leaves it empty.
        OsList propertiesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.propertiesIndex);
        RealmList<PendingItem> propertiesList = ((SponsorPlaceRealmProxyInterface) object).getItems();
        if (propertiesList != null && propertiesList.size() == propertiesOsList.size()) {
            // Lists of equal length are updated element by element
            int objects = propertiesList.size();
            for (int i = 0; i < objects; i++) {
                PendingItem propertiesItem = propertiesList.get(i);
                Long cacheItemIndexpropertiesItem = cache.get(propertiesItem);
                if (cacheItemIndexpropertiesItem == null) {
                    // Items go through EntityPropertyRealmProxy.insertOrUpdate, so linked rows are
                    // upserted too.
                    cacheItemIndexpropertiesItem = EntityPropertyRealmProxy.insertOrUpdate(realm, propertiesItem, cache);
                }
                propertiesOsList.setRow(i, cacheItemIndexpropertiesItem);
            }
        } else {
            propertiesOsList.removeAll();
            if (propertiesList != null) {
                for (PendingItem propertiesItem : propertiesList) {
                    Long cacheItemIndexpropertiesItem = cache.get(propertiesItem);
                    if (cacheItemIndexpropertiesItem == null) {
                        cacheItemIndexpropertiesItem = EntityPropertyRealmProxy.insertOrUpdate(realm, propertiesItem, cache);
                    }
                    propertiesOsList.addRow(cacheItemIndexpropertiesItem);
                }
            }
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with the same per-object steps; two distinct objects with the
     * same key both write to one row, and the later one's values remain.
     */
    public static void insertOrUpdateAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(SponsorPlace.class);
        long tableNativePtr = table.getNativePtr();
        SponsorPlaceColumnInfo columnInfo = (SponsorPlaceColumnInfo) realm.getSchema().getColumnInfo(SponsorPlace.class);
        long pkColumnIndex = columnInfo.realmIdIndex;
        SponsorPlace object = null;
        while (objects.hasNext()) {
            object = (SponsorPlace) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String label = ((SponsorPlaceRealmProxyInterface) object).getLabel();
                long rowIndex = Table.NO_MATCH;
                if (label != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, label);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, label);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((SponsorPlaceRealmProxyInterface) object).getWeight(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((SponsorPlaceRealmProxyInterface) object).getActive(), false);
                String realmGet$pageId = ((SponsorPlaceRealmProxyInterface) object).getName();
                if (realmGet$pageId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pageIdIndex, rowIndex, realmGet$pageId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.pageIdIndex, rowIndex, false);
                }
                String realmGet$sponsorPlaceKind = ((SponsorPlaceRealmProxyInterface) object).getDescription();
                if (realmGet$sponsorPlaceKind != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sponsorPlaceKindIndex, rowIndex, realmGet$sponsorPlaceKind, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.sponsorPlaceKindIndex, rowIndex, false);
                }
                OsList propertiesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.propertiesIndex);
                RealmList<PendingItem> propertiesList = ((SponsorPlaceRealmProxyInterface) object).getItems();
                if (propertiesList != null && propertiesList.size() == propertiesOsList.size()) {
                    // Lists of equal length are updated element by element
                    int objectCount = propertiesList.size();
                    for (int i = 0; i < objectCount; i++) {
                        PendingItem propertiesItem = propertiesList.get(i);
                        Long cacheItemIndexpropertiesItem = cache.get(propertiesItem);
                        if (cacheItemIndexpropertiesItem == null) {
                            cacheItemIndexpropertiesItem = EntityPropertyRealmProxy.insertOrUpdate(realm, propertiesItem, cache);
                        }
                        propertiesOsList.setRow(i, cacheItemIndexpropertiesItem);
                    }
                } else {
                    propertiesOsList.removeAll();
                    if (propertiesList != null) {
                        for (PendingItem propertiesItem : propertiesList) {
                            Long cacheItemIndexpropertiesItem = cache.get(propertiesItem);
                            if (cacheItemIndexpropertiesItem == null) {
                                cacheItemIndexpropertiesItem = EntityPropertyRealmProxy.insertOrUpdate(realm, propertiesItem, cache);
                            }
                            propertiesOsList.addRow(cacheItemIndexpropertiesItem);
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds an unmanaged SponsorPlace from a managed one, following the properties list down to
     * maxDepth; the cache keeps one copy per source along with the smallest depth it was reached
     * at.
     */
    public static SponsorPlace createDetachedCopy(SponsorPlace realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past the depth limit, or for null input, the result is null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        SponsorPlace unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new SponsorPlace();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (SponsorPlace) cachedObject.object;
            } else {
                // Reached again at a shallower depth, the same copy is refilled so its list can go
                // deeper. Example: first met at depth 2 with maxDepth 2, its list is null; met
                // again at depth 1, the list is rebuilt with items at depth 2.
                unmanagedObject = (SponsorPlace) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        final SponsorPlaceRealmProxyInterface unmanagedCopy = (SponsorPlaceRealmProxyInterface) unmanagedObject;
        final SponsorPlaceRealmProxyInterface realmSource = (SponsorPlaceRealmProxyInterface) realmObject;
        // Copies each column value through the accessors of the unmanaged object.
        unmanagedCopy.setLabel(realmSource.getLabel());
        unmanagedCopy.setWeight(realmSource.getWeight());
        unmanagedCopy.setActive(realmSource.getActive());
        unmanagedCopy.setName(realmSource.getName());
        unmanagedCopy.setDescription(realmSource.getDescription());

        // Deep copy of properties
        if (currentDepth == maxDepth) {
            // At the depth limit the list is set to null rather than an empty list.
            unmanagedCopy.setItems(null);
        } else {
            RealmList<PendingItem> managedpropertiesList = realmSource.getItems();
            RealmList<PendingItem> unmanagedpropertiesList = new RealmList<PendingItem>();
            unmanagedCopy.setItems(unmanagedpropertiesList);
            // Items are copied one level deeper, so a call at depth 0 with maxDepth 1 copies the
            // items at depth 1, and their own links are cut there.
            int nextDepth = currentDepth + 1;
            int size = managedpropertiesList.size();
            for (int i = 0; i < size; i++) {
                PendingItem item = EntityPropertyRealmProxy.createDetachedCopy(managedpropertiesList.get(i), nextDepth, maxDepth, cache);
                unmanagedpropertiesList.add(item);
            }
        }

        return unmanagedObject;
    }

    @Override
    public String toString() {
        // An invalid object prints a fixed text instead of reading its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("SponsorPlace = proxy[");
        stringBuilder.append("{realmId:");
        stringBuilder.append(getLabel());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dataSources:");
        stringBuilder.append(getWeight());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{confirmed:");
        stringBuilder.append(getActive());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pageId:");
        // pageId may be null and prints as the text null; the list is shown only by its size.
        stringBuilder.append(getName() != null ? getName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sponsorPlaceKind:");
        stringBuilder.append(getDescription());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{properties:");
        // Calling getItems here also creates and keeps the list wrapper if it was not yet present.
        stringBuilder.append("RealmList<EntityProperty>[").append(getItems().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the row binding to static helpers such as copyOrUpdate and insert, which read its
     * Realm and row index.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the Realm path, table name and row index, the same three values equals compares, so
     * equal proxies hash alike. Example: null path and null table name with row index 5 give 17,
     * then 527, then 16337, then 31 * 16337 + 5 = 506452.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits by XOR of its two halves; for indexes below 2^32
        // this is the index itself.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row index of the same table in a Realm
     * file with the same path; column values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires an exact class match, so a plain SponsorPlace instance never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        SponsorPlaceRealmProxy aSponsorPlace = (SponsorPlaceRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aSponsorPlace.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aSponsorPlace.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aSponsorPlace.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
