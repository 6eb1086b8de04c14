/*
 * Stand-in for Realm (io.realm 5.x public API, in memory): case sensitivity of string conditions.
 */
package io.realm;

public enum Case {
    INSENSITIVE
}
