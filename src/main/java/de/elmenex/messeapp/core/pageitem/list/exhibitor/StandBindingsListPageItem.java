/*
 * Lists stand bindings for exhibitors, restricted by the filter map and the settings the builder
 * passes in before use. reload() builds the ExhibitorListSource query, an ExhibitorRepository
 * opened on the query's realms, and the ExhibitorListItem adapter that binds views and handles
 * clicks; close() releases the query and the repository. reload therefore has to run before
 * loadItems, getSize, bindView or onItemClick. loadItems picks a sort from the grouping, and
 * getSize derives section titles from the same grouping. getOrder counts results, opening the
 * query just for that when it is not loaded.
 */
package de.elmenex.messeapp.core.pageitem.list.exhibitor;

import android.view.View;

import de.elmenex.messeapp.core.AnalyticsTracker;
import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.sponsor.SponsorBannerProvider;
import de.elmenex.messeapp.core.list.ListUtils;
import de.elmenex.messeapp.core.list.SortSpec;
import de.elmenex.messeapp.core.listitem.ExhibitorListItem;
import de.elmenex.messeapp.core.listing.exhibitor.ExhibitorListSource;
import de.elmenex.messeapp.core.listing.exhibitor.RealmListSource;
import de.elmenex.messeapp.core.pageitem.PageItemManager;
import de.elmenex.messeapp.core.pageitem.list.ListKind;
import de.elmenex.messeapp.core.pageitem.list.ListPageItem;
import de.elmenex.messeapp.core.realm.exhibitor.ExhibitorRepository;
import de.elmenex.messeapp.core.realm.model.EntityType;
import de.elmenex.messeapp.core.realm.hall.StandBinding;
import de.elmenex.messeapp.core.realm.hall.StandBindingManager;
import de.elmenex.messeapp.core.realm.hall.StandBindingType;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.module.android.bannerengine.BannerPlace;
import de.elmenex.module.android.listengine.api.ListEngine;
import de.elmenex.module.android.listengine.api.ListSize;
import de.elmenex.module.android.util.StringUtils2;

import io.realm.Sort;

import java.util.Map;

import javax.inject.Inject;

public class StandBindingsListPageItem extends ListPageItem<StandBinding> {

	private static final String TAG = "StandBindingsListPageItem";

	public enum HallGrouping { DEFAULT, HALL }

	@Inject
	StandBindingsListPageItem(PageItemManager shell, SponsorBannerProvider bannerProvider) {
		super(shell, bannerProvider);
	}

	/**
	 * Null until reload. getOrder resets it to null after a temporary load, which is how an
	 * unloaded item is told apart from a loaded one.
	 */
	private ExhibitorListSource<StandBinding, StandBindingManager> query;
	private ExhibitorRepository results;
	private ExhibitorListItem adapter;

	private Map<ExhibitorFilter, String[]> filters;
	private HallGrouping listGrouping;
	private ExhibitorListItem.ClickMode detailMode;
	private ListKind listKind;
	private boolean showCount;
	/**
	 * Set in reload. It drives the master/non-master sort in loadItems and the section titles in
	 * getSize.
	 */
	private boolean standBindingsEnabled;
	private EntityType bindingType;
	private ListUtils.SectionMode sectionMode;

	void setFilters(Map<ExhibitorFilter, String[]> filters) {
		this.filters = filters;
	}

	void setListGrouping(HallGrouping listGrouping) {
		this.listGrouping = listGrouping;
	}

	void setDetailMode(ExhibitorListItem.ClickMode detailMode) {
		this.detailMode = detailMode;
	}

	void setListKind(ListKind listKind) {
		this.listKind = listKind;
	}

	void setShowCount(boolean showCount) {
		this.showCount = showCount;
	}

	void setBindingType(EntityType bindingType) {
		this.bindingType = bindingType;
	}

	void setSectionMode(ListUtils.SectionMode sectionMode) {
		this.sectionMode = sectionMode;
	}

	@Override
	protected RealmListSource getDataSource() {
		return getListQuery();
	}

	@Override
	public void reload() {
		// Receives the same map object the builder held, since setFilters stores it without
		// copying.
		query = new ExhibitorListSource<>(StandBinding.class, filters);
		query.setExhibitorScope(true);
		query.setSourceType(bindingType);
		query.setListFilter(listKind);
		query.initialize(StandBindingManager.builder());
		// Built from the query's realm and secondary realm, so it comes after initialize and is
		// closed alongside the query in close().
		results = ExhibitorRepository.builder()
				.withRealm(query.getRealm())
				.withSecondaryRealm(query.getSecondaryRealm())
				.build();
		adapter = new ExhibitorListItem(dataFactory, results);
		adapter.setMode(detailMode);
		// master/non-master sections only apply to stand-filtered lists
		standBindingsEnabled = AppConfig.getInstance().showOrganizationMasterStandInfo
				&& filters.containsKey(ExhibitorFilter.STAND_IDS);
		// Overwrites the builder's section mode only when master sections apply. The forced value
		// then stays in the field for later reloads.
		sectionMode = standBindingsEnabled ? ListUtils.SectionMode.FORCE_SECTIONS : sectionMode;
		adapter.setShowMaster(standBindingsEnabled);
	}

	@Override
	public void close() {
		query.close();
		results.close();
	}

	protected ExhibitorListSource<StandBinding, StandBindingManager> getListQuery() {
		return query;
	}

	@Override
	protected String getTrackingName() {
		// Favorites lists use the favorites template with "exhibitor". Otherwise the first filter
		// present picks the page key and its values are appended, checked in the order category,
		// city, country, hall, PLZ, zip area, product, region, trademark. Stand, news item and
		// person filters on their own fall to the plain exhibitor list key. For example, category
		// ids {"12","9"} give EXHIBITOR_LIST_CATEGORY plus the ids joined with "_", then
		// "/standRegistrations".
		if (listKind == ListKind.FAVORITES) {
			return StringUtils2.format(
					AnalyticsTracker.TrackedPage.FAVORITE_LIST_TEMPLATE.toString(),
					"exhibitor"
			);
		}

		String key;

		if (filters.containsKey(ExhibitorFilter.CATEGORY_IDS)) {
			key = AnalyticsTracker.TrackedPage.EXHIBITOR_LIST_CATEGORY +
					AppUtils.join("_", filters.get(ExhibitorFilter.CATEGORY_IDS));
		} else if (filters.containsKey(ExhibitorFilter.CITIES)) {
			key = AnalyticsTracker.TrackedPage.EXHIBITOR_LIST_CITY +
					AppUtils.join("_", filters.get(ExhibitorFilter.CITIES));
		} else if (filters.containsKey(ExhibitorFilter.COUNTRIES)) {
			key = AnalyticsTracker.TrackedPage.EXHIBITOR_LIST_COUNTRY +
					AppUtils.join("_", filters.get(ExhibitorFilter.COUNTRIES));
		} else if (filters.containsKey(ExhibitorFilter.HALL_IDS)) {
			key = AnalyticsTracker.TrackedPage.EXHIBITOR_LIST_HALL +
					AppUtils.join("_", filters.get(ExhibitorFilter.HALL_IDS));
		} else if (filters.containsKey(ExhibitorFilter.PLZS)) {
			key = AnalyticsTracker.TrackedPage.EXHIBITOR_LIST_PLZ +
					AppUtils.join("_", filters.get(ExhibitorFilter.PLZS));
		} else if (filters.containsKey(ExhibitorFilter.ZIP_AREAS)) {
			key = AnalyticsTracker.TrackedPage.EXHIBITOR_LIST_ZIP_AREA +
					AppUtils.join("_", filters.get(ExhibitorFilter.ZIP_AREAS));
		} else if (filters.containsKey(ExhibitorFilter.PRODUCT_IDS)) {
			key = AnalyticsTracker.TrackedPage.EXHIBITOR_LIST_PRODUCT +
					AppUtils.join("_", filters.get(ExhibitorFilter.PRODUCT_IDS));
		} else if (filters.containsKey(ExhibitorFilter.REGIONS)) {
			key = AnalyticsTracker.TrackedPage.EXHIBITOR_LIST_REGION +
					AppUtils.join("_", filters.get(ExhibitorFilter.REGIONS));
		} else if (filters.containsKey(ExhibitorFilter.TRADEMARK_IDS)) {
			key = AnalyticsTracker.TrackedPage.EXHIBITOR_LIST_TRADEMARK +
					AppUtils.join("_", filters.get(ExhibitorFilter.TRADEMARK_IDS));
		} else {
			key = AnalyticsTracker.TrackedPage.EXHIBITOR_LIST.toString();
		}

		return key + "/standRegistrations";
	}

	@Override
	public void onItemClick(View element, StandBinding entity) {
		adapter.onClick(element, entity);
	}

	@Override
	public int countOf(Class<? extends StandBinding> entityClass) {
		return adapter.getLayoutId();
	}

	@Override
	public void bindView(View view, StandBinding entity) {
		adapter.bindStand(view, entity);
	}

	@Override
	public void loadItems(ListEngine.ItemsCallback<StandBinding> callback, String query) {
		// Items from the builder always have DEFAULT or HALL here. HALL sorts by hall display
		// name, then by exhibitor orderKey. DEFAULT sorts by typeName, then orderKey, only when
		// master sections apply; otherwise it fetches without a sort spec.
		switch (listGrouping) {
			case HALL:
				final SortSpec hallSort = new SortSpec(
						new String[]{
								ListUtils.joinPath("stand", "hall", "displayName"),
								ListUtils.joinPath("exhibitor", "orderKey")
						},
						new Sort[]{Sort.ASCENDING, Sort.ASCENDING}
				);
				this.query.fetchWithSort(callback, hallSort, query);
				break;
			case DEFAULT:
				if (standBindingsEnabled) {
					final SortSpec mainTabSort = new SortSpec(
							new String[]{
									ListUtils.joinPath("typeName"),
									ListUtils.joinPath("exhibitor", "orderKey")
							},
							new Sort[]{Sort.ASCENDING, Sort.ASCENDING}
					);
					this.query.fetchWithSort(callback, mainTabSort, query);
					// Without this break, the master-sorted fetch would be followed by the
					// unsorted fetch on the same callback.
					break;
				}
				// without master sections, fall through to the plain query
			default:
				this.query.fetch(callback, query);
				break;
		}
	}

	@Override
	public ListSize getSize() {
		// Works on a local copy so the fallback below does not overwrite the field.
		ListUtils.SectionMode sectionMode = this.sectionMode;

		if (sectionMode == null) {
			// The non-short-circuit & gives the same result as && for these two comparisons. A
			// favorites list from the builder has HALL grouping and, unless reload forced
			// sections, a null mode, so it lands here with FORCE_SECTIONS.
			if (listKind == ListKind.FAVORITES & listGrouping == HallGrouping.HALL) {
				sectionMode = ListUtils.SectionMode.FORCE_SECTIONS;
			} else {
				sectionMode = ListUtils.SectionMode.DEFAULT;
			}
		}

		// The section key follows the grouping. HALL uses the hall display name, DEFAULT uses the
		// master or non-master label by binding type when master sections apply, and otherwise it
		// uses the first letter of the exhibitor's orderKey.
		return query.getSectionsWithMode(binding -> {
			switch (listGrouping) {
				case HALL:
					return binding.getStand().getHall().getDisplayName();
				case DEFAULT:
					if (standBindingsEnabled) {
						return binding.getType() == StandBindingType.MAIN ?
								AppUtils.getResString(R.string.pr_masterExhibitors) :
								AppUtils.getResString(R.string.pr_nomasterExhibitors);
					}
			}
			// Upper-cases the first character, so orderKey "mesa" gives section "M". It needs a
			// non-empty orderKey, since charAt(0) throws on an empty string.
			return String.valueOf(binding.getExhibitor().getOrderKey().charAt(0)).toUpperCase();
		}, sectionMode);
	}

	@Override
	public int getOrder() {
		// open the query temporarily if it has not been loaded yet
		final boolean closeAfter = query == null;
		if (closeAfter) {
			reload();
		}
		int order = query.count();
		if (closeAfter) {
			close();
			query = null;
		}
		return order;
	}

	@Override
	public String getDisplayTitle() {
		if (showCount) {
			// Calls getOrder, which may open and close the whole query each time the title is read
			// while the item is unloaded. A count of 3 gives "<title> (3)", and zero keeps the
			// plain title.
			final long order = getOrder();
			if (order > 0) {
				return super.getDisplayTitle() + " (" + order + ")";
			}
		}
		return super.getDisplayTitle();
	}

	@Override
	public boolean isSearchable() {
		// Search is offered only when no list kind is set, which is also the case after
		// setListKind(null).
		return listKind == null;
	}

	@Override
	public String getQuery() {
		// Favorites lists return the empty_list_exhibitor_favorites string resource instead of the
		// superclass value.
		if (listKind == ListKind.FAVORITES) {
			return AppUtils.getResString(R.string.empty_list_exhibitor_favorites);
		}

		return super.getQuery();
	}

	@Override
	public BannerPlace getTopBanner() {
		// Each banner getter fills its inherited key with a default only when none was set, then
		// defers to the superclass, so a key assigned earlier wins.
		if (sponsorTabBarKey == null) {
			sponsorTabBarKey = "standlinks_list_SponsorTabBar";
		}

		return super.getTopBanner();
	}

	@Override
	public BannerPlace getBottomBanner() {
		if (sponsorBannerKey == null) {
			sponsorBannerKey = "standlinks_list_SponsorSplashscreen";
		}

		return super.getBottomBanner();
	}

	@Override
	public BannerPlace getFooterBanner() {
		// The footer banner default goes into bottomBannerKey, while getBottomBanner fills
		// sponsorBannerKey.
		if (bottomBannerKey == null) {
			bottomBannerKey = "standlinks_list_SponsorSandwichBanner";
		}

		return super.getFooterBanner();
	}
}
