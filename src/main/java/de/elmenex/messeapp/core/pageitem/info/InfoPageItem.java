/*
 * A page item for an info page. It stores a resolved URL in its arguments, creates the info
 * fragment, and builds its tracking name from that URL.
 */
package de.elmenex.messeapp.core.pageitem.info;

import android.support.v4.app.Fragment;

import de.elmenex.messeapp.core.AnalyticsTracker;
import de.elmenex.messeapp.core.fragments.InfoPageFragment;
import de.elmenex.messeapp.core.pageitem.PageItem;
import de.elmenex.messeapp.core.tools.AppUtils;

import javax.inject.Inject;

public class InfoPageItem extends PageItem {

    @Inject
    InfoPageItem() {}

    void setUrl(String url) {
        String resolvedUrl = resolveUrl(url);

        getArguments().putString("url", resolvedUrl);
    }

    private String resolveUrl(String url) {
        // Remote URLs starting with http (https included) and file URLs into the app's assets or
        // data directory pass unchanged. Anything else counts as a relative path and gets the
        // AppUtils file URL prefix, so about.html becomes that prefix plus about.html. A null url
        // throws here.
        boolean isUrl = url.startsWith("http") || url.startsWith("file:///android_asset/") || url.startsWith("file:///data/data/");

        return isUrl ? url : AppUtils.getFileUrlPrefix() + url;
    }

    @Override
    protected Fragment createFragment() {
        return new InfoPageFragment();
    }

    @Override
    protected String getTrackingName() {
        String sanitizedFileName = AppUtils.sanitizeFileName(getArguments().getString("url"));
        return AnalyticsTracker.TrackedPage.INFOPAGE + sanitizedFileName;
    }
}
