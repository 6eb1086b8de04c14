/*
 * Lists the exhibitors the user has scheduled, one section per day, each labelled with the
 * formatted date and weighted by its row count. reload creates the exhibitor repository over the
 * main and user realms, an exhibitor list source and the exhibitor list item helper; close closes
 * the repository. loadItems orders the days, queries each day's scheduled exhibitor ids
 * (optionally narrowed to given halls), and hands the combined async results to the list source
 * and the callback. sectionData, built in the same pass, feeds getSize. The builder sets the
 * dates, sort order, highlighted date and hall ids on the item.
 */
package de.elmenex.messeapp.core.pageitem.list;

import android.graphics.Rect;
import android.view.View;

import de.elmenex.data.api.CloseableHandle;
import de.elmenex.messeapp.core.AnalyticsTracker;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.list.ListUtils;
import de.elmenex.messeapp.core.list.RealmResultsList;
import de.elmenex.messeapp.core.listitem.EventDateListItem;
import de.elmenex.messeapp.core.listitem.EventListItem;
import de.elmenex.messeapp.core.listitem.ExhibitorListItem;
import de.elmenex.messeapp.core.listing.exhibitor.ExhibitorListSource;
import de.elmenex.messeapp.core.listing.exhibitor.RealmListSource;
import de.elmenex.messeapp.core.pageitem.PageItemManager;
import de.elmenex.messeapp.core.pageitem.list.exhibitor.ExhibitorFilter;
import de.elmenex.messeapp.core.realm.RealmUtils;
import de.elmenex.messeapp.core.realm.UserContentType;
import de.elmenex.messeapp.core.realm.event.Event;
import de.elmenex.messeapp.core.realm.event.EventDate;
import de.elmenex.messeapp.core.realm.exhibitor.ExhibitorRealmObject;
import de.elmenex.messeapp.core.realm.exhibitor.ExhibitorRepository;
import de.elmenex.messeapp.core.sponsor.SponsorBannerProvider;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.messeapp.core.tools.DateUtils;
import de.elmenex.module.android.bannerengine.BannerPlace;
import de.elmenex.module.android.listengine.api.ListEngine;
import de.elmenex.module.android.listengine.api.ListSize;
import de.elmenex.module.android.listengine.recycler.ChangeLog;
import de.elmenex.module.android.listengine.recycler.ListEngineAdapter;
import de.elmenex.module.android.listengine.recycler.ItemEventListener;
import de.elmenex.module.android.listengine.values.Label;
import de.elmenex.module.android.util.StringUtils2;

import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class RoutingDestinationListPageItem extends ListPageItem<RealmObject> implements ItemEventListener<RealmObject> {

    public enum SortOrder {CHRONOLOGICAL, TIME_AWARE}

    /**
     * Section labels and weights, rebuilt by every loadItems call. The field is null before the
     * first call, and getSize then returns null.
     */
    private ListSize sectionData;


    private ExhibitorRepository exhibitorStore;

    /**
     * Created in reload with an empty map. It receives the exhibitor results each time the load
     * listener fires.
     */
    private ExhibitorListSource<ExhibitorRealmObject, ExhibitorRepository> exhibitorSource;

    private ExhibitorListItem exhibitorClickHandler;
    private EventListItem eventClickHandler;
    private EventDateListItem dateClickHandler;


    /**
     * Days to list. Null means the current topic's days are used.
     */
    private Date[] dates;
    private SortOrder sortOrder;
    /**
     * Moved to the front of the day list when the list contains an equal Date, meaning the same
     * millisecond instant.
     */
    private Date highlightedDate;
    /**
     * Null or empty means no hall condition is added to the queries.
     */
    private String[] hallIds;

    @Inject
    RoutingDestinationListPageItem(PageItemManager ctx, SponsorBannerProvider sponsoring) {
        super(ctx, sponsoring);
        filterable = true;
    }

    /**
     * Builds the exhibitor repository on the main and user realms, a fresh list source initialized
     * with a new repository builder, and the exhibitor helper.
     */
    @Override
    public void reload() {
        Realm typedRealm = getActivity().getRealm();
        Realm typedSecondaryRealm = getActivity().getUserRealm();


        exhibitorStore = ExhibitorRepository.builder().withRealm(typedRealm).withSecondaryRealm(typedSecondaryRealm).build();
        exhibitorSource = new ExhibitorListSource<>(ExhibitorRealmObject.class, Collections.emptyMap());
        exhibitorSource.initialize(ExhibitorRepository.builder());

        exhibitorClickHandler = new ExhibitorListItem(dataFactory, exhibitorStore);
    }

    @Override
    public void close() {
        exhibitorStore.close();
    }

    @Override
    protected RealmListSource<? extends RealmObject, ? extends CloseableHandle> getDataSource() {
        return exhibitorSource;
    }

    @Override
    protected String getTrackingName() {
        return StringUtils2.format(AnalyticsTracker.TrackedPage.FAVORITE_LIST_TEMPLATE.toString(),
                new Object[]{"schedule"});
    }

    @Override
    public void onItemClick(View view, RealmObject item) {
        if (item instanceof ExhibitorRealmObject){
            exhibitorClickHandler.onClick(view, (ExhibitorRealmObject) item);
        }
        else if (item instanceof Event){
            eventClickHandler.onClick(view, (Event) item);
        }
        else if (item instanceof EventDate){
            dateClickHandler.onClick(view, (EventDate) item);
        }
    }

    @Override
    public int countOf(Class<? extends RealmObject> type) {
        if (ExhibitorRealmObject.class.isAssignableFrom(type)) return exhibitorClickHandler.getLayoutId();
        if (Event.class.isAssignableFrom(type)) return eventClickHandler.getLayoutId();
        if (EventDate.class.isAssignableFrom(type)) return dateClickHandler.getLayoutId();
        throw new IllegalArgumentException("unsupported item class: "+type);
    }

    @Override
    public void bindView(View view, RealmObject item) {
        if (item instanceof ExhibitorRealmObject)
            exhibitorClickHandler.bind(view, (ExhibitorRealmObject) item);
        else if (item instanceof Event)
            eventClickHandler.bind(view, (Event) item);
        else if (item instanceof EventDate)
            dateClickHandler.bind(view, (EventDate) item);
    }

    /**
     * The search argument is not used. Each call rebuilds sectionData and the result sets from the
     * current settings.
     */
    @Override
    public void loadItems(ListEngine.ItemsCallback<RealmObject> callback, String search) {
        sectionData = new ListSize();
        sectionData.labels = new ArrayList<>();
        sectionData.weights = new ArrayList<>();

        List collections = new ArrayList<>();

        List<Date> dates;
        // Both branches copy into an ArrayList because the reordering below adds and removes
        // elements. Neither the fixed-size Arrays.asList view nor the stored array allows that,
        // and the copy leaves the topic's own list untouched.
        if (this.dates == null) dates = new ArrayList<>(AppContext.getAppComponent().getTopicManager().getCurrentTopic().getDays());
        else dates = new ArrayList<>(Arrays.asList(this.dates));

        if (sortOrder == SortOrder.TIME_AWARE) {
            // move dates of the past to end of list
            Date today = DateUtils.getToday();
            // Rotation runs only when the last day is today or later, which also guarantees the
            // loop stops at a day that is not past. When all days are past, the order is
            // unchanged. With ascending days Mon, Tue, Wed and today Tue, the loop yields Tue,
            // Wed, Mon.
            if (!dates.isEmpty() && dates.get(dates.size() - 1).compareTo(today) >= 0) {
                while (dates.get(0).compareTo(today) < 0) {
                    dates.add(dates.remove(0));
                }

            }
        }
        // Applied after the rotation, so a highlighted day that is in the list always ends up
        // first.
        if (highlightedDate != null && dates.contains(highlightedDate)) {
            dates.remove(highlightedDate);
            dates.add(0, highlightedDate);
        }

        for (Date date : dates) {
            // Scheduled exhibitor ids for the day come from the user realm. Days with none add no
            // section.
            List<String> ids = RealmUtils.getScheduledIds(exhibitorStore.getSecondaryRealm(), UserContentType.EXHIBITOR, date);
            if (ids.isEmpty()) continue;

            String hallPath = ListUtils.exhibitorPath(ExhibitorFilter.HALL_IDS);
            RealmQuery<ExhibitorRealmObject> collection = exhibitorStore.getRealm().where(ExhibitorRealmObject.class).in("realmId", ids.toArray(new String[ids.size()]));
            // The hall condition is added to the same query, so only scheduled exhibitors in the
            // listed halls remain.
            if (hallIds != null && hallIds.length > 0) {
                collection.in(hallPath, hallIds);
            }

            // The count runs synchronously, and a section is added only when it is positive, which
            // keeps labels, weights and result sets aligned by index. A day with 5 scheduled ids,
            // 3 of them in the chosen halls, gets weight 3.
            int weight = (int) collection.count();
            if (weight > 0) {
                sectionData.weights.add((int) weight);
                sectionData.labels.add(DateUtils.formatDate(date, false, true));
                collections.add(collection.sort("orderKey").findAllAsync());
            }
        }
        RealmResultsList resultsList = new RealmResultsList(collections);
        // When the async results arrive, only the exhibitor rows go to the list source, while the
        // callback receives the full combined list.
        resultsList.setListener(results -> {
            exhibitorSource.setResults(results.ofType(ExhibitorRealmObject.class));
            if (callback != null) {
                callback.onItemsLoaded(results);
            }
        });
    }

    @Override
    public ListSize getSize() {
        return sectionData;
    }

    /**
     * Only left padding is applied, taken from a dimension resource.
     */
    @Override
    public Rect getPadding() {
        int px = getActivity().getResources().getDimensionPixelSize(R.dimen.detail_section_card_horizontal_padding);
        return new Rect(px, 0, 0, 0);
    }

    @Override
    public BannerPlace getTopBanner() {
        // Fills in a default key on first use and keeps any key already set. The bottom and footer
        // banners follow the same pattern with their own suffixes.
        if (sponsorTabBarKey == null) sponsorTabBarKey = scheduleListKey() + "_SponsorTabBar";
        return super.getTopBanner();
    }

    @Override
    public BannerPlace getBottomBanner() {
        if (sponsorBannerKey == null) sponsorBannerKey = scheduleListKey() + "_SponsorSplashscreen";
        return super.getBottomBanner();
    }

    @Override
    public BannerPlace getFooterBanner() {
        if (bottomBannerKey == null) bottomBannerKey = scheduleListKey() + "_SponsorSandwichBanner";
        return super.getFooterBanner();
    }

    @Override
    public int getSpanCount() {
        return R.id.option;
    }

    /**
     * Only exhibitor rows update their action states; other types are ignored.
     */
    @Override
    public void onItemAction(ChangeLog actions, RealmObject object) {
        if (object instanceof ExhibitorRealmObject) exhibitorClickHandler.updateActionStates(actions, (ExhibitorRealmObject) object);
    }

    /**
     * The exhibitor helper gets its own callback, which posts a Label holding fragmentTag on the
     * default EventBus. The callback argument is not forwarded, and events and event dates do
     * nothing.
     */
    @Override
    public void onItemSelected(int pos, RealmObject object, final ListEngineAdapter.UpdateCallback callback) {
        ListEngineAdapter.UpdateCallback updateCallback = () -> {
            EventBus.getDefault().post(new Label(fragmentTag));
        };
        if (object instanceof ExhibitorRealmObject) exhibitorClickHandler.onActionClick(pos, (ExhibitorRealmObject) object, updateCallback);
        else if (object instanceof Event) { }
        else if (object instanceof EventDate) { }
    }

    @Override
    public String getQuery() {
        return AppUtils.getResString(R.string.routing_no_data);
    }

    private String scheduleListKey() {
        return "schedule_list";
    }

    @Override
    public boolean isSearchable() {
        return false;
    }

    /**
     * The builder calls these setters. The values are read only in loadItems, so a change applies
     * on the next load.
     */
    public void setDates(Date[] dates) {
        this.dates = dates;
    }

    public void setSortOrder(SortOrder sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setHighlightedDate(Date highlightedDate) {
        this.highlightedDate = highlightedDate;
    }

    public void setHallIds(String[] hallIds) {
        this.hallIds = hallIds;
    }
}
