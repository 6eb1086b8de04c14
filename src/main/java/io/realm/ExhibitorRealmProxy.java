/*
 * Maps exhibitor objects onto rows of a Realm table and converts between unmanaged objects and
 * stored rows. createColumnInfo builds an a_2 of column indexes for each schema.
 * realm$injectObjectContext copies that a_2 and the state held in BaseRealm.objectContext into
 * columnInfo and proxyState, and every accessor then works through those two fields. copyOrUpdate,
 * together with copy or insertOrUpdateCopy, writes through the accessors. insert and insertAll
 * write through native table setters and skip nulls, while insertOrUpdate and insertOrUpdateAll
 * write nulls as well. createDetachedCopy turns rows back into plain objects, and equals and
 * hashCode identify a proxy by Realm path, table name and row index.
 */
package io.realm;

import de.elmenex.messeapp.core.realm.exhibitor.ExhibitorRealmObject;
import de.elmenex.messeapp.core.realm.image.ImageEntity;
import de.elmenex.messeapp.core.realm.link.LinkRecord;
import de.elmenex.messeapp.core.realm.model.CategoryBinding;
import de.elmenex.messeapp.core.realm.news.NewsItem;
import de.elmenex.messeapp.core.realm.person.PersonBinding;
import de.elmenex.messeapp.core.realm.product.Product;
import de.elmenex.messeapp.core.realm.hall.StandBinding;
import de.elmenex.messeapp.core.realm.tag.Tag;
import de.elmenex.messeapp.core.realm.trademark.Trademark;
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
 * Managed proxy for ExhibitorRealmObject rows of the "Exhibitor" table. Accessors read and write
 * the stored row through proxyState instead of the inherited Java fields, and the static methods
 * copy unmanaged exhibitors into a Realm, keyed by realmId. A field added to the model needs
 * matching entries in a_2, createExpectedSchemaInfo, the accessors, every copy and insert method,
 * and toString.
 */
public class ExhibitorRealmProxy extends ExhibitorRealmObject implements bm, RealmObjectProxy {

    /**
     * Column index table for "Exhibitor": one long per persisted field, filled from the schema at
     * construction. a(source, destination) must copy every one of them, or the destination keeps
     * stale indexes.
     */
    static final class a_2 extends ColumnInfo {

        /**
         * Primary-key column. The insert methods search it with nativeFindFirstString and create
         * rows on it with createRowWithPrimaryKey. copyOrUpdate looks it up through the Realm's
         * schema to find a stored row that holds the same realmId.
         */
        long realmIdColumnIndex;
        long dataSourcesColumnIndex;
        long confirmedColumnIndex;
        /**
         * name and orderKey are the two string columns whose proxy setters throw on null.
         * insertOrUpdate still passes a null source value for them to nativeSetNull, while insert
         * leaves them unwritten.
         */
        long nameColumnIndex;
        long cityColumnIndex;
        long countryColumnIndex;
        long regionColumnIndex;
        long emailColumnIndex;
        long phoneColumnIndex;
        long faxColumnIndex;
        long postCodeColumnIndex;
        long zipAreaColumnIndex;
        long regiNoColumnIndex;
        long streetColumnIndex;
        long webUrlColumnIndex;
        long pictureUrlColumnIndex;
        long pictureVersionColumnIndex;
        long storedPictureHashColumnIndex;
        /**
         * The only column whose accessors use a boxed Integer. Its getter asks proxyState.b().b
         * about this index before reading a number, and its setter sends a null Integer to the
         * null-writing calls.
         */
        long topOfTheListRankColumnIndex;
        long linkedInTextColumnIndex;
        long xingTextColumnIndex;
        long facebookTextColumnIndex;
        long googlePlusTextColumnIndex;
        long twitterTextColumnIndex;
        long youtubeTextColumnIndex;
        long pinterestTextColumnIndex;
        long descriptionTitleColumnIndex;
        long descriptionColumnIndex;
        long webRepresentationUrlColumnIndex;
        long idAliasColumnIndex;
        long languageColumnIndex;
        long levelColumnIndex;
        long orderKeyColumnIndex;
        long lowerCaseSearchStringColumnIndex;
        long hasNewsColumnIndex;
        /**
         * First of the eight list columns, which run through tagsColumnIndex. The getters open
         * them with proxyState.b().d and wrap the result in a RealmList. The static insert methods
         * build new OsList objects on the row with these indexes.
         */
        long linksColumnIndex;
        long imagesColumnIndex;
        long standBindingsColumnIndex;
        long categoryBindingsColumnIndex;
        long personBindingsColumnIndex;
        long productsColumnIndex;
        long trademarksColumnIndex;
        long tagsColumnIndex;

        a_2(OsSchemaInfo schemaInfo) {
            // 43 equals the number of addColumnDetails calls below: 35 value columns plus 8 list
            // columns. The newsItems backlink is registered separately and is not in this count,
            // which matches the 43 and 1 given to the schema builder.
            super(43);
            // This class name has to match the one given in createExpectedSchemaInfo; every column
            // lookup below resolves against it.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("Exhibitor");
            // The Java field name and the stored column name are the same string for every field
            // here, so renaming a model field means changing both arguments together.
            this.realmIdColumnIndex = addColumnDetails("realmId", "realmId", objectSchemaInfo);
            // Example of an index in use: the value stored in dataSourcesColumnIndex is later
            // passed to Row.g by realmGet$dataSources and to nativeSetLong by the insert methods.
            this.dataSourcesColumnIndex = addColumnDetails("dataSources", "dataSources", objectSchemaInfo);
            this.confirmedColumnIndex = addColumnDetails("confirmed", "confirmed", objectSchemaInfo);
            this.nameColumnIndex = addColumnDetails("name", "name", objectSchemaInfo);
            this.cityColumnIndex = addColumnDetails("city", "city", objectSchemaInfo);
            this.countryColumnIndex = addColumnDetails("country", "country", objectSchemaInfo);
            this.regionColumnIndex = addColumnDetails("region", "region", objectSchemaInfo);
            this.emailColumnIndex = addColumnDetails("email", "email", objectSchemaInfo);
            this.phoneColumnIndex = addColumnDetails("phone", "phone", objectSchemaInfo);
            this.faxColumnIndex = addColumnDetails("fax", "fax", objectSchemaInfo);
            this.postCodeColumnIndex = addColumnDetails("postCode", "postCode", objectSchemaInfo);
            this.zipAreaColumnIndex = addColumnDetails("zipArea", "zipArea", objectSchemaInfo);
            this.regiNoColumnIndex = addColumnDetails("regiNo", "regiNo", objectSchemaInfo);
            this.streetColumnIndex = addColumnDetails("street", "street", objectSchemaInfo);
            this.webUrlColumnIndex = addColumnDetails("webUrl", "webUrl", objectSchemaInfo);
            this.pictureUrlColumnIndex = addColumnDetails("pictureUrl", "pictureUrl", objectSchemaInfo);
            this.pictureVersionColumnIndex = addColumnDetails("pictureVersion", "pictureVersion", objectSchemaInfo);
            this.storedPictureHashColumnIndex = addColumnDetails("storedPictureHash", "storedPictureHash", objectSchemaInfo);
            this.topOfTheListRankColumnIndex = addColumnDetails("topOfTheListRank", "topOfTheListRank", objectSchemaInfo);
            this.linkedInTextColumnIndex = addColumnDetails("linkedInText", "linkedInText", objectSchemaInfo);
            this.xingTextColumnIndex = addColumnDetails("xingText", "xingText", objectSchemaInfo);
            this.facebookTextColumnIndex = addColumnDetails("facebookText", "facebookText", objectSchemaInfo);
            this.googlePlusTextColumnIndex = addColumnDetails("googlePlusText", "googlePlusText", objectSchemaInfo);
            this.twitterTextColumnIndex = addColumnDetails("twitterText", "twitterText", objectSchemaInfo);
            this.youtubeTextColumnIndex = addColumnDetails("youtubeText", "youtubeText", objectSchemaInfo);
            this.pinterestTextColumnIndex = addColumnDetails("pinterestText", "pinterestText", objectSchemaInfo);
            this.descriptionTitleColumnIndex = addColumnDetails("descriptionTitle", "descriptionTitle", objectSchemaInfo);
            this.descriptionColumnIndex = addColumnDetails("description", "description", objectSchemaInfo);
            this.webRepresentationUrlColumnIndex = addColumnDetails("webRepresentationUrl", "webRepresentationUrl", objectSchemaInfo);
            this.idAliasColumnIndex = addColumnDetails("idAlias", "idAlias", objectSchemaInfo);
            this.languageColumnIndex = addColumnDetails("language", "language", objectSchemaInfo);
            this.levelColumnIndex = addColumnDetails("level", "level", objectSchemaInfo);
            this.orderKeyColumnIndex = addColumnDetails("orderKey", "orderKey", objectSchemaInfo);
            this.lowerCaseSearchStringColumnIndex = addColumnDetails("lowerCaseSearchString", "lowerCaseSearchString", objectSchemaInfo);
            this.hasNewsColumnIndex = addColumnDetails("hasNews", "hasNews", objectSchemaInfo);
            // The list columns are registered through the same addColumnDetails call as the value
            // columns, with no type argument, so only the schema info passed in distinguishes
            // them.
            this.linksColumnIndex = addColumnDetails("links", "links", objectSchemaInfo);
            this.imagesColumnIndex = addColumnDetails("images", "images", objectSchemaInfo);
            this.standBindingsColumnIndex = addColumnDetails("standBindings", "standBindings", objectSchemaInfo);
            this.categoryBindingsColumnIndex = addColumnDetails("categoryBindings", "categoryBindings", objectSchemaInfo);
            this.personBindingsColumnIndex = addColumnDetails("personBindings", "personBindings", objectSchemaInfo);
            this.productsColumnIndex = addColumnDetails("products", "products", objectSchemaInfo);
            this.trademarksColumnIndex = addColumnDetails("trademarks", "trademarks", objectSchemaInfo);
            // tags is the last list column. The backlink registration that follows takes the whole
            // schemaInfo rather than the Exhibitor entry, and it names the NewsItem class and its
            // exhibitor field.
            this.tagsColumnIndex = addColumnDetails("tags", "tags", objectSchemaInfo);
            // backlink: NewsItem.exhibitor -> newsItems
            a(schemaInfo, "newsItems", "NewsItem", "exhibitor");
        }

        /**
         * Overrides the ColumnInfo copy hook. Each of the 43 index fields declared above appears
         * once on each side below, in declaration order, so the count here matches super(43).
         */
        @Override
        protected final void a(ColumnInfo source, ColumnInfo destination) {
            // Both arguments are cast unchecked, so this only works between two a_2 instances;
            // anything else throws ClassCastException. The backlink has no index field and so is
            // not copied.
            a_2 sourceInfo = (a_2) source;
            a_2 destinationInfo = (a_2) destination;
            destinationInfo.realmIdColumnIndex = sourceInfo.realmIdColumnIndex;
            destinationInfo.dataSourcesColumnIndex = sourceInfo.dataSourcesColumnIndex;
            destinationInfo.confirmedColumnIndex = sourceInfo.confirmedColumnIndex;
            destinationInfo.nameColumnIndex = sourceInfo.nameColumnIndex;
            destinationInfo.cityColumnIndex = sourceInfo.cityColumnIndex;
            destinationInfo.countryColumnIndex = sourceInfo.countryColumnIndex;
            destinationInfo.regionColumnIndex = sourceInfo.regionColumnIndex;
            destinationInfo.emailColumnIndex = sourceInfo.emailColumnIndex;
            destinationInfo.phoneColumnIndex = sourceInfo.phoneColumnIndex;
            destinationInfo.faxColumnIndex = sourceInfo.faxColumnIndex;
            destinationInfo.postCodeColumnIndex = sourceInfo.postCodeColumnIndex;
            destinationInfo.zipAreaColumnIndex = sourceInfo.zipAreaColumnIndex;
            destinationInfo.regiNoColumnIndex = sourceInfo.regiNoColumnIndex;
            destinationInfo.streetColumnIndex = sourceInfo.streetColumnIndex;
            destinationInfo.webUrlColumnIndex = sourceInfo.webUrlColumnIndex;
            destinationInfo.pictureUrlColumnIndex = sourceInfo.pictureUrlColumnIndex;
            destinationInfo.pictureVersionColumnIndex = sourceInfo.pictureVersionColumnIndex;
            destinationInfo.storedPictureHashColumnIndex = sourceInfo.storedPictureHashColumnIndex;
            destinationInfo.topOfTheListRankColumnIndex = sourceInfo.topOfTheListRankColumnIndex;
            destinationInfo.linkedInTextColumnIndex = sourceInfo.linkedInTextColumnIndex;
            destinationInfo.xingTextColumnIndex = sourceInfo.xingTextColumnIndex;
            destinationInfo.facebookTextColumnIndex = sourceInfo.facebookTextColumnIndex;
            destinationInfo.googlePlusTextColumnIndex = sourceInfo.googlePlusTextColumnIndex;
            destinationInfo.twitterTextColumnIndex = sourceInfo.twitterTextColumnIndex;
            destinationInfo.youtubeTextColumnIndex = sourceInfo.youtubeTextColumnIndex;
            destinationInfo.pinterestTextColumnIndex = sourceInfo.pinterestTextColumnIndex;
            destinationInfo.descriptionTitleColumnIndex = sourceInfo.descriptionTitleColumnIndex;
            destinationInfo.descriptionColumnIndex = sourceInfo.descriptionColumnIndex;
            destinationInfo.webRepresentationUrlColumnIndex = sourceInfo.webRepresentationUrlColumnIndex;
            destinationInfo.idAliasColumnIndex = sourceInfo.idAliasColumnIndex;
            destinationInfo.languageColumnIndex = sourceInfo.languageColumnIndex;
            destinationInfo.levelColumnIndex = sourceInfo.levelColumnIndex;
            destinationInfo.orderKeyColumnIndex = sourceInfo.orderKeyColumnIndex;
            destinationInfo.lowerCaseSearchStringColumnIndex = sourceInfo.lowerCaseSearchStringColumnIndex;
            destinationInfo.hasNewsColumnIndex = sourceInfo.hasNewsColumnIndex;
            destinationInfo.linksColumnIndex = sourceInfo.linksColumnIndex;
            destinationInfo.imagesColumnIndex = sourceInfo.imagesColumnIndex;
            destinationInfo.standBindingsColumnIndex = sourceInfo.standBindingsColumnIndex;
            destinationInfo.categoryBindingsColumnIndex = sourceInfo.categoryBindingsColumnIndex;
            destinationInfo.personBindingsColumnIndex = sourceInfo.personBindingsColumnIndex;
            destinationInfo.productsColumnIndex = sourceInfo.productsColumnIndex;
            destinationInfo.trademarksColumnIndex = sourceInfo.trademarksColumnIndex;
            destinationInfo.tagsColumnIndex = sourceInfo.tagsColumnIndex;
        }
    }

    /**
     * Built once when the class is initialised; getSchemaInfo hands out this same instance on
     * every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedSchemaInfo();

    /**
     * Set by realm$injectObjectContext. Every accessor dereferences columnInfo and proxyState, so
     * none of them may run before that.
     */
    private a_2 columnInfo;
    /**
     * Typed to ExhibitorRealmObject through new ProxyState<>(this). Its only assignment is in
     * realm$injectObjectContext, behind a null guard, so once set it stays the same object for the
     * life of the proxy.
     */
    private ProxyState<ExhibitorRealmObject> proxyState;
    /**
     * Lazily created wrappers around the stored lists, one per list field. Once set, the getters
     * return them as they are, so the same RealmList instance is seen on every call.
     */
    private RealmList<LinkRecord> linksList;
    private RealmList<ImageEntity> imagesList;
    private RealmList<StandBinding> standBindingsList;
    private RealmList<CategoryBinding> categoryBindingsList;
    private RealmList<PersonBinding> personBindingsList;
    private RealmList<Product> productsList;
    private RealmList<Trademark> trademarksList;
    private RealmList<Tag> tagsList;
    /**
     * Created the first time realmGet$newsItems runs and reused afterwards.
     */
    private RealmResults<NewsItem> newsItemsBacklinks;

    /**
     * Package-private. The shown caller, copyOrUpdate, fills BaseRealm.objectContext immediately
     * before invoking it and calls objectContext.f() in a finally block right after.
     */
    ExhibitorRealmProxy() {
        // proxyState has no field initializer, so a value assigned while the superclass
        // constructor ran is still present here. If nothing has assigned it by this point, this
        // line throws NullPointerException.
        this.proxyState.f();
    }

    @Override
    public void realm$injectObjectContext() {
        // A second call returns at once and keeps the Realm, row and column info already bound.
        if (proxyState != null) {
            return;
        }
        // Everything the proxy binds to comes from the thread-local BaseRealm.objectContext, so
        // that context must already be filled for this object; copyOrUpdate does this right before
        // new ExhibitorRealmProxy().
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // The ColumnInfo held by the context is cast to a_2 without a check. A context prepared
        // for another model class would make this line throw ClassCastException.
        columnInfo = (a_2) context.c();
        // Created only on the first call, since the guard above returns early on every later one,
        // and constructed around this proxy itself.
        proxyState = new ProxyState<>(this);
        // The four values from the context go to four calls of proxyState.a. Java picks each
        // overload from the value's static type, so which overload runs is fixed by type, not by
        // position in this sequence.
        proxyState.a(context.a());
        proxyState.a(context.b());
        proxyState.a(context.d());
        proxyState.a(context.e());
    }

    @Override
    public String realmGet$realmId() {
        // Every getter opens with this check on the BaseRealm from proxyState.a(). If the check
        // fails, the getter throws before any column of the row is read.
        proxyState.a().checkIfValid();
        // The column is chosen by the index held in columnInfo, not by the field name. A
        // columnInfo built for a different schema would read whatever column sits at that index.
        return proxyState.b().l(columnInfo.realmIdColumnIndex);
    }

    @Override
    public void realmSet$realmId(String value) {
        // The primary key is fixed once the row exists. With proxyState.e() true the call is
        // ignored and the value is dropped without error. Otherwise it always throws, even for a
        // value equal to the stored key.
        if (!proxyState.e()) {
            // checkIfValid runs before the throw, so if it fails, its error is what the caller
            // sees rather than the primary-key message.
            proxyState.a().checkIfValid();
            throw new RealmException("Primary key field 'realmId' cannot be changed after object was created.");
        }
    }

    @Override
    public int realmGet$dataSources() {
        proxyState.a().checkIfValid();
        // The stored value comes back as a long (pictureVersion returns the same call without a
        // cast), and the cast keeps only the low 32 bits. A stored 4294967297 reads back here as
        // 1. Values written through the int setter always fit.
        return (int) proxyState.b().g(columnInfo.dataSourcesColumnIndex);
    }

    @Override
    public void realmSet$dataSources(int value) {
        if (proxyState.e()) {
            // With proxyState.e() true and proxyState.c() false, the setter returns before
            // touching the row, so the value is lost without error. The same guard opens every
            // setter below.
            if (!proxyState.c()) return;
            Row row = proxyState.b();
            row.b().a(columnInfo.dataSourcesColumnIndex, row.c(), value, true);
            return;
        }
        // Outside the proxyState.e() branch, every write first passes checkIfValid, so a setter on
        // an object whose Realm fails that check stops before writing.
        proxyState.a().checkIfValid();
        // Example: realmSet$dataSources(-7) stores -7, and realmGet$dataSources casts the stored
        // long back to int, giving -7 again.
        proxyState.b().a(columnInfo.dataSourcesColumnIndex, value);
    }

    @Override
    public boolean realmGet$confirmed() {
        proxyState.a().checkIfValid();
        // Example: after realmSet$confirmed(true) in the checked branch, this returns true, read
        // through Row.h from the same column index; there is no null state to test first.
        return proxyState.b().h(columnInfo.confirmedColumnIndex);
    }

    @Override
    public void realmSet$confirmed(boolean value) {
        // false is written like any other value. When copy or insertOrUpdateCopy runs, a source
        // holding the default false therefore overwrites a stored true.
        if (proxyState.e()) {
            if (!proxyState.c()) return;
            Row row = proxyState.b();
            row.b().a(columnInfo.confirmedColumnIndex, row.c(), value, true);
            return;
        }
        proxyState.a().checkIfValid();
        proxyState.b().a(columnInfo.confirmedColumnIndex, value);
    }

    @Override
    public String realmGet$name() {
        proxyState.a().checkIfValid();
        // Returned without a null check of its own. toString appends it directly, while it routes
        // the nullable string fields through a null-to-"null" step first.
        return proxyState.b().l(columnInfo.nameColumnIndex);
    }

    @Override
    public void realmSet$name(String value) {
        if (proxyState.e()) {
            if (!proxyState.c()) return;
            Row row = proxyState.b();
            // name is required: null is refused with IllegalArgumentException in both branches,
            // while the nullable string fields below write a null instead. This matches the flags
            // given to name in createExpectedSchemaInfo.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
            }
            row.b().a(columnInfo.nameColumnIndex, row.c(), value, true);
            return;
        }
        proxyState.a().checkIfValid();
        // The validity check comes first, so on an invalid object checkIfValid's failure wins over
        // the null-argument error.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
        }
        proxyState.b().a(columnInfo.nameColumnIndex, value);
    }

    @Override
    public String realmGet$city() {
        proxyState.a().checkIfValid();
        // Returns null for a null column. Example: after realmSet$city(null) this returns null and
        // toString shows {city:null}; after realmSet$city("A") it returns "A".
        return proxyState.b().l(columnInfo.cityColumnIndex);
    }

    @Override
    public void realmSet$city(String value) {
        if (proxyState.e()) {
            if (!proxyState.c()) return;
            Row row = proxyState.b();
            // city is nullable, so null goes to the separate null-writing call on the row's table
            // instead of the string write. Every nullable string setter below follows this shape.
            if (value == null) {
                row.b().a(columnInfo.cityColumnIndex, row.c(), true);
                return;
            }
            row.b().a(columnInfo.cityColumnIndex, row.c(), value, true);
            return;
        }
        proxyState.a().checkIfValid();
        // Outside the proxyState.e() branch, null is written through proxyState.b().c on the
        // column; the string overload never receives null.
        if (value == null) {
            proxyState.b().c(columnInfo.cityColumnIndex);
            return;
        }
        proxyState.b().a(columnInfo.cityColumnIndex, value);
    }

    @Override
    public String realmGet$country() {
        proxyState.a().checkIfValid();
        // Whatever this returns, null included, is what copy, insertOrUpdateCopy and
        // createDetachedCopy pass on to their target when this proxy is the source object.
        return proxyState.b().l(columnInfo.countryColumnIndex);
    }

    /**
     * When copyOrUpdate updates a stored row, copy calls this setter with the source's value, so a
     * null country in the source clears the stored one. insert, in the same situation, leaves the
     * stored country untouched.
     */
    @Override
    public void realmSet$country(String value) {
        if (proxyState.e()) {
            if (!proxyState.c()) return;
            Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.countryColumnIndex, row.c(), true);
                return;
            }
            row.b().a(columnInfo.countryColumnIndex, row.c(), value, true);
            return;
        }
        proxyState.a().checkIfValid();
        if (value == null) {
            proxyState.b().c(columnInfo.countryColumnIndex);
            return;
        }
        proxyState.b().a(columnInfo.countryColumnIndex, value);
    }

    @Override
    public String realmGet$region() {
        proxyState.a().checkIfValid();
        return proxyState.b().l(columnInfo.regionColumnIndex);
    }

    /**
     * Example: with proxyState.e() true and proxyState.c() false, realmSet$region("North") returns
     * at once, and a following realmGet$region still returns the earlier stored value.
     */
    @Override
    public void realmSet$region(String value) {
        if (proxyState.e()) {
            if (!proxyState.c()) return;
            Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.regionColumnIndex, row.c(), true);
                return;
            }
            row.b().a(columnInfo.regionColumnIndex, row.c(), value, true);
            return;
        }
        proxyState.a().checkIfValid();
        if (value == null) {
            proxyState.b().c(columnInfo.regionColumnIndex);
            return;
        }
        proxyState.b().a(columnInfo.regionColumnIndex, value);
    }

    @Override
    public String realmGet$email() {
        proxyState.a().checkIfValid();
        return proxyState.b().l(columnInfo.emailColumnIndex);
    }

    /**
     * Take an existing row with email "x" and a source holding null. insert skips the column and
     * keeps "x", insertOrUpdate writes null, and copy reaches this setter and stores null.
     */
    @Override
    public void realmSet$email(String value) {
        if (proxyState.e()) {
            if (!proxyState.c()) return;
            Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.emailColumnIndex, row.c(), true);
                return;
            }
            row.b().a(columnInfo.emailColumnIndex, row.c(), value, true);
            return;
        }
        proxyState.a().checkIfValid();
        if (value == null) {
            proxyState.b().c(columnInfo.emailColumnIndex);
            return;
        }
        proxyState.b().a(columnInfo.emailColumnIndex, value);
    }

    @Override
    public String realmGet$phone() {
        proxyState.a().checkIfValid();
        return proxyState.b().l(columnInfo.phoneColumnIndex);
    }

    /**
     * Only a null argument takes the null-writing path. Example: realmSet$phone("") stores an
     * empty string, and realmGet$phone then returns "" rather than null.
     */
    @Override
    public void realmSet$phone(String value) {
        if (proxyState.e()) {
            if (!proxyState.c()) return;
            Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.phoneColumnIndex, row.c(), true);
                return;
            }
            row.b().a(columnInfo.phoneColumnIndex, row.c(), value, true);
            return;
        }
        proxyState.a().checkIfValid();
        if (value == null) {
            proxyState.b().c(columnInfo.phoneColumnIndex);
            return;
        }
        proxyState.b().a(columnInfo.phoneColumnIndex, value);
    }

    @Override
    public String realmGet$fax() {
        proxyState.a().checkIfValid();
        // The getter never turns null into an empty string, so callers reading fax, or any other
        // nullable string field here, have to handle a null result.
        return proxyState.b().l(columnInfo.faxColumnIndex);
    }

    @Override
    public void realmSet$fax(String value) {
        if (proxyState.e()) {
            if (!proxyState.c()) return;
            Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.faxColumnIndex, row.c(), true);
                return;
            }
            row.b().a(columnInfo.faxColumnIndex, row.c(), value, true);
            return;
        }
        proxyState.a().checkIfValid();
        if (value == null) {
            proxyState.b().c(columnInfo.faxColumnIndex);
            return;
        }
        proxyState.b().a(columnInfo.faxColumnIndex, value);
    }

    @Override
    public String realmGet$postCode() {
        proxyState.a().checkIfValid();
        // Stored and returned as text, so leading zeros survive: a stored "01067" comes back as
        // "01067", not as a number.
        return proxyState.b().l(columnInfo.postCodeColumnIndex);
    }

    @Override
    public void realmSet$postCode(String value) {
        if (proxyState.e()) {
            if (!proxyState.c()) return;
            Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.postCodeColumnIndex, row.c(), true);
                return;
            }
            row.b().a(columnInfo.postCodeColumnIndex, row.c(), value, true);
            return;
        }
        proxyState.a().checkIfValid();
        if (value == null) {
            proxyState.b().c(columnInfo.postCodeColumnIndex);
            return;
        }
        proxyState.b().a(columnInfo.postCodeColumnIndex, value);
    }

    @Override
    public String realmGet$zipArea() {
        proxyState.a().checkIfValid();
        return proxyState.b().l(columnInfo.zipAreaColumnIndex);
    }

    @Override
    public void realmSet$zipArea(String value) {
        if (proxyState.e()) {
            if (!proxyState.c()) return;
            Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.zipAreaColumnIndex, row.c(), true);
                return;
            }
            row.b().a(columnInfo.zipAreaColumnIndex, row.c(), value, true);
            return;
        }
        proxyState.a().checkIfValid();
        if (value == null) {
            proxyState.b().c(columnInfo.zipAreaColumnIndex);
            return;
        }
        proxyState.b().a(columnInfo.zipAreaColumnIndex, value);
    }

    @Override
    public String realmGet$regiNo() {
        proxyState.a().checkIfValid();
        return proxyState.b().l(columnInfo.regiNoColumnIndex);
    }

    @Override
    public void realmSet$regiNo(String value) {
        if (proxyState.e()) {
            if (!proxyState.c()) return;
            Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.regiNoColumnIndex, row.c(), true);
                return;
            }
            row.b().a(columnInfo.regiNoColumnIndex, row.c(), value, true);
            return;
        }
        proxyState.a().checkIfValid();
        if (value == null) {
            proxyState.b().c(columnInfo.regiNoColumnIndex);
            return;
        }
        proxyState.b().a(columnInfo.regiNoColumnIndex, value);
    }

    @Override
    public String realmGet$street() {
        proxyState.a().checkIfValid();
        return proxyState.b().l(columnInfo.streetColumnIndex);
    }

    @Override
    public void realmSet$street(String value) {
        if (proxyState.e()) {
            if (!proxyState.c()) return;
            Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.streetColumnIndex, row.c(), true);
                return;
            }
            row.b().a(columnInfo.streetColumnIndex, row.c(), value, true);
            return;
        }
        proxyState.a().checkIfValid();
        if (value == null) {
            proxyState.b().c(columnInfo.streetColumnIndex);
            return;
        }
        proxyState.b().a(columnInfo.streetColumnIndex, value);
    }

    @Override
    public String realmGet$webUrl() {
        proxyState.a().checkIfValid();
        return proxyState.b().l(columnInfo.webUrlColumnIndex);
    }

    @Override
    public void realmSet$webUrl(String value) {
        if (proxyState.e()) {
            if (!proxyState.c()) return;
            Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.webUrlColumnIndex, row.c(), true);
                return;
            }
            row.b().a(columnInfo.webUrlColumnIndex, row.c(), value, true);
            return;
        }
        proxyState.a().checkIfValid();
        if (value == null) {
            proxyState.b().c(columnInfo.webUrlColumnIndex);
            return;
        }
        // Any string is stored as given. Neither this setter nor the insert methods check its
        // format, so "not a url" is accepted like any other value.
        proxyState.b().a(columnInfo.webUrlColumnIndex, value);
    }

    @Override
    public String realmGet$pictureUrl() {
        proxyState.a().checkIfValid();
        // pictureUrl, pictureVersion and storedPictureHash are separate columns. No setter here
        // changes one when another is set, so keeping them consistent is up to the caller.
        return proxyState.b().l(columnInfo.pictureUrlColumnIndex);
    }

    @Override
    public void realmSet$pictureUrl(String value) {
        if (proxyState.e()) {
            if (!proxyState.c()) return;
            Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.pictureUrlColumnIndex, row.c(), true);
                return;
            }
            row.b().a(columnInfo.pictureUrlColumnIndex, row.c(), value, true);
            return;
        }
        proxyState.a().checkIfValid();
        if (value == null) {
            proxyState.b().c(columnInfo.pictureUrlColumnIndex);
            return;
        }
        proxyState.b().a(columnInfo.pictureUrlColumnIndex, value);
    }

    @Override
    public long realmGet$pictureVersion() {
        proxyState.a().checkIfValid();
        // Stored and returned as a full long, so nothing is narrowed, unlike dataSources and
        // level. storedPictureHash behaves the same way.
        return proxyState.b().g(columnInfo.pictureVersionColumnIndex);
    }

    /**
     * The parameter is a primitive long, so there is no null branch, and every call that passes
     * the guards stores a number.
     */
    @Override
    public void realmSet$pictureVersion(long value) {
        if (proxyState.e()) {
            if (!proxyState.c()) return;
            Row row = proxyState.b();
            row.b().a(columnInfo.pictureVersionColumnIndex, row.c(), value, true);
            return;
        }
        proxyState.a().checkIfValid();
        // Example: realmSet$pictureVersion(4294967297L) stores that value, and
        // realmGet$pictureVersion returns 4294967297 unchanged, with no cast in between.
        proxyState.b().a(columnInfo.pictureVersionColumnIndex, value);
    }

    @Override
    public long realmGet$storedPictureHash() {
        proxyState.a().checkIfValid();
        return proxyState.b().g(columnInfo.storedPictureHashColumnIndex);
    }

    @Override
    public void realmSet$storedPictureHash(long value) {
        if (proxyState.e()) {
            if (!proxyState.c()) return;
            Row row = proxyState.b();
            row.b().a(columnInfo.storedPictureHashColumnIndex, row.c(), value, true);
            return;
        }
        proxyState.a().checkIfValid();
        proxyState.b().a(columnInfo.storedPictureHashColumnIndex, value);
    }

    @Override
    public Integer realmGet$topOfTheListRank() {
        proxyState.a().checkIfValid();
        // The null check has to come before the numeric read, or a null column would come back as
        // a number rather than null. A null column maps to a null Integer and back.
        if (proxyState.b().b(columnInfo.topOfTheListRankColumnIndex))
            return null;
        else
            return (int) proxyState.b().g(columnInfo.topOfTheListRankColumnIndex);
    }

    @Override
    public void realmSet$topOfTheListRank(Integer value) {
        if (proxyState.e()) {
            if (!proxyState.c()) return;
            Row row = proxyState.b();
            // A null Integer clears the column instead of being unboxed; calling intValue on it
            // would throw NullPointerException.
            if (value == null) {
                row.b().a(columnInfo.topOfTheListRankColumnIndex, row.c(), true);
                return;
            }
            // Unboxed only after the null test. Example: Integer.valueOf(3) stores 3, and the
            // getter returns 3 boxed as an Integer; a null stores the null state, and the getter
            // returns null.
            row.b().a(columnInfo.topOfTheListRankColumnIndex, row.c(), value.intValue(), true);
            return;
        }
        proxyState.a().checkIfValid();
        if (value == null) {
            proxyState.b().c(columnInfo.topOfTheListRankColumnIndex);
            return;
        }
        proxyState.b().a(columnInfo.topOfTheListRankColumnIndex, value.intValue());
    }

    @Override
    public String realmGet$linkedInText() {
        proxyState.a().checkIfValid();
        return proxyState.b().l(columnInfo.linkedInTextColumnIndex);
    }

    @Override
    public void realmSet$linkedInText(String value) {
        if (proxyState.e()) {
            if (!proxyState.c()) return;
            Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.linkedInTextColumnIndex, row.c(), true);
                return;
            }
            row.b().a(columnInfo.linkedInTextColumnIndex, row.c(), value, true);
            return;
        }
        proxyState.a().checkIfValid();
        if (value == null) {
            proxyState.b().c(columnInfo.linkedInTextColumnIndex);
            return;
        }
        proxyState.b().a(columnInfo.linkedInTextColumnIndex, value);
    }

    @Override
    public String realmGet$xingText() {
        proxyState.a().checkIfValid();
        return proxyState.b().l(columnInfo.xingTextColumnIndex);
    }

    @Override
    public void realmSet$xingText(String value) {
        if (proxyState.e()) {
            if (!proxyState.c()) return;
            Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.xingTextColumnIndex, row.c(), true);
                return;
            }
            row.b().a(columnInfo.xingTextColumnIndex, row.c(), value, true);
            return;
        }
        proxyState.a().checkIfValid();
        if (value == null) {
            proxyState.b().c(columnInfo.xingTextColumnIndex);
            return;
        }
        proxyState.b().a(columnInfo.xingTextColumnIndex, value);
    }

    @Override
    public String realmGet$facebookText() {
        proxyState.a().checkIfValid();
        return proxyState.b().l(columnInfo.facebookTextColumnIndex);
    }

    @Override
    public void realmSet$facebookText(String value) {
        if (proxyState.e()) {
            if (!proxyState.c()) return;
            Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.facebookTextColumnIndex, row.c(), true);
                return;
            }
            row.b().a(columnInfo.facebookTextColumnIndex, row.c(), value, true);
            return;
        }
        proxyState.a().checkIfValid();
        if (value == null) {
            proxyState.b().c(columnInfo.facebookTextColumnIndex);
            return;
        }
        proxyState.b().a(columnInfo.facebookTextColumnIndex, value);
    }

    @Override
    public String realmGet$googlePlusText() {
        proxyState.a().checkIfValid();
        return proxyState.b().l(columnInfo.googlePlusTextColumnIndex);
    }

    @Override
    public void realmSet$googlePlusText(String value) {
        if (proxyState.e()) {
            if (!proxyState.c()) return;
            Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.googlePlusTextColumnIndex, row.c(), true);
                return;
            }
            row.b().a(columnInfo.googlePlusTextColumnIndex, row.c(), value, true);
            return;
        }
        proxyState.a().checkIfValid();
        if (value == null) {
            proxyState.b().c(columnInfo.googlePlusTextColumnIndex);
            return;
        }
        proxyState.b().a(columnInfo.googlePlusTextColumnIndex, value);
    }

    @Override
    public String realmGet$twitterText() {
        proxyState.a().checkIfValid();
        return proxyState.b().l(columnInfo.twitterTextColumnIndex);
    }

    @Override
    public void realmSet$twitterText(String value) {
        if (proxyState.e()) {
            if (!proxyState.c()) return;
            Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.twitterTextColumnIndex, row.c(), true);
                return;
            }
            row.b().a(columnInfo.twitterTextColumnIndex, row.c(), value, true);
            return;
        }
        proxyState.a().checkIfValid();
        if (value == null) {
            proxyState.b().c(columnInfo.twitterTextColumnIndex);
            return;
        }
        proxyState.b().a(columnInfo.twitterTextColumnIndex, value);
    }

    @Override
    public String realmGet$youtubeText() {
        proxyState.a().checkIfValid();
        return proxyState.b().l(columnInfo.youtubeTextColumnIndex);
    }

    @Override
    public void realmSet$youtubeText(String value) {
        if (proxyState.e()) {
            if (!proxyState.c()) return;
            Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.youtubeTextColumnIndex, row.c(), true);
                return;
            }
            row.b().a(columnInfo.youtubeTextColumnIndex, row.c(), value, true);
            return;
        }
        proxyState.a().checkIfValid();
        if (value == null) {
            proxyState.b().c(columnInfo.youtubeTextColumnIndex);
            return;
        }
        proxyState.b().a(columnInfo.youtubeTextColumnIndex, value);
    }

    @Override
    public String realmGet$pinterestText() {
        proxyState.a().checkIfValid();
        return proxyState.b().l(columnInfo.pinterestTextColumnIndex);
    }

    @Override
    public void realmSet$pinterestText(String value) {
        if (proxyState.e()) {
            if (!proxyState.c()) return;
            Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.pinterestTextColumnIndex, row.c(), true);
                return;
            }
            row.b().a(columnInfo.pinterestTextColumnIndex, row.c(), value, true);
            return;
        }
        proxyState.a().checkIfValid();
        if (value == null) {
            proxyState.b().c(columnInfo.pinterestTextColumnIndex);
            return;
        }
        proxyState.b().a(columnInfo.pinterestTextColumnIndex, value);
    }

    @Override
    public String realmGet$descriptionTitle() {
        proxyState.a().checkIfValid();
        return proxyState.b().l(columnInfo.descriptionTitleColumnIndex);
    }

    @Override
    public void realmSet$descriptionTitle(String value) {
        if (proxyState.e()) {
            if (!proxyState.c()) return;
            Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.descriptionTitleColumnIndex, row.c(), true);
                return;
            }
            row.b().a(columnInfo.descriptionTitleColumnIndex, row.c(), value, true);
            return;
        }
        proxyState.a().checkIfValid();
        if (value == null) {
            proxyState.b().c(columnInfo.descriptionTitleColumnIndex);
            return;
        }
        proxyState.b().a(columnInfo.descriptionTitleColumnIndex, value);
    }

    @Override
    public String realmGet$description() {
        proxyState.a().checkIfValid();
        return proxyState.b().l(columnInfo.descriptionColumnIndex);
    }

    @Override
    public void realmSet$description(String value) {
        if (proxyState.e()) {
            if (!proxyState.c()) return;
            Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.descriptionColumnIndex, row.c(), true);
                return;
            }
            row.b().a(columnInfo.descriptionColumnIndex, row.c(), value, true);
            return;
        }
        proxyState.a().checkIfValid();
        if (value == null) {
            proxyState.b().c(columnInfo.descriptionColumnIndex);
            return;
        }
        proxyState.b().a(columnInfo.descriptionColumnIndex, value);
    }

    @Override
    public String realmGet$webRepresentationUrl() {
        proxyState.a().checkIfValid();
        return proxyState.b().l(columnInfo.webRepresentationUrlColumnIndex);
    }

    @Override
    public void realmSet$webRepresentationUrl(String value) {
        if (proxyState.e()) {
            if (!proxyState.c()) return;
            Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.webRepresentationUrlColumnIndex, row.c(), true);
                return;
            }
            row.b().a(columnInfo.webRepresentationUrlColumnIndex, row.c(), value, true);
            return;
        }
        proxyState.a().checkIfValid();
        if (value == null) {
            proxyState.b().c(columnInfo.webRepresentationUrlColumnIndex);
            return;
        }
        proxyState.b().a(columnInfo.webRepresentationUrlColumnIndex, value);
    }

    @Override
    public String realmGet$idAlias() {
        proxyState.a().checkIfValid();
        // idAlias is its own nullable column. The primary key stays realmId, and nothing in this
        // class keeps idAlias in step with it or checks it for uniqueness.
        return proxyState.b().l(columnInfo.idAliasColumnIndex);
    }

    @Override
    public void realmSet$idAlias(String value) {
        if (proxyState.e()) {
            if (!proxyState.c()) return;
            Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.idAliasColumnIndex, row.c(), true);
                return;
            }
            row.b().a(columnInfo.idAliasColumnIndex, row.c(), value, true);
            return;
        }
        proxyState.a().checkIfValid();
        if (value == null) {
            proxyState.b().c(columnInfo.idAliasColumnIndex);
            return;
        }
        proxyState.b().a(columnInfo.idAliasColumnIndex, value);
    }

    @Override
    public String realmGet$language() {
        proxyState.a().checkIfValid();
        // Free text. Nothing here checks the value against a set of language codes, so any string
        // or null is accepted.
        return proxyState.b().l(columnInfo.languageColumnIndex);
    }

    @Override
    public void realmSet$language(String value) {
        if (proxyState.e()) {
            if (!proxyState.c()) return;
            Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.languageColumnIndex, row.c(), true);
                return;
            }
            row.b().a(columnInfo.languageColumnIndex, row.c(), value, true);
            return;
        }
        proxyState.a().checkIfValid();
        if (value == null) {
            proxyState.b().c(columnInfo.languageColumnIndex);
            return;
        }
        proxyState.b().a(columnInfo.languageColumnIndex, value);
    }

    @Override
    public int realmGet$level() {
        proxyState.a().checkIfValid();
        // Same narrowing as dataSources: only the low 32 bits of the stored long survive the cast.
        return (int) proxyState.b().g(columnInfo.levelColumnIndex);
    }

    @Override
    public void realmSet$level(int value) {
        if (proxyState.e()) {
            if (!proxyState.c()) return;
            Row row = proxyState.b();
            row.b().a(columnInfo.levelColumnIndex, row.c(), value, true);
            return;
        }
        proxyState.a().checkIfValid();
        proxyState.b().a(columnInfo.levelColumnIndex, value);
    }

    @Override
    public String realmGet$orderKey() {
        proxyState.a().checkIfValid();
        // Read without a null check. The proxy setter and the copy paths refuse a null orderKey,
        // but insert and insertOrUpdate write the column without going through that setter.
        return proxyState.b().l(columnInfo.orderKeyColumnIndex);
    }

    @Override
    public void realmSet$orderKey(String value) {
        if (proxyState.e()) {
            if (!proxyState.c()) return;
            Row row = proxyState.b();
            // orderKey is the other required string besides name: null is rejected in both
            // branches with IllegalArgumentException before anything is written.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'orderKey' to null.");
            }
            row.b().a(columnInfo.orderKeyColumnIndex, row.c(), value, true);
            return;
        }
        proxyState.a().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'orderKey' to null.");
        }
        proxyState.b().a(columnInfo.orderKeyColumnIndex, value);
    }

    @Override
    public String realmGet$lowerCaseSearchString() {
        proxyState.a().checkIfValid();
        // Returned as stored. Nothing in this class lowercases the value on write, so a mixed-case
        // string set here is read back in mixed case.
        return proxyState.b().l(columnInfo.lowerCaseSearchStringColumnIndex);
    }

    @Override
    public void realmSet$lowerCaseSearchString(String value) {
        if (proxyState.e()) {
            if (!proxyState.c()) return;
            Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.lowerCaseSearchStringColumnIndex, row.c(), true);
                return;
            }
            row.b().a(columnInfo.lowerCaseSearchStringColumnIndex, row.c(), value, true);
            return;
        }
        proxyState.a().checkIfValid();
        if (value == null) {
            proxyState.b().c(columnInfo.lowerCaseSearchStringColumnIndex);
            return;
        }
        proxyState.b().a(columnInfo.lowerCaseSearchStringColumnIndex, value);
    }

    @Override
    public boolean realmGet$hasNews() {
        proxyState.a().checkIfValid();
        // A primitive boolean column, required in the schema, so neither getter nor setter has a
        // null case.
        return proxyState.b().h(columnInfo.hasNewsColumnIndex);
    }

    @Override
    public void realmSet$hasNews(boolean value) {
        if (proxyState.e()) {
            if (!proxyState.c()) return;
            Row row = proxyState.b();
            row.b().a(columnInfo.hasNewsColumnIndex, row.c(), value, true);
            return;
        }
        proxyState.a().checkIfValid();
        proxyState.b().a(columnInfo.hasNewsColumnIndex, value);
    }

    @Override
    public RealmList<LinkRecord> realmGet$links() {
        proxyState.a().checkIfValid();
        // The wrapper is built once per proxy and cached. checkIfValid still runs on every call,
        // including calls answered from the cache.
        if (linksList != null) {
            return linksList;
        }
        else {
            Class clazz = LinkRecord.class;
            OsList list = proxyState.b().d(columnInfo.linksColumnIndex);
            // The RealmList is built over the OsList read from this row, not over copied elements.
            this.linksList = new RealmList(clazz, list, proxyState.a());
            return this.linksList;
        }
    }

    @Override
    public void realmSet$links(RealmList<LinkRecord> realmlist) {
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }
            // If "links" is present in proxyState.d(), the assignment is skipped entirely and the
            // stored list keeps its elements.
            if (proxyState.d().contains("links")) {
                return;
            }
            // unmanaged elements are copied into the realm first
            if (realmlist != null && !realmlist.isManaged()) {
                // proxyState.a() is assigned to a BaseRealm elsewhere in this class. The cast to
                // Realm is what makes copyToRealm available, and a BaseRealm of another kind would
                // throw ClassCastException here.
                Realm realm = (Realm) proxyState.a();
                // A new RealmList is built and swapped in locally, so the list the caller passed
                // in is never modified.
                RealmList<LinkRecord> list1 = new RealmList<>();
                for (LinkRecord link : realmlist) {
                    // Null elements, and those for which RealmObject.isManaged returns true, are kept as
                    // they are. Every other element is replaced by what realm.copyToRealm returns for it.
                    if (link == null || RealmObject.isManaged(link)) {
                        list1.add(link);
                    } else {
                        list1.add((LinkRecord) realm.copyToRealm(link));
                    }
                }
                realmlist = list1;
            }
        }
        // Both paths meet here, so validity is checked once before the stored list is read.
        proxyState.a().checkIfValid();
        // The stored list is opened after the copy loop above, so every element copied there
        // already has a row by the time its row value is read below.
        OsList list = proxyState.b().d(columnInfo.linksColumnIndex);
        // When the new list has the same length that list.c() reports for the stored one, each
        // position is overwritten by index. Any other length, or a null argument, falls to the
        // else branch.
        if (realmlist != null && realmlist.size() == list.c()) {
            // Example: a stored list of 3 and an argument of 3 run list.b(0, …), list.b(1, …) and
            // list.b(2, …). An argument of 2 takes the else branch instead: list.b(), then
            // list.b(…) twice.
            int size = realmlist.size();
            for (int i = 0; i < size; i++) {
                LinkRecord linkrecord = realmlist.get(i);
                // proxyState.a is called on each element before its row is read, and the element
                // is then cast to RealmObjectProxy. An element that is not a proxy at this point
                // fails with ClassCastException.
                proxyState.a((RealmModel) linkrecord);
                list.b(i, ((RealmObjectProxy) linkrecord).realmGet$proxyState().b().c());
            }
        } else {
            // list.b() runs before the null check, so a null argument reaches the early return
            // only after it. Otherwise the elements are written one at a time in source order.
            list.b();
            if (realmlist == null) {
                return;
            }
            int size = realmlist.size();
            for (int i = 0; i < size; i++) {
                LinkRecord linkrecord = realmlist.get(i);
                // The same per-element steps as the index path above, except that list.b here
                // receives only the element's row value, with no position.
                proxyState.a((RealmModel) linkrecord);
                list.b(((RealmObjectProxy) linkrecord).realmGet$proxyState().b().c());
            }
        }
    }

    @Override
    public RealmList<ImageEntity> realmGet$images() {
        proxyState.a().checkIfValid();
        // Example: two calls return the same RealmList object. The second still runs checkIfValid,
        // but it reads no column index and builds no new OsList.
        if (imagesList != null) {
            return imagesList;
        }
        else {
            Class clazz = ImageEntity.class;
            OsList list = proxyState.b().d(columnInfo.imagesColumnIndex);
            this.imagesList = new RealmList(clazz, list, proxyState.a());
            return this.imagesList;
        }
    }

    @Override
    public void realmSet$images(RealmList<ImageEntity> realmlist) {
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }
            if (proxyState.d().contains("images")) {
                return;
            }
            // Same handling as in realmSet$links: elements that need it go through realm.copyToRealm and are
            // collected into a new list, leaving the caller's list untouched.
            if (realmlist != null && !realmlist.isManaged()) {
                Realm realm = (Realm) proxyState.a();
                RealmList<ImageEntity> list1 = new RealmList<>();
                for (ImageEntity image : realmlist) {
                    if (image == null || RealmObject.isManaged(image)) {
                        list1.add(image);
                    } else {
                        list1.add((ImageEntity) realm.copyToRealm(image));
                    }
                }
                realmlist = list1;
            }
        }
        proxyState.a().checkIfValid();
        OsList list = proxyState.b().d(columnInfo.imagesColumnIndex);
        // Same-length input is overwritten by index; any other length, or null, goes through
        // list.b() first, as for links.
        if (realmlist != null && realmlist.size() == list.c()) {
            int size = realmlist.size();
            for (int i = 0; i < size; i++) {
                ImageEntity imageEntity = realmlist.get(i);
                proxyState.a((RealmModel) imageEntity);
                list.b(i, ((RealmObjectProxy) imageEntity).realmGet$proxyState().b().c());
            }
        } else {
            list.b();
            if (realmlist == null) {
                return;
            }
            int size = realmlist.size();
            for (int i = 0; i < size; i++) {
                ImageEntity imageEntity = realmlist.get(i);
                proxyState.a((RealmModel) imageEntity);
                list.b(((RealmObjectProxy) imageEntity).realmGet$proxyState().b().c());
            }
        }
    }

    @Override
    public RealmList<StandBinding> realmGet$standBindings() {
        proxyState.a().checkIfValid();
        if (standBindingsList != null) {
            return standBindingsList;
        }
        else {
            Class clazz = StandBinding.class;
            OsList list = proxyState.b().d(columnInfo.standBindingsColumnIndex);
            this.standBindingsList = new RealmList(clazz, list, proxyState.a());
            return this.standBindingsList;
        }
    }

    @Override
    public void realmSet$standBindings(RealmList<StandBinding> realmlist) {
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }
            // The string checked in proxyState.d() is the field name "standBindings" and has to
            // change with it if the field is renamed.
            if (proxyState.d().contains("standBindings")) {
                return;
            }
            if (realmlist != null && !realmlist.isManaged()) {
                Realm realm = (Realm) proxyState.a();
                RealmList<StandBinding> list1 = new RealmList<>();
                for (StandBinding binding : realmlist) {
                    if (binding == null || RealmObject.isManaged(binding)) {
                        list1.add(binding);
                    } else {
                        list1.add((StandBinding) realm.copyToRealm(binding));
                    }
                }
                realmlist = list1;
            }
        }
        proxyState.a().checkIfValid();
        OsList list = proxyState.b().d(columnInfo.standBindingsColumnIndex);
        // An empty argument against an empty stored list takes this path with zero iterations and
        // writes nothing. Against a non-empty stored list it takes the else path, where only
        // list.b() runs before an empty loop.
        if (realmlist != null && realmlist.size() == list.c()) {
            int size = realmlist.size();
            for (int i = 0; i < size; i++) {
                StandBinding standBinding = realmlist.get(i);
                proxyState.a((RealmModel) standBinding);
                list.b(i, ((RealmObjectProxy) standBinding).realmGet$proxyState().b().c());
            }
        } else {
            list.b();
            if (realmlist == null) {
                return;
            }
            int size = realmlist.size();
            for (int i = 0; i < size; i++) {
                StandBinding standBinding = realmlist.get(i);
                proxyState.a((RealmModel) standBinding);
                list.b(((RealmObjectProxy) standBinding).realmGet$proxyState().b().c());
            }
        }
    }

    @Override
    public RealmList<CategoryBinding> realmGet$categoryBindings() {
        proxyState.a().checkIfValid();
        if (categoryBindingsList != null) {
            return categoryBindingsList;
        }
        else {
            Class clazz = CategoryBinding.class;
            OsList list = proxyState.b().d(columnInfo.categoryBindingsColumnIndex);
            // The cache lives in this proxy instance only. Another proxy bound to the same row
            // builds and caches its own wrapper on its first call.
            this.categoryBindingsList = new RealmList(clazz, list, proxyState.a());
            return this.categoryBindingsList;
        }
    }

    @Override
    public void realmSet$categoryBindings(RealmList<CategoryBinding> realmlist) {
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }
            // The string checked in proxyState.d() has to stay equal to the field name
            // "categoryBindings".
            if (proxyState.d().contains("categoryBindings")) {
                return;
            }
            if (realmlist != null && !realmlist.isManaged()) {
                Realm realm = (Realm) proxyState.a();
                RealmList<CategoryBinding> list1 = new RealmList<>();
                for (CategoryBinding binding : realmlist) {
                    if (binding == null || RealmObject.isManaged(binding)) {
                        list1.add(binding);
                    } else {
                        list1.add((CategoryBinding) realm.copyToRealm(binding));
                    }
                }
                realmlist = list1;
            }
        }
        proxyState.a().checkIfValid();
        OsList list = proxyState.b().d(columnInfo.categoryBindingsColumnIndex);
        if (realmlist != null && realmlist.size() == list.c()) {
            int size = realmlist.size();
            for (int i = 0; i < size; i++) {
                CategoryBinding categoryBinding = realmlist.get(i);
                proxyState.a((RealmModel) categoryBinding);
                list.b(i, ((RealmObjectProxy) categoryBinding).realmGet$proxyState().b().c());
            }
        } else {
            list.b();
            if (realmlist == null) {
                return;
            }
            int size = realmlist.size();
            for (int i = 0; i < size; i++) {
                CategoryBinding categoryBinding = realmlist.get(i);
                proxyState.a((RealmModel) categoryBinding);
                list.b(((RealmObjectProxy) categoryBinding).realmGet$proxyState().b().c());
            }
        }
    }

    @Override
    public RealmList<PersonBinding> realmGet$personBindings() {
        proxyState.a().checkIfValid();
        if (personBindingsList != null) {
            return personBindingsList;
        }
        else {
            Class clazz = PersonBinding.class;
            OsList list = proxyState.b().d(columnInfo.personBindingsColumnIndex);
            this.personBindingsList = new RealmList(clazz, list, proxyState.a());
            return personBindingsList;
        }
    }

    @Override
    public void realmSet$personBindings(RealmList<PersonBinding> realmlist) {
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }
            // The string checked in proxyState.d() has to stay equal to the field name
            // "personBindings".
            if (proxyState.d().contains("personBindings")) {
                return;
            }
            // The test is on the list, not on its elements. A RealmList whose isManaged returns
            // true skips this loop, and its elements go to the write loops below exactly as they
            // are.
            if (realmlist != null && !realmlist.isManaged()) {
                Realm realm = (Realm) proxyState.a();
                RealmList<PersonBinding> list1 = new RealmList<>();
                for (PersonBinding binding : realmlist) {
                    if (binding == null || RealmObject.isManaged(binding)) {
                        list1.add(binding);
                    } else {
                        list1.add((PersonBinding) realm.copyToRealm(binding));
                    }
                }
                realmlist = list1;
            }
        }
        proxyState.a().checkIfValid();
        OsList list = proxyState.b().d(columnInfo.personBindingsColumnIndex);
        if (realmlist != null && realmlist.size() == list.c()) {
            int size = realmlist.size();
            for (int i = 0; i < size; i++) {
                PersonBinding personBinding = realmlist.get(i);
                proxyState.a((RealmModel) personBinding);
                list.b(i, ((RealmObjectProxy) personBinding).realmGet$proxyState().b().c());
            }
        } else {
            list.b();
            if (realmlist == null) {
                return;
            }
            int size = realmlist.size();
            for (int i = 0; i < size; i++) {
                PersonBinding personBinding = realmlist.get(i);
                proxyState.a((RealmModel) personBinding);
                list.b(((RealmObjectProxy) personBinding).realmGet$proxyState().b().c());
            }
        }
    }

    @Override
    public RealmList<Product> realmGet$products() {
        proxyState.a().checkIfValid();
        if (productsList != null) {
            return productsList;
        }
        else {
            Class clazz = Product.class;
            OsList list = proxyState.b().d(columnInfo.productsColumnIndex);
            this.productsList = new RealmList(clazz, list, proxyState.a());
            return this.productsList;
        }
    }

    @Override
    public void realmSet$products(RealmList<Product> realmlist) {
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }
            // The string checked in proxyState.d() has to stay equal to the field name "products".
            if (proxyState.d().contains("products")) {
                return;
            }
            if (realmlist != null && !realmlist.isManaged()) {
                Realm realm = (Realm) proxyState.a();
                RealmList<Product> list1 = new RealmList<>();
                for (Product item : realmlist) {
                    if (item == null || RealmObject.isManaged(item)) {
                        list1.add(item);
                    } else {
                        list1.add((Product) realm.copyToRealm(item));
                    }
                }
                // From here on realmlist refers to list1, so the write loops below read the copies
                // returned by copyToRealm, never the caller's unmanaged originals.
                realmlist = list1;
            }
        }
        proxyState.a().checkIfValid();
        OsList list = proxyState.b().d(columnInfo.productsColumnIndex);
        if (realmlist != null && realmlist.size() == list.c()) {
            int size = realmlist.size();
            for (int i = 0; i < size; i++) {
                Product product = realmlist.get(i);
                proxyState.a((RealmModel) product);
                list.b(i, ((RealmObjectProxy) product).realmGet$proxyState().b().c());
            }
        } else {
            list.b();
            if (realmlist == null) {
                return;
            }
            int size = realmlist.size();
            for (int i = 0; i < size; i++) {
                Product product = realmlist.get(i);
                proxyState.a((RealmModel) product);
                list.b(((RealmObjectProxy) product).realmGet$proxyState().b().c());
            }
        }
    }

    @Override
    public RealmList<Trademark> realmGet$trademarks() {
        proxyState.a().checkIfValid();
        if (trademarksList != null) {
            return trademarksList;
        }
        else {
            Class clazz = Trademark.class;
            OsList list = proxyState.b().d(columnInfo.trademarksColumnIndex);
            this.trademarksList = new RealmList(clazz, list, proxyState.a());
            return this.trademarksList;
        }
    }

    @Override
    public void realmSet$trademarks(RealmList<Trademark> realmlist) {
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }
            // The string checked in proxyState.d() has to stay equal to the field name
            // "trademarks".
            if (proxyState.d().contains("trademarks")) {
                return;
            }
            if (realmlist != null && !realmlist.isManaged()) {
                Realm realm = (Realm) proxyState.a();
                RealmList<Trademark> list1 = new RealmList<>();
                for (Trademark item : realmlist) {
                    if (item == null || RealmObject.isManaged(item)) {
                        list1.add(item);
                    } else {
                        list1.add((Trademark) realm.copyToRealm(item));
                    }
                }
                realmlist = list1;
            }
        }
        proxyState.a().checkIfValid();
        OsList list = proxyState.b().d(columnInfo.trademarksColumnIndex);
        // Example: stored trademarks [A, B] and an argument [B, A] have equal size, so position 0
        // is set to B's row and position 1 to A's row, and list.b() without arguments never runs.
        if (realmlist != null && realmlist.size() == list.c()) {
            int size = realmlist.size();
            for (int i = 0; i < size; i++) {
                Trademark trademark = realmlist.get(i);
                proxyState.a((RealmModel) trademark);
                list.b(i, ((RealmObjectProxy) trademark).realmGet$proxyState().b().c());
            }
        } else {
            list.b();
            if (realmlist == null) {
                return;
            }
            int size = realmlist.size();
            for (int i = 0; i < size; i++) {
                Trademark trademark = realmlist.get(i);
                proxyState.a((RealmModel) trademark);
                list.b(((RealmObjectProxy) trademark).realmGet$proxyState().b().c());
            }
        }
    }

    @Override
    public RealmList<Tag> realmGet$tags() {
        proxyState.a().checkIfValid();
        if (tagsList != null) {
            return tagsList;
        }
        else {
            // The Class and RealmList here are raw types, so the compiler does not check that
            // Tag.class matches the RealmList<Tag> field it is stored into.
            Class clazz = Tag.class;
            OsList list = proxyState.b().d(columnInfo.tagsColumnIndex);
            this.tagsList = new RealmList(clazz, list, proxyState.a());
            return this.tagsList;
        }
    }

    @Override
    public void realmSet$tags(RealmList<Tag> realmlist) {
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }
            // The string checked in proxyState.d() has to stay equal to the field name "tags".
            if (proxyState.d().contains("tags")) {
                return;
            }
            if (realmlist != null && !realmlist.isManaged()) {
                Realm realm = (Realm) proxyState.a();
                RealmList<Tag> list1 = new RealmList<>();
                for (Tag item : realmlist) {
                    if (item == null || RealmObject.isManaged(item)) {
                        list1.add(item);
                    } else {
                        list1.add((Tag) realm.copyToRealm(item));
                    }
                }
                realmlist = list1;
            }
        }
        proxyState.a().checkIfValid();
        OsList list = proxyState.b().d(columnInfo.tagsColumnIndex);
        if (realmlist != null && realmlist.size() == list.c()) {
            int size = realmlist.size();
            for (int i = 0; i < size; i++) {
                Tag tag = realmlist.get(i);
                proxyState.a((RealmModel) tag);
                list.b(i, ((RealmObjectProxy) tag).realmGet$proxyState().b().c());
            }
        } else {
            list.b();
            if (realmlist == null) {
                return;
            }
            int size = realmlist.size();
            for (int i = 0; i < size; i++) {
                Tag tag = realmlist.get(i);
                proxyState.a((RealmModel) tag);
                list.b(((RealmObjectProxy) tag).realmGet$proxyState().b().c());
            }
        }
    }

    @Override
    public RealmResults<NewsItem> realmGet$newsItems() {
        // The Realm and row are read on every call, but the backlink results are created only
        // once. The NewsItem class and its "exhibitor" field must match the backlink registered in
        // a_2 and in createExpectedSchemaInfo.
        BaseRealm realm = proxyState.a();
        realm.checkIfValid();
        // proxyState.b().e() runs on every call before the cache test, so it is reached even when
        // the cached results are returned.
        proxyState.b().e();
        if (newsItemsBacklinks == null) {
            newsItemsBacklinks = RealmResults.a(realm, proxyState.b(), NewsItem.class, "exhibitor");
        }
        // Every later call returns this same object without calling RealmResults.a again.
        return newsItemsBacklinks;
    }

    private static OsObjectSchemaInfo createExpectedSchemaInfo() {
        // 43 persisted properties and 1 computed one: 35 value fields, 8 lists and the newsItems
        // backlink. Both numbers must change whenever a property is added or removed, together
        // with super(43) in a_2.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Exhibitor", 43, 1);
        // realmId is the only property with all three flags true. It is the primary key the insert
        // methods search with nativeFindFirstString and that realmSet$realmId refuses to change.
        builder.a("realmId", RealmFieldType.STRING, true, true, true);
        // The last flag matches the setters: it is true for name, orderKey and the primitive
        // fields, whose setters never write null, and false for every field whose setter accepts
        // null.
        builder.a("dataSources", RealmFieldType.INTEGER, false, false, true);
        builder.a("confirmed", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("name", RealmFieldType.STRING, false, false, true);
        builder.a("city", RealmFieldType.STRING, false, false, false);
        builder.a("country", RealmFieldType.STRING, false, false, false);
        builder.a("region", RealmFieldType.STRING, false, false, false);
        builder.a("email", RealmFieldType.STRING, false, false, false);
        builder.a("phone", RealmFieldType.STRING, false, false, false);
        builder.a("fax", RealmFieldType.STRING, false, false, false);
        builder.a("postCode", RealmFieldType.STRING, false, false, false);
        builder.a("zipArea", RealmFieldType.STRING, false, false, false);
        builder.a("regiNo", RealmFieldType.STRING, false, false, false);
        builder.a("street", RealmFieldType.STRING, false, false, false);
        builder.a("webUrl", RealmFieldType.STRING, false, false, false);
        builder.a("pictureUrl", RealmFieldType.STRING, false, false, false);
        builder.a("pictureVersion", RealmFieldType.INTEGER, false, false, true);
        builder.a("storedPictureHash", RealmFieldType.INTEGER, false, false, true);
        // The one nullable integer column, which is why its accessors use Integer and handle null
        // explicitly, while pictureVersion, storedPictureHash and level do not.
        builder.a("topOfTheListRank", RealmFieldType.INTEGER, false, false, false);
        builder.a("linkedInText", RealmFieldType.STRING, false, false, false);
        builder.a("xingText", RealmFieldType.STRING, false, false, false);
        builder.a("facebookText", RealmFieldType.STRING, false, false, false);
        builder.a("googlePlusText", RealmFieldType.STRING, false, false, false);
        builder.a("twitterText", RealmFieldType.STRING, false, false, false);
        builder.a("youtubeText", RealmFieldType.STRING, false, false, false);
        builder.a("pinterestText", RealmFieldType.STRING, false, false, false);
        builder.a("descriptionTitle", RealmFieldType.STRING, false, false, false);
        builder.a("description", RealmFieldType.STRING, false, false, false);
        builder.a("webRepresentationUrl", RealmFieldType.STRING, false, false, false);
        builder.a("idAlias", RealmFieldType.STRING, false, false, false);
        builder.a("language", RealmFieldType.STRING, false, false, false);
        builder.a("level", RealmFieldType.INTEGER, false, false, true);
        builder.a("orderKey", RealmFieldType.STRING, false, false, true);
        builder.a("lowerCaseSearchString", RealmFieldType.STRING, false, false, false);
        builder.a("hasNews", RealmFieldType.BOOLEAN, false, false, true);
        // List targets use the schema class names "Link" and "Image", not the Java names
        // LinkRecord and ImageEntity; toString prints the same schema names.
        builder.a("links", RealmFieldType.LIST, "Link");
        builder.a("images", RealmFieldType.LIST, "Image");
        // From here on the target names equal the Java class names, unlike links and images above.
        builder.a("standBindings", RealmFieldType.LIST, "StandBinding");
        builder.a("categoryBindings", RealmFieldType.LIST, "CategoryBinding");
        builder.a("personBindings", RealmFieldType.LIST, "PersonBinding");
        builder.a("products", RealmFieldType.LIST, "Product");
        builder.a("trademarks", RealmFieldType.LIST, "Trademark");
        builder.a("tags", RealmFieldType.LIST, "Tag");
        // Backlink from NewsItem's "exhibitor" field. It has no column of its own and is only
        // read, through realmGet$newsItems.
        builder.a("newsItems", "NewsItem", "exhibitor");
        // The OsObjectSchemaInfo returned here is the one stored in expectedObjectSchemaInfo at
        // class initialisation and handed out by getSchemaInfo.
        return builder.a();
    }

    public static OsObjectSchemaInfo getSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static a_2 createColumnInfo(OsSchemaInfo osschemainfo) {
        // Creates new column indexes for each schema passed in; nothing is cached here, unlike the
        // expected schema info.
        return new a_2(osschemainfo);
    }

    /**
     * Returns a managed exhibitor for the given object. Objects already managed in a Realm with
     * the same path come back unchanged. With flag true, an existing row with the same realmId is
     * updated through copy; otherwise insertOrUpdateCopy creates a new one. The map holds the
     * objects already handled in this operation, so each source object is copied once.
     */
    public static ExhibitorRealmObject copyOrUpdate(Realm realm, ExhibitorRealmObject exhibitorrealmobject, boolean flag,
            Map<RealmModel, RealmObjectProxy> map) {
        // Objects that are not RealmObjectProxy instances skip the thread and path checks and go
        // straight to the map lookup.
        if (exhibitorrealmobject instanceof RealmObjectProxy) {
            RealmObjectProxy obj = (RealmObjectProxy) exhibitorrealmobject;
            // A proxy with no Realm yet skips both checks and is treated like any unmanaged
            // object.
            if (obj.realmGet$proxyState().a() != null) {
                BaseRealm baserealm = obj.realmGet$proxyState().a();
                // Objects from a Realm on another thread are refused with IllegalArgumentException
                // before anything is read from them.
                if (baserealm.threadId != realm.threadId)
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                // Same thread and same file means the object is already managed here and is
                // returned as it is. Same thread but another file falls through and is copied.
                if (baserealm.getPath().equals(realm.getPath()))
                    return exhibitorrealmobject;
            }
        }
        // The thread-local context is fetched before the map lookup but filled only in the update
        // branch below, where a proxy is built on a found row.
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // A source object already converted earlier in this operation returns that same managed
        // result, so shared references stay shared and a cycle stops here.
        RealmObjectProxy obj1 = map.get(exhibitorrealmobject);
        if (obj1 != null)
            return (ExhibitorRealmObject) obj1;
        // Stays null unless a row is found below. copy is called only while canUpdate is still
        // true, which is exactly the case in which this variable was assigned.
        ExhibitorRealmProxy exhibitorrealmobjectproxy = null;
        // canUpdate starts as the caller's flag and is turned off when no stored row holds the
        // key, so this one variable decides between updating and creating.
        boolean canUpdate = flag;
        if (canUpdate) {
            // The Table returned by realm.b for ExhibitorRealmObject is both searched for the key
            // and, through table.f, given the found row index.
            Table table = realm.b(ExhibitorRealmObject.class);
            // The source's realmId is looked up in the realmId column; this is the only way an
            // unmanaged object is matched to a stored row.
            long rowIndex = table.a(((a_2) realm.getSchema().getColumnInfo(ExhibitorRealmObject.class)).realmIdColumnIndex, ((bm) exhibitorrealmobject).realmGet$realmId());
            // -1 means no row holds that realmId, so the requested update turns into an insert.
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The context is filled just before the proxy is constructed, because
                    // realm$injectObjectContext reads the Realm, row and column info from
                    // BaseRealm.objectContext.
                    objectContext.a(realm, table.f(rowIndex), realm.getSchema().getColumnInfo(ExhibitorRealmObject.class), false, Collections.emptyList());
                    exhibitorrealmobjectproxy = new ExhibitorRealmProxy();
                    // Recorded before copy runs, so a lookup of this source object during the
                    // nested copies of its lists finds the proxy being filled.
                    map.put(exhibitorrealmobject, exhibitorrealmobjectproxy);
                } finally {
                    // objectContext.f() sits in finally, so it runs even when building the proxy
                    // throws.
                    objectContext.f();
                }
            }
        }
        // Example: flag true and a stored row 7 holding the source's realmId. A proxy is bound to
        // row 7, recorded in the map and overwritten by copy. If no such row exists, or flag is
        // false, insertOrUpdateCopy creates a new row instead.
        if (canUpdate) {
            // copy overwrites every field except the primary key on the existing row, through the
            // proxy just bound to it.
            return copy(realm, exhibitorrealmobjectproxy, exhibitorrealmobject, map);
        } else {
            // The caller's flag is passed on unchanged, so list elements copied from there are
            // also updated, not only inserted, when updates were asked for.
            return insertOrUpdateCopy(realm, exhibitorrealmobject, flag, map);
        }
    }

    /**
     * Creates a new managed exhibitor carrying the source's realmId and fills all its other fields
     * and lists from the source. copyOrUpdate calls it when no stored row is to be updated. List
     * elements go to their own types' copy methods with the caller's flag and this map.
     */
    public static ExhibitorRealmObject insertOrUpdateCopy(Realm realm, ExhibitorRealmObject exhibitorrealmobject, boolean flag,
            Map<RealmModel, RealmObjectProxy> map) {
        // A source already handled in this operation returns its earlier result before any row is
        // created, so two calls with one object and the same map create one row.
        RealmObjectProxy obj = map.get(exhibitorrealmobject);
        if (obj != null)
            return (ExhibitorRealmObject) obj;
        // The source is read only through its getters. It may be an unmanaged object, or a proxy
        // from another Realm file on the same thread, which copyOrUpdate lets through.
        bm source = (bm) exhibitorrealmobject;
        // The primary key goes in when the object is created and is never set afterwards, as
        // realmSet$realmId refuses any change.
        ExhibitorRealmObject exhibitorrealmobject1 = (ExhibitorRealmObject) realm.a(ExhibitorRealmObject.class, source.realmGet$realmId(), false, Collections.emptyList());
        // Added to the map before any list is copied, so a list element leading back to this
        // exhibitor gets this object instead of starting another copy.
        map.put(exhibitorrealmobject, (RealmObjectProxy) exhibitorrealmobject1);
        bm target = (bm) exhibitorrealmobject1;
        // Scalar fields come first, and the setters keep their rules here: a null name or orderKey
        // in the source throws IllegalArgumentException.
        target.realmSet$dataSources(source.realmGet$dataSources());
        target.realmSet$confirmed(source.realmGet$confirmed());
        // A null name throws here, after dataSources and confirmed are already set on the new
        // object that realm.a returned with its realmId.
        target.realmSet$name(source.realmGet$name());
        target.realmSet$city(source.realmGet$city());
        target.realmSet$country(source.realmGet$country());
        target.realmSet$region(source.realmGet$region());
        target.realmSet$email(source.realmGet$email());
        target.realmSet$phone(source.realmGet$phone());
        target.realmSet$fax(source.realmGet$fax());
        target.realmSet$postCode(source.realmGet$postCode());
        target.realmSet$zipArea(source.realmGet$zipArea());
        target.realmSet$regiNo(source.realmGet$regiNo());
        target.realmSet$street(source.realmGet$street());
        target.realmSet$webUrl(source.realmGet$webUrl());
        target.realmSet$pictureUrl(source.realmGet$pictureUrl());
        target.realmSet$pictureVersion(source.realmGet$pictureVersion());
        target.realmSet$storedPictureHash(source.realmGet$storedPictureHash());
        target.realmSet$topOfTheListRank(source.realmGet$topOfTheListRank());
        target.realmSet$linkedInText(source.realmGet$linkedInText());
        target.realmSet$xingText(source.realmGet$xingText());
        target.realmSet$facebookText(source.realmGet$facebookText());
        target.realmSet$googlePlusText(source.realmGet$googlePlusText());
        target.realmSet$twitterText(source.realmGet$twitterText());
        target.realmSet$youtubeText(source.realmGet$youtubeText());
        target.realmSet$pinterestText(source.realmGet$pinterestText());
        target.realmSet$descriptionTitle(source.realmGet$descriptionTitle());
        target.realmSet$description(source.realmGet$description());
        target.realmSet$webRepresentationUrl(source.realmGet$webRepresentationUrl());
        target.realmSet$idAlias(source.realmGet$idAlias());
        target.realmSet$language(source.realmGet$language());
        target.realmSet$level(source.realmGet$level());
        target.realmSet$orderKey(source.realmGet$orderKey());
        target.realmSet$lowerCaseSearchString(source.realmGet$lowerCaseSearchString());
        target.realmSet$hasNews(source.realmGet$hasNews());
        // The lists are handled after all scalar fields, so the new object's scalar values are
        // already written when nested copies of its elements run and can reach it through the map.
        RealmList<LinkRecord> realmList0 = source.realmGet$links();
        // A null source list leaves the new object's list as it was created. A non-null one clears
        // it and refills it in source order.
        if (realmList0 != null) {
            RealmList<LinkRecord> realmList1 = target.realmGet$links();
            realmList1.clear();
            for (int i = 0; i < realmList0.size(); i++) {
                LinkRecord linkRecord = realmList0.get(i);
                // Elements already copied in this operation are reused from the map. The others go
                // through their own type's copyOrUpdate with the same flag and map.
                LinkRecord cachelinkRecord = (LinkRecord) map.get(linkRecord);
                if (cachelinkRecord != null)
                    realmList1.add(cachelinkRecord);
                else
                    realmList1.add(LinkRealmProxy.a(realm, linkRecord, flag, map));
            }
        }
        // Each list calls its element type's own method: LinkRealmProxy.a and ImageRealmProxy.a
        // here, copyOrUpdate by name for StandBinding, PersonBinding and Trademark, and a for
        // CategoryBinding, Product and Tag.
        RealmList<ImageEntity> realmList2 = source.realmGet$images();
        if (realmList2 != null) {
            RealmList<ImageEntity> realmList3 = target.realmGet$images();
            realmList3.clear();
            for (int i = 0; i < realmList2.size(); i++) {
                ImageEntity imageEntity = realmList2.get(i);
                ImageEntity cacheimageEntity = (ImageEntity) map.get(imageEntity);
                if (cacheimageEntity != null)
                    realmList3.add(cacheimageEntity);
                else
                    realmList3.add(ImageRealmProxy.a(realm, imageEntity, flag, map));
            }
        }

        // Example: stand bindings [S1, S2] in the source leave the new list holding exactly the
        // two managed results, in that order, after clear() has emptied it.
        RealmList<StandBinding> realmList4 = source.realmGet$standBindings();
        if (realmList4 != null) {
            RealmList<StandBinding> realmList5 = target.realmGet$standBindings();
            realmList5.clear();
            for (int i = 0; i < realmList4.size(); i++) {
                StandBinding standBinding = realmList4.get(i);
                StandBinding cacheStandBinding = (StandBinding) map.get(standBinding);
                if (cacheStandBinding != null)
                    realmList5.add(cacheStandBinding);
                else
                    realmList5.add(StandBindingRealmProxy.copyOrUpdate(realm, standBinding, flag, map));
            }
        }

        RealmList<CategoryBinding> realmList6 = source.realmGet$categoryBindings();
        if (realmList6 != null) {
            RealmList<CategoryBinding> realmList7 = target.realmGet$categoryBindings();
            realmList7.clear();
            for (int i = 0; i < realmList6.size(); i++) {
                CategoryBinding categoryBinding = realmList6.get(i);
                CategoryBinding cacheCategoryBinding = (CategoryBinding) map.get(categoryBinding);
                if (cacheCategoryBinding != null)
                    realmList7.add(cacheCategoryBinding);
                else
                    realmList7.add(CategoryBindingRealmProxy.a(realm, categoryBinding, flag, map));
            }
        }

        RealmList<PersonBinding> realmList8 = source.realmGet$personBindings();
        if (realmList8 != null) {
            RealmList<PersonBinding> realmList9 = target.realmGet$personBindings();
            realmList9.clear();
            for (int i = 0; i < realmList8.size(); i++) {
                PersonBinding personBinding = realmList8.get(i);
                PersonBinding cachePersonBinding = (PersonBinding) map.get(personBinding);
                if (cachePersonBinding != null)
                    realmList9.add(cachePersonBinding);
                else
                    realmList9.add(PersonBindingRealmProxy.copyOrUpdate(realm, personBinding, flag, map));
            }
        }

        RealmList<Product> realmList10 = source.realmGet$products();
        if (realmList10 != null) {
            RealmList<Product> realmList11 = target.realmGet$products();
            realmList11.clear();
            for (int i = 0; i < realmList10.size(); i++) {
                Product product = realmList10.get(i);
                Product cacheProduct = (Product) map.get(product);
                if (cacheProduct != null)
                    realmList11.add(cacheProduct);
                else
                    realmList11.add(ProductRealmProxy.a(realm, product, flag, map));
            }
        }

        RealmList<Trademark> realmList12 = source.realmGet$trademarks();
        if (realmList12 != null) {
            RealmList<Trademark> realmList13 = target.realmGet$trademarks();
            realmList13.clear();
            for (int i = 0; i < realmList12.size(); i++) {
                Trademark trademark = realmList12.get(i);
                Trademark cacheTrademark = (Trademark) map.get(trademark);
                if (cacheTrademark != null)
                    realmList13.add(cacheTrademark);
                else
                    realmList13.add(TrademarkRealmProxy.copyOrUpdate(realm, trademark, flag, map));
            }
        }

        RealmList<Tag> realmList14 = source.realmGet$tags();
        if (realmList14 != null) {
            RealmList<Tag> realmList15 = target.realmGet$tags();
            realmList15.clear();
            for (int i = 0; i < realmList14.size(); i++) {
                Tag tag = realmList14.get(i);
                Tag cacheTag = (Tag) map.get(tag);
                if (cacheTag != null)
                    realmList15.add(cacheTag);
                else
                    realmList15.add(TagRealmProxy.a(realm, tag, flag, map));
            }
        }
        // The returned object is also the map value stored for the source, so later lookups of the
        // same source with this map get exactly this instance.
        return exhibitorrealmobject1;
    }

    /**
     * Writes one unmanaged exhibitor straight into the table through native setters and returns
     * its row index. Null nullable fields are skipped rather than written, and lists are only
     * written when the source list is non-null; insertOrUpdate is the variant that writes nulls.
     */
    public static long insert(Realm realm, ExhibitorRealmObject exhibitorrealmobject, Map<RealmModel, Long> map) {
        if (exhibitorrealmobject instanceof RealmObjectProxy) {
            RealmObjectProxy obj = (RealmObjectProxy) exhibitorrealmobject;
            // An object already managed by a Realm at this path is not written again. Its current
            // row index is returned and, unlike in insertAll, no map entry is made.
            if (obj.realmGet$proxyState().a() != null && obj.realmGet$proxyState().a().getPath().equals(realm.getPath()))
                return obj.realmGet$proxyState().b().c();
        }
        Table table = realm.b(ExhibitorRealmObject.class);
        long tableNativePtr = table.getNativePtr();
        // The column indexes come from the Realm's schema, not from a proxy's columnInfo field,
        // because no proxy exists on this static path.
        a_2 columninfo = (a_2) realm.getSchema().getColumnInfo(ExhibitorRealmObject.class);
        long pkColumnIndex = columninfo.realmIdColumnIndex;
        bm source = (bm) exhibitorrealmobject;
        // Example: realmId "e1" with no stored row. nativeFindFirstString returns -1,
        // createRowWithPrimaryKey makes a row, say 12, and 12 goes into the map and is returned.
        String realmId = source.realmGet$realmId();
        // A null realmId skips the lookup, keeps row at -1 and goes straight to creating a row
        // with a null key.
        long row = -1L;
        if (realmId != null)
            row = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, realmId);
        // When a row with this realmId already exists, the key is passed to Table.a instead of
        // creating a row. If that call returns, the writes below go to the existing row.
        if (row == -1L)
            row = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, realmId);
        else
            Table.a((Object) realmId);
        // Recorded before the list fields are walked. Any map lookup of this object from here on,
        // as the list loops below do, returns this row instead of inserting it again.
        map.put(exhibitorrealmobject, row);
        // Primitive fields are always written, whatever the source holds, including 0 and false.
        Table.nativeSetLong(tableNativePtr, columninfo.dataSourcesColumnIndex, row, source.realmGet$dataSources(), false);
        Table.nativeSetBoolean(tableNativePtr, columninfo.confirmedColumnIndex, row, source.realmGet$confirmed(), false);
        // name is written only when it is non-null. A null name leaves the column of a new row
        // unwritten by this method and the column of an existing row unchanged.
        String name = source.realmGet$name();
        if (name != null)
            Table.nativeSetString(tableNativePtr, columninfo.nameColumnIndex, row, name, false);
        // Null strings are skipped rather than written as null, so on an existing row the previous
        // value stays. The same holds for every nullable field below, and for topOfTheListRank.
        String city = source.realmGet$city();
        if (city != null)
            Table.nativeSetString(tableNativePtr, columninfo.cityColumnIndex, row, city, false);
        String country = source.realmGet$country();
        if (country != null)
            Table.nativeSetString(tableNativePtr, columninfo.countryColumnIndex, row, country, false);
        String region = source.realmGet$region();
        if (region != null)
            Table.nativeSetString(tableNativePtr, columninfo.regionColumnIndex, row, region, false);
        String email = source.realmGet$email();
        if (email != null)
            Table.nativeSetString(tableNativePtr, columninfo.emailColumnIndex, row, email, false);
        String phone = source.realmGet$phone();
        if (phone != null)
            Table.nativeSetString(tableNativePtr, columninfo.phoneColumnIndex, row, phone, false);
        String fax = source.realmGet$fax();
        if (fax != null)
            Table.nativeSetString(tableNativePtr, columninfo.faxColumnIndex, row, fax, false);
        String postCode = source.realmGet$postCode();
        if (postCode != null)
            Table.nativeSetString(tableNativePtr, columninfo.postCodeColumnIndex, row, postCode, false);
        String zipArea = source.realmGet$zipArea();
        if (zipArea != null)
            Table.nativeSetString(tableNativePtr, columninfo.zipAreaColumnIndex, row, zipArea, false);
        String regiNo = source.realmGet$regiNo();
        if (regiNo != null)
            Table.nativeSetString(tableNativePtr, columninfo.regiNoColumnIndex, row, regiNo, false);
        String street = source.realmGet$street();
        if (street != null)
            Table.nativeSetString(tableNativePtr, columninfo.streetColumnIndex, row, street, false);
        String webUrl = source.realmGet$webUrl();
        if (webUrl != null)
            Table.nativeSetString(tableNativePtr, columninfo.webUrlColumnIndex, row, webUrl, false);
        String pictureUrl = source.realmGet$pictureUrl();
        if (pictureUrl != null)
            Table.nativeSetString(tableNativePtr, columninfo.pictureUrlColumnIndex, row, pictureUrl, false);
        Table.nativeSetLong(tableNativePtr, columninfo.pictureVersionColumnIndex, row, source.realmGet$pictureVersion(), false);
        Table.nativeSetLong(tableNativePtr, columninfo.storedPictureHashColumnIndex, row, source.realmGet$storedPictureHash(), false);
        // The Integer is widened to long for nativeSetLong. Example: a rank of -3 is stored as
        // -3L, and realmGet$topOfTheListRank later casts it back to -3.
        Integer topOfTheListRank = source.realmGet$topOfTheListRank();
        if (topOfTheListRank != null)
            Table.nativeSetLong(tableNativePtr, columninfo.topOfTheListRankColumnIndex, row, topOfTheListRank.longValue(), false);
        String linkedInText = source.realmGet$linkedInText();
        if (linkedInText != null)
            Table.nativeSetString(tableNativePtr, columninfo.linkedInTextColumnIndex, row, linkedInText, false);
        String xingText = source.realmGet$xingText();
        if (xingText != null)
            Table.nativeSetString(tableNativePtr, columninfo.xingTextColumnIndex, row, xingText, false);
        String facebookText = source.realmGet$facebookText();
        if (facebookText != null)
            Table.nativeSetString(tableNativePtr, columninfo.facebookTextColumnIndex, row, facebookText, false);
        String googlePlusText = source.realmGet$googlePlusText();
        if (googlePlusText != null)
            Table.nativeSetString(tableNativePtr, columninfo.googlePlusTextColumnIndex, row, googlePlusText, false);
        String twitterText = source.realmGet$twitterText();
        if (twitterText != null)
            Table.nativeSetString(tableNativePtr, columninfo.twitterTextColumnIndex, row, twitterText, false);
        String youtubeText = source.realmGet$youtubeText();
        if (youtubeText != null)
            Table.nativeSetString(tableNativePtr, columninfo.youtubeTextColumnIndex, row, youtubeText, false);
        String pinterestText = source.realmGet$pinterestText();
        if (pinterestText != null)
            Table.nativeSetString(tableNativePtr, columninfo.pinterestTextColumnIndex, row, pinterestText, false);
        String descriptionTitle = source.realmGet$descriptionTitle();
        if (descriptionTitle != null)
            Table.nativeSetString(tableNativePtr, columninfo.descriptionTitleColumnIndex, row, descriptionTitle, false);
        String description = source.realmGet$description();
        if (description != null)
            Table.nativeSetString(tableNativePtr, columninfo.descriptionColumnIndex, row, description, false);
        String webRepresentationUrl = source.realmGet$webRepresentationUrl();
        if (webRepresentationUrl != null)
            Table.nativeSetString(tableNativePtr, columninfo.webRepresentationUrlColumnIndex, row, webRepresentationUrl, false);
        String idAlias = source.realmGet$idAlias();
        if (idAlias != null)
            Table.nativeSetString(tableNativePtr, columninfo.idAliasColumnIndex, row, idAlias, false);
        String language = source.realmGet$language();
        if (language != null)
            Table.nativeSetString(tableNativePtr, columninfo.languageColumnIndex, row, language, false);
        Table.nativeSetLong(tableNativePtr, columninfo.levelColumnIndex, row, source.realmGet$level(), false);
        // orderKey, like name, is skipped here when null, although its proxy setter would throw on
        // null.
        String orderkey = source.realmGet$orderKey();
        if (orderkey != null)
            Table.nativeSetString(tableNativePtr, columninfo.orderKeyColumnIndex, row, orderkey, false);
        String lowerCaseSearchString = source.realmGet$lowerCaseSearchString();
        if (lowerCaseSearchString != null)
            Table.nativeSetString(tableNativePtr, columninfo.lowerCaseSearchStringColumnIndex, row, lowerCaseSearchString, false);
        Table.nativeSetBoolean(tableNativePtr, columninfo.hasNewsColumnIndex, row, source.realmGet$hasNews(), false);
        RealmList<LinkRecord> realmList0 = source.realmGet$links();
        // Only a non-null source list is written. Each element found in the map reuses its row;
        // the rest are inserted through the element type's own insert with the same map.
        if (realmList0 != null) {
            // Unlike insertOrUpdate, no argument-less list.b() runs on this OsList before the
            // elements are written with list.b(long).
            OsList list = new OsList(table.f(row), columninfo.linksColumnIndex);
            for (LinkRecord linkrecord : realmList0) {
                Long long1 = map.get(linkrecord);
                if (long1 == null)
                    long1 = LinkRealmProxy.a(realm, linkrecord, map);
                list.b(long1.longValue());
            }
        }
        RealmList<ImageEntity> realmList1 = source.realmGet$images();
        if (realmList1 != null) {
            OsList list1 = new OsList(table.f(row), columninfo.imagesColumnIndex);
            for (ImageEntity imageentity : realmList1) {
                Long long2 = map.get(imageentity);
                if (long2 == null)
                    long2 = ImageRealmProxy.a(realm, imageentity, map);
                list1.b(long2.longValue());
            }
        }
        // StandBinding, PersonBinding and Trademark elements are written through methods named
        // insert. Link, Image, CategoryBinding, Product and Tag elements are written through a,
        // each with this same map.
        RealmList<StandBinding> realmList2 = source.realmGet$standBindings();
        if (realmList2 != null) {
            OsList list2 = new OsList(table.f(row), columninfo.standBindingsColumnIndex);
            for (StandBinding standbinding : realmList2) {
                Long long3 = map.get(standbinding);
                if (long3 == null)
                    long3 = StandBindingRealmProxy.insert(realm, standbinding, map);
                list2.b(long3.longValue());
            }
        }
        RealmList<CategoryBinding> realmList3 = source.realmGet$categoryBindings();
        if (realmList3 != null) {
            OsList list3 = new OsList(table.f(row), columninfo.categoryBindingsColumnIndex);
            for (CategoryBinding categorybinding : realmList3) {
                Long long4 = map.get(categorybinding);
                if (long4 == null)
                    long4 = CategoryBindingRealmProxy.a(realm, categorybinding, map);
                list3.b(long4.longValue());
            }
        }
        RealmList<PersonBinding> realmList4 = source.realmGet$personBindings();
        if (realmList4 != null) {
            OsList list4 = new OsList(table.f(row), columninfo.personBindingsColumnIndex);
            for (PersonBinding personbinding : realmList4) {
                Long long5 = map.get(personbinding);
                if (long5 == null)
                    long5 = PersonBindingRealmProxy.insert(realm, personbinding, map);
                list4.b(long5.longValue());
            }
        }
        RealmList<Product> realmList5 = source.realmGet$products();
        if (realmList5 != null) {
            OsList list5 = new OsList(table.f(row), columninfo.productsColumnIndex);
            for (Product product : realmList5) {
                Long long6 = map.get(product);
                if (long6 == null)
                    long6 = ProductRealmProxy.a(realm, product, map);
                list5.b(long6.longValue());
            }
        }
        RealmList<Trademark> realmList6 = source.realmGet$trademarks();
        if (realmList6 != null) {
            OsList list6 = new OsList(table.f(row), columninfo.trademarksColumnIndex);
            for (Trademark trademark : realmList6) {
                Long long7 = map.get(trademark);
                if (long7 == null)
                    long7 = TrademarkRealmProxy.insert(realm, trademark, map);
                list6.b(long7.longValue());
            }
        }
        RealmList<Tag> realmList7 = source.realmGet$tags();
        if (realmList7 != null) {
            OsList list7 = new OsList(table.f(row), columninfo.tagsColumnIndex);
            for (Tag tag : realmList7) {
                Long long8 = map.get(tag);
                if (long8 == null)
                    long8 = TagRealmProxy.a(realm, tag, map);
                list7.b(long8.longValue());
            }
        }
        // The returned value equals the one just recorded in the map for this object.
        return row;
    }

    /**
     * The same writes as insert, repeated for every object of the iterator. The table pointer and
     * column info are read once and shared by all rows, and the loop body has to stay in step with
     * insert.
     */
    public static void insertAll(Realm realm, Iterator<? extends RealmModel> iterator, Map<RealmModel, Long> map) {
        Table table = realm.b(ExhibitorRealmObject.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columninfo = (a_2) realm.getSchema().getColumnInfo(ExhibitorRealmObject.class);
        long pkColumnIndex = columninfo.realmIdColumnIndex;
        // An empty iterator writes nothing and leaves the map unchanged, although the table and
        // column info above have already been looked up.
        while (iterator.hasNext()) {
            // Cast without a check. An iterator that yields another model type fails here with
            // ClassCastException, after the earlier objects have already been written.
            ExhibitorRealmObject exhibitorrealmobject = (ExhibitorRealmObject) iterator.next();
            // Objects already in the map are skipped, so a duplicate in the iterator, or an object
            // already written as a list element of an earlier one, is written once.
            if (map.containsKey(exhibitorrealmobject)) {
                continue;
            }
            // This check follows the map check, so a managed object already in the map keeps its
            // earlier entry rather than being recorded again.
            if (exhibitorrealmobject instanceof RealmObjectProxy) {
                RealmObjectProxy obj = (RealmObjectProxy) exhibitorrealmobject;
                // An object already managed at this path only gets its row index recorded; nothing
                // is written for it.
                if (obj.realmGet$proxyState().a() != null && obj.realmGet$proxyState().a().getPath().equals(realm.getPath())) {
                    map.put(exhibitorrealmobject, obj.realmGet$proxyState().b().c());
                    continue;
                }
            }
            bm source = (bm) exhibitorrealmobject;
            String realmId = source.realmGet$realmId();
            long row = -1L;
            if (realmId != null)
                row = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, realmId);
            // Same found-row handling as in insert, through Table.a.
            if (row == -1L)
                row = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, realmId);
            else
                Table.a((Object) realmId);
            // Recorded before the field and list writes, as in insert, so an element list leading
            // back to this exhibitor reuses this row.
            map.put(exhibitorrealmobject, row);
            Table.nativeSetLong(tableNativePtr, columninfo.dataSourcesColumnIndex, row, source.realmGet$dataSources(), false);
            Table.nativeSetBoolean(tableNativePtr, columninfo.confirmedColumnIndex, row, source.realmGet$confirmed(), false);
            String name = source.realmGet$name();
            if (name != null)
                Table.nativeSetString(tableNativePtr, columninfo.nameColumnIndex, row, name, false);
            String city = source.realmGet$city();
            if (city != null)
                Table.nativeSetString(tableNativePtr, columninfo.cityColumnIndex, row, city, false);
            String country = source.realmGet$country();
            if (country != null)
                Table.nativeSetString(tableNativePtr, columninfo.countryColumnIndex, row, country, false);
            String region = source.realmGet$region();
            if (region != null)
                Table.nativeSetString(tableNativePtr, columninfo.regionColumnIndex, row, region, false);
            String email = source.realmGet$email();
            if (email != null)
                Table.nativeSetString(tableNativePtr, columninfo.emailColumnIndex, row, email, false);
            String phone = source.realmGet$phone();
            if (phone != null)
                Table.nativeSetString(tableNativePtr, columninfo.phoneColumnIndex, row, phone, false);
            String fax = source.realmGet$fax();
            if (fax != null)
                Table.nativeSetString(tableNativePtr, columninfo.faxColumnIndex, row, fax, false);
            String postCode = source.realmGet$postCode();
            if (postCode != null)
                Table.nativeSetString(tableNativePtr, columninfo.postCodeColumnIndex, row, postCode, false);
            String zipArea = source.realmGet$zipArea();
            if (zipArea != null)
                Table.nativeSetString(tableNativePtr, columninfo.zipAreaColumnIndex, row, zipArea, false);
            String regiNo = source.realmGet$regiNo();
            if (regiNo != null)
                Table.nativeSetString(tableNativePtr, columninfo.regiNoColumnIndex, row, regiNo, false);
            String street = source.realmGet$street();
            if (street != null)
                Table.nativeSetString(tableNativePtr, columninfo.streetColumnIndex, row, street, false);
            String webUrl = source.realmGet$webUrl();
            if (webUrl != null)
                Table.nativeSetString(tableNativePtr, columninfo.webUrlColumnIndex, row, webUrl, false);
            String pictureUrl = source.realmGet$pictureUrl();
            if (pictureUrl != null)
                Table.nativeSetString(tableNativePtr, columninfo.pictureUrlColumnIndex, row, pictureUrl, false);
            Table.nativeSetLong(tableNativePtr, columninfo.pictureVersionColumnIndex, row, source.realmGet$pictureVersion(), false);
            Table.nativeSetLong(tableNativePtr, columninfo.storedPictureHashColumnIndex, row, source.realmGet$storedPictureHash(), false);
            Integer topOfTheListRank = source.realmGet$topOfTheListRank();
            if (topOfTheListRank != null)
                Table.nativeSetLong(tableNativePtr, columninfo.topOfTheListRankColumnIndex, row, topOfTheListRank.longValue(), false);
            String linkedInText = source.realmGet$linkedInText();
            if (linkedInText != null)
                Table.nativeSetString(tableNativePtr, columninfo.linkedInTextColumnIndex, row, linkedInText, false);
            String xingText = source.realmGet$xingText();
            if (xingText != null)
                Table.nativeSetString(tableNativePtr, columninfo.xingTextColumnIndex, row, xingText, false);
            String facebookText = source.realmGet$facebookText();
            if (facebookText != null)
                Table.nativeSetString(tableNativePtr, columninfo.facebookTextColumnIndex, row, facebookText, false);
            String googlePlusText = source.realmGet$googlePlusText();
            if (googlePlusText != null)
                Table.nativeSetString(tableNativePtr, columninfo.googlePlusTextColumnIndex, row, googlePlusText, false);
            String twitterText = source.realmGet$twitterText();
            if (twitterText != null)
                Table.nativeSetString(tableNativePtr, columninfo.twitterTextColumnIndex, row, twitterText, false);
            String youtubeText = source.realmGet$youtubeText();
            if (youtubeText != null)
                Table.nativeSetString(tableNativePtr, columninfo.youtubeTextColumnIndex, row, youtubeText, false);
            String pinterestText = source.realmGet$pinterestText();
            if (pinterestText != null)
                Table.nativeSetString(tableNativePtr, columninfo.pinterestTextColumnIndex, row, pinterestText, false);
            String descriptionTitle = source.realmGet$descriptionTitle();
            if (descriptionTitle != null)
                Table.nativeSetString(tableNativePtr, columninfo.descriptionTitleColumnIndex, row, descriptionTitle, false);
            String description = source.realmGet$description();
            if (description != null)
                Table.nativeSetString(tableNativePtr, columninfo.descriptionColumnIndex, row, description, false);
            String webRepresentationUrl = source.realmGet$webRepresentationUrl();
            if (webRepresentationUrl != null)
                Table.nativeSetString(tableNativePtr, columninfo.webRepresentationUrlColumnIndex, row, webRepresentationUrl, false);
            String idAlias = source.realmGet$idAlias();
            if (idAlias != null)
                Table.nativeSetString(tableNativePtr, columninfo.idAliasColumnIndex, row, idAlias, false);
            String language = source.realmGet$language();
            if (language != null)
                Table.nativeSetString(tableNativePtr, columninfo.languageColumnIndex, row, language, false);
            Table.nativeSetLong(tableNativePtr, columninfo.levelColumnIndex, row, source.realmGet$level(), false);
            String orderkey = source.realmGet$orderKey();
            if (orderkey != null)
                Table.nativeSetString(tableNativePtr, columninfo.orderKeyColumnIndex, row, orderkey, false);
            String lowerCaseSearchString = source.realmGet$lowerCaseSearchString();
            if (lowerCaseSearchString != null)
                Table.nativeSetString(tableNativePtr, columninfo.lowerCaseSearchStringColumnIndex, row, lowerCaseSearchString, false);
            Table.nativeSetBoolean(tableNativePtr, columninfo.hasNewsColumnIndex, row, source.realmGet$hasNews(), false);
            // Every list below follows insert: only a non-null source list is written, elements
            // found in the map reuse their row, and no argument-less list.b() runs first.
            RealmList<LinkRecord> realmList0 = source.realmGet$links();
            if (realmList0 != null) {
                OsList list = new OsList(table.f(row), columninfo.linksColumnIndex);
                for (LinkRecord linkrecord : realmList0) {
                    Long long1 = map.get(linkrecord);
                    if (long1 == null)
                        long1 = LinkRealmProxy.a(realm, linkrecord, map);
                    list.b(long1.longValue());
                }
            }
            RealmList<ImageEntity> realmList1 = source.realmGet$images();
            if (realmList1 != null) {
                OsList list1 = new OsList(table.f(row), columninfo.imagesColumnIndex);
                for (ImageEntity imageentity : realmList1) {
                    Long long2 = map.get(imageentity);
                    if (long2 == null)
                        long2 = ImageRealmProxy.a(realm, imageentity, map);
                    list1.b(long2.longValue());
                }
            }
            RealmList<StandBinding> realmList2 = source.realmGet$standBindings();
            if (realmList2 != null) {
                OsList list2 = new OsList(table.f(row), columninfo.standBindingsColumnIndex);
                for (StandBinding standbinding : realmList2) {
                    Long long3 = map.get(standbinding);
                    if (long3 == null)
                        long3 = StandBindingRealmProxy.insert(realm, standbinding, map);
                    list2.b(long3.longValue());
                }
            }
            RealmList<CategoryBinding> realmList3 = source.realmGet$categoryBindings();
            if (realmList3 != null) {
                OsList list3 = new OsList(table.f(row), columninfo.categoryBindingsColumnIndex);
                for (CategoryBinding categorybinding : realmList3) {
                    Long long4 = map.get(categorybinding);
                    if (long4 == null)
                        long4 = CategoryBindingRealmProxy.a(realm, categorybinding, map);
                    list3.b(long4.longValue());
                }
            }
            RealmList<PersonBinding> realmList4 = source.realmGet$personBindings();
            if (realmList4 != null) {
                OsList list4 = new OsList(table.f(row), columninfo.personBindingsColumnIndex);
                for (PersonBinding personbinding : realmList4) {
                    Long long5 = map.get(personbinding);
                    if (long5 == null)
                        long5 = PersonBindingRealmProxy.insert(realm, personbinding, map);
                    list4.b(long5.longValue());
                }
            }
            RealmList<Product> realmList5 = source.realmGet$products();
            if (realmList5 != null) {
                OsList list5 = new OsList(table.f(row), columninfo.productsColumnIndex);
                for (Product product : realmList5) {
                    Long long6 = map.get(product);
                    if (long6 == null)
                        long6 = ProductRealmProxy.a(realm, product, map);
                    list5.b(long6.longValue());
                }
            }
            RealmList<Trademark> realmList6 = source.realmGet$trademarks();
            if (realmList6 != null) {
                OsList list6 = new OsList(table.f(row), columninfo.trademarksColumnIndex);
                for (Trademark trademark : realmList6) {
                    Long long7 = map.get(trademark);
                    if (long7 == null)
                        long7 = TrademarkRealmProxy.insert(realm, trademark, map);
                    list6.b(long7.longValue());
                }
            }
            RealmList<Tag> realmList7 = source.realmGet$tags();
            if (realmList7 != null) {
                OsList list7 = new OsList(table.f(row), columninfo.tagsColumnIndex);
                for (Tag tag : realmList7) {
                    Long long8 = map.get(tag);
                    if (long8 == null)
                        long8 = TagRealmProxy.a(realm, tag, map);
                    list7.b(long8.longValue());
                }
            }
        }
    }

    /**
     * Writes one exhibitor into the table, reusing the row with the same realmId if there is one.
     * Every column is written, nulls included, and every list is made to match the source, so the
     * stored exhibitor ends up mirroring the source.
     */
    public static long insertOrUpdate(Realm realm, ExhibitorRealmObject exhibitorrealmobject, Map<RealmModel, Long> map) {
        if (exhibitorrealmobject instanceof RealmObjectProxy) {
            RealmObjectProxy obj = (RealmObjectProxy) exhibitorrealmobject;
            // As in insert, a managed object at this path returns its row index without being
            // added to the map.
            if (obj.realmGet$proxyState().a() != null && obj.realmGet$proxyState().a().getPath().equals(realm.getPath()))
                return obj.realmGet$proxyState().b().c();
        }
        Table table = realm.b(ExhibitorRealmObject.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columninfo = (a_2) realm.getSchema().getColumnInfo(ExhibitorRealmObject.class);
        long pkColumnIndex = columninfo.realmIdColumnIndex;
        bm source = (bm) exhibitorrealmobject;
        String realmId = source.realmGet$realmId();
        // As in insert, a null realmId never reaches nativeFindFirstString and goes straight to
        // row creation.
        long row = -1L;
        if (realmId != null)
            row = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, realmId);
        // Unlike insert, there is no Table.a call on the found branch, so an existing row with
        // this realmId is simply overwritten.
        if (row == -1L)
            row = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, realmId);
        // Recorded before the field writes, so a list element that leads back to this exhibitor
        // during the loops below gets this row instead of causing a second write.
        map.put(exhibitorrealmobject, row);
        Table.nativeSetLong(tableNativePtr, columninfo.dataSourcesColumnIndex, row, source.realmGet$dataSources(), false);
        Table.nativeSetBoolean(tableNativePtr, columninfo.confirmedColumnIndex, row, source.realmGet$confirmed(), false);
        // name gets the same null handling as the nullable fields: a null source name goes to
        // nativeSetNull here, where insert would skip the column.
        String name = source.realmGet$name();
        if (name != null)
            Table.nativeSetString(tableNativePtr, columninfo.nameColumnIndex, row, name, false);
        else
            Table.nativeSetNull(tableNativePtr, columninfo.nameColumnIndex, row, false);
        // Here a null source value is written as null instead of being skipped, so a field absent
        // in the source is cleared in the stored row.
        String city = source.realmGet$city();
        if (city != null)
            Table.nativeSetString(tableNativePtr, columninfo.cityColumnIndex, row, city, false);
        else
            Table.nativeSetNull(tableNativePtr, columninfo.cityColumnIndex, row, false);
        String country = source.realmGet$country();
        if (country != null)
            Table.nativeSetString(tableNativePtr, columninfo.countryColumnIndex, row, country, false);
        else
            Table.nativeSetNull(tableNativePtr, columninfo.countryColumnIndex, row, false);
        String region = source.realmGet$region();
        if (region != null)
            Table.nativeSetString(tableNativePtr, columninfo.regionColumnIndex, row, region, false);
        else
            Table.nativeSetNull(tableNativePtr, columninfo.regionColumnIndex, row, false);
        String email = source.realmGet$email();
        if (email != null)
            Table.nativeSetString(tableNativePtr, columninfo.emailColumnIndex, row, email, false);
        else
            Table.nativeSetNull(tableNativePtr, columninfo.emailColumnIndex, row, false);
        String phone = source.realmGet$phone();
        if (phone != null)
            Table.nativeSetString(tableNativePtr, columninfo.phoneColumnIndex, row, phone, false);
        else
            Table.nativeSetNull(tableNativePtr, columninfo.phoneColumnIndex, row, false);
        String fax = source.realmGet$fax();
        if (fax != null)
            Table.nativeSetString(tableNativePtr, columninfo.faxColumnIndex, row, fax, false);
        else
            Table.nativeSetNull(tableNativePtr, columninfo.faxColumnIndex, row, false);
        String postCode = source.realmGet$postCode();
        if (postCode != null)
            Table.nativeSetString(tableNativePtr, columninfo.postCodeColumnIndex, row, postCode, false);
        else
            Table.nativeSetNull(tableNativePtr, columninfo.postCodeColumnIndex, row, false);
        String zipArea = source.realmGet$zipArea();
        if (zipArea != null)
            Table.nativeSetString(tableNativePtr, columninfo.zipAreaColumnIndex, row, zipArea, false);
        else
            Table.nativeSetNull(tableNativePtr, columninfo.zipAreaColumnIndex, row, false);
        String regiNo = source.realmGet$regiNo();
        if (regiNo != null)
            Table.nativeSetString(tableNativePtr, columninfo.regiNoColumnIndex, row, regiNo, false);
        else
            Table.nativeSetNull(tableNativePtr, columninfo.regiNoColumnIndex, row, false);
        String street = source.realmGet$street();
        if (street != null)
            Table.nativeSetString(tableNativePtr, columninfo.streetColumnIndex, row, street, false);
        else
            Table.nativeSetNull(tableNativePtr, columninfo.streetColumnIndex, row, false);
        String webUrl = source.realmGet$webUrl();
        if (webUrl != null)
            Table.nativeSetString(tableNativePtr, columninfo.webUrlColumnIndex, row, webUrl, false);
        else
            Table.nativeSetNull(tableNativePtr, columninfo.webUrlColumnIndex, row, false);
        String pictureUrl = source.realmGet$pictureUrl();
        if (pictureUrl != null)
            Table.nativeSetString(tableNativePtr, columninfo.pictureUrlColumnIndex, row, pictureUrl, false);
        else
            Table.nativeSetNull(tableNativePtr, columninfo.pictureUrlColumnIndex, row, false);
        Table.nativeSetLong(tableNativePtr, columninfo.pictureVersionColumnIndex, row, source.realmGet$pictureVersion(), false);
        Table.nativeSetLong(tableNativePtr, columninfo.storedPictureHashColumnIndex, row, source.realmGet$storedPictureHash(), false);
        // Example: with a stored rank of 4, a source rank of null leaves the column null, while a
        // source rank of 4 stores 4L.
        Integer topOfTheListRank = source.realmGet$topOfTheListRank();
        if (topOfTheListRank != null)
            Table.nativeSetLong(tableNativePtr, columninfo.topOfTheListRankColumnIndex, row, topOfTheListRank.longValue(), false);
        else
            Table.nativeSetNull(tableNativePtr, columninfo.topOfTheListRankColumnIndex, row, false);
        String linkedInText = source.realmGet$linkedInText();
        if (linkedInText != null)
            Table.nativeSetString(tableNativePtr, columninfo.linkedInTextColumnIndex, row, linkedInText, false);
        else
            Table.nativeSetNull(tableNativePtr, columninfo.linkedInTextColumnIndex, row, false);
        String xingText = source.realmGet$xingText();
        if (xingText != null)
            Table.nativeSetString(tableNativePtr, columninfo.xingTextColumnIndex, row, xingText, false);
        else
            Table.nativeSetNull(tableNativePtr, columninfo.xingTextColumnIndex, row, false);
        String facebookText = source.realmGet$facebookText();
        if (facebookText != null)
            Table.nativeSetString(tableNativePtr, columninfo.facebookTextColumnIndex, row, facebookText, false);
        else
            Table.nativeSetNull(tableNativePtr, columninfo.facebookTextColumnIndex, row, false);
        String googlePlusText = source.realmGet$googlePlusText();
        if (googlePlusText != null)
            Table.nativeSetString(tableNativePtr, columninfo.googlePlusTextColumnIndex, row, googlePlusText, false);
        else
            Table.nativeSetNull(tableNativePtr, columninfo.googlePlusTextColumnIndex, row, false);
        String twitterText = source.realmGet$twitterText();
        if (twitterText != null)
            Table.nativeSetString(tableNativePtr, columninfo.twitterTextColumnIndex, row, twitterText, false);
        else
            Table.nativeSetNull(tableNativePtr, columninfo.twitterTextColumnIndex, row, false);
        String youtubeText = source.realmGet$youtubeText();
        if (youtubeText != null)
            Table.nativeSetString(tableNativePtr, columninfo.youtubeTextColumnIndex, row, youtubeText, false);
        else
            Table.nativeSetNull(tableNativePtr, columninfo.youtubeTextColumnIndex, row, false);
        String pinterestText = source.realmGet$pinterestText();
        if (pinterestText != null)
            Table.nativeSetString(tableNativePtr, columninfo.pinterestTextColumnIndex, row, pinterestText, false);
        else
            Table.nativeSetNull(tableNativePtr, columninfo.pinterestTextColumnIndex, row, false);
        String descriptionTitle = source.realmGet$descriptionTitle();
        if (descriptionTitle != null)
            Table.nativeSetString(tableNativePtr, columninfo.descriptionTitleColumnIndex, row, descriptionTitle, false);
        else
            Table.nativeSetNull(tableNativePtr, columninfo.descriptionTitleColumnIndex, row, false);
        String description = source.realmGet$description();
        if (description != null)
            Table.nativeSetString(tableNativePtr, columninfo.descriptionColumnIndex, row, description, false);
        else
            Table.nativeSetNull(tableNativePtr, columninfo.descriptionColumnIndex, row, false);
        String webRepresentationUrl = source.realmGet$webRepresentationUrl();
        if (webRepresentationUrl != null)
            Table.nativeSetString(tableNativePtr, columninfo.webRepresentationUrlColumnIndex, row, webRepresentationUrl, false);
        else
            Table.nativeSetNull(tableNativePtr, columninfo.webRepresentationUrlColumnIndex, row, false);
        String idAlias = source.realmGet$idAlias();
        if (idAlias != null)
            Table.nativeSetString(tableNativePtr, columninfo.idAliasColumnIndex, row, idAlias, false);
        else
            Table.nativeSetNull(tableNativePtr, columninfo.idAliasColumnIndex, row, false);
        String language = source.realmGet$language();
        if (language != null)
            Table.nativeSetString(tableNativePtr, columninfo.languageColumnIndex, row, language, false);
        else
            Table.nativeSetNull(tableNativePtr, columninfo.languageColumnIndex, row, false);
        Table.nativeSetLong(tableNativePtr, columninfo.levelColumnIndex, row, source.realmGet$level(), false);
        String orderkey = source.realmGet$orderKey();
        if (orderkey != null)
            Table.nativeSetString(tableNativePtr, columninfo.orderKeyColumnIndex, row, orderkey, false);
        else
            Table.nativeSetNull(tableNativePtr, columninfo.orderKeyColumnIndex, row, false);
        String lowerCaseSearchString = source.realmGet$lowerCaseSearchString();
        if (lowerCaseSearchString != null)
            Table.nativeSetString(tableNativePtr, columninfo.lowerCaseSearchStringColumnIndex, row, lowerCaseSearchString, false);
        else
            Table.nativeSetNull(tableNativePtr, columninfo.lowerCaseSearchStringColumnIndex, row, false);
        Table.nativeSetBoolean(tableNativePtr, columninfo.hasNewsColumnIndex, row, source.realmGet$hasNews(), false);
        // Each list column is opened on the row whatever the source holds, because a null source
        // list must still go through the else branch below.
        OsList list = new OsList(table.f(row), columninfo.linksColumnIndex);
        RealmList<LinkRecord> realmList0 = source.realmGet$links();
        // Same length as the stored list means positions are overwritten by index. A different
        // length or a null source list goes through list.b() first, and a null list then adds
        // nothing.
        if (realmList0 != null && realmList0.size() == list.c()) {
            int size = realmList0.size();
            for (int index = 0; index < size; ++index) {
                LinkRecord linkrecord = realmList0.get(index);
                Long long1 = map.get(linkrecord);
                // Elements already written in this operation reuse their row; the rest go through
                // their own insertOrUpdate with the same map.
                if (long1 == null)
                    long1 = LinkRealmProxy.b(realm, linkrecord, map);
                list.b(index, long1.longValue());
            }
        } else {
            list.b();
            if (realmList0 != null) {
                for (LinkRecord linkrecord1 : realmList0) {
                    Long long2 = map.get(linkrecord1);
                    if (long2 == null)
                        long2 = LinkRealmProxy.b(realm, linkrecord1, map);
                    list.b(long2.longValue());
                }
            }
        }
        // Example: stored images [I1, I2] and source [I3, I4] take the index path, setting
        // positions 0 and 1 to the rows of I3 and I4. A source [I3] takes the else branch:
        // list.b(), then one list.b(row).
        OsList list1 = new OsList(table.f(row), columninfo.imagesColumnIndex);
        RealmList<ImageEntity> realmList1 = source.realmGet$images();
        if (realmList1 != null && realmList1.size() == list1.c()) {
            int size = realmList1.size();
            for (int index = 0; index < size; ++index) {
                ImageEntity imageentity = realmList1.get(index);
                Long long3 = map.get(imageentity);
                if (long3 == null)
                    long3 = ImageRealmProxy.b(realm, imageentity, map);
                list1.b(index, long3.longValue());
            }
        } else {
            list1.b();
            if (realmList1 != null) {
                for (ImageEntity imageentity1 : realmList1) {
                    Long long4 = map.get(imageentity1);
                    if (long4 == null)
                        long4 = ImageRealmProxy.b(realm, imageentity1, map);
                    list1.b(long4.longValue());
                }
            }
        }
        // StandBinding, PersonBinding and Trademark elements go through insertOrUpdate by name.
        // The other five types go through b, while insert uses a for those same five.
        OsList list2 = new OsList(table.f(row), columninfo.standBindingsColumnIndex);
        RealmList<StandBinding> realmList2 = source.realmGet$standBindings();
        if (realmList2 != null && realmList2.size() == list2.c()) {
            int size = realmList2.size();
            for (int index = 0; index < size; ++index) {
                StandBinding standbinding = realmList2.get(index);
                Long long5 = map.get(standbinding);
                if (long5 == null)
                    long5 = StandBindingRealmProxy.insertOrUpdate(realm, standbinding, map);
                list2.b(index, long5.longValue());
            }
        } else {
            list2.b();
            if (realmList2 != null) {
                for (StandBinding standbinding1 : realmList2) {
                    Long long6 = map.get(standbinding1);
                    if (long6 == null)
                        long6 = StandBindingRealmProxy.insertOrUpdate(realm, standbinding1, map);
                    list2.b(long6.longValue());
                }
            }
        }
        OsList list3 = new OsList(table.f(row), columninfo.categoryBindingsColumnIndex);
        RealmList<CategoryBinding> realmList3 = source.realmGet$categoryBindings();
        if (realmList3 != null && realmList3.size() == list3.c()) {
            int size = realmList3.size();
            for (int index = 0; index < size; ++index) {
                CategoryBinding categorybinding = realmList3.get(index);
                Long long7 = map.get(categorybinding);
                if (long7 == null)
                    long7 = CategoryBindingRealmProxy.b(realm, categorybinding, map);
                list3.b(index, long7.longValue());
            }
        } else {
            list3.b();
            if (realmList3 != null) {
                for (CategoryBinding categorybinding1 : realmList3) {
                    Long long8 = map.get(categorybinding1);
                    if (long8 == null)
                        long8 = CategoryBindingRealmProxy.b(realm, categorybinding1, map);
                    list3.b(long8.longValue());
                }
            }
        }
        OsList list4 = new OsList(table.f(row), columninfo.personBindingsColumnIndex);
        RealmList<PersonBinding> realmList4 = source.realmGet$personBindings();
        if (realmList4 != null && realmList4.size() == list4.c()) {
            int size = realmList4.size();
            for (int index = 0; index < size; ++index) {
                PersonBinding personbinding = realmList4.get(index);
                Long long9 = map.get(personbinding);
                if (long9 == null)
                    long9 = PersonBindingRealmProxy.insertOrUpdate(realm, personbinding, map);
                list4.b(index, long9.longValue());
            }
        } else {
            list4.b();
            if (realmList4 != null) {
                for (PersonBinding personbinding1 : realmList4) {
                    Long long10 = map.get(personbinding1);
                    if (long10 == null)
                        long10 = PersonBindingRealmProxy.insertOrUpdate(realm, personbinding1, map);
                    list4.b(long10.longValue());
                }
            }
        }
        OsList list5 = new OsList(table.f(row), columninfo.productsColumnIndex);
        RealmList<Product> realmList5 = source.realmGet$products();
        if (realmList5 != null && realmList5.size() == list5.c()) {
            int size = realmList5.size();
            for (int index = 0; index < size; ++index) {
                Product product = realmList5.get(index);
                Long long11 = map.get(product);
                if (long11 == null)
                    long11 = ProductRealmProxy.b(realm, product, map);
                list5.b(index, long11.longValue());
            }
        } else {
            list5.b();
            if (realmList5 != null) {
                for (Product product1 : realmList5) {
                    Long long12 = map.get(product1);
                    if (long12 == null)
                        long12 = ProductRealmProxy.b(realm, product1, map);
                    list5.b(long12.longValue());
                }
            }
        }
        OsList list6 = new OsList(table.f(row), columninfo.trademarksColumnIndex);
        RealmList<Trademark> realmList6 = source.realmGet$trademarks();
        if (realmList6 != null && realmList6.size() == list6.c()) {
            int size = realmList6.size();
            for (int index = 0; index < size; ++index) {
                Trademark trademark = realmList6.get(index);
                Long long13 = map.get(trademark);
                if (long13 == null)
                    long13 = TrademarkRealmProxy.insertOrUpdate(realm, trademark, map);
                list6.b(index, long13.longValue());
            }
        } else {
            list6.b();
            if (realmList6 != null) {
                for (Trademark trademark1 : realmList6) {
                    Long long14 = map.get(trademark1);
                    if (long14 == null)
                        long14 = TrademarkRealmProxy.insertOrUpdate(realm, trademark1, map);
                    list6.b(long14.longValue());
                }
            }
        }
        OsList list7 = new OsList(table.f(row), columninfo.tagsColumnIndex);
        RealmList<Tag> realmList7 = source.realmGet$tags();
        if (realmList7 != null && realmList7.size() == list7.c()) {
            int size = realmList7.size();
            for (int index = 0; index < size; ++index) {
                Tag tag = realmList7.get(index);
                Long long15 = map.get(tag);
                if (long15 == null)
                    long15 = TagRealmProxy.b(realm, tag, map);
                list7.b(index, long15.longValue());
            }
        } else {
            list7.b();
            if (realmList7 != null) {
                for (Tag tag1 : realmList7) {
                    Long long16 = map.get(tag1);
                    if (long16 == null)
                        long16 = TagRealmProxy.b(realm, tag1, map);
                    list7.b(long16.longValue());
                }
            }
        }
        // The returned row is the same value placed in the map near the start.
        return row;
    }

    /**
     * insertOrUpdate applied to each object of the iterator, with the table pointer and column
     * info read once for all of them. The loop body has to stay in step with insertOrUpdate.
     */
    public static void insertOrUpdateAll(Realm realm, Iterator<? extends RealmModel> iterator, Map<RealmModel, Long> map) {
        Table table = realm.b(ExhibitorRealmObject.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columninfo = (a_2) realm.getSchema().getColumnInfo(ExhibitorRealmObject.class);
        long pkColumnIndex = columninfo.realmIdColumnIndex;
        // An empty iterator writes nothing and leaves the map as it was.
        while (iterator.hasNext()) {
            // Cast unchecked, as in insertAll. An object of another model type throws
            // ClassCastException here, after the earlier ones are already written.
            ExhibitorRealmObject exhibitorrealmobject = (ExhibitorRealmObject) iterator.next();
            // Skipped when already in the map, so each object is written at most once per call,
            // even if it appears several times or was reached as a list element.
            if (map.containsKey(exhibitorrealmobject)) {
                continue;
            }
            if (exhibitorrealmobject instanceof RealmObjectProxy) {
                RealmObjectProxy obj1 = (RealmObjectProxy) exhibitorrealmobject;
                // Unlike insertOrUpdate, a managed object at this path is also put in the map, so
                // a later duplicate in the iterator is caught by the containsKey check.
                if (obj1.realmGet$proxyState().a() != null && obj1.realmGet$proxyState().a().getPath().equals(realm.getPath())) {
                    map.put(exhibitorrealmobject, obj1.realmGet$proxyState().b().c());
                    continue;
                }
            }
            bm source = (bm) exhibitorrealmobject;
            String realmId = source.realmGet$realmId();
            long row = -1L;
            if (realmId != null)
                row = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, realmId);
            // There is no Table.a call on a found row, so, as in insertOrUpdate, an existing row
            // with this realmId is overwritten in place.
            if (row == -1L)
                row = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, realmId);
            // Recorded before the lists are walked, for the same reason as in insertOrUpdate.
            map.put(exhibitorrealmobject, row);
            Table.nativeSetLong(tableNativePtr, columninfo.dataSourcesColumnIndex, row, source.realmGet$dataSources(), false);
            Table.nativeSetBoolean(tableNativePtr, columninfo.confirmedColumnIndex, row, source.realmGet$confirmed(), false);
            String name = source.realmGet$name();
            if (name != null)
                Table.nativeSetString(tableNativePtr, columninfo.nameColumnIndex, row, name, false);
            else
                Table.nativeSetNull(tableNativePtr, columninfo.nameColumnIndex, row, false);
            String city = source.realmGet$city();
            if (city != null)
                Table.nativeSetString(tableNativePtr, columninfo.cityColumnIndex, row, city, false);
            else
                Table.nativeSetNull(tableNativePtr, columninfo.cityColumnIndex, row, false);
            String country = source.realmGet$country();
            if (country != null)
                Table.nativeSetString(tableNativePtr, columninfo.countryColumnIndex, row, country, false);
            else
                Table.nativeSetNull(tableNativePtr, columninfo.countryColumnIndex, row, false);
            String region = source.realmGet$region();
            if (region != null)
                Table.nativeSetString(tableNativePtr, columninfo.regionColumnIndex, row, region, false);
            else
                Table.nativeSetNull(tableNativePtr, columninfo.regionColumnIndex, row, false);
            String email = source.realmGet$email();
            if (email != null)
                Table.nativeSetString(tableNativePtr, columninfo.emailColumnIndex, row, email, false);
            else
                Table.nativeSetNull(tableNativePtr, columninfo.emailColumnIndex, row, false);
            String phone = source.realmGet$phone();
            if (phone != null)
                Table.nativeSetString(tableNativePtr, columninfo.phoneColumnIndex, row, phone, false);
            else
                Table.nativeSetNull(tableNativePtr, columninfo.phoneColumnIndex, row, false);
            String fax = source.realmGet$fax();
            if (fax != null)
                Table.nativeSetString(tableNativePtr, columninfo.faxColumnIndex, row, fax, false);
            else
                Table.nativeSetNull(tableNativePtr, columninfo.faxColumnIndex, row, false);
            // The local is named code but holds postCode, and it is written to
            // postCodeColumnIndex; area below likewise holds zipArea.
            String code = source.realmGet$postCode();
            if (code != null)
                Table.nativeSetString(tableNativePtr, columninfo.postCodeColumnIndex, row, code, false);
            else
                Table.nativeSetNull(tableNativePtr, columninfo.postCodeColumnIndex, row, false);
            String area = source.realmGet$zipArea();
            if (area != null)
                Table.nativeSetString(tableNativePtr, columninfo.zipAreaColumnIndex, row, area, false);
            else
                Table.nativeSetNull(tableNativePtr, columninfo.zipAreaColumnIndex, row, false);
            String regiNo = source.realmGet$regiNo();
            if (regiNo != null)
                Table.nativeSetString(tableNativePtr, columninfo.regiNoColumnIndex, row, regiNo, false);
            else
                Table.nativeSetNull(tableNativePtr, columninfo.regiNoColumnIndex, row, false);
            String street = source.realmGet$street();
            if (street != null)
                Table.nativeSetString(tableNativePtr, columninfo.streetColumnIndex, row, street, false);
            else
                Table.nativeSetNull(tableNativePtr, columninfo.streetColumnIndex, row, false);
            String webUrl = source.realmGet$webUrl();
            if (webUrl != null)
                Table.nativeSetString(tableNativePtr, columninfo.webUrlColumnIndex, row, webUrl, false);
            else
                Table.nativeSetNull(tableNativePtr, columninfo.webUrlColumnIndex, row, false);
            String pictureUrl = source.realmGet$pictureUrl();
            if (pictureUrl != null)
                Table.nativeSetString(tableNativePtr, columninfo.pictureUrlColumnIndex, row, pictureUrl, false);
            else
                Table.nativeSetNull(tableNativePtr, columninfo.pictureUrlColumnIndex, row, false);
            Table.nativeSetLong(tableNativePtr, columninfo.pictureVersionColumnIndex, row, source.realmGet$pictureVersion(), false);
            Table.nativeSetLong(tableNativePtr, columninfo.storedPictureHashColumnIndex, row, source.realmGet$storedPictureHash(), false);
            // Read as Number only to call longValue; a null still takes the nativeSetNull branch.
            Number number = source.realmGet$topOfTheListRank();
            if (number != null)
                Table.nativeSetLong(tableNativePtr, columninfo.topOfTheListRankColumnIndex, row, number.longValue(), false);
            else
                Table.nativeSetNull(tableNativePtr, columninfo.topOfTheListRankColumnIndex, row, false);
            String linkedInText = source.realmGet$linkedInText();
            if (linkedInText != null)
                Table.nativeSetString(tableNativePtr, columninfo.linkedInTextColumnIndex, row, linkedInText, false);
            else
                Table.nativeSetNull(tableNativePtr, columninfo.linkedInTextColumnIndex, row, false);
            String xingText = source.realmGet$xingText();
            if (xingText != null)
                Table.nativeSetString(tableNativePtr, columninfo.xingTextColumnIndex, row, xingText, false);
            else
                Table.nativeSetNull(tableNativePtr, columninfo.xingTextColumnIndex, row, false);
            String facebookText = source.realmGet$facebookText();
            if (facebookText != null)
                Table.nativeSetString(tableNativePtr, columninfo.facebookTextColumnIndex, row, facebookText, false);
            else
                Table.nativeSetNull(tableNativePtr, columninfo.facebookTextColumnIndex, row, false);
            String googlePlusText = source.realmGet$googlePlusText();
            if (googlePlusText != null)
                Table.nativeSetString(tableNativePtr, columninfo.googlePlusTextColumnIndex, row, googlePlusText, false);
            else
                Table.nativeSetNull(tableNativePtr, columninfo.googlePlusTextColumnIndex, row, false);
            String twitterText = source.realmGet$twitterText();
            if (twitterText != null)
                Table.nativeSetString(tableNativePtr, columninfo.twitterTextColumnIndex, row, twitterText, false);
            else
                Table.nativeSetNull(tableNativePtr, columninfo.twitterTextColumnIndex, row, false);
            String youtubeText = source.realmGet$youtubeText();
            if (youtubeText != null)
                Table.nativeSetString(tableNativePtr, columninfo.youtubeTextColumnIndex, row, youtubeText, false);
            else
                Table.nativeSetNull(tableNativePtr, columninfo.youtubeTextColumnIndex, row, false);
            String pinterestText = source.realmGet$pinterestText();
            if (pinterestText != null)
                Table.nativeSetString(tableNativePtr, columninfo.pinterestTextColumnIndex, row, pinterestText, false);
            else
                Table.nativeSetNull(tableNativePtr, columninfo.pinterestTextColumnIndex, row, false);
            String descriptionTitle = source.realmGet$descriptionTitle();
            if (descriptionTitle != null)
                Table.nativeSetString(tableNativePtr, columninfo.descriptionTitleColumnIndex, row, descriptionTitle, false);
            else
                Table.nativeSetNull(tableNativePtr, columninfo.descriptionTitleColumnIndex, row, false);
            String description = source.realmGet$description();
            if (description != null)
                Table.nativeSetString(tableNativePtr, columninfo.descriptionColumnIndex, row, description, false);
            else
                Table.nativeSetNull(tableNativePtr, columninfo.descriptionColumnIndex, row, false);
            String webRepresentationUrl = source.realmGet$webRepresentationUrl();
            if (webRepresentationUrl != null)
                Table.nativeSetString(tableNativePtr, columninfo.webRepresentationUrlColumnIndex, row, webRepresentationUrl, false);
            else
                Table.nativeSetNull(tableNativePtr, columninfo.webRepresentationUrlColumnIndex, row, false);
            String idAlias = source.realmGet$idAlias();
            if (idAlias != null)
                Table.nativeSetString(tableNativePtr, columninfo.idAliasColumnIndex, row, idAlias, false);
            else
                Table.nativeSetNull(tableNativePtr, columninfo.idAliasColumnIndex, row, false);
            String language = source.realmGet$language();
            if (language != null)
                Table.nativeSetString(tableNativePtr, columninfo.languageColumnIndex, row, language, false);
            else
                Table.nativeSetNull(tableNativePtr, columninfo.languageColumnIndex, row, false);
            Table.nativeSetLong(tableNativePtr, columninfo.levelColumnIndex, row, source.realmGet$level(), false);
            String orderKey = source.realmGet$orderKey();
            if (orderKey != null)
                Table.nativeSetString(tableNativePtr, columninfo.orderKeyColumnIndex, row, orderKey, false);
            else
                Table.nativeSetNull(tableNativePtr, columninfo.orderKeyColumnIndex, row, false);
            String lowerCaseSearchString = source.realmGet$lowerCaseSearchString();
            if (lowerCaseSearchString != null)
                Table.nativeSetString(tableNativePtr, columninfo.lowerCaseSearchStringColumnIndex, row, lowerCaseSearchString, false);
            else
                Table.nativeSetNull(tableNativePtr, columninfo.lowerCaseSearchStringColumnIndex, row, false);
            Table.nativeSetBoolean(tableNativePtr, columninfo.hasNewsColumnIndex, row, source.realmGet$hasNews(), false);
            // All eight lists follow insertOrUpdate. Each is opened whether or not the source list
            // is null, equal sizes overwrite by index, and other sizes run list.b() first.
            OsList list = new OsList(table.f(row), columninfo.linksColumnIndex);
            RealmList<LinkRecord> realmList0 = source.realmGet$links();
            if (realmList0 != null && realmList0.size() == list.c()) {
                int size = realmList0.size();
                for (int index = 0; index < size; ++index) {
                    LinkRecord linkrecord = realmList0.get(index);
                    Long long0 = map.get(linkrecord);
                    if (long0 == null)
                        long0 = LinkRealmProxy.b(realm, linkrecord, map);
                    list.b(index, long0.longValue());
                }
            } else {
                list.b();
                if (realmList0 != null) {
                    for (LinkRecord linkrecord2 : realmList0) {
                        Long long2 = map.get(linkrecord2);
                        if (long2 == null)
                            long2 = LinkRealmProxy.b(realm, linkrecord2, map);
                        list.b(long2.longValue());
                    }
                }
            }
            OsList list1 = new OsList(table.f(row), columninfo.imagesColumnIndex);
            RealmList<ImageEntity> realmList1 = source.realmGet$images();
            if (realmList1 != null && realmList1.size() == list1.c()) {
                int size = realmList1.size();
                for (int index = 0; index < size; ++index) {
                    ImageEntity imageentity = realmList1.get(index);
                    Long long3 = map.get(imageentity);
                    if (long3 == null)
                        long3 = ImageRealmProxy.b(realm, imageentity, map);
                    list1.b(index, long3.longValue());
                }
            } else {
                list1.b();
                if (realmList1 != null) {
                    for (ImageEntity imageentity2 : realmList1) {
                        Long long4 = map.get(imageentity2);
                        if (long4 == null)
                            long4 = ImageRealmProxy.b(realm, imageentity2, map);
                        list1.b(long4.longValue());
                    }
                }
            }
            OsList list2 = new OsList(table.f(row), columninfo.standBindingsColumnIndex);
            RealmList<StandBinding> realmList2 = source.realmGet$standBindings();
            if (realmList2 != null && realmList2.size() == list2.c()) {
                int size = realmList2.size();
                for (int index = 0; index < size; ++index) {
                    StandBinding standbinding = realmList2.get(index);
                    Long long5 = map.get(standbinding);
                    if (long5 == null)
                        long5 = StandBindingRealmProxy.insertOrUpdate(realm, standbinding, map);
                    list2.b(index, long5.longValue());
                }
            } else {
                list2.b();
                if (realmList2 != null) {
                    for (StandBinding standbinding2 : realmList2) {
                        Long long6 = map.get(standbinding2);
                        if (long6 == null)
                            long6 = StandBindingRealmProxy.insertOrUpdate(realm, standbinding2, map);
                        list2.b(long6.longValue());
                    }
                }
            }
            OsList list3 = new OsList(table.f(row), columninfo.categoryBindingsColumnIndex);
            RealmList<CategoryBinding> realmList3 = source.realmGet$categoryBindings();
            if (realmList3 != null && realmList3.size() == list3.c()) {
                int size = realmList3.size();
                for (int index = 0; index < size; ++index) {
                    CategoryBinding categorybinding = realmList3.get(index);
                    Long long7 = map.get(categorybinding);
                    if (long7 == null)
                        long7 = CategoryBindingRealmProxy.b(realm, categorybinding, map);
                    list3.b(index, long7.longValue());
                }
            } else {
                list3.b();
                if (realmList3 != null) {
                    for (CategoryBinding categorybinding2 : realmList3) {
                        Long long8 = map.get(categorybinding2);
                        if (long8 == null)
                            long8 = CategoryBindingRealmProxy.b(realm, categorybinding2, map);
                        list3.b(long8.longValue());
                    }
                }
            }
            OsList list4 = new OsList(table.f(row), columninfo.personBindingsColumnIndex);
            RealmList<PersonBinding> realmList4 = source.realmGet$personBindings();
            if (realmList4 != null && realmList4.size() == list4.c()) {
                int size = realmList4.size();
                for (int index = 0; index < size; ++index) {
                    PersonBinding personbinding = realmList4.get(index);
                    Long long9 = map.get(personbinding);
                    if (long9 == null)
                        long9 = PersonBindingRealmProxy.insertOrUpdate(realm, personbinding, map);
                    list4.b(index, long9.longValue());
                }
            } else {
                list4.b();
                if (realmList4 != null) {
                    for (PersonBinding personbinding2 : realmList4) {
                        Long long10 = map.get(personbinding2);
                        if (long10 == null)
                            long10 = PersonBindingRealmProxy.insertOrUpdate(realm, personbinding2, map);
                        list4.b(long10.longValue());
                    }
                }
            }
            OsList list5 = new OsList(table.f(row), columninfo.productsColumnIndex);
            RealmList<Product> realmList5 = source.realmGet$products();
            if (realmList5 != null && realmList5.size() == list5.c()) {
                int size = realmList5.size();
                for (int index = 0; index < size; ++index) {
                    Product product = realmList5.get(index);
                    Long long11 = map.get(product);
                    if (long11 == null)
                        long11 = ProductRealmProxy.b(realm, product, map);
                    list5.b(index, long11.longValue());
                }
            } else {
                list5.b();
                if (realmList5 != null) {
                    for (Product product2 : realmList5) {
                        Long long12 = map.get(product2);
                        if (long12 == null)
                            long12 = ProductRealmProxy.b(realm, product2, map);
                        list5.b(long12.longValue());
                    }
                }
            }
            OsList list6 = new OsList(table.f(row), columninfo.trademarksColumnIndex);
            RealmList<Trademark> realmList6 = source.realmGet$trademarks();
            if (realmList6 != null && realmList6.size() == list6.c()) {
                int size = realmList6.size();
                for (int index = 0; index < size; ++index) {
                    Trademark trademark = realmList6.get(index);
                    Long long13 = map.get(trademark);
                    if (long13 == null)
                        long13 = TrademarkRealmProxy.insertOrUpdate(realm, trademark, map);
                    list6.b(index, long13.longValue());
                }
            } else {
                list6.b();
                if (realmList6 != null) {
                    for (Trademark trademark2 : realmList6) {
                        Long long14 = map.get(trademark2);
                        if (long14 == null)
                            long14 = TrademarkRealmProxy.insertOrUpdate(realm, trademark2, map);
                        list6.b(long14.longValue());
                    }
                }
            }
            OsList list7 = new OsList(table.f(row), columninfo.tagsColumnIndex);
            RealmList<Tag> realmList7 = source.realmGet$tags();
            if (realmList7 != null && realmList7.size() == list7.c()) {
                int size = realmList7.size();
                for (int index = 0; index < size; ++index) {
                    Tag tag = realmList7.get(index);
                    Long long15 = map.get(tag);
                    if (long15 == null)
                        long15 = TagRealmProxy.b(realm, tag, map);
                    list7.b(index, long15.longValue());
                }
            } else {
                list7.b();
                if (realmList7 != null) {
                    for (Tag tag2 : realmList7) {
                        Long long16 = map.get(tag2);
                        if (long16 == null)
                            long16 = TagRealmProxy.b(realm, tag2, map);
                        list7.b(long16.longValue());
                    }
                }
            }
        }
    }

    /**
     * Builds an unmanaged ExhibitorRealmObject holding the values of a managed one, following list
     * fields down to maxDepth levels. Example with maxDepth 1: the exhibitor at depth 0 gets its
     * lists filled with copies made at depth 1, and those copies get their own lists set to null.
     * One map is shared by the whole copy, so each source object maps to a single detached object.
     */
    public static ExhibitorRealmObject createDetachedCopy(ExhibitorRealmObject exhibitorrealmobject, int currentDepth, int maxDepth,
            Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> map) {
        // Past the allowed depth, or for a null source, there is nothing to copy and null is
        // returned.
        if (currentDepth > maxDepth || exhibitorrealmobject == null)
            return null;
        // If the map compares keys with equals and hashCode, as HashMap does, two proxies for one
        // row count as the same key, since this class compares Realm path, table name and row
        // index.
        RealmObjectProxy.CacheData<RealmModel> cacheData = map.get(exhibitorrealmobject);
        ExhibitorRealmObject cacheObject;
        if (cacheData == null) {
            // A plain ExhibitorRealmObject, not a proxy, so the result is not bound to any Realm.
            cacheObject = new ExhibitorRealmObject();
            // The entry is added before any field is copied. A cycle that comes back to this
            // object at a greater depth finds it and returns the same detached object instead of
            // recursing.
            map.put(exhibitorrealmobject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, cacheObject));
        } else {
            // An object already copied at this depth or a shallower one is returned as it is.
            // Reached again at a shallower depth, it is filled again so it can carry more levels.
            // For example, first reached at depth 3 and later at depth 1, it is redone and
            // minDepth becomes 1.
            if (currentDepth >= cacheData.minDepth)
                return (ExhibitorRealmObject) cacheData.object;
            cacheObject = (ExhibitorRealmObject) cacheData.object;
            cacheData.minDepth = currentDepth;
        }
        // Both sides are cast to bm so that the same realmGet$ and realmSet$ names reach both the
        // managed source and the plain target.
        bm target = (bm) cacheObject;
        bm source = (bm) exhibitorrealmobject;
        // The target is a plain ExhibitorRealmObject, not this proxy, so setting realmId works
        // here even though realmSet$realmId on a proxy refuses it.
        target.realmSet$realmId(source.realmGet$realmId());
        // These writes go to the plain target, which is not an ExhibitorRealmProxy, so none of the
        // proxy setter code in this class runs for them.
        target.realmSet$dataSources(source.realmGet$dataSources());
        target.realmSet$confirmed(source.realmGet$confirmed());
        target.realmSet$name(source.realmGet$name());
        target.realmSet$city(source.realmGet$city());
        target.realmSet$country(source.realmGet$country());
        target.realmSet$region(source.realmGet$region());
        target.realmSet$email(source.realmGet$email());
        target.realmSet$phone(source.realmGet$phone());
        target.realmSet$fax(source.realmGet$fax());
        target.realmSet$postCode(source.realmGet$postCode());
        target.realmSet$zipArea(source.realmGet$zipArea());
        target.realmSet$regiNo(source.realmGet$regiNo());
        target.realmSet$street(source.realmGet$street());
        target.realmSet$webUrl(source.realmGet$webUrl());
        target.realmSet$pictureUrl(source.realmGet$pictureUrl());
        target.realmSet$pictureVersion(source.realmGet$pictureVersion());
        target.realmSet$storedPictureHash(source.realmGet$storedPictureHash());
        target.realmSet$topOfTheListRank(source.realmGet$topOfTheListRank());
        target.realmSet$linkedInText(source.realmGet$linkedInText());
        target.realmSet$xingText(source.realmGet$xingText());
        target.realmSet$facebookText(source.realmGet$facebookText());
        target.realmSet$googlePlusText(source.realmGet$googlePlusText());
        target.realmSet$twitterText(source.realmGet$twitterText());
        target.realmSet$youtubeText(source.realmGet$youtubeText());
        target.realmSet$pinterestText(source.realmGet$pinterestText());
        target.realmSet$descriptionTitle(source.realmGet$descriptionTitle());
        target.realmSet$description(source.realmGet$description());
        target.realmSet$webRepresentationUrl(source.realmGet$webRepresentationUrl());
        target.realmSet$idAlias(source.realmGet$idAlias());
        target.realmSet$language(source.realmGet$language());
        target.realmSet$level(source.realmGet$level());
        target.realmSet$orderKey(source.realmGet$orderKey());
        target.realmSet$lowerCaseSearchString(source.realmGet$lowerCaseSearchString());
        target.realmSet$hasNews(source.realmGet$hasNews());
        // At the last level, lists are set to null rather than to an empty list. An unfollowed
        // list shows as null, while an empty list means the source list really was empty.
        if (currentDepth == maxDepth) {
            target.realmSet$links(null);
        } else {
            RealmList<LinkRecord> realmList0 = source.realmGet$links();
            RealmList<LinkRecord> realmList1 = new RealmList<>();
            // The new list is attached to the target before it is filled, so the target holds the
            // very instance the loop adds to.
            target.realmSet$links(realmList1);
            // Children are one level deeper and receive the same map, so objects shared between
            // lists are copied once.
            int nextDepth = currentDepth + 1;
            // This branch runs only when currentDepth is below maxDepth, so nextDepth is at most
            // maxDepth, and the child calls are never cut off by the depth test alone.
            int size = realmList0.size();
            for (int index = 0; index < size; index++)
                realmList1.add(LinkRealmProxy.a(realmList0.get(index), nextDepth, maxDepth, map));
        }
        if (currentDepth == maxDepth) {
            target.realmSet$images(null);
        } else {
            // Example: with this object at depth 0 and maxDepth 2, image copies are requested at
            // depth 1. With maxDepth 0, this branch is skipped and images is set to null.
            RealmList<ImageEntity> realmList2 = source.realmGet$images();
            RealmList<ImageEntity> realmList3 = new RealmList<>();
            target.realmSet$images(realmList3);
            int nextDepth = currentDepth + 1;
            int size = realmList2.size();
            for (int index = 0; index < size; index++)
                realmList3.add(ImageRealmProxy.a(realmList2.get(index), nextDepth, maxDepth, map));
        }
        if (currentDepth == maxDepth) {
            target.realmSet$standBindings(null);
        } else {
            RealmList<StandBinding> realmList4 = source.realmGet$standBindings();
            RealmList<StandBinding> realmList5 = new RealmList<>();
            target.realmSet$standBindings(realmList5);
            int nextDepth = currentDepth + 1;
            int size = realmList4.size();
            for (int index = 0; index < size; index++)
                realmList5.add(StandBindingRealmProxy.createDetachedCopy(realmList4.get(index), nextDepth, maxDepth, map));
        }
        if (currentDepth == maxDepth) {
            target.realmSet$categoryBindings(null);
        } else {
            RealmList<CategoryBinding> realmList6 = source.realmGet$categoryBindings();
            RealmList<CategoryBinding> realmList7 = new RealmList<>();
            target.realmSet$categoryBindings(realmList7);
            int nextDepth = currentDepth + 1;
            int size = realmList6.size();
            for (int index = 0; index < size; index++)
                realmList7.add(CategoryBindingRealmProxy.a(realmList6.get(index), nextDepth, maxDepth, map));
        }
        if (currentDepth == maxDepth) {
            target.realmSet$personBindings(null);
        } else {
            RealmList<PersonBinding> realmList8 = source.realmGet$personBindings();
            RealmList<PersonBinding> realmList9 = new RealmList<>();
            target.realmSet$personBindings(realmList9);
            int nextDepth = currentDepth + 1;
            int size = realmList8.size();
            for (int index = 0; index < size; index++)
                realmList9.add(PersonBindingRealmProxy.createDetachedCopy(realmList8.get(index), nextDepth, maxDepth, map));
        }
        if (currentDepth == maxDepth) {
            target.realmSet$products(null);
        } else {
            RealmList<Product> realmList10 = source.realmGet$products();
            RealmList<Product> realmList11 = new RealmList<>();
            target.realmSet$products(realmList11);
            int nextDepth = currentDepth + 1;
            int size = realmList10.size();
            for (int index = 0; index < size; index++)
                realmList11.add(ProductRealmProxy.a(realmList10.get(index), nextDepth, maxDepth, map));
        }
        if (currentDepth == maxDepth) {
            target.realmSet$trademarks(null);
        } else {
            RealmList<Trademark> realmList12 = source.realmGet$trademarks();
            RealmList<Trademark> realmList13 = new RealmList<>();
            target.realmSet$trademarks(realmList13);
            int nextDepth = currentDepth + 1;
            int size = realmList12.size();
            for (int index = 0; index < size; index++)
                realmList13.add(TrademarkRealmProxy.createDetachedCopy(realmList12.get(index), nextDepth, maxDepth, map));
        }
        if (currentDepth == maxDepth) {
            target.realmSet$tags(null);
        } else {
            RealmList<Tag> realmList14 = source.realmGet$tags();
            RealmList<Tag> realmList15 = new RealmList<>();
            target.realmSet$tags(realmList15);
            int nextDepth = currentDepth + 1;
            int size = realmList14.size();
            for (int index = 0; index < size; index++)
                realmList15.add(TagRealmProxy.a(realmList14.get(index), nextDepth, maxDepth, map));
        }
        // Returns the same object stored in the map, now filled at this call's depth.
        return cacheObject;
    }

    /**
     * Copies every value except the primary key from {@code newObject} onto the managed {@code realmObject}.
     */
    static ExhibitorRealmObject copy(Realm realm, ExhibitorRealmObject realmObject, ExhibitorRealmObject newObject,
            Map<RealmModel, RealmObjectProxy> map) {
        bm target = (bm) realmObject;
        bm source = (bm) newObject;
        // Called from copyOrUpdate with a managed proxy as target, so every setter writes straight
        // to the stored row, and a null name or orderKey in the source throws here.
        target.realmSet$dataSources(source.realmGet$dataSources());
        target.realmSet$confirmed(source.realmGet$confirmed());
        // A null name throws here, after dataSources and confirmed have already been written to
        // the stored row.
        target.realmSet$name(source.realmGet$name());
        target.realmSet$city(source.realmGet$city());
        target.realmSet$country(source.realmGet$country());
        target.realmSet$region(source.realmGet$region());
        target.realmSet$email(source.realmGet$email());
        target.realmSet$phone(source.realmGet$phone());
        target.realmSet$fax(source.realmGet$fax());
        target.realmSet$postCode(source.realmGet$postCode());
        target.realmSet$zipArea(source.realmGet$zipArea());
        target.realmSet$regiNo(source.realmGet$regiNo());
        target.realmSet$street(source.realmGet$street());
        target.realmSet$webUrl(source.realmGet$webUrl());
        target.realmSet$pictureUrl(source.realmGet$pictureUrl());
        target.realmSet$pictureVersion(source.realmGet$pictureVersion());
        target.realmSet$storedPictureHash(source.realmGet$storedPictureHash());
        target.realmSet$topOfTheListRank(source.realmGet$topOfTheListRank());
        target.realmSet$linkedInText(source.realmGet$linkedInText());
        target.realmSet$xingText(source.realmGet$xingText());
        target.realmSet$facebookText(source.realmGet$facebookText());
        target.realmSet$googlePlusText(source.realmGet$googlePlusText());
        target.realmSet$twitterText(source.realmGet$twitterText());
        target.realmSet$youtubeText(source.realmGet$youtubeText());
        target.realmSet$pinterestText(source.realmGet$pinterestText());
        target.realmSet$descriptionTitle(source.realmGet$descriptionTitle());
        target.realmSet$description(source.realmGet$description());
        target.realmSet$webRepresentationUrl(source.realmGet$webRepresentationUrl());
        target.realmSet$idAlias(source.realmGet$idAlias());
        target.realmSet$language(source.realmGet$language());
        target.realmSet$level(source.realmGet$level());
        // A null orderKey throws here only after every earlier field, from dataSources through
        // level, has already been written to the stored row.
        target.realmSet$orderKey(source.realmGet$orderKey());
        target.realmSet$lowerCaseSearchString(source.realmGet$lowerCaseSearchString());
        target.realmSet$hasNews(source.realmGet$hasNews());
        // Reading the target's list through realmGet$links also creates and caches that proxy's
        // links wrapper if it did not exist yet.
        RealmList<LinkRecord> linksList = source.realmGet$links();
        RealmList<LinkRecord> managedLinksList = target.realmGet$links();
        // Equal sizes overwrite the managed list in place with set; otherwise it is cleared and
        // rebuilt with add. A null source list takes the else branch and leaves the managed list
        // empty.
        if (linksList != null && linksList.size() == managedLinksList.size()) {
            int size = linksList.size();
            for (int i = 0; i < size; i++) {
                LinkRecord item = linksList.get(i);
                // Unlike insertOrUpdateCopy, which passes on the caller's flag, copy gives true to
                // every element copy, so elements are updated by key as well.
                LinkRecord cacheItem = (LinkRecord) map.get(item);
                if (cacheItem != null)
                    managedLinksList.set(i, cacheItem);
                else
                    managedLinksList.set(i, LinkRealmProxy.a(realm, item, true, map));
            }
        } else {
            // Clearing first means elements in the stored list but missing from the source drop
            // out of it.
            managedLinksList.clear();
            if (linksList != null) {
                for (int i = 0; i < linksList.size(); i++) {
                    LinkRecord item = linksList.get(i);
                    LinkRecord cacheItem = (LinkRecord) map.get(item);
                    if (cacheItem != null)
                        managedLinksList.add(cacheItem);
                    else
                        managedLinksList.add(LinkRealmProxy.a(realm, item, true, map));
                }
            }
        }
        // Example: managed images [I1, I2] and source [I3] differ in size, so the managed list is
        // cleared and then I3's managed copy is added, leaving a single element.
        RealmList<ImageEntity> imagesList = source.realmGet$images();
        RealmList<ImageEntity> managedImagesList = target.realmGet$images();
        if (imagesList != null && imagesList.size() == managedImagesList.size()) {
            int size = imagesList.size();
            for (int i = 0; i < size; i++) {
                ImageEntity item = imagesList.get(i);
                ImageEntity cacheItem = (ImageEntity) map.get(item);
                if (cacheItem != null)
                    managedImagesList.set(i, cacheItem);
                else
                    managedImagesList.set(i, ImageRealmProxy.a(realm, item, true, map));
            }
        } else {
            managedImagesList.clear();
            if (imagesList != null) {
                for (int i = 0; i < imagesList.size(); i++) {
                    ImageEntity item = imagesList.get(i);
                    ImageEntity cacheItem = (ImageEntity) map.get(item);
                    if (cacheItem != null)
                        managedImagesList.add(cacheItem);
                    else
                        managedImagesList.add(ImageRealmProxy.a(realm, item, true, map));
                }
            }
        }
        // Stand bindings, person bindings and trademarks go through copyOrUpdate by name, and the
        // other five types through a, all with true and this map.
        RealmList<StandBinding> standBindingsList = source.realmGet$standBindings();
        RealmList<StandBinding> managedStandBindingsList = target.realmGet$standBindings();
        if (standBindingsList != null && standBindingsList.size() == managedStandBindingsList.size()) {
            int size = standBindingsList.size();
            for (int i = 0; i < size; i++) {
                StandBinding item = standBindingsList.get(i);
                StandBinding cacheItem = (StandBinding) map.get(item);
                if (cacheItem != null)
                    managedStandBindingsList.set(i, cacheItem);
                else
                    managedStandBindingsList.set(i, StandBindingRealmProxy.copyOrUpdate(realm, item, true, map));
            }
        } else {
            managedStandBindingsList.clear();
            if (standBindingsList != null) {
                for (int i = 0; i < standBindingsList.size(); i++) {
                    StandBinding item = standBindingsList.get(i);
                    StandBinding cacheItem = (StandBinding) map.get(item);
                    if (cacheItem != null)
                        managedStandBindingsList.add(cacheItem);
                    else
                        managedStandBindingsList.add(StandBindingRealmProxy.copyOrUpdate(realm, item, true, map));
                }
            }
        }
        RealmList<CategoryBinding> categoryBindingsList = source.realmGet$categoryBindings();
        RealmList<CategoryBinding> managedCategoryBindingsList = target.realmGet$categoryBindings();
        if (categoryBindingsList != null && categoryBindingsList.size() == managedCategoryBindingsList.size()) {
            int size = categoryBindingsList.size();
            for (int i = 0; i < size; i++) {
                CategoryBinding item = categoryBindingsList.get(i);
                CategoryBinding cacheItem = (CategoryBinding) map.get(item);
                if (cacheItem != null)
                    managedCategoryBindingsList.set(i, cacheItem);
                else
                    managedCategoryBindingsList.set(i, CategoryBindingRealmProxy.a(realm, item, true, map));
            }
        } else {
            managedCategoryBindingsList.clear();
            if (categoryBindingsList != null) {
                for (int i = 0; i < categoryBindingsList.size(); i++) {
                    CategoryBinding item = categoryBindingsList.get(i);
                    CategoryBinding cacheItem = (CategoryBinding) map.get(item);
                    if (cacheItem != null)
                        managedCategoryBindingsList.add(cacheItem);
                    else
                        managedCategoryBindingsList.add(CategoryBindingRealmProxy.a(realm, item, true, map));
                }
            }
        }
        RealmList<PersonBinding> personBindingsList = source.realmGet$personBindings();
        RealmList<PersonBinding> managedPersonBindingsList = target.realmGet$personBindings();
        if (personBindingsList != null && personBindingsList.size() == managedPersonBindingsList.size()) {
            int size = personBindingsList.size();
            for (int i = 0; i < size; i++) {
                PersonBinding item = personBindingsList.get(i);
                PersonBinding cacheItem = (PersonBinding) map.get(item);
                if (cacheItem != null)
                    managedPersonBindingsList.set(i, cacheItem);
                else
                    managedPersonBindingsList.set(i, PersonBindingRealmProxy.copyOrUpdate(realm, item, true, map));
            }
        } else {
            managedPersonBindingsList.clear();
            if (personBindingsList != null) {
                for (int i = 0; i < personBindingsList.size(); i++) {
                    PersonBinding item = personBindingsList.get(i);
                    PersonBinding cacheItem = (PersonBinding) map.get(item);
                    if (cacheItem != null)
                        managedPersonBindingsList.add(cacheItem);
                    else
                        managedPersonBindingsList.add(PersonBindingRealmProxy.copyOrUpdate(realm, item, true, map));
                }
            }
        }
        RealmList<Product> productsList = source.realmGet$products();
        RealmList<Product> managedProductsList = target.realmGet$products();
        if (productsList != null && productsList.size() == managedProductsList.size()) {
            int size = productsList.size();
            for (int i = 0; i < size; i++) {
                Product item = productsList.get(i);
                Product cacheItem = (Product) map.get(item);
                if (cacheItem != null)
                    managedProductsList.set(i, cacheItem);
                else
                    managedProductsList.set(i, ProductRealmProxy.a(realm, item, true, map));
            }
        } else {
            managedProductsList.clear();
            if (productsList != null) {
                for (int i = 0; i < productsList.size(); i++) {
                    Product item = productsList.get(i);
                    Product cacheItem = (Product) map.get(item);
                    if (cacheItem != null)
                        managedProductsList.add(cacheItem);
                    else
                        managedProductsList.add(ProductRealmProxy.a(realm, item, true, map));
                }
            }
        }
        RealmList<Trademark> trademarksList = source.realmGet$trademarks();
        RealmList<Trademark> managedTrademarksList = target.realmGet$trademarks();
        if (trademarksList != null && trademarksList.size() == managedTrademarksList.size()) {
            int size = trademarksList.size();
            for (int i = 0; i < size; i++) {
                Trademark item = trademarksList.get(i);
                Trademark cacheItem = (Trademark) map.get(item);
                if (cacheItem != null)
                    managedTrademarksList.set(i, cacheItem);
                else
                    managedTrademarksList.set(i, TrademarkRealmProxy.copyOrUpdate(realm, item, true, map));
            }
        } else {
            managedTrademarksList.clear();
            if (trademarksList != null) {
                for (int i = 0; i < trademarksList.size(); i++) {
                    Trademark item = trademarksList.get(i);
                    Trademark cacheItem = (Trademark) map.get(item);
                    if (cacheItem != null)
                        managedTrademarksList.add(cacheItem);
                    else
                        managedTrademarksList.add(TrademarkRealmProxy.copyOrUpdate(realm, item, true, map));
                }
            }
        }
        RealmList<Tag> tagsList = source.realmGet$tags();
        RealmList<Tag> managedTagsList = target.realmGet$tags();
        if (tagsList != null && tagsList.size() == managedTagsList.size()) {
            int size = tagsList.size();
            for (int i = 0; i < size; i++) {
                Tag item = tagsList.get(i);
                Tag cacheItem = (Tag) map.get(item);
                if (cacheItem != null)
                    managedTagsList.set(i, cacheItem);
                else
                    managedTagsList.set(i, TagRealmProxy.a(realm, item, true, map));
            }
        } else {
            managedTagsList.clear();
            if (tagsList != null) {
                for (int i = 0; i < tagsList.size(); i++) {
                    Tag item = tagsList.get(i);
                    Tag cacheItem = (Tag) map.get(item);
                    if (cacheItem != null)
                        managedTagsList.add(cacheItem);
                    else
                        managedTagsList.add(TagRealmProxy.a(realm, item, true, map));
                }
            }
        }
        // Returns the managed object passed in as realmObject, now holding the source's values.
        return realmObject;
    }

    @Override
    public String toString() {
        // When RealmObject.isValid(this) is false, no field is read and the fixed text "Invalid object"
        // is returned.
        if (!RealmObject.isValid(this))
            return "Invalid object";
        // Example: for realmId "e1" and dataSources 2 the text begins Exhibitor =
        // proxy[{realmId:e1},{dataSources:2}, and the remaining fields follow in schema order.
        StringBuilder stringbuilder = new StringBuilder("Exhibitor = proxy[");
        stringbuilder.append("{realmId:");
        stringbuilder.append(realmGet$realmId());
        stringbuilder.append("}");
        stringbuilder.append(",");
        stringbuilder.append("{dataSources:");
        stringbuilder.append(realmGet$dataSources());
        stringbuilder.append("}");
        stringbuilder.append(",");
        stringbuilder.append("{confirmed:");
        stringbuilder.append(realmGet$confirmed());
        stringbuilder.append("}");
        stringbuilder.append(",");
        stringbuilder.append("{name:");
        stringbuilder.append(realmGet$name());
        stringbuilder.append("}");
        stringbuilder.append(",");
        stringbuilder.append("{city:");
        // Nullable strings print as the text "null" when absent, while name and orderKey are
        // required and appended directly.
        String convert1 = realmGet$city();
        String s1;
        if (convert1 != null)
            s1 = convert1;
        else
            s1 = "null";
        stringbuilder.append(s1);
        stringbuilder.append("}");
        stringbuilder.append(",");
        stringbuilder.append("{country:");
        String convert2 = realmGet$country();
        String s2;
        if (convert2 != null)
            s2 = convert2;
        else
            s2 = "null";
        stringbuilder.append(s2);
        stringbuilder.append("}");
        stringbuilder.append(",");
        stringbuilder.append("{region:");
        String convert3 = realmGet$region();
        String s3;
        if (convert3 != null)
            s3 = convert3;
        else
            s3 = "null";
        stringbuilder.append(s3);
        stringbuilder.append("}");
        stringbuilder.append(",");
        stringbuilder.append("{email:");
        String convert4 = realmGet$email();
        String s4;
        if (convert4 != null)
            s4 = convert4;
        else
            s4 = "null";
        stringbuilder.append(s4);
        stringbuilder.append("}");
        stringbuilder.append(",");
        stringbuilder.append("{phone:");
        String convert5 = realmGet$phone();
        String s5;
        if (convert5 != null)
            s5 = convert5;
        else
            s5 = "null";
        stringbuilder.append(s5);
        stringbuilder.append("}");
        stringbuilder.append(",");
        stringbuilder.append("{fax:");
        String convert6 = realmGet$fax();
        String s6;
        if (convert6 != null)
            s6 = convert6;
        else
            s6 = "null";
        stringbuilder.append(s6);
        stringbuilder.append("}");
        stringbuilder.append(",");
        stringbuilder.append("{postCode:");
        String convert7 = realmGet$postCode();
        String s7;
        if (convert7 != null)
            s7 = convert7;
        else
            s7 = "null";
        stringbuilder.append(s7);
        stringbuilder.append("}");
        stringbuilder.append(",");
        stringbuilder.append("{zipArea:");
        String convert8 = realmGet$zipArea();
        String s8;
        if (convert8 != null)
            s8 = convert8;
        else
            s8 = "null";
        stringbuilder.append(s8);
        stringbuilder.append("}");
        stringbuilder.append(",");
        stringbuilder.append("{regiNo:");
        String convert9 = realmGet$regiNo();
        String s9;
        if (convert9 != null)
            s9 = convert9;
        else
            s9 = "null";
        stringbuilder.append(s9);
        stringbuilder.append("}");
        stringbuilder.append(",");
        stringbuilder.append("{street:");
        String convert10 = realmGet$street();
        String s10;
        if (convert10 != null)
            s10 = convert10;
        else
            s10 = "null";
        stringbuilder.append(s10);
        stringbuilder.append("}");
        stringbuilder.append(",");
        stringbuilder.append("{webUrl:");
        String convert11 = realmGet$webUrl();
        String s11;
        if (convert11 != null)
            s11 = convert11;
        else
            s11 = "null";
        stringbuilder.append(s11);
        stringbuilder.append("}");
        stringbuilder.append(",");
        stringbuilder.append("{pictureUrl:");
        String convert12 = realmGet$pictureUrl();
        String s12;
        if (convert12 != null)
            s12 = convert12;
        else
            s12 = "null";
        stringbuilder.append(s12);
        stringbuilder.append("}");
        stringbuilder.append(",");
        stringbuilder.append("{pictureVersion:");
        stringbuilder.append(realmGet$pictureVersion());
        stringbuilder.append("}");
        stringbuilder.append(",");
        stringbuilder.append("{storedPictureHash:");
        stringbuilder.append(realmGet$storedPictureHash());
        stringbuilder.append("}");
        stringbuilder.append(",");
        stringbuilder.append("{topOfTheListRank:");
        // Declared as Object so that either the Integer value or the text "null" can be appended.
        Object obj1;
        // The getter is called twice, and each call runs its own validity check and its own read
        // of the column.
        if (realmGet$topOfTheListRank() != null)
            obj1 = realmGet$topOfTheListRank();
        else
            obj1 = "null";
        stringbuilder.append(obj1);
        stringbuilder.append("}");
        stringbuilder.append(",");
        stringbuilder.append("{linkedInText:");
        String convert13 = realmGet$linkedInText();
        String s13;
        if (convert13 != null)
            s13 = convert13;
        else
            s13 = "null";
        stringbuilder.append(s13);
        stringbuilder.append("}");
        stringbuilder.append(",");
        stringbuilder.append("{xingText:");
        String convert14 = realmGet$xingText();
        String s14;
        if (convert14 != null)
            s14 = convert14;
        else
            s14 = "null";
        stringbuilder.append(s14);
        stringbuilder.append("}");
        stringbuilder.append(",");
        stringbuilder.append("{facebookText:");
        String convert15 = realmGet$facebookText();
        String s15;
        if (convert15 != null)
            s15 = convert15;
        else
            s15 = "null";
        stringbuilder.append(s15);
        stringbuilder.append("}");
        stringbuilder.append(",");
        stringbuilder.append("{googlePlusText:");
        String convert16 = realmGet$googlePlusText();
        String s16;
        if (convert16 != null)
            s16 = convert16;
        else
            s16 = "null";
        stringbuilder.append(s16);
        stringbuilder.append("}");
        stringbuilder.append(",");
        stringbuilder.append("{twitterText:");
        String convert17 = realmGet$twitterText();
        String s17;
        if (convert17 != null)
            s17 = convert17;
        else
            s17 = "null";
        stringbuilder.append(s17);
        stringbuilder.append("}");
        stringbuilder.append(",");
        stringbuilder.append("{youtubeText:");
        String convert18 = realmGet$youtubeText();
        String s18;
        if (convert18 != null)
            s18 = convert18;
        else
            s18 = "null";
        stringbuilder.append(s18);
        stringbuilder.append("}");
        stringbuilder.append(",");
        stringbuilder.append("{pinterestText:");
        String convert19 = realmGet$pinterestText();
        String s19;
        if (convert19 != null)
            s19 = convert19;
        else
            s19 = "null";
        stringbuilder.append(s19);
        stringbuilder.append("}");
        stringbuilder.append(",");
        stringbuilder.append("{descriptionTitle:");
        String convert20 = realmGet$descriptionTitle();
        String s20;
        if (convert20 != null)
            s20 = convert20;
        else
            s20 = "null";
        stringbuilder.append(s20);
        stringbuilder.append("}");
        stringbuilder.append(",");
        stringbuilder.append("{description:");
        String convert21 = realmGet$description();
        String s21;
        if (convert21 != null)
            s21 = convert21;
        else
            s21 = "null";
        stringbuilder.append(s21);
        stringbuilder.append("}");
        stringbuilder.append(",");
        stringbuilder.append("{webRepresentationUrl:");
        String convert22 = realmGet$webRepresentationUrl();
        String s22;
        if (convert22 != null)
            s22 = convert22;
        else
            s22 = "null";
        stringbuilder.append(s22);
        stringbuilder.append("}");
        stringbuilder.append(",");
        stringbuilder.append("{idAlias:");
        String convert23 = realmGet$idAlias();
        String s23;
        if (convert23 != null)
            s23 = convert23;
        else
            s23 = "null";
        stringbuilder.append(s23);
        stringbuilder.append("}");
        stringbuilder.append(",");
        stringbuilder.append("{language:");
        String convert24 = realmGet$language();
        String s24;
        if (convert24 != null)
            s24 = convert24;
        else
            s24 = "null";
        stringbuilder.append(s24);
        stringbuilder.append("}");
        stringbuilder.append(",");
        stringbuilder.append("{level:");
        stringbuilder.append(realmGet$level());
        stringbuilder.append("}");
        stringbuilder.append(",");
        stringbuilder.append("{orderKey:");
        stringbuilder.append(realmGet$orderKey());
        stringbuilder.append("}");
        stringbuilder.append(",");
        stringbuilder.append("{lowerCaseSearchString:");
        String fobj = realmGet$lowerCaseSearchString();
        String s25;
        if (fobj != null)
            s25 = fobj;
        else
            s25 = "null";
        stringbuilder.append(s25);
        stringbuilder.append("}");
        stringbuilder.append(",");
        stringbuilder.append("{hasNews:");
        stringbuilder.append(realmGet$hasNews());
        stringbuilder.append("}");
        stringbuilder.append(",");
        stringbuilder.append("{links:");
        // Lists are summarised by size only, under the schema class names, so "Link" and "Image"
        // appear rather than the Java class names. Reading each size also creates and caches that
        // list's wrapper.
        stringbuilder.append("RealmList<Link>[");
        stringbuilder.append(realmGet$links().size());
        stringbuilder.append("]");
        stringbuilder.append("}");
        stringbuilder.append(",");
        stringbuilder.append("{images:");
        stringbuilder.append("RealmList<Image>[");
        stringbuilder.append(realmGet$images().size());
        stringbuilder.append("]");
        stringbuilder.append("}");
        stringbuilder.append(",");
        stringbuilder.append("{standBindings:");
        stringbuilder.append("RealmList<StandBinding>[");
        stringbuilder.append(realmGet$standBindings().size());
        stringbuilder.append("]");
        stringbuilder.append("}");
        stringbuilder.append(",");
        stringbuilder.append("{categoryBindings:");
        stringbuilder.append("RealmList<CategoryBinding>[");
        stringbuilder.append(realmGet$categoryBindings().size());
        stringbuilder.append("]");
        stringbuilder.append("}");
        stringbuilder.append(",");
        stringbuilder.append("{personBindings:");
        stringbuilder.append("RealmList<PersonBinding>[");
        stringbuilder.append(realmGet$personBindings().size());
        stringbuilder.append("]");
        stringbuilder.append("}");
        stringbuilder.append(",");
        stringbuilder.append("{products:");
        stringbuilder.append("RealmList<Product>[");
        stringbuilder.append(realmGet$products().size());
        stringbuilder.append("]");
        stringbuilder.append("}");
        stringbuilder.append(",");
        stringbuilder.append("{trademarks:");
        stringbuilder.append("RealmList<Trademark>[");
        stringbuilder.append(realmGet$trademarks().size());
        stringbuilder.append("]");
        stringbuilder.append("}");
        stringbuilder.append(",");
        stringbuilder.append("{tags:");
        stringbuilder.append("RealmList<Tag>[");
        stringbuilder.append(realmGet$tags().size());
        stringbuilder.append("]");
        stringbuilder.append("}");
        // Closes the bracket opened after proxy. tags is the last field and gets no trailing
        // comma.
        stringbuilder.append("]");
        return stringbuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Returns the live state object itself. The static copy and insert methods read its Realm
        // and row to tell whether an object is already managed and where.
        return proxyState;
    }

    /**
     * Based on where the row lives, not on field values: Realm path, table name and row index.
     * With a null path and table name and row index 5, the result goes 17, 527, 16337, 506452. It
     * must stay consistent with equals, which compares the same three values.
     */
    @Override
    public int hashCode() {
        // All three values come from proxyState, so calling this before realm$injectObjectContext
        // has set it throws NullPointerException.
        String realmPath = proxyState.a().getPath();
        String tableName = proxyState.b().b().h();
        // Example: row index 4294967297 gives 4294967297 ^ 1 = 4294967296, whose low 32 bits are
        // 0, so it contributes the same as row index 0.
        long rowIndex = proxyState.b().c();
        int result = 17;
        result = 31 * result + (realmPath != null ? realmPath.hashCode() : 0);
        result = 31 * result + (tableName != null ? tableName.hashCode() : 0);
        // Folds the high 32 bits of the row index into the low ones before narrowing to int.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        // The same reference returns true before any proxyState access, so x.equals(x) holds even
        // if the later path and table reads would fail.
        if (this == obj)
            return true;
        // Only another ExhibitorRealmProxy can be equal, so an unmanaged ExhibitorRealmObject never equals a proxy,
        // even with identical values.
        if (obj == null || this.getClass() != obj.getClass())
            return false;
        // The class check above guarantees this cast succeeds.
        ExhibitorRealmProxy exhibitorrealmproxy = (ExhibitorRealmProxy) obj;
        // Paths are compared first, then table names, then row indexes, and the first difference
        // ends the comparison with false.
        String s = this.proxyState.a().getPath();
        String s1 = exhibitorrealmproxy.proxyState.a().getPath();
        // Two null paths count as equal; a null and a non-null one do not. The table name
        // comparison below works the same way.
        if (s != null ? !s.equals(s1) : s1 != null)
            return false;
        String s2 = this.proxyState.b().b().h();
        String s3 = exhibitorrealmproxy.proxyState.b().b().h();
        if (s2 != null ? !s2.equals(s3) : s3 != null)
            return false;
        // Same file and same table, so the row index alone decides.
        return this.proxyState.b().c() == exhibitorrealmproxy.proxyState.b().c();
    }
}
