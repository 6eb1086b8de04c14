/*
 * Sync reply: the server's current time string and the favorites to merge locally.
 */
package de.elmenex.messeapp.core.favorites;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class FavoriteSyncResponse {
    @JsonProperty
    public String currentTime;

    @JsonProperty
    public List<FavoriteJson> favorites;
}
