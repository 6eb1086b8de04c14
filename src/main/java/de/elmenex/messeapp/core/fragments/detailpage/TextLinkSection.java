/*
 * Shows an Attribute's name as text under a fixed location title and hides the section when the
 * attribute or its name is empty. If the attribute has a type, the whole section becomes
 * clickable. The click handler branches on that type. PAGE_LINK opens the page whose id is the
 * first option and passes the option map as extra parameters. STAND_LINK looks up the Stand with
 * that realmId in Realm and opens the hall plan with the stand marked. Every other type goes to
 * ActionHandler.performAction under "event".
 */
package de.elmenex.messeapp.core.fragments.detailpage;

import android.view.View;
import android.widget.TextView;

import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.pageitem.PageItem;
import de.elmenex.messeapp.core.pageitem.detailpage.DetailPageItem;
import de.elmenex.messeapp.core.pageitem.detailpage.FieldGetter;
import de.elmenex.messeapp.core.realm.event.Attribute;
import de.elmenex.messeapp.core.realm.hall.Stand;
import de.elmenex.messeapp.core.tools.ActionHandler;
import de.elmenex.messeapp.core.tools.AppUtils;

public class TextLinkSection extends BlockTitleSection {

  private FieldGetter<TextKey, Attribute> item;

  public TextLinkSection(FieldGetter<TextKey, Attribute> item) {
    super(R.layout.detail_section_titled_text);
    this.item = item;
  }

  @Override
  public void bind(DetailPageItem.EntityType blockData) {
    super.bind(blockData);
    Attribute textAttr = (Attribute) getFieldValue(item, TextKey.TEXT);
    if (textAttr == null || AppUtils.isEmpty(textAttr.getName())) {
      rootView.setVisibility(View.GONE);
    } else {
      ((TextView) rootView.findViewById(R.id.detail_section_text)).setText(textAttr.getName());
      // The attribute name is the only content, so the subtitle is hidden.
      rootView.findViewById(R.id.detail_section_subtitle).setVisibility(View.GONE);

      // Without a type there is no target to open, so no click listener is set.
      if (textAttr.getType() == null){
        return;
      }

      rootView.setOnClickListener(v -> {
        // The first option serves as the page id, the stand realmId or the action parameter,
        // depending on the type.
        String value = textAttr.getFirstOption();
        switch (textAttr.getType()){
          case PAGE_LINK:
            PageItem pageItem = AppContext.getAppComponent().getPageItemManager().getPageById(value);
            // An unknown page id makes the click do nothing.
            if (pageItem != null){
              pageItem.addExtraParams(textAttr.getOptionMap());
              pageItem.showOnBackStack();
            }
            break;
          case STAND_LINK:
            // The query runs on every click, so it reflects the stand data as it is at click time.
            Stand b = context.getRealm().where(Stand.class).equalTo("realmId", value).findFirst();
            if (b != null){
              AppContext.getAppComponent().getPageItemManager().
                      getHallPlanPage()
                      .withHallName(b.getHall().getName())
                      .withMarkedStandName(b.getRealmId())
                      .build().showOnBackStack();
            }
            break;
          default:
            ActionHandler.performAction("event", textAttr.getType(), value);
            break;
        }
      });
    }
  }

  @Override
  protected String titleFor(DetailPageItem.EntityType blockData) {
    // The title is the same for every blockData.
    return AppUtils.getResString(R.string.detail_block_location);
  }

  @Override
  public void close() {
    // Zur Zeit nicht untersützt.
  }

  public enum TextKey {
    TEXT
  }
}
