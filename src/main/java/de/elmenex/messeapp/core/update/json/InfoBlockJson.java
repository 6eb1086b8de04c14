/*
 * Immutable holder for the info block of a routing response, read by Jackson with unknown keys
 * ignored. It holds localized content, lists of arrival and departure navigation ids, and single
 * entry and exit navigation ids. Every field must be present and non-null, which both the
 * constructor and copy enforce. The two lists are stored and returned as the same ArrayList
 * objects, so the instance stays unchanged only while those lists do, and equality and hashing
 * follow their current contents.
 */
package de.elmenex.messeapp.core.update.json;

import kotlin.jvm.internal.Intrinsics;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

@JsonIgnoreProperties(ignoreUnknown = true)
public final class InfoBlockJson {

    @NotNull
    private final LocalizedJson localized;
    /**
     * Order matters: equals compares these lists element by element in sequence, so the same ids
     * in another order make two instances unequal.
     */
    @NotNull
    private final ArrayList<String> arrivalNavigationIds;
    @NotNull
    private final ArrayList<String> departureNavigationIds;
    @NotNull
    private final String entryNavigationId;
    @NotNull
    private final String exitNavigationId;

    @JsonCreator
    public InfoBlockJson(@JsonProperty("localized") @NotNull LocalizedJson localized, @JsonProperty("arrivalNavigationIds") @NotNull ArrayList<String> arrivalNavigationIds, @JsonProperty("departureNavigationIds") @NotNull ArrayList<String> departureNavigationIds, @JsonProperty("entryNavigationId") @NotNull String entryNavigationId, @JsonProperty("exitNavigationId") @NotNull String exitNavigationId) {
        // Each check throws on null, so JSON that lacks any of the five keys, or holds null for
        // one, fails to deserialize; an empty list is accepted.
        Intrinsics.checkParameterIsNotNull(localized, "localized");
        Intrinsics.checkParameterIsNotNull(arrivalNavigationIds, "arrivalNavigationIds");
        Intrinsics.checkParameterIsNotNull(departureNavigationIds, "departureNavigationIds");
        Intrinsics.checkParameterIsNotNull(entryNavigationId, "entryNavigationId");
        Intrinsics.checkParameterIsNotNull(exitNavigationId, "exitNavigationId");
        this.localized = localized;
        // Keeps the caller's list itself rather than a copy, so later changes to that list show
        // through the getters, equals and hashCode.
        this.arrivalNavigationIds = arrivalNavigationIds;
        this.departureNavigationIds = departureNavigationIds;
        this.entryNavigationId = entryNavigationId;
        this.exitNavigationId = exitNavigationId;
    }

    @NotNull
    public final LocalizedJson getLocalized() {
        return this.localized;
    }

    @NotNull
    public final ArrayList<String> getArrivalNavigationIds() {
        // Returns the stored list, not a copy; adding to it changes this object's hash and can
        // lose the object inside a HashSet or HashMap key.
        return this.arrivalNavigationIds;
    }

    @NotNull
    public final ArrayList<String> getDepartureNavigationIds() {
        return this.departureNavigationIds;
    }

    @NotNull
    public final String getEntryNavigationId() {
        return this.entryNavigationId;
    }

    @NotNull
    public final String getExitNavigationId() {
        return this.exitNavigationId;
    }

    /**
     * Builds a fresh instance from all five arguments with the same null checks; nothing is taken
     * from this instance.
     */
    @NotNull
    public final InfoBlockJson copy(@JsonProperty("localized") @NotNull LocalizedJson localized, @JsonProperty("arrivalNavigationIds") @NotNull ArrayList<String> arrivalNavigationIds, @JsonProperty("departureNavigationIds") @NotNull ArrayList<String> departureNavigationIds, @JsonProperty("entryNavigationId") @NotNull String entryNavigationId, @JsonProperty("exitNavigationId") @NotNull String exitNavigationId) {
        Intrinsics.checkParameterIsNotNull(localized, "localized");
        Intrinsics.checkParameterIsNotNull(arrivalNavigationIds, "arrivalNavigationIds");
        Intrinsics.checkParameterIsNotNull(departureNavigationIds, "departureNavigationIds");
        Intrinsics.checkParameterIsNotNull(entryNavigationId, "entryNavigationId");
        Intrinsics.checkParameterIsNotNull(exitNavigationId, "exitNavigationId");
        return new InfoBlockJson(localized, arrivalNavigationIds, departureNavigationIds, entryNavigationId, exitNavigationId);
    }

    public boolean equals(Object others) {
        if (this != others) {
            if (others instanceof InfoBlockJson) {
                InfoBlockJson infoBlockJson = (InfoBlockJson)others;
                if (Intrinsics.areEqual(this.localized, infoBlockJson.localized) && Intrinsics.areEqual(this.arrivalNavigationIds, infoBlockJson.arrivalNavigationIds) && Intrinsics.areEqual(this.departureNavigationIds, infoBlockJson.departureNavigationIds) && Intrinsics.areEqual(this.entryNavigationId, infoBlockJson.entryNavigationId) && Intrinsics.areEqual(this.exitNavigationId, infoBlockJson.exitNavigationId)) return true;
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        LocalizedJson localizedValue = this.localized;
        // Combines the five field hashes as ((((a*31+b)*31+c)*31+d)*31+e) in declaration order, so
        // swapping the entry and exit ids changes the result.
        int result = (localizedValue != null ? localizedValue.hashCode() : 0) * 31;
        ArrayList<String> ids = this.arrivalNavigationIds;
        result = (result + (ids != null ? ids.hashCode() : 0)) * 31;
        ids = this.departureNavigationIds;
        result = (result + (ids != null ? ids.hashCode() : 0)) * 31;
        String navigationId = this.entryNavigationId;
        result = (result + (navigationId != null ? navigationId.hashCode() : 0)) * 31;
        navigationId = this.exitNavigationId;
        result += (navigationId != null ? navigationId.hashCode() : 0);
        return result;
    }

    public String toString() {
        return "InfoBlockJson(localized=" + this.localized + ", arrivalNavigationIds=" + this.arrivalNavigationIds + ", departureNavigationIds=" + this.departureNavigationIds + ", entryNavigationId=" + this.entryNavigationId + ", exitNavigationId=" + this.exitNavigationId + ")";
    }
}
