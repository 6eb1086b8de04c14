/*
 * Builder for product detail items: setProductId stores the id, and build throws without it;
 * otherwise build creates the item through PageItemBuilder.build and calls loadProduct with the id
 * before returning it.
 */
package de.elmenex.messeapp.core.pageitem.detailpage;

import de.elmenex.messeapp.core.pageitem.PageItemBuilder;

import javax.inject.Inject;
import javax.inject.Provider;

public class ProductDetailsPageBuilder extends PageItemBuilder {
    private String productId;

    @Inject
    ProductDetailsPageBuilder(Provider<ProductDetailsPageItem> provider) {
        super(provider);
    }

    public ProductDetailsPageBuilder setProductId(String id) {
        this.productId = id;
        return this;
    }

    @Override
    public ProductDetailsPageItem build() {
        if (this.productId == null) throw new IllegalArgumentException("product id must be set");

        // The cast throws ClassCastException if the superclass build returns another PageItem
        // type.
        ProductDetailsPageItem pageItem = (ProductDetailsPageItem) super.build();
        pageItem.loadProduct(this.productId);

        return pageItem;
    }
}
