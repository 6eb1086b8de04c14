/*
 * Binds the CustomEntity model to rows of a Realm table named "CustomEntity". A proxy subclass
 * reads and writes each field directly on its Row, and static helpers copy, insert, update and
 * detach whole object graphs. A nested ColumnInfo subclass resolves each column index once from
 * the schema; every accessor then reads or writes at that fixed index. A proxy gets its Realm, Row
 * and construction flags from a thread-local object context that realm$injectObjectContext
 * consumes, and its setters act differently while construction is still in progress. The static
 * copy and insert paths pass one identity cache through every recursive call, so an object reached
 * twice maps to one target row, and each linked type is handled by its own proxy class.
 */
package io.realm;

import de.elmenex.messeapp.core.realm.content.DetailPage;
import de.elmenex.messeapp.core.realm.context.CalendarContext;
import de.elmenex.messeapp.core.realm.context.ShareContext;
import de.elmenex.messeapp.core.realm.custom.CustomEntity;
import de.elmenex.messeapp.core.realm.model.CategoryBinding;
import de.elmenex.messeapp.core.realm.pending.PendingItem;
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
 * Managed view of a CustomEntity. Every accessor is overridden so that reads and writes go to the
 * database row held in proxyState rather than to fields of the object itself. The static members
 * handle whole objects: moving unmanaged instances into a Realm, updating rows found by primary
 * key, and producing unmanaged copies.
 */
public  class CustomEntityRealmProxy extends CustomEntity
    implements RealmObjectProxy, CustomEntityRealmProxyInterface {

    /**
     * Holds the column index of each of the eleven CustomEntity properties, looked up by name in
     * the schema. Accessors use these indices rather than property names, so a get or set is a
     * direct column access.
     */
    static final class CustomEntityColumnInfo extends ColumnInfo {
        long realmIdIndex;
        long dataSourcesIndex;
        long confirmedIndex;
        long domainObjectKindIndex;
        long domainObjectIdIndex;
        long shareContextIndex;
        long calendarContextIndex;
        long detailPageIndex;
        long lowerCaseSearchStringIndex;
        long categoryBindingsIndex;
        long propertiesIndex;

        /**
         * super(11) passes the number of columns this info describes. Each addColumnDetails call
         * registers a Java field name against a schema column name, identical here, and returns
         * that column's index. getObjectSchemaInfo must find the "CustomEntity" class in
         * schemaInfo.
         */
        CustomEntityColumnInfo(OsSchemaInfo schemaInfo) {
            super(11);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CustomEntity");
            this.realmIdIndex = addColumnDetails("realmId", "realmId", objectSchemaInfo);
            this.dataSourcesIndex = addColumnDetails("dataSources", "dataSources", objectSchemaInfo);
            this.confirmedIndex = addColumnDetails("confirmed", "confirmed", objectSchemaInfo);
            this.domainObjectKindIndex = addColumnDetails("domainObjectKind", "domainObjectKind", objectSchemaInfo);
            this.domainObjectIdIndex = addColumnDetails("domainObjectId", "domainObjectId", objectSchemaInfo);
            this.shareContextIndex = addColumnDetails("shareContext", "shareContext", objectSchemaInfo);
            this.calendarContextIndex = addColumnDetails("calendarContext", "calendarContext", objectSchemaInfo);
            this.detailPageIndex = addColumnDetails("detailPage", "detailPage", objectSchemaInfo);
            this.lowerCaseSearchStringIndex = addColumnDetails("lowerCaseSearchString", "lowerCaseSearchString", objectSchemaInfo);
            this.categoryBindingsIndex = addColumnDetails("categoryBindings", "categoryBindings", objectSchemaInfo);
            this.propertiesIndex = addColumnDetails("properties", "properties", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            final CustomEntityColumnInfo srcInfo = (CustomEntityColumnInfo) src;
            final CustomEntityColumnInfo dstInfo = (CustomEntityColumnInfo) dst;
            dstInfo.realmIdIndex = srcInfo.realmIdIndex;
            dstInfo.dataSourcesIndex = srcInfo.dataSourcesIndex;
            dstInfo.confirmedIndex = srcInfo.confirmedIndex;
            dstInfo.domainObjectKindIndex = srcInfo.domainObjectKindIndex;
            dstInfo.domainObjectIdIndex = srcInfo.domainObjectIdIndex;
            dstInfo.shareContextIndex = srcInfo.shareContextIndex;
            dstInfo.calendarContextIndex = srcInfo.calendarContextIndex;
            dstInfo.detailPageIndex = srcInfo.detailPageIndex;
            dstInfo.lowerCaseSearchStringIndex = srcInfo.lowerCaseSearchStringIndex;
            dstInfo.categoryBindingsIndex = srcInfo.categoryBindingsIndex;
            dstInfo.propertiesIndex = srcInfo.propertiesIndex;
        }
    }

    /**
     * Realm, row, default-value flag and excluded field names for this proxy. It is null until
     * realm$injectObjectContext runs, and every accessor and the constructor dereference it.
     */
    private ProxyState<CustomEntity> proxyState;
    /**
     * Column indices for the CustomEntity table, taken from the same thread-local context as
     * proxyState and read by every accessor.
     */
    private CustomEntityColumnInfo columnInfo;
    /**
     * Lazily built wrapper around the categoryBindings link list. Keeping it means repeated
     * getCategoryBindings calls return the same RealmList instance instead of wrapping the native
     * list again.
     */
    private RealmList<CategoryBinding> categoryBindingsList;
    /**
     * Same lazy cache as categoryBindingsList, for the properties link list.
     */
    private RealmList<PendingItem> propertiesList;

    /**
     * Only marks construction as finished, so realm$injectObjectContext must already have filled
     * proxyState earlier in object construction; otherwise this line throws NullPointerException.
     * Setter calls made before this point take each setter's under-construction branch.
     */
    CustomEntityRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Takes the Realm, row, column info, default-value flag and excluded fields from the
     * thread-local context. The early return makes any later call a no-op, so a proxy already
     * bound to a row keeps it.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // BaseRealm.objectContext is thread-local, so the matching realmThreadState.set call (as
        // in copyOrUpdate) must run on the thread that constructs this proxy.
        final BaseRealm.RealmObjectContext realmThreadState = BaseRealm.objectContext.get();
        this.columnInfo = (CustomEntityColumnInfo) realmThreadState.getColumnInfo();
        this.proxyState = new ProxyState<CustomEntity>(this);
        proxyState.setRealm$realm(realmThreadState.getRealm());
        proxyState.setRow$realm(realmThreadState.getRow());
        proxyState.setAcceptDefaultValue$realm(realmThreadState.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(realmThreadState.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String getRealmId() {
        // checkIfValid throws if the Realm is closed or used from a thread other than its own. It
        // runs before the row is touched, and every accessor below starts with it.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.realmIdIndex);
    }

    /**
     * The primary key can only be given when the row is created. During construction the call is
     * dropped silently. Afterwards it always throws RealmException, even when value equals the key
     * already stored.
     */
    @Override
    public void setRealmId(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // The validity check comes first, so a closed or wrong-thread Realm reports that error
        // instead of the primary-key message.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'realmId' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public int getDataSources() {
        proxyState.getRealm$realm().checkIfValid();
        // The column is a 64-bit integer and is narrowed with an int cast. A stored value outside
        // int range would come back truncated to its low 32 bits.
        return (int) proxyState.getRow$realm().getLong(columnInfo.dataSourcesIndex);
    }

    /**
     * There are two write paths. During construction the value is written only when default values
     * are accepted, through the Table call whose final true marks it as a default value. After
     * construction the Realm is checked and the value goes through the row.
     */
    @Override
    public void setDataSources(int value) {
        if (proxyState.isUnderConstruction()) {
            // When the creating call refuses defaults, as copyOrUpdate does with false,
            // assignments made while the object is being built leave the column unchanged.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.dataSourcesIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Widened to long because the integer column stores 64-bit values.
        proxyState.getRow$realm().setLong(columnInfo.dataSourcesIndex, (long) value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean isConfirmed() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.confirmedIndex);
    }

    @Override
    public void setConfirmed(boolean value) {
        // Follows the same two-path pattern as setDataSources: during construction the value is
        // written as a default only when defaults are accepted, and after construction it goes
        // through the row.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.confirmedIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.confirmedIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getDomainObjectKind() {
        proxyState.getRealm$realm().checkIfValid();
        // The column is nullable in the schema, so null is a normal result here.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.domainObjectKindIndex);
    }

    @Override
    public void setDomainObjectKind(String value) {
        // The string column accepts null. Null is written with setNull and any other value with
        // setString, in both the construction path and the normal path.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.domainObjectKindIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.domainObjectKindIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Null is handled first because the row's setString call is used only for non-null values.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.domainObjectKindIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.domainObjectKindIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getDomainObjectId() {
        proxyState.getRealm$realm().checkIfValid();
        // May return null; the schema declares domainObjectId as not required.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.domainObjectIdIndex);
    }

    /**
     * Same shape as setDomainObjectKind: default-value writes during construction, and null mapped
     * to setNull in both paths.
     */
    @Override
    public void setDomainObjectId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.domainObjectIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.domainObjectIdIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.domainObjectIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.domainObjectIdIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public ShareContext getShareContext() {
        proxyState.getRealm$realm().checkIfValid();
        // An empty link column yields null without asking the Realm for an object.
        if (proxyState.getRow$realm().isNullLink(columnInfo.shareContextIndex)) {
            return null;
        }
        // Builds a ShareContext accessor for the linked row index through the Realm. The false and
        // empty list mean no default values and no excluded fields.
        return proxyState.getRealm$realm().get(ShareContext.class, proxyState.getRow$realm().getLink(columnInfo.shareContextIndex), false, Collections.<String>emptyList());
    }

    /**
     * During construction the link is skipped if defaults are refused or "shareContext" is in the
     * excluded-field set. An unmanaged value is first copied in with copyToRealmOrUpdate so the
     * link can point at a real row. After construction the value must already be a valid managed
     * object, since checkValidObject runs before its row index is used.
     */
    @Override
    public void setShareContext(ShareContext value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            if (proxyState.getExcludeFields$realm().contains("shareContext")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                // The cast requires the owning instance to be a Realm; copyToRealmOrUpdate belongs
                // to Realm, not BaseRealm.
                value = ((Realm) proxyState.getRealm$realm()).copyToRealmOrUpdate((ShareContext) value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.shareContextIndex);
                return;
            }

            proxyState.checkValidObject(value);
            // The link column stores the row index of the target object's own row, read from that
            // object's proxy state.
            row.getTable().setLink(columnInfo.shareContextIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // Passing null clears the link; the ShareContext row it pointed to is not deleted.
            proxyState.getRow$realm().nullifyLink(columnInfo.shareContextIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.shareContextIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Same pattern as getShareContext: null for an empty link, otherwise a CalendarContext
     * accessor for the linked row.
     */
    @Override
    @SuppressWarnings("cast")
    public CalendarContext getCalendarContext() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.calendarContextIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(CalendarContext.class, proxyState.getRow$realm().getLink(columnInfo.calendarContextIndex), false, Collections.<String>emptyList());
    }

    /**
     * Follows setShareContext step for step, with "calendarContext" as the name checked against
     * the excluded fields.
     */
    @Override
    public void setCalendarContext(CalendarContext value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            if (proxyState.getExcludeFields$realm().contains("calendarContext")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                // Replaces the caller's unmanaged object with the managed result, so the row index
                // read below belongs to a row in this Realm.
                value = ((Realm) proxyState.getRealm$realm()).copyToRealmOrUpdate((CalendarContext) value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.calendarContextIndex);
                return;
            }

            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.calendarContextIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.calendarContextIndex);
            return;
        }
        proxyState.checkValidObject(value);
        // Accepted only after checkValidObject passes; an unmanaged CalendarContext outside
        // construction is rejected instead of being copied in.
        proxyState.getRow$realm().setLink(columnInfo.calendarContextIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Returns null when the detailPage link is empty, otherwise a DetailPage accessor for the
     * linked row.
     */
    @Override
    @SuppressWarnings("cast")
    public DetailPage getDetailPage() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.detailPageIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(DetailPage.class, proxyState.getRow$realm().getLink(columnInfo.detailPageIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same link-setting rules as setShareContext, keyed on the excluded field name "detailPage".
     */
    @Override
    public void setDetailPage(DetailPage value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            if (proxyState.getExcludeFields$realm().contains("detailPage")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealmOrUpdate((DetailPage) value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.detailPageIndex);
                return;
            }

            proxyState.checkValidObject(value);
            // The final true marks this link write as a default value made during construction.
            row.getTable().setLink(columnInfo.detailPageIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.detailPageIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.detailPageIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Returns the stored string unchanged; no lower-casing happens here.
     */
    @Override
    @SuppressWarnings("cast")
    public String getLowerCaseSearchString() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.lowerCaseSearchStringIndex);
    }

    /**
     * Stores exactly the given value, null included, in both paths; no case conversion happens
     * here.
     */
    @Override
    public void setLowerCaseSearchString(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.lowerCaseSearchStringIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.lowerCaseSearchStringIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.lowerCaseSearchStringIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.lowerCaseSearchStringIndex, value);
    }

    /**
     * The first call wraps the row's link list in a RealmList and stores it in
     * categoryBindingsList; later calls return that instance after the validity check. The list is
     * live, so adding or removing through it changes the stored links.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<CategoryBinding> getCategoryBindings() {
        proxyState.getRealm$realm().checkIfValid();
        if (categoryBindingsList != null) {
            return categoryBindingsList;
        }

        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.categoryBindingsIndex);
        categoryBindingsList = new RealmList<CategoryBinding>(CategoryBinding.class, osList, proxyState.getRealm$realm());
        return categoryBindingsList;
    }

    /**
     * Unlike the scalar setters, the construction branch has no return at its end. After the
     * optional conversion of an unmanaged list it falls through to the ordinary write below.
     */
    @Override
    public void setCategoryBindings(RealmList<CategoryBinding> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            if (proxyState.getExcludeFields$realm().contains("categoryBindings")) {
                return;
            }
            // An unmanaged list is rebuilt into a new RealmList, so the caller's list is not
            // modified. Elements that are null or already managed are kept as they are, and each
            // unmanaged element is replaced by its copyToRealmOrUpdate result.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<CategoryBinding> original = value;
                value = new RealmList<CategoryBinding>();
                for (CategoryBinding item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.categoryBindingsIndex);
        // With equal sizes the stored list is overwritten in place with setRow. For example,
        // stored [A,B,C] and new [C,A,B] gives three setRow calls and no removal. With different
        // sizes, or a null value, everything is removed first; null then leaves the list empty.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                CategoryBinding linkedObject = value.get(i);
                // Each element is checked before its row index is read. An element that is still
                // unmanaged here is rejected, and earlier positions may already have been
                // overwritten.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                CategoryBinding linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // Appended in the order of value, so the stored order matches the given list.
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Lazily wraps the properties link list once, like getCategoryBindings, and returns the same
     * live RealmList on later calls.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<PendingItem> getProperties() {
        proxyState.getRealm$realm().checkIfValid();
        if (propertiesList != null) {
            return propertiesList;
        }

        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.propertiesIndex);
        propertiesList = new RealmList<PendingItem>(PendingItem.class, osList, proxyState.getRealm$realm());
        return propertiesList;
    }

    /**
     * Same rules as setCategoryBindings: unmanaged lists are converted during construction, then
     * the stored list is overwritten in place when sizes match or cleared and refilled otherwise.
     */
    @Override
    public void setProperties(RealmList<PendingItem> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            if (proxyState.getExcludeFields$realm().contains("properties")) {
                return;
            }
            // Builds a new list of managed PendingItem objects and keeps nulls and already managed
            // elements unchanged.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<PendingItem> original = value;
                value = new RealmList<PendingItem>();
                for (PendingItem item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.propertiesIndex);
        // Example: if the row holds two items and value has two, positions 0 and 1 are replaced.
        // If value has three, the list is emptied and three are appended.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                PendingItem linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                PendingItem linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Describes the table layout this proxy expects: 11 persisted properties and 0 computed ones,
     * in the order the builder calls add them.
     */
    private static OsObjectSchemaInfo getExpectedObjectSchemaInfoCreate() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("CustomEntity", 11, 0);
        // The flags are primary key, indexed and required, so realmId is an indexed primary key
        // that must not be null.
        builder.addPersistedProperty("realmId", RealmFieldType.STRING, true, true, true);
        // dataSources and confirmed are required columns. The string columns declared false for
        // required below accept null.
        builder.addPersistedProperty("dataSources", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("confirmed", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("domainObjectKind", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("domainObjectId", RealmFieldType.STRING, false, false, false);
        // Each to-one link names its target class and may be empty.
        builder.addPersistedLinkProperty("shareContext", RealmFieldType.OBJECT, "ShareContext");
        builder.addPersistedLinkProperty("calendarContext", RealmFieldType.OBJECT, "CalendarContext");
        builder.addPersistedLinkProperty("detailPage", RealmFieldType.OBJECT, "DetailPage");
        builder.addPersistedProperty("lowerCaseSearchString", RealmFieldType.STRING, false, false, false);
        // List links also name their target class. The properties list is declared against the
        // schema class "EntityProperty", while the accessors type its elements as PendingItem and
        // the EntityPropertyRealmProxy helpers handle its items.
        builder.addPersistedLinkProperty("categoryBindings", RealmFieldType.LIST, "CategoryBinding");
        builder.addPersistedLinkProperty("properties", RealmFieldType.LIST, "EntityProperty");
        return builder.build();
    }

    /**
     * Built once when this class is initialised and returned by getExpectedObjectSchemaInfo on
     * every call.
     */
    private static final OsObjectSchemaInfo schemaInfo = getExpectedObjectSchemaInfoCreate();

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return schemaInfo;
    }

    /**
     * Creates a new index table for the given schema; this is the source of the columnInfo values
     * proxies receive.
     */
    public static CustomEntityColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CustomEntityColumnInfo(schemaInfo);
    }

    /**
     * Returns a managed CustomEntity for object. The result is the object itself if a Realm at the
     * same path already manages it, or a result already cached during this operation. With update
     * true and a matching primary key, an existing row is updated from object; otherwise a new row
     * is created and filled by copy.
     */
    public static CustomEntity copyOrUpdate(Realm realm, CustomEntity object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy realmObjectProxy = (RealmObjectProxy)object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                // The thread check runs before the path check, so an object managed on another
                // thread is rejected even when it belongs to the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file and same thread means nothing needs copying. A managed object from a
                // different file falls through and is read as a source for a new copy.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext realmThreadState = BaseRealm.objectContext.get();
        // The cache is keyed by source object and shared across the recursive calls for linked
        // objects, so an object reached through several links produces one target.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (CustomEntity) cachedRealmObject;
        }

        CustomEntityRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(CustomEntity.class);
            long pkColumnIndex = ((CustomEntityColumnInfo) realm.getSchema().getColumnInfo(CustomEntity.class)).realmIdIndex;
            // Searches the indexed primary-key column. For example, a realmId with no row gives
            // NO_MATCH, and the call takes the copy path even though update was requested.
            long rowIndex = table.findFirstString(pkColumnIndex, ((CustomEntityRealmProxyInterface) object).getRealmId());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The proxy constructor takes its row from the thread-local context, so the
                    // context is set just before new and cleared in finally. An exception
                    // therefore cannot leave this row behind for the next proxy built on this
                    // thread. Passing false for defaults keeps initial assignments from
                    // overwriting the found row.
                    realmThreadState.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(CustomEntity.class), false, Collections.<String> emptyList());
                    realmObject = new CustomEntityRealmProxy();
                    // Cached before update runs, so links inside the graph that lead back to
                    // object resolve to this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    realmThreadState.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a new row keyed by the source's realmId, with defaults refused and no excluded
     * fields, then copies every other field and link onto it. A row already holding that key is
     * not looked up here.
     */
    public static CustomEntity copy(Realm realm, CustomEntity newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (CustomEntity) cachedRealmObject;
        }

        CustomEntity realmObject = realm.createObjectInternal(CustomEntity.class, ((CustomEntityRealmProxyInterface) newObject).getRealmId(), false, Collections.<String>emptyList());
        // Registered in the cache before links are followed, so a cycle that leads back to
        // newObject ends at this new row instead of recursing again.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        CustomEntityRealmProxyInterface realmObjectSource = (CustomEntityRealmProxyInterface) newObject;
        CustomEntityRealmProxyInterface realmObjectCopy = (CustomEntityRealmProxyInterface) realmObject;

        // Each value is written through the managed copy's setters, so it lands in the new row.
        realmObjectCopy.setDataSources(realmObjectSource.getDataSources());
        realmObjectCopy.setConfirmed(realmObjectSource.isConfirmed());
        realmObjectCopy.setDomainObjectKind(realmObjectSource.getDomainObjectKind());
        realmObjectCopy.setDomainObjectId(realmObjectSource.getDomainObjectId());

        // For each to-one link, a null source clears the link and an object already in the cache
        // is reused. Otherwise the result of the target type's helper, given the same update flag
        // and cache, is linked.
        ShareContext shareContextObj = realmObjectSource.getShareContext();
        if (shareContextObj == null) {
            realmObjectCopy.setShareContext(null);
        } else {
            ShareContext cachedshareContext = (ShareContext) cache.get(shareContextObj);
            if (cachedshareContext != null) {
                realmObjectCopy.setShareContext(cachedshareContext);
            } else {
                realmObjectCopy.setShareContext(ShareContextRealmProxy.a(realm, shareContextObj, update, cache));
            }
        }

        CalendarContext calendarContextObj = realmObjectSource.getCalendarContext();
        if (calendarContextObj == null) {
            realmObjectCopy.setCalendarContext(null);
        } else {
            CalendarContext cachedcalendarContext = (CalendarContext) cache.get(calendarContextObj);
            if (cachedcalendarContext != null) {
                realmObjectCopy.setCalendarContext(cachedcalendarContext);
            } else {
                realmObjectCopy.setCalendarContext(CalendarContextRealmProxy.copyOrUpdate(realm, calendarContextObj, update, cache));
            }
        }

        DetailPage detailPageObj = realmObjectSource.getDetailPage();
        if (detailPageObj == null) {
            realmObjectCopy.setDetailPage(null);
        } else {
            DetailPage cacheddetailPage = (DetailPage) cache.get(detailPageObj);
            if (cacheddetailPage != null) {
                realmObjectCopy.setDetailPage(cacheddetailPage);
            } else {
                realmObjectCopy.setDetailPage(DetailPageRealmProxy.copyOrUpdate(realm, detailPageObj, update, cache));
            }
        }

        realmObjectCopy.setLowerCaseSearchString(realmObjectSource.getLowerCaseSearchString());

        // A null source list leaves the new row's list as it is. Otherwise the list is cleared and
        // each element is appended in order, either from the cache or from the target type's
        // helper.
        RealmList<CategoryBinding> categoryBindingsList = realmObjectSource.getCategoryBindings();
        if (categoryBindingsList != null) {
            RealmList<CategoryBinding> categoryBindingsRealmList = realmObjectCopy.getCategoryBindings();
            categoryBindingsRealmList.clear();
            for (int i = 0; i < categoryBindingsList.size(); i++) {
                CategoryBinding categoryBindingsItem = categoryBindingsList.get(i);
                CategoryBinding cachecategoryBindings = (CategoryBinding) cache.get(categoryBindingsItem);
                if (cachecategoryBindings != null) {
                    categoryBindingsRealmList.add(cachecategoryBindings);
                } else {
                    categoryBindingsRealmList.add(CategoryBindingRealmProxy.a(realm, categoryBindingsItem, update, cache));
                }
            }
        }

        // Same handling as categoryBindings, with EntityPropertyRealmProxy.copyOrUpdate supplying
        // the items not yet cached.
        RealmList<PendingItem> propertiesList = realmObjectSource.getProperties();
        if (propertiesList != null) {
            RealmList<PendingItem> propertiesRealmList = realmObjectCopy.getProperties();
            propertiesRealmList.clear();
            for (int i = 0; i < propertiesList.size(); i++) {
                PendingItem propertiesItem = propertiesList.get(i);
                PendingItem cacheproperties = (PendingItem) cache.get(propertiesItem);
                if (cacheproperties != null) {
                    propertiesRealmList.add(cacheproperties);
                } else {
                    propertiesRealmList.add(EntityPropertyRealmProxy.copyOrUpdate(realm, propertiesItem, update, cache));
                }
            }
        }

        return realmObject;
    }

    /**
     * Writes object into a new row with direct table calls, without building proxy objects, and
     * returns the row index. An object already managed by a Realm at this path returns its
     * existing row index with nothing written.
     */
    public static long insert(Realm realm, CustomEntity object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(CustomEntity.class);
        long tableNativePtr = table.getNativePtr();
        CustomEntityColumnInfo columnInfo = (CustomEntityColumnInfo) realm.getSchema().getColumnInfo(CustomEntity.class);
        long primaryKeyColumnIndex = columnInfo.realmIdIndex;
        String primaryKeyValue = ((CustomEntityRealmProxyInterface) object).getRealmId();
        long rowIndex = Table.NO_MATCH;
        // A null key skips the search, and row creation is called with null.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, primaryKeyValue);
        } else {
            // A row that already has this key raises a duplicate primary key error before any
            // field of object is written.
            Table.throwDuplicatePrimaryKeyException((Object) primaryKeyValue);
        }
        // Cached before links are followed, so nested objects that point back at object reuse this
        // row index.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((CustomEntityRealmProxyInterface) object).getDataSources(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((CustomEntityRealmProxyInterface) object).isConfirmed(), false);
        String realmObjectKindField = ((CustomEntityRealmProxyInterface) object).getDomainObjectKind();
        // Null strings are not written, so the new row keeps its initial value for that column;
        // the update variant below writes null explicitly.
        if (realmObjectKindField != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.domainObjectKindIndex, rowIndex, realmObjectKindField, false);
        }
        String realmObjectIdField = ((CustomEntityRealmProxyInterface) object).getDomainObjectId();
        if (realmObjectIdField != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.domainObjectIdIndex, rowIndex, realmObjectIdField, false);
        }

        // For each link, a row index from the cache is used if present; otherwise the target is
        // inserted by its type's helper, which returns the index. A null link is left unset.
        ShareContext shareContextObj = ((CustomEntityRealmProxyInterface) object).getShareContext();
        if (shareContextObj != null) {
            Long cacheshareContext = cache.get(shareContextObj);
            if (cacheshareContext == null) {
                cacheshareContext = ShareContextRealmProxy.a(realm, shareContextObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.shareContextIndex, rowIndex, cacheshareContext, false);
        }

        CalendarContext calendarContextObj = ((CustomEntityRealmProxyInterface) object).getCalendarContext();
        if (calendarContextObj != null) {
            Long cachecalendarContext = cache.get(calendarContextObj);
            if (cachecalendarContext == null) {
                cachecalendarContext = CalendarContextRealmProxy.insert(realm, calendarContextObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.calendarContextIndex, rowIndex, cachecalendarContext, false);
        }

        DetailPage detailPageObj = ((CustomEntityRealmProxyInterface) object).getDetailPage();
        if (detailPageObj != null) {
            Long cachedetailPage = cache.get(detailPageObj);
            if (cachedetailPage == null) {
                cachedetailPage = DetailPageRealmProxy.insert(realm, detailPageObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.detailPageIndex, rowIndex, cachedetailPage, false);
        }
        String realmObjectLowerCaseSearchStringField = ((CustomEntityRealmProxyInterface) object).getLowerCaseSearchString();
        if (realmObjectLowerCaseSearchStringField != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lowerCaseSearchStringIndex, rowIndex, realmObjectLowerCaseSearchStringField, false);
        }

        RealmList<CategoryBinding> categoryBindingsList = ((CustomEntityRealmProxyInterface) object).getCategoryBindings();
        if (categoryBindingsList != null) {
            // Wraps the new row's list column. Items are only appended, since a freshly created
            // row has nothing to remove.
            OsList categoryBindingsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.categoryBindingsIndex);
            for (CategoryBinding categoryBindingsItem : categoryBindingsList) {
                Long cacheItemIndexcategoryBindings = cache.get(categoryBindingsItem);
                if (cacheItemIndexcategoryBindings == null) {
                    cacheItemIndexcategoryBindings = CategoryBindingRealmProxy.a(realm, categoryBindingsItem, cache);
                }
                categoryBindingsOsList.addRow(cacheItemIndexcategoryBindings);
            }
        }

        RealmList<PendingItem> propertiesList = ((CustomEntityRealmProxyInterface) object).getProperties();
        if (propertiesList != null) {
            OsList propertiesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.propertiesIndex);
            for (PendingItem propertiesItem : propertiesList) {
                Long cacheItemIndexproperties = cache.get(propertiesItem);
                if (cacheItemIndexproperties == null) {
                    cacheItemIndexproperties = EntityPropertyRealmProxy.insert(realm, propertiesItem, cache);
                }
                propertiesOsList.addRow(cacheItemIndexproperties);
            }
        }
        return rowIndex;
    }

    /**
     * Applies the insert logic to every object from the iterator. The table, column info and key
     * index are fetched once for the whole batch. Row indices end up in cache rather than being
     * returned.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(CustomEntity.class);
        long tableNativePtr = table.getNativePtr();
        CustomEntityColumnInfo columnInfo = (CustomEntityColumnInfo) realm.getSchema().getColumnInfo(CustomEntity.class);
        long primaryKeyColumnIndex = columnInfo.realmIdIndex;
        CustomEntity object = null;
        while (objects.hasNext()) {
            object = (CustomEntity) objects.next();
            // Objects already in the cache are skipped, so an object listed twice, or already
            // inserted as a link of an earlier object, is written only once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object from the same Realm path only records its existing row
                    // index and is not rewritten.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((CustomEntityRealmProxyInterface) object).getRealmId();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, (String)primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, primaryKeyValue);
                } else {
                    // As in insert, a key that already exists stops the batch with a duplicate-key
                    // error; rows written for earlier objects remain.
                    Table.throwDuplicatePrimaryKeyException((Object)primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((CustomEntityRealmProxyInterface) object).getDataSources(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((CustomEntityRealmProxyInterface) object).isConfirmed(), false);
                String realmObjectKindField = ((CustomEntityRealmProxyInterface) object).getDomainObjectKind();
                if (realmObjectKindField != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.domainObjectKindIndex, rowIndex, realmObjectKindField, false);
                }
                String realmObjectIdField = ((CustomEntityRealmProxyInterface) object).getDomainObjectId();
                if (realmObjectIdField != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.domainObjectIdIndex, rowIndex, realmObjectIdField, false);
                }

                ShareContext shareContextObj = ((CustomEntityRealmProxyInterface) object).getShareContext();
                if (shareContextObj != null) {
                    Long cacheshareContext = cache.get(shareContextObj);
                    if (cacheshareContext == null) {
                        cacheshareContext = ShareContextRealmProxy.a(realm, shareContextObj, cache);
                    }
                    table.setLink(columnInfo.shareContextIndex, rowIndex, cacheshareContext, false);
                }

                CalendarContext calendarContextObj = ((CustomEntityRealmProxyInterface) object).getCalendarContext();
                if (calendarContextObj != null) {
                    Long cachecalendarContext = cache.get(calendarContextObj);
                    if (cachecalendarContext == null) {
                        cachecalendarContext = CalendarContextRealmProxy.insert(realm, calendarContextObj, cache);
                    }
                    table.setLink(columnInfo.calendarContextIndex, rowIndex, cachecalendarContext, false);
                }

                DetailPage detailPageObj = ((CustomEntityRealmProxyInterface) object).getDetailPage();
                if (detailPageObj != null) {
                    Long cachedetailPage = cache.get(detailPageObj);
                    if (cachedetailPage == null) {
                        cachedetailPage = DetailPageRealmProxy.insert(realm, detailPageObj, cache);
                    }
                    table.setLink(columnInfo.detailPageIndex, rowIndex, cachedetailPage, false);
                }
                String realmObjectLowerCaseSearchStringField = ((CustomEntityRealmProxyInterface) object).getLowerCaseSearchString();
                if (realmObjectLowerCaseSearchStringField != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lowerCaseSearchStringIndex, rowIndex, realmObjectLowerCaseSearchStringField, false);
                }

                // List items come from the cache when present; otherwise they are inserted by the
                // item type's helper and appended.
                RealmList<CategoryBinding> categoryBindingsList = ((CustomEntityRealmProxyInterface) object).getCategoryBindings();
                if (categoryBindingsList != null) {
                    OsList categoryBindingsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.categoryBindingsIndex);
                    for (CategoryBinding categoryBindingsItem : categoryBindingsList) {
                        Long cacheItemIndexcategoryBindings = cache.get(categoryBindingsItem);
                        if (cacheItemIndexcategoryBindings == null) {
                            cacheItemIndexcategoryBindings = CategoryBindingRealmProxy.a(realm, categoryBindingsItem, cache);
                        }
                        categoryBindingsOsList.addRow(cacheItemIndexcategoryBindings);
                    }
                }

                RealmList<PendingItem> propertiesList = ((CustomEntityRealmProxyInterface) object).getProperties();
                if (propertiesList != null) {
                    OsList propertiesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.propertiesIndex);
                    for (PendingItem propertiesItem : propertiesList) {
                        Long cacheItemIndexproperties = cache.get(propertiesItem);
                        if (cacheItemIndexproperties == null) {
                            cacheItemIndexproperties = EntityPropertyRealmProxy.insert(realm, propertiesItem, cache);
                        }
                        propertiesOsList.addRow(cacheItemIndexproperties);
                    }
                }
            }
        }
    }

    /**
     * Like insert, but a row with the same key is reused and overwritten, so every column is
     * written explicitly, nulls and empty links included. Otherwise values from the old row would
     * survive. Returns the row index.
     */
    public static long insertOrUpdate(Realm realm, CustomEntity object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(CustomEntity.class);
        long tableNativePtr = table.getNativePtr();
        CustomEntityColumnInfo columnInfo = (CustomEntityColumnInfo) realm.getSchema().getColumnInfo(CustomEntity.class);
        long primaryKeyColumnIndex = columnInfo.realmIdIndex;
        String primaryKeyValue = ((CustomEntityRealmProxyInterface) object).getRealmId();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, primaryKeyValue);
        }
        // A missing row is created. An existing one is kept and no duplicate error is raised.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((CustomEntityRealmProxyInterface) object).getDataSources(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((CustomEntityRealmProxyInterface) object).isConfirmed(), false);
        String realmObjectKindField = ((CustomEntityRealmProxyInterface) object).getDomainObjectKind();
        if (realmObjectKindField != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.domainObjectKindIndex, rowIndex, realmObjectKindField, false);
        } else {
            // Null is written explicitly because the row may already hold an older value.
            Table.nativeSetNull(tableNativePtr, columnInfo.domainObjectKindIndex, rowIndex, false);
        }
        String realmObjectIdField = ((CustomEntityRealmProxyInterface) object).getDomainObjectId();
        if (realmObjectIdField != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.domainObjectIdIndex, rowIndex, realmObjectIdField, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.domainObjectIdIndex, rowIndex, false);
        }

        ShareContext shareContextObj = ((CustomEntityRealmProxyInterface) object).getShareContext();
        if (shareContextObj != null) {
            Long cacheshareContext = cache.get(shareContextObj);
            if (cacheshareContext == null) {
                cacheshareContext = ShareContextRealmProxy.b(realm, shareContextObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.shareContextIndex, rowIndex, cacheshareContext, false);
        } else {
            // Clears the link for the same reason: an existing row may point at an old target.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.shareContextIndex, rowIndex);
        }

        CalendarContext calendarContextObj = ((CustomEntityRealmProxyInterface) object).getCalendarContext();
        if (calendarContextObj != null) {
            Long cachecalendarContext = cache.get(calendarContextObj);
            if (cachecalendarContext == null) {
                cachecalendarContext = CalendarContextRealmProxy.insertOrUpdate(realm, calendarContextObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.calendarContextIndex, rowIndex, cachecalendarContext, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.calendarContextIndex, rowIndex);
        }

        DetailPage detailPageObj = ((CustomEntityRealmProxyInterface) object).getDetailPage();
        if (detailPageObj != null) {
            Long cachedetailPage = cache.get(detailPageObj);
            if (cachedetailPage == null) {
                cachedetailPage = DetailPageRealmProxy.insertOrUpdate(realm, detailPageObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.detailPageIndex, rowIndex, cachedetailPage, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.detailPageIndex, rowIndex);
        }
        String realmObjectLowerCaseSearchStringField = ((CustomEntityRealmProxyInterface) object).getLowerCaseSearchString();
        if (realmObjectLowerCaseSearchStringField != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lowerCaseSearchStringIndex, rowIndex, realmObjectLowerCaseSearchStringField, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lowerCaseSearchStringIndex, rowIndex, false);
        }

        // The stored list is reconciled with object's list. Example: row has 2 entries and object
        // lists 2, so both positions are overwritten. If object lists 3, the list is emptied and 3
        // are appended. A null list leaves it empty.
        OsList categoryBindingsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.categoryBindingsIndex);
        RealmList<CategoryBinding> categoryBindingsList = ((CustomEntityRealmProxyInterface) object).getCategoryBindings();
        if (categoryBindingsList != null && categoryBindingsList.size() == categoryBindingsOsList.size()) {
            int objectsCount = categoryBindingsList.size();
            for (int i = 0; i < objectsCount; i++) {
                CategoryBinding categoryBindingsItem = categoryBindingsList.get(i);
                Long cacheItemIndexcategoryBindings = cache.get(categoryBindingsItem);
                if (cacheItemIndexcategoryBindings == null) {
                    cacheItemIndexcategoryBindings = CategoryBindingRealmProxy.b(realm, categoryBindingsItem, cache);
                }
                categoryBindingsOsList.setRow(i, cacheItemIndexcategoryBindings);
            }
        } else {
            categoryBindingsOsList.removeAll();
            if (categoryBindingsList != null) {
                for (CategoryBinding categoryBindingsItem : categoryBindingsList) {
                    Long cacheItemIndexcategoryBindings = cache.get(categoryBindingsItem);
                    if (cacheItemIndexcategoryBindings == null) {
                        cacheItemIndexcategoryBindings = CategoryBindingRealmProxy.b(realm, categoryBindingsItem, cache);
                    }
                    categoryBindingsOsList.addRow(cacheItemIndexcategoryBindings);
                }
            }
        }

        // Same reconciliation for the properties list, with
        // EntityPropertyRealmProxy.insertOrUpdate providing row indices for items not yet cached.
        OsList propertiesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.propertiesIndex);
        RealmList<PendingItem> propertiesList = ((CustomEntityRealmProxyInterface) object).getProperties();
        if (propertiesList != null && propertiesList.size() == propertiesOsList.size()) {
            int objectsCount = propertiesList.size();
            for (int i = 0; i < objectsCount; i++) {
                PendingItem propertiesItem = propertiesList.get(i);
                Long cacheItemIndexproperties = cache.get(propertiesItem);
                if (cacheItemIndexproperties == null) {
                    cacheItemIndexproperties = EntityPropertyRealmProxy.insertOrUpdate(realm, propertiesItem, cache);
                }
                propertiesOsList.setRow(i, cacheItemIndexproperties);
            }
        } else {
            propertiesOsList.removeAll();
            if (propertiesList != null) {
                for (PendingItem propertiesItem : propertiesList) {
                    Long cacheItemIndexproperties = cache.get(propertiesItem);
                    if (cacheItemIndexproperties == null) {
                        cacheItemIndexproperties = EntityPropertyRealmProxy.insertOrUpdate(realm, propertiesItem, cache);
                    }
                    propertiesOsList.addRow(cacheItemIndexproperties);
                }
            }
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. Objects already in the cache are skipped, and existing rows
     * are overwritten column by column without any duplicate-key error.
     */
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(CustomEntity.class);
        long tableNativePtr = table.getNativePtr();
        CustomEntityColumnInfo columnInfo = (CustomEntityColumnInfo) realm.getSchema().getColumnInfo(CustomEntity.class);
        long primaryKeyColumnIndex = columnInfo.realmIdIndex;
        CustomEntity object = null;
        while (objects.hasNext()) {
            object = (CustomEntity) objects.next();
            if(!cache.containsKey(object)) {
                // A managed object from the same path keeps its row untouched; only its index is
                // recorded.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((CustomEntityRealmProxyInterface) object).getRealmId();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, (String)primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((CustomEntityRealmProxyInterface) object).getDataSources(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((CustomEntityRealmProxyInterface) object).isConfirmed(), false);
                String realmObjectKindField = ((CustomEntityRealmProxyInterface) object).getDomainObjectKind();
                if (realmObjectKindField != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.domainObjectKindIndex, rowIndex, realmObjectKindField, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.domainObjectKindIndex, rowIndex, false);
                }
                String realmObjectIdField = ((CustomEntityRealmProxyInterface) object).getDomainObjectId();
                if (realmObjectIdField != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.domainObjectIdIndex, rowIndex, realmObjectIdField, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.domainObjectIdIndex, rowIndex, false);
                }

                ShareContext shareContextObj = ((CustomEntityRealmProxyInterface) object).getShareContext();
                if (shareContextObj != null) {
                    Long cacheshareContext = cache.get(shareContextObj);
                    if (cacheshareContext == null) {
                        cacheshareContext = ShareContextRealmProxy.b(realm, shareContextObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.shareContextIndex, rowIndex, cacheshareContext, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.shareContextIndex, rowIndex);
                }

                CalendarContext calendarContextObj = ((CustomEntityRealmProxyInterface) object).getCalendarContext();
                if (calendarContextObj != null) {
                    Long cachecalendarContext = cache.get(calendarContextObj);
                    if (cachecalendarContext == null) {
                        cachecalendarContext = CalendarContextRealmProxy.insertOrUpdate(realm, calendarContextObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.calendarContextIndex, rowIndex, cachecalendarContext, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.calendarContextIndex, rowIndex);
                }

                DetailPage detailPageObj = ((CustomEntityRealmProxyInterface) object).getDetailPage();
                if (detailPageObj != null) {
                    Long cachedetailPage = cache.get(detailPageObj);
                    if (cachedetailPage == null) {
                        cachedetailPage = DetailPageRealmProxy.insertOrUpdate(realm, detailPageObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.detailPageIndex, rowIndex, cachedetailPage, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.detailPageIndex, rowIndex);
                }
                String realmObjectLowerCaseSearchStringField = ((CustomEntityRealmProxyInterface) object).getLowerCaseSearchString();
                if (realmObjectLowerCaseSearchStringField != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lowerCaseSearchStringIndex, rowIndex, realmObjectLowerCaseSearchStringField, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.lowerCaseSearchStringIndex, rowIndex, false);
                }

                // An equal-length stored list is overwritten position by position; otherwise it is
                // cleared and refilled, or left empty when the object's list is null.
                OsList categoryBindingsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.categoryBindingsIndex);
                RealmList<CategoryBinding> categoryBindingsList = ((CustomEntityRealmProxyInterface) object).getCategoryBindings();
                if (categoryBindingsList != null && categoryBindingsList.size() == categoryBindingsOsList.size()) {
                    int objectsCount = categoryBindingsList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        CategoryBinding categoryBindingsItem = categoryBindingsList.get(i);
                        Long cacheItemIndexcategoryBindings = cache.get(categoryBindingsItem);
                        if (cacheItemIndexcategoryBindings == null) {
                            cacheItemIndexcategoryBindings = CategoryBindingRealmProxy.b(realm, categoryBindingsItem, cache);
                        }
                        categoryBindingsOsList.setRow(i, cacheItemIndexcategoryBindings);
                    }
                } else {
                    categoryBindingsOsList.removeAll();
                    if (categoryBindingsList != null) {
                        for (CategoryBinding categoryBindingsItem : categoryBindingsList) {
                            Long cacheItemIndexcategoryBindings = cache.get(categoryBindingsItem);
                            if (cacheItemIndexcategoryBindings == null) {
                                cacheItemIndexcategoryBindings = CategoryBindingRealmProxy.b(realm, categoryBindingsItem, cache);
                            }
                            categoryBindingsOsList.addRow(cacheItemIndexcategoryBindings);
                        }
                    }
                }

                OsList propertiesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.propertiesIndex);
                RealmList<PendingItem> propertiesList = ((CustomEntityRealmProxyInterface) object).getProperties();
                if (propertiesList != null && propertiesList.size() == propertiesOsList.size()) {
                    int objectsCount = propertiesList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        PendingItem propertiesItem = propertiesList.get(i);
                        Long cacheItemIndexproperties = cache.get(propertiesItem);
                        if (cacheItemIndexproperties == null) {
                            cacheItemIndexproperties = EntityPropertyRealmProxy.insertOrUpdate(realm, propertiesItem, cache);
                        }
                        propertiesOsList.setRow(i, cacheItemIndexproperties);
                    }
                } else {
                    propertiesOsList.removeAll();
                    if (propertiesList != null) {
                        for (PendingItem propertiesItem : propertiesList) {
                            Long cacheItemIndexproperties = cache.get(propertiesItem);
                            if (cacheItemIndexproperties == null) {
                                cacheItemIndexproperties = EntityPropertyRealmProxy.insertOrUpdate(realm, propertiesItem, cache);
                            }
                            propertiesOsList.addRow(cacheItemIndexproperties);
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds an unmanaged CustomEntity from a managed one, following links and lists down to
     * maxDepth levels. It returns null when depth exceeds maxDepth or realmObject is null. Example
     * with maxDepth 0: scalars are copied, link helpers are called at depth 1, and both lists are
     * set to null.
     */
    public static CustomEntity createDetachedCopy(CustomEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache maps each managed source to its unmanaged copy plus the shallowest depth at
        // which it was copied.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        CustomEntity unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new CustomEntity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Object is already in the cache at this depth or shallower, return it.
            if (currentDepth >= cachedObject.minDepth) {
                return (CustomEntity) cachedObject.object;
            }
            // Reuse cache entry if possible.
            unmanagedObject = (CustomEntity) cachedObject.object;
            // Example: an object first reached at depth 3 of maxDepth 3 had its lists set to null.
            // Reached again at depth 1, the same instance is refilled, and its lists are now
            // copied two more levels down.
            cachedObject.minDepth = currentDepth;
        }

        // The casts require the model class to implement the same accessor interface as the proxy.
        CustomEntityRealmProxyInterface unmanagedCopy = (CustomEntityRealmProxyInterface) unmanagedObject;
        CustomEntityRealmProxyInterface realmSource = (CustomEntityRealmProxyInterface) realmObject;

        // Deep copy of realmId
        unmanagedCopy.setRealmId(realmSource.getRealmId());

        // Deep copy of dataSources
        unmanagedCopy.setDataSources(realmSource.getDataSources());

        // Deep copy of confirmed
        unmanagedCopy.setConfirmed(realmSource.isConfirmed());

        // Deep copy of domainObjectKind
        unmanagedCopy.setDomainObjectKind(realmSource.getDomainObjectKind());

        // Deep copy of domainObjectId
        unmanagedCopy.setDomainObjectId(realmSource.getDomainObjectId());

        // Deep copy of shareContext
        unmanagedCopy.setShareContext(ShareContextRealmProxy.a(realmSource.getShareContext(), currentDepth + 1, maxDepth, cache));

        // Deep copy of calendarContext
        unmanagedCopy.setCalendarContext(CalendarContextRealmProxy.createDetachedCopy(realmSource.getCalendarContext(), currentDepth + 1, maxDepth, cache));

        // Deep copy of detailPage
        unmanagedCopy.setDetailPage(DetailPageRealmProxy.createDetachedCopy(realmSource.getDetailPage(), currentDepth + 1, maxDepth, cache));

        // Deep copy of lowerCaseSearchString
        unmanagedCopy.setLowerCaseSearchString(realmSource.getLowerCaseSearchString());

        // Deep copy of categoryBindings
        if (currentDepth == maxDepth) {
            // At the depth limit the list is null rather than empty, so a cut-off list stays
            // distinct from a list that was read and had no items.
            unmanagedCopy.setCategoryBindings(null);
        } else {
            RealmList<CategoryBinding> managedcategoryBindingsList = realmSource.getCategoryBindings();
            RealmList<CategoryBinding> unmanagedcategoryBindingsList = new RealmList<CategoryBinding>();
            // The new list is attached before it is filled, so a recursive visit that returns this
            // object from the cache already sees it.
            unmanagedCopy.setCategoryBindings(unmanagedcategoryBindingsList);
            int nextDepth = currentDepth + 1;
            // Size is read once from the managed list; each item is detached at the next depth and
            // may come back null past maxDepth.
            int size = managedcategoryBindingsList.size();
            for (int i = 0; i < size; i++) {
                CategoryBinding item = CategoryBindingRealmProxy.a(managedcategoryBindingsList.get(i), nextDepth, maxDepth, cache);
                unmanagedcategoryBindingsList.add(item);
            }
        }

        // Deep copy of properties
        if (currentDepth == maxDepth) {
            // Same depth cut as categoryBindings: null at maxDepth, otherwise a detached list
            // built one level deeper.
            unmanagedCopy.setProperties(null);
        } else {
            RealmList<PendingItem> managedpropertiesList = realmSource.getProperties();
            RealmList<PendingItem> unmanagedpropertiesList = new RealmList<PendingItem>();
            unmanagedCopy.setProperties(unmanagedpropertiesList);
            int nextDepth = currentDepth + 1;
            int size = managedpropertiesList.size();
            for (int i = 0; i < size; i++) {
                PendingItem item = EntityPropertyRealmProxy.createDetachedCopy(managedpropertiesList.get(i), nextDepth, maxDepth, cache);
                unmanagedpropertiesList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Overwrites the existing managed realmObject with every non-key field of newObject; the
     * primary key is left unchanged. Linked objects are resolved with update true, so targets that
     * share a primary key are updated too. Returns realmObject itself.
     */
    static CustomEntity update(Realm realm, CustomEntity realmObject, CustomEntity newObject, Map<RealmModel, RealmObjectProxy> cache) {
        CustomEntityRealmProxyInterface realmObjectTarget = (CustomEntityRealmProxyInterface) realmObject;
        CustomEntityRealmProxyInterface realmObjectSource = (CustomEntityRealmProxyInterface) newObject;
        realmObjectTarget.setDataSources(realmObjectSource.getDataSources());
        realmObjectTarget.setConfirmed(realmObjectSource.isConfirmed());
        realmObjectTarget.setDomainObjectKind(realmObjectSource.getDomainObjectKind());
        realmObjectTarget.setDomainObjectId(realmObjectSource.getDomainObjectId());
        // A null source link clears the target link, a cached object is reused, and anything else
        // is taken from the target type's helper with update true.
        ShareContext shareContextObj = realmObjectSource.getShareContext();
        if (shareContextObj == null) {
            realmObjectTarget.setShareContext(null);
        } else {
            ShareContext cachedshareContext = (ShareContext) cache.get(shareContextObj);
            if (cachedshareContext != null) {
                realmObjectTarget.setShareContext(cachedshareContext);
            } else {
                realmObjectTarget.setShareContext(ShareContextRealmProxy.a(realm, shareContextObj, true, cache));
            }
        }
        CalendarContext calendarContextObj = realmObjectSource.getCalendarContext();
        if (calendarContextObj == null) {
            realmObjectTarget.setCalendarContext(null);
        } else {
            CalendarContext cachedcalendarContext = (CalendarContext) cache.get(calendarContextObj);
            if (cachedcalendarContext != null) {
                realmObjectTarget.setCalendarContext(cachedcalendarContext);
            } else {
                realmObjectTarget.setCalendarContext(CalendarContextRealmProxy.copyOrUpdate(realm, calendarContextObj, true, cache));
            }
        }
        DetailPage detailPageObj = realmObjectSource.getDetailPage();
        if (detailPageObj == null) {
            realmObjectTarget.setDetailPage(null);
        } else {
            DetailPage cacheddetailPage = (DetailPage) cache.get(detailPageObj);
            if (cacheddetailPage != null) {
                realmObjectTarget.setDetailPage(cacheddetailPage);
            } else {
                realmObjectTarget.setDetailPage(DetailPageRealmProxy.copyOrUpdate(realm, detailPageObj, true, cache));
            }
        }
        realmObjectTarget.setLowerCaseSearchString(realmObjectSource.getLowerCaseSearchString());
        RealmList<CategoryBinding> categoryBindingsList = realmObjectSource.getCategoryBindings();
        RealmList<CategoryBinding> categoryBindingsRealmList = realmObjectTarget.getCategoryBindings();
        // Lists of equal length are replaced in place with set(i). Otherwise the list is cleared
        // and items are appended, and a null source list leaves it empty. Example: target [A,B],
        // source [B] gives clear then add B.
        if (categoryBindingsList != null && categoryBindingsList.size() == categoryBindingsRealmList.size()) {
            int objects = categoryBindingsList.size();
            for (int i = 0; i < objects; i++) {
                CategoryBinding categoryBindingsItem = categoryBindingsList.get(i);
                CategoryBinding cachecategoryBindings = (CategoryBinding) cache.get(categoryBindingsItem);
                if (cachecategoryBindings != null) {
                    categoryBindingsRealmList.set(i, cachecategoryBindings);
                } else {
                    categoryBindingsRealmList.set(i, CategoryBindingRealmProxy.a(realm, categoryBindingsItem, true, cache));
                }
            }
        } else {
            categoryBindingsRealmList.clear();
            if (categoryBindingsList != null) {
                for (int i = 0; i < categoryBindingsList.size(); i++) {
                    CategoryBinding categoryBindingsItem = categoryBindingsList.get(i);
                    CategoryBinding cachecategoryBindings = (CategoryBinding) cache.get(categoryBindingsItem);
                    if (cachecategoryBindings != null) {
                        categoryBindingsRealmList.add(cachecategoryBindings);
                    } else {
                        categoryBindingsRealmList.add(CategoryBindingRealmProxy.a(realm, categoryBindingsItem, true, cache));
                    }
                }
            }
        }
        RealmList<PendingItem> propertiesList = realmObjectSource.getProperties();
        RealmList<PendingItem> propertiesRealmList = realmObjectTarget.getProperties();
        // Same in-place-or-rebuild rule for properties, with
        // EntityPropertyRealmProxy.copyOrUpdate(update true) supplying uncached items.
        if (propertiesList != null && propertiesList.size() == propertiesRealmList.size()) {
            int objects = propertiesList.size();
            for (int i = 0; i < objects; i++) {
                PendingItem propertiesItem = propertiesList.get(i);
                PendingItem cacheproperties = (PendingItem) cache.get(propertiesItem);
                if (cacheproperties != null) {
                    propertiesRealmList.set(i, cacheproperties);
                } else {
                    propertiesRealmList.set(i, EntityPropertyRealmProxy.copyOrUpdate(realm, propertiesItem, true, cache));
                }
            }
        } else {
            propertiesRealmList.clear();
            if (propertiesList != null) {
                for (int i = 0; i < propertiesList.size(); i++) {
                    PendingItem propertiesItem = propertiesList.get(i);
                    PendingItem cacheproperties = (PendingItem) cache.get(propertiesItem);
                    if (cacheproperties != null) {
                        propertiesRealmList.add(cacheproperties);
                    } else {
                        propertiesRealmList.add(EntityPropertyRealmProxy.copyOrUpdate(realm, propertiesItem, true, cache));
                    }
                }
            }
        }
        return realmObject;
    }

    /**
     * An invalid object, such as a deleted row or a closed Realm, prints only "Invalid object".
     * Links are shown only by type name and lists by size, so formatting never walks into linked
     * objects; for example, dataSources 3 prints as {dataSources:3}.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CustomEntity = proxy[");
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
        stringBuilder.append("{domainObjectKind:");
        stringBuilder.append(getDomainObjectKind() != null ? getDomainObjectKind() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{domainObjectId:");
        stringBuilder.append(getDomainObjectId() != null ? getDomainObjectId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shareContext:");
        stringBuilder.append(getShareContext() != null ? "ShareContext" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{calendarContext:");
        stringBuilder.append(getCalendarContext() != null ? "CalendarContext" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{detailPage:");
        stringBuilder.append(getDetailPage() != null ? "DetailPage" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lowerCaseSearchString:");
        stringBuilder.append(getLowerCaseSearchString() != null ? getLowerCaseSearchString() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{categoryBindings:");
        stringBuilder.append("RealmList<CategoryBinding>[").append(getCategoryBindings().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{properties:");
        // The label uses the schema name EntityProperty and shows only the list's current size.
        stringBuilder.append("RealmList<EntityProperty>[").append(getProperties().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the row and Realm to the static helpers, which read a linked proxy's row index
     * through it.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * The hash comes from the Realm path, table name and row index, not from field values, so
     * proxies for the same row hash alike and editing a column does not change it. Trace with null
     * path and table and row 5: 17, then 31*17=527, then 31*527=16337, then 31*16337+5=506452.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // XOR-ing the high 32 bits into the low ones keeps large row indices from being reduced to
        // their low bits alone.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they share class, Realm path, table name and row index; column
     * values are never compared. Using getClass means an object of any other class, including an
     * unmanaged CustomEntity, is never equal to a proxy.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CustomEntityRealmProxy aCustomEntity = (CustomEntityRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aCustomEntity.proxyState.getRealm$realm().getPath();
        // Null-safe comparison: two null paths count as equal, and exactly one null path makes the
        // objects unequal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aCustomEntity.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row index is compared last, after path and table, since the same index in another file
        // or table is a different object.
        if (proxyState.getRow$realm().getIndex() != aCustomEntity.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
