package de.elmenex.messeapp.core;

import de.elmenex.data.api.CachedItem;
import de.elmenex.messeapp.core.list.SortMode;
import de.elmenex.messeapp.core.tools.Duration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Registry of app settings. Each entry pairs a key with a value type, a getter and a setter on the
 * current AppConfig.
 */
public final class LinkType
{
    /**
     * Stays null until the first getSettings call builds it.
     */
    private static List<CachedItem> settings;

    /**
     * Every lambda calls AppConfig.getInstance() each time it runs, not once here. A config
     * installed later with AppConfig.setInstance is therefore read and written too. Each key is
     * bound only to the field its own lambdas name.
     */
    private static void initSettings()
    {
        settings = new ArrayList<>();
        // Boolean entries pass no choice list. Their getter and setter go straight to the named
        // field.
        settings.add(new CachedItem<>("matchActive", Boolean.class, () -> AppConfig.getInstance().showSplash, v -> AppConfig.getInstance().showSplash = v));
        settings.add(new CachedItem<>("hideAllFavoriteButtons", Boolean.class, () -> AppConfig.getInstance().showNews, v -> AppConfig.getInstance().showNews = v));
        settings.add(new CachedItem<>("hideAllAddContactButtons", Boolean.class, () -> AppConfig.getInstance().showSearch, v -> AppConfig.getInstance().showSearch = v));
        settings.add(new CachedItem<>("hideAllCalendarButtons", Boolean.class, () -> AppConfig.getInstance().offlineMode, v -> AppConfig.getInstance().offlineMode = v));
        settings.add(new CachedItem<>("updateDialogCancelable", Boolean.class, () -> AppConfig.getInstance().showFavorites, v -> AppConfig.getInstance().showFavorites = v));
        settings.add(new CachedItem<>("isBackgroundDataUpdateEnabled", Boolean.class, () -> AppConfig.getInstance().showNotes, v -> AppConfig.getInstance().showNotes = v));
        settings.add(new CachedItem<>("showNewsFavoriteButton", Boolean.class, () -> AppConfig.getInstance().showCalendar, v -> AppConfig.getInstance().showCalendar = v));
        settings.add(new CachedItem<>("showNewsShareButton", Boolean.class, () -> AppConfig.getInstance().showSocial, v -> AppConfig.getInstance().showSocial = v));
        // Integer entries pass no choice list, so no range is given here.
        settings.add(new CachedItem<>("defaultSponsorSplashDisplayTime", Integer.class, () -> AppConfig.getInstance().cacheDays, v -> AppConfig.getInstance().cacheDays = v));
        settings.add(new CachedItem<>("defaultSponsorSplashDelay", Integer.class, () -> AppConfig.getInstance().cacheTimeoutSeconds, v -> AppConfig.getInstance().cacheTimeoutSeconds = v));
        settings.add(new CachedItem<>("defaultSponsorSwitchInterval", Integer.class, () -> AppConfig.getInstance().maxResults, v -> AppConfig.getInstance().maxResults = v));
        settings.add(new CachedItem<>("defaultSponsorFirstIndex", Integer.class, () -> AppConfig.getInstance().columnCount, v -> AppConfig.getInstance().columnCount = v));
        settings.add(new CachedItem<>("defaultSponsorFrequency", Integer.class, () -> AppConfig.getInstance().pageSize, v -> AppConfig.getInstance().pageSize = v));
        settings.add(new CachedItem<>("useBannerInStands", Boolean.class, () -> AppConfig.getInstance().showIntro, v -> AppConfig.getInstance().showIntro = v));
        settings.add(new CachedItem<>("hasPersonDetailPage", Boolean.class, () -> AppConfig.getInstance().allowRotation, v -> AppConfig.getInstance().allowRotation = v));
        settings.add(new CachedItem<>("useTimeline", Boolean.class, () -> AppConfig.getInstance().showTutorial, v -> AppConfig.getInstance().showTutorial = v));
        settings.add(new CachedItem<>("useWhereAmI", Boolean.class, () -> AppConfig.getInstance().showLogo, v -> AppConfig.getInstance().showLogo = v));
        settings.add(new CachedItem<>("useVisitedFlag", Boolean.class, () -> AppConfig.getInstance().useDarkTheme, v -> AppConfig.getInstance().useDarkTheme = v));
        // Enum entries also pass values(), so the choices always match the enum's constants. A
        // constant added to the enum becomes a choice without touching this list.
        settings.add(new CachedItem<>("plannerMode", AppConfig.AccessLevel.class, () -> AppConfig.getInstance().bookingMode, v -> AppConfig.getInstance().bookingMode = v, AppConfig.AccessLevel.values()));
        settings.add(new CachedItem<>("useCompactNavigationDrawerHeaderStyle", Boolean.class, () -> AppConfig.getInstance().showPlanning, v -> AppConfig.getInstance().showPlanning = v));
        settings.add(new CachedItem<>("showNavigationDrawerHeaderDivider", Boolean.class, () -> AppConfig.getInstance().showEvents, v -> AppConfig.getInstance().showEvents = v));
        settings.add(new CachedItem<>("showOrganizationMasterStandInfo", Boolean.class, () -> AppConfig.getInstance().showExhibitors, v -> AppConfig.getInstance().showExhibitors = v));
        settings.add(new CachedItem<>("segmentFirstCatLevel", Boolean.class, () -> AppConfig.getInstance().showBookmarks, v -> AppConfig.getInstance().showBookmarks = v));
        settings.add(new CachedItem<>("showShareButton", Boolean.class, () -> AppConfig.getInstance().showHalls, v -> AppConfig.getInstance().showHalls = v));
        settings.add(new CachedItem<>("isSocialMediaLinksBooked", Boolean.class, () -> AppConfig.getInstance().showProducts, v -> AppConfig.getInstance().showProducts = v));
        settings.add(new CachedItem<>("searchInInfoTexts", Boolean.class, () -> AppConfig.getInstance().showTrademarks, v -> AppConfig.getInstance().showTrademarks = v));
        settings.add(new CachedItem<>("searchInCategories", Boolean.class, () -> AppConfig.getInstance().showPersons, v -> AppConfig.getInstance().showPersons = v));
        settings.add(new CachedItem<>("organizationSearchInTrademarkNames", Boolean.class, () -> AppConfig.getInstance().showMagazine, v -> AppConfig.getInstance().showMagazine = v));
        settings.add(new CachedItem<>("organizationSearchInProductNames", Boolean.class, () -> AppConfig.getInstance().showMatches, v -> AppConfig.getInstance().showMatches = v));
        settings.add(new CachedItem<>("organizationSearchInNews", Boolean.class, () -> AppConfig.getInstance().showNewsTab, v -> AppConfig.getInstance().showNewsTab = v));
        settings.add(new CachedItem<>("productSearchInOrganizsationNames", Boolean.class, () -> AppConfig.getInstance().showVideos, v -> AppConfig.getInstance().showVideos = v));
        settings.add(new CachedItem<>("productSearchInTrademarkNames", Boolean.class, () -> AppConfig.getInstance().showSocialLinks, v -> AppConfig.getInstance().showSocialLinks = v));
        settings.add(new CachedItem<>("trademarkSearchInOrganizsationNames", Boolean.class, () -> AppConfig.getInstance().showMeetings, v -> AppConfig.getInstance().showMeetings = v));
        settings.add(new CachedItem<>("trademarkSearchInProductNames", Boolean.class, () -> AppConfig.getInstance().showFeedback, v -> AppConfig.getInstance().showFeedback = v));
        settings.add(new CachedItem<>("standregistrationSearchInTrademarkNames", Boolean.class, () -> AppConfig.getInstance().showContacts, v -> AppConfig.getInstance().showContacts = v));
        settings.add(new CachedItem<>("useEventInheritance", Boolean.class, () -> AppConfig.getInstance().showTwitter, v -> AppConfig.getInstance().showTwitter = v));
        settings.add(new CachedItem<>("searchInPersons", Boolean.class, () -> AppConfig.getInstance().showFacebook, v -> AppConfig.getInstance().showFacebook = v));
        settings.add(new CachedItem<>("showOrganizationLogoInList", Boolean.class, () -> AppConfig.getInstance().showYoutube, v -> AppConfig.getInstance().showYoutube = v));
        settings.add(new CachedItem<>("showProductLogoInList", Boolean.class, () -> AppConfig.getInstance().showHallPlan, v -> AppConfig.getInstance().showHallPlan = v));
        settings.add(new CachedItem<>("showTrademarkLogoInList", Boolean.class, () -> AppConfig.getInstance().showVimeo, v -> AppConfig.getInstance().showVimeo = v));
        settings.add(new CachedItem<>("showSyntheticCategoriesInLists", Boolean.class, () -> AppConfig.getInstance().showSurveys, v -> AppConfig.getInstance().showSurveys = v));
        settings.add(new CachedItem<>("trademarkLinkType", AppConfig.DetailTarget.class, () -> AppConfig.getInstance().detailTarget, v -> AppConfig.getInstance().detailTarget = v, AppConfig.DetailTarget.values()));
        settings.add(new CachedItem<>("productLinkType", AppConfig.StartTarget.class, () -> AppConfig.getInstance().defaultStartTarget, v -> AppConfig.getInstance().defaultStartTarget = v, AppConfig.StartTarget.values()));
        settings.add(new CachedItem<>("alarmForFavoriteSubevents", Boolean.class, () -> AppConfig.getInstance().accessControl, v -> AppConfig.getInstance().accessControl = v));
        // String entries pass no choice list.
        settings.add(new CachedItem<>("imprintPageId", String.class, () -> AppConfig.getInstance().impressumPage, v -> AppConfig.getInstance().impressumPage = v));
        settings.add(new CachedItem<>("matchPrivacyPolicyPageId", String.class, () -> AppConfig.getInstance().privacyPage, v -> AppConfig.getInstance().privacyPage = v));
        settings.add(new CachedItem<>("forceUpdateOnTopicSwitch", Boolean.class, () -> AppConfig.getInstance().enableSearch, v -> AppConfig.getInstance().enableSearch = v));
        settings.add(new CachedItem<>("showTopicsForUpdate", Boolean.class, () -> AppConfig.getInstance().enableFilter, v -> AppConfig.getInstance().enableFilter = v));
        settings.add(new CachedItem<>("useFavSync", Boolean.class, () -> AppConfig.getInstance().showRoutes, v -> AppConfig.getInstance().showRoutes = v));
        settings.add(new CachedItem<>("searchInCustomEntitiesForHallplanPreview", Boolean.class, () -> AppConfig.getInstance().showSponsors, v -> AppConfig.getInstance().showSponsors = v));
        settings.add(new CachedItem<>("newsDateStyle", Duration.class, () -> AppConfig.getInstance().titleDuration, v -> AppConfig.getInstance().titleDuration = v, Duration.values()));
        settings.add(new CachedItem<>("newsTimeStyle", Duration.class, () -> AppConfig.getInstance().subtitleDuration, v -> AppConfig.getInstance().subtitleDuration = v, Duration.values()));
        settings.add(new CachedItem<>("defaultNewsSortOrder", SortMode.class, () -> AppConfig.getInstance().sortMode, v -> AppConfig.getInstance().sortMode = v, SortMode.values()));
        settings.add(new CachedItem<>("forceUpdateBrandingVersionThreshold", Integer.class, () -> AppConfig.getInstance().animationDuration, v -> AppConfig.getInstance().animationDuration = v));
        settings.add(new CachedItem<>("infoPageDefaultFontSize", Integer.class, () -> AppConfig.getInstance().maxHistory, v -> AppConfig.getInstance().maxHistory = v));

        // Collections.sort compiles only because CachedItem is Comparable. Callers see
        // CachedItem's natural order, so the order of the add calls above does not matter.
        Collections.sort(settings);
    }

    /**
     * Builds the list on first use and then returns that same list, not a copy. A change one
     * caller makes is seen by every later caller.
     */
    public static List<CachedItem> getSettings()
    {
        if (settings == null)
        {
            initSettings();
        }
        return settings;
    }

}
