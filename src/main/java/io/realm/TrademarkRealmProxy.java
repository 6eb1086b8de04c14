/*
 * Backs a Trademark object stored in a Realm database by reading and writing the columns of its
 * table row. It also provides the static routines Realm uses to copy, insert, upsert and detach
 * Trademark objects. TrademarkColumnInfo resolves each column index from the schema once, and
 * realm$injectObjectContext hands that column info and the row to each proxy before its
 * constructor body finishes. Accessor names do not match column names, but each getter/setter pair
 * used together in copy, update and createDetachedCopy touches the same column; for example,
 * getTitle and setDescription both use the name column. The static copy and insert paths pass a
 * cache map keyed by source object through the nested proxies, so objects already handled are
 * reused and cyclic references stop at the cached entry.
 */
package io.realm;

import de.elmenex.messeapp.core.realm.model.CategoryBinding;
import de.elmenex.messeapp.core.realm.exhibitor.ExhibitorRealmObject;
import de.elmenex.messeapp.core.realm.image.ImageEntity;
import de.elmenex.messeapp.core.realm.link.LinkRecord;
import de.elmenex.messeapp.core.realm.product.Product;
import de.elmenex.messeapp.core.realm.tag.Tag;
import de.elmenex.messeapp.core.realm.trademark.Trademark;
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
 * Managed view of one Trademark row. Every accessor works on the row held in proxyState, so an
 * instance is useful only after realm$injectObjectContext has filled proxyState and columnInfo.
 * The getters and setters are matched by column rather than by name; for example, getCreatedAt and
 * setUpdatedAt both use logoVersion, and getUpdatedAt and setCreatedAt both use storedLogoHash.
 */
public class TrademarkRealmProxy extends Trademark
        implements RealmObjectProxy, TrademarkRealmProxyInterface {

    /**
     * Holds the native column index of every persisted Trademark property, plus the backlink entry
     * for exhibitors, so accessors can reach a column by number instead of looking up its name on
     * each call.
     */
    static final class TrademarkColumnInfo extends ColumnInfo {

        /**
         * Column of the primary key realmId. getSubtitle reads it, and copyOrUpdate, insert and
         * insertOrUpdate search it with findFirstString to find an existing row.
         */
        long realmIdIndex;
        long dataSourcesIndex;
        long confirmedIndex;
        long nameIndex;
        long logoUrlIndex;
        long logoVersionIndex;
        long storedLogoHashIndex;
        long orderKeyIndex;
        long descriptionTitleIndex;
        long descriptionIndex;
        long lowerCaseSearchStringIndex;
        long productsIndex;
        long categoryBindingsIndex;
        long linksIndex;
        long tagsIndex;
        long imagesIndex;

        /**
         * Resolves all sixteen persisted columns from the "Trademark" object schema. Here the Java
         * field name and the column name passed to addColumnDetails are the same string. The index
         * is stored in the matching field that the accessors later read.
         */
        TrademarkColumnInfo(OsSchemaInfo schemaInfo) {
            // The value 16 is the number of persisted columns registered below. It matches the 16
            // index fields and the 16 persisted properties declared in
            // createExpectedObjectSchemaInfo.
            super(16);
            // The name "Trademark" must match the class name given to the
            // OsObjectSchemaInfo.Builder in createExpectedObjectSchemaInfo, because the columns
            // are looked up in that schema entry.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Trademark");

            this.realmIdIndex = addColumnDetails("realmId", "realmId", objectSchemaInfo);
            this.dataSourcesIndex = addColumnDetails("dataSources", "dataSources", objectSchemaInfo);
            this.confirmedIndex = addColumnDetails("confirmed", "confirmed", objectSchemaInfo);
            this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
            this.logoUrlIndex = addColumnDetails("logoUrl", "logoUrl", objectSchemaInfo);
            this.logoVersionIndex = addColumnDetails("logoVersion", "logoVersion", objectSchemaInfo);
            this.storedLogoHashIndex = addColumnDetails("storedLogoHash", "storedLogoHash", objectSchemaInfo);
            this.orderKeyIndex = addColumnDetails("orderKey", "orderKey", objectSchemaInfo);
            this.descriptionTitleIndex = addColumnDetails("descriptionTitle", "descriptionTitle", objectSchemaInfo);
            this.descriptionIndex = addColumnDetails("description", "description", objectSchemaInfo);
            this.lowerCaseSearchStringIndex = addColumnDetails("lowerCaseSearchString", "lowerCaseSearchString", objectSchemaInfo);
            this.productsIndex = addColumnDetails("products", "products", objectSchemaInfo);
            this.categoryBindingsIndex = addColumnDetails("categoryBindings", "categoryBindings", objectSchemaInfo);
            this.linksIndex = addColumnDetails("links", "links", objectSchemaInfo);
            this.tagsIndex = addColumnDetails("tags", "tags", objectSchemaInfo);
            this.imagesIndex = addColumnDetails("images", "images", objectSchemaInfo);
            // Registers the computed exhibitors property: rows of Exhibitor whose trademarks list
            // contains this row. It has no column index field of its own; getCategories queries it
            // by the link name instead.
            addBacklinkDetails(schemaInfo, "exhibitors", "Exhibitor", "trademarks");
        }

        /**
         * Copies every index field from src to dst so that dst refers to the same columns. Any
         * index field added to this class must also be copied here, or dst would keep a stale
         * column number for it.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            TrademarkColumnInfo src = (TrademarkColumnInfo) rawSrc;
            TrademarkColumnInfo dst = (TrademarkColumnInfo) rawDst;

            dst.realmIdIndex = src.realmIdIndex;
            dst.dataSourcesIndex = src.dataSourcesIndex;
            dst.confirmedIndex = src.confirmedIndex;
            dst.nameIndex = src.nameIndex;
            dst.logoUrlIndex = src.logoUrlIndex;
            dst.logoVersionIndex = src.logoVersionIndex;
            dst.storedLogoHashIndex = src.storedLogoHashIndex;
            dst.orderKeyIndex = src.orderKeyIndex;
            dst.descriptionTitleIndex = src.descriptionTitleIndex;
            dst.descriptionIndex = src.descriptionIndex;
            dst.lowerCaseSearchStringIndex = src.lowerCaseSearchStringIndex;
            dst.productsIndex = src.productsIndex;
            dst.categoryBindingsIndex = src.categoryBindingsIndex;
            dst.linksIndex = src.linksIndex;
            dst.tagsIndex = src.tagsIndex;
            dst.imagesIndex = src.imagesIndex;
        }
    }

    /**
     * Built once when the class is initialised and returned unchanged by
     * getExpectedObjectSchemaInfo, so every caller shares one description of the expected
     * Trademark table.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Column indices for the table this proxy reads. They are set from the object context in
     * realm$injectObjectContext, not in the constructor.
     */
    private TrademarkColumnInfo columnInfo;
    /**
     * Links this proxy to its Realm instance and row, and tracks whether construction is still
     * under way. Every accessor dereferences it, so it must be set before any accessor or the
     * constructor body runs.
     */
    private ProxyState<Trademark> proxyState;
    /**
     * Cached RealmList wrapper for the links column, created by getImageList on first use and
     * returned on later calls.
     */
    private RealmList<LinkRecord> linksList;
    private RealmList<Product> productsList;
    private RealmList<CategoryBinding> categoryBindingsList;
    private RealmList<Tag> tagsList;
    private RealmList<ImageEntity> imagesList;
    /**
     * Cached backlink results of ExhibitorRealmObject rows that point to this row through their
     * trademarks list; built lazily in getCategories.
     */
    private RealmResults<ExhibitorRealmObject> categoriesList;

    /**
     * Marks construction as finished, after which setters write through the normal path instead of
     * the default-value path. proxyState must already be non-null when this body runs, or the call
     * throws a NullPointerException. That is why copyOrUpdate sets the object context before
     * calling new TrademarkRealmProxy().
     */
    TrademarkRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the Realm, row, column info, default-value flag and excluded field names from the
     * shared object context into this proxy. copyOrUpdate sets that context just before
     * construction and clears it afterwards.
     */
    @Override
    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
        // Makes the injection happen only once: a second call would otherwise replace proxyState
        // and discard the cached state of an already-initialised proxy.
        if (proxyState != null) {
            return;
        }
        // Reads whatever context is current. If no context was set before this proxy was created,
        // the values copied below are those left by the last set or clear.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (TrademarkColumnInfo)context.getColumnInfo();
        proxyState = new ProxyState<Trademark>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Returns the primary key realmId. Each getter first calls checkIfValid on the Realm, so use
     * on a closed Realm or from the wrong thread fails before the row is read.
     */
    @Override
    public String getSubtitle() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.realmIdIndex);
    }

    /**
     * The primary key cannot be rewritten through a managed proxy. During construction the call is
     * silently ignored; after construction it always throws RealmException, even when the new
     * value equals the current key.
     */
    @Override
    public void setTitle(String value) {
        if (proxyState.isUnderConstruction()) {
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new io.realm.exceptions.RealmException("Primary key field 'realmId' cannot be changed after object was created.");
    }

    /**
     * Reads dataSources as a long and narrows it to int. Values written through setPosition come
     * from an int and so always fit.
     */
    @Override
    public int getPosition() {
        proxyState.getRealm$realm().checkIfValid();
        return (int)proxyState.getRow$realm().getLong(columnInfo.dataSourcesIndex);
    }

    /**
     * Writes dataSources. While under construction, a value is stored only when the context
     * accepted default values, and it is stored with the default flag set. Otherwise the row is
     * updated directly after the validity check.
     */
    @Override
    public void setPosition(int value) {
        if (proxyState.isUnderConstruction()) {
            // When construction does not accept default values, the field initialiser values of
            // the model are dropped here. The real values are written afterwards, for example by
            // copy.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.dataSourcesIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.dataSourcesIndex, (long) value);
    }

    /**
     * Reads the required boolean column confirmed. It has no null state, so an unset row reads as
     * whatever the table holds for a new row.
     */
    @Override
    public boolean isActive() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.confirmedIndex);
    }

    /**
     * Same construction rule as setPosition: the value is ignored unless default values are
     * accepted, and otherwise it is written with the default flag through the table instead of the
     * row.
     */
    @Override
    public void setActive(boolean value) {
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

    /**
     * Reads the required name column; setDescription is the setter that writes this same column.
     */
    @Override
    public String getTitle() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    /**
     * Writes the required name column. A null value throws IllegalArgumentException in both the
     * construction path and the normal path, so name can never be cleared through this proxy.
     */
    @Override
    public void setDescription(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The null check comes after the acceptDefaultValue test, so during construction
            // without default values a null is ignored rather than rejected.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
            }
            row.getTable().setString(columnInfo.nameIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.nameIndex, value);
    }

    /**
     * Reads the nullable logoUrl column and may return null; setImageUrl writes it.
     */
    @Override
    public String getDescription() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.logoUrlIndex);
    }

    /**
     * Writes the nullable logoUrl column: a null value stores null, and any other value stores the
     * string. The construction path marks either write as a default value.
     */
    @Override
    public void setImageUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.logoUrlIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.logoUrlIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.logoUrlIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.logoUrlIndex, value);
    }

    /**
     * Reads logoVersion as a long; it is paired with setUpdatedAt, which writes the same column.
     */
    @Override
    public long getCreatedAt() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.logoVersionIndex);
    }

    /**
     * Writes logoVersion, following the same construction and validity rules as setPosition; the
     * cast to long is a no-op because the value is already long.
     */
    @Override
    public void setUpdatedAt(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.logoVersionIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.logoVersionIndex, (long) value);
    }

    /**
     * Reads storedLogoHash; it is paired with setCreatedAt.
     */
    @Override
    public long getUpdatedAt() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.storedLogoHashIndex);
    }

    /**
     * Writes storedLogoHash under the same construction rules as the other scalar setters.
     */
    @Override
    public void setCreatedAt(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.storedLogoHashIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.storedLogoHashIndex, (long) value);
    }

    /**
     * Reads the required orderKey column; setIconUrl writes it.
     */
    @Override
    public String getImageUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.orderKeyIndex);
    }

    /**
     * Writes the required orderKey column, rejecting null with IllegalArgumentException exactly as
     * setDescription does for name.
     */
    @Override
    public void setIconUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'orderKey' to null.");
            }
            row.getTable().setString(columnInfo.orderKeyIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'orderKey' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.orderKeyIndex, value);
    }

    /**
     * Reads the nullable descriptionTitle column; setLocation writes it.
     */
    @Override
    public String getIconUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.descriptionTitleIndex);
    }

    /**
     * Writes the nullable descriptionTitle column, storing null when value is null.
     */
    @Override
    public void setLocation(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.descriptionTitleIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.descriptionTitleIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.descriptionTitleIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.descriptionTitleIndex, value);
    }

    /**
     * Reads the nullable description column; setLanguage writes it.
     */
    @Override
    public String getLocation() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.descriptionIndex);
    }

    /**
     * Writes the nullable description column, storing null when value is null.
     */
    @Override
    public void setLanguage(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.descriptionIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.descriptionIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.descriptionIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.descriptionIndex, value);
    }

    /**
     * Reads the nullable lowerCaseSearchString column; setSlug writes it.
     */
    @Override
    public String getLanguage() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.lowerCaseSearchStringIndex);
    }

    /**
     * Writes the nullable lowerCaseSearchString column, storing null when value is null.
     */
    @Override
    public void setSlug(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.lowerCaseSearchStringIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.lowerCaseSearchStringIndex, row.getIndex(), value, true);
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
     * Returns a live RealmList over the products link list. The wrapper is created once per proxy,
     * so repeated calls return the same instance, and changes made through it go straight to the
     * row.
     */
    @Override
    public RealmList<Product> getNodeList() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (productsList != null) {
            return productsList;
        } else {
            // Only reached on the first call; the OsList is bound to this row's products column
            // and wrapped together with this proxy's Realm.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.productsIndex);
            productsList = new RealmList<Product>(Product.class, osList, proxyState.getRealm$realm());
            return productsList;
        }
    }

    /**
     * Replaces the products links of this row. During construction, an unmanaged list is first
     * rebuilt so that every unmanaged element is copied into the Realm. The row's list is then
     * overwritten in place when sizes match, or cleared and refilled otherwise. A null value
     * leaves the list empty.
     */
    @Override
    public void setNodeList(RealmList<Product> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Fields named in the context's exclude list are skipped during construction, so a
            // list the caller will fill separately is not written here.
            if (proxyState.getExcludeFields$realm().contains("products")) {
                return;
            }
            // Only an unmanaged list needs conversion. Null elements and elements already managed
            // are kept as they are, and the rest are replaced by the managed copies returned by
            // copyToRealm. Order and length stay the same.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Product> original = value;
                value = new RealmList<Product>();
                for (Product item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Outside construction there is no conversion, so every element of value must already be a
        // managed object, because its row index is read through RealmObjectProxy below.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.productsIndex);
        // Lists of equal length are updated element by element, otherwise the list is rebuilt
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Product linkedObject = value.get(i);
                // Each element goes through checkValidObject before its proxy is cast and its row
                // index read.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Rebuild path: for example, with 3 stored links and a 2-element value, all 3 are
            // removed and 2 are added. With a null value the list is left empty and the method
            // returns.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Product linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Returns a live RealmList over the categoryBindings column, cached after the first call like
     * getNodeList.
     */
    @Override
    public RealmList<CategoryBinding> getAssetList() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (categoryBindingsList != null) {
            return categoryBindingsList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.categoryBindingsIndex);
            categoryBindingsList = new RealmList<CategoryBinding>(CategoryBinding.class, osList, proxyState.getRealm$realm());
            return categoryBindingsList;
        }
    }

    /**
     * Replaces the categoryBindings links, using the same construction, exclusion and conversion
     * rules as setNodeList, with categoryBindings as the excluded field name.
     */
    @Override
    public void setAssetList(RealmList<CategoryBinding> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("categoryBindings")) {
                return;
            }
            // During construction, unmanaged CategoryBinding elements are copied into the Realm
            // with copyToRealm, while nulls and managed elements pass through unchanged.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<CategoryBinding> original = value;
                value = new RealmList<CategoryBinding>();
                for (CategoryBinding item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.categoryBindingsIndex);
        // With equal sizes, each position is overwritten with setRow; for example, 4 stored and 4
        // new elements give 4 setRow calls and no removal. Any other size, or null, rebuilds the
        // list.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                CategoryBinding linkedObject = value.get(i);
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
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Returns a live RealmList over the links column, whose elements are LinkRecord objects; it is
     * cached in linksList.
     */
    @Override
    public RealmList<LinkRecord> getImageList() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (linksList != null) {
            return linksList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.linksIndex);
            linksList = new RealmList<LinkRecord>(LinkRecord.class, osList, proxyState.getRealm$realm());
            return linksList;
        }
    }

    /**
     * Replaces the links list of this row, following the same steps as setNodeList, with links as
     * the excluded field name and LinkRecord as the element type.
     */
    @Override
    public void setImageList(RealmList<LinkRecord> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("links")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<LinkRecord> original = value;
                value = new RealmList<LinkRecord>();
                for (LinkRecord item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.linksIndex);
        // Overwrites in place when the new list has as many elements as the stored one; otherwise
        // the stored list is cleared and, unless value is null, refilled in order.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                LinkRecord linkedObject = value.get(i);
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
                LinkRecord linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Returns a live RealmList over the tags column, cached in tagsList after the first call.
     */
    @Override
    public RealmList<Tag> getTagList() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (tagsList != null) {
            return tagsList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.tagsIndex);
            tagsList = new RealmList<Tag>(Tag.class, osList, proxyState.getRealm$realm());
            return tagsList;
        }
    }

    /**
     * Replaces the tags list of this row, following the same steps as setNodeList, with tags as
     * the excluded field name.
     */
    @Override
    public void setTagList(RealmList<Tag> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("tags")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Tag> original = value;
                value = new RealmList<Tag>();
                for (Tag item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.tagsIndex);
        // Same-size lists keep their length and only swap the row index at each position; other
        // sizes, or a null value, clear the list first.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Tag linkedObject = value.get(i);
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
                Tag linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Returns a live RealmList over the images column with ImageEntity elements, cached in
     * imagesList.
     */
    @Override
    public RealmList<ImageEntity> getHallList() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (imagesList != null) {
            return imagesList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.imagesIndex);
            imagesList = new RealmList<ImageEntity>(ImageEntity.class, osList, proxyState.getRealm$realm());
            return imagesList;
        }
    }

    /**
     * Replaces the images list of this row, following the same steps as setNodeList, with images
     * as the excluded field name.
     */
    @Override
    public void setHallList(RealmList<ImageEntity> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("images")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<ImageEntity> original = value;
                value = new RealmList<ImageEntity>();
                for (ImageEntity item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.imagesIndex);
        // Same-size lists are updated position by position; other sizes, or a null value, clear
        // the images list first and then append any new elements in order.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ImageEntity linkedObject = value.get(i);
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
                ImageEntity linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }


    /**
     * Returns the ExhibitorRealmObject rows whose trademarks list contains this row. The results
     * are created once and cached, so later calls return the same RealmResults.
     */
    @Override
    public RealmResults<ExhibitorRealmObject> getCategories() {
        BaseRealm realm = proxyState.getRealm$realm();
        realm.checkIfValid();
        // Backlinks need a row that is still attached, so a deleted object fails here instead of
        // producing results for a missing row.
        proxyState.getRow$realm().checkIfAttached();
        if (this.categoriesList == null) {
            this.categoriesList = RealmResults.createBacklinkResults(realm, proxyState.getRow$realm(),
                    ExhibitorRealmObject.class, "trademarks");
        }

        return categoriesList;
    }

    /**
     * Exposes proxyState to other proxies and to the static helpers, which read the Realm and row
     * index of linked objects through it.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Declares the table Realm expects for Trademark: sixteen persisted properties and one
     * computed backlink. Property order and names must match the addColumnDetails calls in
     * TrademarkColumnInfo.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // 16 persisted properties and 1 computed property; the counts must match the number of add
        // calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Trademark", 16, 1);
        // The three flags mark realmId as primary key, indexed and required. That is why setTitle
        // refuses changes after construction and why the insert methods look rows up by this
        // column.
        builder.addPersistedProperty("realmId", RealmFieldType.STRING, true, true, true);
        // Required scalars have no null state: dataSources, confirmed, name, logoVersion,
        // storedLogoHash and orderKey. The setters for name and orderKey throw on null to match.
        builder.addPersistedProperty("dataSources", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("confirmed", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("name", RealmFieldType.STRING, false, false, true);
        // logoUrl, descriptionTitle, description and lowerCaseSearchString are not required, which
        // is why their setters accept null and store null.
        builder.addPersistedProperty("logoUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("logoVersion", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("storedLogoHash", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("orderKey", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("descriptionTitle", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("description", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("lowerCaseSearchString", RealmFieldType.STRING, false, false, false);
        // Each list property links to a class in the schema by its schema name, which need not
        // equal the Java class name; links targets "Link" and images targets "Image".
        builder.addPersistedLinkProperty("products", RealmFieldType.LIST, "Product");
        builder.addPersistedLinkProperty("categoryBindings", RealmFieldType.LIST, "CategoryBinding");
        builder.addPersistedLinkProperty("links", RealmFieldType.LIST, "Link");
        builder.addPersistedLinkProperty("tags", RealmFieldType.LIST, "Tag");
        builder.addPersistedLinkProperty("images", RealmFieldType.LIST, "Image");
        // Computed backlink named exhibitors, derived from the trademarks list of Exhibitor; it
        // has no stored column and is read through getCategories.
        builder.addComputedLinkProperty("exhibitors", "Exhibitor", "trademarks");
        return builder.build();
    }

    /**
     * Returns the schema built once at class initialisation.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates a fresh TrademarkColumnInfo that resolves column indices from the given schema.
     */
    public static TrademarkColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new TrademarkColumnInfo(schemaInfo);
    }

    /**
     * Brings an object into realm and returns the managed result. A managed object from another
     * thread is rejected, and one already in this same Realm file is returned unchanged. With
     * update true, an existing row with the same realmId is updated; otherwise a new row is
     * copied. The cache maps each source object to its managed copy so that it is handled once.
     */
    @SuppressWarnings("cast")
    public static Trademark copyOrUpdate(Realm realm, Trademark object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Only a proxy with a non-null Realm is treated as managed; an unmanaged Trademark skips
        // both checks and is always copied or updated.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            // Managed objects cannot cross threads, so a mismatch throws IllegalArgumentException
            // before anything is written.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
            }
            // Same file path means the object is already stored in this Realm, so no copy is
            // needed. A managed object from a different file on the same thread falls through and
            // is copied.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Returns the copy made earlier in this operation, which keeps shared references shared
        // and stops recursion on cycles.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Trademark) cachedRealmObject;
        }

        Trademark realmObject = null;
        boolean canUpdate = update;
        // Looks for an existing row by primary key. If none is found, canUpdate is turned off and
        // the object is copied as a new row instead.
        if (canUpdate) {
            Table table = realm.getTable(Trademark.class);
            long pkColumnIndex = ((TrademarkColumnInfo) realm.getSchema().getColumnInfo(Trademark.class)).realmIdIndex;
            long rowIndex = table.findFirstString(pkColumnIndex, ((TrademarkRealmProxyInterface) object).getSubtitle());
            if (rowIndex != -1L) {
                try {
                    // The context is set just before construction because the proxy constructor
                    // reads it through realm$injectObjectContext. acceptDefaultValue is false and
                    // no fields are excluded.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Trademark.class), false, Collections.<String> emptyList());
                    realmObject = new TrademarkRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // Clearing in finally keeps the context from leaking into a later
                    // construction, even when construction throws.
                    objectContext.clear();
                }
            } else {
                canUpdate = false;
            }
        }

        // update writes the source values into the found row; copy creates a new row whose primary
        // key is read from the source.
        return canUpdate ? update(realm, realmObject, object, cache)
                      : copy(realm, object, update, cache);
    }

    /**
     * Creates a new managed row keyed by the source's realmId, then copies every scalar and every
     * link list into it. Nested objects come from the cache or from the nested proxies.
     */
    public static Trademark copy(Realm realm, Trademark newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Trademark) cachedRealmObject;
        }

        // acceptDefaultValue is false, so the model's field initialisers are not written during
        // construction; the values from the source are written below instead.
        Trademark realmObject = realm.createObjectInternal(Trademark.class, ((TrademarkRealmProxyInterface)newObject).getSubtitle(), false, Collections.<String>emptyList());
        // The new object is cached before any list is copied, so a nested element that refers back
        // to this Trademark resolves to this row instead of creating a second one.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        TrademarkRealmProxyInterface realmObjectCopy = (TrademarkRealmProxyInterface) realmObject;
        TrademarkRealmProxyInterface realmObjectSource = (TrademarkRealmProxyInterface) newObject;

        // Each pair reads from the source and writes the same column on the new row; for example,
        // getTitle feeds setDescription, and both use name.
        realmObjectCopy.setPosition(realmObjectSource.getPosition());
        realmObjectCopy.setActive(realmObjectSource.isActive());

        // setDescription and setIconUrl throw if the source has a null name or orderKey, which
        // stops the copy after the row has already been created.
        realmObjectCopy.setDescription(realmObjectSource.getTitle());
        realmObjectCopy.setImageUrl(realmObjectSource.getDescription());
        realmObjectCopy.setUpdatedAt(realmObjectSource.getCreatedAt());
        realmObjectCopy.setCreatedAt(realmObjectSource.getUpdatedAt());

        realmObjectCopy.setIconUrl(realmObjectSource.getImageUrl());
        realmObjectCopy.setLocation(realmObjectSource.getIconUrl());
        realmObjectCopy.setLanguage(realmObjectSource.getLocation());
        realmObjectCopy.setSlug(realmObjectSource.getLanguage());

        // Clears the new row's list and then appends each source element in order. If the source
        // list is null, the new row's list is left as it was after creation.
        final RealmList<Product> productList = ((TrademarkRealmProxyInterface)newObject).getNodeList();
        if (productList != null) {
            RealmList<Product> productRealmList = realmObjectCopy.getNodeList();
            productRealmList.clear();
            for (int i = 0; i < productList.size(); i++) {
                final Product productItem = productList.get(i);
                // An element already mapped in this operation is reused; otherwise it is handed to
                // ProductRealmProxy.a with the same realm, update flag and cache, and the returned
                // object is appended.
                Product costItem = (Product) cache.get(productItem);
                if (costItem != null) {
                    productRealmList.add(costItem);
                } else {
                    productRealmList.add(ProductRealmProxy.a(realm, productList.get(i), update, cache));
                }
            }
        }

        final RealmList<CategoryBinding> assetList = ((TrademarkRealmProxyInterface)newObject).getAssetList();
        if (assetList != null) {
            RealmList<CategoryBinding> assetRealmList = realmObjectCopy.getAssetList();
            assetRealmList.clear();
            for (int i = 0; i < assetList.size(); i++) {
                final CategoryBinding assetItem = assetList.get(i);
                CategoryBinding costItem = (CategoryBinding) cache.get(assetItem);
                if (costItem != null) {
                    assetRealmList.add(costItem);
                } else {
                    assetRealmList.add(CategoryBindingRealmProxy.a(realm, assetList.get(i), update, cache));
                }
            }
        }

        final RealmList<LinkRecord> linkList = ((TrademarkRealmProxyInterface)newObject).getImageList();
        if (linkList != null) {
            RealmList<LinkRecord> linkRealmList = realmObjectCopy.getImageList();
            linkRealmList.clear();
            for (int i = 0; i < linkList.size(); i++) {
                final LinkRecord linkItem = linkList.get(i);
                LinkRecord costItem = (LinkRecord) cache.get(linkItem);
                if (costItem != null) {
                    linkRealmList.add(costItem);
                } else {
                    linkRealmList.add(LinkRealmProxy.a(realm, linkList.get(i), update, cache));
                }
            }
        }

        final RealmList<Tag> tagList = ((TrademarkRealmProxyInterface)newObject).getTagList();
        if (tagList != null) {
            RealmList<Tag> tagRealmList = realmObjectCopy.getTagList();
            tagRealmList.clear();
            for (int i = 0; i < tagList.size(); i++) {
                final Tag tagItem = tagList.get(i);
                Tag costItem = (Tag) cache.get(tagItem);
                if (costItem != null) {
                    tagRealmList.add(costItem);
                } else {
                    tagRealmList.add(TagRealmProxy.a(realm, tagList.get(i), update, cache));
                }
            }
        }

        final RealmList<ImageEntity> imageList = ((TrademarkRealmProxyInterface)newObject).getHallList();
        if (imageList != null) {
            RealmList<ImageEntity> imageRealmList = realmObjectCopy.getHallList();
            imageRealmList.clear();
            for (int i = 0; i < imageList.size(); i++) {
                final ImageEntity imageItem = imageList.get(i);
                ImageEntity costItem = (ImageEntity) cache.get(imageItem);
                if (costItem != null) {
                    imageRealmList.add(costItem);
                } else {
                    imageRealmList.add(ImageRealmProxy.a(realm, imageList.get(i), update, cache));
                }
            }
        }


        return realmObject;
    }

    /**
     * Writes one object straight into the table without building proxies and returns its row
     * index. An object already stored in this Realm file returns its own row index and nothing is
     * written.
     */
    public static long insert(Realm realm, Trademark object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Trademark.class);
        long tableNativePtr = table.getNativePtr();
        TrademarkColumnInfo columnInfo = (TrademarkColumnInfo) realm.getSchema().getColumnInfo(Trademark.class);
        long pkColumnIndex = columnInfo.realmIdIndex;
        TrademarkRealmProxyInterface trademarkRealmId = (TrademarkRealmProxyInterface) object;
        long rowIndex = -1L;
        // A null realmId skips the lookup, so rowIndex stays -1 and a row is created with a null
        // key.
        Object primaryKeyValue = trademarkRealmId.getSubtitle();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String) primaryKeyValue);
        }
        // Unlike insertOrUpdate, an existing row with the same realmId throws through
        // throwDuplicatePrimaryKeyException instead of being overwritten.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table,pkColumnIndex, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the lists are written so that nested objects linking back to this one
        // find its row index in the cache.
        cache.put(object, rowIndex);
        // Scalar writes pass false as the last argument, so they are stored as regular values, not
        // default values.
        Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, trademarkRealmId.getPosition(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, trademarkRealmId.isActive(), false);

        String name = trademarkRealmId.getTitle();
        // Null strings are skipped, leaving the freshly created row's value in place;
        // insertOrUpdate writes null instead.
        if (name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, name, false);
        }
        String logoUrl = trademarkRealmId.getDescription();
        if (logoUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.logoUrlIndex, rowIndex, logoUrl, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.logoVersionIndex, rowIndex, trademarkRealmId.getCreatedAt(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.storedLogoHashIndex, rowIndex, trademarkRealmId.getUpdatedAt(), false);
        String orderKey = trademarkRealmId.getImageUrl();
        if (orderKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.orderKeyIndex, rowIndex, orderKey, false);
        }
        String descriptionTitle = trademarkRealmId.getIconUrl();
        if (descriptionTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionTitleIndex, rowIndex, descriptionTitle, false);
        }
        String description = trademarkRealmId.getLocation();
        if (description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, description, false);
        }
        String lowerCaseSearchString = trademarkRealmId.getLanguage();
        if (lowerCaseSearchString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lowerCaseSearchStringIndex, rowIndex, lowerCaseSearchString, false);
        }

        // Appends one link per element in the source's order. Each row index comes from the cache,
        // or from ProductRealmProxy.a for elements not yet written in this operation. A null list
        // writes nothing.
        RealmList<Product> productsList = trademarkRealmId.getNodeList();
        if (productsList != null) {
            // A new OsList on the fresh row's products column; the row is new, so appending needs
            // no prior clear.
            OsList productsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.productsIndex);
            for (Product productsItem : productsList) {
                Long cacheItemIndexproducts = cache.get(productsItem);
                if (cacheItemIndexproducts == null) {
                    cacheItemIndexproducts = ProductRealmProxy.a(realm, productsItem, cache);
                }
                productsOsList.addRow(cacheItemIndexproducts);
            }
        }

        RealmList<CategoryBinding> categoryBindingsList = ((TrademarkRealmProxyInterface) object).getAssetList();
        if (categoryBindingsList != null) {
            OsList categoryBindingsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.categoryBindingsIndex);
            for (CategoryBinding categoryBindingsItem : categoryBindingsList) {
                Long cacheItemIndeCategoryBindings = cache.get(categoryBindingsItem);
                if (cacheItemIndeCategoryBindings == null) {
                    cacheItemIndeCategoryBindings = CategoryBindingRealmProxy.a(realm, categoryBindingsItem, cache);
                }
                categoryBindingsOsList.addRow(cacheItemIndeCategoryBindings);
            }
        }

        RealmList<LinkRecord> linksList = ((TrademarkRealmProxyInterface) object).getImageList();
        if (linksList != null) {
            OsList linksOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.linksIndex);
            for (LinkRecord linksItem : linksList) {
                Long cacheItemIndexLinks = cache.get(linksItem);
                if (cacheItemIndexLinks == null) {
                    cacheItemIndexLinks = LinkRealmProxy.a(realm, linksItem, cache);
                }
                linksOsList.addRow(cacheItemIndexLinks);
            }
        }

        RealmList<Tag> tagsList = ((TrademarkRealmProxyInterface) object).getTagList();
        if (tagsList != null) {
            OsList tagsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tagsIndex);
            for (Tag tagsItem : tagsList) {
                Long cacheItemIndexTags = cache.get(tagsItem);
                if (cacheItemIndexTags == null) {
                    cacheItemIndexTags = TagRealmProxy.a(realm, tagsItem, cache);
                }
                tagsOsList.addRow(cacheItemIndexTags);
            }
        }

        RealmList<ImageEntity> imagesList = ((TrademarkRealmProxyInterface) object).getHallList();
        if (imagesList != null) {
            OsList hallOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.imagesIndex);
            for (ImageEntity imagesItem : imagesList) {
                Long cacheItemIndeHallImages = cache.get(imagesItem);
                if (cacheItemIndeHallImages == null) {
                    cacheItemIndeHallImages = ImageRealmProxy.a(realm, imagesItem, cache);
                }
                hallOsList.addRow(cacheItemIndeHallImages);
            }
        }
        return rowIndex;
    }

    /**
     * Batch form of insert. The table, column info and primary-key column are fetched once and
     * reused for every object from the iterator.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Trademark.class);
        long tableNativePtr = table.getNativePtr();
        TrademarkColumnInfo columnInfo = (TrademarkColumnInfo) realm.getSchema().getColumnInfo(Trademark.class);
        long pkColumnIndex = columnInfo.realmIdIndex;
        Trademark object = null;
        while (objects.hasNext()) {
            object = (Trademark) objects.next();
            // Objects already in the cache are skipped, so an object that appears twice in the
            // iterator, or was written earlier as a nested element, produces only one row.
            if(!cache.containsKey(object)) {
                // Objects already stored in this Realm file only have their existing row index
                // recorded; otherwise the same steps as the single-object insert run, including
                // the duplicate-key exception.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                } else {
                    long rowIndex = -1L;
                    Object primaryKeyValue = null;
                    primaryKeyValue = ((TrademarkRealmProxyInterface) object).getSubtitle();
                    if (primaryKeyValue != null) {
                        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
                    }


                    if (rowIndex == -1L) {
                        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                    } else {
                        Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                    }
                    cache.put(object, rowIndex);
                    Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((TrademarkRealmProxyInterface)object).getPosition(), false);
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((TrademarkRealmProxyInterface)object).isActive(), false);
                    String nameValue = ((TrademarkRealmProxyInterface)object).getTitle();
                    if (nameValue != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, nameValue, false);
                    }
                    String logopUrlValue = ((TrademarkRealmProxyInterface)object).getDescription();
                    if (logopUrlValue != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.logoUrlIndex, rowIndex, logopUrlValue, false);
                    }
                    Table.nativeSetLong(tableNativePtr, columnInfo.logoVersionIndex, rowIndex, ((TrademarkRealmProxyInterface)object).getCreatedAt(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.storedLogoHashIndex, rowIndex, ((TrademarkRealmProxyInterface)object).getUpdatedAt(), false);
                    String orderKeyValue = ((TrademarkRealmProxyInterface)object).getImageUrl();
                    if (orderKeyValue != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.orderKeyIndex, rowIndex, orderKeyValue, false);
                    }
                    String descriptionTitle = ((TrademarkRealmProxyInterface)object).getIconUrl();
                    if (descriptionTitle != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.descriptionTitleIndex, rowIndex, descriptionTitle, false);
                    }
                    String descriptionValue = ((TrademarkRealmProxyInterface)object).getLocation();
                    if (descriptionValue != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, descriptionValue, false);
                    }
                    String lowerCaseSearchStringValue = ((TrademarkRealmProxyInterface)object).getLanguage();
                    if (lowerCaseSearchStringValue != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.lowerCaseSearchStringIndex, rowIndex, lowerCaseSearchStringValue, false);
                    }
                    RealmList<Product> productsList = ((TrademarkRealmProxyInterface) object).getNodeList();
                    if (productsList != null) {
                        OsList productsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.productsIndex);
                        for (Product productsItem : productsList) {
                            Long cacheItemIndexproducts = cache.get(productsItem);
                            if (cacheItemIndexproducts == null) {
                                cacheItemIndexproducts = ProductRealmProxy.a(realm, productsItem, cache);
                            }
                            productsOsList.addRow(cacheItemIndexproducts);
                        }
                    }
                    RealmList<CategoryBinding> categoryBindingsList = ((TrademarkRealmProxyInterface) object).getAssetList();
                    if (categoryBindingsList != null) {
                        OsList categoryBindingsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.categoryBindingsIndex);
                        for (CategoryBinding categoryBindingsItem : categoryBindingsList) {
                            Long cacheItemIndeCategoryBindings = cache.get(categoryBindingsItem);
                            if (cacheItemIndeCategoryBindings == null) {
                                cacheItemIndeCategoryBindings = CategoryBindingRealmProxy.a(realm, categoryBindingsItem, cache);
                            }
                            categoryBindingsOsList.addRow(cacheItemIndeCategoryBindings);
                        }
                    }
                    RealmList<LinkRecord> linksList = ((TrademarkRealmProxyInterface) object).getImageList();
                    if (linksList != null) {
                        OsList linksOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.linksIndex);
                        for (LinkRecord linksItem : linksList) {
                            Long cacheItemIndexLinks = cache.get(linksItem);
                            if (cacheItemIndexLinks == null) {
                                cacheItemIndexLinks = LinkRealmProxy.a(realm, linksItem, cache);
                            }
                            linksOsList.addRow(cacheItemIndexLinks);
                        }
                    }
                    RealmList<Tag> tagsList = ((TrademarkRealmProxyInterface) object).getTagList();
                    if (tagsList != null) {
                        OsList tagsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tagsIndex);
                        for (Tag tagsItem : tagsList) {
                            Long cacheItemIndexTags = cache.get(tagsItem);
                            if (cacheItemIndexTags == null) {
                                cacheItemIndexTags = TagRealmProxy.a(realm, tagsItem, cache);
                            }
                            tagsOsList.addRow(cacheItemIndexTags);
                        }
                    }
                    RealmList<ImageEntity> imagesList = ((TrademarkRealmProxyInterface) object).getHallList();
                    if (imagesList != null) {
                        OsList hallOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.imagesIndex);
                        for (ImageEntity imagesItem : imagesList) {
                            Long cacheItemIndeHallImages = cache.get(imagesItem);
                            if (cacheItemIndeHallImages == null) {
                                cacheItemIndeHallImages = ImageRealmProxy.a(realm, imagesItem, cache);
                            }
                            hallOsList.addRow(cacheItemIndeHallImages);
                        }
                    }
                }
            }
        }
    }

    /**
     * Writes one object by primary key and returns its row index, creating the row if no row with
     * that realmId exists and overwriting it otherwise. Unlike insert, no duplicate-key exception
     * is thrown.
     */
    public static long insertOrUpdate(Realm realm, Trademark object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Trademark.class);
        long tableNativePtr = table.getNativePtr();
        TrademarkColumnInfo columnInfo = (TrademarkColumnInfo) realm.getSchema().getColumnInfo(Trademark.class);
        long pkColumnIndex = columnInfo.realmIdIndex;
        TrademarkRealmProxyInterface trademarkRealmId = (TrademarkRealmProxyInterface) object;
        long rowIndex = -1L;
        Object primaryKeyValue = trademarkRealmId.getSubtitle();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        // An existing row is reused as is. Every column below is then rewritten, so values from
        // the earlier row do not survive unless the source holds the same value.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // Cached before lists are written so cycles back to this object resolve to rowIndex.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, trademarkRealmId.getPosition(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, trademarkRealmId.isActive(), false);

        String name = trademarkRealmId.getTitle();
        if (name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, name, false);
        } else {
            // A null source value is written as null instead of being skipped, so an old string in
            // an existing row is replaced.
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        String logoUrl = trademarkRealmId.getDescription();
        if (logoUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.logoUrlIndex, rowIndex, logoUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.logoUrlIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.logoVersionIndex, rowIndex, trademarkRealmId.getCreatedAt(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.storedLogoHashIndex, rowIndex, trademarkRealmId.getUpdatedAt(), false);
        String orderKey = trademarkRealmId.getImageUrl();
        if (orderKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.orderKeyIndex, rowIndex, orderKey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.orderKeyIndex, rowIndex, false);
        }
        String descriptionTitle = trademarkRealmId.getIconUrl();
        if (descriptionTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionTitleIndex, rowIndex, descriptionTitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionTitleIndex, rowIndex, false);
        }
        String description = trademarkRealmId.getLocation();
        if (description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, rowIndex, false);
        }
        String lowerCaseSearchString = trademarkRealmId.getLanguage();
        if (lowerCaseSearchString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lowerCaseSearchStringIndex, rowIndex, lowerCaseSearchString, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lowerCaseSearchStringIndex, rowIndex, false);
        }

        // The OsList is always built, because an existing row may already hold links that have to
        // be replaced or cleared.
        OsList productsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.productsIndex);
        RealmList<Product> productsList = trademarkRealmId.getNodeList();
        // Example: an existing row with 2 products and a source list of 2 gets two setRow calls. A
        // source list of 3 clears the row's list and appends 3 links, and a null source list just
        // clears it. Element rows come from the cache or ProductRealmProxy.b.
        if (productsList != null && productsList.size() == productsOsList.size()) {
            int objects = productsList.size();
            for (int i = 0; i < objects; i++) {
                Product productsItem = productsList.get(i);
                Long cacheItemIndexproducts = cache.get(productsItem);
                if (cacheItemIndexproducts == null) {
                    cacheItemIndexproducts = ProductRealmProxy.b(realm, productsItem, cache);
                }
                productsOsList.setRow(i, cacheItemIndexproducts);
            }
        } else {
            // removeAll runs even when the source list is null, so upserting an object without
            // products empties the stored list.
            productsOsList.removeAll();
            if (productsList != null) {
                for (Product productsItem : productsList) {
                    Long cacheItemIndexproducts = cache.get(productsItem);
                    if (cacheItemIndexproducts == null) {
                        cacheItemIndexproducts = ProductRealmProxy.b(realm, productsItem, cache);
                    }
                    productsOsList.addRow(cacheItemIndexproducts);
                }
            }
        }

        OsList categoryBindingsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.categoryBindingsIndex);
        RealmList<CategoryBinding> categoryBindingsList = ((TrademarkRealmProxyInterface) object).getAssetList();
        if (categoryBindingsList != null && categoryBindingsList.size() == categoryBindingsOsList.size()) {
            int objects = categoryBindingsList.size();
            for (int i = 0; i < objects; i++) {
                CategoryBinding categoryBindingsItem = categoryBindingsList.get(i);
                Long cacheItemIndeCategoryBindings = cache.get(categoryBindingsItem);
                if (cacheItemIndeCategoryBindings == null) {
                    cacheItemIndeCategoryBindings = CategoryBindingRealmProxy.b(realm, categoryBindingsItem, cache);
                }
                categoryBindingsOsList.setRow(i, cacheItemIndeCategoryBindings);
            }
        } else {
            categoryBindingsOsList.removeAll();
            if (categoryBindingsList != null) {
                for (CategoryBinding categoryBindingsItem : categoryBindingsList) {
                    Long cacheItemIndeCategoryBindings = cache.get(categoryBindingsItem);
                    if (cacheItemIndeCategoryBindings == null) {
                        cacheItemIndeCategoryBindings = CategoryBindingRealmProxy.b(realm, categoryBindingsItem, cache);
                    }
                    categoryBindingsOsList.addRow(cacheItemIndeCategoryBindings);
                }
            }
        }

        OsList linksOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.linksIndex);
        RealmList<LinkRecord> linksList = ((TrademarkRealmProxyInterface) object).getImageList();
        if (linksList != null && linksList.size() == linksOsList.size()) {
            int objects = linksList.size();
            for (int i = 0; i < objects; i++) {
                LinkRecord linksItem = linksList.get(i);
                Long cacheItemIndexLinks = cache.get(linksItem);
                if (cacheItemIndexLinks == null) {
                    cacheItemIndexLinks = LinkRealmProxy.b(realm, linksItem, cache);
                }
                linksOsList.setRow(i, cacheItemIndexLinks);
            }
        } else {
            linksOsList.removeAll();
            if (linksList != null) {
                for (LinkRecord linksItem : linksList) {
                    Long cacheItemIndexLinks = cache.get(linksItem);
                    if (cacheItemIndexLinks == null) {
                        cacheItemIndexLinks = LinkRealmProxy.b(realm, linksItem, cache);
                    }
                    linksOsList.addRow(cacheItemIndexLinks);
                }
            }
        }

        OsList tagsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tagsIndex);
        RealmList<Tag> tagsList = ((TrademarkRealmProxyInterface) object).getTagList();
        if (tagsList != null && tagsList.size() == tagsOsList.size()) {
            int objects = tagsList.size();
            for (int i = 0; i < objects; i++) {
                Tag tagsItem = tagsList.get(i);
                Long cacheItemIndexTags = cache.get(tagsItem);
                if (cacheItemIndexTags == null) {
                    cacheItemIndexTags = TagRealmProxy.b(realm, tagsItem, cache);
                }
                tagsOsList.setRow(i, cacheItemIndexTags);
            }
        } else {
            tagsOsList.removeAll();
            if (tagsList != null) {
                for (Tag tagsItem : tagsList) {
                    Long cacheItemIndexTags = cache.get(tagsItem);
                    if (cacheItemIndexTags == null) {
                        cacheItemIndexTags = TagRealmProxy.b(realm, tagsItem, cache);
                    }
                    tagsOsList.addRow(cacheItemIndexTags);
                }
            }
        }

        OsList hallOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.imagesIndex);
        RealmList<ImageEntity> imagesList = ((TrademarkRealmProxyInterface) object).getHallList();
        if (imagesList != null && imagesList.size() == hallOsList.size()) {
            int objects = imagesList.size();
            for (int i = 0; i < objects; i++) {
                ImageEntity imagesItem = imagesList.get(i);
                Long cacheItemIndeHallImages = cache.get(imagesItem);
                if (cacheItemIndeHallImages == null) {
                    cacheItemIndeHallImages = ImageRealmProxy.b(realm, imagesItem, cache);
                }
                hallOsList.setRow(i, cacheItemIndeHallImages);
            }
        } else {
            hallOsList.removeAll();
            if (imagesList != null) {
                for (ImageEntity imagesItem : imagesList) {
                    Long cacheItemIndeHallImages = cache.get(imagesItem);
                    if (cacheItemIndeHallImages == null) {
                        cacheItemIndeHallImages = ImageRealmProxy.b(realm, imagesItem, cache);
                    }
                    hallOsList.addRow(cacheItemIndeHallImages);
                }
            }
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. It shares table lookups across the iterator, skips objects
     * already in the cache, and upserts each remaining object by realmId as the single-object
     * version does.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Trademark.class);
        long tableNativePtr = table.getNativePtr();
        TrademarkColumnInfo columnInfo = (TrademarkColumnInfo) realm.getSchema().getColumnInfo(Trademark.class);
        long pkColumnIndex = columnInfo.realmIdIndex;
        Trademark object = null;
        while (objects.hasNext()) {
            object = (Trademark) objects.next();
            // The cache check means the first occurrence of an object in one batch decides its
            // values; later occurrences of the same instance are skipped.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                } else {
                    long rowIndex = -1L;
                    Object primaryKeyValue = null;
                    primaryKeyValue = ((TrademarkRealmProxyInterface) object).getSubtitle();
                    if (primaryKeyValue != null) {
                        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
                    }


                    if (rowIndex == -1L) {
                        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                    }
                    cache.put(object, rowIndex);
                    Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((TrademarkRealmProxyInterface)object).getPosition(), false);
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((TrademarkRealmProxyInterface)object).isActive(), false);
                    String nameValue = ((TrademarkRealmProxyInterface)object).getTitle();
                    if (nameValue != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, nameValue, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
                    }
                    String logopUrlValue = ((TrademarkRealmProxyInterface)object).getDescription();
                    if (logopUrlValue != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.logoUrlIndex, rowIndex, logopUrlValue, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.logoUrlIndex, rowIndex, false);
                    }
                    Table.nativeSetLong(tableNativePtr, columnInfo.logoVersionIndex, rowIndex, ((TrademarkRealmProxyInterface)object).getCreatedAt(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.storedLogoHashIndex, rowIndex, ((TrademarkRealmProxyInterface)object).getUpdatedAt(), false);
                    String orderKeyValue = ((TrademarkRealmProxyInterface)object).getImageUrl();
                    if (orderKeyValue != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.orderKeyIndex, rowIndex, orderKeyValue, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.orderKeyIndex, rowIndex, false);
                    }
                    String descriptionTitle = ((TrademarkRealmProxyInterface)object).getIconUrl();
                    if (descriptionTitle != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.descriptionTitleIndex, rowIndex, descriptionTitle, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.descriptionTitleIndex, rowIndex, false);
                    }
                    String descriptionValue = ((TrademarkRealmProxyInterface)object).getLocation();
                    if (descriptionValue != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, descriptionValue, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, rowIndex, false);
                    }
                    String lowerCaseSearchStringValue = ((TrademarkRealmProxyInterface)object).getLanguage();
                    if (lowerCaseSearchStringValue != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.lowerCaseSearchStringIndex, rowIndex, lowerCaseSearchStringValue, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.lowerCaseSearchStringIndex, rowIndex, false);
                    }

                    OsList productsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.productsIndex);
                    RealmList<Product> productsList = ((TrademarkRealmProxyInterface) object).getNodeList();
                    if (productsList != null && productsList.size() == productsOsList.size()) {
                        int objectsSize = productsList.size();
                        for (int i = 0; i < objectsSize; i++) {
                            Product productsItem = productsList.get(i);
                            Long cacheItemIndexproducts = cache.get(productsItem);
                            if (cacheItemIndexproducts == null) {
                                cacheItemIndexproducts = ProductRealmProxy.b(realm, productsItem, cache);
                            }
                            productsOsList.setRow(i, cacheItemIndexproducts);
                        }
                    } else {
                        productsOsList.removeAll();
                        if (productsList != null) {
                            for (Product productsItem : productsList) {
                                Long cacheItemIndexproducts = cache.get(productsItem);
                                if (cacheItemIndexproducts == null) {
                                    cacheItemIndexproducts = ProductRealmProxy.b(realm, productsItem, cache);
                                }
                                productsOsList.addRow(cacheItemIndexproducts);
                            }
                        }
                    }

                    OsList categoryBindingsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.categoryBindingsIndex);
                    RealmList<CategoryBinding> categoryBindingsList = ((TrademarkRealmProxyInterface) object).getAssetList();
                    if (categoryBindingsList != null && categoryBindingsList.size() == categoryBindingsOsList.size()) {
                        int objectsSize = categoryBindingsList.size();
                        for (int i = 0; i < objectsSize; i++) {
                            CategoryBinding categoryBindingsItem = categoryBindingsList.get(i);
                            Long cacheItemIndeCategoryBindings = cache.get(categoryBindingsItem);
                            if (cacheItemIndeCategoryBindings == null) {
                                cacheItemIndeCategoryBindings = CategoryBindingRealmProxy.b(realm, categoryBindingsItem, cache);
                            }
                            categoryBindingsOsList.setRow(i, cacheItemIndeCategoryBindings);
                        }
                    } else {
                            categoryBindingsOsList.removeAll();
                            if (categoryBindingsList != null) {
                                for (CategoryBinding categoryBindingsItem : categoryBindingsList) {
                                    Long cacheItemIndeCategoryBindings = cache.get(categoryBindingsItem);
                                    if (cacheItemIndeCategoryBindings == null) {
                                        cacheItemIndeCategoryBindings = CategoryBindingRealmProxy.b(realm, categoryBindingsItem, cache);
                                    }
                                    categoryBindingsOsList.addRow(cacheItemIndeCategoryBindings);
                                }
                        }
                    }

                    OsList linksOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.linksIndex);
                    RealmList<LinkRecord> linksList = ((TrademarkRealmProxyInterface) object).getImageList();
                    if (linksList != null && linksList.size() == linksOsList.size()) {
                        int objectsSize = linksList.size();
                        for (int i = 0; i < objectsSize; i++) {
                            LinkRecord linksItem = linksList.get(i);
                            Long cacheItemIndexLinks = cache.get(linksItem);
                            if (cacheItemIndexLinks == null) {
                                cacheItemIndexLinks = LinkRealmProxy.b(realm, linksItem, cache);
                            }
                            linksOsList.setRow(i, cacheItemIndexLinks);
                        }
                    } else {
                        linksOsList.removeAll();
                        if (linksList != null) {
                            for (LinkRecord linksItem : linksList) {
                                Long cacheItemIndexLinks = cache.get(linksItem);
                                if (cacheItemIndexLinks == null) {
                                    cacheItemIndexLinks = LinkRealmProxy.b(realm, linksItem, cache);
                                }
                                linksOsList.addRow(cacheItemIndexLinks);
                            }
                        }
                    }

                    OsList tagsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tagsIndex);
                    RealmList<Tag> tagsList = ((TrademarkRealmProxyInterface) object).getTagList();
                    if (tagsList != null && tagsList.size() == tagsOsList.size()) {
                        int objectsSize = tagsList.size();
                        for (int i = 0; i < objectsSize; i++) {
                            Tag tagsItem = tagsList.get(i);
                            Long cacheItemIndexTags = cache.get(tagsItem);
                            if (cacheItemIndexTags == null) {
                                cacheItemIndexTags = TagRealmProxy.b(realm, tagsItem, cache);
                            }
                            tagsOsList.setRow(i, cacheItemIndexTags);
                        }
                    } else {
                        tagsOsList.removeAll();
                        if (tagsList != null) {
                            for (Tag tagsItem : tagsList) {
                                Long cacheItemIndexTags = cache.get(tagsItem);
                                if (cacheItemIndexTags == null) {
                                    cacheItemIndexTags = TagRealmProxy.b(realm, tagsItem, cache);
                                }
                                tagsOsList.addRow(cacheItemIndexTags);
                            }
                        }
                    }

                    OsList hallOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.imagesIndex);
                    RealmList<ImageEntity> imagesList = ((TrademarkRealmProxyInterface) object).getHallList();
                    if (imagesList != null && imagesList.size() == hallOsList.size()) {
                        int objectsSize = imagesList.size();
                        for (int i = 0; i < objectsSize; i++) {
                            ImageEntity imagesItem = imagesList.get(i);
                            Long cacheItemIndeHallImages = cache.get(imagesItem);
                            if (cacheItemIndeHallImages == null) {
                                cacheItemIndeHallImages = ImageRealmProxy.b(realm, imagesItem, cache);
                            }
                            hallOsList.setRow(i, cacheItemIndeHallImages);
                        }
                    } else {
                        hallOsList.removeAll();
                        if (imagesList != null) {
                            for (ImageEntity imagesItem : imagesList) {
                                Long cacheItemIndeHallImages = cache.get(imagesItem);
                                if (cacheItemIndeHallImages == null) {
                                    cacheItemIndeHallImages = ImageRealmProxy.b(realm, imagesItem, cache);
                                }
                                hallOsList.addRow(cacheItemIndeHallImages);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds an unmanaged Trademark from a managed one, following link lists down to maxDepth.
     * Lists at the maximum depth are set to null rather than copied. The cache maps each managed
     * object to its unmanaged copy and the shallowest depth at which it was reached. A depth
     * beyond maxDepth, or a null object, yields null.
     */
    public static Trademark createDetachedCopy(Trademark realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // For example, with maxDepth 0 the top object is copied with null lists, and any nested
        // call at depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Trademark unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Trademark();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // A copy made at the same or a shallower depth has already been followed at least
                // as far, so it is returned unchanged. If it was first made deeper, the same
                // instance is refilled below, because it can now be followed further.
                return (Trademark)cachedObject.object;
            }
            unmanagedObject = (Trademark)cachedObject.object;
            // Lowering minDepth records that this copy is now filled from the shallower depth, so
            // later visits at that depth or deeper return it directly.
            cachedObject.minDepth = currentDepth;
        }
        TrademarkRealmProxyInterface unmanagedCopy = (TrademarkRealmProxyInterface) unmanagedObject;
        TrademarkRealmProxyInterface realmSource = (TrademarkRealmProxyInterface) realmObject;



        // Copies the primary key as well, through setTitle on the unmanaged Trademark; the proxy's
        // own setTitle is not involved because unmanagedObject is a plain Trademark.
        unmanagedCopy.setTitle(realmSource.getSubtitle());
        unmanagedCopy.setPosition(realmSource.getPosition());
        unmanagedCopy.setActive(realmSource.isActive());
        unmanagedCopy.setDescription(realmSource.getTitle());
        unmanagedCopy.setImageUrl(realmSource.getDescription());
        unmanagedCopy.setUpdatedAt(realmSource.getCreatedAt());
        unmanagedCopy.setCreatedAt(realmSource.getUpdatedAt());
        unmanagedCopy.setIconUrl(realmSource.getImageUrl());
        unmanagedCopy.setLocation(realmSource.getIconUrl());
        unmanagedCopy.setLanguage(realmSource.getLocation());
        unmanagedCopy.setSlug(realmSource.getLanguage());

        // Deep copy of products
        if (currentDepth == maxDepth) {
            // At the maximum depth the products list is set to null, not to an empty list; a
            // caller can tell "not copied" from "empty" this way.
            unmanagedCopy.setNodeList(null);
        } else {
            RealmList<Product> managedlist = realmSource.getNodeList();
            RealmList<Product> unmanagedlist = new RealmList<Product>();
            // The empty list is attached before it is filled; each element is copied by
            // ProductRealmProxy.a at currentDepth + 1 with the same maxDepth and cache.
            unmanagedCopy.setNodeList(unmanagedlist);
            int nextDepth = currentDepth + 1;
            int size = managedlist.size();
            for (int i = 0; i < size; i++) {
                Product item = ProductRealmProxy.a(managedlist.get(i), nextDepth, maxDepth, cache);
                unmanagedlist.add(item);
            }
        }

        // Deep copy of categoryBindings
        if (currentDepth == maxDepth) {
            // Same depth rule for categoryBindings: null at maxDepth, otherwise each element is
            // passed to CategoryBindingRealmProxy.a one level deeper.
            unmanagedCopy.setAssetList(null);
        } else {
            RealmList<CategoryBinding> managedlist = realmSource.getAssetList();
            RealmList<CategoryBinding> unmanagedlist = new RealmList<CategoryBinding>();
            unmanagedCopy.setAssetList(unmanagedlist);
            int nextDepth = currentDepth + 1;
            int size = managedlist.size();
            for (int i = 0; i < size; i++) {
                CategoryBinding item = CategoryBindingRealmProxy.a(managedlist.get(i), nextDepth, maxDepth, cache);
                unmanagedlist.add(item);
            }
        }

        // Deep copy of links
        if (currentDepth == maxDepth) {
            // Same depth rule for links, copying each element through LinkRealmProxy.a one level
            // deeper.
            unmanagedCopy.setImageList(null);
        } else {
            RealmList<LinkRecord> managedlist = realmSource.getImageList();
            RealmList<LinkRecord> unmanagedlist = new RealmList<LinkRecord>();
            unmanagedCopy.setImageList(unmanagedlist);
            int nextDepth = currentDepth + 1;
            int size = managedlist.size();
            for (int i = 0; i < size; i++) {
                LinkRecord item = LinkRealmProxy.a(managedlist.get(i), nextDepth, maxDepth, cache);
                unmanagedlist.add(item);
            }
        }

        // Deep copy of tags
        if (currentDepth == maxDepth) {
            // Same depth rule for tags, copying each element through TagRealmProxy.a one level
            // deeper.
            unmanagedCopy.setTagList(null);
        } else {
            RealmList<Tag> managedlist = realmSource.getTagList();
            RealmList<Tag> unmanagedlist = new RealmList<Tag>();
            unmanagedCopy.setTagList(unmanagedlist);
            int nextDepth = currentDepth + 1;
            int size = managedlist.size();
            for (int i = 0; i < size; i++) {
                Tag item = TagRealmProxy.a(managedlist.get(i), nextDepth, maxDepth, cache);
                unmanagedlist.add(item);
            }
        }

        // Deep copy of images
        if (currentDepth == maxDepth) {
            // Same depth rule for images, copying each element through ImageRealmProxy.a one level
            // deeper.
            unmanagedCopy.setHallList(null);
        } else {
            RealmList<ImageEntity> managedlist = realmSource.getHallList();
            RealmList<ImageEntity> unmanagedlist = new RealmList<ImageEntity>();
            unmanagedCopy.setHallList(unmanagedlist);
            int nextDepth = currentDepth + 1;
            int size = managedlist.size();
            for (int i = 0; i < size; i++) {
                ImageEntity item = ImageRealmProxy.a(managedlist.get(i), nextDepth, maxDepth, cache);
                unmanagedlist.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Overwrites every non-key column and every link list of the managed realmObject with the
     * values of newObject and returns realmObject. The primary key is not written, because the row
     * was found by that key in copyOrUpdate.
     */
    static Trademark update(Realm realm, Trademark realmObject, Trademark newObject, Map<RealmModel, RealmObjectProxy> cache) {
        final TrademarkRealmProxyInterface target = (TrademarkRealmProxyInterface) realmObject;
        final TrademarkRealmProxyInterface source = (TrademarkRealmProxyInterface) newObject;

        // Each setter here runs on a proxy whose construction has finished, so it writes the row
        // directly; a null name or orderKey throws IllegalArgumentException.
        target.setPosition(source.getPosition());
        target.setActive(source.isActive());
        target.setDescription(source.getTitle());
        target.setImageUrl(source.getDescription());
        target.setUpdatedAt(source.getCreatedAt());
        target.setCreatedAt(source.getUpdatedAt());
        target.setIconUrl(source.getImageUrl());
        target.setLocation(source.getIconUrl());
        target.setLanguage(source.getLocation());
        target.setSlug(source.getLanguage());

        // Same-size lists are updated with set at each index; other sizes clear the target and
        // append. A null source list leaves the target cleared. Nested elements come from the
        // cache or from ProductRealmProxy.a with update forced to true.
        final RealmList<Product> productList = source.getNodeList();
        RealmList<Product> productRealmList = target.getNodeList();
        if (productList != null && productList.size() == productRealmList.size()) {
            int objects = productList.size();
            for (int i = 0; i < objects; i++) {
                final Product productItem = productList.get(i);
                Product costItem = (Product) cache.get(productItem);

                if (costItem != null) {
                    productRealmList.set(i, costItem);
                } else {
                    // update is passed as true, so nested objects with existing primary keys are
                    // updated as well, regardless of the flag that started the operation.
                    productRealmList.set(i, ProductRealmProxy.a(realm, productList.get(i), true, cache));
                }
            }
        } else {
            // Example: a target with 5 products and a source with 2 is cleared, then 2 elements
            // are appended.
            productRealmList.clear();
            if (productList != null) {
                for (int i = 0; i < productList.size(); i++) {
                    final Product productItem = productList.get(i);
                    Product costItem = (Product) cache.get(productItem);
                    if (costItem != null) {
                        productRealmList.add(costItem);
                    } else {
                        productRealmList.add(ProductRealmProxy.a(realm, productList.get(i), true, cache));
                    }
                }
            }
        }


        // categoryBindings follow the same rule as products: set by index for equal sizes, clear
        // and append otherwise, and nested objects via CategoryBindingRealmProxy.a with update
        // true.
        final RealmList<CategoryBinding> assetList = source.getAssetList();
        RealmList<CategoryBinding> assetRealmList = target.getAssetList();
        if (assetList != null && assetList.size() == assetRealmList.size()) {
            int objects = assetList.size();
            for (int i = 0; i < objects; i++) {
                final CategoryBinding assetItem = assetList.get(i);
                CategoryBinding costItem = (CategoryBinding) cache.get(assetItem);
                if (costItem != null) {
                    assetRealmList.set(i, costItem);
                } else {
                    assetRealmList.set(i, CategoryBindingRealmProxy.a(realm, assetList.get(i), true, cache));
                }
            }
        } else {
            assetRealmList.clear();
            if (assetList != null) {
                for (int i = 0; i < assetList.size(); i++) {
                    final CategoryBinding assetItem = assetList.get(i);
                    CategoryBinding costItem = (CategoryBinding) cache.get(assetItem);
                    if (costItem != null) {
                        assetRealmList.add(costItem);
                    } else {
                        assetRealmList.add(CategoryBindingRealmProxy.a(realm, assetList.get(i), true, cache));
                    }
                }
            }
        }

        // links follow the same rule, resolving nested LinkRecord objects through the cache or
        // LinkRealmProxy.a with update true.
        final RealmList<LinkRecord> linkList = source.getImageList();
        RealmList<LinkRecord> linkRealmList = target.getImageList();
        if (linkList != null && linkList.size() == linkRealmList.size()) {
            int objects = linkList.size();
            for (int i = 0; i < objects; i++) {
                final LinkRecord linkItem = linkList.get(i);
                LinkRecord costItem = (LinkRecord) cache.get(linkItem);
                if (costItem != null) {
                    linkRealmList.set(i, costItem);
                } else {
                    linkRealmList.set(i, LinkRealmProxy.a(realm, linkList.get(i), true, cache));
                }
            }
        } else {
            linkRealmList.clear();
            if (linkList != null) {
                for (int i = 0; i < linkList.size(); i++) {
                    final LinkRecord linkItem = linkList.get(i);
                    LinkRecord costItem = (LinkRecord) cache.get(linkItem);
                    if (costItem != null) {
                        linkRealmList.add(costItem);
                    } else {
                        linkRealmList.add(LinkRealmProxy.a(realm, linkList.get(i), true, cache));
                    }
                }
            }
        }

        // tags follow the same rule, resolving nested Tag objects through the cache or
        // TagRealmProxy.a with update true.
        final RealmList<Tag> tagList = source.getTagList();
        RealmList<Tag> tagRealmList = target.getTagList();
        if (tagList != null && tagList.size() == tagRealmList.size()) {
            int objects = tagList.size();
            for (int i = 0; i < objects; i++) {
                final Tag tagItem = tagList.get(i);
                Tag costItem = (Tag) cache.get(tagItem);
                if (costItem != null) {
                    tagRealmList.set(i, costItem);
                } else {
                    tagRealmList.set(i, TagRealmProxy.a(realm, tagList.get(i), true, cache));
                }
            }
        } else {
            tagRealmList.clear();
            if (tagList != null) {
                for (int i = 0; i < tagList.size(); i++) {
                    final Tag tagItem = tagList.get(i);
                    Tag costItem = (Tag) cache.get(tagItem);
                    if (costItem != null) {
                        tagRealmList.add(costItem);
                    } else {
                        tagRealmList.add(TagRealmProxy.a(realm, tagList.get(i), true, cache));
                    }
                }
            }
        }

        // images follow the same rule, resolving nested ImageEntity objects through the cache or
        // ImageRealmProxy.a with update true.
        final RealmList<ImageEntity> imageList = source.getHallList();
        RealmList<ImageEntity> imageRealmList = target.getHallList();
        if (imageList != null && imageList.size() == imageRealmList.size()) {
            int objects = imageList.size();
            for (int i = 0; i < objects; i++) {
                final ImageEntity imageItem = imageList.get(i);
                ImageEntity costItem = (ImageEntity) cache.get(imageItem);
                if (costItem != null) {
                    imageRealmList.set(i, costItem);
                } else {
                    imageRealmList.set(i, ImageRealmProxy.a(realm, imageList.get(i), true, cache));
                }
            }
        } else {
            imageRealmList.clear();
            if (imageList != null) {
                for (int i = 0; i < imageList.size(); i++) {
                    final ImageEntity imageItem = imageList.get(i);
                    ImageEntity costItem = (ImageEntity) cache.get(imageItem);
                    if (costItem != null) {
                        imageRealmList.add(costItem);
                    } else {
                        imageRealmList.add(ImageRealmProxy.a(realm, imageList.get(i), true, cache));
                    }
                }
            }
        }


        return realmObject;
    }


    /**
     * Lists each column under its column name, and lists only as a type label and element count. A
     * deleted or otherwise invalid object yields only "Invalid object", and no getter is called.
     */
    @Override
    public String toString() {
        // Checked first because every getter below calls checkIfValid and would throw on an
        // invalid object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Trademark = proxy[");
        stringBuilder.append("{realmId:");
        stringBuilder.append(getSubtitle());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dataSources:");
        stringBuilder.append(getPosition());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{confirmed:");
        stringBuilder.append(isActive());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(getTitle());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{logoUrl:");
        // Nullable columns print the text null explicitly. Required ones such as name and orderKey
        // are appended directly.
        stringBuilder.append(getDescription() != null ? getDescription() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{logoVersion:");
        stringBuilder.append(getCreatedAt());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{storedLogoHash:");
        stringBuilder.append(getUpdatedAt());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{orderKey:");
        stringBuilder.append(getImageUrl());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{descriptionTitle:");
        stringBuilder.append(getIconUrl() != null ? getIconUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(getLocation() != null ? getLocation() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lowerCaseSearchString:");
        stringBuilder.append(getLanguage() != null ? getLanguage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{products:");
        // Only the size is printed, so the string stays short however many products are linked;
        // the labels for links and images use the schema names Link and Image.
        stringBuilder.append("RealmList<Product>[").append(getNodeList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{categoryBindings:");
        stringBuilder.append("RealmList<CategoryBinding>[").append(getAssetList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{links:");
        stringBuilder.append("RealmList<Link>[").append(getImageList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tags:");
        stringBuilder.append("RealmList<Tag>[").append(getTagList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{images:");
        stringBuilder.append("RealmList<Image>[").append(getHallList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes the Realm file path, table name and row index, so two proxies for the same row of the
     * same file have equal hashes, matching equals.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XOR of its halves; for example, row 5
        // contributes 5, and row 4294967296 contributes 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point to the same row index in the same table of the same
     * Realm file; field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass must match exactly, so a proxy never equals an unmanaged Trademark, even when
        // their fields match.
        if (o == null || getClass() != o.getClass()) return false;

        TrademarkRealmProxy aTrademark = (TrademarkRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aTrademark.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aTrademark.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row index is compared last, after path and table name, because the same index in another
        // file or table is a different object.
        if (proxyState.getRow$realm().getIndex() != aTrademark.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
