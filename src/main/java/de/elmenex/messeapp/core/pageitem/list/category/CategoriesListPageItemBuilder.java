/*
 * Concrete category list builder. Its type arguments make the chained setters return this builder
 * and the build step return a CategoriesListPageItem.
 */
package de.elmenex.messeapp.core.pageitem.list.category;

import javax.inject.Inject;
import javax.inject.Provider;

public class CategoriesListPageItemBuilder
    extends BaseCategoriesListPageItemBuilder<CategoriesListPageItemBuilder, CategoriesListPageItem> {

    @Inject CategoriesListPageItemBuilder(Provider<CategoriesListPageItem> p) {
        super(p);
    }
}
