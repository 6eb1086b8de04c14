/*
 * A group of root element items read from the "items" JSON key, and extra keys are ignored. The
 * list is required but may be empty. Equality and hashing depend only on the item list and its
 * order.
 */
package de.elmenex.messeapp.core.update.json;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

@JsonIgnoreProperties(
   ignoreUnknown = true
)
public final class RootElementGroupJson {
   @NotNull
   private final ArrayList<RootElementItemJson> items;

   @NotNull
   public final RootElementGroupJson copy(@JsonProperty("items") @NotNull ArrayList<RootElementItemJson> items) {
      Intrinsics.checkParameterIsNotNull(items, "items");
      return new RootElementGroupJson(items);
   }

   @Override
   @NotNull
   public String toString() {
      return "RootElementGroupJson(items=" + this.items + ")";
   }

   /**
    * Equals the list hash itself, so an empty group hashes to 1, the hash of an empty ArrayList.
    */
   @Override
   public int hashCode() {
      ArrayList list = this.items;
      return list != null ? list.hashCode() : 0;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof RootElementGroupJson) {
            RootElementGroupJson that = (RootElementGroupJson)other;
            if (Intrinsics.areEqual(this.items, that.items)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @NotNull
   public final ArrayList<RootElementItemJson> getItems() {
      return this.items;
   }

   /**
    * A missing "items" key arrives as null and is rejected, so getItems never returns null. The
    * given list is stored as it is, without a copy.
    */
   @JsonCreator
   public RootElementGroupJson(@JsonProperty("items") @NotNull ArrayList<RootElementItemJson> items) {
      super();
      Intrinsics.checkParameterIsNotNull(items, "items");
      this.items = items;
   }
}
