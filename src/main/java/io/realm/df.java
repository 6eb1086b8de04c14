/*
 * Binds the Translation model to rows of a native table named "Poi" with six columns, keyed by the
 * string realmId. Instance accessors read and write the current row through the ProxyState in i,
 * using the column indexes held in h. n_ fills both from the thread-local context BaseRealm.f,
 * which a(Realm, Translation, boolean, Map) sets around constructing a df. Static helpers copy,
 * insert or upsert plain Translation objects by primary-key lookup, with caches that tie each
 * source object to one row, and build detached copies bounded by a depth limit.
 */
package io.realm;

import de.elmenex.messeapp.core.realm.graph.Translation;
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

public class df extends Translation implements dg, RealmObjectProxy {
    /**
     * Schema for the table, built once when the class loads and returned by h().
     */
    private static final OsObjectSchemaInfo g = i();
    /**
     * Column indexes for this table; only n_ assigns them.
     */
    private df.a_2 h;
    /**
     * Link to the owning realm and row; every accessor dereferences it, so it must be set before
     * any getter or setter runs.
     */
    private ProxyState<Translation> i;

    df() {
        // Requires i to be non-null already; n_ is the only method here that assigns it, so it
        // must have run before this line.
        this.i.f();
    }

    @Override
    public void n_() {
        // The null test makes this run once, so later calls keep the first realm, row and column
        // info.
        if (this.i == null) {
            // The cast assumes the current thread's context holds a_2 column info for this table.
            BaseRealm.RealmObjectContext realmThreadState = (BaseRealm.RealmObjectContext)BaseRealm.f.get();
            this.h = (df.a_2)realmThreadState.c();
            // The new ProxyState is bound to this object and gets the context's a(), b(), d() and
            // e(); c() supplied the column info above.
            this.i = new ProxyState<>(this);
            this.i.a(realmThreadState.a());
            this.i.a(realmThreadState.b());
            this.i.a(realmThreadState.d());
            this.i.a(realmThreadState.e());
        }

    }

    @Override
    public String b() {
        // Each getter first calls e() on the owning realm, then reads its own column from the
        // current row; this one reads realmId from h.a.
        this.i.a().e();
        return this.i.b().l(this.h.a);
    }

    @Override
    public void a(String value) {
        // The primary key can only be set while the object is being created.
        if (!this.i.e()) {
            // Outside the i.e() phase e() runs before the exception; inside it the call returns
            // without writing, since b(Realm, Translation, boolean, Map) passes the key to realm.a
            // when it creates the row.
            this.i.a().e();
            throw new RealmException("Primary key field 'realmId' cannot be changed after object was created.");
        }
    }

    @Override
    public int c() {
        this.i.a().e();
        // The column stores a long and the cast keeps only the low 32 bits, which loses nothing
        // for values written through a(int).
        return (int)this.i.b().g(this.h.b);
    }

    @Override
    public void a(int value) {
        // While i.e() holds, the value goes through the row's table at index row.c() with a
        // trailing true flag, and is dropped when i.c() is false; otherwise e() runs and the row
        // is written directly. The other setters follow the same two paths.
        if (this.i.e()) {
            if (!this.i.c()) {
                return;
            }

            Row row = this.i.b();
            row.b().a(this.h.b, row.c(), (long)value, true);
        } else {
            this.i.a().e();
            // The int widens to long, matching the INTEGER column declared in i().
            this.i.b().a(this.h.b, (long)value);
        }

    }

    @Override
    public boolean d() {
        this.i.a().e();
        return this.i.b().h(this.h.c);
    }

    @Override
    public void a(boolean value) {
        if (this.i.e()) {
            if (!this.i.c()) {
                return;
            }

            Row row = this.i.b();
            row.b().a(this.h.c, row.c(), value, true);
        } else {
            this.i.a().e();
            this.i.b().a(this.h.c, value);
        }

    }

    @Override
    public String e() {
        this.i.a().e();
        return this.i.b().l(this.h.d);
    }

    @Override
    public void b(String value) {
        if (this.i.e()) {
            if (!this.i.c()) {
                return;
            }

            Row row = this.i.b();
            // iconUrl rejects null on both paths, matching its last schema flag being true; here
            // the row is fetched before the test, but nothing is written when it throws.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'iconUrl' to null.");
            }

            row.b().a(this.h.d, row.c(), value, true);
        } else {
            this.i.a().e();
            // e() runs before the null test, so a null value still reaches it first.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'iconUrl' to null.");
            }

            this.i.b().a(this.h.d, value);
        }

    }

    @Override
    public String f() {
        this.i.a().e();
        return this.i.b().l(this.h.e);
    }

    @Override
    public void c(String value) {
        if (this.i.e()) {
            if (!this.i.c()) {
                return;
            }

            Row row = this.i.b();
            // sub1 accepts null: the three-argument table call and c(column) on the row store null
            // instead of a string, matching its last schema flag being false.
            if (value == null) {
                row.b().a(this.h.e, row.c(), true);
            } else {
                row.b().a(this.h.e, row.c(), value, true);
            }
        } else {
            this.i.a().e();
            if (value == null) {
                this.i.b().c(this.h.e);
            } else {
                this.i.b().a(this.h.e, value);
            }
        }

    }

    @Override
    public String g() {
        this.i.a().e();
        return this.i.b().l(this.h.f);
    }

    @Override
    public void d(String value) {
        // sub2 uses the same null handling as sub1, on column h.f.
        if (this.i.e()) {
            if (!this.i.c()) {
                return;
            }

            Row row = this.i.b();
            if (value == null) {
                row.b().a(this.h.f, row.c(), true);
            } else {
                row.b().a(this.h.f, row.c(), value, true);
            }
        } else {
            this.i.a().e();
            if (value == null) {
                this.i.b().c(this.h.f);
            } else {
                this.i.b().a(this.h.f, value);
            }
        }

    }

    /**
     * Declares the six properties in the order of the a_2 indexes, and the 6 matches that count.
     * The last flag is false only for sub1 and sub2, the two fields whose setters accept null, and
     * the first two flags are true only for realmId, the lookup key.
     */
    private static OsObjectSchemaInfo i() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Poi", 6, 0);
        builder.a("realmId", RealmFieldType.STRING, true, true, true);
        builder.a("dataSources", RealmFieldType.INTEGER, false, false, true);
        builder.a("confirmed", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("iconUrl", RealmFieldType.STRING, false, false, true);
        builder.a("sub1", RealmFieldType.STRING, false, false, false);
        builder.a("sub2", RealmFieldType.STRING, false, false, false);
        return builder.a();
    }

    public static OsObjectSchemaInfo h() {
        return g;
    }

    /**
     * Builds a new a_2 on every call; its constructor looks up each column by name in the "Poi"
     * schema.
     */
    public static df.a_2 a(OsSchemaInfo schemaInfo) {
        return new df.a_2(schemaInfo);
    }

    /**
     * Returns a managed Translation for object. A proxy already held by a realm whose i() matches
     * is returned unchanged, and one from a realm with a different c is rejected. Otherwise a
     * cached proxy is reused; with update true, an existing row found by realmId is overwritten
     * through a(realm, realmObject, object, cache), and every other case creates a row through
     * b(...).
     */
    public static Translation a(Realm realm, Translation object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy internalObject = (RealmObjectProxy)object;
            if (internalObject.l_().a() != null) {
                BaseRealm baseRealm = internalObject.l_().a();
                // The c values are compared before i(), so an object from a realm with a different
                // c throws even if its i() matches.
                if (baseRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }

                if (baseRealm.i().equals(realm.i())) {
                    return object;
                }
            }
        }

        // The context is fetched first because constructing a df below reads it through n_.
        BaseRealm.RealmObjectContext realmThreadState = (BaseRealm.RealmObjectContext)BaseRealm.f.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Translation)cachedRealmObject;
        } else {
            df realmObject = null;
            boolean canUpdate = update;
            if (update) {
                Table table = realm.b(Translation.class);
                long pkColumnIndex = ((df.a_2)realm.getSchema().getColumnInfo(Translation.class)).a;
                // table.a returns -1 when no row has this realmId; canUpdate then turns false.
                // Example: update true with a key not yet stored ends in b(...), which creates the
                // row.
                long rowIndex = table.a(pkColumnIndex, ((dg)object).b());
                if (rowIndex == -1L) {
                    canUpdate = false;
                } else {
                    try {
                        // The context points at the found row only while the df is built; the
                        // finally block runs f() on it whether or not construction succeeds.
                        realmThreadState.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Translation.class), false, Collections.emptyList());
                        realmObject = new df();
                        // Caching before the fields are copied lets later references to the same
                        // source resolve to this proxy.
                        cache.put(object, realmObject);
                    } finally {
                        realmThreadState.f();
                    }
                }
            }

            return canUpdate ? a(realm, realmObject, object, cache) : b(realm, object, update, cache);
        }
    }

    /**
     * Creates a row keyed by the source's realmId through realm.a, caches the new proxy, then
     * copies the five non-key fields through its setters; the key is not set again because the
     * proxy's a(String) never stores a value.
     */
    public static Translation b(Realm realm, Translation newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Translation)cachedRealmObject;
        } else {
            Translation realmObject = realm.a(Translation.class, ((dg)newObject).b(), false, Collections.emptyList());
            cache.put(newObject, (RealmObjectProxy)realmObject);
            dg realmObjectSource = (dg)newObject;
            dg realmObjectCopy = (dg)realmObject;
            realmObjectCopy.a(realmObjectSource.c());
            realmObjectCopy.a(realmObjectSource.d());
            // A null iconUrl in the source throws IllegalArgumentException here, after the row has
            // been created.
            realmObjectCopy.b(realmObjectSource.e());
            realmObjectCopy.c(realmObjectSource.f());
            realmObjectCopy.d(realmObjectSource.g());
            return realmObject;
        }
    }

    /**
     * Writes object straight into the table without building a proxy and returns its row index. An
     * object already managed by a realm whose i() matches only returns its existing index and
     * writes nothing.
     */
    public static long a(Realm realm, Translation object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).l_().a() != null && ((RealmObjectProxy)object).l_().a().i().equals(realm.i())) {
            return ((RealmObjectProxy)object).l_().b().c();
        } else {
            Table table = realm.b(Translation.class);
            long tableNativePtr = table.getNativePtr();
            df.a_2 columnInfo = (df.a_2)realm.getSchema().getColumnInfo(Translation.class);
            long pkColumnIndex = columnInfo.a;
            dg source = (dg)object;
            String primaryKeyValue = source.b();
            long rowIndex = -1L;
            // A null realmId skips the lookup, so rowIndex stays -1 and a row is created with a
            // null key.
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }

            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            } else {
                // A found key goes to Table.a instead of being reused; the writes below reach that
                // row only if Table.a returns normally.
                Table.a((Object)primaryKeyValue);
            }

            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.b, rowIndex, (long)source.c(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.c, rowIndex, source.d(), false);
            // Null strings are skipped, not written, so a new row keeps whatever those columns
            // held when it was created.
            String iconUrl = source.e();
            if (iconUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, iconUrl, false);
            }

            String sub1 = source.f();
            if (sub1 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, sub1, false);
            }

            String sub2 = source.g();
            if (sub2 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, sub2, false);
            }

            return rowIndex;
        }
    }

    /**
     * Runs the single-object insert steps for each object, but resolves the table, pointer and
     * column info once before the loop and returns nothing. Any object already in cache is
     * skipped, so a duplicate in the iterator is written only once.
     */
    public static void a(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.b(Translation.class);
        long tableNativePtr = table.getNativePtr();
        df.a_2 columnInfo = (df.a_2)realm.getSchema().getColumnInfo(Translation.class);
        long pkColumnIndex = columnInfo.a;

        while(objects.hasNext()) {
            Translation object = (Translation)objects.next();
            if (!cache.containsKey(object)) {
                // Objects already managed by a realm whose i() matches are only recorded, never
                // rewritten.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).l_().a() != null && ((RealmObjectProxy)object).l_().a().i().equals(realm.i())) {
                    cache.put(object, ((RealmObjectProxy)object).l_().b().c());
                } else {
                    dg source = (dg)object;
                    String primaryKeyValue = source.b();
                    long rowIndex = -1L;
                    if (primaryKeyValue != null) {
                        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                    }

                    if (rowIndex == -1L) {
                        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                    } else {
                        Table.a((Object)primaryKeyValue);
                    }

                    cache.put(object, rowIndex);
                    Table.nativeSetLong(tableNativePtr, columnInfo.b, rowIndex, (long)source.c(), false);
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.c, rowIndex, source.d(), false);
                    String iconUrl = source.e();
                    if (iconUrl != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, iconUrl, false);
                    }

                    String sub1 = source.f();
                    if (sub1 != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, sub1, false);
                    }

                    String sub2 = source.g();
                    if (sub2 != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, sub2, false);
                    }
                }
            }
        }
    }

    /**
     * Works like the single insert, except that an existing row with the same realmId is reused
     * and overwritten, and null strings are written as null. Example: a stored row has sub1 "A"
     * and the source's sub1 is null; nativeSetNull clears it, where the insert path leaves that
     * column alone.
     */
    public static long b(Realm realm, Translation object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).l_().a() != null && ((RealmObjectProxy)object).l_().a().i().equals(realm.i())) {
            return ((RealmObjectProxy)object).l_().b().c();
        } else {
            Table table = realm.b(Translation.class);
            long tableNativePtr = table.getNativePtr();
            df.a_2 columnInfo = (df.a_2)realm.getSchema().getColumnInfo(Translation.class);
            long pkColumnIndex = columnInfo.a;
            dg source = (dg)object;
            String primaryKeyValue = source.b();
            long rowIndex = -1L;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }

            // Only a missing key creates a row; a found row index is used as it is.
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            }

            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.b, rowIndex, (long)source.c(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.c, rowIndex, source.d(), false);
            String iconUrl = source.e();
            if (iconUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, iconUrl, false);
            } else {
                // Writing null explicitly means an update never keeps an old string in this
                // column.
                Table.nativeSetNull(tableNativePtr, columnInfo.d, rowIndex, false);
            }

            String sub1 = source.f();
            if (sub1 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, sub1, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
            }

            String sub2 = source.g();
            if (sub2 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, sub2, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
            }

            return rowIndex;
        }
    }

    /**
     * Bulk form of b(Realm, Translation, Map): columns are resolved once, cached objects are
     * skipped, found rows are overwritten and nulls are written through.
     */
    public static void b(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.b(Translation.class);
        long tableNativePtr = table.getNativePtr();
        df.a_2 columnInfo = (df.a_2)realm.getSchema().getColumnInfo(Translation.class);
        long pkColumnIndex = columnInfo.a;

        while(objects.hasNext()) {
            Translation object = (Translation)objects.next();
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).l_().a() != null && ((RealmObjectProxy)object).l_().a().i().equals(realm.i())) {
                    cache.put(object, ((RealmObjectProxy)object).l_().b().c());
                } else {
                    dg source = (dg)object;
                    String primaryKeyValue = source.b();
                    long rowIndex = -1L;
                    if (primaryKeyValue != null) {
                        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                    }

                    if (rowIndex == -1L) {
                        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                    }

                    cache.put(object, rowIndex);
                    Table.nativeSetLong(tableNativePtr, columnInfo.b, rowIndex, (long)source.c(), false);
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.c, rowIndex, source.d(), false);
                    String iconUrl = source.e();
                    if (iconUrl != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, iconUrl, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.d, rowIndex, false);
                    }

                    String sub1 = source.f();
                    if (sub1 != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, sub1, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
                    }

                    String sub2 = source.g();
                    if (sub2 != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, sub2, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
                    }
                }
            }
        }
    }

    /**
     * Builds a plain Translation with this object's values, or returns null when realmObject is
     * null or currentDepth exceeds maxDepth. cache maps each source to its copy and the depth it
     * was made at. Example: with maxDepth 3, a copy made at depth 2 is reached again at depth 1;
     * since 1 < 2, the same instance is refilled and its recorded depth drops to 1.
     */
    public static Translation a(Translation realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth <= maxDepth && realmObject != null) {
            RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
            Translation unmanagedObject;
            if (cachedObject == null) {
                unmanagedObject = new Translation();
                cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
            } else {
                // An existing copy made at the same or a shallower depth is reused.
                if (currentDepth >= cachedObject.a) {
                    return (Translation)cachedObject.b;
                }

                unmanagedObject = (Translation)cachedObject.b;
                cachedObject.a = currentDepth;
            }

            dg unmanagedCopy = (dg)unmanagedObject;
            dg realmSource = (dg)realmObject;
            // Unlike the managed copies, the key is copied as well, because the target was built
            // with new Translation() and not as a df.
            unmanagedCopy.a(realmSource.b());
            unmanagedCopy.a(realmSource.c());
            unmanagedCopy.a(realmSource.d());
            unmanagedCopy.b(realmSource.e());
            unmanagedCopy.c(realmSource.f());
            unmanagedCopy.d(realmSource.g());
            return unmanagedObject;
        } else {
            return null;
        }
    }

    /**
     * Overwrites the five non-key fields of an existing managed object with the source's values
     * and returns that object; realmId stays as it is, since the row was found by that key.
     */
    static Translation a(Realm realm, Translation realmObject, Translation newObject, Map<RealmModel, RealmObjectProxy> cache) {
        dg realmObjectTarget = (dg)realmObject;
        dg realmObjectSource = (dg)newObject;
        realmObjectTarget.a(realmObjectSource.c());
        realmObjectTarget.a(realmObjectSource.d());
        // A null iconUrl in the source throws here, after the two earlier fields of the row have
        // already been overwritten.
        realmObjectTarget.b(realmObjectSource.e());
        realmObjectTarget.c(realmObjectSource.f());
        realmObjectTarget.d(realmObjectSource.g());
        return realmObject;
    }

    @Override
    public ProxyState<?> l_() {
        return this.i;
    }

    /**
     * Hashes the realm's i(), the table's h() and the row index, the same three values equals
     * compares, so equal proxies get equal hashes. Example: rowIndex 5 adds (int)(5 ^ 0) = 5.
     */
    @Override
    public int hashCode() {
        String realmName = this.i.a().i();
        String tableName = this.i.b().b().h();
        long rowIndex = this.i.b().c();
        int result = 17;
        result = 31 * result + (realmName != null ? realmName.hashCode() : 0);
        result = 31 * result + (tableName != null ? tableName.hashCode() : 0);
        result = 31 * result + (int)(rowIndex ^ rowIndex >>> 32);
        return result;
    }

    /**
     * Two proxies are equal when they have the same class and share the realm's i(), the table's
     * h() and the row index, with each string compared null-safely; so two separate proxies for
     * one row compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            df aPoi = (df)o;
            String path = this.i.a().i();
            String otherPath = aPoi.i.a().i();
            if (path != null) {
                if (!path.equals(otherPath)) {
                    return false;
                }
            } else if (otherPath != null) {
                return false;
            }

            String tableName = this.i.b().b().h();
            String otherTableName = aPoi.i.b().b().h();
            if (tableName != null) {
                if (!tableName.equals(otherTableName)) {
                    return false;
                }
            } else if (otherTableName != null) {
                return false;
            }

            return this.i.b().c() == aPoi.i.b().c();
        } else {
            return false;
        }
    }

    // Column indexes of the "Poi" table.
    static final class a_2 extends ColumnInfo {
        /**
         * Fields a through f hold, in order, the indexes of realmId, dataSources, confirmed,
         * iconUrl, sub1 and sub2; every accessor and static helper picks its column by these
         * letters.
         */
        long a;
        long b;
        long c;
        long d;
        long e;
        long f;

        a_2(OsSchemaInfo schemaInfo) {
            // super(6) matches the six columns, and each index below is looked up by name in the
            // "Poi" entry of schemaInfo.
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("Poi");
            this.a = this.a("realmId", "realmId", objectSchemaInfo);
            this.b = this.a("dataSources", "dataSources", objectSchemaInfo);
            this.c = this.a("confirmed", "confirmed", objectSchemaInfo);
            this.d = this.a("iconUrl", "iconUrl", objectSchemaInfo);
            this.e = this.a("sub1", "sub1", objectSchemaInfo);
            this.f = this.a("sub2", "sub2", objectSchemaInfo);
        }

        @Override
        protected final void a(ColumnInfo src, ColumnInfo dst) {
            // Copies all six indexes from src into dst; both must be a_2 instances, or the casts
            // throw ClassCastException.
            df.a_2 srcInfo = (df.a_2)src;
            df.a_2 dstInfo = (df.a_2)dst;
            dstInfo.a = srcInfo.a;
            dstInfo.b = srcInfo.b;
            dstInfo.c = srcInfo.c;
            dstInfo.d = srcInfo.d;
            dstInfo.e = srcInfo.e;
            dstInfo.f = srcInfo.f;
        }
    }
}
