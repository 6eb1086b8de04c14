/*
 * Field contract for ShareContext: the proxy implements it, and the copy helpers cast ShareContext
 * objects to it.
 */
package io.realm;

/**
 * As the proxy maps them, b() is realmId, c() is dataSources, d() is confirmed, and e(), f() and
 * g() are title, shortText and text.
 */
public interface aw {
    void d(String text);

    void a(int dataSources);

    void a(String realmId);

    void a(boolean confirmed);

    String b();

    void b(String title);

    int c();

    void c(String shortText);

    boolean d();

    String e();

    String f();

    String g();
}
