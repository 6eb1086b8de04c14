/*
 * Jackson model for the routing info's localized texts, holding an optional LocalizedText for "de"
 * and one for "en"; it cannot be changed once built.
 */
package de.elmenex.messeapp.core.update.json;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.jetbrains.annotations.Nullable;

/**
 * Texts of the routing info, one block per language. Unknown keys are skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class LocalizedJson {
    @Nullable private final LocalizedText de;
    @Nullable private final LocalizedText en;

    /**
     * A missing language key comes in as null, so getDe or getEn may return null.
     */
    @JsonCreator
    public LocalizedJson(@Nullable @JsonProperty("de") LocalizedText de,
            @Nullable @JsonProperty("en") LocalizedText en) {
        this.de = de;
        this.en = en;
    }

    @Nullable
    public final LocalizedText getDe() {
        return this.de;
    }

    @Nullable
    public final LocalizedText getEn() {
        return this.en;
    }
}
