/*
 * Orders article records so that records whose repository entry is active come before inactive
 * ones, and within each group by ascending order key. Each comparison looks up the current
 * activity and builds a repository from that activity's two realms. When there is no current
 * activity, order key alone decides.
 */
package de.elmenex.messeapp.core.magazine.list.article;

import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.activities.BaseActivity;
import de.elmenex.messeapp.core.realm.article.ArticleRecord;
import de.elmenex.messeapp.core.realm.article.ArticleRepository;
import de.elmenex.messeapp.core.realm.u.EventEntry;

import java.util.Comparator;

public class ArticleComparator implements Comparator {

    @Override
    public int compare(Object one, Object other) {
        return compareArticles((ArticleRecord) one, (ArticleRecord) other);
    }

    public int compareArticles(ArticleRecord one, ArticleRecord other) {
        // Identical references return 0 before any repository is built.
        if (one == other) {
            return 0;
        }

        BaseActivity context = AppContext.getAppComponent().getCurrentActivity();
        if (context == null) {
            return one.getOrderKey().compareTo(other.getOrderKey());
        }
        ArticleRepository appData = ArticleRepository.newBuilder()
                .withRealm(context.getRealm())
                .withContentRealm(context.getUserRealm())
                .build();

        // When both records have the same active state, the order key decides. Otherwise the
        // active record sorts first: active against inactive gives -1, and inactive against active
        // gives 1.
        if (isSameFavoriteGroup(appData, one, other)) {
            return one.getOrderKey().compareTo(other.getOrderKey());
        } else {
            return appData.findOrCreateFor(one).isActive() ? -1 : 1;
        }

    }

    private boolean isSameFavoriteGroup(ArticleRepository store, ArticleRecord one, ArticleRecord other) {
        EventEntry firstStatus = store.findOrCreateFor(one);
        EventEntry secondStatus = store.findOrCreateFor(other);
        return (!firstStatus.isActive() && !secondStatus.isActive()) || (firstStatus.isActive() && secondStatus.isActive());
    }
}
