/*
 * Shows a navigation page whose layout id comes from the "layoutResId" argument and turns tagged
 * views into links to other pages. Each view tagged "pageitem##<id>" gets one shared listener that
 * looks up the page item by id and pushes it onto the back stack. Three sponsor banner places are
 * added: rolling banner, tab bar and gallery. Each place key is built from the "pageId" argument
 * and bound to the view with the matching id. The banner manager is created in onCreateView and
 * then started, stopped and destroyed with the fragment lifecycle.
 */
package de.elmenex.messeapp.core.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.activities.BaseActivity;
import de.elmenex.messeapp.core.pageitem.PageItem;
import de.elmenex.messeapp.core.pageitem.navi.NaviPageItem;
import de.elmenex.messeapp.core.sponsor.SponsorBannerProvider;
import de.elmenex.messeapp.core.tools.ViewUtils;
import de.elmenex.module.android.bannerengine.BannerManager;
import de.elmenex.module.android.bannerengine.BannerPlace;
import de.elmenex.module.android.bannerengine.gallery.SponsorGalleryView;

import java.util.List;

public class NaviFragment extends PageItemFragment {
    private String pageTitle;
    private BannerManager sponsorBanners;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
		// Returned as the second title by getTitle2.
		pageTitle = getArguments().getString("pi_pageTitle");
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base view is discarded; the layout comes only from the "layoutResId" argument.
        super.onCreateView(inflater, container, savedInstanceState);

		Bundle bundle = getArguments();

		View v = inflater.inflate(bundle.getInt("layoutResId"), container, false);

		setupPageItemClickListeners(v);

        ImageView rollingBanner = (ImageView) v.findViewById(R.id.rollingBanner);
        ImageView sponsorTabBar = (ImageView) v.findViewById(R.id.sponsorTabBar);
        SponsorGalleryView sponsorGallery = (SponsorGalleryView) v.findViewById(R.id.sponsorGallery);

        BaseActivity pageActivity = AppContext.getAppComponent().getCurrentActivity();
        SponsorBannerProvider provider = AppContext.getAppComponent().getSponsorBannerProvider();

        // Key example: pageId "start" gives "navi_start_SponsorBanner"; the tab bar and gallery
        // keys follow the same pattern.
        String keyBanner = "navi_" + bundle.getString("pageId") + "_SponsorBanner";
        BannerPlace bannerPlace = new BannerPlace(keyBanner,"SponsorBanner");

        // The rolling banner view and its place are passed to the builder; the other two places
        // are bound afterwards with bindView.
        sponsorBanners = BannerManager.forView(rollingBanner)
                .forPlace(bannerPlace)
                .setActivity(pageActivity)
                .setBannerHandler(provider)
                .build();

        String keyTabBar = "navi_" + bundle.getString("pageId") + "_SponsorTabBar";
        BannerPlace tabBar = new BannerPlace(keyTabBar, "SponsorTabBar");
        sponsorBanners.bindView(sponsorTabBar, tabBar);

        String keyGallery = "navi_" + bundle.getString("pageId") + "_SponsorGallery";
        // Unlike the other two places, the gallery place is built with an extra false argument.
        BannerPlace gallery = new BannerPlace(keyGallery, "SponsorGallery", false);
        sponsorBanners.bindView(sponsorGallery, gallery);

		return v;
	}

    @Override
    public void onStart() {
        super.onStart();
        // sponsorBanners exists only after onCreateView, so this relies on the view having been
        // created.
        sponsorBanners.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the banner timer and clears the views while stopped; onStart starts them again.
        sponsorBanners.stopTimer();
        sponsorBanners.clearViews();
    }

    @Override
    public void onDestroyView() {
        // Destroys the banners before the base class tears down the view.
        sponsorBanners.destroy();
        super.onDestroyView();
    }

    @Override
    protected Class<? extends PageItem> getPageItemClass() {
        return NaviPageItem.class;
    }

    @Override
    protected String getTitle2() {
        return pageTitle;
    }

    // views tagged "pageitem##<id>" open the page item with that id
    protected void setupPageItemClickListeners(View view) {
        // The prefix is the PAGEITEM constant name in lower case, "pageitem", so the tag pattern
        // becomes "pageitem##.*".
        final String naviItemPrefix = AppConfig.LinkType.PAGEITEM.name().toLowerCase();
        final List<View> views = ViewUtils.findViewsByTag((ViewGroup) view, naviItemPrefix + "##.*");

        // One listener instance serves all matched views; it reads the target id from the clicked
        // view's tag.
        View.OnClickListener clickListener = new NaviItemClickListener();

        for (View v : views) {
            v.setOnClickListener(clickListener);
        }
    }

    /**
     * Static, so it holds no reference to the fragment; it reaches the page item manager through
     * AppContext.
     */
    private static class NaviItemClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            String tag = (String) view.getTag();
            // Tag example: "pageitem##halls" splits into "pageitem" and "halls", so the id is
            // "halls".
            String pageItemId = tag.split("##")[1];
            PageItem pageItem = AppContext.getAppComponent().getPageItemManager().getPageById(pageItemId);
            // An unknown id only logs a warning; nothing opens.
            if (pageItem != null)
                pageItem.showOnBackStack();
            else
                Log.w("NaviFragment", "no page item for '" + pageItemId + "' found.");
        }
    }
}
