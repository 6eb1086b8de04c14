/*
 * Shows a chosen set of articles as swipeable pages, starting at one selected article.
 * onViewsReady reads two intent extras: the selected article id and the list of article ids.
 * loadArticles fetches those records from Realm, sorts them with ArticleComparator and finds the
 * starting index. The pager adapter then builds one ArticleFragmentWithViews per position, with a
 * file URL to the article's local HTML. The views are bound by a generated subclass, and
 * loadArticles must run before the adapter is set because getCount and getItem read the articles
 * list.
 */
package de.elmenex.messeapp.core.magazine.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.widget.FrameLayout;

import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.activities.BaseActivity;
import de.elmenex.messeapp.core.fragments.PageItemFragment;
import de.elmenex.messeapp.core.magazine.fragment.ArticleFragmentWithViews;
import de.elmenex.messeapp.core.magazine.list.article.ArticleComparator;
import de.elmenex.messeapp.core.magazine.pageitem.ArticleActivityPageItem;
import de.elmenex.messeapp.core.pageitem.PageItem;
import de.elmenex.messeapp.core.realm.article.ArticleRecord;
import de.elmenex.messeapp.core.realm.article.ArticleRepository;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(resName = "activity_article")
public class ArticlePagerActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    private static final String TAG = "a";
    public static String SELECTED_ARTICLE_ID_EXTRA = "selectedArticleId";
    public static String ARTICLE_IDS_EXTRA = "articleIds";
    private List<ArticleRecord> articles;
    private int currentIndex;

    @ViewById(resName = "frame_container")
    FrameLayout frameContainer;

    @ViewById(resName = "pager")
    ViewPager pager;

    /**
     * Each page's fragment is built on demand from the article at that position. Because it is a
     * state adapter, pages far from the current one can be destroyed and rebuilt later.
     */
    private class ArticlePagerAdapter extends FragmentStatePagerAdapter {
        public ArticlePagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int i2) {
            Log.d("getItem", "" + i2);
            ArticleRecord articleRecord = ArticlePagerActivity.this.articles.get(i2);
            String url = ArticlePagerActivity.this.getArticleUrl(articleRecord);
            return ArticleFragmentWithViews.builder().articleId(articleRecord.getRealmId()).articleUrl(url).create();
        }

        @Override
        public int getCount() {
            return ArticlePagerActivity.this.articles.size();
        }

        /**
         * -2 is PagerAdapter.POSITION_NONE, so every existing fragment is treated as stale and
         * recreated whenever the adapter is notified of a change.
         */
        @Override
        public int getItemPosition(Object obj) {
            return -2;
        }
    }

    @Override
    protected Class<? extends PageItem> getPageItemClass() {
        return ArticleActivityPageItem.class;
    }

    @Override
    public void onFragmentChanged(PageItemFragment pageItemFragment) {
    }

    @Override
    public void onPageScrolled(int i2, float f, int i3) {
    }

    @Override
    public void onPageSelected(int i2) {
    }

    @Override
    public void onPageScrollStateChanged(int i2) {
    }

    @Override
    public int getContainerId() {
        return R.id.frame_container;
    }

    @Override
    protected void onViewsReady() {
        super.onViewsReady();
        Bundle extras = getIntent().getExtras();
        loadArticles(extras.getString(SELECTED_ARTICLE_ID_EXTRA), extras.getStringArray(ARTICLE_IDS_EXTRA));
        // The pager is shown (0, VISIBLE) and the single-fragment container is hidden (8, GONE).
        this.pager.setVisibility(0);
        this.frameContainer.setVisibility(8);
        ArticlePagerAdapter articlePagerAdapter = new ArticlePagerAdapter(getSupportFragmentManager());
        this.pager.setAdapter(articlePagerAdapter);
        // This keeps one page on each side of the current page alive.
        this.pager.setOffscreenPageLimit(1);
        this.pager.clearOnPageChangeListeners();
        this.pager.addOnPageChangeListener(this);
        // This runs after the adapter is set, so the index from loadArticles points into the same
        // sorted list the adapter reads.
        this.pager.setCurrentItem(this.currentIndex);
    }

    /**
     * Ids with no matching record are silently dropped. The index is taken after sorting, so it
     * matches the pager's order. If the selected id is not in the list, currentIndex keeps its
     * previous value, which is 0 on first load.
     */
    private void loadArticles(String str, String[] strArr) {
        RealmResults results = this.realm.where(ArticleRecord.class).in("realmId", strArr).findAll();
        this.articles = new ArrayList(results);
        Collections.sort(this.articles, new ArticleComparator());
        for (int i = 0; i < this.articles.size(); i++) {
            if (this.articles.get(i).getRealmId().equals(str)) {
                this.currentIndex = i;
                return;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected boolean isHomeAsUpEnabled() {
        return true;
    }

    private String getArticleUrl(ArticleRecord articleRecord) {
        String path = articleRecord.getEdition().getPackageLocalPath();
        try (ArticleRepository repository = ArticleRepository.newBuilder().withRealm(this.realm).withContentRealm(this.secondaryRealm).build()) {
            return "file://" + path + "/" + articleRecord.getHtmlFile() + "?read=true&fav="
                    + repository.findOrCreateFor(articleRecord).isActive();
        }
    }
}
