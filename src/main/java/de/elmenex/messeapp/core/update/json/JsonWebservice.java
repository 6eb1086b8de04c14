/*
 * Retrofit endpoint for navigation data: every entry of the passed map is sent along with the
 * fixed os, format and apiVersion query values.
 */
package de.elmenex.messeapp.core.update.json;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface JsonWebservice {
    @GET("navigation?os=android&format=json&apiVersion=21")
    @NotNull
    public Call<NavigationWebserviceResponse> navigation(@QueryMap @NotNull final Map<String, String> params);
}
