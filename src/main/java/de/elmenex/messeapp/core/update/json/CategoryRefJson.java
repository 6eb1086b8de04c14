/*
 * Immutable value read by Jackson from a compact JSON object whose "r" key holds a referenced id
 * and whose optional "d" key holds a flag; equality, hashing and copy cover both fields.
 */
package de.elmenex.messeapp.core.update.json;

import kotlin.jvm.internal.Intrinsics;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CategoryRefJson {

    @NotNull
    private final String idRef;
    @Nullable
    private final Boolean direct;

    @JsonCreator
    public CategoryRefJson(@JsonProperty("r") @NotNull String idRef, @JsonProperty("d") @Nullable Boolean direct) {
        // Rejects a null id by throwing, so a JSON object without "r" fails to deserialize.
        Intrinsics.checkParameterIsNotNull(idRef, "idRef");
        this.idRef = idRef;
        this.direct = direct;
    }

    @NotNull
    public final String getIdRef() {
        return this.idRef;
    }

    @Nullable
    public final Boolean getDirect() {
        return this.direct;
    }

    @NotNull
    public final CategoryRefJson copy(@JsonProperty("r") @NotNull String idRef, @JsonProperty("d") @Nullable Boolean direct) {
        Intrinsics.checkParameterIsNotNull(idRef, "idRef");
        return new CategoryRefJson(idRef, direct);
    }

    public boolean equals(Object others) {
        if (this != others) {
            if (others instanceof CategoryRefJson) {
                CategoryRefJson categoryRefJson = (CategoryRefJson)others;
                if (Intrinsics.areEqual(this.idRef, categoryRefJson.idRef) && Intrinsics.areEqual(this.direct, categoryRefJson.direct)) return true;
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        String idRefValue = this.idRef;
        // For idRef "a" (hash 97) and direct true (Boolean hash 1231) this gives 97*31+1231 =
        // 4238; a null direct adds 0.
        int result = (idRefValue != null ? idRefValue.hashCode() : 0) * 31;
        Boolean directValue = this.direct;
        result += (directValue != null ? directValue.hashCode() : 0);
        return result;
    }

    public String toString() {
        return "CategoryRefJson(idRef=" + this.idRef + ", direct=" + this.direct + ")";
    }
}
