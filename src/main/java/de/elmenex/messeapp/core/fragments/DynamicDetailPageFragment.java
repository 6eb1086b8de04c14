/*
 * Shows the detail page of one custom entity stored in Realm, built from sections of cells, with
 * favorite, share and calendar actions. onCreate resolves the page, its entity, the user's entry
 * for that entity and a template formatter from the fragment arguments. onCreateView builds the
 * header and the section cells; option parts only set the share, calendar and favorite flags,
 * which onCreateOptionsMenu reads after invalidateOptionsMenu rebuilds the menu. Cell clicks look
 * up their SectionPart in viewActionMap. The calendar flow checks permission, then opens a linked
 * event or launches an insert intent, and a later ItemHolder event links the new event by
 * comparing calendar event ids.
 */
package de.elmenex.messeapp.core.fragments;

import android.Manifest;
import android.content.ContentUris;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.CalendarContract;
import android.provider.CalendarContract.Events;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import de.elmenex.data.api.Timestamped;
import de.elmenex.messeapp.core.AnalyticsTracker;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.calendar.CalendarReader;
import de.elmenex.messeapp.core.request.RequestCode;
import de.elmenex.messeapp.core.events.ItemHolder;
import de.elmenex.messeapp.core.pageitem.PageItem;
import de.elmenex.messeapp.core.pageitem.detailpage.DynamicDetailPageItem;
import de.elmenex.messeapp.core.permission.PermissionCallback;
import de.elmenex.messeapp.core.permission.PermissionHelper;
import de.elmenex.messeapp.core.realm.RealmUtils;
import de.elmenex.messeapp.core.realm.content.DetailPage;
import de.elmenex.messeapp.core.realm.content.DetailPageManager;
import de.elmenex.messeapp.core.realm.content.Section;
import de.elmenex.messeapp.core.realm.content.SectionPart;
import de.elmenex.messeapp.core.realm.custom.CustomEntity;
import de.elmenex.messeapp.core.realm.custom.CustomEntityRepo;
import de.elmenex.messeapp.core.realm.u.EventEntry;
import de.elmenex.messeapp.core.tools.ActionHandler;
import de.elmenex.messeapp.core.tools.ActionType;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.messeapp.core.tools.TemplateFormatter;

import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DynamicDetailPageFragment extends PageItemFragment implements View.OnClickListener, PermissionCallback {

	/**
	 * User-realm entry for this entity: holds the favorite time slot and the calendar lookup key;
	 * created in onCreate if it does not exist yet.
	 */
	private EventEntry favoriteState;

	// menu
	private MenuItem favoriteMenuItem;
	/**
	 * Null until the options menu is created, which is why updateFavoriteUi checks it before use.
	 */
	private MenuItem favoriteActionItem;
	/**
	 * Null until onCreateOptionsMenu runs; updateCalendarUi returns early while it is null.
	 */
	private MenuItem calendarMenuItem;

	/**
	 * These three flags are set only by addOptionCell while the sections are built; a flag left
	 * false keeps its menu item hidden.
	 */
	private boolean shareEnabled;
	private boolean calendarEnabled;
	private boolean favoriteEnabled;

	// Options are either included in the header
	// or displayed in the action menu
	private View headerLayout;
	private ImageView logoView;

	/**
	 * Maps each button cell view to its part so onClick can find the action type and target; cells
	 * without a target are stored but get no click listener.
	 */
	private Map<View, SectionPart> viewActionMap;
	private DetailPageManager entityStore;
	/**
	 * Both stores are closed in onDestroy.
	 */
	private CustomEntityRepo bookmarkStore;
	private CustomEntity entityRecord;
	private DetailPage detailEntity;
	private TemplateFormatter textFormatter;

	/**
	 * Taken from the arguments, otherwise the formatted calendar title; stays null if neither
	 * exists.
	 */
	private String pageTitle;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// we use menu-items
		setHasOptionsMenu(true);

		// The entity fields below are set only when arguments exist; the view and menu code
		// dereference them without checks.
		Bundle arguments = getArguments();
		viewActionMap = new HashMap<View, SectionPart>();
		entityStore = DetailPageManager.builder().withRealm(activity.getRealm()).build();
		bookmarkStore = CustomEntityRepo.builder().withCacheRealm(activity.getRealm()).withCacheRealm(activity.getUserRealm()).build();
		if (arguments != null) {
			pageTitle = arguments.getString("pi_pageTitle");
			// The predicate limits the lookup to CUSTOM_ENTITY pages, which the cast to
			// CustomEntity below relies on.
			detailEntity = entityStore.findByEntityId(
				arguments.getString("detailPageId"),
				page -> page.getType() == DetailPage.DetailPageType.CUSTOM_ENTITY);
			entityRecord = (CustomEntity)detailEntity.getEntity();
			// Guarantees an entry exists, so later isActive and getCalendarLookupKey calls have an
			// object to read.
			favoriteState = bookmarkStore.findOrCreateFor(entityRecord);
			// Every displayed string passes through this formatter, so templates in titles and
			// labels resolve against the entity's property map.
			textFormatter = TemplateFormatter.create(entityRecord.propertyMap());

			// if there is no page title passed as an argument utilize the entity title
			if (pageTitle == null && entityRecord.getCalendarContext() != null)
				pageTitle = textFormatter.format(entityRecord.getCalendarContext().getTitle());
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		bookmarkStore.close();
		entityStore.close();
	}

	// Menu overrides

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

		// Add options from the options.xml
		AppUtils.inflateMenuPreserving(menu, inflater, R.menu.options);

		// The shared options menu carries items this page never uses, so they are hidden.
		menu.findItem(R.id.menu_item_add_contact).setVisible(false);
		menu.findItem(R.id.menu_item_add_note).setVisible(false);

		menu.findItem(R.id.menu_item_visited).setVisible(false);
		menu.findItem(R.id.menu_item_planning).setVisible(false);

		// Besides, add the planning and add-favorites options, and
		// only make them visible where applicable
		menu.findItem(R.id.menu_item_planning_action).setVisible(false);

		// References are kept so updateFavoriteUi can change the title and icon after each toggle.
		favoriteMenuItem = menu.findItem(R.id.menu_item_add_favorite);
		favoriteActionItem = menu.findItem(R.id.menu_item_add_favorite_action);

		// The flags are set while onCreateView builds the sections; invalidateOptionsMenu in
		// addSectionCells makes this method run again with them set.
		if (favoriteEnabled) {
			// make available
			updateFavoriteUi();
		} else {
			favoriteMenuItem.setVisible(false);
			favoriteActionItem.setVisible(false);
		}

		//
		// set share visibility
		//
		if (!shareEnabled)
			menu.findItem(R.id.menu_item_share).setVisible(false);

		//
		// set add calendar date visibility
		//
		calendarMenuItem = menu.findItem(R.id.menu_item_add_calendar).setVisible(true);

		if (calendarEnabled)
			updateCalendarUi();
		else
			calendarMenuItem.setVisible(false);
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		int itemId = item.getItemId();
		// Tracking runs before the toggle so the analytics event reflects the state being changed:
		// an active favorite is reported as removed.
		if (itemId == R.id.menu_item_add_favorite_action || itemId == R.id.menu_item_add_favorite) {
			trackFavoriteAction("customEntity_titleCell");
			toggleFavorite();
			return true;
		} else if (itemId == R.id.menu_item_share) {
			shareEntity();
			return true;
		} else if(itemId == R.id.menu_item_add_calendar) {
			addToCalendar();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		ViewGroup rootView = (ViewGroup)inflater.inflate(R.layout.dynamic_detail, container, false);

		headerLayout = rootView.findViewById(R.id.layoutLogoAndName);

		TextView nameView = (TextView)headerLayout.findViewById(R.id.tvDetailName);
		logoView = (ImageView)headerLayout.findViewById(R.id.ivDetailLogo);

		nameView.setText(textFormatter.format(detailEntity.getTitle()));

		// An empty logo URL hides the image; otherwise Picasso loads it into the view.
		if (AppUtils.isEmpty(detailEntity.getLogoUrl())) {
			logoView.setVisibility(View.GONE);
		} else {
			com.squareup.picasso.Picasso.with(AppContext.getAppComponent().getContext())
				.load(detailEntity.getLogoUrl())
				.into(logoView);
		}

		// Build content table
		ViewGroup layoutRootLinear = (ViewGroup)rootView.findViewById(R.id.rootLinearLayout);
		addSections(inflater, layoutRootLinear);

		// At this point the menu may not exist yet, in which case this call does nothing and
		// onCreateOptionsMenu updates the title later.
		updateCalendarUi();
		// Registers for ItemHolder events; the matching unregister is in onDestroyView.
		EventBus.getDefault().register(this);
		return rootView;
	}

	@Override
	protected Class<? extends PageItem> getPageItemClass() {
		return DynamicDetailPageItem.class;
	}

	@Override
	protected String getTitle2() {
		return pageTitle;
	}

	@Override
	public void onDestroyView() {
		// Clearing the drawable drops the view's reference to the loaded logo image.
		logoView.setImageDrawable(null);
		EventBus.getDefault().unregister(this);
		super.onDestroyView();
	}

	public void onClick(View clickedView) {

		// The header only gets this listener when a "favorite" option part is present.
		if (clickedView == headerLayout) {
			trackFavoriteAction("customEntity_optionButtonFavorite");
			toggleFavorite();
			return;
		}

		// get entry type and value from the view map
		SectionPart part = viewActionMap.get(clickedView);
		ActionType actionType = part.getPartType();
		String pageNameOrPhoneOrUrl = part.getTargetId();

		// Action page_link
		if (actionType == ActionType.PAGE_LINK && pageNameOrPhoneOrUrl != null) {

			// Open a PageItem by pageName
			String[] valueList = pageNameOrPhoneOrUrl.split("\\|");
			String pageName = valueList[0];
			// An unknown page id makes the click do nothing.
			PageItem pageItem = pageItemFactory.getPageById(pageName);

			if (pageItem != null) {
				Map<String, String> extraParamMap = new HashMap<String, String>();
				if (valueList.length > 1) {
					String[] keyValueSet = valueList[1].split("&");
					for (String keyWithValue : keyValueSet) {
						String[] keyAndValue = keyWithValue.split("=");
						extraParamMap.put(keyAndValue[0], keyAndValue[1]);
					}
				}
				pageItem.addExtraParams(extraParamMap);
				pageItem.showOnBackStack();
			}
		} else if (actionType == ActionType.STAND_LINK && pageNameOrPhoneOrUrl != null) {
			// Stand targets are split on "__"; for "A12__hall3" the first id "A12" is passed along
			// with the full string.
			String[] ids = pageNameOrPhoneOrUrl.split("__");
			ActionHandler.performAction("customEntityDetail", actionType, ids[0], pageNameOrPhoneOrUrl);
		} else if (actionType != null)
			ActionHandler.performAction("customEntityDetail", actionType, pageNameOrPhoneOrUrl);
	}

	// support three hierarchies of view:
	// section -> list -> cell

	@SuppressWarnings("unchecked")
	private void addSections(LayoutInflater inflater, ViewGroup parentLayout) {

		// Each section is added to the parent before its cells, so a section with no visible cells
		// is hidden afterwards rather than removed.
		for (Section section : (io.realm.RealmList<Section>)detailEntity.getSections()) {
			View sectionLayout = inflater.inflate(R.layout.detail_section_list, parentLayout, false);

			TextView headerTextView = (TextView)sectionLayout.findViewById(R.id.detail_block_title);
			if (section.getTitle() == null) {
				sectionLayout.findViewById(R.id.detail_block_title_cell).setVisibility(View.GONE);
			} else {
				headerTextView.setText(textFormatter.format(section.getTitle()));
			}

			parentLayout.addView(sectionLayout);
			addSectionCells(section, inflater, sectionLayout);
		}
	}

	@SuppressWarnings("unchecked")
	private void addSectionCells(Section section, LayoutInflater inflater, View sectionLayout) {

		// Controls divider insertion. It becomes false after any part that reaches the end of the
		// loop, including option and entity parts that add no view, while skipped empty buttons
		// leave it unchanged.
		boolean firstCell = true;

		ViewGroup sectionLinearLayout = (ViewGroup)sectionLayout.findViewById(R.id.list_container);

		for (SectionPart part : (io.realm.RealmList<SectionPart>)section.getSectionParts()) {
			View cellLayout = null;
			switch (part.getKind()) {

			case BUTTON:
				// Inflated before the emptiness check; a skipped cell is discarded without being
				// added.
				cellLayout = inflater.inflate(R.layout.detail_section_list_cell_customentity, sectionLinearLayout, false);

				final String subtitleText = textFormatter.format(part.getDescription());
				final String titleText = textFormatter.format(part.getLabel());

				// A button whose formatted label and description are both empty is skipped
				// entirely, and continue also bypasses the firstCell update.
				if (AppUtils.isEmpty(subtitleText) && AppUtils.isEmpty(titleText))
					continue;

				if (!firstCell) {
					// add a divider before each cell (except the first one)
					sectionLinearLayout.addView(AppUtils.getLayoutInflater(activity)
							.inflate(R.layout.detail_section_list_item_divider, sectionLinearLayout, false));
				}

				TextView titleView = (TextView)cellLayout.findViewById(R.id.detailcell_title);
				TextView subTitleView = (TextView)cellLayout.findViewById(R.id.detailcell_subtitle);

				titleView.setText(textFormatter.format(part.getLabel()));
				AppUtils.setTextOrHide(textFormatter.format(part.getDescription()), subTitleView);

				sectionLinearLayout.addView(cellLayout);

				viewActionMap.put(cellLayout, part);
				// Cells without a target stay non-clickable, which keeps onClick from being
				// reached with a part whose target is empty.
				if (!AppUtils.isEmpty(part.getTargetId()))
					cellLayout.setOnClickListener(this);
				break;

			case OPTION:
				addOptionCell(part, inflater, sectionLinearLayout);
				break;

			case ENTITY:
				Log.i("DynamicDetailPageFrag", "not yet implemented: entity");
				break;
			}
			firstCell = false;
		}

		// If no elements were added then hide the section
		if (sectionLinearLayout.getChildCount() == 0) {
			sectionLayout.setVisibility(View.GONE);
		}

		// update action-bar to make favorite/share/calendar-add visible
		getActivity().invalidateOptionsMenu();
	}

	/**
	 * Option parts add no view; they only enable a header or menu feature, and an unknown or null
	 * icon name enables nothing.
	 */
	private void addOptionCell(SectionPart part, LayoutInflater inflater, ViewGroup sectionLinearLayout) {

		if (part.getIconName() == null)
			return;

		switch (part.getIconName()) {

		case "share":
			// Sharing needs a share context for subject and text, so without one the share item
			// stays hidden.
			if (entityRecord.getShareContext() == null) {
				Log.w("DynamicDetailPageFrag", "Item not shareable: shareContext is null!");
				return;
			}
			shareEnabled = true;
			break;

		case "calendar":
			calendarEnabled = true;
			break;

		case "favorite":
			// With favorites enabled, tapping the header also toggles the favorite, next to the
			// menu items.
			headerLayout.setOnClickListener(this);
			favoriteEnabled = true;
			break;
		}
	}

	//
	// Utilities
	//

	private void toggleFavorite() {
		// The new time slot is stamped with the current time and carries the present isActive
		// value; updateFavoriteUi runs inside the transaction, after the slot is set.
		activity.getUserRealm().executeTransaction(realm -> {
			favoriteState.setTimeSlot(new Timestamped(new Date().getTime(), favoriteState.isActive()));
			// update icons and text
			updateFavoriteUi();
		});
	}

	private void addToCalendar() {

		PermissionHelper permissions = AppContext.getAppComponent().getPermissionHelper();
		// Without READ_CALENDAR the fragment registers as a listener and the flow continues in
		// onPermissionsResult.
		if (permissions.hasPermission(Manifest.permission.READ_CALENDAR))
			showCalendarEntry();
		else {
			permissions.addListener(this);
			permissions.requestPermissions2(new String[]{Manifest.permission.READ_CALENDAR});
		}
	}

	private void showCalendarEntry() {

		EventEntry eventEntry = RealmUtils.findUserContentFor(activity.getUserRealm(), entityRecord, true);

		// A positive lookup key means an event is already linked, so it is opened; zero leads to
		// inserting a new one.
		if (eventEntry.getCalendarLookupKey() > 0L) {
			openCalendarEvent(eventEntry);
		} else {
			insertCalendarEvent();
		}
	}

	protected void insertCalendarEvent() {

		if (entityRecord.getCalendarContext() == null) {
			Log.w("DynamicDetailPageFrag", "no calendar context");
			return;
		}

		// Call method getMaxEventId before inserting a new event
		long maxEventId = AppContext.getAppComponent().getCalendarReader().getMaxEventId();
		AppUtils.getPreferences().edit().putLong("lastCalendarEventId", maxEventId).apply();

		Intent intent = new Intent(Intent.ACTION_INSERT);

		intent.putExtra(Events.EVENT_TIMEZONE, TimeZone.getDefault()
				.getID());
		intent.setData(Events.CONTENT_URI);
		intent.putExtra(Events.TITLE, textFormatter.format(entityRecord.getCalendarContext().getTitle()));
		// All-day is true only when the formatted value equals "true", ignoring case.
		intent.putExtra(Events.ALL_DAY, "true".equalsIgnoreCase(textFormatter.format(entityRecord.getCalendarContext().getAllDay())));
		try {
			// Both times are attached only after both dates parse, so a failure in either leaves
			// both time extras unset while the rest of the intent is still sent.
			Date start = AppUtils.getDateFormat().parse(textFormatter.format(entityRecord.getCalendarContext().getStartDate()));
			Date end = AppUtils.getDateFormat().parse(textFormatter.format(entityRecord.getCalendarContext().getEndDate()));
			intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, (start == null) ? null : start.getTime());
			intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, (end == null) ? null : end.getTime());

		} catch (ParseException e) {
			Log.e("DynamicDetailPageFrag", "failed parsing dates", e);
		}

		intent.putExtra(Events.EVENT_LOCATION, textFormatter.format(entityRecord.getCalendarContext().getLocation()));
		// Launched from the current fragment so its onActivityResult receives the calendar request
		// code.
		PageItemFragment fragment = AppContext.getAppComponent().getCurrentFragment();
		assert fragment != null;
		fragment.startActivityForResult(intent, RequestCode.CALENDAR_REQUEST_CODE.code);
		trackCalendarAdd();
	}

	private void openCalendarEvent(EventEntry eventEntry) {

		// The stored key may point to an event deleted in the calendar; in that case the link is
		// reset to zero and a toast is shown instead.
		if (hasCalendarEvent(eventEntry)) {
			Uri eventUri = ContentUris.withAppendedId(Events.CONTENT_URI, eventEntry.getCalendarLookupKey());
			Intent intent = new Intent(Intent.ACTION_VIEW).setData(eventUri);
			PageItemFragment fragment = AppContext.getAppComponent().getCurrentFragment();
			assert fragment != null;
			fragment.startActivityForResult(intent, RequestCode.CALENDAR_REQUEST_CODE.code);
		} else {
			//delete invalid calendar info from db
			activity.getUserRealm().executeTransaction(realm -> eventEntry.setCalendarLookupKey(0L));
			AppUtils.showShortToastRes(R.string.calendardate_not_exists);
		}
	}

	private boolean hasCalendarEvent(EventEntry eventEntry) {
		// A zero key means no link, so the calendar provider is not queried.
		if (eventEntry.getCalendarLookupKey() == 0)
			return false;

		CalendarReader calendarReader = AppContext.getAppComponent().getCalendarReader();
		return calendarReader.queryEvent(eventEntry.getCalendarLookupKey()) != null;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The refresh is posted with a one-second delay on the main looper; it posts an
		// ItemHolder, which this fragment also receives, then updates the calendar title.
		if (requestCode == RequestCode.CALENDAR_REQUEST_CODE.code) {
			// ensure to refresh result after adding entry to calendar
			new Handler(Looper.getMainLooper())
				.postDelayed(this::refreshAfterCalendarResult, 1000L);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	private void refreshAfterCalendarResult() {
		EventBus.getDefault().post(new ItemHolder(entityRecord));
		updateCalendarUi();
	}

	private void updateFavoriteUi() {
		if (!favoriteEnabled)
			return;

		// Defaults describe the not-favorite state; an active favorite switches to the selected
		// icon and the delete text.
		int iconId = R.drawable.ic_action_favorites_unselected;
		int textId = R.string.btn_favorite_add;
		if (favoriteState.isActive()) {
			iconId = R.drawable.ic_action_favorites_selected;
			textId = R.string.btn_favorite_delete;
		}

		if (favoriteMenuItem != null)
			favoriteMenuItem.setTitle(textId);

		if (favoriteActionItem != null) {
			favoriteActionItem.setIcon(iconId);
			favoriteActionItem.setChecked(favoriteState.isActive());
		}
	}

	private void updateCalendarUi() {
		if (!calendarEnabled)
			return;
		if (calendarMenuItem == null) return;

		// The title offers showing the entry when a lookup key is linked and adding one otherwise.
		if (favoriteState.getCalendarLookupKey() > 0L) {
			calendarMenuItem.setTitle(R.string.btn_show_calendar_entry);
		} else {
			calendarMenuItem.setTitle(R.string.btn_calendar_add);
		}
	}

	private void shareEntity() {
		if (entityRecord.getShareContext() == null) {
			Log.w("DynamicDetailPageFrag", "no share context");
			return;
		}

		Intent sendIntent = new Intent();
		sendIntent.setAction(Intent.ACTION_SEND);
		sendIntent.setType("text/plain");
		sendIntent.putExtra(Intent.EXTRA_SUBJECT, textFormatter.format(entityRecord.getShareContext().getTitle()));
		sendIntent.putExtra(Intent.EXTRA_TEXT, textFormatter.format(entityRecord.getShareContext().getText()));

		// The label evaluates to "sfiDetails"; the value appends the entity's string form.
		String eventLabel = "sfi" + "Details";
		AnalyticsTracker.getInstance().trackEvent(
			AnalyticsTracker.EventAction.SOCIAL_MEDIA_POST,
			eventLabel,
			eventLabel + "_" + entityRecord);
		startActivity(Intent.createChooser(sendIntent, AppUtils.getResString(R.string.share_intent_title)));
	}

	private void trackFavoriteAction(String action){
		// Reads the state before the toggle, so an active favorite is tracked as a removal.
		if (favoriteState.isActive()) {
			AnalyticsTracker.getInstance().trackEvent(AnalyticsTracker.EventAction.FAVORITE_REMOVE, action, "customEntity" + "_" + entityRecord.getRealmId());
		} else {
			AnalyticsTracker.getInstance().trackEvent(AnalyticsTracker.EventAction.FAVORITE_ADD, action, "customEntity" + "_" + entityRecord.getRealmId());
		}
	}

	private void trackCalendarAdd(){
		AnalyticsTracker.getInstance().trackEvent(
			AnalyticsTracker.EventAction.CALENDAR_DATE_ADD,
			"sfi" + "Details_" + "optionButtonCalendar ",
			"sfi" + "_" + entityRecord);
	}

	@Override
	public void onPermissionsResult(Set<String> granted, Set<String> denied) {
		PermissionHelper permissions = AppContext.getAppComponent().getPermissionHelper();
		// The listener added in addToCalendar is removed on any result; the calendar flow
		// continues only if READ_CALENDAR was granted.
		permissions.removeListener(this);
		if (granted.contains(Manifest.permission.READ_CALENDAR))
			showCalendarEntry();
	}

	@Override
	public void onAllGranted() {
		// Only removes the listener; opening the calendar entry is left to onPermissionsResult.
		AppContext.getAppComponent().getPermissionHelper().removeListener(this);
	}

	@SuppressWarnings("unused")
	@Subscribe
	public void onCalendarStatusChangedEvent(ItemHolder ignored) {
		CalendarReader calendarReader = AppContext.getAppComponent().getCalendarReader();

		// event id that is currently associated with the item
		long currentEventId = favoriteState.getCalendarLookupKey();
		if (currentEventId > 0L) {
			// check if modified or deleted
			if (calendarReader.queryEvent(currentEventId) == null) {
				activity.getUserRealm().executeTransaction(realm -> favoriteState.setCalendarLookupKey(0L));
				getActivity().invalidateOptionsMenu();
				return;
			}
		}

		// If the maximum event id grew since insertCalendarEvent stored it, the new maximum is
		// linked: stored 120 and current 121 sets the key and the preference to 121. An unchanged
		// maximum, such as after a cancelled insert, changes nothing.
		long lastEventId = calendarReader.getMaxEventId();
		long lastStoredEventId = AppUtils.getPreferences().getLong("lastCalendarEventId", 0L);

		if (lastEventId > lastStoredEventId) {
			AppUtils.getPreferences().edit().putLong("lastCalendarEventId", lastEventId).apply();
			activity.getUserRealm().executeTransaction(realm -> favoriteState.setCalendarLookupKey(lastEventId));
			getActivity().invalidateOptionsMenu();
		}
	}
}
