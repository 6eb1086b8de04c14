/*
 * Refreshes the stored news sources from the JSON webservice through one repository bound to the
 * given Realm. updateNewsSources first saves the injected native source, then fetches the list and
 * marks every stored non-native source unconfirmed. It then persists each usable entry through
 * persistNewsSources. The repository is closed in the finally block, so one instance serves one
 * update call.
 */
package de.elmenex.messeapp.core.update.feed

import android.util.Log
import de.elmenex.data.api.EntityFlag
import de.elmenex.messeapp.core.AppContext
import de.elmenex.messeapp.core.realm.news.NewsSource
import de.elmenex.messeapp.core.realm.news.NewsSourceRepository
import de.elmenex.messeapp.core.tools.AppUtils
import de.elmenex.messeapp.core.update.json.JsonS3Webservice
import de.elmenex.messeapp.core.update.json.NewsSourceJson
import io.realm.Realm
import java.util.Locale
import javax.inject.Inject

class NewsSourceUpdater(realm: Realm) {
    @Inject lateinit var jsonS3Webservice: JsonS3Webservice
    @Inject lateinit var nativeNewsSource: NewsSource

    private val tag = NewsSourceUpdater::class.java.simpleName
    private val newsSourcePersistenceHelper: NewsSourceRepository

    init {
        newsSourcePersistenceHelper = NewsSourceRepository.builder().setDataSource(EntityFlag.NEWS_SOURCE).setRealm(realm).build()

        AppContext.getAppComponent().inject(this)
    }

    /**
     * Returns true on success, and also when the service answers 403, or 304 without force.
     * Returns false on a missing body or any thrown error. The finally block also runs on the
     * early returns.
     */
    fun updateNewsSources(force: Boolean): Boolean {
        // make sure native news source entry exists
        newsSourcePersistenceHelper.saveOne(nativeNewsSource)

        try {
            val response = jsonS3Webservice.newsSources().execute()
            val errorCode = AppUtils.getErrorCode(response.raw())
            // A new call object is built only to read its URL for the log messages; it is not
            // executed.
            val serviceUrl = jsonS3Webservice.newsSources().request().url().toString()
            if (errorCode == 403) {
                Log.w(tag, "webservice not available: " + serviceUrl)
                return true
            } else if (errorCode == 304 && !force) {
                Log.i(tag, "skip unmodified webservice: " + serviceUrl)
                return true
            }

            val body = response.body() ?: return false
            // The native entry is left out of this query, so it keeps its confirmed state.
            val existingSources = newsSourcePersistenceHelper.realm.where(NewsSource::class.java).notEqualTo("newsItemTypeName", NewsSource.SourceType.NATIVE.name)
            newsSourcePersistenceHelper.setConfirmedWhere(false, existingSources)
            persistNewsSources(body.newsSources)
            newsSourcePersistenceHelper.all
        } catch (tx: Throwable) {
            Log.e(tag, "failed", tx)
            return false
        } finally {
            newsSourcePersistenceHelper.close()
        }
        return true
    }

    private fun persistNewsSources(newsSourceJsons: ArrayList<NewsSourceJson>) {
        for (newsSourceJson in newsSourceJsons) {
            // An entry that reuses the native source's id is skipped, so it cannot overwrite the
            // entry saved at the start of updateNewsSources.
            if (newsSourceJson.id == nativeNewsSource.realmId) {
                Log.w(tag, "news source id '" + newsSourceJson.id + "' is reserved for native news")
                continue
            }
            val newsSource = NewsSource(newsSourceJson.id)
            newsSource.url = newsSourceJson.url

            try {
                // The type is uppercased with the English locale before valueOf, so "native"
                // becomes NATIVE. An unknown name makes valueOf throw IllegalArgumentException,
                // caught below, and only that entry is dropped.
                newsSource.type = NewsSource.SourceType.valueOf(newsSourceJson.type.uppercase(Locale.ENGLISH))
                if (newsSource.type === NewsSource.SourceType.NATIVE) {
                    Log.w(tag, "native news are not supported as news source")
                    continue
                }
                newsSourcePersistenceHelper.persist(newsSource)
            } catch (e: IllegalArgumentException) {
                Log.w(tag, "unknown news type '" + newsSourceJson.type + "'. Ignoring news source '" + newsSourceJson.id + "'")
            }
        }
    }
}
