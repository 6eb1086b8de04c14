/*
 * Configuration for a root element read from JSON, with an optional custom value, an optional
 * start time and optional lists of items and of item groups. No field is checked, so an empty JSON
 * object yields an instance with all four fields null, and callers of each getter must handle
 * null. Unknown keys are skipped. The start time is parsed from a string in a fixed pattern rather
 * than from a numeric timestamp.
 */
package de.elmenex.messeapp.core.update.json;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@JsonIgnoreProperties(
   ignoreUnknown = true
)
public final class RootElementConfigJson {
   @Nullable
   private final String customValue;
   /**
    * Parsed with the pattern yyyy-MM-dd HH:mm:ss, which carries no zone, so the zone comes from
    * the mapper's setting; Jackson's default is UTC.
    */
   @Nullable
   private final Date fromUtcDateTime;
   @Nullable
   private final ArrayList<RootElementItemJson> items;
   @Nullable
   private final ArrayList<RootElementGroupJson> groups;

   @NotNull
   public final RootElementConfigJson copy(@JsonProperty("customValue") @Nullable String customValue, @JsonFormat(
   pattern = "yyyy-MM-dd HH:mm:ss",
   shape = JsonFormat.Shape.STRING
) @JsonProperty("fromUtcDateTime") @Nullable Date fromUtcDateTime, @JsonProperty("items") @Nullable ArrayList<RootElementItemJson> items, @JsonProperty("groups") @Nullable ArrayList<RootElementGroupJson> groups) {
      return new RootElementConfigJson(customValue, fromUtcDateTime, items, groups);
   }

   @Override
   @NotNull
   public String toString() {
      return "RootElementConfigJson(customValue=" + this.customValue + ", fromUtcDateTime=" + this.fromUtcDateTime + ", items=" + this.items + ", groups=" + this.groups + ")";
   }

   /**
    * Combines the four hashes in field order with the factor 31, and null fields add 0. Date
    * compares and hashes by its millisecond value, so start times that differ by even one
    * millisecond make two configs unequal.
    */
   @Override
   public int hashCode() {
      String value = this.customValue;
      int result = (value != null ? value.hashCode() : 0) * 31;
      Date date = this.fromUtcDateTime;
      result = (result + (date != null ? date.hashCode() : 0)) * 31;
      ArrayList list = this.items;
      result = (result + (list != null ? list.hashCode() : 0)) * 31;
      list = this.groups;
      return result + (list != null ? list.hashCode() : 0);
   }

   @Override
   public boolean equals(@Nullable Object other) {
      if (this != other) {
         if (other instanceof RootElementConfigJson) {
            RootElementConfigJson that = (RootElementConfigJson)other;
            if (Intrinsics.areEqual(this.customValue, that.customValue) && Intrinsics.areEqual(this.fromUtcDateTime, that.fromUtcDateTime) && Intrinsics.areEqual(this.items, that.items) && Intrinsics.areEqual(this.groups, that.groups)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Nullable
   public final String getCustomValue() {
      return this.customValue;
   }

   @Nullable
   public final Date getFromUtcDateTime() {
      return this.fromUtcDateTime;
   }

   @Nullable
   public final ArrayList<RootElementItemJson> getItems() {
      return this.items;
   }

   @Nullable
   public final ArrayList<RootElementGroupJson> getGroups() {
      return this.groups;
   }

   /**
    * A fromUtcDateTime string that does not match the pattern makes Jackson fail the whole config.
    * A JSON null or a missing key leaves the field null.
    */
   @JsonCreator
   public RootElementConfigJson(@JsonProperty("customValue") @Nullable String customValue, @JsonFormat(
   pattern = "yyyy-MM-dd HH:mm:ss",
   shape = JsonFormat.Shape.STRING
) @JsonProperty("fromUtcDateTime") @Nullable Date fromUtcDateTime, @JsonProperty("items") @Nullable ArrayList<RootElementItemJson> items, @JsonProperty("groups") @Nullable ArrayList<RootElementGroupJson> groups) {
      super();
      this.customValue = customValue;
      this.fromUtcDateTime = fromUtcDateTime;
      this.items = items;
      this.groups = groups;
   }
}
