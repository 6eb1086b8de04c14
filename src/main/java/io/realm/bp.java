/*
 * Backs FlexNaviItemBinding objects stored in a Realm database with a proxy subclass whose getters
 * and setters read and write the columns of one table row instead of Java fields. The nested a_2
 * resolves seven column indices by property name, matching the seven columns declared in
 * createExpectedObjectSchemaInfo, where child and parent link to FlexNaviItem. A proxy takes its
 * realm, row and column info lazily in n_ from the context object returned by BaseRealm.f.get(),
 * which copyOrUpdate fills just before it constructs one. The static copyOrUpdate, copy, update,
 * insert and insertOrUpdate methods write unmanaged objects into a realm, find rows by realmId,
 * and share a cache map with FlexNaviItemRealmProxy for the links. createDetachedCopy goes the
 * other way, building plain objects up to a depth limit.
 */
package io.realm;

import de.elmenex.messeapp.core.realm.flexnavi.FlexNaviItem;
import de.elmenex.messeapp.core.realm.flexnavi.FlexNaviItemBinding;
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

public class bp extends FlexNaviItemBinding
    implements bq, RealmObjectProxy {

    /**
     * Holds the column indices of the FlexNaviItemBinding table for one schema. The constructor
     * resolves them by property name, and the a(ColumnInfo, ColumnInfo) override copies them
     * between instances. Adding a property means adding a field, a lookup in the constructor and a
     * line in that copy method, and raising the count passed to super.
     */
    static final class a_2 extends ColumnInfo {
        /**
         * Each index field stores the long that a() returned for the property of the same name;
         * the accessors and the static writers pass it to row and table calls to address that
         * column.
         */
        long realmIdIndex;
        long dataSourcesIndex;
        long confirmedIndex;
        long childIndex;
        long parentIndex;
        long menuGroupIndex;
        long menuGroupPositionIndex;

        a_2(OsSchemaInfo schemaInfo) {
            // The 7 matches the seven properties looked up below and the seven declared in
            // createExpectedObjectSchemaInfo.
            super(7);
            // This class name must match the one given to the Builder in
            // createExpectedObjectSchemaInfo, since both describe the same table.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("FlexNaviItemBinding");
            this.realmIdIndex = a("realmId", "realmId", objectSchemaInfo);
            this.dataSourcesIndex = a("dataSources", "dataSources", objectSchemaInfo);
            this.confirmedIndex = a("confirmed", "confirmed", objectSchemaInfo);
            this.childIndex = a("child", "child", objectSchemaInfo);
            this.parentIndex = a("parent", "parent", objectSchemaInfo);
            this.menuGroupIndex = a("menuGroup", "menuGroup", objectSchemaInfo);
            this.menuGroupPositionIndex = a("menuGroupPosition", "menuGroupPosition", objectSchemaInfo);
        }

        @Override
        protected final void a(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts assume a_2 arguments; any other ColumnInfo subclass throws
            // ClassCastException here.
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.realmIdIndex = src.realmIdIndex;
            dst.dataSourcesIndex = src.dataSourcesIndex;
            dst.confirmedIndex = src.confirmedIndex;
            dst.childIndex = src.childIndex;
            dst.parentIndex = src.parentIndex;
            dst.menuGroupIndex = src.menuGroupIndex;
            dst.menuGroupPositionIndex = src.menuGroupPositionIndex;
        }
    }

    /**
     * Built once when the class is initialized and handed out unchanged by
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both stay null until n_ runs, and the accessors dereference them, so n_ must have been
     * called on this proxy before any getter or setter.
     */
    private a_2 columnInfo;
    private ProxyState<FlexNaviItemBinding> proxyState;

    bp() {
        proxyState.f();
    }

    /**
     * Lazily wires the proxy to its row. The null check turns repeat calls into no-ops, so state
     * is taken from the per-thread context only on the first call, using whatever copyOrUpdate or
     * other callers last stored in the object from BaseRealm.f.get().
     */
    @Override
    public void n_() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext realmThreadState = BaseRealm.f.get();
        // The context's column info is cast to a_2, so the context must have been set up for the
        // FlexNaviItemBinding class or this throws ClassCastException.
        columnInfo = (a_2) realmThreadState.c();
        proxyState = new ProxyState<FlexNaviItemBinding>(this);
        proxyState.a(realmThreadState.a());
        proxyState.a(realmThreadState.b());
        proxyState.a(realmThreadState.d());
        proxyState.a(realmThreadState.e());
    }

    /**
     * Like every getter in this class, it calls proxyState.a().e() before reading the bound row.
     */
    @Override
    public String getRealmId() {
        proxyState.a().e();
        return proxyState.b().l(columnInfo.realmIdIndex);
    }

    /**
     * realmId cannot be set through the proxy: when proxyState.e() is false the call throws
     * RealmException, and when it is true the value is ignored. The key reaches a row only through
     * realm.a in copy or createRowWithPrimaryKey in the insert methods.
     */
    @Override
    public void setRealmId(String value) {
        if (!proxyState.e()) {
            // Primary Key
            proxyState.a().e();
            throw new RealmException("Primary key field 'realmId' cannot be changed after object was created.");
        }
    }

    @Override
    public int getDataSources() {
        proxyState.a().e();
        // The column is read as a long and narrowed to int, so a stored value outside the int
        // range keeps only its low 32 bits; 4294967303 (2^32 + 7) comes back as 7.
        return (int) proxyState.b().g(columnInfo.dataSourcesIndex);
    }

    /**
     * Setters here share two paths. When proxyState.e() is true, nothing is written unless
     * proxyState.c() is true, and the write goes through the row's table with the row value
     * row.c() and a trailing true. When e() is false, the value is written on the row itself after
     * proxyState.a().e().
     */
    @Override
    public void setDataSources(int value) {
        if (proxyState.e()) {
            if (!proxyState.c()) return;
            final Row row = proxyState.b();
            row.b().a(columnInfo.dataSourcesIndex, row.c(), value, true);
        } else {
            proxyState.a().e();
            proxyState.b().a(columnInfo.dataSourcesIndex, value);
        }
    }

    @Override
    public boolean isConfirmed() {
        proxyState.a().e();
        return (boolean) proxyState.b().h(columnInfo.confirmedIndex);
    }

    @Override
    public void setConfirmed(boolean value) {
        if (proxyState.e()) {
            if (!proxyState.c()) return;
            final Row row = proxyState.b();
            row.b().a(columnInfo.confirmedIndex, row.c(), value, true);
        } else {
            proxyState.a().e();
            proxyState.b().a(columnInfo.confirmedIndex, value);
        }
    }

    /**
     * A link that a() reports as null yields null. Otherwise n() gives the linked row's value and
     * proxyState.a().a(...) builds a FlexNaviItem for it, so the result is produced on each call
     * and is not kept in a field.
     */
    @Override
    public FlexNaviItem getChild() {
        proxyState.a().e();
        if (proxyState.b().a(columnInfo.childIndex)) {
            return null;
        }
        return proxyState.a().a(FlexNaviItem.class, proxyState.b().n(columnInfo.childIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void setChild(FlexNaviItem value) {
        if (proxyState.e()) {
            if (!proxyState.c()) return;
            // When the string collection from proxyState.d() names "child", the link is left as it
            // is and the call returns silently.
            if (proxyState.d().contains("child")) {
                return;
            }
            // An unmanaged FlexNaviItem is copied into the realm with copyToRealm first, because
            // the link is written from the target's proxy state. The copy, not the caller's
            // object, becomes the link target.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.b();
            // Null clears the link with o() instead of storing a row value.
            if (value == null) {
                row.o(columnInfo.childIndex);
            } else {
                proxyState.a(value);
                // The target row's value is read as l_().b().c(), which needs value to be a
                // RealmObjectProxy at this point.
                row.b().b(columnInfo.childIndex, row.c(), ((RealmObjectProxy) value).l_().b().c(), true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().o(columnInfo.childIndex);
            } else {
                proxyState.a(value);
                proxyState.b().b(columnInfo.childIndex, ((RealmObjectProxy) value).l_().b().c());
            }
        }
    }

    /**
     * Same lookup as getChild, on the parent column.
     */
    @Override
    public FlexNaviItem getParent() {
        proxyState.a().e();
        if (proxyState.b().a(columnInfo.parentIndex)) {
            return null;
        }
        return proxyState.a().a(FlexNaviItem.class, proxyState.b().n(columnInfo.parentIndex), false, Collections.<String>emptyList());
    }

    /**
     * Mirrors setChild for the parent column, with "parent" as the name checked in proxyState.d().
     */
    @Override
    public void setParent(FlexNaviItem value) {
        if (proxyState.e()) {
            if (!proxyState.c()) return;
            if (proxyState.d().contains("parent")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.o(columnInfo.parentIndex);
            } else {
                proxyState.a(value);
                row.b().b(columnInfo.parentIndex, row.c(), ((RealmObjectProxy) value).l_().b().c(), true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().o(columnInfo.parentIndex);
            } else {
                proxyState.a(value);
                proxyState.b().b(columnInfo.parentIndex, ((RealmObjectProxy) value).l_().b().c());
            }
        }
    }

    @Override
    public int getMenuGroup() {
        proxyState.a().e();
        // Narrowed from long to int as in getDataSources, so values beyond the int range wrap.
        return (int) proxyState.b().g(columnInfo.menuGroupIndex);
    }

    /**
     * Same two-path write as setDataSources, on the menuGroup column.
     */
    @Override
    public void setMenuGroup(int value) {
        if (proxyState.e()) {
            if (!proxyState.c()) return;
            final Row row = proxyState.b();
            row.b().a(columnInfo.menuGroupIndex, row.c(), value, true);
        } else {
            proxyState.a().e();
            proxyState.b().a(columnInfo.menuGroupIndex, value);
        }
    }

    @Override
    public int getMenuGroupPosition() {
        proxyState.a().e();
        // Also narrowed to int: a stored -1 stays -1, while 2147483648 reads back as -2147483648.
        return (int) proxyState.b().g(columnInfo.menuGroupPositionIndex);
    }

    @Override
    public void setMenuGroupPosition(int value) {
        if (proxyState.e()) {
            if (!proxyState.c()) return;
            final Row row = proxyState.b();
            row.b().a(columnInfo.menuGroupPositionIndex, row.c(), value, true);
        } else {
            proxyState.a().e();
            proxyState.b().a(columnInfo.menuGroupPositionIndex, value);
        }
    }

    /**
     * Declares the table the proxy expects: seven properties, matching the 7 given to the Builder,
     * under the same names that a_2 looks up. realmId is the only property added with three true
     * flags, and child and parent use the overload that takes the target class name FlexNaviItem.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("FlexNaviItemBinding", 7, 0);
        builder.a("realmId", RealmFieldType.STRING, true, true, true);
        builder.a("dataSources", RealmFieldType.INTEGER, false, false, true);
        builder.a("confirmed", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("child", RealmFieldType.OBJECT, "FlexNaviItem");
        builder.a("parent", RealmFieldType.OBJECT, "FlexNaviItem");
        builder.a("menuGroup", RealmFieldType.INTEGER, false, false, true);
        builder.a("menuGroupPosition", RealmFieldType.INTEGER, false, false, true);
        return builder.a();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call builds a fresh a_2 with indices resolved against the given schema.
     */
    public static a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    /**
     * Returns a managed FlexNaviItemBinding for object. A proxy whose realm has the same i()
     * string as realm is returned unchanged, and an object already in cache returns its cached
     * proxy. With update true, the realmId value is looked up in the table; a hit binds a new bp
     * to that row and overwrites it through update, while a miss or update false falls back to
     * copy.
     */
    public static FlexNaviItemBinding copyOrUpdate(Realm realm, FlexNaviItemBinding object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            final BaseRealm otherRealm = objectProxy.l_().a();
            if (otherRealm != null) {
                // A mismatch on the c field of the two realms throws before anything is written or
                // cached.
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.i().equals(realm.i())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext realmThreadState = BaseRealm.f.get();
        // The cache maps source objects to proxies already produced in this operation, so a source
        // reached again through links maps to the same managed object instead of a second row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (FlexNaviItemBinding) cachedRealmObject;
        }
        RealmModel result = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.b(FlexNaviItemBinding.class);
            final long pkColumnIndex = ((a_2) realm.getSchema().getColumnInfo(FlexNaviItemBinding.class)).realmIdIndex;
            final String value = ((bq) object).getRealmId();
            final long objKey = table.a(pkColumnIndex, value);
            // A result of -1 is treated as no matching row: canUpdate is cleared and the object
            // goes to copy.
            if (objKey == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The context gets realm, the found row and the column info before new bp()
                    // runs, because n_ takes its state from that same context. The result goes
                    // into the cache at once, so lookups during the nested updates see it.
                    realmThreadState.set(realm, table.getUncheckedRow(objKey), realm.getSchema().getColumnInfo(FlexNaviItemBinding.class), false, Collections.<String>emptyList());
                    result = new bp();
                    cache.put(object, (RealmObjectProxy) result);
                } finally {
                    // Runs f() on the context whether setting it or constructing the proxy threw
                    // or not.
                    realmThreadState.f();
                }
            }
        }
        // update overwrites the found row's fields; copy creates a row and passes the update flag
        // on to the linked objects.
        if (canUpdate) {
            return update(realm, (bp) result, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a row keyed by the source's realmId through realm.a, then copies the other six
     * fields through the proxy setters. realmId is not set again because it was supplied when the
     * row was made.
     */
    public static FlexNaviItemBinding copy(Realm realm, FlexNaviItemBinding newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy realmObject = cache.get(newObject);
        if (realmObject != null) {
            return (FlexNaviItemBinding) realmObject;
        }

        FlexNaviItemBinding realmObjectSource = (FlexNaviItemBinding) newObject;

        FlexNaviItemBinding realmObjectCopy = realm.a(FlexNaviItemBinding.class, ((bq) realmObjectSource).getRealmId(), false, Collections.<String>emptyList());
        // Registered before links are followed, so any lookup of newObject in the shared cache
        // during the nested FlexNaviItem copies returns this copy instead of starting another.
        cache.put(newObject, (RealmObjectProxy) realmObjectCopy);

        bq realmObjectCopyProxy = (bq) realmObjectCopy;
        bq realmObjectSourceProxy = (bq) realmObjectSource;

        realmObjectCopyProxy.setDataSources(realmObjectSourceProxy.getDataSources());

        realmObjectCopyProxy.setConfirmed(realmObjectSourceProxy.isConfirmed());


        // Each link goes through three cases: null clears it, a source already in cache reuses the
        // managed object stored there, and anything else goes to
        // FlexNaviItemRealmProxy.copyOrUpdate with the same update flag and cache.
        FlexNaviItem childObj = realmObjectSourceProxy.getChild();
        if (childObj == null) {
            realmObjectCopyProxy.setChild(null);
        } else {
            FlexNaviItem cachechild = (FlexNaviItem) cache.get(childObj);
            if (cachechild != null) {
                realmObjectCopyProxy.setChild(cachechild);
            } else {
                realmObjectCopyProxy.setChild(FlexNaviItemRealmProxy.copyOrUpdate(realm, childObj, update, cache));
            }
        }

        FlexNaviItem parentObj = realmObjectSourceProxy.getParent();
        if (parentObj == null) {
            realmObjectCopyProxy.setParent(null);
        } else {
            FlexNaviItem cacheparent = (FlexNaviItem) cache.get(parentObj);
            if (cacheparent != null) {
                realmObjectCopyProxy.setParent(cacheparent);
            } else {
                realmObjectCopyProxy.setParent(FlexNaviItemRealmProxy.copyOrUpdate(realm, parentObj, update, cache));
            }
        }

        realmObjectCopyProxy.setMenuGroup(realmObjectSourceProxy.getMenuGroup());

        realmObjectCopyProxy.setMenuGroupPosition(realmObjectSourceProxy.getMenuGroupPosition());
        return realmObjectCopy;
    }

    /**
     * Writes object straight into the table through native setters, without creating a proxy, and
     * returns its row value. A proxy already in this realm (same i() string) returns its existing
     * row value and writes nothing. A null realmId skips the lookup and goes to
     * createRowWithPrimaryKey with null; a found row takes the else branch that calls Table.a with
     * the key.
     */
    public static long insert(Realm realm, FlexNaviItemBinding object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.l_().a() != null && objectProxy.l_().a().i().equals(realm.i())) {
                return objectProxy.l_().b().c();
            }
        }
        Table table = realm.b(FlexNaviItemBinding.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(FlexNaviItemBinding.class);
        long realmIdIndex = columnInfo.realmIdIndex;
        bq flexNaviItemBindingObject = (bq) object;
        String realmId = flexNaviItemBindingObject.getRealmId();
        long rowIndex = -1L;
        if (realmId != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, realmIdIndex, realmId);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, realmIdIndex, realmId);
        } else {
            Table.a((Object) realmId);
        }
        // Recorded before links are written, so nested inserts that share this cache and reach
        // object again use this row value.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, flexNaviItemBindingObject.getDataSources(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, flexNaviItemBindingObject.isConfirmed(), false);

        FlexNaviItem childObj = flexNaviItemBindingObject.getChild();
        // A null child writes nothing and leaves the link column as it is; insertOrUpdate clears
        // it instead.
        if (childObj != null) {
            Long cacheChild = cache.get(childObj);
            if (cacheChild == null) {
                // An uncached child is inserted first so that its row value exists before the link
                // is set.
                cacheChild = FlexNaviItemRealmProxy.insert(realm, childObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.childIndex, rowIndex, cacheChild, false);
        }

        FlexNaviItem parentObj = flexNaviItemBindingObject.getParent();
        if (parentObj != null) {
            Long cacheParent = cache.get(parentObj);
            if (cacheParent == null) {
                cacheParent = FlexNaviItemRealmProxy.insert(realm, parentObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.parentIndex, rowIndex, cacheParent, false);
        }

        Table.nativeSetLong(tableNativePtr, columnInfo.menuGroupIndex, rowIndex, flexNaviItemBindingObject.getMenuGroup(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.menuGroupPositionIndex, rowIndex, flexNaviItemBindingObject.getMenuGroupPosition(), false);
        return rowIndex;
    }

    /**
     * Batch form of insert: table, native pointer and column info are fetched once before the
     * loop, not per object.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.b(FlexNaviItemBinding.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(FlexNaviItemBinding.class);
        long realmIdIndex = columnInfo.realmIdIndex;
        RealmModel object;
        while (objects.hasNext()) {
            // Each element is cast to FlexNaviItemBinding; an element of another model class
            // throws ClassCastException.
            object = (FlexNaviItemBinding) objects.next();
            // Objects already in cache are skipped, so a repeated element in the iterator is
            // written once.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy) {
                RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                // A proxy already in this realm is recorded with its existing row value and not
                // written.
                if (objectProxy.l_().a() != null && objectProxy.l_().a().i().equals(realm.i())) {
                    cache.put(object, objectProxy.l_().b().c());
                    continue;
                }
            }
            bq flexNaviItemBindingObject = (bq) object;
            String realmId = flexNaviItemBindingObject.getRealmId();
            long rowIndex = -1L;
            if (realmId != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, realmIdIndex, realmId);
            }
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, realmIdIndex, realmId);
            } else {
                Table.a((Object) realmId);
            }
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, flexNaviItemBindingObject.getDataSources(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, flexNaviItemBindingObject.isConfirmed(), false);

            FlexNaviItem childObj = flexNaviItemBindingObject.getChild();
            if (childObj != null) {
                Long cacheChild = cache.get(childObj);
                if (cacheChild == null) {
                    cacheChild = FlexNaviItemRealmProxy.insert(realm, childObj, cache);
                }
                // Links in the batch path are written with table.b rather than nativeSetLink; a
                // null child leaves the column untouched.
                table.b(columnInfo.childIndex, rowIndex, cacheChild, false);
            }

            FlexNaviItem parentObj = flexNaviItemBindingObject.getParent();
            if (parentObj != null) {
                Long cacheParent = cache.get(parentObj);
                if (cacheParent == null) {
                    cacheParent = FlexNaviItemRealmProxy.insert(realm, parentObj, cache);
                }
                table.b(columnInfo.parentIndex, rowIndex, cacheParent, false);
            }

            Table.nativeSetLong(tableNativePtr, columnInfo.menuGroupIndex, rowIndex, flexNaviItemBindingObject.getMenuGroup(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.menuGroupPositionIndex, rowIndex, flexNaviItemBindingObject.getMenuGroupPosition(), false);
        }
    }

    /**
     * Like insert, except that an existing row with the same realmId is reused without the Table.a
     * call, null child or parent links are cleared instead of left as they were, and linked items
     * go through FlexNaviItemRealmProxy.insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, FlexNaviItemBinding object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.l_().a() != null && objectProxy.l_().a().i().equals(realm.i())) {
                return objectProxy.l_().b().c();
            }
        }
        Table table = realm.b(FlexNaviItemBinding.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(FlexNaviItemBinding.class);
        long realmIdIndex = columnInfo.realmIdIndex;
        bq flexNaviItemBindingObject = (bq) object;
        String primaryKeyValue = flexNaviItemBindingObject.getRealmId();
        long rowIndex = -1L;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, realmIdIndex, primaryKeyValue);
        }
        // Only a miss creates a row; on a hit rowIndex is reused and the setters below overwrite
        // its columns.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, realmIdIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, flexNaviItemBindingObject.getDataSources(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, flexNaviItemBindingObject.isConfirmed(), false);
        FlexNaviItem childObj = flexNaviItemBindingObject.getChild();
        if (childObj != null) {
            Long cacheChild = cache.get(childObj);
            if (cacheChild == null) {
                cacheChild = FlexNaviItemRealmProxy.insertOrUpdate(realm, childObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.childIndex, rowIndex, cacheChild, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.childIndex, rowIndex);
        }
        FlexNaviItem parentObj = flexNaviItemBindingObject.getParent();
        if (parentObj != null) {
            Long cacheParent = cache.get(parentObj);
            if (cacheParent == null) {
                cacheParent = FlexNaviItemRealmProxy.insertOrUpdate(realm, parentObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.parentIndex, rowIndex, cacheParent, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.parentIndex, rowIndex);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.menuGroupIndex, rowIndex, flexNaviItemBindingObject.getMenuGroup(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.menuGroupPositionIndex, rowIndex, flexNaviItemBindingObject.getMenuGroupPosition(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same skip rules as the batch insert: cached objects
     * are passed over, and proxies of this realm only record their row value.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.b(FlexNaviItemBinding.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(FlexNaviItemBinding.class);
        long realmIdIndex = columnInfo.realmIdIndex;
        RealmModel object;
        while (objects.hasNext()) {
            object = (FlexNaviItemBinding) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy) {
                RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                if (objectProxy.l_().a() != null && objectProxy.l_().a().i().equals(realm.i())) {
                    cache.put(object, objectProxy.l_().b().c());
                    continue;
                }
            }
            bq flexNaviItemBindingObject = (bq) object;
            String primaryKeyValue = flexNaviItemBindingObject.getRealmId();
            long rowIndex = -1L;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, realmIdIndex, primaryKeyValue);
            }
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, realmIdIndex, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, flexNaviItemBindingObject.getDataSources(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, flexNaviItemBindingObject.isConfirmed(), false);
            FlexNaviItem childObj = flexNaviItemBindingObject.getChild();
            if (childObj != null) {
                Long cacheChild = cache.get(childObj);
                if (cacheChild == null) {
                    cacheChild = FlexNaviItemRealmProxy.insertOrUpdate(realm, childObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.childIndex, rowIndex, cacheChild, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.childIndex, rowIndex);
            }
            FlexNaviItem parentObj = flexNaviItemBindingObject.getParent();
            if (parentObj != null) {
                Long cacheParent = cache.get(parentObj);
                if (cacheParent == null) {
                    cacheParent = FlexNaviItemRealmProxy.insertOrUpdate(realm, parentObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.parentIndex, rowIndex, cacheParent, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.parentIndex, rowIndex);
            }

            Table.nativeSetLong(tableNativePtr, columnInfo.menuGroupIndex, rowIndex, flexNaviItemBindingObject.getMenuGroup(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.menuGroupPositionIndex, rowIndex, flexNaviItemBindingObject.getMenuGroupPosition(), false);
        }
    }

    /**
     * Builds an unmanaged FlexNaviItemBinding from realmObject, passing currentDepth + 1 for the
     * child and parent links. With maxDepth 1, the top call at depth 0 asks for the links at depth
     * 1, and any call that reaches this method at depth 2 returns null at the first check. The
     * cache maps each source to its plain copy and the shallowest depth it was reached at.
     */
    public static FlexNaviItemBinding createDetachedCopy(FlexNaviItemBinding realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        FlexNaviItemBinding standaloneObject;
        if (cachedObject == null) {
            standaloneObject = new FlexNaviItemBinding();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        } else {
            // A copy cached at the same or a shallower depth is returned as is. If this visit is
            // shallower, say depth 1 after an earlier one at depth 3, the same object is reused,
            // its depth is lowered to 1, and its fields are refilled so its links get the larger
            // remaining budget.
            if (currentDepth >= cachedObject.a) {
                return (FlexNaviItemBinding) cachedObject.b;
            } else {
                standaloneObject = (FlexNaviItemBinding) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }

        bq standaloneObjectProxy = (bq) standaloneObject;
        bq realmObjectSourceProxy = (bq) realmObject;

        // standaloneObject is a plain FlexNaviItemBinding, so these calls run its own setters, not
        // bp's row-backed ones.
        standaloneObjectProxy.setRealmId(realmObjectSourceProxy.getRealmId());
        standaloneObjectProxy.setDataSources(realmObjectSourceProxy.getDataSources());
        standaloneObjectProxy.setConfirmed(realmObjectSourceProxy.isConfirmed());
        // Links are copied through FlexNaviItemRealmProxy.createDetachedCopy with the depth raised
        // by one and the same cache.
        standaloneObjectProxy.setChild(FlexNaviItemRealmProxy.createDetachedCopy(realmObjectSourceProxy.getChild(), currentDepth + 1, maxDepth, cache));
        standaloneObjectProxy.setParent(FlexNaviItemRealmProxy.createDetachedCopy(realmObjectSourceProxy.getParent(), currentDepth + 1, maxDepth, cache));
        standaloneObjectProxy.setMenuGroup(realmObjectSourceProxy.getMenuGroup());
        standaloneObjectProxy.setMenuGroupPosition(realmObjectSourceProxy.getMenuGroupPosition());

        return standaloneObject;
    }

    /**
     * Overwrites the fields of realmObject, an existing managed row, with those of newObject.
     * realmId is not written, because copyOrUpdate chose this row by that value. Links follow the
     * three cases in copy, except that uncached items always go to copyOrUpdate with update true.
     */
    static FlexNaviItemBinding update(Realm realm, FlexNaviItemBinding realmObject, FlexNaviItemBinding newObject, Map<RealmModel, RealmObjectProxy> cache) {
        bq realmObjectTarget = (bq) realmObject;
        bq realmObjectSource = (bq) newObject;

        realmObjectTarget.setDataSources(realmObjectSource.getDataSources());

        realmObjectTarget.setConfirmed(realmObjectSource.isConfirmed());


        FlexNaviItem childObj = realmObjectSource.getChild();
        if (childObj == null) {
            realmObjectTarget.setChild(null);
        } else {
            FlexNaviItem cachechild = (FlexNaviItem) cache.get(childObj);
            if (cachechild != null) {
                realmObjectTarget.setChild(cachechild);
            } else {
                realmObjectTarget.setChild(FlexNaviItemRealmProxy.copyOrUpdate(realm, childObj, true, cache));
            }
        }


        FlexNaviItem parentObj = realmObjectSource.getParent();
        if (parentObj == null) {
            realmObjectTarget.setParent(null);
        } else {
            FlexNaviItem cacheparent = (FlexNaviItem) cache.get(parentObj);
            if (cacheparent != null) {
                realmObjectTarget.setParent(cacheparent);
            } else {
                realmObjectTarget.setParent(FlexNaviItemRealmProxy.copyOrUpdate(realm, parentObj, true, cache));
            }
        }

        realmObjectTarget.setMenuGroup(realmObjectSource.getMenuGroup());
        realmObjectTarget.setMenuGroupPosition(realmObjectSource.getMenuGroupPosition());
        return realmObject;
    }

    /**
     * An invalid proxy prints "Invalid object" without reading any column. Otherwise the fields
     * print in schema order, as in FlexNaviItemBinding = proxy[{realmId:a},{dataSources:2},...];
     * child and parent print only the type name or null, so the output does not recurse through
     * links.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("FlexNaviItemBinding = proxy[");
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
        stringBuilder.append("{child:");
        stringBuilder.append(getChild() != null ? "FlexNaviItem" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{parent:");
        stringBuilder.append(getParent() != null ? "FlexNaviItem" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{menuGroup:");
        stringBuilder.append(getMenuGroup());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{menuGroupPosition:");
        stringBuilder.append(getMenuGroupPosition());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes proxyState to other code; copyOrUpdate and the insert methods reach another proxy's
     * realm and row through it, as in l_().a() and l_().b().c().
     */
    @Override
    public ProxyState<?> l_() {
        return proxyState;
    }

    /**
     * Combines the string from proxyState.a().i(), the table's h() string and the row value c()
     * with the usual 17 and 31 scheme, counting null strings as 0. The long is folded by XOR of
     * its halves: 4294967299 (2^32 + 3) gives 4294967299 ^ 1 = 4294967298, which truncates to 2.
     * equals compares exactly these three values, so equal proxies hash alike.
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
     * Equality uses the three values that hashCode uses, not field contents. getClass must match,
     * so a plain FlexNaviItemBinding never equals a bp.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        bp aFlexNaviItemBinding = (bp)o;

        String path = proxyState.a().i();
        String otherPath = aFlexNaviItemBinding.proxyState.a().i();
        // Two null path strings count as equal; null against non-null does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().b().h();
        String otherTableName = aFlexNaviItemBinding.proxyState.b().b().h();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.b().c() != aFlexNaviItemBinding.proxyState.b().c()) return false;

        return true;
    }
}
