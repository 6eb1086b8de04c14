/*
 * Lists the exhibitors, events, event dates and news items linked to one person through
 * PersonBinding records, optionally narrowed to one person function. reload creates the
 * repositories and the per-type list item helpers. onItemClick, countOf and bindView pick a helper
 * by the item's runtime type, and close closes the repositories. loadItems gathers ids per type
 * from the bindings, and collectOrderKeys runs one sorted async query per non-empty type; the
 * combined results land in items once the listener fires. getSize groups items into labelled
 * sections by type, and getOrder reports a count, starting a load when items is still null.
 */
package de.elmenex.messeapp.core.pageitem.list;

import android.view.View;

import de.elmenex.data.api.CloseableHandle;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.list.ListUtils;
import de.elmenex.messeapp.core.list.RealmResultsList;
import de.elmenex.messeapp.core.listitem.EventDateListItem;
import de.elmenex.messeapp.core.listitem.EventListItem;
import de.elmenex.messeapp.core.listitem.ExhibitorListItem;
import de.elmenex.messeapp.core.listitem.NewsListItem;
import de.elmenex.messeapp.core.listing.exhibitor.RealmListSource;
import de.elmenex.messeapp.core.pageitem.PageItemManager;
import de.elmenex.messeapp.core.realm.event.Event;
import de.elmenex.messeapp.core.realm.event.EventDate;
import de.elmenex.messeapp.core.realm.event.EventDateManager;
import de.elmenex.messeapp.core.realm.exhibitor.ExhibitorRealmObject;
import de.elmenex.messeapp.core.realm.exhibitor.ExhibitorRepository;
import de.elmenex.messeapp.core.realm.news.NewsItem;
import de.elmenex.messeapp.core.realm.news.NewsItemRepository;
import de.elmenex.messeapp.core.realm.person.PersonBinding;
import de.elmenex.messeapp.core.sponsor.SponsorBannerProvider;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.module.android.listengine.api.ListEngine;
import de.elmenex.module.android.listengine.api.ListSize;

import io.reactivex.Observable;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

public class PersonBindingToEntityListPageItem extends ListPageItem<RealmObject> {

    private static final String TAG = "PersonBindingToEntityListPageItem";

    /**
     * Person whose bindings are listed. It is set through sanitizeKey, which stores the key
     * unchanged, and is compared with person.realmId in loadItems.
     */
    private String personId;
    /**
     * When left null, no person-function condition is added to the binding query.
     */
    private String personFunctionId; // when present must equal PersonBinding.personFunction.realmId

    /**
     * Repositories over the main realm and the user realm. They are created only in reload and
     * closed in close, so close needs reload to have run first.
     */
    private ExhibitorRepository exhibitorStore;
    private EventDateManager eventStore;
    private NewsItemRepository newsStore;

    /**
     * Per-type helpers for click handling, view binding and layout lookup. They are assigned only
     * in reload, so onItemClick, bindView and countOf must run after it.
     */
    private ExhibitorListItem exhibitorClickHandler;
    private EventListItem eventClickHandler;
    private EventDateListItem dateClickHandler;
    private NewsListItem newsClickHandler;

    /**
     * Combined results of the last completed load. The field is null until the first listener
     * call, and getOrder uses that null to decide whether to start a load.
     */
    private List<RealmObject> items;

    /**
     * Sum of the synchronous per-type counts from the latest collectOrderKeys call. getOrder
     * returns it while items is still null.
     */
    private int totalCount;

    @Inject
    PersonBindingToEntityListPageItem(PageItemManager context, SponsorBannerProvider args) {
        super(context, args);
    }

    void sanitizeKey(String key) {
        personId = key;
    }

    void setPersonFunctionId(String personFunctionId) {
        this.personFunctionId = personFunctionId;
    }

    /**
     * Builds the three repositories on the main and user realms. The exhibitor, event-date and
     * news helpers receive their repository, while the event helper gets only the data factory.
     */
    @Override
    public void reload() {
        Realm realm = getActivity().getRealm();
        Realm typedSecondaryRealm = getActivity().getUserRealm();
        exhibitorStore = ExhibitorRepository.builder().withRealm(realm).withSecondaryRealm(typedSecondaryRealm).build();
        eventStore = EventDateManager.builder().withRealm(realm).withSecondRealm(typedSecondaryRealm).build();
        newsStore = NewsItemRepository.builder().setRealm(realm).setCacheRealm(typedSecondaryRealm).build();

        exhibitorClickHandler = new ExhibitorListItem(dataFactory, this.exhibitorStore);
        eventClickHandler = new EventListItem(dataFactory);
        dateClickHandler = new EventDateListItem(dataFactory, this.eventStore);
        newsClickHandler = new NewsListItem(dataFactory, newsStore);
    }

    @Override
    public void close() {
        exhibitorStore.close();
        eventStore.close();
        newsStore.close();
    }

    /**
     * Dispatches the click to the helper for the item's runtime type. An item of any other type is
     * silently ignored here, whereas bindView throws for it.
     */
    @Override
    public void onItemClick(View view, RealmObject item) {
        if (item instanceof ExhibitorRealmObject) {
            exhibitorClickHandler.onClick(view, (ExhibitorRealmObject) item);
        } else
            if (item instanceof Event) {
                eventClickHandler.onClick(view, (Event) item);
            }
            else if (item instanceof EventDate) {
                dateClickHandler.onClick(view, (EventDate) item);
            }
            else if (item instanceof NewsItem){
                newsClickHandler.onClick(view, (NewsItem) item);
            }
    }

    /**
     * Returns the layout resource of the helper that matches the type. isAssignableFrom also
     * accepts subclasses of the four model classes, and any other type throws.
     */
    @Override
    public int countOf(Class<? extends RealmObject> type) {
        if (ExhibitorRealmObject.class.isAssignableFrom(type))
            return exhibitorClickHandler.getLayoutId();
        if (Event.class.isAssignableFrom(type))
            return eventClickHandler.getLayoutId();
        if (EventDate.class.isAssignableFrom(type))
            return dateClickHandler.getLayoutId();
        if (NewsItem.class.isAssignableFrom(type)) {
            return newsClickHandler.getLayoutResId();
        }
        throw new IllegalArgumentException("unsupported item class: " + type);
    }

    @Override
    public void bindView(View view, RealmObject item) {
        if (item instanceof ExhibitorRealmObject) {
            exhibitorClickHandler.bind(view, (ExhibitorRealmObject) item);
        } else
            if (item instanceof Event) {
                eventClickHandler.bind(view, (Event) item);
            }
            else if (item instanceof EventDate) {
                dateClickHandler.bind(view, (EventDate) item);
            }
            else if (item instanceof NewsItem){
                newsClickHandler.bind(view, (NewsItem) item);
            }
            else {
                throw new IllegalArgumentException("unsupported item class: " + item.getClass());
            }
    }

    /**
     * Gathers ids per entity type from every matching binding, then loads each type's records. The
     * callback may be null, as getOrder passes.
     */
    @Override
    public void loadItems(ListEngine.ItemsCallback<RealmObject> callback, String query) {
        Realm realm = getActivity().getRealm();

        Map<Class<?>, List<String>> idMap = new HashMap<>();

        // Bindings are matched on the linked person's realmId. ListUtils.joinPath builds the path
        // through the link field.
        RealmQuery<PersonBinding> personBindingRealmQuery = realm
                .where(PersonBinding.class)
                .equalTo(ListUtils.joinPath("person", "realmId"), personId);
        if (personFunctionId != null) {
            personBindingRealmQuery.equalTo(ListUtils.joinPath("personFunction", "realmId"), personFunctionId);
        }
        RealmResults<PersonBinding> personBindings = personBindingRealmQuery.findAll();
        for (PersonBinding personBinding : personBindings) {
            // Each type's id list is created on first use. With no matching bindings, idMap stays
            // empty and the load yields no result sets.
            List<String> exhibitorIds = idMap.get(ExhibitorRealmObject.class);
            if (exhibitorIds == null) {
                idMap.put(ExhibitorRealmObject.class, exhibitorIds = new ArrayList<>());
            }
            // Stands supply exhibitor ids, meetings supply event ids, products supply event-date
            // ids and tickets supply news ids. blockingGet returns at once because the source is
            // an in-memory iterable. An id repeated across bindings is appended again, but the
            // later in() filter matches each record only once, so duplicates add no rows.
            List<String> standIds = Observable.fromIterable(personBinding.getStands()).map(ExhibitorRealmObject::getRealmId).toList().blockingGet();
            exhibitorIds.addAll(standIds);

            List<String> eventIds = idMap.get(Event.class);
            if (eventIds == null) {
                idMap.put(Event.class, eventIds = new ArrayList<>());
            }
            List<String> realmIds = Observable.fromIterable(personBinding.getMeetings()).map(Event::getRealmId).toList().blockingGet();
            eventIds.addAll(realmIds);

            List<String> eventDateIds = idMap.get(EventDate.class);
            if (eventDateIds == null) {
                idMap.put(EventDate.class, eventDateIds = new ArrayList<>());
            }
            List<String> eventDateRealmIds = Observable.fromIterable(personBinding.getProducts()).map(EventDate::getRealmId).toList().blockingGet();
            eventDateIds.addAll(eventDateRealmIds);

            List<String> newsItemIds = idMap.get(NewsItem.class);
            if (newsItemIds == null) {
                idMap.put(NewsItem.class, newsItemIds = new ArrayList<>());
            }
            List<String> newsItemRealmIds = Observable.fromIterable(personBinding.getTickets()).map(NewsItem::getRealmId).toList().blockingGet();
            newsItemIds.addAll(newsItemRealmIds);
        }

        // The result sets load asynchronously. items and the callback are therefore set only when
        // the listener fires, not when loadItems returns.
        RealmResultsList resultsList = collectOrderKeys(realm, idMap);
        resultsList.setListener(results -> {
            this.items = results;
            if (callback != null) {
                callback.onItemsLoaded(this.items);
            }
        });
    }

    /**
     * Runs one realmId in() query per non-empty id list. Each query is counted synchronously into
     * totalCount, and its orderKey-sorted async results are added to the combined list. Sections
     * follow HashMap key order, which is not fixed across types. Example: 2 exhibitor ids and 1
     * event id that all exist give totalCount 3 and two result sets.
     */
    private RealmResultsList collectOrderKeys(Realm realm, Map<Class<?>, List<String>> idMap) {
        // Reset so that repeated loads do not add to the previous total.
        totalCount = 0;
        List o = new ArrayList<>();
        Set<Class<?>> keySet = idMap.keySet();
        for (Class<?> aClass : keySet) {
            List<String> ids = idMap.get(aClass);
            // An empty list gets no query and no section, for example the news ids when no binding
            // has tickets.
            if (ids.isEmpty())
                continue;
            if (aClass == ExhibitorRealmObject.class) {
                RealmQuery<ExhibitorRealmObject> query = realm.where(ExhibitorRealmObject.class).in("realmId", ids.toArray(new String[ids.size()]));
                totalCount += query.count();
                o.add(query.sort("orderKey").findAllAsync());
            } else if (aClass == Event.class) {
                RealmQuery<Event> query = realm.where(Event.class).in("realmId", ids.toArray(new String[ids.size()]));
                totalCount += query.count();
                o.add(query.sort("orderKey").findAllAsync());
            } else if (aClass == EventDate.class) {
                RealmQuery<EventDate> query = realm.where(EventDate.class).in("realmId", ids.toArray(new String[ids.size()]));
                totalCount += query.count();
                o.add(query.sort("orderKey").findAllAsync());
            } else if (aClass == NewsItem.class){
                RealmQuery<NewsItem> query = realm.where(NewsItem.class).in("realmId", ids.toArray(new String[ids.size()]));
                totalCount += query.count();
                o.add(query.sort("orderKey").findAllAsync());
            }
        }
        return new RealmResultsList(o);
    }

    /**
     * Labels each item's section with the string resource for its type. Items of any other type
     * fall into a section with an empty label, and FORCE_SECTIONS is passed as the section mode.
     */
    @Override
    public ListSize getSize() {
        return ListUtils.buildSections(items, item -> {
            if (item instanceof ExhibitorRealmObject) {
                return AppUtils.getResString(R.string.fav_exhibitors);
            } else if (item instanceof Event) {
                return AppUtils.getResString(R.string.detail_block_list_events);
            } else if (item instanceof EventDate) {
                return AppUtils.getResString(R.string.fav_dates);
            } else if (item instanceof NewsItem) {
                return AppUtils.getResString(R.string.btn_news);
            }
            return "";
        }, ListUtils.SectionMode.FORCE_SECTIONS);
    }

    /**
     * Before the first load completes, this starts a load with no callback and returns the
     * synchronous totalCount, so a count is available while rows are still loading. Each such call
     * starts another load. Once items is set, its size is returned instead.
     */
    @Override
    public int getOrder() {
        if (items == null) {
            loadItems(null, null);
            return totalCount;
        }
        return items.size();
    }

    @Override
    protected RealmListSource<? extends RealmObject, ? extends CloseableHandle> getDataSource() {
        return null;
    }

    @Override
    protected String getTrackingName() {
        return "";
    }

    @Override
    public boolean isSearchable() {
        return false;
    }
}
