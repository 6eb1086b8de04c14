/*
 * Fills a detail-page list section with exhibitors. getItems reads them from the FieldGetter.
 * bindCell shows the name, the city as a subtitle that setTextOrHide may hide, the picture or
 * initial and a favourite badge. A tap opens the exhibitor's detail page. getPageItem builds the
 * full exhibitor list page, titled by the heading and the entity name. It is filtered by the
 * inherited realmId according to the kind of the owning entity.
 */
package de.elmenex.messeapp.core.fragments.detailpage;

import android.view.View;
import android.widget.TextView;

import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.pageitem.PageItem;
import de.elmenex.messeapp.core.pageitem.detailpage.DetailPageItem;
import de.elmenex.messeapp.core.pageitem.detailpage.FieldGetter;
import de.elmenex.messeapp.core.pageitem.list.exhibitor.ExhibitorsListBuilder;
import de.elmenex.messeapp.core.pageitem.list.exhibitor.ExhibitorsListPageItem;
import de.elmenex.messeapp.core.realm.RealmUtils;
import de.elmenex.messeapp.core.realm.exhibitor.ExhibitorRealmObject;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.messeapp.core.view.BadgesLayout;
import de.elmenex.messeapp.core.view.IconView;

import java.util.List;

/**
 * Lists the exhibitors of a product, trademark or news item.
 */
public class ExhibitorListBlock extends DetailListSection<ExhibitorRealmObject> {

    public enum ExhibitorsField {
        EXHIBITOR_LIST, ENTITY_NAME, ENTITY_TYPE
    }

    /**
     * Must answer EXHIBITOR_LIST and ENTITY_NAME, and ENTITY_TYPE with an
     * ExhibitorsListPageItem.FilterKey whenever the full list page is built.
     */
    private final FieldGetter<ExhibitorsField, Object> source;

    public ExhibitorListBlock(FieldGetter<ExhibitorsField, Object> source) {
        super();
        this.source = source;
    }

    @Override
    protected List<ExhibitorRealmObject> getItems() {
        return getFieldValue(source, ExhibitorsField.EXHIBITOR_LIST);
    }

    @Override
    protected int getCellLayout(ExhibitorRealmObject item) {
        return R.layout.detail_section_list_cell;
    }

    @Override
    protected void bindCell(View view, ExhibitorRealmObject exhibitor) {
        TextView titleView = (TextView) view.findViewById(R.id.detailcell_title);
        TextView subtitleView = (TextView) view.findViewById(R.id.detailcell_subtitle);
        IconView logoView = (IconView) view.findViewById(R.id.entity_icon);
        BadgesLayout badges = (BadgesLayout) view.findViewById(R.id.detailcell_badge_container);

        titleView.setText(exhibitor.getName());
        AppUtils.setTextOrHide(exhibitor.getCity(), subtitleView);
        // getPictureUrl is the logo source here; the fallback letter needs a non-empty name, as
        // charAt(0) throws on an empty one.
        logoView.setLogoOrLetter(exhibitor.getPictureUrl(), exhibitor.getName().charAt(0));

        if (RealmUtils.isFavorited(context.getUserRealm(), exhibitor)) {
            int color = AppUtils.getResColor(R.color.colorAccent);
            badges.addIconBadge(R.drawable.ic_icon_favorites_white, color, color);
        }
    }

    @Override
    protected void onCellClicked(View view, ExhibitorRealmObject exhibitor) {
        pageItemManager.getExhibitorDetailsPage().setExhibitorId(exhibitor.getRealmId()).build().showOnBackStack();
    }

    @Override
    protected PageItem getPageItem() {
        String entityName = getFieldValue(source, ExhibitorsField.ENTITY_NAME);
        ExhibitorsListBuilder builder = pageItemManager.getExhibitorListPage();
        builder.setTitleParts(titleFor(entityType), entityName);
        // ENTITY_TYPE decides which id filter receives realmId: a product gets product ids, a
        // trademark gets trademark ids, a news item gets news item ids. Any other FilterKey
        // constant leaves the builder without an id filter. A null value makes the enum switch
        // throw NullPointerException, and a value of another type fails the cast.
        switch ((ExhibitorsListPageItem.FilterKey) getFieldValue(source, ExhibitorsField.ENTITY_TYPE)) {
            case PRODUCT:
                builder.setProductIds(realmId);
                break;
            case TRADEMARK:
                builder.setTrademarkIds(realmId);
                break;
            case NEWS_ITEM:
                builder.setNewsItemIds(realmId);
                break;
        }
        return builder.build();
    }

    @Override
    protected String titleFor(DetailPageItem.EntityType entityType) {
        return AppUtils.getResString(StringResolver.resolveStringId("detail_block_list_exhibitors", entityType));
    }
}
