/*
 * Shows one magazine article in a WebView and lets the reader mark it unread, remember it, share
 * it and change its font size through the options menu. onCreate looks up the article record and
 * opens two realm-backed stores, which stay open until onDestroy. initViews runs once the views
 * are bound; it loads the article URL and subscribes to EventBus until onDestroyView. The font
 * size is kept in the shared preference magazine_articleFontSizePercent, and each change is
 * broadcast as an ArticleFontSizeEvent so that every subscribed article fragment, this one
 * included, updates its zoom. Becoming visible marks the article and its edition as viewed and
 * records a screen view; when the fragment is not yet resumed, this waits for onResume.
 */
package de.elmenex.messeapp.core.magazine.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import de.elmenex.data.api.Timestamped;
import de.elmenex.messeapp.core.AnalyticsTracker;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.fragments.PageItemFragment;
import de.elmenex.messeapp.core.magazine.event.ArticleFontSizeEvent;
import de.elmenex.messeapp.core.pageitem.PageItem;
import de.elmenex.messeapp.core.realm.article.ArticleRecord;
import de.elmenex.messeapp.core.realm.article.ArticleRepository;
import de.elmenex.messeapp.core.realm.article.RealmContentStore;
import de.elmenex.messeapp.core.realm.u.EventEntry;
import de.elmenex.messeapp.core.tools.AppUtils;

import java.util.Date;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@EFragment(resName = "fragment_article")
public class ArticleFragment extends PageItemFragment {

    /**
     * Must be set before onCreate, which looks the article record up by this key; it is also part
     * of the tracked screen path.
     */
    @FragmentArg
    String articleId;

    /**
     * Page address loaded into the WebView; the toggle_favorite handler rewrites its fav=
     * parameter and reloads it.
     */
    @FragmentArg
    String articleUrl;

    /**
     * Prefix put directly before the article's HTML URL in the shared text; filled by
     * injector.inject in onCreate.
     */
    @Inject
    String shareText;

    @ViewById(resName = "webview")
    protected WebView webView;

    @ViewById(resName = "progress_bar")
    ProgressBar progressBar;

    /**
     * Looked up once in onCreate and then used for tracking, sharing, the favorite entry and the
     * read state.
     */
    private ArticleRecord article;
    private ArticleRepository realm;
    private RealmContentStore editionRealm;
    /**
     * Last visibility hint received; onResume replays it when it arrived while the fragment was
     * not resumed.
     */
    private boolean visibleToUser;
    /**
     * True while a visibility hint is waiting for onResume to apply it.
     */
    private boolean pendingVisible;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills shareText before any menu action can use it.
        injector.inject(this);
        setHasOptionsMenu(true);
        // Both stores read the app realm and the user realm and are closed only in onDestroy, so
        // they outlive a recreated view.
        realm = ArticleRepository.newBuilder().withRealm(activity.getRealm()).withContentRealm(activity.getUserRealm()).build();
        editionRealm = RealmContentStore.builder().withDefaultRealm(activity.getRealm()).withOtherRealm(activity.getUserRealm()).build();
        article = realm.findArticleByKey(articleId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        realm.close();
        editionRealm.close();
    }


    @SuppressLint("SetJavaScriptEnabled")
    @AfterViews
    void initViews(){
        configureWebView();
        // The starting zoom comes from the stored preference, defaulting to 100 percent, so a page
        // opened after a font change already uses the new size.
        webView.getSettings().setTextZoom(AppUtils.getPreferences().getInt("magazine_articleFontSizePercent", 100));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(articleUrl);
        // Paired with unregister in onDestroyView, so font-size events arrive only while a view
        // exists; EventBus throws if an already registered subscriber registers again.
        EventBus.getDefault().register(this);
        Log.d("onCreateView", articleId);
    }

    private void configureWebView() {
        webView.setClickable(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.setVerticalScrollBarEnabled(true);
        webView.setHorizontalScrollBarEnabled(true);
        // The client shows and hides the progress bar around each page load, including the reload
        // after a favorite change.
        webView.setWebViewClient(new ArticleWebViewClient());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs before ArticleFragmentWithViews clears webView, so no font-size event can reach
        // this fragment after its WebView reference is gone.
        EventBus.getDefault().unregister(this);
        Log.d("onDestroyView", articleId);
    }

    @Override
    protected Class<? extends PageItem> getPageItemClass() {
        return null;
    }

    @Override
    protected String getTitle2() {
        return "";
    }

    @Override
    public void onResume() {
        super.onResume();
        // pendingVisible is cleared first so the deferred hint is applied only once.
        if (pendingVisible) {
            pendingVisible = false;
            setVisibleToUser(visibleToUser);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visibleToUser = isVisibleToUser;
        // Until the fragment is resumed the visibility is applied later in onResume
        if (isResumed()) {
            pendingVisible = false;
            setVisibleToUser(isVisibleToUser);
        } else {
            pendingVisible = true;
        }
    }

    private void setVisibleToUser(boolean visible) {
        // A true hint marks the article read and records the screen through trackOpened.
        if (visible) {
            trackOpened();
        } else {
            injectMembers();
        }
    }

    /**
     * The screen path joins the MAGAZINE_EDITION prefix, the edition's realm id, "/article/" and
     * the article id, and the subtitle is sent alongside it; edition id 7 and article id a1 give a
     * path ending in 7/article/a1.
     */
    public void trackOpened() {
        setArticleRead(true);
        AnalyticsTracker.getInstance().trackScreen(
                AnalyticsTracker.TrackedPage.MAGAZINE_EDITION + article.getEdition().getRealmId() + "/article/" + articleId,
                article.getSubtitle());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.article, menu);
        inflater.inflate(R.menu.share, menu);
    }

    /**
     * Runs each time the menu is about to show, so the favorite label and the font-size items
     * reflect the current entry and the stored size.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        final EventEntry entry;
        entry = realm.findOrCreateFor(article);
        final MenuItem menuItem = menu.findItem(R.id.toggle_favorite);
        // An active entry offers "forget", any other entry offers "remember".
        if (entry.isActive()) {
            menuItem.setTitle(R.string.magazine_forget_article);
        } else {
            menuItem.setTitle(R.string.magazine_remember_article);
        }
        updateFontSizeMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.mark_unread) {
            // Clears the viewed flag on both the article and its edition, then closes the screen.
            setArticleRead(false);
            activity.finish();
            return true;
        } else if (menuItem.getItemId() == R.id.toggle_favorite) {
            final EventEntry entry = realm.findOrCreateFor(article);
            // The new Timestamped holds the current time and the entry's isActive value at the
            // moment of writing; it is written inside a user-realm transaction because realm
            // writes require one.
            activity.getUserRealm().executeTransaction(transactionRealm -> {
                entry.setTimeSlot(new Timestamped(new Date().getTime(), entry.isActive()));
            });
            // The pattern matches only fav=true or fav=false, so a URL with neither is reloaded
            // unchanged; for example ...?fav=false becomes ...?fav=true when isActive is now true.
            articleUrl = articleUrl.replaceAll("fav=(true|false)", "fav=" + entry.isActive());
            webView.loadUrl(articleUrl);
            return true;
        } else if (menuItem.getItemId() == R.id.increase_font_size) {
            // Steps are 20 percentage points; the menu item visibility, not changeFontSize, keeps
            // the value between 100 and 200.
            changeFontSize(+20);
            return true;
        } else if (menuItem.getItemId() == R.id.decrease_font_size) {
            changeFontSize(-20);
            return true;
        } else if (menuItem.getItemId() == R.id.menu_item_share) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            // No separator is added, so shareText has to end with whatever spacing the message
            // needs.
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareText + article.getHtmlUrl());
            getActivity().startActivity(sendIntent);
            AnalyticsTracker.getInstance().trackEvent(AnalyticsTracker.EventAction.FUNCTION, "share", articleId);
            return true;
        }
        // Returning false passes items not handled here on to the framework.
        return false;
    }

    @Subscribe
    public void onArticleFontSizeChangedEvent(ArticleFontSizeEvent event) {
        webView.getSettings().setTextZoom(event.getFontSizePercent());
    }

    private void updateFontSizeMenu(Menu menu) {
        menu.findItem(R.id.increase_font_size).setVisible(canIncreaseFontSize());
        menu.findItem(R.id.decrease_font_size).setVisible(canDecreaseFontSize());
    }

    /**
     * With the default of 100 and steps of 20, increase stays available through 180 and disappears
     * once the stored value reaches 200.
     */
    private boolean canIncreaseFontSize() {
        return AppUtils.getPreferences().getInt("magazine_articleFontSizePercent", 100) < 200;
    }

    /**
     * Decrease is offered only above 100, so the menu cannot take the value below 100.
     */
    private boolean canDecreaseFontSize() {
        return AppUtils.getPreferences().getInt("magazine_articleFontSizePercent", 100) > 100;
    }

    /**
     * The argument becomes the viewed flag of both the article's entry and its edition's entry,
     * written in one transaction so both change together.
     */
    private void setArticleRead(final boolean isFeatured) {
        activity.getUserRealm().executeTransaction(transactionRealm -> {
            EventEntry articleTimeSlot = realm.findOrCreateFor(article);
            EventEntry editionTimeSlot = editionRealm.findOrCreateFor(article.getEdition());
            articleTimeSlot.setViewed(isFeatured);
            editionTimeSlot.setViewed(isFeatured);
        });
    }

    /**
     * Reads the stored value, adds the step, saves it with apply, reports it and then broadcasts
     * it; for example 140 with a step of -20 stores and posts 120.
     */
    private void changeFontSize(int changeRate) {
        int fontSize = AppUtils.getPreferences().getInt("magazine_articleFontSizePercent", 100) + changeRate;
        AppUtils.getPreferences().edit().putInt("magazine_articleFontSizePercent", fontSize).apply();
        AnalyticsTracker.getInstance().trackEvent(AnalyticsTracker.EventAction.SETTING, "changeFontSize", fontSize + "");
        EventBus.getDefault().post(new ArticleFontSizeEvent(fontSize));
    }

    public void injectMembers() {}

    /**
     * Shows the progress bar when a page starts loading and hides it when loading finishes.
     */
    private class ArticleWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.GONE);
        }
    }

}
