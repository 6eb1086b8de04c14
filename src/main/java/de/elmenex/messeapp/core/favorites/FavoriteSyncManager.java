/*
 * Keeps the user's favorites in step with a backend and exports favorites and notes as a shared
 * CSV file. scheduleSync combines closely spaced requests through a main-looper Handler into one
 * performSync call. performSync sends every entry changed since the last saved sync time, and
 * Retrofit reports the result back to this object. onResponse merges the returned favorites into
 * the user realm, shifting their times by the gap between device and server clocks. The CSV path
 * runs exportFavoritesCsv, after which CsvWriter calls back onExported or onExportFailed.
 */
package de.elmenex.messeapp.core.favorites;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.widget.Toast;

import de.elmenex.data.api.Labeled;
import de.elmenex.data.api.Timestamped;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.activities.BaseActivity;
import de.elmenex.messeapp.core.events.Badge;
import de.elmenex.messeapp.core.events.Banner;
import de.elmenex.messeapp.core.events.ContentWrapper;
import de.elmenex.messeapp.core.events.TimestampHolder;
import de.elmenex.messeapp.core.match.MatchProfileManager;
import de.elmenex.messeapp.core.realm.RealmUtils;
import de.elmenex.messeapp.core.realm.UserContentType;
import de.elmenex.messeapp.core.realm.event.Attribute;
import de.elmenex.messeapp.core.realm.event.EventDate;
import de.elmenex.messeapp.core.realm.exhibitor.ExhibitorRealmObject;
import de.elmenex.messeapp.core.realm.news.NewsItem;
import de.elmenex.messeapp.core.realm.person.Person;
import de.elmenex.messeapp.core.realm.product.Product;
import de.elmenex.messeapp.core.realm.hall.StandBinding;
import de.elmenex.messeapp.core.realm.trademark.Trademark;
import de.elmenex.messeapp.core.realm.u.EventEntry;
import de.elmenex.messeapp.core.realm.u.EventRepository;
import de.elmenex.messeapp.core.realm.userprofile.UserProfile;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.messeapp.core.tools.CsvWriter;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Provider;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Acts as both the CsvWriter listener and the Retrofit callback, so the same instance receives the
 * outcome of the exports and syncs it starts.
 */
public class FavoriteSyncManager implements CsvWriter.CsvExportListener, Callback<FavoriteSyncResponse> {

    private static final String TAG = "b";

    private Retrofit.Builder retrofitBuilder;
    private Provider<String> baseUrlProvider;
    private MatchProfileManager session;
    private Provider<BaseActivity> activityProvider;

    /**
     * Set from scheduling until performSync runs; while it is set, further schedule calls are
     * dropped, so a burst of favorite changes yields one request.
     */
    private boolean syncScheduled;
    /**
     * Start time of the sync in flight. It is written to preferences only after a successful
     * response, so a failed sync keeps the old lower bound and the same changes are sent again.
     */
    private long syncTimestamp;

    @Inject
    FavoriteSyncManager(Retrofit.Builder retrofitBuilder,
                        Provider<String> baseUrlProvider,
                        MatchProfileManager session,
                        Provider<BaseActivity> activityProvider) {
        this.retrofitBuilder = retrofitBuilder;
        this.baseUrlProvider = baseUrlProvider;
        this.session = session;
        this.activityProvider = activityProvider;
    }


    public void scheduleSync() {
        scheduleSyncAfter(5);
    }


    public void scheduleSyncAfter(int seconds) {
        // With no active session nothing is scheduled; a Banner event is posted instead.
        if (!session.isActive()) {
            EventBus.getDefault().post(new Banner());
        } else if (syncScheduled) {
            Log.d(TAG, "favorite sync already scheduled");
        } else {
            syncScheduled = true;
            // The sticky Badge marks a pending sync; onResponse and onFailure remove it.
            EventBus.getDefault().postSticky(new Badge());

            Log.d(TAG, "favorite sync scheduled");
            // performSync runs on the main thread after the delay; for example, 5 seconds becomes
            // 5000 ms.
            new Handler(Looper.getMainLooper()).postDelayed(this::performSync, seconds * 1000);
        }
    }


    @Override
    public void onResponse(Call<FavoriteSyncResponse> call, Response<FavoriteSyncResponse> response) {
        EventBus.getDefault().removeStickyEvent(Badge.class);
        // Any status other than 200, including other 2xx codes, counts as a failure and saves no
        // timestamp, so the next sync resends the same changes.
        if (response.code() != 200) {
            EventBus.getDefault().post(new Banner());
            Request request = call.request();
            String body = AppUtils.readRequestBody(request);
            // headers are not logged, they carry the person access key
            Log.e(TAG, "favorite synchronization failed: " + response.code() + " " + response.message() + " : " + request + "\nBody:\n" +
                    body);
            Toast.makeText(activityProvider.get(), R.string.fav_sync_failed, Toast.LENGTH_SHORT).show();
            return;
        }

        FavoriteSyncResponse syncResponse = response.body();
        String currentTime = syncResponse.currentTime;
        long currentTimeMillis = System.currentTimeMillis();
        long serverTimeMillis = parseTimestamp(currentTime);
        // parseTimestamp signals a bad format with -1. Returning here also skips saving the sync
        // time and applying the favorites.
        if (serverTimeMillis < 0) {
            Log.e(TAG, "wrong format for backend current time: " + currentTime);
            return;
        }

        // Saves the time taken at the start of performSync, not the current time. Local changes
        // made while the request was in flight then have a later favoriteTimestamp and are sent
        // next time.
        AppUtils.getPreferences().edit().putLong("lastFavSyncTimestamp", syncTimestamp).apply();

        // Device clock minus server clock, added to each remote lastModified so it is expressed in
        // device time. Example: device 12:00:05 and server 12:00:00 give a delta of 5000 ms, and a
        // remote change at 11:59:00 is stored as 11:59:05.
        long delta = currentTimeMillis - serverTimeMillis;
        applyRemoteFavorites(syncResponse.favorites, delta);

        EventBus.getDefault().post(new TimestampHolder(syncTimestamp));

        Log.i(TAG, "favorite synchronization successful");
    }


    @Override
    public void onFailure(Call<FavoriteSyncResponse> call, Throwable t) {
        EventBus.getDefault().removeStickyEvent(Badge.class);
        EventBus.getDefault().post(new Banner());
        Log.e(TAG, "favorite synchronization failed", t);
        Toast.makeText(activityProvider.get(), R.string.fav_sync_failed, Toast.LENGTH_SHORT).show();
    }


    /**
     * Builds all rows in memory from the current activity's realms, then CsvWriter writes and
     * exports them; the result arrives in onExported or onExportFailed.
     */
    public void exportFavoritesCsv() {
        List<List<String>> rowList = buildCsvRows();
        CsvWriter csvWriter = new CsvWriter(this);
        csvWriter.writeRows(rowList);
        csvWriter.exportFile("favoritesAndNotes.csv");
    }


    @Override
    public void onExported(File file) {
        // Offers the exported file to other apps through a chooser. The FileProvider content URI
        // together with the read-grant flag lets the receiving app open the file.
        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.setType("text/plain");
        final Context context = AppContext.getAppComponent().getContext();
        intent.putExtra(Intent.EXTRA_STREAM,
                FileProvider.getUriForFile(context,
                        context.getPackageName() + "." + context.getPackageName() + ".provider", file));
        intent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.getResString(R.string.favorites_csv_export_subject));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activityProvider.get()
                .startActivity(Intent.createChooser(intent, AppUtils.getResString(R.string.favorites_csv_export_title)));
    }


    @Override
    public void onExportFailed(Exception e) {
        Log.e(TAG, "favorite csv export failed", e);
    }


    /**
     * Header row first, then one block per content type in a fixed order. Entities come from the
     * activity's main realm; favorite and note entries come from its user realm.
     */
    private List<List<String>> buildCsvRows() {
        Realm realm = activityProvider.get().getRealm();
        Realm secondaryRealm = activityProvider.get().getUserRealm();

        List<List<String>> csvList = new LinkedList<>();
        csvList.add(csvHeaderRow());
        appendEntityRows(realm, secondaryRealm, UserContentType.EXHIBITOR, csvList);
        appendEntityRows(realm, secondaryRealm, UserContentType.EVENT_DATE, csvList);
        appendEntityRows(realm, secondaryRealm, UserContentType.PERSON, csvList);
        appendEntityRows(realm, secondaryRealm, UserContentType.NEWS_ITEM, csvList);
        appendEntityRows(realm, secondaryRealm, UserContentType.PRODUCT, csvList);
        appendEntityRows(realm, secondaryRealm, UserContentType.TRADEMARK, csvList);
        return csvList;
    }


    /**
     * Adds one row per noted favorite of the given type, with the columns type, name, user notes,
     * "X" when the entry is active, entity note and location. If the referenced entity is not
     * found, all three entity columns are empty strings.
     */
    private void appendEntityRows(Realm realm, Realm secondaryRealm, UserContentType type, List<List<String>> csvList) {
        RealmResults<EventEntry> entries = RealmUtils.queryNotedFavorites(secondaryRealm, type);
        String typeLabel = typeLabel(type);
        for (EventEntry entry : entries) {
            Labeled entity = findEntity(realm, type, entry.getRelatedEntityRealmId());
            List<String> csvRow = new LinkedList<>();
            csvRow.add(typeLabel);
            csvRow.add(entityName(entity));
            csvRow.add(entry.getNotes() == null ? "" : entry.getNotes());
            csvRow.add(entry.isActive() ? "X" : "");
            csvRow.add(entityNote(entity));
            csvRow.add(entityLocation(entity));
            csvList.add(csvRow);
        }
    }


    /**
     * Localized label for the type column; any type other than the six exported ones throws
     * IllegalArgumentException.
     */
    private String typeLabel(UserContentType type) {
        switch (type) {
            case EXHIBITOR:
                return AppUtils.getResString(R.string.favorites_csv_type_exhibitor);
            case EVENT_DATE:
                return AppUtils.getResString(R.string.favorites_csv_type_subevent);
            case PERSON:
                return AppUtils.getResString(R.string.favorites_csv_type_person);
            case NEWS_ITEM:
                return AppUtils.getResString(R.string.favorites_csv_type_news);
            case PRODUCT:
                return AppUtils.getResString(R.string.favorites_csv_type_product);
            case TRADEMARK:
                return AppUtils.getResString(R.string.favorites_csv_type_trademark);
            default:
                throw new IllegalArgumentException("unknown user content type: " + type.name());
        }
    }


    /**
     * A null entity yields an empty name. Any other Labeled class not listed here makes the whole
     * export throw.
     */
    private String entityName(Labeled entity) {
        if (entity instanceof ExhibitorRealmObject)
            return ((ExhibitorRealmObject)entity).getName();
        else if (entity instanceof EventDate)
            return ((EventDate)entity).getName();
        else if (entity instanceof Person) {
            return ((Person)entity).getDisplayName();
        } else if (entity instanceof NewsItem)
            return ((NewsItem)entity).getTitle();
        else if (entity instanceof Product) {
            return ((Product)entity).getName();
        } else if (entity instanceof Trademark) {
            return ((Trademark)entity).getName();
        } else if (entity == null) {
            return "";
        } else
            throw new IllegalArgumentException("unknown entity type: " + entity.getClass().getCanonicalName());
    }


    /**
     * Only exhibitors, event dates and news items carry a note (a description or info text). Every
     * other case, including a null note, gives an empty string.
     */
    private String entityNote(Labeled entity) {
        String note = "";
        if (entity instanceof ExhibitorRealmObject)
            note = ((ExhibitorRealmObject)entity).getDescription();
        else if (entity instanceof EventDate)
            note = ((EventDate)entity).getInfoText();
        else if (entity instanceof Person) {
            return "";
        } else if (entity instanceof NewsItem)
            note = ((NewsItem)entity).getDescription();
        else if (entity instanceof Product) {
            return "";
        } else if (entity instanceof Trademark) {
            return "";
        }
        return note == null ? "" : note;
    }


    /**
     * Exhibitors list all their stand names joined by ", ", so stands A1 and B2 give "A1, B2".
     * Event dates use their location attribute's name. Other types and missing values give "".
     */
    private String entityLocation(Labeled entity) {
        String location = "";
        if (entity instanceof ExhibitorRealmObject) {
            RealmList<StandBinding> standBindings = ((ExhibitorRealmObject)entity).getStandBindings();
            int standCount = standBindings.size();
            if (standCount == 0)
                location = "";
            else {
                // count is compared with the list size so the separator goes between names and
                // never after the last one.
                int count = 0;
                for (StandBinding standBinding : standBindings) {
                    count++;
                    location += standBinding.getStand().getName();
                    if (count != standCount)
                        location += ", ";
                }
            }
        } else if (entity instanceof EventDate) {
            Attribute attribute = ((EventDate)entity).getLocation();
            if (attribute == null)
                location = "";
            else
                location = attribute.getName();
        } else if (entity instanceof Person) {
            return "";
        } else if (entity instanceof NewsItem) {
            return "";
        } else if (entity instanceof Product) {
            return "";
        } else if (entity instanceof Trademark) {
            return "";
        }
        return location == null ? "" : location;
    }


    /**
     * Takes the first object of the type's entity class with the given realmId, or null when none
     * matches. The cast to the caller's type is unchecked.
     */
    private <T extends RealmObject & Labeled> T findEntity(Realm realm, UserContentType type, String id) {
        return (T) realm.where(RealmUtils.getEntityClass(type)).equalTo("realmId", id).findFirst();
    }


    private List<String> csvHeaderRow() {
        return Arrays.asList(
                AppUtils.getResString(R.string.favorites_csv_title_type),
                AppUtils.getResString(R.string.favorites_csv_title_name),
                AppUtils.getResString(R.string.favorites_csv_title_note),
                AppUtils.getResString(R.string.favorites_csv_title_favorite),
                AppUtils.getResString(R.string.favorites_csv_title_url),
                AppUtils.getResString(R.string.favorites_csv_title_location)
        );
    }


    /**
     * The flag is cleared first, so a new change can schedule the next sync even while this
     * request is running.
     */
    private void performSync() {
        syncScheduled = false;
        syncTimestamp = System.currentTimeMillis();

        UserProfile userProfile = session.getProfile();
        // Without a profile nothing is sent, no callback follows and the Badge stays posted.
        if (userProfile == null)
            return;

        // This is 0 before the first successful sync, so every entry with a positive
        // favoriteTimestamp is sent.
        long latestTimestamp = AppUtils.getPreferences().getLong("lastFavSyncTimestamp", 0);
        List<FavoriteJson> changedFavorites = buildFavoriteList(latestTimestamp);
        FavoriteSyncRequest syncRequest = new FavoriteSyncRequest();
        syncRequest.changedFavorites = changedFavorites;
        // Times are sent as local-time strings with no zone and with second precision.
        syncRequest.currentTime = formatTimestamp(System.currentTimeMillis());
        syncRequest.lastSyncTime = formatTimestamp(latestTimestamp);

        // A new service instance is built for each sync from the current base URL.
        FavoriteSyncResource fei = retrofitBuilder.baseUrl(baseUrlProvider.get()).build().create(FavoriteSyncResource.class);

        String topicName = AppContext.getAppComponent().getTopicManager().getCurrentTopic().getName();
        // Seconds since the epoch. The access key is the SHA-256 hex of the person secret followed
        // by this number, and the same number goes out in the timestamp header.
        long timestamp = System.currentTimeMillis() / 1000;
        String personAccessToken = AppUtils.sha256Hex(userProfile.getPersonSecret() + timestamp);
        // The profile's realm id fills both the path segment and the personId header. enqueue runs
        // the call asynchronously and reports to onResponse or onFailure.
        fei.syncFavorites(userProfile.getRealmId(), userProfile.getRealmId(),
                topicName, personAccessToken, timestamp,
                syncRequest).enqueue(this);
    }


    /**
     * Collects changes for five types; persons appear in the CSV export but are not synced. The
     * realm closes on return, and the FavoriteJson objects hold only strings and flags, not realm
     * objects.
     */
    private List<FavoriteJson> buildFavoriteList(long latestTimestamp) {
        try (Realm realm = AppContext.getAppComponent().getUserContentRealm()) {
            ArrayList<FavoriteJson> favoriteList = new ArrayList<>();
            appendChangedFavorites(realm, UserContentType.EXHIBITOR, favoriteList, latestTimestamp);
            appendChangedFavorites(realm, UserContentType.PRODUCT, favoriteList, latestTimestamp);
            appendChangedFavorites(realm, UserContentType.TRADEMARK, favoriteList, latestTimestamp);
            appendChangedFavorites(realm, UserContentType.EVENT_DATE, favoriteList, latestTimestamp);
            appendChangedFavorites(realm, UserContentType.NEWS_ITEM, favoriteList, latestTimestamp);
            return favoriteList;
        }
    }


    /**
     * Maps local content types to the kind strings used in the JSON payload; unmapped types are
     * sent as UNKNOWN.
     */
    private enum FavoriteKind {
        EXHIBITOR("organization"),
        PRODUCT("product"),
        TRADEMARK("trademark"), // Marke
        EVENT_DATE("eventdate"), // Subevent
        NEWS("news"),
        UNKNOWN("unknown");

        private String jsonKey;

        FavoriteKind(String jsonKey) {
            this.jsonKey = jsonKey;
        }


        /**
         * Matches ignoring case and returns null when no kind matches, including for a null key.
         */
        public static FavoriteKind fromJsonKey(String jsonKey) {
            for (FavoriteKind value : values()) {
                if (value.jsonKey.equalsIgnoreCase(jsonKey))
                    return value;
            }
            return null;
        }


        public String getJsonKey() {
            return jsonKey;
        }
    }


    /**
     * Only the five syncable kinds map to a type. Null and UNKNOWN give null, which makes
     * applyRemoteFavorites skip the entry.
     */
    private UserContentType toEntityType(FavoriteKind kind) {
        if (kind == null)
            return null;
        switch (kind) {
            case EXHIBITOR:
                return UserContentType.EXHIBITOR;
            case EVENT_DATE:
                return UserContentType.EVENT_DATE;
            case NEWS:
                return UserContentType.NEWS_ITEM;
            case PRODUCT:
                return UserContentType.PRODUCT;
            case TRADEMARK:
                return UserContentType.TRADEMARK;
        }
        return null;
    }


    /**
     * Types with no sync kind, such as PERSON, map to UNKNOWN instead of throwing.
     */
    private FavoriteKind toFavoriteKind(UserContentType type) {
        switch (type) {
            case EXHIBITOR:
                return FavoriteKind.EXHIBITOR;
            case PRODUCT:
                return FavoriteKind.PRODUCT;
            case TRADEMARK:
                return FavoriteKind.TRADEMARK;
            case EVENT_DATE:
                return FavoriteKind.EVENT_DATE;
            case NEWS_ITEM:
                return FavoriteKind.NEWS;
        }
        return FavoriteKind.UNKNOWN;
    }


    /**
     * Selects entries of one type whose favoriteTimestamp is strictly greater than the last sync
     * time.
     */
    private void appendChangedFavorites(Realm realm, UserContentType type, List<FavoriteJson> favoriteList, long latestTimestamp) {
        for (EventEntry changedEntry : realm.where(EventEntry.class)
                .equalTo("typeString", type.name())
                .greaterThan("favoriteTimestamp", latestTimestamp).findAll()) {
            FavoriteJson changedJson = new FavoriteJson();
            changedJson.id = changedEntry.getRelatedEntityRealmId();
            changedJson.kind = toFavoriteKind(type).getJsonKey();
            Timestamped timeSlot = changedEntry.getTimeSlot();
            // lastModified and the deleted flag both come from the entry's time slot, not from
            // favoriteTimestamp.
            changedJson.lastModified = formatTimestamp(timeSlot.timestamp);
            changedJson.deleted = timeSlot.valid;
            favoriteList.add(changedJson);
        }
    }


    /**
     * Without an activity or user realm the whole response is dropped, even though onResponse has
     * already saved the sync time.
     */
    private void applyRemoteFavorites(List<FavoriteJson> remoteFavorites, long delta) {
        BaseActivity activity = activityProvider.get();
        if (activity == null)
            return;

        Realm secondaryRealm = activity.getUserRealm();
        if (secondaryRealm == null)
            return;
        for (FavoriteJson remoteFavorite : remoteFavorites) {
            FavoriteKind kind = FavoriteKind.fromJsonKey(remoteFavorite.kind);
            UserContentType entityType = toEntityType(kind);
            // Unknown kinds and unparseable times are logged and skipped one at a time; the rest
            // of the list is still applied.
            if (entityType == null) {
                Log.e(TAG, "unknown favorite kind: " + remoteFavorite.kind);
                continue;
            }

            long lastModified = parseTimestamp(remoteFavorite.lastModified);
            if (lastModified < 0L) {
                Log.e(TAG, "wrong format for last modified time of entity " + remoteFavorite.id + ": " + remoteFavorite.lastModified);
                continue;
            }
            lastModified += delta;
            Timestamped timeSlot = new Timestamped(lastModified, remoteFavorite.deleted);
            final String entityId = remoteFavorite.id;
            // A one-element array is used because the lambda can only capture effectively final
            // locals; it carries the entry out of the transaction.
            final EventEntry[] entries = new EventEntry[1];
            // Runs one transaction per favorite: it finds the existing entry for this entity id
            // and type, or creates one, then overwrites its time slot with the remote values.
            secondaryRealm.executeTransaction(realm -> {
                EventEntry entry;
                EventRepository repository = EventRepository.builder().withRealm(realm).buildRepository();
                entry = repository.findByRelatedEntity(entityId, item -> item.getKind() == entityType);
                if (entry == null)
                    entry = RealmUtils.createUserContent(realm, entityType, entityId);

                entry.setTimeSlot(timeSlot);
                repository.close();
                // copyFromRealm gives an unmanaged copy that EventBus subscribers can read after
                // the transaction ends.
                entries[0] = secondaryRealm.copyFromRealm(entry);
            });
            EventBus.getDefault().post(new ContentWrapper(entries[0]));
        }
    }


    /**
     * Uses the device's default time zone and drops milliseconds, so 1500 ms after a full second
     * formats the same as that second.
     */
    private String formatTimestamp(long timestamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        return sdf.format(new Date(timestamp));
    }


    /**
     * Uses the same pattern and zone as formatTimestamp; a ParseException becomes -1, which
     * callers treat as a bad format.
     */
    private long parseTimestamp(String timestamp) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            return sdf.parse(timestamp).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }
}
