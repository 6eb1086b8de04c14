/*
 * Stand-in for Realm (io.realm 5.x public API, in memory): the classes of a Realm's schema, as a migration sees
 * them.
 */
package io.realm;

import io.realm.internal.ColumnInfo;

import java.util.HashMap;
import java.util.Map;

public class RealmSchema {

    private final Map<String, RealmObjectSchema> classes = new HashMap<>();

    public RealmObjectSchema get(String className) {
        return classes.get(className);
    }

    public RealmObjectSchema create(String className) {
        RealmObjectSchema schema = new RealmObjectSchema();
        classes.put(className, schema);
        return schema;
    }

    /** Only the generated proxies call this; the stand-in does not use them. */
    ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        throw new UnsupportedOperationException();
    }

    // Realm 5 internals under the letters the shrunk proxies call (compile-only, like the members above)

    ColumnInfo c(Class<? extends RealmModel> clazz) {
        throw new UnsupportedOperationException();
    }
}
