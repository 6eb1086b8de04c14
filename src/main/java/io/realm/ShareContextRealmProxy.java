/*
 * Persists ShareContext objects in the "ShareContext" Realm table and reads them back through the
 * proxy class below. Each accessor reads or writes one column of the row held by ProxyState i,
 * using the column indices that nested class a_2 looks up by name. The static helpers copy an
 * unmanaged ShareContext into a Realm, insert or upsert rows directly through native Table
 * setters, or build a detached unmanaged copy to a depth limit. Each helper caches every object it
 * handles before copying fields, so an object met again in the same run maps to the same row or
 * copy. A proxy must be built while the thread-local RealmObjectContext holds its realm, row and
 * column info, because n_ reads them from there.
 */
package io.realm;

import de.elmenex.messeapp.core.realm.context.ShareContext;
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
 * Subclass of ShareContext whose getters and setters go to a Realm row instead of Java fields; it
 * implements aw so the static helpers can read and write any ShareContext, managed or not, through
 * one interface.
 */
public class ShareContextRealmProxy extends ShareContext
    implements RealmObjectProxy, aw {

    /**
     * Holds the six column indices of the "ShareContext" table: a is realmId, b is dataSources, c
     * is confirmed, d is title, e is shortText and f is text, in the same order the schema builder
     * declares them.
     */
    static final class a_2 extends ColumnInfo {
        long a;
        long b;
        long c;
        long d;
        long e;
        long f;

        a_2(OsSchemaInfo schemaInfo) {
            // The capacity of 6 matches the six lookups below and the six properties declared in
            // i().
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("ShareContext");
            this.a = a("realmId", "realmId", objectSchemaInfo);
            this.b = a("dataSources", "dataSources", objectSchemaInfo);
            this.c = a("confirmed", "confirmed", objectSchemaInfo);
            this.d = a("title", "title", objectSchemaInfo);
            this.e = a("shortText", "shortText", objectSchemaInfo);
            this.f = a("text", "text", objectSchemaInfo);
        }

        @Override
        protected final void a(ColumnInfo src, ColumnInfo dst) {
            final a_2 srcInfo = (a_2) src;
            final a_2 dstInfo = (a_2) dst;
            dstInfo.a = srcInfo.a;
            dstInfo.b = srcInfo.b;
            dstInfo.c = srcInfo.c;
            dstInfo.d = srcInfo.d;
            dstInfo.e = srcInfo.e;
            dstInfo.f = srcInfo.f;
        }
    }

    /**
     * Column indices for this proxy's table, set from the thread context in n_.
     */
    private a_2 h;
    /**
     * Null until n_ runs; n_ uses that null to tell whether it has already wired this proxy up.
     */
    private ProxyState<ShareContext> i;

    /**
     * Built once when the class loads, so every caller of h() gets the same schema object.
     */
    private static final OsObjectSchemaInfo g = i();

    ShareContextRealmProxy() {
        i.f();
    }

    /**
     * Wires this proxy to its realm, row and column info by reading the RealmObjectContext stored
     * in the thread-local BaseRealm.f, so a caller must fill that context (as threadState.set does
     * in the copy helper) before this runs.
     */
    @Override
    public void n_() {
        // Returns at once on later calls, so state set on the first call is never replaced.
        if (this.i != null) {
            return;
        }

        final BaseRealm.RealmObjectContext realmThreadState = (BaseRealm.RealmObjectContext) BaseRealm.f.get();
        h = (a_2) realmThreadState.c();
        i = new ProxyState<ShareContext>(this);
        i.a(realmThreadState.a());
        i.a(realmThreadState.b());
        i.a(realmThreadState.d());
        i.a(realmThreadState.e());
    }

    @Override
    @SuppressWarnings("cast")
    public String b() {
        // Each getter calls e() on the owning realm before touching the row.
        i.a().e();
        return (java.lang.String) i.b().l(h.a);
    }

    @Override
    public void a(String value) {
        // realmId is the primary key, so it cannot be changed through the proxy: when i.e() is
        // false the call throws, and when it is true the call does nothing, because the key is
        // supplied when the row is created.
        if (!i.e()) {
            i.a().e();
            // Primary Key
            throw new RealmException("Primary key field 'realmId' cannot be changed after object was created.");
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int c() {
        i.a().e();
        // The cast to int narrows whatever the row returns for the dataSources column.
        return (int) i.b().g(h.b);
    }

    @Override
    public void a(int value) {
        // When i.e() is true, the value is written through the row's table at index row.c() only
        // if i.c() also holds; otherwise the call is silently dropped. When i.e() is false, the
        // realm check runs first and the row is written directly.
        if (i.e()) {
            if (!i.c()) {
                return;
            }
            final Row row = i.b();
            row.b().a(h.b,
                row.c(), value, true);
        } else {
            i.a().e();
            i.b().a(h.b, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public boolean d() {
        i.a().e();
        return (boolean) i.b().h(h.c);
    }

    @Override
    public void a(boolean value) {
        // Same two paths as the dataSources setter, on the confirmed column.
        if (i.e()) {
            if (!i.c()) {
                return;
            }
            final Row row = i.b();
            row.b().a(h.c,
                row.c(), value, true);
        } else {
            i.a().e();
            i.b().a(h.c, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String e() {
        i.a().e();
        return (java.lang.String) i.b().l(h.d);
    }

    @Override
    public void b(String value) {
        // Same paths as the other setters, with one difference: title is nullable, so a null value
        // goes through the table's null setter or the row's c() instead of the string write.
        if (i.e()) {
            if (!i.c()) {
                return;
            }
            final Row row = i.b();
            if (value == null) {
                row.b().a(h.d,
                    row.c(), true);
            } else {
                row.b().a(h.d,
                    row.c(), value, true);
            }
        } else {
            i.a().e();
            if (value == null) {
                i.b().c(h.d);
            } else {
                i.b().a(h.d, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String f() {
        i.a().e();
        return (java.lang.String) i.b().l(h.e);
    }

    @Override
    public void c(String value) {
        // Same null-aware write as the title setter, on the shortText column.
        if (i.e()) {
            if (!i.c()) {
                return;
            }
            final Row row = i.b();
            if (value == null) {
                row.b().a(h.e,
                    row.c(), true);
            } else {
                row.b().a(h.e,
                    row.c(), value, true);
            }
        } else {
            i.a().e();
            if (value == null) {
                i.b().c(h.e);
            } else {
                i.b().a(h.e, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String g() {
        i.a().e();
        return (java.lang.String) i.b().l(h.f);
    }

    @Override
    public void d(String value) {
        // Same null-aware write as the title setter, on the text column.
        if (i.e()) {
            if (!i.c()) {
                return;
            }
            final Row row = i.b();
            if (value == null) {
                row.b().a(h.f,
                    row.c(), true);
            } else {
                row.b().a(h.f,
                    row.c(), value, true);
            }
        } else {
            i.a().e();
            if (value == null) {
                i.b().c(h.f);
            } else {
                i.b().a(h.f, value);
            }
        }
    }

    /**
     * Declares six persisted properties and none of the other count the builder takes; each call
     * lists name, type, then primary-key, indexed and required flags.
     */
    private static OsObjectSchemaInfo i() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ShareContext", 6, 0);
        // realmId is the string primary key, so it is indexed and required. dataSources and
        // confirmed are also required, while the three text columns below accept null.
        builder.a("realmId", RealmFieldType.STRING, true, true, true);
        builder.a("dataSources", RealmFieldType.INTEGER, false, false, true);
        builder.a("confirmed", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("title", RealmFieldType.STRING, false, false, false);
        builder.a("shortText", RealmFieldType.STRING, false, false, false);
        builder.a("text", RealmFieldType.STRING, false, false, false);
        return builder.a();
    }

    /**
     * Returns the single schema built at class load instead of rebuilding it.
     */
    public static OsObjectSchemaInfo h() {
        return g;
    }

    /**
     * Builds a new index holder each time, looking the columns up in the given schema.
     */
    public static a_2 a(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    /**
     * Copies object into realm, or updates the row with the same key when update is set. Two
     * inputs return early: an object already managed by a realm with the same path i() comes back
     * unchanged, and one seen earlier in this run comes back as its cached proxy. With update set,
     * the row is looked up by realmId; a hit wraps it in a new proxy and overwrites the other
     * fields, and a miss falls through to b. Example: update=true with realmId "x" absent gives -1
     * from table.a, so canUpdate turns false and b creates the row.
     */
    @SuppressWarnings("cast")
    public static ShareContext a(Realm realm, ShareContext object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.l_().a() != null) {
                BaseRealm otherRealm = proxy.l_().a();
                // Objects whose realm has a different c than the target cannot be copied; the
                // message ties this to realms on other threads.
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // Same path means the object already lives in this Realm, so no copy is made.
                if (otherRealm.i().equals(realm.i())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext threadState = (BaseRealm.RealmObjectContext) BaseRealm.f.get();
        // The cache maps each source object to the proxy already made for it in this run, so
        // repeated or circular references reuse one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ShareContext) cachedRealmObject;
        }

        ShareContext realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.b(ShareContext.class);
            a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(ShareContext.class);
            long pkColumnIndex = columnInfo.a;
            // Looks up the row whose key matches the source's realmId; -1 means no such row.
            long rowIndex = table.a(pkColumnIndex, ((aw) object).b());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The proxy constructor reads this context, so set must come before new
                    // ShareContextRealmProxy(); the finally runs threadState.f() even if
                    // construction throws.
                    threadState.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(ShareContext.class), false, Collections.<String> emptyList());
                    realmObject = new ShareContextRealmProxy();
                    // The proxy is cached before its fields are written, so a reference back to
                    // the source during the copy resolves to this same proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    threadState.f();
                }
            }
        }

        return (canUpdate) ? a(realm, realmObject, object, cache) : b(realm, object, update, cache);
    }

    /**
     * Creates a new managed row keyed by the source's realmId, caches it first, then fills the
     * five other fields through the proxy setters.
     */
    public static ShareContext b(Realm realm, ShareContext newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ShareContext) cachedRealmObject;
        }

        // Create the underlying object and cache it before setting any values.
        ShareContext realmObject = realm.a(ShareContext.class, ((aw) newObject).b(), false, Collections.<String>emptyList());
        // Caching before the field copy lets a second reference to newObject resolve to this row
        // rather than creating another.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        // Deep value copy on immutable types (including String and primitives)
        aw realmObjectSource = (aw) newObject;
        aw realmObjectCopy = (aw) realmObject;

        // realmId is skipped here because it was set at creation and its proxy setter rejects
        // changes.
        realmObjectCopy.a(realmObjectSource.c());
        realmObjectCopy.a(realmObjectSource.d());
        realmObjectCopy.b(realmObjectSource.e());
        realmObjectCopy.c(realmObjectSource.f());
        realmObjectCopy.d(realmObjectSource.g());
        return realmObject;
    }

    /**
     * Inserts one object through native Table calls and returns its row index. An object already
     * managed by this realm just returns its current row index. A null realmId skips the lookup,
     * so rowIndex stays -1 and a new row is created with a null key.
     */
    public static long a(Realm realm, ShareContext object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
            && ((RealmObjectProxy) object).l_().a() != null
            && ((RealmObjectProxy) object).l_().a().i().equals(realm.i())) {
            return ((RealmObjectProxy) object).l_().b().c();
        }
        Table table = realm.b(ShareContext.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(ShareContext.class);
        long pkColumnIndex = columnInfo.a;
        aw source = (aw) object;
        String primaryKeyValue = source.b();
        long rowIndex = -1L;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // A key that already has a row is passed to Table.a instead of a new row being
            // created.
            Table.a((Object) primaryKeyValue);
        }
        // Records the row index before the fields are written, so the batch versions can skip
        // objects already handled.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.b, rowIndex, source.c(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.c, rowIndex, source.d(), false);
        // Null strings are skipped rather than written as null; compare b below, which writes the
        // null.
        String title = source.e();
        if (title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, title, false);
        }
        String shortText = source.f();
        if (shortText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, shortText, false);
        }
        String text = source.g();
        if (text != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, text, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of the single-object insert: each object not yet in the cache goes through the
     * same lookup, create and write steps. Objects already managed by this realm only have their
     * row index recorded, and nothing is written for them.
     */
    public static void a(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.b(ShareContext.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(ShareContext.class);
        long pkColumnIndex = columnInfo.a;
        ShareContext object = null;
        while (objects.hasNext()) {
            object = (ShareContext) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                    && ((RealmObjectProxy) object).l_().a() != null
                    && ((RealmObjectProxy) object).l_().a().i().equals(realm.i())) {
                    cache.put(object, ((RealmObjectProxy) object).l_().b().c());
                    continue;
                }
                String primaryKeyValue = ((aw) object).b();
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
                Table.nativeSetLong(tableNativePtr, columnInfo.b, rowIndex, ((aw) object).c(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.c, rowIndex, ((aw) object).d(), false);
                String title = ((aw) object).e();
                if (title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, title, false);
                }
                String shortText = ((aw) object).f();
                if (shortText != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, shortText, false);
                }
                String text = ((aw) object).g();
                if (text != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, text, false);
                }
            }
        }
    }

    /**
     * Upsert form of the single insert. A matching key reuses its row instead of going to Table.a,
     * and every field is written, nulls included. Example: an existing row with title "A" and a
     * source whose title is null ends with a null title, where the insert form would leave "A".
     */
    public static long b(Realm realm, ShareContext object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
            && ((RealmObjectProxy) object).l_().a() != null
            && ((RealmObjectProxy) object).l_().a().i().equals(realm.i())) {
            return ((RealmObjectProxy) object).l_().b().c();
        }
        Table table = realm.b(ShareContext.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(ShareContext.class);
        long pkColumnIndex = columnInfo.a;
        aw source = (aw) object;
        String primaryKeyValue = source.b();
        long rowIndex = -1L;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.b, rowIndex, source.c(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.c, rowIndex, source.d(), false);
        String title = source.e();
        if (title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, title, false);
        } else {
            // Writing null here is what lets an upsert clear a field that the source left empty.
            Table.nativeSetNull(tableNativePtr, columnInfo.d, rowIndex, false);
        }
        String shortText = source.f();
        if (shortText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, shortText, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
        }
        String text = source.g();
        if (text != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, text, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch upsert: the same per-object steps as the single upsert, skipping objects already in
     * the cache and only recording row indices for objects already managed by this realm.
     */
    public static void b(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.b(ShareContext.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(ShareContext.class);
        long pkColumnIndex = columnInfo.a;
        ShareContext object = null;
        while (objects.hasNext()) {
            object = (ShareContext) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                    && ((RealmObjectProxy) object).l_().a() != null
                    && ((RealmObjectProxy) object).l_().a().i().equals(realm.i())) {
                    cache.put(object, ((RealmObjectProxy) object).l_().b().c());
                    continue;
                }
                String primaryKeyValue = ((aw) object).b();
                long rowIndex = -1L;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.b, rowIndex, ((aw) object).c(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.c, rowIndex, ((aw) object).d(), false);
                String title = ((aw) object).e();
                if (title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, title, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.d, rowIndex, false);
                }
                String shortText = ((aw) object).f();
                if (shortText != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, shortText, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
                }
                String text = ((aw) object).g();
                if (text != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, text, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
                }
            }
        }
    }

    /**
     * Makes an unmanaged copy of realmObject, returning null for a null input or when currentDepth
     * exceeds maxDepth. The cache stores each copy with the depth at which it was made. A later
     * hit at the same or greater depth returns that copy as it is; a hit at a shallower depth
     * reuses it, lowers its recorded depth and copies the fields again. Example: a copy made at
     * depth 2 and met again at depth 1 has 1 < 2, so it is refilled and its depth set to 1.
     */
    public static ShareContext a(ShareContext realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        ShareContext unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ShareContext();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.a) {
                return (ShareContext) cachedObject.b;
            } else {
                unmanagedObject = (ShareContext) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        aw unmanagedCopy = (aw) unmanagedObject;
        aw realmSource = (aw) realmObject;
        // realmId is copied here because unmanagedObject is a plain ShareContext, whose own setter
        // is used rather than the proxy's.
        unmanagedCopy.a(realmSource.b());
        unmanagedCopy.a(realmSource.c());
        unmanagedCopy.a(realmSource.d());
        unmanagedCopy.b(realmSource.e());
        unmanagedCopy.c(realmSource.f());
        unmanagedCopy.d(realmSource.g());
        return unmanagedObject;
    }

    /**
     * Overwrites the five non-key fields of an existing managed object with those of newObject and
     * returns the managed one; the key already matches because the row was found by it.
     */
    static ShareContext a(Realm realm, ShareContext realmObject, ShareContext newObject, Map<RealmModel, RealmObjectProxy> cache) {
        aw realmObjectTarget = (aw) realmObject;
        aw realmObjectSource = (aw) newObject;
        realmObjectTarget.a(realmObjectSource.c());
        realmObjectTarget.a(realmObjectSource.d());
        realmObjectTarget.b(realmObjectSource.e());
        realmObjectTarget.c(realmObjectSource.f());
        realmObjectTarget.d(realmObjectSource.g());
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object has no readable row, so a fixed string is returned instead.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ShareContext = proxy[");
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
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        // Null text fields print as "null"; each getter is called a second time when its value is
        // not null.
        stringBuilder.append(e() != null ? e() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shortText:");
        stringBuilder.append(f() != null ? f() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{text:");
        stringBuilder.append(g() != null ? g() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> l_() {
        return i;
    }

    @Override
    public int hashCode() {
        // Combines realm path, table name and row index, the same three values equals compares, so
        // equal proxies hash alike. The 64-bit row index is folded to an int by XOR of its halves;
        // for example row 5 contributes 5.
        String realmName = i.a().i();
        String tableName = i.b().b().h();
        long rowIndex = i.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass rather than instanceof, so only proxies of this exact class can be equal.
        if (o == null || getClass() != o.getClass()) return false;

        ShareContextRealmProxy aShareContext = (ShareContextRealmProxy)o;

        String path = i.a().i();
        String otherPath = aShareContext.i.a().i();
        // Null-safe comparison: two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = i.b().b().h();
        String otherTableName = aShareContext.i.b().b().h();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same realm path, same table and same row index mean both proxies point at one stored
        // object.
        if (i.b().c() != aShareContext.i.b().c()) return false;

        return true;
    }

}
