/*
 * Accessor contract that the CategoryBinding proxy implements and that its static copy and insert
 * methods cast objects to: six getters, each paired with a setter by overload.
 */
package io.realm;

public interface aq {
    public void a(int value);
    public void a(de.elmenex.messeapp.core.realm.model.Category value);
    public void a(Integer value);
    public void a(String value);
    public void a(boolean value);
    public String b();
    public void b(String value);
    public boolean d();
    public de.elmenex.messeapp.core.realm.model.Category e();
    public String f();
    public Integer g();
    public int m_();
}
