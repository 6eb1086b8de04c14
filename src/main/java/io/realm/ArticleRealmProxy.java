/*
 * Binds the ArticleRecord model to rows of the "Article" table: each accessor reads or writes one
 * column of the row held in proxyState, using column positions that ArticleColumnInfo resolves by
 * name from the schema. The static helpers move data into a Realm. copyOrUpdate chooses between
 * update, which overwrites the row already holding the same realmId, and copy, which creates a new
 * row. insert and insertOrUpdate instead write through native table calls and return row indices.
 * createDetachedCopy goes the other way, building plain ArticleRecord objects down to a depth
 * limit, and every path threads a caller-supplied cache through the nested Edition and Tag helpers
 * so an object already converted is reused rather than converted again.
 */
package io.realm;

import de.elmenex.messeapp.core.realm.article.ArticleRecord;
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
import java.util.Iterator;
import java.util.Map;

/**
 * Subclasses ArticleRecord so it can stand wherever the model type is expected, while each
 * overridden accessor goes to the stored row instead of to plain fields. Within this class the
 * only construction happens in copyOrUpdate, after the object context has been loaded with the
 * target row, because no accessor works until proxyState is bound.
 */
public class ArticleRealmProxy extends ArticleRecord
    implements
        RealmObjectProxy,
        ArticleRealmProxyInterface {

    /**
     * Caches the numeric position of each Article column, so accessors index the row by number
     * instead of looking a name up on every call. The thirteen fields match the thirteen columns
     * declared in createExpectedObjectSchemaInfo one to one; adding a column means adding a field
     * here, a line in the constructor and a line in copy.
     */
    static final class ArticleColumnInfo extends ColumnInfo {
        /**
         * Each position is only meaningful for the schema it was resolved against; a proxy uses
         * whichever ArticleColumnInfo n_() takes from the object context.
         */
        long realmIdIndex;
        long dataSourcesIndex;
        long confirmedIndex;
        long titleIndex;
        long orderKeyIndex;
        long subtitleIndex;
        long mainSubjectIndex;
        long mainSubjectColorIndex;
        long htmlUrlIndex;
        long htmlFileIndex;
        long editionIndex;
        long lowerCaseSearchStringIndex;
        long tagsIndex;

        /**
         * Resolves every position by column name inside the "Article" object schema, so the order
         * of these lines need not follow column order. The 13 passed to super equals the number of
         * addColumnDetails calls below, and must change with them.
         */
        ArticleColumnInfo(OsSchemaInfo schemaInfo) {
            super(13);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("Article");
            this.realmIdIndex = addColumnDetails("realmId", "realmId", objectSchemaInfo);
            this.dataSourcesIndex = addColumnDetails("dataSources", "dataSources", objectSchemaInfo);
            this.confirmedIndex = addColumnDetails("confirmed", "confirmed", objectSchemaInfo);
            this.titleIndex = addColumnDetails("title", "title", objectSchemaInfo);
            this.orderKeyIndex = addColumnDetails("orderKey", "orderKey", objectSchemaInfo);
            this.subtitleIndex = addColumnDetails("subtitle", "subtitle", objectSchemaInfo);
            this.mainSubjectIndex = addColumnDetails("mainSubject", "mainSubject", objectSchemaInfo);
            this.mainSubjectColorIndex = addColumnDetails("mainSubjectColor", "mainSubjectColor", objectSchemaInfo);
            this.htmlUrlIndex = addColumnDetails("htmlUrl", "htmlUrl", objectSchemaInfo);
            this.htmlFileIndex = addColumnDetails("htmlFile", "htmlFile", objectSchemaInfo);
            this.editionIndex = addColumnDetails("edition", "edition", objectSchemaInfo);
            this.lowerCaseSearchStringIndex = addColumnDetails("lowerCaseSearchString", "lowerCaseSearchString", objectSchemaInfo);
            this.tagsIndex = addColumnDetails("tags", "tags", objectSchemaInfo);
        }

        /**
         * Overwrites every position in dst with the one from src; all thirteen fields have to be
         * listed, or a stale position would survive in dst. Both arguments must really be
         * ArticleColumnInfo, or the casts throw ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            final ArticleColumnInfo src2 = (ArticleColumnInfo) src;
            final ArticleColumnInfo dst2 = (ArticleColumnInfo) dst;
            dst2.realmIdIndex = src2.realmIdIndex;
            dst2.dataSourcesIndex = src2.dataSourcesIndex;
            dst2.confirmedIndex = src2.confirmedIndex;
            dst2.titleIndex = src2.titleIndex;
            dst2.orderKeyIndex = src2.orderKeyIndex;
            dst2.subtitleIndex = src2.subtitleIndex;
            dst2.mainSubjectIndex = src2.mainSubjectIndex;
            dst2.mainSubjectColorIndex = src2.mainSubjectColorIndex;
            dst2.htmlUrlIndex = src2.htmlUrlIndex;
            dst2.htmlFileIndex = src2.htmlFileIndex;
            dst2.editionIndex = src2.editionIndex;
            dst2.lowerCaseSearchStringIndex = src2.lowerCaseSearchStringIndex;
            dst2.tagsIndex = src2.tagsIndex;
        }
    }

    /**
     * Built once when the class is initialized and handed out unchanged by
     * getExpectedObjectSchemaInfo, so every caller receives the same instance.
     */
    private static final OsObjectSchemaInfo SCHEMA_INFO = createExpectedObjectSchemaInfo();

    /**
     * Assigned only in n_(); every accessor takes its column positions from here.
     */
    private ArticleColumnInfo columnInfo;
    /**
     * Holds the realm and row this proxy works on, and n_() treats a non-null value as already
     * bound. It has no initializer on purpose in Java terms: an explicit initializer, even = null,
     * would run after the superclass constructor and discard anything stored during it.
     */
    private ProxyState<ArticleRecord> proxyState;
    /**
     * Filled on the first getTags call and then reused for the life of the proxy; nothing resets
     * it, so it keeps wrapping the list it first fetched.
     */
    private RealmList<Tag> tagsList;

    /**
     * The body dereferences proxyState at once, and the field has no initializer, so n_() must
     * already have bound it when this line runs or a NullPointerException follows. copyOrUpdate
     * loads the object context that n_() reads just before it calls this constructor.
     */
    ArticleRealmProxy() {
        proxyState.f();
    }

    /**
     * Binds the proxy once: the early return turns any later call into a no-op, so a proxy never
     * moves to another row after its first bind. It reads the shared object context, takes the
     * column info from it (the cast throws if the context holds another model's column info) and
     * passes the context's remaining four values into a fresh ProxyState.
     */
    @Override
    public void n_() {
        if (proxyState != null) {
            return;
        }
        // The same context object that copyOrUpdate fills with objectContext.set, which is how a
        // proxy built there ends up on the row it found.
        final BaseRealm.RealmObjectContext context = BaseRealm.f.get();
        columnInfo = (ArticleColumnInfo) context.c();
        proxyState = new ProxyState<ArticleRecord>(this);
        proxyState.a(context.a());
        proxyState.a(context.b());
        proxyState.a(context.d());
        proxyState.a(context.e());
    }

    /**
     * Reads the key string from the row on every call; like each getter here, it first makes the
     * proxyState.a().e() call, and no value is ever cached in the proxy.
     */
    @Override
    @SuppressWarnings("cast")
    public String getRealmId() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.realmIdIndex);
    }

    /**
     * Never stores anything. When proxyState.e() is true the call simply returns; otherwise it
     * makes the usual preliminary call and then always throws RealmException. The key is fixed
     * once a row exists: copy hands it to createObjectInternal instead of going through this
     * setter, and copyOrUpdate, insert and insertOrUpdate all look rows up by it.
     */
    @Override
    public void setRealmId(String value) {
        if (proxyState.e()) {
            // Primary Key
            return;
        }

        proxyState.a().e();
        throw new RealmException("Primary key field 'realmId' cannot be changed after object was created.");
    }

    /**
     * Reads the integer column from the row each time it is called.
     */
    @Override
    @SuppressWarnings("cast")
    public int getDataSources() {
        proxyState.a().e();
        return (int) proxyState.b().g(columnInfo.dataSourcesIndex);
    }

    /**
     * Shows the two write paths every setter here shares. When proxyState.e() is true the write
     * goes through the row's table with the row index and a trailing true, and is skipped entirely
     * when proxyState.c() is false; otherwise the setter makes the getters' preliminary call and
     * writes through the row itself. The value is a primitive int, so there is no null case.
     */
    @Override
    public void setDataSources(int value) {
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            row.b().a(columnInfo.dataSourcesIndex, row.c(), value, true);
        } else {
            proxyState.a().e();
            proxyState.b().a(columnInfo.dataSourcesIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public boolean isConfirmed() {
        proxyState.a().e();
        return (boolean) proxyState.b().h(columnInfo.confirmedIndex);
    }

    /**
     * Same two paths as setDataSources; a primitive boolean needs no null handling.
     */
    @Override
    public void setConfirmed(boolean value) {
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            row.b().a(columnInfo.confirmedIndex, row.c(), value, true);
        } else {
            proxyState.a().e();
            proxyState.b().a(columnInfo.confirmedIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String getTitle() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.titleIndex);
    }

    /**
     * Rejects null in both paths with IllegalArgumentException before anything is written, so the
     * stored title keeps its old value. In the first path the null check comes after the
     * proxyState.c() test, so when that test returns early a null passes without error. The
     * setters that reject null (title, orderKey, htmlUrl, htmlFile) are exactly the string columns
     * declared with a trailing true in createExpectedObjectSchemaInfo.
     */
    @Override
    public void setTitle(String value) {
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
            }
            row.b().a(columnInfo.titleIndex, row.c(), value, true);
        } else {
            proxyState.a().e();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
            }
            proxyState.b().a(columnInfo.titleIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String getOrderKey() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.orderKeyIndex);
    }

    /**
     * Same null rule as setTitle. copy and update pass the source's order key through here, so a
     * source whose orderKey is null can make those calls throw.
     */
    @Override
    public void setOrderKey(String value) {
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'orderKey' to null.");
            }
            row.b().a(columnInfo.orderKeyIndex, row.c(), value, true);
        } else {
            proxyState.a().e();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'orderKey' to null.");
            }
            proxyState.b().a(columnInfo.orderKeyIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String getSubtitle() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.subtitleIndex);
    }

    /**
     * Accepts null. The first path writes it with the three-argument table call and the second
     * with the row's c call, and both return before the string write. Its column is declared with
     * a trailing false in the schema.
     */
    @Override
    public void setSubtitle(String value) {
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.subtitleIndex, row.c(), true);
                return;
            }
            row.b().a(columnInfo.subtitleIndex, row.c(), value, true);
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.subtitleIndex);
                return;
            }
            proxyState.b().a(columnInfo.subtitleIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String getMainSubject() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.mainSubjectIndex);
    }

    /**
     * Handles null exactly as setSubtitle does; only the mainSubject column is touched.
     */
    @Override
    public void setMainSubject(String value) {
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.mainSubjectIndex, row.c(), true);
                return;
            }
            row.b().a(columnInfo.mainSubjectIndex, row.c(), value, true);
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.mainSubjectIndex);
                return;
            }
            proxyState.b().a(columnInfo.mainSubjectIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String getMainSubjectColor() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.mainSubjectColorIndex);
    }

    /**
     * Nullable like setSubtitle; the string is stored as given, with no check of its content.
     */
    @Override
    public void setMainSubjectColor(String value) {
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.mainSubjectColorIndex, row.c(), true);
                return;
            }
            row.b().a(columnInfo.mainSubjectColorIndex, row.c(), value, true);
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.mainSubjectColorIndex);
                return;
            }
            proxyState.b().a(columnInfo.mainSubjectColorIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String getHtmlUrl() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.htmlUrlIndex);
    }

    /**
     * Non-nullable like setTitle. Only null is rejected, so an empty string is stored as given.
     */
    @Override
    public void setHtmlUrl(String value) {
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'htmlUrl' to null.");
            }
            row.b().a(columnInfo.htmlUrlIndex, row.c(), value, true);
        } else {
            proxyState.a().e();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'htmlUrl' to null.");
            }
            proxyState.b().a(columnInfo.htmlUrlIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String getHtmlFile() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.htmlFileIndex);
    }

    /**
     * Same rules as setHtmlUrl: null throws in both paths, and any other string is stored
     * unchanged.
     */
    @Override
    public void setHtmlFile(String value) {
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'htmlFile' to null.");
            }
            row.b().a(columnInfo.htmlFileIndex, row.c(), value, true);
        } else {
            proxyState.a().e();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'htmlFile' to null.");
            }
            proxyState.b().a(columnInfo.htmlFileIndex, value);
        }
    }

    /**
     * Returns null without building anything when proxyState.b().a(editionIndex) reports true.
     * Otherwise it asks the proxy's realm for an Edition using the value read from the link
     * column. Nothing is kept in a field, so each call repeats the lookup.
     */
    @Override
    public de.elmenex.messeapp.core.realm.article.Edition getEdition() {
        proxyState.a().e();
        if (proxyState.b().a(columnInfo.editionIndex)) {
            return null;
        }
        return proxyState.a().a(de.elmenex.messeapp.core.realm.article.Edition.class, proxyState.b().n(columnInfo.editionIndex), false, Collections.<String>emptyList());
    }

    /**
     * In the first path it also returns early when proxyState.d() contains "edition", and an
     * unmanaged Edition is copied into the realm with copyToRealm before linking. In the second
     * path there is no such copy, so value must already implement RealmObjectProxy or the cast
     * when its row index is taken fails. In both paths proxyState.a(value) runs before the link is
     * written, and the link stores the target's row index rather than the object.
     */
    @Override
    public void setEdition(de.elmenex.messeapp.core.realm.article.Edition value) {
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }
            if (proxyState.d().contains("edition")) {
                return;
            }
            // The managed result replaces value, so the cast below works on the copy and never on
            // the caller's unmanaged object.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row = proxyState.b();
            // Null is written with row.o instead of a row index, because there is no target row to
            // point at.
            if (value == null) {
                row.o(columnInfo.editionIndex);
            } else {
                proxyState.a(value);
                row.b().b(columnInfo.editionIndex, row.c(), ((RealmObjectProxy) value).l_().b().c(), true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().o(columnInfo.editionIndex);
            } else {
                proxyState.a(value);
                proxyState.b().b(columnInfo.editionIndex, ((RealmObjectProxy) value).l_().b().c());
            }
        }
    }

    /**
     * Returns the stored text unchanged; nothing in this class computes or lowercases it, so it
     * holds whatever was last written.
     */
    @Override
    @SuppressWarnings("cast")
    public String getLowerCaseSearchString() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().l(columnInfo.lowerCaseSearchStringIndex);
    }

    /**
     * Nullable, written the same way as setSubtitle.
     */
    @Override
    public void setLowerCaseSearchString(String value) {
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.lowerCaseSearchStringIndex, row.c(), true);
                return;
            }
            row.b().a(columnInfo.lowerCaseSearchStringIndex, row.c(), value, true);
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.lowerCaseSearchStringIndex);
                return;
            }
            proxyState.b().a(columnInfo.lowerCaseSearchStringIndex, value);
        }
    }

    /**
     * Builds the RealmList wrapper over the row's tags list once and returns that same instance on
     * every later call, so changes a caller makes through it go to the stored list.
     */
    @Override
    public RealmList<Tag> getTags() {
        proxyState.a().e();
        // use the cached value if available
        if (tagsList != null) {
            return tagsList;
        } else {
            // The wrapper is tied to the proxy's realm and to the list fetched from the row at the
            // tags column position.
            final OsList osList = proxyState.b().d(columnInfo.tagsIndex);
            tagsList = new RealmList<Tag>(Tag.class, osList, proxyState.a());
            return tagsList;
        }
    }

    /**
     * Replaces the stored tag links with value. In the first path it skips when proxyState.c() is
     * false or proxyState.d() contains "tags", and turns an unmanaged list into a new list whose
     * unmanaged items were copied in with copyToRealm. Unlike the other setters this first path
     * has no else, so both paths go on to the shared write below.
     */
    @Override
    public void setTags(RealmList<Tag> value) {
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }
            if (proxyState.d().contains("tags")) {
                return;
            }
            // Only the local reference is switched to a new list; the caller's list and its
            // unmanaged items are left as they were, and null items or already managed items are
            // added unchanged.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.a();
                final RealmList<Tag> original = value;
                value = new RealmList<Tag>();
                for (Tag item : original) {
                    if (item != null && !RealmObject.isManaged(item)) {
                        item = realm.copyToRealm(item);
                    }
                    value.add(item);
                }
            }
        }

        proxyState.a().e();
        final OsList osList = proxyState.b().d(columnInfo.tagsIndex);
        int index;
        // Example: with 3 stored links, a 3-item value gives three writes by position and keeps
        // the length, while a 2-item or 5-item value takes the second branch and appends 2 or 5
        // links.
        if (value != null && value.size() == osList.c()) {
            // For lists of equal lengths, we need to set each element directly
            final int objects = value.size();
            for (index = 0; index < objects; index++) {
                final RealmModel linkedObject = value.get(index);
                // Every element goes through proxyState.a before its row index is read, and each
                // must implement RealmObjectProxy for the cast to succeed.
                proxyState.a(linkedObject);
                osList.b(index, ((RealmObjectProxy) linkedObject).l_().b().c());
            }
        } else {
            // Remove all links and add this.tags instead
            osList.b();
            // A null value stops right after the osList.b() call, so no links are appended
            // afterwards.
            if (value == null) {
                return;
            }
            final int objects = value.size();
            for (index = 0; index < objects; index++) {
                final RealmModel linkedObject = value.get(index);
                proxyState.a(linkedObject);
                osList.b(((RealmObjectProxy) linkedObject).l_().b().c());
            }
        }
    }

    /**
     * Declares the thirteen columns in the same order as ArticleColumnInfo's fields: eleven scalar
     * columns with three boolean flags each, plus the edition link to "Edition" and the tags list
     * of "Tag". realmId is the only column with its first two flags set and is the one the rest of
     * the class treats as the primary key. The 13 given to the builder matches the number of
     * columns added.
     */
    @SuppressWarnings("all")
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Article", 13, 0);
        builder.a("realmId", RealmFieldType.STRING, true, true, true);
        builder.a("dataSources", RealmFieldType.INTEGER, false, false, true);
        builder.a("confirmed", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("title", RealmFieldType.STRING, false, false, true);
        builder.a("orderKey", RealmFieldType.STRING, false, false, true);
        builder.a("subtitle", RealmFieldType.STRING, false, false, false);
        builder.a("mainSubject", RealmFieldType.STRING, false, false, false);
        builder.a("mainSubjectColor", RealmFieldType.STRING, false, false, false);
        builder.a("htmlUrl", RealmFieldType.STRING, false, false, true);
        builder.a("htmlFile", RealmFieldType.STRING, false, false, true);
        builder.a("edition", RealmFieldType.OBJECT, "Edition");
        builder.a("lowerCaseSearchString", RealmFieldType.STRING, false, false, false);
        builder.a("tags", RealmFieldType.LIST, "Tag");
        return builder.a();
    }

    /**
     * Returns the shared SCHEMA_INFO instead of building a new one on each call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return SCHEMA_INFO;
    }

    /**
     * Each call resolves the column positions against schemaInfo again; nothing is cached here.
     */
    public static ArticleColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ArticleColumnInfo(schemaInfo);
    }

    /**
     * Returns the managed Article for object, with four possible outcomes. A proxy from a realm
     * with a different c value throws IllegalArgumentException, and a proxy whose realm has the
     * same i() value as realm comes back unchanged. Otherwise a copy already in cache is returned.
     * With update true and a row already holding the same realmId, a proxy bound to that row is
     * filled by update; in every other case copy creates a new row.
     */
    public static ArticleRecord copyOrUpdate(Realm realm, ArticleRecord object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy existingObj = (RealmObjectProxy) object;
            if (existingObj.l_().a() != null) {
                BaseRealm rlm = existingObj.l_().a();
                if (rlm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (rlm.i().equals(realm.i())) {
                    return object;
                }
            }
        }
        // This is the context n_() reads, so loading it below is what binds the constructor's
        // proxy to the found row.
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.f.get();
        // Checking the cache before any table search means an object reached twice in one copy,
        // say through two links, maps to one managed Article.
        RealmObjectProxy realmObject = cache.get(object);
        if (realmObject != null) {
            return (ArticleRecord) realmObject;
        }

        ArticleRealmProxy realmObjectCopy = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.b(ArticleRecord.class);
            // The key column position comes from the realm's schema column info, since at this
            // point no proxy exists whose columnInfo could be used.
            final long pkColumnIndex = ((ArticleColumnInfo) realm.getSchema().getColumnInfo(ArticleRecord.class)).realmIdIndex;
            // The result of table.a on the key column is compared with Table.NO_MATCH; a miss
            // turns the update into a plain copy.
            long rowIndex = table.a(pkColumnIndex, ((ArticleRealmProxyInterface) object).getRealmId());
            if (rowIndex == io.realm.internal.Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The context has to hold the found row before the constructor runs;
                    // objectContext.f() in the finally block is reached even if construction
                    // throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(ArticleRecord.class), false, Collections.<String> emptyList());
                    realmObjectCopy = new ArticleRealmProxy();
                    // Cached before update runs, so a link met while updating that leads back to
                    // object resolves to this proxy instead of starting a second copy.
                    cache.put(object, (RealmObjectProxy) realmObjectCopy);
                } finally {
                    objectContext.f();
                }
            }
        }

        // copy still receives the caller's update flag, so nested Edition and Tag objects may be
        // updated even though this Article gets a new row.
        return (canUpdate) ? update(realm, realmObjectCopy, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a row keyed by newObject's realmId, then copies the other fields through the new
     * proxy's setters, so their null rules apply: a null title, orderKey, htmlUrl or htmlFile in
     * the source can make this throw.
     */
    public static ArticleRecord copy(Realm realm, ArticleRecord newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy realmObject = cache.get(newObject);
        if (realmObject != null) {
            return (ArticleRecord) realmObject;
        }

        // Handing the key to createObjectInternal is the only way realmId is set on the copy,
        // because the proxy's setRealmId refuses changes.
        ArticleRecord realmObjectCopy = (ArticleRecord) realm.createObjectInternal(ArticleRecord.class, ((ArticleRealmProxyInterface) newObject).getRealmId(), false, Collections.<String>emptyList());

        // Put in the cache before any field is copied, so a cycle of links that returns to
        // newObject stops at this copy.
        cache.put(newObject, (RealmObjectProxy) realmObjectCopy);

        // don't copy primary key field 'realmId' for class 'Article'. A new primary key set is required.
        ((ArticleRealmProxyInterface) realmObjectCopy).setDataSources(((ArticleRealmProxyInterface) newObject).getDataSources());
        ((ArticleRealmProxyInterface) realmObjectCopy).setConfirmed(((ArticleRealmProxyInterface) newObject).isConfirmed());
        ((ArticleRealmProxyInterface) realmObjectCopy).setTitle(((ArticleRealmProxyInterface) newObject).getTitle());
        ((ArticleRealmProxyInterface) realmObjectCopy).setOrderKey(((ArticleRealmProxyInterface) newObject).getOrderKey());
        ((ArticleRealmProxyInterface) realmObjectCopy).setSubtitle(((ArticleRealmProxyInterface) newObject).getSubtitle());
        ((ArticleRealmProxyInterface) realmObjectCopy).setMainSubject(((ArticleRealmProxyInterface) newObject).getMainSubject());
        ((ArticleRealmProxyInterface) realmObjectCopy).setMainSubjectColor(((ArticleRealmProxyInterface) newObject).getMainSubjectColor());
        ((ArticleRealmProxyInterface) realmObjectCopy).setHtmlUrl(((ArticleRealmProxyInterface) newObject).getHtmlUrl());
        ((ArticleRealmProxyInterface) realmObjectCopy).setHtmlFile(((ArticleRealmProxyInterface) newObject).getHtmlFile());

        // A null Edition clears the link; an Edition already in the cache is linked directly;
        // otherwise the Edition returned by EditionRealmProxy.a, called with the same realm,
        // update flag and cache, is linked.
        de.elmenex.messeapp.core.realm.article.Edition editionObj = ((ArticleRealmProxyInterface) newObject).getEdition();
        if (editionObj == null) {
            ((ArticleRealmProxyInterface) realmObjectCopy).setEdition(null);
        } else {
            de.elmenex.messeapp.core.realm.article.Edition cachededition = (de.elmenex.messeapp.core.realm.article.Edition) cache.get(editionObj);
            if (cachededition != null) {
                ((ArticleRealmProxyInterface) realmObjectCopy).setEdition(cachededition);
            } else {
                ((ArticleRealmProxyInterface) realmObjectCopy).setEdition(EditionRealmProxy.a(realm, editionObj, update, cache));
            }
        }
        ((ArticleRealmProxyInterface) realmObjectCopy).setLowerCaseSearchString(((ArticleRealmProxyInterface) newObject).getLowerCaseSearchString());

        // A null source list leaves the new row's tags alone; otherwise the target list is cleared
        // and each source item is appended in order, taken from the cache or from TagRealmProxy.a.
        // A repeated item is appended once for each time it occurs.
        RealmList<Tag> tagsList = ((ArticleRealmProxyInterface) newObject).getTags();
        if (tagsList != null) {
            RealmList<Tag> tagsRealmList = ((ArticleRealmProxyInterface) realmObjectCopy).getTags();
            tagsRealmList.clear();
            for (int i = 0; i < tagsList.size(); i++) {
                Tag tagsItem = tagsList.get(i);
                Tag cachetags = (Tag) cache.get(tagsItem);
                if (cachetags != null) {
                    tagsRealmList.add(cachetags);
                } else {
                    tagsRealmList.add(TagRealmProxy.a(realm, tagsItem, update, cache));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes object into its row through native table calls without building proxies and returns
     * the row index. An object already managed by a realm with the same i() value is not written;
     * its own row index is returned. Otherwise the row is found by realmId or created with it, and
     * null strings and a null edition are skipped rather than written, so those columns keep what
     * the row held.
     */
    public static long insert(Realm realm, ArticleRecord object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).l_().a() != null && ((RealmObjectProxy) object).l_().a().i().equals(realm.i())) {
            return ((RealmObjectProxy) object).l_().b().c();
        }
        // The table and column info come from realm's schema, so column positions match the target
        // realm wherever object came from.
        Table table = realm.b(ArticleRecord.class);
        long tableNativePtr = table.getNativePtr();
        ArticleColumnInfo columnInfo = (ArticleColumnInfo) realm.getSchema().getColumnInfo(ArticleRecord.class);
        long pkColumnIndex = columnInfo.realmIdIndex;
        String primaryKeyValue = ((ArticleRealmProxyInterface) object).getRealmId();
        long rowIndex = Table.NO_MATCH;
        // A null key skips the search and leaves rowIndex at NO_MATCH, so createRowWithPrimaryKey
        // is then called with null as the key.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // Reached only when a row with this key already exists, and before any of its columns
            // are written.
            Table.a(primaryKeyValue);
        }
        // Recorded before links are handled, so a nested object that leads back to this Article
        // finds this row index instead of inserting it again.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((ArticleRealmProxyInterface) object).getDataSources(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((ArticleRealmProxyInterface) object).isConfirmed(), false);
        String realmgetTitle = ((ArticleRealmProxyInterface) object).getTitle();
        if (realmgetTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmgetTitle, false);
        }
        String realmgetOrderKey = ((ArticleRealmProxyInterface) object).getOrderKey();
        if (realmgetOrderKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.orderKeyIndex, rowIndex, realmgetOrderKey, false);
        }
        String realmgetSubtitle = ((ArticleRealmProxyInterface) object).getSubtitle();
        if (realmgetSubtitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subtitleIndex, rowIndex, realmgetSubtitle, false);
        }
        String realmgetMainSubject = ((ArticleRealmProxyInterface) object).getMainSubject();
        if (realmgetMainSubject != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mainSubjectIndex, rowIndex, realmgetMainSubject, false);
        }
        String realmgetMainSubjectColor = ((ArticleRealmProxyInterface) object).getMainSubjectColor();
        if (realmgetMainSubjectColor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mainSubjectColorIndex, rowIndex, realmgetMainSubjectColor, false);
        }
        String realmgetHtmlUrl = ((ArticleRealmProxyInterface) object).getHtmlUrl();
        if (realmgetHtmlUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.htmlUrlIndex, rowIndex, realmgetHtmlUrl, false);
        }
        String realmgetHtmlFile = ((ArticleRealmProxyInterface) object).getHtmlFile();
        if (realmgetHtmlFile != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.htmlFileIndex, rowIndex, realmgetHtmlFile, false);
        }

        // An Edition already in the cache is linked by its recorded row index; a miss calls
        // EditionRealmProxy.a and links to the index it returns. A null Edition leaves the link
        // column untouched.
        de.elmenex.messeapp.core.realm.article.Edition editionObj = ((ArticleRealmProxyInterface) object).getEdition();
        if (editionObj != null) {
            Long cacheeditionObj = cache.get(editionObj);
            if (cacheeditionObj == null) {
                cacheeditionObj = EditionRealmProxy.a(realm, editionObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.editionIndex, rowIndex, cacheeditionObj, false);
        }

        String realmgetLowerCaseSearchString = ((ArticleRealmProxyInterface) object).getLowerCaseSearchString();
        if (realmgetLowerCaseSearchString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lowerCaseSearchStringIndex, rowIndex, realmgetLowerCaseSearchString, false);
        }

        // Tag links are only appended here; no clearing call comes first, which is a difference
        // from insertOrUpdate.
        RealmList<Tag> tagsList = ((ArticleRealmProxyInterface) object).getTags();
        if (tagsList != null) {
            OsList tagsOsList = new OsList(table.f(rowIndex), columnInfo.tagsIndex);
            for (Tag tagsItem : tagsList) {
                Long cacheItemIndextags = cache.get(tagsItem);
                if (cacheItemIndextags == null) {
                    cacheItemIndextags = TagRealmProxy.a(realm, tagsItem, cache);
                }
                tagsOsList.b(cacheItemIndextags);
            }
        }

        return rowIndex;
    }

    /**
     * Runs the single-object insert steps for each element, with the table, its native pointer and
     * the column info fetched once before the loop. Elements already in cache are skipped, so an
     * object repeated in the iterator, or already written as a link target of an earlier element,
     * is written once. Every element must be an ArticleRecord or the cast throws
     * ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.b(ArticleRecord.class);
        long tableNativePtr = table.getNativePtr();
        ArticleColumnInfo columnInfo = (ArticleColumnInfo) realm.getSchema().getColumnInfo(ArticleRecord.class);
        long pkColumnIndex = columnInfo.realmIdIndex;
        RealmModel object = null;
        while (objects.hasNext()) {
            object = (ArticleRecord) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            // A managed object of this realm is only recorded with its own row index, so later
            // links to it in the same batch point at its existing row.
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).l_().a() != null && ((RealmObjectProxy) object).l_().a().i().equals(realm.i())) {
                cache.put(object, ((RealmObjectProxy) object).l_().b().c());
                continue;
            }
            String primaryKeyValue = ((ArticleRealmProxyInterface) object).getRealmId();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            } else {
                Table.a(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((ArticleRealmProxyInterface) object).getDataSources(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((ArticleRealmProxyInterface) object).isConfirmed(), false);
            String realmgetTitle = ((ArticleRealmProxyInterface) object).getTitle();
            if (realmgetTitle != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmgetTitle, false);
            }
            String realmgetOrderKey = ((ArticleRealmProxyInterface) object).getOrderKey();
            if (realmgetOrderKey != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.orderKeyIndex, rowIndex, realmgetOrderKey, false);
            }
            String realmgetSubtitle = ((ArticleRealmProxyInterface) object).getSubtitle();
            if (realmgetSubtitle != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.subtitleIndex, rowIndex, realmgetSubtitle, false);
            }
            String realmgetMainSubject = ((ArticleRealmProxyInterface) object).getMainSubject();
            if (realmgetMainSubject != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mainSubjectIndex, rowIndex, realmgetMainSubject, false);
            }
            String realmgetMainSubjectColor = ((ArticleRealmProxyInterface) object).getMainSubjectColor();
            if (realmgetMainSubjectColor != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mainSubjectColorIndex, rowIndex, realmgetMainSubjectColor, false);
            }
            String realmgetHtmlUrl = ((ArticleRealmProxyInterface) object).getHtmlUrl();
            if (realmgetHtmlUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.htmlUrlIndex, rowIndex, realmgetHtmlUrl, false);
            }
            String realmgetHtmlFile = ((ArticleRealmProxyInterface) object).getHtmlFile();
            if (realmgetHtmlFile != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.htmlFileIndex, rowIndex, realmgetHtmlFile, false);
            }

            de.elmenex.messeapp.core.realm.article.Edition editionObj = ((ArticleRealmProxyInterface) object).getEdition();
            if (editionObj != null) {
                Long cacheeditionObj = cache.get(editionObj);
                if (cacheeditionObj == null) {
                    cacheeditionObj = EditionRealmProxy.a(realm, editionObj, cache);
                }
                // Sets the link with table.b, where the single-object insert calls
                // Table.nativeSetLink; both are given the same column, row and target index.
                table.b(columnInfo.editionIndex, rowIndex, cacheeditionObj, false);
            }

            String realmgetLowerCaseSearchString = ((ArticleRealmProxyInterface) object).getLowerCaseSearchString();
            if (realmgetLowerCaseSearchString != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lowerCaseSearchStringIndex, rowIndex, realmgetLowerCaseSearchString, false);
            }

            RealmList<Tag> tagsList = ((ArticleRealmProxyInterface) object).getTags();
            if (tagsList != null) {
                OsList tagsOsList = new OsList(table.f(rowIndex), columnInfo.tagsIndex);
                for (Tag tagsItem : tagsList) {
                    Long cacheItemIndextags = cache.get(tagsItem);
                    if (cacheItemIndextags == null) {
                        cacheItemIndextags = TagRealmProxy.a(realm, tagsItem, cache);
                    }
                    tagsOsList.b(cacheItemIndextags);
                }
            }

        }
    }

    /**
     * Works like insert, but a row already holding the same realmId is overwritten without the
     * Table.a call, and every column is written: a null string goes through nativeSetNull and a
     * null edition through nativeNullifyLink, so each column is replaced rather than left as it
     * was. Nested Editions and Tags go through EditionRealmProxy.b and TagRealmProxy.b instead of
     * the a variants.
     */
    public static long insertOrUpdate(Realm realm, ArticleRecord object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).l_().a() != null && ((RealmObjectProxy) object).l_().a().i().equals(realm.i())) {
            return ((RealmObjectProxy) object).l_().b().c();
        }
        Table table = realm.b(ArticleRecord.class);
        long tableNativePtr = table.getNativePtr();
        ArticleColumnInfo columnInfo = (ArticleColumnInfo) realm.getSchema().getColumnInfo(ArticleRecord.class);
        long pkColumnIndex = columnInfo.realmIdIndex;
        String primaryKeyValue = ((ArticleRealmProxyInterface) object).getRealmId();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((ArticleRealmProxyInterface) object).getDataSources(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((ArticleRealmProxyInterface) object).isConfirmed(), false);
        String realmgetTitle = ((ArticleRealmProxyInterface) object).getTitle();
        if (realmgetTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmgetTitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
        }
        String realmgetOrderKey = ((ArticleRealmProxyInterface) object).getOrderKey();
        if (realmgetOrderKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.orderKeyIndex, rowIndex, realmgetOrderKey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.orderKeyIndex, rowIndex, false);
        }
        String realmgetSubtitle = ((ArticleRealmProxyInterface) object).getSubtitle();
        if (realmgetSubtitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subtitleIndex, rowIndex, realmgetSubtitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.subtitleIndex, rowIndex, false);
        }
        String realmgetMainSubject = ((ArticleRealmProxyInterface) object).getMainSubject();
        if (realmgetMainSubject != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mainSubjectIndex, rowIndex, realmgetMainSubject, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mainSubjectIndex, rowIndex, false);
        }
        String realmgetMainSubjectColor = ((ArticleRealmProxyInterface) object).getMainSubjectColor();
        if (realmgetMainSubjectColor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mainSubjectColorIndex, rowIndex, realmgetMainSubjectColor, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mainSubjectColorIndex, rowIndex, false);
        }
        String realmgetHtmlUrl = ((ArticleRealmProxyInterface) object).getHtmlUrl();
        if (realmgetHtmlUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.htmlUrlIndex, rowIndex, realmgetHtmlUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.htmlUrlIndex, rowIndex, false);
        }
        String realmgetHtmlFile = ((ArticleRealmProxyInterface) object).getHtmlFile();
        if (realmgetHtmlFile != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.htmlFileIndex, rowIndex, realmgetHtmlFile, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.htmlFileIndex, rowIndex, false);
        }

        de.elmenex.messeapp.core.realm.article.Edition editionObj = ((ArticleRealmProxyInterface) object).getEdition();
        if (editionObj != null) {
            Long cacheeditionObj = cache.get(editionObj);
            if (cacheeditionObj == null) {
                cacheeditionObj = EditionRealmProxy.b(realm, editionObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.editionIndex, rowIndex, cacheeditionObj, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.editionIndex, rowIndex);
        }

        String realmgetLowerCaseSearchString = ((ArticleRealmProxyInterface) object).getLowerCaseSearchString();
        if (realmgetLowerCaseSearchString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lowerCaseSearchStringIndex, rowIndex, realmgetLowerCaseSearchString, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lowerCaseSearchStringIndex, rowIndex, false);
        }

        // The stored list is fetched even when the source list is null, because that case still
        // needs the b() call below. When tagsList.size() equals tagsOsList.c() each position is
        // replaced in place; otherwise b() runs and the items are appended. Example: 4 stored
        // links and a 4-item source give four writes by position, while a 3-item or null source
        // gives b() followed by 3 or 0 appends.
        OsList tagsOsList = new OsList(table.f(rowIndex), columnInfo.tagsIndex);
        RealmList<Tag> tagsList = ((ArticleRealmProxyInterface) object).getTags();
        if (tagsList != null && tagsList.size() == tagsOsList.c()) {
            int objectsCount = tagsList.size();
            for (int i = 0; i < objectsCount; i++) {
                Tag tagsItem = tagsList.get(i);
                Long cacheItemIndextags = cache.get(tagsItem);
                if (cacheItemIndextags == null) {
                    cacheItemIndextags = TagRealmProxy.b(realm, tagsItem, cache);
                }
                tagsOsList.b(i, cacheItemIndextags);
            }
        } else {
            tagsOsList.b();
            if (tagsList != null) {
                for (Tag tagsItem : tagsList) {
                    Long cacheItemIndextags = cache.get(tagsItem);
                    if (cacheItemIndextags == null) {
                        cacheItemIndextags = TagRealmProxy.b(realm, tagsItem, cache);
                    }
                    tagsOsList.b(cacheItemIndextags);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Runs the insertOrUpdate steps for each element with the table and column info fetched once.
     * Elements already in cache are skipped, and managed objects of this realm are only recorded
     * with their row index. Because the one cache spans the whole loop, an Edition or Tag linked
     * from several elements is taken from it after its first conversion.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.b(ArticleRecord.class);
        long tableNativePtr = table.getNativePtr();
        ArticleColumnInfo columnInfo = (ArticleColumnInfo) realm.getSchema().getColumnInfo(ArticleRecord.class);
        long pkColumnIndex = columnInfo.realmIdIndex;
        RealmModel object = null;
        while (objects.hasNext()) {
            object = (ArticleRecord) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).l_().a() != null && ((RealmObjectProxy) object).l_().a().i().equals(realm.i())) {
                cache.put(object, ((RealmObjectProxy) object).l_().b().c());
                continue;
            }
            String primaryKeyValue = ((ArticleRealmProxyInterface) object).getRealmId();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.dataSourcesIndex, rowIndex, ((ArticleRealmProxyInterface) object).getDataSources(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.confirmedIndex, rowIndex, ((ArticleRealmProxyInterface) object).isConfirmed(), false);
            String realmgetTitle = ((ArticleRealmProxyInterface) object).getTitle();
            if (realmgetTitle != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmgetTitle, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
            }
            String realmgetOrderKey = ((ArticleRealmProxyInterface) object).getOrderKey();
            if (realmgetOrderKey != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.orderKeyIndex, rowIndex, realmgetOrderKey, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.orderKeyIndex, rowIndex, false);
            }
            String realmgetSubtitle = ((ArticleRealmProxyInterface) object).getSubtitle();
            if (realmgetSubtitle != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.subtitleIndex, rowIndex, realmgetSubtitle, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.subtitleIndex, rowIndex, false);
            }
            String realmgetMainSubject = ((ArticleRealmProxyInterface) object).getMainSubject();
            if (realmgetMainSubject != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mainSubjectIndex, rowIndex, realmgetMainSubject, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.mainSubjectIndex, rowIndex, false);
            }
            String realmgetMainSubjectColor = ((ArticleRealmProxyInterface) object).getMainSubjectColor();
            if (realmgetMainSubjectColor != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mainSubjectColorIndex, rowIndex, realmgetMainSubjectColor, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.mainSubjectColorIndex, rowIndex, false);
            }
            String realmgetHtmlUrl = ((ArticleRealmProxyInterface) object).getHtmlUrl();
            if (realmgetHtmlUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.htmlUrlIndex, rowIndex, realmgetHtmlUrl, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.htmlUrlIndex, rowIndex, false);
            }
            String realmgetHtmlFile = ((ArticleRealmProxyInterface) object).getHtmlFile();
            if (realmgetHtmlFile != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.htmlFileIndex, rowIndex, realmgetHtmlFile, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.htmlFileIndex, rowIndex, false);
            }

            de.elmenex.messeapp.core.realm.article.Edition editionObj = ((ArticleRealmProxyInterface) object).getEdition();
            if (editionObj != null) {
                Long cacheeditionObj = cache.get(editionObj);
                if (cacheeditionObj == null) {
                    cacheeditionObj = EditionRealmProxy.b(realm, editionObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.editionIndex, rowIndex, cacheeditionObj, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.editionIndex, rowIndex);
            }

            String realmgetLowerCaseSearchString = ((ArticleRealmProxyInterface) object).getLowerCaseSearchString();
            if (realmgetLowerCaseSearchString != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lowerCaseSearchStringIndex, rowIndex, realmgetLowerCaseSearchString, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.lowerCaseSearchStringIndex, rowIndex, false);
            }

            // Same size rule as the single-object insertOrUpdate: equal sizes are written by
            // position, any other size is rebuilt.
            OsList tagsOsList = new OsList(table.f(rowIndex), columnInfo.tagsIndex);
            RealmList<Tag> tagsList = ((ArticleRealmProxyInterface) object).getTags();
            if (tagsList != null && tagsList.size() == tagsOsList.c()) {
                int objectsCount = tagsList.size();
                for (int i = 0; i < objectsCount; i++) {
                    Tag tagsItem = tagsList.get(i);
                    Long cacheItemIndextags = cache.get(tagsItem);
                    if (cacheItemIndextags == null) {
                        cacheItemIndextags = TagRealmProxy.b(realm, tagsItem, cache);
                    }
                    tagsOsList.b(i, cacheItemIndextags);
                }
            } else {
                tagsOsList.b();
                if (tagsList != null) {
                    for (Tag tagsItem : tagsList) {
                        Long cacheItemIndextags = cache.get(tagsItem);
                        if (cacheItemIndextags == null) {
                            cacheItemIndextags = TagRealmProxy.b(realm, tagsItem, cache);
                        }
                        tagsOsList.b(cacheItemIndextags);
                    }
                }
            }

        }
    }

    /**
     * Builds an unmanaged ArticleRecord from a managed one, following links at most maxDepth
     * levels deep, and returns null when realmObject is null or currentDepth is already past
     * maxDepth. The cache maps each managed object to its copy and the depth it was copied at, so
     * shared and cyclic links reuse one copy.
     */
    public static ArticleRecord createDetachedCopy(ArticleRecord realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ArticleRecord unmanagedObject;
        // A new copy is cached before its fields are filled, so a link cycle that comes back here
        // gets this object instead of a second copy.
        if (cachedObject == null) {
            // new ArticleRecord() gives a plain model object, so the setter calls below run
            // ArticleRecord's own accessors, not this class's overrides; in particular the
            // setRealmId defined in this class, which throws, is not the one called.
            unmanagedObject = new ArticleRecord();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (ArticleRecord) cachedObject.b;
            } else {
                unmanagedObject = (ArticleRecord) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        ((ArticleRealmProxyInterface) unmanagedObject).setRealmId(((ArticleRealmProxyInterface) realmObject).getRealmId());
        ((ArticleRealmProxyInterface) unmanagedObject).setDataSources(((ArticleRealmProxyInterface) realmObject).getDataSources());
        ((ArticleRealmProxyInterface) unmanagedObject).setConfirmed(((ArticleRealmProxyInterface) realmObject).isConfirmed());
        ((ArticleRealmProxyInterface) unmanagedObject).setTitle(((ArticleRealmProxyInterface) realmObject).getTitle());
        ((ArticleRealmProxyInterface) unmanagedObject).setOrderKey(((ArticleRealmProxyInterface) realmObject).getOrderKey());
        ((ArticleRealmProxyInterface) unmanagedObject).setSubtitle(((ArticleRealmProxyInterface) realmObject).getSubtitle());
        ((ArticleRealmProxyInterface) unmanagedObject).setMainSubject(((ArticleRealmProxyInterface) realmObject).getMainSubject());
        ((ArticleRealmProxyInterface) unmanagedObject).setMainSubjectColor(((ArticleRealmProxyInterface) realmObject).getMainSubjectColor());
        ((ArticleRealmProxyInterface) unmanagedObject).setHtmlUrl(((ArticleRealmProxyInterface) realmObject).getHtmlUrl());
        ((ArticleRealmProxyInterface) unmanagedObject).setHtmlFile(((ArticleRealmProxyInterface) realmObject).getHtmlFile());

        // Deep copy of edition
        ((ArticleRealmProxyInterface) unmanagedObject).setEdition(EditionRealmProxy.a(((ArticleRealmProxyInterface) realmObject).getEdition(), (currentDepth + 1), maxDepth, cache));
        ((ArticleRealmProxyInterface) unmanagedObject).setLowerCaseSearchString(((ArticleRealmProxyInterface) realmObject).getLowerCaseSearchString());

        // Deep copy of tags
        if (currentDepth == maxDepth) {
            ((ArticleRealmProxyInterface) unmanagedObject).setTags(null);
        } else {
            // Reached only when currentDepth is below maxDepth. The empty list is handed to
            // setTags before it is filled, and each item is converted at nextDepth through
            // TagRealmProxy.a with the shared cache, keeping the source order.
            RealmList<Tag> managedlistOftags = ((ArticleRealmProxyInterface) realmObject).getTags();
            RealmList<Tag> unmanagedlistOftags = new RealmList<Tag>();
            ((ArticleRealmProxyInterface) unmanagedObject).setTags(unmanagedlistOftags);
            int nextDepth = currentDepth + 1;
            int size = managedlistOftags.size();
            for (int i = 0; i < size; i++) {
                Tag item = TagRealmProxy.a(managedlistOftags.get(i), nextDepth, maxDepth, cache);
                unmanagedlistOftags.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Overwrites every column except realmId of the managed realmObject with values from newObject
     * through the proxy setters, so their null rules and skip conditions apply here too. Nested
     * Editions and Tags are resolved with the update flag fixed to true, and the same realmObject
     * is returned.
     */
    static ArticleRecord update(Realm realm, ArticleRecord realmObject, ArticleRecord newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((ArticleRealmProxyInterface) realmObject).setDataSources(((ArticleRealmProxyInterface) newObject).getDataSources());
        ((ArticleRealmProxyInterface) realmObject).setConfirmed(((ArticleRealmProxyInterface) newObject).isConfirmed());
        ((ArticleRealmProxyInterface) realmObject).setTitle(((ArticleRealmProxyInterface) newObject).getTitle());
        ((ArticleRealmProxyInterface) realmObject).setOrderKey(((ArticleRealmProxyInterface) newObject).getOrderKey());
        ((ArticleRealmProxyInterface) realmObject).setSubtitle(((ArticleRealmProxyInterface) newObject).getSubtitle());
        ((ArticleRealmProxyInterface) realmObject).setMainSubject(((ArticleRealmProxyInterface) newObject).getMainSubject());
        ((ArticleRealmProxyInterface) realmObject).setMainSubjectColor(((ArticleRealmProxyInterface) newObject).getMainSubjectColor());
        ((ArticleRealmProxyInterface) realmObject).setHtmlUrl(((ArticleRealmProxyInterface) newObject).getHtmlUrl());
        ((ArticleRealmProxyInterface) realmObject).setHtmlFile(((ArticleRealmProxyInterface) newObject).getHtmlFile());

        de.elmenex.messeapp.core.realm.article.Edition editionObj = ((ArticleRealmProxyInterface) newObject).getEdition();
        if (editionObj == null) {
            ((ArticleRealmProxyInterface) realmObject).setEdition(null);
        } else {
            de.elmenex.messeapp.core.realm.article.Edition cachededition = (de.elmenex.messeapp.core.realm.article.Edition) cache.get(editionObj);
            if (cachededition != null) {
                ((ArticleRealmProxyInterface) realmObject).setEdition(cachededition);
            } else {
                ((ArticleRealmProxyInterface) realmObject).setEdition(EditionRealmProxy.a(realm, editionObj, true, cache));
            }
        }
        ((ArticleRealmProxyInterface) realmObject).setLowerCaseSearchString(((ArticleRealmProxyInterface) newObject).getLowerCaseSearchString());

        // Same-size lists are updated with set at each index; otherwise the stored list is cleared
        // and refilled, and a null source list leaves it empty. Example: 3 stored tags and 3
        // source tags give three set calls; 5 source tags give clear and five adds.
        RealmList<Tag> tagsList = ((ArticleRealmProxyInterface) newObject).getTags();
        RealmList<Tag> tagsRealmList = ((ArticleRealmProxyInterface) realmObject).getTags();
        if (tagsList != null && tagsList.size() == tagsRealmList.size()) {
            int objectsCount = tagsList.size();
            for (int i = 0; i < objectsCount; i++) {
                Tag tagsItem = tagsList.get(i);
                Tag cachetags = (Tag) cache.get(tagsItem);
                if (cachetags != null) {
                    tagsRealmList.set(i, cachetags);
                } else {
                    tagsRealmList.set(i, TagRealmProxy.a(realm, tagsItem, true, cache));
                }
            }
        } else {
            tagsRealmList.clear();
            if (tagsList != null) {
                for (int i = 0; i < tagsList.size(); i++) {
                    Tag tagsItem = tagsList.get(i);
                    Tag cachetags = (Tag) cache.get(tagsItem);
                    if (cachetags != null) {
                        tagsRealmList.add(cachetags);
                    } else {
                        tagsRealmList.add(TagRealmProxy.a(realm, tagsItem, true, cache));
                    }
                }
            }
        }

        return realmObject;
    }

    /**
     * Returns "Invalid object" for a proxy that RealmObject.isValid rejects, before any getter
     * runs. Otherwise each field becomes {name:value}, joined by commas inside "Article =
     * proxy[...]"; edition shows only "Edition" or "null" and tags only the list size. Example:
     * realmId "a1" and dataSources 3 start the text as Article =
     * proxy[{realmId:a1},{dataSources:3}, and two tags end it with {tags:RealmList<Tag>[2]}].
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Article = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("realmId");
        stringBuilder.append(":");
        stringBuilder.append(getRealmId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("dataSources");
        stringBuilder.append(":");
        stringBuilder.append(getDataSources());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("confirmed");
        stringBuilder.append(":");
        stringBuilder.append(isConfirmed());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("title");
        stringBuilder.append(":");
        stringBuilder.append(getTitle());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("orderKey");
        stringBuilder.append(":");
        stringBuilder.append(getOrderKey());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("subtitle");
        stringBuilder.append(":");
        // Writing "null" by hand gives the same text that StringBuilder.append produces for a null
        // String.
        stringBuilder.append(getSubtitle() != null ? getSubtitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("mainSubject");
        stringBuilder.append(":");
        stringBuilder.append(getMainSubject() != null ? getMainSubject() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("mainSubjectColor");
        stringBuilder.append(":");
        stringBuilder.append(getMainSubjectColor() != null ? getMainSubjectColor() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("htmlUrl");
        stringBuilder.append(":");
        stringBuilder.append(getHtmlUrl());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("htmlFile");
        stringBuilder.append(":");
        stringBuilder.append(getHtmlFile());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("edition");
        stringBuilder.append(":");
        stringBuilder.append(getEdition() != null ? "Edition" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("lowerCaseSearchString");
        stringBuilder.append(":");
        stringBuilder.append(getLowerCaseSearchString() != null ? getLowerCaseSearchString() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("tags");
        stringBuilder.append(":");
        stringBuilder.append("RealmList<Tag>[").append(getTags().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes proxyState; the static helpers here call it on other proxies to reach their realm
     * and row index.
     */
    @Override
    public ProxyState<?> l_() {
        return proxyState;
    }

    /**
     * Combines the realm's i() value, the table name from h() and the row index in the 17 and 31
     * pattern, from the same three values equals compares, so equal proxies hash alike. A null
     * name adds 0. The index is folded as (int)(rowIndex ^ (rowIndex >>> 32)): index 5 adds 5, and
     * index 2^32 + 5 adds 5 xor 1 = 4.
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
     * Two proxies are equal when they have the same class and agree on realm i() value, table name
     * and row index; field contents are never compared, so two separately obtained proxies of one
     * row are equal. A plain ArticleRecord never equals a proxy, because getClass differs.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ArticleRealmProxy aArticle = (ArticleRealmProxy)o;

        String path = proxyState.a().i();
        String otherPath = aArticle.proxyState.a().i();
        // Two null values count as a match and a single null as a mismatch; the table name check
        // below follows the same rule.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().b().h();
        String otherTableName = aArticle.proxyState.b().b().h();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.b().c() != aArticle.proxyState.b().c()) return false;

        return true;
    }
}
