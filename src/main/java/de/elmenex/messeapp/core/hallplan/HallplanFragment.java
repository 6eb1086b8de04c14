/*
 * Shows one hall plan as a local HTML page in a WebView, with a panel listing what sits on the
 * tapped stand. Arguments from the page item give the hall, a marked stand, a where-am-I stand and
 * category ids, and onResume turns them into a URL through HallplanUrlBuilder and loads it. The
 * page calls back through HallJsBridge, whose callbacks post their work to AppUtils.getHandler().
 * A stand tap runs updateMarkings, which pushes markings into the page as a javascript: URL and
 * then calls showHall, which queries Realm for bindings, events and custom entities and fills the
 * panel. The fields hallName, markedHallName, markedStandName and selectedStand are shared by
 * these paths.
 */
package de.elmenex.messeapp.core.hallplan;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.fragments.PageItemFragment;
import de.elmenex.messeapp.core.pageitem.PageItem;
import de.elmenex.messeapp.core.pageitem.list.customentity.CustomEntitiesListPageItemBuilder;
import de.elmenex.messeapp.core.pageitem.list.eventdate.EventDatesListPageItemBuilder;
import de.elmenex.messeapp.core.pageitem.list.exhibitor.StandBindingsListBuilder;
import de.elmenex.messeapp.core.realm.RealmUtils;
import de.elmenex.messeapp.core.realm.custom.CustomEntity;
import de.elmenex.messeapp.core.realm.event.Attribute;
import de.elmenex.messeapp.core.realm.event.EventDate;
import de.elmenex.messeapp.core.realm.event.EventDateManager;
import de.elmenex.messeapp.core.realm.exhibitor.ExhibitorRepository;
import de.elmenex.messeapp.core.realm.hall.Hall;
import de.elmenex.messeapp.core.realm.hall.Stand;
import de.elmenex.messeapp.core.realm.hall.StandBinding;
import de.elmenex.messeapp.core.realm.hall.StandBindingType;
import de.elmenex.messeapp.core.tools.ActionHandler;
import de.elmenex.messeapp.core.tools.ActionType;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.messeapp.core.tools.NewsWebViewClient;
import de.elmenex.messeapp.core.listitem.BaseListItem;
import de.elmenex.messeapp.core.listitem.EventDateListItem;
import de.elmenex.messeapp.core.listitem.ExhibitorListItem;
import de.elmenex.messeapp.core.listitem.LinkListItem;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * shows a view of a hall.
 */
public class HallplanFragment extends PageItemFragment {
    /**
     * Sections of the stand panel that populateStandInfo may collapse into a "more" link; the
     * collapse order is set there, not by this declaration.
     */
    private enum StandSection {
        CUSTOM_ENTITIES,
        EVENTS,
        CO_EXHIBITORS,
        MASTER_EXHIBITORS,
    }

    // arguments
    public static final String PARAM_HALL_NAME = "hallName";
    /**
     * Argument keys; onSaveInstanceState writes the current values under these same keys.
     */
    public static final String PARAM_MARKED_STAND_NAME = "markedStandName";
    public static final String PARAM_WHEREAMI_STAND_NAME = "whereAmIStandName";
    public static final String PARAM_CATEGORY_IDS = "categoryIds";

	/**
	 * Builds the full page URL, and also the favourite and category stand-id strings used for
	 * markings.
	 */
	HallplanUrlBuilder urlBuilder = new HallplanUrlBuilder();
	WebView hallWebView;
	View standInfoView;
	LinearLayout standEntityList;
	TextView standHeader;
	TextView emptyIndicator;
	View moreExhibitorsView;
	View moreEventsView;
	View moreSpecialFairItemsView;
	/**
	 * Hall shown now. It starts from the arguments and is replaced by targetChanged when the page
	 * switches hall, so later reloads in onResume use the new hall.
	 */
	String hallName;
	Set<String> categoryIds;
	/**
	 * Hall that holds markedStandName. targetChanged restores the stand panel only when the page
	 * returns to this hall, and hides the panel otherwise.
	 */
	String markedHallName = null;
	String markedStandName = null;
	/**
	 * Id of the last stand tapped in the page, which standClicked uses to ignore repeat taps;
	 * injectMembers resets it to null.
	 */
	String selectedStand;
	private String hallplanUrl;

	private ExhibitorListItem exhibitorAdapter;
	private EventDateListItem eventDateAdapter;
	private BaseListItem customEntityAdapter;
	/**
	 * Built in createPageItem from both Realms and handed to the exhibitor and event-date list
	 * items.
	 */
	private ExhibitorRepository realmQuery;
	private EventDateManager entityRealmQuery;
    /**
     * realm is read for halls, stands, bindings, events and custom entities; realmConfiguration is
     * the user Realm, given to the repositories as their second source.
     */
    private Realm realm;
	private Realm realmConfiguration;

    String whereAmIStandName = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setHasOptionsMenu(true);

        // Both Realms must be set before createPageItem runs, and createPageItem must run before
        // the list items below are created, because they take the repositories it builds.
        realm = activity.getRealm();
        realmConfiguration = activity.getUserRealm();

        createPageItem();

		exhibitorAdapter = new ExhibitorListItem(pageItemFactory, realmQuery);
		exhibitorAdapter.setShowMaster(AppConfig.getInstance().showOrganizationMasterStandInfo);
		eventDateAdapter = new EventDateListItem(pageItemFactory, entityRealmQuery);
		customEntityAdapter = AppContext.getAppComponent().getCustomEntityListItem();

		hallName = getArguments().getString(PARAM_HALL_NAME);
		markedStandName = getArguments().getString(PARAM_MARKED_STAND_NAME);
		// With no marked stand, markedHallName stays null, so targetChanged hides the panel until
		// a stand is tapped.
		markedHallName = markedStandName == null ? null : hallName;
		whereAmIStandName = getArguments().getString(PARAM_WHEREAMI_STAND_NAME);

		// Base page address; loadHallplan has HallplanUrlBuilder append the hall, stands and
		// categories to it.
		hallplanUrl = "http://localhost/hallplan.html" + "?compMode=false&bridge=android";
		setCategoryIds(getArguments().getStringArray(PARAM_CATEGORY_IDS));
	}

    /**
     * Creates the exhibitor and event-date repositories, each reading the main Realm with the user
     * Realm as its second source.
     */
    private void createPageItem() {
        realmQuery = ExhibitorRepository.builder().withRealm(realm).withSecondaryRealm(realmConfiguration).build();
        entityRealmQuery = EventDateManager.builder().withRealm(realm).withSecondRealm(realmConfiguration).build();
    }

    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		View fragmentView = inflater.inflate(R.layout.hall_activity, container, false);

		// The WebView must be set up before any markings are sent to it below.
		initWebView(fragmentView);

		standInfoView = fragmentView.findViewById(R.id.stand_info);
		standEntityList = (LinearLayout) fragmentView.findViewById(R.id.stand_entity_list);
		standHeader = (TextView) standInfoView.findViewById(R.id.stand_header);
		emptyIndicator = (TextView) standInfoView.findViewById(R.id.empty_indicator);
		moreExhibitorsView = standInfoView.findViewById(R.id.moreExhibitors);
		moreEventsView = standInfoView.findViewById(R.id.moreEvents);
		moreSpecialFairItemsView = standInfoView.findViewById(R.id.moreSpecialFairItems);

		// A stand marked by the arguments is highlighted and its panel is filled at once, but only
		// on KitKat or newer; on older devices it reaches the page only through the URL built in
		// loadHallplan.
		if (!AppUtils.isEmpty(markedStandName)) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
				updateMarkings(markedStandName, true);
		}

		return fragmentView;
	}

	/**
	 * Configures the WebView to open the plan zoomed out to fit its width, with pinch zoom but no
	 * on-screen zoom buttons or scrollbars, and with JavaScript on so the page can run and call
	 * back.
	 */
	@SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
	private void initWebView(View fragmentView) {
		hallWebView = (WebView) fragmentView.findViewById(R.id.hall_WebView);
		hallWebView.setWebViewClient(new NewsWebViewClient(fragmentView.getContext()));
		// A scale of 1 percent starts the plan fully zoomed out; loadHallplan later sets 0, which
		// lets the WebView pick its default scale together with overview mode.
		hallWebView.setInitialScale(1);
		hallWebView.getSettings().setLoadWithOverviewMode(true);
		hallWebView.getSettings().setUseWideViewPort(true);
		hallWebView.getSettings().setBuiltInZoomControls(true);
		hallWebView.getSettings().setDisplayZoomControls(false);
		hallWebView.getSettings().setFixedFontFamily("sans");
		hallWebView.getSettings().setJavaScriptEnabled(true);
		hallWebView.setClickable(true);
		hallWebView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);

		hallWebView.setVerticalScrollBarEnabled(false);
		hallWebView.setHorizontalScrollBarEnabled(false);

        // exposes the bridge callbacks to the hallplan page as "android"
		hallWebView.addJavascriptInterface(new HallJsBridge(), "android");
	}

	/**
	 * A null or empty array gives an empty set, which showHall treats as no category filter;
	 * duplicate ids collapse in the set.
	 */
	private void setCategoryIds(String[] categoryIds) {
		if (categoryIds == null || categoryIds.length <= 0)  {
			this.categoryIds = new HashSet<>();
		} else {
			this.categoryIds = new HashSet<>(Arrays.asList(categoryIds));
		}
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		AppUtils.inflateMenuPreserving(menu, inflater, R.menu.hall_menu);

		// The where-am-I item is shown only when the app config enables it, while the
		// hall-exhibitors item is always shown.
		if (AppConfig.getInstance().useWhereAmI) {
			MenuItem mn_whereami = menu.findItem(R.id.mn_whereami);
			mn_whereami.setVisible(true);
		}

		MenuItem mn_exhibitors = menu.findItem(R.id.mn_exhibitors);
		mn_exhibitors.setVisible(true);
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);
		MenuItem mn_exhibitors = menu.findItem(R.id.mn_exhibitors);
		// Titles the exhibitors item with the hall's display name, or with an empty string when
		// the current hall is not in the Realm.
		Hall hallList = realm.where(Hall.class).equalTo("name", hallName).findFirst();
		String hall = (hallList == null) ? "" : hallList.getDisplayName();
		mn_exhibitors.setTitle(String.format(AppUtils.getResString(R.string.menu_hall_exhibitors), hall));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Halls opens the hall list in hall-plan mode, where-am-I opens the stand list in
		// where-am-I pick mode, and exhibitors opens the stand list filtered to this hall; any
		// other item returns false so other handlers can take it.
		if (item.getItemId() == R.id.mn_halls) {
            pageItemFactory.getHallListPage().withListMode(LinkListItem.LinkType.HALLPLAN).build().showOnBackStack();
			return true;
		} else if (item.getItemId() == R.id.mn_whereami) {
			pageItemFactory.getStandBindingsPage().setDetailMode(ExhibitorListItem.ClickMode.HALLPLAN_WHEREAMI).build().showOnBackStack();
			return true;
		} else if (item.getItemId() == R.id.mn_exhibitors) {
			Hall hallList = realm.where(Hall.class).equalTo("name", hallName).findFirst();
			StandBindingsListBuilder pageItemBuilder = pageItemFactory.getStandBindingsPage().setHallIds(hallName);
			// When the hall is not in the Realm, the list is built with no title parts.
			if (hallList != null)
				pageItemBuilder.setTitleParts(new String[]{hallList.getDisplayName()});

			pageItemBuilder.build().showOnBackStack();
			return true;
		}
		return false;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		// hallName saved here can differ from the arguments after targetChanged, and the
		// where-am-I stand is saved only when set.
		outState.putString(PARAM_HALL_NAME, hallName);
		outState.putString(PARAM_MARKED_STAND_NAME, markedStandName);
		outState.putStringArray(PARAM_CATEGORY_IDS, categoryIds.toArray(new String[categoryIds.size()]));
		if (whereAmIStandName != null)
			outState.putString(PARAM_WHEREAMI_STAND_NAME, whereAmIStandName);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Loading a URL replaces the page, so each resume rebuilds the plan from the current
		// fields and drops any marking sent earlier by updateMarkings.
		updateTitle();
	}

	/**
	 * Passes the current hall, marked stand, categories and where-am-I stand to loadHallplan.
	 */
	private void updateTitle() {
		loadHallplan(hallName, markedStandName, categoryIds, whereAmIStandName);
	}

	@Override
	public void onStart() {
		super.onStart();

		DisplayMetrics metrics = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
	}

	private void loadHallplan(String hallName, String markedStandName, Set<String> categoryIds, String whereAmIStandName) {
		String url = urlBuilder.buildUrl(hallplanUrl, hallName, markedStandName, whereAmIStandName, categoryIds);
		Log.d("HallFragment", url);
		// A scale of 0 hands the zoom back to the WebView default, undoing the 1 percent set in
		// initWebView.
		hallWebView.setInitialScale(0);
		hallWebView.loadUrl(url);
	}

	/**
	 * Resolves the action bar title in three steps: the generic hall tab label passes through
	 * unchanged, a hall found in the Realm gives its display name, and an unknown hall keeps the
	 * current action bar title.
	 */
	private String getHallTitle(String hallName) {

		if (AppUtils.getResString(R.string.tab_hall).equals(hallName)) {
			return AppUtils.getResString(R.string.tab_hall);
		}

		Hall hall = realm.where(Hall.class).equalTo("name", hallName).findFirst();
		if (hall == null) {
			return activity.getSupportActionBar().getTitle().toString();
		}
		return hall.getDisplayName();
	}

    // setting the color of the stand location

	private void updateMarkings(String standId, boolean makeZoom) {
		// Records the stand and the current hall as marked, so targetChanged can restore the panel
		// after a hall switch. It then sends four marking groups to the page: the selected stand,
		// favourites, the where-am-I stand and the stands in the active categories.
		markedStandName = standId;
		markedHallName = hallName;

		String favoriteIds = urlBuilder.loadFavoriteIds();
		String activeCategoryStandIds = urlBuilder.buildStandIds(categoryIds);

		StringBuilder js = new StringBuilder();
		js.append("javascript:");
		// Each value is escaped by jsStringContent because it sits inside single quotes in the
		// script; hall and stand are joined as hall,stand, so H1 and A12 give 'H1,A12'.
		js.append("var par1=new Object(); ").append("par1.markType='selected'; par1.stands='").append(jsStringContent(hallName + "," + standId)).append("'; ");
		js.append("var par2=new Object(); ").append("par2.markType='favorite'; par2.stands='").append(jsStringContent(favoriteIds)).append("'; ");
		js.append("var par3=new Object(); ").append("par3.markType='whereami'; par3.stands='").append(jsStringContent(hallName + "," + whereAmIStandName)).append("'; ");
		js.append("var par4=new Object(); ").append("par4.markType='group';    par4.stands='").append(jsStringContent(activeCategoryStandIds)).append("'; ");
		js.append("window.androidSetMarkings([par1,par2,par3,par4]);");

		Log.i("HallFragment", "Update hallplan view: " + js.toString());

		// Loading a javascript: URL runs the script inside the page already shown instead of
		// navigating away from it.
		hallWebView.loadUrl(js.toString());

		// The makeZoom flag becomes showHall's filterCategories argument, so a tap filters the
		// panel by category while the retry from showHall does not.
		showHall(standId, makeZoom);
	}

	private static String jsStringContent(String value) {
		String text = String.valueOf(value);
		StringBuilder sb = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
					|| c == ',' || c == '_' || c == '-' || c == '.') {
				sb.append(c);
			} else {
				sb.append("\\u").append(Integer.toHexString(c | 0x10000).substring(1));
			}
		}
		return sb.toString();
	}


	/**
	 * Fills the stand panel for standId. An unknown stand shows only its name. Otherwise the panel
	 * shows the stand's bindings, limited when asked to bindings whose exhibitor has one of the
	 * active categories, plus the events and custom entities linked to the stand.
	 */
	private void showHall(final String standId, boolean filterCategories) {
		final Stand selectedStand = realm.where(Stand.class).equalTo("realmId", standId).findFirst();
        if (selectedStand == null) {
            showStandHeader(standId);
            return;
        }

		final RealmQuery<StandBinding> standBindingQuery = realm.where(StandBinding.class)
				.equalTo(RealmUtils.joinDotted("stand", "realmId"), selectedStand.getRealmId());

		// An empty category set means no filter, even when filtering is requested.
		if (filterCategories && categoryIds.size() > 0) {
			standBindingQuery
					.in(RealmUtils.joinDotted("exhibitor", "categoryBindings", "category", "categoryId"), categoryIds.toArray(new String[categoryIds.size()]));
		}

		RealmResults<StandBinding> standBindings = standBindingQuery.findAll();

		// When the category filter leaves nothing, updateMarkings is called again with false,
		// which re-marks the stand and comes back here unfiltered. That second call cannot take
		// this branch, so the retry happens at most once.
		if (standBindings.isEmpty() && filterCategories) {
			updateMarkings(standId, false);
			return;
		}

        // find associated stand links - EventDates
		List<EventDate> standLinkEvents = findStandLinkEvents(standId);
        // find associated stand links - Custom entities
		List<CustomEntity> standLinkCustomEntities = findCustomEntityLinks(standId);

        // The category set is passed on only when filtering was requested, so the more-exhibitors
        // page carries it only in that case.
        populateStandInfo(selectedStand, standBindings,
                filterCategories ? categoryIds : null,
                standLinkEvents,
                standLinkCustomEntities);
	}

	/**
	 * Finds events whose location attribute is a stand link whose parameter is this stand id.
	 */
	private List<EventDate> findStandLinkEvents(String standId) {
		return realm
				.where(EventDate.class)
				.equalTo(RealmUtils.joinDotted("location", "actionTypeName"), ActionType.STAND_LINK.name())
				.equalTo(RealmUtils.joinDotted("location", "actionParams"), standId)
				.findAll();
	}

	/**
	 * Finds custom entities having a detail-page section part that targets this stand through a
	 * stand link.
	 */
	private List<CustomEntity> findCustomEntityLinks(String standId) {
		return realm
				.where(CustomEntity.class)
				.equalTo(RealmUtils.joinDotted("detailPage", "sections", "sectionParts", "targetKind"),
                        ActionType.STAND_LINK.name())
				.equalTo(RealmUtils.joinDotted("detailPage", "sections", "sectionParts", "targetId"), standId)
				.findAll();
	}

	/**
	 * Shows the panel for a stand with no Realm record. The header shows the id, cut after the
	 * first "__" when text comes before it, so H1__A12 becomes A12 while __A12 stays unchanged;
	 * the list is emptied and only the empty indicator is shown.
	 */
	private void showStandHeader(String title) {
		int latinSpecial = title.indexOf("__");
		if (latinSpecial > 0)
			title = title.substring(latinSpecial + 2);

		standInfoView.setVisibility(View.VISIBLE);
		standHeader.setText(title);

		moreExhibitorsView.setVisibility(View.GONE);
		moreEventsView.setVisibility(View.GONE);
		moreSpecialFairItemsView.setVisibility(View.GONE);
		emptyIndicator.setVisibility(View.VISIBLE);
		standEntityList.removeAllViews();
	}

	/**
	 * Works on copies of the split binding lists, events and custom entities, so the collapse step
	 * can clear and refill the copies while the originals still tell whether a section had any
	 * entries.
	 */
	private void populateStandInfo(Stand selectedStand, List<StandBinding> standBindings, Set<String> categoryIds,
								   List<EventDate> standLinkEvents, List<CustomEntity> standLinkCustomEntities) {
		Pair<List<StandBinding>, List<StandBinding>> masterAndCoBindings = splitMainStands(standBindings, selectedStand);
        List<StandBinding> mainItems = masterAndCoBindings.first;
        List<StandBinding> coItems = masterAndCoBindings.second;
        List<StandBinding> standItemsModel = new ArrayList<>(mainItems);
        List<StandBinding> coStandItemsModel = new ArrayList<>(coItems);
        List<EventDate> eventItemsModel = new ArrayList<>(standLinkEvents);
        List<CustomEntity> standLinkItems = new ArrayList<>(standLinkCustomEntities);

		standInfoView.setVisibility(View.VISIBLE);
		standHeader.setText(selectedStand.getName());

		moreExhibitorsView.setVisibility(View.GONE);
		moreEventsView.setVisibility(View.GONE);
		moreSpecialFairItemsView.setVisibility(View.GONE);
		emptyIndicator.setVisibility(View.VISIBLE);

		// Starts from the raw counts; the loop below recomputes this total from the model lists,
		// where a collapsed section counts as one placeholder.
		int numberOfEntities =
				standBindings.size()
				+ standLinkEvents.size()
				+ standLinkCustomEntities.size();

		// Sections collapse in this order: custom entities first, master exhibitors last.
		List<StandSection> cutBackStrategy = new ArrayList<>();
		cutBackStrategy.add(StandSection.CUSTOM_ENTITIES);
		cutBackStrategy.add(StandSection.EVENTS);
		cutBackStrategy.add(StandSection.CO_EXHIBITORS);
		cutBackStrategy.add(StandSection.MASTER_EXHIBITORS);

		// replaces whole sections by a "more" placeholder (null) until at most two entries are left
		while (!cutBackStrategy.isEmpty() && numberOfEntities > 2) {
			// Example: two master bindings, one co-exhibitor, one event and no custom entities
			// count 4. Dropping custom entities adds no placeholder and leaves 4. Events become
			// one placeholder, still 4, and co-exhibitors become one placeholder, still 4. Master
			// bindings are then cleared and get no placeholder, because the co list already starts
			// with one, which leaves 2.
			StandSection section = cutBackStrategy.remove(0);
			switch (section) {
				case MASTER_EXHIBITORS:
					standItemsModel.clear();
					// A master placeholder is skipped when the co list already holds one, since
					// both lead to the same more-exhibitors link.
					if (!mainItems.isEmpty() && (coStandItemsModel.isEmpty() || coStandItemsModel.get(0) != null))
						standItemsModel.add(null);
					break;
				case CO_EXHIBITORS:
					coStandItemsModel.clear();
					if (!coItems.isEmpty())
						coStandItemsModel.add(null);
					break;
				case EVENTS:
					eventItemsModel.clear();
					if (!standLinkEvents.isEmpty())
						eventItemsModel.add(null);
					break;
				case CUSTOM_ENTITIES:
					standLinkItems.clear();
					if (!standLinkCustomEntities.isEmpty())
						standLinkItems.add(null);
					break;
			}
			numberOfEntities =
					standItemsModel.size()
          + coStandItemsModel.size()
          + eventItemsModel.size()
          + standLinkItems.size();
		}

        // filtered stand entities model
		List<StandBinding> filteredStandBindings = new ArrayList<>(standItemsModel);
		// Master bindings come before co bindings in the panel.
		filteredStandBindings.addAll(coStandItemsModel);

		// isFirstItem spans all three loops, so a divider goes before every real row except the
		// very first, whichever section that row is in.
		boolean isFirstItem = true;
		standEntityList.removeAllViews();
		for (final StandBinding standBinding: filteredStandBindings) {
			if (standBinding == null) {
				// A placeholder is not a row. It reveals the more-exhibitors link, which opens the
				// stand list for this stand with the category filter that was applied, or with
				// none.
				moreExhibitorsView.setVisibility(View.VISIBLE);
				moreExhibitorsView.setOnClickListener(v ->
						pageItemFactory.getStandBindingsPage()
								.setStandIds(selectedStand.getRealmId())
								.setCategoryIds(categoryIds == null ? new String[0] : categoryIds.toArray(new String[categoryIds.size()]))
								.setTitleParts(new String[]{selectedStand.getName()})
								.build().showOnBackStack());
				continue;
			}

			if (!isFirstItem) {
				View divider = AppUtils.getLayoutInflater(activity).inflate(R.layout.divider, standEntityList, false);
				standEntityList.addView(divider);
			}
			View view = AppUtils.getLayoutInflater(activity).inflate(R.layout.default_item_with_logo, standEntityList, false);
			view.setOnClickListener(v -> exhibitorAdapter.onClick(v, standBinding));
			exhibitorAdapter.bindStand(view, standBinding);
			standEntityList.addView(view);
			isFirstItem = false;
		}

		for (final EventDate standEventModel: eventItemsModel) {
			if (standEventModel == null) {
				// standLinkEvents is non-empty whenever an event placeholder exists, so this read
				// always finds an element; its location name filters the event list that the more
				// link opens.
				Attribute eventLink = standLinkEvents.get(0).getLocation();
				final String filterAttributeValue = eventLink == null ? null : eventLink.getName();
				moreEventsView.setVisibility(View.VISIBLE);
				moreEventsView.setOnClickListener(v -> ((EventDatesListPageItemBuilder) ((EventDatesListPageItemBuilder) pageItemFactory.getEventDatePage()
						.setLocationNames(filterAttributeValue))
						.setTitleParts(new String[]{selectedStand.getName()})).buildPageItem().showOnBackStack());
				continue;
			}

			if (!isFirstItem) {
				View divider = AppUtils.getLayoutInflater(activity).inflate(R.layout.divider, standEntityList, false);
				standEntityList.addView(divider);
			}
			View view = AppUtils.getLayoutInflater(activity).inflate(R.layout.item_event_date, standEntityList, false);
			view.setOnClickListener(v -> eventDateAdapter.onClick(v, standEventModel));
			eventDateAdapter.bind(view, standEventModel);
			standEntityList.addView(view);
			isFirstItem = false;
		}

		for (final CustomEntity standLink: standLinkItems) {
			if (standLink == null) {
				moreSpecialFairItemsView.setVisibility(View.VISIBLE);
				// The more link opens the custom-entity list for exactly the entities linked to
				// this stand.
				moreSpecialFairItemsView.setOnClickListener(v -> ((CustomEntitiesListPageItemBuilder) pageItemFactory.getCustomEntityPage()
						.setTitleParts(new String[]{selectedStand.getName()}))
						.withCategories(standLinkCustomEntities).build().showOnBackStack());
				continue;
			}

			if (!isFirstItem) {
				View divider = AppUtils.getLayoutInflater(activity).inflate(R.layout.divider, standEntityList, false);
				standEntityList.addView(divider);
			}
			View view = AppUtils.getLayoutInflater(activity).inflate(R.layout.item_customentity, standEntityList, false);
			view.setOnClickListener(v -> customEntityAdapter.onClick(v, standLink));
			customEntityAdapter.bind(view, standLink);
			standEntityList.addView(view);
			isFirstItem = false;
		}

		// Placeholders count here too, so a panel that holds only more links still hides the empty
		// indicator.
		if (!filteredStandBindings.isEmpty() || !eventItemsModel.isEmpty() || !standLinkItems.isEmpty())
			emptyIndicator.setVisibility(View.GONE);
	}

	/**
	 * Hides the stand panel and clears selectedStand, so a later tap on the same stand is handled
	 * again rather than ignored.
	 */
	private void injectMembers() {
		Log.i("HallFragment", "Hide StandInfo");
		selectedStand = null;
		standInfoView.setVisibility(View.GONE);
	}

	/**
	 * Keeps only the bindings of the given stand and splits them by type: MAIN bindings go to
	 * first, and every other type goes to second.
	 */
	private Pair<List<StandBinding>, List<StandBinding>> splitMainStands(List<StandBinding> standBindings, Stand stand) {
		List<StandBinding> mainBindings = new ArrayList<>();
		List<StandBinding> coBindings = new ArrayList<>();
		for (StandBinding standBinding : standBindings) {
            if (!standBinding.getStand().getRealmId().equals(stand.getRealmId()))
                continue;

			if (standBinding.getType() == StandBindingType.MAIN) {
				mainBindings.add(standBinding);
			} else {
				coBindings.add(standBinding);
			}
		}
		return new Pair<>(mainBindings, coBindings);
	}

	@Override
	protected Class<? extends PageItem> getPageItemClass() {
		return HallplanPageItem.class;
	}

	@Override
	protected String getTitle2() {
		// The page title is resolved from the current hall, which can change through
		// targetChanged.
		return getHallTitle(hallName);
	}

    /**
     * Callbacks that the hall plan page reaches as window.android. WebView runs them on its own
     * thread, so each one posts its UI and Realm work through AppUtils.getHandler() instead of
     * touching views directly.
     */
    private class HallJsBridge {

        // Bridge Callbacks

        @JavascriptInterface
        public void linkClicked(String actionType, String param) {
            // The action type text from the page is parsed into an ActionType and run with the
            // source tag hallplan.
            AppUtils.getHandler().post(() -> ActionHandler.performAction("hallplan", ActionHandler.parseActionType(actionType), param));
        }

        @JavascriptInterface
        public void targetNotExist(String target) {
            Log.w("HallFragment", "target not exist: " + target);

            // Tells the user the requested hall plan is not available, using the same dialog that
            // HallplanPageItem shows.
            AppUtils.getHandler().post(() -> {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                        .setTitle(R.string.hall_not_available_title)
                        .setMessage(R.string.hall_not_available_message)
                        .setNeutralButton(android.R.string.ok, null)
                        .setIconAttribute(android.R.attr.dialogIcon);

                builder.show();
            });
        }

        @JavascriptInterface
        public void targetChanged(String baseTarget, String target) {
            Log.i("HallFragment", "target changed from " + baseTarget + " to " + target);
            // hallName is updated at once on the bridge thread, before the posted block runs, so
            // the next reload in onResume already uses the new hall.
            hallName = target;
            AppUtils.getHandler().post(() -> {
                activity.getSupportActionBar().setTitle(getHallTitle(hallName));

                // Returning to the hall that holds the marked stand restores its panel with
                // category filtering; any other hall hides the panel.
                if (hallName.equals(markedHallName)) {
                    showHall(markedStandName, true);
                }
                else {
                    injectMembers();
                }
            });
        }

        @JavascriptInterface
        public void exhibitorClicked(String param) {
            // The parameter is passed as the target of an organization link.
            AppUtils.getHandler().post(() -> ActionHandler.performAction("hallplan", ActionType.ORGANIZATION_LINK, param));
        }


		@JavascriptInterface
		public void standClicked(final String standId) {
			// Repeat taps on the stand already selected are dropped before anything is posted.
			if (standId.equals(selectedStand)) {
				Log.d("HallFragment", "standClicked(" + standId + ") - ignored");
				return;
			}
			selectedStand = standId;
			Log.d("HallFragment", "standClicked(" + standId + ")");
			AppUtils.getHandler().post(() -> updateMarkings(standId, true));
		}

		@JavascriptInterface
		public void canvasClicked() {
			Log.d("HallFragment", "canvasClicked()");
			AppUtils.getHandler().post(HallplanFragment.this::injectMembers);
		}
	}
}
