package de.elmenex.messeapp.core.listitem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import de.elmenex.data.api.Timestamped;
import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.pageitem.PageItemManager;
import de.elmenex.messeapp.core.realm.exhibitor.ExhibitorRealmObject;
import de.elmenex.messeapp.core.realm.product.Product;
import de.elmenex.messeapp.core.realm.trademark.Trademark;
import de.elmenex.messeapp.core.realm.trademark.TrademarkManager;
import de.elmenex.messeapp.core.realm.u.EventEntry;
import de.elmenex.messeapp.core.view.IconView;

import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.Date;

/**
 * Row for a Trademark; a non-star click navigates according to trademarkTarget.
 */
public class ProductListItem {

	//region Members

	private static final String TAG = "x";

	private PageItemManager pageItem;
	private TrademarkManager favorites;

	//endregion


	//region Constructor

	public ProductListItem(PageItemManager pageItem, TrademarkManager favorites) {
		this.pageItem = pageItem;
		this.favorites = favorites;
	}

	//endregion


	//region Methods

	public void onClick(View view, Trademark record) {

		int itemId = view.getId();

		if (itemId == R.id.option) {

			//user click on favorite icon
			favorites.getSecondaryRealm().executeTransaction(realm -> {
				// The new time slot keeps the entry's current isActive() value, paired with the
				// current time.
				EventEntry entry = favorites.findOrCreateByTrademark(record);
				entry.setTimeSlot(new Timestamped(new Date().getTime(), entry.isActive()));
			});

			AppContext.getAppComponent().getFavoritesManager().scheduleSync();

		} else {

			AppConfig config = AppConfig.getInstance();
			// A trademarkTarget with no case here makes the click do nothing.
			switch (config.trademarkLinkType) {

				case DETAIL_PAGE:
					//navigate to trademark detail page
					pageItem.getTrademarkDetailsPage()
							.setTrademarkId(record.getRealmId())
							.build()
							.showOnBackStack();
					break;

				case PRODUCT:
					//navigate to product page
					RealmList<Product> options = record.getProducts();

					// With no products nothing opens, one opens its product detail page, and
					// several open the product list keyed by the trademark id.
					if (options.isEmpty()) {
						//do nothing
					} else if (options.size() == 1) {
						//navigate to product detail page
						pageItem.getProductDetailsPage()
								.setProductId(options.get(0).getRealmId())
								.build()
								.showOnBackStack();
					} else {
						//navigate to product list page
						pageItem.getProductPage()
								.setTrademarkIds(record.getRealmId())
								.build()
								.showOnBackStack();
					}
					break;

				case EXHIBITOR:
					//navigate to exhibitor page
					RealmResults<ExhibitorRealmObject> exhibitors = record.getExhibitors();
					// With no exhibitors nothing opens, one opens its detail page, and several
					// open the exhibitor list filtered by the trademark id.
					if (exhibitors.isEmpty()) {
						//do nothing
					} else if (exhibitors.size() == 1) {
						//navigate to exhibitor detail page
						handleClickOnExhibitor(exhibitors.get(0));
					} else {
						//navigate to exhibitor list page
						pageItem.getExhibitorListPage()
								.setTrademarkIds(record.getRealmId())
								.build()
								.showOnBackStack();
					}
					break;
			}
		}
	}

	private void handleClickOnExhibitor(ExhibitorRealmObject exhibitor) {
		pageItem.getExhibitorDetailsPage()
				.setExhibitorId(exhibitor.getRealmId())
				.build()
				.showOnBackStack();
	}

	public int getLayoutResId() {
		return R.layout.default_item_with_logo;
	}

	public void bind(View view, Trademark record) {

		//bind trademark name
		TextView title = (TextView) view.findViewById(R.id.listitem_title);
		title.setText(record.getName());

		//bind exhibitor names to subtitle
		TextView subtitle = (TextView) view.findViewById(R.id.listitem_subtitle);

		RealmResults<ExhibitorRealmObject> exhibitors = record.getExhibitors();
		if (exhibitors.isEmpty()) {
			subtitle.setVisibility(View.GONE);

		} else {

			// The subtitle is set back to VISIBLE because the empty branch above hides it.
			subtitle.setVisibility(View.VISIBLE);
			StringBuilder builder = new StringBuilder();

			for (ExhibitorRealmObject exhibitor : exhibitors) {

				if (builder.length() > 0) {
					//separate entries by comma
					builder.append(", ");
				}

				// Names are appended unchanged, so a line break inside a name stays in the
				// subtitle.
				builder.append(exhibitor.getName());
			}

			subtitle.setText(builder);
		}

		IconView icon = (IconView) view.findViewById(R.id.listitem_icon);
		// The sort key must not be empty, because charAt(0) throws on "". A leading '#' is skipped
		// when another character follows.
		char firstLiteral = record.getOrderKey().charAt(0);

		if (firstLiteral == '#' && record.getOrderKey().length() > 1) {
			firstLiteral = record.getOrderKey().charAt(1);
		}

		//show logo only if enabled, otherwise the first letter
		icon.setLogoOrLetter(AppConfig.getInstance().showTrademarkLogoInList ? record.getLogoUrl() : null, firstLiteral);

		//display favorite icon
		bindFavoriteIcon(view, record);
	}

	private void bindFavoriteIcon(View view, Trademark record) {

		// With hideAllFavoriteButtons on, no favorite entry is looked up or created for the row.
		if (AppConfig.getInstance().hideAllFavoriteButtons) {
			//hide star icon if news are enabled
			view.findViewById(R.id.option).setVisibility(View.GONE);
			return;
		}

		EventEntry entry = favorites.findOrCreateByTrademark(record);
		int resource = entry.isActive()
				? R.drawable.ic_icon_favorites_selected
				: R.drawable.ic_icon_favorites_unselected;

		ImageView optionIcon = (ImageView) view.findViewById(R.id.option);
		optionIcon.setImageResource(resource);
	}

	//endregion

}
