/*
 * These tests drive the hall plan page, the routing page and the day timeline of the loaded fair.
 * The hall plan test checks the URL the web view loaded and the files its client serves, then
 * calls the page's JavaScript bridge by reflection, as a tapped stand would. The routing test
 * gives two exhibitors a session on the first day, picks an entrance and an exit in the picker
 * activity, and reads the route from the app component and from the shown cards. The timeline test
 * matches the side header's location rows with the day's event dates in the realm by their top
 * margins.
 */
package de.elmenex.messeapp.core.hallplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.entryexit.GraphPath;
import de.elmenex.messeapp.core.favorites.LoadedFairTestBase;
import de.elmenex.messeapp.core.realm.RealmUtils;
import de.elmenex.messeapp.core.realm.UserContentType;
import de.elmenex.messeapp.core.realm.event.EventDate;
import de.elmenex.messeapp.core.realm.graph.Node;
import de.elmenex.messeapp.core.realm.u.ReminderEntry;
import de.elmenex.messeapp.core.tools.DateUtils;

import io.realm.Realm;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

/**
 * The hall plan, the route between the halls and the timeline (jobs I1 to I3).
 */
public class HallplanRoutingTimelineTest extends LoadedFairTestBase {

    @Test
    public void theHallPlanShowsTheHallsSvgWithTheMarkedStandAndATappedStandListsItsExhibitors() throws Exception {
        // as a stand row or a stand link opens it
        pages().getHallPlanPage().withHallName("hall1").withMarkedStandName("s-1a01").build().show();
        // Lets the page build its views and start loading the web view before they are read.
        idle();

        WebView plan = main.findViewById(R.id.hall_WebView);
        String url = shadowOf(plan).getLastLoadedUrl();
        // The query must start with these parameters in this order; the stands parameter follows
        // later in the URL.
        assertTrue(url, url.startsWith("http://localhost/hallplan.html?compMode=false&bridge=android&target=hall1&"));
        // The stands value pairs the hall with the marked stand, comma separated, with the
        // selected mark type.
        assertTrue(url, url.contains("{\"stands\":\"hall1,s-1a01\",\"markType\":\"selected\"}"));
        // the page and the hall's SVG come from the files that the update downloaded
        assertEquals(read(new File("stubs/localserver/fair/files/hallplan.html")), served(plan, url));
        // served asks the web view's client as the web view would, so the answer must be the
        // downloaded file byte for byte.
        assertEquals(read(new File("stubs/localserver/fair/files/hall1.svg")), served(plan, "http://localhost/hall1.svg"));
        // Before any tap, the stand list shows the exhibitors of the marked stand.
        assertTrue(texts(main.findViewById(R.id.stand_entity_list)).contains("Alpha Systems GmbH"));

        // the page reports a tap on another stand through its bridge
        Object bridge = shadowOf(plan).getJavascriptInterface("android");
        // getDeclaredMethod finds only methods declared by the bridge's own class. setAccessible
        // allows the call even if the method is not public.
        Method standClicked = bridge.getClass().getDeclaredMethod("standClicked", String.class);
        standClicked.setAccessible(true);
        standClicked.invoke(bridge, "s-1b02");
        // Runs on the main looper whatever the bridge call posted there.
        idle();

        // The header shows the stand's display name, not its id.
        assertEquals("1.B02", ((TextView) main.findViewById(R.id.stand_header)).getText().toString());
        List<String> listed = texts(main.findViewById(R.id.stand_entity_list));
        assertTrue(listed.toString(), listed.contains("Gamma Cloud AG"));
        // The list is replaced, not extended, so the first stand's exhibitor is gone.
        assertFalse(listed.contains("Alpha Systems GmbH"));
    }

    @Test
    public void theRouteLeadsFromThePickedEntranceThroughTheHallsOfTheScheduledExhibitorsToThePickedExit() throws Exception {
        // the visit tab, as the planner mode of the app settings turns it on
        AppConfig.getInstance().plannerMode = AppConfig.AccessLevel.FULL;
        // Beta Devices in hall 2 and Delta Robotics in hall 3, on the first day
        Realm user = AppContext.getAppComponent().getUserContentRealm();
        // Sorting by date makes findFirst the earliest day's reminder entry.
        ReminderEntry day = user.where(ReminderEntry.class).sort("date").findFirst();
        user.executeTransaction(r -> {
            // Adds that day as a session to both exhibitors' user content, inside one transaction.
            RealmUtils.findUserContent(r, UserContentType.EXHIBITOR, "e-beta", true).addSession(day);
            RealmUtils.findUserContent(r, UserContentType.EXHIBITOR, "e-delta", true).addSession(day);
        });

        // The visit tab must be open first, so that the entrance and exit cards exist to be
        // tapped.
        openVisitTab();
        pickGate(R.id.routing_entrance_card, "south");
        pickGate(R.id.routing_exit_card, "north");
        // Opening the tab again waits until the route for the picked gates has been worked out.
        openVisitTab();

        // The route is read from the selection the app keeps, then checked against what the page
        // shows.
        GraphPath route = AppContext.getAppComponent().getEntryExitSelection().getSelectedRoute();
        List<String> nodes = new ArrayList<>();
        for (Node node : route.getNodes()) {
            nodes.add(node.getRealmId());
        }
        assertEquals("south", nodes.get(0));
        assertTrue(nodes.toString(), nodes.contains("hall2") && nodes.contains("hall3"));
        // The route must start at the picked entrance and end at the picked exit, and pass through
        // both exhibitors' halls in between.
        assertEquals("north", nodes.get(nodes.size() - 1));
        List<String> shown = texts(main.findViewById(R.id.routing_route_container));
        assertTrue(shown.toString(), shown.contains("Hall 2") && shown.contains("Hall 3"));
        // The cards show the gates' display names, looked up from their nodes.
        assertTrue(texts(main.findViewById(R.id.routing_entrance_card)).contains(gateName("south")));
        assertTrue(texts(main.findViewById(R.id.routing_exit_card)).contains(gateName("north")));
    }

    @Test
    public void theTimelineOfADayShowsItsEventDatesInARowPerLocation() throws Exception {
        // "useTimeline" of the app settings
        AppConfig.getInstance().useTimeline = true;
        pages().getPageById("days").show();
        // Index 1 is the second day, so the fair needs at least two days.
        String secondDay = DateUtils.formatDate(AppContext.getAppComponent().getTopicManager().getCurrentTopic().getDays().get(1), false);
        // The days list fills asynchronously, so the test waits until the row for that day exists.
        await(() -> row(secondDay) != null);
        row(secondDay).performClick();
        // Waits until the timeline exists and shows at least one event item.
        await(() -> main.findViewById(R.id.eventArea) != null && !eventItems().isEmpty());

        // one row a location of the day's event dates, at the height of the row of events
        Map<String, Integer> rows = new HashMap<>();
        // Each side header row carries a location name, and its top margin places it on the
        // timeline.
        ViewGroup side = main.findViewById(R.id.sideHeaderContainer);
        for (int i = 0; i < side.getChildCount(); i++) {
            TextView room = side.getChildAt(i).findViewById(R.id.eventItemTV);
            // Children without a location text view are skipped.
            if (room != null) {
                rows.put(room.getText().toString(), top(side.getChildAt(i)));
            }
        }
        Realm realm = AppContext.getAppComponent().getDefaultRealm();
        Set<String> locations = new HashSet<>();
        for (EventDate date : realm.where(EventDate.class).findAll()) {
            // Dates are compared as formatted day strings, the same form the list row shows.
            if (DateUtils.formatDate(date.getDate(), false).equals(secondDay)) {
                locations.add(location(date));
            }
        }
        // Set equality: every location of the day has exactly one row and there are no extra rows.
        assertEquals(locations, rows.keySet());
        for (View item : eventItems()) {
            String title = ((TextView) item.findViewById(R.id.event_title)).getText().toString();
            // Looks the event date up by title with findFirst, so titles must be unique within the
            // data.
            EventDate date = realm.where(EventDate.class).equalTo("name", title).findFirst();
            // Each item must sit at the same top margin as the row of its location.
            assertEquals(title, (int) rows.get(location(date)), top(item));
        }
    }

    private static String location(EventDate date) {
        // An event date without a location belongs to the row named with the empty string.
        return date.getLocation() == null ? "" : date.getLocation().getName();
    }

    /**
     * The routing page on its visit tab, once the route of the day is shown.
     */
    private void openVisitTab() throws InterruptedException {
        pages().getPageById("routing").show();
        idle();
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(1);
        // The progress bar going GONE marks that the route has been computed and shown.
        await(() -> main.findViewById(R.id.routing_progress_bar) != null
                && main.findViewById(R.id.routing_progress_bar).getVisibility() == View.GONE);
    }

    /**
     * Picks a gate of the card's kind in the gate picker that its link opens.
     */
    private void pickGate(int card, String nodeId) throws ClassNotFoundException {
        // The card's link opens the gate picker in a new activity.
        main.findViewById(card).findViewById(R.id.ll_card_link).performClick();
        Activity picker = launch(shadowOf(main).getNextStartedActivity());
        ViewGroup gates = picker.findViewById(R.id.content_layout);
        for (int i = 0; i < gates.getChildCount(); i++) {
            View gate = gates.getChildAt(i);
            // Clicks every gate whose shown name equals the node's name.
            if (((TextView) gate.findViewById(R.id.text_name)).getText().toString().equals(gateName(nodeId))) {
                gate.performClick();
            }
        }
        // Closes the picker and resumes the main activity, as the back key would.
        close(picker);
        returnTo(main);
    }

    private static String gateName(String nodeId) {
        // findFirst gives null for an unknown id, and getName then throws.
        return AppContext.getAppComponent().getDefaultRealm().where(Node.class).equalTo("realmId", nodeId).findFirst().getName();
    }

    private static String served(WebView web, String url) throws IOException {
        // A null response, when the client does not serve the URL, throws here.
        WebResourceResponse response = shadowOf(web).getWebViewClient().shouldInterceptRequest(web, url);
        try (InputStream in = response.getData()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Copies until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    /**
     * The list row showing this text, or null.
     */
    private View row(String text) {
        RecyclerView list = main.findViewById(R.id.recyclerListView);
        // A missing list gives null instead of throwing, so await can keep polling.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private List<View> eventItems() {
        List<View> items = new ArrayList<>();
        ViewGroup area = main.findViewById(R.id.eventArea);
        for (int i = 0; i < area.getChildCount(); i++) {
            TextView title = area.getChildAt(i).findViewById(R.id.event_title);
            // Only visible items with a non-empty title count, so other children of the area are
            // left out.
            if (title != null && area.getChildAt(i).getVisibility() == View.VISIBLE && title.getText().length() > 0) {
                items.add(area.getChildAt(i));
            }
        }
        return items;
    }

    private static int top(View view) {
        // The timeline places items through RelativeLayout margins, so the top margin is the
        // item's row position.
        return ((RelativeLayout.LayoutParams) view.getLayoutParams()).topMargin;
    }

    /**
     * The texts of the shown text views in a view and its children.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Unlike visibleTexts, isShown also requires every ancestor to be visible.
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
