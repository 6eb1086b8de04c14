/*
 * Stand-in for Realm (io.realm 5.x public API, in memory): attributes of a field added by a migration.
 */
package io.realm;

public enum FieldAttribute {
    PRIMARY_KEY,
    REQUIRED
}
