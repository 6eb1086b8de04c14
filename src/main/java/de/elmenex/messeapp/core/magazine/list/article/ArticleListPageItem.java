/*
 * A list page item for magazine articles, covering either all articles (optionally limited to
 * given editions) or only favorite articles. reload creates the realm list source and an adapter
 * built on that source's engine, and loadItems, getSize, onItemClick and bindView then use them;
 * close releases the source. loadItems queries by order key, re-sorts with ArticleComparator so
 * active entries lead, gives the ids to the adapter and passes the list to the callback. getOrder
 * counts matching records, opening and closing a temporary source when none is loaded, and
 * getDisplayTitle appends that count for the favorites list.
 */
package de.elmenex.messeapp.core.magazine.list.article;

import android.view.View;

import de.elmenex.messeapp.core.AnalyticsTracker.TrackedPage;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.sponsor.SponsorBannerProvider;
import de.elmenex.messeapp.core.listing.exhibitor.RealmListSource;
import de.elmenex.messeapp.core.listing.exhibitor.SearchQuery;
import de.elmenex.messeapp.core.list.ListUtils;
import de.elmenex.messeapp.core.list.SortSpec;
import de.elmenex.messeapp.core.pageitem.PageItemManager;
import de.elmenex.messeapp.core.pageitem.list.ListPageItem;
import de.elmenex.messeapp.core.realm.RealmUtils;
import de.elmenex.messeapp.core.realm.UserContentType;
import de.elmenex.messeapp.core.realm.article.ArticleRecord;
import de.elmenex.messeapp.core.realm.article.ArticleRepository;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.module.android.util.StringUtils2;
import de.elmenex.module.android.listengine.api.ListEngine;
import de.elmenex.module.android.listengine.api.ListSize;

import io.realm.RealmQuery;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class ArticleListPageItem extends ListPageItem<ArticleRecord> {

    private static final String TAG = ArticleListPageItem.class.getSimpleName();
    private String[] editionIds;
    private ArticleListAdapter adapter;
    private RealmListSource<ArticleRecord, ArticleRepository> listLoader;
    /**
     * True for the favorites-only list; the builder sets it and editionIds right after
     * construction.
     */
    private boolean favorite;

    @Inject
    ArticleListPageItem(PageItemManager context, SponsorBannerProvider settings) {
        super(context, settings);
    }

    void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    void setEditionIds(String[] editionIds) {
        this.editionIds = editionIds;
    }

    @Override
    public void reload() {
        // Each reload replaces the source. The adapter receives the source's engine as its
        // repository for viewed and active status.
        listLoader = new RealmListSource<>(ArticleRecord.class);
        listLoader.initialize(ArticleRepository.newBuilder());
        adapter = new ArticleListAdapter(dataFactory, listLoader.getEngine());
    }

    @Override
    public void close() {
        // Depends on reload having created the source.
        listLoader.close();
    }

    @Override
    protected RealmListSource<ArticleRecord, ArticleRepository> getDataSource() {
        return listLoader;
    }

    @Override
    protected String getTrackingName() {
        // Only the favorites list has a tracking name, made from the template with "article"
        // filled in; every other list returns null.
        if (favorite) {
            return StringUtils2.format(TrackedPage.FAVORITE_LIST_TEMPLATE.toString(), "article");
        } else {
            return null;
        }
    }

    @Override
    public void onItemClick(View item, ArticleRecord record) {
        adapter.onClick(item, record);
    }

    @Override
    public int countOf(Class<? extends ArticleRecord> resource) {
        // Returns the article row layout id from the adapter; the class argument is not used.
        return adapter.getLayoutId();
    }

    @Override
    public void bindView(View view, ArticleRecord resource) {
        adapter.bindView(view, resource);
    }

    @Override
    public void loadItems(final ListEngine.ItemsCallback<ArticleRecord> callback, String searchTerm) {

        // The realm query sorts by order key ascending, and ArticleComparator then moves active
        // entries ahead of inactive ones, still ordering each group by order key.
        SortSpec sort = new SortSpec(
                new String[]{"orderKey"},
                new Sort[]{Sort.ASCENDING}
        );

        SearchQuery<ArticleRecord> query = new SearchQuery<>();
        query.searchTerm = searchTerm;
        query.searchFields = getSearchFields();
        query.queryFunction = buildQueryFilter();
        query.sort = sort;

        listLoader.fetch((result) -> {
            // The result is copied into a new ArrayList so it can be sorted in place.
            List<ArticleRecord> sorted = new ArrayList<>(result);
            Collections.sort(sorted, new ArticleComparator());
            // The ids are stored before the callback runs, so a click on the shown list opens the
            // magazine page with the same order the list displays.
            adapter.setArticleIds(sorted);
            callback.onItemsLoaded(sorted);
        }, query);
    }

    private io.reactivex.functions.Function<RealmQuery<ArticleRecord>, RealmQuery<ArticleRecord>> buildQueryFilter() {
        // For favorites, the query is restricted to the favorite article ids read from the
        // secondary realm, and it returns null instead of a query when that id array is empty. For
        // other lists, it is restricted to the given editions when any are set; otherwise the
        // query passes through unchanged.
        return query -> {
            if (favorite) {
                String[] ids = RealmUtils.getFavoriteIdArray(listLoader.getSecondaryRealm(), UserContentType.ARTICLE);
                if (ids.length > 0) {
                    query.in("realmId", ids);
                } else {
                    return null;
                }
            } else if (editionIds != null && editionIds.length > 0) {
                // joinPath builds the field path from an article to its edition's realmId.
                query.in(ListUtils.joinPath("edition", "realmId"), editionIds);
            }
            return query;
        };
    }

    private Set<String> getSearchFields() {
        // A new set is built on each call: the lowercase search string, the title, and tag realm
        // ids.
        Set<String> fields = new HashSet<>();
        fields.add("lowerCaseSearchString");
        fields.add("title");
        fields.add(ListUtils.joinPath("tags", "realmId"));

        return fields;
    }

    @Override
    public ListSize getSize() {

        // Sections are keyed by the upper-cased first character of the order key, e.g. "b12"
        // becomes "B".
        return listLoader.getSections((article) -> String.valueOf(article.getOrderKey().charAt(0)).toUpperCase());
    }

    @Override
    public boolean isSearchable() {
        // Search is offered only on non-favorite lists that contain at least one article.
        return !favorite && hasArticles();
    }

    @Override
    public int getOrder() {
        // When no source is loaded, one is built for this count and torn down afterwards, leaving
        // listLoader and adapter null again. This keeps the item's state the same whether it is
        // called before or after reload.
        boolean reloadRequired = listLoader == null;
        if (reloadRequired) {
            reload();
        }
        // Counts with a null search term but the same search fields and filter as loadItems.
        int result = listLoader.countRealm(null, getSearchFields(), buildQueryFilter());
        if (reloadRequired) {
            close();
            listLoader = null;
            adapter = null;
        }
        return result;
    }

    @Override
    public String getDisplayTitle() {
        if (!favorite) {
            return super.getDisplayTitle();
        }

        // Counts through getOrder, e.g. 3 favorites gives "Title (3)", while 0 leaves the title
        // unchanged.
        long count = getOrder();
        if (count > 0)
            return super.getDisplayTitle() + " (" + count + ")";
        else
            return super.getDisplayTitle();

    }

    @Override
    public String getQuery() {
        // Chooses the string shown for an empty list: a favorites message, the normal message when
        // matching articles exist, and otherwise a third string for when no article matches the
        // editions.
        if (favorite) {
            return AppUtils.getResString(R.string.magazine_empty_list_article_favorites);
        } else if (hasArticles()) {
            return AppUtils.getResString(R.string.magazine_empty_list_article);
        } else {
            return AppUtils.getResString(R.string.magazine_pdf_only_report);
        }
    }


    private boolean hasArticles() {
        // Queries the current activity's main realm directly, not the list source, so it works
        // before reload.
        RealmQuery query = getActivity().getRealm().where(ArticleRecord.class);
        if (editionIds != null && editionIds.length > 0) {
            query.in(ListUtils.joinPath("edition", "realmId"), editionIds);
        }
        // findFirst returns null when no record matches, so this is true only if at least one
        // article exists.
        return query.findFirst() != null;
    }
}
