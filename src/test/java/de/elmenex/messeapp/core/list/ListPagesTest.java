/*
 * Opens list pages through the page items that the navigation data registers, then drives them as
 * a user would: taps, long presses, action-mode menu items, the search bar and dialog buttons. It
 * checks the row texts shown and the user-content entries stored in the user Realm. Rows are found
 * by scanning the list's laid-out children, so a row is only found once it is shown; the
 * 2000dp-tall screen qualifier lets more rows of a list be laid out at once. Favourites, notes,
 * calendar keys and schedules are read back through entry(), which matches an entry by its type
 * name and related realm id.
 */
package de.elmenex.messeapp.core.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import de.elmenex.data.api.Timestamped;
import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.favorites.LoadedFairTestBase;
import de.elmenex.messeapp.core.realm.RealmUtils;
import de.elmenex.messeapp.core.realm.UserContentType;
import de.elmenex.messeapp.core.realm.u.EventEntry;

import io.realm.Realm;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The list pages (jobs C1 to C10), opened as the drawer and the navigation pages open them: by the page item that the
 * sample fair's navigation data registers, shown in the main activity.
 */
@Config(qualifiers = "h2000dp")
public class ListPagesTest extends LoadedFairTestBase {

    /**
     * Names used with among() to filter out headings and other rows; a row's text must match a
     * name exactly to be kept.
     */
    private static final List<String> EXHIBITORS = Arrays.asList("Alpha Systems GmbH", "Beta Devices Ltd", "Delta Robotics", "Gamma Cloud AG");
    private static final List<String> EVENTS = Arrays.asList("Cloud day", "Opening talks", "Robotics workshop");

    @Test
    public void theExhibitorListShowsTheExhibitorsAndALongPressedSelectionBecomesFavourites() throws Exception {
        // The first row is the top-list heading, and the top list repeats an exhibitor before the
        // full list starts.
        List<String> rows = open("exhibitors");
        // the top of the list first, then all
        assertEquals(context.getString(R.string.toplist_heading), rows.get(0));
        // Alpha Systems GmbH is counted twice because among() keeps every occurrence: once from
        // the top list and once from the full list.
        assertEquals(Arrays.asList("Alpha Systems GmbH", "Alpha Systems GmbH", "Beta Devices Ltd", "Delta Robotics", "Gamma Cloud AG"),
                among(rows, EXHIBITORS));

        // A long press starts the selection mode; the short tap that follows adds a second row to
        // the selection instead of opening it.
        longPress(row("Alpha Systems GmbH"));
        tap(row("Gamma Cloud AG"));
        Menu actions = actionModeMenu();
        // Neither exhibitor is a favourite yet, so only the add action is offered.
        assertTrue(actions.findItem(R.id.mn_addFavorite).isVisible());
        assertFalse(actions.findItem(R.id.mn_removeFavorite).isVisible());
        actions.performIdentifierAction(R.id.mn_addFavorite, 0);
        // Waits for the favourite writes to finish before the Realm is read.
        idle();

        // entry() returns null when no entry matches, so a missing favourite fails here with an
        // exception rather than a false assertion.
        assertTrue(entry(UserContentType.EXHIBITOR, "e-alpha").isActive());
        assertTrue(entry(UserContentType.EXHIBITOR, "e-gamma").isActive());
        List<String> favourites = open("favexhibitors");
        assertTrue(favourites.toString(), favourites.containsAll(Arrays.asList("Alpha Systems GmbH", "Gamma Cloud AG"))
                && !favourites.contains("Beta Devices Ltd"));
    }

    @Test
    public void aCategoryDrillsDownToItsSubCategoriesAndThenToTheExhibitorsOfOne() throws Exception {
        List<String> roots = open("categories");
        assertTrue(roots.toString(), roots.containsAll(Arrays.asList("Hardware", "Services", "Software")) && !roots.contains("Mobile apps"));
        // Clicking a top-level category replaces the rows with its sub-categories, which is why
        // rows() is read again instead of reusing roots.
        row("Software").performClick();
        assertTrue(rows().containsAll(Arrays.asList("Mobile apps", "Cloud services")));
        row("Cloud services").performClick();
        assertEquals(Arrays.asList("Alpha Systems GmbH", "Gamma Cloud AG"), among(rows(), EXHIBITORS));
    }

    @Test
    public void aDayOfTheEventsListsTheEventsOfThatDay() throws Exception {
        List<String> days = open("eventdays");
        // The sample fair has three days; the first one holds only the opening event.
        assertEquals(days.toString(), 3, days.size());
        row(days.get(0)).performClick();
        assertEquals(Arrays.asList("Opening talks"), among(rows(), EVENTS));
        // The plain events page lists all three events, unlike the filtered day list.
        assertEquals(EVENTS, among(open("events"), EVENTS));
    }

    @Test
    public void theProgrammeListsTheEventDatesByDayAndADayListsItsOwn() throws Exception {
        List<String> all = open("eventdates");
        assertTrue(all.toString(), all.containsAll(Arrays.asList("Welcome", "Sensors everywhere", "Robotics workshop, part 1",
                "Robotics workshop, part 2", "Cloud day")));
        List<String> days = open("days");
        assertEquals(days.toString(), 3, days.size());
        // Index 2 is the last of the three days.
        row(days.get(2)).performClick();
        List<String> lastDay = rows();
        assertTrue(lastDay.toString(), lastDay.contains("Robotics workshop, part 2") && lastDay.contains("Cloud day"));
        assertFalse(lastDay.contains("Welcome"));
    }

    @Test
    public void thePersonsAndTheFavouritePersonsAreListed() throws Exception {
        String speakers = open("persons").toString();
        assertTrue(speakers, speakers.contains("Berger") && speakers.contains("Keller") && speakers.contains("Lopez"));
        // Writing the user-content entry directly marks Lopez as a favourite without going through
        // the selection UI.
        userRealm().executeTransaction(r -> RealmUtils.createUserContent(r, UserContentType.PERSON, "p-lopez")
                .setTimeSlot(new Timestamped(System.currentTimeMillis(), false)));
        String favourites = open("favpersons").toString();
        assertTrue(favourites, favourites.contains("Lopez") && !favourites.contains("Berger"));
    }

    @Test
    public void theProductsAndTrademarksAreListed() throws Exception {
        assertTrue(open("products").containsAll(Arrays.asList("Cloud Backup", "Robot Arm R2", "Smart Sensor S1")));
        assertTrue(open("trademarks").containsAll(Arrays.asList("CloudNest", "Robotix", "SensoLine")));
    }

    @Test
    public void aHallListsItsExhibitors() throws Exception {
        assertTrue(open("halls").containsAll(Arrays.asList("Hall 1", "Hall 2", "Hall 3")));
        row("Hall 1").performClick();
        assertEquals(Arrays.asList("Alpha Systems GmbH", "Gamma Cloud AG"), among(rows(), EXHIBITORS));
    }

    @Test
    public void theNewsAreListedNewestFirstAndATappedItemOpensAndIsRead() throws Exception {
        List<String> news = open("news");
        // Newest first: the opening news item must appear above the item about Beta Devices.
        assertTrue(news.toString(), news.indexOf("The fair opens") >= 0 && news.indexOf("The fair opens") < news.indexOf("New sensor from Beta Devices"));
        row("The fair opens").performClick();
        idle();
        // Opening the item is enough for it to be stored as viewed; idle() lets that write finish
        // first.
        assertTrue(entry(UserContentType.NEWS_ITEM, "n-opening").isViewed());
    }

    @Test
    public void linksNotesAppointmentsAndCustomEntitiesAreListed() throws Exception {
        // the exhibitor's detail page shows three of its links and opens the list of all
        open("exhibitors");
        row("Gamma Cloud AG").performClick();
        idle();
        // showAll() asserts that exactly one show-all link is visible, so the page must have only
        // one section with more links than it shows.
        showAll().performClick();
        assertEquals(Arrays.asList("Backup guide", "Price list", "Support", "Status page"), rows());
        row("Status page").performClick();
        // Opening an external link asks first; the positive button leads to the browser intent
        // checked below.
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        Intent browser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://localhost:8080/files/info.html", browser.getDataString());

        userRealm().executeTransaction(r -> {
            EventEntry beta = RealmUtils.createUserContent(r, UserContentType.EXHIBITOR, "e-beta");
            beta.setNotes("Ask for prices");
            // Beta has a calendar key but is an exhibitor, and the appointments list below must
            // still leave it out.
            beta.setCalendarLookupKey(7);
            EventEntry workshop = RealmUtils.createUserContent(r, UserContentType.EVENT_DATE, "ed-robots-1");
            workshop.setNotes("Bring a laptop");
            // as adding it to the device's calendar leaves it
            workshop.setCalendarLookupKey(8);
        });
        // Both entries carry notes, so the notes list shows the exhibitor and the event date.
        List<String> notes = open("notes");
        assertTrue(notes.toString(), notes.contains("Beta Devices Ltd") && notes.contains("Robotics workshop, part 1"));
        // the appointments of event dates
        List<String> appointments = open("calendar");
        assertTrue(appointments.toString(), appointments.contains("Robotics workshop, part 1") && !appointments.contains("Beta Devices Ltd"));

        List<String> tours = open("customentities");
        assertTrue(tours.toString(), tours.contains("Guided tours"));
        row("Guided tours").performClick();
        List<String> tour = rows();
        // The tours category lists its own entries only; Visitor lounge belongs to a different
        // custom entity.
        assertTrue(tour.toString(), tour.contains("Guided tour") && tour.contains("Every day at 11:00") && !tour.contains("Visitor lounge"));
    }

    @Test
    public void aSearchNarrowsTheListAndAnEmptyTermRestoresIt() throws Exception {
        open("exhibitors");
        // The term is lower case while the name is capitalised, so the match ignores case.
        search("gamma");
        assertEquals(Arrays.asList("Gamma Cloud AG"), among(rows(), EXHIBITORS));
        search("");
        // Five rows: the four exhibitors plus the top-list copy of Alpha, as on the unfiltered
        // page.
        assertEquals(5, among(rows(), EXHIBITORS).size());
    }

    @Test
    public void removingTheScheduleOfASelectionAsksFirst() throws Exception {
        // "plannerMode" of the app settings
        AppConfig.getInstance().plannerMode = AppConfig.AccessLevel.FULL;
        // The planner mode must be set before the page opens so that its action menu offers the
        // schedule items.
        open("exhibitors");
        longPress(row("Delta Robotics"));
        Menu actions = actionModeMenu();
        actions.performIdentifierAction(R.id.mn_addSchedule, 0);
        idle();
        // the first day of the fair
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        // One day picked in the dialog gives exactly one scheduled topic day.
        assertEquals(1, entry(UserContentType.EXHIBITOR, "e-delta").getScheduledTopicDays().size());
        // Deselecting ends the selection, so the next long press starts a new one whose menu
        // reflects the stored schedule.
        actions.performIdentifierAction(R.id.mn_deselectAll, 0);
        idle();

        longPress(row("Delta Robotics"));
        actions = actionModeMenu();
        // The delete item only shows for a selection that has a schedule.
        assertTrue(actions.findItem(R.id.mn_deleteSchedule).isVisible());
        actions.performIdentifierAction(R.id.mn_deleteSchedule, 0);
        idle();
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        // The schedule is gone only after the confirmation dialog is accepted.
        assertTrue(entry(UserContentType.EXHIBITOR, "e-delta").getScheduledTopicDays().isEmpty());
    }

    /**
     * Opens a page as a drawer entry does and returns the texts of its rows once they are shown.
     */
    private List<String> open(String pageId) throws InterruptedException {
        // Throws a NullPointerException if the navigation data registers no page with this id.
        pages().getPageById(pageId).show();
        return rows();
    }

    /**
     * Those of the rows' texts that are among the names, in the rows' order.
     */
    private static List<String> among(List<String> rows, List<String> names) {
        // retainAll keeps every occurrence and the original order; for example, [heading, Alpha,
        // Alpha, Beta] filtered by the exhibitor names gives [Alpha, Alpha, Beta].
        List<String> found = new ArrayList<>(rows);
        found.retainAll(names);
        return found;
    }

    private View row(String text) throws InterruptedException {
        // Waits for the rows like open() does, then scans only the children currently laid out.
        rows();
        for (int i = 0; i < list().getChildCount(); i++) {
            if (visibleTexts(list().getChildAt(i)).contains(text)) {
                return list().getChildAt(i);
            }
        }
        // The message lists the rows actually shown, which helps when a name was misspelt or is
        // off-screen.
        throw new AssertionError("no row " + text + " in " + rows());
    }

    /**
     * The "show all" link of the detail page's section that holds more rows than it shows.
     */
    private View showAll() {
        List<View> links = new ArrayList<>();
        collect(main.findViewById(R.id.content_frame), R.id.show_all, links);
        // Exactly one visible link is expected; none or several fail here instead of clicking the
        // wrong section.
        assertEquals(1, links.size());
        return links.get(0);
    }

    private static void collect(View view, int id, List<View> found) {
        // Only shown views count, so links in hidden sections are skipped.
        if (view.getId() == id && view.isShown()) {
            found.add(view);
        }
        // Descends depth-first into every child of a ViewGroup; non-group views end the recursion.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), id, found);
        }
    }

    private void longPress(View row) {
        // One second is well above Android's long-press timeout, so the long-press callback fires
        // while the finger is down.
        touch(row, Duration.ofSeconds(1));
    }

    private void tap(View row) {
        // Ten milliseconds is far below the long-press timeout, so this counts as a click.
        touch(row, Duration.ofMillis(10));
    }

    private void touch(View row, Duration held) {
        // The row's left and top are relative to the list, which is also the view receiving the
        // events, so this is the row's centre in list coordinates.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list().dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Advances the main looper's clock so the callbacks posted on touch-down run as if the
        // finger were held.
        shadowOf(Looper.getMainLooper()).idleFor(held);
        // The up event shares the down time of the gesture, as Android expects for one gesture.
        list().dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /**
     * The menu of the selection's action mode, as its overflow shows it.
     */
    private Menu actionModeMenu() {
        // Depth-first search returns the first shown ActionMenuView under the decor view, or null
        // when none is shown.
        ActionMenuView actions = find(main.getWindow().getDecorView(), ActionMenuView.class);
        assertNotNull(actions);
        return actions.getMenu();
    }

    private static <V extends View> V find(View view, Class<V> type) {
        // The first shown view of the type wins; children are searched only when the view itself
        // does not match.
        if (type.isInstance(view) && view.isShown()) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            V found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Types a term into the search bar that the list's search action opens, and submits it.
     */
    private void search(String term) {
        // The search action must open the search bar before its text field exists.
        shadowOf(main).clickMenuItem(R.id.action_search);
        EditText field = find(main.findViewById(R.id.searchView), EditText.class);
        field.setText(term);
        // Submitting through the editor action runs the search as the keyboard's search key does.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
    }

    private static Realm userRealm() {
        return AppContext.getAppComponent().getUserContentRealm();
    }

    private static EventEntry entry(UserContentType type, String realmId) {
        // findFirst gives null when nothing matches; the type is compared by its enum name as
        // stored in typeString.
        return userRealm().where(EventEntry.class).equalTo("typeString", type.name()).equalTo("relatedEntityRealmId", realmId).findFirst();
    }
}
