/*
 * Binds article rows and handles clicks on them. setArticleIds stores the record ids in display
 * order, and onClick later passes that whole array, together with the clicked id, to the magazine
 * page. For the page to receive the sibling ids, setArticleIds has to run before a click. bindView
 * styles each row from the repository entry: the text is bold until the entry is viewed, and the
 * favorite marker shows only while the entry is active.
 */
package de.elmenex.messeapp.core.magazine.list.article;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import de.elmenex.messeapp.core.AnalyticsTracker;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.pageitem.PageItemManager;
import de.elmenex.messeapp.core.realm.article.ArticleRecord;
import de.elmenex.messeapp.core.realm.article.ArticleRepository;
import de.elmenex.messeapp.core.realm.u.EventEntry;
import de.elmenex.module.android.util.StringUtils2;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ArticleListAdapter {

    private static final String TAG = "a";
    private PageItemManager host;
    private ArticleRepository favoriteStore;
    /**
     * Realm ids of the last list passed to setArticleIds, in the same order; null until the first
     * call.
     */
    private String[] articleIds;

    public ArticleListAdapter(PageItemManager host, ArticleRepository appData) {

        this.host = host;
        favoriteStore = appData;
    }

    public void setArticleIds(List<ArticleRecord> list) {
        // Maps each record to its realm id and collects the ids with blockingGet, so the call
        // returns only once every id is gathered. An empty list gives an empty array.
        this.articleIds = new ArrayList<String>((Collection) Observable.fromIterable(list)
                .map((io.reactivex.functions.Function<ArticleRecord, String>) ArticleRecord::getRealmId)
                .toList()
                .blockingGet()
        ).toArray(new String[list.size()]);
    }

    /**
     * Records the navigation event first, then opens the magazine page with the clicked id and the
     * stored id array.
     */
    public void onClick(View view, ArticleRecord article) {
        AnalyticsTracker.getInstance().trackEvent(AnalyticsTracker.EventAction.NAVIGATE, "openArticle", article.getRealmId());
        host.getMagazinePage()
                .withStringArg(article.getRealmId())
                .withStringArrayArg(articleIds)
                .build()
                .showOnBackStack();
    }

    public int getLayoutId() {
        return R.layout.item_article;
    }

    public void bindView(View convertView, ArticleRecord item) {

        TextView title = convertView.findViewById(R.id.title);
        TextView subtitle = convertView.findViewById(R.id.subtitle);

        View maintopicMarker = convertView.findViewById(R.id.maintopic_marker);

        View favoriteStatus = convertView.findViewById(R.id.favorite_status);

        title.setText(item.getTitle());
        subtitle.setText(item.getSubtitle());

        // A blank color string gives a transparent marker; any other value goes to
        // Color.parseColor, which expects a color string such as "#RRGGBB".
        if (!StringUtils2.isBlank(item.getMainSubjectColor())) {
            maintopicMarker.setBackgroundColor(Color.parseColor(item.getMainSubjectColor()));
        } else {
            maintopicMarker.setBackgroundColor(Color.TRANSPARENT);
        }

        // The one entry drives two independent states: viewed sets the text weight, and active
        // sets the favorite marker's visibility.
        EventEntry status = favoriteStore.findOrCreateFor(item);
        if (status.isViewed()) {
            title.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            subtitle.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        } else {
            title.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);
            subtitle.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);
        }

        if (status.isActive()) {
            favoriteStatus.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the marker takes no space when the article is not a
            // favorite.
            favoriteStatus.setVisibility(View.GONE);
        }
    }
}
