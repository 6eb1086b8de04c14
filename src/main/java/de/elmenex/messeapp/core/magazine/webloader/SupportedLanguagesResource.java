/*
 * Retrofit endpoint: a GET of supportedLanguages.json, relative to the base URL, parsed into
 * SupportedLanguagesJson.
 */
package de.elmenex.messeapp.core.magazine.webloader;

import de.elmenex.messeapp.core.magazine.webloader.payload.SupportedLanguagesJson;

import retrofit2.Call;
import retrofit2.http.GET;

interface SupportedLanguagesResource {
    @GET("supportedLanguages.json")
    Call<SupportedLanguagesJson> getSupportedLanguages();
}
