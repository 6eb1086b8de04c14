/*
 * Shows one mixed list of the exhibitors, events, event dates and news items bound to a given
 * person in a given function. The builder sets the two ids. reload then creates four repositories
 * over the app realm and the user realm, plus one list item handler per type. loadItems runs four
 * asynchronous Realm queries, each filtered by both ids and sorted by orderKey. Click handling,
 * layout lookup and binding send each row to the matching handler by its runtime class, and
 * getSize reports the size of the last list that loadItems delivered.
 */
package de.elmenex.messeapp.core.pageitem.list.person;

import android.view.View;

import de.elmenex.data.api.CloseableHandle;
import de.elmenex.messeapp.core.sponsor.SponsorBannerProvider;
import de.elmenex.messeapp.core.list.ListUtils;
import de.elmenex.messeapp.core.list.RealmResultsList;
import de.elmenex.messeapp.core.listitem.EventDateListItem;
import de.elmenex.messeapp.core.listitem.EventListItem;
import de.elmenex.messeapp.core.listitem.ExhibitorListItem;
import de.elmenex.messeapp.core.listitem.NewsListItem;
import de.elmenex.messeapp.core.listing.exhibitor.RealmListSource;
import de.elmenex.messeapp.core.pageitem.PageItemManager;
import de.elmenex.messeapp.core.pageitem.list.ListPageItem;
import de.elmenex.messeapp.core.realm.event.Event;
import de.elmenex.messeapp.core.realm.event.EventDate;
import de.elmenex.messeapp.core.realm.event.EventDateManager;
import de.elmenex.messeapp.core.realm.event.EventManager;
import de.elmenex.messeapp.core.realm.exhibitor.ExhibitorRealmObject;
import de.elmenex.messeapp.core.realm.exhibitor.ExhibitorRepository;
import de.elmenex.messeapp.core.realm.news.NewsItem;
import de.elmenex.messeapp.core.realm.news.NewsItemRepository;
import de.elmenex.module.android.listengine.api.ListEngine;
import de.elmenex.module.android.listengine.api.ListSize;

import io.realm.Realm;
import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PersonFunctionsListPageItem extends ListPageItem<RealmObject> {

	private static final String TAG = "PersonFunctionsListPageItem";

	/**
	 * Matched against personBindings.person.realmId in every query of buildQuery; set through
	 * sanitizeKey.
	 */
	private String personId;
	/**
	 * Matched against personBindings.personFunction.realmId; both id conditions are applied to
	 * each of the four queries.
	 */
	private String personFunctionId;

	/**
	 * Created in reload and closed in close. functionHandler, eventDateHandler and
	 * exhibitorHandler each receive one of these, while eventQuery is only created and closed.
	 */
	private ExhibitorRepository personFunctionQuery;
	private EventManager eventQuery;
	private EventDateManager eventDateQuery;
	private NewsItemRepository exhibitorQuery;

	/**
	 * One handler per row type; onItemClick, countOf and bindView choose among them by class.
	 */
	private ExhibitorListItem functionHandler;
	private EventListItem eventHandler;
	private EventDateListItem eventDateHandler;
	private NewsListItem exhibitorHandler;

	/**
	 * Last list delivered by the query listener in loadItems; getSize reads its size.
	 */
	private List<RealmObject> items;

	@Inject
	PersonFunctionsListPageItem(PageItemManager pageItemManager, SponsorBannerProvider sponsorBannerProvider) {
		super(pageItemManager, sponsorBannerProvider);
	}

	/**
	 * Stores the given id as personId for buildQuery.
	 */
	void sanitizeKey(String id) {
		this.personId = id;
	}

	void setPersonFunctionId(String personFunctionId) {
		this.personFunctionId = personFunctionId;
	}

	/**
	 * Builds the four repositories over the same primary and secondary realm, then the handlers
	 * that use them. This must run before close, onItemClick, countOf or bindView, because
	 * those methods dereference the fields set here.
	 */
	@Override
	public void reload() {
		// Both realms come from the hosting activity; each repository gets the app realm as
		// primary and the user realm as secondary.
		Realm primaryRealm = getActivity().getRealm();
		Realm secondaryRealm = getActivity().getUserRealm();
		personFunctionQuery = ExhibitorRepository.builder()
				.withRealm(primaryRealm)
				.withSecondaryRealm(secondaryRealm)
				.build();
		eventQuery = EventManager.builder()
				.withRealm(primaryRealm)
				.withSecondRealm(secondaryRealm)
				.build();
		eventDateQuery = EventDateManager.builder()
				.withRealm(primaryRealm)
				.withSecondRealm(secondaryRealm)
				.build();
		exhibitorQuery = NewsItemRepository.builder()
				.setRealm(primaryRealm)
				.setCacheRealm(secondaryRealm)
				.build();

		// The handlers are built after the repositories because three of them take a repository in
		// their constructor.
		functionHandler = new ExhibitorListItem(dataFactory, personFunctionQuery);
		eventHandler = new EventListItem(dataFactory);
		eventDateHandler = new EventDateListItem(dataFactory, eventDateQuery);
		exhibitorHandler = new NewsListItem(dataFactory, exhibitorQuery);
	}

	@Override
	public void close() {
		personFunctionQuery.close();
		eventQuery.close();
		eventDateQuery.close();
		exhibitorQuery.close();
	}

	@Override
	public void onItemClick(View v, RealmObject realmObjectHelper) {
		// Rows of any other class are ignored here, whereas countOf and bindView throw for them.
		if (realmObjectHelper instanceof ExhibitorRealmObject) {
			functionHandler.onClick(v, (ExhibitorRealmObject) realmObjectHelper);
		} else if (realmObjectHelper instanceof Event) {
			eventHandler.onClick(v, (Event) realmObjectHelper);
		} else if (realmObjectHelper instanceof EventDate) {
			eventDateHandler.onClick(v, (EventDate) realmObjectHelper);
		} else if (realmObjectHelper instanceof NewsItem) {
			exhibitorHandler.onClick(v, (NewsItem) realmObjectHelper);
		}
	}

	@Override
	public int countOf(Class<? extends RealmObject> itemClass) {
		// Returns a layout resource id, not a count. isAssignableFrom also accepts subclasses, so
		// Realm proxy subclasses of these models resolve to the same layout.
		if (ExhibitorRealmObject.class.isAssignableFrom(itemClass)) {
			return functionHandler.getLayoutId();
		} else if (Event.class.isAssignableFrom(itemClass)) {
			return eventHandler.getLayoutId();
		} else if (EventDate.class.isAssignableFrom(itemClass)) {
			return eventDateHandler.getLayoutId();
		} else if (NewsItem.class.isAssignableFrom(itemClass)) {
			return exhibitorHandler.getLayoutResId();
		} else {
			throw new IllegalArgumentException("unsupported item class: " + itemClass);
		}
	}

	@Override
	public void bindView(View view, RealmObject item) {
		if (item instanceof ExhibitorRealmObject) {
			functionHandler.bind(view, (ExhibitorRealmObject) item);
		} else if (item instanceof Event) {
			eventHandler.bind(view, (Event) item);
		} else if (item instanceof EventDate) {
			eventDateHandler.bind(view, (EventDate) item);
		} else if (item instanceof NewsItem) {
			exhibitorHandler.bind(view, (NewsItem) item);
		} else {
			throw new IllegalArgumentException("unsupported item class: " + item.getClass());
		}
	}

	@Override
	public boolean isSearchable() {
		return false;
	}

	@Override
	protected String getTrackingName() {
		return null;
	}

	@Override
	public void loadItems(ListEngine.ItemsCallback<RealmObject> callback, String searchTerm) {
		// searchTerm is not used. The listener stores each list it receives in items before
		// passing it on, so getSize sees the same list the callback got.
		buildQuery(getActivity().getRealm()).setListener(list -> {
			items = list;
			callback.onItemsLoaded(items);
		});
	}

	private RealmResultsList buildQuery(Realm realm) {
		// A raw List lets RealmResults of four different model types go into one collection for
		// RealmResultsList.
		List lists = new ArrayList<>();

		// Each query follows the personBindings link to filter by both the person id and the
		// function id, sorts by orderKey and runs asynchronously. The results are added in this
		// order: exhibitors, events, event dates, news items.
		lists.add(realm.where(ExhibitorRealmObject.class)
				.equalTo(ListUtils.joinPath("personBindings", "person", "realmId"), personId)
				.equalTo(ListUtils.joinPath("personBindings", "personFunction", "realmId"), personFunctionId)
				.sort("orderKey")
				.findAllAsync());

		lists.add(realm.where(Event.class)
				.equalTo(ListUtils.joinPath("personBindings", "person", "realmId"), personId)
				.equalTo(ListUtils.joinPath("personBindings", "personFunction", "realmId"), personFunctionId)
				.sort("orderKey")
				.findAllAsync());

		lists.add(realm.where(EventDate.class)
				.equalTo(ListUtils.joinPath("personBindings", "person", "realmId"), personId)
				.equalTo(ListUtils.joinPath("personBindings", "personFunction", "realmId"), personFunctionId)
				.sort("orderKey")
				.findAllAsync());

		lists.add(realm.where(NewsItem.class)
				.equalTo(ListUtils.joinPath("personBindings", "person", "realmId"), personId)
				.equalTo(ListUtils.joinPath("personBindings", "personFunction", "realmId"), personFunctionId)
				.sort("orderKey")
				.findAllAsync());

		return new RealmResultsList(lists);
	}

	@Override
	public ListSize getSize() {
		ListSize size = new ListSize();
		// Non-dynamic, with fixedSize taken from the last delivered list; items stays null until
		// the listener in loadItems has fired, so this must be called after that callback.
		size.dynamic = false;
		size.fixedSize = items.size();
		return size;
	}

	@Override
	protected RealmListSource<? extends RealmObject, ? extends CloseableHandle> getDataSource() {
		// No RealmListSource backs this page; rows come from buildQuery through loadItems.
		return null;
	}
}
