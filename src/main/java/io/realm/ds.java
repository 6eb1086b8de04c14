/*
 * Declares overloaded accessors that are told apart only by parameter type. There are seven String
 * setters and seven String getters, two long setters with getters g() and h(), and one
 * setter-getter pair each for int and boolean. Each of the five RealmList types (Product,
 * LinkRecord, CategoryBinding, Tag, ImageEntity) has one setter, named a through e, and one
 * getter, named m through q. That means a(String), a(long) and a(RealmList) all act on different
 * values.
 */
package io.realm;

import de.elmenex.messeapp.core.realm.image.ImageEntity;
import de.elmenex.messeapp.core.realm.link.LinkRecord;
import de.elmenex.messeapp.core.realm.model.CategoryBinding;
import de.elmenex.messeapp.core.realm.product.Product;
import de.elmenex.messeapp.core.realm.tag.Tag;

public interface ds {
    public void a(int value);
    public void a(long value);
    public void a(RealmList<Product> value);
    public void a(String value);
    public void a(boolean value);
    public String b();
    public void b(long value);
    public void b(RealmList<LinkRecord> value);
    public void b(String value);
    public int c();
    public void c(RealmList<CategoryBinding> value);
    public void c(String value);
    public void d(RealmList<Tag> value);
    public void d(String value);
    public boolean d();
    public String e();
    public void e(RealmList<ImageEntity> value);
    public void e(String value);
    public String f();
    public void f(String value);
    public long g();
    public void g(String value);
    public long h();
    public String i();
    public String j();
    public String k();
    public String l();
    public RealmList<Product> m();
    public RealmList<LinkRecord> n();
    public RealmList<CategoryBinding> o();
    public RealmList<Tag> p();
    public RealmList<ImageEntity> q();
}
