/*
 * Lists news items on a detail page, building on the list base class. Items come from the
 * NEWS_ITEMS field. Each cell shows a title in bold or normal weight depending on whether the user
 * has viewed the item, a date line, an icon and an optional favourite badge. Clicking a cell marks
 * the item as viewed in the user realm before opening its detail page, and the show-all action
 * builds a news list page for the entity. PersonListSection reuses bindNewsCell and openNewsItem
 * to bind and open news cells inside its own mixed list.
 */
package de.elmenex.messeapp.core.fragments.detailpage;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.pageitem.PageItem;
import de.elmenex.messeapp.core.pageitem.detailpage.DetailPageItem;
import de.elmenex.messeapp.core.pageitem.detailpage.FieldGetter;
import de.elmenex.messeapp.core.pageitem.list.news.NewsItemsListPageItemBuilder;
import de.elmenex.messeapp.core.realm.RealmUtils;
import de.elmenex.messeapp.core.realm.news.NewsItem;
import de.elmenex.messeapp.core.realm.u.EventEntry;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.messeapp.core.tools.DateUtils;
import de.elmenex.messeapp.core.view.BadgesLayout;
import de.elmenex.messeapp.core.view.IconView;

import java.util.Date;
import java.util.List;

/**
 * Section listing news items.
 */
public class NewsListSection extends DetailListSection<NewsItem> {

	public enum NewsSectionField {
		ENTITY_NAME, NEWS_ITEMS
	}

	/**
	 * Keyed source for the entity name and the item list; getItems casts the NEWS_ITEMS value to a
	 * list of news items.
	 */
	private final FieldGetter<NewsSectionField, Object> itemSource;

	// Views -- for view tree listener.
	private TextView titleView;
	/**
	 * Every bound cell overwrites these two fields; the layout check gets the cell's own views.
	 */
	private TextView subtitleView;

	public NewsListSection(FieldGetter<NewsSectionField, Object> data) {
		super();
		this.itemSource = data;
	}

	@Override
	protected int getCellLayout(NewsItem item) {
		return R.layout.detail_section_list_cell;
	}

	@Override
	protected List<NewsItem> getItems() {
		return (List) getFieldValue(itemSource, NewsSectionField.NEWS_ITEMS);
	}

	@Override
	protected void bindCell(View view, NewsItem item) {
		bindNewsCell(view, item);
	}

	@Override
	protected PageItem getPageItem() {
		return createListPageItem();
	}

	@Override
	protected void onCellClicked(View cell, NewsItem item) {
		openNewsItem(cell, item);
	}

	/**
	 * Marks the item's user entry as viewed inside a realm transaction, so the next bind draws the
	 * item in normal weight, then opens the news detail page for the item's realm id.
	 */
	protected void openNewsItem(View view, NewsItem newsItem) {
		io.realm.Realm realm = context.getUserRealm();
		EventEntry entry = RealmUtils.findUserContentFor(realm, newsItem, true);
		realm.executeTransaction(r -> entry.setViewed(true));
		pageItemManager.getNewsItemDetailsPage()
			.setNewsItemId(newsItem.getRealmId()).build().showOnBackStack();
	}

	protected PageItem createListPageItem() {
		// The ENTITY_NAME field goes into the arguments, while setParentEntityName takes the
		// entity id.
		String entity = (String) getFieldValue(itemSource, NewsSectionField.ENTITY_NAME);
		// The page title is built from this block's own title plus the entity name.
		return ((NewsItemsListPageItemBuilder) pageItemManager.getNewsPage().withExhibitors(realmId)
			.setTitleParts(titleFor(blockData), entity)).build();
	}

	@Override
	protected String titleFor(DetailPageItem.EntityType entityType) {
		int id = StringResolver.resolveStringId("detail_block_list_news", entityType);
		return AppUtils.getResString(id);
	}

	/**
	 * Stores the cell's title and subtitle views in fields, then styles them. Unviewed items,
	 * including items with no user entry yet, are shown in bold.
	 */
	protected void bindNewsCell(View view, NewsItem item) {
		this.titleView = (TextView) view.findViewById(R.id.detailcell_title);
		this.subtitleView = (TextView) view.findViewById(R.id.detailcell_subtitle);
		IconView logoView = (IconView) view.findViewById(R.id.entity_icon);
		BadgesLayout badges = (BadgesLayout) view.findViewById(R.id.detailcell_badge_container);

		EventEntry eventEntry = RealmUtils.findUserContentFor(context.getUserRealm(), item, false);
		if (eventEntry != null && eventEntry.isViewed()) {
			titleView.setTypeface(null, Typeface.NORMAL);
			this.subtitleView.setTypeface(null, Typeface.NORMAL);
		} else {
			titleView.setTypeface(null, Typeface.BOLD);
			this.subtitleView.setTypeface(null, Typeface.BOLD);
		}

		AppUtils.setTextOrHide(dateAndSourceText(item), subtitleView);

		// Show icon, skipping a possible leading “#”.
		char iconChar = item.getOrderKey().charAt(0);
		if(iconChar == '#' && item.getOrderKey().length() > 1) {
			iconChar = item.getOrderKey().charAt(1);
		}
		logoView.setLogoOrLetter(item.getThumbnailUrl(), iconChar);

		titleView.setText(item.getTitle());

		showFavoriteBadge(item, badges);

		// Check how much height the title needs and maybe hide subtitle to fit.
		limitSubtitleAfterLayout(titleView, subtitleView);
	}

	/**
	 * For exhibitor blocks the result is only the formatted date, which is null when there is no
	 * publication date. Other blocks join the date and the news source's realm id with " / ".
	 */
	private String dateAndSourceText(NewsItem newsItem) {
		String dateText = null;
		Date newsDate = newsItem.getPublicationDate();
		if (newsDate != null) {
			AppConfig config = AppConfig.getInstance();
			dateText = DateUtils.formatDate(newsItem.getPublicationDate(), config.newsDateStyle, config.newsTimeStyle);
		}

		String sourceName = null;
		if (blockData == DetailPageItem.EntityType.EXHIBITOR) {
			// Show date only for exhibitor news.
			return dateText;
		} else {
			if (newsItem.getNewsSource() != null) sourceName = newsItem.getNewsSource().getRealmId();

			return AppUtils.join(" / ", new String[] { dateText, sourceName });
		}
	}

	/**
	 * Adds a single accent-coloured favourites badge only when the item is favourited in the user
	 * content realm; otherwise the badge container is left as it is.
	 */
	private void showFavoriteBadge(NewsItem newsItem, BadgesLayout badges) {
		if (!RealmUtils.isFavorited(AppContext.getAppComponent().getUserContentRealm(), newsItem)) return;

		int c = AppUtils.getResColor(R.color.colorAccent);
		badges.addIconBadge(R.drawable.ic_icon_favorites_white, c, c);
	}

}
