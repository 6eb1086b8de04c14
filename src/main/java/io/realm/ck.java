/*
 * NewsSourceRealmProxy implements this and casts sources and targets to it to read and write the
 * five columns.
 */
package io.realm;

public interface ck {
    public void a(int value);

    public void a(String value);

    public void a(boolean value);

    public void b(String value);

    public String c();

    public void c(String value);

    public int d();

    public boolean e();

    public String f();

    public String g();
}
