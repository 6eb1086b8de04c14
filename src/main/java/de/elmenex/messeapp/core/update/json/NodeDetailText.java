/*
 * Immutable Jackson model for a point of interest's name and description in one language, read
 * from the "name" and "description" keys through the annotated constructor.
 */
package de.elmenex.messeapp.core.update.json;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.jetbrains.annotations.Nullable;

/**
 * A point of interest's texts in one language; every key may be missing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class NodeDetailText {
    @Nullable private final String name;
    @Nullable private final String description;

    /**
     * Neither value is checked, so an absent key leaves its getter returning null.
     */
    @JsonCreator
    public NodeDetailText(@Nullable @JsonProperty("name") String name,
            @Nullable @JsonProperty("description") String description) {
        this.name = name;
        this.description = description;
    }

    @Nullable
    public final String getName() {
        return this.name;
    }

    @Nullable
    public final String getDescription() {
        return this.description;
    }
}
