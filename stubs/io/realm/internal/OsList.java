/*
 * Stand-in for Realm (io.realm 5.x, in memory): compile-only part of Realm's internals, called only by the
 * generated io.realm proxies and list operators, which the in-memory stand-in does not use.
 */
package io.realm.internal;

import java.util.Date;

/**
 * Every member throws UnsupportedOperationException, the single-letter ones included, unlike
 * Realm's OsList, which reads and changes a list held by Realm's native core.
 */
public class OsList {

    public OsList(UncheckedRow row, long columnIndex) {
        throw new UnsupportedOperationException();
    }

    public long size() {
        throw new UnsupportedOperationException();
    }

    public void removeAll() {
        throw new UnsupportedOperationException();
    }

    public void addRow(long targetRowIndex) {
        throw new UnsupportedOperationException();
    }

    public void setRow(long pos, long targetRowIndex) {
        throw new UnsupportedOperationException();
    }

    public UncheckedRow getUncheckedRow(long index) {
        throw new UnsupportedOperationException();
    }

    public Object getValue(long index) {
        throw new UnsupportedOperationException();
    }

    public void addDate(Date value) {
        throw new UnsupportedOperationException();
    }

    public void insertDate(long pos, Date value) {
        throw new UnsupportedOperationException();
    }

    public void setDate(long pos, Date value) {
        throw new UnsupportedOperationException();
    }

    public void addBoolean(boolean value) {
        throw new UnsupportedOperationException();
    }

    public void insertBoolean(long pos, boolean value) {
        throw new UnsupportedOperationException();
    }

    public void setBoolean(long pos, boolean value) {
        throw new UnsupportedOperationException();
    }

    public void addBinary(byte[] value) {
        throw new UnsupportedOperationException();
    }

    public void insertBinary(long pos, byte[] value) {
        throw new UnsupportedOperationException();
    }

    public void setBinary(long pos, byte[] value) {
        throw new UnsupportedOperationException();
    }

    // Realm 5 internals under the letters the shrunk proxies call (compile-only, like the members above)

    public long c() {
        throw new UnsupportedOperationException();
    }

    public void b() {
        throw new UnsupportedOperationException();
    }

    public void b(long targetRowIndex) {
        throw new UnsupportedOperationException();
    }

    public void b(long pos, long targetRowIndex) {
        throw new UnsupportedOperationException();
    }

    public Object f(long index) {
        throw new UnsupportedOperationException();
    }
}
