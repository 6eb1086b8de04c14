/*
 * Applies a downloaded data update inside one Realm transaction and reports progress and outcome
 * on the default EventBus. A caller sets the webservice URL map and the update flags, then hands
 * the task to Realm. execute picks the full or the news-only sequence; each step posts a progress
 * label and hands one URL to its parser, and a failing parser throws so the transaction ends in
 * onError. Between steps the current thread's interrupt flag is checked to stop early, and finish
 * marks the task done and reports cancellation.
 */
package de.elmenex.messeapp.core.update.sync;

import de.elmenex.data.api.EntityFlag;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.Topic;
import de.elmenex.messeapp.core.events.update.UpdateInfo;
import de.elmenex.messeapp.core.events.update.UpdateResult;
import de.elmenex.messeapp.core.realm.RealmInitializer;
import de.elmenex.messeapp.core.realm.model.EntityType;
import de.elmenex.messeapp.core.realm.news.NewsSource;
import de.elmenex.messeapp.core.realm.u.ReminderEntry;
import de.elmenex.messeapp.core.realm.u.ReminderRepository;
import de.elmenex.messeapp.core.tools.DateUtils;
import de.elmenex.messeapp.core.update.errors.UpdateRuntimeException;
import de.elmenex.messeapp.core.update.feed.NewsSourceUpdater;
import de.elmenex.messeapp.core.update.feed.NewsUpdater;
import de.elmenex.messeapp.core.update.feed.RssNewsParser;
import de.elmenex.messeapp.core.update.feed.vimeo.VimeoPlaylistParser;
import de.elmenex.messeapp.core.update.feed.vimeo.YoutubePlaylistParser;
import de.elmenex.messeapp.core.update.flexnavi.FlexNaviParser;
import de.elmenex.messeapp.core.update.parser.category.CategoryParser;
import de.elmenex.messeapp.core.update.customentity.CustomEntityParser;
import de.elmenex.messeapp.core.update.event.EventUpdateParser;
import de.elmenex.messeapp.core.update.exhibitor.ExhibitorParser;
import de.elmenex.messeapp.core.update.hallandstand.HallAndStandParser;
import de.elmenex.messeapp.core.update.person.PersonFunctionParser;
import de.elmenex.messeapp.core.update.person.PersonParser;
import de.elmenex.messeapp.core.update.parser.product.ProductParser;
import de.elmenex.messeapp.core.update.trademark.TrademarkParser;
import de.elmenex.messeapp.core.update.routing.RoutingUpdater;
import de.elmenex.messeapp.core.update.parser.SponsorParser;
import de.elmenex.messeapp.core.update.sync.UpdateManager.UpdateType;
import de.elmenex.messeapp.core.update.download.UpdateDownloadTask;
import de.elmenex.messeapp.core.update.download.WebserviceType;
import de.elmenex.messeapp.core.update.download.WebserviceUrl;

import io.realm.Realm;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Implementing all three Realm callbacks lets one object carry the work and its result reporting;
 * onSuccess and onError each post one UpdateResult with the matching state.
 */
public class UpdateTask implements Realm.Transaction, Realm.Transaction.OnSuccess, Realm.Transaction.OnError {

    /**
     * Passed to the download task's setHideProgress before a full update starts its download; it
     * has no other use here.
     */
    private boolean dirty;

    /**
     * Maps each webservice section to its URL. A parse step whose type is not a key is skipped, so
     * an empty map skips every such step while routing and news sources still run. It must be set
     * before execute, because the steps read it directly.
     */
    private Map<WebserviceType, WebserviceUrl> entries;
    /**
     * Requested update modes, read directly by execute, so startWithFlag or addFlag must run
     * first. FULL wins over NEWS, and FORCE_UPDATE is only forwarded to the routing and news
     * updaters.
     */
    private Set<UpdateType> flags;

    /**
     * Becomes true only at the end of finish, so a step that throws leaves it false.
     */
    private boolean done;
    private UpdateManager config;
    private UpdateDownloadTask settings;

    @Inject
    UpdateTask(UpdateManager config, UpdateDownloadTask settings) {
        this.config = config;
        this.settings = settings;
    }

    Map<WebserviceType, WebserviceUrl> getEntries() {
        return entries;
    }

    void setEntries(Map<WebserviceType, WebserviceUrl> entries) {
        this.entries = entries;
    }

    /**
     * Replaces any earlier flags with a fresh set holding just this one, while addFlag extends the
     * existing set.
     */
    void startWithFlag(UpdateType flag) {
        flags = new HashSet<>();
        flags.add(flag);
    }

    void addFlag(UpdateType flag) {
        if (flags == null) {
            flags = new HashSet<>();
        }
        flags.add(flag);
    }

    void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    boolean isDone() {
        return done;
    }

    private void reset() {

    }

    /**
     * Runs after either sequence returns, including an early return on cancellation. It runs
     * RealmInitializer.initializeAll, then sets done, and only on an interrupted thread posts a
     * CANCELED result.
     */
    private void finish() {
        RealmInitializer.initializeAll();
        done = true;
        if (isCancelled()) {
            final UpdateResult result = new UpdateResult();
            result.state = de.elmenex.messeapp.core.update.sync.UpdateResult.CANCELED;
            EventBus.getDefault().post(result);
        }
    }

    @Override
    public void execute(final Realm realm) {
        reset();

        // FULL is tested first, so a set holding both FULL and NEWS runs only the full sequence; a
        // set with neither runs only finish.
        if (flags.contains(UpdateType.FULL)) {
            runFullUpdate(realm);
        } else if (flags.contains(UpdateType.NEWS)) {
            runNewsUpdate(realm);
        }

        // Skipped when a step throws: done stays false, no cancellation event is posted, and the
        // exception leaves execute, which under Realm's transaction handling cancels the
        // transaction.
        finish();
    }

    private void runFullUpdate(Realm realm) {
        // Runs before any cancellation check, and it takes its realm from the app component
        // instead of the argument.
        refreshRouting();
        if (!isCancelled()) parseNavigation(realm);
        if (!isCancelled()) parseSponsors(realm);

        // The download starts only after navigation and sponsors are parsed, with hide-progress
        // following the caller's dirty flag.
        settings.setHideProgress(dirty);
        settings.start(config);
        // Each step is followed by a check because the interrupt is only polled. isCancelled does
        // not clear the flag, so once it is set, every later check also returns.
        if (isCancelled()) return;

        // Kategorien
        parseCategory(realm, WebserviceType.CATEGORIES, EntityType.EXHIBITOR, EntityFlag.EXHIBITOR_CATEGORY,
                R.string.progress_update_exhibitor_categories);
        if (isCancelled()) return;

        parseCategory(realm, WebserviceType.STAND_BINDING_CATEGORIES, EntityType.STAND_BINDING,
                EntityFlag.STAND_BINDING_CATEGORY, R.string.progress_update_stand_binding_categories);
        if (isCancelled()) return;

        parseCategory(realm, WebserviceType.EVENT_CATEGORIES, EntityType.EVENT,
                EntityFlag.EVENT_CATEGORY, R.string.progress_update_EventCategorys);
        if (isCancelled()) return;

        parseCategory(realm, WebserviceType.EVENTDATE_CATEGORIES, EntityType.EVENTDATE,
                EntityFlag.EVENT_DATE_CATEGORY, R.string.progress_update_SubeventCategorys);
        if (isCancelled()) return;

        parseCategory(realm, WebserviceType.PRODUCT_CATEGORIES, EntityType.PRODUCT,
                EntityFlag.PRODUCT_CATEGORY, R.string.progress_update_product_categories);
        if (isCancelled()) return;

        parseCategory(realm, WebserviceType.TRADEMARK_CATEGORIES, EntityType.TRADEMARK,
                EntityFlag.TRADEMARK_CATEGORY, R.string.progress_update_trademark_categories);
        if (isCancelled()) return;

        parseCategory(realm, WebserviceType.NEWS_CATEGORIES, EntityType.NEWS,
                EntityFlag.NEWS_CATEGORY, R.string.progress_update_exhibitor_news_categories);
        if (isCancelled()) return;

        parseCategory(realm, WebserviceType.CUSTOM_ENTITY_CATEGORIES, EntityType.CUSTOM_ENTITY,
                EntityFlag.CUSTOM_ENTITY_CATEGORY, R.string.progress_update_specialFairItemCategorys);
        if (isCancelled()) return;

        parseCategory(realm, WebserviceType.MATCH_CATEGORIES, EntityType.MATCH,
                EntityFlag.MATCH_CATEGORY, R.string.progress_update_MatchCategories);
        if (isCancelled()) return;

        // HallsAndStands
        parseHallsAndStands(realm);
        if (isCancelled()) return;

        // Routing runs even with no routing URL in entries, since parseRouting reads no entry.
        parseRouting(realm);
        if (isCancelled()) return;

        parseProducts(realm);
        if (isCancelled()) return;

        parseTrademarks(realm);
        if (isCancelled()) return;

        parsePersons(realm);
        if (isCancelled()) return;

        parsePersonFunctions(realm);
        if (isCancelled()) return;

        parseExhibitors(realm);
        if (isCancelled()) return;

        parseNewsSources(realm);
        if (isCancelled()) return;

        parseNewsItems(realm);
        if (isCancelled()) return;

        parseEvents(realm);
        if (isCancelled()) return;

        parseCustomEntities(realm);
    }

    /**
     * Rebuilds one ReminderEntry per day of the current topic, from its start day through its end
     * day inclusive, keeping the selected entry and exit ids of any day that already had one. All
     * stored entries are first marked unconfirmed, then each generated day is confirmed through
     * the repository, which the try block closes at the end.
     */
    private void refreshRouting() {
        // RefreshRoutings
        final Topic topic = AppContext.getAppComponent().getTopicManager().getCurrentTopic();
        final Realm realm = AppContext.getAppComponent().getUserContentRealm();
        try (final ReminderRepository reminderRepo = ReminderRepository.builder().withRealm(realm).withType(EntityFlag.ROUTING).buildRepository()) {

            // Copied into unmanaged objects so the old values stay as they were while the
            // repository rewrites the stored entries.
            final List<ReminderEntry> existingReminders = realm.copyFromRealm(realm.where(ReminderEntry.class).findAll());
            // Keyed by Date, whose equality compares milliseconds, so an old entry matches only if
            // it was stored at exactly the same day start.
            final Map<Date, ReminderEntry> existingMap = new HashMap<>();

            // Alten Status retten
            for (ReminderEntry rem : existingReminders) {
                existingMap.put(rem.getDate(), rem);
            }
            reminderRepo.setConfirmedForAll(false);
            Date date = DateUtils.getDayStart(topic.getStartDate());
            final Date last = DateUtils.getDayStart(topic.getEndDate());
            // Labels are looked up by each day's start Date; a day without a label gets a null
            // subtitle.
            final Map<Date, String> subtitles = topic.getDayLabels(date);

            while (date.compareTo(last) <= 0) {
                final ReminderEntry e = new ReminderEntry();
                // The day start's epoch milliseconds form the id, so rerunning for the same day
                // yields the same id.
                e.setRealmId(String.valueOf(date.getTime()));
                e.setDate(date);
                e.setSubtitle(subtitles.get(e.getDate()));
                final ReminderEntry old = existingMap.get(date);
                if (old != null) {
                    e.setSelectedEntryId(old.getSelectedEntryId());
                    e.setSelectedExitId(old.getSelectedExitId());
                }
                reminderRepo.confirm(e);

                // Adding 36 hours and truncating to the day start always lands on the next day,
                // even when a day has 23 or 25 hours: 00:00 plus 36 hours is 12:00 next day, or
                // 13:00 or 11:00 across a clock change, and each truncates to the next midnight.
                date = DateUtils.getDayStart(DateUtils.addMinutes(date, 36 * 60));
            }
            reminderRepo.findAll();
        }
    }

    //region News update
    private void runNewsUpdate(Realm realm) {
        if (!isCancelled())
            parseCategory(realm, WebserviceType.NEWS_CATEGORIES, EntityType.NEWS, EntityFlag.NEWS_CATEGORY,
                    R.string.progress_update_exhibitor_news_categories);
        if (!isCancelled()) parsePersons(realm);
        if (!isCancelled()) parsePersonFunctions(realm);
        if (!isCancelled()) parseNewsSources(realm);
        if (!isCancelled()) parseNewsItems(realm);
    }
    //endregion

    //region Navigation
    private void parseNavigation(Realm realm) {
        this.postProgress(R.string.progress_update_flexible_navigation);
        // Navigation needs no entry from the map; a false result aborts the whole update by
        // exception.
        if (!new FlexNaviParser(realm).syncFlexNavi())
            throw new UpdateRuntimeException("parse navigation failed");
    }

    //endregion

    //region Sponsors
    private void parseSponsors(Realm realm) {
        if (!entries.containsKey(WebserviceType.SPONSORS))
            return;

        this.postProgress(R.string.progress_update_sponsors);
        if (!SponsorParser.readSponsorsFromFile(entries.get(WebserviceType.SPONSORS).url, realm))
            throw new UpdateRuntimeException("parse sponsors failed");
    }
    //endregion

    //region Category
    private void parseCategory(Realm realm, WebserviceType type, EntityType entityType, EntityFlag secondary,
                               int progressLabel) {
        // An absent type is skipped silently, so the map decides which categories are refreshed,
        // and the progress label is posted only for types that are present.
        if (!entries.containsKey(type))
            return;

        final WebserviceUrl entry = entries.get(type);

        this.postProgress(progressLabel);
        // The webservice type goes into the exception message so the failing category can be
        // identified.
        if (!CategoryParser.parse(entry.url, entityType, secondary, realm))
            throw new UpdateRuntimeException("parse " + type + " failed");
    }
    //endregion

    //region Exhibitor
    private void parseExhibitors(Realm realm) {
        if (!entries.containsKey(WebserviceType.EXHIBITORS))
            return;

        this.postProgress(R.string.progress_update_exhibitors);
        if (!ExhibitorParser.importFile(entries.get(WebserviceType.EXHIBITORS).url, realm))
            throw new UpdateRuntimeException("parse exhibitors failed");
    }

    private void parseProducts(Realm realm) {
        if (!entries.containsKey(WebserviceType.PRODUCTS))
            return;

        this.postProgress(R.string.progress_update_products);
        if (!ProductParser.importFromFile(entries.get(WebserviceType.PRODUCTS).url, realm))
            throw new UpdateRuntimeException("parse products failed");
    }

    private void parseTrademarks(Realm realm) {
        if (!entries.containsKey(WebserviceType.TRADEMARKS))
            return;

        this.postProgress(R.string.progress_update_trademarks);
        if (!TrademarkParser.importFromFile(entries.get(WebserviceType.TRADEMARKS).url, realm))
            throw new UpdateRuntimeException("parse trademarks failed");
    }
    //endregion

    //region Person
    private void parsePersons(Realm realm) {
        if (!entries.containsKey(WebserviceType.PERSONS))
            return;

        this.postProgress(R.string.progress_update_persons);
        if (!PersonParser.importFromFile(entries.get(WebserviceType.PERSONS).url, realm))
            throw new UpdateRuntimeException("parse persons failed");
    }

    private void parsePersonFunctions(Realm realm) {
        if (!entries.containsKey(WebserviceType.PERSON_FUNCTIONS))
            return;

        this.postProgress(R.string.progress_update_person_functions);
        if (!PersonFunctionParser.importFromFile(entries.get(WebserviceType.PERSON_FUNCTIONS).url, realm))
            throw new UpdateRuntimeException("parse person functions failed");
    }
    //endregion

    //region HallsAndStands
    private void parseHallsAndStands(Realm realm) {
        if (!entries.containsKey(WebserviceType.HALLS))
            return;

        this.postProgress(R.string.progress_update_hallsAndStand);
        if (!HallAndStandParser.importFromFile(entries.get(WebserviceType.HALLS).url, realm))
            throw new UpdateRuntimeException("parse halls and stands failed");
    }

    //endregion

    //region Routing
    private void parseRouting(Realm realm) {
        this.postProgress(R.string.progress_update_routing);
        // FORCE_UPDATE is forwarded unchanged, and the updater decides what forcing does.
        if (!new RoutingUpdater(realm).update(flags.contains(UpdateType.FORCE_UPDATE)))
            throw new UpdateRuntimeException("parse routing failed");
    }
    //endregion

    //region Events
    private void parseEvents(Realm realm) {
        if (!entries.containsKey(WebserviceType.EVENTS))
            return;

        this.postProgress(R.string.progress_update_events);
        if (!EventUpdateParser.parseFile(entries.get(WebserviceType.EVENTS).url, realm))
            throw new UpdateRuntimeException("parse events failed");
    }
    //endregion

    //region Custom entities
    private void parseCustomEntities(Realm realm) {
        if (!entries.containsKey(WebserviceType.CUSTOM_ENTITIES))
            return;

        this.postProgress(R.string.progress_update_customEntities);
        if (!CustomEntityParser.importFile(entries.get(WebserviceType.CUSTOM_ENTITIES).url, realm))
            throw new UpdateRuntimeException("parse custom entities failed");
    }
    //endregion

    //region News
    private void parseNewsSources(Realm realm) {
        this.postProgress(R.string.progress_update_rssnews);
        if (!new NewsSourceUpdater(realm).updateNewsSources(flags.contains(UpdateType.FORCE_UPDATE))) {
            throw new UpdateRuntimeException("parse news sources failed");
        }
    }

    /**
     * Iterates every NewsSource in the transaction realm, including sources just written by
     * parseNewsSources in the same transaction, and dispatches on the source type.
     */
    private void parseNewsItems(Realm realm) {
        this.postProgress(R.string.progress_update_rssnews);
        for (NewsSource source : realm.where(NewsSource.class).findAll()) {
            switch (source.getType()) {
                case NATIVE:
                    // NewsUpdater takes no source, so it runs once for each NATIVE source found.
                    if (!new NewsUpdater(realm).updateNews(flags.contains(UpdateType.FORCE_UPDATE)))
                        throw new UpdateRuntimeException("parse native news failed");
                    break;
                case RSS:
                    // Source-specific failures name the source's realm id in the message; a type
                    // without a case is passed over.
                    if (!RssNewsParser.parse(realm, source))
                        throw new UpdateRuntimeException("parse rss news failed" +
                                ", source: " + source.getRealmId());
                    break;
                case VIMEO:
                    if (!VimeoPlaylistParser.parse(realm, source))
                        throw new UpdateRuntimeException("parse vimeo news failed" +
                                ", source: " + source.getRealmId());
                    break;
                case YOUTUBE:
                    if (!YoutubePlaylistParser.importPlaylist(realm, source))
                        throw new UpdateRuntimeException("parse youtube news failed" +
                                ", source: " + source.getRealmId());
                    break;
            }
        }
    }
    //endregion

    @Override
    public void onSuccess() {
        final UpdateResult result = new UpdateResult();
        result.state = de.elmenex.messeapp.core.update.sync.UpdateResult.SUCCESS;
        EventBus.getDefault().post(result);
    }

    @Override
    public void onError(Throwable error) {
        final UpdateResult result = new UpdateResult();
        result.state = de.elmenex.messeapp.core.update.sync.UpdateResult.ERROR;
        result.error = error;
        EventBus.getDefault().post(result);
    }

    /**
     * Uses isInterrupted, which leaves the flag set, so the flag must be raised on the thread that
     * runs execute.
     */
    private boolean isCancelled() {
        return Thread.currentThread().isInterrupted();
    }

    /**
     * The string resource id is stored in UpdateInfo's version field; each step posts one before
     * doing its work.
     */
    private void postProgress(int text) {
        UpdateInfo info = new UpdateInfo();
        info.version = text;
        EventBus.getDefault().post(info);
    }
}
