/*
 * Tests open detail pages through ActionHandler links or the news page builder, then check what
 * the main activity's container shows: assertShows walks its visible views and joins their text,
 * and each expected string may occur anywhere in it. The action test taps options menu items and
 * checks what is stored as EventEntry records in the user's content realm, or the intents started
 * toward calendar, contacts and sharing. One test reads a custom entity's detail page straight
 * from the realm rather than from views.
 */
package de.elmenex.messeapp.core.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.CalendarContract;
import android.provider.ContactsContract;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.activities.BaseActivity;
import de.elmenex.messeapp.core.favorites.LoadedFairTestBase;
import de.elmenex.messeapp.core.realm.UserContentType;
import de.elmenex.messeapp.core.realm.content.DetailPage;
import de.elmenex.messeapp.core.realm.content.DetailPageManager;
import de.elmenex.messeapp.core.realm.content.Section;
import de.elmenex.messeapp.core.realm.custom.CustomEntity;
import de.elmenex.messeapp.core.realm.u.EventEntry;
import de.elmenex.messeapp.core.tools.ActionHandler;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowDialog;

/**
 * The detail pages (jobs D1 to D9), opened as the app's links open them, with the sample fair's items.
 */
public class DetailPagesTest extends LoadedFairTestBase {

    @Test
    public void anExhibitorPageShowsItsContactStandsAndLists() throws Exception {
        open("organization", "e-alpha");
        // phone, fax, mail and web are behind the contact's "more"
        main.findViewById(R.id.toggle_expand).performClick();
        // Each string only has to occur somewhere in the page's visible text; order and position
        // are not checked, and a string split across two views would not be found.
        assertShows("Alpha Systems GmbH", "1.A01", "2.C03", "Messeplatz 1", "+49 221 12345", "info@alpha.example",
                "Berger", "Alpha Systems builds apps for trade fairs and events.", "The fair opens", "Company profile",
                "Smart Sensor S1", "SensoLine", "Mobile apps", context.getString(R.string.detail_block_notes));
    }

    @Test
    public void aPersonPageShowsTheContactAndWhatThePersonTakesPartIn() throws Exception {
        open("personlink", "p-berger");
        // The person's phone and mail sit behind the same expand toggle as an exhibitor's contact.
        main.findViewById(R.id.toggle_expand).performClick();
        assertShows("Anna Berger", "Head of Development", "+49 221 123450", "anna.berger@alpha.example", "Alpha Systems GmbH",
                "Anna Berger leads the app development at Alpha Systems.", "Opening talks");
    }

    @Test
    public void aProductPageShowsItsExhibitorTrademarkLinksAndText() throws Exception {
        open("productlink", "pr-sensor");
        assertShows("Smart Sensor S1", "Alpha Systems GmbH", "SensoLine", "Data sheet",
                "A small sensor that measures temperature and humidity.");
    }

    @Test
    public void aTrademarkPageShowsItsExhibitorProductsLinksAndText() throws Exception {
        open("trademarklink", "tm-senso");
        assertShows("SensoLine", "Alpha Systems GmbH", "Smart Sensor S1", "SensoLine website",
                "Sensors for home and office.");
    }

    @Test
    public void aNewsItemPageShowsItsTextAndWhatItIsAbout() throws Exception {
        // a row of the news list opens the item this way
        pages().getNewsItemDetailsPage().setNewsItemId("n-opening").build().showOnBackStack();
        idle();
        assertShows("The fair opens", "The Sample Fair opens its doors on 10 June.", "Visitor guide", "Alpha Systems GmbH",
                "Berger");
    }

    @Test
    public void anEventPageShowsItsSpeakersLocationAndDates() throws Exception {
        open("eventlink", "ev-opening");
        // The event page must also list its dates by title, besides its speakers and location.
        assertShows("Opening talks", "Berger", "Lopez", "Hall 1, Forum", "Talks that open the fair, with the organisers and exhibitors.",
                "Programme", "Welcome", "Sensors everywhere");
    }

    @Test
    public void anEventDatePageShowsItsSpeakerLocationEventAndCompany() throws Exception {
        open("eventdatelink", "ed-opening-2");
        // The notes block title comes from resources, as on the exhibitor page.
        assertShows("Sensors everywhere", "Lopez", "Hall 2, Stage", "How small sensors change everyday devices.",
                "Opening talks", "Beta Devices Ltd", context.getString(R.string.detail_block_notes));
    }

    /**
     * The page of a custom entity formats every text with TemplateFormatter, whose pattern is hidden (blank) in the
     * code, so its view cannot be built; what the page reads in onCreate is there.
     */
    @Test
    public void aCustomEntitysDetailPageIsFoundWithItsSectionsAndContexts() {
        // The manager is closed by try-with-resources after use; its realm is the app component's
        // default realm.
        try (DetailPageManager pages = DetailPageManager.builder().withRealm(AppContext.getAppComponent().getDefaultRealm()).build()) {
            // Looks the page up by entity id, keeping only pages of type CUSTOM_ENTITY.
            DetailPage page = pages.findByEntityId("sfi-tour", p -> p.getType() == DetailPage.DetailPageType.CUSTOM_ENTITY);
            assertEquals("Guided tour", page.title);
            // The first two sections are checked by title, in order; the elements of sections must
            // be cast to Section.
            assertEquals(Arrays.asList("Tour", "Exhibitors on the tour"), Arrays.asList(((Section) page.sections.get(0)).title,
                    ((Section) page.sections.get(1)).title));
            // The page's entity is cast to CustomEntity; both its calendar and share contexts must
            // carry the page title.
            CustomEntity tour = (CustomEntity) page.getEntity();
            assertEquals("Guided tour", tour.getCalendarContext().getTitle());
            assertEquals("Guided tour", tour.getShareContext().getTitle());
        }
    }

    @Test
    public void theDetailActionsStoreTheVisitorsContentAndHandOnToTheDevice() throws Exception {
        // the fair's settings with the planner and the visited flag switched on (plannerMode, useVisitedFlag)
        AppConfig.getInstance().plannerMode = AppConfig.AccessLevel.FULL;
        AppConfig.getInstance().useVisitedFlag = true;
        // Both permissions are granted up front, so the calendar and contact actions go straight
        // to their intents without a request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.READ_CONTACTS);
        // the device's calendar holds events up to id 41
        RoboCursor calendar = new RoboCursor();
        calendar.setColumnNames(Collections.singletonList("max_id"));
        calendar.setResults(new Object[][] {{41L}});
        // Any query on the calendar events uri now returns this one-row cursor whose max_id column
        // holds 41.
        shadowOf(context.getContentResolver()).setCursor(Uri.parse("content://com.android.calendar/events"), calendar);

        open("organization", "e-alpha");
        // The favourite is stored as an EventEntry found by type name and the exhibitor's realm
        // id; alpha is a managed Realm object, so later checks see later changes to it.
        shadowOf(main).clickMenuItem(R.id.menu_item_add_favorite);
        EventEntry alpha = AppContext.getAppComponent().getUserContentRealm().where(EventEntry.class)
                .equalTo("typeString", UserContentType.EXHIBITOR.name()).equalTo("relatedEntityRealmId", "e-alpha").findFirst();
        assertTrue(alpha.isActive());
        // Going back and reopening builds the menu anew, and its favourite item must now read as
        // delete.
        main.onBackPressed();
        idle();
        open("organization", "e-alpha");
        assertEquals(context.getString(R.string.btn_favorite_delete),
                shadowOf(main).getOptionsMenu().findItem(R.id.menu_item_add_favorite).getTitle().toString());

        // the second day of the fair goes into the schedule
        shadowOf(main).clickMenuItem(R.id.menu_item_planning);
        // The planning dialog lists one row per fair day, three here.
        ListView days = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(3, days.getCount());
        // Position 1 selects the second day, and the positive button saves the choice.
        days.performItemClick(null, 1, 1);
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, alpha.getScheduledTopicDays().size());
        // Date.getDate() gives the day of the month, so the stored day must be the 11th.
        assertEquals(11, alpha.getScheduledTopicDays().get(0).getDate().getDate());

        shadowOf(main).clickMenuItem(R.id.menu_item_visited);
        // The visited action sets the entry's viewed flag.
        assertTrue(alpha.isViewed());

        EditText notes = main.findViewById(R.id.editTextNotes);
        // The text is set while the field has focus, and focus is cleared only afterwards; after
        // that the entry must hold the notes.
        notes.requestFocus();
        notes.setText("Ask for a demo");
        notes.clearFocus();
        assertEquals("Ask for a demo", alpha.getNotes());

        shadowOf(main).clickMenuItem(R.id.menu_item_add_calendar);
        // The calendar insert carries the exhibitor's name as title and a location that contains
        // its hall.
        Intent event = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, event.getAction());
        assertEquals("Alpha Systems GmbH", event.getStringExtra(CalendarContract.Events.TITLE));
        assertTrue(event.getStringExtra(CalendarContract.Events.EVENT_LOCATION).contains("Hall 1"));

        shadowOf(main).clickMenuItem(R.id.menu_item_add_contact);
        // The contact insert carries the exhibitor's mail address.
        Intent contact = shadowOf(main).getNextStartedActivity();
        assertEquals(ContactsContract.Intents.Insert.ACTION, contact.getAction());
        assertEquals("info@alpha.example", contact.getStringExtra(ContactsContract.Intents.Insert.EMAIL));

        shadowOf(main).clickMenuItem(R.id.menu_item_share);
        // Sharing starts an activity whose EXTRA_INTENT holds the send intent; its subject starts
        // with the exhibitor's name.
        Intent mail = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).startsWith("Alpha Systems GmbH"));

        // the favourite is taken back
        shadowOf(main).clickMenuItem(R.id.menu_item_add_favorite);
        // The same entry object is still readable and now inactive, so taking the favourite back
        // keeps the record.
        assertFalse(alpha.isActive());
    }

    @Test
    public void theCellsOfAnExhibitorPageShowFavouritesAndMarkNewsReadInTheUsersContent() throws Exception {
        open("personlink", "p-berger");
        // A person, a product and a trademark linked to the exhibitor are made favourites first,
        // each from its own page.
        shadowOf(main).clickMenuItem(R.id.menu_item_add_favorite);
        open("productlink", "pr-sensor");
        shadowOf(main).clickMenuItem(R.id.menu_item_add_favorite);
        open("trademarklink", "tm-senso");
        shadowOf(main).clickMenuItem(R.id.menu_item_add_favorite);

        open("organization", "e-alpha");
        for (String title : new String[] {"Berger", "Smart Sensor S1", "SensoLine"}) {
            // Each of their cells on the exhibitor page must show at least one badge; the title is
            // the failure message.
            assertTrue(title, ((ViewGroup) cell(title).findViewById(R.id.detailcell_badge_container)).getChildCount() > 0);
        }
        // a news item read from here is read in the user's content, where the news list looks
        cell("The fair opens").performClick();
        // The read state is looked up by the news type and the id of the news item the cell opens.
        EventEntry read = AppContext.getAppComponent().getUserContentRealm().where(EventEntry.class)
                .equalTo("typeString", UserContentType.NEWS_ITEM.name()).equalTo("relatedEntityRealmId", "n-opening").findFirst();
        assertTrue(read.isViewed());
    }

    /**
     * The cell of a detail section whose title holds the given text.
     */
    private View cell(String title) {
        // Touchable views in the container are searched; the last one whose cell title contains
        // the text wins, and null comes back when none does, so a caller's click then throws.
        View cell = null;
        for (View view : main.findViewById(((BaseActivity) main).getContainerId()).getTouchables()) {
            TextView titleView = view.findViewById(R.id.detailcell_title);
            if (titleView != null && titleView.getText().toString().contains(title)) {
                cell = view;
            }
        }
        return cell;
    }

    /**
     * Follows a link of the given kind to the item, as a tap on a link in the app does.
     */
    private void open(String linkType, String id) {
        // The first argument names this test as the action's source; idle lets the opened page
        // show before its views are read.
        ActionHandler.handleAction("detailPagesTest", linkType, id);
        idle();
    }

    private void assertShows(String... texts) {
        StringBuilder shown = new StringBuilder();
        // Text is taken only from the main activity's container, so toolbar and dialog text are
        // never matched.
        collect(main.findViewById(((BaseActivity) main).getContainerId()), shown);
        for (String text : texts) {
            assertTrue("'" + text + "' not in:\n" + shown, shown.indexOf(text) >= 0);
        }
    }

    private static void collect(View view, StringBuilder shown) {
        // A view that is not VISIBLE is skipped with all its children, so collapsed parts such as
        // hidden contact details are only found once expanded.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            // Every TextView, buttons and edit fields included, adds its text and a newline, empty
            // ones too.
            shown.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), shown);
            }
        }
    }
}
