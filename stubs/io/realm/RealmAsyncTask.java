/*
 * Stand-in for Realm (io.realm 5.x public API, in memory): a running asynchronous transaction.
 */
package io.realm;

public interface RealmAsyncTask {
    void cancel();
}
