/*
 * Dagger Factory for TopicDayRealmMigration: one shared provider whose get, provideMigration and
 * createMigration each return a new migration; sharing the package lets it call the
 * package-private constructor.
 */
package de.elmenex.messeapp.core.realm.migration;

import dagger.internal.Factory;

public final class TopicDayRealmMigrationProvider implements Factory<TopicDayRealmMigration> {

    private static final TopicDayRealmMigrationProvider instance = new TopicDayRealmMigrationProvider();

    public static TopicDayRealmMigrationProvider getInstance() {
        return instance;
    }

    public static TopicDayRealmMigration createMigration() {
        return new TopicDayRealmMigration();
    }

    @Override
    public TopicDayRealmMigration get() {
        return provideMigration();
    }

    public TopicDayRealmMigration provideMigration() {
        return createMigration();
    }
}
