/*
 * Immutable item that Jackson reads from an object with a title, a target and three icon-related
 * string keys, ignoring unknown keys. Every field is nullable and none is checked, so any key may
 * be missing and the item still builds. Equality and hashing cover all five fields, with two nulls
 * counting as equal.
 */
package de.elmenex.messeapp.core.update.json;

import kotlin.jvm.internal.Intrinsics;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@JsonIgnoreProperties(ignoreUnknown = true)
public final class RootElementItemJson {
    @Nullable
    private final String title;
    @Nullable
    private final String target;
    @Nullable
    private final String icon;
    @Nullable
    private final String iconSelected;
    @Nullable
    private final String iconMode;

    @JsonCreator
    public RootElementItemJson(@JsonProperty("title") @Nullable String title,
            @JsonProperty("target") @Nullable String target,
            @JsonProperty("icon") @Nullable String icon,
            @JsonProperty("iconSelected") @Nullable String iconSelected,
            @JsonProperty("iconMode") @Nullable String iconMode) {
        // No null checks: an object with none of the keys yields an item whose getters all return
        // null, so callers must check each value.
        this.title = title;
        this.target = target;
        this.icon = icon;
        this.iconSelected = iconSelected;
        this.iconMode = iconMode;
    }

    @Nullable
    public final String getTitle() {
        return title;
    }

    @Nullable
    public final String getTarget() {
        return target;
    }

    @Nullable
    public final String getIcon() {
        return icon;
    }

    @Nullable
    public final String getIconSelected() {
        return iconSelected;
    }

    @Nullable
    public final String getIconMode() {
        return iconMode;
    }

    /**
     * Builds a new item from the arguments alone, exactly like the constructor; passing nulls is
     * allowed.
     */
    @NotNull
    public final RootElementItemJson copy(@JsonProperty("title") @Nullable String title,
            @JsonProperty("target") @Nullable String target,
            @JsonProperty("icon") @Nullable String icon,
            @JsonProperty("iconSelected") @Nullable String iconSelected,
            @JsonProperty("iconMode") @Nullable String iconMode) {
        return new RootElementItemJson(title, target, icon, iconSelected, iconMode);
    }

    public boolean equals(Object others) {
        if (this != others) {
            if (others instanceof RootElementItemJson) {
                RootElementItemJson rootElementItemJson = (RootElementItemJson)others;
                // Intrinsics.areEqual treats two nulls as equal, so two items read from empty JSON
                // objects are equal.
                if (Intrinsics.areEqual((Object)this.title, (Object)rootElementItemJson.title) && Intrinsics.areEqual((Object)this.target, (Object)rootElementItemJson.target) && Intrinsics.areEqual((Object)this.icon, (Object)rootElementItemJson.icon) && Intrinsics.areEqual((Object)this.iconSelected, (Object)rootElementItemJson.iconSelected) && Intrinsics.areEqual((Object)this.iconMode, (Object)rootElementItemJson.iconMode)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        String value = this.title;
        // A null field adds 0 before each multiplication by 31, so an item with all five fields
        // null hashes to 0.
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.target;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.icon;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.iconSelected;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.iconMode;
        result += (value != null ? value.hashCode() : 0);
        return result;
    }

    public String toString() {
        // Log output labels target as "targetId", so search logs for that label rather than
        // "target".
        return "RootElementItemJson(title=" + this.title + ", targetId=" + this.target + ", icon=" + this.icon + ", iconSelected=" + this.iconSelected + ", iconMode=" + this.iconMode + ")";
    }
}
