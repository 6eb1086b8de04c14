/*
 * Immutable edge record that Jackson reads from an object with "type", "target" and "weight" keys,
 * ignoring extra keys because of the class annotation. The constructor and copy both check the two
 * strings for null. Equals and hashCode both treat weight by its bit pattern, so the two stay
 * consistent.
 */
package de.elmenex.messeapp.core.update.json;

import kotlin.jvm.internal.Intrinsics;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.jetbrains.annotations.NotNull;

@JsonIgnoreProperties(ignoreUnknown = true)
public final class EdgeJson {
    @NotNull
    private final String type;
    @NotNull
    private final String target;
    private final double weight;

    @JsonCreator
    public EdgeJson(@JsonProperty("type") @NotNull String type, @JsonProperty("target") @NotNull String target, @JsonProperty("weight") double weight) {
        // A missing or null "type" or "target" makes the constructor throw, which fails
        // deserialization of this edge.
        Intrinsics.checkParameterIsNotNull(type, "type");
        Intrinsics.checkParameterIsNotNull(target, "target");
        this.type = type;
        this.target = target;
        this.weight = weight;
    }

    @NotNull
    public final String getType() {
        return this.type;
    }

    @NotNull
    public final String getTarget() {
        return this.target;
    }

    public final double getWeight() {
        return this.weight;
    }

    @NotNull
    public final EdgeJson copy(@JsonProperty("type") @NotNull String type, @JsonProperty("target") @NotNull String target, @JsonProperty("weight") double weight) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        Intrinsics.checkParameterIsNotNull(target, "target");
        return new EdgeJson(type, target, weight);
    }

    public boolean equals(Object others) {
        if (this != others) {
            if (others instanceof EdgeJson) {
                EdgeJson edgeJson = (EdgeJson)others;
                // Double.compare makes NaN equal to NaN but 0.0 unequal to -0.0, which matches the
                // doubleToLongBits hashing below.
                if (Intrinsics.areEqual(this.type, edgeJson.type) && Intrinsics.areEqual(this.target, edgeJson.target) && Double.compare(this.weight, edgeJson.weight) == 0) return true;
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        String value = this.type;
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.target;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        long weightBits = Double.doubleToLongBits(this.weight);
        // Folds the 64 weight bits into an int by XORing the high half onto the low half; a weight
        // of 0.0 adds 0.
        result += (int)(weightBits ^ weightBits >>> 32);
        return result;
    }

    public String toString() {
        return "EdgeJson(type=" + this.type + ", target=" + this.target + ", weight=" + this.weight + ")";
    }
}
