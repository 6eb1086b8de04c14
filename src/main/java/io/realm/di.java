/*
 * Declares the same getter and setter pairs as dg plus one more string pair and two
 * RealmList<String> pairs; getters i, j, k and setters f, g, h have no partner whose types show a
 * match.
 */
package io.realm;

public interface di {
    String b();
    void a(String value);

    int c();
    void a(int value);

    boolean d();
    void a(boolean value);

    String e();
    void b(String value);

    String f();
    void c(String value);

    String g();
    void d(String value);

    String h();
    void e(String value);

    String i();

    String j();

    String k();

    void a(RealmList<String> value);
    RealmList<String> m();

    void b(RealmList<String> value);
    RealmList<String> l();

    void f(String value);
    void g(String value);
    void h(String value);
}
