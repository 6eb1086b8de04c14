/*
 * A Realm proxy that puts Node's getters and setters onto a database row, plus static helpers that
 * define the Node schema and copy Node objects into a Realm. The instance accessors go through the
 * ProxyState k and the column indices in j, and only n_() assigns those two fields. The static a/b
 * pairs take a source Node into the table. One path builds proxies through the object context from
 * BaseRealm.f. The insert paths write straight to the table's native pointer. Each pass shares one
 * cache map, so a source object reached twice maps to the same result, and Translation elements
 * are handed to df.
 */
package io.realm;

import de.elmenex.messeapp.core.realm.graph.Node;
import de.elmenex.messeapp.core.realm.graph.Translation;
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
 * Each instance stands for one row. j holds the column indices, k holds the proxy state, and l
 * lazily caches the pois list wrapper.
 */
public class NodeRealmProxy extends Node
    implements de_2, RealmObjectProxy {

    /**
     * Holds the column index of each Node property. The instance accessors and the static writers
     * read these longs instead of looking up columns by name.
     */
    static final class a_2 extends ColumnInfo {

        /**
         * Fields a through h follow the order of the addColumnDetails calls: realmId, dataSources,
         * confirmed, typeString, name, opening, info, pois. Every accessor picks its column by
         * letter, so changing this mapping must be matched in all of them.
         */
        long a;
        long b;
        long c;
        long d;
        long e;
        long f;
        long g;
        long h;

        a_2(OsSchemaInfo schemaInfo) {
            // The 8 here matches the eight columns registered below and the property count passed
            // to the builder in l().
            super(8);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("Node");
            this.a = addColumnDetails("realmId", "realmId", objectSchemaInfo);
            this.b = addColumnDetails("dataSources", "dataSources", objectSchemaInfo);
            this.c = addColumnDetails("confirmed", "confirmed", objectSchemaInfo);
            this.d = addColumnDetails("typeString", "typeString", objectSchemaInfo);
            this.e = addColumnDetails("name", "name", objectSchemaInfo);
            this.f = addColumnDetails("opening", "opening", objectSchemaInfo);
            this.g = addColumnDetails("info", "info", objectSchemaInfo);
            this.h = addColumnDetails("pois", "pois", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            final a_2 srcInfo = (a_2) src;
            final a_2 dstInfo = (a_2) dst;
            dstInfo.a = srcInfo.a;
            dstInfo.b = srcInfo.b;
            dstInfo.c = srcInfo.c;
            dstInfo.d = srcInfo.d;
            dstInfo.e = srcInfo.e;
            dstInfo.f = srcInfo.f;
            dstInfo.g = srcInfo.g;
            dstInfo.h = srcInfo.h;
        }
    }

    /**
     * Built once when the class loads. k() hands back this same instance on every call.
     */
    private static final OsObjectSchemaInfo i = l();
    /**
     * Column indices taken from the object context in n_(). Every getter and setter reads its
     * column from here.
     */
    private  a_2 j;
    private  ProxyState<Node> k;
    /**
     * Cache for the list wrapper built by j(). It stays null until the first call.
     */
    private  RealmList<Translation> l;

    NodeRealmProxy() {
        k.f();
    }

    @Override
    public void n_() {
        // A second call returns at once, so the existing state and column info are kept and are
        // not replaced by whatever the context holds now.
        if (this.k != null) {
            return;
        }
        // The context must already hold the column info and the four values passed to k. The
        // static copy method shows this order: it calls objectContext.set before constructing the
        // proxy.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
        this.j = (a_2) objectContext.getColumnInfo();
        this.k = new ProxyState<>(this);
        k.a(objectContext.a());
        k.a(objectContext.b());
        k.a(objectContext.d());
        k.a(objectContext.e());
    }

    @Override
    public String c() {
        // Every getter makes this k.a().e() call before it touches the row. The value is then read
        // from the realmId column, index j.a.
        k.a().e();
        return k.b().l(j.a);
    }

    @Override
    public void a(String realmId) {
        if (k.e()) {
            return;
        }

        k.a().e();
        throw new RealmException("Primary key field 'realmId' cannot be changed after object was created.");
    }

    @Override
    public int d() {
        k.a().e();
        // The column value is narrowed to int with a plain cast. A stored value outside the int
        // range would wrap.
        return (int) k.b().g(j.b);
    }

    @Override
    public void a(int dataSources) {
        // Same setter pattern as the other fields. When k.e() is true, nothing is written unless
        // k.c() is true, and then the write goes through row.b() with the row's c() value and a
        // trailing true. Otherwise the value is written directly on the row returned by k.b().
        if (k.e()) {
            if (k.c() == false) {
                return;
            }

            final Row row = k.b();
            row.b().a(j.b, row.c(), (long) dataSources, true);
        } else {
            k.a().e();
            k.b().a(j.b, (long) dataSources);
        }
    }

    @Override
    public boolean e() {
        k.a().e();
        return (boolean) k.b().h(j.c);
    }

    @Override
    public void a(boolean confirmed) {
        if (k.e()) {
            if (k.c() == false) {
                return;
            }

            final Row row = k.b();
            row.b().a(j.c, row.c(), confirmed, true);
        } else {
            k.a().e();
            k.b().a(j.c, confirmed);
        }
    }

    @Override
    public String f() {
        k.a().e();
        return k.b().l(j.d);
    }

    @Override
    public void b(String typeString) {
        if (k.e()) {
            if (k.c() == false) {
                return;
            }

            final Row row = k.b();
            // typeString rejects null in both branches before anything is written, so a failed
            // call leaves the column unchanged.
            if (typeString == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'typeString' to null.");
            }
            row.b().a(j.d, row.c(), typeString, true);
        } else {
            k.a().e();
            if (typeString == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'typeString' to null.");
            }
            k.b().a(j.d, typeString);
        }
    }

    @Override
    public String g() {
        k.a().e();
        return k.b().l(j.e);
    }

    @Override
    public void c(String name) {
        if (k.e()) {
            if (k.c() == false) {
                return;
            }

            final Row row = k.b();
            // name accepts null. A null value goes to a separate call that carries no value, in
            // both branches; opening and info below follow the same scheme.
            if (name == null) {
                row.b().a(j.e, row.c(), true);
            } else {
                row.b().a(j.e, row.c(), name, true);
            }
        } else {
            k.a().e();
            if (name == null) {
                k.b().c(j.e);
            } else {
                k.b().a(j.e, name);
            }
        }
    }

    @Override
    public String h() {
        k.a().e();
        return k.b().l(j.f);
    }

    @Override
    public void d(String opening) {
        if (k.e()) {
            if (k.c() == false) {
                return;
            }

            final Row row = k.b();
            if (opening == null) {
                row.b().a(j.f, row.c(), true);
            } else {
                row.b().a(j.f, row.c(), opening, true);
            }
        } else {
            k.a().e();
            if (opening == null) {
                k.b().c(j.f);
            } else {
                k.b().a(j.f, opening);
            }
        }
    }

    @Override
    public String i() {
        k.a().e();
        return k.b().l(j.g);
    }

    @Override
    public void e(String info) {
        if (k.e()) {
            if (k.c() == false) {
                return;
            }

            final Row row = k.b();
            if (info == null) {
                row.b().a(j.g, row.c(), true);
            } else {
                row.b().a(j.g, row.c(), info, true);
            }
        } else {
            k.a().e();
            if (info == null) {
                k.b().c(j.g);
            } else {
                k.b().a(j.g, info);
            }
        }
    }

    @Override
    public RealmList<Translation> j() {
        // The RealmList is built once over the row's OsList for column j.h and then reused, so
        // repeated calls return the same instance.
        k.a().e();
        // use the cached value if available
        if (l != null) {
            return l;
        } else {
            OsList osList = k.b().d(j.h);
            l = new RealmList<>(Translation.class, osList, k.a());
            return l;
        }
    }

    @Override
    public void a(RealmList<Translation> pois) {
        if (k.e()) {
            if (k.c() == false) {
                return;
            }

            // When the name "pois" is in k.d(), the setter returns here without touching the list.
            if (k.d().contains("pois")) {
                return;
            }
            // An unmanaged incoming list is rebuilt into a new list. Null and already managed
            // elements are kept as they are, and every other element is replaced by the result of
            // realm.copyToRealm. The caller's list itself is left unchanged.
            if (pois != null && !pois.isManaged()) {
                Realm realm = (Realm) k.a();
                RealmList<Translation> original = pois;
                pois = new RealmList<>();
                for (Translation poisItem : original) {
                    if (poisItem == null || RealmObject.isManaged(poisItem)) {
                        pois.add(poisItem);
                    } else {
                        pois.add(realm.copyToRealm(poisItem));
                    }
                }
            }
        }

        k.a().e();
        OsList links = k.b().d(j.h);
        // Example: three incoming elements against a stored list of three overwrite the three
        // positions in place. Three against two clear the stored list and append three.
        if (pois != null && pois.size() == links.c()) {
            // For lists of equal lengths, set each element directly.
            int objects = pois.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = pois.get(i);
                k.a(linkedObject);
                links.b(i, ((RealmObjectProxy)linkedObject).l_().b().c());
            }
        } else {
            // Otherwise we first clear the list and then add every element
            links.b();
            // A null argument leaves the stored list empty after the clear above.
            if (pois == null) {
                return;
            }
            int objects = pois.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = pois.get(i);
                // Each element goes through k.a before its row index is read from its own proxy
                // state. That index is what gets stored in the link list.
                k.a(linkedObject);
                links.b(((RealmObjectProxy)linkedObject).l_().b().c());
            }
        }
    }

    /**
     * Declares the eight Node properties in the same order a_2 reads them. realmId is the only one
     * whose second and third flags are true. The last flag is false for name, opening and info,
     * which are also the string setters that accept null.
     */
    private static OsObjectSchemaInfo l() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Node", 8, 0);
        builder.a("realmId", RealmFieldType.STRING, true, true, true);
        builder.a("dataSources", RealmFieldType.INTEGER, false, false, true);
        builder.a("confirmed", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("typeString", RealmFieldType.STRING, false, false, true);
        builder.a("name", RealmFieldType.STRING, false, false, false);
        builder.a("opening", RealmFieldType.STRING, false, false, false);
        builder.a("info", RealmFieldType.STRING, false, false, false);
        // pois is declared as a list property that links to "Poi", with no flags.
        builder.a("pois",
                RealmFieldType.LIST,
                "Poi");
        return builder.a();
    }

    public static OsObjectSchemaInfo k() {
        return i;
    }

    /**
     * Returns a new a_2 on each call, filled from the given schema info.
     */
    public static a_2 a(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    /**
     * Returns newObject itself when it is already a proxy of a Realm whose i() matches this one.
     * It throws when the other Realm's c differs. Otherwise the result comes from the cache, from
     * updating an existing row, or from creating a new object in b.
     */
    public static Node a(Realm realm, Node newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (newObject instanceof RealmObjectProxy) {
            RealmObjectProxy realmProxy = (RealmObjectProxy) newObject;
            if (realmProxy.l_().a() != null) {
                BaseRealm otherRealm = realmProxy.l_().a();
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.i().equals(realm.i())) {
                    return newObject;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
        // A source already copied in this pass returns its earlier result. This keeps objects that
        // are reachable more than once from being copied more than once.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Node) cachedRealmObject;
        }
        Node realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.b(Node.class);
            long pkColumnIndex = ((a_2) realm.getSchema().getColumnInfo(Node.class)).a;
            // The existing row is searched by the source's realmId. Example: with update true and
            // no row for that key, rowIndex is -1, so canUpdate becomes false and b creates a
            // fresh object.
            long rowIndex = table.a(pkColumnIndex, ((de_2) newObject).c());
            if (rowIndex == -1) {
                canUpdate = false;
            } else {
                try {
                    // The found row and column info are placed in the context before the proxy is
                    // constructed. objectContext.f() in the finally block runs even if
                    // construction throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Node.class), false, Collections.<String> emptyList());
                    realmObject = new NodeRealmProxy();
                    // The proxy is cached before a(...) copies the fields onto it, so a path that
                    // leads back to newObject reuses this proxy.
                    cache.put(newObject, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.f();
                }
            }
        }
        return canUpdate ? a(realm, realmObject, newObject, cache) : b(realm, newObject, update, cache);
    }

    public static Node b(Realm realm, Node newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Node) cachedRealmObject;
        }

        // The new managed object is obtained by the source's realmId. It is cached right away, so
        // a Translation that leads back to this source, through the same map, hits the cache check
        // above.
        Node realmObject = realm.a(Node.class, ((de_2) newObject).c(), false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);

        de_2 realmObjectSource = (de_2) newObject;
        de_2 realmObjectCopy = (de_2) realmObject;

        // The remaining six fields are copied through the proxy setters, so typeString still
        // throws if the source holds null.
        realmObjectCopy.a(realmObjectSource.d());
        realmObjectCopy.a(realmObjectSource.e());
        realmObjectCopy.b(realmObjectSource.f());
        realmObjectCopy.c(realmObjectSource.g());
        realmObjectCopy.d(realmObjectSource.h());
        realmObjectCopy.e(realmObjectSource.i());

        RealmList<Translation> poisList = realmObjectSource.j();
        // A null source list leaves the copy's list as created. Otherwise the list is cleared and
        // refilled, with each element taken from the cache or from df.a.
        if (poisList != null) {
            RealmList<Translation> poisRealmList = realmObjectCopy.j();
            poisRealmList.clear();
            for (int i = 0; i < poisList.size(); i++) {
                Translation pois = poisList.get(i);
                Translation cachepois = (Translation) cache.get(pois);
                if (cachepois != null) {
                    poisRealmList.add(cachepois);
                } else {
                    poisRealmList.add(df.a(realm, pois, update, cache));
                }
            }
        }

        return realmObject;
    }

    /**
     * Writes a Node straight through the table's native pointer and returns its row index. A proxy
     * already bound to this Realm returns its own row index and nothing is written.
     */
    public static long a(Realm realm, Node object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmProxy = (RealmObjectProxy) object;
            if (realmProxy.l_().a() != null && realmProxy.l_().a().i().equals(realm.i())) {
                return realmProxy.l_().b().c();
            }
        }
        Table table = realm.b(Node.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(Node.class);
        long pkColumnIndex = columnInfo.a;
        de_2 source = (de_2) object;
        String primaryKeyValue = source.c();
        long rowIndex = -1;
        // A null realmId skips the search, so rowIndex stays -1 and a new row is created with a
        // null key.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // When the key already has a row, Table.a is called with the key and the writes below
            // continue only if that call returns.
            Table.a(primaryKeyValue);
        }
        // The row index is cached before the pois loop runs, so an element that leads back to this
        // source reuses the row instead of creating another.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.b, rowIndex, source.d(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.c, rowIndex, source.e(), false);
        String typeStringValue = source.f();
        // Null strings are skipped rather than written here, so a column keeps whatever the row
        // already holds.
        if (typeStringValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, typeStringValue, false);
        }
        String nameValue = source.g();
        if (nameValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, nameValue, false);
        }
        String openingValue = source.h();
        if (openingValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, openingValue, false);
        }
        String infoValue = source.i();
        if (infoValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, infoValue, false);
        }

        RealmList<Translation> poisList = source.j();
        // Elements are appended to the row's link list without clearing it first. Each index comes
        // from the cache, or else from df.a.
        if (poisList != null) {
            OsList poisOsList = new OsList(table.f(rowIndex), columnInfo.h);
            for (Translation poisItem : poisList) {
                Long cacheItemIndexpois = cache.get(poisItem);
                if (cacheItemIndexpois == null) {
                    cacheItemIndexpois = df.a(realm, poisItem, cache);
                }
                poisOsList.b(cacheItemIndexpois);
            }
        }
        return rowIndex;
    }

    /**
     * Batch form of the single-object writer above, sharing one table pointer and column info.
     * Objects already in the cache are skipped entirely, and proxies already bound to this Realm
     * only record their row index.
     */
    public static void a(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.b(Node.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(Node.class);
        long pkColumnIndex = columnInfo.a;
        RealmModel object = null;
        while (objects.hasNext()) {
            object = (Node) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy realmProxy = (RealmObjectProxy) object;
                    if (realmProxy.l_().a() != null && realmProxy.l_().a().i().equals(realm.i())) {
                        cache.put(object, realmProxy.l_().b().c());
                        continue;
                    }
                }
                de_2 source = (de_2) object;
                String primaryKeyValue = source.c();
                long rowIndex = -1;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    Table.a(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.b, rowIndex, source.d(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.c, rowIndex, source.e(), false);
                String typeStringValue = source.f();
                if (typeStringValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, typeStringValue, false);
                }
                String nameValue = source.g();
                if (nameValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, nameValue, false);
                }
                String openingValue = source.h();
                if (openingValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, openingValue, false);
                }
                String infoValue = source.i();
                if (infoValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, infoValue, false);
                }

                RealmList<Translation> poisList = source.j();
                if (poisList != null) {
                    OsList poisOsList = new OsList(table.f(rowIndex), columnInfo.h);
                    for (Translation poisItem : poisList) {
                        Long cacheItemIndexpois = cache.get(poisItem);
                        if (cacheItemIndexpois == null) {
                            cacheItemIndexpois = df.a(realm, poisItem, cache);
                        }
                        poisOsList.b(cacheItemIndexpois);
                    }
                }
            }
        }
    }

    /**
     * Write-or-overwrite variant. An existing row found by realmId is reused without any further
     * check, and all fields are then overwritten.
     */
    public static long b(Realm realm, Node object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmProxy = (RealmObjectProxy) object;
            if (realmProxy.l_().a() != null && realmProxy.l_().a().i().equals(realm.i())) {
                return realmProxy.l_().b().c();
            }
        }
        Table table = realm.b(Node.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(Node.class);
        long pkColumnIndex = columnInfo.a;
        de_2 source = (de_2) object;
        String primaryKeyValue = source.c();
        long rowIndex = -1;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.b, rowIndex, source.d(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.c, rowIndex, source.e(), false);
        String typeStringValue = source.f();
        // Unlike the insert path, a null string clears the column with nativeSetNull, so the row
        // ends up mirroring the source exactly.
        if (typeStringValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, typeStringValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.d, rowIndex, false);
        }
        String nameValue = source.g();
        if (nameValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, nameValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
        }
        String openingValue = source.h();
        if (openingValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, openingValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        String infoValue = source.i();
        if (infoValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, infoValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }

        OsList poisOsList = new OsList(table.f(rowIndex), columnInfo.h);
        RealmList<Translation> poisList = source.j();
        // Example: a source list of two against a stored list of two overwrites both positions. A
        // null source list, or any other size, clears the stored list and appends, and a null list
        // leaves it empty. Missing element indices come from df.b.
        if (poisList != null && poisList.size() == poisOsList.c()) {
            int objectCount = poisList.size();
            for (int i = 0; i < objectCount; i++) {
                Translation poisItem = poisList.get(i);
                Long cacheItemIndexpois = cache.get(poisItem);
                if (cacheItemIndexpois == null) {
                    cacheItemIndexpois = df.b(realm, poisItem, cache);
                }
                poisOsList.b(i, cacheItemIndexpois);
            }
        } else {
            poisOsList.b();
            if (poisList != null) {
                for (Translation poisItem : poisList) {
                    Long cacheItemIndexpois = cache.get(poisItem);
                    if (cacheItemIndexpois == null) {
                        cacheItemIndexpois = df.b(realm, poisItem, cache);
                    }
                    poisOsList.b(cacheItemIndexpois);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Batch form of b for one Node at a time. It reuses one table pointer and one column info and
     * skips objects already in the cache.
     */
    public static void b(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.b(Node.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(Node.class);
        long pkColumnIndex = columnInfo.a;
        RealmModel object = null;
        while (objects.hasNext()) {
            object = (Node) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy realmProxy = (RealmObjectProxy) object;
                    if (realmProxy.l_().a() != null && realmProxy.l_().a().i().equals(realm.i())) {
                        cache.put(object, realmProxy.l_().b().c());
                        continue;
                    }
                }
                de_2 source = (de_2) object;
                String primaryKeyValue = source.c();
                long rowIndex = -1;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.b, rowIndex, source.d(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.c, rowIndex, source.e(), false);
                String typeStringValue = source.f();
                if (typeStringValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, typeStringValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.d, rowIndex, false);
                }
                String nameValue = source.g();
                if (nameValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, nameValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
                }
                String openingValue = source.h();
                if (openingValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, openingValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
                }
                String infoValue = source.i();
                if (infoValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, infoValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
                }

                OsList poisOsList = new OsList(table.f(rowIndex), columnInfo.h);
                RealmList<Translation> poisList = source.j();
                if (poisList != null && poisList.size() == poisOsList.c()) {
                    int objectCount = poisList.size();
                    for (int i = 0; i < objectCount; i++) {
                        Translation poisItem = poisList.get(i);
                        Long cacheItemIndexpois = cache.get(poisItem);
                        if (cacheItemIndexpois == null) {
                            cacheItemIndexpois = df.b(realm, poisItem, cache);
                        }
                        poisOsList.b(i, cacheItemIndexpois);
                    }
                } else {
                    poisOsList.b();
                    if (poisList != null) {
                        for (Translation poisItem : poisList) {
                            Long cacheItemIndexpois = cache.get(poisItem);
                            if (cacheItemIndexpois == null) {
                                cacheItemIndexpois = df.b(realm, poisItem, cache);
                            }
                            poisOsList.b(cacheItemIndexpois);
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds an unmanaged Node tree from a managed one, down to maxDepth levels. It returns null
     * past that depth or for a null input.
     */
    public static Node a(Node realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        Node unmanagedObject;
        // The cache maps each managed object to its unmanaged copy and the depth where the copy
        // was made. That lets shared or cyclic references resolve to one copy.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = (RealmObjectProxy.CacheData<RealmModel>) cache.get(realmObject);
        if (cachedObject == null) {
            unmanagedObject = new Node();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                // A cached copy made at this depth or shallower is returned as it is. A copy made
                // deeper is refilled with the new, smaller depth, so its list can reach further.
                return (Node) cachedObject.b;
            } else {
                unmanagedObject = (Node) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        de_2 unmanagedCopy = (de_2) unmanagedObject;
        de_2 realmSource = (de_2) realmObject;
        // The target is a plain Node, so its own setters take every field, including realmId.
        unmanagedCopy.a(realmSource.c());
        unmanagedCopy.a(realmSource.d());
        unmanagedCopy.a(realmSource.e());
        unmanagedCopy.b(realmSource.f());
        unmanagedCopy.c(realmSource.g());
        unmanagedCopy.d(realmSource.h());
        unmanagedCopy.e(realmSource.i());

        // Deep copy of pois
        if (currentDepth == maxDepth) {
            // At the depth limit the list is set to null, not empty. Example: with maxDepth 0 the
            // top copy gets a null pois.
            unmanagedCopy.a((RealmList<Translation>) null);
        } else {
            RealmList<Translation> managedpoisList = realmSource.j();
            RealmList<Translation> unmanagedpoisList = new RealmList<>();
            unmanagedCopy.a(unmanagedpoisList);
            // Each element is copied one level deeper by df.a with the same cache, so maxDepth 1
            // from depth 0 copies the Node and its elements but goes no further.
            int nextDepth = currentDepth + 1;
            int size = managedpoisList.size();
            for (int i = 0; i < size; i++) {
                Translation item = df.a(managedpoisList.get(i), nextDepth, maxDepth, cache);
                unmanagedpoisList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Copies every field except the primary key from newObject onto the managed realmObject and
     * returns realmObject. Cached elements are reused, and the rest go through df.a with update
     * set to true.
     */
    static Node a(Realm realm, Node realmObject, Node newObject, Map<RealmModel, RealmObjectProxy> cache) {
        de_2 realmObjectTarget = (de_2) realmObject;
        de_2 realmObjectSource = (de_2) newObject;
        realmObjectTarget.a(realmObjectSource.d());
        realmObjectTarget.a(realmObjectSource.e());
        realmObjectTarget.b(realmObjectSource.f());
        realmObjectTarget.c(realmObjectSource.g());
        realmObjectTarget.d(realmObjectSource.h());
        realmObjectTarget.e(realmObjectSource.i());

        RealmList<Translation> poisList = realmObjectSource.j();
        RealmList<Translation> poisManagedList = realmObjectTarget.j();
        // With equal sizes each position is replaced in place. Otherwise the managed list is
        // cleared and rebuilt, and a null source list leaves it empty.
        if (poisList != null && poisList.size() == poisManagedList.size()) {
            // For lists of equal lengths, set each element directly.
            int objects = poisList.size();
            for (int i = 0; i < objects; i++) {
                Translation poisObject = poisList.get(i);
                Translation cachepois = (Translation) cache.get(poisObject);
                if (cachepois != null) {
                    poisManagedList.set(i, cachepois);
                } else {
                    poisManagedList.set(i, df.a(realm, poisObject, true, cache));
                }
            }
        } else {
            // Otherwise we first clear the list and then add every element
            poisManagedList.clear();
            if (poisList != null) {
                int objects = poisList.size();
                for (int i = 0; i < objects; i++) {
                    Translation poisObject = poisList.get(i);
                    Translation cachepois = (Translation) cache.get(poisObject);
                    if (cachepois != null) {
                        poisManagedList.add(cachepois);
                    } else {
                        poisManagedList.add(df.a(realm, poisObject, true, cache));
                    }
                }
            }
        }
        return realmObject;
    }

    @Override
    public ProxyState<?> l_() {
        return k;
    }

    /**
     * The hash depends only on k.a().i(), the table's h() value, and the row index, so two proxies
     * for the same row hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = k.a().i();
        String tableName = k.b().b().h();
        long rowIndex = k.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long row index is folded into an int by XOR-ing its high and low halves. Example:
        // row index 5 has a zero high half, so 5 is added after the multiply by 31.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

}
