/*
 * Carries one favorite's id, kind string, last-modified time and deleted flag as JSON.
 */
package de.elmenex.messeapp.core.favorites;

import com.fasterxml.jackson.annotation.JsonProperty;

public class FavoriteJson {
    @JsonProperty
    public String id;

    @JsonProperty
    public String kind;

    @JsonProperty
    public String lastModified;

    @JsonProperty
    public boolean deleted;
}
