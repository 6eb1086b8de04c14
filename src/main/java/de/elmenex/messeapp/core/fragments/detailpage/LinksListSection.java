/*
 * Lists an entity's LinkRecords as compact cells that show the link text. Tapping a cell runs the
 * link's action through ActionHandler. The base DetailListSection calls getItems, bindCell,
 * onCellClicked and getPageItem. The full-list page is a link page scoped by the entity type from
 * the FieldGetter and the inherited realmId, titled with the block title and the entity name.
 */
package de.elmenex.messeapp.core.fragments.detailpage;

import android.view.View;
import android.widget.TextView;

import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.pageitem.detailpage.DetailPageItem;
import de.elmenex.messeapp.core.pageitem.detailpage.FieldGetter;
import de.elmenex.messeapp.core.pageitem.list.ListPageItem;
import de.elmenex.messeapp.core.pageitem.list.link.LinksListPageItem;
import de.elmenex.messeapp.core.realm.link.LinkRecord;
import de.elmenex.messeapp.core.tools.ActionHandler;
import de.elmenex.messeapp.core.tools.AppUtils;

import java.util.List;

public class LinksListSection extends DetailListSection<LinkRecord> {

  private final FieldGetter<LinksKey, Object> item;

  public LinksListSection(FieldGetter<LinksKey, Object> item) {
    this.item = item;
  }

  @Override
  protected int getCellLayout(LinkRecord item) {
    return R.layout.detail_section_list_cell_compact;
  }

  @SuppressWarnings("unchecked")
  @Override
  protected List<LinkRecord> getItems() {
    // Unchecked: the list's elements are only checked when bindCell or onCellClicked use them as
    // LinkRecord.
    return (List<LinkRecord>) getFieldValue(item, LinksKey.LINKS_LIST);
  }

  @Override
  protected void onCellClicked(View cell, LinkRecord data) {
    // Each link carries its own action type and parameter; the first argument is passed as null.
    ActionHandler.handleAction(null, data.getType(), data.getParam());
  }

  @Override
  protected ListPageItem<?> getPageItem() {
    String entityName = (String) getFieldValue(item, LinksKey.ENTITY_NAME);
    // ENTITY_TYPE must hold a LinksListPageItem.LinkType, or this cast fails when the full page is
    // requested.
    LinksListPageItem.LinkType entityType = (LinksListPageItem.LinkType) getFieldValue(item, LinksKey.ENTITY_TYPE);
    return (ListPageItem<?>) pageItemManager.getLinkPage()
            .withEntityType(entityType)
            .withEntityId(realmId)
            .setTitleParts(titleFor(blockData), entityName)
            .build();
  }

  @Override
  protected String titleFor(DetailPageItem.EntityType blockData) {
    return AppUtils.getResString(StringResolver.resolveStringId("detail_block_list_links", blockData));
  }

  @Override
  protected void bindCell(View cell, LinkRecord data) {
    TextView title = (TextView) cell.findViewById(R.id.detailcell_title);
    TextView subtitle = (TextView) cell.findViewById(R.id.detailcell_subtitle);
    title.setText(data.getLinkText());
    // Only the link text is shown, so the subtitle view is hidden.
    subtitle.setVisibility(View.GONE);
  }

  public enum LinksKey {
    ENTITY_NAME,
    LINKS_LIST,
    ENTITY_TYPE
  }
}
