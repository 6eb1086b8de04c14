/*
 * Stand-in for Realm (io.realm 5.x public API, in memory): the sort order of queries.
 */
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
