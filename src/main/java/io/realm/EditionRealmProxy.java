/*
 * Binds the Edition model to a Realm table. Each proxy instance reads and writes one row through
 * column keys resolved by the nested a_2. Static helpers build the Edition schema and copy,
 * insert, update or detach Edition objects. A proxy works only after n_() has pulled its realm,
 * row and column info from the object context fetched via BaseRealm.f; the getters and setters
 * then go through the ProxyState s. The copy methods create a row keyed by realmId and push the
 * other fields through the setters, while the insert methods write straight to the native table by
 * row index. The articles property is not stored: it is computed as backlinks from ArticleRecord
 * rows whose edition field points at this row.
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

import de.elmenex.messeapp.core.realm.article.ArticleRecord;
import de.elmenex.messeapp.core.realm.article.Edition;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

/**
 * Realm proxy for {@link Edition}.
 */
public class EditionRealmProxy extends Edition
    implements RealmObjectProxy,
               cg {

    // backlinks of the "articles" property
    private RealmResults<ArticleRecord> t;

    // column keys of the "Edition" schema, in schema order
    static final class a_2 extends ColumnInfo {
        /**
         * Column key for realmId. Fields a through o follow the schema order that s() declares, so
         * b is dataSources and o is pdfFile. Getters, setters and the static writers all index the
         * row with these keys.
         */
        long a;
        long b;
        long c;
        long d;
        long e;
        long f;
        long g;
        long h;
        long i;
        long j;
        long k;
        long l;
        long m;
        long n;
        long o;

        /**
         * Resolves the fifteen column keys of the "Edition" object schema. super(15) must match
         * the fifteen fields a through o that are filled below.
         */
        a_2(OsSchemaInfo schemaInfo) {
            super(15);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("Edition");
            this.a = a("realmId", "realmId", objectSchemaInfo);
            this.b = a("dataSources", "dataSources", objectSchemaInfo);
            this.c = a("confirmed", "confirmed", objectSchemaInfo);
            this.d = a("title", "title", objectSchemaInfo);
            this.e = a("shortTitle", "shortTitle", objectSchemaInfo);
            this.f = a("orderKey", "orderKey", objectSchemaInfo);
            this.g = a("subtitle", "subtitle", objectSchemaInfo);
            this.h = a("mainSubject", "mainSubject", objectSchemaInfo);
            this.i = a("previewImageUrl", "previewImageUrl", objectSchemaInfo);
            this.j = a("image", "image", objectSchemaInfo);
            this.k = a("zipPackageUrl", "zipPackageUrl", objectSchemaInfo);
            this.l = a("zipPackageSize", "zipPackageSize", objectSchemaInfo);
            this.m = a("packageLocalPath", "packageLocalPath", objectSchemaInfo);
            this.n = a("packageInfo", "packageInfo", objectSchemaInfo);
            this.o = a("pdfFile", "pdfFile", objectSchemaInfo);

            // Registers the computed "articles" property as backlinks from "Article" through its
            // "edition" field. It gets no column key field, because q() queries it instead of
            // reading a column.
            a(schemaInfo, "articles", "Article", "edition");
        }

        /**
         * Copies all fifteen column keys from src to dst. Both arguments are cast to a_2, so
         * passing column info of another model throws ClassCastException; a key added to the class
         * must also be copied here.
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
            dstInfo.i = srcInfo.i;
            dstInfo.j = srcInfo.j;
            dstInfo.k = srcInfo.k;
            dstInfo.l = srcInfo.l;
            dstInfo.m = srcInfo.m;
            dstInfo.n = srcInfo.n;
            dstInfo.o = srcInfo.o;
        }
    }

    /**
     * Column info for this proxy's table, set only in n_() from the object context.
     */
    private a_2 r;
    /**
     * Proxy state holding the realm and row. n_() uses a null value here to know that it has not
     * yet run.
     */
    private ProxyState<Edition> s;
    /**
     * Schema built once, when the class is initialized, and handed out unchanged by r().
     */
    private static final OsObjectSchemaInfo q = s();

    EditionRealmProxy() {
        s.f();
    }

    /**
     * Initializes the proxy lazily from the shared object context. Once s is set, further calls
     * return at once, so the context is read only by the first call. The context's a(), b(), d()
     * and e() results are passed to the new ProxyState in that order, and c() supplies the column
     * info.
     */
    @Override
    public void n_() {
        if (this.s != null) {
            return;
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext)BaseRealm.f.get();
        this.r = (a_2)objectContext.c();
        this.s = new ProxyState<Edition>(this);
        this.s.a(objectContext.a());
        this.s.a(objectContext.b());
        this.s.a(objectContext.d());
        this.s.a(objectContext.e());
    }

    // realmId
    @Override
    public String b() {
        this.s.a().e();
        // The realmId value comes from row column r.a, the column that the schema marks with true
        // in both of its first two flags.
        return this.s.b().l(this.r.a);
    }

    @Override
    public void a(String value) {
        // When s.e() is false, this runs s.a().e() and then throws, so the key can never be
        // changed on that path. When s.e() is true, the call does nothing and the value is
        // dropped. For that reason the copy methods pass the key when they create the row and
        // never through this setter.
        if (!this.s.e()) {
            this.s.a().e();
            throw new RealmException("Primary key field 'realmId' cannot be changed after object was created.");
        }
    }

    // dataSources
    @Override
    public int c() {
        this.s.a().e();
        // The column is read as a long and narrowed to int, which keeps only the low 32 bits: a
        // stored 4294967297 comes back as 1.
        return (int)this.s.b().g(this.r.b);
    }

    @Override
    public void a(int value) {
        // Setters share two branches. When s.e() is false, the value is written straight to the
        // row after s.a().e(). When s.e() is true, it is written only if s.c() is true, through
        // the row's b() with row.c() as the row argument and a trailing true. If s.c() is false,
        // the value is silently discarded.
        if (!this.s.e()) {
            this.s.a().e();
            this.s.b().a(this.r.b, value);
        } else if (this.s.c()) {
            final Row row = this.s.b();
            row.b().a(this.r.b, row.c(), value, true);
        }
    }

    // confirmed
    @Override
    public boolean d() {
        this.s.a().e();
        return this.s.b().h(this.r.c);
    }

    @Override
    public void a(boolean value) {
        if (!this.s.e()) {
            this.s.a().e();
            this.s.b().a(this.r.c, value);
        } else if (this.s.c()) {
            final Row row = this.s.b();
            row.b().a(this.r.c, row.c(), value, true);
        }
    }

    // title
    @Override
    public String e() {
        this.s.a().e();
        return this.s.b().l(this.r.d);
    }

    @Override
    public void b(String value) {
        if (!this.s.e()) {
            this.s.a().e();
            // title is non-nullable, matching its true last flag in s(). Null is rejected with
            // IllegalArgumentException before anything is written, in both branches.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
            }
            this.s.b().a(this.r.d, value);
        } else if (this.s.c()) {
            final Row row = this.s.b();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
            }
            row.b().a(this.r.d, row.c(), value, true);
        }
    }

    // shortTitle
    @Override
    public String f() {
        this.s.a().e();
        return this.s.b().l(this.r.e);
    }

    @Override
    public void c(String value) {
        if (!this.s.e()) {
            this.s.a().e();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'shortTitle' to null.");
            }
            this.s.b().a(this.r.e, value);
        } else if (this.s.c()) {
            final Row row = this.s.b();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'shortTitle' to null.");
            }
            row.b().a(this.r.e, row.c(), value, true);
        }
    }

    // orderKey
    @Override
    public String g() {
        this.s.a().e();
        return this.s.b().l(this.r.f);
    }

    @Override
    public void d(String value) {
        if (!this.s.e()) {
            this.s.a().e();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'orderKey' to null.");
            }
            this.s.b().a(this.r.f, value);
        } else if (this.s.c()) {
            final Row row = this.s.b();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'orderKey' to null.");
            }
            row.b().a(this.r.f, row.c(), value, true);
        }
    }

    // subtitle
    @Override
    public String h() {
        this.s.a().e();
        return this.s.b().l(this.r.g);
    }

    @Override
    public void e(String value) {
        if (!this.s.e()) {
            this.s.a().e();
            if (value == null) {
                // subtitle accepts null. Null goes to the row's single-argument c(column) instead
                // of the string write, and the return keeps the string write from running.
                this.s.b().c(this.r.g);
                return;
            }
            this.s.b().a(this.r.g, value);
        } else if (this.s.c()) {
            final Row row = this.s.b();
            if (value == null) {
                // In the second branch, null uses the three-argument a(column, row, true) form
                // instead of the four-argument string form.
                row.b().a(this.r.g, row.c(), true);
                return;
            }
            row.b().a(this.r.g, row.c(), value, true);
        }
    }

    // mainSubject
    @Override
    public String i() {
        this.s.a().e();
        // Reads column h; it may be null, since its setter below accepts null.
        return this.s.b().l(this.r.h);
    }

    @Override
    public void f(String value) {
        if (!this.s.e()) {
            this.s.a().e();
            if (value == null) {
                this.s.b().c(this.r.h);
                return;
            }
            this.s.b().a(this.r.h, value);
        } else if (this.s.c()) {
            final Row row = this.s.b();
            if (value == null) {
                row.b().a(this.r.h, row.c(), true);
                return;
            }
            row.b().a(this.r.h, row.c(), value, true);
        }
    }

    // previewImageUrl
    @Override
    public String j() {
        this.s.a().e();
        return this.s.b().l(this.r.i);
    }

    /**
     * previewImageUrl is non-nullable like title, so a null value throws in either branch and the
     * row stays unchanged.
     */
    @Override
    public void g(String value) {
        if (!this.s.e()) {
            this.s.a().e();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'previewImageUrl' to null.");
            }
            this.s.b().a(this.r.i, value);
        } else if (this.s.c()) {
            final Row row = this.s.b();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'previewImageUrl' to null.");
            }
            row.b().a(this.r.i, row.c(), value, true);
        }
    }

    // image
    @Override
    public String k() {
        this.s.a().e();
        return this.s.b().l(this.r.j);
    }

    @Override
    public void h(String value) {
        if (!this.s.e()) {
            this.s.a().e();
            // image accepts null and clears the column through the same null path used by
            // subtitle.
            if (value == null) {
                this.s.b().c(this.r.j);
                return;
            }
            this.s.b().a(this.r.j, value);
        } else if (this.s.c()) {
            final Row row = this.s.b();
            if (value == null) {
                row.b().a(this.r.j, row.c(), true);
                return;
            }
            row.b().a(this.r.j, row.c(), value, true);
        }
    }

    // zipPackageUrl
    @Override
    public String l() {
        this.s.a().e();
        return this.s.b().l(this.r.k);
    }

    /**
     * zipPackageUrl rejects null in both branches, in line with its true last flag in s().
     */
    @Override
    public void i(String value) {
        if (!this.s.e()) {
            this.s.a().e();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'zipPackageUrl' to null.");
            }
            this.s.b().a(this.r.k, value);
        } else if (this.s.c()) {
            final Row row = this.s.b();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'zipPackageUrl' to null.");
            }
            row.b().a(this.r.k, row.c(), value, true);
        }
    }

    // zipPackageSize
    @Override
    public long m() {
        this.s.a().e();
        // Unlike c(), the long from column l is returned unnarrowed, so sizes above the int range
        // survive.
        return this.s.b().g(this.r.l);
    }

    /**
     * Writes the full long to column l, using the same two-branch pattern as the int setter.
     */
    @Override
    public void a(long value) {
        if (!this.s.e()) {
            this.s.a().e();
            this.s.b().a(this.r.l, value);
        } else if (this.s.c()) {
            final Row row = this.s.b();
            row.b().a(this.r.l, row.c(), value, true);
        }
    }

    // packageLocalPath
    @Override
    public String n() {
        this.s.a().e();
        return this.s.b().l(this.r.m);
    }

    @Override
    public void j(String value) {
        if (!this.s.e()) {
            this.s.a().e();
            // packageLocalPath accepts null; null clears column m instead of storing a string.
            if (value == null) {
                this.s.b().c(this.r.m);
                return;
            }
            this.s.b().a(this.r.m, value);
        } else if (this.s.c()) {
            final Row row = this.s.b();
            if (value == null) {
                row.b().a(this.r.m, row.c(), true);
                return;
            }
            row.b().a(this.r.m, row.c(), value, true);
        }
    }

    // packageInfo
    @Override
    public String o() {
        this.s.a().e();
        return this.s.b().l(this.r.n);
    }

    /**
     * packageInfo is non-nullable; null is rejected before either branch writes anything.
     */
    @Override
    public void k(String value) {
        if (!this.s.e()) {
            this.s.a().e();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'packageInfo' to null.");
            }
            this.s.b().a(this.r.n, value);
        } else if (this.s.c()) {
            final Row row = this.s.b();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'packageInfo' to null.");
            }
            row.b().a(this.r.n, row.c(), value, true);
        }
    }

    // pdfFile
    @Override
    public String p() {
        this.s.a().e();
        return this.s.b().l(this.r.o);
    }

    @Override
    public void l(String value) {
        if (!this.s.e()) {
            this.s.a().e();
            // pdfFile accepts null, handled like the other nullable strings.
            if (value == null) {
                this.s.b().c(this.r.o);
                return;
            }
            this.s.b().a(this.r.o, value);
        } else if (this.s.c()) {
            final Row row = this.s.b();
            if (value == null) {
                row.b().a(this.r.o, row.c(), true);
                return;
            }
            row.b().a(this.r.o, row.c(), value, true);
        }
    }

    // articles (backlinks via Article.edition)
    @Override
    public RealmResults<ArticleRecord> q() {
        // Returns the Edition's articles by querying ArticleRecord rows whose "edition" field
        // links to this row.
        this.s.a().e();
        this.s.b().e();
        // The results are built once and cached in t, so later calls return the same RealmResults
        // object instead of running a new query.
        if (this.t == null) {
            this.t = RealmResults.a(this.s.a(), this.s.b(), ArticleRecord.class, "edition");
        }
        return this.t;
    }

    /**
     * Exposes the proxy state. The static methods below use it to tell whether an Edition is
     * already bound to a realm and, if so, which realm and row.
     */
    @Override
    public ProxyState<?> l_() {
        return this.s;
    }

    private static OsObjectSchemaInfo s() {
        // Declares fifteen persisted properties and one computed property, which matches the
        // fifteen field definitions and the single backlink below.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Edition", 15, 1);
        // realmId is the only field with its first two flags set. For every field, the last flag
        // is true exactly when its setter rejects null.
        builder.a("realmId", RealmFieldType.STRING, true, true, true);
        builder.a("dataSources", RealmFieldType.INTEGER, false, false, true);
        builder.a("confirmed", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("title", RealmFieldType.STRING, false, false, true);
        builder.a("shortTitle", RealmFieldType.STRING, false, false, true);
        builder.a("orderKey", RealmFieldType.STRING, false, false, true);
        // subtitle is the first field whose last flag is false, and its setter is the first that
        // accepts null.
        builder.a("subtitle", RealmFieldType.STRING, false, false, false);
        builder.a("mainSubject", RealmFieldType.STRING, false, false, false);
        builder.a("previewImageUrl", RealmFieldType.STRING, false, false, true);
        builder.a("image", RealmFieldType.STRING, false, false, false);
        builder.a("zipPackageUrl", RealmFieldType.STRING, false, false, true);
        builder.a("zipPackageSize", RealmFieldType.INTEGER, false, false, true);
        builder.a("packageLocalPath", RealmFieldType.STRING, false, false, false);
        builder.a("packageInfo", RealmFieldType.STRING, false, false, true);
        builder.a("pdfFile", RealmFieldType.STRING, false, false, false);
        // Backlink definition matching the one registered in the a_2 constructor: "articles" built
        // from "Article.edition".
        builder.a("articles", "Article", "edition");
        return builder.a();
    }

    public static OsObjectSchemaInfo r() {
        return q;
    }

    /**
     * Creates fresh column info on each call; it does not return a cached instance.
     */
    public static a_2 a(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    /**
     * Copies an Edition into the realm, or updates the row that already has the same realmId. The
     * result is either the input itself, an earlier copy from map, an updated existing row or a
     * newly created row.
     */
    public static Edition a(Realm realm, Edition edition, boolean update, Map<RealmModel, RealmObjectProxy> map) {
        // Only Editions that are already bound to some realm are checked against the target realm
        // here.
        if ((edition instanceof RealmObjectProxy) && ((RealmObjectProxy) edition).l_().a() != null) {
            BaseRealm otherRealm = ((RealmObjectProxy) edition).l_().a();
            // The c values of the two realms differ when the object belongs to a realm on another
            // thread, and such objects are refused.
            if (otherRealm.c != realm.c) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            } else if (otherRealm.i().equals(realm.i())) {
                return edition;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext)BaseRealm.f.get();
        // The map records sources already copied during this operation, so a second request for
        // the same Edition returns the first copy.
        final RealmObjectProxy cachedObject = map.get(edition);
        if (cachedObject != null) {
            return (Edition)cachedObject;
        }
        EditionRealmProxy editionRealmProxy = null;
        boolean canUpdate = update;
        // With update set, the row is looked up by the realmId primary key through column a.
        if (canUpdate) {
            Table table = realm.b(Edition.class);
            long pkColumnIndex = ((a_2) realm.getSchema().getColumnInfo(Edition.class)).a;
            long rowIndex = table.a(pkColumnIndex, ((cg) edition).b());
            // A result of -1 means no row has this key. canUpdate is then cleared, so a new row is
            // created instead.
            if (rowIndex != -1) {
                try {
                    // The context is filled with the found row so that the new proxy can bind to
                    // it when n_() runs.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Edition.class), false, Collections.emptyList());
                    editionRealmProxy = new EditionRealmProxy();
                    map.put(edition, editionRealmProxy);
                } finally {
                    // The context is reset even if construction throws, so a later proxy on this
                    // thread does not pick up this row.
                    objectContext.f();
                }
            } else {
                canUpdate = false;
            }
        }
        // An existing row gets its fields overwritten from the source; otherwise b() creates the
        // row.
        return (canUpdate ? a(realm, editionRealmProxy, edition, map) : b(realm, edition, update, map));
    }

    /**
     * Creates a new row for the source Edition and copies its fields into it, returning any copy
     * already recorded in map.
     */
    public static Edition b(Realm realm, Edition edition, boolean update, Map<RealmModel, RealmObjectProxy> map) {
        Edition cachedEdition = (Edition) map.get(edition);
        if (cachedEdition != null) {
            return cachedEdition;
        }
        // The row is created with the source's realmId as its primary key. That is the only way
        // the key is set, because the realmId setter refuses changes.
        Edition realmEdition = (Edition) realm.a(Edition.class, ((cg) edition).b(), false, Collections.emptyList());
        // The new object is recorded in map before its fields are filled, so later lookups for the
        // same source during this operation find it.
        map.put(edition, (RealmObjectProxy) realmEdition);
        cg target = (cg) realmEdition;
        cg source = (cg) edition;
        // The other fourteen fields are copied in schema order through the managed setters. A null
        // in a non-nullable field, such as title, makes its setter throw after the row has already
        // been created.
        target.a(source.c());
        target.a(source.d());
        target.b(source.e());
        target.c(source.f());
        target.d(source.g());
        target.e(source.h());
        target.f(source.i());
        target.g(source.j());
        target.h(source.k());
        target.i(source.l());
        target.a(source.m());
        target.j(source.n());
        target.k(source.o());
        target.l(source.p());
        return realmEdition;
    }

    /**
     * Writes one Edition directly to the native table and returns its row index. An Edition
     * already bound to a realm with the same i() value is not rewritten; its current row index is
     * returned.
     */
    public static long a(Realm realm, Edition edition, Map<RealmModel, Long> map) {
        if ((edition instanceof RealmObjectProxy) && ((RealmObjectProxy) edition).l_().a() != null && ((RealmObjectProxy) edition).l_().a().i().equals(realm.i())) {
            return ((RealmObjectProxy) edition).l_().b().c();
        }
        Table table = realm.b(Edition.class);
        long nativePtr = table.getNativePtr();
        a_2 editionColumnInfo = (a_2) realm.getSchema().getColumnInfo(Edition.class);
        long pkColumnIndex = editionColumnInfo.a;
        cg proxyInterface = (cg) edition;
        String realmId = proxyInterface.b();
        // A null realmId skips the search and yields -1, so a row is created with a null key.
        long nativeFindFirstString = realmId != null ? Table.nativeFindFirstString(nativePtr, pkColumnIndex, realmId) : -1;
        if (nativeFindFirstString == -1) {
            nativeFindFirstString = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, realmId);
        } else {
            // When a row with this key already exists, the key is passed to Table.a instead of
            // creating a row.
            Table.a((Object) realmId);
        }
        // The row index is recorded before the fields are written, so later lookups for this
        // source object use it.
        map.put(edition, nativeFindFirstString);
        // Numbers and booleans are always written. Strings are written only when non-null, so a
        // null source string leaves the stored value as it was.
        Table.nativeSetLong(nativePtr, editionColumnInfo.b, nativeFindFirstString, proxyInterface.c(), false);
        Table.nativeSetBoolean(nativePtr, editionColumnInfo.c, nativeFindFirstString, proxyInterface.d(), false);
        String title = proxyInterface.e();
        if (title != null) {
            Table.nativeSetString(nativePtr, editionColumnInfo.d, nativeFindFirstString, title, false);
        }
        String shortTitle = proxyInterface.f();
        if (shortTitle != null) {
            Table.nativeSetString(nativePtr, editionColumnInfo.e, nativeFindFirstString, shortTitle, false);
        }
        String orderKey = proxyInterface.g();
        if (orderKey != null) {
            Table.nativeSetString(nativePtr, editionColumnInfo.f, nativeFindFirstString, orderKey, false);
        }
        String subtitle = proxyInterface.h();
        if (subtitle != null) {
            Table.nativeSetString(nativePtr, editionColumnInfo.g, nativeFindFirstString, subtitle, false);
        }
        String mainSubject = proxyInterface.i();
        if (mainSubject != null) {
            Table.nativeSetString(nativePtr, editionColumnInfo.h, nativeFindFirstString, mainSubject, false);
        }
        String previewImageUrl = proxyInterface.j();
        if (previewImageUrl != null) {
            Table.nativeSetString(nativePtr, editionColumnInfo.i, nativeFindFirstString, previewImageUrl, false);
        }
        String image = proxyInterface.k();
        if (image != null) {
            Table.nativeSetString(nativePtr, editionColumnInfo.j, nativeFindFirstString, image, false);
        }
        String zipPackageUrl = proxyInterface.l();
        if (zipPackageUrl != null) {
            Table.nativeSetString(nativePtr, editionColumnInfo.k, nativeFindFirstString, zipPackageUrl, false);
        }
        // zipPackageSize is written as a full long, with no null check, since the field is
        // primitive.
        Table.nativeSetLong(nativePtr, editionColumnInfo.l, nativeFindFirstString, proxyInterface.m(), false);
        String packageLocalPath = proxyInterface.n();
        if (packageLocalPath != null) {
            Table.nativeSetString(nativePtr, editionColumnInfo.m, nativeFindFirstString, packageLocalPath, false);
        }
        String packageInfo = proxyInterface.o();
        if (packageInfo != null) {
            Table.nativeSetString(nativePtr, editionColumnInfo.n, nativeFindFirstString, packageInfo, false);
        }
        String pdfFile = proxyInterface.p();
        if (pdfFile != null) {
            Table.nativeSetString(nativePtr, editionColumnInfo.o, nativeFindFirstString, pdfFile, false);
        }
        return nativeFindFirstString;
    }

    /**
     * Bulk form of the single insert. The table, pointer and column info are fetched once before
     * the loop, and a source object met a second time is skipped through map.containsKey.
     */
    public static void a(Realm realm, Iterator<? extends RealmModel> it, Map<RealmModel, Long> map) {
        Table table = realm.b(Edition.class);
        long nativePtr = table.getNativePtr();
        a_2 editionColumnInfo = (a_2) realm.getSchema().getColumnInfo(Edition.class);
        long pkColumnIndex = editionColumnInfo.a;
        while (it.hasNext()) {
            Edition edition = (Edition) it.next();
            if (!map.containsKey(edition)) {
                // An object bound to a realm with the same i() value only has its existing row
                // index recorded; its fields are not rewritten.
                if ((edition instanceof RealmObjectProxy) && ((RealmObjectProxy) edition).l_().a() != null && ((RealmObjectProxy) edition).l_().a().i().equals(realm.i())) {
                    map.put(edition, ((RealmObjectProxy) edition).l_().b().c());
                } else {
                    cg proxyInterface = (cg) edition;
                    String realmId = proxyInterface.b();
                    // The same key lookup as in the single insert: null skips the search, and a
                    // found row goes to Table.a.
                    long rowIndex = realmId != null ? Table.nativeFindFirstString(nativePtr, pkColumnIndex, realmId) : -1;
                    if (rowIndex == -1) {
                        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, realmId);
                    } else {
                        Table.a((Object) realmId);
                    }
                    map.put(edition, rowIndex);
                    Table.nativeSetLong(nativePtr, editionColumnInfo.b, rowIndex, proxyInterface.c(), false);
                    Table.nativeSetBoolean(nativePtr, editionColumnInfo.c, rowIndex, proxyInterface.d(), false);
                    // As in the single insert, null strings are skipped, so existing values in
                    // those columns stay in place.
                    String title = proxyInterface.e();
                    if (title != null) {
                        Table.nativeSetString(nativePtr, editionColumnInfo.d, rowIndex, title, false);
                    }
                    String shortTitle = proxyInterface.f();
                    if (shortTitle != null) {
                        Table.nativeSetString(nativePtr, editionColumnInfo.e, rowIndex, shortTitle, false);
                    }
                    String orderKey = proxyInterface.g();
                    if (orderKey != null) {
                        Table.nativeSetString(nativePtr, editionColumnInfo.f, rowIndex, orderKey, false);
                    }
                    String subtitle = proxyInterface.h();
                    if (subtitle != null) {
                        Table.nativeSetString(nativePtr, editionColumnInfo.g, rowIndex, subtitle, false);
                    }
                    String mainSubject = proxyInterface.i();
                    if (mainSubject != null) {
                        Table.nativeSetString(nativePtr, editionColumnInfo.h, rowIndex, mainSubject, false);
                    }
                    String previewImageUrl = proxyInterface.j();
                    if (previewImageUrl != null) {
                        Table.nativeSetString(nativePtr, editionColumnInfo.i, rowIndex, previewImageUrl, false);
                    }
                    String image = proxyInterface.k();
                    if (image != null) {
                        Table.nativeSetString(nativePtr, editionColumnInfo.j, rowIndex, image, false);
                    }
                    String zipPackageUrl = proxyInterface.l();
                    if (zipPackageUrl != null) {
                        Table.nativeSetString(nativePtr, editionColumnInfo.k, rowIndex, zipPackageUrl, false);
                    }
                    Table.nativeSetLong(nativePtr, editionColumnInfo.l, rowIndex, proxyInterface.m(), false);
                    String packageLocalPath = proxyInterface.n();
                    if (packageLocalPath != null) {
                        Table.nativeSetString(nativePtr, editionColumnInfo.m, rowIndex, packageLocalPath, false);
                    }
                    String packageInfo = proxyInterface.o();
                    if (packageInfo != null) {
                        Table.nativeSetString(nativePtr, editionColumnInfo.n, rowIndex, packageInfo, false);
                    }
                    String pdfFile = proxyInterface.p();
                    if (pdfFile != null) {
                        Table.nativeSetString(nativePtr, editionColumnInfo.o, rowIndex, pdfFile, false);
                    }
                }
            }
        }
    }

    /**
     * Writes one Edition and overwrites an existing row with the same realmId. Unlike the plain
     * insert, a found row is reused without calling Table.a, and null strings are written as null.
     */
    public static long b(Realm realm, Edition edition, Map<RealmModel, Long> map) {
        if ((edition instanceof RealmObjectProxy) && ((RealmObjectProxy) edition).l_().a() != null && ((RealmObjectProxy) edition).l_().a().i().equals(realm.i())) {
            return ((RealmObjectProxy) edition).l_().b().c();
        }
        Table table = realm.b(Edition.class);
        long nativePtr = table.getNativePtr();
        a_2 editionColumnInfo = (a_2) realm.getSchema().getColumnInfo(Edition.class);
        long pkColumnIndex = editionColumnInfo.a;
        cg proxyInterface = (cg) edition;
        String realmId = proxyInterface.b();
        long nativeFindFirstString = realmId != null ? Table.nativeFindFirstString(nativePtr, pkColumnIndex, realmId) : -1;
        // Only a missing row (-1) creates a new one; a found row index is reused as is.
        if (nativeFindFirstString == -1) {
            nativeFindFirstString = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, realmId);
        }
        map.put(edition, nativeFindFirstString);
        Table.nativeSetLong(nativePtr, editionColumnInfo.b, nativeFindFirstString, proxyInterface.c(), false);
        Table.nativeSetBoolean(nativePtr, editionColumnInfo.c, nativeFindFirstString, proxyInterface.d(), false);
        String title = proxyInterface.e();
        if (title != null) {
            Table.nativeSetString(nativePtr, editionColumnInfo.d, nativeFindFirstString, title, false);
        } else {
            // Null is stored explicitly here. For example, a row holding title "A", written from a
            // source whose title is null, ends with a null title instead of keeping "A".
            Table.nativeSetNull(nativePtr, editionColumnInfo.d, nativeFindFirstString, false);
        }
        String shortTitle = proxyInterface.f();
        if (shortTitle != null) {
            Table.nativeSetString(nativePtr, editionColumnInfo.e, nativeFindFirstString, shortTitle, false);
        } else {
            Table.nativeSetNull(nativePtr, editionColumnInfo.e, nativeFindFirstString, false);
        }
        String orderKey = proxyInterface.g();
        if (orderKey != null) {
            Table.nativeSetString(nativePtr, editionColumnInfo.f, nativeFindFirstString, orderKey, false);
        } else {
            Table.nativeSetNull(nativePtr, editionColumnInfo.f, nativeFindFirstString, false);
        }
        String subtitle = proxyInterface.h();
        if (subtitle != null) {
            Table.nativeSetString(nativePtr, editionColumnInfo.g, nativeFindFirstString, subtitle, false);
        } else {
            Table.nativeSetNull(nativePtr, editionColumnInfo.g, nativeFindFirstString, false);
        }
        String mainSubject = proxyInterface.i();
        if (mainSubject != null) {
            Table.nativeSetString(nativePtr, editionColumnInfo.h, nativeFindFirstString, mainSubject, false);
        } else {
            Table.nativeSetNull(nativePtr, editionColumnInfo.h, nativeFindFirstString, false);
        }
        String previewImageUrl = proxyInterface.j();
        if (previewImageUrl != null) {
            Table.nativeSetString(nativePtr, editionColumnInfo.i, nativeFindFirstString, previewImageUrl, false);
        } else {
            Table.nativeSetNull(nativePtr, editionColumnInfo.i, nativeFindFirstString, false);
        }
        String image = proxyInterface.k();
        if (image != null) {
            Table.nativeSetString(nativePtr, editionColumnInfo.j, nativeFindFirstString, image, false);
        } else {
            Table.nativeSetNull(nativePtr, editionColumnInfo.j, nativeFindFirstString, false);
        }
        String zipPackageUrl = proxyInterface.l();
        if (zipPackageUrl != null) {
            Table.nativeSetString(nativePtr, editionColumnInfo.k, nativeFindFirstString, zipPackageUrl, false);
        } else {
            Table.nativeSetNull(nativePtr, editionColumnInfo.k, nativeFindFirstString, false);
        }
        Table.nativeSetLong(nativePtr, editionColumnInfo.l, nativeFindFirstString, proxyInterface.m(), false);
        String packageLocalPath = proxyInterface.n();
        if (packageLocalPath != null) {
            Table.nativeSetString(nativePtr, editionColumnInfo.m, nativeFindFirstString, packageLocalPath, false);
        } else {
            Table.nativeSetNull(nativePtr, editionColumnInfo.m, nativeFindFirstString, false);
        }
        String packageInfo = proxyInterface.o();
        if (packageInfo != null) {
            Table.nativeSetString(nativePtr, editionColumnInfo.n, nativeFindFirstString, packageInfo, false);
        } else {
            Table.nativeSetNull(nativePtr, editionColumnInfo.n, nativeFindFirstString, false);
        }
        String pdfFile = proxyInterface.p();
        if (pdfFile != null) {
            Table.nativeSetString(nativePtr, editionColumnInfo.o, nativeFindFirstString, pdfFile, false);
        } else {
            Table.nativeSetNull(nativePtr, editionColumnInfo.o, nativeFindFirstString, false);
        }
        return nativeFindFirstString;
    }

    /**
     * Bulk form of the overwriting write. Duplicates in the iterator are skipped through map, and
     * objects already bound to a realm with the same i() value only record their row index.
     */
    public static void b(Realm realm, Iterator<? extends RealmModel> it, Map<RealmModel, Long> map) {
        Table table = realm.b(Edition.class);
        long nativePtr = table.getNativePtr();
        a_2 editionColumnInfo = (a_2) realm.getSchema().getColumnInfo(Edition.class);
        long pkColumnIndex = editionColumnInfo.a;
        while (it.hasNext()) {
            Edition edition = (Edition) it.next();
            if (!map.containsKey(edition)) {
                if ((edition instanceof RealmObjectProxy) && ((RealmObjectProxy) edition).l_().a() != null && ((RealmObjectProxy) edition).l_().a().i().equals(realm.i())) {
                    map.put(edition, ((RealmObjectProxy) edition).l_().b().c());
                } else {
                    cg proxyInterface = (cg) edition;
                    String realmId = proxyInterface.b();
                    // The key lookup matches the single overwriting write: a null key or no match
                    // creates a row, and a match reuses it.
                    long rowIndex = realmId != null ? Table.nativeFindFirstString(nativePtr, pkColumnIndex, realmId) : -1;
                    if (rowIndex == -1) {
                        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, realmId);
                    }
                    map.put(edition, rowIndex);
                    Table.nativeSetLong(nativePtr, editionColumnInfo.b, rowIndex, proxyInterface.c(), false);
                    Table.nativeSetBoolean(nativePtr, editionColumnInfo.c, rowIndex, proxyInterface.d(), false);
                    String title = proxyInterface.e();
                    // Every nullable and non-nullable string column is either set or explicitly
                    // set to null, so stale values never survive.
                    if (title != null) {
                        Table.nativeSetString(nativePtr, editionColumnInfo.d, rowIndex, title, false);
                    } else {
                        Table.nativeSetNull(nativePtr, editionColumnInfo.d, rowIndex, false);
                    }
                    String shortTitle = proxyInterface.f();
                    if (shortTitle != null) {
                        Table.nativeSetString(nativePtr, editionColumnInfo.e, rowIndex, shortTitle, false);
                    } else {
                        Table.nativeSetNull(nativePtr, editionColumnInfo.e, rowIndex, false);
                    }
                    String orderKey = proxyInterface.g();
                    if (orderKey != null) {
                        Table.nativeSetString(nativePtr, editionColumnInfo.f, rowIndex, orderKey, false);
                    } else {
                        Table.nativeSetNull(nativePtr, editionColumnInfo.f, rowIndex, false);
                    }
                    String subtitle = proxyInterface.h();
                    if (subtitle != null) {
                        Table.nativeSetString(nativePtr, editionColumnInfo.g, rowIndex, subtitle, false);
                    } else {
                        Table.nativeSetNull(nativePtr, editionColumnInfo.g, rowIndex, false);
                    }
                    String mainSubject = proxyInterface.i();
                    if (mainSubject != null) {
                        Table.nativeSetString(nativePtr, editionColumnInfo.h, rowIndex, mainSubject, false);
                    } else {
                        Table.nativeSetNull(nativePtr, editionColumnInfo.h, rowIndex, false);
                    }
                    String previewImageUrl = proxyInterface.j();
                    if (previewImageUrl != null) {
                        Table.nativeSetString(nativePtr, editionColumnInfo.i, rowIndex, previewImageUrl, false);
                    } else {
                        Table.nativeSetNull(nativePtr, editionColumnInfo.i, rowIndex, false);
                    }
                    String image = proxyInterface.k();
                    if (image != null) {
                        Table.nativeSetString(nativePtr, editionColumnInfo.j, rowIndex, image, false);
                    } else {
                        Table.nativeSetNull(nativePtr, editionColumnInfo.j, rowIndex, false);
                    }
                    String zipPackageUrl = proxyInterface.l();
                    if (zipPackageUrl != null) {
                        Table.nativeSetString(nativePtr, editionColumnInfo.k, rowIndex, zipPackageUrl, false);
                    } else {
                        Table.nativeSetNull(nativePtr, editionColumnInfo.k, rowIndex, false);
                    }
                    Table.nativeSetLong(nativePtr, editionColumnInfo.l, rowIndex, proxyInterface.m(), false);
                    String packageLocalPath = proxyInterface.n();
                    if (packageLocalPath != null) {
                        Table.nativeSetString(nativePtr, editionColumnInfo.m, rowIndex, packageLocalPath, false);
                    } else {
                        Table.nativeSetNull(nativePtr, editionColumnInfo.m, rowIndex, false);
                    }
                    String packageInfo = proxyInterface.o();
                    if (packageInfo != null) {
                        Table.nativeSetString(nativePtr, editionColumnInfo.n, rowIndex, packageInfo, false);
                    } else {
                        Table.nativeSetNull(nativePtr, editionColumnInfo.n, rowIndex, false);
                    }
                    String pdfFile = proxyInterface.p();
                    if (pdfFile != null) {
                        Table.nativeSetString(nativePtr, editionColumnInfo.o, rowIndex, pdfFile, false);
                    } else {
                        Table.nativeSetNull(nativePtr, editionColumnInfo.o, rowIndex, false);
                    }
                }
            }
        }
    }

    /**
     * Builds an unbound Edition copy, limited by depth. It returns null when currentDepth exceeds
     * maxDepth or the input is null: with maxDepth 0, depth 0 copies and depth 1 returns null.
     */
    public static Edition a(Edition edition, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> map) {
        if (currentDepth > maxDepth || edition == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = map.get(edition);
        RealmModel unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Edition();
            // The first time this source is seen, a new Edition is recorded together with the
            // depth at which it was met.
            cachedObject = new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject);
            map.put(edition, cachedObject);
        } else if (currentDepth >= cachedObject.a) {
            return (Edition) cachedObject.b;
        } else {
            // A source met again at a shallower depth, such as cached at 3 and now at 1, is
            // refilled and its recorded depth lowered to 1.
            unmanagedObject = (Edition) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        cg target = (cg) unmanagedObject;
        cg source = (cg) edition;
        // realmId is copied here, unlike in the managed copies, because the target is a plain new
        // Edition and not a proxy row.
        target.a(source.b());
        target.a(source.c());
        target.a(source.d());
        target.b(source.e());
        target.c(source.f());
        target.d(source.g());
        target.e(source.h());
        target.f(source.i());
        target.g(source.j());
        target.h(source.k());
        target.i(source.l());
        target.a(source.m());
        target.j(source.n());
        target.k(source.o());
        target.l(source.p());
        return (Edition) unmanagedObject;
    }

    /**
     * Overwrites the fourteen non-key fields of a bound Edition with the values from newEdition
     * and returns the bound object. realmId stays, since the row keeps its primary key.
     */
    static Edition a(Realm realm, Edition edition, Edition newEdition, Map<RealmModel, RealmObjectProxy> map) {
        cg target = (cg) edition;
        cg source = (cg) newEdition;
        // Non-nullable fields go through setters that throw on null, so a null title in newEdition
        // stops the update partway, with the earlier fields already changed.
        target.a(source.c());
        target.a(source.d());
        target.b(source.e());
        target.c(source.f());
        target.d(source.g());
        target.e(source.h());
        target.f(source.i());
        target.g(source.j());
        target.h(source.k());
        target.i(source.l());
        target.a(source.m());
        target.j(source.n());
        target.k(source.o());
        target.l(source.p());
        return edition;
    }

    @Override
    public int hashCode() {
        // Combines realm path, table name and row index, the same three values that equals
        // compares, so equal proxies hash alike.
        String realmPath = this.s.a().i();
        String tableName = this.s.b().b().h();
        long rowIndex = this.s.b().c();
        // Folds the values with 31 starting from 17 (527 is 17 times 31). With a null path, a null
        // table name and row 5, the result is (527*31 + 0)*31 + 5 = 506452.
        return (31 * ((((realmPath != null ? realmPath.hashCode() : 0) + 527) * 31) + (tableName != null ? tableName.hashCode() : 0))) + ((int) (rowIndex ^ (rowIndex >>> 32)));
    }

    @Override
    public boolean equals(Object obj) {
        // Two proxies are equal when they share the realm path, the table name and the row index,
        // which means the same stored row.
        if (this == obj) {
            return true;
        }
        // An exact class match is required, so an unbound Edition never equals a proxy, even with
        // identical field values.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        EditionRealmProxy other = (EditionRealmProxy) obj;
        String realmPath = this.s.a().i();
        String otherRealmPath = other.s.a().i();
        // Null paths count as equal only to each other; a null path against a non-null path is
        // unequal.
        if ((realmPath != null) ? !realmPath.equals(otherRealmPath) : (otherRealmPath != null)) {
            return false;
        }
        String tableName = this.s.b().b().h();
        String otherTableName = other.s.b().b().h();
        if ((tableName != null) ? !tableName.equals(otherTableName) : otherTableName != null) {
            return false;
        }
        // Once path and table match, the row index alone decides equality.
        if (this.s.b().c() == other.s.b().c()) {
            return true;
        }
        return false;
    }
}
