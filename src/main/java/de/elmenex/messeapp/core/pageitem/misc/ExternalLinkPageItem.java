/*
 * Opens a URL outside the app instead of showing a fragment. setUrl keeps the raw value in a field
 * and stores a normalized form in the arguments, and getTrackingName derives its name from that
 * argument. showFragment logs analytics and hands an ACTION_VIEW intent to
 * AppUtils.showExternalIntentDialog.
 */
package de.elmenex.messeapp.core.pageitem.misc;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.util.Log;

import de.elmenex.messeapp.core.AnalyticsTracker;
import de.elmenex.messeapp.core.AnalyticsTracker.EventAction;
import de.elmenex.messeapp.core.AnalyticsTracker.TrackedPage;
import de.elmenex.messeapp.core.pageitem.PageItem;
import de.elmenex.messeapp.core.tools.AppUtils;

import javax.inject.Inject;

/**
 * Page Item for opening an external link in the web browser.
 */
public class ExternalLinkPageItem extends PageItem {

    private String url;


    @Inject
    ExternalLinkPageItem() {
        // DO NOT CALL MANUALLY!
    }


    void setUrl(String url) {
        this.url = url;
        // The argument receives the normalized URL, while the field keeps the raw one, which
        // showFragment opens and tracks.
        getArguments().putString("url", buildUrl(url));
    }

    /* tries to determine if passed url a http or file url and adds the file url prefix to local paths */
    private String buildUrl(String uri) {
        // Null or empty input yields null, which is then stored as the url argument.
        if (AppUtils.isEmpty(uri)) {
            return null;
        }
        // Only these prefixes count as absolute, and the http check also matches https. Any other
        // value, for example "docs/a.html", becomes AppUtils.getFileUrlPrefix() + "docs/a.html".
        boolean absoluteUrl = (uri.startsWith("http")
                || uri.startsWith("file:///android_asset/")
                || uri.startsWith("file:///data/data/"));
        return absoluteUrl ? uri : AppUtils.getFileUrlPrefix() + uri;
    }


    @Override
    protected String getTrackingName() {
        return TrackedPage.INFOPAGE + AppUtils.sanitizeFileName(getArguments().getString("url"));
    }

    @Override
    protected void showFragment() {
        // The check is on the raw field, so an empty string still passes and gets tracked and
        // opened.
        if (url == null) {
            Log.w("ExternalLinkPageItem", "tried to open null url");
            return;
        }

        AnalyticsTracker.getInstance().trackEvent(EventAction.OPEN_URL, "external_" + getPageId(), "url_" + url);
        Log.d("ExternalLinkPageItem", "openExternURL(" + url + ")");
        AnalyticsTracker.getInstance().track(TrackedPage.WEBSITE, url);

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        AppUtils.showExternalIntentDialog(intent);
    }

    @Override
    protected Fragment createFragment() {
        return null;
    }

}
