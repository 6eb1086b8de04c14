/*
 * Builds a navigation page from a list of page item ids in the arguments and shows one row per
 * item. Each row shows the item's title, optional subtitle and optional icon. Tapping a row opens
 * that page item on the back stack. A null entry in the list starts a new group, and the first row
 * of each group gets a top gap. The options menu offers sharing when a share context was found in
 * Realm. Up to four sponsor banner places (splash, gallery, rolling banner, tab bar) are added
 * only when the provider supplies them. The fragment lifecycle then starts, stops and destroys the
 * banners.
 */
package de.elmenex.messeapp.core.fragments;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.elmenex.messeapp.core.AnalyticsTracker;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.activities.BaseActivity;
import de.elmenex.messeapp.core.icons.IconProvider;
import de.elmenex.messeapp.core.pageitem.PageItem;
import de.elmenex.messeapp.core.pageitem.navi.NavigationPageItem;
import de.elmenex.messeapp.core.realm.context.ShareContext;
import de.elmenex.messeapp.core.sponsor.SponsorBannerProvider;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.module.android.bannerengine.BannerManager;
import de.elmenex.module.android.bannerengine.BannerPlace;

public class NavigationPageFragment extends PageItemFragment implements View.OnClickListener {
    /**
     * Loaded from Realm in onCreate when a "shareContextId" argument is given; it stays null
     * otherwise, and then no share menu is shown.
     */
    private ShareContext shareContext;
    private String pageTitle;
    /**
     * Created in setupBanners from onCreateView; the lifecycle methods below use it without a null
     * check.
     */
    private BannerManager sponsorBanners;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Title for getTitle2 and for the analytics label in sharePage.
        pageTitle = getArguments().getString("pi_pageTitle");

        String shareContextId = getArguments().getString("shareContextId");
        if( shareContextId != null) {
            // findFirst gives the first ShareContext with that realmId, or null.
            shareContext = activity.getRealm().where(ShareContext.class).equalTo("realmId", shareContextId).findFirst();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base view is discarded; the layout id comes from the "layoutId" argument.
        super.onCreateView(inflater, container, savedInstanceState);

        Bundle bundle = getArguments();

        ViewGroup navigationView = (ViewGroup) inflater.inflate(bundle.getInt("layoutId"), container, false);

        ViewGroup naviContainer = (ViewGroup) navigationView.findViewById(R.id.navigation);
        // Rows are added to the view with id navigation inside the inflated layout.
        addNavigationItems(inflater, bundle, naviContainer);

        // getPageItem may return null; the version is shown only for an expanded page item.
        NavigationPageItem pageItem = ((NavigationPageItem) getPageItem());

        if (pageItem != null && pageItem.isExpanded()) {
            getPageActivity().showVersion(navigationView);
        }

        // Banner place keys are built from the "pageId" argument.
        setupBanners(navigationView, bundle.getString("pageId"));

        return navigationView;
    }


    private void addNavigationItems(LayoutInflater inflater, Bundle bundle, ViewGroup naviContainer) {
        // Entries are read as "naviItem0", "naviItem1", …; a count of 0 adds no rows.
        int itemCount = bundle.getInt("naviItemCount");

        boolean isFirst = true;

        for (int i = 0; i < itemCount; i++) {
            // Example: count 4 with entries a, null, b, c gives row a with a gap, then b with a
            // gap, then c; the null entry adds no row.
            String itemId = bundle.getString("naviItem" + i);
            if (itemId == null) {
                isFirst = true; // a blank entry starts a new group
                continue;
            }

            // Ids with no page item are logged and skipped and add no row. A skipped id does not
            // clear the group flag, so the gap passes to the next row that is shown.
            PageItem pageItem = pageItemFactory.getPageById(itemId);

            if (pageItem == null) {
                Log.w("NavigationPageFragment", "Konnte zur ID " + itemId + " kein PageItem finden.");
                continue;
            }

            // Inflated against the container for its layout params but not attached; addView at
            // the end of the loop attaches it.
            ViewGroup item = (ViewGroup) inflater.inflate(R.layout.navi_item, naviContainer, false);

            // add a top gap before the first item of a group
            if( isFirst ) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                Resources r = getResources();
                DisplayMetrics metrics = r.getDisplayMetrics();
                int topInDp = 10;
                // Converts 10 dp to pixels with the screen density, e.g. 20 px at density 2.0 and
                // 15 px at density 1.5.
                int topInPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, topInDp, metrics);
                layoutParams.setMargins(0, topInPx, 0, 0);
                item.setLayoutParams(layoutParams);
                item.requestLayout();
                // Only the first shown row of each group gets the margin. The very first row gets
                // it too, because the flag starts as true.
                isFirst = false;
            }

            // The tag carries the page item id that onClick reads back.
            item.setTag(itemId);
            item.setOnClickListener(this);

            TextView title = (TextView) item.findViewById(R.id.title);
            title.setText(pageItem.getDisplayTitle());

            TextView subTitle = (TextView) item.findViewById(R.id.subtitle);
            String subTitleString = pageItem.getSubtitle();
            // A null subtitle hides the subtitle view so it takes no space.
            if (subTitleString == null) {
                subTitle.setVisibility(View.GONE);
            } else {
                subTitle.setVisibility(View.VISIBLE);
                subTitle.setText(subTitleString);
            }

            ImageView icon = (ImageView) item.findViewById(R.id.icon);
            if (pageItem.getIcon() != null) {
                IconProvider iconProv = AppContext.getAppComponent().getIconProvider();
                // The icon view is switched to a software layer before its drawable is set.
                icon.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                icon.setImageDrawable(iconProv.findIcon(pageItem.getIcon()));
            } else {
                // Rows without an icon hide the icon view.
                icon.setVisibility(View.GONE);
            }

            naviContainer.addView(item);
        }
    }

    private void setupBanners(View v, String pageId) {
        BaseActivity pageActivity = AppContext.getAppComponent().getCurrentActivity();
        SponsorBannerProvider provider = AppContext.getAppComponent().getSponsorBannerProvider();

        View rollingBanner = v.findViewById(R.id.rollingBanner);
        View sponsorTabBar = v.findViewById(R.id.sponsorTabBar);
        View sponsorGallery = v.findViewById(R.id.sponsorGallery);

        // Keys follow "navi_<pageId>_<place>", e.g. pageId "home" gives "navi_home_SponsorBanner".
        String placeSplash = "navi_" + pageId + "_SponsorSplashscreen";
        BannerPlace bannerPlaceSplash = provider.getSplashscreenPlace(placeSplash);

        String placeBanner = "navi_" + pageId + "_SponsorBanner";
        BannerPlace bannerPlace = provider.createBannerPlace(placeBanner,"SponsorBanner");

        String placeTabBar = "navi_" + pageId + "_SponsorTabBar";
        BannerPlace tabBarPlace = provider.createBannerPlace(placeTabBar,"SponsorTabBar");

        String placeGallery = "navi_" + pageId + "_SponsorGallery";
        // The gallery place gets an extra false argument, which the other places do not.
        BannerPlace galleryPlace = provider.createBannerPlace(placeGallery,"SponsorGallery", false);

        sponsorBanners = BannerManager.builder()
                .setActivity(pageActivity)
                .setBannerHandler(provider)
                .build();

        // Each place is added or bound only when the provider returned one for its key.
        if( bannerPlaceSplash != null ) {
            sponsorBanners.addSplashPlace(bannerPlaceSplash);
        }
        if( galleryPlace != null ) {
            sponsorBanners.bindView(sponsorGallery, galleryPlace);
        }
        if( bannerPlace != null ) {
            sponsorBanners.bindView(rollingBanner, bannerPlace);
        }
        if( tabBarPlace != null ) {
            sponsorBanners.bindView(sponsorTabBar, tabBarPlace);
        }

    }

    @Override
    public void onClick(View v) {
        // The tag set in addNavigationItems holds the id of the page to open.
        String itemId = (String) v.getTag();
        PageItem pageItem = pageItemFactory.getPageById(itemId);
        pageItem.showOnBackStack();
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The share menu is inflated before the base menu, and only when a share context exists.
        if (shareContext != null) inflater.inflate(R.menu.share, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_item_share) {
            sharePage();
            return true;
        }
        // Other items go to the base class.
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Starts the banners after the base onStart; this relies on onCreateView having built the
        // manager.
        sponsorBanners.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the banner timer and clears the views while stopped.
        sponsorBanners.stopTimer();
        sponsorBanners.clearViews();
    }

    @Override
    public void onDestroyView() {
        // Releases the banners before the base view teardown.
        sponsorBanners.destroy();
        super.onDestroyView();
    }

    @Override
    protected Class<? extends PageItem> getPageItemClass() {
        return NavigationPageItem.class;
    }

    @Override
    protected String getTitle2() {
        return pageTitle;
    }

    private void sharePage() {
        // Label example: title "Program" gives "naviPage_Program".
        AnalyticsTracker.getInstance().trackEvent(AnalyticsTracker.EventAction.SOCIAL_MEDIA_POST,"naviPage","naviPage_" + pageTitle);

        // share subject and text of the share context
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        // Subject and text come from shareContext; the share item is only added when it is
        // non-null.
        shareIntent.putExtra("android.intent.extra.SUBJECT", shareContext.getTitle());
        shareIntent.putExtra("android.intent.extra.TEXT", shareContext.getText());
        startActivity(Intent.createChooser(shareIntent, AppUtils.getResString(R.string.share_intent_title)));
    }

}
