/*
 * Shows one list that mixes exhibitors and event dates the user has entries for, taken from
 * user-realm entries with a positive calendarLookupKey. reload() opens repositories on the main
 * and user realms and creates one list item handler per type. loadItems() collects the related
 * ids, queries the matching objects in the main realm, keeps the types chosen by the filter type,
 * and its listener stores the result in items. getOrder(), getSize() and getDisplayTitle() read
 * items, while bindView(), onItemClick() and countOf() pick a handler by object class; close()
 * releases what reload() opened.
 */
package de.elmenex.messeapp.core.pageitem.list.calendar;

import android.view.View;

import de.elmenex.data.api.CloseableHandle;
import de.elmenex.messeapp.core.AnalyticsTracker;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.list.ListUtils;
import de.elmenex.messeapp.core.list.RealmResultsList;
import de.elmenex.messeapp.core.listitem.EventDateListItem;
import de.elmenex.messeapp.core.listitem.ExhibitorListItem;
import de.elmenex.messeapp.core.listing.exhibitor.RealmListSource;
import de.elmenex.messeapp.core.pageitem.PageItemManager;
import de.elmenex.messeapp.core.pageitem.list.ListPageItem;
import de.elmenex.messeapp.core.realm.UserContentType;
import de.elmenex.messeapp.core.realm.event.EventDate;
import de.elmenex.messeapp.core.realm.event.EventDateManager;
import de.elmenex.messeapp.core.realm.exhibitor.ExhibitorRealmObject;
import de.elmenex.messeapp.core.realm.exhibitor.ExhibitorRepository;
import de.elmenex.messeapp.core.realm.u.EventEntry;
import de.elmenex.messeapp.core.sponsor.SponsorBannerProvider;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.module.android.listengine.api.ListEngine;
import de.elmenex.module.android.listengine.api.ListSize;
import de.elmenex.module.android.util.StringUtils2;

import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.RealmObject;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * this class is not a listing like objects of the same type
 * it is a list of mixed results (exhibitors and eventDates)
 *
 */
public class CalendarEntryListPageItem
    extends ListPageItem<RealmObject> {

  private static final String TAG = "CalendarEntryListPageItem";

  /**
   * Both repositories read the main realm with the user realm as second source; they are set in
   * reload() and closed in close().
   */
  private EventDateManager eventDateRealm;
  private ExhibitorRepository exhibitorRealm;

  /**
   * Chooses which object types the list shows; ALL shows both.
   */
  public enum FilterType{
    ALL,
    EXHIBITOR,
    EVENT_DATE,
  }

  private FilterType filterType;
  /**
   * Per-type handlers that bind rows, handle clicks and give layout ids; they stay null until
   * reload() runs.
   */
  private ExhibitorListItem exhibitorHandler;
  private EventDateListItem eventDateHandler;

  /**
   * Sum of matching exhibitors and event dates, counted synchronously in createSortDescriptor()
   * and returned by getOrder() before items arrive.
   */
  private int count;
  /**
   * Null until the listener set in loadItems() delivers results.
   */
  private List<RealmObject> items;

  @Inject
  CalendarEntryListPageItem(PageItemManager pageItemManager,
                            SponsorBannerProvider sponsorBannerProvider) {
    super(pageItemManager, sponsorBannerProvider);
  }


  /**
   * Set by the builder before use, because createSortDescriptor() switches on it and a null value
   * would throw there.
   */
  void setFilterType(FilterType type)
  {
    filterType = type;
  }

  @Override
  public void reload() {
    // Builds both repositories anew on each call from the activity's main realm and user realm.
    exhibitorRealm = ExhibitorRepository.builder().withRealm(getActivity().getRealm()).withSecondaryRealm(getActivity().getUserRealm()).build();
    eventDateRealm = EventDateManager.builder().withRealm(getActivity().getRealm()).withSecondRealm(getActivity().getUserRealm()).build();

    exhibitorHandler = new ExhibitorListItem(dataFactory, exhibitorRealm);
    eventDateHandler = new EventDateListItem(dataFactory, eventDateRealm);
  }

  /**
   * Requires reload() to have run first, since both fields are set only there.
   */
  @Override
  public void close() {
    // Closes only the two repositories opened in reload().
    exhibitorRealm.close();
    eventDateRealm.close();
  }

  @Override
  protected RealmListSource<? extends RealmObject, ? extends CloseableHandle> getDataSource()
  {
    // Returns null; this item's rows are gathered in loadItems() instead.
    return null;
  }

  @Override
  protected String getTrackingName()
  {
    // Fills the favourite-list tracking template with "calendarEntry".
    return StringUtils2.format(AnalyticsTracker.TrackedPage.FAVORITE_LIST_TEMPLATE.toString(), "calendarEntry");
  }

  @Override
  public void onItemClick(View view, RealmObject item) {
    // Clicks on objects of any other type are ignored.
    if(item instanceof ExhibitorRealmObject)
    {
      exhibitorHandler.onClick(view, (ExhibitorRealmObject)item);
    }
    else if(item instanceof EventDate)
    {
      eventDateHandler.onClick(view, (EventDate)item);
    }
  }

  @Override
  public int countOf(Class<? extends RealmObject> realmObjectHelperClass) {
    // Returns the handler's layout id for the class: subclasses of ExhibitorRealmObject get the
    // exhibitor layout, subclasses of EventDate the event date layout, and any other class throws.
    if(ExhibitorRealmObject.class.isAssignableFrom(realmObjectHelperClass))
    {
      return exhibitorHandler.getLayoutId();
    }
    else if(EventDate.class.isAssignableFrom(realmObjectHelperClass))
    {
      return eventDateHandler.getLayoutId();
    }
    else
    {
      throw new IllegalArgumentException("unsupported item class: " + realmObjectHelperClass);
    }
  }

  @Override
  public void bindView(View view, RealmObject realmObjectHelper) {
    // Uses the same dispatch as countOf(); an unsupported object throws with its class in the
    // message.
    if(realmObjectHelper instanceof ExhibitorRealmObject)
    {
      exhibitorHandler.bind(view, (ExhibitorRealmObject)realmObjectHelper);
    }
    else if(realmObjectHelper instanceof EventDate)
    {
      eventDateHandler.bind(view, (EventDate)realmObjectHelper);
    }
    else
    {
      throw new IllegalArgumentException("unsupported item class: "+realmObjectHelper.getClass());
    }
  }

  /**
   * loads exhibitors and eventDates and filters them by the filterType
   *
   */
  @Override
  public void loadItems(final ListEngine.ItemsCallback<RealmObject> itemsCallback, final String search) {
    Realm realm = getActivity().getRealm();
    // Only entries with calendarLookupKey above 0 are used, and the search argument is ignored.
    RealmResults<EventEntry> entries = getActivity().getUserRealm().where(EventEntry.class)
            .greaterThan("calendarLookupKey", 0)
            .findAll();

    List<String> ids = new ArrayList<>();
    List<String> eventDateIds = new ArrayList<>();

    for (EventEntry entry : entries)
    {
      // Related ids are split by kind, and entries of any other kind are skipped. For example,
      // entries EXHIBITOR a, EVENT_DATE b and EXHIBITOR c give ids [a, c] and eventDateIds [b].
      if (UserContentType.EXHIBITOR == entry.getKind()) {
        ids.add(entry.getRelatedEntityRealmId());
      }
      else if (UserContentType.EVENT_DATE == entry.getKind()) {
        eventDateIds.add(entry.getRelatedEntityRealmId());
      }
    }

    // Objects are looked up in the main realm, while the entries come from the user realm.
    RealmResultsList<RealmObject> roa = createSortDescriptor(realm, ids, eventDateIds);
    // The results are stored before the callback runs, so getOrder() and getSize() see them even
    // when no callback was passed, as when getOrder() starts the load.
    roa.setListener(objects -> {
      items = objects;
      if(itemsCallback!=null)
        itemsCallback.onItemsLoaded(items);
    });
  }

  @SuppressWarnings("unchecked")
  private RealmResultsList<RealmObject> createSortDescriptor(
          final Realm realm,
          final List<String> exhibitorIdList,
          final List<String> eventDateIdList) {
    RealmResults<ExhibitorRealmObject> exhibitorQuery = null;
    RealmResults<EventDate> eventDateQuery = null;

    // Reset on each load so that repeated loads do not add up.
    count = 0;

    // An empty id list skips its query and leaves that result null.
    if (!exhibitorIdList.isEmpty()) {
      final RealmQuery<ExhibitorRealmObject> query = realm.where(ExhibitorRealmObject.class)
              .in("realmId", exhibitorIdList.toArray(new String[exhibitorIdList.size()]));
      // count() runs synchronously, so the total is known at once while the sorted results arrive
      // later through findAllAsync(). For example, 3 matching exhibitors and 2 event dates give
      // count 5, summed before the filter is applied.
      count += query.count();
      exhibitorQuery = query.sort("orderKey").findAllAsync();
    }
    if (!eventDateIdList.isEmpty()) {
      final RealmQuery<EventDate> query = realm.where(EventDate.class)
              .in("realmId", eventDateIdList.toArray(new String[eventDateIdList.size()]));
      count += query.count();
      eventDateQuery = query.sort("orderKey").findAllAsync();
    }

    RealmResultsList<RealmObject> servicesResults;


    // ALL reaches the default branch, which combines both results.
    switch(filterType)
    {
      case EXHIBITOR:
        servicesResults = new RealmResultsList<>(exhibitorQuery);
        break;
      case EVENT_DATE:
        servicesResults = new RealmResultsList<>(eventDateQuery);
        break;
      default:
        servicesResults = new RealmResultsList<>(exhibitorQuery, eventDateQuery);
        break;
    }

    return servicesResults;
  }

  @Override
  public ListSize getSize()
  {
    // headline for sections
    return ListUtils.buildSections(items, e -> {
      // Each type gets its own headline string, and any other object gets an empty one.
      if(e instanceof ExhibitorRealmObject) {
        return AppUtils.getResString(R.string.fav_appointments_exhibitors);
      }
      else if(e instanceof EventDate) {
        return AppUtils.getResString(R.string.fav_appointments_subevents);
      }
      return "";
    }, ListUtils.SectionMode.FORCE_SECTIONS);
  }

  @Override
  public boolean isSearchable() {
    // Matches loadItems(), which ignores the search text.
    return false;
  }

  @Override
  public int getOrder() {
    // Each call made before the listener has fired starts another load.
    if(items==null)
    {
      // items not loaded yet: start loading and return the count found by the queries
      loadItems(null, null);
      return count;
    }
    // Once loaded, the size of the filtered list is returned instead of count.
    return items.size();
  }

  @Override
  public String getDisplayTitle() {
    // May start a load through getOrder(). For example, base title "Calendar" with 4 items gives
    // "Calendar (4)", and with 0 items the base title is returned unchanged.
    long size = getOrder();
    if (size > 0) {
      return super.getDisplayTitle() + " (" + size + ")";
    }
    return super.getDisplayTitle();
  }
}
