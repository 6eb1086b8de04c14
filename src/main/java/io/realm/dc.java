/*
 * Declares seven getters and seven setter overloads for a record holding two strings, two Node
 * references, an int, a double and a boolean.
 */
package io.realm;

import de.elmenex.messeapp.core.realm.graph.Node;

public interface dc {
    void a(double value);

    void a(int value);

    void a(Node value);

    void a(String value);

    void a(boolean value);

    void b(Node value);

    void b(String value);

    String e();

    int f();

    boolean g();

    Node h();

    Node i();

    double j();

    String k();
}
