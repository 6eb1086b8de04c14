package io.realm;

/**
 * These are meant to house getters and setters of Realm compatible field (ie not an object).
 */
public interface bu {
    void a(int value);

    void a(String value);

    void a(boolean value);

    String b();

    void b(String value);

    int c();

    void c(String value);

    void d(String value);

    boolean d();

    String e();

    void e(String value);

    String f();

    void f(String value);

    String g();

    String h();

    String i();
}
