/*
 * Maps the fields of a NewsItem onto one row of a native Realm table, and copies NewsItem object
 * graphs into and out of a Realm. Instance getters and setters read and write the bound Row
 * through column indexes held in NewsItemColumnInfo. ProxyState carries the realm, the row, the
 * default-value flag and the excluded field names, which realm$injectObjectContext takes from the
 * thread's BaseRealm.objectContext. The static copyOrUpdate, copy and update methods turn an
 * unmanaged object into a managed proxy by calling those setters, while insert and insertOrUpdate
 * write straight through the table's native pointer and return row indexes through a per-call
 * cache. createDetachedCopy goes the other way and builds unmanaged NewsItem objects down to a
 * depth limit, and the schema built when the class loads declares the 18 persisted properties that
 * the column lookup resolves by name.
 */
package io.realm;

import de.elmenex.messeapp.core.realm.exhibitor.ExhibitorRealmObject;
import de.elmenex.messeapp.core.realm.image.ImageEntity;
import de.elmenex.messeapp.core.realm.link.LinkRecord;
import de.elmenex.messeapp.core.realm.model.CategoryBinding;
import de.elmenex.messeapp.core.realm.news.NewsItem;
import de.elmenex.messeapp.core.realm.news.NewsSource;
import de.elmenex.messeapp.core.realm.person.PersonBinding;
import de.elmenex.messeapp.core.realm.tag.Tag;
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
import java.util.Date;
import java.util.Iterator;
import java.util.Map;

/**
 * A NewsItem subclass whose instances keep no field values of their own: every accessor goes
 * through proxyState's Row, so an instance can only be used once realm$injectObjectContext has
 * bound it. The static methods cast both managed and unmanaged objects to RealmEntityInterface,
 * and read or write fields through that type.
 */
public class NewsItemRealmProxy extends NewsItem
    implements RealmObjectProxy, RealmEntityInterface {

    /**
     * Built once when the class loads. getExpectedObjectSchemaInfo hands out this same instance on
     * every call instead of building a new one.
     */
    private static final OsObjectSchemaInfo EXPECTED_OBJECT_SCHEMA_INFO = createExpectedObjectSchemaInfo();

    /**
     * Column indexes for this object's table, taken from the thread's object context during
     * injection. Every getter and setter passes one of these indexes to the Row.
     */
    private NewsItemColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs. That method uses the null check so that injection
     * happens at most once for each instance.
     */
    private ProxyState<NewsItem> proxyState;
    /**
     * Wrapper for the categoryBindings link list, created on first access. It is kept so that
     * repeated getCategoryBindings calls return the same RealmList over the same native list.
     */
    private RealmList<CategoryBinding> categoryBindingsRealmList;
    /**
     * Wrapper for the images list, created and kept the same way as categoryBindingsRealmList.
     */
    private RealmList<ImageEntity> imagesRealmList;
    /**
     * Wrapper for the links list, created on first getLinks call and then reused.
     */
    private RealmList<LinkRecord> linksRealmList;
    /**
     * Wrapper for the tags list, created on first getTags call and then reused.
     */
    private RealmList<Tag> tagsRealmList;
    /**
     * Wrapper for the personBindings list, created on first getPersonBindings call and then
     * reused.
     */
    private RealmList<PersonBinding> personBindingsRealmList;

    /**
     * Ends construction mode. Until this line runs, the setters either drop values or write them
     * as defaults, depending on acceptDefaultValue. proxyState is assigned only in
     * realm$injectObjectContext, so injection must already have happened when this line runs, or
     * the call here fails on a null field.
     */
    NewsItemRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the realm, row, column info, default-value flag and excluded-field list from the
     * per-thread BaseRealm.objectContext into a new ProxyState. copyOrUpdate sets that context
     * just before it constructs a proxy and clears it afterwards, so the values read here belong
     * to the row being wrapped.
     */
    @Override
    public void realm$injectObjectContext() {
        // Returning when proxyState is already set makes a second call do nothing, so a bound
        // proxy is never moved to another row or realm.
        if (proxyState != null) {
            return;
        }
        // The thread-local context must be filled before this call, because every later line reads
        // from it without a null check.
        final BaseRealm.RealmObjectContext realmThreadState = BaseRealm.objectContext.get();
        columnInfo = (NewsItemColumnInfo) realmThreadState.getColumnInfo();
        proxyState = new ProxyState<NewsItem>(this);
        proxyState.setRealm$realm(realmThreadState.getRealm());
        proxyState.setRow$realm(realmThreadState.getRow());
        proxyState.setAcceptDefaultValue$realm(realmThreadState.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(realmThreadState.getExcludeFields());
    }

    /**
     * Reads the primary key column. copyOrUpdate and both insert variants search this same column
     * to find an existing row for an incoming object.
     */
    @Override
    public String getRealmId() {
        // Checks the owning realm before the native read. The same guard starts every getter in
        // this class.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.realmIdIndex);
    }

    @Override
    public void setRealmId(String value) {
        // During construction the call is ignored, because the key is already handed to
        // createObjectInternal when the row is made. After construction any call throws
        // RealmException, even when the value equals the stored key.
        if (proxyState.isUnderConstruction()) {
            return;
        }

        // This is a primary key
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'realmId' cannot be changed after object was created.");
    }

    /**
     * The integer column is read as a long and narrowed to int to match the field type.
     */
    @Override
    public int getDataSources() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.dataSourcesIndex);
    }

    @Override
    public void setDataSources(int value) {
        // This is the construction branch shared by the scalar setters. When defaults are not
        // accepted the value is dropped; otherwise it is written through Table.setLong with a
        // trailing true, where the insert methods pass false for the same kind of write.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.dataSourcesIndex, row.getIndex(), value, true);
            return;
        }

        // Outside construction the value goes straight to the Row, after the realm check.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.dataSourcesIndex, value);
    }

    /**
     * Reads the boolean column. The cast on the result changes nothing.
     */
    @Override
    public boolean isConfirmed() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.confirmedIndex);
    }

    @Override
    public void setConfirmed(boolean value) {
        // Same construction-mode gate as setDataSources. An accepted value goes through
        // Table.setBoolean on this row's index.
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
     * A null link gives null without a lookup. Otherwise the linked row index is read and turned
     * into a managed NewsSource by realm.get, with an empty excluded-field list.
     */
    @SuppressWarnings("cast")
    @Override
    public NewsSource getNewsSource() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.newsSourceIndex)) {
            return null;
        }
        return (NewsSource) proxyState.getRealm$realm().get(NewsSource.class, proxyState.getRow$realm().getLink(columnInfo.newsSourceIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void setNewsSource(NewsSource value) {
        // In construction mode the link is skipped entirely when defaults are off, or when
        // "newsSource" is in the excluded fields.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("newsSource")) {
                return;
            }
            // An unmanaged NewsSource is first copied into this realm with copyToRealm, so the
            // link only ever stores the row index of a managed object. The cast to Realm assumes
            // the proxy belongs to a Realm instance.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.newsSourceIndex);
            } else {
                // checkValidObject checks the linked object before anything is written. Its row
                // index is then read from the object's own ProxyState and stored as the link.
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.newsSourceIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Null clears the link with nullifyLink instead of failing, unlike the required string
        // setters.
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.newsSourceIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.newsSourceIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * orderKey is declared required in the schema, so reading it from a valid row is expected to
     * give a non-null string.
     */
    @Override
    public String getOrderKey() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.orderKeyIndex);
    }

    @Override
    public void setOrderKey(String value) {
        // orderKey is required, so null throws IllegalArgumentException in both branches. In
        // construction mode the null check comes after the acceptDefaultValue gate, so when
        // defaults are off a null is dropped without an exception.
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

        // The realm check runs before the null check, so an invalid realm is reported before a
        // null argument.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'orderKey' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.orderKeyIndex, value);
    }

    /**
     * Reads the required title column through the Row.
     */
    @Override
    public String getTitle() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.titleIndex);
    }

    @Override
    public void setTitle(String value) {
        // Same required-string rule as setOrderKey, applied to the title column. A null throws,
        // and a string is written as a default during construction or directly to the Row
        // afterwards.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
            }
            row.getTable().setString(columnInfo.titleIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.titleIndex, value);
    }

    /**
     * subtitle is optional, so this may return null.
     */
    @Override
    public String getSubtitle() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.subtitleIndex);
    }

    @Override
    public void setSubtitle(String value) {
        // subtitle is optional in the schema, so null becomes a setNull on the column instead of
        // an exception. The setString path is only reached with a non-null value.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.subtitleIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.subtitleIndex, row.getIndex(), value, true);
            return;
        }

        // Outside construction, null goes to Row.setNull and returns early, so setString never
        // receives null.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.subtitleIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.subtitleIndex, value);
    }

    /**
     * Reads the optional description column. The result may be null.
     */
    @Override
    public String getDescription() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.descriptionIndex);
    }

    @Override
    public void setDescription(String value) {
        // Optional string like subtitle. During construction null is written with Table.setNull
        // and the trailing true, otherwise with Table.setString.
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

        // Outside construction the same null split applies, through Row.setNull or Row.setString.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.descriptionIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.descriptionIndex, value);
    }

    /**
     * Reads the optional string column named "link". It has nothing to do with the newsSource and
     * exhibitor object links.
     */
    @Override
    public String getLink() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.linkIndex);
    }

    @Override
    public void setLink(String value) {
        // Optional string column. Null clears it with setNull, and any other value is stored as
        // given.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.linkIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.linkIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.linkIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.linkIndex, value);
    }

    /**
     * Reads the optional thumbnailUrl string column.
     */
    @Override
    public String getThumbnailUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.thumbnailUrlIndex);
    }

    @Override
    public void setThumbnailUrl(String value) {
        // Follows the optional-string pattern: construction-mode writes go through the Table with
        // the trailing true, and later writes go through the Row; a null value maps to setNull on
        // either path.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.thumbnailUrlIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.thumbnailUrlIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.thumbnailUrlIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.thumbnailUrlIndex, value);
    }

    /**
     * The accessor is named getDate, but it reads the publicationDate column. An SQL-style null
     * column returns null before getDate is called on the row.
     */
    @Override
    public Date getDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.publicationDateIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.publicationDateIndex);
    }

    /**
     * Writes the publicationDate column through setDate or setNull. The insert methods store the
     * same column as a timestamp built from Date.getTime instead.
     */
    @Override
    public void setDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.publicationDateIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDate(columnInfo.publicationDateIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.publicationDateIndex);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.publicationDateIndex, value);
    }

    /**
     * Same lookup as getNewsSource, resolving the exhibitor link into an ExhibitorRealmObject. The
     * schema names the target class "Exhibitor".
     */
    @SuppressWarnings("cast")
    @Override
    public ExhibitorRealmObject getExhibitor() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.exhibitorIndex)) {
            return null;
        }
        return (ExhibitorRealmObject) proxyState.getRealm$realm().get(ExhibitorRealmObject.class, proxyState.getRow$realm().getLink(columnInfo.exhibitorIndex), false, Collections.<String>emptyList());
    }

    /**
     * Mirrors setNewsSource. An excluded "exhibitor" field skips the write during construction, an
     * unmanaged value is copied in with copyToRealm first, and null clears the link.
     */
    @Override
    public void setExhibitor(ExhibitorRealmObject value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("exhibitor")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.exhibitorIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.exhibitorIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        // After construction no copying happens here, so an unmanaged value has to pass
        // checkValidObject on its own.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.exhibitorIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.exhibitorIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Reads the optional lowerCaseSearchString column. Nothing in this class builds or lowercases
     * the value; it is stored as given.
     */
    @Override
    public String getLowerCaseSearchString() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.lowerCaseSearchStringIndex);
    }

    @Override
    public void setLowerCaseSearchString(String value) {
        // Optional string handled like subtitle. Null becomes setNull, and any other value is
        // stored unchanged.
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
     * On first call the native OsList for the column is wrapped in a RealmList bound to this realm
     * and kept in categoryBindingsRealmList. Later calls return that same wrapper, so changes made
     * through it go to this row.
     */
    @SuppressWarnings("cast")
    @Override
    public RealmList<CategoryBinding> getCategoryBindings() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (categoryBindingsRealmList != null) {
            return categoryBindingsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.categoryBindingsIndex);
            categoryBindingsRealmList = new RealmList<CategoryBinding>((Class<CategoryBinding>) CategoryBinding.class, osList, proxyState.getRealm$realm());
            return categoryBindingsRealmList;
        }
    }

    /**
     * In construction mode an unmanaged list is replaced by a new list. In that list, null and
     * already managed items are kept as they are, and unmanaged items are copied into the realm.
     * Unlike the scalar setters this branch has no return, so control falls through to the write
     * code below.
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

        // When the new list has the same length as the stored one, each position is overwritten in
        // place with setRow; any other length, or null, empties the native list first. Example: 3
        // stored items and a 3-item value give three setRow calls, while a 2-item value gives
        // removeAll and then two addRow calls.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.categoryBindingsIndex);
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                CategoryBinding linkedObject = value.get(i);
                // Each element must be a valid managed proxy, because its row index is read
                // through the RealmObjectProxy cast on the next line.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Clearing comes before the null check, so passing null leaves the stored list empty.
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
     * Same lazy, cached wrapping as getCategoryBindings, over the images column, with ImageEntity
     * as the element class.
     */
    @SuppressWarnings("cast")
    @Override
    public RealmList<ImageEntity> getImages() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (imagesRealmList != null) {
            return imagesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.imagesIndex);
            imagesRealmList = new RealmList<ImageEntity>((Class<ImageEntity>) ImageEntity.class, osList, proxyState.getRealm$realm());
            return imagesRealmList;
        }
    }

    /**
     * Same sequence as setCategoryBindings for the images column: unmanaged items are copied into
     * the realm during construction, then the list is written in place or rebuilt.
     */
    @Override
    public void setImages(RealmList<ImageEntity> value) {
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

        // Example: 5 stored images and a 5-item value are overwritten position by position; a
        // 6-item value clears all 5 and appends 6.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.imagesIndex);
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ImageEntity linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Clears the native images list. A null value then returns here with the list empty.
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
     * Wraps the links column as a RealmList of LinkRecord on first call and reuses it afterwards.
     */
    @SuppressWarnings("cast")
    @Override
    public RealmList<LinkRecord> getLinks() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (linksRealmList != null) {
            return linksRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.linksIndex);
            linksRealmList = new RealmList<LinkRecord>((Class<LinkRecord>) LinkRecord.class, osList, proxyState.getRealm$realm());
            return linksRealmList;
        }
    }

    /**
     * Copy-then-write sequence shared with the other list setters. The excluded name checked here
     * is "links".
     */
    @Override
    public void setLinks(RealmList<LinkRecord> value) {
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

        // Equal lengths keep the existing native list and only replace its row references. Unequal
        // lengths rebuild it from scratch.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.linksIndex);
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                LinkRecord linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Rebuild path: remove everything, stop on null, otherwise append each element's row
            // index in the value's order.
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
     * Wraps the tags column as a RealmList of Tag on first call and reuses it afterwards.
     */
    @SuppressWarnings("cast")
    @Override
    public RealmList<Tag> getTags() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (tagsRealmList != null) {
            return tagsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.tagsIndex);
            tagsRealmList = new RealmList<Tag>((Class<Tag>) Tag.class, osList, proxyState.getRealm$realm());
            return tagsRealmList;
        }
    }

    /**
     * Same construction-mode copy step and write step as the other list setters. "tags" is the
     * excluded field name checked here.
     */
    @Override
    public void setTags(RealmList<Tag> value) {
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

        // Example: 0 stored tags and an empty value have equal sizes, so the loop runs zero times
        // and nothing changes.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.tagsIndex);
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Tag linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Any size mismatch removes every stored tag reference before the new ones are
            // appended.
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
     * Wraps the personBindings column as a RealmList of PersonBinding on first call and reuses it
     * afterwards.
     */
    @SuppressWarnings("cast")
    @Override
    public RealmList<PersonBinding> getPersonBindings() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (personBindingsRealmList != null) {
            return personBindingsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.personBindingsIndex);
            personBindingsRealmList = new RealmList<PersonBinding>((Class<PersonBinding>) PersonBinding.class, osList, proxyState.getRealm$realm());
            return personBindingsRealmList;
        }
    }

    /**
     * Last of the list setters, with the same rules. During construction unmanaged PersonBinding
     * items are copied into the realm, and null or managed items are kept.
     */
    @Override
    public void setPersonBindings(RealmList<PersonBinding> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("personBindings")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<PersonBinding> original = value;
                value = new RealmList<PersonBinding>();
                for (PersonBinding item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Writes the personBindings list through the same same-length rule: setRow for each
        // position on equal size, otherwise removeAll and addRow.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.personBindingsIndex);
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                PersonBinding linkedObject = value.get(i);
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
                PersonBinding linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Builder for the "NewsItem" class with room for 18 persisted properties and no computed ones.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("NewsItem", 18, 0);
        // The boolean flags are primary key, indexed and required, in that order. realmId sets all
        // three; dataSources, confirmed, orderKey and title are required only; the other scalars
        // are optional.
        builder.addPersistedProperty("realmId", RealmFieldType.STRING, true, true, true);
        builder.addPersistedProperty("dataSources", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("confirmed", RealmFieldType.BOOLEAN, false, false, true);
        // Object links name their target by schema class name. Here "NewsSource" matches the Java
        // class; further down, "Exhibitor" and "Image" are the names behind ExhibitorRealmObject
        // and ImageEntity.
        builder.addPersistedLinkProperty("newsSource", RealmFieldType.OBJECT, "NewsSource");
        builder.addPersistedProperty("orderKey", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("title", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("subtitle", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("description", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("link", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("thumbnailUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("publicationDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedLinkProperty("exhibitor", RealmFieldType.OBJECT, "Exhibitor");
        builder.addPersistedProperty("lowerCaseSearchString", RealmFieldType.STRING, false, false, false);
        // The five LIST properties back the RealmList accessors. Their target names "Image" and
        // "Link" correspond to ImageEntity and LinkRecord in the Java accessors.
        builder.addPersistedLinkProperty("categoryBindings", RealmFieldType.LIST, "CategoryBinding");
        builder.addPersistedLinkProperty("images", RealmFieldType.LIST, "Image");
        builder.addPersistedLinkProperty("links", RealmFieldType.LIST, "Link");
        builder.addPersistedLinkProperty("tags", RealmFieldType.LIST, "Tag");
        builder.addPersistedLinkProperty("personBindings", RealmFieldType.LIST, "PersonBinding");
        return builder.build();
    }

    /**
     * Returns the instance built when the class loaded, not a copy.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return EXPECTED_OBJECT_SCHEMA_INFO;
    }

    /**
     * Builds a new column-index lookup from the given schema on each call. The lookup finds its
     * columns by property name.
     */
    public static NewsItemColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new NewsItemColumnInfo(schemaInfo);
    }

    /**
     * Returns a managed NewsItem for object. An object already managed by a realm at the same path
     * comes back unchanged, one from another thread's realm is rejected, and one already handled
     * in this call tree comes from cache. With update set, the primary key decides between update
     * on an existing row and copy into a new one; without it, copy runs.
     */
    public static NewsItem copyOrUpdate(Realm realm, NewsItem object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so an object from another thread
                // fails even when both realms use the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Already managed by this Realm
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // cache maps source objects to the proxies already made for them. This stops cycles and
        // shared children from being copied twice.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (NewsItem) cachedRealmObject;
        }

        NewsItemRealmProxy realmObject = null;
        boolean canUpdate;
        if (update) {
            Table table = realm.getTable(NewsItem.class);
            // Looks up an existing row by the incoming realmId through the current column info for
            // NewsItem. Table.NO_MATCH means no row has that key.
            long rowIndex = table.findFirstString(((NewsItemColumnInfo) realm.getSchema().getColumnInfo(NewsItem.class)).realmIdIndex, ((RealmEntityInterface) object).getRealmId());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The thread's object context is pointed at the found row just before the
                    // proxy is constructed and cleared in finally. realm$injectObjectContext reads
                    // that context, so the new proxy is bound to this row, and an exception cannot
                    // leave the context set.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(NewsItem.class), false, Collections.<String>emptyList());
                    realmObject = new NewsItemRealmProxy();
                    // The proxy goes into cache before update runs, so a child that links back to
                    // object resolves to this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
                canUpdate = update;
            }
        } else {
            canUpdate = update;
        }

        // Example: update is true and realmId "a" exists, so update overwrites that row. If update
        // is true and "a" is absent, or update is false, copy inserts a new row keyed by the
        // object's realmId.
        return canUpdate ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a new row keyed by the source realmId, then fills every other field through the
     * proxy setters. The required-string and link checks of those setters therefore apply to
     * copied data too.
     */
    public static NewsItem copy(Realm realm, NewsItem newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A source already copied in this call tree returns its existing proxy, with no second
        // row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (NewsItem) cachedRealmObject;
        }

        // createObjectInternal receives the primary key directly, which is why setRealmId is never
        // called on the copy.
        NewsItem realmObject = (NewsItem) realm.createObjectInternal(NewsItem.class, ((RealmEntityInterface) newObject).getRealmId(), false, Collections.<String>emptyList());
        // Caching before any child is copied lets a child that links back to newObject reuse this
        // proxy instead of recursing.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        RealmEntityInterface realmObjectSource = (RealmEntityInterface) newObject;
        RealmEntityInterface realmObjectCopy = (RealmEntityInterface) realmObject;

        // From here on, the construction has finished, so each setter writes straight to the new
        // row instead of taking its construction-mode branch.
        realmObjectCopy.setDataSources(realmObjectSource.getDataSources());
        realmObjectCopy.setConfirmed(realmObjectSource.isConfirmed());

        // A non-null link reuses a proxy from cache when the target was already copied in this
        // call tree. Otherwise the value stored is the result of NewsSourceRealmProxy.a.
        NewsSource newsSourceObj = realmObjectSource.getNewsSource();
        if (newsSourceObj == null) {
            realmObjectCopy.setNewsSource(null);
        } else {
            NewsSource cachenewsSource = (NewsSource) cache.get(newsSourceObj);
            if (cachenewsSource != null) {
                realmObjectCopy.setNewsSource(cachenewsSource);
            } else {
                realmObjectCopy.setNewsSource(NewsSourceRealmProxy.a(realm, newsSourceObj, update, cache));
            }
        }
        // A null orderKey or title from the source throws IllegalArgumentException here, through
        // the required-field checks in the setters.
        realmObjectCopy.setOrderKey(realmObjectSource.getOrderKey());
        realmObjectCopy.setTitle(realmObjectSource.getTitle());
        realmObjectCopy.setSubtitle(realmObjectSource.getSubtitle());
        realmObjectCopy.setDescription(realmObjectSource.getDescription());
        realmObjectCopy.setLink(realmObjectSource.getLink());
        realmObjectCopy.setThumbnailUrl(realmObjectSource.getThumbnailUrl());
        realmObjectCopy.setDate(realmObjectSource.getDate());

        // exhibitor takes the same route, but a target not yet in cache goes through
        // ExhibitorRealmProxy.copyOrUpdate with the same update flag and cache.
        ExhibitorRealmObject exhibitorObj = realmObjectSource.getExhibitor();
        if (exhibitorObj == null) {
            realmObjectCopy.setExhibitor(null);
        } else {
            ExhibitorRealmObject cacheexhibitor = (ExhibitorRealmObject) cache.get(exhibitorObj);
            if (cacheexhibitor != null) {
                realmObjectCopy.setExhibitor(cacheexhibitor);
            } else {
                realmObjectCopy.setExhibitor(ExhibitorRealmProxy.copyOrUpdate(realm, exhibitorObj, update, cache));
            }
        }
        realmObjectCopy.setLowerCaseSearchString(realmObjectSource.getLowerCaseSearchString());

        // A non-null source list replaces the copy's list. The copy is cleared, then refilled in
        // source order with elements from cache or from CategoryBindingRealmProxy.a. A null source
        // list leaves the new row's list as it was created.
        RealmList<CategoryBinding> categoryBindingsList = realmObjectSource.getCategoryBindings();
        if (categoryBindingsList != null) {
            RealmList<CategoryBinding> categoryBindingsCopy = realmObjectCopy.getCategoryBindings();
            // The copy is a brand-new row, so clear has nothing to remove. It still runs before
            // every refill.
            categoryBindingsCopy.clear();
            for (int i = 0; i < categoryBindingsList.size(); i++) {
                CategoryBinding categoryBindingsItem = categoryBindingsList.get(i);
                CategoryBinding cachecategoryBindings = (CategoryBinding) cache.get(categoryBindingsItem);
                if (cachecategoryBindings != null) {
                    categoryBindingsCopy.add(cachecategoryBindings);
                } else {
                    categoryBindingsCopy.add(CategoryBindingRealmProxy.a(realm, categoryBindingsItem, update, cache));
                }
            }
        }

        // Images are copied the same way, with ImageRealmProxy.a supplying each element not
        // already in cache.
        RealmList<ImageEntity> imagesList = realmObjectSource.getImages();
        if (imagesList != null) {
            RealmList<ImageEntity> imagesCopy = realmObjectCopy.getImages();
            imagesCopy.clear();
            for (int i = 0; i < imagesList.size(); i++) {
                ImageEntity imagesItem = imagesList.get(i);
                ImageEntity cacheimages = (ImageEntity) cache.get(imagesItem);
                if (cacheimages != null) {
                    imagesCopy.add(cacheimages);
                } else {
                    imagesCopy.add(ImageRealmProxy.a(realm, imagesItem, update, cache));
                }
            }
        }

        // Links are copied the same way, with LinkRealmProxy.a supplying each element not already
        // in cache.
        RealmList<LinkRecord> linksList = realmObjectSource.getLinks();
        if (linksList != null) {
            RealmList<LinkRecord> linksCopy = realmObjectCopy.getLinks();
            linksCopy.clear();
            for (int i = 0; i < linksList.size(); i++) {
                LinkRecord linksItem = linksList.get(i);
                LinkRecord cachelinks = (LinkRecord) cache.get(linksItem);
                if (cachelinks != null) {
                    linksCopy.add(cachelinks);
                } else {
                    linksCopy.add(LinkRealmProxy.a(realm, linksItem, update, cache));
                }
            }
        }

        // Tags are copied the same way, with TagRealmProxy.a supplying each element not already in
        // cache.
        RealmList<Tag> tagsList = realmObjectSource.getTags();
        if (tagsList != null) {
            RealmList<Tag> tagsCopy = realmObjectCopy.getTags();
            tagsCopy.clear();
            for (int i = 0; i < tagsList.size(); i++) {
                Tag tagsItem = tagsList.get(i);
                Tag cachetags = (Tag) cache.get(tagsItem);
                if (cachetags != null) {
                    tagsCopy.add(cachetags);
                } else {
                    tagsCopy.add(TagRealmProxy.a(realm, tagsItem, update, cache));
                }
            }
        }

        // Person bindings recurse through PersonBindingRealmProxy.copyOrUpdate, with the same
        // update flag and cache as this call.
        RealmList<PersonBinding> personBindingsList = realmObjectSource.getPersonBindings();
        if (personBindingsList != null) {
            RealmList<PersonBinding> personBindingsCopy = realmObjectCopy.getPersonBindings();
            personBindingsCopy.clear();
            for (int i = 0; i < personBindingsList.size(); i++) {
                PersonBinding personBindingsItem = personBindingsList.get(i);
                PersonBinding cachepersonBindings = (PersonBinding) cache.get(personBindingsItem);
                if (cachepersonBindings != null) {
                    personBindingsCopy.add(cachepersonBindings);
                } else {
                    personBindingsCopy.add(PersonBindingRealmProxy.copyOrUpdate(realm, personBindingsItem, update, cache));
                }
            }
        }

        return realmObject;
    }

    /**
     * Writes object straight into the table without creating proxies and returns its row index. An
     * object managed by a realm at the same path returns its own row index. Otherwise a new row is
     * created for realmId, and an existing row with that key makes
     * Table.throwDuplicatePrimaryKeyException throw. cache maps source objects to row indexes, so
     * a linked object shared by several parents is written once.
     */
    public static long insert(Realm realm, NewsItem object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(NewsItem.class);
        // The native pointer is read once and reused by every static Table.native* call below.
        long tableNativePtr = table.getNativePtr();
        NewsItemColumnInfo columnInfo = (NewsItemColumnInfo) realm.getSchema().getColumnInfo(NewsItem.class);
        long pkColumnIndex = columnInfo.realmIdIndex;
        String primaryKeyValue = ((RealmEntityInterface) object).getRealmId();
        long rowIndex = Table.NO_MATCH;
        // A null realmId skips the search and keeps NO_MATCH, so createRowWithPrimaryKey is then
        // called with a null key.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row index goes into cache before any link is followed, so a child that points back
        // here finds it instead of inserting again.
        cache.put(object, rowIndex);
        // Scalars are always written. The int dataSources is widened to long for nativeSetLong.
        Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((RealmEntityInterface) object).getDataSources(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((RealmEntityInterface) object).isConfirmed(), false);

        // A null newsSource writes nothing and leaves the new row's link as created. A non-null
        // one stores its cached row index, or the index returned by NewsSourceRealmProxy.a.
        NewsSource newsSourceObj = ((RealmEntityInterface) object).getNewsSource();
        if (newsSourceObj != null) {
            Long cacheNewsSource = cache.get(newsSourceObj);
            if (cacheNewsSource == null) {
                cacheNewsSource = NewsSourceRealmProxy.a(realm, newsSourceObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.newsSourceIndex, rowIndex, cacheNewsSource, false);
        }

        // Strings and the date are written only when non-null, so a null value leaves that column
        // as the row was created.
        String realmGetterTemp4 = ((RealmEntityInterface) object).getOrderKey();
        if (realmGetterTemp4 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.orderKeyIndex, rowIndex, realmGetterTemp4, false);
        }
        String realmGetterTemp5 = ((RealmEntityInterface) object).getTitle();
        if (realmGetterTemp5 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGetterTemp5, false);
        }
        String realmGetterTemp6 = ((RealmEntityInterface) object).getSubtitle();
        if (realmGetterTemp6 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subtitleIndex, rowIndex, realmGetterTemp6, false);
        }
        String realmGetterTemp7 = ((RealmEntityInterface) object).getDescription();
        if (realmGetterTemp7 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGetterTemp7, false);
        }
        String realmGetterTemp8 = ((RealmEntityInterface) object).getLink();
        if (realmGetterTemp8 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.linkIndex, rowIndex, realmGetterTemp8, false);
        }
        String realmGetterTemp9 = ((RealmEntityInterface) object).getThumbnailUrl();
        if (realmGetterTemp9 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.thumbnailUrlIndex, rowIndex, realmGetterTemp9, false);
        }
        // The date is stored through nativeSetTimestamp as Date.getTime(), in milliseconds since
        // the epoch; for example, a Date of 1000 ms stores 1000.
        java.util.Date realmGetterTemp10 = ((RealmEntityInterface) object).getDate();
        if (realmGetterTemp10 != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.publicationDateIndex, rowIndex, realmGetterTemp10.getTime(), false);
        }

        // A non-null exhibitor not yet in cache is inserted through ExhibitorRealmProxy.insert,
        // and the returned index becomes the link.
        ExhibitorRealmObject exhibitorObj = ((RealmEntityInterface) object).getExhibitor();
        if (exhibitorObj != null) {
            Long cacheExhibitor = cache.get(exhibitorObj);
            if (cacheExhibitor == null) {
                cacheExhibitor = ExhibitorRealmProxy.insert(realm, exhibitorObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.exhibitorIndex, rowIndex, cacheExhibitor, false);
        }

        String realmGetterTemp12 = ((RealmEntityInterface) object).getLowerCaseSearchString();
        if (realmGetterTemp12 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lowerCaseSearchStringIndex, rowIndex, realmGetterTemp12, false);
        }

        // For each non-null list an OsList is opened on the new row's column and elements are
        // appended in iteration order. The duplicate check above guarantees a new row, so nothing
        // is cleared first.
        RealmList<CategoryBinding> categoryBindingsList = ((RealmEntityInterface) object).getCategoryBindings();
        if (categoryBindingsList != null) {
            OsList categoryBindingsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.categoryBindingsIndex);
            for (CategoryBinding categoryBindingsItem : categoryBindingsList) {
                Long cacheItemIndexcategoryBindings = cache.get(categoryBindingsItem);
                if (cacheItemIndexcategoryBindings == null) {
                    // An item missing from cache is written through CategoryBindingRealmProxy.a,
                    // and the returned Long is appended as the item's row index.
                    cacheItemIndexcategoryBindings = CategoryBindingRealmProxy.a(realm, categoryBindingsItem, cache);
                }
                categoryBindingsOsList.addRow(cacheItemIndexcategoryBindings);
            }
        }

        // Images are appended the same way, with ImageRealmProxy.a covering items not in cache.
        RealmList<ImageEntity> imagesList = ((RealmEntityInterface) object).getImages();
        if (imagesList != null) {
            OsList imagesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.imagesIndex);
            for (ImageEntity imagesItem : imagesList) {
                Long cacheItemIndeximages = cache.get(imagesItem);
                if (cacheItemIndeximages == null) {
                    cacheItemIndeximages = ImageRealmProxy.a(realm, imagesItem, cache);
                }
                imagesOsList.addRow(cacheItemIndeximages);
            }
        }

        // Links are appended the same way, with LinkRealmProxy.a covering items not in cache.
        RealmList<LinkRecord> linksList = ((RealmEntityInterface) object).getLinks();
        if (linksList != null) {
            OsList linksOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.linksIndex);
            for (LinkRecord linksItem : linksList) {
                Long cacheItemIndexlinks = cache.get(linksItem);
                if (cacheItemIndexlinks == null) {
                    cacheItemIndexlinks = LinkRealmProxy.a(realm, linksItem, cache);
                }
                linksOsList.addRow(cacheItemIndexlinks);
            }
        }

        // Tags are appended the same way, with TagRealmProxy.a covering items not in cache.
        RealmList<Tag> tagsList = ((RealmEntityInterface) object).getTags();
        if (tagsList != null) {
            OsList tagsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tagsIndex);
            for (Tag tagsItem : tagsList) {
                Long cacheItemIndextags = cache.get(tagsItem);
                if (cacheItemIndextags == null) {
                    cacheItemIndextags = TagRealmProxy.a(realm, tagsItem, cache);
                }
                tagsOsList.addRow(cacheItemIndextags);
            }
        }

        // Person bindings are appended the same way, with PersonBindingRealmProxy.insert covering
        // items not in cache.
        RealmList<PersonBinding> personBindingsList = ((RealmEntityInterface) object).getPersonBindings();
        if (personBindingsList != null) {
            OsList personBindingsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.personBindingsIndex);
            for (PersonBinding personBindingsItem : personBindingsList) {
                Long cacheItemIndexpersonBindings = cache.get(personBindingsItem);
                if (cacheItemIndexpersonBindings == null) {
                    cacheItemIndexpersonBindings = PersonBindingRealmProxy.insert(realm, personBindingsItem, cache);
                }
                personBindingsOsList.addRow(cacheItemIndexpersonBindings);
            }
        }

        return rowIndex;
    }

    /**
     * Runs the single-object insert steps for each element of objects, resolving the table, native
     * pointer and column info once for the whole batch. A duplicate realmId still throws, which
     * stops the batch partway with earlier rows already written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(NewsItem.class);
        long tableNativePtr = table.getNativePtr();
        NewsItemColumnInfo columnInfo = (NewsItemColumnInfo) realm.getSchema().getColumnInfo(NewsItem.class);
        long pkColumnIndex = columnInfo.realmIdIndex;
        NewsItem object = null;
        while (objects.hasNext()) {
            // The cast expects the iterator to give only NewsItem objects. Any other type throws
            // ClassCastException here.
            object = (NewsItem) objects.next();
            // Objects already written, earlier in this batch or as a link target of an earlier
            // element, are not written twice.
            if(cache.containsKey(object)) {
                continue;
            }
            // An element managed by a realm at the same path is only recorded with its own row
            // index, so later links to it resolve without writing.
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            // Same key handling as the single insert: a null key skips the search, and an existing
            // key throws.
            String primaryKeyValue = ((RealmEntityInterface) object).getRealmId();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((RealmEntityInterface) object).getDataSources(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((RealmEntityInterface) object).isConfirmed(), false);

            NewsSource newsSourceObj = ((RealmEntityInterface) object).getNewsSource();
            if (newsSourceObj != null) {
                Long cacheNewsSource = cache.get(newsSourceObj);
                if (cacheNewsSource == null) {
                    cacheNewsSource = NewsSourceRealmProxy.a(realm, newsSourceObj, cache);
                }
                // This goes through table.setLink, where the single insert uses
                // Table.nativeSetLink. Both store the cached or newly returned NewsSource row
                // index.
                table.setLink(columnInfo.newsSourceIndex, rowIndex, cacheNewsSource, false);
            }

            String realmGetterTemp18 = ((RealmEntityInterface) object).getOrderKey();
            if (realmGetterTemp18 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.orderKeyIndex, rowIndex, realmGetterTemp18, false);
            }
            String realmGetterTemp19 = ((RealmEntityInterface) object).getTitle();
            if (realmGetterTemp19 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGetterTemp19, false);
            }
            String realmGetterTemp20 = ((RealmEntityInterface) object).getSubtitle();
            if (realmGetterTemp20 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.subtitleIndex, rowIndex, realmGetterTemp20, false);
            }
            String realmGetterTemp21 = ((RealmEntityInterface) object).getDescription();
            if (realmGetterTemp21 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGetterTemp21, false);
            }
            String realmGetterTemp22 = ((RealmEntityInterface) object).getLink();
            if (realmGetterTemp22 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.linkIndex, rowIndex, realmGetterTemp22, false);
            }
            String realmGetterTemp23 = ((RealmEntityInterface) object).getThumbnailUrl();
            if (realmGetterTemp23 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.thumbnailUrlIndex, rowIndex, realmGetterTemp23, false);
            }
            // The date is again stored as a millisecond timestamp, and only when present.
            java.util.Date realmGetterTemp24 = ((RealmEntityInterface) object).getDate();
            if (realmGetterTemp24 != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.publicationDateIndex, rowIndex, realmGetterTemp24.getTime(), false);
            }

            ExhibitorRealmObject exhibitorObj = ((RealmEntityInterface) object).getExhibitor();
            if (exhibitorObj != null) {
                Long cacheExhibitor = cache.get(exhibitorObj);
                if (cacheExhibitor == null) {
                    cacheExhibitor = ExhibitorRealmProxy.insert(realm, exhibitorObj, cache);
                }
                // The exhibitor link is written through table.setLink with the index from cache or
                // from ExhibitorRealmProxy.insert.
                table.setLink(columnInfo.exhibitorIndex, rowIndex, cacheExhibitor, false);
            }

            String realmGetterTemp26 = ((RealmEntityInterface) object).getLowerCaseSearchString();
            if (realmGetterTemp26 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lowerCaseSearchStringIndex, rowIndex, realmGetterTemp26, false);
            }

            // The lists are appended to the fresh row exactly as in the single insert, item by
            // item from cache or through the element proxies.
            RealmList<CategoryBinding> categoryBindingsList = ((RealmEntityInterface) object).getCategoryBindings();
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

            RealmList<ImageEntity> imagesList = ((RealmEntityInterface) object).getImages();
            if (imagesList != null) {
                OsList imagesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.imagesIndex);
                for (ImageEntity imagesItem : imagesList) {
                    Long cacheItemIndeximages = cache.get(imagesItem);
                    if (cacheItemIndeximages == null) {
                        cacheItemIndeximages = ImageRealmProxy.a(realm, imagesItem, cache);
                    }
                    imagesOsList.addRow(cacheItemIndeximages);
                }
            }

            RealmList<LinkRecord> linksList = ((RealmEntityInterface) object).getLinks();
            if (linksList != null) {
                OsList linksOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.linksIndex);
                for (LinkRecord linksItem : linksList) {
                    Long cacheItemIndexlinks = cache.get(linksItem);
                    if (cacheItemIndexlinks == null) {
                        cacheItemIndexlinks = LinkRealmProxy.a(realm, linksItem, cache);
                    }
                    linksOsList.addRow(cacheItemIndexlinks);
                }
            }

            RealmList<Tag> tagsList = ((RealmEntityInterface) object).getTags();
            if (tagsList != null) {
                OsList tagsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tagsIndex);
                for (Tag tagsItem : tagsList) {
                    Long cacheItemIndextags = cache.get(tagsItem);
                    if (cacheItemIndextags == null) {
                        cacheItemIndextags = TagRealmProxy.a(realm, tagsItem, cache);
                    }
                    tagsOsList.addRow(cacheItemIndextags);
                }
            }

            RealmList<PersonBinding> personBindingsList = ((RealmEntityInterface) object).getPersonBindings();
            if (personBindingsList != null) {
                OsList personBindingsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.personBindingsIndex);
                for (PersonBinding personBindingsItem : personBindingsList) {
                    Long cacheItemIndexpersonBindings = cache.get(personBindingsItem);
                    if (cacheItemIndexpersonBindings == null) {
                        cacheItemIndexpersonBindings = PersonBindingRealmProxy.insert(realm, personBindingsItem, cache);
                    }
                    personBindingsOsList.addRow(cacheItemIndexpersonBindings);
                }
            }

        }
    }

    /**
     * Works like insert, but when realmId already exists, that row is overwritten instead of
     * throwing. Since the row may hold older data, every field is written: null links are
     * nullified, null strings and the date are set to null, and each list is rewritten instead of
     * appended to.
     */
    public static long insertOrUpdate(Realm realm, NewsItem object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(NewsItem.class);
        long tableNativePtr = table.getNativePtr();
        NewsItemColumnInfo columnInfo = (NewsItemColumnInfo) realm.getSchema().getColumnInfo(NewsItem.class);
        long pkColumnIndex = columnInfo.realmIdIndex;
        String primaryKeyValue = ((RealmEntityInterface) object).getRealmId();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // There is no duplicate check: an existing row index is reused as it is.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // The row index is cached before links are followed, as in insert, so a cycle back to this
        // object ends at the cached index.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((RealmEntityInterface) object).getDataSources(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((RealmEntityInterface) object).isConfirmed(), false);

        NewsSource newsSourceObj = ((RealmEntityInterface) object).getNewsSource();
        if (newsSourceObj != null) {
            Long cacheNewsSource = cache.get(newsSourceObj);
            if (cacheNewsSource == null) {
                // Targets missing from cache go through NewsSourceRealmProxy.b here, where insert
                // uses NewsSourceRealmProxy.a.
                cacheNewsSource = NewsSourceRealmProxy.b(realm, newsSourceObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.newsSourceIndex, rowIndex, cacheNewsSource, false);
        } else {
            // The reused row may still point at an earlier NewsSource, and clearing the link
            // removes it.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.newsSourceIndex, rowIndex);
        }

        // Each string column is overwritten, and a null value becomes nativeSetNull, so no older
        // text survives on a reused row.
        String realmGetterTemp4 = ((RealmEntityInterface) object).getOrderKey();
        if (realmGetterTemp4 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.orderKeyIndex, rowIndex, realmGetterTemp4, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.orderKeyIndex, rowIndex, false);
        }
        String realmGetterTemp5 = ((RealmEntityInterface) object).getTitle();
        if (realmGetterTemp5 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGetterTemp5, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
        }
        String realmGetterTemp6 = ((RealmEntityInterface) object).getSubtitle();
        if (realmGetterTemp6 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subtitleIndex, rowIndex, realmGetterTemp6, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.subtitleIndex, rowIndex, false);
        }
        String realmGetterTemp7 = ((RealmEntityInterface) object).getDescription();
        if (realmGetterTemp7 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGetterTemp7, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, rowIndex, false);
        }
        String realmGetterTemp8 = ((RealmEntityInterface) object).getLink();
        if (realmGetterTemp8 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.linkIndex, rowIndex, realmGetterTemp8, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.linkIndex, rowIndex, false);
        }
        String realmGetterTemp9 = ((RealmEntityInterface) object).getThumbnailUrl();
        if (realmGetterTemp9 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.thumbnailUrlIndex, rowIndex, realmGetterTemp9, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.thumbnailUrlIndex, rowIndex, false);
        }
        // A present date is stored as its millisecond timestamp, and an absent one clears the
        // column.
        java.util.Date realmGetterTemp10 = ((RealmEntityInterface) object).getDate();
        if (realmGetterTemp10 != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.publicationDateIndex, rowIndex, realmGetterTemp10.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.publicationDateIndex, rowIndex, false);
        }

        ExhibitorRealmObject exhibitorObj = ((RealmEntityInterface) object).getExhibitor();
        if (exhibitorObj != null) {
            Long cacheExhibitor = cache.get(exhibitorObj);
            if (cacheExhibitor == null) {
                // A missing exhibitor target is written with ExhibitorRealmProxy.insertOrUpdate,
                // and a null exhibitor nullifies the link.
                cacheExhibitor = ExhibitorRealmProxy.insertOrUpdate(realm, exhibitorObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.exhibitorIndex, rowIndex, cacheExhibitor, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.exhibitorIndex, rowIndex);
        }

        String realmGetterTemp12 = ((RealmEntityInterface) object).getLowerCaseSearchString();
        if (realmGetterTemp12 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lowerCaseSearchStringIndex, rowIndex, realmGetterTemp12, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lowerCaseSearchStringIndex, rowIndex, false);
        }

        // Lists follow the same-length rule as the setters. Equal size overwrites each position
        // with setRow; a different size, or a null source, runs removeAll and then appends when
        // the source is non-null. Example: 4 stored bindings and a source of 4 give four setRow
        // calls, while a source of 5 clears all 4 and appends 5.
        OsList categoryBindingsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.categoryBindingsIndex);
        RealmList<CategoryBinding> categoryBindingsList = ((RealmEntityInterface) object).getCategoryBindings();
        if (categoryBindingsList != null && categoryBindingsList.size() == categoryBindingsOsList.size()) {
            int objectCount = categoryBindingsList.size();
            for (int i = 0; i < objectCount; i++) {
                CategoryBinding categoryBindingsItem = categoryBindingsList.get(i);
                Long cacheItemIndexcategoryBindings = cache.get(categoryBindingsItem);
                if (cacheItemIndexcategoryBindings == null) {
                    // On the equal-size path, items not in cache are resolved with
                    // CategoryBindingRealmProxy.b before their index replaces position i.
                    cacheItemIndexcategoryBindings = CategoryBindingRealmProxy.b(realm, categoryBindingsItem, cache);
                }
                categoryBindingsOsList.setRow(i, cacheItemIndexcategoryBindings);
            }
        } else {
            // A null source list ends with the stored list empty.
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

        // Images are rewritten under the same rule, with ImageRealmProxy.b resolving items not in
        // cache.
        OsList imagesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.imagesIndex);
        RealmList<ImageEntity> imagesList = ((RealmEntityInterface) object).getImages();
        if (imagesList != null && imagesList.size() == imagesOsList.size()) {
            int objectCount = imagesList.size();
            for (int i = 0; i < objectCount; i++) {
                ImageEntity imagesItem = imagesList.get(i);
                Long cacheItemIndeximages = cache.get(imagesItem);
                if (cacheItemIndeximages == null) {
                    cacheItemIndeximages = ImageRealmProxy.b(realm, imagesItem, cache);
                }
                imagesOsList.setRow(i, cacheItemIndeximages);
            }
        } else {
            imagesOsList.removeAll();
            if (imagesList != null) {
                for (ImageEntity imagesItem : imagesList) {
                    Long cacheItemIndeximages = cache.get(imagesItem);
                    if (cacheItemIndeximages == null) {
                        cacheItemIndeximages = ImageRealmProxy.b(realm, imagesItem, cache);
                    }
                    imagesOsList.addRow(cacheItemIndeximages);
                }
            }
        }

        // Links are rewritten under the same rule, with LinkRealmProxy.b resolving items not in
        // cache.
        OsList linksOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.linksIndex);
        RealmList<LinkRecord> linksList = ((RealmEntityInterface) object).getLinks();
        if (linksList != null && linksList.size() == linksOsList.size()) {
            int objectCount = linksList.size();
            for (int i = 0; i < objectCount; i++) {
                LinkRecord linksItem = linksList.get(i);
                Long cacheItemIndexlinks = cache.get(linksItem);
                if (cacheItemIndexlinks == null) {
                    cacheItemIndexlinks = LinkRealmProxy.b(realm, linksItem, cache);
                }
                linksOsList.setRow(i, cacheItemIndexlinks);
            }
        } else {
            linksOsList.removeAll();
            if (linksList != null) {
                for (LinkRecord linksItem : linksList) {
                    Long cacheItemIndexlinks = cache.get(linksItem);
                    if (cacheItemIndexlinks == null) {
                        cacheItemIndexlinks = LinkRealmProxy.b(realm, linksItem, cache);
                    }
                    linksOsList.addRow(cacheItemIndexlinks);
                }
            }
        }

        // Tags are rewritten under the same rule, with TagRealmProxy.b resolving items not in
        // cache.
        OsList tagsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tagsIndex);
        RealmList<Tag> tagsList = ((RealmEntityInterface) object).getTags();
        if (tagsList != null && tagsList.size() == tagsOsList.size()) {
            int objectCount = tagsList.size();
            for (int i = 0; i < objectCount; i++) {
                Tag tagsItem = tagsList.get(i);
                Long cacheItemIndextags = cache.get(tagsItem);
                if (cacheItemIndextags == null) {
                    cacheItemIndextags = TagRealmProxy.b(realm, tagsItem, cache);
                }
                tagsOsList.setRow(i, cacheItemIndextags);
            }
        } else {
            tagsOsList.removeAll();
            if (tagsList != null) {
                for (Tag tagsItem : tagsList) {
                    Long cacheItemIndextags = cache.get(tagsItem);
                    if (cacheItemIndextags == null) {
                        cacheItemIndextags = TagRealmProxy.b(realm, tagsItem, cache);
                    }
                    tagsOsList.addRow(cacheItemIndextags);
                }
            }
        }

        // Person bindings are rewritten under the same rule, with
        // PersonBindingRealmProxy.insertOrUpdate resolving items not in cache.
        OsList personBindingsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.personBindingsIndex);
        RealmList<PersonBinding> personBindingsList = ((RealmEntityInterface) object).getPersonBindings();
        if (personBindingsList != null && personBindingsList.size() == personBindingsOsList.size()) {
            int objectCount = personBindingsList.size();
            for (int i = 0; i < objectCount; i++) {
                PersonBinding personBindingsItem = personBindingsList.get(i);
                Long cacheItemIndexpersonBindings = cache.get(personBindingsItem);
                if (cacheItemIndexpersonBindings == null) {
                    cacheItemIndexpersonBindings = PersonBindingRealmProxy.insertOrUpdate(realm, personBindingsItem, cache);
                }
                personBindingsOsList.setRow(i, cacheItemIndexpersonBindings);
            }
        } else {
            personBindingsOsList.removeAll();
            if (personBindingsList != null) {
                for (PersonBinding personBindingsItem : personBindingsList) {
                    Long cacheItemIndexpersonBindings = cache.get(personBindingsItem);
                    if (cacheItemIndexpersonBindings == null) {
                        cacheItemIndexpersonBindings = PersonBindingRealmProxy.insertOrUpdate(realm, personBindingsItem, cache);
                    }
                    personBindingsOsList.addRow(cacheItemIndexpersonBindings);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Applies the insertOrUpdate steps to each element, with the table, pointer and column info
     * resolved once. Cached elements are skipped, and elements managed at the same path are only
     * recorded; an existing realmId row is overwritten in place instead of throwing.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(NewsItem.class);
        long tableNativePtr = table.getNativePtr();
        NewsItemColumnInfo columnInfo = (NewsItemColumnInfo) realm.getSchema().getColumnInfo(NewsItem.class);
        long pkColumnIndex = columnInfo.realmIdIndex;
        NewsItem object = null;
        while (objects.hasNext()) {
            object = (NewsItem) objects.next();
            // An element already written, in this batch or as a link target of an earlier element,
            // is skipped, so it is not overwritten a second time.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            String primaryKeyValue = ((RealmEntityInterface) object).getRealmId();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            // A new row is created only when the key is absent or null. Otherwise the found row is
            // reused.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((RealmEntityInterface) object).getDataSources(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((RealmEntityInterface) object).isConfirmed(), false);

            NewsSource newsSourceObj = ((RealmEntityInterface) object).getNewsSource();
            if (newsSourceObj != null) {
                Long cacheNewsSource = cache.get(newsSourceObj);
                if (cacheNewsSource == null) {
                    cacheNewsSource = NewsSourceRealmProxy.b(realm, newsSourceObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.newsSourceIndex, rowIndex, cacheNewsSource, false);
            } else {
                // Clears any link left on a reused row when the source has no NewsSource.
                Table.nativeNullifyLink(tableNativePtr, columnInfo.newsSourceIndex, rowIndex);
            }

            // The strings on a reused row are replaced one by one, with null written explicitly
            // for absent values.
            String realmGetterTemp18 = ((RealmEntityInterface) object).getOrderKey();
            if (realmGetterTemp18 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.orderKeyIndex, rowIndex, realmGetterTemp18, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.orderKeyIndex, rowIndex, false);
            }
            String realmGetterTemp19 = ((RealmEntityInterface) object).getTitle();
            if (realmGetterTemp19 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGetterTemp19, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
            }
            String realmGetterTemp20 = ((RealmEntityInterface) object).getSubtitle();
            if (realmGetterTemp20 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.subtitleIndex, rowIndex, realmGetterTemp20, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.subtitleIndex, rowIndex, false);
            }
            String realmGetterTemp21 = ((RealmEntityInterface) object).getDescription();
            if (realmGetterTemp21 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGetterTemp21, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, rowIndex, false);
            }
            String realmGetterTemp22 = ((RealmEntityInterface) object).getLink();
            if (realmGetterTemp22 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.linkIndex, rowIndex, realmGetterTemp22, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.linkIndex, rowIndex, false);
            }
            String realmGetterTemp23 = ((RealmEntityInterface) object).getThumbnailUrl();
            if (realmGetterTemp23 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.thumbnailUrlIndex, rowIndex, realmGetterTemp23, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.thumbnailUrlIndex, rowIndex, false);
            }
            java.util.Date realmGetterTemp24 = ((RealmEntityInterface) object).getDate();
            if (realmGetterTemp24 != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.publicationDateIndex, rowIndex, realmGetterTemp24.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.publicationDateIndex, rowIndex, false);
            }

            ExhibitorRealmObject exhibitorObj = ((RealmEntityInterface) object).getExhibitor();
            if (exhibitorObj != null) {
                Long cacheExhibitor = cache.get(exhibitorObj);
                if (cacheExhibitor == null) {
                    cacheExhibitor = ExhibitorRealmProxy.insertOrUpdate(realm, exhibitorObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.exhibitorIndex, rowIndex, cacheExhibitor, false);
            } else {
                // Clears a leftover exhibitor link on a reused row when the source has none.
                Table.nativeNullifyLink(tableNativePtr, columnInfo.exhibitorIndex, rowIndex);
            }

            String realmGetterTemp26 = ((RealmEntityInterface) object).getLowerCaseSearchString();
            if (realmGetterTemp26 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lowerCaseSearchStringIndex, rowIndex, realmGetterTemp26, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.lowerCaseSearchStringIndex, rowIndex, false);
            }

            // Each list is reconciled by size: same length means setRow per position, otherwise
            // removeAll and append.
            OsList categoryBindingsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.categoryBindingsIndex);
            RealmList<CategoryBinding> categoryBindingsList = ((RealmEntityInterface) object).getCategoryBindings();
            if (categoryBindingsList != null && categoryBindingsList.size() == categoryBindingsOsList.size()) {
                int objectCount = categoryBindingsList.size();
                for (int i = 0; i < objectCount; i++) {
                    CategoryBinding categoryBindingsItem = categoryBindingsList.get(i);
                    Long cacheItemIndexcategoryBindings = cache.get(categoryBindingsItem);
                    if (cacheItemIndexcategoryBindings == null) {
                        cacheItemIndexcategoryBindings = CategoryBindingRealmProxy.b(realm, categoryBindingsItem, cache);
                    }
                    categoryBindingsOsList.setRow(i, cacheItemIndexcategoryBindings);
                }
            } else {
                // A size change rebuilds the whole binding list in source order.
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

            // Images are reconciled by size, with ImageRealmProxy.b supplying items not in cache.
            OsList imagesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.imagesIndex);
            RealmList<ImageEntity> imagesList = ((RealmEntityInterface) object).getImages();
            if (imagesList != null && imagesList.size() == imagesOsList.size()) {
                int objectCount = imagesList.size();
                for (int i = 0; i < objectCount; i++) {
                    ImageEntity imagesItem = imagesList.get(i);
                    Long cacheItemIndeximages = cache.get(imagesItem);
                    if (cacheItemIndeximages == null) {
                        cacheItemIndeximages = ImageRealmProxy.b(realm, imagesItem, cache);
                    }
                    imagesOsList.setRow(i, cacheItemIndeximages);
                }
            } else {
                imagesOsList.removeAll();
                if (imagesList != null) {
                    for (ImageEntity imagesItem : imagesList) {
                        Long cacheItemIndeximages = cache.get(imagesItem);
                        if (cacheItemIndeximages == null) {
                            cacheItemIndeximages = ImageRealmProxy.b(realm, imagesItem, cache);
                        }
                        imagesOsList.addRow(cacheItemIndeximages);
                    }
                }
            }

            // Links are reconciled by size, with LinkRealmProxy.b supplying items not in cache.
            OsList linksOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.linksIndex);
            RealmList<LinkRecord> linksList = ((RealmEntityInterface) object).getLinks();
            if (linksList != null && linksList.size() == linksOsList.size()) {
                int objectCount = linksList.size();
                for (int i = 0; i < objectCount; i++) {
                    LinkRecord linksItem = linksList.get(i);
                    Long cacheItemIndexlinks = cache.get(linksItem);
                    if (cacheItemIndexlinks == null) {
                        cacheItemIndexlinks = LinkRealmProxy.b(realm, linksItem, cache);
                    }
                    linksOsList.setRow(i, cacheItemIndexlinks);
                }
            } else {
                linksOsList.removeAll();
                if (linksList != null) {
                    for (LinkRecord linksItem : linksList) {
                        Long cacheItemIndexlinks = cache.get(linksItem);
                        if (cacheItemIndexlinks == null) {
                            cacheItemIndexlinks = LinkRealmProxy.b(realm, linksItem, cache);
                        }
                        linksOsList.addRow(cacheItemIndexlinks);
                    }
                }
            }

            // Tags are reconciled by size, with TagRealmProxy.b supplying items not in cache.
            OsList tagsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tagsIndex);
            RealmList<Tag> tagsList = ((RealmEntityInterface) object).getTags();
            if (tagsList != null && tagsList.size() == tagsOsList.size()) {
                int objectCount = tagsList.size();
                for (int i = 0; i < objectCount; i++) {
                    Tag tagsItem = tagsList.get(i);
                    Long cacheItemIndextags = cache.get(tagsItem);
                    if (cacheItemIndextags == null) {
                        cacheItemIndextags = TagRealmProxy.b(realm, tagsItem, cache);
                    }
                    tagsOsList.setRow(i, cacheItemIndextags);
                }
            } else {
                tagsOsList.removeAll();
                if (tagsList != null) {
                    for (Tag tagsItem : tagsList) {
                        Long cacheItemIndextags = cache.get(tagsItem);
                        if (cacheItemIndextags == null) {
                            cacheItemIndextags = TagRealmProxy.b(realm, tagsItem, cache);
                        }
                        tagsOsList.addRow(cacheItemIndextags);
                    }
                }
            }

            // Person bindings are reconciled by size, with PersonBindingRealmProxy.insertOrUpdate
            // supplying items not in cache.
            OsList personBindingsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.personBindingsIndex);
            RealmList<PersonBinding> personBindingsList = ((RealmEntityInterface) object).getPersonBindings();
            if (personBindingsList != null && personBindingsList.size() == personBindingsOsList.size()) {
                int objectCount = personBindingsList.size();
                for (int i = 0; i < objectCount; i++) {
                    PersonBinding personBindingsItem = personBindingsList.get(i);
                    Long cacheItemIndexpersonBindings = cache.get(personBindingsItem);
                    if (cacheItemIndexpersonBindings == null) {
                        cacheItemIndexpersonBindings = PersonBindingRealmProxy.insertOrUpdate(realm, personBindingsItem, cache);
                    }
                    personBindingsOsList.setRow(i, cacheItemIndexpersonBindings);
                }
            } else {
                personBindingsOsList.removeAll();
                if (personBindingsList != null) {
                    for (PersonBinding personBindingsItem : personBindingsList) {
                        Long cacheItemIndexpersonBindings = cache.get(personBindingsItem);
                        if (cacheItemIndexpersonBindings == null) {
                            cacheItemIndexpersonBindings = PersonBindingRealmProxy.insertOrUpdate(realm, personBindingsItem, cache);
                        }
                        personBindingsOsList.addRow(cacheItemIndexpersonBindings);
                    }
                }
            }

        }
    }

    /**
     * Builds an unmanaged NewsItem from a managed one, following links and lists until
     * currentDepth passes maxDepth. cache maps each managed object to its unmanaged copy and the
     * shallowest depth it was reached at, so shared or cyclic references resolve to one copy.
     */
    public static NewsItem createDetachedCopy(NewsItem realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past the depth limit, or for a null source, the result is null, so links reached at
        // maxDepth plus one come back as null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        NewsItem unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new NewsItem();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: an object first copied at depth 2 and met again at depth 3 is returned
                // as it is. Met again at depth 1, it is filled again below so its children get one
                // more level.
                return (NewsItem)cachedObject.object;
            }
            // Filling the same instance again keeps earlier references to it valid, and recording
            // the smaller depth stops the same refill from repeating.
            unmanagedObject = (NewsItem)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        ((RealmEntityInterface) unmanagedObject).setRealmId(((RealmEntityInterface) realmObject).getRealmId());
        ((RealmEntityInterface) unmanagedObject).setDataSources(((RealmEntityInterface) realmObject).getDataSources());
        ((RealmEntityInterface) unmanagedObject).setConfirmed(((RealmEntityInterface) realmObject).isConfirmed());

        // Deep copy of newsSource
        ((RealmEntityInterface) unmanagedObject).setNewsSource(NewsSourceRealmProxy.a(((RealmEntityInterface) realmObject).getNewsSource(), currentDepth + 1, maxDepth, cache));
        ((RealmEntityInterface) unmanagedObject).setOrderKey(((RealmEntityInterface) realmObject).getOrderKey());
        ((RealmEntityInterface) unmanagedObject).setTitle(((RealmEntityInterface) realmObject).getTitle());
        ((RealmEntityInterface) unmanagedObject).setSubtitle(((RealmEntityInterface) realmObject).getSubtitle());
        ((RealmEntityInterface) unmanagedObject).setDescription(((RealmEntityInterface) realmObject).getDescription());
        ((RealmEntityInterface) unmanagedObject).setLink(((RealmEntityInterface) realmObject).getLink());
        ((RealmEntityInterface) unmanagedObject).setThumbnailUrl(((RealmEntityInterface) realmObject).getThumbnailUrl());
        ((RealmEntityInterface) unmanagedObject).setDate(((RealmEntityInterface) realmObject).getDate());

        // Deep copy of exhibitor
        ((RealmEntityInterface) unmanagedObject).setExhibitor(ExhibitorRealmProxy.createDetachedCopy(((RealmEntityInterface) realmObject).getExhibitor(), currentDepth + 1, maxDepth, cache));
        ((RealmEntityInterface) unmanagedObject).setLowerCaseSearchString(((RealmEntityInterface) realmObject).getLowerCaseSearchString());
        // At maxDepth each list field is set to null instead of an empty list. The single links
        // above still call the depth-checked copy, which returns null one level down.
        if (currentDepth == maxDepth) {
            ((RealmEntityInterface) unmanagedObject).setCategoryBindings(null);
        } else {
            RealmList<CategoryBinding> managedcategoryBindingsList = ((RealmEntityInterface) realmObject).getCategoryBindings();
            // Elements are copied at currentDepth + 1 and appended in source order.
            RealmList<CategoryBinding> unmanagedcategoryBindingsList = new RealmList<CategoryBinding>();
            ((RealmEntityInterface) unmanagedObject).setCategoryBindings(unmanagedcategoryBindingsList);
            int nextDepth = currentDepth + 1;
            int size = managedcategoryBindingsList.size();
            for (int i = 0; i < size; i++) {
                // CategoryBindingRealmProxy.a receives the same shared cache and the next depth.
                CategoryBinding item = CategoryBindingRealmProxy.a(managedcategoryBindingsList.get(i), nextDepth, maxDepth, cache);
                unmanagedcategoryBindingsList.add(item);
            }
        }
        if (currentDepth == maxDepth) {
            ((RealmEntityInterface) unmanagedObject).setImages(null);
        } else {
            // Images are detached the same way, through ImageRealmProxy.a at the next depth.
            RealmList<ImageEntity> managedimagesList = ((RealmEntityInterface) realmObject).getImages();
            RealmList<ImageEntity> unmanagedimagesList = new RealmList<ImageEntity>();
            ((RealmEntityInterface) unmanagedObject).setImages(unmanagedimagesList);
            int nextDepth = currentDepth + 1;
            int size = managedimagesList.size();
            for (int i = 0; i < size; i++) {
                ImageEntity item = ImageRealmProxy.a(managedimagesList.get(i), nextDepth, maxDepth, cache);
                unmanagedimagesList.add(item);
            }
        }
        if (currentDepth == maxDepth) {
            ((RealmEntityInterface) unmanagedObject).setLinks(null);
        } else {
            // Links are detached the same way, through LinkRealmProxy.a at the next depth.
            RealmList<LinkRecord> managedlinksList = ((RealmEntityInterface) realmObject).getLinks();
            RealmList<LinkRecord> unmanagedlinksList = new RealmList<LinkRecord>();
            ((RealmEntityInterface) unmanagedObject).setLinks(unmanagedlinksList);
            int nextDepth = currentDepth + 1;
            int size = managedlinksList.size();
            for (int i = 0; i < size; i++) {
                LinkRecord item = LinkRealmProxy.a(managedlinksList.get(i), nextDepth, maxDepth, cache);
                unmanagedlinksList.add(item);
            }
        }
        if (currentDepth == maxDepth) {
            ((RealmEntityInterface) unmanagedObject).setTags(null);
        } else {
            // Tags are detached the same way, through TagRealmProxy.a at the next depth.
            RealmList<Tag> managedtagsList = ((RealmEntityInterface) realmObject).getTags();
            RealmList<Tag> unmanagedtagsList = new RealmList<Tag>();
            ((RealmEntityInterface) unmanagedObject).setTags(unmanagedtagsList);
            int nextDepth = currentDepth + 1;
            int size = managedtagsList.size();
            for (int i = 0; i < size; i++) {
                Tag item = TagRealmProxy.a(managedtagsList.get(i), nextDepth, maxDepth, cache);
                unmanagedtagsList.add(item);
            }
        }
        if (currentDepth == maxDepth) {
            ((RealmEntityInterface) unmanagedObject).setPersonBindings(null);
        } else {
            RealmList<PersonBinding> managedpersonBindingsList = ((RealmEntityInterface) realmObject).getPersonBindings();
            RealmList<PersonBinding> unmanagedpersonBindingsList = new RealmList<PersonBinding>();
            ((RealmEntityInterface) unmanagedObject).setPersonBindings(unmanagedpersonBindingsList);
            int nextDepth = currentDepth + 1;
            int size = managedpersonBindingsList.size();
            for (int i = 0; i < size; i++) {
                // Person bindings are detached through PersonBindingRealmProxy.createDetachedCopy,
                // which gets the same depth limit and cache.
                PersonBinding item = PersonBindingRealmProxy.createDetachedCopy(managedpersonBindingsList.get(i), nextDepth, maxDepth, cache);
                unmanagedpersonBindingsList.add(item);
            }
        }

        // The key and every scalar field are copied; the lists are copied or set to null depending
        // on depth.
        return unmanagedObject;
    }

    /**
     * Overwrites every non-key field of the managed realmObject with values from newObject through
     * the proxy setters. Cached proxies are reused for linked objects, and nested calls get update
     * set to true. realmId is left alone, because setRealmId throws on a constructed proxy.
     */
    static NewsItem update(Realm realm, NewsItem realmObject, NewsItem newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((RealmEntityInterface) realmObject).setDataSources(((RealmEntityInterface) newObject).getDataSources());
        ((RealmEntityInterface) realmObject).setConfirmed(((RealmEntityInterface) newObject).isConfirmed());
        // A null source link clears the managed link; otherwise the target comes from cache or
        // from NewsSourceRealmProxy.a with update true.
        NewsSource newsSourceObj = ((RealmEntityInterface) newObject).getNewsSource();
        if (newsSourceObj == null) {
            ((RealmEntityInterface) realmObject).setNewsSource(null);
        } else {
            NewsSource cachenewsSource = (NewsSource) cache.get(newsSourceObj);
            if (cachenewsSource != null) {
                ((RealmEntityInterface) realmObject).setNewsSource(cachenewsSource);
            } else {
                ((RealmEntityInterface) realmObject).setNewsSource(NewsSourceRealmProxy.a(realm, newsSourceObj, true, cache));
            }
        }
        ((RealmEntityInterface) realmObject).setOrderKey(((RealmEntityInterface) newObject).getOrderKey());
        ((RealmEntityInterface) realmObject).setTitle(((RealmEntityInterface) newObject).getTitle());
        ((RealmEntityInterface) realmObject).setSubtitle(((RealmEntityInterface) newObject).getSubtitle());
        ((RealmEntityInterface) realmObject).setDescription(((RealmEntityInterface) newObject).getDescription());
        ((RealmEntityInterface) realmObject).setLink(((RealmEntityInterface) newObject).getLink());
        ((RealmEntityInterface) realmObject).setThumbnailUrl(((RealmEntityInterface) newObject).getThumbnailUrl());
        ((RealmEntityInterface) realmObject).setDate(((RealmEntityInterface) newObject).getDate());
        // exhibitor follows the same path through ExhibitorRealmProxy.copyOrUpdate with update
        // true.
        ExhibitorRealmObject exhibitorObj = ((RealmEntityInterface) newObject).getExhibitor();
        if (exhibitorObj == null) {
            ((RealmEntityInterface) realmObject).setExhibitor(null);
        } else {
            ExhibitorRealmObject cacheexhibitor = (ExhibitorRealmObject) cache.get(exhibitorObj);
            if (cacheexhibitor != null) {
                ((RealmEntityInterface) realmObject).setExhibitor(cacheexhibitor);
            } else {
                ((RealmEntityInterface) realmObject).setExhibitor(ExhibitorRealmProxy.copyOrUpdate(realm, exhibitorObj, true, cache));
            }
        }
        ((RealmEntityInterface) realmObject).setLowerCaseSearchString(((RealmEntityInterface) newObject).getLowerCaseSearchString());
        // The list with the suffix 1 is the incoming one, and the other is the managed list
        // returned by this proxy's cached getter. Equal lengths are written with set at each
        // position; otherwise the managed list is cleared and refilled. Example: 2 managed tags
        // and 2 incoming give two set calls, 0 incoming clears with no adds, and a null source
        // only clears.
        RealmList<CategoryBinding> categoryBindingsList1 = ((RealmEntityInterface) newObject).getCategoryBindings();
        RealmList<CategoryBinding> categoryBindingsList = ((RealmEntityInterface) realmObject).getCategoryBindings();
        if (categoryBindingsList1 != null && categoryBindingsList1.size() == categoryBindingsList.size()) {
            // Update all items.
            int categoryBindingsNum = categoryBindingsList1.size();
            for (int i = 0; i < categoryBindingsNum; i++) {
                CategoryBinding categoryBindingsItem = categoryBindingsList1.get(i);
                CategoryBinding cachecategoryBindings = (CategoryBinding) cache.get(categoryBindingsItem);
                if (cachecategoryBindings != null) {
                    categoryBindingsList.set(i, cachecategoryBindings);
                } else {
                    // An item not in cache is resolved with CategoryBindingRealmProxy.a with
                    // update true before it replaces position i.
                    categoryBindingsList.set(i, CategoryBindingRealmProxy.a(realm, categoryBindingsItem, true, cache));
                }
            }
        } else {
            // Clear and update.
            categoryBindingsList.clear();
            if (categoryBindingsList1 != null) {
                for (int i = 0; i < categoryBindingsList1.size(); i++) {
                    CategoryBinding categoryBindingsItem = categoryBindingsList1.get(i);
                    CategoryBinding cachecategoryBindings = (CategoryBinding) cache.get(categoryBindingsItem);
                    if (cachecategoryBindings != null) {
                        categoryBindingsList.add(cachecategoryBindings);
                    } else {
                        categoryBindingsList.add(CategoryBindingRealmProxy.a(realm, categoryBindingsItem, true, cache));
                    }
                }
            }
        }
        // Images are reconciled by size, with ImageRealmProxy.a covering items not in cache.
        RealmList<ImageEntity> imagesList1 = ((RealmEntityInterface) newObject).getImages();
        RealmList<ImageEntity> imagesList = ((RealmEntityInterface) realmObject).getImages();
        if (imagesList1 != null && imagesList1.size() == imagesList.size()) {
            // Update all items.
            int imagesNum = imagesList1.size();
            for (int i = 0; i < imagesNum; i++) {
                ImageEntity imagesItem = imagesList1.get(i);
                ImageEntity cacheimages = (ImageEntity) cache.get(imagesItem);
                if (cacheimages != null) {
                    imagesList.set(i, cacheimages);
                } else {
                    imagesList.set(i, ImageRealmProxy.a(realm, imagesItem, true, cache));
                }
            }
        } else {
            // Clear and update.
            imagesList.clear();
            if (imagesList1 != null) {
                for (int i = 0; i < imagesList1.size(); i++) {
                    ImageEntity imagesItem = imagesList1.get(i);
                    ImageEntity cacheimages = (ImageEntity) cache.get(imagesItem);
                    if (cacheimages != null) {
                        imagesList.add(cacheimages);
                    } else {
                        imagesList.add(ImageRealmProxy.a(realm, imagesItem, true, cache));
                    }
                }
            }
        }
        // Links are reconciled by size, with LinkRealmProxy.a covering items not in cache.
        RealmList<LinkRecord> linksList1 = ((RealmEntityInterface) newObject).getLinks();
        RealmList<LinkRecord> linksList = ((RealmEntityInterface) realmObject).getLinks();
        if (linksList1 != null && linksList1.size() == linksList.size()) {
            // Update all items.
            int linksNum = linksList1.size();
            for (int i = 0; i < linksNum; i++) {
                LinkRecord linksItem = linksList1.get(i);
                LinkRecord cachelinks = (LinkRecord) cache.get(linksItem);
                if (cachelinks != null) {
                    linksList.set(i, cachelinks);
                } else {
                    linksList.set(i, LinkRealmProxy.a(realm, linksItem, true, cache));
                }
            }
        } else {
            // Clear and update.
            linksList.clear();
            if (linksList1 != null) {
                for (int i = 0; i < linksList1.size(); i++) {
                    LinkRecord linksItem = linksList1.get(i);
                    LinkRecord cachelinks = (LinkRecord) cache.get(linksItem);
                    if (cachelinks != null) {
                        linksList.add(cachelinks);
                    } else {
                        linksList.add(LinkRealmProxy.a(realm, linksItem, true, cache));
                    }
                }
            }
        }
        // Tags are reconciled by size, with TagRealmProxy.a covering items not in cache.
        RealmList<Tag> tagsList1 = ((RealmEntityInterface) newObject).getTags();
        RealmList<Tag> tagsList = ((RealmEntityInterface) realmObject).getTags();
        if (tagsList1 != null && tagsList1.size() == tagsList.size()) {
            // Update all items.
            int tagsNum = tagsList1.size();
            for (int i = 0; i < tagsNum; i++) {
                Tag tagsItem = tagsList1.get(i);
                Tag cachetags = (Tag) cache.get(tagsItem);
                if (cachetags != null) {
                    tagsList.set(i, cachetags);
                } else {
                    tagsList.set(i, TagRealmProxy.a(realm, tagsItem, true, cache));
                }
            }
        } else {
            // Clear and update.
            tagsList.clear();
            if (tagsList1 != null) {
                for (int i = 0; i < tagsList1.size(); i++) {
                    Tag tagsItem = tagsList1.get(i);
                    Tag cachetags = (Tag) cache.get(tagsItem);
                    if (cachetags != null) {
                        tagsList.add(cachetags);
                    } else {
                        tagsList.add(TagRealmProxy.a(realm, tagsItem, true, cache));
                    }
                }
            }
        }
        // Person bindings are reconciled by size, with PersonBindingRealmProxy.copyOrUpdate with
        // update true covering items not in cache.
        RealmList<PersonBinding> personBindingsList1 = ((RealmEntityInterface) newObject).getPersonBindings();
        RealmList<PersonBinding> personBindingsList = ((RealmEntityInterface) realmObject).getPersonBindings();
        if (personBindingsList1 != null && personBindingsList1.size() == personBindingsList.size()) {
            // Update all items.
            int personBindingsNum = personBindingsList1.size();
            for (int i = 0; i < personBindingsNum; i++) {
                PersonBinding personBindingsItem = personBindingsList1.get(i);
                PersonBinding cachepersonBindings = (PersonBinding) cache.get(personBindingsItem);
                if (cachepersonBindings != null) {
                    personBindingsList.set(i, cachepersonBindings);
                } else {
                    personBindingsList.set(i, PersonBindingRealmProxy.copyOrUpdate(realm, personBindingsItem, true, cache));
                }
            }
        } else {
            // Clear and update.
            personBindingsList.clear();
            if (personBindingsList1 != null) {
                for (int i = 0; i < personBindingsList1.size(); i++) {
                    PersonBinding personBindingsItem = personBindingsList1.get(i);
                    PersonBinding cachepersonBindings = (PersonBinding) cache.get(personBindingsItem);
                    if (cachepersonBindings != null) {
                        personBindingsList.add(cachepersonBindings);
                    } else {
                        personBindingsList.add(PersonBindingRealmProxy.copyOrUpdate(realm, personBindingsItem, true, cache));
                    }
                }
            }
        }
        return realmObject;
    }

    @Override
    public String toString() {
        // A proxy that is no longer valid prints a fixed marker instead of reaching the getters,
        // each of which checks the realm first.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The output takes the form NewsItem = proxy[{field:value},...], with the entries in
        // schema order.
        StringBuilder stringBuilder = new StringBuilder("NewsItem = proxy[");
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
        stringBuilder.append("{newsSource:");
        // Linked objects print only as a type name or "null", so printing never walks the object
        // graph.
        stringBuilder.append(getNewsSource() != null ? "NewsSource" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{orderKey:");
        stringBuilder.append(getOrderKey());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(getTitle());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subtitle:");
        stringBuilder.append(getSubtitle() != null ? getSubtitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(getDescription() != null ? getDescription() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{link:");
        stringBuilder.append(getLink() != null ? getLink() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{thumbnailUrl:");
        stringBuilder.append(getThumbnailUrl() != null ? getThumbnailUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{publicationDate:");
        // The label uses the column name publicationDate, but the value comes from getDate.
        stringBuilder.append(getDate() != null ? getDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{exhibitor:");
        stringBuilder.append(getExhibitor() != null ? "Exhibitor" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lowerCaseSearchString:");
        stringBuilder.append(getLowerCaseSearchString() != null ? getLowerCaseSearchString() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{categoryBindings:");
        // Lists print only their size; for example, three tags appear as RealmList<Tag>[3].
        stringBuilder.append("RealmList<CategoryBinding>[").append(getCategoryBindings().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{images:");
        stringBuilder.append("RealmList<Image>[").append(getImages().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{links:");
        stringBuilder.append("RealmList<Link>[").append(getLinks().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tags:");
        stringBuilder.append("RealmList<Tag>[").append(getTags().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{personBindings:");
        stringBuilder.append("RealmList<PersonBinding>[").append(getPersonBindings().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Identity comes from the realm path, the table name and the row index, not from field values,
     * so two proxies on the same row hash the same.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        // Starts from 17 and multiplies by 31 at each step; a null path or table name contributes
        // 0.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by xoring its halves. For example, index 5
        // contributes 5, and index 2^32 contributes 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means only another NewsItemRealmProxy can be equal, never an
        // unmanaged NewsItem.
        if (o == null || getClass() != o.getClass()) return false;

        NewsItemRealmProxy aNewsItem = (NewsItemRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aNewsItem.proxyState.getRealm$realm().getPath();
        // Two null paths count as equal; a null on one side only does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aNewsItem.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The same path, table and row index mean the same stored row, whatever the field values.
        return proxyState.getRow$realm().getIndex() == aNewsItem.proxyState.getRow$realm().getIndex();
    }

    /**
     * Holds one column index for each persisted NewsItem property, resolved by name from the
     * schema. These are the indexes the accessors and the static writers pass to Row, Table and
     * OsList.
     */
    static final class NewsItemColumnInfo extends ColumnInfo {
        long realmIdIndex;
        long dataSourcesIndex;
        long confirmedIndex;
        long newsSourceIndex;
        long orderKeyIndex;
        long titleIndex;
        long subtitleIndex;
        long descriptionIndex;
        long linkIndex;
        long thumbnailUrlIndex;
        long publicationDateIndex;
        long exhibitorIndex;
        long lowerCaseSearchStringIndex;
        long categoryBindingsIndex;
        long imagesIndex;
        long linksIndex;
        long tagsIndex;
        long personBindingsIndex;

        NewsItemColumnInfo(OsSchemaInfo schemaInfo) {
            // Sizes the base class for the 18 columns registered below.
            super(18);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("NewsItem");
            // Each addColumnDetails call looks the property up in the "NewsItem" object schema and
            // returns its column index. The Java and stored names are the same for every field
            // here, including publicationDate.
            this.realmIdIndex = addColumnDetails("realmId", "realmId", objectSchemaInfo);
            this.dataSourcesIndex = addColumnDetails("dataSources", "dataSources", objectSchemaInfo);
            this.confirmedIndex = addColumnDetails("confirmed", "confirmed", objectSchemaInfo);
            this.newsSourceIndex = addColumnDetails("newsSource", "newsSource", objectSchemaInfo);
            this.orderKeyIndex = addColumnDetails("orderKey", "orderKey", objectSchemaInfo);
            this.titleIndex = addColumnDetails("title", "title", objectSchemaInfo);
            this.subtitleIndex = addColumnDetails("subtitle", "subtitle", objectSchemaInfo);
            this.descriptionIndex = addColumnDetails("description", "description", objectSchemaInfo);
            this.linkIndex = addColumnDetails("link", "link", objectSchemaInfo);
            this.thumbnailUrlIndex = addColumnDetails("thumbnailUrl", "thumbnailUrl", objectSchemaInfo);
            this.publicationDateIndex = addColumnDetails("publicationDate", "publicationDate", objectSchemaInfo);
            this.exhibitorIndex = addColumnDetails("exhibitor", "exhibitor", objectSchemaInfo);
            this.lowerCaseSearchStringIndex = addColumnDetails("lowerCaseSearchString", "lowerCaseSearchString", objectSchemaInfo);
            this.categoryBindingsIndex = addColumnDetails("categoryBindings", "categoryBindings", objectSchemaInfo);
            this.imagesIndex = addColumnDetails("images", "images", objectSchemaInfo);
            this.linksIndex = addColumnDetails("links", "links", objectSchemaInfo);
            this.tagsIndex = addColumnDetails("tags", "tags", objectSchemaInfo);
            this.personBindingsIndex = addColumnDetails("personBindings", "personBindings", objectSchemaInfo);
        }

        /**
         * Copies every index from src to dst so that dst takes src's column layout. Both arguments
         * must be NewsItemColumnInfo, or the casts throw ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final NewsItemColumnInfo src = (NewsItemColumnInfo) rawSrc;
            final NewsItemColumnInfo dst = (NewsItemColumnInfo) rawDst;
            dst.realmIdIndex = src.realmIdIndex;
            dst.dataSourcesIndex = src.dataSourcesIndex;
            dst.confirmedIndex = src.confirmedIndex;
            dst.newsSourceIndex = src.newsSourceIndex;
            dst.orderKeyIndex = src.orderKeyIndex;
            dst.titleIndex = src.titleIndex;
            dst.subtitleIndex = src.subtitleIndex;
            dst.descriptionIndex = src.descriptionIndex;
            dst.linkIndex = src.linkIndex;
            dst.thumbnailUrlIndex = src.thumbnailUrlIndex;
            dst.publicationDateIndex = src.publicationDateIndex;
            dst.exhibitorIndex = src.exhibitorIndex;
            dst.lowerCaseSearchStringIndex = src.lowerCaseSearchStringIndex;
            dst.categoryBindingsIndex = src.categoryBindingsIndex;
            dst.imagesIndex = src.imagesIndex;
            dst.linksIndex = src.linksIndex;
            dst.tagsIndex = src.tagsIndex;
            dst.personBindingsIndex = src.personBindingsIndex;
        }
    }
}
