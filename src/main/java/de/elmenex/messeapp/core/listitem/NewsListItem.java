/*
 * Renders a NewsItem as a row with title, date-and-exhibitor subtitle, letter or thumbnail icon
 * and favorite star, and routes clicks by the clicked view's id. bind and onClick share the item's
 * EventEntry from the repository's findOrCreate: bind reads its viewed and active flags for bold
 * text and the star icon, and onClick writes them inside cacheRealm transactions. Row clicks mark
 * the item viewed, then open it according to its source type.
 */
package de.elmenex.messeapp.core.listitem;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import de.elmenex.data.api.Timestamped;
import de.elmenex.messeapp.core.AnalyticsTracker;
import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.pageitem.PageItemManager;
import de.elmenex.messeapp.core.realm.exhibitor.ExhibitorRealmObject;
import de.elmenex.messeapp.core.realm.news.NewsItem;
import de.elmenex.messeapp.core.realm.news.NewsItemRepository;
import de.elmenex.messeapp.core.realm.news.NewsSource;
import de.elmenex.messeapp.core.realm.u.EventEntry;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.messeapp.core.tools.DateUtils;
import de.elmenex.messeapp.core.view.IconView;

import java.util.Date;
import java.util.Locale;

public class NewsListItem {

	//region Members

	private static final String TAG = "n";

	private PageItemManager pageItem;
	private NewsItemRepository favorites;

	//endregion


	//region Constructor

	public NewsListItem(PageItemManager pageItem, NewsItemRepository favorites) {
		this.pageItem = pageItem;
		this.favorites = favorites;
	}

	//endregion


	//region Methods

	public void onClick(View view, final NewsItem record) {

		// The star and the row share this handler; any view id other than R.id.option counts as a
		// row click.
		int itemId = view.getId();

		if (itemId == R.id.option) {

			//user click on favorite icon
			favorites.cacheRealm().executeTransaction(realm -> {
				EventEntry entry = favorites.findOrCreate(record);
				// Stores a new Timestamped with the current time and the entry's existing active
				// flag; executeTransaction commits it before the sync below is scheduled.
				entry.setTimeSlot(new Timestamped(new Date().getTime(), entry.isActive()));
			});

			AppContext.getAppComponent().getFavoritesManager().scheduleSync();

		} else {

			//user clicks on listitem - mark as featured
			favorites.cacheRealm().executeTransaction(realm -> favorites.findOrCreate(record).setViewed(true));

			//open section
			NewsSource.SourceType sourceType = record.getNewsSource().getType();

			// Video sources leave the app; the string passed along only fills the analytics screen
			// name.
			if (sourceType == NewsSource.SourceType.YOUTUBE) {
				openExternal(record, "youtube");
			} else if (sourceType == NewsSource.SourceType.VIMEO) {
				openExternal(record, "vimeo");
			} else if (sourceType == NewsSource.SourceType.RSS) {

				// Inbox navigation applies only when showShareButton and showNewsShareButton are both on.
				boolean applyInboxNavigation = AppConfig.getInstance().showShareButton && AppConfig.getInstance().showNewsShareButton;
				// Only links beginning with "http", which includes "https", need the network; a
				// null link or any other prefix skips the check below.
				boolean dataRequiresActiveInternetAccess = record.getLink() != null && record.getLink().startsWith("http");

				// Offline with an online link, a toast is shown and nothing opens, although the
				// item was already marked viewed above.
				if (dataRequiresActiveInternetAccess && !AppUtils.isNetworkAvailable()) {
					AppUtils.showToastRes(R.string.cannot_display_online_content, Toast.LENGTH_LONG);
					return;
				}

				pageItem.getWebViewPage()
						.newBuilder(record)
						.setShowShareButton(applyInboxNavigation)
						.build()
						.showOnBackStack();
			} else {
				// Every other source type opens the in-app details page by the item's realm id.
				pageItem.getNewsItemDetailsPage()
						.setNewsItemId(record.getRealmId())
						.build()
						.showOnBackStack();
			}
		}
	}

	private void openExternal(NewsItem record, String sourceName) {

		// Without a link nothing opens and nothing is tracked.
		if (record.getLink() == null) {
			return;
		}

		//open the video url in an external app
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(record.getLink()));
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

		// The template is filled with the source name first, then the title.
		String trackingName = String.format(Locale.US, AnalyticsTracker.TrackedPage.NEWS_ITEM_TEMPLATE.toString(), sourceName, record.getTitle());
		AnalyticsTracker.getInstance().trackScreen(trackingName, null);

		try {
			// If no app can handle the intent, an error toast is shown instead.
			AppUtils.showExternalIntentDialog(intent);
		} catch (ActivityNotFoundException e) {
			AppUtils.showShortToast(AppUtils.getResString(R.string.error_loading_player));
		}
	}

	public int getLayoutResId() {
		return R.layout.default_item_with_logo;
	}

	public void bind(View view, NewsItem record) {

		//find views
		TextView subtitle = (TextView) view.findViewById(R.id.listitem_subtitle);
		TextView title = (TextView) view.findViewById(R.id.listitem_title);

		//display subtitle: date and exhibitor name
		AppConfig config = AppConfig.getInstance();
		String formattedDate = DateUtils.formatDate(record.getPublicationDate(), config.newsDateStyle, config.newsTimeStyle);
		StringBuilder builder = new StringBuilder(formattedDate);

		//append exhibitor name to subtitle if available
		ExhibitorRealmObject exhibitor = record.getExhibitor();
		if (exhibitor != null) {

			// The separator follows only a non-empty date, so an empty date with exhibitor "Foo"
			// gives "Foo", and a date without exhibitor gives just the date.
			if (!formattedDate.isEmpty()) {
				builder.append(" / ");
			}
			builder.append(exhibitor.getName());
		}

		//apply subtitle
		if (builder.length() == 0) {
			// Hidden only when there is neither a date nor an exhibitor name.
			subtitle.setVisibility(View.GONE);
		} else {
			subtitle.setVisibility(View.VISIBLE);
			subtitle.setText(builder);
		}

		//bind title
		title.setText(record.getTitle());

		//render unread items bold
		EventEntry entry = favorites.findOrCreate(record);

		// Items not yet viewed show title and subtitle in bold; a row click sets viewed and clears
		// this.
		if (entry.isViewed()) {

			title.setTypeface(null, Typeface.NORMAL);
			subtitle.setTypeface(null, Typeface.NORMAL);
		} else {
			title.setTypeface(null, Typeface.BOLD);
			subtitle.setTypeface(null, Typeface.BOLD);
		}

		//show logo or first letter, skipping a leading '#'
		IconView icon = (IconView) view.findViewById(R.id.listitem_icon);
		// The order key must be non-empty. A key "#B" shows 'B', while a key of just "#" keeps '#'
		// because the length check fails.
		char firstLiteral = record.getOrderKey().charAt(0);

		if (firstLiteral == '#' && record.getOrderKey().length() > 1) {
			firstLiteral = record.getOrderKey().charAt(1);
		}

		icon.setLogoOrLetter(record.getThumbnailUrl(), firstLiteral);

		//show favorite icon only if enabled
		ImageView optionIcon = (ImageView) view.findViewById(R.id.option);

		// The star is hidden when hideAllFavoriteButtons is on or showNewsFavoriteButton is off.
		if (config.hideAllFavoriteButtons || !config.showNewsFavoriteButton) {
			optionIcon.setVisibility(View.GONE);
		} else {
			optionIcon.setImageResource(entry.isActive()
					? R.drawable.ic_icon_favorites_selected
					: R.drawable.ic_icon_favorites_unselected);
		}
	}

	//endregion

}
