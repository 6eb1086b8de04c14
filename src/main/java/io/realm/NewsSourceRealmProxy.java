/*
 * Maps NewsSource fields onto a native Realm table row: each accessor reads or writes its column
 * through the ProxyState in h, using the column indices in g. n_() fills both fields from the
 * RealmObjectContext in BaseRealm.f. The copy methods set that context just before they build a
 * proxy and clear it afterwards. The static helpers build the five-column schema, copy or upsert
 * plain objects into a Realm, write rows directly through native table calls, and make detached
 * copies. equals and hashCode compare the Realm path, the table name and the row index.
 */
package io.realm;

import de.elmenex.messeapp.core.realm.news.NewsSource;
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

public class NewsSourceRealmProxy
extends NewsSource
implements ck,
RealmObjectProxy {
    /**
     * Built once when the class loads and returned unchanged by h(), so every caller shares one
     * schema description.
     */
    private static final OsObjectSchemaInfo f = NewsSourceRealmProxy.i();
    /**
     * Null until n_() runs. Every accessor, equals and hashCode dereference it without a null
     * check.
     */
    private ProxyState<NewsSource> h;
    /**
     * Column indices for the five properties. Like h, it is set only in n_().
     */
    private a_2 g;

    /**
     * h has no initializer, so it is non-null here only if n_() ran during the NewsSource
     * constructor, which Java runs before this body.
     */
    NewsSourceRealmProxy() {
        this.h.f();
    }

    @Override
    public void n_() {
        if (this.h != null) {
            return;
        }
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext)BaseRealm.f.get();
        this.g = (a_2)context.getColumnInfo();
        this.h = new ProxyState<NewsSource>(this);
        this.h.a(context.a());
        this.h.a(context.b());
        this.h.a(context.d());
        this.h.a(context.e());
    }

    @Override
    public String c() {
        this.h.a().e();
        // Reads realmId, which is column index g.a in the row returned by h.b().
        return this.h.b().l(this.g.a);
    }

    @Override
    public void a(String value) {
        // the primary key may only be set while the object is being constructed
        if (this.h.e()) return;
        {
            this.h.a().e();
            throw new RealmException("Primary key field 'realmId' cannot be changed after object was created.");
        }
    }

    @Override
    public int d() {
        this.h.a().e();
        return (int)this.h.b().g(this.g.b);
    }

    @Override
    public void a(int value) {
        // When h.e() holds, the value is written only if h.c() also holds; otherwise it is dropped
        // without any error.
        if (this.h.e()) {
            if (!this.h.c()) return;
            Row row = this.h.b();
            // In this branch the write goes through the row's table, with the row index from c()
            // and a trailing true flag, rather than through the Row itself.
            row.b().a(this.g.b, row.c(), value, true);
            return;
        }
        this.h.a().e();
        this.h.b().a(this.g.b, value);
    }

    @Override
    public boolean e() {
        this.h.a().e();
        return this.h.b().h(this.g.c);
    }

    @Override
    public void a(boolean value) {
        if (this.h.e()) {
            if (!this.h.c()) return;
            Row row = this.h.b();
            row.b().a(this.g.c, row.c(), value, true);
            return;
        }
        this.h.a().e();
        this.h.b().a(this.g.c, value);
    }

    @Override
    public String f() {
        this.h.a().e();
        return this.h.b().l(this.g.d);
    }

    @Override
    public void b(String value) {
        // In this branch a null value is rejected only after h.c() passes; if h.c() is false, the
        // method returns first and a null is silently ignored.
        if (this.h.e()) {
            if (!this.h.c()) return;
            Row row = this.h.b();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'newsItemTypeName' to null.");
            }
            row.b().a(this.g.d, row.c(), value, true);
            return;
        }
        this.h.a().e();
        // Outside that branch a null always throws before anything is written.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'newsItemTypeName' to null.");
        }
        this.h.b().a(this.g.d, value);
    }

    @Override
    public String g() {
        this.h.a().e();
        return this.h.b().l(this.g.e);
    }

    @Override
    public void c(String value) {
        // Same pattern as b(String): when h.c() is false, the method returns before the null
        // check.
        if (this.h.e()) {
            if (!this.h.c()) return;
            Row row = this.h.b();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'url' to null.");
            }
            row.b().a(this.g.e, row.c(), value, true);
            return;
        }
        this.h.a().e();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'url' to null.");
        }
        this.h.b().a(this.g.e, value);
    }

    /**
     * Declares the properties in the order realmId, dataSources, confirmed, newsItemTypeName, url,
     * which is the order a_2 looks them up in. Only realmId gets true for its first two flags; the
     * last flag is true for all five.
     */
    private static OsObjectSchemaInfo i() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("NewsSource", 5, 0);
        builder.a("realmId", RealmFieldType.STRING, true, true, true);
        builder.a("dataSources", RealmFieldType.INTEGER, false, false, true);
        builder.a("confirmed", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("newsItemTypeName", RealmFieldType.STRING, false, false, true);
        builder.a("url", RealmFieldType.STRING, false, false, true);
        return builder.a();
    }

    public static OsObjectSchemaInfo h() {
        return f;
    }

    /**
     * Builds a fresh set of column indices from the given schema info. It is not cached here.
     */
    public static a_2 a(OsSchemaInfo osSchemaInfo) {
        return new a_2(osSchemaInfo);
    }

    /**
     * Returns the input unchanged when it is already managed by a Realm with the same path. It
     * throws when the two realms differ in field c. Objects already copied in this operation are
     * returned from map, so repeated or cyclic references produce one copy. With update set, an
     * existing row is looked up by realmId. Example: update=true and key "x" not found gives
     * rowIndex -1, so canUpdate becomes false and b(...) inserts a new row.
     */
    public static NewsSource a(Realm realm, NewsSource newsSource, boolean update, Map<RealmModel, RealmObjectProxy> map) {
        if (newsSource instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy)newsSource;
            if (proxy.l_().a() != null) {
                BaseRealm otherRealm = proxy.l_().a();
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.i().equals(realm.i())) {
                    return newsSource;
                }
            }
        }
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext)BaseRealm.f.get();
        RealmObjectProxy cachedObject = map.get(newsSource);
        if (cachedObject != null) {
            return (NewsSource)cachedObject;
        }
        NewsSourceRealmProxy realmObject = null;
        boolean canUpdate;
        if (update) {
            Table table = realm.b(NewsSource.class);
            long rowIndex = table.findFirstString(((a_2)realm.getSchema().getColumnInfo(NewsSource.class)).a, ((ck)newsSource).c());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // Binds the next proxy to the found row. context.f() in the finally clears the
                    // context even if construction throws, so it cannot leak into later proxy
                    // constructions.
                    context.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(NewsSource.class), false, Collections.emptyList());
                    realmObject = new NewsSourceRealmProxy();
                    // The source is registered before any fields are copied, so nested lookups
                    // during the copy find the proxy.
                    map.put(newsSource, (RealmObjectProxy)realmObject);
                }
                finally {
                    context.f();
                }
                canUpdate = update;
            }
        } else {
            canUpdate = update;
        }
        if (!canUpdate) return NewsSourceRealmProxy.b(realm, newsSource, update, map);
        // Only reached with an existing row. Copies every field except the primary key.
        return NewsSourceRealmProxy.a(realm, realmObject, newsSource, map);
    }

    /**
     * Creates a new managed row keyed by source.c() and copies the other four fields through the
     * proxy setters. A null newsItemTypeName or url makes those setters throw.
     */
    public static NewsSource b(Realm realm, NewsSource newsSource, boolean update, Map<RealmModel, RealmObjectProxy> map) {
        RealmObjectProxy cachedObject = map.get(newsSource);
        if (cachedObject != null) {
            return (NewsSource)cachedObject;
        }
        ck source = (ck)newsSource;
        NewsSource realmObject = (NewsSource)realm.a(NewsSource.class, source.c(), false, Collections.emptyList());
        // The source is registered before its fields are copied, matching the cache check above.
        map.put(newsSource, (RealmObjectProxy)realmObject);
        ck target = (ck)realmObject;
        target.a(source.d());
        target.a(source.e());
        target.b(source.f());
        target.c(source.g());
        return realmObject;
    }

    /**
     * Writes one object straight into the table and returns its row index. A managed object from
     * the same Realm path just returns its existing row. A null key skips the lookup and creates a
     * row with a null key.
     */
    public static long a(Realm realm, NewsSource newsSource, Map<RealmModel, Long> map) {
        if (newsSource instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy)newsSource;
            if (proxy.l_().a() != null && proxy.l_().a().i().equals(realm.i())) {
                return proxy.l_().b().c();
            }
        }
        Table table = realm.b(NewsSource.class);
        long nativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2)realm.getSchema().getColumnInfo(NewsSource.class);
        long pkColumnIndex = columnInfo.a;
        ck proxyInterface = (ck)newsSource;
        String primaryKey = proxyInterface.c();
        long rowIndex = primaryKey != null ? Table.nativeFindFirstString(nativePtr, pkColumnIndex, primaryKey) : -1L;
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKey);
        } else {
            // An existing row with the same key is passed to Table.a(primaryKey) instead of being
            // reused. rowIndex keeps the found value only if that call returns.
            Table.a((Object)primaryKey);
        }
        map.put(newsSource, rowIndex);
        Table.nativeSetLong(nativePtr, columnInfo.b, rowIndex, (long)proxyInterface.d(), false);
        Table.nativeSetBoolean(nativePtr, columnInfo.c, rowIndex, proxyInterface.e(), false);
        String newsItemTypeName = proxyInterface.f();
        // A null string is skipped, so the column keeps whatever the row already holds. The
        // insertOrUpdate variants write an explicit null instead.
        if (newsItemTypeName != null) {
            Table.nativeSetString(nativePtr, columnInfo.d, rowIndex, newsItemTypeName, false);
        }
        String url = proxyInterface.g();
        if (url != null) {
            Table.nativeSetString(nativePtr, columnInfo.e, rowIndex, url, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of the single insert. It shares one table pointer and one set of column indices
     * across all elements. An element already in map is skipped, so a duplicate in the iterator is
     * written once.
     */
    public static void a(Realm realm, Iterator<? extends RealmModel> iterator, Map<RealmModel, Long> map) {
        Table table = realm.b(NewsSource.class);
        long nativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2)realm.getSchema().getColumnInfo(NewsSource.class);
        long pkColumnIndex = columnInfo.a;
        while (iterator.hasNext()) {
            NewsSource newsSource = (NewsSource)iterator.next();
            if (map.containsKey(newsSource)) continue;
            if (newsSource instanceof RealmObjectProxy) {
                RealmObjectProxy proxy = (RealmObjectProxy)newsSource;
                if (proxy.l_().a() != null && proxy.l_().a().i().equals(realm.i())) {
                    // A managed object from the same Realm is only recorded with its row index;
                    // none of its fields are rewritten.
                    map.put(newsSource, proxy.l_().b().c());
                    continue;
                }
            }
            ck proxyInterface = (ck)newsSource;
            String primaryKey = proxyInterface.c();
            long rowIndex = primaryKey != null ? Table.nativeFindFirstString(nativePtr, pkColumnIndex, primaryKey) : -1L;
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKey);
            } else {
                Table.a((Object)primaryKey);
            }
            map.put(newsSource, rowIndex);
            Table.nativeSetLong(nativePtr, columnInfo.b, rowIndex, (long)proxyInterface.d(), false);
            Table.nativeSetBoolean(nativePtr, columnInfo.c, rowIndex, proxyInterface.e(), false);
            String newsItemTypeName = proxyInterface.f();
            if (newsItemTypeName != null) {
                Table.nativeSetString(nativePtr, columnInfo.d, rowIndex, newsItemTypeName, false);
            }
            String url = proxyInterface.g();
            if (url == null) continue;
            Table.nativeSetString(nativePtr, columnInfo.e, rowIndex, url, false);
        }
    }

    /**
     * Upsert form: an existing row with the same key is reused and overwritten rather than
     * rejected. Example: key "k" already in row 4 gives rowIndex 4, all four fields are rewritten,
     * and map records 4.
     */
    public static long b(Realm realm, NewsSource newsSource, Map<RealmModel, Long> map) {
        if (newsSource instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy)newsSource;
            if (proxy.l_().a() != null && proxy.l_().a().i().equals(realm.i())) {
                return proxy.l_().b().c();
            }
        }
        Table table = realm.b(NewsSource.class);
        long nativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2)realm.getSchema().getColumnInfo(NewsSource.class);
        long pkColumnIndex = columnInfo.a;
        ck proxyInterface = (ck)newsSource;
        String primaryKey = proxyInterface.c();
        long rowIndex = primaryKey != null ? Table.nativeFindFirstString(nativePtr, pkColumnIndex, primaryKey) : -1L;
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKey);
        }
        map.put(newsSource, rowIndex);
        Table.nativeSetLong(nativePtr, columnInfo.b, rowIndex, (long)proxyInterface.d(), false);
        Table.nativeSetBoolean(nativePtr, columnInfo.c, rowIndex, proxyInterface.e(), false);
        String newsItemTypeName = proxyInterface.f();
        // Unlike insert, a null string clears the column with nativeSetNull, so every field ends
        // up exactly as in the source.
        if (newsItemTypeName != null) {
            Table.nativeSetString(nativePtr, columnInfo.d, rowIndex, newsItemTypeName, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.d, rowIndex, false);
        }
        String url = proxyInterface.g();
        if (url != null) {
            Table.nativeSetString(nativePtr, columnInfo.e, rowIndex, url, false);
            return rowIndex;
        }
        Table.nativeSetNull(nativePtr, columnInfo.e, rowIndex, false);
        return rowIndex;
    }

    /**
     * Batch upsert. Same per-element steps as the single upsert, with the skip and same-Realm
     * rules of the batch insert.
     */
    public static void b(Realm realm, Iterator<? extends RealmModel> iterator, Map<RealmModel, Long> map) {
        Table table = realm.b(NewsSource.class);
        long nativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2)realm.getSchema().getColumnInfo(NewsSource.class);
        long pkColumnIndex = columnInfo.a;
        while (iterator.hasNext()) {
            NewsSource newsSource = (NewsSource)iterator.next();
            if (map.containsKey(newsSource)) continue;
            if (newsSource instanceof RealmObjectProxy) {
                RealmObjectProxy proxy = (RealmObjectProxy)newsSource;
                if (proxy.l_().a() != null && proxy.l_().a().i().equals(realm.i())) {
                    map.put(newsSource, proxy.l_().b().c());
                    continue;
                }
            }
            ck proxyInterface = (ck)newsSource;
            String primaryKey = proxyInterface.c();
            long rowIndex = primaryKey != null ? Table.nativeFindFirstString(nativePtr, pkColumnIndex, primaryKey) : -1L;
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKey);
            }
            map.put(newsSource, rowIndex);
            Table.nativeSetLong(nativePtr, columnInfo.b, rowIndex, (long)proxyInterface.d(), false);
            Table.nativeSetBoolean(nativePtr, columnInfo.c, rowIndex, proxyInterface.e(), false);
            String newsItemTypeName = proxyInterface.f();
            if (newsItemTypeName != null) {
                Table.nativeSetString(nativePtr, columnInfo.d, rowIndex, newsItemTypeName, false);
            } else {
                Table.nativeSetNull(nativePtr, columnInfo.d, rowIndex, false);
            }
            String url = proxyInterface.g();
            if (url != null) {
                Table.nativeSetString(nativePtr, columnInfo.e, rowIndex, url, false);
                continue;
            }
            Table.nativeSetNull(nativePtr, columnInfo.e, rowIndex, false);
        }
    }

    /**
     * Makes a plain NewsSource holding copies of the five values. Past maxDepth it returns null.
     * cache maps each source to a CacheData, whose a is compared with and set to depths and whose
     * b holds the copy.
     */
    public static NewsSource a(NewsSource newsSource, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth) return null;
        if (newsSource == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(newsSource);
        NewsSource unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new NewsSource();
            cache.put(newsSource, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy made at the same or a shallower depth is reused as is. Example: cached at
            // depth 2 and called at depth 3, the cached copy is returned; called at depth 1, it is
            // refilled and its depth is lowered to 1.
            if (currentDepth >= cachedObject.a) return (NewsSource)cachedObject.b;
            unmanagedObject = (NewsSource)cachedObject.b;
            cachedObject.a = currentDepth;
        }
        ck target = (ck)unmanagedObject;
        ck source = (ck)newsSource;
        target.a(source.c());
        target.a(source.d());
        target.a(source.e());
        target.b(source.f());
        target.c(source.g());
        return unmanagedObject;
    }

    /**
     * Overwrites the four non-key fields of the managed object with the new values. realmId is
     * left unchanged because the row was matched by it.
     */
    static NewsSource a(Realm realm, NewsSource realmObject, NewsSource newObject, Map<RealmModel, RealmObjectProxy> map) {
        ck target = (ck)realmObject;
        ck source = (ck)newObject;
        target.a(source.d());
        target.a(source.e());
        target.b(source.f());
        target.c(source.g());
        return realmObject;
    }

    @Override
    public String toString() {
        // Checked first so that no accessor runs on an object that RealmObject.isValid rejects.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces, for example, NewsSource =
        // proxy[{realmId:x},{dataSources:3},{confirmed:true},{newsItemTypeName:t},{url:u}].
        StringBuilder stringBuilder = new StringBuilder("NewsSource = proxy[");
        stringBuilder.append("{realmId:");
        stringBuilder.append(this.c());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dataSources:");
        stringBuilder.append(this.d());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{confirmed:");
        stringBuilder.append(this.e());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{newsItemTypeName:");
        stringBuilder.append(this.f());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{url:");
        stringBuilder.append(this.g());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> l_() {
        return this.h;
    }

    @Override
    public int hashCode() {
        String realmPath = this.h.a().i();
        String tableName = this.h.b().b().h();
        long rowIndex = this.h.b().c();
        int pathHash = realmPath != null ? realmPath.hashCode() : 0;
        int tableHash = tableName != null ? tableName.hashCode() : 0;
        int rowHash = (int)(rowIndex ^ rowIndex >>> 32);
        return ((pathHash + 527) * 31 + tableHash) * 31 + rowHash;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null) return false;
        // An exact class match is required, so a plain NewsSource never equals a proxy, even with
        // the same values.
        if (this.getClass() != object.getClass()) {
            return false;
        }
        NewsSourceRealmProxy other = (NewsSourceRealmProxy)object;
        String realmPath = this.h.a().i();
        String otherRealmPath = other.h.a().i();
        if (realmPath != null ? !realmPath.equals(otherRealmPath) : otherRealmPath != null) {
            return false;
        }
        String tableName = this.h.b().b().h();
        String otherTableName = other.h.b().b().h();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
            return false;
        }
        // Objects match only when they have the same Realm path, the same table name and the same
        // row index; field values are never compared.
        if (this.h.b().c() != other.h.b().c()) return false;
        return true;
    }

    /**
     * Holds one column index per property in the NewsSource schema, looked up by name in the order
     * that i() declares them.
     */
    static final class a_2
    extends ColumnInfo {
        long a;
        long b;
        long c;
        long d;
        long e;

        a_2(OsSchemaInfo osSchemaInfo) {
            // Sized for exactly the five columns added below.
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = osSchemaInfo.a("NewsSource");
            this.a = this.addColumnDetails("realmId", "realmId", objectSchemaInfo);
            this.b = this.addColumnDetails("dataSources", "dataSources", objectSchemaInfo);
            this.c = this.addColumnDetails("confirmed", "confirmed", objectSchemaInfo);
            this.d = this.addColumnDetails("newsItemTypeName", "newsItemTypeName", objectSchemaInfo);
            this.e = this.addColumnDetails("url", "url", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo source, ColumnInfo target) {
            a_2 sourceInfo = (a_2)source;
            a_2 targetInfo = (a_2)target;
            targetInfo.a = sourceInfo.a;
            targetInfo.b = sourceInfo.b;
            targetInfo.c = sourceInfo.c;
            targetInfo.d = sourceInfo.d;
            targetInfo.e = sourceInfo.e;
        }
    }
}
