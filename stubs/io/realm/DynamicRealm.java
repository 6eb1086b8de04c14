/*
 * Stand-in for Realm (io.realm 5.x public API, in memory): the untyped Realm a migration works on. In memory there
 * is no older Realm file, so no migration runs and nothing creates a DynamicRealm.
 */
package io.realm;

public class DynamicRealm extends BaseRealm {

    private final RealmSchema schema = new RealmSchema();

    DynamicRealm(RealmConfiguration configuration) {
        super(configuration);
    }

    @Override
    public RealmSchema getSchema() {
        return schema;
    }

    public void delete(String className) {
        throw new UnsupportedOperationException("No Realm file to migrate in memory.");
    }
}
