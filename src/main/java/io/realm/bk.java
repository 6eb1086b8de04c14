/*
 * Accessors through which the Location proxy reads and writes its columns: e/b realmId, f/a(int)
 * dataSources, g/a(boolean) confirmed, h/c name, i/d actionTypeName, j/e actionParams.
 */
package io.realm;

public interface bk {
    public void a(int value);
    public void a(boolean value);
    public void b(String value);
    public void c(String value);
    public void d(String value);
    public String e();
    public void e(String value);
    public int f();
    public boolean g();
    public String h();
    public String i();
    public String j();
}
