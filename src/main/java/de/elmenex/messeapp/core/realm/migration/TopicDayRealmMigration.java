/*
 * Upgrades a Realm schema that contains UserContent, running each step above oldVersion in
 * ascending order: version 2 adds a view progress percentage to UserContent, and version 3 creates
 * TopicDay and gives UserContent a list of them.
 */
package de.elmenex.messeapp.core.realm.migration;

import io.realm.DynamicRealm;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

import java.util.Date;

import javax.inject.Inject;

public class TopicDayRealmMigration implements RealmMigration {

    @SuppressWarnings("unused")
    @Inject
    TopicDayRealmMigration() {
    }

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema realmSchema = realm.getSchema();

        if(oldVersion < 2) {
            addViewProgress(realmSchema);
        }

        if(oldVersion < 3) {
            addTopicDay(realmSchema);
        }
    }

    /**
     * isLastViewed uses a boxed Boolean marked REQUIRED, so it cannot hold null; UserContent must
     * exist for the list link.
     */
    private void addTopicDay(RealmSchema scheme) {
        final RealmObjectSchema topicDay= scheme.create("TopicDay");
        addBaseFields(topicDay);
        topicDay.addField("date", Date.class, FieldAttribute.REQUIRED);
        topicDay.addField("subtitle", String.class);
        topicDay.addField("selectedEntryId", String.class);
        topicDay.addField("selectedExitId", String.class);
        topicDay.addField("isLastViewed", Boolean.class, FieldAttribute.REQUIRED);

        scheme.get("UserContent")
                .addRealmListField("scheduledTopicDays", topicDay);
    }

    private void addViewProgress(RealmSchema scheme) {
        scheme.get("UserContent")
                .addField("viewProgressPercent", int.class);
    }

    /**
     * Adds the common entity fields (realmId, dataSources, confirmed) to the given object schema.
     *
     * @param objectSchema the target of modifications
     */
    private void addBaseFields(RealmObjectSchema objectSchema) {
        // Uses the same base fields as the application migration, with realmId as the required
        // primary key.
        objectSchema.addField("realmId", String.class, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                .addField("dataSources", int.class)
                .addField("confirmed", boolean.class);
    }
}
