/*
 * Stand-in for Realm (io.realm 5.x, in memory): compile-only part of Realm's internals, called only by the
 * generated io.realm proxies and list operators, which the in-memory stand-in does not use.
 */
package io.realm.internal;

public abstract class ColumnInfo {

    protected ColumnInfo(int mapSize) {
        throw new UnsupportedOperationException();
    }

    protected final long addColumnDetails(String javaName, String columnName, OsObjectSchemaInfo objectSchemaInfo) {
        throw new UnsupportedOperationException();
    }

    protected final void addBacklinkDetails(OsSchemaInfo schemaInfo, String columnName, String sourceTableName, String sourceColumnName) {
        throw new UnsupportedOperationException();
    }

    protected void copy(ColumnInfo src, ColumnInfo dst) {
        throw new UnsupportedOperationException();
    }

    // Realm 5 internals under the letters the shrunk proxies call (compile-only, like the members above)

    protected final long a(String javaName, String columnName, OsObjectSchemaInfo objectSchemaInfo) {
        throw new UnsupportedOperationException();
    }

    protected final void a(OsSchemaInfo schemaInfo, String columnName, String sourceTableName, String sourceColumnName) {
        throw new UnsupportedOperationException();
    }

    protected void a(ColumnInfo src, ColumnInfo dst) {
        throw new UnsupportedOperationException();
    }
}
