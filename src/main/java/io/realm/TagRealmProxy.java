/*
 * Maps Tag objects onto a three-column Realm table, with columns realmId, dataSources and
 * confirmed. The schema is built once when the class loads, and a_2 resolves the column keys from
 * an OsSchemaInfo. Each proxy instance reads and writes its own row through the ProxyState that
 * n_() builds from the thread's RealmObjectContext, and the dq accessors go straight to that row.
 * The static methods move data between plain and stored objects: copy-or-update by primary key,
 * single and bulk inserts through native column setters, and depth-limited detached copies. Most
 * of them take a caller-supplied cache map, so an object met twice is handled once.
 */
package io.realm;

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

public class TagRealmProxy extends de.elmenex.messeapp.core.realm.tag.Tag
    implements RealmObjectProxy, dq {

    /**
     * Holds one column key per Tag property, each looked up by name from the "Tag" schema. a is
     * the realmId key that the getter b() and the primary-key searches use, b is dataSources and c
     * is confirmed.
     */
    static final class a_2 extends ColumnInfo {

        long a;
        long b;
        long c;

        a_2(OsSchemaInfo schemaInfo) {
            // The 3 matches the three columns registered below.
            super(3);

            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("Tag");
            this.a = a("realmId", "realmId", objectSchemaInfo);
            this.b = a("dataSources", "dataSources", objectSchemaInfo);
            this.c = a("confirmed", "confirmed", objectSchemaInfo);
        }

        /**
         * Copies every key from src to dst; both must really be a_2 or the casts throw
         * ClassCastException.
         */
        @Override
        protected final void a(ColumnInfo src, ColumnInfo dst) {
            final a_2 source = (a_2) src;
            final a_2 target = (a_2) dst;
            target.a = source.a;
            target.b = source.b;
            target.c = source.c;
        }
    }

    /**
     * Built once at class initialisation; e() returns this same instance on every call.
     */
    private static final OsObjectSchemaInfo d = f();

    /**
     * Both stay null until n_() runs, and every accessor, toString, hashCode and equals
     * dereference them.
     */
    private a_2 e;
    private ProxyState<de.elmenex.messeapp.core.realm.tag.Tag> f;

    TagRealmProxy() {
        f.f();
    }

    @Override
    public void n_() {
        if (this.f != null) {
            return;
        }
        // This context is the one that set(...) filled just before "new TagRealmProxy()" in the
        // copy-or-update path.
        final BaseRealm.RealmObjectContext realmThreadState = BaseRealm.f.get();
        this.e = (a_2) realmThreadState.c();
        this.f = new ProxyState<de.elmenex.messeapp.core.realm.tag.Tag>(this);
        f.a(realmThreadState.a());
        f.a(realmThreadState.b());
        f.a(realmThreadState.d());
        f.a(realmThreadState.e());
    }

    @Override
    @SuppressWarnings("cast")
    public String b() {
        f.a().e();
        // Reads the realmId column of this proxy's row; c() and d() below do the same for
        // dataSources and confirmed.
        return (java.lang.String) f.b().l(e.a);
    }

    @Override
    public void a(String value) {
        // The primary key may only be set while the object is being constructed.
        if (f.e()) {
            return;
        }

        f.a().e();
        throw new io.realm.exceptions.RealmException("Primary key field 'realmId' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public int c() {
        f.a().e();
        return (int) f.b().g(e.b);
    }

    @Override
    public void a(int value) {
        // Under f.e() the write goes through the row's table with the last flag true, and is
        // skipped entirely when f.c() is false; otherwise the value is set directly on the row.
        if (f.e()) {
            if (!f.c()) {
                return;
            }
            final Row row = f.b();
            row.b().a(e.b, row.c(), value, true);
            return;
        }

        f.a().e();
        f.b().a(e.b, value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean d() {
        f.a().e();
        return (boolean) f.b().h(e.c);
    }

    @Override
    public void a(boolean value) {
        // Same two-path write as the int setter, applied to the confirmed column.
        if (f.e()) {
            if (!f.c()) {
                return;
            }
            final Row row = f.b();
            row.b().a(e.c, row.c(), value, true);
            return;
        }

        f.a().e();
        f.b().a(e.c, value);
    }

    private static OsObjectSchemaInfo f() {
        // Declares the "Tag" class with capacity 3 and adds exactly three properties; realmId is
        // the only one given true for its first two flags.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Tag", 3, 0);
        builder.a("realmId", RealmFieldType.STRING, true, true, true);
        builder.a("dataSources", RealmFieldType.INTEGER, false, false, true);
        builder.a("confirmed", RealmFieldType.BOOLEAN, false, false, true);
        return builder.a();
    }

    public static OsObjectSchemaInfo e() {
        return d;
    }

    public static a_2 a(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    /**
     * Returns the object as is when it is already a proxy of an instance with the same i().
     * Otherwise, with update set, it looks up an existing row by realmId, wraps it in a new proxy
     * and overwrites its fields. When update is off or no row matches, it falls through to b(...),
     * which creates a new object.
     */
    public static de.elmenex.messeapp.core.realm.tag.Tag a(Realm realm, de.elmenex.messeapp.core.realm.tag.Tag object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).l_().a() != null) {
            BaseRealm realmSource = ((RealmObjectProxy) object).l_().a();
            // Proxies whose source instance has a different c than the target are rejected with
            // IllegalArgumentException before any lookup.
            if (realmSource.c != realm.c) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (realmSource.i().equals(realm.i())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext realmThreadState = BaseRealm.f.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (de.elmenex.messeapp.core.realm.tag.Tag) cachedRealmObject;
        } else {
            de.elmenex.messeapp.core.realm.tag.Tag realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.b(de.elmenex.messeapp.core.realm.tag.Tag.class);
                long pkColumnIndex = ((a_2) realm.getSchema().getColumnInfo(de.elmenex.messeapp.core.realm.tag.Tag.class)).a;
                long rowIndex = table.a(pkColumnIndex, ((dq) object).b());
                // A miss (-1) turns the update into a plain create. For example, realmId "x"
                // absent from the table sends control to b(...).
                if (rowIndex == -1L) {
                    canUpdate = false;
                } else {
                    try {
                        // The row and column info are parked in the thread context so the proxy
                        // constructor can pick them up through n_(); realmThreadState.f() in
                        // finally runs even if construction throws.
                        realmThreadState.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(de.elmenex.messeapp.core.realm.tag.Tag.class), false, Collections.<String> emptyList());
                        realmObject = new TagRealmProxy();
                        // Caching the new proxy under the source object lets a later encounter in
                        // the same copy reuse it.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        realmThreadState.f();
                    }
                }
            }
            return (canUpdate) ? a(realm, realmObject, object, cache)
                    : b(realm, object, update, cache);
        }
    }

    /**
     * The realmId is passed in at creation because the proxy's a(String) throws once the object
     * exists. The new object is cached before its fields are copied, so a repeat of newObject
     * during the same copy returns it.
     */
    public static de.elmenex.messeapp.core.realm.tag.Tag b(Realm realm, de.elmenex.messeapp.core.realm.tag.Tag newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (de.elmenex.messeapp.core.realm.tag.Tag) cachedRealmObject;
        } else {
            de.elmenex.messeapp.core.realm.tag.Tag realmObject = realm.a(de.elmenex.messeapp.core.realm.tag.Tag.class, ((dq) newObject).b(), false, Collections.<String>emptyList());
            cache.put(newObject, (RealmObjectProxy) realmObject);
            dq realmObjectSource = (dq) newObject;
            dq realmObjectCopy = (dq) realmObject;

            realmObjectCopy.a(realmObjectSource.c());
            realmObjectCopy.a(realmObjectSource.d());
            return realmObject;
        }
    }

    /**
     * Writes one object into the table and returns its row index. A proxy of the same instance
     * just yields its current row, and nothing is written.
     */
    public static long a(Realm realm, de.elmenex.messeapp.core.realm.tag.Tag object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).l_().a() != null
                && ((RealmObjectProxy) object).l_().a().i().equals(realm.i())) {
            return ((RealmObjectProxy) object).l_().b().c();
        }
        Table table = realm.b(de.elmenex.messeapp.core.realm.tag.Tag.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(de.elmenex.messeapp.core.realm.tag.Tag.class);
        long pkColumnIndex = columnInfo.a;
        long rowIndex = -1L;
        String primaryKeyValue = ((dq) object).b();
        // A null key skips the search, so rowIndex stays -1 and a row is created with a null
        // primary key.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // When a row with this key already exists, Table.a receives the key instead of a new row
        // being created.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.a((Object) primaryKeyValue);
        }
        // The row index is cached before the field writes, keyed by the source object.
        cache.put(object, rowIndex);
        // The false final argument is passed to both native setters here and in every insert path
        // below.
        Table.nativeSetLong(tableNativePtr, columnInfo.b, rowIndex, ((dq)object).c(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.c, rowIndex, ((dq)object).d(), false);
        return rowIndex;
    }

    /**
     * Bulk form of the single insert above, sharing one table and column lookup across the loop.
     * Objects already in the cache are skipped, so a duplicate in the iterator is written once.
     */
    public static void a(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.b(de.elmenex.messeapp.core.realm.tag.Tag.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(de.elmenex.messeapp.core.realm.tag.Tag.class);
        long pkColumnIndex = columnInfo.a;
        de.elmenex.messeapp.core.realm.tag.Tag object = null;
        while (objects.hasNext()) {
            object = (de.elmenex.messeapp.core.realm.tag.Tag) objects.next();
            if(!cache.containsKey(object)) {
                // A proxy already in this realm only gets its existing row index recorded; its
                // fields are left untouched.
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy) object).l_().a() != null
                        && ((RealmObjectProxy) object).l_().a().i().equals(realm.i())) {
                    cache.put(object, ((RealmObjectProxy) object).l_().b().c());
                    continue;
                }
                long rowIndex = -1L;
                String primaryKeyValue = ((dq) object).b();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    Table.a((Object) primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.b, rowIndex, ((dq)object).c(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.c, rowIndex, ((dq)object).d(), false);
            }
        }
    }

    /**
     * Matches the insert above, except that a row found by realmId is reused and its dataSources
     * and confirmed are overwritten without the Table.a call.
     */
    public static long b(Realm realm, de.elmenex.messeapp.core.realm.tag.Tag object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).l_().a() != null
                && ((RealmObjectProxy) object).l_().a().i().equals(realm.i())) {
            return ((RealmObjectProxy) object).l_().b().c();
        }
        Table table = realm.b(de.elmenex.messeapp.core.realm.tag.Tag.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(de.elmenex.messeapp.core.realm.tag.Tag.class);
        long pkColumnIndex = columnInfo.a;
        long rowIndex = -1L;
        String primaryKeyValue = ((dq) object).b();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Only a miss creates a row. For example, key "x" found at row 4 leaves rowIndex 4, and
        // both fields are rewritten there.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.b, rowIndex, ((dq)object).c(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.c, rowIndex, ((dq)object).d(), false);
        return rowIndex;
    }

    /**
     * Bulk form of the overwrite method above, with the same cache skip and same-realm shortcut as
     * the bulk insert.
     */
    public static void b(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.b(de.elmenex.messeapp.core.realm.tag.Tag.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(de.elmenex.messeapp.core.realm.tag.Tag.class);
        long pkColumnIndex = columnInfo.a;
        de.elmenex.messeapp.core.realm.tag.Tag object = null;
        while (objects.hasNext()) {
            object = (de.elmenex.messeapp.core.realm.tag.Tag) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy) object).l_().a() != null
                        && ((RealmObjectProxy) object).l_().a().i().equals(realm.i())) {
                    cache.put(object, ((RealmObjectProxy) object).l_().b().c());
                    continue;
                }
                long rowIndex = -1L;
                String primaryKeyValue = ((dq) object).b();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.b, rowIndex, ((dq)object).c(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.c, rowIndex, ((dq)object).d(), false);
            }
        }
    }

    /**
     * Builds a plain Tag holding copies of all three fields, realmId included. It returns null
     * once currentDepth exceeds maxDepth or the input is null. The cache records the shallowest
     * depth at which each source was met.
     */
    public static de.elmenex.messeapp.core.realm.tag.Tag a(de.elmenex.messeapp.core.realm.tag.Tag realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        de.elmenex.messeapp.core.realm.tag.Tag unmanagedObject;
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject == null) {
            unmanagedObject = new de.elmenex.messeapp.core.realm.tag.Tag();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                // For example, cached at depth 2 and met again at depth 3: 3 >= 2, so the earlier
                // copy is returned unchanged. Met at depth 1 instead, it is re-filled and its
                // depth lowered to 1.
                return (de.elmenex.messeapp.core.realm.tag.Tag) cachedObject.b;
            } else {
                unmanagedObject = (de.elmenex.messeapp.core.realm.tag.Tag) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        dq unmanagedCopy = (dq) unmanagedObject;
        dq realmSource = (dq) realmObject;
        unmanagedCopy.a(realmSource.b());
        unmanagedCopy.a(realmSource.c());
        unmanagedCopy.a(realmSource.d());
        return unmanagedObject;
    }

    /**
     * Copies only dataSources and confirmed onto the matched row; realmId is left alone because
     * that row was found by the same key. The cache argument is not read.
     */
    static de.elmenex.messeapp.core.realm.tag.Tag a(Realm realm, de.elmenex.messeapp.core.realm.tag.Tag realmObject, de.elmenex.messeapp.core.realm.tag.Tag newObject, Map<RealmModel, RealmObjectProxy> cache) {
        dq realmObjectTarget = (dq) realmObject;
        dq realmObjectSource = (dq) newObject;
        realmObjectTarget.a(realmObjectSource.c());
        realmObjectTarget.a(realmObjectSource.d());
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Invalid objects are caught first, since the getters below read the row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Yields for example "Tag = proxy[{realmId:abc},{dataSources:2},{confirmed:true}]".
        StringBuilder stringBuilder = new StringBuilder("Tag = proxy[");
        stringBuilder.append("{realmId:");
        stringBuilder.append(b());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dataSources:");
        stringBuilder.append(c());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{confirmed:");
        stringBuilder.append(d());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> l_() {
        return f;
    }

    @Override
    public int hashCode() {
        // Hashes the same three values that equals compares, so equal proxies get equal hash
        // codes.
        String realmName = f.a().i();
        String tableName = f.b().b().h();
        long rowIndex = f.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits; row 5 contributes 5 ^ 0 = 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class check means a proxy never equals a plain Tag, even one with the same
        // field values.
        if (o == null || getClass() != o.getClass()) return false;

        TagRealmProxy aTag = (TagRealmProxy)o;

        String path = f.a().i();
        String otherPath = aTag.f.a().i();
        // Two null paths count as equal; the table-name check below works the same way.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = f.b().b().h();
        String otherTableName = aTag.f.b().b().h();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (f.b().c() != aTag.f.b().c()) return false;

        return true;
    }
}
