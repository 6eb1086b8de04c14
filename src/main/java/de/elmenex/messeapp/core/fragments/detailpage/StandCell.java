/*
 * Lists an entity's stand bindings, either all of them or only the stands carrying a given
 * category, and opens the hall plan for a tapped stand. The optional Category from the second
 * constructor drives three places: getItems filters by its categoryId, titleFor uses its name as
 * the header, and getPageItem adds it as a category filter to the full stand list. Without it the
 * header is the "detail_block_stands" string resolved per entity type. Each row shows the stand
 * name and, when the config asks for it, whether the binding is a main, secondary or special
 * stand.
 */
package de.elmenex.messeapp.core.fragments.detailpage;

import android.view.View;
import android.widget.TextView;

import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.pageitem.detailpage.DetailPageItem;
import de.elmenex.messeapp.core.pageitem.detailpage.FieldGetter;
import de.elmenex.messeapp.core.pageitem.list.ListPageItem;
import de.elmenex.messeapp.core.pageitem.list.stand.StandsListPageItemBuilder;
import de.elmenex.messeapp.core.realm.model.Category;
import de.elmenex.messeapp.core.realm.model.CategoryBinding;
import de.elmenex.messeapp.core.realm.hall.Stand;
import de.elmenex.messeapp.core.realm.hall.StandBinding;
import de.elmenex.messeapp.core.tools.AppUtils;

import io.reactivex.functions.Predicate;
import io.reactivex.Observable;

import java.util.List;

public class StandCell extends DetailListSection<StandBinding> implements View.OnClickListener {

    private FieldGetter<StandSectionKey, Object> source;
    /**
     * Optional category filter; null gives the unfiltered list.
     */
    private Category exhibitor;

    public StandCell(final FieldGetter<StandSectionKey, Object> source) {
        super();

        this.source = source;
    }

    public StandCell(final FieldGetter<StandSectionKey, Object> source, final Category exhibitor) {
        super();

        this.source = source;
        this.exhibitor = exhibitor;
    }

    @SuppressWarnings("unused")
    public enum StandSectionKey {
        /** Collections.RealmList<StandBinding>
         *  Liste beliebiger StandBindings */
        STANDS,
        /** String
         *	Name/Code der Entität, die den Stand besitzt */
        ENTITY_NAME
    }

    @Override
    protected int getCellLayout(final StandBinding item) {
        return R.layout.detail_section_list_cell_compact;
    }

    @Override
    protected List<StandBinding> getItems() {
        // e.g. with category ID "C1", a binding whose category bindings include "C1" stays, and a
        // binding with no category bindings is dropped; the filter runs synchronously through
        // blockingGet.
        final List<StandBinding> stands = getFieldValue(source, StandSectionKey.STANDS);
        // with a category set, only stands carrying a product of that category are kept
        return exhibitor != null ? Observable.fromIterable(stands).filter((Predicate<StandBinding>) standBinding -> !Observable.fromIterable(standBinding.getCategoryBindings()).filter((Predicate<CategoryBinding>) categoryBinding -> categoryBinding.getCategory().getCategoryId().equals(exhibitor.getCategoryId())).isEmpty().blockingGet()).toList().blockingGet() : stands;
    }

    @Override
    protected void onCellClicked(final View view, final StandBinding item) {
        final Stand stand = item.getStand();

        // The hall plan is opened by the stand's hall ID and marks the stand by its own ID.
        pageItemManager.getHallPlanPage().withHallName(stand.getHall().getRealmId()).withMarkedStandName(stand.getRealmId()).build().show();
    }

    @Override
    protected ListPageItem<?> getPageItem() {
        final String title = getFieldValue(source, StandSectionKey.ENTITY_NAME);
        // The full list is always limited to this entity's ID; the cast is needed because
        // setTitleParts returns the base builder type.
        final StandsListPageItemBuilder builder = (StandsListPageItemBuilder) pageItemManager.getStandListPage()
                .setExhibitorIds(new String[]{realmId}).setTitleParts(titleFor(entityType), title);

        if(exhibitor != null) {
            builder.setCategoryIds(new String[]{exhibitor.getCategoryId()});
        }

        return builder.createItem();
    }

    @Override
    protected String titleFor(final DetailPageItem.EntityType type) {
        if(exhibitor == null) return AppUtils.getResString(StringResolver.resolveStringId("detail_block_stands", type));
        return exhibitor.getName();
    }

    @Override
    protected void bindCell(final View view, final StandBinding standBinding) {
        final TextView titleView = (TextView) view.findViewById(R.id.detailcell_title);
        final TextView subtitleView = (TextView) view.findViewById(R.id.detailcell_subtitle);

        titleView.setText(standBinding.getStand().getName());

        final AppConfig config = AppConfig.getInstance();

        // The subtitle is shown only with this config flag; without it the subtitle is hidden on
        // every row.
        if(config.showOrganizationMasterStandInfo) {
            subtitleView.setVisibility(View.VISIBLE);

            switch(standBinding.getType()) {
                case MAIN:
                    subtitleView.setText(AppUtils.getResString(R.string.pr_masterExhibitor));
                    break;
                case SECONDARY:
                    subtitleView.setText(AppUtils.getResString(R.string.pr_nomasterExhibitor));
                    break;
                case SPECIAL:
                    subtitleView.setText(AppUtils.getResString(R.string.pr_specialExhibitor));
                    break;
                default:
                    break;
            }
        }
        else {
            subtitleView.setVisibility(View.GONE);
        }
    }
}
