package io.realm;

import de.elmenex.messeapp.core.realm.news.NewsItem;
import de.elmenex.messeapp.core.realm.image.ImageEntity;
import de.elmenex.messeapp.core.realm.link.LinkRecord;
import de.elmenex.messeapp.core.realm.model.CategoryBinding;
import de.elmenex.messeapp.core.realm.person.PersonBinding;
import de.elmenex.messeapp.core.realm.product.Product;
import de.elmenex.messeapp.core.realm.hall.StandBinding;
import de.elmenex.messeapp.core.realm.tag.Tag;
import de.elmenex.messeapp.core.realm.trademark.Trademark;

// Field accessors of a Realm model and its generated proxy.
public interface bm {
    public String A();
    public void A(String value);
    public String B();
    public void B(String value);
    public String C();
    public String D();
    public String E();
    public String F();
    public int G();
    public String H();
    public String I();
    public boolean J();
    public RealmList<LinkRecord> K();
    public RealmList<ImageEntity> L();
    public RealmList<StandBinding> M();
    public RealmList<CategoryBinding> N();
    public RealmList<PersonBinding> O();
    public RealmList<Product> P();
    public RealmList<Trademark> Q();
    public RealmList<Tag> S();
    /**
     * The a overloads differ only by parameter type, so Java picks one by the argument's static
     * type. A literal 5 goes to a(int), 5L goes to a(long), and a boxed Integer goes to
     * a(Integer). A bare a(null) is ambiguous and will not compile without a cast.
     */
    public void a(int value);
    public void a(long value);
    public void a(RealmList<LinkRecord> value);
    public void a(Integer value);
    public void a(String value);
    public void a(boolean value);
    public String b();
    public void b(String value);
    public void b(RealmList<ImageEntity> value);
    public void b(boolean value);
    /**
     * Likewise b(5) binds to b(int) and b(5L) to b(long). An int argument is never widened to long
     * while b(int) exists.
     */
    public void b(int value);
    public void b(long value);
    public int c();
    public void c(String value);
    public void c(RealmList<StandBinding> value);
    public boolean d();
    public void d(String value);
    public void d(RealmList<CategoryBinding> value);
    public String e();
    public void e(String value);
    public void e(RealmList<PersonBinding> value);
    public String f();
    public void f(String value);
    public void f(RealmList<Product> value);
    public String g();
    public void g(String value);
    public void g(RealmList<Trademark> value);
    public String h();
    public void h(String value);
    public void h(RealmList<Tag> value);
    public String i();
    public void i(String value);
    public String j();
    public void j(String value);
    public String k();
    public void k(String value);
    public String l();
    public void l(String value);
    public String m();
    public void m(String value);
    public String n();
    public void n(String value);
    public String o();
    public void o(String value);
    public String p();
    public void p(String value);
    public String q();
    public void q(String value);
    /**
     * A getter and setter sharing a letter need not share a type. r() and s() return long and t()
     * returns Integer, yet r, s and t take a String.
     */
    public long r();
    public void r(String value);
    public long s();
    public void s(String value);
    public Integer t();
    public void t(String value);
    public String u();
    public void u(String value);
    public String v();
    public void v(String value);
    public String w();
    public void w(String value);
    public String x();
    public void x(String value);
    public String y();
    public void y(String value);
    public String z();
    public void z(String value);
}
