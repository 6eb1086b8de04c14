/*
 * Stand-in for Realm (io.realm 5.x, in memory): compile-only part of Realm's internals, called only by the
 * generated io.realm proxies and list operators, which the in-memory stand-in does not use.
 */
package io.realm.internal;

import java.util.Date;

public interface Row {

    /**
     * No class here implements these abstract members, and UncheckedRow is abstract with an empty
     * body, unlike Realm, where UncheckedRow is a concrete row class that reads and writes the
     * native table.
     */
    Table getTable();

    long getIndex();

    long getLong(long columnIndex);

    boolean getBoolean(long columnIndex);

    double getDouble(long columnIndex);

    Date getDate(long columnIndex);

    String getString(long columnIndex);

    long getLink(long columnIndex);

    boolean isNullLink(long columnIndex);

    OsList getModelList(long columnIndex);

    void setLong(long columnIndex, long value);

    void setBoolean(long columnIndex, boolean value);

    void setDouble(long columnIndex, double value);

    void setDate(long columnIndex, Date date);

    void setString(long columnIndex, String value);

    void setLink(long columnIndex, long value);

    void nullifyLink(long columnIndex);

    boolean isNull(long columnIndex);

    void setNull(long columnIndex);

    void checkIfAttached();

    // Realm 5 internals under the letters the shrunk proxies call (compile-only, like the members above)

    default Table b() {
        throw new UnsupportedOperationException();
    }

    default long c() {
        throw new UnsupportedOperationException();
    }

    default long g(long columnIndex) {
        throw new UnsupportedOperationException();
    }

    default boolean h(long columnIndex) {
        throw new UnsupportedOperationException();
    }

    default double j(long columnIndex) {
        throw new UnsupportedOperationException();
    }

    default Date k(long columnIndex) {
        throw new UnsupportedOperationException();
    }

    default String l(long columnIndex) {
        throw new UnsupportedOperationException();
    }

    default long n(long columnIndex) {
        throw new UnsupportedOperationException();
    }

    default boolean a(long columnIndex) {
        throw new UnsupportedOperationException();
    }

    default OsList d(long columnIndex) {
        throw new UnsupportedOperationException();
    }

    default void a(long columnIndex, long value) {
        throw new UnsupportedOperationException();
    }

    default void a(long columnIndex, boolean value) {
        throw new UnsupportedOperationException();
    }

    default void a(long columnIndex, double value) {
        throw new UnsupportedOperationException();
    }

    default void a(long columnIndex, Date date) {
        throw new UnsupportedOperationException();
    }

    default void a(long columnIndex, String value) {
        throw new UnsupportedOperationException();
    }

    default void b(long columnIndex, long value) {
        throw new UnsupportedOperationException();
    }

    default void o(long columnIndex) {
        throw new UnsupportedOperationException();
    }

    default boolean b(long columnIndex) {
        throw new UnsupportedOperationException();
    }

    default void c(long columnIndex) {
        throw new UnsupportedOperationException();
    }

    default void e() {
        throw new UnsupportedOperationException();
    }
}
