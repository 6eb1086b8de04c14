/*
 * Declares eight setters, named by their parameters (count, name, active, startTime, title,
 * endTime, description, location), and eight parameterless getters.
 */
package io.realm;

public interface ca {
    void a(int count);

    void a(String name);

    void a(boolean active);

    void b(long startTime);

    void b(String title);

    void c(long endTime);

    void c(String description);

    void d(String location);

    String f();

    int g();

    boolean h();

    String i();

    String j();

    String k();

    long l();

    long m();
}
