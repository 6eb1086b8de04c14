/*
 * Downloads one NewsSource's Vimeo playlist feed to a file, reads it with an XmlPullParser and
 * saves each <item> as a NewsItem, with a player link and a thumbnail, through a
 * NewsItemRepository. Before parsing, the source's stored items are marked unconfirmed, and getAll
 * runs afterwards. handleStartTag opens a VimeoItem, records the child tag or reads the thumbnail
 * attribute; handleText fills the title, link, guid and dates; handleEndTag writes the item on
 * </item>. The repository is closed when parseFeed ends, so an instance serves one parse.
 */
package de.elmenex.messeapp.core.update.feed.vimeo;

import android.text.Html;
import android.util.Log;

import okhttp3.Request;

import de.elmenex.messeapp.core.list.ListUtils;
import de.elmenex.messeapp.core.realm.RealmUtils;
import de.elmenex.messeapp.core.realm.news.NewsItem;
import de.elmenex.messeapp.core.realm.news.NewsItemRepository;
import de.elmenex.messeapp.core.realm.news.NewsSource;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.messeapp.core.tools.HttpStreams;
import de.elmenex.messeapp.core.update.download.FileDownloader;
import de.elmenex.module.android.util.Digest;
import de.elmenex.data.api.EntityFlag;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class VimeoPlaylistParser
{
	/**
	 * 0 silences the failure logs guarded by this value; values above 1 also trace tags, text and
	 * written items.
	 */
	public static int logLevel = 1;

	/**
	 * Null outside an item, which stops handleText and the thumbnail branch from storing
	 * channel-level data.
	 */
	VimeoItem currentItem = null;
	String currentTag = null;
	private NewsSource feedSource;
	private Realm realm;
	private NewsItemRepository realmTransaction;

	public VimeoPlaylistParser(Realm realm, NewsSource feed) {
		this.realm = realm;
		this.feedSource = feed;
		realmTransaction = NewsItemRepository.builder()
				.setDataSource(EntityFlag.NEWS)
				.setRealm(realm)
				.build();
	}

	/**
	 * Returns false for any exception and logs only its message when logLevel is above 0. The copy
	 * is saved as webservices/<realmId>_vimeo.xml under the app files path.
	 */
	public static boolean parse(Realm realm, NewsSource newsSource )
	{
		VimeoPlaylistParser parser = new VimeoPlaylistParser(realm, newsSource);

		boolean parsingSuccess;
		try
		{
			FileDownloader downloader = new FileDownloader();
			downloader.setId(newsSource.getRealmId());
			downloader.setUrl(newsSource.getUrl());
			downloader.setPath(AppUtils.getFilesPath() + "webservices/" + newsSource.getRealmId() + "_vimeo.xml");

			parser.parseFeed(downloader.download().path);

			parsingSuccess = true;
		}
		catch (Exception e)
		{
			parsingSuccess = false;

			if (VimeoPlaylistParser.logLevel > 0)
			{
				Log.d("Vimeo Playlist Parser", "Vimeo Playlist konnte nicht geparst werden: " + e.getLocalizedMessage());
			}
		}

		return parsingSuccess;
	}

	/**
	 * Items saved during parseEvents must fall between setConfirmedWhere(false, ...) on this
	 * source's items and getAll. The finally block closes the stream and the repository even when
	 * parsing throws.
	 */
	private void parseFeed(String filePath) throws XmlPullParserException, IOException
	{
		InputStream inStream;
		if (filePath != null)
			inStream = openLocalFile(filePath);
		else
			inStream = openRemoteFeed();

		XmlPullParser parser = createPullParser(inStream);

		try
		{
			RealmQuery query = realm.where(NewsItem.class)
					.equalTo(ListUtils.joinPath("newsSource", "realmId"), feedSource.getRealmId());
			realmTransaction.setConfirmedWhere(false, query);

			parseEvents(parser);

			realmTransaction.getAll();
		}
		finally
		{
			try
			{
				if (inStream != null)
					inStream.close();

				realmTransaction.close();
			}

			catch (Exception e)
			{
				Log.e("Vimeo Playlist Parser", "Cannot close RSS-Inputstream:" + e.getLocalizedMessage());
			}
		}
	}

	private void parseEvents(XmlPullParser parser) throws XmlPullParserException, IOException
	{
		int eventType = parser.getEventType();
		while (eventType != XmlPullParser.END_DOCUMENT)
		{
			if (eventType == XmlPullParser.START_DOCUMENT)
			{
				if (logLevel > 1)
					Log.d("Vimeo Playlist Parser", "Start document");
			}
			else if (eventType == XmlPullParser.START_TAG)
			{
				handleStartTag(parser);
			}
			else if (eventType == XmlPullParser.TEXT)
			{
				handleText(parser);
			}
			else if (eventType == XmlPullParser.END_TAG)
			{
				handleEndTag(parser);
			}
			eventType = parser.next();
		}
	}

	/**
	 * Used only when the download gave no path: it sends a GET to the feed URL, or returns null
	 * after logging any exception.
	 */
	private InputStream openRemoteFeed()
	{
		try
		{
			String url = feedSource.getUrl();
			Request call = new Request.Builder().get().url(url).build();
			InputStream inStream = HttpStreams.wrapStream(call);
			return inStream;
		}
		catch (Exception e)
		{
			Log.e(AppUtils.packageName, "openRssFeed: " + e);
		}

		return null;
	}

	/**
	 * Opens the file as it is, with no byte-order-mark handling, and returns null after logging if
	 * that fails.
	 */
	private InputStream openLocalFile(String filePath) {
		try
		{
			FileInputStream fis = new FileInputStream(new File(filePath));
			return fis;
		}
		catch (Exception e)
		{
			Log.e(AppUtils.packageName, "openRssFeed: " + e);
		}

		return null;
	}

	/**
	 * </item> hands the collected VimeoItem to writeItem. Any other end tag clears currentTag, so
	 * text that follows is not stored.
	 */
	private void handleEndTag(XmlPullParser parser)
	{
		String tagname = parser.getName();
		if (logLevel > 1)
			Log.d("Vimeo Playlist Parser", "Tag end:" + tagname);

		if (tagname.equalsIgnoreCase("item"))
		{
			writeItem(currentItem);

			currentItem = null;
		}

		else
		{
			currentTag = null;
		}
	}

	private void handleText(XmlPullParser parser) throws IOException, XmlPullParserException
	{
		String text = Html.fromHtml(parser.getText()).toString();
		if (logLevel > 1)
			Log.d("Vimeo Playlist Parser", "Text between tags:" + text);

		if (currentTag != null && currentItem != null)
		{
			// Titles keep word characters, umlauts, ß, space and ?!#+\/.-. Unlike the RSS title
			// filter, this one removes @ and :, so "Teil 2: Halle" becomes "Teil 2 Halle".
			if (currentTag.equalsIgnoreCase("title"))
				currentItem.title = text.replaceAll("[^\\?\\!#\\w" + "äöüÄÖÜß" + " \\+\\\\/\\.-]", "");
			else if (currentTag.equalsIgnoreCase("link"))
			{
				// The feed URL's user-info is first inserted into links on the same host, and then
				// buildPlayerUrl keeps only the last path segment.
				String authPrefix = getAuthPrefix();
				if (authPrefix != null && isFeedHost(text))
				{
					String[] splittedLink = text.split("://", 2);
					if (splittedLink.length == 2)
						text = String.format("%s://%s%s", splittedLink[0], authPrefix, splittedLink[1]);
				}

				currentItem.link = buildPlayerUrl(text);
			}
			else if (currentTag.equalsIgnoreCase("guid"))
				currentItem.guid = text;
			else if (currentTag.equalsIgnoreCase("pubDate"))
				currentItem.parsePubDate(text);
			else if (currentTag.equalsIgnoreCase("updated"))
				currentItem.parseUpdateDate(text);
		}
	}

	/**
	 * With namespace awareness, getName returns the local name, so a prefixed thumbnail element
	 * matches too. Its url attribute is read only inside an item.
	 */
	private void handleStartTag(XmlPullParser parser) throws IOException, XmlPullParserException
	{
		String tagname = parser.getName();
		if (logLevel > 1)
			Log.d("Vimeo Playlist Parser", "Tag start:" + tagname);

		if (tagname.equalsIgnoreCase("item"))
		{
			currentItem = new VimeoItem();
		}
		else if (tagname.equalsIgnoreCase("title"))
			currentTag = "title";
		else if (tagname.equalsIgnoreCase("link"))
			currentTag = "link";
		else if (tagname.equalsIgnoreCase("guid"))
			currentTag = "guid";
		else if (tagname.equalsIgnoreCase("description"))
			currentTag = "description";
		else if (tagname.equalsIgnoreCase("pubDate"))
			currentTag = "pubDate";
		else if (tagname.equalsIgnoreCase("updated"))
			currentTag = "updated";
		else if (tagname.equalsIgnoreCase("thumbnail") && currentItem != null)
			currentItem.thumbnailUrl = parser.getAttributeValue(null, "url");
	}

	private String buildPlayerUrl(String url) {
		if (url == null)
			return null;
		if (url.endsWith("/"))
			url = url.substring(0, url.length()-1);
		String[] urlParts = url.split("/");
		return "http://player.vimeo.com/video/" + urlParts[urlParts.length -1];
	}

	private boolean isFeedHost(String link) {
		String linkHost = hostOf(link);
		return linkHost != null && linkHost.equalsIgnoreCase(hostOf(feedSource.getUrl()));
	}

	private static String hostOf(String url) {
		if (url == null)
			return null;
		Matcher m = Pattern.compile("\\w+://(?:[^/@]*@)?([^/:?#]+)").matcher(url.trim());
		return m.lookingAt() ? m.group(1) : null;
	}

	private String getAuthPrefix()
	{
		String url = feedSource.getUrl();

		Pattern p = Pattern.compile("\\w+://([^/\\@]+\\@).*");
		Matcher m = p.matcher(url);

		if (m.find())
			return m.group(1);

		else
			return null;
	}

	/**
	 * An InputStreamReader without a charset decodes with the platform default, so the parser
	 * never detects the encoding itself. The 4096-character buffer batches the reads.
	 */
	private XmlPullParser createPullParser(InputStream inputStream) throws XmlPullParserException
	{
		XmlPullParserFactory parserFactory = XmlPullParserFactory.newInstance();
		parserFactory.setNamespaceAware(true);

		XmlPullParser xmlPullParser = parserFactory.newPullParser();
		BufferedReader iStreamReader = new BufferedReader(new InputStreamReader(inputStream), 4096);
		xmlPullParser.setInput(iStreamReader);

		return xmlPullParser;
	}

	/**
	 * No description is stored. Any exception is logged and skips only this item.
	 */
	private void writeItem(VimeoItem item)
	{
		if (logLevel > 1)
			Log.d("Vimeo Playlist Parser", "writing News-Item:" + item);

		try
		{
			NewsItem rssItem = new NewsItem();
			rssItem.setTitle(item.title);
			rssItem.setLink(item.link);
			rssItem.setPublicationDate(item.pubDate);
			rssItem.setNewsSource(feedSource);
			rssItem.setThumbnailUrl(item.thumbnailUrl);

			// The id is the guid or, failing that, the title with non-ASCII-alphanumeric
			// characters replaced by "_". When a date is present, the hash uses that date's
			// rssDateFormat text.
			String id = item.guid;
			if (id == null)
				id = rssItem.getTitle().replaceAll("[^a-zA-Z0-9]", "_");

			if (rssItem.getPublicationDate() != null) // Hash the ID together with the date
				id = Digest.md5(id + rssDateFormat.format(rssItem.getPublicationDate()));

			rssItem.setRealmId(id);
			rssItem.setOrderKey(RealmUtils.sectionKey(rssItem.getRealmId()));

			realmTransaction.saveOne(rssItem);
		}
		catch (Exception e)
		{
			if (logLevel > 0)
			{
				Log.e("Vimeo Playlist Parser", "writeNewsItem(" + item.toString() + ") failed", e);
			}
		}
	}

	/**
	 * These package-visible formats are shared by all instances: rssDateFormat serves pubDate and
	 * the id hash, rssAltDateFormat is its fallback, isoDateFormat parses updated, and
	 * plainDateFormat formats dates for logs.
	 */
	static SimpleDateFormat rssDateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.ENGLISH);
	static SimpleDateFormat rssAltDateFormat = new SimpleDateFormat("dd MMM yy HH:mm:ss Z", Locale.ENGLISH);
	static SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH);
	static SimpleDateFormat plainDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);


	/**
	 * Mutable holder for one <item> until writeItem converts it.
	 */
	private class VimeoItem
	{
		private String title;
		private String thumbnailUrl;
		private String link;
		private String guid;
		private Date pubDate;
		private Date updated = null;

		public String formatPubDate()
		{
			return plainDateFormat.format(pubDate);
		}

		/**
		 * Padding turns a zone such as "+01" into "+0100" before parsing. If both formats fail,
		 * the current time is used.
		 */
		public void parsePubDate(String dateString)
		{
			// kompensiere verschluckte Nullen (z.B. Z statt Z00)
			while (!dateString.endsWith("00"))
				dateString += "0";

			try
			{
				pubDate = rssDateFormat.parse(dateString.trim());
			}
			catch (ParseException e1)
			{
				Log.i("Vimeo Playlist Parser", "Parse RSS publication date failed: " + dateString + " try alternative...");

				try
				{
					pubDate = rssAltDateFormat.parse(dateString.trim());
				}
				catch (ParseException e2)
				{
					Log.w("Vimeo Playlist Parser", "Alternative parse RSS publication date failed: " + dateString);
					pubDate = new Date();
				}
			}
		}

		/**
		 * Null or empty text is ignored, and a failed parse leaves updated null.
		 */
		public void parseUpdateDate(String dateString)
		{
			if ("".equals(dateString) || dateString == null)
				return;

			// kompensiere verschluckte Nullen (z.B. Z statt Z00)
			while (!dateString.endsWith("00"))
				dateString += "0";

			try
			{
				updated = isoDateFormat.parse(dateString.trim());
			}
			catch (ParseException e)
			{
				Log.w("Vimeo Playlist Parser", "Parse RSS update date failed: " + dateString);
				updated = null;
			}
		}

		/**
		 * Checks pubDate for null itself, since formatPubDate formats it without a check. Used
		 * only in logs.
		 */
		@Override
		public String toString() {
			return title + "\n" + (pubDate != null ? formatPubDate() : null) + "\n" + link;
		}
	}
}
