/*
 * Declares the accessors LinkRealmProxy implements for realmId, dataSources, confirmed, linkText,
 * type and param; its getters b() through g() read these fields in that order.
 */
package io.realm;

public interface cc {
    void a(int dataSources);

    void a(String realmId);

    void a(boolean confirmed);

    String b();

    void b(String linkText);

    int c();

    void c(String type);

    void d(String param);

    boolean d();

    String e();

    String f();

    String g();
}
