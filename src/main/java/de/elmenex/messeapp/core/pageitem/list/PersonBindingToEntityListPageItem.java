package de.elmenex.messeapp.core.pageitem.list;

import android.view.View;

import de.elmenex.data.api.CloseableHandle;
import de.elmenex.messeapp.core.AppResources;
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

import io.a.d_2;
import io.realm.ae;
import io.realm.ah;
import io.realm.ai;
import io.realm.v;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

/**
 * Shows the exhibitors, events, event dates and news items that a person's bindings point to. Each
 * type appears as its own section.
 */
public class PersonBindingToEntityListPageItem extends ListPageItem<ae> {

    private static final String TAG = "PersonBindingToEntityListPageItem";

    private String personId;
    /**
     * Optional. When null, bindings of every function of the person are used.
     */
    private String personFunctionId; // when present must equal PersonBinding.personFunction.realmId

    private ExhibitorRepository exhibitorStore;
    private EventDateManager eventStore;
    private NewsItemRepository newsStore;

    private ExhibitorListItem exhibitorClickHandler;
    private EventListItem eventClickHandler;
    private EventDateListItem dateClickHandler;
    private NewsListItem newsClickHandler;

    private List<ae> items;

    private int totalCount;

    @Inject
    PersonBindingToEntityListPageItem(PageItemManager context, SponsorBannerProvider args) {
        super(context, args);
    }

    /**
     * Stores the key as the person id that loadItems matches against person.realmId. The key is
     * not changed.
     */
    void sanitizeKey(String key) {
        personId = key;
    }

    void setPersonFunctionId(String personFunctionId) {
        this.personFunctionId = personFunctionId;
    }

    /**
     * Builds fresh repositories and list-item handlers. It must run before any bind, click or
     * countOf call, because those dereference the handlers.
     */
    @Override
    public void reload() {
        v realm = getActivity().getRealm();
        v typedSecondaryRealm = getActivity().getSecondaryRealm();
        exhibitorStore = ExhibitorRepository.builder().withRealm(realm).withSecondaryRealm(typedSecondaryRealm).build();
        eventStore = EventDateManager.builder().withRealm(realm).withSecondaryRealm(typedSecondaryRealm).build();
        newsStore = NewsItemRepository.builder().withRealm(realm).withSecondaryRealm(typedSecondaryRealm).build();

        exhibitorClickHandler = new ExhibitorListItem(dataFactory, this.exhibitorStore);
        eventClickHandler = new EventListItem(dataFactory);
        dateClickHandler = new EventDateListItem(dataFactory, this.eventStore);
        newsClickHandler = new NewsListItem(dataFactory, newsStore);
    }

    /**
     * Closes only the repositories opened in reload. The handlers hold no resources of their own
     * here.
     */
    @Override
    public void close() {
        exhibitorStore.close();
        eventStore.close();
        newsStore.close();
    }

    @Override
    public void onItemClick(View view, ae item) {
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
     * Returns the layout id of the handler for the given type, not a count. Subclasses match
     * through isAssignableFrom. Any other type throws.
     */
    @Override
    public int countOf(Class<? extends ae> type) {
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
    public void bindView(View view, ae item) {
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
     * callback may be null, as getItemCount passes.
     */
    @Override
    public void loadItems(ListEngine.ItemsCallback<ae> callback, String query) {
        v realm = getActivity().getRealm();

        Map<Class<?>, List<String>> idMap = new HashMap<>();

        ah<PersonBinding> personBindingRealmQuery = realm
                .a(PersonBinding.class)
                .a(ListUtils.joinPath("person", "realmId"), personId);
        if (personFunctionId != null) {
            personBindingRealmQuery.a(ListUtils.joinPath("personFunction", "realmId"), personFunctionId);
        }
        ai<PersonBinding> personBindings = personBindingRealmQuery.f();
        // The id lists are created inside the loop. With no matching bindings, idMap stays empty
        // and an empty result list is built.
        for (PersonBinding personBinding : personBindings) {
            List<String> exhibitorIds = idMap.get(ExhibitorRealmObject.class);
            if (exhibitorIds == null) {
                idMap.put(ExhibitorRealmObject.class, exhibitorIds = new ArrayList<>());
            }
            // Stands become exhibitor ids, meetings become event ids, products become event-date
            // ids and tickets become news ids. Ids repeated across bindings are appended again.
            List<String> standIds = d_2.a(personBinding.getStands()).c(ExhibitorRealmObject::getRealmId).g().a();
            exhibitorIds.addAll(standIds);

            List<String> eventIds = idMap.get(Event.class);
            if (eventIds == null) {
                idMap.put(Event.class, eventIds = new ArrayList<>());
            }
            List<String> realmIds = d_2.a(personBinding.getMeetings()).c(Event::getRealmId).g().a();
            eventIds.addAll(realmIds);

            List<String> eventDateIds = idMap.get(EventDate.class);
            if (eventDateIds == null) {
                idMap.put(EventDate.class, eventDateIds = new ArrayList<>());
            }
            List<String> eventDateRealmIds = d_2.a(personBinding.getProducts()).c(EventDate::getRealmId).g().a();
            eventDateIds.addAll(eventDateRealmIds);

            List<String> newsItemIds = idMap.get(NewsItem.class);
            if (newsItemIds == null) {
                idMap.put(NewsItem.class, newsItemIds = new ArrayList<>());
            }
            List<String> newsItemRealmIds = d_2.a(personBinding.getTickets()).c(NewsItem::getRealmId).g().a();
            newsItemIds.addAll(newsItemRealmIds);
        }

        // totalCount is set synchronously in collectOrderKeys. items is filled only when the
        // listener fires.
        RealmResultsList resultsList = collectOrderKeys(realm, idMap);
        resultsList.setListener(results -> {
            this.items = results;
            if (callback != null) {
                callback.onItemsLoaded(this.items);
            }
        });
    }

    /**
     * Resets totalCount and adds the value of query.e() for each non-empty type. Types with no ids
     * add no section.
     */
    private RealmResultsList collectOrderKeys(v realm, Map<Class<?>, List<String>> idMap) {
        totalCount = 0;
        List o = new ArrayList<>();
        Set<Class<?>> keySet = idMap.keySet();
        // Sections follow HashMap iteration over the class keys, so their order across types is
        // not fixed by insertion.
        for (Class<?> aClass : keySet) {
            List<String> ids = idMap.get(aClass);
            if (ids.isEmpty())
                continue;
            if (aClass == ExhibitorRealmObject.class) {
                ah<ExhibitorRealmObject> query = realm.a(ExhibitorRealmObject.class).a("realmId", ids.toArray(new String[ids.size()]));
                totalCount += query.e();
                o.add(query.e("orderKey").g());
            } else if (aClass == Event.class) {
                ah<Event> query = realm.a(Event.class).a("realmId", ids.toArray(new String[ids.size()]));
                totalCount += query.e();
                o.add(query.e("orderKey").g());
            } else if (aClass == EventDate.class) {
                ah<EventDate> query = realm.a(EventDate.class).a("realmId", ids.toArray(new String[ids.size()]));
                totalCount += query.e();
                o.add(query.e("orderKey").g());
            } else if (aClass == NewsItem.class){
                ah<NewsItem> query = realm.a(NewsItem.class).a("realmId", ids.toArray(new String[ids.size()]));
                totalCount += query.e();
                o.add(query.e("orderKey").g());
            }
        }
        return new RealmResultsList(o);
    }

    @Override
    public ListSize getSectionInfo() {
        // Groups items by a per-type label. Any type not listed falls into a section labelled with
        // the empty string.
        return ListUtils.buildSections(items, item -> {
            if (item instanceof ExhibitorRealmObject) {
                return AppUtils.getResString(AppResources.Strings.fav_exhibitors);
            } else if (item instanceof Event) {
                return AppUtils.getResString(AppResources.Strings.detail_block_list_events);
            } else if (item instanceof EventDate) {
                return AppUtils.getResString(AppResources.Strings.fav_dates);
            } else if (item instanceof NewsItem) {
                return AppUtils.getResString(AppResources.Strings.btn_news);
            }
            return "";
        }, ListUtils.SectionMode.FORCE_SECTIONS);
    }

    @Override
    public int getItemCount() {
        // Before the first load, this starts a load with no callback and reports the count
        // gathered synchronously by collectOrderKeys.
        if (items == null) {
            loadItems(null, null);
            return totalCount;
        }
        return items.size();
    }

    @Override
    protected RealmListSource<? extends ae, ? extends CloseableHandle> getDataSource() {
        return null;
    }

    @Override
    protected String getTrackingName() {
        return "";
    }

    @Override
    public boolean isFilterable() {
        return false;
    }
}
