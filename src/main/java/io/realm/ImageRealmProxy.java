/*
 * Backs ImageEntity with a row of the "Image" table. Each getter and setter reads or writes one
 * column, using the column index held in the a_2 column info in j, while k holds the proxy's
 * state; n_ fills both from the context in BaseRealm.f. The static methods move data between plain
 * objects and the table: they copy into a Realm (optionally overwriting the row found by realmId),
 * insert rows through native Table calls, and build detached ImageEntity copies down to a depth
 * limit. The schema built by o() and the indices in a_2 list the same eight fields in the same
 * order, and the accessors rely on that match.
 */
package io.realm;

import de.elmenex.messeapp.core.realm.image.ImageEntity;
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
 * Subclasses ImageEntity so a managed object can be used wherever the entity type is expected, and
 * overrides its eight field accessors so they go through the bound row.
 */
public class ImageRealmProxy extends ImageEntity implements ca, RealmObjectProxy {
    /**
     * Null until n_ runs, and n_ uses that null check to make repeated calls no-ops. Each accessor
     * dereferences it, so n_ must have run before any field is read or written.
     */
    private ProxyState<ImageEntity> k;

    /**
     * Built once when the class loads and shared by every instance; n() hands out this same
     * object.
     */
    private static final OsObjectSchemaInfo i = o();
    /**
     * Column indices for the Image fields, taken from the context in n_. The accessors look up
     * their column here, so a wrong a_2 would make them read the wrong columns.
     */
    private a_2 j;

    ImageRealmProxy() {
        k.f();
    }

    @SuppressWarnings("cast")
    @Override
    public void n_() {
        if (k != null) {
            return;
        }
        // n_ takes its Realm, row and column info from the context current in BaseRealm.f, so that
        // context has to be set before the call. The static copy method sets it around creating a
        // proxy.
        BaseRealm.RealmObjectContext context = BaseRealm.f.get();
        // The cast requires the context's column info to be an a_2; any other ColumnInfo makes it
        // throw ClassCastException.
        j = (a_2) context.c();
        this.k = new ProxyState<>(this);
        k.a(context.a());
        k.a(context.b());
        k.a(context.d());
        k.a(context.e());
    }

    @Override
    public String f() {
        k.a().e();
        return k.b().l(j.a);
    }

    @Override
    public void a(String value) {
        // The primary key is never written through this setter: when k.e() is true the call does
        // nothing, and otherwise it throws. The key is supplied when the row is created, as b
        // does.
        if (k.e()) {
            // Primary Key
        } else {
            k.a().e();
            throw new RealmException("Primary key field 'realmId' cannot be changed after object was created.");
        }
    }

    @Override
    public int g() {
        k.a().e();
        // The column holds a long, and the cast keeps only its low 32 bits, so a stored 4294967297
        // reads back as 1.
        return (int) k.b().g(j.b);
    }

    @Override
    public void a(int value) {
        // All non-key setters share this shape. When k.e() is true, they return early if k.c() is
        // false, and otherwise write through the row's table with a trailing true flag. When k.e()
        // is false, they write straight to the row.
        if (k.e()) {
            if (!k.c()) {
                return;
            }
            Row row = k.b();
            row.b().a(j.b, row.c(), value, true);
        } else {
            k.a().e();
            // The int is widened to long for the INTEGER column, and g() narrows it again on the
            // way out.
            k.b().a(j.b, (long) value);
        }
    }

    @Override
    public boolean h() {
        k.a().e();
        return (boolean) k.b().h(j.c);
    }

    @Override
    public void a(boolean value) {
        if (k.e()) {
            if (!k.c()) {
                return;
            }
            Row row = k.b();
            row.b().a(j.c, row.c(), value, true);
        } else {
            k.a().e();
            k.b().a(j.c, value);
        }
    }

    @Override
    public String i() {
        k.a().e();
        return k.b().l(j.d);
    }

    @Override
    public void b(String value) {
        if (k.e()) {
            if (!k.c()) {
                return;
            }
            Row row = k.b();
            // imageName is nullable in the schema, so null goes through a separate call that
            // stores a null rather than a string value. imageUrl and param follow the same
            // pattern.
            if (value == null) {
                row.b().a(j.d, row.c(), true);
            } else {
                row.b().a(j.d, row.c(), value, true);
            }
        } else {
            k.a().e();
            if (value == null) {
                k.b().c(j.d);
            } else {
                k.b().a(j.d, value);
            }
        }
    }

    @Override
    public String j() {
        k.a().e();
        return k.b().l(j.e);
    }

    @Override
    public void c(String value) {
        if (k.e()) {
            if (!k.c()) {
                return;
            }
            Row row = k.b();
            if (value == null) {
                row.b().a(j.e, row.c(), true);
            } else {
                row.b().a(j.e, row.c(), value, true);
            }
        } else {
            k.a().e();
            if (value == null) {
                k.b().c(j.e);
            } else {
                k.b().a(j.e, value);
            }
        }
    }

    @Override
    public String k() {
        k.a().e();
        return k.b().l(j.f);
    }

    @Override
    public void d(String value) {
        if (k.e()) {
            if (!k.c()) {
                return;
            }
            Row row = k.b();
            if (value == null) {
                row.b().a(j.f, row.c(), true);
            } else {
                row.b().a(j.f, row.c(), value, true);
            }
        } else {
            k.a().e();
            if (value == null) {
                k.b().c(j.f);
            } else {
                k.b().a(j.f, value);
            }
        }
    }

    @Override
    public long l() {
        k.a().e();
        return k.b().g(j.g);
    }

    @Override
    public void b(long value) {
        if (k.e()) {
            if (!k.c()) {
                return;
            }
            Row row = k.b();
            row.b().a(j.g, row.c(), value, true);
        } else {
            k.a().e();
            k.b().a(j.g, value);
        }
    }

    @Override
    public long m() {
        k.a().e();
        return k.b().g(j.h);
    }

    @Override
    public void c(long value) {
        if (k.e()) {
            if (!k.c()) {
                return;
            }
            Row row = k.b();
            row.b().a(j.h, row.c(), value, true);
        } else {
            k.a().e();
            k.b().a(j.h, value);
        }
    }

    private static OsObjectSchemaInfo o() {
        // The 8 equals the number of properties added below and the size passed to super in a_2.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Image", 8, 0);
        // The last flag is true for realmId and the integer and boolean columns, and false only
        // for the three strings whose setters accept null. realmId alone also has the second and
        // third flags set.
        builder.a("realmId", RealmFieldType.STRING, true, true, true);
        builder.a("dataSources", RealmFieldType.INTEGER, false, false, true);
        builder.a("confirmed", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("imageName", RealmFieldType.STRING, false, false, false);
        builder.a("imageUrl", RealmFieldType.STRING, false, false, false);
        builder.a("param", RealmFieldType.STRING, false, false, false);
        builder.a("version", RealmFieldType.INTEGER, false, false, true);
        builder.a("localVersion", RealmFieldType.INTEGER, false, false, true);
        return builder.a();
    }

    /**
     * Returns the shared schema built by o(), not a fresh one.
     */
    public static OsObjectSchemaInfo n() {
        return i;
    }

    /**
     * Creates a new a_2 whose column indices are looked up by field name in the given schema.
     */
    public static a_2 a(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    /**
     * Copies object into realm, or hands back an existing managed version. An object managed by a
     * Realm with the same i() comes back unchanged, and one already in cache returns its earlier
     * copy. With update set, the row holding the same realmId is overwritten; otherwise b creates
     * a new row.
     */
    public static ImageEntity a(Realm realm, ImageEntity object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObject = (RealmObjectProxy) object;
            if (realmObject.l_().a() != null) {
                BaseRealm otherRealm = realmObject.l_().a();
                // Objects whose Realm has a different c than the target are refused with
                // IllegalArgumentException, before any lookup or write.
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.i().equals(realm.i())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
        // The cache is keyed by the source object, so the same object met twice during one copy
        // yields a single managed copy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ImageEntity) cachedRealmObject;
        } else {
            ImageEntity realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.b(ImageEntity.class);
                long pkColumnIndex = ((a_2) realm.getSchema().getColumnInfo(ImageEntity.class)).a;
                long rowIndex = table.a(pkColumnIndex, ((ca) object).f());
                // -1 means no row holds this realmId yet, which turns the update into a plain
                // create through b.
                if (rowIndex == -1L) {
                    canUpdate = false;
                } else {
                    try {
                        // n_ reads its state from this same context, so the context is set before
                        // the proxy is built. The finally block calls f() on it even if building
                        // the proxy throws.
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(ImageEntity.class), false, Collections.<String>emptyList());
                        realmObject = new ImageRealmProxy();
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.f();
                    }
                }
            }
            // For an update, static a overwrites every field except realmId on the proxy found
            // above; otherwise b creates a fresh row. Example: with update true and no row keyed
            // "k1", canUpdate turns false and b runs.
            return (canUpdate ? a(realm, realmObject, object, cache) : b(realm, object, update, cache));
        }
    }

    /**
     * Creates a new managed object for newObject and copies its fields into it. The realmId is
     * passed when the row is created, since a(String) on a proxy never writes it, and the other
     * seven fields are copied one setter at a time. A source already in cache returns its earlier
     * copy instead.
     */
    @SuppressWarnings("cast")
    public static ImageEntity b(Realm realm, ImageEntity newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy realmObject = cache.get(newObject);
        if (realmObject != null) {
            return (ImageEntity) realmObject;
        }
        ImageEntity realmObject1 = realm.a(ImageEntity.class, ((ca) newObject).f(), false, Collections.<String>emptyList());
        // The copy is cached before the field writes, so the cache already holds it if a later
        // setter throws.
        cache.put(newObject, (RealmObjectProxy) realmObject1);
        ca realmObjectSource = (ca) newObject;
        ca realmObjectCopy = (ca) realmObject1;
        realmObjectCopy.a(realmObjectSource.g());
        realmObjectCopy.a(realmObjectSource.h());
        realmObjectCopy.b(realmObjectSource.i());
        realmObjectCopy.c(realmObjectSource.j());
        realmObjectCopy.d(realmObjectSource.k());
        realmObjectCopy.b(realmObjectSource.l());
        realmObjectCopy.c(realmObjectSource.m());
        return realmObject1;
    }

    /**
     * Inserts one object through native table writes and returns its row index. An object already
     * managed by a Realm with the same i() just reports its current row, and nothing is written.
     * If no row has the realmId, a row is created with that key. If a row with the key exists,
     * Table.a is called with the key instead.
     */
    public static long a(Realm realm, ImageEntity object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).l_().a() != null && ((RealmObjectProxy) object).l_().a().i().equals(realm.i())) {
            return ((RealmObjectProxy) object).l_().b().c();
        }
        Table table = realm.b(ImageEntity.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(ImageEntity.class);
        long pkColumnIndex = columnInfo.a;
        Object primaryKeyValue = ((ca) object).f();
        long rowIndex = -1;
        if (primaryKeyValue != null) {
            // The lookup runs only for a non-null key. A null key leaves rowIndex at -1, so a row
            // is created with a null key.
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String) primaryKeyValue);
        }
        if (rowIndex == -1) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.a(primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.b, rowIndex, ((ca) object).g(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.c, rowIndex, ((ca) object).h(), false);
        String imageName = ((ca) object).i();
        // A null string is not written at all, so the column keeps whatever the row already holds;
        // b writes an explicit null instead.
        if (imageName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, imageName, false);
        }
        String imageUrl = ((ca) object).j();
        if (imageUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, imageUrl, false);
        }
        String param = ((ca) object).k();
        if (param != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, param, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, ((ca) object).l(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, ((ca) object).m(), false);
        return rowIndex;
    }

    /**
     * Batch form of the single insert. The column info and native table pointer are fetched once
     * for the whole batch. Objects already present in cache are skipped, so a duplicate in the
     * iterator is written only once.
     */
    public static void a(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.b(ImageEntity.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(ImageEntity.class);
        long pkColumnIndex = columnInfo.a;
        ImageEntity object = null;
        while (objects.hasNext()) {
            object = (ImageEntity) objects.next();
            if (!cache.containsKey(object)) {
                // An object already managed by this Realm (same i()) is only mapped to its current
                // row, and none of its columns are written.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).l_().a() != null && ((RealmObjectProxy) object).l_().a().i().equals(realm.i())) {
                    cache.put(object, ((RealmObjectProxy) object).l_().b().c());
                } else {
                    Object primaryKeyValue = ((ca) object).f();
                    long rowIndex = -1;
                    if (primaryKeyValue != null) {
                        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String) primaryKeyValue);
                    }
                    if (rowIndex == -1) {
                        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                    } else {
                        Table.a(primaryKeyValue);
                    }
                    cache.put(object, rowIndex);
                    Table.nativeSetLong(tableNativePtr, columnInfo.b, rowIndex, ((ca) object).g(), false);
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.c, rowIndex, ((ca) object).h(), false);
                    String imageName = ((ca) object).i();
                    if (imageName != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, imageName, false);
                    }
                    String imageUrl = ((ca) object).j();
                    if (imageUrl != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, imageUrl, false);
                    }
                    String param = ((ca) object).k();
                    if (param != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, param, false);
                    }
                    Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, ((ca) object).l(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, ((ca) object).m(), false);
                }
            }
        }
    }

    /**
     * Insert-or-update for one object. Unlike the insert form, an existing row with the same
     * realmId is reused without the Table.a call, and null strings are written as nulls. Example:
     * a row with imageUrl "x" updated from an object whose imageUrl is null ends with null in that
     * column.
     */
    public static long b(Realm realm, ImageEntity object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).l_().a() != null && ((RealmObjectProxy) object).l_().a().i().equals(realm.i())) {
            return ((RealmObjectProxy) object).l_().b().c();
        }
        Table table = realm.b(ImageEntity.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(ImageEntity.class);
        long pkColumnIndex = columnInfo.a;
        Object primaryKeyValue = ((ca) object).f();
        long rowIndex = -1;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String) primaryKeyValue);
        }
        if (rowIndex == -1) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.b, rowIndex, ((ca) object).g(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.c, rowIndex, ((ca) object).h(), false);
        String imageName = ((ca) object).i();
        if (imageName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, imageName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.d, rowIndex, false);
        }
        String imageUrl = ((ca) object).j();
        if (imageUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, imageUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
        }
        String param = ((ca) object).k();
        if (param != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, param, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, ((ca) object).l(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, ((ca) object).m(), false);
        return rowIndex;
    }

    /**
     * Batch form of the insert-or-update above. It does the same once-per-batch lookups and skips
     * objects already in cache in the same way.
     */
    public static void b(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.b(ImageEntity.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(ImageEntity.class);
        long pkColumnIndex = columnInfo.a;
        ImageEntity object = null;
        while (objects.hasNext()) {
            object = (ImageEntity) objects.next();
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).l_().a() != null && ((RealmObjectProxy) object).l_().a().i().equals(realm.i())) {
                    cache.put(object, ((RealmObjectProxy) object).l_().b().c());
                } else {
                    Object primaryKeyValue = ((ca) object).f();
                    long rowIndex = -1;
                    if (primaryKeyValue != null) {
                        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String) primaryKeyValue);
                    }
                    if (rowIndex == -1) {
                        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                    }
                    cache.put(object, rowIndex);
                    Table.nativeSetLong(tableNativePtr, columnInfo.b, rowIndex, ((ca) object).g(), false);
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.c, rowIndex, ((ca) object).h(), false);
                    String imageName = ((ca) object).i();
                    if (imageName != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, imageName, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.d, rowIndex, false);
                    }
                    String imageUrl = ((ca) object).j();
                    if (imageUrl != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, imageUrl, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
                    }
                    String param = ((ca) object).k();
                    if (param != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, param, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
                    }
                    Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, ((ca) object).l(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, ((ca) object).m(), false);
                }
            }
        }
    }

    /**
     * Builds a plain ImageEntity holding the same values, or returns null when realmObject is null
     * or currentDepth exceeds maxDepth. The cache entry is built from the depth and the copy. A
     * later visit at the same or a greater depth returns the cached copy. A visit at a smaller
     * depth reuses that copy, records the smaller depth and refills it. Example: seen first at
     * depth 2 and then at depth 1, the second visit refills the copy and records 1.
     */
    public static ImageEntity a(ImageEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ImageEntity unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ImageEntity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.a) {
                return (ImageEntity) cachedObject.b;
            } else {
                unmanagedObject = (ImageEntity) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        ca unmanagedCopy = (ca) unmanagedObject;
        ca realmSource = (ca) realmObject;
        // Unlike the two copy-into-Realm paths, realmId is copied here as well.
        unmanagedCopy.a(realmSource.f());
        unmanagedCopy.a(realmSource.g());
        unmanagedCopy.a(realmSource.h());
        unmanagedCopy.b(realmSource.i());
        unmanagedCopy.c(realmSource.j());
        unmanagedCopy.d(realmSource.k());
        unmanagedCopy.b(realmSource.l());
        unmanagedCopy.c(realmSource.m());
        return unmanagedObject;
    }

    /**
     * Overwrites the seven non-key fields of the managed realmObject with newObject's values and
     * returns realmObject. realmId is left as is, because the row was found by it.
     */
    static ImageEntity a(Realm realm, ImageEntity realmObject, ImageEntity newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ca realmObjectTarget = (ca) realmObject;
        ca realmObjectSource = (ca) newObject;
        realmObjectTarget.a(realmObjectSource.g());
        realmObjectTarget.a(realmObjectSource.h());
        realmObjectTarget.b(realmObjectSource.i());
        realmObjectTarget.c(realmObjectSource.j());
        realmObjectTarget.d(realmObjectSource.k());
        realmObjectTarget.b(realmObjectSource.l());
        realmObjectTarget.c(realmObjectSource.m());
        return realmObject;
    }

    @Override
    public String toString() {
        // An object that is no longer valid yields "Invalid object" without calling any getter.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Output looks like Image =
        // proxy[{realmId:k1},{dataSources:0},{confirmed:false},{imageName:null},...], with null
        // strings shown as null.
        StringBuilder stringBuilder = new StringBuilder("Image = proxy[");
        stringBuilder.append("{").append("realmId").append(":");
        stringBuilder.append(f());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("dataSources").append(":");
        stringBuilder.append(g());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("confirmed").append(":");
        stringBuilder.append(h());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("imageName").append(":");
        stringBuilder.append(i() != null ? i() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("imageUrl").append(":");
        stringBuilder.append(j() != null ? j() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("param").append(":");
        stringBuilder.append(k() != null ? k() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("version").append(":");
        stringBuilder.append(l());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("localVersion").append(":");
        stringBuilder.append(m());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> l_() {
        return k;
    }

    @Override
    public int hashCode() {
        // Hashes the same three values that equals compares: the Realm's i() string, the table
        // name and the row index, so equal proxies hash alike. The row index is folded as (int)(r
        // ^ (r >>> 32)); for example, 5 gives 5.
        String realmName = k.a().i();
        String tableName = k.b().b().h();
        long rowIndex = k.b().c();

        int realmNameHashCode = realmName != null ? realmName.hashCode() : 0;
        int tableNameHashCode = tableName != null ? tableName.hashCode() : 0;

        return ((17 * 31 + realmNameHashCode) * 31 + tableNameHashCode) * 31 + (int) (rowIndex ^ (rowIndex >>> 32));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another ImageRealmProxy can be equal, so a plain ImageEntity with the same values
        // never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;
        ImageRealmProxy aImage = (ImageRealmProxy) o;

        String path = k.a().i();
        String otherPath = aImage.k.a().i();
        // Null-safe comparison: two null paths match, while a null and a non-null path do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = k.b().b().h();
        String otherTableName = aImage.k.b().b().h();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (k.b().c() != aImage.k.b().c()) return false;

        return true;
    }

    /**
     * Column indices for the eight Image fields, shared by the accessors and the static insert
     * methods, which cast the schema's column info to this type.
     */
    static final class a_2 extends ColumnInfo {
        /**
         * a through h follow the schema order: realmId, dataSources, confirmed, imageName,
         * imageUrl, param, version, localVersion.
         */
        long a;
        long b;
        long c;
        long d;
        long e;
        long f;
        long g;
        long h;

        @SuppressWarnings("unused")
        a_2(OsSchemaInfo schemaInfo) {
            // 8 matches the number of fields resolved below.
            super(8);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("Image");
            this.a = a("realmId", "realmId", objectSchemaInfo);
            this.b = a("dataSources", "dataSources", objectSchemaInfo);
            this.c = a("confirmed", "confirmed", objectSchemaInfo);
            this.d = a("imageName", "imageName", objectSchemaInfo);
            this.e = a("imageUrl", "imageUrl", objectSchemaInfo);
            this.f = a("param", "param", objectSchemaInfo);
            this.g = a("version", "version", objectSchemaInfo);
            this.h = a("localVersion", "localVersion", objectSchemaInfo);
        }

        /**
         * Copies every index from src to dst. Both must be a_2, or the casts throw
         * ClassCastException.
         */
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
            dstInfo.g = srcInfo.g;
            dstInfo.h = srcInfo.h;
        }
    }
}
