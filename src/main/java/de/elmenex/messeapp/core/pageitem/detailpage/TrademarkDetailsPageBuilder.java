/*
 * Builder for trademark detail items: setTrademarkId stores the id, and build throws without it;
 * otherwise build creates the item through PageItemBuilder.build and calls loadTrademark with the
 * id before returning it.
 */
package de.elmenex.messeapp.core.pageitem.detailpage;

import de.elmenex.messeapp.core.pageitem.PageItemBuilder;

import javax.inject.Inject;
import javax.inject.Provider;

public class TrademarkDetailsPageBuilder extends PageItemBuilder {
    private String trademarkId;

    @Inject
    TrademarkDetailsPageBuilder(Provider<TrademarkDetailsPageItem> provider) {
        super(provider);
    }

    public TrademarkDetailsPageBuilder setTrademarkId(String id) {
        this.trademarkId = id;
        return this;
    }

    @Override
    public TrademarkDetailsPageItem build() {
        if (this.trademarkId == null) throw new IllegalArgumentException("trademark id must be set");

        // The cast throws ClassCastException if the superclass build returns another PageItem
        // type.
        TrademarkDetailsPageItem pageItem = (TrademarkDetailsPageItem) super.build();
        pageItem.loadTrademark(this.trademarkId);

        return pageItem;
    }
}
