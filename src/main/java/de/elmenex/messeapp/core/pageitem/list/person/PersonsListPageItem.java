/*
 * Lists persons from Realm in one of four modes, optionally limited to favorites and to persons
 * linked to given ids. The builder sets the mode, the filters and the favorites flag, and reload
 * creates the data source and the row handler. loadItems hands the data source a SearchQuery with
 * a sort order, search fields and a query function, then passes the result to the list engine. The
 * query function applies the favorites limit first, then the mode condition, then one condition
 * per filter key. getOrder reuses the same query function to count matches, opening a temporary
 * data source when none exists.
 */
package de.elmenex.messeapp.core.pageitem.list.person;

import android.graphics.Rect;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import de.elmenex.messeapp.core.AnalyticsTracker;
import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.sponsor.SponsorBannerProvider;
import de.elmenex.messeapp.core.list.ListUtils;
import de.elmenex.messeapp.core.list.MergedList;
import de.elmenex.messeapp.core.list.SortSpec;
import de.elmenex.messeapp.core.listitem.PersonListItem;
import de.elmenex.messeapp.core.listing.exhibitor.RealmListSource;
import de.elmenex.messeapp.core.listing.exhibitor.SearchQuery;
import de.elmenex.messeapp.core.match.MatchProfileManager;
import de.elmenex.messeapp.core.pageitem.PageItemManager;
import de.elmenex.messeapp.core.pageitem.list.ListPageItem;
import de.elmenex.messeapp.core.realm.RealmUtils;
import de.elmenex.messeapp.core.realm.UserContentType;
import de.elmenex.messeapp.core.realm.person.Person;
import de.elmenex.messeapp.core.realm.person.PersonRepository;
import de.elmenex.messeapp.core.realm.userprofile.UserProfile;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.module.android.bannerengine.BannerPlace;
import de.elmenex.module.android.listengine.api.ListEngine;
import de.elmenex.module.android.listengine.api.ListSize;
import de.elmenex.module.android.util.StringUtils2;

import io.reactivex.functions.Function;
import io.realm.RealmQuery;
import io.realm.Sort;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

public class PersonsListPageItem extends ListPageItem<Person> {

	public enum SearchTarget {
		EVENT, EVENT_DATE, EXHIBITOR, NEWS_ITEM, PERSON
	}

	/**
	 * ALL adds no mode condition and NOT_USER_GENERATED excludes user-generated persons. MATCH and
	 * MATCH_ALL need an activated match profile and otherwise yield no rows.
	 */
	public enum PersonsListMode {
		ALL, NOT_USER_GENERATED, MATCH, MATCH_ALL
	}

	private boolean favoritesOnly;

	private PersonsListMode mode;

	private RealmListSource<Person, PersonRepository> dataSource;
	private PersonListItem personHandler;

	/**
	 * Filter ids per key. It must be set before loadItems, getQuery or the query function run,
	 * since they read it without a null check.
	 */
	private Map<PersonsFilterKey, String[]> filters;

	@Inject
	PersonsListPageItem(PageItemManager pageItemManager, SponsorBannerProvider sponsorBannerProvider) {
		super(pageItemManager, sponsorBannerProvider);
		// Initial value only; setMode recomputes filterable and additionally requires
		// NOT_USER_GENERATED mode.
		filterable = !AppConfig.getInstance().hideAllFavoriteButtons;
	}

	void setMode(PersonsListMode mode) {
		this.mode = mode;
		// Filtering is offered only in NOT_USER_GENERATED mode with hideAllFavoriteButtons off. The match modes
		// require a connection.
		this.filterable = !AppConfig.getInstance().hideAllFavoriteButtons && mode == PersonsListMode.NOT_USER_GENERATED;
		requiresConnection = isMatchMode();
	}

	void setFilters(Map<PersonsFilterKey, String[]> filters) {
		this.filters = filters;
	}

	void setFavoritesOnly(boolean favoritesOnly) {
		this.favoritesOnly = favoritesOnly;
	}

	@Override
	public void reload() {
		// A new data source per reload. The handler receives the data source's engine and the
		// current mode, so setMode has to be called before reload for the handler to see the mode.
		dataSource = new RealmListSource<>(Person.class);
		dataSource.initialize(PersonRepository.builder());
		personHandler = new PersonListItem(dataFactory, dataSource.getEngine(), mode);
	}

	@Override
	public void close() {
		dataSource.close();
	}

	@Override
	protected RealmListSource<Person, PersonRepository> getDataSource() {
		return dataSource;
	}

	@Override
	public void requestRefresh() {
		super.requestRefresh();
		// In a match mode, after the usual refresh, the match page is opened when the match
		// profile manager reports the profile as not visible.
		if (isMatchMode() && !MatchProfileManager.getInstance().isVisible()) {
			dataFactory.getMatchPage().build().show();
		}
	}

	private boolean isMatchMode() {
		return mode == PersonsListMode.MATCH || mode == PersonsListMode.MATCH_ALL;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// The profile menu is added only in match modes, and onOptionsItemSelected handles its
		// item only then.
		if (isMatchMode()) {
			inflater.inflate(R.menu.profile, menu);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (!isMatchMode()) {
			return false;
		}

		int id = item.getItemId();
		if (id == R.id.action_profile) {
			dataFactory.getMatchProfilePage().build().show();
			return true;
		}

		return false;
	}

	@Override
	protected String getTrackingName() {
		// Favorite lists use the shared template filled with "person"; other lists use the fixed
		// person list name.
		if (favoritesOnly) {
			return StringUtils2.format(AnalyticsTracker.TrackedPage.FAVORITE_LIST_TEMPLATE.toString(),
					new Object[]{"person"});
		} else {
			return AnalyticsTracker.TrackedPage.PERSON_LIST.toString();
		}
	}

	@Override
	public void onItemClick(View v, Person person) {
		personHandler.onClick(v, person);
	}

	@Override
	public int countOf(Class<? extends Person> itemClass) {
		// Returns the handler's layout resource id for any Person class.
		return personHandler.getLayoutResId();
	}

	@Override
	public Set<Integer> getSelectedIds() {
		return Collections.singleton(R.id.option);
	}

	@Override
	public int countVisible(Class<? extends Person> itemClass) {
		// When the app config has no person detail page, this reports 0 whatever the item class.
		if (AppConfig.getInstance().hasPersonDetailPage) {
			return super.countVisible(itemClass);
		}

		return 0;
	}

	@Override
	public void bindView(View view, Person item) {
		personHandler.bind(view, item);
	}

	@Override
	public void loadItems(ListEngine.ItemsCallback<Person> callback, String searchTerm) {
		// Ties on orderKey are broken by lastName and then by displayName, all ascending.
		String[] sort = { "orderKey", "lastName", "displayName" };
		Sort[] order = { Sort.ASCENDING, Sort.ASCENDING, Sort.ASCENDING };

		SearchQuery<Person> query = new SearchQuery<>();
		query.searchTerm = searchTerm;
		query.searchFields = searchFields();
		query.queryFunction = buildQueryFunction();
		query.sort = new SortSpec(sort, order);
		dataSource.fetch(persons -> {
			// The results are wrapped in a MergedList, into which the user's own profile person
			// may be inserted at index 0 below.
			List<Person> elements = new MergedList<>(persons);

			// ungefilterte Liste: eigene Match-Person oben anzeigen
			UserProfile userProfile = MatchProfileManager.getInstance().getProfile();
			// Only for MATCH_ALL without filters. The query there excludes the profile's own
			// realmId, so the profile person is put back at the top, but only when it passes the
			// same search term as the other rows.
			if (mode == PersonsListMode.MATCH_ALL && filters.isEmpty() && userProfile != null) {
				Person matchProfilePerson = userProfile.getPerson();
				if (matchesSearch(matchProfilePerson, searchTerm)) {
					elements.add(0, matchProfilePerson);
				}
			}

			// The results, including any inserted profile person, are stored on the data source
			// before the callback runs.
			dataSource.setResults(elements);
			callback.onItemsLoaded(elements);
		}, query);
	}

	/**
	 * A null term matches every person. Display name, company and the term are lowercased with the
	 * English locale, so "ber" and "Ber" both match "Anna Berger". The search string is stored
	 * lowercased and compared with the lowercased term.
	 */
	private boolean matchesSearch(Person person, String searchTerm) {
		return searchTerm == null
				|| person.getDisplayName() != null && person.getDisplayName().toLowerCase(Locale.ENGLISH).contains(searchTerm.toLowerCase(Locale.ENGLISH))
				|| person.getCompany() != null && person.getCompany().toLowerCase(Locale.ENGLISH).contains(searchTerm.toLowerCase(Locale.ENGLISH))
				|| person.getLowerCaseSearchString() != null && person.getLowerCaseSearchString().contains(searchTerm.toLowerCase(Locale.ENGLISH));
	}

	private Function<RealmQuery<Person>, RealmQuery<Person>> buildQueryFunction() {
		return personRealmQuery -> {
			// nach Favoriten filtern
			if (favoritesOnly) {
				// Favorite person ids are read from the data source's secondary realm.
				String[] favorites = RealmUtils.getFavoriteIdArray(dataSource.getSecondaryRealm(),
						UserContentType.PERSON);
				if (favorites.length <= 0) {
					// With no favorites the function returns null instead of a query, so the mode
					// and filter conditions below are not applied.
					return null;
				}
				personRealmQuery.in("realmId", favorites);
			}

			// nach Modus filtern
			UserProfile userProfile = MatchProfileManager.getInstance().getProfile();
			// ALL has no case and adds no condition.
			switch (mode) {
			case NOT_USER_GENERATED:
				personRealmQuery.equalTo("isUserGenerated", false);
				break;
			case MATCH:
				if (userProfile == null || !userProfile.isMatchActivated()) {
					// alwaysFalse keeps the query valid but matches nothing, which gives an empty
					// list while matching is unavailable.
					personRealmQuery.alwaysFalse();
				} else {
					personRealmQuery.equalTo("isMatched", true);
				}
				break;
			case MATCH_ALL:
				if (userProfile == null || !userProfile.isMatchActivated()) {
					personRealmQuery.alwaysFalse();
				} else {
					// The user's own person is excluded here; loadItems may add it back at the
					// top.
					personRealmQuery.equalTo("isMatchPerson", true).notEqualTo("realmId", userProfile.getRealmId());
				}
				break;
			}

			// Filters are applied after the mode condition in every mode, including when
			// alwaysFalse was set.
			applyFilters(personRealmQuery);

			return personRealmQuery;
		};
	}

	private void applyFilters(RealmQuery<Person> personRealmQuery) {
		// Each present key adds one in-condition on a link path, chained onto the query, so every
		// supplied key must match, while within one key any of its ids is enough. For example,
		// EXHIBITOR_IDS {e1} with PERSON_FUNCTION_IDS {f1, f2} keeps persons linked to exhibitor
		// e1 and to function f1 or f2.
		if (filters.containsKey(PersonsFilterKey.MATCH_CATEGORY_IDS)) {
			personRealmQuery.in(ListUtils.joinPath("matchCategoryBindings", "category", "categoryId"), filters.get(PersonsFilterKey.MATCH_CATEGORY_IDS));
		}
		if (filters.containsKey(PersonsFilterKey.EVENT_DATE_CATEGORY_IDS)) {
			personRealmQuery.in(ListUtils.joinPath("personBindings", "eventDates", "categoryBindings", "category", "categoryId"), filters.get(PersonsFilterKey.EVENT_DATE_CATEGORY_IDS));
		}
		if (filters.containsKey(PersonsFilterKey.EVENT_IDS)) {
			personRealmQuery.in(ListUtils.joinPath("personBindings", "events", "realmId"), filters.get(PersonsFilterKey.EVENT_IDS));
		}
		if (filters.containsKey(PersonsFilterKey.EVENT_DATE_IDS)) {
			personRealmQuery.in(ListUtils.joinPath("personBindings", "eventDates", "realmId"), filters.get(PersonsFilterKey.EVENT_DATE_IDS));
		}
		if (filters.containsKey(PersonsFilterKey.EXHIBITOR_IDS)) {
			personRealmQuery.in(ListUtils.joinPath("personBindings", "exhibitors", "realmId"), filters.get(PersonsFilterKey.EXHIBITOR_IDS));
		}
		if (filters.containsKey(PersonsFilterKey.NEWS_ITEM_IDS)) {
			personRealmQuery.in(ListUtils.joinPath("personBindings", "newsItems", "realmId"), filters.get(PersonsFilterKey.NEWS_ITEM_IDS));
		}
		if (filters.containsKey(PersonsFilterKey.PERSON_FUNCTION_IDS)) {
			personRealmQuery.in(ListUtils.joinPath("personBindings", "personFunction", "realmId"), filters.get(PersonsFilterKey.PERSON_FUNCTION_IDS));
		}
	}

	private Set<String> searchFields() {
		// A new set on each call; the same three fields are used by loadItems and getOrder.
		Set<String> searchFields = new HashSet<>();
		searchFields.add("lowerCaseSearchString");
		searchFields.add("displayName");
		searchFields.add("company");
		return searchFields;
	}

	@Override
	public ListSize getSize() {
		// Sections by the uppercased first character of the order key. A null or empty key
		// throws.
		return dataSource.getSections(elem -> String.valueOf(elem.getOrderKey().charAt(0)).toUpperCase());
	}

	@Override
	public boolean isSearchable() {
		return !favoritesOnly;
	}

	@Override
	public int getOrder() {
		// fresh marks that the data source was created only for this count and must be closed
		// again.
		boolean fresh = false;
		if (dataSource == null) {
			reload();
			fresh = true;
		}

		// Counts with a null search term, so the result is the number of persons the query
		// function admits; for example, three favorite persons that pass the mode condition give
		// 3.
		int order = dataSource.countRealm(null, searchFields(), buildQueryFunction());

		if (fresh) {
			close();
			// Resetting dataSource to null lets a later getOrder or reload start from scratch;
			// personHandler from the temporary reload stays set.
			dataSource = null;
		}

		return order;
	}

	@Override
	public String getDisplayTitle() {
		if (!favoritesOnly) {
			return super.getDisplayTitle();
		}

		// Only favorite lists show the count, and only when it is positive: with 3 favorites a
		// title "Persons" becomes "Persons (3)", and with 0 it stays unchanged. getOrder may open
		// and close a data source here.
		long order = getOrder();
		if (order > 0) {
			return super.getDisplayTitle() + " (" + order + ")";
		} else {
			return super.getDisplayTitle();
		}
	}

	@Override
	public String getQuery() {
		// Checked in this order, so favorites take precedence over a match category filter, and
		// that filter takes precedence over match mode.
		if (favoritesOnly) {
			return AppUtils.getResString(R.string.empty_list_person_favorites);
		} else if (filters.containsKey(PersonsFilterKey.MATCH_CATEGORY_IDS)) {
			return AppUtils.getResString(R.string.empty_list_match_category_persons);
		} else if (isMatchMode()) {
			return AppUtils.getResString(R.string.empty_list_match_persons);
		} else {
			return super.getQuery();
		}
	}

	@Override
	public Rect getPadding() {
		Rect padding = new Rect();
		// Only the left inset is set, from the card padding dimension; top, right and bottom stay
		// 0.
		int horizontal = getActivity().getResources().getDimensionPixelSize(R.dimen.detail_section_card_horizontal_padding);
		padding.left = horizontal;
		return padding;
	}

	@Override
	public BannerPlace getTopBanner() {
		// A default key is used only when no key has been set, so a key assigned earlier is kept;
		// the two banner getters below follow the same rule.
		if (sponsorTabBarKey == null) {
			sponsorTabBarKey = "person_list_SponsorTabBar";
		}
		return super.getTopBanner();
	}

	@Override
	public BannerPlace getBottomBanner() {
		if (sponsorBannerKey == null) {
			sponsorBannerKey = "person_list_SponsorSplashscreen";
		}
		return super.getBottomBanner();
	}

	@Override
	public BannerPlace getFooterBanner() {
		if (bottomBannerKey == null) {
			bottomBannerKey = "person_list_SponsorSandwichBanner";
		}
		return super.getFooterBanner();
	}

}
