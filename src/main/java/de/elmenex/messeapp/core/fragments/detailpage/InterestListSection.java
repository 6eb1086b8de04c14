/*
 * Lists the interest categories bound to an entity as compact cells that show only the category
 * name. The base DetailListSection drives the calls: it gets items through getItems, fills each
 * cell in bindCell and builds the full-list page through getPageItem. That page is a category page
 * of type MATCH, scoped to the inherited realmId and titled with the block title plus the entity
 * name. Tapping a cell does nothing.
 */
package de.elmenex.messeapp.core.fragments.detailpage;

import android.view.View;
import android.widget.TextView;

import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.pageitem.detailpage.DetailPageItem;
import de.elmenex.messeapp.core.pageitem.detailpage.FieldGetter;
import de.elmenex.messeapp.core.pageitem.list.ListPageItem;
import de.elmenex.messeapp.core.realm.model.CategoryBinding;
import de.elmenex.messeapp.core.realm.model.EntityType;
import de.elmenex.messeapp.core.tools.AppUtils;

import java.util.List;

public class InterestListSection extends DetailListSection<CategoryBinding> {

  private final FieldGetter<InterestKey, Object> item;

  public InterestListSection(FieldGetter<InterestKey, Object> item) {
    this.item = item;
  }

  @Override
  protected int getCellLayout(CategoryBinding item) {
    return R.layout.detail_section_list_cell_compact;
  }

  @SuppressWarnings("unchecked")
  @Override
  protected List<CategoryBinding> getItems() {
    // INTEREST_LIST must hold an io.realm.RealmList of CategoryBinding, or this cast fails.
    return (io.realm.RealmList) getFieldValue(item, InterestKey.INTEREST_LIST);
  }

  @Override
  protected ListPageItem<?> getPageItem() {
    String entityName = (String) getFieldValue(item, InterestKey.ENTITY_NAME);
    // The entity name is read at the moment the page is built, not cached when the section binds.
    return (ListPageItem<?>) pageItemManager.getCategoryPage()
            .setCategoryType(EntityType.MATCH)
            .setEntityRealmId(realmId)
            .setTitleParts(titleFor(blockData), entityName)
            .build();
  }

  @Override
  protected String titleFor(DetailPageItem.EntityType blockData) {
    return AppUtils.getResString(StringResolver.resolveStringId("detail_block_list_interests", blockData));
  }

  @Override
  protected void bindCell(View cell, CategoryBinding data) {
    TextView title = (TextView) cell.findViewById(R.id.detailcell_title);
    TextView subtitle = (TextView) cell.findViewById(R.id.detailcell_subtitle);
    // Each binding must have a category, or getName fails here.
    title.setText(data.getCategory().getName());
    // The compact cell layout has a subtitle view that this list never fills, so it is hidden.
    subtitle.setVisibility(View.GONE);
  }

  @Override
  protected void onCellClicked(View cell, CategoryBinding data) {
    // not used in this subclass
  }

  public enum InterestKey {
    ENTITY_NAME,
    INTEREST_LIST
  }
}
