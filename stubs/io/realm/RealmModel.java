/*
 * Stand-in for Realm (io.realm 5.x public API, in memory): the marker interface of model classes.
 */
package io.realm;

public interface RealmModel {
}
