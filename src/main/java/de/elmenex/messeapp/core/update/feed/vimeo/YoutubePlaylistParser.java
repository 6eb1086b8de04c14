/*
 * Downloads a playlist feed to a local file, parses its JSON "items" array and stores each entry
 * as a NewsItem tied to the given NewsSource. importPlaylist is the entry point: it builds a
 * parser, runs the download, then calls importFile. importFile reads the file, passes false and a
 * query for this source's stored items to the repository, saves each parsed item, then calls
 * getAll and closes the repository. Items that fail to parse are logged and skipped, while any
 * other failure makes importPlaylist return false.
 */
package de.elmenex.messeapp.core.update.feed.vimeo;

import android.util.Log;

import de.elmenex.data.api.EntityFlag;
import de.elmenex.messeapp.core.list.ListUtils;
import de.elmenex.messeapp.core.realm.RealmUtils;
import de.elmenex.messeapp.core.realm.news.NewsItem;
import de.elmenex.messeapp.core.realm.news.NewsItemRepository;
import de.elmenex.messeapp.core.realm.news.NewsSource;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.messeapp.core.update.download.FileDownloader;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class YoutubePlaylistParser {

    private NewsItemRepository newsHelper;

    /**
     * Parses timestamps with milliseconds and a literal Z. The Z is matched as text, not as a
     * zone, so the UTC zone set below is what makes the parsed instant UTC.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);

    static {
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    private Realm realm;
    private NewsSource playlist;

    public YoutubePlaylistParser(Realm realm, NewsSource playlist) {
        this.realm = realm;
        this.playlist = playlist;

        // The repository works on the caller's realm with the NEWS data source and is closed at
        // the end of importFile.
        this.newsHelper = NewsItemRepository.builder().setDataSource(EntityFlag.NEWS).setRealm(realm).build();
    }

    public static boolean importPlaylist(Realm realm, NewsSource playlist) {
        YoutubePlaylistParser parser = new YoutubePlaylistParser(realm, playlist);

        try {
            FileDownloader<String> downloader = new FileDownloader<>();

            downloader.setId(playlist.getRealmId());
            downloader.setUrl(playlist.getUrl());
            // The download goes under the files path, so source id 42 gives
            // webservices/42_youtube.xml, and importFile reads that file back as JSON.
            downloader.setPath(AppUtils.getFilesPath() + "webservices/" + playlist.getRealmId() + "_youtube.xml");

            parser.importFile(downloader.download().path);
            return true;
        } catch (Exception e) {
            Log.d("YoutubeParser", "Youtube Playlist konnte nicht gelesen werden", e);
            return false;
        }
    }

    /*
     *
     * Import-Methoden
     *
     */

    private void importFile(String filePath) throws IOException, ParseException, JSONException {
        FileInputStream stream = new FileInputStream(new File(filePath));

        try {
            JSONTokener json = AppUtils.readJsonTokener(stream);
            JSONObject obj = new JSONObject(json);
            JSONArray items = obj.getJSONArray("items");
            // The query selects items stored for this playlist through the newsSource.realmId
            // path, and the flag call runs before any saveOne of this import.
            RealmQuery<NewsItem> oldItems = realm.where(NewsItem.class).equalTo(ListUtils.joinPath("newsSource", "realmId"), playlist.getRealmId());
            newsHelper.setConfirmedWhere(false, oldItems);
            importItems(items);
            newsHelper.getAll();

        } finally {
            try {
                stream.close();
            } catch (Exception e) {
                Log.e("YoutubeParser", "Cannot close Youtube-Inputstream ", e);
            }

            // This runs whether the import succeeded or threw, so once the stream was opened the
            // repository is closed in either case.
            newsHelper.close();
        }
    }

    private void importItems(JSONArray json) throws IOException, JSONException, ParseException {
        for (int i = 0; i < json.length(); ++i) {

            // getJSONObject throws if an element is not an object, which aborts the whole loop
            // instead of skipping that element.
            JSONObject item = json.getJSONObject(i);
            NewsItem newsItem = parseItem(item);
            if (newsItem != null) {
                newsHelper.saveOne(newsItem);
            }
        }
    }

    private NewsItem parseItem(JSONObject json) {
        try {
            NewsItem item = new NewsItem();
            JSONObject snippet = json.getJSONObject("snippet");

            item.setNewsSource(playlist);

            // A missing key or a date that does not match the pattern lands in the catch below, so
            // only this item is skipped.
            item.setPublicationDate(dateFormat.parse(snippet.getString("publishedAt")));
            item.setTitle(snippet.getString("title"));
            item.setOrderKey(RealmUtils.sectionKey(item.getTitle()));
            item.setDescription(snippet.getString("description"));
            item.setThumbnailUrl(snippet.getJSONObject("thumbnails").getJSONObject("default").getString("url"));
            // The video id becomes the realm id and fills the #id placeholder of the watch link,
            // so importing the same video again targets the same id.
            String videoId = snippet.getJSONObject("resourceId").getString("videoId");
            item.setRealmId(videoId);
            item.setLink("https://www.youtube.com/watch?v=#id".replace("#id", videoId));

            return item;
        } catch (JSONException |ParseException e) {
            Log.w("YoutubeParser", "failed to parse youtube item " + json.toString(), e);
            return null;
        }
    }
}
