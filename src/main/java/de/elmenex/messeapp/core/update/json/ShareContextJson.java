/*
 * Immutable share payload read by Jackson: a required id plus an optional title, short text and
 * text, with unknown keys ignored. Only id is checked, both at construction and in copy. The three
 * texts may each be null on their own, and equals and hashCode cover all four fields.
 */
package de.elmenex.messeapp.core.update.json;

import kotlin.jvm.internal.Intrinsics;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@JsonIgnoreProperties(ignoreUnknown = true)
public final class ShareContextJson {
    @NotNull
    private final String id;
    /**
     * Null when "title" is absent or null in the JSON.
     */
    @Nullable
    private final String title;
    @Nullable
    private final String shorttext;
    @Nullable
    private final String text;

    @JsonCreator
    public ShareContextJson(@JsonProperty("id") @NotNull String id, @JsonProperty("title") @Nullable String title, @JsonProperty("shorttext") @Nullable String shorttext, @JsonProperty("text") @Nullable String text) {
        // A missing or null "id" makes construction throw, so a share context without an id fails
        // to deserialize.
        Intrinsics.checkParameterIsNotNull(id, "id");
        this.id = id;
        this.title = title;
        this.shorttext = shorttext;
        this.text = text;
    }

    @NotNull
    public final String getId() {
        return this.id;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    @Nullable
    public final String getShorttext() {
        return this.shorttext;
    }

    @Nullable
    public final String getText() {
        return this.text;
    }

    /**
     * Builds a new instance from the arguments only, applying the same id check as the
     * constructor.
     */
    @NotNull
    public final ShareContextJson copy(@JsonProperty("id") @NotNull String id, @JsonProperty("title") @Nullable String title, @JsonProperty("shorttext") @Nullable String shorttext, @JsonProperty("text") @Nullable String text) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        return new ShareContextJson(id, title, shorttext, text);
    }

    public boolean equals(Object others) {
        if (this != others) {
            if (others instanceof ShareContextJson) {
                ShareContextJson shareContextJson = (ShareContextJson)others;
                // Texts compare by String.equals, with two nulls counting as equal, so a missing
                // title and a null title make no difference.
                if (Intrinsics.areEqual(this.id, shareContextJson.id) && Intrinsics.areEqual(this.title, shareContextJson.title) && Intrinsics.areEqual(this.shorttext, shareContextJson.shorttext) && Intrinsics.areEqual(this.text, shareContextJson.text)) return true;
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        String value = this.id;
        // Chains the four hashes as ((id*31+title)*31+shorttext)*31+text, with a null text adding
        // 0; id "a" with all texts null gives 97*31*31*31 = 2889727.
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.title;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.shorttext;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.text;
        result += (value != null ? value.hashCode() : 0);
        return result;
    }

    public String toString() {
        return "ShareContextJson(id=" + this.id + ", title=" + this.title + ", shorttext=" + this.shorttext + ", text=" + this.text + ")";
    }
}
