/*
 * Immutable Jackson model for the routing info's texts in one language: a title, subtitle and
 * description, plus an image URL and a link URL. Each is filled from the JSON key of the same name
 * through the annotated constructor.
 */
package de.elmenex.messeapp.core.update.json;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.jetbrains.annotations.Nullable;

/**
 * The routing info's texts in one language; every key may be missing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class LocalizedText {
    @Nullable private final String title;
    @Nullable private final String subtitle;
    @Nullable private final String description;
    @Nullable private final String imageUrl;
    @Nullable private final String linkUrl;

    /**
     * No parameter is checked, so any missing key is kept as null; callers have to test each
     * getter's result before use.
     */
    @JsonCreator
    public LocalizedText(@Nullable @JsonProperty("title") String title,
            @Nullable @JsonProperty("subtitle") String subtitle,
            @Nullable @JsonProperty("description") String description,
            @Nullable @JsonProperty("imageUrl") String imageUrl,
            @Nullable @JsonProperty("linkUrl") String linkUrl) {
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.imageUrl = imageUrl;
        this.linkUrl = linkUrl;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    @Nullable
    public final String getSubtitle() {
        return this.subtitle;
    }

    @Nullable
    public final String getDescription() {
        return this.description;
    }

    /**
     * Both URLs are stored exactly as they appear in the JSON; this class does not parse or
     * validate them.
     */
    @Nullable
    public final String getImageUrl() {
        return this.imageUrl;
    }

    @Nullable
    public final String getLinkUrl() {
        return this.linkUrl;
    }
}
