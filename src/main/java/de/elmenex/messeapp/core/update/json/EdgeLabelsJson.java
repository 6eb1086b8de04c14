/*
 * Jackson model for a routing node's labels, with optional "de" and "en" blocks, each read into an
 * EdgeText.
 */
package de.elmenex.messeapp.core.update.json;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.jetbrains.annotations.Nullable;

/**
 * Texts of a routing node, one block per language. Unknown keys are skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class EdgeLabelsJson {
    @Nullable private final EdgeText de;
    @Nullable private final EdgeText en;

    /**
     * Jackson builds the object through this constructor, and a language key missing from the JSON
     * arrives as null.
     */
    @JsonCreator
    public EdgeLabelsJson(@Nullable @JsonProperty("de") EdgeText de,
            @Nullable @JsonProperty("en") EdgeText en) {
        this.de = de;
        this.en = en;
    }

    @Nullable
    public final EdgeText getDe() {
        return this.de;
    }

    @Nullable
    public final EdgeText getEn() {
        return this.en;
    }
}
