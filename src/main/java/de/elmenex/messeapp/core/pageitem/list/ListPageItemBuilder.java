/*
 * Base fluent builder for list page items. The setters record a scroll listener, a sections flag
 * and a pinned-headers flag. buildListPageItem creates the item through the parent builder's
 * build, casts it to P and copies the stored values onto it. build routes through
 * buildListPageItem, so a subclass that overrides buildListPageItem changes what both entry points
 * return.
 */
package de.elmenex.messeapp.core.pageitem.list;

import de.elmenex.messeapp.core.pageitem.PageItem;
import de.elmenex.messeapp.core.pageitem.PageItemBuilder;
import de.elmenex.module.android.listengine.recycler.RangeListener;

import javax.inject.Provider;

/**
 * B is the concrete builder type, so each chained call returns the subclass and keeps its own
 * methods reachable. P is the item type that the parent build is expected to produce.
 */
public abstract class ListPageItemBuilder<B extends ListPageItemBuilder<B,P>, P extends ListPageItem<?>>
    extends PageItemBuilder {

  private String titleText;
  private String subtitleText;
  private String footerText;

  private RangeListener recyclerConfig;
  private boolean sectioned;
  private boolean pinnedHeaders;

  @Override
  public PageItem build() {
    return buildListPageItem();
  }

  protected ListPageItemBuilder(Provider provider) {
    super(provider);
  }

  /**
   * The cast is unchecked because the compiler cannot prove that this is a B. The same pattern
   * repeats in the other fluent setters.
   */
  @SuppressWarnings("unchecked")
  public B withScrollListener(RangeListener recyclerConfig) {
    this.recyclerConfig = recyclerConfig;
    return (B) this;
  }

  @SuppressWarnings("unchecked")
  public B withSections() {
    this.sectioned = true;
    return (B) this;
  }

  @SuppressWarnings("unchecked")
  public B withPinnedHeaders() {
    this.pinnedHeaders = true;
    return (B) this;
  }

  @SuppressWarnings("unchecked")
  public P buildListPageItem() {
    // The unchecked cast depends on the parent build producing an instance of P for this builder.
    P item = (P) super.build();

    item.setSponsorTabBarKey(titleText);
    item.setSponsorBannerKey(subtitleText);
    item.setBottomBannerKey(footerText);

    item.setListConfig(recyclerConfig);
    item.setGrouped(sectioned);
    // The pinned-headers flag is passed to setEmbedded.
    item.setEmbedded(pinnedHeaders);

    return item;
  }

}
