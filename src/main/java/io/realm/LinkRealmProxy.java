/*
 * Maps LinkRecord objects onto rows of the "Link" table, whose realmId string serves as the
 * primary key. A managed proxy gets columnInfo and proxyState in n_(), and each getter or setter
 * then reads or writes one column through the row held in proxyState, using the column indexes
 * kept in a_2. The static methods copy objects into a Realm, creating a row or updating the one
 * with the same realmId, or write them straight into the table with native setters, or copy
 * managed objects back out to plain LinkRecord instances up to a given depth. The Map arguments
 * are shared across calls so that each source object is handled once. equals and hashCode identify
 * a proxy by its realm string, table name and row index.
 */
package io.realm;

import de.elmenex.messeapp.core.realm.link.LinkRecord;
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

@SuppressWarnings("all")
public class LinkRealmProxy extends LinkRecord
    implements cc, RealmObjectProxy
{

    /**
     * Holds one column index per Link property, six in all, as passed to super(6): a realmId, b
     * dataSources, c confirmed, d linkText, e type, f param. Every accessor and static writer
     * below picks its column through these fields.
     */
    static final class a_2 extends ColumnInfo {
        long a;
        long b;
        long c;
        long d;
        long e;
        long f;

        a_2(OsSchemaInfo schemaInfo) {
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("Link");
            // Each assignment looks up one property by its name in the "Link" object schema; the
            // field-to-property order must match the accessors, or a getter would read another
            // column.
            a = this.a("realmId", "realmId", objectSchemaInfo);
            b = this.a("dataSources", "dataSources", objectSchemaInfo);
            c = this.a("confirmed", "confirmed", objectSchemaInfo);
            d = this.a("linkText", "linkText", objectSchemaInfo);
            e = this.a("type", "type", objectSchemaInfo);
            f = this.a("param", "param", objectSchemaInfo);
        }

        @Override
        protected final void a(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.a = src.a;
            dst.b = src.b;
            dst.c = src.c;
            dst.d = src.d;
            dst.e = src.e;
            dst.f = src.f;
        }
    }

    /**
     * Built once when the class is initialised and shared by every caller of h().
     */
    private static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until n_() runs, and the accessors, l_(), equals and hashCode all
     * dereference proxyState, so n_() must have run first.
     */
    private a_2 columnInfo;
    private ProxyState<LinkRecord> proxyState;

    LinkRealmProxy() {
        proxyState.f();
    }

    @Override
    public void n_() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext threadState = BaseRealm.f.get();
        columnInfo = (a_2) threadState.c();
        proxyState = new ProxyState<LinkRecord>(this);
        proxyState.a(threadState.a());
        proxyState.a(threadState.b());
        proxyState.a(threadState.d());
        proxyState.a(threadState.e());
    }

    @Override
    @SuppressWarnings("cast")
    public String b() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.a);
    }

    @Override
    public void a(String value) {
        if (proxyState.e()) {
            // the primary key is only set while the object is being created
            return;
        }
        proxyState.a().e();
        throw new RealmException("Primary key field 'realmId' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public int c() {
        proxyState.a().e();
        return (int) proxyState.b().g(columnInfo.b);
    }

    @Override
    public void a(int value) {
        if (proxyState.e()) {
            // object is still under construction
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            row.b().a(columnInfo.b, row.c(), value, true);
            return;
        }
        proxyState.a().e();
        proxyState.b().a(columnInfo.b, (long) value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean d() {
        proxyState.a().e();
        return (boolean) proxyState.b().h(columnInfo.c);
    }

    @Override
    public void a(boolean value) {
        if (proxyState.e()) {
            // object is still under construction
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            row.b().a(columnInfo.c, row.c(), value, true);
            return;
        }
        proxyState.a().e();
        proxyState.b().a(columnInfo.c, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String e() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.d);
    }

    @Override
    public void b(String value) {
        if (proxyState.e()) {
            // object is still under construction
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'linkText' to null.");
            }
            row.b().a(columnInfo.d, row.c(), value, true);
            return;
        }
        proxyState.a().e();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'linkText' to null.");
        }
        proxyState.b().a(columnInfo.d, (String) value);
    }

    @Override
    @SuppressWarnings("cast")
    public String f() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.e);
    }

    @Override
    public void c(String value) {
        if (proxyState.e()) {
            // object is still under construction
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
            }
            row.b().a(columnInfo.e, row.c(), value, true);
            return;
        }
        proxyState.a().e();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
        }
        proxyState.b().a(columnInfo.e, (String) value);
    }

    @Override
    @SuppressWarnings("cast")
    public String g() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.f);
    }

    @Override
    public void d(String value) {
        if (proxyState.e()) {
            // object is still under construction
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'param' to null.");
            }
            row.b().a(columnInfo.f, row.c(), value, true);
            return;
        }
        proxyState.a().e();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'param' to null.");
        }
        proxyState.b().a(columnInfo.f, (String) value);
    }

    /**
     * Declares the six Link properties in the same order as the a_2 fields, with realmId as the
     * only STRING property whose first two flags are true.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Link", 6, 0);
        builder.a("realmId", RealmFieldType.STRING, true, true, true);
        builder.a("dataSources", RealmFieldType.INTEGER, false, false, true);
        builder.a("confirmed", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("linkText", RealmFieldType.STRING, false, false, true);
        builder.a("type", RealmFieldType.STRING, false, false, true);
        builder.a("param", RealmFieldType.STRING, false, false, true);
        return builder.a();
    }

    /**
     * Returns the schema cached in schemaInfo instead of building a new one.
     */
    public static OsObjectSchemaInfo h() {
        return schemaInfo;
    }

    /**
     * Creates a fresh a_2 on each call, resolving the column indexes against the given schema.
     */
    public static a_2 a(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    @SuppressWarnings("cast")
    public static LinkRecord a(Realm realm, LinkRecord object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).l_().a() != null) {
            final BaseRealm realmOfObject = ((RealmObjectProxy) object).l_().a();
            if (realmOfObject.c != realm.c) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (realmOfObject.i().equals(realm.i())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext threadState = BaseRealm.f.get();
        // A source already in cache returns the LinkRecord made for it earlier, so one source
        // yields one managed object across calls that share the map.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (LinkRecord) cachedRealmObject;
        }

        LinkRealmProxy objectToUpdate = null;
        boolean canUpdate = update;
        // Looks up the realmId with table.a(...); -1 means no row exists, and the call falls back
        // to b(...) to create one. Example: with update true and realmId "x" absent, rowIndex is
        // -1, canUpdate turns false, and b(realm, object, true, cache) runs.
        if (canUpdate) {
            Table table = realm.b(LinkRecord.class);
            long pkColumnIndex = ((a_2) realm.getSchema().getColumnInfo(LinkRecord.class)).a;
            long rowIndex = table.a(pkColumnIndex, ((cc) object).b());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The context is filled with this realm, the found row and the column info
                    // before new LinkRealmProxy() runs. threadState.f() sits in finally so it runs
                    // even if construction or cache.put throws.
                    threadState.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(LinkRecord.class), false, Collections.<String> emptyList());
                    objectToUpdate = new LinkRealmProxy();
                    cache.put(object, (RealmObjectProxy) objectToUpdate);
                } finally {
                    threadState.f();
                }
            }
        }

        // With a matched row, the non-key fields are overwritten through a(Realm, LinkRecord,
        // LinkRecord, Map); otherwise a new row is created.
        return canUpdate ? a(realm, objectToUpdate, object, cache)
                : b(realm, object, update, cache);
    }

    /**
     * Creates a new managed Link row keyed by newObject's realmId and registers it in cache before
     * copying the other values; a source found in cache returns its earlier copy instead.
     */
    public static LinkRecord b(Realm realm, LinkRecord newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (LinkRecord) cachedRealmObject;
        }

        // the primary key is set when the object is created
        final LinkRecord realmObject = (LinkRecord) realm.a(LinkRecord.class, ((cc) newObject).b(), false, Collections.<String> emptyList());
        cache.put(newObject, ((RealmObjectProxy) realmObject));

        // other fields.
        cc realmObjectSource = (cc) newObject;
        cc realmObjectCopy = (cc) realmObject;

        // Overloads are chosen by argument type: the int from c() goes to a(int) for dataSources,
        // the boolean from d() goes to a(boolean) for confirmed, and then the three String setters
        // take linkText, type and param.
        realmObjectCopy.a(realmObjectSource.c());
        realmObjectCopy.a(realmObjectSource.d());
        realmObjectCopy.b(realmObjectSource.e());
        realmObjectCopy.c(realmObjectSource.f());
        realmObjectCopy.d(realmObjectSource.g());
        return realmObject;
    }

    /**
     * Inserts object into realm's Link table through native setters, records the row index in
     * cache, and returns it. A managed object of the same Realm (equal i()) is not written; the
     * method returns its row's c() value, the same value hashCode uses as rowIndex.
     */
    public static long a(Realm realm, LinkRecord object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).l_().a() != null && ((RealmObjectProxy) object).l_().a().i().equals(realm.i())) {
            return ((RealmObjectProxy) object).l_().b().c();
        }
        Table table = realm.b(LinkRecord.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(LinkRecord.class);
        long pkColumnIndex = columnInfo.a;
        long rowIndex = -1L;
        Object primaryKeyValue = ((cc) object).b();
        // A null realmId skips the lookup and leaves rowIndex at -1, so a row is created with a
        // null key. Example: realmId "abc" already stored at row 4 gives rowIndex 4;
        // Table.a("abc") is then called, and the fields below are written into row 4.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.a(primaryKeyValue);
        }
        cache.put(object, rowIndex);
        // dataSources and confirmed are always written, but the three strings are written only
        // when non-null, so a null leaves the column as it was. b(Realm, LinkRecord, Map) differs
        // here and writes null.
        Table.nativeSetLong(tableNativePtr, columnInfo.b, rowIndex, ((cc) object).c(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.c, rowIndex, ((cc) object).d(), false);
        String realmGet$linkText = ((cc) object).e();
        if (realmGet$linkText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, realmGet$linkText, false);
        }
        String realmGet$type = ((cc) object).f();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$type, false);
        }
        String realmGet$param = ((cc) object).g();
        if (realmGet$param != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$param, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of a(Realm, LinkRecord, Map): the table, its pointer and the column info are
     * fetched once before the loop, and each element must be a LinkRecord or the cast throws
     * ClassCastException.
     */
    public static void a(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.b(LinkRecord.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(LinkRecord.class);
        long pkColumnIndex = columnInfo.a;
        LinkRecord object = null;
        while (objects.hasNext()) {
            object = (LinkRecord) objects.next();
            // Objects already in cache are skipped, so a source repeated in the iterator, or
            // already written by an earlier call sharing the map, is processed once.
            if(!cache.containsKey(object)) {
                // A managed object of this Realm only has its existing row index recorded; nothing
                // is written for it.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).l_().a() != null && ((RealmObjectProxy) object).l_().a().i().equals(realm.i())) {
                    cache.put(object, ((RealmObjectProxy) object).l_().b().c());
                    continue;
                }
                long rowIndex = -1L;
                Object primaryKeyValue = ((cc) object).b();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    Table.a(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.b, rowIndex, ((cc) object).c(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.c, rowIndex, ((cc) object).d(), false);
                String realmGet$linkText = ((cc) object).e();
                if (realmGet$linkText != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, realmGet$linkText, false);
                }
                String realmGet$type = ((cc) object).f();
                if (realmGet$type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$type, false);
                }
                String realmGet$param = ((cc) object).g();
                if (realmGet$param != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$param, false);
                }
            }
        }
    }

    /**
     * Insert-or-update form of a(Realm, LinkRecord, Map), with two differences: there is no
     * Table.a(...) call when the key is found, and every column is written, so a null linkText,
     * type or param is stored with nativeSetNull instead of being left unchanged.
     */
    public static long b(Realm realm, LinkRecord object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).l_().a() != null && ((RealmObjectProxy) object).l_().a().i().equals(realm.i())) {
            return ((RealmObjectProxy) object).l_().b().c();
        }
        Table table = realm.b(LinkRecord.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(LinkRecord.class);
        long pkColumnIndex = columnInfo.a;
        long rowIndex = -1L;
        Object primaryKeyValue = ((cc) object).b();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.b, rowIndex, ((cc) object).c(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.c, rowIndex, ((cc) object).d(), false);
        String realmGet$linkText = ((cc) object).e();
        if (realmGet$linkText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, realmGet$linkText, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.d, rowIndex, false);
        }
        String realmGet$type = ((cc) object).f();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
        }
        String realmGet$param = ((cc) object).g();
        if (realmGet$param != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$param, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of b(Realm, LinkRecord, Map), with the same cache skipping and same-Realm shortcut
     * as the bulk a(...). Each row found by its key is overwritten in full, null strings included.
     */
    public static void b(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.b(LinkRecord.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(LinkRecord.class);
        long pkColumnIndex = columnInfo.a;
        LinkRecord object = null;
        while (objects.hasNext()) {
            object = (LinkRecord) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).l_().a() != null && ((RealmObjectProxy) object).l_().a().i().equals(realm.i())) {
                    cache.put(object, ((RealmObjectProxy) object).l_().b().c());
                    continue;
                }
                long rowIndex = -1L;
                Object primaryKeyValue = ((cc) object).b();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.b, rowIndex, ((cc) object).c(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.c, rowIndex, ((cc) object).d(), false);
                String realmGet$linkText = ((cc) object).e();
                if (realmGet$linkText != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, realmGet$linkText, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.d, rowIndex, false);
                }
                String realmGet$type = ((cc) object).f();
                if (realmGet$type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$type, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
                }
                String realmGet$param = ((cc) object).g();
                if (realmGet$param != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$param, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged LinkRecord copy of realmObject. It returns null for a null input or when
     * currentDepth exceeds maxDepth; for example, depth 3 with maxDepth 2 gives null.
     */
    public static LinkRecord a(LinkRecord realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        LinkRecord unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new LinkRecord();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (LinkRecord) cachedObject.b;
            } else {
                unmanagedObject = (LinkRecord) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        // All six values are copied here, realmId included.
        cc unmanagedCopy = (cc) unmanagedObject;
        cc realmSource = (cc) realmObject;
        unmanagedCopy.a(realmSource.b());
        unmanagedCopy.a(realmSource.c());
        unmanagedCopy.a(realmSource.d());
        unmanagedCopy.b(realmSource.e());
        unmanagedCopy.c(realmSource.f());
        unmanagedCopy.d(realmSource.g());

        return unmanagedObject;
    }

    /**
     * Called on the update path of a(Realm, LinkRecord, boolean, Map) to overwrite the five
     * non-key values of the managed realmObject from newObject. It returns realmObject itself.
     */
    static LinkRecord a(Realm realm, LinkRecord realmObject, LinkRecord newObject, Map<RealmModel, RealmObjectProxy> cache) {
        // realmId is the primary key and is not copied
        cc realmObjectCopy = (cc) realmObject;
        cc realmObjectSource = (cc) newObject;
        realmObjectCopy.a(realmObjectSource.c());
        realmObjectCopy.a(realmObjectSource.d());
        realmObjectCopy.b(realmObjectSource.e());
        realmObjectCopy.c(realmObjectSource.f());
        realmObjectCopy.d(realmObjectSource.g());
        return realmObject;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Link = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("realmId");
        stringBuilder.append(":");
        stringBuilder.append(b() != null ? b() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("dataSources");
        stringBuilder.append(":");
        stringBuilder.append(c());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("confirmed");
        stringBuilder.append(":");
        stringBuilder.append(d());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("linkText");
        stringBuilder.append(":");
        stringBuilder.append(e() != null ? e() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("type");
        stringBuilder.append(":");
        stringBuilder.append(f() != null ? f() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("param");
        stringBuilder.append(":");
        stringBuilder.append(g() != null ? g() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> l_() {
        return proxyState;
    }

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

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LinkRealmProxy aLink = (LinkRealmProxy)o;

        String path = proxyState.a().i();
        String otherPath = aLink.proxyState.a().i();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().b().h();
        String otherTableName = aLink.proxyState.b().b().h();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.b().c() != aLink.proxyState.b().c()) return false;

        return true;
    }

}
