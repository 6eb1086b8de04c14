/*
 * Builder that collects edition ids and a favorites flag and applies them to each
 * ArticleListPageItem after the base builder creates it through the injected provider.
 */
package de.elmenex.messeapp.core.magazine.list.article;

import de.elmenex.messeapp.core.pageitem.list.ListPageItemBuilder;
import de.elmenex.messeapp.core.tools.AppUtils;

import javax.inject.Inject;
import javax.inject.Provider;

public class ArticleListPageItemBuilder extends ListPageItemBuilder<ArticleListPageItemBuilder, ArticleListPageItem> {

    private boolean favorite;
    private String[] editionIds;

    @Inject
    ArticleListPageItemBuilder(Provider<ArticleListPageItem> itemFactory) {
        super(itemFactory);
    }

    public ArticleListPageItemBuilder withEditionIds(String... editionIds) {
        // The varargs array is passed through AppUtils.nonNullArray before it is stored.
        this.editionIds = AppUtils.nonNullArray(String.class, editionIds);
        return this;
    }

    public ArticleListPageItemBuilder withFavoritesOnly() {
        this.favorite = true;
        return this;
    }

    @Override
    public ArticleListPageItem build() {
        // The values are applied after super.build, so each built item receives the values last
        // set on this builder. With no calls made, the ids stay null and the item is not
        // favorites-only.
        ArticleListPageItem toBuild = (ArticleListPageItem) super.build();
        toBuild.setEditionIds(editionIds);
        toBuild.setFavorite(favorite);
        return toBuild;
    }

}
