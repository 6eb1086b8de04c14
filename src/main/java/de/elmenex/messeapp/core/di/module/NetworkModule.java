/*
 * Builds the service URLs and the HTTP stack: URL builders, an OkHttp client with or without a
 * disk cache, and Retrofit services with Jackson conversion. The URL builders format strings from
 * resources, the environment, the topic and the language. They append path segments directly, so
 * each base URL passed in is expected to end with a slash. The Retrofit builder receives a client,
 * and the service methods then set a base URL on it and create the interface.
 */
package de.elmenex.messeapp.core.di.module;

import android.content.Context;

import okhttp3.OkHttpClient;

import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.Topic;
import de.elmenex.messeapp.core.network.ProgressInterceptor;
import de.elmenex.messeapp.core.network.TimeoutInterceptor;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.messeapp.core.update.json.JsonS3Webservice;
import de.elmenex.messeapp.core.update.json.JsonWebservice;
import de.elmenex.module.android.util.StringUtils2;

import java.util.Locale;

import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

public class NetworkModule {

    /**
     * The environment name, lowercased, is substituted into the url_backend resource template;
     * buildS3Url does the same with url_s3.
     */
    String buildBackendUrl() {
        return StringUtils2.format(AppUtils.getResString(R.string.url_backend),
            StringUtils2.lowerCase(AppUtils.getEnvironment()));
    }

    String buildS3Url() {
        return StringUtils2.format(AppUtils.getResString(R.string.url_s3),
            StringUtils2.lowerCase(AppUtils.getEnvironment()));
    }

    /**
     * Appends the topic id and a slash: base "base/" with topic id 42 gives "base/42/".
     */
    String buildTopicUrl(Topic topic, String baseUrl) {
        return StringUtils2.format("%s%s/", baseUrl, topic.getId());
    }

    /**
     * Uses the device locale's language code, mapped through AppConfig.resolveLanguage, as the
     * last segment. For example, base "base/" with the resolved language "de" gives "base/de/".
     */
    String buildLanguageUrl(String baseUrl) {
        String primitiveLang = Locale.getDefault().getLanguage();
        primitiveLang = AppConfig.getInstance().resolveLanguage(primitiveLang);
        return StringUtils2.format("%s%s/", baseUrl, primitiveLang);
    }

    /**
     * Base "base/" with topic id 42 gives "base/rest/sync/topic/42/favorites/".
     */
    String buildFavoritesUrl(String baseUrl, Topic topic) {
        return StringUtils2.format("%srest/sync/topic/%s/favorites/", baseUrl, topic.getId());
    }

    OkHttpClient provideOkHttpClient(Context context, TimeoutInterceptor timeoutInterceptor, ProgressInterceptor progressInterceptor) {
        // 10 * 1024 * 1024 * 4 = 41943040 bytes, which is a 40 MiB cache in the app cache
        // directory.
        okhttp3.Cache cache = new okhttp3.Cache(context.getCacheDir(), 10 * 1024 * 1024 * 4);

        // The timeout interceptor is an application interceptor and runs for every call. The
        // progress interceptor is a network interceptor and runs only when a request goes to the
        // network, not for responses served from the cache.
        return new OkHttpClient.Builder()
            .cache(cache)
            .addInterceptor(timeoutInterceptor)
            .addNetworkInterceptor(progressInterceptor)
            .build();
    }

    /**
     * Client without cache.
     */
    OkHttpClient provideOkHttpClientNoCache(ProgressInterceptor progressInterceptor) {
        return new OkHttpClient.Builder()
            .cache((okhttp3.Cache) null)
            .addNetworkInterceptor(progressInterceptor)
            .build();
    }

    Retrofit.Builder provideRetrofitBuilder(OkHttpClient client) {
        return new Retrofit.Builder()
            .client(client)
            .addConverterFactory(JacksonConverterFactory.create());
    }

    JsonWebservice provideJsonWebservice(Retrofit.Builder builder, String baseUrl) {
        return builder.baseUrl(baseUrl)
            .build().create(JsonWebservice.class);
    }

    /**
     * The client passed here replaces the one the builder received in provideRetrofitBuilder, so
     * this service can use a different client, such as the one without a cache.
     */
    JsonS3Webservice provideJsonS3Webservice(Retrofit.Builder builder, OkHttpClient client, String baseUrl) {
        return builder.baseUrl(baseUrl)
            .client(client)
            .build().create(JsonS3Webservice.class);
    }

    JsonS3Webservice provideJsonS3WebserviceV2(Retrofit.Builder builder, OkHttpClient client, String baseUrl) {
        return builder.baseUrl(baseUrl)
            .client(client)
            .build().create(JsonS3Webservice.class);
    }
}
