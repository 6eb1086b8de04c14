/*
 * Immutable link read by Jackson from a compact object with "ty" type, "u" target and "t" title
 * keys; all three are required non-null strings. There is no ignoreUnknown annotation here, so
 * whether extra keys fail depends on the mapper's settings.
 */
package de.elmenex.messeapp.core.update.json;

import kotlin.jvm.internal.Intrinsics;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.jetbrains.annotations.NotNull;

public final class LinkJson {
    @NotNull
    private final String type;
    /**
     * Holds the value of the "u" key, so the JSON name differs from the field name.
     */
    @NotNull
    private final String target;
    @NotNull
    private final String title;

    @JsonCreator
    public LinkJson(@JsonProperty("ty") @NotNull String type, @JsonProperty("u") @NotNull String target, @JsonProperty("t") @NotNull String title) {
        // If any of the three keys is missing or null, construction throws and deserialization of
        // this link fails.
        Intrinsics.checkParameterIsNotNull(type, "type");
        Intrinsics.checkParameterIsNotNull(target, "target");
        Intrinsics.checkParameterIsNotNull(title, "title");
        this.type = type;
        this.target = target;
        this.title = title;
    }

    @NotNull
    public final String getType() {
        return this.type;
    }

    @NotNull
    public final String getTarget() {
        return this.target;
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    @NotNull
    public final LinkJson copy(@JsonProperty("ty") @NotNull String type, @JsonProperty("u") @NotNull String target, @JsonProperty("t") @NotNull String title) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        Intrinsics.checkParameterIsNotNull(target, "target");
        Intrinsics.checkParameterIsNotNull(title, "title");
        return new LinkJson(type, target, title);
    }

    public boolean equals(Object others) {
        if (this != others) {
            if (others instanceof LinkJson) {
                LinkJson linkJson = (LinkJson)others;
                // All three strings must match by String.equals, so a difference in letter case
                // alone makes two links unequal.
                if (Intrinsics.areEqual(this.type, linkJson.type) && Intrinsics.areEqual(this.target, linkJson.target) && Intrinsics.areEqual(this.title, linkJson.title)) return true;
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        String value = this.type;
        // Computes (type*31 + target)*31 + title over the String hashes; for type "a", target "b"
        // and title "c" that is (97*31+98)*31+99 = 96354.
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.target;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.title;
        result += (value != null ? value.hashCode() : 0);
        return result;
    }

    public String toString() {
        return "LinkJson(type=" + this.type + ", target=" + this.target + ", title=" + this.title + ")";
    }
}
