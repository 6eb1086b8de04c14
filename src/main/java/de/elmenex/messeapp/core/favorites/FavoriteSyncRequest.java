/*
 * Body of each favorite sync: the changed favorites plus the current and last sync times as
 * strings.
 */
package de.elmenex.messeapp.core.favorites;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class FavoriteSyncRequest {
    @JsonProperty
    public List<FavoriteJson> changedFavorites;

    @JsonProperty
    public String currentTime;

    @JsonProperty
    public String lastSyncTime;
}
