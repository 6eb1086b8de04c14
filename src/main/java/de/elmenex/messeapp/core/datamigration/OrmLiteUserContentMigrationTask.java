/*
 * Copies user content from an old SQLite database into Realm storage, grouped by topic, in the
 * background. doInBackground opens the old file read-only, and then eight finder methods each
 * query one user-content table. Each finder turns every matching row into an EventEntry through
 * untopifyId and createUserContent, and collects it in a map keyed by topic id through add.
 * Afterwards each topic that can be resolved is made current in turn, its list is written in one
 * Realm transaction, and the topic that was current before is restored. Exceptions are logged
 * rather than thrown, and the task returns null.
 */
package de.elmenex.messeapp.core.datamigration;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import de.elmenex.data.api.Timestamped;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.Topic;
import de.elmenex.messeapp.core.TopicManager;
import de.elmenex.messeapp.core.realm.UserContentType;
import de.elmenex.messeapp.core.realm.u.EventEntry;

import io.reactivex.Observable;
import io.realm.Realm;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrmLiteUserContentMigrationTask extends DataMigrationTask {

    private static final String LOGTAG = "OrmLiteMigration";

    /**
     * Column names shared by the finder queries and the cursor reads; the id column differs per
     * table and is written inline in each finder.
     */
    private static final String TOPIC_FIELD = "topic",
                                FAV_TIMESTAMP_FIELD = "favoriteTimestamp",
                                FAV_DELETED_FIELD = "favoriteDeleted",
                                IS_READ_FIELD = "isRead",
                                NOTES_FIELD = "notes",
                                CONTACT_KEY_FIELD = "contactLookupKey",
                                CALENDAR_KEY_FIELD = "calendarLookupKey";

    public OrmLiteUserContentMigrationTask(AppContext application) {
        super(application);
    }

    /**
     * Selects AFTER_FULL_UPDATE rather than ON_START or the other after-update modes.
     */
    @Override
    public MigrationMode getDataMigrationMode() {
        return MigrationMode.AFTER_FULL_UPDATE;
    }

    /**
     * Returns null on every normal path, so the outcome shows only in Realm and the log.
     */
    @Override
    protected Void doInBackground(Void... params) {
        // If the old database file does not exist, the task returns without touching Realm or the
        // topic manager.
        File dbFile = application.getDatabasePath("messeORMLite.db");
        if (!dbFile.exists()) {
            Log.i(LOGTAG, "no ormlite db found, nothing to migrate");
            return null;
        }

        // The file is opened read-only and only read here. Try-with-resources closes it after the
        // Realm writes below, not right after the queries.
        try (SQLiteDatabase database = SQLiteDatabase.openDatabase(dbFile.getPath(), null, SQLiteDatabase.OPEN_READONLY)) {

            // Topic -> List<EventEntry>
            Map<String, List<EventEntry>> userContent = new HashMap<>();

            Log.i(LOGTAG, "migrating events ...");
            // The finders run one after another on the same map. Each one catches its own
            // exceptions, so a missing or malformed table loses only that table's remaining rows,
            // and the other tables still migrate.
            findEvents(userContent, database);

            Log.i(LOGTAG, "migrating event dates ...");
            findSubevents(userContent, database);

            Log.i(LOGTAG, "migrating exhibitors ...");
            findExhibitors(userContent, database);

            Log.i(LOGTAG, "migrating news items ...");
            findNewsItems(userContent, database);

            Log.i(LOGTAG, "migrating persons ...");
            findPersons(userContent, database);

            Log.i(LOGTAG, "migrating products ...");
            findProducts(userContent, database);

            Log.i(LOGTAG, "migrating trademarks ...");
            findTrademarks(userContent, database);

            Log.i(LOGTAG, "migrating custom entities ...");
            findSpecialFairItems(userContent, database);

            // One pass per collected topic id. Ids that findTopic cannot resolve are skipped, so
            // their entries are never written.
            for (String topicId : userContent.keySet()) {
                TopicManager topicManager = AppContext.getAppComponent().getTopicManager();
                Topic topic = topicManager.findTopic(topicId, false);

                if (topic == null) continue;

                // The active topic is saved before the switch, so the user-content realm is
                // fetched only after this topic has become current.
                Topic active = topicManager.getCurrentTopic();
                topicManager.setCurrentTopic(topic, false);

                try (Realm realm = AppContext.getAppComponent().getUserContentRealm()) {
                    // The whole list for the topic is copied in one transaction. An exception here
                    // reaches the outer catch and stops the remaining topics.
                    realm.executeTransaction(r -> r.copyToRealm(userContent.get(topicId)));
                }
                finally {
                    // Restores the saved topic even when the transaction throws, so the current
                    // topic ends up as it was before the migration.
                    topicManager.setCurrentTopic(active, false);
                }
            }

            // Sums list sizes over every collected topic with a blocking reduce, e.g. lists of 3
            // and 2 entries give 5.
            int migrated = Observable.fromIterable(userContent.values()).reduce(0, (sum, contents) -> sum + contents.size()).blockingGet();

            Log.i(LOGTAG, "migration successful, " + migrated + " user content(s) migrated to realm");

        } catch (Exception e) {
            // Exceptions from opening the database, switching topics or writing to Realm end here
            // and are only logged; the finders catch their own.
            Log.w(LOGTAG, "migration failed", e);
        }

        return null;
    }

    /**
     * Takes only rows whose favorite timestamp is above zero. No deleted flag, notes or lookup
     * keys are read, so each entry gets that timestamp with deleted set to false.
     */
    private void findEvents(Map<String, List<EventEntry>> userContent, SQLiteDatabase database) {
        try (Cursor cursor = database.rawQuery("SELECT * FROM EventUserContent WHERE " + FAV_TIMESTAMP_FIELD + " > 0", null)) {

            while (cursor.moveToNext()) {
                String topicId = cursor.getString(cursor.getColumnIndex(TOPIC_FIELD));
                String slotId = untopifyId(cursor.getString(cursor.getColumnIndex("eventId")));
                long timestamp = cursor.getLong(cursor.getColumnIndex(FAV_TIMESTAMP_FIELD));
                EventEntry entry = createUserContent(UserContentType.EVENT, slotId);
                entry.setTimeSlot(new Timestamped(timestamp, false));

                add(userContent, entry, topicId);
            }
        }
        catch (Exception ex) {
            Log.w(LOGTAG, "could not migrate events", ex);
        }
    }

    /**
     * Keeps event-date rows that are favorited, have non-empty notes, or have a positive calendar
     * key. Any one condition is enough, so an entry may migrate with notes and a non-positive
     * timestamp.
     */
    private void findSubevents(Map<String, List<EventEntry>> userContent, SQLiteDatabase database) {
        try (Cursor cursor = database.rawQuery("SELECT * FROM SubeventUserContent WHERE " +
                    FAV_TIMESTAMP_FIELD + " > 0 OR " +
                    "(" + NOTES_FIELD + " IS NOT NULL AND " + NOTES_FIELD + " <> '') OR " +
                    CALENDAR_KEY_FIELD + " > 0", null)) {

            while (cursor.moveToNext()) {
                String topicId = cursor.getString(cursor.getColumnIndex(TOPIC_FIELD));
                String slotId = untopifyId(cursor.getString(cursor.getColumnIndex("subeventId")));
                long timestamp = cursor.getLong(cursor.getColumnIndex(FAV_TIMESTAMP_FIELD));
                // The flag is stored as an integer, and any non-zero value counts as deleted.
                boolean deleted = cursor.getInt(cursor.getColumnIndex(FAV_DELETED_FIELD)) != 0;
                String notes = cursor.getString(cursor.getColumnIndex(NOTES_FIELD));
                long calendarId = cursor.getLong(cursor.getColumnIndex(CALENDAR_KEY_FIELD));

                EventEntry entry = createUserContent(UserContentType.EVENT_DATE, slotId);
                entry.setTimeSlot(new Timestamped(timestamp, deleted));
                entry.setNotes(notes);
                entry.setCalendarLookupKey(calendarId);

                add(userContent, entry, topicId);
            }
        }
        catch (Exception ex) {
            Log.w(LOGTAG, "could not migrate event dates", ex);
        }
    }

    /**
     * Uses the event-date filter plus a non-empty contact key as a fourth reason to keep a row,
     * and copies both lookup keys onto the entry.
     */
    private void findExhibitors(Map<String, List<EventEntry>> userContent, SQLiteDatabase database) {
        try (Cursor cursor = database.rawQuery("SELECT * FROM ExhibitorUserContent WHERE " +
                    FAV_TIMESTAMP_FIELD + " > 0 OR " +
                    "(" + NOTES_FIELD + " IS NOT NULL AND " + NOTES_FIELD + " <> '') OR " +
                    "(" + CONTACT_KEY_FIELD + " IS NOT NULL AND " + CONTACT_KEY_FIELD + " <> '') OR " +
                    CALENDAR_KEY_FIELD + " > 0", null)) {

            while (cursor.moveToNext()) {
                String topicId = cursor.getString(cursor.getColumnIndex(TOPIC_FIELD));
                String slotId = untopifyId(cursor.getString(cursor.getColumnIndex("exhibitorId")));
                long timestamp = cursor.getLong(cursor.getColumnIndex(FAV_TIMESTAMP_FIELD));
                boolean deleted = cursor.getInt(cursor.getColumnIndex(FAV_DELETED_FIELD)) != 0;
                String notes = cursor.getString(cursor.getColumnIndex(NOTES_FIELD));
                String contactKey = cursor.getString(cursor.getColumnIndex(CONTACT_KEY_FIELD));
                long calendarId = cursor.getLong(cursor.getColumnIndex(CALENDAR_KEY_FIELD));

                EventEntry entry = createUserContent(UserContentType.EXHIBITOR, slotId);
                entry.setTimeSlot(new Timestamped(timestamp, deleted));
                entry.setNotes(notes);
                entry.setContactLookupKey(contactKey);
                entry.setCalendarLookupKey(calendarId);

                add(userContent, entry, topicId);
            }
        }
        catch (Exception ex) {
            Log.w(LOGTAG, "could not migrate exhibitors", ex);
        }
    }

    /**
     * Keeps news rows that are favorited, annotated or marked read. The read flag becomes the
     * entry's viewed state, so a row that was read but never favorited still migrates.
     */
    private void findNewsItems(Map<String, List<EventEntry>> userContent, SQLiteDatabase database) {
        try (Cursor cursor = database.rawQuery("SELECT * FROM NewsItemUserContent WHERE " +
                FAV_TIMESTAMP_FIELD + " > 0 OR " +
                "(" + NOTES_FIELD + " IS NOT NULL AND " + NOTES_FIELD + " <> '') OR " +
                IS_READ_FIELD + " <> 0", null)) {

            while (cursor.moveToNext()) {
                String topicId = cursor.getString(cursor.getColumnIndex(TOPIC_FIELD));
                String slotId = untopifyId(cursor.getString(cursor.getColumnIndex("newsItemId")));
                long timestamp = cursor.getLong(cursor.getColumnIndex(FAV_TIMESTAMP_FIELD));
                boolean deleted = cursor.getInt(cursor.getColumnIndex(FAV_DELETED_FIELD)) != 0;
                String notes = cursor.getString(cursor.getColumnIndex(NOTES_FIELD));
                boolean isRead = cursor.getInt(cursor.getColumnIndex(IS_READ_FIELD)) != 0;

                EventEntry entry = createUserContent(UserContentType.NEWS_ITEM, slotId);
                entry.setTimeSlot(new Timestamped(timestamp, deleted));
                entry.setNotes(notes);
                entry.setViewed(isRead);

                add(userContent, entry, topicId);
            }
        }
        catch (Exception ex) {
            Log.w(LOGTAG, "could not migrate news items", ex);
        }
    }

    /**
     * Person rows qualify through a favorite or a non-empty contact key; notes are neither
     * filtered on nor copied.
     */
    private void findPersons(Map<String, List<EventEntry>> userContent, SQLiteDatabase database) {
        try (Cursor cursor = database.rawQuery("SELECT * FROM PersonUserContent WHERE " +
                FAV_TIMESTAMP_FIELD + " > 0 OR " +
                "(" + CONTACT_KEY_FIELD + " IS NOT NULL AND " + CONTACT_KEY_FIELD + " <> '')", null)) {

            while (cursor.moveToNext()) {
                String topicId = cursor.getString(cursor.getColumnIndex(TOPIC_FIELD));
                String slotId = untopifyId(cursor.getString(cursor.getColumnIndex("personId")));
                long timestamp = cursor.getLong(cursor.getColumnIndex(FAV_TIMESTAMP_FIELD));
                boolean deleted = cursor.getInt(cursor.getColumnIndex(FAV_DELETED_FIELD)) != 0;
                String contactKey = cursor.getString(cursor.getColumnIndex(CONTACT_KEY_FIELD));

                EventEntry entry = createUserContent(UserContentType.PERSON, slotId);
                entry.setTimeSlot(new Timestamped(timestamp, deleted));
                entry.setContactLookupKey(contactKey);

                add(userContent, entry, topicId);
            }
        }
        catch (Exception ex) {
            Log.w(LOGTAG, "could not migrate persons", ex);
        }
    }

    /**
     * Keeps favorited or annotated rows and copies the timestamp, deleted flag and notes.
     */
    private void findProducts(Map<String, List<EventEntry>> userContent, SQLiteDatabase database) {
        try (Cursor cursor = database.rawQuery("SELECT * FROM ProductUserContent WHERE " +
                    FAV_TIMESTAMP_FIELD + " > 0 OR " +
                    "(" + NOTES_FIELD + " IS NOT NULL AND " + NOTES_FIELD + " <> '')", null)) {

            while (cursor.moveToNext()) {
                String topicId = cursor.getString(cursor.getColumnIndex(TOPIC_FIELD));
                String slotId = untopifyId(cursor.getString(cursor.getColumnIndex("productId")));
                long timestamp = cursor.getLong(cursor.getColumnIndex(FAV_TIMESTAMP_FIELD));
                boolean deleted = cursor.getInt(cursor.getColumnIndex(FAV_DELETED_FIELD)) != 0;
                String notes = cursor.getString(cursor.getColumnIndex(NOTES_FIELD));

                EventEntry entry = createUserContent(UserContentType.PRODUCT, slotId);
                entry.setTimeSlot(new Timestamped(timestamp, deleted));
                entry.setNotes(notes);

                add(userContent, entry, topicId);
            }
        }
        catch (Exception ex) {
            Log.w(LOGTAG, "could not migrate products", ex);
        }
    }

    /**
     * Same filter and copied fields as findProducts; only the table, the id column and the
     * TRADEMARK type differ.
     */
    private void findTrademarks(Map<String, List<EventEntry>> userContent, SQLiteDatabase database) {
        try (Cursor cursor = database.rawQuery("SELECT * FROM TrademarkUserContent WHERE " +
                    FAV_TIMESTAMP_FIELD + " > 0 OR " +
                    "(" + NOTES_FIELD + " IS NOT NULL AND " + NOTES_FIELD + " <> '')", null)) {

            while (cursor.moveToNext()) {
                String topicId = cursor.getString(cursor.getColumnIndex(TOPIC_FIELD));
                String slotId = untopifyId(cursor.getString(cursor.getColumnIndex("trademarkId")));
                long timestamp = cursor.getLong(cursor.getColumnIndex(FAV_TIMESTAMP_FIELD));
                boolean deleted = cursor.getInt(cursor.getColumnIndex(FAV_DELETED_FIELD)) != 0;
                String notes = cursor.getString(cursor.getColumnIndex(NOTES_FIELD));

                EventEntry entry = createUserContent(UserContentType.TRADEMARK, slotId);
                entry.setTimeSlot(new Timestamped(timestamp, deleted));
                entry.setNotes(notes);

                add(userContent, entry, topicId);
            }
        }
        catch (Exception ex) {
            Log.w(LOGTAG, "could not migrate trademarks", ex);
        }
    }

    /**
     * Rows from this table become CUSTOM_ENTITY entries. As with events, only favorites are taken
     * and deleted is always false.
     */
    private void findSpecialFairItems(Map<String, List<EventEntry>> userContent, SQLiteDatabase database) {
        try (Cursor cursor = database.rawQuery("SELECT * FROM SpecialFairItemUserContent WHERE " +
                    FAV_TIMESTAMP_FIELD + " > 0", null)) {

            while (cursor.moveToNext()) {
                String topicId = cursor.getString(cursor.getColumnIndex(TOPIC_FIELD));
                String slotId = untopifyId(cursor.getString(cursor.getColumnIndex("specialFairItemId")));
                long timestamp = cursor.getLong(cursor.getColumnIndex(FAV_TIMESTAMP_FIELD));

                EventEntry entry = createUserContent(UserContentType.CUSTOM_ENTITY, slotId);
                entry.setTimeSlot(new Timestamped(timestamp, false));

                add(userContent, entry, topicId);
            }
        }
        catch (Exception ex) {
            Log.w(LOGTAG, "could not migrate custom entities", ex);
        }
    }

    /**
     * Creates the topic's list the first time the topic appears, then appends, so entries keep
     * cursor order within each topic. A null topic id is accepted, because HashMap allows a null
     * key.
     */
    private void add(Map<String, List<EventEntry>> userContent, EventEntry entry, String topicId) {
        if (!userContent.containsKey(topicId)) {
            userContent.put(topicId, new ArrayList<>());
        }
        userContent.get(topicId).add(entry);
    }

    /**
     * Builds the entry's own id from the type's string form and the slot id, while the
     * related-entity id is the bare slot id. For example, a type printing as PRODUCT and slot 42
     * give the realm id PRODUCT/42 and the related id 42, so the same slot under two types yields
     * two distinct entry ids.
     */
    private EventEntry createUserContent(UserContentType type, String slotId) {
        EventEntry userContent = new EventEntry();
        userContent.setRealmId(type + "/" + slotId);
        userContent.setKind(type);
        userContent.setRelatedEntityRealmId(slotId);
        return userContent;
    }

    /**
     * Drops everything up to and including the first "##", e.g. "t1##42" becomes "42" and
     * "a##b##c" becomes "b##c"; an id without "##" is returned unchanged.
     */
    private String untopifyId(String rawId) {
        int hashIndex = rawId.indexOf("##");
        if (hashIndex >= 0) {
            rawId = rawId.substring(hashIndex + 2);
        }
        return rawId;
    }

    @Override
    public int getTargetAppcoreVersion() {
        return 290000;
    }
}
