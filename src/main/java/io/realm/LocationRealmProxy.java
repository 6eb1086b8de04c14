/*
 * Maps Attribute objects onto the six-column "Location" table. Static methods declare the schema,
 * copy objects into a Realm, bulk-insert them through native table calls and make detached copies,
 * while instance methods read and write one stored row. An instance gets its state only in n_(),
 * which takes column indices and row context from the thread-local BaseRealm.f, and every accessor
 * reads through the fields i and h, so n_() must have run first. Copy and insert paths locate rows
 * by the String realmId key and record handled source objects in a caller-supplied map. Values
 * move between objects through the bk accessor interface.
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

/**
 * The copy methods cast every Attribute they receive to bk, so each such object, proxy or not,
 * must implement it.
 */
public class LocationRealmProxy extends de.elmenex.messeapp.core.realm.event.Attribute
    implements RealmObjectProxy, bk {

    // Column indices of the "Location" table
    static final class a_2 extends ColumnInfo {
        /**
         * Each field holds the index resolved by the constructor for one column: a realmId, b
         * dataSources, c confirmed, d name, e actionTypeName, f actionParams; the proxy's getters
         * and setters use them in that pairing.
         */
        long a;
        long b;
        long c;
        long d;
        long e;
        long f;

        /**
         * Resolves all six columns from the "Location" entry of the schema; the 6 passed to super
         * equals the number of lookups made here and the properties declared in l().
         */
        a_2(OsSchemaInfo schemaInfo) {
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("Location");
            this.a = a("realmId", "realmId", objectSchemaInfo);
            this.b = a("dataSources", "dataSources", objectSchemaInfo);
            this.c = a("confirmed", "confirmed", objectSchemaInfo);
            this.d = a("name", "name", objectSchemaInfo);
            this.e = a("actionTypeName", "actionTypeName", objectSchemaInfo);
            this.f = a("actionParams", "actionParams", objectSchemaInfo);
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
     * Both fields are assigned only in n_() and stay null before it, yet every getter, setter,
     * hashCode and equals dereferences them.
     */
    private a_2 h;
    private ProxyState<de.elmenex.messeapp.core.realm.event.Attribute> i;

    LocationRealmProxy() {
        i.f();
    }

    @Override
    public void n_() {
        if (i != null) {
            return;
        }
        final BaseRealm.RealmObjectContext realmThreadState = (BaseRealm.RealmObjectContext) BaseRealm.f.get();
        h = (a_2) realmThreadState.c();
        i = new ProxyState<>(this);
        i.a(realmThreadState.a());
        i.a(realmThreadState.b());
        i.a(realmThreadState.d());
        i.a(realmThreadState.e());
    }

    @Override
    @SuppressWarnings("cast")
    public String e() {
        i.a().e();
        return i.b().l(h.a);
    }

    @Override
    public void b(String value) {
        // The key setter never writes: when i.e() is true the call is ignored, otherwise it throws
        // RealmException, so the key can only be supplied when the row is created.
        if (i.e()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary Key
        i.a().e();
        throw new RealmException("Primary key field 'realmId' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public int f() {
        i.a().e();
        // The stored dataSources value is cast to int before it is returned.
        return (int) i.b().g(h.b);
    }

    @Override
    public void a(int value) {
        // Two write paths are chosen by i.e(): when it is true the value is written only if i.c()
        // is also true, through the row's table with the row index and a final flag of true;
        // otherwise it is written straight into the row. The boolean, name and action setters
        // repeat this structure.
        if (i.e()) {
            if (!i.c()) {
                return;
            }
            final Row row = i.b();
            row.b().a(h.b, row.c(), value, true);
            return;
        }

        i.a().e();
        i.b().a(h.b, value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean g() {
        i.a().e();
        return i.b().h(h.c);
    }

    @Override
    public void a(boolean value) {
        if (i.e()) {
            if (!i.c()) {
                return;
            }
            final Row row = i.b();
            row.b().a(h.c, row.c(), value, true);
            return;
        }

        i.a().e();
        i.b().a(h.c, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String h() {
        i.a().e();
        return i.b().l(h.d);
    }

    @Override
    public void c(String value) {
        if (i.e()) {
            if (!i.c()) {
                return;
            }
            final Row row = i.b();
            // The null check sits inside both paths, so whichever branch runs, a null name throws
            // IllegalArgumentException before anything is written.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
            }
            row.b().a(h.d, row.c(), value, true);
            return;
        }

        i.a().e();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
        }
        i.b().a(h.d, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String i() {
        i.a().e();
        return i.b().l(h.e);
    }

    @Override
    public void d(String value) {
        if (i.e()) {
            if (!i.c()) {
                return;
            }
            final Row row = i.b();
            // Unlike name, a null actionTypeName is accepted and routed to the separate
            // three-argument call instead of a string write; actionParams below does the same.
            if (value == null) {
                row.b().a(h.e, row.c(), true);
            } else {
                row.b().a(h.e, row.c(), value, true);
            }
            return;
        }

        i.a().e();
        if (value == null) {
            // In the direct path a null goes through c(column) rather than the string setter.
            i.b().c(h.e);
        } else {
            i.b().a(h.e, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String j() {
        i.a().e();
        return i.b().l(h.f);
    }

    @Override
    public void e(String value) {
        if (i.e()) {
            if (!i.c()) {
                return;
            }
            final Row row = i.b();
            if (value == null) {
                row.b().a(h.f, row.c(), true);
            } else {
                row.b().a(h.f, row.c(), value, true);
            }
            return;
        }

        i.a().e();
        if (value == null) {
            i.b().c(h.f);
        } else {
            i.b().a(h.f, value);
        }
    }

    /**
     * Built once during class initialization by l(); k() hands out this same instance on every
     * call.
     */
    private static final OsObjectSchemaInfo g = l();

    public static OsObjectSchemaInfo k() {
        return g;
    }

    /**
     * Each call returns a new a_2 with indices resolved from the given schema.
     */
    public static a_2 a(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    private static OsObjectSchemaInfo l() {
        // Declares six properties, matching the six columns a_2 resolves; only realmId has true in
        // its first two flags, and the last flag is false only for the two action columns, the
        // ones whose setters accept null.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(
                "Location", 6, 0);
        builder.a("realmId", RealmFieldType.STRING, true, true, true);
        builder.a("dataSources", RealmFieldType.INTEGER, false, false, true);
        builder.a("confirmed", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("name", RealmFieldType.STRING, false, false, true);
        builder.a("actionTypeName", RealmFieldType.STRING, false, false, false);
        builder.a("actionParams", RealmFieldType.STRING, false, false, false);

        return builder.a();
    }

    // Copies the object into the realm, or updates the stored object with the same primary key.
    public static de.elmenex.messeapp.core.realm.event.Attribute a(Realm realm, de.elmenex.messeapp.core.realm.event.Attribute object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // A source already attached to a Realm is checked first: a differing value of c on the two
        // realms throws IllegalArgumentException, and equal i() values return the source
        // unchanged, with nothing copied.
        if (((object instanceof RealmObjectProxy) && ((RealmObjectProxy) object).l_().a() != null)) {
            BaseRealm otherRealm =  ((RealmObjectProxy) object).l_().a();
            if (otherRealm.c != realm.c) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.i().equals(realm.i())) {
                return object;
            }
        }
        BaseRealm.RealmObjectContext realmThreadState = (BaseRealm.RealmObjectContext) BaseRealm.f.get();
        // A source already handled in this copy run returns its earlier result, so an object
        // reached twice yields one managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (de.elmenex.messeapp.core.realm.event.Attribute) cachedRealmObject;
        } else {
            de.elmenex.messeapp.core.realm.event.Attribute realmObject = null;
            boolean canUpdate = update;
            // With update requested, the row is looked up by the source's realmId. A result of -1
            // means no such row and turns the call into a plain create. Example: update is true
            // and the key is not stored yet, so canUpdate becomes false and the final return calls
            // b(...) with update still true.
            if (canUpdate) {
                Table table = realm.b(de.elmenex.messeapp.core.realm.event.Attribute.class);
                // The key column index comes from the Realm's schema rather than h, because this
                // method is static.
                long pkColumnIndex = ((a_2) realm.getSchema().getColumnInfo(de.elmenex.messeapp.core.realm.event.Attribute.class)).a;
                String value = ((bk) object).e();
                long rowIndex = table.a(pkColumnIndex, value);
                if (rowIndex == -1L) {
                    canUpdate = false;
                } else {
                    try {
                        // n_() reads its state from this same thread-local context, so the proxy
                        // is created while the context holds the found row; the finally block
                        // calls f() on the context even if creation throws.
                        realmThreadState.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(de.elmenex.messeapp.core.realm.event.Attribute.class), false, Collections.<String> emptyList());
                        realmObject = new io.realm.LocationRealmProxy();
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        realmThreadState.f();
                    }
                }
            }
            // A found row has its non-key values overwritten from the source; every other case
            // creates a new object.
            return (canUpdate) ? a(realm, realmObject, object, cache) : b(realm, object, update, cache);
        }
    }

    // Creates a new managed object holding the values of the given one.
    public static de.elmenex.messeapp.core.realm.event.Attribute b(Realm realm, de.elmenex.messeapp.core.realm.event.Attribute newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (de.elmenex.messeapp.core.realm.event.Attribute) cachedRealmObject;
        } else {
            // The key is supplied at creation, since the proxy's key setter refuses later changes;
            // the result is cached before the five other values are copied through the setters,
            // where the name setter's null rule applies.
            de.elmenex.messeapp.core.realm.event.Attribute realmObject = (de.elmenex.messeapp.core.realm.event.Attribute) realm.a(de.elmenex.messeapp.core.realm.event.Attribute.class, ((bk) newObject).e(), false, Collections.<String>emptyList());
            cache.put(newObject, (RealmObjectProxy) realmObject);
            de.elmenex.messeapp.core.realm.event.Attribute realmObjectSource = newObject;
            bk realmObjectCopy = (bk) realmObject;

            realmObjectCopy.a(((bk) realmObjectSource).f());
            realmObjectCopy.a(((bk) realmObjectSource).g());
            realmObjectCopy.c(((bk) realmObjectSource).h());
            realmObjectCopy.d(((bk) realmObjectSource).i());
            realmObjectCopy.e(((bk) realmObjectSource).j());
            return realmObject;
        }
    }

    // Inserts the object, failing on a duplicate primary key; unset optional columns are left untouched.
    public static long a(Realm realm, de.elmenex.messeapp.core.realm.event.Attribute object, Map<RealmModel,Long> cache) {
        // A source already managed by a Realm with an equal i() is not written; its existing row
        // index is returned instead.
        if ((object instanceof RealmObjectProxy) && ((RealmObjectProxy) object).l_().a() != null && ((RealmObjectProxy) object).l_().a().i().equals(realm.i())) {
            return ((RealmObjectProxy) object).l_().b().c();
        }
        Table table = realm.b(de.elmenex.messeapp.core.realm.event.Attribute.class);
        // Writes go through static native calls keyed by the table's native pointer and the
        // schema's column indices, not through the proxy setters, so the setters' null checks do
        // not apply here.
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(de.elmenex.messeapp.core.realm.event.Attribute.class);
        long pkColumnIndex = columnInfo.a;
        String primaryKeyValue = ((bk) object).e();
        long rowIndex = -1L;
        // A null key skips the search, so rowIndex stays -1 and a row is created with a null key.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.a((Object) primaryKeyValue);
        }
        // The row index is cached before the columns are written. dataSources and confirmed are
        // always written, and each String column only when non-null, so a null name is skipped
        // here rather than rejected as the name setter does.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.b, rowIndex, ((bk)object).f(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.c, rowIndex, ((bk)object).g(), false);
        String name = ((bk)object).h();
        if (name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, name, false);
        }
        String actionTypeName = ((bk)object).i();
        if (actionTypeName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, actionTypeName, false);
        }
        String actionParams = ((bk)object).j();
        if (actionParams != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, actionParams, false);
        }
        return rowIndex;
    }

    /**
     * Table, native pointer and column indices are fetched once for the whole batch. Every element
     * is cast to Attribute, so an element of another type throws ClassCastException. Elements
     * already in cache are skipped, so a repeated element is written once; nothing is returned,
     * and each element's row index is left in cache.
     */
    public static void a(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.b(de.elmenex.messeapp.core.realm.event.Attribute.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(de.elmenex.messeapp.core.realm.event.Attribute.class);
        long pkColumnIndex = columnInfo.a;
        de.elmenex.messeapp.core.realm.event.Attribute object = null;
        while (objects.hasNext()) {
            object = (de.elmenex.messeapp.core.realm.event.Attribute) objects.next();
            if(!cache.containsKey(object)) {
                // Same-realm managed elements only record their existing row index.
                if ((object instanceof RealmObjectProxy) && ((RealmObjectProxy) object).l_().a() != null && ((RealmObjectProxy) object).l_().a().i().equals(realm.i())) {
                    cache.put(object, ((RealmObjectProxy) object).l_().b().c());
                    continue;
                }
                // From here each element goes through the same steps as the single-object insert
                // above.
                String primaryKeyValue = ((bk) object).e();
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
                Table.nativeSetLong(tableNativePtr, columnInfo.b, rowIndex, ((bk)object).f(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.c, rowIndex, ((bk)object).g(), false);
                String name = ((bk)object).h();
                if (name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, name, false);
                }
                String actionTypeName = ((bk)object).i();
                if (actionTypeName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, actionTypeName, false);
                }
                String actionParams = ((bk)object).j();
                if (actionParams != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, actionParams, false);
                }
            }
        }
    }

    // Inserts or overwrites the object; unset optional columns are cleared.
    public static long b(Realm realm, de.elmenex.messeapp.core.realm.event.Attribute object, Map<RealmModel,Long> cache) {
        // Identical to the insert method up to the key search, except that a found row is reused
        // for writing with no further check on the key.
        if ((object instanceof RealmObjectProxy) && ((RealmObjectProxy) object).l_().a() != null && ((RealmObjectProxy) object).l_().a().i().equals(realm.i())) {
            return ((RealmObjectProxy) object).l_().b().c();
        }
        Table table = realm.b(de.elmenex.messeapp.core.realm.event.Attribute.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(de.elmenex.messeapp.core.realm.event.Attribute.class);
        long pkColumnIndex = columnInfo.a;
        String primaryKeyValue = ((bk) object).e();
        long rowIndex = -1L;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.b, rowIndex, ((bk)object).f(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.c, rowIndex, ((bk)object).g(), false);
        // Every column is written, and each null String is stored as null through nativeSetNull,
        // name included. Example: a stored row with key "k" and actionParams "x", written again
        // from an object with key "k" and null actionParams, ends with actionParams null, where
        // the insert method skips that column.
        String name = ((bk)object).h();
        if (name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.d, rowIndex, false);
        }
        String actionTypeName = ((bk)object).i();
        if (actionTypeName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, actionTypeName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
        }
        String actionParams = ((bk)object).j();
        if (actionParams != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, actionParams, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of the overwrite method: lookups are made once, elements already in cache are
     * skipped, same-realm managed elements only record their row index, and each remaining element
     * is written with nulls cleared as above.
     */
    public static void b(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.b(de.elmenex.messeapp.core.realm.event.Attribute.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(de.elmenex.messeapp.core.realm.event.Attribute.class);
        long pkColumnIndex = columnInfo.a;
        de.elmenex.messeapp.core.realm.event.Attribute object = null;
        while (objects.hasNext()) {
            object = (de.elmenex.messeapp.core.realm.event.Attribute) objects.next();
            if(!cache.containsKey(object)) {
                if ((object instanceof RealmObjectProxy) && ((RealmObjectProxy) object).l_().a() != null && ((RealmObjectProxy) object).l_().a().i().equals(realm.i())) {
                    cache.put(object, ((RealmObjectProxy) object).l_().b().c());
                    continue;
                }
                String primaryKeyValue = ((bk) object).e();
                long rowIndex = -1L;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.b, rowIndex, ((bk)object).f(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.c, rowIndex, ((bk)object).g(), false);
                String name = ((bk)object).h();
                if (name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.d, rowIndex, false);
                }
                String actionTypeName = ((bk)object).i();
                if (actionTypeName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, actionTypeName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
                }
                String actionParams = ((bk)object).j();
                if (actionParams != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, actionParams, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
                }
            }
        }
    }

    // Creates an unmanaged copy of the object, up to the given depth.
    public static de.elmenex.messeapp.core.realm.event.Attribute a(de.elmenex.messeapp.core.realm.event.Attribute realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // A null source, or a depth beyond maxDepth, yields null. Example: with maxDepth 0 the top
        // object is copied at depth 0, while a call at depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // A new entry stores currentDepth with the fresh copy, and later visits compare their
        // depth against cachedObject.a.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        de.elmenex.messeapp.core.realm.event.Attribute unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new de.elmenex.messeapp.core.realm.event.Attribute();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (de.elmenex.messeapp.core.realm.event.Attribute) cachedObject.b;
            } else {
                unmanagedObject = (de.elmenex.messeapp.core.realm.event.Attribute) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        bk unmanagedCopy = (bk) unmanagedObject;
        bk realmSource = (bk) realmObject;
        // All six values are copied, the key included, through the unmanaged object's bk setters.
        unmanagedCopy.b(realmSource.e());
        unmanagedCopy.a(realmSource.f());
        unmanagedCopy.a(realmSource.g());
        unmanagedCopy.c(realmSource.h());
        unmanagedCopy.d(realmSource.i());
        unmanagedCopy.e(realmSource.j());

        return unmanagedObject;
    }

    // Overwrites all non-key values of the managed object with those of the new one.
    static de.elmenex.messeapp.core.realm.event.Attribute a(Realm realm, de.elmenex.messeapp.core.realm.event.Attribute realmObject, de.elmenex.messeapp.core.realm.event.Attribute newObject, Map<RealmModel, RealmObjectProxy> cache) {
        // Only the five non-key values are written, through the proxy's own setters, so the name
        // null rule applies; the key is left alone because the realmId setter does not accept
        // changes.
        bk realmObjectTarget = (bk) realmObject;
        bk realmObjectSource = (bk) newObject;
        realmObjectTarget.a(realmObjectSource.f());
        realmObjectTarget.a(realmObjectSource.g());
        realmObjectTarget.c(realmObjectSource.h());
        realmObjectTarget.d(realmObjectSource.i());
        realmObjectTarget.e(realmObjectSource.j());
        return realmObject;
    }

    @Override
    public String toString() {
        // An object for which RealmObject.isValid is false prints a fixed text without reading any
        // column.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Output shape, for example: Location =
        // proxy[{realmId:k},{dataSources:2},{confirmed:true},{name:n},{actionTypeName:null},{actionParams:null}].
        StringBuilder stringBuilder = new StringBuilder("Location = proxy[");
        stringBuilder.append("{realmId:");
        stringBuilder.append(e());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dataSources:");
        stringBuilder.append(f());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{confirmed:");
        stringBuilder.append(g());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(h());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{actionTypeName:");
        // The two optional strings print the text null when unset; each of these getters is called
        // twice here.
        stringBuilder.append(i() != null ? i() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{actionParams:");
        stringBuilder.append(j() != null ? j() : "null");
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
        // Hashes the same three values that equals compares: i.a().i(), the h() of the row's table
        // and the row index, combined with the 17/31 scheme; a null String adds 0.
        String realmName = i.a().i();
        String tableName = i.b().b().h();
        long rowIndex = i.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long row index is folded by XOR of its high and low 32 bits. Example: row 5
        // contributes 5, and row 2^32 contributes 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass means only another LocationRealmProxy can be equal; a plain Attribute
        // holding the same values never is.
        if (o == null || getClass() != o.getClass()) return false;

        LocationRealmProxy aLocation = (LocationRealmProxy)o;

        String path = i.a().i();
        String otherPath = aLocation.i.a().i();
        // A null value equals only null; any mismatch in path, table name or row index returns
        // false.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = i.b().b().h();
        String otherTableName = aLocation.i.b().b().h();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (i.b().c() != aLocation.i.b().c()) return false;

        return true;
    }
}
