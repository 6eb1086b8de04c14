/*
 * Holds app-wide configuration as public fields. The abstract base constructor fills in defaults,
 * and a concrete subclass, built with an Android Context, can overwrite any of them afterwards.
 * One instance is kept in a static slot that setInstance fills and getInstance reads, so
 * setInstance must run before any code reads the configuration. resolveLanguage and
 * defaultLanguage map a requested language to a supported one, and isAnalyticsAllowed reads the
 * same analytics preference that AnalyticsTracker checks.
 */
package de.elmenex.messeapp.core;

import android.content.Context;
import android.content.SharedPreferences;

import de.elmenex.messeapp.core.fragments.detailpage.SectionSpec;
import de.elmenex.messeapp.core.list.SortMode;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.messeapp.core.tools.Duration;

import static de.elmenex.messeapp.core.fragments.detailpage.SectionSpec.SectionType.*;

public abstract class AppConfig {

    /**
     * Null until setInstance is called; getInstance returns it as it stands.
     */
    private static AppConfig instance;

    /**
     * Each layout array is an ordered list of SectionSpec section types for one kind of detail
     * page, filled in by the constructor.
     */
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
    public int infoPageDefaultFontSize;

    public boolean useTimeline;
    public boolean useWhereAmI;
    public boolean useVisitedFlag;
    public boolean useBannerInStands;
    public boolean matchActive;

    /**
     * DetailTarget is the type of trademarkLinkType and StartTarget is the type of
     * productLinkType; the constructor sets both to DETAIL_PAGE.
     */
    public enum DetailTarget { DETAIL_PAGE, EXHIBITOR, PRODUCT }
    public enum StartTarget { DETAIL_PAGE, EXHIBITOR, TRADEMARK }
    public enum LinkType { PAGEITEM, EXTERN, EXHIBITOR, CONFIGURED }
    /**
     * Type of plannerMode, which the constructor leaves at NONE.
     */
    public enum AccessLevel { FULL, PLANNING_ONLY, NONE }

    /**
     * Starts as an empty array rather than null.
     */
    public Widget[] widgets;

    public boolean hasPersonDetailPage;

    public boolean hideAllAddContactButtons;
    public boolean showFilter;

    public boolean hideAllFavoriteButtons;
    public boolean updateDialogCancelable;
    public boolean showNewsFavoriteButton;
    public boolean useCompactNavigationDrawerHeaderStyle;
    public boolean isBackgroundDataUpdateEnabled;
    public boolean showNewsShareButton;

    public boolean showNavigationDrawerHeaderDivider;
    public boolean showOrganizationMasterStandInfo;
    public boolean showShareButton;
    public boolean isSocialMediaLinksBooked;
    public boolean searchInInfoTexts;
    public boolean searchInCategories;
    public boolean organizationSearchInProductNames;
    public boolean organizationSearchInTrademarkNames;
    public boolean organizationSearchInNews;

    public boolean trademarkSearchInOrganizationNames;
    public boolean productSearchInOrganizationNames;
    public boolean trademarkSearchInProductNames;
    public boolean standregistrationSearchInTrademarkNames;

    public boolean useEventInheritance;
    public boolean searchInPersons;
    public boolean showOrganizationLogoInList;

    public boolean showProductLogoInList;
    public boolean showTrademarkLogoInList;
    public boolean productSearchInTrademarkNames;
    public AccessLevel plannerMode;
    public boolean searchInCustomEntitiesForHallplanPreview;
    public boolean useFavSync;
    public boolean showSyntheticCategoriesInLists;
    public boolean segmentFirstCatLevel;

    public boolean hideAllCalendarButtons;
    /**
     * These sponsor values default to 300, 5, 10 and 3 in the constructor, and
     * defaultSponsorSwitchInterval below defaults to 10. Their units are not fixed here.
     */
    public int defaultSponsorSplashDelay;
    public int defaultSponsorSplashDisplayTime;
    public int defaultSponsorFrequency;
    public int defaultSponsorFirstIndex;
    /**
     * Defaults to 3.
     */
    public int tabletColumnCount;
    public boolean forceUpdateOnTopicSwitch;
    public boolean showTopicsForUpdate;
    public int defaultSponsorSwitchInterval;

    public Duration newsDateStyle;
    public Duration newsTimeStyle;

    public Topic[] menuItems;

    public SortMode defaultNewsSortOrder;
    /**
     * Not set by the constructor, so it stays 0 unless a subclass sets it.
     */
    public int forceUpdateBrandingVersionThreshold;
    public DetailTarget trademarkLinkType;
    public StartTarget productLinkType;
    public boolean alarmForFavoriteSubevents;
    /**
     * Stored by the constructor and available to subclasses.
     */
    protected Context context;

    public static AppConfig getInstance() {
        return instance;
    }

    /**
     * Replaces any earlier instance without a check; passing null clears it.
     */
    public static void setInstance(AppConfig config) {
        instance = config;
    }

    /**
     * Sets defaults only. A subclass constructor runs after this one, so it can override any of
     * them. Fields not set here, such as menuItems, useFavSync, showFilter, alarmForFavoriteSubevents and
     * forceUpdateBrandingVersionThreshold, keep the Java defaults of null, false or 0.
     */
    public AppConfig(Context context) {
        this.context = context;
        hideAllFavoriteButtons = false;
        hideAllAddContactButtons = false;
        updateDialogCancelable = true;
        isBackgroundDataUpdateEnabled = false;
        showNewsFavoriteButton = false;
        showNewsShareButton = false;
        defaultSponsorFirstIndex = 3;
        defaultSponsorSplashDelay = 300;
        defaultSponsorFrequency = 10;
        tabletColumnCount = 3;
        defaultSponsorSwitchInterval = 10;
        hideAllCalendarButtons = false;
        defaultSponsorSplashDisplayTime = 5;
        matchActive = false;
        hasPersonDetailPage = true;
        // The second assignment wins, so the effective default of useVisitedFlag is false.
        useVisitedFlag = true;
        useVisitedFlag = false;
        // Likewise, plannerMode ends as NONE, not FULL.
        plannerMode = AccessLevel.FULL;
        plannerMode = AccessLevel.NONE;
        useWhereAmI = true;
        useCompactNavigationDrawerHeaderStyle = true;
        searchInCustomEntitiesForHallplanPreview = true;
        showSyntheticCategoriesInLists = false;
        segmentFirstCatLevel = true;
        newsDateStyle = Duration.LONG;
        newsTimeStyle = Duration.NONE;
        defaultNewsSortOrder = SortMode.CHRONOLOGICAL;
        showNavigationDrawerHeaderDivider = true;
        showOrganizationMasterStandInfo = true;
        showShareButton = true;
        isSocialMediaLinksBooked = true;
        useBannerInStands = false;
        useTimeline = false;
        searchInInfoTexts = true;
        searchInCategories = true;
        organizationSearchInProductNames = false;
        organizationSearchInNews = true;
        organizationSearchInTrademarkNames = false;
        trademarkSearchInProductNames = false;
        standregistrationSearchInTrademarkNames = false;
        productSearchInOrganizationNames = true;
        trademarkSearchInOrganizationNames = true;
        showProductLogoInList = true;
        useEventInheritance = true;
        searchInPersons = false;
        showOrganizationLogoInList = true;

        // Both link targets default to the entity's own detail page.
        trademarkLinkType = DetailTarget.DETAIL_PAGE;
        productLinkType = StartTarget.DETAIL_PAGE;

        // Keys of the info pages used for the legal notice and the privacy page.
        impressumPage = "page_impressum";
        privacyPage = "page_datenschutz";
        infoPageDefaultFontSize = 13;

        // The general detail page, which is the only layout here with STAND_BINDING_CATEGORIES and
        // PLANNING.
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

        // Same as detailLayout but with CONTACT moved before STAND_LIST and without
        // STAND_BINDING_CATEGORIES or PLANNING.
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

        // Uses MATCH_CONTACT instead of CONTACT and has no NOTES section.
        matchLayout = new SectionSpec[] {
                new SectionSpec(TITLE),
                new SectionSpec(MATCH_CONTACT),
                new SectionSpec(INFO),
                new SectionSpec(INTEREST_LIST),
                new SectionSpec(DESCRIPTION),
                new SectionSpec(FUNCTION_LISTS)
        };

        // exhibitorLayout and productLayout differ only in their third section: TRADEMARK_LIST
        // here, PRODUCT_LIST in productLayout.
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

        // Unlike eventLayout, this has EVENTDATE_LIST instead of EVENT_LIST and has no COMPANY,
        // CATEGORY_LIST or NOTES section.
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

        // An empty array, so callers can iterate over it without a null check.
        widgets = new Widget[] {};

        forceUpdateOnTopicSwitch = true;
        showTopicsForUpdate = true;
    }

    /**
     * Only "de" is passed through. Any other value, including null, falls back to defaultLanguage
     * for the current topic from the TopicManager; for example, "fr" gives "en" in this base
     * class.
     */
    public String resolveLanguage(String language) {
        if("de".equals(language))
            return "de";
        else
            return defaultLanguage(AppContext.getAppComponent().getTopicManager().getCurrentTopic());
    }

    /**
     * Ignores dashboard here and always returns "en"; subclasses can override it.
     */
    public String defaultLanguage(Topic dashboard) {
        return "en";
    }

    /**
     * Uses the same key and default of true as AnalyticsTracker.isTrackingAllowed, but without the
     * tracker null check.
     */
    public static boolean isAnalyticsAllowed() {
        final SharedPreferences preferences = AppUtils.getPreferences();
        boolean isAnalyticsAllowed = preferences.getBoolean("IS_ANALYTICS_ALLOWED",true);
        return isAnalyticsAllowed;
    }
}
