/*
 * Retrofit endpoint set for three static JSON files resolved against the client's base URL; each
 * method returns a Call that does nothing until it is executed or enqueued.
 */
package de.elmenex.messeapp.core.update.json;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.http.GET;

public interface JsonS3Webservice {
    
    @GET("routing.json")
    @NotNull
    public Call<RoutingWebserviceResponse> routing();

    @GET("news.json")
    @NotNull
    public Call<NewsWebserviceResponse> news();

    @GET("newsSources.json")
    @NotNull
    public Call<NewsSourcesWebserviceResponse> newsSources();
}
