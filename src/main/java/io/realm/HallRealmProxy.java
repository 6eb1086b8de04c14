/*
 * Maps the Hall model onto a Realm table. The class is a proxy subclass whose accessors read and
 * write one row's columns, plus static helpers that copy, insert, upsert and detach Hall objects.
 * HallColumnInfo resolves the column index of each of the eight stored fields by name from the
 * schema, and every accessor and static writer addresses columns through those indices. A proxy
 * gets its state in n_(), which reads the context that copyOrUpdate fills with set(...) just
 * before it constructs a proxy, so that context must be filled before construction. The static
 * writers share a caller-supplied cache map of source objects already handled, so a repeat within
 * one pass maps to the same row. equals and hashCode identify a proxy by its realm string, table
 * name and row index, not by field values.
 */
package io.realm;

import de.elmenex.messeapp.core.realm.hall.Hall;
import de.elmenex.messeapp.core.realm.hall.Stand;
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
 * Overrides the Hall accessors so each realmGet$/realmSet$ call goes through proxyState to a table
 * row. The static methods below accept any Hall, managed or not, and reach its fields through
 * HallRealmProxyInterface.
 */
public class HallRealmProxy extends Hall
    implements HallRealmProxyInterface, RealmObjectProxy {

    /**
     * Holds the column index of each stored Hall field, looked up per schema. The accessors and
     * static writers index into rows with these values, so they must come from the schema of the
     * table actually being used.
     */
    static final class HallColumnInfo extends ColumnInfo {
        long realmIdIndex;
        long dataSourcesIndex;
        long confirmedIndex;
        long nameIndex;
        long hallplanIdIndex;
        long displayNameIndex;
        long orderKeyIndex;
        long lowerCaseSearchStringIndex;

        /**
         * super(8) is sized for eight columns, matching the eight addColumnDetails calls below.
         * Each call looks its name up in the "Hall" object schema and returns that column's index.
         * The final call registers the stands backlink from Stand's hall field, which gets no
         * index field here.
         */
        HallColumnInfo(OsSchemaInfo schemaInfo) {
            super(8);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Hall");
            this.realmIdIndex = addColumnDetails("realmId", "realmId", objectSchemaInfo);
            this.dataSourcesIndex = addColumnDetails("dataSources", "dataSources", objectSchemaInfo);
            this.confirmedIndex = addColumnDetails("confirmed", "confirmed", objectSchemaInfo);
            this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
            this.hallplanIdIndex = addColumnDetails("hallplanId", "hallplanId", objectSchemaInfo);
            this.displayNameIndex = addColumnDetails("displayName", "displayName", objectSchemaInfo);
            this.orderKeyIndex = addColumnDetails("orderKey", "orderKey", objectSchemaInfo);
            this.lowerCaseSearchStringIndex = addColumnDetails("lowerCaseSearchString", "lowerCaseSearchString", objectSchemaInfo);
            addBacklinkDetails(schemaInfo, "stands", "Stand", "hall");
        }

        /**
         * Copies all eight indices from src to dst, and both must be HallColumnInfo or the casts
         * throw ClassCastException. A column added above needs a matching line here, or dst keeps
         * a stale index for it.
         */
        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            final HallColumnInfo srcInfo = (HallColumnInfo) src;
            final HallColumnInfo dstInfo = (HallColumnInfo) dst;
            dstInfo.realmIdIndex = srcInfo.realmIdIndex;
            dstInfo.dataSourcesIndex = srcInfo.dataSourcesIndex;
            dstInfo.confirmedIndex = srcInfo.confirmedIndex;
            dstInfo.nameIndex = srcInfo.nameIndex;
            dstInfo.hallplanIdIndex = srcInfo.hallplanIdIndex;
            dstInfo.displayNameIndex = srcInfo.displayNameIndex;
            dstInfo.orderKeyIndex = srcInfo.orderKeyIndex;
            dstInfo.lowerCaseSearchStringIndex = srcInfo.lowerCaseSearchStringIndex;
        }
    }

    /**
     * Built once when the class loads and returned as the same instance by every
     * getExpectedObjectSchemaInfo call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set in n_() from the construction context and null until then.
     */
    private HallColumnInfo columnInfo;
    /**
     * Assigned once by n_(); every accessor dereferences it, so none may run before n_() has been
     * called.
     */
    private ProxyState<Hall> proxyState;
    /**
     * Filled lazily by the first realmGet$stands call and reused by later calls.
     */
    private RealmResults<Stand> stands2;

    HallRealmProxy() {
        proxyState.f();
    }

    /**
     * Does nothing when proxyState already exists, so repeated calls keep the first state.
     * Otherwise it takes the context from BaseRealm.f and copies its column info and four values
     * into a new ProxyState. copyOrUpdate fills that same context with set(...) right before new
     * HallRealmProxy(), so the values seen here belong to the row being wrapped.
     */
    @Override
    public void n_() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.f.get();
        this.columnInfo = (HallColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<>(this);
        proxyState.a(context.a());
        proxyState.a(context.b());
        proxyState.a(context.d());
        proxyState.a(context.e());
    }

    /**
     * Runs proxyState.a().e() before touching the row; every getter keeps this order, as do the
     * else-branches of the setters. Returns the string column at realmIdIndex.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$realmId() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.realmIdIndex);
    }

    /**
     * The value is never written. When proxyState.e() is true the call has no effect, and
     * otherwise it throws. The key reaches a row at creation instead, as copy() and insert() pass
     * it there.
     */
    @Override
    public void realmSet$realmId(String value) {
        // The primary key may only be set while the object is being constructed.
        if (!proxyState.e()) {
            proxyState.a().e();
            throw new RealmException("Primary key field 'realmId' cannot be changed after object was created.");
        }
    }

    /**
     * Reads the column through g and narrows the result to int with the cast.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$dataSources() {
        proxyState.a().e();
        return (int) proxyState.b().g(columnInfo.dataSourcesIndex);
    }

    /**
     * Has two write paths. When proxyState.e() is true, a false proxyState.c() makes the call a
     * no-op; otherwise the value goes to the row's table at index row.c() with a trailing true.
     * When e() is false, the realm check runs first and the row is written directly. The string
     * setters below repeat this shape.
     */
    @Override
    public void realmSet$dataSources(int value) {
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            row.b().a(columnInfo.dataSourcesIndex, row.c(), value, true);
        } else {
            proxyState.a().e();
            proxyState.b().a(columnInfo.dataSourcesIndex, value);
        }
    }

    /**
     * Reads the boolean column through h, after the same realm check as the other getters.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$confirmed() {
        proxyState.a().e();
        return (boolean) proxyState.b().h(columnInfo.confirmedIndex);
    }

    @Override
    public void realmSet$confirmed(boolean value) {
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            row.b().a(columnInfo.confirmedIndex, row.c(), value, true);
        } else {
            proxyState.a().e();
            proxyState.b().a(columnInfo.confirmedIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$name() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.nameIndex);
    }

    /**
     * name may not be null. In the e() branch the null test comes after the c() test, so a null
     * passed while c() is false is dropped without an exception. In the other branch the realm
     * check runs first, then the null test throws before any write, leaving the stored name
     * unchanged.
     */
    @Override
    public void realmSet$name(String value) {
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
            }
            row.b().a(columnInfo.nameIndex, row.c(), value, true);
        } else {
            proxyState.a().e();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
            }
            proxyState.b().a(columnInfo.nameIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$hallplanId() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.hallplanIdIndex);
    }

    /**
     * Same null rule and branch order as realmSet$name, applied to hallplanId.
     */
    @Override
    public void realmSet$hallplanId(String value) {
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'hallplanId' to null.");
            }
            row.b().a(columnInfo.hallplanIdIndex, row.c(), value, true);
        } else {
            proxyState.a().e();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'hallplanId' to null.");
            }
            proxyState.b().a(columnInfo.hallplanIdIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$displayName() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.displayNameIndex);
    }

    /**
     * Same null rule and branch order as realmSet$name, applied to displayName.
     */
    @Override
    public void realmSet$displayName(String value) {
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'displayName' to null.");
            }
            row.b().a(columnInfo.displayNameIndex, row.c(), value, true);
        } else {
            proxyState.a().e();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'displayName' to null.");
            }
            proxyState.b().a(columnInfo.displayNameIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$orderKey() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.orderKeyIndex);
    }

    /**
     * Same null rule and branch order as realmSet$name, applied to orderKey.
     */
    @Override
    public void realmSet$orderKey(String value) {
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'orderKey' to null.");
            }
            row.b().a(columnInfo.orderKeyIndex, row.c(), value, true);
        } else {
            proxyState.a().e();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'orderKey' to null.");
            }
            proxyState.b().a(columnInfo.orderKeyIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$lowerCaseSearchString() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.lowerCaseSearchStringIndex);
    }

    /**
     * This is the only string setter here that accepts null. A null is routed to a separate call,
     * the three-argument table a or the row's c, instead of throwing. This matches the field's
     * false final flag in createExpectedObjectSchemaInfo.
     */
    @Override
    public void realmSet$lowerCaseSearchString(String value) {
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.lowerCaseSearchStringIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.lowerCaseSearchStringIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.lowerCaseSearchStringIndex);
            } else {
                proxyState.b().a(columnInfo.lowerCaseSearchStringIndex, value);
            }
        }
    }

    /**
     * The realm and row checks run on every call, even when stands2 is already cached. The first
     * call builds the results from this row, Stand.class and the field name hall, the same
     * Stand/hall pair registered in HallColumnInfo and in the schema builder. Later calls return
     * that same instance.
     */
    @Override
    public RealmResults<Stand> realmGet$stands() {
        final BaseRealm realm = proxyState.a();
        realm.e();
        proxyState.b().e();
        if (stands2 == null) {
            stands2 = RealmResults.a(realm, proxyState.b(), Stand.class, "hall");
        }
        return stands2;
    }

    /**
     * Declares the schema this proxy expects. The 8 and 1 passed to the Builder match the eight
     * typed property calls and the single stands entry. realmId is the only property whose second
     * and third flags are true. lowerCaseSearchString is the only one whose last flag is false,
     * matching the only string setter that takes null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Hall", 8, 1);
        builder.a("realmId", RealmFieldType.STRING, true, true, true);
        builder.a("dataSources", RealmFieldType.INTEGER, false, false, true);
        builder.a("confirmed", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("name", RealmFieldType.STRING, false, false, true);
        builder.a("hallplanId", RealmFieldType.STRING, false, false, true);
        builder.a("displayName", RealmFieldType.STRING, false, false, true);
        builder.a("orderKey", RealmFieldType.STRING, false, false, true);
        builder.a("lowerCaseSearchString", RealmFieldType.STRING, false, false, false);
        builder.a("stands", "Stand", "hall");
        return builder.a();
    }

    /**
     * Returns the instance built at class load rather than a new schema object per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves all column indices against schemaInfo at call time, so each schema gets its own
     * HallColumnInfo.
     */
    public static HallColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new HallColumnInfo(schemaInfo);
    }

    /**
     * Returns a managed Hall for object. A proxy already bound to a realm is rejected when that
     * realm's c differs from realm.c, and returned unchanged when both realms' i() are equal.
     * Otherwise a copy cached earlier in this pass is returned. With update true, the realmId is
     * looked up: on a hit, a proxy for that row is built and copyValues overwrites its fields; on
     * a miss, copy() creates a new row. For example, if update is true and the key is found at row
     * 4, row 4 is overwritten.
     */
    public static Hall copyOrUpdate(Realm realm, Hall object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.l_().a() != null) {
                final BaseRealm otherRealm = proxy.l_().a();
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.i().equals(realm.i())) {
                    return object;
                }
            }
        }
        // Fetched before the cache test because the update branch below fills it with set(...)
        // before constructing a proxy.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
        final RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Hall) cachedRealmObject;
        }

        HallRealmProxy realmObj = null;
        // canUpdate ends up true only when update is true and a row with the same realmId exists.
        // Every other case falls through to copy().
        boolean canUpdate;
        if (update) {
            Table table = realm.b(Hall.class);
            long pkColumnIndex = ((HallColumnInfo) realm.getSchema().getColumnInfo(Hall.class)).realmIdIndex;
            String value = ((HallRealmProxyInterface) object).realmGet$realmId();
            // A result of -1 leaves canUpdate false, so copy() creates the row.
            long rowIndex = table.a(pkColumnIndex, value);
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // Fills the shared context immediately before new HallRealmProxy(); n_() reads
                    // this same context from BaseRealm.f. The finally makes objectContext.f() run
                    // whether construction and cache.put succeed or throw.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Hall.class), false, Collections.<String> emptyList());
                    realmObj = new HallRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObj);
                } finally {
                    objectContext.f();
                }
                canUpdate = update;
            }
        } else {
            canUpdate = update;
        }

        return canUpdate ? copyValues(realm, realmObj, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a new row keyed by the source's realmId through realm.a. It then copies the seven
     * other fields into that row through the proxy setters, so their null rules for name,
     * hallplanId, displayName and orderKey apply to the source values.
     */
    public static Hall copy(Realm realm, Hall newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        final RealmObjectProxy existingRealmObject = cache.get(newObject);
        if (existingRealmObject != null) {
            return (Hall) existingRealmObject;
        }

        HallRealmProxyInterface realmObjectSource = (HallRealmProxyInterface) newObject;
        Hall realmObject = (Hall) realm.a(Hall.class, realmObjectSource.realmGet$realmId(), false, Collections.<String>emptyList());
        // Cached before the fields are copied, so a later lookup of newObject in this pass returns
        // this object instead of creating a second row.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        HallRealmProxyInterface realmObjectCopy = (HallRealmProxyInterface) realmObject;
        realmObjectCopy.realmSet$dataSources(realmObjectSource.realmGet$dataSources());
        realmObjectCopy.realmSet$confirmed(realmObjectSource.realmGet$confirmed());
        realmObjectCopy.realmSet$name(realmObjectSource.realmGet$name());
        realmObjectCopy.realmSet$hallplanId(realmObjectSource.realmGet$hallplanId());
        realmObjectCopy.realmSet$displayName(realmObjectSource.realmGet$displayName());
        realmObjectCopy.realmSet$orderKey(realmObjectSource.realmGet$orderKey());
        realmObjectCopy.realmSet$lowerCaseSearchString(realmObjectSource.realmGet$lowerCaseSearchString());

        return realmObject;
    }

    /**
     * Writes object into the table with native calls, without building a proxy, and returns its
     * row index. A proxy already in a realm whose i() equals this realm's just returns its current
     * row. Otherwise a non-null realmId is searched: a miss creates a row with that key, while a
     * hit passes the key to Table.a instead of taking over the found row. A null realmId skips the
     * search, so rowIndex stays -1 and a row is created with a null key.
     */
    public static long insert(Realm realm, Hall object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).l_().a() != null && ((RealmObjectProxy) object).l_().a().i().equals(realm.i())) {
            return ((RealmObjectProxy) object).l_().b().c();
        }
        Table table = realm.b(Hall.class);
        // The native pointer is taken once and reused by every set call below.
        long tableNativePtr = table.getNativePtr();
        HallColumnInfo columnInfo = (HallColumnInfo) realm.getSchema().getColumnInfo(Hall.class);
        long pkColumnIndex = columnInfo.realmIdIndex;
        HallRealmProxyInterface source = (HallRealmProxyInterface) object;
        String primaryKeyValue = source.realmGet$realmId();
        long rowIndex = -1L;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.a((Object) primaryKeyValue);
        }
        // Recorded before the field writes, so the caller's cache maps the source object to its
        // row index.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, source.realmGet$dataSources(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, source.realmGet$confirmed(), false);
        // Null strings are skipped rather than written, so those columns are left as they are.
        // insertOrUpdate writes null in the same case.
        String realmGet$name = source.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }
        String realmGet$hallplanId = source.realmGet$hallplanId();
        if (realmGet$hallplanId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.hallplanIdIndex, rowIndex, realmGet$hallplanId, false);
        }
        String realmGet$displayName = source.realmGet$displayName();
        if (realmGet$displayName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.displayNameIndex, rowIndex, realmGet$displayName, false);
        }
        String realmGet$orderKey = source.realmGet$orderKey();
        if (realmGet$orderKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.orderKeyIndex, rowIndex, realmGet$orderKey, false);
        }
        String realmGet$lowerCaseSearchString = source.realmGet$lowerCaseSearchString();
        if (realmGet$lowerCaseSearchString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lowerCaseSearchStringIndex, rowIndex, realmGet$lowerCaseSearchString, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert that shares one table pointer and one column info across the whole
     * iterator. It returns nothing, so callers read row indices from cache. Objects already in
     * cache are skipped, which also drops repeats within the iterator: iterating A, B, A writes A
     * once.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.b(Hall.class);
        long tableNativePtr = table.getNativePtr();
        HallColumnInfo columnInfo = (HallColumnInfo) realm.getSchema().getColumnInfo(Hall.class);
        long pkColumnIndex = columnInfo.realmIdIndex;
        Hall object = null;
        while (objects.hasNext()) {
            object = (Hall) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            // A proxy of this realm is not rewritten; only its existing row index is recorded.
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).l_().a() != null && ((RealmObjectProxy) object).l_().a().i().equals(realm.i())) {
                cache.put(object, ((RealmObjectProxy) object).l_().b().c());
                continue;
            }
            HallRealmProxyInterface source = (HallRealmProxyInterface) object;
            String primaryKeyValue = source.realmGet$realmId();
            long rowIndex = -1L;
            // A null key skips the search, so it always leads to a newly created row.
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            } else {
                Table.a((Object) primaryKeyValue);
            }
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, source.realmGet$dataSources(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, source.realmGet$confirmed(), false);
            String realmGet$name = source.realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
            }
            String realmGet$hallplanId = source.realmGet$hallplanId();
            if (realmGet$hallplanId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.hallplanIdIndex, rowIndex, realmGet$hallplanId, false);
            }
            String realmGet$displayName = source.realmGet$displayName();
            if (realmGet$displayName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.displayNameIndex, rowIndex, realmGet$displayName, false);
            }
            String realmGet$orderKey = source.realmGet$orderKey();
            if (realmGet$orderKey != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.orderKeyIndex, rowIndex, realmGet$orderKey, false);
            }
            String realmGet$lowerCaseSearchString = source.realmGet$lowerCaseSearchString();
            if (realmGet$lowerCaseSearchString != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lowerCaseSearchStringIndex, rowIndex, realmGet$lowerCaseSearchString, false);
            }
        }
    }

    /**
     * Works like insert, but a realmId hit writes into the found row, and null strings are written
     * as null instead of being skipped. For example, given an existing row 7 with name "A" and a
     * source with the same realmId and name "B", row 7 ends with name "B" and every other field
     * taken from the source.
     */
    public static long insertOrUpdate(Realm realm, Hall object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).l_().a() != null && ((RealmObjectProxy) object).l_().a().i().equals(realm.i())) {
            return ((RealmObjectProxy) object).l_().b().c();
        }
        Table table = realm.b(Hall.class);
        long tableNativePtr = table.getNativePtr();
        HallColumnInfo columnInfo = (HallColumnInfo) realm.getSchema().getColumnInfo(Hall.class);
        long pkColumnIndex = columnInfo.realmIdIndex;
        HallRealmProxyInterface source = (HallRealmProxyInterface) object;
        String primaryKeyValue = source.realmGet$realmId();
        long rowIndex = -1L;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // No else branch, so a matching row is reused and overwritten in place.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, source.realmGet$dataSources(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, source.realmGet$confirmed(), false);
        String realmGet$name = source.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            // Native writes bypass the realmSet$ null checks, so a null name goes straight to
            // nativeSetNull.
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        String realmGet$hallplanId = source.realmGet$hallplanId();
        if (realmGet$hallplanId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.hallplanIdIndex, rowIndex, realmGet$hallplanId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.hallplanIdIndex, rowIndex, false);
        }
        String realmGet$displayName = source.realmGet$displayName();
        if (realmGet$displayName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.displayNameIndex, rowIndex, realmGet$displayName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.displayNameIndex, rowIndex, false);
        }
        String realmGet$orderKey = source.realmGet$orderKey();
        if (realmGet$orderKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.orderKeyIndex, rowIndex, realmGet$orderKey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.orderKeyIndex, rowIndex, false);
        }
        String realmGet$lowerCaseSearchString = source.realmGet$lowerCaseSearchString();
        if (realmGet$lowerCaseSearchString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lowerCaseSearchStringIndex, rowIndex, realmGet$lowerCaseSearchString, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lowerCaseSearchStringIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, with the same cache skip and same-realm shortcut as insertList.
     * A realmId hit overwrites the found row rather than passing the key to Table.a.
     */
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.b(Hall.class);
        long tableNativePtr = table.getNativePtr();
        HallColumnInfo columnInfo = (HallColumnInfo) realm.getSchema().getColumnInfo(Hall.class);
        long pkColumnIndex = columnInfo.realmIdIndex;
        Hall object = null;
        while (objects.hasNext()) {
            object = (Hall) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).l_().a() != null && ((RealmObjectProxy) object).l_().a().i().equals(realm.i())) {
                cache.put(object, ((RealmObjectProxy) object).l_().b().c());
                continue;
            }
            HallRealmProxyInterface source = (HallRealmProxyInterface) object;
            String primaryKeyValue = source.realmGet$realmId();
            long rowIndex = -1L;
            // As in insertOrUpdate, a null key always creates a row, while a non-null key reuses
            // any match.
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, source.realmGet$dataSources(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, source.realmGet$confirmed(), false);
            String realmGet$name = source.realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
            }
            String realmGet$hallplanId = source.realmGet$hallplanId();
            if (realmGet$hallplanId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.hallplanIdIndex, rowIndex, realmGet$hallplanId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.hallplanIdIndex, rowIndex, false);
            }
            String realmGet$displayName = source.realmGet$displayName();
            if (realmGet$displayName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.displayNameIndex, rowIndex, realmGet$displayName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.displayNameIndex, rowIndex, false);
            }
            String realmGet$orderKey = source.realmGet$orderKey();
            if (realmGet$orderKey != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.orderKeyIndex, rowIndex, realmGet$orderKey, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.orderKeyIndex, rowIndex, false);
            }
            String realmGet$lowerCaseSearchString = source.realmGet$lowerCaseSearchString();
            if (realmGet$lowerCaseSearchString != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lowerCaseSearchStringIndex, rowIndex, realmGet$lowerCaseSearchString, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.lowerCaseSearchStringIndex, rowIndex, false);
            }
        }
    }

    /**
     * Builds an unmanaged Hall holding the current field values. Returns null for a null object or
     * when currentDepth exceeds maxDepth; with maxDepth 0, only depth 0 proceeds. The cache maps
     * each managed object to its copy and to the shallowest depth at which it was reached. The
     * stands results are not copied.
     */
    public static Hall createDetachedCopy(Hall realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Hall unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Hall();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy made at the same or a shallower depth is returned as is. If the object is
            // reached now at a shallower depth, the same instance is refilled and its depth
            // lowered. Example: cached at depth 3 and reached at depth 1, 1 < 3, so the fields are
            // copied again and the depth becomes 1; reached at depth 3 or 5, the cached copy is
            // returned.
            if (currentDepth >= cachedObject.a) {
                return (Hall) cachedObject.b;
            } else {
                unmanagedObject = (Hall) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        HallRealmProxyInterface unmanagedCopy = (HallRealmProxyInterface) unmanagedObject;
        HallRealmProxyInterface realmSource = (HallRealmProxyInterface) realmObject;
        // unmanagedObject was created with new Hall(), so these calls run Hall's own setters, not
        // this proxy's.
        unmanagedCopy.realmSet$realmId(realmSource.realmGet$realmId());
        unmanagedCopy.realmSet$dataSources(realmSource.realmGet$dataSources());
        unmanagedCopy.realmSet$confirmed(realmSource.realmGet$confirmed());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$hallplanId(realmSource.realmGet$hallplanId());
        unmanagedCopy.realmSet$displayName(realmSource.realmGet$displayName());
        unmanagedCopy.realmSet$orderKey(realmSource.realmGet$orderKey());
        unmanagedCopy.realmSet$lowerCaseSearchString(realmSource.realmGet$lowerCaseSearchString());

        return unmanagedObject;
    }

    /**
     * Overwrites every field except realmId on realmObject with newObject's values, through the
     * setters, and returns realmObject. copyOrUpdate calls it only on a row it found by that same
     * realmId.
     */
    static Hall copyValues(Realm realm, Hall realmObject, Hall newObject, Map<RealmModel, RealmObjectProxy> cache) {
        HallRealmProxyInterface realmObjectTarget = (HallRealmProxyInterface) realmObject;
        HallRealmProxyInterface realmObjectSource = (HallRealmProxyInterface) newObject;
        realmObjectTarget.realmSet$dataSources(realmObjectSource.realmGet$dataSources());
        realmObjectTarget.realmSet$confirmed(realmObjectSource.realmGet$confirmed());
        realmObjectTarget.realmSet$name(realmObjectSource.realmGet$name());
        realmObjectTarget.realmSet$hallplanId(realmObjectSource.realmGet$hallplanId());
        realmObjectTarget.realmSet$displayName(realmObjectSource.realmGet$displayName());
        realmObjectTarget.realmSet$orderKey(realmObjectSource.realmGet$orderKey());
        realmObjectTarget.realmSet$lowerCaseSearchString(realmObjectSource.realmGet$lowerCaseSearchString());

        return realmObject;
    }

    /**
     * Returns "Invalid object" without calling any accessor when the object is not valid.
     * Otherwise it yields text such as Hall =
     * proxy[{realmId:h1},{dataSources:2},...,{lowerCaseSearchString:null}].
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Hall = proxy[");
        stringBuilder.append("{realmId:");
        stringBuilder.append(realmGet$realmId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dataSources:");
        stringBuilder.append(realmGet$dataSources());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{confirmed:");
        stringBuilder.append(realmGet$confirmed());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hallplanId:");
        stringBuilder.append(realmGet$hallplanId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{displayName:");
        stringBuilder.append(realmGet$displayName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{orderKey:");
        stringBuilder.append(realmGet$orderKey());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lowerCaseSearchString:");
        stringBuilder.append(realmGet$lowerCaseSearchString() != null ? realmGet$lowerCaseSearchString() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes proxyState; the static helpers call l_() on any RealmObjectProxy to reach its realm
     * and row.
     */
    @Override
    public ProxyState<?> l_() {
        return proxyState;
    }

    /**
     * Combines the realm string i(), the table name h() and the row index with the 31 multiplier
     * from seed 17, the same three values equals compares. The row index is folded to an int by
     * xoring its halves: row 5 contributes 5, and row 4294967299 (2^32+3) gives 3 ^ 1 = 2.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.a().i();
        String tableName = proxyState.b().b().h();
        long rowIndex = proxyState.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they share the realm string, table name and row index, even as
     * distinct instances; field values are not compared. Because of the getClass test, a plain
     * Hall never equals a proxy.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        HallRealmProxy aHall = (HallRealmProxy)o;

        String path = proxyState.a().i();
        String otherPath = aHall.proxyState.a().i();
        // Null-safe comparison, in which two null strings count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().b().h();
        String otherTableName = aHall.proxyState.b().b().h();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.b().c() != aHall.proxyState.b().c()) return false;

        return true;
    }

}
