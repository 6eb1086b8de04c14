/*
 * Shows the entities the user has written notes on, as one list split into sections. loadItems
 * reads note entries from the user realm and groups their entity ids by content type.
 * buildOrderedKeys turns each group into an async query on the content realm and merges the
 * queries into a RealmResultsList, whose listener stores the rows in items. reload must run first:
 * it builds the six repositories and the per-type handlers that bindView, onItemClick and countOf
 * dispatch to by instanceof, and close releases those repositories. Before rows arrive, getOrder
 * and getDisplayTitle report a count by starting a load and returning itemCount.
 */
package de.elmenex.messeapp.core.pageitem.list.note;

import android.view.View;

import de.elmenex.data.api.CloseableHandle;
import de.elmenex.messeapp.core.AnalyticsTracker;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.messeapp.core.list.ListUtils;
import de.elmenex.messeapp.core.list.RealmResultsList;
import de.elmenex.messeapp.core.listitem.EventDateListItem;
import de.elmenex.messeapp.core.listitem.ExhibitorListItem;
import de.elmenex.messeapp.core.listitem.NewsListItem;
import de.elmenex.messeapp.core.listitem.PersonListItem;
import de.elmenex.messeapp.core.listitem.ProductListItem;
import de.elmenex.messeapp.core.listitem.TrademarkListItem;
import de.elmenex.messeapp.core.listing.exhibitor.RealmListSource;
import de.elmenex.messeapp.core.pageitem.PageItemManager;
import de.elmenex.messeapp.core.pageitem.list.ListPageItem;
import de.elmenex.messeapp.core.pageitem.list.person.PersonsListPageItem;
import de.elmenex.messeapp.core.realm.UserContentType;
import de.elmenex.messeapp.core.realm.event.EventDate;
import de.elmenex.messeapp.core.realm.event.EventDateManager;
import de.elmenex.messeapp.core.realm.exhibitor.ExhibitorRealmObject;
import de.elmenex.messeapp.core.realm.exhibitor.ExhibitorRepository;
import de.elmenex.messeapp.core.realm.news.NewsItem;
import de.elmenex.messeapp.core.realm.news.NewsItemRepository;
import de.elmenex.messeapp.core.realm.person.Person;
import de.elmenex.messeapp.core.realm.person.PersonRepository;
import de.elmenex.messeapp.core.realm.product.Product;
import de.elmenex.messeapp.core.realm.product.ProductRepository;
import de.elmenex.messeapp.core.realm.trademark.Trademark;
import de.elmenex.messeapp.core.realm.trademark.TrademarkManager;
import de.elmenex.messeapp.core.realm.u.EventEntry;
import de.elmenex.messeapp.core.sponsor.SponsorBannerProvider;
import de.elmenex.module.android.listengine.api.ListEngine;
import de.elmenex.module.android.listengine.api.ListSize;
import de.elmenex.module.android.util.StringUtils2;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Page item Notes List
 */
public class NotesListPageItem extends ListPageItem<RealmObject> {

    private static final String TAG = "NotesListPageItem";
    /**
     * Merged rows from the last listener call. It stays null until the first call, and getOrder
     * uses that null to decide whether to start a load.
     */
    private List<RealmObject> items;


    // item handlers
    private NewsListItem newsHandler;
    private PersonListItem personHandler;
    private ExhibitorListItem exhibitorHandler;
    private EventDateListItem dateHandler;
    private TrademarkListItem productHandler;
    private ProductListItem trademarkHandler;

    // data repositories
    private ExhibitorRepository exhibitorsQuery;
    private EventDateManager datesQuery;
    private ProductRepository productsQuery;
    private TrademarkManager trademarksQuery;
    private NewsItemRepository newsQuery;
    private PersonRepository personsQuery;
    /**
     * Sum of the synchronous per-type counts taken in buildOrderedKeys, so getOrder can answer
     * before the async results arrive.
     */
    private int itemCount;

    @Inject NotesListPageItem(PageItemManager pageItemManager, SponsorBannerProvider app) {
        super(pageItemManager, app);
    }

    @Override
    public void reload() {
        // realm
        Realm primary = getActivity().getRealm(), secondary = getActivity().getUserRealm();

        // Each repository reads from both the content realm and the user realm; close needs all
        // six to be set here.
        exhibitorsQuery = ExhibitorRepository.builder().withRealm(primary).withSecondaryRealm(secondary).build();
        datesQuery = EventDateManager.builder().withRealm(primary).withSecondRealm(secondary).build();
        productsQuery = ProductRepository.builder().setRealm(primary).setSecondaryRealm(secondary).build();
        trademarksQuery = TrademarkManager.builder().withRealm(primary).withSecondaryRealm(secondary).build();
        newsQuery = NewsItemRepository.builder().setRealm(primary).setCacheRealm(secondary).build();
        personsQuery = PersonRepository.builder().setRealm(primary).setSecondaryRealm(secondary).build();

        // The handlers share dataFactory and hold the repositories above. They stay null until
        // reload, so bindView, onItemClick and countOf need reload to have run.
        exhibitorHandler = new ExhibitorListItem(dataFactory, exhibitorsQuery);
        dateHandler = new EventDateListItem(dataFactory, datesQuery);
        productHandler = new TrademarkListItem(dataFactory, productsQuery);
        trademarkHandler = new ProductListItem(dataFactory, trademarksQuery);
        newsHandler = new NewsListItem(dataFactory, newsQuery);
        personHandler = new PersonListItem(dataFactory, personsQuery, PersonsListPageItem.PersonsListMode.NOT_USER_GENERATED);
    }

    @Override
    public void close() {
        // Closes only the repositories. Each field is null before the first reload, so calling
        // close earlier throws.
        exhibitorsQuery.close();
        datesQuery.close();
        productsQuery.close();
        trademarksQuery.close();
        newsQuery.close();
        personsQuery.close();
    }

    @Override
    protected String getTrackingName() {
        // Fills the favourite-list tracking template with "notes".
        return StringUtils2.format(AnalyticsTracker.TrackedPage.FAVORITE_LIST_TEMPLATE.toString(), "notes");
    }

    @Override
    protected RealmListSource<? extends RealmObject, ? extends CloseableHandle> getDataSource() {
        return null;
    }

    /**
     * Checks the types in a fixed order and hands the click to the first matching handler. An item
     * of any other type is ignored, while bindView throws for one.
     */
    @Override
    public void onItemClick(View view, RealmObject item) {
        // forward item click to item handlers
        if (item instanceof ExhibitorRealmObject) {
            exhibitorHandler.onClick(view, (ExhibitorRealmObject) item);
        }
        else if (item instanceof EventDate) {
            dateHandler.onClick(view, (EventDate) item);
        }
        else if (item instanceof Product) {
            productHandler.onClick(view, (Product) item);
        }
        else if (item instanceof Trademark) {
            trademarkHandler.onClick(view, (Trademark) item);
        }
        else if (item instanceof NewsItem) {
            newsHandler.onClick(view, (NewsItem) item);
        }
        else if (item instanceof Person) {
            personHandler.onClick(view, (Person) item);
        }
    }

    /**
     * Picks the handler by isAssignableFrom, so subclasses of a model class, such as Realm's
     * generated proxies, also match, and returns that handler's layout resource id. A class of
     * none of the six types raises IllegalArgumentException.
     */
    @Override
    public int countOf(Class<? extends RealmObject> clazz) {
        if (ExhibitorRealmObject.class.isAssignableFrom(clazz)) {
            return exhibitorHandler.getLayoutId();
        }
        else if (EventDate.class.isAssignableFrom(clazz)) {
            return dateHandler.getLayoutId();
        }
        else if (Product.class.isAssignableFrom(clazz)) {
            return productHandler.getLayoutResId();
        }
        else if (Trademark.class.isAssignableFrom(clazz)) {
            return trademarkHandler.getLayoutResId();
        }
        else if (NewsItem.class.isAssignableFrom(clazz)) {
            return newsHandler.getLayoutResId();
        }
        else if (Person.class.isAssignableFrom(clazz)) {
            return personHandler.getLayoutResId();
        }

        // unsupported class
        throw new IllegalArgumentException("unsupported item class: " + clazz);
    }

    /**
     * Binds through the same type order as onItemClick. An unlisted type throws
     * IllegalArgumentException, and a null item fails with NullPointerException when the message
     * calls getClass.
     */
    @Override
    public void bindView(View view, RealmObject item) {
        // forward item to item handlers
        if (item instanceof ExhibitorRealmObject) {
            exhibitorHandler.bind(view, (ExhibitorRealmObject) item);
        }
        else if (item instanceof EventDate) {
            dateHandler.bind(view, (EventDate) item);
        }
        else if (item instanceof Product) {
            productHandler.bind(view, (Product) item);
        }
        else if (item instanceof Trademark) {
            trademarkHandler.bind(view, (Trademark) item);
        }
        else if (item instanceof NewsItem) {
            newsHandler.bind(view, (NewsItem) item);
        }
        else if (item instanceof Person) {
            personHandler.bind(view, (Person) item);
        }
        else
            throw new IllegalArgumentException("unsupported item class: " + String.valueOf(item.getClass()));
    }

    /**
     * The query argument is not used, and callback may be null; getOrder passes null for both.
     */
    @Override
    public void loadItems(final ListEngine.ItemsCallback<RealmObject> callback, String query) {

        // load favorites
        final Realm primary = getActivity().getRealm(), secondary = getActivity().getUserRealm();
        // Only entries whose notes field is non-null and non-empty are read, so an entry with an
        // empty note string is left out of the list.
        RealmResults<EventEntry> entries = secondary.where(EventEntry.class).isNotNull("notes").isNotEmpty("notes").findAll();

        // group by item type
        final Map<UserContentType, List<String>> keys = new HashMap<>();

        // Builds one id list per kind. For example, entries (EXHIBITOR,a), (PERSON,b),
        // (EXHIBITOR,c) give {EXHIBITOR:[a,c], PERSON:[b]}. A repeated id is kept twice in its
        // list.
        for (EventEntry entry : entries) {
            UserContentType type = entry.getKind();
            if (!keys.containsKey(type)) {
                List<String> collection = new ArrayList<>();
                keys.put(type, collection);
            }

            keys.get(type).add(entry.getRelatedEntityRealmId());
        }

        // get results of keys
        RealmResultsList resultList = buildOrderedKeys(primary, keys);

        // notify list engine
        resultList.setListener(list -> {
            // Replaces items before calling back, so the next getOrder returns the delivered size.
            // With a null callback the rows are only stored.
            items = list;
            if (callback != null) {
                callback.onItemsLoaded(items);
            }
        });
    }

    /**
     * Builds an ordered list of Realm results and counts the matching items.
     *
     * @param realm the realm to query
     * @param ids the realm ids grouped by content type
     * @return the list with ordered realm query results
     */
    private RealmResultsList buildOrderedKeys(Realm realm, Map<UserContentType, List<String>> ids) {
        // Reset so repeated loads do not add up. For example, 3 exhibitor ids plus 2 person ids,
        // one of which has no entity in the content realm, leave itemCount at 4.
        itemCount = 0;
        // ordered results
        List<RealmResults<?>> realmResults = new ArrayList<>();

        // Keys come in HashMap order, so this code does not fix the order of the type blocks in
        // the merged list; within a block, rows are sorted by orderKey.
        for (UserContentType type : ids.keySet()) {

            List<String> placeIds = ids.get(type);
            RealmQuery realmQuery;
            RealmResults resultList;

            // Each case follows the same pattern: filter by realmId over the group's ids, count
            // synchronously, then sort by orderKey and start an async find. A type with no case
            // here adds neither rows nor count.
            switch (type) {
                // query by realm ids, order by order key
                case EXHIBITOR:
                    realmQuery = realm.where(ExhibitorRealmObject.class)
                            .in("realmId", placeIds.toArray(new String[placeIds.size()]));

                    // count() returns at once, unlike findAllAsync, which is why itemCount is
                    // ready when this method returns.
                    itemCount += realmQuery.count();

                    resultList = realmQuery
                            .sort("orderKey")
                            .findAllAsync();
                    realmResults.add(resultList);
                    break;

                case EVENT_DATE:
                    realmQuery = realm.where(EventDate.class)
                            .in("realmId", placeIds.toArray(new String[placeIds.size()]));

                    itemCount += realmQuery.count();

                    resultList = realmQuery
                            .sort("orderKey")
                            .findAllAsync();
                    realmResults.add(resultList);
                    break;

                case PRODUCT:
                    realmQuery = realm.where(Product.class)
                            .in("realmId", placeIds.toArray(new String[placeIds.size()]));

                    itemCount += realmQuery.count();

                    resultList = realmQuery
                            .sort("orderKey")
                            .findAllAsync();
                    realmResults.add(resultList);
                    break;

                case TRADEMARK:
                    realmQuery = realm.where(Trademark.class)
                            .in("realmId", placeIds.toArray(new String[placeIds.size()]));

                    itemCount += realmQuery.count();

                    resultList = realmQuery
                            .sort("orderKey")
                            .findAllAsync();
                    realmResults.add(resultList);
                    break;

                case NEWS_ITEM:
                    realmQuery = realm.where(NewsItem.class)
                            .in("realmId", placeIds.toArray(new String[placeIds.size()]));

                    itemCount += realmQuery.count();

                    resultList = realmQuery
                            .sort("orderKey")
                            .findAllAsync();
                    realmResults.add(resultList);
                    break;

                case PERSON:
                    realmQuery = realm.where(Person.class)
                            .in("realmId", placeIds.toArray(new String[placeIds.size()]));

                    itemCount += realmQuery.count();

                    resultList = realmQuery
                            .sort("orderKey")
                            .findAllAsync();
                    realmResults.add(resultList);
                    break;

            } // end switch
        } // end for : ids keys

        // return merged list
        return new RealmResultsList(realmResults);
    }


    @Override
    public ListSize getSize() {
        // Labels each row with a section title by its type, checked in the same order as bindView.
        // A row of any other type gets an empty label.
        return ListUtils.buildSections(items, item -> {
            if (item instanceof ExhibitorRealmObject) {
                return AppUtils.getResString(R.string.fav_exhibitors);
            }
            if (item instanceof EventDate) {
                return AppUtils.getResString(R.string.fav_dates);
            }
            if (item instanceof Product) {
                return AppUtils.getResString(R.string.btn_products);
            }
            if (item instanceof Trademark) {
                return AppUtils.getResString(R.string.btn_trademarks);
            }
            if (item instanceof NewsItem) {
                return AppUtils.getResString(R.string.btn_news);
            }
            if (item instanceof Person) {
                return AppUtils.getResString(R.string.fav_persons);
            }

            return "";
        }, ListUtils.SectionMode.FORCE_SECTIONS);
    }

    @Override
    public int getOrder() {
        // Before rows arrive, each call starts a fresh load with no callback and returns that
        // load's synchronous count. After the rows arrive, it returns the delivered list's size.
        if (items == null) {
            loadItems(null, null);
            return itemCount;
        }
        else {
            return items.size();
        }
    }

    @Override
    public String getDisplayTitle() {
        // For example, a count of 5 gives "<title> (5)", while 0 leaves the base title unchanged.
        // Calling getOrder here can start a load.
        long count = getOrder();
        if (count > 0L) {
            return super.getDisplayTitle() + " (" + count + ")";
        }
        return super.getDisplayTitle();
    }

    @Override
    public String getQuery() {
        // Returns a fixed string resource, not a query typed by the user.
        return AppUtils.getResString(R.string.empty_list_notes_favorites);
    }

    @Override
    public boolean isSearchable() {
        // Search stays off, in line with loadItems ignoring its query argument.
        return false;
    }
}
