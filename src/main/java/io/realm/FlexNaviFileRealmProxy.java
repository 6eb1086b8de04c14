/*
 * Maps the FlexNaviFile model onto a table of eight columns keyed by a String realmId.
 * FlexNaviFileColumnInfo resolves each column's index once from the object schema, and the proxy's
 * getters and setters then read and write the bound row through proxyState at those indices. The
 * static methods move whole objects. copyOrUpdate chooses between update, which overwrites the row
 * found by realmId, and copy, which creates a new one. insert and insertOrUpdate write straight to
 * the table with native setters, and createDetachedCopy goes the other way into a plain
 * FlexNaviFile. copy and copyOrUpdate return a cached result for a source they have already seen,
 * and the list insert methods skip sources already in their cache map.
 */
package io.realm;

import de.elmenex.messeapp.core.realm.flexnavi.FlexNaviFile;
import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

/**
 * Accessors dereference proxyState and columnInfo, which only n_ assigns, so every getter and
 * setter relies on n_ having run on this proxy first.
 */
public class FlexNaviFileRealmProxy extends FlexNaviFile
    implements RealmObjectProxy, FlexNaviFileRealmProxyInterface {

    /**
     * Holds the column index of each FlexNaviFile field, looked up by name in the object schema,
     * so accessors and the insert methods pass indices instead of field names.
     */
    static final class FlexNaviFileColumnInfo extends ColumnInfo {
        long realmIdIndex;
        long dataSourcesIndex;
        long confirmedIndex;
        long nameIndex;
        long urlIndex;
        long versionIndex;
        long localVersionIndex;
        long sizeInBytesIndex;

        FlexNaviFileColumnInfo(OsSchemaInfo schemaInfo) {
            // 8 matches the eight addColumnDetails calls below and the eight properties declared
            // in createExpectedObjectSchemaInfo.
            super(8);
            // The object schema is looked up under the name FlexNaviFile, the same name
            // createExpectedObjectSchemaInfo builds with.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("FlexNaviFile");
            this.realmIdIndex = addColumnDetails("realmId", "realmId", objectSchemaInfo);
            this.dataSourcesIndex = addColumnDetails("dataSources", "dataSources", objectSchemaInfo);
            this.confirmedIndex = addColumnDetails("confirmed", "confirmed", objectSchemaInfo);
            this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
            this.urlIndex = addColumnDetails("url", "url", objectSchemaInfo);
            this.versionIndex = addColumnDetails("version", "version", objectSchemaInfo);
            this.localVersionIndex = addColumnDetails("localVersion", "localVersion", objectSchemaInfo);
            this.sizeInBytesIndex = addColumnDetails("sizeInBytes", "sizeInBytes", objectSchemaInfo);
        }

        // Copies all column indices from one column info to another.
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts throw ClassCastException if either argument is the ColumnInfo of a
            // different model.
            final FlexNaviFileColumnInfo src = (FlexNaviFileColumnInfo) rawSrc;
            final FlexNaviFileColumnInfo dst = (FlexNaviFileColumnInfo) rawDst;
            dst.realmIdIndex = src.realmIdIndex;
            dst.dataSourcesIndex = src.dataSourcesIndex;
            dst.confirmedIndex = src.confirmedIndex;
            dst.nameIndex = src.nameIndex;
            dst.urlIndex = src.urlIndex;
            dst.versionIndex = src.versionIndex;
            dst.localVersionIndex = src.localVersionIndex;
            dst.sizeInBytesIndex = src.sizeInBytesIndex;
        }
    }

    /**
     * Built once when the class initialises, so getExpectedObjectSchemaInfo hands out this same
     * instance on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column indices for the realm this proxy is bound to, taken in n_ from the current thread's
     * object context.
     */
    private FlexNaviFileColumnInfo columnInfo;
    /**
     * Null until n_ runs; n_ treats a non-null value as already bound.
     */
    private ProxyState<FlexNaviFile> proxyState;

    FlexNaviFileRealmProxy() {
        proxyState.f();
    }

    // Binds this proxy to the realm, row and column info of the current thread's object context.
    @Override
    public void n_() {
        // A proxy that is already bound keeps its first binding, so later calls change nothing.
        if (this.proxyState != null) {
            return;
        }
        // All four values and the column info come from whatever the current thread's context
        // holds at call time, so what n_ binds depends on that context when it runs.
        final BaseRealm.RealmObjectContext realmThreadState = BaseRealm.f.get();
        this.columnInfo = (FlexNaviFileColumnInfo) realmThreadState.getColumnInfo();
        this.proxyState = new ProxyState<FlexNaviFile>(this);
        proxyState.a(realmThreadState.a());
        proxyState.a(realmThreadState.b());
        proxyState.a(realmThreadState.d());
        proxyState.a(realmThreadState.e());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$realmId() {
        // Each getter runs proxyState.a().e() before reading, then casts the value read from
        // proxyState.b() at this field's column index: realmId, name and url use l, the numeric
        // fields use g, and confirmed uses h.
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.realmIdIndex);
    }

    @Override
    public void realmSet$realmId(String value) {
        // The primary key may only be assigned while the object is being created.
        if (proxyState.e()) {
            return;
        }
        // Outside that branch the method never writes, because after proxyState.a().e() it always
        // throws; this is why copy and update never call it and copy passes the key to realm.a
        // instead.
        proxyState.a().e();
        throw new RealmException("Primary key field 'realmId' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$dataSources() {
        proxyState.a().e();
        return (int) proxyState.b().g(columnInfo.dataSourcesIndex);
    }

    @Override
    public void realmSet$dataSources(int value) {
        // Setters take one of two paths on proxyState.e(). When it is true, they write only if
        // proxyState.c() is also true, through the Table from proxyState.b().b() with a trailing
        // true flag; when e() is true and c() is false, the value is dropped without error.
        // Otherwise they run proxyState.a().e() and write on proxyState.b() directly.
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }
            final Table table = proxyState.b().b();
            // proxyState.b().c() supplies the row argument; the same call gives the value the
            // insert methods return for an object already managed by the target realm, and the row
            // index in hashCode.
            table.a(columnInfo.dataSourcesIndex, proxyState.b().c(), value, true);
            return;
        }
        proxyState.a().e();
        proxyState.b().a(columnInfo.dataSourcesIndex, value);
    }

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
            final Table table = proxyState.b().b();
            table.a(columnInfo.confirmedIndex, proxyState.b().c(), value, true);
            return;
        }
        proxyState.a().e();
        proxyState.b().a(columnInfo.confirmedIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$name() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.nameIndex);
    }

    @Override
    public void realmSet$name(String value) {
        // name and url are the only setters with a null case: null goes to a Table.a overload
        // without a value argument, or to proxyState.b().c, instead of being passed as a value.
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }
            final Table table = proxyState.b().b();
            if (value == null) {
                table.a(columnInfo.nameIndex, proxyState.b().c(), true);
            } else {
                table.a(columnInfo.nameIndex, proxyState.b().c(), value, true);
            }
            return;
        }
        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.nameIndex);
        } else {
            proxyState.b().a(columnInfo.nameIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$url() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.urlIndex);
    }

    @Override
    public void realmSet$url(String value) {
        // Same two-path logic and null handling as realmSet$name, applied to the url column.
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }
            final Table table = proxyState.b().b();
            if (value == null) {
                table.a(columnInfo.urlIndex, proxyState.b().c(), true);
            } else {
                table.a(columnInfo.urlIndex, proxyState.b().c(), value, true);
            }
            return;
        }
        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.urlIndex);
        } else {
            proxyState.b().a(columnInfo.urlIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$version() {
        proxyState.a().e();
        return (long) proxyState.b().g(columnInfo.versionIndex);
    }

    @Override
    public void realmSet$version(long value) {
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }
            final Table table = proxyState.b().b();
            table.a(columnInfo.versionIndex, proxyState.b().c(), value, true);
            return;
        }
        proxyState.a().e();
        proxyState.b().a(columnInfo.versionIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$localVersion() {
        proxyState.a().e();
        return (long) proxyState.b().g(columnInfo.localVersionIndex);
    }

    @Override
    public void realmSet$localVersion(long value) {
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }
            final Table table = proxyState.b().b();
            table.a(columnInfo.localVersionIndex, proxyState.b().c(), value, true);
            return;
        }
        proxyState.a().e();
        proxyState.b().a(columnInfo.localVersionIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$sizeInBytes() {
        proxyState.a().e();
        return (long) proxyState.b().g(columnInfo.sizeInBytesIndex);
    }

    @Override
    public void realmSet$sizeInBytes(long value) {
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }
            final Table table = proxyState.b().b();
            table.a(columnInfo.sizeInBytesIndex, proxyState.b().c(), value, true);
            return;
        }
        proxyState.a().e();
        proxyState.b().a(columnInfo.sizeInBytesIndex, value);
    }

    /**
     * realmId is the only entry whose two middle flags are true, and name and url are the only
     * entries whose last flag is false, matching the two setters that accept null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("FlexNaviFile", 8, 0);
        builder.a("realmId", RealmFieldType.STRING, true, true, true);
        builder.a("dataSources", RealmFieldType.INTEGER, false, false, true);
        builder.a("confirmed", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("name", RealmFieldType.STRING, false, false, false);
        builder.a("url", RealmFieldType.STRING, false, false, false);
        builder.a("version", RealmFieldType.INTEGER, false, false, true);
        builder.a("localVersion", RealmFieldType.INTEGER, false, false, true);
        builder.a("sizeInBytes", RealmFieldType.INTEGER, false, false, true);
        return builder.a();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static FlexNaviFileColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new FlexNaviFileColumnInfo(schemaInfo);
    }

    @SuppressWarnings("cast")
    public static FlexNaviFile copyOrUpdate(Realm realm, FlexNaviFile object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.l_().a() != null) {
                BaseRealm realm$realm = proxy.l_().a();
                // A proxy whose BaseRealm has a different c than the target realm is refused with
                // the cross-thread message; one whose realm i() equals the target's is returned
                // unchanged.
                if (realm$realm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (realm$realm.i().equals(realm.i())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext realmThreadState = BaseRealm.f.get();
        // A source already seen in this operation returns the result recorded for it, so the same
        // object reached twice yields a single target.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (FlexNaviFile) cachedRealmObject;
        }

        FlexNaviFileRealmProxy realmObject = null;
        boolean canUpdate = update;
        // With update requested, the row is looked up by the source's realmId. A result of -1
        // means no row has that key, so the branch falls back to copy, which still receives the
        // original update flag.
        if (canUpdate) {
            Table table = realm.b(FlexNaviFile.class);
            long pkColumnIndex = ((FlexNaviFileColumnInfo) realm.getSchema().getColumnInfo(FlexNaviFile.class)).realmIdIndex;
            long rowIndex = table.a(pkColumnIndex, ((FlexNaviFileRealmProxyInterface) object).realmGet$realmId());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The thread context is filled with the found row before the proxy is
                    // constructed, and realmThreadState.f() sits in finally so it follows set even
                    // when construction or caching throws.
                    realmThreadState.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(FlexNaviFile.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.FlexNaviFileRealmProxy();
                    // Caching the proxy before update runs lets any later reference to the same
                    // source in this operation resolve to it.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    realmThreadState.f();
                }
            }
        }

        // Example: with update true and realmId "a" found at row 4, update runs on the proxy for
        // row 4; with update false, or with no row matching "a", copy runs instead.
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    public static FlexNaviFile copy(Realm realm, FlexNaviFile newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // copy checks the cache itself because, being public, it can also be called directly and
        // not only through copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (FlexNaviFile) cachedRealmObject;
        }

        // realmId goes into this call rather than through a setter, because realmSet$realmId on
        // the result throws unless proxyState.e() is true.
        FlexNaviFile realmObject = (FlexNaviFile) realm.a(FlexNaviFile.class, ((FlexNaviFileRealmProxyInterface) newObject).realmGet$realmId(), false, Collections.<String>emptyList());
        // The result is cached before its fields are filled, so the map already points newObject
        // at it while the setters run.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        FlexNaviFileRealmProxyInterface realmObjectSource = (FlexNaviFileRealmProxyInterface) newObject;
        FlexNaviFileRealmProxyInterface realmObjectCopy = (FlexNaviFileRealmProxyInterface) realmObject;

        // Every field except realmId is copied through the proxy setters in schema order, and name
        // and url may carry null.
        realmObjectCopy.realmSet$dataSources(realmObjectSource.realmGet$dataSources());
        realmObjectCopy.realmSet$confirmed(realmObjectSource.realmGet$confirmed());
        realmObjectCopy.realmSet$name(realmObjectSource.realmGet$name());
        realmObjectCopy.realmSet$url(realmObjectSource.realmGet$url());
        realmObjectCopy.realmSet$version(realmObjectSource.realmGet$version());
        realmObjectCopy.realmSet$localVersion(realmObjectSource.realmGet$localVersion());
        realmObjectCopy.realmSet$sizeInBytes(realmObjectSource.realmGet$sizeInBytes());
        return realmObject;
    }

    public static long insert(Realm realm, FlexNaviFile object, Map<RealmModel, Long> cache) {
        // An object already managed by a realm with the same i() is not written again; the value
        // of its l_().b().c() is returned as its row.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).l_().a() != null && ((RealmObjectProxy) object).l_().a().i().equals(realm.i())) {
            return ((RealmObjectProxy) object).l_().b().c();
        }
        Table table = realm.b(FlexNaviFile.class);
        long tableNativePtr = table.getNativePtr();
        FlexNaviFileColumnInfo columnInfo = (FlexNaviFileColumnInfo) realm.getSchema().getColumnInfo(FlexNaviFile.class);
        long pkColumnIndex = columnInfo.realmIdIndex;
        String primaryKeyValue = ((FlexNaviFileRealmProxyInterface) object).realmGet$realmId();
        // A null realmId skips the lookup, so rowIndex stays -1 and the row is created with a null
        // key; two objects that both have a null realmId would each reach createRowWithPrimaryKey.
        long rowIndex = -1L;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // When the key is already present, insert passes it to Table.a before any column is
            // written; insertOrUpdate has no such step.
            Table.a((Object) primaryKeyValue);
        }
        // The row is cached before the columns are written, so a list call that shares this map
        // skips the object afterwards.
        cache.put(object, rowIndex);
        // The int dataSources widens to long for nativeSetLong.
        Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((FlexNaviFileRealmProxyInterface) object).realmGet$dataSources(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((FlexNaviFileRealmProxyInterface) object).realmGet$confirmed(), false);
        String realmGet$name = ((FlexNaviFileRealmProxyInterface) object).realmGet$name();
        // A null name or url is skipped, so on a row that already exists the column keeps its old
        // value; insertOrUpdate writes an explicit null instead.
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }
        String realmGet$url = ((FlexNaviFileRealmProxyInterface) object).realmGet$url();
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.versionIndex, rowIndex, ((FlexNaviFileRealmProxyInterface) object).realmGet$version(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.localVersionIndex, rowIndex, ((FlexNaviFileRealmProxyInterface) object).realmGet$localVersion(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.sizeInBytesIndex, rowIndex, ((FlexNaviFileRealmProxyInterface) object).realmGet$sizeInBytes(), false);
        return rowIndex;
    }

    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // The table, native pointer and column info are fetched once for the whole iteration, and
        // each element is cast to FlexNaviFile, so an element of another model type throws
        // ClassCastException.
        Table table = realm.b(FlexNaviFile.class);
        long tableNativePtr = table.getNativePtr();
        FlexNaviFileColumnInfo columnInfo = (FlexNaviFileColumnInfo) realm.getSchema().getColumnInfo(FlexNaviFile.class);
        long pkColumnIndex = columnInfo.realmIdIndex;
        FlexNaviFile object = null;
        while (objects.hasNext()) {
            object = (FlexNaviFile) objects.next();
            // An object already in the cache, whether it was added earlier in this loop or by an
            // earlier call sharing the map, is skipped, so a duplicate in the iterator is written
            // only once.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).l_().a() != null && ((RealmObjectProxy) object).l_().a().i().equals(realm.i())) {
                // A managed object of the same realm is only recorded with its existing row, and
                // none of its columns are written.
                cache.put(object, ((RealmObjectProxy) object).l_().b().c());
                continue;
            }
            String primaryKeyValue = ((FlexNaviFileRealmProxyInterface) object).realmGet$realmId();
            long rowIndex = -1L;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            } else {
                Table.a((Object) primaryKeyValue);
            }
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((FlexNaviFileRealmProxyInterface) object).realmGet$dataSources(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((FlexNaviFileRealmProxyInterface) object).realmGet$confirmed(), false);
            String realmGet$name = ((FlexNaviFileRealmProxyInterface) object).realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
            }
            String realmGet$url = ((FlexNaviFileRealmProxyInterface) object).realmGet$url();
            if (realmGet$url != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.versionIndex, rowIndex, ((FlexNaviFileRealmProxyInterface) object).realmGet$version(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.localVersionIndex, rowIndex, ((FlexNaviFileRealmProxyInterface) object).realmGet$localVersion(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.sizeInBytesIndex, rowIndex, ((FlexNaviFileRealmProxyInterface) object).realmGet$sizeInBytes(), false);
        }
    }

    public static long insertOrUpdate(Realm realm, FlexNaviFile object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).l_().a() != null && ((RealmObjectProxy) object).l_().a().i().equals(realm.i())) {
            return ((RealmObjectProxy) object).l_().b().c();
        }
        Table table = realm.b(FlexNaviFile.class);
        long tableNativePtr = table.getNativePtr();
        FlexNaviFileColumnInfo columnInfo = (FlexNaviFileColumnInfo) realm.getSchema().getColumnInfo(FlexNaviFile.class);
        long pkColumnIndex = columnInfo.realmIdIndex;
        String primaryKeyValue = ((FlexNaviFileRealmProxyInterface) object).realmGet$realmId();
        long rowIndex = -1L;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Unlike insert, a row that is found is reused with no further call, so every column below
        // is overwritten with the source's values.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((FlexNaviFileRealmProxyInterface) object).realmGet$dataSources(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((FlexNaviFileRealmProxyInterface) object).realmGet$confirmed(), false);
        String realmGet$name = ((FlexNaviFileRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            // The explicit null clears any earlier name on a reused row, whereas insert would
            // leave it in place.
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        String realmGet$url = ((FlexNaviFileRealmProxyInterface) object).realmGet$url();
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.urlIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.versionIndex, rowIndex, ((FlexNaviFileRealmProxyInterface) object).realmGet$version(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.localVersionIndex, rowIndex, ((FlexNaviFileRealmProxyInterface) object).realmGet$localVersion(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.sizeInBytesIndex, rowIndex, ((FlexNaviFileRealmProxyInterface) object).realmGet$sizeInBytes(), false);
        return rowIndex;
    }

    /**
     * Runs the per-object steps of insertOrUpdate inside the loop, with the same cache and
     * same-realm skip rules as insertList.
     */
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.b(FlexNaviFile.class);
        long tableNativePtr = table.getNativePtr();
        FlexNaviFileColumnInfo columnInfo = (FlexNaviFileColumnInfo) realm.getSchema().getColumnInfo(FlexNaviFile.class);
        long pkColumnIndex = columnInfo.realmIdIndex;
        FlexNaviFile object = null;
        while (objects.hasNext()) {
            object = (FlexNaviFile) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).l_().a() != null && ((RealmObjectProxy) object).l_().a().i().equals(realm.i())) {
                cache.put(object, ((RealmObjectProxy) object).l_().b().c());
                continue;
            }
            String primaryKeyValue = ((FlexNaviFileRealmProxyInterface) object).realmGet$realmId();
            long rowIndex = -1L;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((FlexNaviFileRealmProxyInterface) object).realmGet$dataSources(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((FlexNaviFileRealmProxyInterface) object).realmGet$confirmed(), false);
            String realmGet$name = ((FlexNaviFileRealmProxyInterface) object).realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
            }
            String realmGet$url = ((FlexNaviFileRealmProxyInterface) object).realmGet$url();
            if (realmGet$url != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.urlIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.versionIndex, rowIndex, ((FlexNaviFileRealmProxyInterface) object).realmGet$version(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.localVersionIndex, rowIndex, ((FlexNaviFileRealmProxyInterface) object).realmGet$localVersion(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.sizeInBytesIndex, rowIndex, ((FlexNaviFileRealmProxyInterface) object).realmGet$sizeInBytes(), false);
        }
    }

    public static FlexNaviFile createDetachedCopy(FlexNaviFile realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // A null source, or a depth past maxDepth, yields null: currentDepth 3 with maxDepth 2
        // returns null, while currentDepth 2 with maxDepth 2 goes on.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        FlexNaviFile unmanagedObject;
        // On a first visit a plain FlexNaviFile is created and recorded with the current depth
        // before any field is copied.
        if (cachedObject == null) {
            unmanagedObject = new FlexNaviFile();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A revisit at the same or a greater depth returns the earlier copy untouched, so
            // cached at 1 and asked at 2 returns it. Cached at 3 and asked at 1, the same instance
            // is refilled and its recorded depth lowered to 1.
            if (currentDepth >= cachedObject.a) {
                return (FlexNaviFile) cachedObject.b;
            }
            unmanagedObject = (FlexNaviFile) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        // The target was created as a plain FlexNaviFile, so realmSet$realmId below reaches the
        // model's own setter and not the proxy's override that throws.
        FlexNaviFileRealmProxyInterface unmanagedCopy = (FlexNaviFileRealmProxyInterface) unmanagedObject;
        FlexNaviFileRealmProxyInterface realmSource = (FlexNaviFileRealmProxyInterface) realmObject;

        // Deep copy of realmId.
        unmanagedCopy.realmSet$realmId(realmSource.realmGet$realmId());

        // Deep copy of dataSources.
        unmanagedCopy.realmSet$dataSources(realmSource.realmGet$dataSources());

        // Deep copy of confirmed.
        unmanagedCopy.realmSet$confirmed(realmSource.realmGet$confirmed());

        // Deep copy of name.
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());

        // Deep copy of url.
        unmanagedCopy.realmSet$url(realmSource.realmGet$url());

        // Deep copy of version.
        unmanagedCopy.realmSet$version(realmSource.realmGet$version());

        // Deep copy of localVersion.
        unmanagedCopy.realmSet$localVersion(realmSource.realmGet$localVersion());

        // Deep copy of sizeInBytes.
        unmanagedCopy.realmSet$sizeInBytes(realmSource.realmGet$sizeInBytes());

        return unmanagedObject;
    }

    /**
     * copyOrUpdate passes a proxy built for the row matched by realmId. Every field except realmId
     * is overwritten from newObject, so the row's key stays as it is and realmSet$realmId's throw
     * is never reached.
     */
    static FlexNaviFile update(Realm realm, FlexNaviFile realmObject, FlexNaviFile newObject, Map<RealmModel, RealmObjectProxy> cache) {
        FlexNaviFileRealmProxyInterface realmObjectTarget = (FlexNaviFileRealmProxyInterface) realmObject;
        FlexNaviFileRealmProxyInterface realmObjectSource = (FlexNaviFileRealmProxyInterface) newObject;
        realmObjectTarget.realmSet$dataSources(realmObjectSource.realmGet$dataSources());
        realmObjectTarget.realmSet$confirmed(realmObjectSource.realmGet$confirmed());
        realmObjectTarget.realmSet$name(realmObjectSource.realmGet$name());
        realmObjectTarget.realmSet$url(realmObjectSource.realmGet$url());
        realmObjectTarget.realmSet$version(realmObjectSource.realmGet$version());
        realmObjectTarget.realmSet$localVersion(realmObjectSource.realmGet$localVersion());
        realmObjectTarget.realmSet$sizeInBytes(realmObjectSource.realmGet$sizeInBytes());
        return realmObject;
    }

    @Override
    public String toString() {
        // An object failing RealmObject.isValid prints a fixed text and none of its getters are
        // called.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Output looks like FlexNaviFile =
        // proxy[{realmId:a},{dataSources:2},{confirmed:true},{name:null},...], with fields in
        // schema order.
        StringBuilder stringBuilder = new StringBuilder("FlexNaviFile = proxy[");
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
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{url:");
        stringBuilder.append(realmGet$url() != null ? realmGet$url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{version:");
        stringBuilder.append(realmGet$version());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{localVersion:");
        stringBuilder.append(realmGet$localVersion());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sizeInBytes:");
        stringBuilder.append(realmGet$sizeInBytes());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    // Returns the state that links this proxy to its realm and row.
    @Override
    public ProxyState<?> l_() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Combines realm i(), table h() and row c() with the 17/31 scheme, and a null string adds
        // 0. The long row is folded to an int by XOR of its two halves, so row 5 stays 5 and row
        // 2^32 folds to 1.
        String realmName = proxyState.a().i();
        String tableName = proxyState.b().b().h();
        long rowIndex = proxyState.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another FlexNaviFileRealmProxy can be equal, never a plain FlexNaviFile. Equality
        // needs the same i(), table h() and row c() that hashCode uses, so equal proxies hash
        // alike.
        if (o == null || getClass() != o.getClass()) return false;
        FlexNaviFileRealmProxy aFlexNaviFile = (FlexNaviFileRealmProxy)o;

        String path = proxyState.a().i();
        String otherPath = aFlexNaviFile.proxyState.a().i();
        // Null-safe comparison, in which two null paths count as equal; the table-name check below
        // works the same way.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().b().h();
        String otherTableName = aFlexNaviFile.proxyState.b().b().h();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.b().c() != aFlexNaviFile.proxyState.b().c()) return false;

        return true;
    }

}
