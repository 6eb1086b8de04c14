package de.elmenex.messeapp.core;

import android.content.Context;
import android.content.SharedPreferences;

import de.elmenex.messeapp.core.fragments.detailpage.SectionSpec;
import de.elmenex.messeapp.core.list.SortMode;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.messeapp.core.tools.Duration;

import static de.elmenex.messeapp.core.fragments.detailpage.SectionSpec.SectionType.*;

/**
 * Process-wide settings filled in by a subclass. setInstance must run before getInstance is used.
 */
public abstract class AppConfig {

    private static AppConfig instance;

    public SectionSpec[] detailLayout;
    public SectionSpec[] contactLayout;
    public SectionSpec[] personLayout;
    public SectionSpec[] matchLayout;
    public SectionSpec[] exhibitorLayout;
    public SectionSpec[] productLayout;
    public SectionSpec[] newsLayout;
    public SectionSpec[] eventDateLayout;
    public SectionSpec[] eventLayout;

    public String impressumPage;
    public String privacyPage;
    public int maxHistory;

    public boolean showTutorial;
    public boolean showLogo;
    public boolean useDarkTheme;
    public boolean showIntro;
    public boolean showSplash;

    public enum DetailTarget { DETAIL_PAGE, EXHIBITOR, PRODUCT }
    public enum StartTarget { DETAIL_PAGE, EXHIBITOR, TRADEMARK }
    public enum LinkType { PAGEITEM, EXTERN, EXHIBITOR, CONFIGURED }
    public enum AccessLevel { FULL, PLANNING_ONLY, NONE }

    public Widget[] widgets;

    public boolean allowRotation;

    public boolean showSearch;
    public boolean showFilter;

    public boolean showNews;
    public boolean showFavorites;
    public boolean showCalendar;
    public boolean showPlanning;
    public boolean showNotes;
    public boolean showSocial;

    public boolean showEvents;
    public boolean showExhibitors;
    public boolean showHalls;
    public boolean showProducts;
    public boolean showTrademarks;
    public boolean showPersons;
    public boolean showMatches;
    public boolean showMagazine;
    public boolean showNewsTab;

    public boolean showMeetings;
    public boolean showVideos;
    public boolean showFeedback;
    public boolean showContacts;

    public boolean showTwitter;
    public boolean showFacebook;
    public boolean showYoutube;

    public boolean showHallPlan;
    public boolean showVimeo;
    public boolean showSocialLinks;
    public AccessLevel bookingMode;
    public boolean showSponsors;
    public boolean showRoutes;
    public boolean showSurveys;
    public boolean showBookmarks;

    public boolean offlineMode;
    public int cacheTimeoutSeconds;
    public int cacheDays;
    public int pageSize;
    public int columnCount;
    public int tabletColumnCount;
    public boolean enableSearch;
    public boolean enableFilter;
    public int maxResults;

    public Duration titleDuration;
    public Duration subtitleDuration;

    public Topic[] menuItems;

    public SortMode sortMode;
    public int animationDuration;
    public DetailTarget detailTarget;
    public StartTarget defaultStartTarget;
    public boolean accessControl;
    /**
     * Only stored here, for subclasses to use.
     */
    protected Context context;

    /**
     * Returns null until setInstance has been called.
     */
    public static AppConfig getInstance() {
        return instance;
    }

    /**
     * Replaces any previous config; null is accepted as well.
     */
    public static void setInstance(AppConfig config) {
        instance = config;
    }

    /**
     * Sets defaults only. A subclass constructor runs after this one, so it can override any of
     * them. Fields not set here, such as menuItems, showRoutes, showFilter, accessControl and
     * animationDuration, keep the Java defaults of null, false or 0.
     */
    public AppConfig(Context context) {
        this.context = context;
        showNews = false;
        showSearch = false;
        showFavorites = true;
        showNotes = false;
        showCalendar = false;
        showSocial = false;
        // Phones and tablets start with the same column count; a subclass can set them apart.
        columnCount = 3;
        // 300 seconds, i.e. 5 minutes.
        cacheTimeoutSeconds = 300;
        pageSize = 10;
        tabletColumnCount = 3;
        maxResults = 10;
        offlineMode = false;
        cacheDays = 5;
        showSplash = false;
        allowRotation = true;
        useDarkTheme = true;
        useDarkTheme = false;
        bookingMode = AccessLevel.FULL;
        bookingMode = AccessLevel.NONE;
        showLogo = true;
        showPlanning = true;
        showSponsors = true;
        showSurveys = false;
        showBookmarks = true;
        titleDuration = Duration.LONG;
        subtitleDuration = Duration.NONE;
        sortMode = SortMode.CHRONOLOGICAL;
        showEvents = true;
        showExhibitors = true;
        showHalls = true;
        showProducts = true;
        showIntro = false;
        showTutorial = false;
        showTrademarks = true;
        showPersons = true;
        showMatches = false;
        showNewsTab = true;
        showMagazine = false;
        showFeedback = false;
        showContacts = false;
        showVideos = true;
        showMeetings = true;
        showHallPlan = true;
        showTwitter = true;
        showFacebook = false;
        showYoutube = true;

        detailTarget = DetailTarget.DETAIL_PAGE;
        defaultStartTarget = StartTarget.DETAIL_PAGE;

        impressumPage = "page_impressum";
        privacyPage = "page_datenschutz";
        maxHistory = 13;

        // Each layout is an ordered array of section specs. Subclasses can replace a whole array
        // rather than edit entries.
        detailLayout = new SectionSpec[] {
                new SectionSpec(TITLE),
                new SectionSpec(STAND_LIST),
                new SectionSpec(STAND_BINDING_CATEGORIES),
                new SectionSpec(CONTACT),
                new SectionSpec(PERSON_LISTS),
                new SectionSpec(DESCRIPTION),
                new SectionSpec(GALLERY),
                new SectionSpec(NEWS_LIST),
                new SectionSpec(LINK_LIST),
                new SectionSpec(PRODUCT_LIST),
                new SectionSpec(TRADEMARK_LIST),
                new SectionSpec(CATEGORY_LIST),
                new SectionSpec(PLANNING),
                new SectionSpec(NOTES)
        };

        contactLayout = new SectionSpec[] {
                new SectionSpec(TITLE),
                new SectionSpec(CONTACT),
                new SectionSpec(STAND_LIST),
                new SectionSpec(PERSON_LISTS),
                new SectionSpec(DESCRIPTION),
                new SectionSpec(GALLERY),
                new SectionSpec(NEWS_LIST),
                new SectionSpec(LINK_LIST),
                new SectionSpec(PRODUCT_LIST),
                new SectionSpec(TRADEMARK_LIST),
                new SectionSpec(CATEGORY_LIST),
                new SectionSpec(NOTES)
        };

        personLayout = new SectionSpec[] {
                new SectionSpec(TITLE),
                new SectionSpec(INFO),
                new SectionSpec(CONTACT),
                new SectionSpec(INTEREST_LIST),
                new SectionSpec(DESCRIPTION),
                new SectionSpec(FUNCTION_LISTS),
                new SectionSpec(NOTES)
        };

        matchLayout = new SectionSpec[] {
                new SectionSpec(TITLE),
                new SectionSpec(MATCH_CONTACT),
                new SectionSpec(INFO),
                new SectionSpec(INTEREST_LIST),
                new SectionSpec(DESCRIPTION),
                new SectionSpec(FUNCTION_LISTS)
        };

        exhibitorLayout = new SectionSpec[] {
                new SectionSpec(TITLE),
                new SectionSpec(EXHIBITOR_LIST),
                new SectionSpec(TRADEMARK_LIST),
                new SectionSpec(LINK_LIST),
                new SectionSpec(CATEGORY_LIST),
                new SectionSpec(DESCRIPTION),
                new SectionSpec(GALLERY),
                new SectionSpec(NOTES)
        };

        productLayout = new SectionSpec[] {
                new SectionSpec(TITLE),
                new SectionSpec(EXHIBITOR_LIST),
                new SectionSpec(PRODUCT_LIST),
                new SectionSpec(LINK_LIST),
                new SectionSpec(CATEGORY_LIST),
                new SectionSpec(DESCRIPTION),
                new SectionSpec(GALLERY),
                new SectionSpec(NOTES)
        };

        newsLayout = new SectionSpec[] {
                new SectionSpec(TITLE),
                new SectionSpec(DESCRIPTION),
                new SectionSpec(GALLERY),
                new SectionSpec(CATEGORY_LIST),
                new SectionSpec(LINK_LIST),
                new SectionSpec(EXHIBITOR_LIST),
                new SectionSpec(PERSON_LISTS),
                new SectionSpec(NOTES)
        };

        eventDateLayout = new SectionSpec[] {
                new SectionSpec(TITLE),
                new SectionSpec(PERSON_LISTS),
                new SectionSpec(LOCATION),
                new SectionSpec(DATE),
                new SectionSpec(DESCRIPTION),
                new SectionSpec(LINK_LIST),
                new SectionSpec(EVENTDATE_LIST)
        };

        eventLayout = new SectionSpec[] {
                new SectionSpec(TITLE),
                new SectionSpec(PERSON_LISTS),
                new SectionSpec(LOCATION),
                new SectionSpec(DATE),
                new SectionSpec(DESCRIPTION),
                new SectionSpec(EVENT_LIST),
                new SectionSpec(COMPANY),
                new SectionSpec(CATEGORY_LIST),
                new SectionSpec(LINK_LIST),
                new SectionSpec(NOTES)
        };

        // Empty rather than null, so callers can loop over it without a null check.
        widgets = new Widget[] {};

        enableSearch = true;
        enableFilter = true;
    }

    /**
     * Only "de" is kept. Any other value, null included, falls back to defaultLanguage. That path
     * needs AppContext navigation to be set up already.
     */
    public String resolveLanguage(String language) {
        if("de".equals(language))
            return "de";
        else
            return defaultLanguage(AppContext.getAppComponent().getTopicManager().getCurrentTopic());
    }

    /**
     * Subclasses override this to choose a language per dashboard. The base class ignores the
     * argument and always returns "en".
     */
    public String defaultLanguage(Topic dashboard) {
        return "en";
    }

    /**
     * Uses the same key and default as AnalyticsTracker.isTrackingAllowed, so both must be changed
     * together.
     */
    public static boolean isAnalyticsAllowed() {
        final SharedPreferences preferences = AppUtils.getPreferences();
        boolean isAnalyticsAllowed = preferences.getBoolean("IS_ANALYTICS_ALLOWED",true);
        return isAnalyticsAllowed;
    }
}
