package de.elmenex.messeapp.core.update.json;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * One menu group of a navigation item: the ids of its child items, in display order.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class MenuGroupJson {
    @NotNull private final ArrayList<String> targetIds;

    @JsonCreator
    public MenuGroupJson(@NotNull @JsonProperty("targetIds") ArrayList<String> targetIds) {
        Intrinsics.checkParameterIsNotNull(targetIds, "targetIds");
        this.targetIds = targetIds;
    }

    @NotNull
    public final ArrayList<String> getTargetIds() {
        return this.targetIds;
    }
}
