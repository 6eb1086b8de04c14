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
import de.elmenex.messeapp.core.realm.product.ProductRepository;
import de.elmenex.messeapp.core.realm.trademark.Trademark;
import de.elmenex.messeapp.core.realm.u.EventEntry;
import de.elmenex.messeapp.core.view.IconView;

import io.realm.RealmResults;

import java.util.Date;

/**
 * Row for a Product; a non-star click navigates according to productLinkType.
 */
public class TrademarkListItem {

	//region Members

	private static final String TAG = "u";

	private PageItemManager pageItem;

	private ProductRepository favorites;

	//endregion


	//region Constructor

	public TrademarkListItem(PageItemManager pageItem, ProductRepository favorites) {
		this.pageItem = pageItem;
		this.favorites = favorites;
	}

	//endregion
	
	
	//region Methods

	public void onClick(View view, Product product) {

		int itemId = view.getId();

		if (itemId == R.id.option) {

			//user click on favorite icon
			favorites.getSecondaryRealm().executeTransaction(realm -> {
				// The new time slot keeps the entry's current isActive() value, paired with the
				// current time.
				EventEntry entry = favorites.getOrCreateRef(product);
				entry.setTimeSlot(new Timestamped(new Date().getTime(), entry.isActive()));
			});

			AppContext.getAppComponent().getFavoritesManager().scheduleSync();

		} else {

			AppConfig config = AppConfig.getInstance();
			// A productLinkType with no case here makes the click do nothing.
			switch (config.productLinkType) {

				case DETAIL_PAGE:
					//navigate to product detail page
					pageItem.getProductDetailsPage()
							.setProductId(product.getRealmId())
							.build()
							.showOnBackStack();
					break;

				case TRADEMARK:
					//navigate to trademark page
					RealmResults<Trademark> trademarks = product.getAttachments();

					// With no attachments nothing opens, one opens its detail page directly, and
					// several open a list keyed by the product id.
					if (trademarks.isEmpty()) {
						return;
					} else if (trademarks.size() == 1) {
						//navigate to trademark detail page
						pageItem.getTrademarkDetailsPage()
								.setTrademarkId(trademarks.get(0).getRealmId())
								.build()
								.showOnBackStack();
					} else {
						//navigate to trademark list page
						pageItem.getTrademarkPage()
								.setProductIds(product.getRealmId())
								.build()
								.showOnBackStack();
					}
					break;

				case EXHIBITOR:
					//navigate to exhibitor page
					RealmResults<ExhibitorRealmObject> exhibitors = product.getOptions();
					// With no options nothing opens, one opens its exhibitor detail page, and
					// several open the exhibitor list filtered by the product id.
					if (exhibitors.isEmpty()) {
						return;
					} else if (exhibitors.size() == 1) {
						//navigate to exhibitor detail page
						handleClickOnExhibitor(exhibitors.get(0));
					} else {
						//navigate to exhibitor list page
						pageItem.getExhibitorListPage()
								.setProductIds(product.getRealmId())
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
	
	public void bind(View view, Product record) {

		//bind product name
		TextView title = (TextView) view.findViewById(R.id.listitem_title);
		title.setText(record.getName());

		//bind exhibitor names to subtitle
		TextView subtitle = (TextView) view.findViewById(R.id.listitem_subtitle);

		RealmResults<ExhibitorRealmObject> exhibitors = record.getOptions();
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
				// Line breaks in names become spaces, so "A\nB" and "C" give "A B, C".
				builder.append(exhibitor.getName().replace("\n", " "));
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
		icon.setLogoOrLetter(AppConfig.getInstance().showProductLogoInList ? record.getLogoUrl() : null, firstLiteral);

		//display favorite icon
		bindFavoriteIcon(view, record);
	}

	private void bindFavoriteIcon(View view, Product record) {

		// With hideAllFavoriteButtons on, no favorite entry is looked up or created for the row.
		if (AppConfig.getInstance().hideAllFavoriteButtons) {
			//hide star icon if news are enabled
			view.findViewById(R.id.option).setVisibility(View.GONE);
			return;
		}

		EventEntry entry = favorites.getOrCreateRef(record);
		int resource = entry.isActive()
				? R.drawable.ic_icon_favorites_selected
				: R.drawable.ic_icon_favorites_unselected;

		ImageView optionIcon = (ImageView) view.findViewById(R.id.option);
		optionIcon.setImageResource(resource);
	}

	//endregion

}
