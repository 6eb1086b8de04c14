/*
 * Typed Tag field accessors, implemented by TagRealmProxy for its three columns.
 */
package io.realm;

public interface dq {
    public void a(int value);
    public void a(boolean value);
    public void a(String value);
    public String b();
    public int c();
    public boolean d();
}
