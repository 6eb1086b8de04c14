/*
 * Immutable single-tag value read by Jackson from an object whose "t" key holds the tag name;
 * equality and hashing depend on that name alone.
 */
package de.elmenex.messeapp.core.update.json;

import kotlin.jvm.internal.Intrinsics;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.jetbrains.annotations.NotNull;

public final class TagJson {

    @NotNull
    private final String tagName;

    @JsonCreator
    public TagJson(@JsonProperty("t") @NotNull String tagName) {
        // A missing or null "t" makes construction throw.
        Intrinsics.checkParameterIsNotNull(tagName, "tagName");
        this.tagName = tagName;
    }

    @NotNull
    public final String getTagName() {
        return this.tagName;
    }

    @NotNull
    public final TagJson copy(@JsonProperty("t") @NotNull String tagName) {
        Intrinsics.checkParameterIsNotNull(tagName, "tagName");
        return new TagJson(tagName);
    }

    public boolean equals(Object others) {
        if (this != others) {
            if (others instanceof TagJson) {
                TagJson tagJson = (TagJson)others;
                // Comparison is case-sensitive, so "A" and "a" are different tags.
                if (Intrinsics.areEqual(this.tagName, tagJson.tagName)) return true;
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        String tagNameValue = this.tagName;
        // Same as the name's String hash, so tag "a" hashes to 97 and equal names always share a
        // hash.
        return tagNameValue != null ? tagNameValue.hashCode() : 0;
    }

    public String toString() {
        return "TagJson(tagName=" + this.tagName + ")";
    }
}
