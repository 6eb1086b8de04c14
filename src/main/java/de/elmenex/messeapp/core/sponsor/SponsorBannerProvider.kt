/*
 * Builds banner-engine places for rotating, splash and sandwich sponsor slots and answers the
 * engine's sponsor callbacks. Each place factory looks up the SponsorPlace stored in Realm under
 * the place name, or makes a new one. It then copies timing or position properties from that
 * record onto the BannerPlace, falling back to AppConfig defaults. loadSponsors later finds that
 * record again by id and collects sponsors bound to it directly, plus pattern-bound ones depending
 * on the binding mode. It returns them as shuffled banners, while the shown and click callbacks
 * report to analytics and route click links.
 */
package de.elmenex.messeapp.core.sponsor

import android.content.Context
import android.content.Intent
import de.elmenex.data.api.EntityFlag
import de.elmenex.messeapp.core.AnalyticsTracker
import de.elmenex.messeapp.core.AppConfig
import de.elmenex.messeapp.core.AppContext
import de.elmenex.messeapp.core.activities.BaseActivity
import de.elmenex.messeapp.core.activities.CoreMainActivity
import de.elmenex.messeapp.core.activities.CoreMainActivity_
import de.elmenex.messeapp.core.pageitem.PageItemManager
import de.elmenex.messeapp.core.realm.RealmUtils
import de.elmenex.messeapp.core.realm.sponsor.Sponsor
import de.elmenex.messeapp.core.realm.sponsor.SponsorMultiBindingContent
import de.elmenex.messeapp.core.realm.sponsor.SponsorPlace
import de.elmenex.messeapp.core.realm.sponsor.SponsorPlaceRepository
import de.elmenex.messeapp.core.tools.ActionHandler
import de.elmenex.messeapp.core.tools.AppUtils
import de.elmenex.module.android.bannerengine.Banner
import de.elmenex.module.android.bannerengine.BannerPlace
import de.elmenex.module.android.bannerengine.handler.SponsorCallback
import io.realm.Realm
import java.util.AbstractMap
import javax.inject.Provider

/**
 * Places are read or created through the Realm of the activity from activityProvider, while the
 * banner callbacks use the app's current activity; pageManager is only used to show click targets.
 */
class SponsorBannerProvider(
    private val pageManager: PageItemManager,
    private val activityProvider: Provider<BaseActivity>
) : SponsorCallback {

    @JvmOverloads
    fun createBannerPlace(name: String?, sponsorPlaceKind: String, active: Boolean = true): BannerPlace? {
        // A null name yields no place and never touches Realm.
        name ?: return null
        val data = getOrCreateSponsorPlace(name, sponsorPlaceKind)
        return BannerPlace(name, sponsorPlaceKind, active).withProperty(
            BannerPlace.Property.SWITCH_INTERVAL,
            data.findLongValue(BannerPlace.Property.SWITCH_INTERVAL, AppConfig.getInstance().defaultSponsorSwitchInterval.toLong())
        )
    }

    /**
     * Splash places are built with active set to false, and their display time and delay come from
     * the stored place or the configured splash defaults.
     */
    fun getSplashscreenPlace(name: String?): BannerPlace? {
        name ?: return null
        val data = getOrCreateSponsorPlace(name, KIND_SPLASHSCREEN)
        return BannerPlace(name, KIND_SPLASHSCREEN, false)
            .withProperty(
                BannerPlace.Property.DISPLAY_TIME,
                data.findLongValue(BannerPlace.Property.DISPLAY_TIME, AppConfig.getInstance().defaultSponsorSplashDisplayTime.toLong())
            )
            .withProperty(
                BannerPlace.Property.DELAY,
                data.findLongValue(BannerPlace.Property.DELAY, AppConfig.getInstance().defaultSponsorSplashDelay.toLong())
            )
    }

    /**
     * Sandwich places are built inactive and carry the first index and frequency used to place
     * banners between items.
     */
    fun getSandwichBannerPlace(name: String?): BannerPlace? {
        name ?: return null
        val data = getOrCreateSponsorPlace(name, KIND_SANDWICH_BANNER)
        return BannerPlace(name, KIND_SANDWICH_BANNER, false)
            .withProperty(
                BannerPlace.Property.FIRST_INDEX,
                data.findLongValue(BannerPlace.Property.FIRST_INDEX, AppConfig.getInstance().defaultSponsorFirstIndex.toLong())
            )
            .withProperty(
                BannerPlace.Property.FREQUENCY,
                data.findLongValue(BannerPlace.Property.FREQUENCY, AppConfig.getInstance().defaultSponsorFrequency.toLong())
            )
    }

    /**
     * An existing record is returned unchanged, so a later call with a different label does not
     * update its sponsorPlaceKind. The repository is closed by use once the lookup or creation
     * finishes. For example, "news_hall.2" gets pageId "news".
     */
    private fun getOrCreateSponsorPlace(realmId: String, label: String): SponsorPlace {
        val activity = activityProvider.get()
        val realm = activity.realm
        return SponsorPlaceRepository.builder()
            .withRealm(realm)
            .withDataSource(EntityFlag.SPONSOR)
            .build()
            .use { repository ->
                repository.findById(realmId) ?: SponsorPlace(realmId).apply {
                    // the part before the first "_" of the id is stored separately
                    if (realmId.contains("_")) {
                        // Ids without "_" leave pageId unset, so no pattern binding can match
                        // them.
                        this.pageId = realmId.substring(0, realmId.indexOf("_"))
                    }
                    this.sponsorPlaceKind = label
                    repository.confirm(this)
                }
            }
    }

    /**
     * An empty list is returned when there is no current activity or no stored place with this id,
     * so a place that was never created through the factories shows no sponsors.
     */
    override fun loadSponsors(bannerPlace: BannerPlace): List<Banner> {
        val realm = AppContext.getAppComponent().currentActivity?.realm ?: return emptyList()
        val sponsorPlace = realm.where<SponsorPlace>(SponsorPlace::class.java)
            .equalTo("realmId", bannerPlace.id)
            .findFirst() ?: return emptyList()

        return getSponsorsForPlace(sponsorPlace, realm).map { sponsor ->
            val url = AppUtils.getFileUrlPrefix() + sponsor.image.id
            Banner(sponsor.title, url, bannerPlace).apply {
                // The subtitle and description are stored as clickUrl and title, which
                // onSponsorClick later reads as the link and its title.
                clickUrl = sponsor.subtitle
                title = sponsor.description
            }
        }.toMutableList().apply { shuffle() }
    }

    /**
     * Directly bound sponsors come first, and any pattern-bound sponsors are appended after them,
     * although loadSponsors shuffles the combined list afterwards.
     */
    private fun getSponsorsForPlace(
        place: SponsorPlace,
        realm: Realm
    ): List<Sponsor> {
        val directSponsors = realm.where<Sponsor>(Sponsor::class.java)
            .equalTo(RealmUtils.joinDotted("sponsorPlace", "realmId"), place.realmId)
            .findAll()

        // Without additive use, the direct query result is returned as it is, even when it is
        // empty.
        if (!shouldUseAdditiveSponsors(place, directSponsors)) {
            return directSponsors
        }

        val collectedSponsors = ArrayList(directSponsors)

        // Only sponsors with no direct sponsorPlace are candidates for pattern binding.
        val multiBoundSponsors = realm.where<Sponsor>(Sponsor::class.java)
            .isNull("sponsorPlace")
            .findAll()

        // sponsors bound by pattern: at least one include matches and no exclude matches
        val additionalSponsors = multiBoundSponsors.filter { sponsor ->
            sponsor.includes.any { matchesSponsorPlace(it, place) } &&
                    !sponsor.excludes.any { matchesSponsorPlace(it, place) }
        }

        collectedSponsors.addAll(additionalSponsors)
        return collectedSponsors
    }

    // the pattern uses "*" as wildcard, dots are matched literally
    private fun matchesSponsorPlace(mbContent: SponsorMultiBindingContent, sponsorPlace: SponsorPlace): Boolean =
        mbContent.sponsorPlacePattern
            .replace(".", "\\.")
            .replace("*", ".*")
            .toRegex().run {
                // The kind must equal the place's pageId, which is the id prefix before the
                // first "_", and the pattern may match anywhere in the id because containsMatchIn
                // is unanchored. For example, pattern "hall.*" becomes "hall\..*" and matches
                // "news_hall.2" when the kind is "news".
                mbContent.sponsorPlaceKind == sponsorPlace.pageId && containsMatchIn(sponsorPlace.realmId)
            }

    /**
     * In ADDITIVE mode, pattern sponsors are always merged in. In OVERRIDE mode they act only as a
     * fallback when the place has no direct sponsors, and any other mode keeps only the direct
     * ones.
     */
    private fun shouldUseAdditiveSponsors(
        place: SponsorPlace,
        sponsors: List<Sponsor>
    ): Boolean =
        (place.bindingMode == SponsorPlace.MultiSponsorBindingMode.ADDITIVE
                || (place.bindingMode == SponsorPlace.MultiSponsorBindingMode.OVERRIDE && sponsors.isEmpty()))

    /**
     * The place name and banner id, each prefixed with "sponsor_", identify the impression.
     */
    override fun onSponsorShown(banner: Banner) {
        AnalyticsTracker.getInstance().trackEvent(
            AnalyticsTracker.EventAction.SPONSOR_SHOWED,
            "sponsor_" + banner.place.name,
            "sponsor_" + banner.id,
        )
    }

    /**
     * A click is tracked with an empty label before it is routed.
     */
    override fun onSponsorClick(banner: Banner) {
        AnalyticsTracker.getInstance().trackEvent(
            AnalyticsTracker.EventAction.SPONSOR_CLICKED,
            "",
            "sponsor_" + banner.id,
        )
        val activity = AppContext.getAppComponent().currentActivity
        val link = banner.clickUrl
        val linkTitle = banner.title
        // The keywords "externUrl", "internUrl" and "url" (case-insensitive) and a null link go to
        // ActionHandler. Any other link is routed through the main activity only when the current
        // activity is not a CoreMainActivity.
        if (link != null && !("externUrl".equals(link,
                ignoreCase = true) || "internUrl".equals(link,
                ignoreCase = true) || "url".equals(link,
                ignoreCase = true)) && activity !is CoreMainActivity) {
            // The link and its title are joined with "##" into one CONFIGURED link.
            // FLAG_ACTIVITY_CLEAR_TOP reuses an existing main activity instead of stacking a new
            // one.
            val intent = CoreMainActivity_.intent(activity as Context?)
                .link(AbstractMap.SimpleEntry<AppConfig.LinkType, String>(
                    AppConfig.LinkType.CONFIGURED,
                    link + "##" + linkTitle
                ))
                .flags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .get()
            // The intent is handed to the misc page, which is shown on the back stack.
            pageManager.miscPage.setIntent(intent).build().showOnBackStack()
        } else {
            // This branch receives the keyword links, null links and any link clicked while a
            // CoreMainActivity is current.
            ActionHandler.handleAction(null, link, linkTitle)
        }
    }

    /**
     * These labels become the sponsorPlaceKind of splash and sandwich places, while
     * createBannerPlace stores whatever kind its caller passes.
     */
    companion object {
        private const val KIND_SPLASHSCREEN = "SponsorSplashscreen"
        private const val KIND_SANDWICH_BANNER = "SponsorSandwichBanner"
    }
}
