/*
 * Downloads one NewsSource's RSS feed to a file, reads it with an XmlPullParser and saves each
 * <item> as a NewsItem through a NewsItemRepository. Before parsing, the source's stored items are
 * marked unconfirmed, and getAll runs afterwards. handleStartTag opens an RssItem or records the
 * current child tag, handleText fills the matching field, and handleEndTag writes the item on
 * </item>. The repository is closed when parseFeed ends, so an instance serves one parse.
 */
package de.elmenex.messeapp.core.update.feed;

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

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class RssNewsParser
{
	/**
	 * 0 silences the failure logs guarded by this value; values above 1 also trace every tag,
	 * every text and every written item.
	 */
	public static int logLevel = 1;

	/**
	 * Holds the item between <item> and </item> and is null otherwise, so handleText ignores
	 * channel-level text such as the feed's own title.
	 */
	RssItem currentItem = null;
	/**
	 * Every end tag except </item> clears this, so text that follows a closed child tag is not
	 * stored.
	 */
	String currentTag = null;
	private NewsSource feedSource;

	private Realm realm;

	private NewsItemRepository realmTransaction;

	public RssNewsParser(Realm realm, NewsSource feed) {
		this.realm = realm;
		this.feedSource = feed;
		realmTransaction = NewsItemRepository.builder()
				.setDataSource(EntityFlag.NEWS)
				.setRealm(realm)
				.build();
	}

	/**
	 * Returns false for any exception, download failures included, and logs it when logLevel is
	 * above 0. Each source's copy is saved as webservices/<realmId>_rss.xml under the app files
	 * path.
	 */
	public static boolean parse(Realm realm, NewsSource NewsSource )
	{
		RssNewsParser parser = new RssNewsParser(realm, NewsSource);

		boolean parsingSuccess;
		try
		{
			FileDownloader downloader = new FileDownloader();
			downloader.setId(NewsSource.getRealmId());
			downloader.setUrl(NewsSource.getUrl());
			downloader.setPath(AppUtils.getFilesPath() + "webservices/" + NewsSource.getRealmId() + "_rss.xml");

			// When the download yields a null path, parseFeed reads the feed URL over HTTP
			// instead.
			parser.parseFeed(downloader.download().path);

			parsingSuccess = true;
		}
		catch (Exception e)
		{
			parsingSuccess = false;

			if (RssNewsParser.logLevel > 0)
			{
				Log.d("RSS News Parser", "RSS-News konnten nicht geparst werden", e);
			}
		}

		return parsingSuccess;
	}

	/**
	 * Items saved during parseEvents must fall between setConfirmedWhere(false, ...) and getAll,
	 * so keep that order. The finally block closes the stream and the repository even when parsing
	 * throws; failures while closing are only logged.
	 */
	private void parseFeed(String filePath) throws XmlPullParserException, IOException
	{
		InputStream instream = null;
		if (filePath != null)
			instream = openLocalFile(filePath);
		else
			instream = openRemoteFeed();

		XmlPullParser parser = createPullParser(instream);

		try {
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
				if (instream != null)
					instream.close();

				realmTransaction.close();
			}
			catch (Exception e)
			{
				Log.e("RSS News Parser", "Cannot close RSS-Inputstream:" + e.getLocalizedMessage());
			}
		}
	}

	/**
	 * next() reports only START_TAG, TEXT and END_TAG between document start and end, so these
	 * three handlers see all of the content.
	 */
	private void parseEvents(XmlPullParser parser) throws XmlPullParserException, IOException
	{
		int eventType = parser.getEventType();
		while (eventType != XmlPullParser.END_DOCUMENT)
		{
			if (eventType == XmlPullParser.START_DOCUMENT)
			{
				if (logLevel > 1)
					Log.d("RSS News Parser", "Start document");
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

	private InputStream openRemoteFeed()
	{
		try
		{
			String url = feedSource.getUrl();
			Request call = new Request.Builder().get().url(url).build();
			return HttpStreams.wrapStream(call);
		}
		catch (Exception e)
		{
			Log.e(AppUtils.packageName, "openRssFeed: " + e);
		}

		return null;
	}

	/**
	 * Skips a leading UTF-8 byte-order mark. If the first three bytes are EF BB BF, the stream
	 * stays positioned past them; otherwise it is closed and reopened so that no byte is lost.
	 * Returns null after logging when the file cannot be opened.
	 */
	private InputStream openLocalFile(String filePath) {
		try
		{
			FileInputStream fis = new FileInputStream(new File(filePath));

			// Remove UTF-8 BOM from inputstream
			int b1 = fis.read();
			int b2 = fis.read();
			int b3 = fis.read();

			if (b1 != 0xEF || b2 != 0xBB || b3 != 0xBF) {
				fis.close();
				fis = new FileInputStream(new File(filePath));
			}

			return fis;
		}
		catch (Exception e)
		{
			Log.e(AppUtils.packageName, "openRssFeed: ", e);
		}

		return null;
	}

	private void handleEndTag(XmlPullParser parser)
	{
		String tagname = parser.getName();
		if (logLevel > 1)
			Log.d("RSS News Parser", "Tag end:" + tagname);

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

	private void handleText(XmlPullParser parser)
	{
		String text = Html.fromHtml(parser.getText()).toString();
		if (logLevel > 1)
			Log.d("RSS News Parser", "Text between tags:" + text);

		if (currentTag != null && currentItem != null)
		{
			// Titles keep only letters, digits, underscore, umlauts, ß, space and @?!#:+\/.-.
			// Java's \w is ASCII-only by default, which is why the umlauts are listed. "Messe
			// „Neu“" becomes "Messe Neu".
			if (currentTag.equalsIgnoreCase("title"))
				currentItem.title = text.replaceAll("[^@?!#:\\w\\d" + "äöüÄÖÜß" + " +\\\\/.-]", "");
			else if (currentTag.equalsIgnoreCase("link"))
				currentItem.link = fixLink(text);
			else if (currentTag.equalsIgnoreCase("guid"))
				currentItem.guid = text;
			else if (currentTag.equalsIgnoreCase("description"))
			{
				// The image URL is searched in the raw text because the decoded text has lost its
				// <img> markup. The summary drops <p> and </p> and then gets the same filter as
				// the title.
				currentItem.content = extractImageUrl(parser.getText());
				currentItem.summary = text.replaceAll("(<p>|</p>)", "").replaceAll("[^@?!#:\\w\\d" + "äöüÄÖÜß" + " +\\\\/.-]", "");
			}
			else if (currentTag.equalsIgnoreCase("pubDate"))
				currentItem.parsePubDate(text);
			else if (currentTag.equalsIgnoreCase("updated"))
				currentItem.parseUpdateDate(text);
		}
	}

	private String fixLink(String link) {
		String authPrefix = getAuthPrefix();
		if (authPrefix != null && isFeedHost(link)) {
			String[] splitLink = link.split("://", 2);
			if (splitLink.length == 2)
				link = String.format("%s://%s%s", splitLink[0], authPrefix, splitLink[1]);
		}
		return link;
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

	private void handleStartTag(XmlPullParser parser) {
		String tagname = parser.getName();
		if (logLevel > 1)
			Log.d("RSS News Parser", "Tag start:" + tagname);

		if (tagname.equalsIgnoreCase("item"))
		{
			currentItem = new RssItem();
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
	}

	private String extractImageUrl(String content) {
		int indexImg = 0;
		do {
			indexImg = content.indexOf("img", indexImg);
			if (indexImg < 0) break;
			indexImg += "img".length();

			int indexSrc = content.indexOf("src=\"", indexImg - "img".length());
			if (indexSrc < 0) continue;

			// Check if there's another image
			int indexSecondImg = content.indexOf("img", indexImg);
			if (indexSecondImg >= 0 && indexSecondImg < indexSrc) continue;

			indexSrc += "src=\"".length();

			String endTag = "default.jpg";
			int indexEnd = content.indexOf(endTag, indexSrc);
			if (indexEnd < 0) {
				endTag = "0.jpg";
				indexEnd = content.indexOf(endTag, indexSrc);
			}
			if (indexEnd < 0) continue;

			indexEnd += endTag.length();

			// Skip matches longer than 520 characters
			int length = indexEnd - indexSrc;
			if (length > 520) continue;

			return content.substring(indexSrc, indexEnd);

		} while (indexImg >= 0);

		return null;
	}

	private String getAuthPrefix()
	{
		String url = feedSource.getUrl();

		Pattern p = Pattern.compile("\\w+://([^/@]+@).*");
		Matcher m = p.matcher(url);

		if (m.find())
			return m.group(1);

		else
			return null;
	}

	/**
	 * A null encoding lets the parser detect the encoding itself. Namespace awareness makes
	 * getName return local names without a prefix.
	 */
	private XmlPullParser createPullParser(InputStream inputStream) throws XmlPullParserException, UnsupportedEncodingException
	{
		XmlPullParserFactory parserFactory = XmlPullParserFactory.newInstance();
		parserFactory.setNamespaceAware(true);

		XmlPullParser xmlPullParser = parserFactory.newPullParser();
		xmlPullParser.setInput(inputStream, null);

		return xmlPullParser;
	}

	/**
	 * Any exception is logged and skips only this item, and parsing continues. An empty link falls
	 * back to the guid.
	 */
	private void writeItem(RssItem item)
	{
		if (logLevel > 1)
			Log.d("RSS News Parser", "writing News-Item:" + item);

		try
		{
			NewsItem rssItem = new NewsItem();
			rssItem.setTitle(item.title);
			rssItem.setLink(AppUtils.isEmpty(item.link) ? item.guid : item.link);
			rssItem.setDescription(item.summary);
			rssItem.setPublicationDate(item.pubDate);
			rssItem.setNewsSource(feedSource);
			rssItem.setThumbnailUrl(item.content);

			// The id is the guid or, failing that, the title with each non-ASCII-alphanumeric
			// character replaced by "_" ("Halle 3!" gives "Halle_3_"). When a date is present, the
			// hash uses that date's rssDateFormat text.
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
				Log.e("RSS News Parser", "writeNewsItem(" + item.toString() + ") failed", e);
			}
		}
	}

	/**
	 * These static formats are shared by all instances. rssDateFormat parses pubDate and also
	 * formats the date for the id hash; rssAltDateFormat is the fallback, without a weekday and
	 * with a two-digit year.
	 */
	private static SimpleDateFormat rssDateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.ENGLISH);
	private static SimpleDateFormat rssAltDateFormat = new SimpleDateFormat("dd MMM yy HH:mm:ss Z", Locale.ENGLISH);
	private static SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH);
	private static SimpleDateFormat plainDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);


	private class RssItem
	{
		private String title;
		private String summary;
		private String link;
		private String guid;
		private String content;
		private Date pubDate;
		private Date updated = null;

		public String formatPubDate()
		{
			return pubDate != null ? plainDateFormat.format(pubDate) : null;
		}

		/**
		 * Padding turns a zone such as "+01" into "+0100", while text already ending in "00" is
		 * left untouched. If both formats fail, the current time is used.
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
				Log.i("RSS News Parser", "Parse RSS publication date failed: " + dateString + " try alternative...");

				try
				{
					pubDate = rssAltDateFormat.parse(dateString.trim());
				}
				catch (ParseException e2)
				{
					Log.w("RSS News Parser", "Alternative parse RSS publication date failed: " + dateString);
					pubDate = new Date();
				}
			}
		}

		/**
		 * Null or empty text is skipped, and a failed parse leaves updated null.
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
				Log.w("RSS News Parser", "Parse RSS update date failed: " + dateString);
				updated = null;
			}
		}

		/**
		 * Used only in log messages.
		 */
		@Override
		public String toString() {
			return title + "\n" + formatPubDate() + "\n" + link + "\n" + summary;
		}
	}
}
