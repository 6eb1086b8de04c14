/*
 * Immutable image reference read by Jackson from an object with a "u" url key and a numeric "v"
 * version key. Two instances are equal only when both url and version match, so a new version of
 * the same url counts as a different image.
 */
package de.elmenex.messeapp.core.update.json;

import kotlin.jvm.internal.Intrinsics;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.jetbrains.annotations.NotNull;

public final class ImageJson {

    @NotNull
    private final String url;
    private final long version;

    @JsonCreator
    public ImageJson(@JsonProperty("u") @NotNull String url, @JsonProperty("v") long version) {
        // A missing or null "u" key makes construction throw.
        Intrinsics.checkParameterIsNotNull(url, "url");
        this.url = url;
        this.version = version;
    }

    @NotNull
    public final String getUrl() {
        return this.url;
    }

    @NotNull
    public final ImageJson copy(@JsonProperty("u") @NotNull String url, @JsonProperty("v") long version) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        return new ImageJson(url, version);
    }

    public boolean equals(Object others) {
        if (this != others) {
            if (others instanceof ImageJson) {
                ImageJson imageJson = (ImageJson)others;
                if (Intrinsics.areEqual(this.url, imageJson.url) && this.version == imageJson.version) return true;
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        String urlValue = this.url;
        int result = (urlValue != null ? urlValue.hashCode() : 0) * 31;
        long versionValue = this.version;
        // Folds the long version into an int as high bits XOR low bits; version 5 adds 5, and
        // version 2^32 adds 1.
        result += (int)(versionValue ^ versionValue >>> 32);
        return result;
    }

    public String toString() {
        return "ImageJson(url=" + this.url + ", version=" + this.version + ")";
    }
}
