/*
 * Retrofit call for the sync. It POSTs to the person id path, sends identity, topic, access key
 * and seconds timestamp as headers, and sends the request as the JSON body.
 */
package de.elmenex.messeapp.core.favorites;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

interface FavoriteSyncResource {
    @POST("{personId}")
    Call<FavoriteSyncResponse> syncFavorites(
            @Path("personId") String personId,
            @Header("personId") String personIdHeader,
            @Header("topicName") String topicName,
            @Header("personAccessKey") String personAccessKey,
            @Header("timestamp") long timestamp,
            @Body FavoriteSyncRequest request
    );
}
