/*
 * Shows a web page whose address comes from the "url" argument or, when "rssNewsItemId" is given,
 * from that news item's link read through a NewsItemRepository. The repository is built over the
 * activity's realms in onCreateView and closed in onDestroyView. Entries of an optional
 * "extraParams" bundle are appended as a query string. User info in the address is split into user
 * and password for NewsWebViewClient and stripped before logging. The options menu can toggle a
 * news favorite, stored as a timestamped entry in the user realm, and can share either the address
 * or a news recommendation through MailComposer.
 */
package de.elmenex.messeapp.core.fragments;

import android.annotation.SuppressLint;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import de.elmenex.data.api.Timestamped;
import de.elmenex.messeapp.core.AnalyticsTracker;
import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.MailComposer;
import de.elmenex.messeapp.core.pageitem.PageItem;
import de.elmenex.messeapp.core.pageitem.misc.WebViewPageItem;
import de.elmenex.messeapp.core.realm.u.EventEntry;
import de.elmenex.messeapp.core.realm.news.NewsItem;
import de.elmenex.messeapp.core.realm.news.NewsItemRepository;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.messeapp.core.tools.NewsWebViewClient;

import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint("SetJavaScriptEnabled")
public class WebPageFragment extends PageItemFragment {

    /**
     * Assigned in onCreateView before setupWebView, which configures it.
     */
    protected WebView webView;
    /**
     * Stays null unless "rssNewsItemId" is given; it decides whether the favorite item appears and
     * which share text is built.
     */
    private NewsItem newsItem;
    private NewsItemRepository realm;
    private String url;
    private String pageTitle;
    /**
     * Bundle.getBoolean yields false when the argument is missing, which hides the share item.
     */
    protected boolean showShareButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Always requested here, while the base class only requests a menu when the page item
        // handles it.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // inflate layout
        View view = inflater.inflate(R.layout.infopage, container, false);

        // setup properties store
        Bundle args = getArguments();

        // get url & title
        url = args.getString("url");
        // Returned by getTitle2 for the action-bar title set on resume.
        pageTitle = args.getString("pi_pageTitle");

        // open relation
        realm = NewsItemRepository.builder()
                .setRealm(activity.getRealm())
                .setCacheRealm(activity.getUserRealm())
                .build();

        // check id
        String id = args.getString("rssNewsItemId");
        if (id != null) {
            // The news item's url replaces the "url" argument and the url field, which credential
            // parsing and the plain share both use.
            newsItem = realm.findByRealmId(id);
            args.putString("url", newsItem.getLink());
            url = newsItem.getLink();
        }

        // get share button
        showShareButton = args.getBoolean("showShareButton");

        // build query string from the extra params
        String query = buildQueryString(args.getBundle("extraParams"));

        // the webview
        webView = (WebView) view.findViewById(R.id.webview);

        // Zoom is applied before setupWebView and before the page loads.
        webView.getSettings().setTextZoom(calculateTextZoom());
        // setup web view
        setupWebView(view);

        // The news branch loads link plus query without touching url. The other branch appends the
        // query to url itself, so base plus {a=1} loads base?a=1 and a later share sends base?a=1
        // too.
        if (newsItem != null) {
            webView.loadUrl(newsItem.getLink() + query);
            Log.i("web view", hideCredentials(newsItem.getLink() + query));
        } else {
            url += query;
            webView.loadUrl(url);
            Log.i("web view", hideCredentials(url));
        }
        // recreate options menu
        getActivity().invalidateOptionsMenu();
        return view;
    }

    // removes the user info from a url before it gets logged
    private static String hideCredentials(String url) {
        return url.replaceFirst("://[^/@]+@", "://");
    }

    /**
     * Text size of the list item style in px, with 15 if it is missing, converted to sp, divided
     * by infoPageDefaultFontSize and scaled by the system font scale as a percent. Example: 30 px at
     * scaledDensity 2 is 15 sp; with infoPageDefaultFontSize 15 and fontScale 1 the result is 100. A infoPageDefaultFontSize
     * of 0 gives Integer.MAX_VALUE.
     */
    private int calculateTextZoom() {
        float fontScale = getResources().getConfiguration().fontScale;
        int[] attrs = {android.R.attr.textSize};
        TypedArray ta = getContext().obtainStyledAttributes(R.style.CsListItemNavi, attrs);
        float fontSize = ta.getDimension(0, 15);
        // The TypedArray has to be recycled once the dimension has been read.
        ta.recycle();
        double fontSizePx = fontSize / getContext().getResources().getDisplayMetrics().scaledDensity / AppConfig.getInstance().infoPageDefaultFontSize;
        // The cast truncates: 14 sp against a default of 15 at fontScale 1 gives 93.33, stored as
        // 93.
        return (int) (fontSizePx * fontScale * 100.0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes the repository opened in onCreateView; each new view opens a fresh one.
        realm.close();
    }

    /**
     * Builds a query string from the given params
     *
     * @param queryParams
     */
    private String buildQueryString(Bundle queryParams) {
        if (queryParams == null) {
            return "";
        } else {
            String query;
            StringBuilder builder = new StringBuilder();

            // add url params
            builder.append("?");
            // Each key is written as key=value&, with values unencoded and in keySet order, so
            // {a=1, b=2} gives ?a=1&b=2&.
            for (String key : queryParams.keySet()) {
                builder.append(key).append("=").append(queryParams.getString(key)).append("&");
            }
            // Drops the trailing '&'; an empty bundle leaves just "?", which this cut removes,
            // yielding "".
            query = builder.substring(0, builder.length() - 1);

            return query;
        }
    }

    protected void setupWebView(View view) {
        String[] credentials = splitUrlCredentials(url);
        String user = credentials == null ? null : credentials[0];
        // Splitting on ':' gives "u:p" as user u and password p, while "u" and "u:" give user u
        // and a null password.
        String password = credentials == null || credentials.length < 2 ? null : credentials[1];

        NewsWebViewClient client = new NewsWebViewClient(view.getContext(), user, password);
        AppUtils.configureWebView(webView, null);
        webView.setWebViewClient(client);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
    }

    private String[] splitUrlCredentials(String url) {
        // check
        if (url == null) {
            return null;
        }

        // match
        Pattern p = Pattern.compile("\\w+://([^/@]+)@.*");
        Matcher m = p.matcher(url);
        return m.find() ? m.group(1).split(":") : null;
    }

    @Override
    protected Class<? extends PageItem> getPageItemClass() {
        return WebViewPageItem.class;
    }

    @Override
    protected String getTitle2() {
        return pageTitle;
    }

    @Override
    public void onPause() {
        // default
        super.onPause();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // favorites
        if ((newsItem != null) && AppConfig.getInstance().showNewsFavoriteButton) {
            // inflate
            inflater.inflate(R.menu.favorite_toggle, menu);

            // find fav item
            MenuItem item = menu.findItem(R.id.action_toggle_favorite);

            // set current state
            item.setChecked(realm.findOrCreate(newsItem).isActive());
            if (item.isChecked()) {
                item.setIcon(R.drawable.ic_action_favorites_selected);
                item.setTitle(R.string.btn_favorite_delete);
            } else {
                item.setIcon(R.drawable.ic_action_favorites_unselected);
                item.setTitle(R.string.btn_favorite_add);
            }
        }

        if (showShareButton) {
            // share
            inflater.inflate(R.menu.share, menu);
        }

        // default
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        int itemId = item.getItemId();
        // Share consumes the click by returning true.
        if (itemId == R.id.menu_item_share) {
            share();
            return true;
        } else if (itemId == R.id.action_toggle_favorite) {
            // The toggle, the entry lookup or creation, and the time-slot update run in one
            // user-realm transaction. Adding stores the current time with flag false, and removing
            // stores it with flag true; each path also sends its own analytics event.
            activity.getUserRealm().executeTransaction(t -> {
                // toggle
                item.setChecked(!item.isChecked());
                // get the entry
                EventEntry entry = realm.findOrCreate(newsItem);
                // update entry
                long now = new Date().getTime();
                if (item.isChecked()) {
                    // add event
                    AnalyticsTracker.getInstance().trackEvent(AnalyticsTracker.EventAction.FAVORITE_ADD, "newsDetails_navibarButtonFavorite", "news_" + newsItem.getLink());

                    entry.setTimeSlot(new Timestamped(now, false));
                    item.setIcon(R.drawable.ic_action_favorites_selected);
                    item.setTitle(R.string.btn_favorite_delete);
                } else {
                    // remove event
                    AnalyticsTracker.getInstance().trackEvent(AnalyticsTracker.EventAction.FAVORITE_REMOVE, "newsDetails_navibarButtonFavorite", "news_" + newsItem.getLink());

                    entry.setTimeSlot(new Timestamped(now, true));
                    item.setIcon(R.drawable.ic_action_favorites_unselected);
                    item.setTitle(R.string.btn_favorite_add);
                }
            });

            // done
            return true;
        } else {
            // Other items go to the base class, which asks the page item's menu handler first.
            return super.onOptionsItemSelected(item);
        }
    }

    protected void share() {

        MailComposer mailComposer = new MailComposer();

        // Without a news item the plain url is shared, including any query appended in
        // onCreateView.
        if (newsItem == null) {
            // set url
            mailComposer.setText(url);
        } else {
            // event
            AnalyticsTracker.getInstance().trackEvent(AnalyticsTracker.EventAction.SOCIAL_MEDIA_POST, "news", "news_" + newsItem.getLink());

            // set subject
            String subject = AppUtils.getResString(R.string.recommendation_mail_default_subject_news)
                    .replace("#newstitle", newsItem.getTitle());
            // set text
            String text = AppUtils.getResString(R.string.recommendation_mail_default_text_news)
                    .replace("#newstitle", newsItem.getTitle())
                    .replace("#newsurl", newsItem.getLink() == null ? "" : newsItem.getLink());

            mailComposer.setSubject(subject);
            mailComposer.setText(text);
        }

        mailComposer.share();

    }

}
