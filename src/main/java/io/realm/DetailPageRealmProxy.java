/*
 * Maps DetailPage objects onto rows of a Realm table and back. Each proxy is bound to one row by
 * realm$injectObjectContext, which reads the realm, row and options from the thread-local
 * BaseRealm.objectContext, so that context must be filled before a proxy is constructed, as
 * copyOrUpdate does. The realmGet$/realmSet$ accessors read and write columns through the bound
 * row, using indices held in DetailPageColumnInfo, whose layout matches the schema built in
 * createExpectedObjectSchemaInfo. The static copy, insert and detach methods move whole objects
 * and recurse into SectionRealmProxy for the sections list. They share an identity cache, so a
 * source object already in the cache is reused rather than handled again.
 */
package io.realm;

import de.elmenex.messeapp.core.realm.content.DetailPage;
import de.elmenex.messeapp.core.realm.content.Section;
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
 * Every getter calls checkIfValid before touching the row, while each setter first checks whether
 * the object is still under construction and only runs that validity check on the normal path.
 */
public class DetailPageRealmProxy extends DetailPage
        implements DetailPageRealmProxyInterface, RealmObjectProxy {

    /**
     * Binds this proxy to the realm, row and column layout held in the thread-local context.
     * Returning early when proxyState is already set keeps a second call from replacing the
     * binding. The acceptDefaultValue flag and excludeFields list copied here later decide whether
     * setters do anything while the object is under construction.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The casts assume the context was filled for a DetailPage; a context holding another
        // class's column info fails here with ClassCastException.
        BaseRealm.RealmObjectContext threadState = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (DetailPageColumnInfo) threadState.getColumnInfo();
        this.proxyState = new ProxyState<DetailPage>(this);
        this.proxyState.setRealm$realm(threadState.getRealm());
        this.proxyState.setRow$realm(threadState.getRow());
        this.proxyState.setAcceptDefaultValue$realm(threadState.getAcceptDefaultValue());
        this.proxyState.setExcludeFields$realm(threadState.getExcludeFields());
    }

    public String realmGet$realmId() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) this.proxyState.getRow$realm().l(((DetailPageColumnInfo) this.columnInfo).realmIdIndex);
    }

    /**
     * The primary key is fixed once the object exists. While under construction the call is
     * silently ignored, and afterwards it always ends in RealmException, after checkIfValid has
     * run.
     */
    public void realmSet$realmId(String value) {
        if (this.proxyState.isUnderConstruction()) {
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'realmId' cannot be changed after object was created.");
    }

    public int realmGet$dataSources() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (int) this.proxyState.getRow$realm().g(((DetailPageColumnInfo) this.columnInfo).dataSourcesIndex);
    }

    /**
     * Writes go one of two ways. While under construction the value is written only if
     * acceptDefaultValue is set, through row.b() with a trailing true flag, and no validity check
     * runs. Otherwise checkIfValid runs and the row is written directly. Every scalar setter below
     * repeats this shape.
     */
    public void realmSet$dataSources(int value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            row.b().a(((DetailPageColumnInfo) this.columnInfo).dataSourcesIndex, row.c(), value, true);
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().a(((DetailPageColumnInfo) this.columnInfo).dataSourcesIndex, value);
        }
    }

    public boolean realmGet$confirmed() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (boolean) this.proxyState.getRow$realm().h(((DetailPageColumnInfo) this.columnInfo).confirmedIndex);
    }

    /**
     * Same two-path shape as realmSet$dataSources, applied to the boolean column.
     */
    public void realmSet$confirmed(boolean value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            row.b().a(((DetailPageColumnInfo) this.columnInfo).confirmedIndex, row.c(), value, true);
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().a(((DetailPageColumnInfo) this.columnInfo).confirmedIndex, value);
        }
    }

    public String realmGet$title() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) this.proxyState.getRow$realm().l(((DetailPageColumnInfo) this.columnInfo).titleIndex);
    }

    /**
     * title is non-nullable: null throws IllegalArgumentException on both paths before anything is
     * written. On the construction path the throw happens only when acceptDefaultValue is set,
     * because the early return comes first.
     */
    public void realmSet$title(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
            }
            row.b().a(((DetailPageColumnInfo) this.columnInfo).titleIndex, row.c(), value, true);
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
            }
            this.proxyState.getRow$realm().a(((DetailPageColumnInfo) this.columnInfo).titleIndex, value);
        }
    }

    public String realmGet$logoUrl() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) this.proxyState.getRow$realm().l(((DetailPageColumnInfo) this.columnInfo).logoUrlIndex);
    }

    /**
     * logoUrl is the only string setter that accepts null. A null value goes to a separate row
     * call that takes no value argument, and the method returns so the string write below is
     * skipped.
     */
    public void realmSet$logoUrl(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.b().a(((DetailPageColumnInfo) this.columnInfo).logoUrlIndex, row.c(), true);
                return;
            }
            row.b().a(((DetailPageColumnInfo) this.columnInfo).logoUrlIndex, row.c(), value, true);
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().c(((DetailPageColumnInfo) this.columnInfo).logoUrlIndex);
                return;
            }
            this.proxyState.getRow$realm().a(((DetailPageColumnInfo) this.columnInfo).logoUrlIndex, value);
        }
    }

    public String realmGet$entityId() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) this.proxyState.getRow$realm().l(((DetailPageColumnInfo) this.columnInfo).entityIdIndex);
    }

    /**
     * Same null rule as title: both the construction and normal paths reject null with
     * IllegalArgumentException.
     */
    public void realmSet$entityId(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'entityId' to null.");
            }
            row.b().a(((DetailPageColumnInfo) this.columnInfo).entityIdIndex, row.c(), value, true);
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'entityId' to null.");
            }
            this.proxyState.getRow$realm().a(((DetailPageColumnInfo) this.columnInfo).entityIdIndex, value);
        }
    }

    public String realmGet$entityTypeName() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) this.proxyState.getRow$realm().l(((DetailPageColumnInfo) this.columnInfo).entityTypeNameIndex);
    }

    /**
     * Same null rule as title and entityId.
     */
    public void realmSet$entityTypeName(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'entityTypeName' to null.");
            }
            row.b().a(((DetailPageColumnInfo) this.columnInfo).entityTypeNameIndex, row.c(), value, true);
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'entityTypeName' to null.");
            }
            this.proxyState.getRow$realm().a(((DetailPageColumnInfo) this.columnInfo).entityTypeNameIndex, value);
        }
    }

    /**
     * The RealmList wrapper is built once and kept in sectionsRealmList, so repeated calls return
     * the same instance backed by the row's OsList. checkIfValid still runs on every call,
     * including when the cached list is returned.
     */
    public RealmList<Section> realmGet$sections() {
        this.proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (sectionsRealmList != null) {
            return sectionsRealmList;
        } else {
            OsList osList = this.proxyState.getRow$realm().d(((DetailPageColumnInfo) this.columnInfo).sectionsIndex);
            sectionsRealmList = new RealmList<Section>(Section.class, osList, this.proxyState.getRealm$realm());
            return sectionsRealmList;
        }
    }

    /**
     * Replaces the links stored in the sections column with the elements of value, in order.
     */
    public void realmSet$sections(RealmList<Section> value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // A field listed in excludeFields is left alone during construction, even when
            // defaults are accepted.
            if (this.proxyState.getExcludeFields$realm().contains("sections")) {
                return;
            }
            // During construction an unmanaged list is rebuilt so every element can be linked.
            // Null and already-managed items are kept as they are, and each unmanaged item is
            // replaced by the result of realm.copyToRealm. The cast assumes the bound realm is a
            // Realm.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) this.proxyState.getRealm$realm();
                final RealmList<Section> original = value;
                value = new RealmList<Section>();
                for (Section item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Outside construction nothing is copied, so each element must already be a managed proxy.
        // checkValidObject is called on it before it is cast to RealmObjectProxy to read its row.
        this.proxyState.getRealm$realm().checkIfValid();
        OsList osList = this.proxyState.getRow$realm().d(((DetailPageColumnInfo) this.columnInfo).sectionsIndex);
        // Example: with three links stored and a three-item value, the first branch writes
        // positions 0, 1 and 2 one by one. With a two-item value, or null, the second branch runs
        // instead.
        if (value != null && value.size() == osList.c()) {
            // Equal lengths: set each element in place.
            int objs = value.size();
            for (int i = 0; i < objs; i++) {
                Section linkedObject = value.get(i);
                this.proxyState.checkValidObject(linkedObject);
                osList.b(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().c());
            }
        } else {
            // Otherwise clear the list and add each link again.
            osList.b();
            // A null value stops right after the first list call in this branch, so no links are
            // added back.
            if (value == null) {
                return;
            }
            int objs = value.size();
            for (int i = 0; i < objs; i++) {
                Section linkedObject = value.get(i);
                this.proxyState.checkValidObject(linkedObject);
                osList.b(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().c());
            }
        }
    }

    /**
     * Declares the expected layout: the class name, a count of 8 that matches the eight fields
     * added below, and for each field its type and three boolean flags. realmId is the only field
     * with its first two flags true, and it is the column later searched as primary key. logoUrl
     * is the only field with its last flag false, matching the only string setter that accepts
     * null. Adding a field means changing this count, the builder calls, DetailPageColumnInfo and
     * its super(8) together.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("DetailPage", 8, 0);
        builder.a("realmId", RealmFieldType.STRING, true, true, true);
        builder.a("dataSources", RealmFieldType.INTEGER, false, false, true);
        builder.a("confirmed", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("title", RealmFieldType.STRING, false, false, true);
        builder.a("logoUrl", RealmFieldType.STRING, false, false, false);
        builder.a("entityId", RealmFieldType.STRING, false, false, true);
        builder.a("entityTypeName", RealmFieldType.STRING, false, false, true);
        builder.a("sections", RealmFieldType.LIST, "Section");
        return builder.a();
    }

    /**
     * Returns the single instance built when the class is initialised.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static DetailPageColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new DetailPageColumnInfo(schemaInfo);
    }

    /**
     * Returns a managed DetailPage for object in realm. A proxy bound to a realm on another thread
     * is rejected, and one bound to a realm with the same path is returned unchanged. Otherwise
     * the cache is checked, and then, only when update is true, the table is searched by realmId.
     * A hit wraps the existing row and overwrites it through update, while a miss falls back to
     * copy. Example: update true with realmId "a" already stored goes to update; update true with
     * "a" absent, or update false, goes to copy.
     */
    public static DetailPage copyOrUpdate(Realm realm, DetailPage object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy realmObject = (RealmObjectProxy) object;
            if (realmObject.realmGet$proxyState().getRealm$realm() != null) {
                final io.realm.BaseRealm otherRealm = realmObject.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same path means the object already lives in this realm, so no
                // copy is made.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext threadStateContainer = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DetailPage) cachedRealmObject;
        } else {
            DetailPage realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(DetailPage.class);
                long pkColumnIndex = ((DetailPageColumnInfo) realm.getSchema().c(DetailPage.class)).realmIdIndex;
                long rowIndex = table.a(pkColumnIndex, ((DetailPageRealmProxyInterface) object).realmGet$realmId());
                if (rowIndex != Table.NO_MATCH) {
                    try {
                        // The proxy constructed on the next line reads its binding from this
                        // context through realm$injectObjectContext. acceptDefaultValue is false
                        // here, so setter calls during that construction do nothing. The finally
                        // block clears the context even when construction throws, so a later
                        // construction does not pick up this row.
                        threadStateContainer.set(realm, table.f(rowIndex), realm.getSchema().c(DetailPage.class), false, Collections.<String>emptyList());
                        realmObject = new DetailPageRealmProxy();
                        // Maps the source object to the proxy of the existing row, so later
                        // lookups in the same cache during update's recursion return it instead of
                        // repeating the work.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        threadStateContainer.clear();
                    }
                } else {
                    // No row has this key, so the object is created through copy even though
                    // update was requested. The original update flag is still passed on for its
                    // sections.
                    canUpdate = false;
                }
            }

            if (canUpdate) {
                return update(realm, realmObject, object, cache);
            } else {
                return copy(realm, object, update, cache);
            }
        }
    }

    /**
     * Creates a new row keyed by the source's realmId, then fills the other columns through the
     * proxy setters, so their null rules apply. The cache entry is written before the sections are
     * copied, so a lookup of newObject in the same cache during the SectionRealmProxy calls
     * returns this object.
     */
    public static DetailPage copy(Realm realm, DetailPage newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DetailPage) cachedRealmObject;
        } else {
            DetailPage realmObject = realm.createObjectInternal(DetailPage.class, ((DetailPageRealmProxyInterface) newObject).realmGet$realmId(), false, Collections.<String>emptyList());
            cache.put(newObject, (RealmObjectProxy) realmObject);

            DetailPageRealmProxyInterface realmObjectSource = (DetailPageRealmProxyInterface) newObject;
            DetailPageRealmProxyInterface realmObjectCopy = (DetailPageRealmProxyInterface) realmObject;

            realmObjectCopy.realmSet$dataSources(realmObjectSource.realmGet$dataSources());
            realmObjectCopy.realmSet$confirmed(realmObjectSource.realmGet$confirmed());
            realmObjectCopy.realmSet$title(realmObjectSource.realmGet$title());
            realmObjectCopy.realmSet$logoUrl(realmObjectSource.realmGet$logoUrl());
            realmObjectCopy.realmSet$entityId(realmObjectSource.realmGet$entityId());
            realmObjectCopy.realmSet$entityTypeName(realmObjectSource.realmGet$entityTypeName());

            RealmList<Section> sectionsList = realmObjectSource.realmGet$sections();
            // A null source list leaves the new object's list as it was created. Otherwise the
            // target list is cleared and refilled in order, reusing a section already in the cache
            // and sending any other through SectionRealmProxy.copyOrUpdate with the same update
            // flag.
            if (sectionsList != null) {
                RealmList<Section> sectionsRealmList = realmObjectCopy.realmGet$sections();
                sectionsRealmList.clear();
                for (int i = 0; i < sectionsList.size(); i++) {
                    Section sectionsItem = sectionsList.get(i);
                    Section cacheSection = (Section) cache.get(sectionsItem);
                    if (cacheSection != null) {
                        sectionsRealmList.add(cacheSection);
                    } else {
                        sectionsRealmList.add(SectionRealmProxy.copyOrUpdate(realm, sectionsItem, update, cache));
                    }
                }
            }

            return realmObject;
        }
    }

    /**
     * Writes object as a row with raw table calls and returns the value used as its row index. An
     * object already managed by a realm with the same path is not written, and the value from its
     * row's c() is returned instead. The cache entry is made before the sections are handled, so
     * it is present while SectionRealmProxy.insert runs with the same cache.
     */
    public static long insert(Realm realm, DetailPage object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().c();
        }
        Table table = realm.getTable(DetailPage.class);
        long tableNativePtr = table.getNativePtr();
        DetailPageColumnInfo columnInfo = (DetailPageColumnInfo) realm.getSchema().c(DetailPage.class);
        long pkColumnIndex = columnInfo.realmIdIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((DetailPageRealmProxyInterface) object).realmGet$realmId();
        // A null realmId skips the search and leaves rowIndex at NO_MATCH, so a row is created
        // with a null key value.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String) primaryKeyValue);
        }
        // Unlike insertOrUpdate, an existing row with this key is not reused silently: the key is
        // handed to Table.a, and the writes below run only if that call returns.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.a(primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((DetailPageRealmProxyInterface) object).realmGet$dataSources(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((DetailPageRealmProxyInterface) object).realmGet$confirmed(), false);
        // Null strings are skipped rather than written, so a column whose value is null on the
        // object keeps whatever the row already holds.
        String realmGet$title = ((DetailPageRealmProxyInterface) object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        }
        String realmGet$logoUrl = ((DetailPageRealmProxyInterface) object).realmGet$logoUrl();
        if (realmGet$logoUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.logoUrlIndex, rowIndex, realmGet$logoUrl, false);
        }
        String realmGet$entityId = ((DetailPageRealmProxyInterface) object).realmGet$entityId();
        if (realmGet$entityId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.entityIdIndex, rowIndex, realmGet$entityId, false);
        }
        String realmGet$entityTypeName = ((DetailPageRealmProxyInterface) object).realmGet$entityTypeName();
        if (realmGet$entityTypeName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.entityTypeNameIndex, rowIndex, realmGet$entityTypeName, false);
        }

        RealmList<Section> sectionsList = ((DetailPageRealmProxyInterface) object).realmGet$sections();
        // Links are only appended here, one per source item. An item already in the cache reuses
        // its recorded row index, and any other item is inserted through SectionRealmProxy.insert.
        if (sectionsList != null) {
            OsList sectionsOsList = new OsList(table.f(rowIndex), columnInfo.sectionsIndex);
            for (Section sectionsItem : sectionsList) {
                Long cacheItemIndexsections = cache.get(sectionsItem);
                if (cacheItemIndexsections == null) {
                    cacheItemIndexsections = SectionRealmProxy.insert(realm, sectionsItem, cache);
                }
                sectionsOsList.b(cacheItemIndexsections);
            }
        }

        return rowIndex;
    }

    /**
     * Batch form of insert. The table, its native pointer and the column info are looked up once
     * and reused for every object. Nothing is returned; each object's row index ends up in cache.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(DetailPage.class);
        long tableNativePtr = table.getNativePtr();
        DetailPageColumnInfo columnInfo = (DetailPageColumnInfo) realm.getSchema().c(DetailPage.class);
        long pkColumnIndex = columnInfo.realmIdIndex;
        DetailPage object = null;
        while (objects.hasNext()) {
            object = (DetailPage) objects.next();
            // An object already in the cache is skipped, whether it appears twice in the iterator
            // or was recorded earlier in the same cache while linking another object.
            if(cache.containsKey(object)) {
                continue;
            }
            // A proxy already in this realm only has its row recorded, so later objects that link
            // to it can find it; nothing is written for it.
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().c());
                continue;
            }
            // From here each object goes through the same steps as insert, including the Table.a
            // call when its key already exists.
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((DetailPageRealmProxyInterface) object).realmGet$realmId();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String) primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            } else {
                Table.a(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((DetailPageRealmProxyInterface) object).realmGet$dataSources(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((DetailPageRealmProxyInterface) object).realmGet$confirmed(), false);
            String realmGet$title = ((DetailPageRealmProxyInterface) object).realmGet$title();
            if (realmGet$title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
            }
            String realmGet$logoUrl = ((DetailPageRealmProxyInterface) object).realmGet$logoUrl();
            if (realmGet$logoUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.logoUrlIndex, rowIndex, realmGet$logoUrl, false);
            }
            String realmGet$entityId = ((DetailPageRealmProxyInterface) object).realmGet$entityId();
            if (realmGet$entityId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.entityIdIndex, rowIndex, realmGet$entityId, false);
            }
            String realmGet$entityTypeName = ((DetailPageRealmProxyInterface) object).realmGet$entityTypeName();
            if (realmGet$entityTypeName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.entityTypeNameIndex, rowIndex, realmGet$entityTypeName, false);
            }

            RealmList<Section> sectionsList = ((DetailPageRealmProxyInterface) object).realmGet$sections();
            if (sectionsList != null) {
                OsList sectionsOsList = new OsList(table.f(rowIndex), columnInfo.sectionsIndex);
                for (Section sectionsItem : sectionsList) {
                    Long cacheItemIndexsections = cache.get(sectionsItem);
                    if (cacheItemIndexsections == null) {
                        cacheItemIndexsections = SectionRealmProxy.insert(realm, sectionsItem, cache);
                    }
                    sectionsOsList.b(cacheItemIndexsections);
                }
            }

        }
    }

    /**
     * Like insert, except that an existing row with the same realmId is reused and overwritten
     * rather than passed to Table.a. Every string column is written, with nativeSetNull when the
     * object's value is null, so no column keeps a value the object no longer has.
     */
    public static long insertOrUpdate(Realm realm, DetailPage object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().c();
        }
        Table table = realm.getTable(DetailPage.class);
        long tableNativePtr = table.getNativePtr();
        DetailPageColumnInfo columnInfo = (DetailPageColumnInfo) realm.getSchema().c(DetailPage.class);
        long pkColumnIndex = columnInfo.realmIdIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((DetailPageRealmProxyInterface) object).realmGet$realmId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String) primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((DetailPageRealmProxyInterface) object).realmGet$dataSources(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((DetailPageRealmProxyInterface) object).realmGet$confirmed(), false);
        String realmGet$title = ((DetailPageRealmProxyInterface) object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
        }
        String realmGet$logoUrl = ((DetailPageRealmProxyInterface) object).realmGet$logoUrl();
        if (realmGet$logoUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.logoUrlIndex, rowIndex, realmGet$logoUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.logoUrlIndex, rowIndex, false);
        }
        String realmGet$entityId = ((DetailPageRealmProxyInterface) object).realmGet$entityId();
        if (realmGet$entityId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.entityIdIndex, rowIndex, realmGet$entityId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.entityIdIndex, rowIndex, false);
        }
        String realmGet$entityTypeName = ((DetailPageRealmProxyInterface) object).realmGet$entityTypeName();
        if (realmGet$entityTypeName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.entityTypeNameIndex, rowIndex, realmGet$entityTypeName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.entityTypeNameIndex, rowIndex, false);
        }

        // The list is reconciled rather than appended to. An equal-length list is rewritten
        // position by position; anything else goes through the b() call that starts the other
        // branch and is then re-added, and a null source list still runs that first call. Example:
        // stored links [s1, s2] with a source of [s3, s4] take the positional path, while a source
        // of [s3] takes the other. Sections not yet in the cache go through
        // SectionRealmProxy.insertOrUpdate.
        OsList sectionsOsList = new OsList(table.f(rowIndex), columnInfo.sectionsIndex);
        RealmList<Section> sectionsList = ((DetailPageRealmProxyInterface) object).realmGet$sections();
        if (sectionsList != null && sectionsList.size() == sectionsOsList.c()) {
            // Equal lengths: set each element in place.
            int objects = sectionsList.size();
            for (int i = 0; i < objects; i++) {
                Section sectionsItem = sectionsList.get(i);
                Long cacheItemIndexsections = cache.get(sectionsItem);
                if (cacheItemIndexsections == null) {
                    cacheItemIndexsections = SectionRealmProxy.insertOrUpdate(realm, sectionsItem, cache);
                }
                sectionsOsList.b(i, cacheItemIndexsections);
            }
        } else {
            // Otherwise clear the list and add each link again.
            sectionsOsList.b();
            if (sectionsList != null) {
                for (Section sectionsItem : sectionsList) {
                    Long cacheItemIndexsections = cache.get(sectionsItem);
                    if (cacheItemIndexsections == null) {
                        cacheItemIndexsections = SectionRealmProxy.insertOrUpdate(realm, sectionsItem, cache);
                    }
                    sectionsOsList.b(cacheItemIndexsections);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. It uses the same skipping rules as insertList: cached objects
     * and proxies already in this realm are not written again, and the table lookups are done
     * once, before the loop.
     */
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(DetailPage.class);
        long tableNativePtr = table.getNativePtr();
        DetailPageColumnInfo columnInfo = (DetailPageColumnInfo) realm.getSchema().c(DetailPage.class);
        long pkColumnIndex = columnInfo.realmIdIndex;
        DetailPage object = null;
        while (objects.hasNext()) {
            object = (DetailPage) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().c());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((DetailPageRealmProxyInterface) object).realmGet$realmId();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String) primaryKeyValue);
            }
            // An existing row is reused here; a row is created only when no row has the key.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((DetailPageRealmProxyInterface) object).realmGet$dataSources(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((DetailPageRealmProxyInterface) object).realmGet$confirmed(), false);
            String realmGet$title = ((DetailPageRealmProxyInterface) object).realmGet$title();
            if (realmGet$title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
            }
            String realmGet$logoUrl = ((DetailPageRealmProxyInterface) object).realmGet$logoUrl();
            if (realmGet$logoUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.logoUrlIndex, rowIndex, realmGet$logoUrl, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.logoUrlIndex, rowIndex, false);
            }
            String realmGet$entityId = ((DetailPageRealmProxyInterface) object).realmGet$entityId();
            if (realmGet$entityId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.entityIdIndex, rowIndex, realmGet$entityId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.entityIdIndex, rowIndex, false);
            }
            String realmGet$entityTypeName = ((DetailPageRealmProxyInterface) object).realmGet$entityTypeName();
            if (realmGet$entityTypeName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.entityTypeNameIndex, rowIndex, realmGet$entityTypeName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.entityTypeNameIndex, rowIndex, false);
            }

            // Same list reconciliation as insertOrUpdate. The OsList is opened on the row only
            // after all scalar columns are written.
            OsList sectionsOsList = new OsList(table.f(rowIndex), columnInfo.sectionsIndex);
            RealmList<Section> sectionsList = ((DetailPageRealmProxyInterface) object).realmGet$sections();
            if (sectionsList != null && sectionsList.size() == sectionsOsList.c()) {
                // Equal lengths: set each element in place.
                int size = sectionsList.size();
                for (int i = 0; i < size; i++) {
                    Section sectionsItem = sectionsList.get(i);
                    Long cacheItemIndexsections = cache.get(sectionsItem);
                    if (cacheItemIndexsections == null) {
                        cacheItemIndexsections = SectionRealmProxy.insertOrUpdate(realm, sectionsItem, cache);
                    }
                    sectionsOsList.b(i, cacheItemIndexsections);
                }
            } else {
                // Otherwise clear the list and add each link again.
                sectionsOsList.b();
                if (sectionsList != null) {
                    for (Section sectionsItem : sectionsList) {
                        Long cacheItemIndexsections = cache.get(sectionsItem);
                        if (cacheItemIndexsections == null) {
                            cacheItemIndexsections = SectionRealmProxy.insertOrUpdate(realm, sectionsItem, cache);
                        }
                        sectionsOsList.b(cacheItemIndexsections);
                    }
                }
            }

        }
    }

    /**
     * Builds an unmanaged DetailPage from a managed one, following sections down to maxDepth. For
     * each source object the cache records its copy and the smallest depth at which it was reached
     * (minDepth). Returns null when currentDepth is past maxDepth or the source is null.
     */
    public static DetailPage createDetachedCopy(DetailPage realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        DetailPage unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new DetailPage();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy reached again at the same or a deeper depth is returned as is, because it was
            // already filled at least that far down. Reached at a shallower depth, it is refilled
            // and minDepth is lowered so more of its sections get copied. Example with maxDepth 2:
            // first reached at depth 2, its sections are set to null; reached later at depth 1, 1
            // < 2, so its sections are copied at depth 2.
            if (currentDepth >= cachedObject.minDepth) {
                return (DetailPage) cachedObject.object;
            }
            unmanagedObject = (DetailPage) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        DetailPageRealmProxyInterface unmanagedCopy = (DetailPageRealmProxyInterface) unmanagedObject;
        DetailPageRealmProxyInterface realmSource = (DetailPageRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$realmId(realmSource.realmGet$realmId());
        unmanagedCopy.realmSet$dataSources(realmSource.realmGet$dataSources());
        unmanagedCopy.realmSet$confirmed(realmSource.realmGet$confirmed());
        unmanagedCopy.realmSet$title(realmSource.realmGet$title());
        unmanagedCopy.realmSet$logoUrl(realmSource.realmGet$logoUrl());
        unmanagedCopy.realmSet$entityId(realmSource.realmGet$entityId());
        unmanagedCopy.realmSet$entityTypeName(realmSource.realmGet$entityTypeName());

        // Deep copy of sections
        if (currentDepth == maxDepth) {
            // At the depth limit the sections list is set to null rather than to an empty list.
            // With maxDepth 0 the top-level copy therefore has no sections list at all.
            unmanagedCopy.realmSet$sections(null);
        } else {
            RealmList<Section> managedsectionsList = realmSource.realmGet$sections();
            RealmList<Section> unmanagedsectionsList = new RealmList<Section>();
            // The new list is attached before it is filled, and each item is copied one level
            // deeper using the same cache.
            unmanagedCopy.realmSet$sections(unmanagedsectionsList);
            int nextDepth = currentDepth + 1;
            int size = managedsectionsList.size();
            for (int i = 0; i < size; i++) {
                Section item = SectionRealmProxy.createDetachedCopy(managedsectionsList.get(i), nextDepth, maxDepth, cache);
                unmanagedsectionsList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Overwrites every column except realmId on the managed realmObject with newObject's values,
     * going through the proxy setters so the same null checks apply. The sections list keeps its
     * element positions when the sizes match, is rebuilt otherwise, and is cleared by a null
     * source list. Uncached sections are sent to SectionRealmProxy.copyOrUpdate with update forced
     * to true, whatever flag the outer call had.
     */
    static DetailPage update(Realm realm, DetailPage realmObject, DetailPage newObject, Map<RealmModel, RealmObjectProxy> cache) {
        DetailPageRealmProxyInterface realmObjectTarget = (DetailPageRealmProxyInterface) realmObject;
        DetailPageRealmProxyInterface realmObjectSource = (DetailPageRealmProxyInterface) newObject;
        realmObjectTarget.realmSet$dataSources(realmObjectSource.realmGet$dataSources());
        realmObjectTarget.realmSet$confirmed(realmObjectSource.realmGet$confirmed());
        realmObjectTarget.realmSet$title(realmObjectSource.realmGet$title());
        realmObjectTarget.realmSet$logoUrl(realmObjectSource.realmGet$logoUrl());
        realmObjectTarget.realmSet$entityId(realmObjectSource.realmGet$entityId());
        realmObjectTarget.realmSet$entityTypeName(realmObjectSource.realmGet$entityTypeName());
        RealmList<Section> sectionsList = realmObjectSource.realmGet$sections();
        RealmList<Section> sectionsRealmList = realmObjectTarget.realmGet$sections();
        if (sectionsList != null && sectionsList.size() == sectionsRealmList.size()) {
            // Equal lengths: set each element in place.
            int objects = sectionsList.size();
            for (int i = 0; i < objects; i++) {
                Section sectionsItem = sectionsList.get(i);
                Section cachesections = (Section) cache.get(sectionsItem);
                if (cachesections != null) {
                    sectionsRealmList.set(i, cachesections);
                } else {
                    sectionsRealmList.set(i, SectionRealmProxy.copyOrUpdate(realm, sectionsItem, true, cache));
                }
            }
        } else {
            // Otherwise clear the list and add each link again.
            sectionsRealmList.clear();
            if (sectionsList != null) {
                for (int i = 0; i < sectionsList.size(); i++) {
                    Section sectionsItem = sectionsList.get(i);
                    Section cachesections = (Section) cache.get(sectionsItem);
                    if (cachesections != null) {
                        sectionsRealmList.add(cachesections);
                    } else {
                        sectionsRealmList.add(SectionRealmProxy.copyOrUpdate(realm, sectionsItem, true, cache));
                    }
                }
            }
        }
        return realmObject;
    }

    /**
     * Reads every field through the getters, so it needs a valid object; an invalid one is
     * reported as "Invalid object" without touching the row. The sections list is shown only by
     * its size, e.g. {sections:RealmList<Section>[2]}. The explicit "null" for logoUrl gives the
     * same text that StringBuilder.append gives for a null String.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("DetailPage = proxy[");
        stringBuilder.append("{realmId:");
        stringBuilder.append(realmGet$realmId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dataSources:");
        stringBuilder.append(realmGet$dataSources());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{confirmed:");
        stringBuilder.append(realmGet$confirmed());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$title());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{logoUrl:");
        stringBuilder.append(realmGet$logoUrl() != null ? realmGet$logoUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{entityId:");
        stringBuilder.append(realmGet$entityId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{entityTypeName:");
        stringBuilder.append(realmGet$entityTypeName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sections:");
        stringBuilder.append("RealmList<Section>[").append(realmGet$sections().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the same three things that equals compares: the realm path, the string held as
     * tableName, and the row value from c(). They are combined with the usual 17/31 scheme. The
     * long is folded into an int by xor of its upper and lower 32 bits; for example, 5 gives 5 ^ 0
     * = 5. No validity check runs here.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().b().h();
        long rowIndex = proxyState.getRow$realm().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Identity comes from the bound row, not from field contents: two proxies are equal when their
     * realm paths, table strings and row values all match. getClass() must match exactly, so a
     * plain DetailPage never equals a proxy, even when every field has the same value.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DetailPageRealmProxy aDetailPage = (DetailPageRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aDetailPage.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().b().h();
        String otherTableName = aDetailPage.proxyState.getRow$realm().b().h();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().c() != aDetailPage.proxyState.getRow$realm().c()) return false;

        return true;
    }


    /**
     * Holds the column index of each DetailPage field, resolved by name from the schema. The
     * accessors share it through the columnInfo field.
     */
    static final class DetailPageColumnInfo extends ColumnInfo {

        long realmIdIndex;
        long dataSourcesIndex;
        long confirmedIndex;
        long titleIndex;
        long logoUrlIndex;
        long entityIdIndex;
        long entityTypeNameIndex;
        long sectionsIndex;

        DetailPageColumnInfo(OsSchemaInfo schemaInfo) {
            // The 8 passed to super matches the eight index fields below and the count in
            // createExpectedObjectSchemaInfo.
            super(8);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("DetailPage");
            this.realmIdIndex = a("realmId", "realmId", objectSchemaInfo);
            this.dataSourcesIndex = a("dataSources", "dataSources", objectSchemaInfo);
            this.confirmedIndex = a("confirmed", "confirmed", objectSchemaInfo);
            this.titleIndex = a("title", "title", objectSchemaInfo);
            this.logoUrlIndex = a("logoUrl", "logoUrl", objectSchemaInfo);
            this.entityIdIndex = a("entityId", "entityId", objectSchemaInfo);
            this.entityTypeNameIndex = a("entityTypeName", "entityTypeName", objectSchemaInfo);
            this.sectionsIndex = a("sections", "sections", objectSchemaInfo);
        }

        /**
         * Copies all eight indices from src to dst, casting both to this class. A new field needs
         * a line here as well as in the constructor, or dst keeps its old index for that field.
         */
        @Override
        protected final void a(ColumnInfo src, ColumnInfo dst) {
            final DetailPageColumnInfo srcInfo = (DetailPageColumnInfo) src;
            final DetailPageColumnInfo dstInfo = (DetailPageColumnInfo) dst;
            dstInfo.realmIdIndex = srcInfo.realmIdIndex;
            dstInfo.dataSourcesIndex = srcInfo.dataSourcesIndex;
            dstInfo.confirmedIndex = srcInfo.confirmedIndex;
            dstInfo.titleIndex = srcInfo.titleIndex;
            dstInfo.logoUrlIndex = srcInfo.logoUrlIndex;
            dstInfo.entityIdIndex = srcInfo.entityIdIndex;
            dstInfo.entityTypeNameIndex = srcInfo.entityTypeNameIndex;
            dstInfo.sectionsIndex = srcInfo.sectionsIndex;
        }
    }

    /**
     * Built once when the class is initialised and returned by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both are set only in realm$injectObjectContext; until then, any accessor that uses them
     * dereferences null.
     */
    private DetailPageColumnInfo columnInfo;
    private ProxyState<DetailPage> proxyState;
    /**
     * Per-proxy cache for realmGet$sections; it stays null until the first read.
     */
    private RealmList<Section> sectionsRealmList;

    /**
     * proxyState must already be set when this body runs, which is why copyOrUpdate fills the
     * thread-local context before constructing a proxy. Marking construction finished moves the
     * setters from their construction path to their normal path.
     */
    DetailPageRealmProxy() {
        proxyState.setConstructionFinished();
    }
}
