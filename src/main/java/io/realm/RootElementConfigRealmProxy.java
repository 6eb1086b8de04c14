/*
 * Binds RootElementConfig objects to rows of a Realm table and moves data between plain objects
 * and those rows. RootElementConfigColumnInfo resolves each stored field's column index by name
 * from the schema, and the proxy's getters and setters read or write the bound row through those
 * indices after checking that the Realm is still valid. The static copyOrUpdate, copy and update
 * methods turn an unmanaged object into a managed proxy. The insert methods write rows straight
 * through native table calls without creating proxies, and createDetachedCopy goes the other way.
 * A cache map from source object to result lets the copy paths and list inserts skip an object
 * already handled, and groups is never stored but computed from RootItemGroup rows whose
 * parentRootElement points here.
 */
package io.realm;

import de.elmenex.messeapp.core.realm.root.RootElementConfig;
import de.elmenex.messeapp.core.realm.root.RootItemGroup;
import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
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
 * A proxy holds no field values of its own; its state lives in the bound row reached through
 * proxyState, so each getter returns the row's current contents.
 */
public class RootElementConfigRealmProxy extends RootElementConfig
    implements RootElementConfigRealmProxyInterface, RealmObjectProxy {

    /**
     * Holds the column index of each persisted field so accessors can address columns by number
     * instead of by name.
     */
    static final class RootElementConfigColumnInfo extends ColumnInfo {
        long realmIdIndex;
        long dataSourcesIndex;
        long confirmedIndex;
        long typeStringIndex;
        long customValueIndex;
        long fromUtcDateTimeStringIndex;

        RootElementConfigColumnInfo(OsSchemaInfo schemaInfo) {
            // The argument is the number of column slots, matching the six addColumnDetails calls
            // below; a new persisted field needs this raised.
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RootElementConfig");
            // Each call looks up the named column in the RootElementConfig object schema and
            // returns its index; both name arguments are the same string for every field here.
            this.realmIdIndex = addColumnDetails("realmId", "realmId", objectSchemaInfo);
            this.dataSourcesIndex = addColumnDetails("dataSources", "dataSources", objectSchemaInfo);
            this.confirmedIndex = addColumnDetails("confirmed", "confirmed", objectSchemaInfo);
            this.typeStringIndex = addColumnDetails("typeString", "typeString", objectSchemaInfo);
            this.customValueIndex = addColumnDetails("customValue", "customValue", objectSchemaInfo);
            this.fromUtcDateTimeStringIndex = addColumnDetails("fromUtcDateTimeString", "fromUtcDateTimeString", objectSchemaInfo);

            // Registers groups as a backlink: it is not a column of this table but is derived from
            // the parentRootElement link column of RootItemGroup.
            addBacklinkDetails(schemaInfo, "groups", "RootItemGroup", "parentRootElement");
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            RootElementConfigColumnInfo src = (RootElementConfigColumnInfo)rawSrc;
            RootElementConfigColumnInfo dst = (RootElementConfigColumnInfo)rawDst;
            dst.realmIdIndex = src.realmIdIndex;
            dst.dataSourcesIndex = src.dataSourcesIndex;
            dst.confirmedIndex = src.confirmedIndex;
            dst.typeStringIndex = src.typeStringIndex;
            dst.customValueIndex = src.customValueIndex;
            dst.fromUtcDateTimeStringIndex = src.fromUtcDateTimeStringIndex;
        }
    }

    /**
     * Filled by realm$injectObjectContext from the thread-local context and null until then, so
     * every accessor depends on that injection having happened.
     */
    private RootElementConfigColumnInfo columnInfo;
    /**
     * Carries the Realm instance, the bound Row and the flags that decide whether setters write
     * during construction.
     */
    private ProxyState<RootElementConfig> proxyState;
    @SuppressWarnings("FieldCanBeLocal")
    private RealmResults<RootItemGroup> groupsList;

    /**
     * proxyState must already be set by realm$injectObjectContext when this body runs, or this
     * line throws NullPointerException; once construction is marked finished, setters stop taking
     * their under-construction path.
     */
    RootElementConfigRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        BaseRealm.RealmObjectContext threadLocalState = BaseRealm.objectContext.get();
        this.columnInfo = (RootElementConfigColumnInfo)threadLocalState.getColumnInfo();
        this.proxyState = new ProxyState<>(this);
        proxyState.setRealm$realm(threadLocalState.getRealm());
        proxyState.setRow$realm(threadLocalState.getRow());
        proxyState.setAcceptDefaultValue$realm(threadLocalState.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(threadLocalState.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String getRealmId() {
        // checkIfValid runs before every read so an unusable Realm fails here rather than at the
        // row access.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.realmIdIndex);
    }

    @Override
    public void setRealmId(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Validity is checked first, so on an invalid Realm that error is raised instead of the
        // primary key error.
        proxyState.getRealm$realm().checkIfValid();

        // Primary Key
        throw new RealmException("Primary key field 'realmId' cannot be changed after object was created.");
    }

    @Override
    public int getDataSources() {
        proxyState.getRealm$realm().checkIfValid();
        // Stored as a 64-bit integer and narrowed to int; this class only writes it from int
        // values, so those round-trip unchanged.
        return (int) proxyState.getRow$realm().getLong(columnInfo.dataSourcesIndex);
    }

    @Override
    public void setDataSources(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.dataSourcesIndex, row.getIndex(), (long) value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.dataSourcesIndex, (long) value);
    }

    @Override
    public boolean isConfirmed() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.confirmedIndex);
    }

    @Override
    public void setConfirmed(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.confirmedIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.confirmedIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getTypeString() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.typeStringIndex);
    }

    @Override
    public void setTypeString(String value) {
        // typeString is a required column, so null is rejected with IllegalArgumentException in
        // both the construction path and the normal path before anything is written.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'typeString' to null.");
            }

            row.getTable().setString(columnInfo.typeStringIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'typeString' to null.");
        }

        proxyState.getRow$realm().setString(columnInfo.typeStringIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getCustomValue() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.customValueIndex);
    }

    @Override
    public void setCustomValue(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.customValueIndex, row.getIndex(), true);
                return;
            }

            row.getTable().setString(columnInfo.customValueIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.customValueIndex);
            return;
        }

        proxyState.getRow$realm().setString(columnInfo.customValueIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getFromUtcDateTimeString() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.fromUtcDateTimeStringIndex);
    }

    @Override
    public void setFromUtcDateTimeString(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.fromUtcDateTimeStringIndex, row.getIndex(), true);
                return;
            }

            row.getTable().setString(columnInfo.fromUtcDateTimeStringIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.fromUtcDateTimeStringIndex);
            return;
        }

        proxyState.getRow$realm().setString(columnInfo.fromUtcDateTimeStringIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public RealmResults<de.elmenex.messeapp.core.realm.root.RootItemGroup> getItems() {
        BaseRealm realm = proxyState.getRealm$realm();
        realm.checkIfValid();
        // A backlink query needs a row that is still in its table, so a deleted object fails here
        // instead of producing results for a missing row.
        proxyState.getRow$realm().checkIfAttached();

        // Only the first call creates the results; later calls return the same instance.
        if (groupsList == null) {
            groupsList = RealmResults.createBacklinkResults(
                    realm,
                    proxyState.getRow$realm(),
                    de.elmenex.messeapp.core.realm.root.RootItemGroup.class,
                    "parentRootElement");
        }
        return groupsList;
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The builder is sized for six persisted properties and one computed property, matching
        // the calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RootElementConfig", 6, 1);
        // The booleans are isPrimaryKey, isIndexed and isRequired: realmId is an indexed, required
        // primary key; dataSources, confirmed and typeString are required; customValue and
        // fromUtcDateTimeString may be null, which is why only their setters accept null.
        builder.addPersistedProperty("realmId", RealmFieldType.STRING, true, true, true);
        builder.addPersistedProperty("dataSources", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("confirmed", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("typeString", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("customValue", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("fromUtcDateTimeString", RealmFieldType.STRING, false, false, false);
        // groups is declared as computed from RootItemGroup.parentRootElement, so no column is
        // stored for it in this table.
        builder.addComputedLinkProperty("groups", "RootItemGroup", "parentRootElement");
        return builder.build();
    }

    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return schemaInfo;
    }

    /**
     * Each call builds a fresh index map from the given schema info.
     */
    public static RootElementConfigColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RootElementConfigColumnInfo(schemaInfo);
    }

    @SuppressWarnings("cast")
    public static RootElementConfig copyOrUpdate(Realm realm, RootElementConfig object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so even an object from the same
                // file is refused when it belongs to another thread.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same path means the same Realm file, so no copy is needed; an object managed by
                // a Realm on a different file falls through and is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext threadLocalState = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RootElementConfig) cachedRealmObject;
        }

        RootElementConfig realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(RootElementConfig.class);
            RootElementConfigColumnInfo columnInfo = (RootElementConfigColumnInfo) realm.getSchema().getColumnInfo(RootElementConfig.class);
            long pkColumnIndex = columnInfo.realmIdIndex;
            String value = ((RootElementConfigRealmProxyInterface) object).getRealmId();
            // A result of -1 means no row has this key, and the method falls back to copy,
            // creating a new row even though update was requested.
            long rowIndex = table.findFirstString(pkColumnIndex, value);
            if (rowIndex == -1) {
                canUpdate = false;
            } else {
                try {
                    // The context is filled before the proxy is constructed, with
                    // acceptDefaultValue false so construction-time setter calls are dropped;
                    // finally clears it even if construction throws, so no later proxy on this
                    // thread reads stale context.
                    threadLocalState.set(realm, table.f(rowIndex), realm.getSchema().getColumnInfo(RootElementConfig.class), false, Collections.<String> emptyList());
                    realmObject = new RootElementConfigRealmProxy();
                    // Cached before update runs, so later lookups of the same source in this cache
                    // get this proxy instead of another copy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    threadLocalState.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    @SuppressWarnings("cast")
    public static RootElementConfig copy(Realm realm, RootElementConfig newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RootElementConfig) cachedRealmObject;
        }

        // Default values are not accepted, so the fields below are taken from the source object only.
        RootElementConfig proxy = realm.createObjectInternal(RootElementConfig.class, ((RootElementConfigRealmProxyInterface) newObject).getRealmId(), false, Collections.<String>emptyList());
        // The proxy is cached before its fields are filled, so any later lookup of newObject in
        // the same cache returns it rather than creating a second row.
        cache.put(newObject, (RealmObjectProxy) proxy);
        RootElementConfigRealmProxyInterface realmObjectSource = (RootElementConfigRealmProxyInterface) newObject;
        RootElementConfigRealmProxyInterface realmObjectCopy = (RootElementConfigRealmProxyInterface) proxy;
        realmObjectCopy.setDataSources(realmObjectSource.getDataSources());
        realmObjectCopy.setConfirmed(realmObjectSource.isConfirmed());
        // A null typeString on the source makes this setter throw, with the row already created
        // above.
        realmObjectCopy.setTypeString(realmObjectSource.getTypeString());
        realmObjectCopy.setCustomValue(realmObjectSource.getCustomValue());
        realmObjectCopy.setFromUtcDateTimeString(realmObjectSource.getFromUtcDateTimeString());
        return proxy;
    }

    /**
     * Writes object as a new row without creating a proxy and returns its row index. An object
     * already managed in this Realm file only returns its own row index and nothing is written. If
     * a row with the same realmId exists, throwDuplicatePrimaryKeyException is called, so insert
     * never overwrites an existing row.
     */
    public static long insert(Realm realm, RootElementConfig object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RootElementConfig.class);
        long tableNativePtr = table.getNativePtr();
        RootElementConfigColumnInfo columnInfo = (RootElementConfigColumnInfo) realm.getSchema().getColumnInfo(RootElementConfig.class);
        long pkColumnIndex = columnInfo.realmIdIndex;
        String primaryKeyValue = ((RootElementConfigRealmProxyInterface) object).getRealmId();
        long rowIndex = Table.NO_MATCH;
        // A null key skips the lookup and goes straight to row creation with a null key.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row index is cached before the fields are written, so callers can map the source
        // object to its row.
        cache.put(object, rowIndex);
        // The last argument false marks these writes as explicit values, not defaults.
        Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((RootElementConfigRealmProxyInterface) object).getDataSources(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((RootElementConfigRealmProxyInterface) object).isConfirmed(), false);
        // A null string is skipped rather than written, so the new row keeps whatever
        // createRowWithPrimaryKey left in that column.
        String realmGet$typeString = ((RootElementConfigRealmProxyInterface) object).getTypeString();
        if (realmGet$typeString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeStringIndex, rowIndex, realmGet$typeString, false);
        }
        String realmGet$customValue = ((RootElementConfigRealmProxyInterface) object).getCustomValue();
        if (realmGet$customValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customValueIndex, rowIndex, realmGet$customValue, false);
        }
        String realmGet$fromUtcDateTimeString = ((RootElementConfigRealmProxyInterface) object).getFromUtcDateTimeString();
        if (realmGet$fromUtcDateTimeString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fromUtcDateTimeStringIndex, rowIndex, realmGet$fromUtcDateTimeString, false);
        }
        return rowIndex;
    }

    /**
     * Inserts every RootElementConfig from objects under the same rules as insert, resolving the
     * table, native pointer and column indices once for the whole batch. Objects already in cache
     * are skipped, and objects already managed in this Realm file are only recorded with their row
     * index. Two distinct unmanaged objects with the same realmId in one batch reach the duplicate
     * check: the first creates the row and the second finds it.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RootElementConfig.class);
        long tableNativePtr = table.getNativePtr();
        RootElementConfigColumnInfo columnInfo = (RootElementConfigColumnInfo) realm.getSchema().getColumnInfo(RootElementConfig.class);
        long pkColumnIndex = columnInfo.realmIdIndex;
        RootElementConfig object = null;
        while (objects.hasNext()) {
            // The cast throws ClassCastException if the iterator yields another model type.
            object = (RootElementConfig) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((RootElementConfigRealmProxyInterface) object).getRealmId();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((RootElementConfigRealmProxyInterface) object).getDataSources(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((RootElementConfigRealmProxyInterface) object).isConfirmed(), false);
                String realmGet$typeString = ((RootElementConfigRealmProxyInterface) object).getTypeString();
                if (realmGet$typeString != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeStringIndex, rowIndex, realmGet$typeString, false);
                }
                String realmGet$customValue = ((RootElementConfigRealmProxyInterface) object).getCustomValue();
                if (realmGet$customValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.customValueIndex, rowIndex, realmGet$customValue, false);
                }
                String realmGet$fromUtcDateTimeString = ((RootElementConfigRealmProxyInterface) object).getFromUtcDateTimeString();
                if (realmGet$fromUtcDateTimeString != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fromUtcDateTimeStringIndex, rowIndex, realmGet$fromUtcDateTimeString, false);
                }
            }
        }
    }

    /**
     * Like insert, but a row that already has this realmId is reused and every stored field is
     * overwritten, with no duplicate check. Example: with a row keyed "a" holding dataSources 3,
     * inserting an unmanaged object keyed "a" with dataSources 5 leaves one row holding 5.
     */
    public static long insertOrUpdate(Realm realm, RootElementConfig object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RootElementConfig.class);
        long tableNativePtr = table.getNativePtr();
        RootElementConfigColumnInfo columnInfo = (RootElementConfigColumnInfo) realm.getSchema().getColumnInfo(RootElementConfig.class);
        long pkColumnIndex = columnInfo.realmIdIndex;
        String primaryKeyValue = ((RootElementConfigRealmProxyInterface) object).getRealmId();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((RootElementConfigRealmProxyInterface) object).getDataSources(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((RootElementConfigRealmProxyInterface) object).isConfirmed(), false);
        String realmGet$typeString = ((RootElementConfigRealmProxyInterface) object).getTypeString();
        if (realmGet$typeString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeStringIndex, rowIndex, realmGet$typeString, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeStringIndex, rowIndex, false);
        }
        // Null strings are written as null instead of being skipped as in insert, so a reused row
        // does not keep an old value in this column.
        String realmGet$customValue = ((RootElementConfigRealmProxyInterface) object).getCustomValue();
        if (realmGet$customValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customValueIndex, rowIndex, realmGet$customValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.customValueIndex, rowIndex, false);
        }
        String realmGet$fromUtcDateTimeString = ((RootElementConfigRealmProxyInterface) object).getFromUtcDateTimeString();
        if (realmGet$fromUtcDateTimeString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fromUtcDateTimeStringIndex, rowIndex, realmGet$fromUtcDateTimeString, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fromUtcDateTimeStringIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, skipping cached and already managed objects as insertList
     * does; an object that repeats a realmId seen earlier in the batch overwrites that row instead
     * of failing.
     */
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RootElementConfig.class);
        long tableNativePtr = table.getNativePtr();
        RootElementConfigColumnInfo columnInfo = (RootElementConfigColumnInfo) realm.getSchema().getColumnInfo(RootElementConfig.class);
        long pkColumnIndex = columnInfo.realmIdIndex;
        RootElementConfig object = null;
        while (objects.hasNext()) {
            object = (RootElementConfig) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((RootElementConfigRealmProxyInterface) object).getRealmId();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((RootElementConfigRealmProxyInterface) object).getDataSources(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((RootElementConfigRealmProxyInterface) object).isConfirmed(), false);
                String realmGet$typeString = ((RootElementConfigRealmProxyInterface) object).getTypeString();
                if (realmGet$typeString != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeStringIndex, rowIndex, realmGet$typeString, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.typeStringIndex, rowIndex, false);
                }
                String realmGet$customValue = ((RootElementConfigRealmProxyInterface) object).getCustomValue();
                if (realmGet$customValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.customValueIndex, rowIndex, realmGet$customValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.customValueIndex, rowIndex, false);
                }
                String realmGet$fromUtcDateTimeString = ((RootElementConfigRealmProxyInterface) object).getFromUtcDateTimeString();
                if (realmGet$fromUtcDateTimeString != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fromUtcDateTimeStringIndex, rowIndex, realmGet$fromUtcDateTimeString, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.fromUtcDateTimeStringIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged RootElementConfig holding the stored field values of realmObject, or
     * returns null when realmObject is null or currentDepth exceeds maxDepth; with maxDepth 0, a
     * call at depth 0 copies and a call at depth 1 returns null. The cache maps each managed
     * object to its copy and the shallowest depth it was reached at. groups is not copied.
     */
    public static RootElementConfig createDetachedCopy(RootElementConfig realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RootElementConfig unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RootElementConfig();
            // Cached before the fields are filled, tagged with the depth at which it was first
            // reached.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (RootElementConfig)cachedObject.object;
            }
            unmanagedObject = (RootElementConfig)cachedObject.object;
            // Example: a copy first made at depth 3 and now reached at depth 1 is refilled and its
            // minDepth becomes 1, so a later visit at depth 2 reuses it.
            cachedObject.minDepth = currentDepth;
        }
        RootElementConfigRealmProxyInterface unmanagedCopy = (RootElementConfigRealmProxyInterface) unmanagedObject;
        RootElementConfigRealmProxyInterface realmSource = (RootElementConfigRealmProxyInterface) realmObject;
        // unmanagedObject is a new RootElementConfig, not a proxy, so this call reaches the
        // model's own setter rather than the proxy's setRealmId that throws after construction.
        unmanagedCopy.setRealmId(realmSource.getRealmId());
        unmanagedCopy.setDataSources(realmSource.getDataSources());
        unmanagedCopy.setConfirmed(realmSource.isConfirmed());
        unmanagedCopy.setTypeString(realmSource.getTypeString());
        unmanagedCopy.setCustomValue(realmSource.getCustomValue());
        unmanagedCopy.setFromUtcDateTimeString(realmSource.getFromUtcDateTimeString());

        return unmanagedObject;
    }

    /**
     * Overwrites the five non-key stored fields of the managed realmObject with those of newObject
     * and returns realmObject; realmId is left alone because copyOrUpdate matched the row by it. A
     * null typeString on newObject makes setTypeString throw after dataSources and confirmed were
     * already written.
     */
    static RootElementConfig update(Realm realm, RootElementConfig realmObject, RootElementConfig newObject, Map<RealmModel, RealmObjectProxy> cache) {
        RootElementConfigRealmProxyInterface realmObjectTarget = (RootElementConfigRealmProxyInterface) realmObject;
        RootElementConfigRealmProxyInterface realmObjectSource = (RootElementConfigRealmProxyInterface) newObject;
        realmObjectTarget.setDataSources(realmObjectSource.getDataSources());
        realmObjectTarget.setConfirmed(realmObjectSource.isConfirmed());
        realmObjectTarget.setTypeString(realmObjectSource.getTypeString());
        realmObjectTarget.setCustomValue(realmObjectSource.getCustomValue());
        realmObjectTarget.setFromUtcDateTimeString(realmObjectSource.getFromUtcDateTimeString());
        return realmObject;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example for key "a", dataSources 3, confirmed true, typeString "x" and no other strings:
        // RootElementConfig =
        // proxy[{realmId:a},{dataSources:3},{confirmed:true},{typeString:x},{customValue:null},{fromUtcDateTimeString:null}].
        StringBuilder stringBuilder = new StringBuilder("RootElementConfig = proxy[");
        stringBuilder.append("{realmId:");
        stringBuilder.append(getRealmId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dataSources:");
        stringBuilder.append(getDataSources());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{confirmed:");
        stringBuilder.append(isConfirmed());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{typeString:");
        stringBuilder.append(getTypeString());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customValue:");
        stringBuilder.append(getCustomValue() != null ? getCustomValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fromUtcDateTimeString:");
        stringBuilder.append(getFromUtcDateTimeString() != null ? getFromUtcDateTimeString() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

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

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RootElementConfigRealmProxy aRootElementConfig = (RootElementConfigRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aRootElementConfig.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRootElementConfig.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aRootElementConfig.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
