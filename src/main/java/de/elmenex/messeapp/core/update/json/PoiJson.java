/*
 * Represents a point of interest with a required icon string and an optional localized part, and
 * ignores extra JSON keys. Jackson builds it through the annotated constructor. Equals and
 * hashCode use both values, and a null localized part counts as a value of its own.
 */
package de.elmenex.messeapp.core.update.json;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@JsonIgnoreProperties(
   ignoreUnknown = true
)
public final class PoiJson {
   @NotNull
   private final String icon;
   @Nullable
   private final LocalizedPoiJson localized;

   @NotNull
   public final PoiJson copy(@JsonProperty("icon") @NotNull String icon, @JsonProperty("localized") @Nullable LocalizedPoiJson localized) {
      Intrinsics.checkParameterIsNotNull(icon, "icon");
      return new PoiJson(icon, localized);
   }

   @Override
   @NotNull
   public String toString() {
      return "PoiJson(icon=" + this.icon + ", localized=" + this.localized + ")";
   }

   /**
    * Computed as icon*31 plus the localized hash, where a missing localized part adds 0, so two
    * POIs with the same icon and no localized data hash alike.
    */
   @Override
   public int hashCode() {
      String value = this.icon;
      int result = (value != null ? value.hashCode() : 0) * 31;
      LocalizedPoiJson localizedValue = this.localized;
      return result + (localizedValue != null ? localizedValue.hashCode() : 0);
   }

   @Override
   public boolean equals(@Nullable Object other) {
      if (this != other) {
         if (other instanceof PoiJson) {
            PoiJson that = (PoiJson)other;
            if (Intrinsics.areEqual(this.icon, that.icon) && Intrinsics.areEqual(this.localized, that.localized)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @NotNull
   public final String getIcon() {
      return this.icon;
   }

   @Nullable
   public final LocalizedPoiJson getLocalized() {
      return this.localized;
   }

   /**
    * Only the icon is checked, so JSON without "icon" fails to parse. A missing "localized" key
    * leaves the field null, and getLocalized then returns null.
    */
   @JsonCreator
   public PoiJson(@JsonProperty("icon") @NotNull String icon, @JsonProperty("localized") @Nullable LocalizedPoiJson localized) {
      super();
      Intrinsics.checkParameterIsNotNull(icon, "icon");
      this.icon = icon;
      this.localized = localized;
   }
}
