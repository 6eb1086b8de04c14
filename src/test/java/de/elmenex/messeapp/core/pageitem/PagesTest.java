/*
 * Robolectric tests that drive the app's main activity through its drawer, its navigation tiles
 * and the JavaScript bridge of the info page. Each test then checks which fragment sits in the
 * content frame, which intent was started or which setting was stored. Most steps follow one
 * pattern: a click or bridge call, then idle() so queued work runs, then a look through shown(),
 * started() or the preferences. A drawer click starts a new CoreMainActivity_, so that intent is
 * found with started() and launched before its fragment can be read. bridge() needs an
 * InfoPageFragment to be shown.
 */
package de.elmenex.messeapp.core.pageitem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.PictureDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.activities.CoreMainActivity_;
import de.elmenex.messeapp.core.favorites.LoadedFairTestBase;
import de.elmenex.messeapp.core.fragments.ImageFragment;
import de.elmenex.messeapp.core.fragments.ImageGalleryFragment;
import de.elmenex.messeapp.core.fragments.InfoPageFragment;
import de.elmenex.messeapp.core.fragments.NaviFragment;
import de.elmenex.messeapp.core.fragments.OptionsFragment;
import de.elmenex.messeapp.core.fragments.PageNotAvailableFragment;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.messeapp.core.tools.JavascriptBridge;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * The shell and the other pages (jobs A2, A3, C4, E1-E8), each reached from the drawer or the navigation tiles of the
 * sample fair's navigation data.
 */
@Config(qualifiers = "w360dp-h1200dp")
public class PagesTest extends LoadedFairTestBase {

    @Test
    public void a2TheDrawerListsTheNavigationEntriesWithIconsAndAnEntryOpensItsPage() throws Exception {
        // Only the first six names are compared, so further drawer entries such as the imprint may
        // follow them.
        assertEquals(Arrays.asList("Home", "Exhibitors", "Programme", "News", "My fair", "More"), drawerNames().subList(0, 6));
        // getCurrent() unwraps a container drawable, so the check sees the drawable actually drawn
        // as the icon.
        assertTrue(((ImageView) drawerRow("Programme").findViewById(com.mikepenz.materialdrawer.R.id.material_drawer_icon)).getDrawable().getCurrent() instanceof PictureDrawable);

        // The click does not swap the fragment inside main; it starts another CoreMainActivity_,
        // which is launched below to read its page.
        drawerRow("Programme").performClick();
        idle();
        Activity page = launch(started(main, CoreMainActivity_.class));
        // The fragment's pageId argument names the page shown; the "Programme" entry leads to
        // "eventdates".
        assertEquals("eventdates", shown(page).getArguments().getString("pageId"));
    }

    @Test
    public void a3TheNavigationPagesShowTheTilesOfTheirNavigationItems() throws Exception {
        assertEquals(Arrays.asList("Exhibitors", "Events", "Programme", "Halls", "News", "Speakers", "Products",
                "Trademarks", "Hall plan", "Arrival and departure", "About the fair", "More"), tiles());

        openTile("More");
        // containsAll rather than equality, since the More page holds further tiles (Quick links,
        // Locations, Twitter, App settings) used by other tests.
        assertTrue(tiles().toString(), tiles().containsAll(Arrays.asList("Welcome", "Visitor guide", "Fair website", "My fair", "Overview (3)", "Settings")));
        openTile("My fair");
        assertEquals(Arrays.asList("My exhibitors", "My programme", "My persons", "My products", "My trademarks",
                "My news", "My articles"), tiles());

        // the child-count page counts the entries of its pages: the three speakers
        pages().getPageById("more").show();
        // Without idle() the page change is still queued and the tiles would be read from the
        // previous page.
        idle();
        openTile("Overview (3)");
        assertEquals(Arrays.asList("Exhibitors", "Events", "Speakers"), tiles());
        openTile("Exhibitors");
        // Unlike a drawer entry, a tile replaces the fragment inside main itself, so shown(main)
        // already holds the new page.
        assertEquals("exhibitors", shown(main).getArguments().getString("pageId"));
    }

    @Test
    public void a3TheQuickLinksPageOpensThePageOfATaggedView() throws Exception {
        openTile("More");
        openTile("Quick links");
        assertTrue(shown(main) instanceof NaviFragment);
        // The part of the tag after "##" is the page that opens, here "news", as the next
        // assertion shows.
        shown(main).getView().findViewWithTag("pageitem##news").performClick();
        idle();
        assertEquals("news", shown(main).getArguments().getString("pageId"));
    }

    @Test
    public void c4TheLocationsPageListsTheEventDateLocationsAndALocationItsEventDates() throws Exception {
        openTile("More");
        openTile("Locations");
        List<String> locations = rows();
        assertEquals(Arrays.asList("Hall 1, Forum", "Hall 2, Stage", "Hall 3, Workshop room"), locations);

        // Rows are clicked by their index in rows(), which assumes the list's child views sit in
        // the same order as the row texts.
        list().getChildAt(locations.indexOf("Hall 2, Stage")).performClick();
        idle();
        List<String> dates = rows();
        // The missing "Welcome" shows that the list is narrowed to the chosen location rather than
        // listing every date.
        assertTrue(dates.toString(), dates.contains("Sensors everywhere") && dates.contains("Cloud day") && !dates.contains("Welcome"));
    }

    @Test
    public void e1TheInfoPageShowsItsHtmlFileAndABridgeCallOpensAPage() throws Exception {
        openTile("About the fair");
        WebView web = ((InfoPageFragment) shown(main)).getView().findViewById(R.id.webview);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith("file://") && url.endsWith("/info.html"));
        assertTrue(read(new File(url.substring("file://".length()))).contains("<h2>Opening hours</h2>"));

        // The first argument names the page making the call and the second the page to open.
        bridge().navigateTo("info", "exhibitors");
        idle();
        assertEquals("exhibitors", shown(main).getArguments().getString("pageId"));
    }

    @Test
    public void e2TheImagePageShowsItsImageAndAGalleryImageOpensInThePager() throws Exception {
        openTile("More");
        openTile("Welcome");
        ImageView image = ((ImageFragment) shown(main)).getView().findViewById(R.id.image);
        assertNotNull(image.getDrawable());
        assertEquals(Color.parseColor("#202020"), ((ColorDrawable) image.getBackground()).getColor());

        // the info page links to an exhibitor, whose detail page shows its gallery
        pages().getPageById("info").showOnBackStack();
        idle();
        bridge().navigateToExhibitor("info", "e-alpha");
        idle();
        ViewGroup gallery = main.findViewById(R.id.gallery_container);
        gallery.getChildAt(0).performClick();
        idle();
        // The gallery is looked up in android.R.id.content, not in content_frame, so it opens over
        // the whole window rather than inside the page frame.
        Fragment pager = ((FragmentActivity) main).getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertTrue(pager instanceof ImageGalleryFragment);
        // The exhibitor "e-alpha" has one gallery image, so the pager holds one page.
        assertEquals(1, ((ViewPager) pager.getView().findViewById(R.id.viewpager)).getAdapter().getCount());
    }

    @Test
    public void e3ThePdfPageHandsItsFileThroughTheFileProviderToAViewer() throws Exception {
        openTile("More");
        openTile("Visitor guide");
        // The page opens a confirmation dialog first; no intent is started until its positive
        // button is pressed.
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        Intent view = started(main, null);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertEquals("content", view.getData().getScheme());
        // The authority repeats the package name: for a package "a.b" it reads "a.b.a.b.provider".
        assertEquals(context.getPackageName() + "." + context.getPackageName() + ".provider", view.getData().getAuthority());
        // The file is named after the page title, "Visitor guide", with ".pdf" appended.
        assertTrue(view.getData().getPath().endsWith("/Visitor guide.pdf"));
    }

    /**
     * The Twitter page opens the fair's hashtag in the browser, as no Twitter app is installed.
     */
    @Test
    public void e4TheExternalLinkAndTheTwitterPageOpenTheirUrlAfterTheConfirmation() throws Exception {
        openTile("More");
        openTile("Fair website");
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        Intent view = started(main, null);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://localhost:8080/files/info.html", view.getDataString());

        openTile("Twitter");
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        view = started(main, null);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // Twitter has no app to handle it, so the hashtag is opened as a plain http URL.
        assertEquals("http://twitter.com/hashtag/samplefair", view.getDataString());
    }

    @Test
    public void e5TheOptionsPageStoresTheAnalyticsOptOutAndAPushSegment() throws Exception {
        openTile("More");
        openTile("Settings");
        OptionsFragment options = (OptionsFragment) shown(main);
        // One click turns analytics off, and AppConfig reflects it at once with no idle().
        options.getView().findViewById(R.id.btn_analytics).performClick();
        assertFalse(AppConfig.isAnalyticsAllowed());
        ViewGroup segments = options.getView().findViewById(R.id.option_notificationSegments);
        CheckBox segment = (CheckBox) segments.getChildAt(0);
        segment.performClick();
        // The key is the prefix plus the checkbox label, e.g.
        // "IS_NOTIFICATIONS_SEGMENT_ALLOWED_Visitors"; the default false makes a missing key fail
        // the assertion.
        assertTrue(AppUtils.getPreferences().getBoolean("IS_NOTIFICATIONS_SEGMENT_ALLOWED_" + segment.getText(), false));
    }

    @Test
    public void e6AnAppSettingsSwitchStoresItsSetting() throws Exception {
        openTile("More");
        openTile("App settings");
        // The starting value is recorded so the test checks a toggle, whatever value the config
        // starts with.
        boolean before = AppConfig.getInstance().showTrademarkLogoInList;
        ViewGroup settings = shown(main).getView().findViewById(R.id.content);
        for (int i = 0; i < settings.getChildCount(); i++) {
            TextView name = settings.getChildAt(i).findViewById(R.id.settings_name);
            // Rows without a settings_name view are skipped; contentEquals compares the
            // CharSequence without converting it to a String.
            if (name != null && "showTrademarkLogoInList".contentEquals(name.getText())) {
                settings.getChildAt(i).findViewById(R.id.settings_switch).performClick();
            }
        }
        assertEquals(!before, AppConfig.getInstance().showTrademarkLogoInList);
    }

    /**
     * The imprint that the drawer names is no page of the sample fair.
     */
    @Test
    public void e7AnUnknownPageShowsThePageNotAvailablePage() throws Exception {
        // The label comes from string resources, so the lookup matches whatever language the
        // resources resolve to.
        drawerRow(AppUtils.getResString(R.string.btn_imprint)).performClick();
        idle();
        Activity page = launch(started(main, CoreMainActivity_.class));
        assertTrue(shown(page) instanceof PageNotAvailableFragment);
    }

    @Test
    public void e8AMailLinkOfTheInfoPageOpensTheMailAppWithItsFields() throws Exception {
        openTile("About the fair");
        // Arguments are the calling page, the address, the subject and the body; the last one is
        // left null.
        bridge().openEmailTemplate("info", "tickets@fair.example", "Tickets", "Two day tickets, please.", null);
        idle();
        // The started intent is a wrapper; the actual SENDTO intent is carried in its EXTRA_INTENT
        // extra.
        Intent mail = started(main, null).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        // For "mailto:address" the scheme-specific part is the bare address.
        assertEquals("tickets@fair.example", mail.getData().getSchemeSpecificPart());
        assertEquals("Tickets", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Two day tickets, please.", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    private JavascriptBridge bridge() {
        WebView web = ((InfoPageFragment) shown(main)).getView().findViewById(R.id.webview);
        // "android" is the name under which the bridge object is registered with the WebView; a
        // different shown fragment fails the cast above.
        return (JavascriptBridge) shadowOf(web).getJavascriptInterface("android");
    }

    private static Fragment shown(Activity activity) {
        // Page fragments live in content_frame; null when nothing has been added there.
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /**
     * The next activity started from there, of this class (any but the sponsor splash when null).
     */
    private static Intent started(Activity from, Class<?> type) {
        Intent intent;
        do {
            // Each call takes the next intent off the shadow's queue, so skipped intents are
            // consumed; assertNotNull ends the loop with a failure once the queue runs dry.
            intent = shadowOf(from).getNextStartedActivity();
            assertNotNull(intent);
        } while (type != null ? !type.getName().equals(intent.getComponent() == null ? null : intent.getComponent().getClassName())
                : intent.getComponent() != null && intent.getComponent().getClassName().endsWith("SplashActivity"));
        // With a type, intents are skipped until the component class equals the type's name, and
        // an intent without a component never matches. With null, only intents whose component
        // ends in "SplashActivity" are skipped. E.g. with a queue of [SplashActivity, ACTION_VIEW]
        // and null, the VIEW intent is returned.
        return intent;
    }

    private RecyclerView drawer() {
        // The drawer is searched from the decor view because it is attached outside the content
        // frame.
        return main.getWindow().getDecorView().findViewById(com.mikepenz.materialdrawer.R.id.material_drawer_recycler_view);
    }

    private List<String> drawerNames() {
        List<String> names = new ArrayList<>();
        // Only rows the RecyclerView has laid out are its children, so entries below the visible
        // area would not be listed.
        for (int i = 0; i < drawer().getChildCount(); i++) {
            TextView name = drawer().getChildAt(i).findViewById(com.mikepenz.materialdrawer.R.id.material_drawer_name);
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    private View drawerRow(String name) {
        // The first row whose name matches is returned; its text is read again from the view on
        // each pass.
        for (int i = 0; i < drawer().getChildCount(); i++) {
            TextView text = drawer().getChildAt(i).findViewById(com.mikepenz.materialdrawer.R.id.material_drawer_name);
            if (text != null && name.contentEquals(text.getText())) {
                return drawer().getChildAt(i);
            }
        }
        // The failure message lists the names actually found, to show what the drawer held
        // instead.
        throw new AssertionError("no drawer entry " + name + " in " + drawerNames());
    }
}
