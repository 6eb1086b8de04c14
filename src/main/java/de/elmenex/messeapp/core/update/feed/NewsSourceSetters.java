/*
 * Static helpers that write a JsonS3Webservice and a NewsSource straight into the jsonS3Webservice
 * and nativeNewsSource fields of a given NewsUpdater.
 */
package de.elmenex.messeapp.core.update.feed;

import de.elmenex.messeapp.core.realm.news.NewsSource;
import de.elmenex.messeapp.core.update.json.JsonS3Webservice;

public final class NewsSourceSetters
{
    public static void setWebservice(NewsUpdater newsUpdater, JsonS3Webservice jsonS3Webservice)
    {
        newsUpdater.jsonS3Webservice = jsonS3Webservice;
    }

    public static void setSource(NewsUpdater newsUpdater, NewsSource newsSource)
    {
        newsUpdater.nativeNewsSource = newsSource;
    }
}
