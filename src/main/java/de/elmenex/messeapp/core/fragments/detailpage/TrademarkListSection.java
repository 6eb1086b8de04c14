/*
 * Lists the trademarks of an exhibitor or product as cells with a logo or letter icon and a
 * favorite badge, and opens a trademark's detail page on tap. Items come directly from the entity
 * data getter. The full list page gets a two-part title and a filter chosen by the entity's filter
 * type, using the block's realm id.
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
import de.elmenex.messeapp.core.pageitem.list.trademark.TrademarksListPageItem;
import de.elmenex.messeapp.core.pageitem.list.trademark.TrademarksListPageItemBuilder;
import de.elmenex.messeapp.core.realm.RealmUtils;
import de.elmenex.messeapp.core.realm.trademark.Trademark;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.messeapp.core.view.BadgesLayout;
import de.elmenex.messeapp.core.view.IconView;

import java.util.List;

public class TrademarkListSection extends DetailListSection<Trademark> {

    public enum TrademarkKey {
        ENTITY_NAME,
        ENTITY_TYPE,
        TRADEMARK_LIST
    }

    /**
     * Must answer ENTITY_NAME with a String, ENTITY_TYPE with a TrademarksListPageItem.FilterType
     * and TRADEMARK_LIST with the list.
     */
    private final FieldGetter<TrademarkKey, Object> entityData;
    /**
     * Reassigned for each bound cell, so these fields hold only the most recently bound cell's
     * views.
     */
    private TextView titleView;
    private TextView subtitleView;

    public TrademarkListSection(FieldGetter<TrademarkKey, Object> entityData) {
        super();
        this.entityData = entityData;
    }

    @Override
    protected int getCellLayout(Trademark item) {
        return R.layout.detail_section_list_cell;
    }

    @Override
    protected List<Trademark> getItems() {
        // Read from the getter on each call; the list is returned unchanged.
        return (List<Trademark>) getFieldValue(entityData, TrademarkKey.TRADEMARK_LIST);
    }

    @Override
    protected void onCellClicked(View view, Trademark trademark) {
        // Opens the detail page by the trademark's realm id.
        pageItemManager.getTrademarkDetailsPage()
                .setTrademarkId(trademark.getRealmId())
                .build()
                .showOnBackStack();
    }

    @Override
    protected ListPageItem<?> getPageItem() {
        String entityName = (String) getFieldValue(entityData, TrademarkKey.ENTITY_NAME);
        TrademarksListPageItemBuilder builder = (TrademarksListPageItemBuilder) pageItemManager.getTrademarkPage()
                .setTitleParts(titleFor(blockData), entityName);
        // The entity type picks the filter: exhibitor ids or a product id, both taken from
        // realmId. Other types get no filter.
        switch ((TrademarksListPageItem.FilterType) getFieldValue(entityData, TrademarkKey.ENTITY_TYPE)) {
            case EXHIBITOR:
                builder.setExhibitorIds(new String[]{realmId});
                break;
            case PRODUCT:
                builder.setProductIds(realmId);
                break;
            default:
                break;
        }
        return builder.build();
    }

    @Override
    protected String titleFor(DetailPageItem.EntityType detailType) {
        // The resource id is resolved from the base name and the detail type, so each entity type
        // can have its own heading.
        return AppUtils.getResString(StringResolver.resolveStringId("detail_block_list_trademarks", detailType));
    }

    @Override
    protected void bindCell(View view, Trademark trademark) {
        titleView = (TextView) view.findViewById(R.id.detailcell_title);
        subtitleView = (TextView) view.findViewById(R.id.detailcell_subtitle);
        IconView iconView = view.findViewById(R.id.entity_icon);
        BadgesLayout badgesLayout = view.findViewById(R.id.detailcell_badge_container);

        titleView.setText(trademark.getName());

        subtitleView.setVisibility(View.GONE);

        // Icon letter: the first char of the order key, or the second when the key starts with '#'
        // and is longer than one; e.g. "#Zeta" gives 'Z', while "#" stays '#'.
        char letter = trademark.getOrderKey().charAt(0);
        if (letter == '#' && trademark.getOrderKey().length()> 1) {
            letter = trademark.getOrderKey().charAt(1);
        }
        // The logo URL is only used when the showTrademarkLogoInList flag is set; otherwise the letter is shown.
        iconView.setLogoOrLetter(AppConfig.getInstance().showTrademarkLogoInList ? trademark.getLogoUrl() : null, letter);

        bindFavoriteBadge(trademark, badgesLayout);

        // the line counts are only known after layout, so measure them then
        limitSubtitleAfterLayout(titleView, subtitleView);

    }

    /**
     * Adds a white favorites icon on the accent color only when the user realm marks the trademark
     * as favorited.
     */
    private void bindFavoriteBadge(Trademark trademark, BadgesLayout badgesLayout) {
        if(RealmUtils.isFavorited(AppContext.getAppComponent().getUserContentRealm(), trademark)) {
            int color = AppUtils.getResColor(R.color.colorAccent);
            badgesLayout.addIconBadge(R.drawable.ic_icon_favorites_white, color, color);
        }
    }
}
