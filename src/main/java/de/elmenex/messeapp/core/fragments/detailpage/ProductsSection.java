/*
 * Shows the products of a detail page entity as a list section and builds the full product list
 * page for it. getItems returns PRODUCT_LIST from the FieldGetter as is. bindCell draws each
 * product with a logo or letter, its title and a favorite badge, and a tap opens the product's
 * detail page. The header comes from a string resource chosen per entity type through
 * StringResolver, and getPageItem reuses that header as its first title part.
 */
package de.elmenex.messeapp.core.fragments.detailpage;

import android.view.View;
import android.widget.TextView;

import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.pageitem.detailpage.DetailPageItem;
import de.elmenex.messeapp.core.pageitem.detailpage.FieldGetter;
import de.elmenex.messeapp.core.pageitem.list.ListPageItem;
import de.elmenex.messeapp.core.pageitem.list.product.ProductsListPageItem;
import de.elmenex.messeapp.core.pageitem.list.product.ProductsListPageItemBuilder;
import de.elmenex.messeapp.core.realm.RealmUtils;
import de.elmenex.messeapp.core.realm.product.Product;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.messeapp.core.view.BadgesLayout;
import de.elmenex.messeapp.core.view.IconView;

import java.util.List;

public class ProductsSection extends DetailListSection<Product> {

    private TextView titleView;
    private TextView subtitleView;
    private final FieldGetter<ProductSectionKey, Object> source;

    public ProductsSection(final FieldGetter<ProductSectionKey, Object> source) {
        super();

        this.source = source;
    }

    @SuppressWarnings("unused")
    public enum ProductSectionKey {
        ENTITY_NAME, PRODUCT_LIST, ENTITY_TYPE
    }

    @Override
    protected int getCellLayout(final Product item) {
        return R.layout.detail_section_list_cell;
    }

    @Override
    protected List<Product> getItems() {
        return getFieldValue(source, ProductSectionKey.PRODUCT_LIST);
    }

    @Override
    protected void onCellClicked(final View view, final Product item) {
        // Opens the product detail page by the product's realm ID; unlike person cells, no config
        // flag gates this.
        pageItemManager.getProductDetailsPage().setProductId(item.getRealmId()).build().show();
    }

    @Override
    protected ListPageItem<?> getPageItem() {
        final String title = getFieldValue(source, ProductSectionKey.ENTITY_NAME);
        final ProductsListPageItem.FilterType type = getFieldValue(source, ProductSectionKey.ENTITY_TYPE);
        // setTitleParts returns the base builder type, hence the cast back to the product builder.
        final ProductsListPageItemBuilder builder = (ProductsListPageItemBuilder) pageItemManager.getProductPage().setTitleParts(titleFor(entityType), title);

        // EXHIBITOR filters by the entity ID wrapped in an array, TRADEMARK passes it directly;
        // other filter types leave the list unfiltered.
        switch(type) {
            case EXHIBITOR:
                builder.setExhibitorIds(new String[]{realmId});
                break;
            case TRADEMARK:
                builder.setTrademarkIds(realmId);
                break;
            default:
                break;
        }

        return builder.createItem();
    }

    @Override
    protected String titleFor(final DetailPageItem.EntityType type) {
        // Looks up "detail_block_list_products_<type>" first, then falls back to
        // "detail_block_list_products".
        return AppUtils.getResString(StringResolver.resolveStringId("detail_block_list_products", type));
    }

    @Override
    protected void bindCell(final View view, final Product product) {
        titleView = (TextView) view.findViewById(R.id.detailcell_title);
        subtitleView = (TextView) view.findViewById(R.id.detailcell_subtitle);
        final BadgesLayout badgesContainer = (BadgesLayout) view.findViewById(R.id.detailcell_badge_container);
        final IconView logoView = (IconView) view.findViewById(R.id.entity_icon);

        // The letter comes from orderKey; a leading '#' is skipped when more follows, so "#Apex"
        // gives 'A' while "#" alone stays '#'.
        char logoLabel = product.getOrderKey().charAt(0);

        if(logoLabel == '#' && product.getOrderKey().length() > 1) logoLabel = product.getOrderKey().charAt(1);

        // The logo URL is passed only when the config enables product logos; otherwise null is
        // passed and only the letter is offered.
        logoView.setLogoOrLetter(AppConfig.getInstance().showProductLogoInList ? product.getLogoUrl() : null, logoLabel);

        titleView.setText(product.getTitle());

        // Product rows never show a subtitle.
        subtitleView.setVisibility(View.GONE);

        if(RealmUtils.isFavorited(AppContext.getAppComponent().getUserContentRealm(), product)) {
            showFavoriteBadge(product, badgesContainer);
        }

        limitSubtitleAfterLayout(titleView, subtitleView);
    }

    private void showFavoriteBadge(final Product product, final BadgesLayout badgesLayout) {
        final boolean isFavorite = RealmUtils.isFavorited(AppContext.getAppComponent().getUserContentRealm(), product);

        if(isFavorite) {
            final int resColor = AppUtils.getResColor(R.color.colorAccent);
            badgesLayout.addIconBadge(R.drawable.ic_icon_favorites_white, resColor, resColor);
        }
    }
}
