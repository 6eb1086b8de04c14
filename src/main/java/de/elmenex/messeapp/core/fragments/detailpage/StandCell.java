package de.elmenex.messeapp.core.fragments.detailpage;

import android.view.View;
import android.widget.TextView;

import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.AppResources;
import de.elmenex.messeapp.core.pageitem.detailpage.DetailPageItem;
import de.elmenex.messeapp.core.pageitem.detailpage.FieldGetter;
import de.elmenex.messeapp.core.pageitem.list.ListPageItem;
import de.elmenex.messeapp.core.pageitem.list.stand.StandsListPageItemBuilder;
import de.elmenex.messeapp.core.realm.model.Category;
import de.elmenex.messeapp.core.realm.model.CategoryBinding;
import de.elmenex.messeapp.core.realm.hall.Stand;
import de.elmenex.messeapp.core.realm.hall.StandBinding;
import de.elmenex.messeapp.core.tools.AppUtils;

import io.a.c.i;
import io.a.d_2;

import java.util.List;

public class StandCell extends DetailListSection<StandBinding> implements View.OnClickListener {

    private FieldGetter<StandSectionKey, Object> source;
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
    protected int getCellLayoutId(final StandBinding item) {
        return AppResources.Layouts.detail_section_list_cell_compact;
    }

    @Override
    protected List<StandBinding> getItems() {
        final List<StandBinding> stands = getFieldValue(source, StandSectionKey.STANDS);
        // with a category set, only stands carrying a product of that category are kept
        return exhibitor != null ? d_2.a(stands).c((i<StandBinding>) standBinding -> !d_2.a(standBinding.getProducts()).c((i<CategoryBinding>) categoryBinding -> categoryBinding.getCategory().getTitle().equals(exhibitor.getTitle())).e().a()).g().a() : stands;
    }

    @Override
    protected void onCellClick(final View view, final StandBinding item) {
        final Stand stand = item.getStand();

        navigator.standDetail().withHallId(stand.getHall().getRealmId()).withStandId(stand.getRealmId()).build().show();
    }

    @Override
    protected ListPageItem<?> getPageItem() {
        final String title = getFieldValue(source, StandSectionKey.ENTITY_NAME);
        final StandsListPageItemBuilder builder = (StandsListPageItemBuilder) navigator.standListBuilder()
                .setExhibitorIds(new String[]{realmId}).setTitle(titleFor(entityType), title);

        if(exhibitor != null) {
            builder.setCategoryIds(new String[]{exhibitor.getTitle()});
        }

        return builder.createItem();
    }

    @Override
    protected String titleFor(final DetailPageItem.EntityType type) {
        if(exhibitor == null) return AppUtils.getResString(StringResolver.resolveStringId("detail_block_stands", type));
        return exhibitor.getCode();
    }

    @Override
    protected void bindCell(final View view, final StandBinding standBinding) {
        final TextView titleView = (TextView) view.findViewById(AppResources.Ids.detailcell_title);
        final TextView subtitleView = (TextView) view.findViewById(AppResources.Ids.detailcell_subtitle);

        titleView.setText(standBinding.getStand().getName());

        final AppConfig config = AppConfig.getInstance();

        if(config.showExhibitors) {
            subtitleView.setVisibility(View.VISIBLE);

            switch(standBinding.getType()) {
                case MAIN:
                    subtitleView.setText(AppUtils.getResString(AppResources.Strings.pr_masterExhibitor));
                    break;
                case SECONDARY:
                    subtitleView.setText(AppUtils.getResString(AppResources.Strings.pr_nomasterExhibitor));
                    break;
                case SPECIAL:
                    subtitleView.setText(AppUtils.getResString(AppResources.Strings.pr_specialExhibitor));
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
