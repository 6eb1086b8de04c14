/*
 * Jackson model that pairs a point of interest's German and English NodeDetailText blocks, read
 * from the "de" and "en" keys through the creator constructor.
 */
package de.elmenex.messeapp.core.update.json;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.jetbrains.annotations.Nullable;

/**
 * Texts of a point of interest, one block per language. Unknown keys are skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class LocalizedPoiJson {
    @Nullable private final NodeDetailText de;
    @Nullable private final NodeDetailText en;

    /**
     * Either block may be absent from the JSON, and it is then stored as null.
     */
    @JsonCreator
    public LocalizedPoiJson(@Nullable @JsonProperty("de") NodeDetailText de,
            @Nullable @JsonProperty("en") NodeDetailText en) {
        this.de = de;
        this.en = en;
    }

    @Nullable
    public final NodeDetailText getDe() {
        return this.de;
    }

    @Nullable
    public final NodeDetailText getEn() {
        return this.en;
    }
}
