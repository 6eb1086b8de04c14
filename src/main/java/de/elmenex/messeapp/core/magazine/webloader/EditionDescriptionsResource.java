/*
 * Retrofit endpoint: a GET of pdfDescriptions.json, relative to the base URL, parsed into
 * EditionDescriptionsJson.
 */
package de.elmenex.messeapp.core.magazine.webloader;

import de.elmenex.messeapp.core.magazine.webloader.payload.EditionDescriptionsJson;

import retrofit2.Call;
import retrofit2.http.GET;

interface EditionDescriptionsResource {
    @GET("pdfDescriptions.json")
    Call<EditionDescriptionsJson> getEditionDescriptionsJson();
}
