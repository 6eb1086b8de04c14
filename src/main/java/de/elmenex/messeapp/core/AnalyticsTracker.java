/*
 * Sends screen views and events to a Google Analytics Tracker obtained from the app component,
 * through one shared instance. Screen paths come from TrackedPage or from caller strings, and
 * event categories come from EventAction or from strings. Before sending, every string passes
 * through replaceUmlauts and then a regex that turns each disallowed character into '_'. Each send
 * first checks that a tracker exists and that the IS_ANALYTICS_ALLOWED preference, which defaults
 * to true, has not been turned off.
 */
package de.elmenex.messeapp.core;

import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import de.elmenex.messeapp.core.tools.AppUtils;

public class AnalyticsTracker {

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static AnalyticsTracker instance;
    /**
     * May be null if the app component supplies none; isTrackingAllowed then blocks every send.
     */
    private Tracker tracker;

    /**
     * toString returns the camelCase string that trackEvent sends as the event category.
     */
    public enum EventAction {
        FAVORITE_ADD("favoriteAdd"), FAVORITE_REMOVE("favoriteRemove"),
        DATA_UPDATE_FULL("dataUpdateFull"),
        MARK_STAND("markStand"),
        CALL("call"), MAIL("mail"), WEB("web"), NOTE("note"),
        MEETING_REQUEST_FORM("meetingRequestForm"), MEETING_REQUEST_SEND("meetingRequestSend"), RECOMENDATION_MAIL_SEND("recommendationMailSend"),
        CONTACT_MAIL_SEND("contactMailSend"), CONTACT_ADD("contactAdd"), CONTACT_REMOVE("contactRemove"),
        SOCIALMEDIA_CHANNEL_LIST("socialMediaChannelList"), SOCIAL_MEDIA_POST("socialMediaPost"),
        CATEGORY("category"), CALENDAR_DATE_ADD("calendarDateAdd"),
        LINK("link"),
        NAVIGATE("navigate"), OPEN_URL("openURL"),
        LOGIN("login"), LOGOUT("logout"),
        SPONSOR_SHOWED("sponsorShowed"), SPONSOR_CLICKED("sponsorClicked"),
        SEARCH("search"), FUNCTION("function"),
        SETTING("setting");

        String action;

        EventAction(String action) {
            this.action = action;
        }

        @Override
        public String toString() {
            return action;
        }
    }

    /**
     * Each constant holds a screen path. track sends it unchanged, so constants ending in '/' go
     * out with the trailing slash unless callers append an id through trackScreen. In the %s
     * templates, sanitizePath would turn each unfilled '%' into '_'.
     */
    public enum TrackedPage {
        CATEGORY_LIST_EXHIBITOR("category/kind/exhibitor/cat/"),
        CATEGORY_LIST_EXHIBITOR_ALL("category/kind/exhibitor/all"),
        CATEGORY_LIST_SUBEVENT("category/kind/eventdate/cat/"),
        CATEGORY_LIST_SUBEVENT_ALL("category/kind/eventdate/all"),
        CATEGORY_LIST_EVENT("category/kind/event/cat/"),
        CATEGORY_LIST_PRODUCT("category/kind/product/cat/"),
        CATEGORY_LIST_TRADEMARK("category/kind/trademark/cat/"),
        CATEGORY_LIST_EVENT_ALL("category/kind/event/all"),
        CATEGORY_LIST_PRODUCT_ALL("category/kind/product/all"),
        CATEGORY_LIST_TRADEMARK_ALL("category/kind/trademark/all"),
        CATEGORY_LIST_SPECIAL_FAIR("category/kind/sfi/cat/"),
        CATEGORY_LIST_SPECIAL_FAIR_ALL("category/kind/sfi/all"),
        CATEGORY_LIST_NEWS("category/kind/news/cat/"),
        CATEGORY_LIST_NEWS_ALL("category/kind/news/all"),
        CATEGORY_LIST_MATCH("category/kind/match/cat/"),
        CATEGORY_LIST_MATCH_ALL("category/kind/match/all"),
        ROUTING("routing"),
        EXHIBITOR_LIST("exhibitor/list"),
        EXHIBITOR_LIST_CATEGORY("exhibitor/list/category/"),
        EXHIBITOR_LIST_PRODUCT("exhibitor/list/product/"),
        EXHIBITOR_LIST_TRADEMARK("exhibitor/list/trademark/"),
        EXHIBITOR_LIST_HALL("exhibitor/list/hall/"),
        EXHIBITOR_LIST_COUNTRY("exhibitor/list/country/"),
        EXHIBITOR_LIST_CITY("exhibitor/list/city/"),
        EXHIBITOR_LIST_REGION("exhibitor/list/region/"),
        EXHIBITOR_LIST_PLZ("exhibitor/list/plz/"),
        EXHIBITOR_LIST_ZIP_AREA("exhibitor/list/zipArea/"),
        EXHIBITOR_NEWS_LIST("exhibitor/news/list"),
        EXHIBITOR_NEWS_LIST_CATEGORY("exhibitor/news/list/category/"),
        EXHIBITOR_DETAILS("exhibitor/details/"),
        PRODUCT_DETAILS("product/details/"),
        TRADEMARK_DETAILS("trademark/details/"),
        NEWS_DETAILS("news/details/"),

        PLZ_LIST("exhibitor/plz/list"),
        ZIP_AREA_LIST("exhibitor/zipArea/list"),
        PRODUCT_LIST("exhibitor/product/list"),
        TRADEMARK_LIST("exhibitor/trademark/list"),
        COUNTRY_LIST("exhibitor/country/list"),
        CITY_LIST("exhibitor/city/list"),
        REGION_LIST("exhibitor/region/list"),
        HALL_LIST("exhibitor/hall/list"),

        EVENT_LIST("event/list"),
        EVENT_LIST_CATEGORY("event/list/category/"),
        EVENT_LIST_BY_DAY("event/list/day/"),
        EVENT_LIST_CATEGORY_DAY_TEMPLATE("event/list/category/%s/day/%s"),
        EVENT_DETAILS("event/details/"),
        LOCATION_LIST("eventdatelocation/list"),
        EVENTDATE_LIST("eventdate/list"),
        EVENTDATE_LIST_CATEGORY("eventdate/list/category/"),
        EVENTDATE_LIST_DAY("eventdate/list/day/"),
        EVENTDATE_LIST_CATEGORY_DAY_TEMPLATE("eventdate/list/category/%s/day/%s"),
        EVENTDATE_LIST_LOCATION("eventdate/list/location/"),
        EVENTDATE_LIST_WHATS_ON_NOW("eventdate/list/whatsonnow"),
        EVENTDATE_LIST_CATEGORY_WHATS_ON_NOW_TEMPLATE("eventdate/list/category/%s/whatsonnow"),
        EVENTDATE_LIST_TODAY("eventdate/list/today"),
        EVENTDATE_LIST_CURRENT("eventdate/list/current"),
        EVENTDATE_LIST_UPCOMING("eventdate/list/upcoming"),
        EVENTDATE_DETAILS("eventdate/details/"),
        DAY_LIST_EVENT("day/list/event"),
        DAY_LIST_EVENT_CATEGORY("day/list/event/category/"),
        DAY_LIST_SUBEVENT("day/list/eventdate"),
        DAY_LIST_SUBEVENT_CATEGORY("day/list/eventdate/category/"),

        SPECIAL_FAIR_LIST("sfi/list"),
        SPECIAL_FAIR_DETAIL("sfi/details/"),
        SPECIAL_FAIR_LIST_CATEGORY("sfi/list/category/"),

        FAVORITE_LIST_TEMPLATE("favorite/%s/list"),

        HOME_PAGE("navi/home"),
        NAVIGATION_PAGE("navi/"),

        HALLPLAN_OVERVIEW("hallplan/overview"),
        HALLPLAN_HALL("hallplan/hall/"),
        HALLPLAN_HALL_LIST("hallplan/hall/list"),

        NOTIFICATION("notification"),

        MYTAXI("mytaxi"),

        INFOPAGE("infopage/"),

        IMAGE("image/"),

        PDF("pdf/"),
        WEBSITE("website/"),

        MEETING_FORMULAR("emr/form/exhibitor/"),

        NEWS_LIST("news/list"),
        NEWS_LIST_CATEGORY("news/list/category/"),
        NEWS_ITEM_TEMPLATE("news/source/%s/%s"),

        YOUTUBE_LIST("youtube/list"),
        VIMEO_LIST("vimeo/list"),

        TWITTER_FORM_EXHBITOR("twitter/exhibitor/"),
        TWITTER_FORM_SUBEVENT("twitter/eventdate/"),
        FACEBOOK_FORM_EXHBITOR("facebook/exhibitor/"),
        FACEBOOK_FORM_SUBEVENT("facebook/eventdate/"),

        SM_CHANNEL_EXHIBITOR("smp-channel/list/exhibitor/"),
        SM_CHANEL_SUBEVENT("smp-channel/list/eventdate/"),

        PROFILE_OVERVIEW("profile/overview"),
        PROFILE_VMP("profile/vmp"),
        PROFILE_MATCH("profile/match"),
        PROFILE_MATCH_INTERESTS("profile/match/interests"),

        PERSON_LIST("person/list"),
        PERSON_DETAILS("person/details/"),

        MAGAZINE_EDITION("edition/");

        public String path;

        TrackedPage(String path) {
            this.path = path;
        }

        @Override
        public String toString() {
            return path;
        }
    }


    /**
     * Needs AppContext's component to be ready, because the first call runs the constructor.
     */
    public static AnalyticsTracker getInstance() {
        if (instance == null) {
            instance = new AnalyticsTracker();
        }
        return instance;
    }

    private AnalyticsTracker() {
        tracker = AppContext.getAppComponent().getTracker();
    }

    /**
     * Passes the enum's path string as the page and sends nothing extra.
     */
    public void track(TrackedPage page,String screenName) {
        trackScreen(page.toString(),screenName);
    }

    /**
     * Tracks a screen view for the given page path.
     * @param page page path, see {@link TrackedPage}
     * @param screenName screen name set on the tracker for this hit
     */
    public void trackScreen(String page, String screenName) {
        // The title, screen name and page are set on the shared tracker, one hit is sent, and then
        // the screen name is reset to null so it does not stay attached to later hits from the
        // same tracker.
        if(isTrackingAllowed()) {
            // For example, "exhibitor/details/Müller & Co" becomes
            // "exhibitor/details/Mueller___Co": the umlaut is spelled out, and the space, '&' and
            // space each become '_'.
            final String pageTitle = sanitizePath(page);
            Log.i("AnalyticsTracker", pageTitle);
            tracker.setTitle(screenName);
            tracker.setScreenName(pageTitle);
            tracker.setPage(pageTitle);
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
            tracker.setScreenName(null);
        }
    }

    /**
     * The EventAction string is used as the category, and the caller's action and label strings
     * are used as they are given.
     */
    public void trackEvent(EventAction eventAction, String action, String label) {
        sendEvent(eventAction.toString(),action,label);
    }

    /**
     * category, action and label must not be null, because replaceUmlauts calls replace on each of
     * them before the try block.
     */
    public void sendEvent(String category, String action, String label) {
        if (isTrackingAllowed()) {
            // Labels also lose '/'. For example, "Halle 3/Süd" becomes "Halle_3_Sued".
            final String categoryString = sanitizeLabel(category);
            final String actionString = sanitizeLabel(action);
            final String labelString = sanitizeLabel(label);
            String prettyString = categoryString + " " + actionString + " " + labelString;

            Log.i("AnalyticsTracker", prettyString);
            // Failures during build or send are logged as a warning and swallowed, so tracking
            // never breaks the caller.
            try {
                tracker.send(new HitBuilders.EventBuilder().setCategory(categoryString).setAction(actionString).setLabel(labelString).build());
            } catch (Exception e) {
                Log.w("AnalyticsTracker", "could not track event: " + prettyString);
            }
        }
    }

    /**
     * Keeps '/' so that page paths stay hierarchical, and replaces every other non-alphanumeric
     * character with '_'.
     */
    private String sanitizePath(String path) {
        return replaceUmlauts(path).replaceAll("[^A-Za-z0-9/]", "_");
    }

    private String sanitizeLabel(String label) {
        return replaceUmlauts(label).replaceAll("[^A-Za-z0-9]", "_");
    }

    /**
     * Must run before the regex replacement; otherwise ä, ö, ü, Ä, Ö, Ü and ß would each collapse
     * to a single '_'.
     */
    private String replaceUmlauts(String string) {
        return string
                .replace("\u00e4", "ae")
                .replace("\u00fc", "ue")
                .replace("\u00f6", "oe")
                .replace("\u00dc", "Ue")
                .replace("\u00c4", "Ae")
                .replace("\u00d6", "Oe")
                .replace("\u00df", "ss");
    }

    /**
     * Read on every call, so switching the preference off takes effect at once. A missing
     * preference counts as allowed.
     */
    private boolean isTrackingAllowed() {
        final SharedPreferences preferences = AppUtils.getPreferences();
        return tracker != null && preferences.getBoolean("IS_ANALYTICS_ALLOWED",true);
    }
}
