/*
 * Stand-in for Realm (io.realm 5.x public API, in memory): the migration of a Realm file's schema. In memory there
 * is no older file, so no migration runs.
 */
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
