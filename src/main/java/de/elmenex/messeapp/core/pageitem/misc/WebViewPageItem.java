/*
 * Page item that shows a new WebPageFragment. It passes the URL, the share-button flag and the
 * news item id through the item's arguments.
 */
package de.elmenex.messeapp.core.pageitem.misc;

import android.support.v4.app.Fragment;

import de.elmenex.messeapp.core.AnalyticsTracker.TrackedPage;
import de.elmenex.messeapp.core.fragments.WebPageFragment;
import de.elmenex.messeapp.core.pageitem.PageItem;

import javax.inject.Inject;

public class WebViewPageItem extends PageItem {

    @Inject
    WebViewPageItem() {
    }

    void setUrl(String url) {
        getArguments().putString("url", url);
    }

    void setShowShareButton(boolean showShareButton) {
        getArguments().putBoolean("showShareButton", showShareButton);
    }

    void setRssNewsItemId(String rssNewsItemId) {
        getArguments().putString("rssNewsItemId", rssNewsItemId);
    }


    @Override
    protected Fragment createFragment() {
        return new WebPageFragment();
    }

    @Override
    protected String getTrackingName() {
        // Reads the url argument, so before setUrl the name ends in "null". TrackedPage.WEBSITE is
        // joined through its string form with no separator.
        return TrackedPage.WEBSITE + getArguments().getString("url");
    }

}
