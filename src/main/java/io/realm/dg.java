/*
 * Pairs getters and setter overloads for a string key, an int, a boolean and three more strings.
 */
package io.realm;

public interface dg {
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
}
