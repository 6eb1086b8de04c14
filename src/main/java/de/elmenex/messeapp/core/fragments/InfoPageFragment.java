/*
 * Shows an info page in a web view, exposes a JavaScript bridge to it, and can share the page and
 * show sponsor banners. onCreate reads the page title from the arguments and loads the share
 * context from Realm by its id. The share context decides whether a share button appears, and
 * share() later reads its title and text. onCreateView builds the banner manager, which onStart,
 * onStop and onDestroyView then drive. So the view must exist before those lifecycle calls. On the
 * hall plan page the options menu also gets hall and where-am-I entries.
 */
package de.elmenex.messeapp.core.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.AnalyticsTracker;
import de.elmenex.messeapp.core.activities.BaseActivity;
import de.elmenex.messeapp.core.listitem.ExhibitorListItem;
import de.elmenex.messeapp.core.listitem.LinkListItem;
import de.elmenex.messeapp.core.pageitem.PageItem;
import de.elmenex.messeapp.core.pageitem.info.InfoPageItem;
import de.elmenex.messeapp.core.realm.context.ShareContext;
import de.elmenex.messeapp.core.sponsor.SponsorBannerProvider;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.messeapp.core.tools.JavascriptBridge;
import de.elmenex.module.android.bannerengine.BannerManager;
import de.elmenex.module.android.bannerengine.BannerPlace;

public class InfoPageFragment extends WebPageFragment {
    /**
     * Title taken from the "pi_pageTitle" argument; it is returned as the second title and is part
     * of the analytics label in share().
     */
    private String pageTitle2;
    /**
     * Null when there is no "shareContextId" argument or no Realm record matches it; share() reads
     * its title and text.
     */
    private ShareContext shareContext;
    /**
     * Built in setupBanners during onCreateView; onStart, onStop and onDestroyView use it without
     * a null check, so they rely on onCreateView having run.
     */
    private de.elmenex.module.android.bannerengine.BannerManager sponsorBanners;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String shareContextId = getArguments().getString("shareContextId");
        if( shareContextId != null) {
            // findFirst gives the first ShareContext whose realmId matches, or null when none
            // does.
            shareContext = activity.getRealm().where(ShareContext.class).equalTo("realmId", shareContextId).findFirst();
        }

        pageTitle2 = getArguments().getString("pi_pageTitle");
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);

        setupBanners(v, getArguments().getString("pageId"));

        return v;
    }

    @Override
    protected void setupWebView(View view) {
        super.setupWebView(view);
        // Registered after super.setupWebView so the web view is set up first; page scripts reach
        // the bridge under the name "android".
        webView.addJavascriptInterface(new JavascriptBridge(), "android");
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Set before the super call so the value is in place when the base class builds the menu.
        showShareButton = shareContext != null;
        super.onCreateOptionsMenu(menu, inflater);
        String pageId = getArguments().getString("pageId");
        // Hall plan pages only. The where-am-I item is made visible only when useWhereAmI is
        // configured.
        if ("hallplan".equals(pageId)) {
            AppUtils.inflateMenuPreserving(menu, inflater, R.menu.hall_menu);

            boolean useWhereAmI = AppConfig.getInstance().useWhereAmI;
            if( useWhereAmI ) {
                menu.findItem(R.id.mn_whereami).setVisible(true);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handled items return true. The halls item opens the hall list in HALLPLAN link mode on
        // the back stack.
        if (item.getItemId() == R.id.mn_halls) {
            pageItemFactory.getHallListPage().withListMode(LinkListItem.LinkType.HALLPLAN).build().showOnBackStack();
            return true;
        }

        if (item.getItemId() == R.id.mn_whereami) {
            pageItemFactory.getStandBindingsPage().setDetailMode(ExhibitorListItem.ClickMode.HALLPLAN_WHEREAMI).build().showOnBackStack();
            return true;
        }

        // Any other item returns false here; super.onOptionsItemSelected is not called.
        return false;
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected Class<? extends PageItem> getPageItemClass() {
        return InfoPageItem.class;
    }

    @Override
    protected String getTitle2() {
        return pageTitle2;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Starts banners only after the base onStart; onStop undoes this, so the pair repeats on
        // each start and stop.
        sponsorBanners.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the timer and clears the banner views while the fragment is stopped.
        sponsorBanners.stopTimer();
        sponsorBanners.clearViews();
    }

    @Override
    public void onDestroyView() {
        // Releases the banner manager before the base class tears down the view.
        sponsorBanners.destroy();
        super.onDestroyView();
    }

    @Override
    protected void share() {

        // The event label joins a prefix and the title, e.g. title "Halls" gives "info_Halls".
        AnalyticsTracker.getInstance().trackEvent(AnalyticsTracker.EventAction.SOCIAL_MEDIA_POST,"info","info_" + pageTitle2);

        // share subject and text of the share context
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        // Subject and text both come from shareContext, so this path needs a share context loaded
        // in onCreate.
        shareIntent.putExtra("android.intent.extra.SUBJECT", shareContext.getTitle());
        shareIntent.putExtra("android.intent.extra.TEXT", shareContext.getText());
        startActivity(Intent.createChooser(shareIntent, AppUtils.getResString(R.string.share_intent_title)));
    }

    private void setupBanners(View v, String pageId) {
        BaseActivity pageActivity = AppContext.getAppComponent().getCurrentActivity();
        SponsorBannerProvider provider = AppContext.getAppComponent().getSponsorBannerProvider();

        // Key example: pageId "hallplan" gives "infopage_hallplan_SponsorSplashscreen".
        String placeSplash = "infopage_" + pageId + "_SponsorSplashscreen";
        BannerPlace bannerPlaceSplash = provider.getSplashscreenPlace(placeSplash);

        // The manager is built without a view, so at most a splash place is added to it.
        sponsorBanners = BannerManager.builder()
                .setActivity(pageActivity)
                .setBannerHandler(provider)
                .build();

        // The provider may return no place for the key; then the manager gets no splash place.
        if( bannerPlaceSplash != null ) {
            sponsorBanners.addSplashPlace(bannerPlaceSplash);
        }
    }

}
