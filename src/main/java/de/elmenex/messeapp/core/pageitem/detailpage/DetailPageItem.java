/*
 * Base for detail pages of a Realm item: it builds the options menu (share, favorite, planning,
 * visited, contact, calendar, note) and carries out the chosen entry. Subclasses supply typed key
 * stores through getStore and getEditor, which throw PresenterException for keys the page does not
 * support; such keys hide their menu entries. The item's user data (an EventEntry) is looked up in
 * the user-content realm each time the menu is prepared or an action runs. Calendar and contact
 * actions may first request a permission and resume in onPermissionsResult. EventBus handlers
 * registered in the constructor keep the stored lookup keys in sync and invalidate the menu.
 */
package de.elmenex.messeapp.core.pageitem.detailpage;

import android.Manifest;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.provider.BaseColumns;
import android.provider.CalendarContract;
import android.provider.ContactsContract;
import android.support.v7.view.ActionMode;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import de.elmenex.data.api.Labeled;
import de.elmenex.data.api.Timestamped;
import de.elmenex.messeapp.core.AnalyticsTracker;
import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.TopicDayDialog;
import de.elmenex.messeapp.core.request.RequestCode;
import de.elmenex.messeapp.core.calendar.CalendarReader;
import de.elmenex.messeapp.core.events.Card;
import de.elmenex.messeapp.core.events.ContentWrapper;
import de.elmenex.messeapp.core.events.ItemHolder;
import de.elmenex.messeapp.core.events.ItemWrapper;
import de.elmenex.messeapp.core.events.Row;
import de.elmenex.messeapp.core.events.TopicEntry;
import de.elmenex.messeapp.core.fragments.ActionModeHelper;
import de.elmenex.messeapp.core.fragments.FragmentMenuCallbacks;
import de.elmenex.messeapp.core.fragments.PageItemFragment;
import de.elmenex.messeapp.core.fragments.detailpage.DetailFragment;
import de.elmenex.messeapp.core.fragments.detailpage.ScheduleDaysSection;
import de.elmenex.messeapp.core.fragments.detailpage.SectionSpec;
import de.elmenex.messeapp.core.fragments.detailpage.VisitedSection;
import de.elmenex.messeapp.core.pageitem.PageItem;
import de.elmenex.messeapp.core.permission.PermissionCallback;
import de.elmenex.messeapp.core.permission.PermissionHelper;
import de.elmenex.messeapp.core.realm.u.EventEntry;
import de.elmenex.messeapp.core.realm.u.ReminderEntry;
import de.elmenex.messeapp.core.realm.RealmUtils;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.messeapp.core.tools.ContactInfo;
import de.elmenex.messeapp.core.tools.ContactIntents;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.Date;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Superclass of the items holding/presenting the detail pages.
 */

@SuppressWarnings("WeakerAccess")
public abstract class DetailPageItem<T extends RealmObject & Labeled> extends PageItem implements FragmentMenuCallbacks, PermissionCallback {

	protected static final String TAG = "DetailPageItem";

	/**
	 * Keys resolved by the subclass's store; a key whose getValue throws counts as unavailable, so
	 * the matching menu entry is hidden or the data is skipped (for example a missing
	 * FAVORITE_STATUS hides both favorite entries).
	 */
	public enum DetailKey {
		CALENDAR_LOOKUP_KEY, CONTACT_LOOKUP_KEY, FAVORITE_STATUS, NOTES, STANDS, ENTITY_NAME, CONTACT_INFO, SHAREABLE
	}

	/**
	 * Its lower-cased name is the analytics category and action prefix; PRODUCT gives category
	 * "product" and action "productDetails_optionButtonFavorite".
	 */
	public enum EntityType {
		EXHIBITOR, PERSON, MATCH_PERSON, EVENT, EVENT_DATE, PRODUCT, TRADEMARK, NEWS
	}

	DetailPageItem() {
		EventBus.getDefault().register(this);
	}

	/**
	 * The displayed object, null until loadItem runs; the menu, tracking and user-content lookups
	 * all use it, so loadItem must be called before the menu is shown.
	 */
	protected T item;

	void loadItem(Class<T> c, String realmId) {
		// Takes the first object of class c whose realmId field equals realmId in the content
		// realm; findFirst gives null when nothing matches.
		this.item = realm.where(c).equalTo("realmId", realmId).findFirst();
	}

	/**
	 * Presenter used to find section positions; positionOf returns -1 when the page has no such
	 * section, and every caller checks for that before opening one.
	 */
	protected DetailPagePresenter<T> pageIndex = (DetailPagePresenter<T>) getPageComponent().getDetailPage();

	/**
	 * Content realm, holding the item itself.
	 */
	protected Realm realm = AppContext.getAppComponent().getDefaultRealm();
	/**
	 * User-content realm holding EventEntry data such as favorites, notes and lookup keys; both
	 * realms are opened when the object is created.
	 */
	protected Realm backgroundRealm = AppContext.getAppComponent().getUserContentRealm();

	@Override
	protected void markDestroyed() {
		super.markDestroyed();
		// Closes both realms after the superclass teardown; item and any EventEntry taken from
		// them must not be read afterwards.
		realm.close();
		backgroundRealm.close();
	}

	/* *****************************************************************************************************************
	 * menu related
	 * ****************************************************************************************************************/

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Clearing first keeps repeated calls from adding the inflated entries twice.
		menu.clear();
		inflater.inflate(R.menu.options, menu);
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		// One EventEntry is looked up and shared by all helpers below, so every entry reflects the
		// same user-data state for this pass.
		EventEntry eventEntry = RealmUtils.findUserContentFor(backgroundRealm, item, true);

		updateShareItem(menu);
		updateFavoriteItems(menu, eventEntry);
		updatePlanningItems(menu, eventEntry);
		updateVisitedItem(menu, eventEntry);
		updateContactItem(menu, eventEntry);
		updateCalendarItem(menu, eventEntry);
		updateNoteItem(menu, eventEntry);
	}

	private void updateShareItem(Menu menu) {
		// Sharing needs the global flag and, when the store holds a Boolean under SHAREABLE, that
		// value too; for example showShareButton true and SHAREABLE false hides the entry, while a
		// missing key or a non-Boolean value leaves the global flag to decide.
		boolean shareable = AppConfig.getInstance().showShareButton;
		try {
			Object value = getStore(DetailKey.class, Object.class).getValue(DetailKey.SHAREABLE);
			if (value instanceof Boolean) {
				shareable &= (Boolean) value;
			}
		} catch (PresenterException ignore) {

		}
		if (!shareable) {
			menu.findItem(R.id.menu_item_share).setVisible(false);
		}
	}

	private void updateFavoriteItems(Menu menu, EventEntry eventEntry) {
		MenuItem miAddFavorite = menu.findItem(R.id.menu_item_add_favorite);
		MenuItem miAddFavoriteAction = menu.findItem(R.id.menu_item_add_favorite_action);

		// When visible and already a favorite, the overflow title changes to delete and the action
		// icon to selected; a non-favorite keeps the inflated title and icon.
		if (AppConfig.getInstance().hideAllFavoriteButtons || isFieldUnavailable(DetailKey.FAVORITE_STATUS)) {
			miAddFavorite.setVisible(false);
			miAddFavoriteAction.setVisible(false);
		} else if (eventEntry.isActive()) {
			miAddFavorite.setTitle(R.string.btn_favorite_delete);

			miAddFavoriteAction.setIcon(R.drawable.ic_action_favorites_selected);
		}
	}

	private void updatePlanningItems(Menu menu, EventEntry eventEntry) {
		MenuItem miPlanning = menu.findItem(R.id.menu_item_planning);
		MenuItem miPlanningAction = menu.findItem(R.id.menu_item_planning_action);
		// Planning is hidden when planner mode is NONE or the schedule key is missing; with at
		// least one session the action icon turns to the selected flag.
		if (isSectionUnavailable(ScheduleDaysSection.ScheduleSectionKey.SCHEDULED_DAYS)) {
			miPlanning.setVisible(false);
			miPlanningAction.setVisible(false);
		} else if (eventEntry.hasSessions()) {
			miPlanningAction.setIcon(R.drawable.ic_action_flag_selected);
		}
	}

	private void updateVisitedItem(Menu menu, EventEntry eventEntry) {
		MenuItem miVisited = menu.findItem(R.id.menu_item_visited);
		// The title is set in both branches, so it always matches the current viewed state.
		if (isSectionUnavailable(VisitedSection.VisitedKey.VISITED_DAYS)) {
			miVisited.setVisible(false);
		} else if (eventEntry.isViewed()) {
			miVisited.setTitle(R.string.btn_visited_delete);
		} else {
			miVisited.setTitle(R.string.btn_visited_add);
		}
	}

	private void updateContactItem(Menu menu, EventEntry eventEntry) {
		MenuItem miAddContact = menu.findItem(R.id.menu_item_add_contact);
		// With a stored key and READ_CONTACTS granted, the contact is checked; if it was deleted,
		// the key is reset to "" in a transaction. The title was already set to edit in this pass,
		// so the reset shows only on the next prepare.
		if (AppConfig.getInstance().hideAllAddContactButtons || isFieldUnavailable(DetailKey.CONTACT_LOOKUP_KEY)) {
			miAddContact.setVisible(false);
		} else if (!AppUtils.isEmpty(eventEntry.getContactLookupKey())) {
			miAddContact.setTitle(R.string.btn_contact_edit);
			try {
				FieldSetter<DetailKey, Object> editor = getEditor(DetailKey.class, Object.class);
				if (AppContext.getAppComponent().getPermissionHelper().hasPermission(Manifest.permission.READ_CONTACTS)) {
					if (!contactExists(eventEntry)) {
						getActivity().getRealm().executeTransaction(r -> editor.setValue(DetailKey.CONTACT_LOOKUP_KEY, ""));
					}
				}
			} catch (PresenterException ignore) {

			}
		}
	}

	private void updateCalendarItem(Menu menu, EventEntry eventEntry) {
		MenuItem miAddCalendar = menu.findItem(R.id.menu_item_add_calendar);
		// Same scheme as contacts: a key above 0 counts as linked, and with READ_CALENDAR granted
		// a vanished event resets the key to 0.
		if (AppConfig.getInstance().hideAllCalendarButtons || isFieldUnavailable(DetailKey.CALENDAR_LOOKUP_KEY)) {
			miAddCalendar.setVisible(false);
		} else if (eventEntry.getCalendarLookupKey() > 0) {
			miAddCalendar.setTitle(R.string.btn_show_calendar_entry);
			try {
				FieldSetter<DetailKey, Object> editor = getEditor(DetailKey.class, Object.class);
				if (AppContext.getAppComponent().getPermissionHelper().hasPermission(Manifest.permission.READ_CALENDAR)) {
					if (!calendarEventExists(eventEntry)) {
						getActivity().getRealm().executeTransaction(r -> editor.setValue(DetailKey.CALENDAR_LOOKUP_KEY, 0L));
					}
				}
			} catch (PresenterException ignore) {

			}
		}
	}

	private void updateNoteItem(Menu menu, EventEntry eventEntry) {
		MenuItem miAddNote = menu.findItem(R.id.menu_item_add_note);
		if (isFieldUnavailable(DetailKey.NOTES)) {
			miAddNote.setVisible(false);
		} else if (!AppUtils.isEmpty(eventEntry.getNotes())) {
			miAddNote.setTitle(R.string.btn_note_edit);
		}
	}

	private boolean isFieldUnavailable(DetailKey field) {
		// Only whether getValue throws matters; the value is discarded, so a key whose value is
		// null still counts as available.
		try {
			// throws if this field is not available
			getStore(DetailKey.class, Object.class).getValue(field);
			return false;
		} catch (PresenterException ignore) {
			return true;
		}
	}

	private boolean isSectionUnavailable(ScheduleDaysSection.ScheduleSectionKey field) {
		// With plannerMode NONE, planning is hidden no matter what the store contains.
		if (AppConfig.getInstance().plannerMode == AppConfig.AccessLevel.NONE) {
			return true;
		}
		try {
			// throws if this field is not available
			getStore(ScheduleDaysSection.ScheduleSectionKey.class, Object.class).getValue(field);
			return false;
		} catch (PresenterException ignore) {
			return true;
		}
	}

	private boolean isSectionUnavailable(VisitedSection.VisitedKey field) {
		// The visited entry is offered only when useVisitedFlag is set.
		if (!AppConfig.getInstance().useVisitedFlag) {
			return true;
		}
		try {
			// throws if this field is not available
			getStore(VisitedSection.VisitedKey.class, Object.class).getValue(field);
			return false;
		} catch (PresenterException ignore) {
			return true;
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Returns true for handled entries; the note branch has no return when the fragment is
		// found, so that case reaches the final return false.
		int itemId = item.getItemId();

		if (itemId == R.id.menu_item_share) {
			// Shares by posting the item itself on the bus, wrapped in an ItemWrapper.
			EventBus.getDefault().post(new ItemWrapper(this.item));
			return true;

		} else if (itemId == R.id.menu_item_add_favorite || itemId == R.id.menu_item_add_favorite_action) {

			// Favorite toggle: the current isActive value is tracked before the write, so true
			// means the user is removing the favorite.
			EventEntry eventEntry = RealmUtils.findUserContentFor(backgroundRealm, this.item, true);

			// track it
			trackFavorite(eventEntry.isActive());

			// prepare timestamp
			Timestamped timestamped = new Timestamped(new Date().getTime(), eventEntry.isActive());

			// update
			Realm activityRealm = getActivity().getRealm();
			// The new Timestamped records the current time and the state before the change, and is
			// written in a transaction on the activity's realm.
			activityRealm.executeTransaction(r -> eventEntry.setTimeSlot(timestamped));

			// send event
			EventBus.getDefault().post(new ContentWrapper(activityRealm.copyFromRealm(eventEntry)));

			AppContext.getAppComponent().getFavoritesManager().scheduleSync();

			return true;

		} else if (itemId == R.id.menu_item_add_note) {
			DetailFragment fragment = (DetailFragment) AppContext.getAppComponent().getCurrentFragment();
			if (fragment != null) {
				// The work is posted to a Handler so it runs after openSection finishes; it then
				// focuses the notes field and shows the keyboard.
				Runnable afterSectionOpened = () -> new Handler().post(() -> {
					final View view = fragment.getView();
					if (view != null) {
						EditText etNotes = (EditText) view.findViewById(R.id.editTextNotes);
						InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
						etNotes.requestFocus();
						if (imm != null) {
							imm.showSoftInput(etNotes, 0);
						}
					} else {
						Log.e(TAG, "cannot find detail page fragment view");
					}
				});
				int position = pageIndex.positionOf(SectionSpec.SectionType.NOTES);
				// When the page has no notes section, nothing opens.
				if (position != -1) {
					fragment.openSection(position, true, afterSectionOpened);
				}
			} else {
				Log.e(TAG, "cannot find detail page fragment");
				return true;
			}

		} else if (itemId == R.id.menu_item_add_calendar) {
			addToCalendar();
			return true;

		} else if (itemId == R.id.menu_item_add_contact) {
			ensureContactPermission();
			return true;

		} else if (itemId == R.id.menu_item_planning || itemId == R.id.menu_item_planning_action) {
			// The dialog preselects the days already scheduled; on confirm the schedule is
			// replaced, a Card is posted (rebuilding the menu here) and the planning section is
			// opened if the page has one.
			final EventEntry eventEntry = RealmUtils.findUserContentFor(backgroundRealm, this.item, true);
			new TopicDayDialog(getActivity())
					.setTitleRes(R.string.dialog_planner_myschedule)
					.addSelected(eventEntry.getScheduledTopicDays())
					.setShowAllDates(true)
					.setOnConfirm(set -> {
						replaceSchedule(eventEntry, set);
						EventBus.getDefault().post(new Card());
						DetailFragment fragment = (DetailFragment) AppContext.getAppComponent().getCurrentFragment();
						int position = pageIndex.positionOf(SectionSpec.SectionType.PLANNING);
						if (fragment != null && position != -1) {
							fragment.openSection(position, true, null);
						}
					}).show();
			return true;

		} else if (itemId == R.id.menu_item_visited) {

			final EventEntry eventEntry = RealmUtils.findUserContentFor(backgroundRealm, this.item, true);

			// Flips the viewed flag in one transaction, then posts a Row event.
			getActivity().getRealm().executeTransaction(r -> eventEntry.setViewed(!eventEntry.isViewed()));

			EventBus.getDefault().post(new Row());

			return true;

		}

		return false;

	}

	/* private methods *************************************************************************************************/

	private void replaceSchedule(EventEntry eventEntry, Set<ReminderEntry> schedule) {
		// Clearing and re-adding happen in one transaction, so the old days are never seen half
		// replaced; an empty set leaves no scheduled days.
		backgroundRealm.executeTransaction(r -> {
			// remove old scheduled days
			eventEntry.getScheduledTopicDays().clear();

			// add new scheduled days
			for (ReminderEntry day : schedule) {
				eventEntry.addSession(day);
			}
		});
	}

	private void trackFavorite(boolean isAdded) {
		// For example, PRODUCT with label3 "Pen" gives action
		// "productDetails_optionButtonFavorite" and label "product_Pen"; isAdded true means it was
		// a favorite before the toggle, so the event is FAVORITE_REMOVE.
		String eventCategory = getEntityType().name().toLowerCase();
		String eventAction = eventCategory + "Details_optionButtonFavorite";
		String eventLabel = eventCategory + "_" + ((Labeled) this.item).getLabel3();

		if (isAdded) {
			AnalyticsTracker.getInstance().trackEvent(AnalyticsTracker.EventAction.FAVORITE_REMOVE, eventAction, eventLabel);
		} else {
			AnalyticsTracker.getInstance().trackEvent(AnalyticsTracker.EventAction.FAVORITE_ADD, eventAction, eventLabel);
		}
	}

	private void addToCalendar() {
		PermissionHelper permissionHelper = AppContext.getAppComponent().getPermissionHelper();
		// Without permission this object registers as a listener and requests READ_CALENDAR;
		// onPermissionsResult resumes with openOrCreateCalendarEvent once it is granted.
		if (permissionHelper.hasPermission(Manifest.permission.READ_CALENDAR)) {
			openOrCreateCalendarEvent();
		} else {
			permissionHelper.addListener(this);
			permissionHelper.requestPermissions2(new String[]{Manifest.permission.READ_CALENDAR});
		}
	}

	private void openOrCreateCalendarEvent() {
		EventEntry eventEntry = RealmUtils.findUserContentFor(backgroundRealm, this.item, true);
		// A key above 0 means an event was linked earlier; 0 or less starts a new one.
		if (eventEntry.getCalendarLookupKey() > 0) {
			openCalendarEvent(eventEntry);
		} else {
			createCalendarEvent();
		}
	}

	protected void createCalendarEvent() {
		FieldGetter<DetailKey, Object> fieldGetter = null;
		try {
			fieldGetter = getStore(DetailKey.class, Object.class);
		} catch (PresenterException ignore) {
		}

		// The current highest calendar event id is saved before the insert screen opens, so
		// onCalendarStatusChangedEvent can later take any higher id as the newly created event.
		long maxEventId = AppContext.getAppComponent().getCalendarReader().getMaxEventId();
		// store highest event id used yet
		SharedPreferences prefs = AppUtils.getPreferences();
		prefs.edit().putLong("lastCalendarEventId", maxEventId).apply();

		Intent intent = new Intent(Intent.ACTION_INSERT);
		intent.setData(CalendarContract.Events.CONTENT_URI);

		try {
			intent.putExtra(CalendarContract.Events.TITLE, (String) fieldGetter.getValue(DetailKey.ENTITY_NAME));
		} catch (PresenterException ignore) {
		}

		// The event begins and ends at the current time; the user adjusts it in the calendar app.
		Date today = new Date();

		intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, today.getTime());
		intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, today.getTime());

		RealmList stands;
		try {
			// Without a STANDS key the error is logged and the method returns before starting the
			// calendar, so nothing is tracked either.
			stands = (RealmList) fieldGetter.getValue(DetailKey.STANDS);
		} catch (PresenterException e) {
			Log.e(TAG, "stands not supported", e);
			return;
		}
		// The stands are joined with ", " to form the location, for example "Hall 1, Hall 2".
		intent.putExtra(CalendarContract.Events.EVENT_LOCATION, AppUtils.join(", ", stands));

		// start calendar and return to onActivityResult
		PageItemFragment fragment = AppContext.getAppComponent().getCurrentFragment();
		assert fragment != null;
		// The calendar result comes back to the current fragment under CALENDAR_REQUEST_CODE.
		fragment.startActivityForResult(intent, RequestCode.CALENDAR_REQUEST_CODE.code);

		// track it
		trackCalendarAdd();
	}

	private void trackCalendarAdd() {
		String eventCategory = getEntityType().name().toLowerCase();
		String eventAction = eventCategory + "Details_optionButtonEvent";
		// Same category and label scheme as trackFavorite, with the Event action suffix.
		String eventLabel = eventCategory + "_" + ((Labeled) this.item).getLabel3();
		AnalyticsTracker.getInstance().trackEvent(AnalyticsTracker.EventAction.CALENDAR_DATE_ADD, eventAction, eventLabel);
	}

	@Override
	public void onPermissionsResult(Set<String> granted, Set<String> denied) {
		// The listener is removed first, so each request resumes at most once; if both permissions
		// are granted, both actions run.
		AppContext.getAppComponent().getPermissionHelper().removeListener(this);
		if (granted.contains(Manifest.permission.READ_CALENDAR)) {
			openOrCreateCalendarEvent();
		}
		if (granted.contains(Manifest.permission.READ_CONTACTS)) {
			editOrCreateContact();
		}
	}

	@Override
	public void onAllGranted() {
		// Only removes the listener; no action is resumed here.
		AppContext.getAppComponent().getPermissionHelper().removeListener(this);
	}

	private void openCalendarEvent(EventEntry eventEntry) {
		if (calendarEventExists(eventEntry)) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			// The event is opened by appending the stored id to the events content URI.
			intent.setData(ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventEntry.getCalendarLookupKey()));

			PageItemFragment fragment = AppContext.getAppComponent().getCurrentFragment();
			assert fragment != null;
			fragment.startActivityForResult(intent, RequestCode.CALENDAR_REQUEST_CODE.code);
		} else {
			// A linked event that no longer exists has its key reset to 0 and the user is told
			// with a toast.
			getActivity().getRealm().executeTransaction(r -> eventEntry.setCalendarLookupKey(0L));
			AppUtils.showShortToastRes(R.string.calendardate_not_exists);
		}
	}

	private boolean calendarEventExists(EventEntry eventEntry) {
		// 0 means no link and skips the query; otherwise the event exists when the calendar reader
		// returns a non-null result.
		if (eventEntry.getCalendarLookupKey() == 0) {
			return false;
		} else {
			return AppContext.getAppComponent().getCalendarReader().queryEvent(eventEntry.getCalendarLookupKey()) != null;
		}
	}

	private void ensureContactPermission() {
		PermissionHelper permissionHelper = AppContext.getAppComponent().getPermissionHelper();
		// Mirrors addToCalendar: it resumes in editOrCreateContact now or after READ_CONTACTS is
		// granted.
		if (permissionHelper.hasPermission(Manifest.permission.READ_CONTACTS)) {
			editOrCreateContact();
		} else {
			permissionHelper.addListener(this);
			permissionHelper.requestPermissions2(new String[]{Manifest.permission.READ_CONTACTS});
		}
	}

	private void editOrCreateContact() {
		EventEntry eventEntry = RealmUtils.findUserContentFor(backgroundRealm, this.item, true);
		// A null or empty key means no linked contact, so the insert screen opens instead.
		if (!AppUtils.isEmpty(eventEntry.getContactLookupKey())) {
			openContact(eventEntry);
		} else {
			showContactInsertDialog();
		}
	}

	private void openContact(EventEntry eventEntry) {
		if (contactExists(eventEntry)) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			// The lookup key is URI-encoded and appended to the contacts content URI.
			Uri uri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, Uri.encode(eventEntry.getContactLookupKey()));

			intent.setData(uri);

			PageItemFragment fragment = AppContext.getAppComponent().getCurrentFragment();
			assert fragment != null;
			fragment.startActivityForResult(intent, RequestCode.ADD_CONTACT_REQUEST_CODE.code);
		} else {
			// A linked contact that was deleted has its key cleared to "" and the user is told
			// with a toast.
			getActivity().getRealm().executeTransaction(r -> eventEntry.setContactLookupKey(""));
			AppUtils.showShortToastRes(R.string.contact_not_exists);
		}
	}

	public boolean contactExists(EventEntry eventEntry) {
		// A null or empty key returns false without querying the contacts provider.
		if (eventEntry.getContactLookupKey() == null || eventEntry.getContactLookupKey().isEmpty()) return false;

		Uri contactLookupUri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, Uri.encode(eventEntry.getContactLookupKey()));

		String[] projection = {BaseColumns._ID};
		// Only the _ID column is requested; the contact exists when the query returns at least one
		// row, and the cursor is closed in the finally block.
		Cursor cur1 = AppContext.getAppComponent().getContext().getContentResolver().query(contactLookupUri, projection, null, null, null);
		try {
			if (cur1.moveToFirst()) {
				return true;
			} else {
				return false;
			}
		} finally {
			if (cur1 != null) {
				cur1.close();
			}
		}
	}

	private void showContactInsertDialog() {
		// Opens the contact insert screen with the store's contact info; the result returns under
		// ADD_CONTACT_REQUEST_CODE.
		ContactIntents.insertContact(AppContext.getAppComponent().getCurrentFragment(), buildContactInfo(), RequestCode.ADD_CONTACT_REQUEST_CODE.code);
		trackContactAdd();
	}

	private ContactInfo buildContactInfo() {
		FieldGetter<DetailKey, Object> fieldGetter = null;
		try {
			fieldGetter = getStore(DetailKey.class, Object.class);
		} catch (PresenterException ignore) {
		}

		// An empty ContactInfo is the fallback when CONTACT_INFO is unavailable.
		ContactInfo contactInfo = new ContactInfo();
		try {
			contactInfo = (ContactInfo) fieldGetter.getValue(DetailKey.CONTACT_INFO);
		} catch (PresenterException ignore) {
			// field not available, keep the empty contact info
		}
		return contactInfo;
	}

	private void trackContactAdd() {
		String eventCategory = getEntityType().name().toLowerCase();
		String eventAction = eventCategory + "Details_optionButtonContact";
		// Same category and label scheme as trackFavorite, with the Contact action suffix.
		String eventLabel = eventCategory + "_" + ((Labeled) this.item).getLabel3();
		AnalyticsTracker.getInstance().trackEvent(AnalyticsTracker.EventAction.CONTACT_ADD, eventAction, eventLabel);
	}

	/* subscriber ******************************************************************************************************/

	@Subscribe
	public void onCalendarStatusChangedEvent(ItemHolder remove) {
		// On an ItemHolder event, a linked event id above 0 that the calendar no longer finds is
		// reset to 0. Otherwise, a calendar max id above the stored lastCalendarEventId is taken
		// as this item's new event: with a stored 41 and a max of 42, both the key and the
		// preference become 42. Each branch rebuilds the menu.
		final CalendarReader calendarReader = AppContext.getAppComponent().getCalendarReader();
		FieldGetter<DetailKey, Object> fieldGetter = null;
		FieldSetter<DetailKey, Object> fieldSetter = null;
		try {
			fieldGetter = getStore(DetailKey.class, Object.class);
			fieldSetter = getEditor(DetailKey.class, Object.class);
			long eventId = (long) fieldGetter.getValue(DetailKey.CALENDAR_LOOKUP_KEY);
			if (eventId > 0 && calendarReader.queryEvent(eventId) == null) {
				final FieldSetter<DetailKey, Object> finalFieldSetter = fieldSetter;
				backgroundRealm.executeTransaction(r -> finalFieldSetter.setValue(DetailKey.CALENDAR_LOOKUP_KEY, 0L));
				getActivity().invalidateOptionsMenu();
				return;
			}

			// check for new event and add the id
			long maxEventId = calendarReader.getMaxEventId();
			SharedPreferences prefs = AppUtils.getPreferences();
			// 0 is used when no id was ever stored, so any existing event counts as new in that
			// case.
			long lastEventId = prefs.getLong("lastCalendarEventId", 0);
			if (maxEventId > lastEventId) {
				prefs.edit().putLong("lastCalendarEventId", maxEventId).apply();
				final FieldSetter<DetailKey, Object> finalFieldSetter = fieldSetter;
				backgroundRealm.executeTransaction(r -> finalFieldSetter.setValue(DetailKey.CALENDAR_LOOKUP_KEY, maxEventId));
				getActivity().invalidateOptionsMenu();
				return;
			}
		} catch (PresenterException e) {
			Log.e(TAG, "configure failed: ", e);
		}
	}

	@Subscribe
	public void onContactDataChangedEvent(TopicEntry topicEntry) {
		// A TopicEntry with a null topic triggers a recheck that clears a deleted contact's key; a
		// non-null topic is stored as the new contact lookup key. Either change rebuilds the menu.
		try {
			FieldSetter<DetailKey, Object> fieldSetter = getEditor(DetailKey.class, Object.class);
			if (topicEntry.getTopic() == null) {
				EventEntry eventEntry = RealmUtils.findUserContentFor(backgroundRealm, this.item, true);
				if (!contactExists(eventEntry)) {
					backgroundRealm.executeTransaction(r -> fieldSetter.setValue(DetailKey.CONTACT_LOOKUP_KEY, ""));
					getActivity().invalidateOptionsMenu();
				}
			} else {
				backgroundRealm.executeTransaction(r -> fieldSetter.setValue(DetailKey.CONTACT_LOOKUP_KEY, topicEntry.getTopic()));
				getActivity().invalidateOptionsMenu();
			}
		} catch (PresenterException e) {
			Log.e(TAG, "configure failed: ", e);
		}
	}

	@Subscribe
	public void onScheduledStatusChangedEvent(Card card) {
		// Schedule changes only require the menu to be rebuilt so the flag icon matches.
		getActivity().invalidateOptionsMenu();
	}

	@Subscribe
	public void onFavoriteStatusChangedEvent(ContentWrapper contentWrapper) {
		// Favorite changes only require the menu to be rebuilt so the title and icon match.
		getActivity().invalidateOptionsMenu();
	}

	/* abstract ********************************************************************************************************/

	public abstract <E extends Enum<E>, V> FieldGetter<E, V> getStore(Class<E> keyClass, Class<V> valueClass) throws PresenterException;

	/**
	 * Setter for the same keys getStore reads; every setValue call in this class runs inside a
	 * realm transaction.
	 */
	public abstract <E extends Enum<E>, V> FieldSetter<E, V> getEditor(Class<E> keyClass, Class<V> valueClass) throws PresenterException;

	/**
	 * Supplies the analytics category used by the tracking methods.
	 */
	abstract EntityType getEntityType();

	@Override
	public void onOptionsMenuClosed(Menu menu) {
		// This and the following callbacks pass this item to ActionModeHelper and return its
		// result.
		ActionModeHelper.onPrepareMenu(this, menu);
	}

	@Override
	public void onDestroyActionMode(ActionMode mode) {
		ActionModeHelper.onActionModeStart(this, mode);
	}

	@Override
	public boolean onCreateActionMode(ActionMode mode, Menu menu) {
		return ActionModeHelper.onPrepareActionMode(this, mode, menu);
	}

	@Override
	public boolean onCreateActionModeWithInflater(ActionMode mode, Menu menu, MenuInflater inflater) {
		return ActionModeHelper.onCreateActionMode(this, mode, menu, inflater);
	}

	@Override
	public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
		return ActionModeHelper.onActionItemClicked(this, mode, item);
	}

	@Override
	public void onFragmentHidden() {
		ActionModeHelper.onFragmentStart(this);
	}
}
