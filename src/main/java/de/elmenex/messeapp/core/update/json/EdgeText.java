/*
 * Immutable Jackson model of one language block of a routing node: label, subtitle and description
 * are read by name through the annotated constructor and are only handed out by the getters.
 */
package de.elmenex.messeapp.core.update.json;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.jetbrains.annotations.Nullable;

/**
 * A routing node's texts in one language; every key may be missing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class EdgeText {
    @Nullable private final String label;
    @Nullable private final String subtitle;
    @Nullable private final String description;

    /**
     * Nothing is checked here, so a key absent from the JSON leaves its field null and each getter
     * may return null.
     */
    @JsonCreator
    public EdgeText(@Nullable @JsonProperty("label") String label,
            @Nullable @JsonProperty("subtitle") String subtitle,
            @Nullable @JsonProperty("description") String description) {
        this.label = label;
        this.subtitle = subtitle;
        this.description = description;
    }

    @Nullable
    public final String getLabel() {
        return this.label;
    }

    @Nullable
    public final String getSubtitle() {
        return this.subtitle;
    }

    @Nullable
    public final String getDescription() {
        return this.description;
    }
}
