/*
 * Top-level reply of the navigation webservice as Jackson parses it. It holds nine header values
 * (backendVersion, apiVersion, topic, lang, os, osVersion, clientVersion, size, density) and the
 * content payload of type NavigationContentJson. The constructor rejects null for every header
 * string and for content, so a reply missing one of those keys fails to parse as a whole. Only
 * content has a getter. All ten values take part in copy, equals, hashCode and toString.
 */
package de.elmenex.messeapp.core.update.json;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Keys in the reply that match no constructor parameter are skipped rather than failing the parse.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class NavigationWebserviceResponse {
    @NotNull
    private final String backendVersion;
    /**
     * Primitive int, so it can never be null; with Jackson's default settings an absent apiVersion
     * key yields 0 instead of an error, unlike the checked string fields.
     */
    private final int apiVersion;
    @NotNull
    private final String topic;
    @NotNull
    private final String lang;
    @NotNull
    private final String os;
    @NotNull
    private final String osVersion;
    @NotNull
    private final String clientVersion;
    @NotNull
    private final String size;
    @NotNull
    private final String density;
    @NotNull
    private final NavigationContentJson content;

    /**
     * Jackson fills each parameter from the JSON key of the same name; every null check runs
     * before any field is assigned.
     */
    @JsonCreator
    public NavigationWebserviceResponse(@NotNull @JsonProperty("backendVersion") String backendVersion, @JsonProperty("apiVersion") int apiVersion, @NotNull @JsonProperty("topic") String topic, @NotNull @JsonProperty("lang") String lang, @NotNull @JsonProperty("os") String os, @NotNull @JsonProperty("osVersion") String osVersion, @NotNull @JsonProperty("clientVersion") String clientVersion, @NotNull @JsonProperty("size") String size, @NotNull @JsonProperty("density") String density, @NotNull @JsonProperty("content") NavigationContentJson content) {
        Intrinsics.checkParameterIsNotNull(backendVersion, "backendVersion");
        Intrinsics.checkParameterIsNotNull(topic, "topic");
        Intrinsics.checkParameterIsNotNull(lang, "lang");
        Intrinsics.checkParameterIsNotNull(os, "os");
        Intrinsics.checkParameterIsNotNull(osVersion, "osVersion");
        Intrinsics.checkParameterIsNotNull(clientVersion, "clientVersion");
        Intrinsics.checkParameterIsNotNull(size, "size");
        Intrinsics.checkParameterIsNotNull(density, "density");
        Intrinsics.checkParameterIsNotNull(content, "content");
        this.backendVersion = backendVersion;
        this.apiVersion = apiVersion;
        this.topic = topic;
        this.lang = lang;
        this.os = os;
        this.osVersion = osVersion;
        this.clientVersion = clientVersion;
        this.size = size;
        this.density = density;
        this.content = content;
    }

    /**
     * Returns the parsed payload object itself; never null, because the constructor checks it.
     */
    @NotNull
    public final NavigationContentJson getContent() {
        return this.content;
    }

    /**
     * Creates a new response from a full argument list; content is stored as passed, so the new
     * response and the caller share that NavigationContentJson object.
     */
    @NotNull
    public final NavigationWebserviceResponse copy(@NotNull @JsonProperty("backendVersion") String backendVersion, @JsonProperty("apiVersion") int apiVersion, @NotNull @JsonProperty("topic") String topic, @NotNull @JsonProperty("lang") String lang, @NotNull @JsonProperty("os") String os, @NotNull @JsonProperty("osVersion") String osVersion, @NotNull @JsonProperty("clientVersion") String clientVersion, @NotNull @JsonProperty("size") String size, @NotNull @JsonProperty("density") String density, @NotNull @JsonProperty("content") NavigationContentJson content) {
        Intrinsics.checkParameterIsNotNull(backendVersion, "backendVersion");
        Intrinsics.checkParameterIsNotNull(topic, "topic");
        Intrinsics.checkParameterIsNotNull(lang, "lang");
        Intrinsics.checkParameterIsNotNull(os, "os");
        Intrinsics.checkParameterIsNotNull(osVersion, "osVersion");
        Intrinsics.checkParameterIsNotNull(clientVersion, "clientVersion");
        Intrinsics.checkParameterIsNotNull(size, "size");
        Intrinsics.checkParameterIsNotNull(density, "density");
        Intrinsics.checkParameterIsNotNull(content, "content");
        return new NavigationWebserviceResponse(backendVersion, apiVersion, topic, lang, os, osVersion, clientVersion, size, density, content);
    }

    /**
     * Field-by-field equality that stops at the first difference; apiVersion is compared with ==,
     * the other fields with the null-safe Intrinsics.areEqual, and content relies on
     * NavigationContentJson's own equals.
     */
    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof NavigationWebserviceResponse) {
                NavigationWebserviceResponse otherNavigationWebserviceResponse = (NavigationWebserviceResponse) object;
                if (Intrinsics.areEqual(this.backendVersion, otherNavigationWebserviceResponse.backendVersion) && this.apiVersion == otherNavigationWebserviceResponse.apiVersion && Intrinsics.areEqual(this.topic, otherNavigationWebserviceResponse.topic) && Intrinsics.areEqual(this.lang, otherNavigationWebserviceResponse.lang) && Intrinsics.areEqual(this.os, otherNavigationWebserviceResponse.os) && Intrinsics.areEqual(this.osVersion, otherNavigationWebserviceResponse.osVersion) && Intrinsics.areEqual(this.clientVersion, otherNavigationWebserviceResponse.clientVersion) && Intrinsics.areEqual(this.size, otherNavigationWebserviceResponse.size) && Intrinsics.areEqual(this.density, otherNavigationWebserviceResponse.density) && Intrinsics.areEqual(this.content, otherNavigationWebserviceResponse.content)) {
                    return true;
                }

                return false;
            }

            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int backendVersionHash = this.backendVersion != null ? this.backendVersion.hashCode() : 0;
        // Integer.hashCode returns the int unchanged, so an apiVersion of 3 contributes exactly 3.
        int apiVersionHash = Integer.hashCode(this.apiVersion);
        int topicHash = this.topic != null ? this.topic.hashCode() : 0;
        int langHash = this.lang != null ? this.lang.hashCode() : 0;
        int osHash = this.os != null ? this.os.hashCode() : 0;
        int osVersionHash = this.osVersion != null ? this.osVersion.hashCode() : 0;
        int clientVersionHash = this.clientVersion != null ? this.clientVersion.hashCode() : 0;
        int sizeHash = this.size != null ? this.size.hashCode() : 0;
        int densityHash = this.density != null ? this.density.hashCode() : 0;
        int contentHash = this.content != null ? this.content.hashCode() : 0;
        // Example of the fold: backendVersionHash 10 and apiVersionHash 3 give 10 * 31 + 3 = 313,
        // then the eight remaining fields are folded in the same way. Overflow wraps silently.
        return ((((((((backendVersionHash * 31 + apiVersionHash) * 31 + topicHash) * 31 + langHash) * 31 + osHash) * 31 + osVersionHash) * 31 + clientVersionHash) * 31 + sizeHash) * 31 + densityHash) * 31 + contentHash;
    }

    /**
     * Prints every field, with content rendered through its own toString, so the output grows with
     * the payload.
     */
    @Override
    public String toString() {
        return "NavigationWebserviceResponse(backendVersion=" + this.backendVersion + ", apiVersion=" + this.apiVersion + ", topic=" + this.topic + ", lang=" + this.lang + ", os=" + this.os + ", osVersion=" + this.osVersion + ", clientVersion=" + this.clientVersion + ", size=" + this.size + ", density=" + this.density + ", content=" + this.content + ")";
    }
}
