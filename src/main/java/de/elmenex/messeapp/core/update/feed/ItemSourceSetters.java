/*
 * Static helpers that write a JsonS3Webservice and a NewsSource straight into the jsonS3Webservice
 * and nativeNewsSource fields of a given NewsSourceUpdater, replacing whatever those fields held
 * before.
 */
package de.elmenex.messeapp.core.update.feed;

import de.elmenex.messeapp.core.realm.news.NewsSource;
import de.elmenex.messeapp.core.update.json.JsonS3Webservice;

public final class ItemSourceSetters
{
    public static void setWebservice(NewsSourceUpdater newsSourceUpdater, JsonS3Webservice jsonS3Webservice)
    {
        newsSourceUpdater.jsonS3Webservice = jsonS3Webservice;
    }

    public static void setSource(NewsSourceUpdater newsSourceUpdater, NewsSource newsSource)
    {
        newsSourceUpdater.nativeNewsSource = newsSource;
    }
}
