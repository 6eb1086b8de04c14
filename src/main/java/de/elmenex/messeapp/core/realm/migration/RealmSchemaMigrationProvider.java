/*
 * Dagger Factory for ApplicationRealmMigration: one shared provider whose get, provideMigration
 * and createMigration each return a new migration; sharing the package lets it call the
 * package-private constructor.
 */
package de.elmenex.messeapp.core.realm.migration;

import dagger.internal.Factory;

public final class RealmSchemaMigrationProvider implements Factory<ApplicationRealmMigration> {

    private static final RealmSchemaMigrationProvider instance = new RealmSchemaMigrationProvider();

    public static RealmSchemaMigrationProvider getInstance() {
        return instance;
    }

    public static ApplicationRealmMigration createMigration() {
        return new ApplicationRealmMigration();
    }

    @Override
    public ApplicationRealmMigration get() {
        return provideMigration();
    }

    public ApplicationRealmMigration provideMigration() {
        return createMigration();
    }
}
