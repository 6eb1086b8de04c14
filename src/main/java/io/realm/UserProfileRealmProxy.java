/*
 * Maps UserProfile objects onto a stored table of six columns, with realmId as the string column
 * used to find existing rows. A static schema description and a per-schema holder of column
 * indices tell each accessor where its value lives. Instance getters call e() on the realm from
 * proxyState before reading the row, and setters branch on proxyState.e() between a write through
 * the row's table and a direct row write. Static helpers copy or update objects by key, insert
 * through native table calls with a cache of already-handled objects, and build detached copies
 * bounded by depth.
 */
package io.realm;

import de.elmenex.messeapp.core.realm.person.Person;
import de.elmenex.messeapp.core.realm.userprofile.UserProfile;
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
 * Subclasses UserProfile so a stored row can be handed out wherever a UserProfile is expected.
 * Every accessor is overridden to read or write that row through proxyState.
 */
public class UserProfileRealmProxy extends UserProfile
        implements UserProfileProxyInterface, RealmObjectProxy {

    /**
     * Built once when the class loads and handed out unchanged by getSchemaInfo, so every caller
     * sees the same six-column description.
     */
    private static final OsObjectSchemaInfo schemaInfo = createSchemaInfo();

    /**
     * Pulls columnInfo and the proxy state's inputs from the context object held in BaseRealm.f.
     * The null guard turns later calls into no-ops, so the state set by the first call is never
     * replaced.
     */
    @Override
    public void n_() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext realmThreadState = (BaseRealm.RealmObjectContext) BaseRealm.f.get();
        this.columnInfo = (UserProfileColumnInfo) realmThreadState.c();
        this.proxyState = new ProxyState<UserProfile>(this);
        proxyState.a(realmThreadState.a());
        proxyState.a(realmThreadState.b());
        proxyState.a(realmThreadState.d());
        proxyState.a(realmThreadState.e());
    }

    /**
     * Holds one column index per field, looked up by name in the schema's UserProfile entry.
     * super(6) matches the six lookups in the constructor.
     */
    static final class UserProfileColumnInfo extends ColumnInfo {
        long realmIdIndex;
        long dataSourcesIndex;
        long confirmedIndex;
        long personIndex;
        long personSecretIndex;
        long matchActivatedIndex;

        UserProfileColumnInfo(OsSchemaInfo schemaInfo) {
            super(6);
            // If a column is renamed, both name strings here and the matching entry in
            // createSchemaInfo have to change together, or the lookup will not find the column.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("UserProfile");
            this.realmIdIndex = this.a("realmId", "realmId", objectSchemaInfo);
            this.dataSourcesIndex = this.a("dataSources", "dataSources", objectSchemaInfo);
            this.confirmedIndex = this.a("confirmed", "confirmed", objectSchemaInfo);
            this.personIndex = this.a("person", "person", objectSchemaInfo);
            this.personSecretIndex = this.a("personSecret", "personSecret", objectSchemaInfo);
            this.matchActivatedIndex = this.a("matchActivated", "matchActivated", objectSchemaInfo);
        }

        /**
         * Copies all six indices between holders. A column field added to this class must also be
         * copied here, or the destination keeps a stale index.
         */
        @Override
        protected final void a(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final UserProfileColumnInfo src = (UserProfileColumnInfo) rawSrc;
            final UserProfileColumnInfo dst = (UserProfileColumnInfo) rawDst;
            dst.realmIdIndex = src.realmIdIndex;
            dst.dataSourcesIndex = src.dataSourcesIndex;
            dst.confirmedIndex = src.confirmedIndex;
            dst.personIndex = src.personIndex;
            dst.personSecretIndex = src.personSecretIndex;
            dst.matchActivatedIndex = src.matchActivatedIndex;
        }
    }

    /**
     * Assigned only in n_(). Every accessor dereferences it, so n_() has to have run before any
     * getter or setter is used.
     */
    private UserProfileColumnInfo columnInfo;
    private ProxyState<UserProfile> proxyState;

    UserProfileRealmProxy() {
        proxyState.f();
    }

    @Override
    public String getRealmId() {
        // Each getter runs this realm call before touching the row, so anything the call raises
        // happens before a stale row can be read.
        proxyState.a().e();
        return proxyState.b().l(columnInfo.realmIdIndex);
    }

    @Override
    public void setRealmId(String value) {
        // When proxyState.e() is true the call returns quietly. Otherwise it always throws,
        // because the key that locates the row cannot change once the row exists.
        if (proxyState.e()) {
            return;
        }
        proxyState.a().e();
        throw new RealmException("Primary key field 'realmId' cannot be changed after object was created.");
    }

    @Override
    public int getDataSources() {
        proxyState.a().e();
        return (int) proxyState.b().g(columnInfo.dataSourcesIndex);
    }

    @Override
    public void setDataSources(int value) {
        // Pattern shared by the value setters. If e() is true and c() is false, the value is
        // dropped. If both are true, it is written through the row's table with the row index and
        // a trailing true. If e() is false, the realm check runs and the row is written directly.
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            row.b().a(columnInfo.dataSourcesIndex, row.c(), value, true);
        } else {
            proxyState.a().e();
            // The int is widened to long because the column is declared as INTEGER.
            proxyState.b().a(columnInfo.dataSourcesIndex, (long) value);
        }
    }

    @Override
    public boolean isConfirmed() {
        proxyState.a().e();
        return proxyState.b().h(columnInfo.confirmedIndex);
    }

    @Override
    public void setConfirmed(boolean value) {
        // Same branch layout as setDataSources, for the boolean column.
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            row.b().a(columnInfo.confirmedIndex, row.c(), value, true);
        } else {
            proxyState.a().e();
            proxyState.b().a(columnInfo.confirmedIndex, value);
        }
    }

    @Override
    public Person getPerson() {
        proxyState.a().e();
        // An unset link returns null instead of a proxy. Otherwise the realm builds a Person for
        // the row index read with n(), passing false and an empty list as copy() does.
        if (proxyState.b().a(columnInfo.personIndex)) {
            return null;
        }
        return proxyState.a().a(
                Person.class,
                proxyState.b().n(columnInfo.personIndex),
                false,
                Collections.<String>emptyList());
    }

    @Override
    public void setPerson(Person value) {
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }
            // A field name listed in proxyState.d() makes this branch a no-op for the person link.
            if (proxyState.d().contains("person")) {
                return;
            }
            // An unmanaged Person is first copied into this realm, so the link can point at a
            // stored row. A managed one is linked as is.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            Row row = proxyState.b();
            if (value == null) {
                row.o(columnInfo.personIndex);
            } else {
                this.proxyState.a(value);
                // The link stores the target's row index taken from its own proxy state, which is
                // why value must be a RealmObjectProxy here.
                Row valueRow = ((RealmObjectProxy) value).l_().b();
                row.b().b(columnInfo.personIndex, row.c(), valueRow.c(), true);
            }
        } else {
            // This branch does not copy an unmanaged Person, so the cast below needs value to be a
            // proxy already.
            proxyState.a().e();
            if (value == null) {
                proxyState.b().o(columnInfo.personIndex);
            } else {
                this.proxyState.a(value);
                Row valueRow = ((RealmObjectProxy) value).l_().b();
                proxyState.b().b(columnInfo.personIndex, valueRow.c());
            }
        }
    }

    @Override
    public String getPersonSecret() {
        proxyState.a().e();
        return proxyState.b().l(columnInfo.personSecretIndex);
    }

    @Override
    public void setPersonSecret(String value) {
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            // In both branches, null goes to a dedicated null-writing call instead of the string
            // setter.
            if (value == null) {
                row.b().a(columnInfo.personSecretIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.personSecretIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.personSecretIndex);
            } else {
                proxyState.b().a(columnInfo.personSecretIndex, value);
            }
        }
    }

    @Override
    public boolean isMatchActivated() {
        proxyState.a().e();
        return proxyState.b().h(columnInfo.matchActivatedIndex);
    }

    @Override
    public void setMatchActivated(boolean value) {
        // Same branch layout as setDataSources, for the second boolean column.
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            row.b().a(columnInfo.matchActivatedIndex, row.c(), value, true);
        } else {
            proxyState.a().e();
            proxyState.b().a(columnInfo.matchActivatedIndex, value);
        }
    }

    /**
     * Declares the six columns that UserProfileColumnInfo looks up by name. The 6 passed to the
     * builder matches the six entries added. The person column is an OBJECT link that names the
     * Person table.
     */
    private static OsObjectSchemaInfo createSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("UserProfile", 6, 0);
        builder.a("realmId", RealmFieldType.STRING, true, true, true);
        builder.a("dataSources", RealmFieldType.INTEGER, false, false, true);
        builder.a("confirmed", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("person", RealmFieldType.OBJECT, "Person");
        builder.a("personSecret", RealmFieldType.STRING, false, false, false);
        builder.a("matchActivated", RealmFieldType.BOOLEAN, false, false, true);
        return builder.a();
    }

    public static OsObjectSchemaInfo getSchemaInfo() {
        return schemaInfo;
    }

    public static UserProfileColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new UserProfileColumnInfo(schemaInfo);
    }

    /**
     * Returns an object managed by this realm for the given one. Already-managed objects from a
     * realm whose i() value matches are returned as is, while those whose c value differs from
     * this realm's are rejected.
     */
    public static UserProfile copyOrUpdate(Realm realm, UserProfile object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).l_().a() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).l_().a();
            if (otherRealm.c != realm.c) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.i().equals(realm.i())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.f.get();
        // The cache maps source objects to proxies already made in this call chain. An object
        // reached twice, for example through two links, therefore resolves to a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (UserProfile) cachedRealmObject;
        }

        UserProfile realmObject = null;
        boolean canUpdate = update;
        // With update requested, looks up an existing row by realmId. A result of -1 means none
        // was found, and the call falls back to copy().
        if (canUpdate) {
            Table table = realm.b(UserProfile.class);
            long pkColumnIndex = ((UserProfileColumnInfo) realm.getSchema().getColumnInfo(UserProfile.class)).realmIdIndex;
            long rowIndex = table.a(pkColumnIndex, ((UserProfileProxyInterface) object).getRealmId());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                // objectContext.set stages the realm, row and column info that the new proxy's
                // n_() reads from the same context object. The finally runs f() even if
                // construction throws.
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(UserProfile.class), false, Collections.<String> emptyList());
                    realmObject = new UserProfileRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.f();
                }
            }
        }

        // Example: update=true and realmId "a" already stored means update() overwrites that row.
        // update=false, or no row for "a", means copy() creates a new row.
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    public static UserProfile copy(Realm realm, UserProfile newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (UserProfile) cachedRealmObject;
        }

        // Creates the row with newObject's realmId and caches it before any field is set. A Person
        // graph that leads back to newObject then resolves to this proxy instead of creating a
        // second row.
        UserProfile realmObject = realm.a(UserProfile.class, ((UserProfileProxyInterface) newObject).getRealmId(), false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((UserProfileProxyInterface) realmObject).setDataSources(((UserProfileProxyInterface) newObject).getDataSources());
        ((UserProfileProxyInterface) realmObject).setConfirmed(((UserProfileProxyInterface) newObject).isConfirmed());

        // A null Person clears the link. A Person already handled in this call chain is reused
        // from the cache. Any other Person goes to PersonRealmProxy.a with the same update flag
        // and cache.
        Person personObj = ((UserProfileProxyInterface) newObject).getPerson();
        if (personObj == null) {
            ((UserProfileProxyInterface) realmObject).setPerson(null);
        } else {
            Person cachepersonObj = (Person) cache.get(personObj);
            if (cachepersonObj != null) {
                ((UserProfileProxyInterface) realmObject).setPerson(cachepersonObj);
            } else {
                ((UserProfileProxyInterface) realmObject).setPerson(PersonRealmProxy.a(realm, personObj, update, cache));
            }
        }

        ((UserProfileProxyInterface) realmObject).setPersonSecret(((UserProfileProxyInterface) newObject).getPersonSecret());
        ((UserProfileProxyInterface) realmObject).setMatchActivated(((UserProfileProxyInterface) newObject).isMatchActivated());
        return realmObject;
    }

    /**
     * Writes one object through native table calls and returns its row index. An object already
     * managed by a realm whose i() equals this realm's is not rewritten, and its existing row
     * index is returned instead.
     */
    public static long insert(Realm realm, UserProfile object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).l_().a() != null && ((RealmObjectProxy) object).l_().a().i().equals(realm.i())) {
            return ((RealmObjectProxy) object).l_().b().c();
        }
        Table table = realm.b(UserProfile.class);
        long tableNativePtr = table.getNativePtr();
        UserProfileColumnInfo columnInfo = (UserProfileColumnInfo) realm.getSchema().getColumnInfo(UserProfile.class);
        long pkColumnIndex = columnInfo.realmIdIndex;
        Object primaryKeyValue = ((UserProfileProxyInterface) object).getRealmId();
        long rowIndex = -1L;
        // A null realmId skips the lookup, leaving -1, so a new row is created with a null key
        // value.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String) primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // Unlike insertOrUpdate, this path calls Table.a with the found key instead of just
            // reusing the row. If that call returns, the fields below are written to the found
            // row.
            Table.a(primaryKeyValue);
        }
        // The object is cached before its Person link is resolved, so a cycle back to it finds
        // this row index rather than inserting again.
        cache.put(object, rowIndex);
        // Each native setter receives the table pointer, column index, row index and value,
        // followed by false.
        Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((UserProfileProxyInterface) object).getDataSources(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((UserProfileProxyInterface) object).isConfirmed(), false);

        Person personObj = ((UserProfileProxyInterface) object).getPerson();
        // A null Person leaves the link column untouched, and a null personSecret skips that
        // column. insertOrUpdate clears both instead.
        if (personObj != null) {
            Long cachePerson = cache.get(personObj);
            if (cachePerson == null) {
                cachePerson = PersonRealmProxy.a(realm, personObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.personIndex, rowIndex, cachePerson, false);
        }

        String realmGetpersonSecret = ((UserProfileProxyInterface) object).getPersonSecret();
        if (realmGetpersonSecret != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.personSecretIndex, rowIndex, realmGetpersonSecret, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.matchActivatedIndex, rowIndex, ((UserProfileProxyInterface) object).isMatchActivated(), false);
        return rowIndex;
    }

    /**
     * Runs the insert steps for each object, fetching the table, its pointer and the column info
     * once for the whole loop. An empty iterator writes nothing.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.b(UserProfile.class);
        long tableNativePtr = table.getNativePtr();
        UserProfileColumnInfo columnInfo = (UserProfileColumnInfo) realm.getSchema().getColumnInfo(UserProfile.class);
        long pkColumnIndex = columnInfo.realmIdIndex;
        UserProfile object = null;
        while (objects.hasNext()) {
            object = (UserProfile) objects.next();
            // Objects already in the cache are skipped. Managed objects of a realm whose i()
            // matches only record their existing row index, so later links can find them.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).l_().a() != null && ((RealmObjectProxy) object).l_().a().i().equals(realm.i())) {
                cache.put(object, ((RealmObjectProxy) object).l_().b().c());
                continue;
            }
            Object primaryKeyValue = ((UserProfileProxyInterface) object).getRealmId();
            long rowIndex = -1L;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String) primaryKeyValue);
            }
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            } else {
                Table.a(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((UserProfileProxyInterface) object).getDataSources(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((UserProfileProxyInterface) object).isConfirmed(), false);

            Person personObj = ((UserProfileProxyInterface) object).getPerson();
            if (personObj != null) {
                Long cachePerson = cache.get(personObj);
                if (cachePerson == null) {
                    cachePerson = PersonRealmProxy.a(realm, personObj, cache);
                }
                // The link is set through table.b here, where insert calls Table.nativeSetLink
                // directly.
                table.b(columnInfo.personIndex, rowIndex, cachePerson, false);
            }

            String realmGetpersonSecret = ((UserProfileProxyInterface) object).getPersonSecret();
            if (realmGetpersonSecret != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.personSecretIndex, rowIndex, realmGetpersonSecret, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.matchActivatedIndex, rowIndex, ((UserProfileProxyInterface) object).isMatchActivated(), false);
        }
    }

    /**
     * Writes one object so that its row mirrors it exactly, and returns the row index. Managed
     * objects of a realm whose i() matches are returned unchanged.
     */
    public static long insertOrUpdate(Realm realm, UserProfile object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).l_().a() != null && ((RealmObjectProxy) object).l_().a().i().equals(realm.i())) {
            return ((RealmObjectProxy) object).l_().b().c();
        }
        Table table = realm.b(UserProfile.class);
        long tableNativePtr = table.getNativePtr();
        UserProfileColumnInfo columnInfo = (UserProfileColumnInfo) realm.getSchema().getColumnInfo(UserProfile.class);
        long pkColumnIndex = columnInfo.realmIdIndex;
        Object primaryKeyValue = ((UserProfileProxyInterface) object).getRealmId();
        long rowIndex = -1L;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String) primaryKeyValue);
        }
        // A found row is reused and overwritten. Only a missing or null key creates a row.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((UserProfileProxyInterface) object).getDataSources(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((UserProfileProxyInterface) object).isConfirmed(), false);

        Person personObj = ((UserProfileProxyInterface) object).getPerson();
        if (personObj != null) {
            Long cachePerson = cache.get(personObj);
            if (cachePerson == null) {
                // Uncached Persons go to PersonRealmProxy.b here, where insert uses
                // PersonRealmProxy.a.
                cachePerson = PersonRealmProxy.b(realm, personObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.personIndex, rowIndex, cachePerson, false);
        } else {
            // Clearing the link when Person is null, and nulling personSecret below, keeps stale
            // values from an earlier write out of a reused row.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.personIndex, rowIndex);
        }

        String realmGetpersonSecret = ((UserProfileProxyInterface) object).getPersonSecret();
        if (realmGetpersonSecret != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.personSecretIndex, rowIndex, realmGetpersonSecret, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.personSecretIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.matchActivatedIndex, rowIndex, ((UserProfileProxyInterface) object).isMatchActivated(), false);
        return rowIndex;
    }

    /**
     * Applies the insertOrUpdate steps to each object, with the table and column info fetched
     * once. Cached objects are skipped, and managed ones of a realm whose i() matches only record
     * their row index.
     */
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.b(UserProfile.class);
        long tableNativePtr = table.getNativePtr();
        UserProfileColumnInfo columnInfo = (UserProfileColumnInfo) realm.getSchema().getColumnInfo(UserProfile.class);
        long pkColumnIndex = columnInfo.realmIdIndex;
        UserProfile object = null;
        while (objects.hasNext()) {
            object = (UserProfile) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).l_().a() != null && ((RealmObjectProxy) object).l_().a().i().equals(realm.i())) {
                cache.put(object, ((RealmObjectProxy) object).l_().b().c());
                continue;
            }
            Object primaryKeyValue = ((UserProfileProxyInterface) object).getRealmId();
            long rowIndex = -1L;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String) primaryKeyValue);
            }
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((UserProfileProxyInterface) object).getDataSources(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((UserProfileProxyInterface) object).isConfirmed(), false);

            Person personObj = ((UserProfileProxyInterface) object).getPerson();
            if (personObj != null) {
                Long cachePerson = cache.get(personObj);
                if (cachePerson == null) {
                    cachePerson = PersonRealmProxy.b(realm, personObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.personIndex, rowIndex, cachePerson, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.personIndex, rowIndex);
            }

            String realmGetpersonSecret = ((UserProfileProxyInterface) object).getPersonSecret();
            if (realmGetpersonSecret != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.personSecretIndex, rowIndex, realmGetpersonSecret, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.personSecretIndex, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.matchActivatedIndex, rowIndex, ((UserProfileProxyInterface) object).isMatchActivated(), false);
        }
    }

    /**
     * Returns null past maxDepth. The cache keeps, for each managed object, the shallowest depth
     * it was copied at. A cached copy reached again at the same or a greater depth is returned as
     * is. One reached at a shallower depth is refilled so its link can go deeper. Example: with
     * maxDepth 1, a profile first reached at depth 1 gets person null, because the Person call
     * runs at depth 2. Reached later at depth 0, it is refilled and person is copied at depth 1.
     */
    public static UserProfile createDetachedCopy(UserProfile realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        UserProfile standaloneObject;
        if (cachedObject == null) {
            standaloneObject = new UserProfile();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        } else {
            if (currentDepth >= cachedObject.a) {
                return (UserProfile) cachedObject.b;
            }
            standaloneObject = (UserProfile) cachedObject.b;
            // The depth is lowered before the fields are filled, so a cycle back to this object
            // during the Person copy hits the early return instead of looping.
            cachedObject.a = currentDepth;
        }
        ((UserProfileProxyInterface) standaloneObject).setRealmId(((UserProfileProxyInterface) realmObject).getRealmId());
        ((UserProfileProxyInterface) standaloneObject).setDataSources(((UserProfileProxyInterface) realmObject).getDataSources());
        ((UserProfileProxyInterface) standaloneObject).setConfirmed(((UserProfileProxyInterface) realmObject).isConfirmed());

        // Deep copy of person
        ((UserProfileProxyInterface) standaloneObject).setPerson(PersonRealmProxy.a(((UserProfileProxyInterface) realmObject).getPerson(), currentDepth + 1, maxDepth, cache));
        ((UserProfileProxyInterface) standaloneObject).setPersonSecret(((UserProfileProxyInterface) realmObject).getPersonSecret());
        ((UserProfileProxyInterface) standaloneObject).setMatchActivated(((UserProfileProxyInterface) realmObject).isMatchActivated());
        return standaloneObject;
    }

    /**
     * Overwrites every field except realmId, which is what located this row. Person links come
     * from the cache, or from PersonRealmProxy.a with update forced to true.
     */
    static UserProfile update(Realm realm, UserProfile realmObject, UserProfile newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((UserProfileProxyInterface) realmObject).setDataSources(((UserProfileProxyInterface) newObject).getDataSources());
        ((UserProfileProxyInterface) realmObject).setConfirmed(((UserProfileProxyInterface) newObject).isConfirmed());

        Person personObj = ((UserProfileProxyInterface) newObject).getPerson();
        if (personObj == null) {
            ((UserProfileProxyInterface) realmObject).setPerson(null);
        } else {
            Person cachepersonObj = (Person) cache.get(personObj);
            if (cachepersonObj != null) {
                ((UserProfileProxyInterface) realmObject).setPerson(cachepersonObj);
            } else {
                ((UserProfileProxyInterface) realmObject).setPerson(PersonRealmProxy.a(realm, personObj, true, cache));
            }
        }

        ((UserProfileProxyInterface) realmObject).setPersonSecret(((UserProfileProxyInterface) newObject).getPersonSecret());
        ((UserProfileProxyInterface) realmObject).setMatchActivated(((UserProfileProxyInterface) newObject).isMatchActivated());
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid object prints a fixed marker without touching its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("UserProfile = proxy[");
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
        stringBuilder.append("{person:");
        // The link is shown only as "Person" or "null" and never expanded, so linked objects are
        // not walked. Example output: UserProfile = proxy[{realmId:a},{dataSources:3},...].
        stringBuilder.append(getPerson() != null ? "Person" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{personSecret:");
        stringBuilder.append(getPersonSecret() != null ? getPersonSecret() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{matchActivated:");
        stringBuilder.append(isMatchActivated());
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
        // Combines the realm's i() value, the table's h() name and the row index with the usual 31
        // multiplier. These are the three values equals compares, so equal proxies hash alike.
        String realmName = proxyState.a().i();
        String tableName = proxyState.b().b().h();
        long rowIndex = proxyState.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the long row index into an int. Example: row 5 contributes 5, since its high 32
        // bits are zero.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only an object of exactly this class can be equal. Two separate proxy instances for the
        // same realm, table and row compare equal.
        if (o == null || getClass() != o.getClass()) return false;

        UserProfileRealmProxy aUserProfile = (UserProfileRealmProxy)o;

        String path = proxyState.a().i();
        String otherPath = aUserProfile.proxyState.a().i();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().b().h();
        String otherTableName = aUserProfile.proxyState.b().b().h();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.b().c() != aUserProfile.proxyState.b().c()) return false;

        return true;
    }

}
