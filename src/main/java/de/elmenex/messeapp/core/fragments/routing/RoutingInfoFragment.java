/*
 * Shows the venue information page. After the views are bound, it loads the first Exhibitor record
 * from the page activity's Realm and writes that record's postal address into a text view. It then
 * fills the arrival and departure cards with one clickable row per referenced page. Finally it
 * makes the venue view open a maps search for the same address. When the Realm holds no Exhibitor,
 * everything after the lookup is skipped: the cards stay empty and the venue view gets no click
 * action.
 */
package de.elmenex.messeapp.core.fragments.routing;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.fragments.PageItemFragment;
import de.elmenex.messeapp.core.icons.IconProvider;
import de.elmenex.messeapp.core.pageitem.PageItem;
import de.elmenex.messeapp.core.pageitem.PageItemManager;
import de.elmenex.messeapp.core.pageitem.routing.RoutingInfoPageItem;
import de.elmenex.messeapp.core.realm.graph.Exhibitor;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.messeapp.core.view.TitledCardView;
import de.elmenex.module.android.util.StringUtils2;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(resName = "fragment_routing_info")
public class RoutingInfoFragment extends PageItemFragment {

  /**
   * Holds the first Exhibitor record, or null when none exists. It is read both when the views are
   * filled and later, inside the click listener.
   */
  private Exhibitor info;

  @ViewById(resName = "routing_arrival_card")
  TitledCardView arrivalCard;

  @ViewById(resName = "routing_departure_card")
  TitledCardView departureCard;

  @ViewById(resName = "routing_fairground")
  View fairgroundView;

  @ViewById(resName = "routing_fairground_address")
  TextView fairgroundAddress;

  @AfterViews
  void createPageItem() {
    // findFirst yields null on an empty result, which updateTitle and injectMembers both check.
    info = (Exhibitor) getPageActivity().getRealm().where(Exhibitor.class).findFirst();
    updateTitle();
    injectMembers();
  }

  private void updateTitle() {

    if (info != null) {
      // Builds up to four lines: name, street, "zip city", then country. The zip and city are
      // joined by a space first.
      String v = AppUtils.join("\n", info.getName(), info.getStreet(), AppUtils.join(" ", info.getZip(), info.getCity()), info.getCountry());
      fairgroundAddress.setText(v);
    }
    if (info == null) {
      return;
    }

    PageItemManager pageItemManager = AppContext.getAppComponent().getPageItemManager();

    // Each card receives only the rows for its own id list, in list order.
    bindCards(pageItemManager, info.getArrivalNavigationIds(), arrivalCard);
    bindCards(pageItemManager, info.getDepartureNavigationIds(), departureCard);
  }

  private void bindCards(PageItemManager pageItemManager, List<String> itemIds, TitledCardView cardView) {

    for (String itemId : itemIds) {
      // Ids that resolve to no page are skipped, so a card can end up with fewer rows than ids.
      PageItem item = pageItemManager.getPageById(itemId);
      if (item == null) {
        continue;
      }
      // Each call inflates another navi_item row into the card, so rows accumulate in the order of
      // the ids.
      View inflateLayout = cardView.inflateContent(R.layout.navi_item);
      TextView titleView = inflateLayout.findViewById(R.id.title);
      TextView subtitleView = inflateLayout.findViewById(R.id.subtitle);
      ImageView iconView = inflateLayout.findViewById(R.id.icon);
      AppUtils.setTextOrHide(item.getDisplayTitle(), titleView);
      AppUtils.setTextOrHide(item.getSubtitle(), subtitleView);
      // The icon view is set only when the page names an icon. Otherwise the row keeps whatever
      // the layout defines.
      if (item.getIcon() != null) {
        IconProvider iconProvider = AppContext.getAppComponent().getIconProvider();
        iconView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        iconView.setImageDrawable(iconProvider.findIcon(item.getIcon()));
      }
      // The lambda captures this row's page, so each row opens its own page on the back stack.
      inflateLayout.setOnClickListener(view -> item.showOnBackStack());
    }
  }

  private void injectMembers() {
    if (info != null) {
      // The address fields are read when the click happens, not when the listener is attached.
      fairgroundView.setOnClickListener(v -> {
        String gmapsUrl = StringUtils2.format("https://maps.google.com/maps?q=%s,%s,%s %s,%s",
            new Object[]{info.getName(), info.getStreet(), info.getZip(), info.getCity(), info.getCountry()});
        // The maps query is wrapped in a VIEW intent and passed to
        // AppUtils.showExternalIntentDialog rather than started directly.
        Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse(gmapsUrl));
        AppUtils.showExternalIntentDialog(it);
      });
    }
  }

  @Override
  protected Class<? extends PageItem> getPageItemClass() {
    return RoutingInfoPageItem.class;
  }

  @Override
  protected String getTitle2() {
    return AppUtils.getResString(R.string.routing_info_title);
  }

}
