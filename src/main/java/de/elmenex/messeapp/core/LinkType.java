/*
 * Holds one shared, sorted list of CachedItem descriptors over AppConfig fields. Each descriptor
 * pairs a string key and a value type with a getter and a setter lambda, and enum-typed ones also
 * carry their allowed constants. The list is built on the first getSettings call and then returned
 * as the same instance every time. The lambdas call AppConfig.getInstance() whenever they run, so
 * they act on whichever AppConfig was set last, such as the one AppContext.initCore installs, not
 * on one captured when the list was built.
 */
package de.elmenex.messeapp.core;

import de.elmenex.data.api.CachedItem;
import de.elmenex.messeapp.core.list.SortMode;
import de.elmenex.messeapp.core.tools.Duration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LinkType
{
    /**
     * Null until the first getSettings call; afterwards the same list object is handed out, so a
     * change made by one caller is seen by all.
     */
    private static List<CachedItem> settings;

    /**
     * Adds one descriptor per setting and sorts at the end, so the order callers see comes from
     * CachedItem's comparison, not from the order of the lines below.
     */
    private static void initSettings()
    {
        settings = new ArrayList<>();
        // Boolean entries like this one pass the key, Boolean.class, a getter returning the field
        // and a setter assigning it; the key is a separate literal, so renaming the field leaves
        // the key unchanged and the other way round.
        settings.add(new CachedItem<>("matchActive", Boolean.class, () -> AppConfig.getInstance().matchActive, v -> AppConfig.getInstance().matchActive = v));
        settings.add(new CachedItem<>("hideAllFavoriteButtons", Boolean.class, () -> AppConfig.getInstance().hideAllFavoriteButtons, v -> AppConfig.getInstance().hideAllFavoriteButtons = v));
        settings.add(new CachedItem<>("hideAllAddContactButtons", Boolean.class, () -> AppConfig.getInstance().hideAllAddContactButtons, v -> AppConfig.getInstance().hideAllAddContactButtons = v));
        settings.add(new CachedItem<>("hideAllCalendarButtons", Boolean.class, () -> AppConfig.getInstance().hideAllCalendarButtons, v -> AppConfig.getInstance().hideAllCalendarButtons = v));
        settings.add(new CachedItem<>("updateDialogCancelable", Boolean.class, () -> AppConfig.getInstance().updateDialogCancelable, v -> AppConfig.getInstance().updateDialogCancelable = v));
        settings.add(new CachedItem<>("isBackgroundDataUpdateEnabled", Boolean.class, () -> AppConfig.getInstance().isBackgroundDataUpdateEnabled, v -> AppConfig.getInstance().isBackgroundDataUpdateEnabled = v));
        settings.add(new CachedItem<>("showNewsFavoriteButton", Boolean.class, () -> AppConfig.getInstance().showNewsFavoriteButton, v -> AppConfig.getInstance().showNewsFavoriteButton = v));
        settings.add(new CachedItem<>("showNewsShareButton", Boolean.class, () -> AppConfig.getInstance().showNewsShareButton, v -> AppConfig.getInstance().showNewsShareButton = v));
        // Integer-typed entries for the sponsor splash values follow, up to
        // defaultSponsorFrequency; their getters and setters have the same shape as the Boolean
        // ones.
        settings.add(new CachedItem<>("defaultSponsorSplashDisplayTime", Integer.class, () -> AppConfig.getInstance().defaultSponsorSplashDisplayTime, v -> AppConfig.getInstance().defaultSponsorSplashDisplayTime = v));
        settings.add(new CachedItem<>("defaultSponsorSplashDelay", Integer.class, () -> AppConfig.getInstance().defaultSponsorSplashDelay, v -> AppConfig.getInstance().defaultSponsorSplashDelay = v));
        settings.add(new CachedItem<>("defaultSponsorSwitchInterval", Integer.class, () -> AppConfig.getInstance().defaultSponsorSwitchInterval, v -> AppConfig.getInstance().defaultSponsorSwitchInterval = v));
        settings.add(new CachedItem<>("defaultSponsorFirstIndex", Integer.class, () -> AppConfig.getInstance().defaultSponsorFirstIndex, v -> AppConfig.getInstance().defaultSponsorFirstIndex = v));
        settings.add(new CachedItem<>("defaultSponsorFrequency", Integer.class, () -> AppConfig.getInstance().defaultSponsorFrequency, v -> AppConfig.getInstance().defaultSponsorFrequency = v));
        settings.add(new CachedItem<>("useBannerInStands", Boolean.class, () -> AppConfig.getInstance().useBannerInStands, v -> AppConfig.getInstance().useBannerInStands = v));
        settings.add(new CachedItem<>("hasPersonDetailPage", Boolean.class, () -> AppConfig.getInstance().hasPersonDetailPage, v -> AppConfig.getInstance().hasPersonDetailPage = v));
        settings.add(new CachedItem<>("useTimeline", Boolean.class, () -> AppConfig.getInstance().useTimeline, v -> AppConfig.getInstance().useTimeline = v));
        settings.add(new CachedItem<>("useWhereAmI", Boolean.class, () -> AppConfig.getInstance().useWhereAmI, v -> AppConfig.getInstance().useWhereAmI = v));
        settings.add(new CachedItem<>("useVisitedFlag", Boolean.class, () -> AppConfig.getInstance().useVisitedFlag, v -> AppConfig.getInstance().useVisitedFlag = v));
        // Enum-typed entries pass the enum's values() as a fifth argument, giving the full set of
        // constants the item can take; plannerMode takes AppConfig.AccessLevel constants.
        settings.add(new CachedItem<>("plannerMode", AppConfig.AccessLevel.class, () -> AppConfig.getInstance().plannerMode, v -> AppConfig.getInstance().plannerMode = v, AppConfig.AccessLevel.values()));
        settings.add(new CachedItem<>("useCompactNavigationDrawerHeaderStyle", Boolean.class, () -> AppConfig.getInstance().useCompactNavigationDrawerHeaderStyle, v -> AppConfig.getInstance().useCompactNavigationDrawerHeaderStyle = v));
        settings.add(new CachedItem<>("showNavigationDrawerHeaderDivider", Boolean.class, () -> AppConfig.getInstance().showNavigationDrawerHeaderDivider, v -> AppConfig.getInstance().showNavigationDrawerHeaderDivider = v));
        settings.add(new CachedItem<>("showOrganizationMasterStandInfo", Boolean.class, () -> AppConfig.getInstance().showOrganizationMasterStandInfo, v -> AppConfig.getInstance().showOrganizationMasterStandInfo = v));
        settings.add(new CachedItem<>("segmentFirstCatLevel", Boolean.class, () -> AppConfig.getInstance().segmentFirstCatLevel, v -> AppConfig.getInstance().segmentFirstCatLevel = v));
        settings.add(new CachedItem<>("showShareButton", Boolean.class, () -> AppConfig.getInstance().showShareButton, v -> AppConfig.getInstance().showShareButton = v));
        settings.add(new CachedItem<>("isSocialMediaLinksBooked", Boolean.class, () -> AppConfig.getInstance().isSocialMediaLinksBooked, v -> AppConfig.getInstance().isSocialMediaLinksBooked = v));
        settings.add(new CachedItem<>("searchInInfoTexts", Boolean.class, () -> AppConfig.getInstance().searchInInfoTexts, v -> AppConfig.getInstance().searchInInfoTexts = v));
        settings.add(new CachedItem<>("searchInCategories", Boolean.class, () -> AppConfig.getInstance().searchInCategories, v -> AppConfig.getInstance().searchInCategories = v));
        settings.add(new CachedItem<>("organizationSearchInTrademarkNames", Boolean.class, () -> AppConfig.getInstance().organizationSearchInTrademarkNames, v -> AppConfig.getInstance().organizationSearchInTrademarkNames = v));
        settings.add(new CachedItem<>("organizationSearchInProductNames", Boolean.class, () -> AppConfig.getInstance().organizationSearchInProductNames, v -> AppConfig.getInstance().organizationSearchInProductNames = v));
        settings.add(new CachedItem<>("organizationSearchInNews", Boolean.class, () -> AppConfig.getInstance().organizationSearchInNews, v -> AppConfig.getInstance().organizationSearchInNews = v));
        // Key and field are spelled differently here: the key contains "Organizsation" while the
        // field is productSearchInOrganizationNames, so anything finding the item by key must use
        // the key exactly as written.
        settings.add(new CachedItem<>("productSearchInOrganizsationNames", Boolean.class, () -> AppConfig.getInstance().productSearchInOrganizationNames, v -> AppConfig.getInstance().productSearchInOrganizationNames = v));
        settings.add(new CachedItem<>("productSearchInTrademarkNames", Boolean.class, () -> AppConfig.getInstance().productSearchInTrademarkNames, v -> AppConfig.getInstance().productSearchInTrademarkNames = v));
        // The same key spelling applies to this trademark entry and its
        // trademarkSearchInOrganizationNames field.
        settings.add(new CachedItem<>("trademarkSearchInOrganizsationNames", Boolean.class, () -> AppConfig.getInstance().trademarkSearchInOrganizationNames, v -> AppConfig.getInstance().trademarkSearchInOrganizationNames = v));
        settings.add(new CachedItem<>("trademarkSearchInProductNames", Boolean.class, () -> AppConfig.getInstance().trademarkSearchInProductNames, v -> AppConfig.getInstance().trademarkSearchInProductNames = v));
        settings.add(new CachedItem<>("standregistrationSearchInTrademarkNames", Boolean.class, () -> AppConfig.getInstance().standregistrationSearchInTrademarkNames, v -> AppConfig.getInstance().standregistrationSearchInTrademarkNames = v));
        settings.add(new CachedItem<>("useEventInheritance", Boolean.class, () -> AppConfig.getInstance().useEventInheritance, v -> AppConfig.getInstance().useEventInheritance = v));
        settings.add(new CachedItem<>("searchInPersons", Boolean.class, () -> AppConfig.getInstance().searchInPersons, v -> AppConfig.getInstance().searchInPersons = v));
        settings.add(new CachedItem<>("showOrganizationLogoInList", Boolean.class, () -> AppConfig.getInstance().showOrganizationLogoInList, v -> AppConfig.getInstance().showOrganizationLogoInList = v));
        settings.add(new CachedItem<>("showProductLogoInList", Boolean.class, () -> AppConfig.getInstance().showProductLogoInList, v -> AppConfig.getInstance().showProductLogoInList = v));
        settings.add(new CachedItem<>("showTrademarkLogoInList", Boolean.class, () -> AppConfig.getInstance().showTrademarkLogoInList, v -> AppConfig.getInstance().showTrademarkLogoInList = v));
        settings.add(new CachedItem<>("showSyntheticCategoriesInLists", Boolean.class, () -> AppConfig.getInstance().showSyntheticCategoriesInLists, v -> AppConfig.getInstance().showSyntheticCategoriesInLists = v));
        // The two link-type entries use different enums: trademarkLinkType takes
        // AppConfig.DetailTarget constants, productLinkType takes AppConfig.StartTarget constants.
        settings.add(new CachedItem<>("trademarkLinkType", AppConfig.DetailTarget.class, () -> AppConfig.getInstance().trademarkLinkType, v -> AppConfig.getInstance().trademarkLinkType = v, AppConfig.DetailTarget.values()));
        settings.add(new CachedItem<>("productLinkType", AppConfig.StartTarget.class, () -> AppConfig.getInstance().productLinkType, v -> AppConfig.getInstance().productLinkType = v, AppConfig.StartTarget.values()));
        settings.add(new CachedItem<>("alarmForFavoriteSubevents", Boolean.class, () -> AppConfig.getInstance().alarmForFavoriteSubevents, v -> AppConfig.getInstance().alarmForFavoriteSubevents = v));
        // String entries whose keys imprintPageId and matchPrivacyPolicyPageId map to the fields
        // impressumPage and privacyPage, so key and field names do not match.
        settings.add(new CachedItem<>("imprintPageId", String.class, () -> AppConfig.getInstance().impressumPage, v -> AppConfig.getInstance().impressumPage = v));
        settings.add(new CachedItem<>("matchPrivacyPolicyPageId", String.class, () -> AppConfig.getInstance().privacyPage, v -> AppConfig.getInstance().privacyPage = v));
        settings.add(new CachedItem<>("forceUpdateOnTopicSwitch", Boolean.class, () -> AppConfig.getInstance().forceUpdateOnTopicSwitch, v -> AppConfig.getInstance().forceUpdateOnTopicSwitch = v));
        settings.add(new CachedItem<>("showTopicsForUpdate", Boolean.class, () -> AppConfig.getInstance().showTopicsForUpdate, v -> AppConfig.getInstance().showTopicsForUpdate = v));
        settings.add(new CachedItem<>("useFavSync", Boolean.class, () -> AppConfig.getInstance().useFavSync, v -> AppConfig.getInstance().useFavSync = v));
        settings.add(new CachedItem<>("searchInCustomEntitiesForHallplanPreview", Boolean.class, () -> AppConfig.getInstance().searchInCustomEntitiesForHallplanPreview, v -> AppConfig.getInstance().searchInCustomEntitiesForHallplanPreview = v));
        // News date and time style both take Duration constants; the default news sort order below
        // takes SortMode constants.
        settings.add(new CachedItem<>("newsDateStyle", Duration.class, () -> AppConfig.getInstance().newsDateStyle, v -> AppConfig.getInstance().newsDateStyle = v, Duration.values()));
        settings.add(new CachedItem<>("newsTimeStyle", Duration.class, () -> AppConfig.getInstance().newsTimeStyle, v -> AppConfig.getInstance().newsTimeStyle = v, Duration.values()));
        settings.add(new CachedItem<>("defaultNewsSortOrder", SortMode.class, () -> AppConfig.getInstance().defaultNewsSortOrder, v -> AppConfig.getInstance().defaultNewsSortOrder = v, SortMode.values()));
        // Two final Integer entries: the branding version threshold for forced updates and the
        // default info page font size.
        settings.add(new CachedItem<>("forceUpdateBrandingVersionThreshold", Integer.class, () -> AppConfig.getInstance().forceUpdateBrandingVersionThreshold, v -> AppConfig.getInstance().forceUpdateBrandingVersionThreshold = v));
        settings.add(new CachedItem<>("infoPageDefaultFontSize", Integer.class, () -> AppConfig.getInstance().infoPageDefaultFontSize, v -> AppConfig.getInstance().infoPageDefaultFontSize = v));

        // Needs CachedItem to be comparable; sorting happens only here, so an item a caller adds
        // to the returned list later stays where it was added.
        Collections.sort(settings);
    }

    /**
     * The first call builds and sorts the list; every later call returns that same list without
     * rebuilding it.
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
