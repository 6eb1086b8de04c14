package de.elmenex.messeapp.core.fragments.detailpage;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.AppResources;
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

/**
 * Lists the trademarks of an exhibitor or a product. Each cell shows the name, a logo or initial
 * letter, and a favorite badge.
 */
public class TrademarkListSection extends DetailListSection<Trademark> implements ViewTreeObserver.OnGlobalLayoutListener {

    public enum TrademarkKey {
        ENTITY_NAME,
        ENTITY_TYPE,
        TRADEMARK_LIST
    }

    private final FieldGetter<TrademarkKey, Object> entityData;
    private TextView titleView;
    private TextView subtitleView;

    public TrademarkListSection(FieldGetter<TrademarkKey, Object> entityData) {
        super();
        this.entityData = entityData;
    }

    @Override
    protected int cellLayoutFor(Trademark item) {
        return AppResources.Layouts.detail_section_list_cell;
    }

    @Override
    protected List<Trademark> getItems() {
        return (List<Trademark>) readField(entityData, TrademarkKey.TRADEMARK_LIST);
    }

    @Override
    protected void onItemClick(View view, Trademark trademark) {
        PageItemBuilders.trademarkDetail()
                .setTrademarkId(trademark.getId())
                .build()
                .open();
    }

    @Override
    protected ListPageItem<?> populateList() {
        String entityName = (String) readField(entityData, TrademarkKey.ENTITY_NAME);
        TrademarksListPageItemBuilder builder = PageItemBuilders.trademarksList()
                .setTitleParts(titleFor(blockData), entityName);
        // The entity type picks the filter: exhibitor ids or a product id, both taken from
        // entityId. Other types get no filter.
        switch ((TrademarksListPageItem.FilterType) readField(entityData, TrademarkKey.ENTITY_TYPE)) {
            case EXHIBITOR:
                builder.setExhibitorIds(new String[]{entityId});
                break;
            case PRODUCT:
                builder.setProductId(entityId);
                break;
            default:
                break;
        }
        return builder.build();
    }

    @Override
    protected String titleFor(DetailPageItem.DetailType detailType) {
        return AppUtils.getResString(DetailResourceIds.forType("detail_block_list_trademarks", detailType));
    }

    @Override
    protected void bindCellItem(View view, Trademark trademark) {
        titleView = (TextView) view.findViewById(AppResources.Ids.detailcell_title);
        subtitleView = (TextView) view.findViewById(AppResources.Ids.detailcell_subtitle);
        IconView iconView = view.findViewById(AppResources.Ids.entity_icon);
        BadgesLayout badgesLayout = view.findViewById(AppResources.Ids.detailcell_badge_container);

        titleView.setText(trademark.getName());

        subtitleView.setVisibility(View.GONE);

        // Expects a non-empty sort name. A leading '#' is skipped when another character follows,
        // e.g. "#Zeta" gives 'Z', while "#" alone gives '#'.
        char letter = trademark.getSortName().charAt(0);
        if (letter == '#' && trademark.getSortName().length()> 1) {
            letter = trademark.getSortName().charAt(1);
        }
        // The logo URL is only used when the showVimeo flag is set; otherwise the letter is shown.
        iconView.setLogoOrLetter(AppConfig.getInstance().showVimeo ? trademark.getLogoUrl() : null, letter);

        bindFavoriteBadge(trademark, badgesLayout);

        // the line counts are only known after layout, so measure them then
        titleView.getViewTreeObserver().addOnGlobalLayoutListener(this);

    }

    /**
     * Removes itself first, so the check runs once per registration rather than on every later
     * layout pass.
     */
    @Override
    public void onGlobalLayout() {
        // remove the listener
        titleView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // restrict the lines of subtitle
        if (titleView.getLineCount() + subtitleView.getLineCount() > 3) {
            // Example: a 2-line title and a 2-line subtitle total 4, so the subtitle is cut to 1
            // line.
            subtitleView.setMaxLines(1);
        }
    }

    private void bindFavoriteBadge(Trademark trademark, BadgesLayout badgesLayout) {
        if(RealmUtils.isFavorited(AppContext.getInstance().getRealm(), trademark)) {
            int color = AppUtils.getResColor(AppResources.ColorResources.colorAccent);
            // The accent color is passed for both color arguments; non-favorites get no badge.
            badgesLayout.addIconBadge(AppResources.DrawableIds.ic_icon_favorites_white, color, color);
        }
    }
}
