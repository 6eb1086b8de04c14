/*
 * Maps PersonFunction objects onto a five-column table keyed by the string realmId. The instance
 * getters and setters read and write the row held in proxyState, and they find column positions
 * through PersonFunctionColumnInfo. n_ fills both of those fields from the context in BaseRealm.f,
 * so it has to run before any accessor. The static copyOrUpdate, copy and copyValues move values
 * into a managed proxy. insert, insertOrUpdate and their list forms write straight to the table
 * through native setters. createDetachedCopy goes the other way, into a new PersonFunction, and
 * every static path takes a caller-supplied cache that maps each source object to its result.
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

import de.elmenex.messeapp.core.realm.person.PersonFunction;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

/**
 * Implements co, the accessor interface that the static copy and insert methods cast both source
 * and target objects to.
 */
public class PersonFunctionRealmProxy extends PersonFunction
    implements RealmObjectProxy, co {

    /**
     * Holds the column index of each of the five PersonFunction properties, resolved by name from
     * the schema; the accessors and static writers find columns only through these fields.
     */
    static final class PersonFunctionColumnInfo extends ColumnInfo {

        long realmIdIndex;
        long dataSourcesIndex;
        long confirmedIndex;
        long nameIndex;
        long targetNameIndex;

        PersonFunctionColumnInfo(OsSchemaInfo schemaInfo) {
            // 5 is the number of columns registered below; it must change together with the
            // addColumnDetails calls and with the count passed to the builder in
            // createExpectedObjectSchemaInfo.
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("PersonFunction");
            this.realmIdIndex = addColumnDetails("realmId", "realmId", objectSchemaInfo);
            this.dataSourcesIndex = addColumnDetails("dataSources", "dataSources", objectSchemaInfo);
            this.confirmedIndex = addColumnDetails("confirmed", "confirmed", objectSchemaInfo);
            this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
            this.targetNameIndex = addColumnDetails("targetName", "targetName", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            final PersonFunctionColumnInfo src1 = (PersonFunctionColumnInfo) src;
            final PersonFunctionColumnInfo dst1 = (PersonFunctionColumnInfo) dst;
            dst1.realmIdIndex = src1.realmIdIndex;
            dst1.dataSourcesIndex = src1.dataSourcesIndex;
            dst1.confirmedIndex = src1.confirmedIndex;
            dst1.nameIndex = src1.nameIndex;
            dst1.targetNameIndex = src1.targetNameIndex;
        }
    }

    /**
     * Built once when the class loads and handed out unchanged by getSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until n_ runs, and every accessor dereferences them without a null
     * check.
     */
    private PersonFunctionColumnInfo columnInfo;
    private ProxyState<PersonFunction> proxyState;

    PersonFunctionRealmProxy() {
        proxyState.f();
    }

    /**
     * Binds the proxy lazily: a non-null proxyState means binding already happened, so later calls
     * return at once. Otherwise it takes the column info from the context stored in BaseRealm.f,
     * plus the four values read through context.a(), b(), d() and e(), and passes them into a new
     * ProxyState.
     */
    @Override
    public void n_()
    {
        if (proxyState != null)
        {
            return;
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.f.get();
        columnInfo = (PersonFunctionColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<>((PersonFunction)this);
        proxyState.a(context.a());
        proxyState.a(context.b());
        proxyState.a(context.d());
        proxyState.a(context.e());
    }

    /**
     * Calls proxyState.a().e() before the read, then reads the string at realmIdIndex from the row
     * returned by proxyState.b(); the other getters follow the same two steps.
     */
    @Override
    public String getRealmId() {
        proxyState.a().e();
        return proxyState.b().l(columnInfo.realmIdIndex);
    }

    /**
     * The key is never written here. When proxyState.e() is false the call throws RealmException
     * after calling proxyState.a().e(), and when it is true the call returns without effect.
     */
    @Override
    public void setRealmId(String value) {
        if (!proxyState.e()) {
            proxyState.a().e();
            throw new RealmException("Primary key field 'realmId' cannot be changed after object was created.");
        }
    }

    @Override
    public int getDataSources() {
        proxyState.a().e();
        // The row value is narrowed with an int cast, which keeps only the low 32 bits; for
        // example 4294967297 reads back as 1.
        return (int) proxyState.b().g(columnInfo.dataSourcesIndex);
    }

    /**
     * Two write paths. When proxyState.e() is false, the value goes straight into the row from
     * proxyState.b(). When it is true, the write happens only if proxyState.c() also holds,
     * through row.b().a with the row's c() position and a trailing true. If both checks fail the
     * value is dropped silently, and setConfirmed, setName and setTargetName branch the same way.
     */
    @Override
    public void setDataSources(int value) {
        if (!proxyState.e()) {
            proxyState.a().e();
            proxyState.b().a(columnInfo.dataSourcesIndex, value);
        } else if (proxyState.c()) {
            Row row = proxyState.b();
            row.b().a(columnInfo.dataSourcesIndex, row.c(), value, true);
        }
    }

    @Override
    public boolean getConfirmed() {
        proxyState.a().e();
        return proxyState.b().h(columnInfo.confirmedIndex);
    }

    @Override
    public void setConfirmed(boolean value) {
        if (!proxyState.e()) {
            proxyState.a().e();
            proxyState.b().a(columnInfo.confirmedIndex, value);
        } else if (proxyState.c()) {
            Row row = proxyState.b();
            row.b().a(columnInfo.confirmedIndex, row.c(), value, true);
        }
    }

    @Override
    public String getName() {
        proxyState.a().e();
        return proxyState.b().l(columnInfo.nameIndex);
    }

    @Override
    public void setName(String value) {
        if (!proxyState.e()) {
            proxyState.a().e();
            // Null is rejected on both paths before any write, so the stored value stays unchanged
            // when the exception is thrown.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
            }
            proxyState.b().a(columnInfo.nameIndex, value);
        } else if (proxyState.c()) {
            Row row = proxyState.b();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
            }
            row.b().a(columnInfo.nameIndex, row.c(), value, true);
        }
    }

    @Override
    public String getTargetName() {
        proxyState.a().e();
        return proxyState.b().l(columnInfo.targetNameIndex);
    }

    @Override
    public void setTargetName(String value) {
        if (!proxyState.e()) {
            proxyState.a().e();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'targetName' to null.");
            }
            proxyState.b().a(columnInfo.targetNameIndex, value);
        } else if (proxyState.c()) {
            Row row = proxyState.b();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'targetName' to null.");
            }
            row.b().a(columnInfo.targetNameIndex, row.c(), value, true);
        }
    }

    /**
     * Declares the expected layout with five properties in the same order as the ColumnInfo
     * constructor; realmId alone gets a different flag set, and it is the column every lookup
     * below uses as the primary key.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("PersonFunction", 5, 0);
        builder.a("realmId", RealmFieldType.STRING, true, true, true);
        builder.a("dataSources", RealmFieldType.INTEGER, false, false, true);
        builder.a("confirmed", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("name", RealmFieldType.STRING, false, false, true);
        builder.a("targetName", RealmFieldType.STRING, false, false, true);
        return builder.a();
    }

    public static OsObjectSchemaInfo getSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a fresh set of indices against the given schema on each call; nothing is kept between
     * calls.
     */
    public static PersonFunctionColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PersonFunctionColumnInfo(schemaInfo);
    }

    /**
     * Returns newObject itself if it is already a proxy whose realm matches realm by i(), and
     * throws if that realm's c differs from realm.c; after that, a cached result is reused. With
     * update set, it searches the table for the source's realmId: a hit binds a new proxy to that
     * row and overwrites it through copyValues, while a miss, signalled by -1, falls back to copy.
     */
    public static PersonFunction copyOrUpdate(Realm realm, PersonFunction newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        boolean canUpdate = update;
        if (newObject instanceof RealmObjectProxy) {
            final RealmObjectProxy obj = (RealmObjectProxy) newObject;
            final ProxyState<?> realmObjectProxy = obj.l_();
            if (realmObjectProxy.a() != null) {
                final BaseRealm otherRealm = realmObjectProxy.a();
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.i().equals(realm.i())) {
                    return newObject;
                }
            }
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.f.get();
        final RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (PersonFunction) cachedRealmObject;
        } else {
            PersonFunction realmObject = null;
            if (canUpdate) {
                Table table = realm.b(PersonFunction.class);
                PersonFunctionColumnInfo columnInfo = (PersonFunctionColumnInfo) realm.getSchema().getColumnInfo(PersonFunction.class);
                long pkColumnIndex = columnInfo.realmIdIndex;
                long rowIndex = table.a(pkColumnIndex, ((co) newObject).getRealmId());
                if (rowIndex == -1L) {
                    canUpdate = false;
                } else {
                    try {
                        // context.set stores the realm, the found row, the column info and two
                        // more arguments in the shared context before the proxy is built, and
                        // context.f() runs in the finally block even if construction throws.
                        context.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(PersonFunction.class), false, Collections.emptyList());
                        realmObject = new PersonFunctionRealmProxy();
                        // Caching before copyValues means that a repeated reference to newObject
                        // resolves to this same proxy.
                        cache.put(newObject, (RealmObjectProxy) realmObject);
                    } finally {
                        context.f();
                    }
                }
            }

            // copy receives the caller's original update flag, not canUpdate, which was cleared
            // only because this lookup found no row.
            return (canUpdate) ? copyValues(realm, realmObject, newObject, cache) : copy(realm, newObject, update, cache);
        }
    }

    /**
     * A cached source returns its earlier result without touching the table. Otherwise the target
     * comes from realm.a with the source's realmId, and the four remaining fields are set through
     * co; realmId goes only to realm.a, never through a setter.
     */
    public static PersonFunction copy(Realm realm, PersonFunction newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        final RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (PersonFunction) cachedRealmObject;
        }

        PersonFunction realmObject = realm.a(PersonFunction.class, ((co) newObject).getRealmId(), false, Collections.emptyList());
        // Registered before the fields are copied, which requires realm.a to return something
        // castable to RealmObjectProxy.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        co realmObjectSource = (co) newObject;
        co realmObjectCopy = (co) realmObject;

        realmObjectCopy.setDataSources(realmObjectSource.getDataSources());
        realmObjectCopy.setConfirmed(realmObjectSource.getConfirmed());
        // If the target is this proxy type, a null name or targetName throws
        // IllegalArgumentException here, after the cache entry and the earlier fields are already
        // written.
        realmObjectCopy.setName(realmObjectSource.getName());
        realmObjectCopy.setTargetName(realmObjectSource.getTargetName());
        return realmObject;
    }

    /**
     * Writes one object straight to the table and returns its row index. An already managed object
     * whose realm matches by i() returns its existing row index without writing. A null realmId
     * skips the lookup, so createRowWithPrimaryKey gets a null key. The cache is filled here but
     * never consulted, unlike in insertList.
     */
    public static long insert(Realm realm, PersonFunction object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.l_().a() != null && realmObjectProxy.l_().a().i().equals(realm.i())) {
                return realmObjectProxy.l_().b().c();
            }
        }
        Table table = realm.b(PersonFunction.class);
        long tableNativePtr = table.getNativePtr();
        PersonFunctionColumnInfo columnInfo = (PersonFunctionColumnInfo) realm.getSchema().getColumnInfo(PersonFunction.class);
        long pkColumnIndex = columnInfo.realmIdIndex;
        long rowIndex = -1L;
        Object primaryKeyValue = ((co) object).getRealmId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.a(primaryKeyValue);
        }
        cache.put(object, rowIndex);
        co objectSource = (co) object;
        Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, objectSource.getDataSources(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, objectSource.getConfirmed(), false);
        String realmGet$name = objectSource.getName();
        // A null name leaves the column as it was, whereas insertOrUpdate writes an explicit null.
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }
        String realmGet$targetName = objectSource.getTargetName();
        if (realmGet$targetName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.targetNameIndex, rowIndex, realmGet$targetName, false);
        }
        return rowIndex;
    }

    /**
     * Same per-object steps as insert, but the table, its native pointer and the column info are
     * fetched once for the whole iterator, and any object already in cache is skipped, so a
     * duplicate in the iterator is written once. Every element is cast to PersonFunction, so any
     * other model type throws ClassCastException.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.b(PersonFunction.class);
        long tableNativePtr = table.getNativePtr();
        PersonFunctionColumnInfo columnInfo = (PersonFunctionColumnInfo) realm.getSchema().getColumnInfo(PersonFunction.class);
        long pkColumnIndex = columnInfo.realmIdIndex;
        PersonFunction object = null;
        while (objects.hasNext()) {
            object = (PersonFunction) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                    if (realmObjectProxy.l_().a() != null && realmObjectProxy.l_().a().i().equals(realm.i())) {
                        // A managed object only records its existing row index and moves on
                        // without writing.
                        cache.put(object, realmObjectProxy.l_().b().c());
                        continue;
                    }
                }
                long rowIndex = -1L;
                Object primaryKeyValue = ((co) object).getRealmId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    Table.a(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                co objectSource = (co) object;
                Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, objectSource.getDataSources(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, objectSource.getConfirmed(), false);
                String realmGet$name = objectSource.getName();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                }
                String realmGet$targetName = objectSource.getTargetName();
                if (realmGet$targetName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.targetNameIndex, rowIndex, realmGet$targetName, false);
                }
            }
        }
    }

    /**
     * Like insert, but a found key reuses its row with no further call, and the string columns are
     * always overwritten. A null name or targetName is written as null through nativeSetNull; for
     * example, a row holding name "A" and a source with a null name ends with null in that column.
     */
    public static long insertOrUpdate(Realm realm, PersonFunction object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.l_().a() != null && realmObjectProxy.l_().a().i().equals(realm.i())) {
                return realmObjectProxy.l_().b().c();
            }
        }
        Table table = realm.b(PersonFunction.class);
        long tableNativePtr = table.getNativePtr();
        PersonFunctionColumnInfo columnInfo = (PersonFunctionColumnInfo) realm.getSchema().getColumnInfo(PersonFunction.class);
        long pkColumnIndex = columnInfo.realmIdIndex;
        long rowIndex = -1L;
        Object primaryKeyValue = ((co) object).getRealmId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        co objectSource = (co) object;
        Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, objectSource.getDataSources(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, objectSource.getConfirmed(), false);
        String realmGet$name = objectSource.getName();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        String realmGet$targetName = objectSource.getTargetName();
        if (realmGet$targetName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.targetNameIndex, rowIndex, realmGet$targetName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.targetNameIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * List form of insertOrUpdate, with the same cache skip and managed-object shortcut as
     * insertList.
     */
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.b(PersonFunction.class);
        long tableNativePtr = table.getNativePtr();
        PersonFunctionColumnInfo columnInfo = (PersonFunctionColumnInfo) realm.getSchema().getColumnInfo(PersonFunction.class);
        long pkColumnIndex = columnInfo.realmIdIndex;
        PersonFunction object = null;
        while (objects.hasNext()) {
            object = (PersonFunction) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                    if (realmObjectProxy.l_().a() != null && realmObjectProxy.l_().a().i().equals(realm.i())) {
                        cache.put(object, realmObjectProxy.l_().b().c());
                        continue;
                    }
                }
                long rowIndex = -1L;
                Object primaryKeyValue = ((co) object).getRealmId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                co objectSource = (co) object;
                Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, objectSource.getDataSources(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, objectSource.getConfirmed(), false);
                String realmGet$name = objectSource.getName();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
                }
                String realmGet$targetName = objectSource.getTargetName();
                if (realmGet$targetName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.targetNameIndex, rowIndex, realmGet$targetName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.targetNameIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Copies a managed object into a new PersonFunction, bounded by maxDepth, with cache sharing
     * one copy per source. Returns null past maxDepth or for a null source; for example,
     * currentDepth 3 with maxDepth 2 gives null.
     */
    public static PersonFunction createDetachedCopy(PersonFunction realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        PersonFunction unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new PersonFunction();
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
        } else {
            // If currentDepth is at least the entry's a, the cached b is returned unchanged, for
            // example a = 1 with currentDepth 2. Otherwise, say with currentDepth 0, the same b is
            // refilled below and a is lowered to 0.
            if (currentDepth >= cachedObject.a) {
                return (PersonFunction) cachedObject.b;
            } else {
                unmanagedObject = (PersonFunction) cachedObject.b;
                cachedObject.a = currentDepth; // Reset current depth to match input.
            }
        }
        // Deep copy of realm fields.
        co unmanagedCopy = (co) unmanagedObject;
        co realmSource = (co) realmObject;
        // Unlike copy and copyValues, realmId is copied too, through the new object's own setter.
        unmanagedCopy.setRealmId(realmSource.getRealmId());
        unmanagedCopy.setDataSources(realmSource.getDataSources());
        unmanagedCopy.setConfirmed(realmSource.getConfirmed());
        unmanagedCopy.setName(realmSource.getName());
        unmanagedCopy.setTargetName(realmSource.getTargetName());
        return unmanagedObject;
    }

    /**
     * Overwrites the four non-key fields of an existing target with the source's values and
     * returns that target; realmId is left alone because the target was found by that key.
     */
    static PersonFunction copyValues(Realm realm, PersonFunction realmObject, PersonFunction newObject, Map<RealmModel, RealmObjectProxy> cache) {
        // Deep copy of realm fields.
        co realmObjectCopy = (co) realmObject;
        co realmObjectSource = (co) newObject;
        realmObjectCopy.setDataSources(realmObjectSource.getDataSources());
        realmObjectCopy.setConfirmed(realmObjectSource.getConfirmed());
        realmObjectCopy.setName(realmObjectSource.getName());
        realmObjectCopy.setTargetName(realmObjectSource.getTargetName());
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid object returns a fixed string before any getter runs. Otherwise the output
        // looks like PersonFunction =
        // proxy[{realmId:k1},{dataSources:3},{confirmed:true},{name:N},{targetName:T}].
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("PersonFunction = proxy[");
        stringBuilder.append("{realmId:");
        stringBuilder.append(getRealmId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dataSources:");
        stringBuilder.append(getDataSources());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{confirmed:");
        stringBuilder.append(getConfirmed());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(getName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{targetName:");
        stringBuilder.append(getTargetName());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes proxyState so that static methods can inspect another proxy's state, as copyOrUpdate
     * and insert do; it is null until n_ runs.
     */
    @Override
    public ProxyState<?> l_() {
        return proxyState;
    }

    /**
     * Combines the string from proxyState.a().i(), the string from proxyState.b().b().h() and the
     * row index from proxyState.b().c() with the usual 31 multiplier, matching what equals
     * compares. With both strings null and row index 5: 17, then 527, then 16337, then 31 * 16337
     * + 5 = 506452.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.a().i();
        String tableName = proxyState.b().b().h();
        long rowIndex = proxyState.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits by xoring its two halves; index 4294967296 (2^32)
        // folds to 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when both are exactly this class and share the same i() string,
     * the same h() string from the row's b(), and the same row position from c(). Field values are
     * never compared, so two rows with identical contents stay unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PersonFunctionRealmProxy aPersonFunction = (PersonFunctionRealmProxy)o;

        String path = proxyState.a().i();
        String otherPath = aPersonFunction.proxyState.a().i();
        // Null-safe: two null strings count as a match.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().b().h();
        String otherTableName = aPersonFunction.proxyState.b().b().h();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null)
            return false;

        if (proxyState.b().c() != aPersonFunction.proxyState.b().c()) return false;

        return true;
    }
}
