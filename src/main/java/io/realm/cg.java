/*
 * Declares fifteen setters, named by their parameters (order, updatedAt, firstName, visible,
 * lastName, company, email, phone, website, address, city, country, bio, photo, tagline), and
 * sixteen getters, among them m(), which returns a long, and q(), which returns a RealmResults of
 * ArticleRecord and has no setter.
 */
package io.realm;

import de.elmenex.messeapp.core.realm.article.ArticleRecord;
public interface cg {
    void a(int order);

    void a(long updatedAt);

    void a(String firstName);

    void a(boolean visible);

    String b();

    void b(String lastName);

    int c();

    void c(String company);

    void d(String email);

    boolean d();

    String e();

    void e(String phone);

    String f();

    void f(String website);

    String g();

    void g(String address);

    String h();

    void h(String city);

    String i();

    void i(String country);

    String j();

    void j(String bio);

    String k();

    void k(String photo);

    String l();

    void l(String tagline);

    long m();

    String n();

    String o();

    String p();
    RealmResults<ArticleRecord> q();
}
