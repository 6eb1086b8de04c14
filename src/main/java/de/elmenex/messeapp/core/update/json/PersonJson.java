/*
 * Links a person to a function through two reference strings read from the compact JSON keys "r"
 * and "fr". Both are required and checked non-null on construction. They are the only values used
 * by equals, hashCode and toString.
 */
package de.elmenex.messeapp.core.update.json;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class PersonJson {
   @NotNull
   private final String idRef;
   @NotNull
   private final String functionIdRef;

   @NotNull
   public final PersonJson copy(@JsonProperty("r") @NotNull String idRef, @JsonProperty("fr") @NotNull String functionIdRef) {
      Intrinsics.checkParameterIsNotNull(idRef, "idRef");
      Intrinsics.checkParameterIsNotNull(functionIdRef, "functionIdRef");
      return new PersonJson(idRef, functionIdRef);
   }

   @Override
   @NotNull
   public String toString() {
      return "PersonJson(idRef=" + this.idRef + ", functionIdRef=" + this.functionIdRef + ")";
   }

   /**
    * Computed as idRef*31 + functionIdRef. With "a" and "b" this is 97*31+98 = 3105, and the
    * swapped pair "b", "a" gives 98*31+97 = 3135, so the order of the two references matters.
    */
   @Override
   public int hashCode() {
      String value = this.idRef;
      int result = (value != null ? value.hashCode() : 0) * 31;
      value = this.functionIdRef;
      return result + (value != null ? value.hashCode() : 0);
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof PersonJson) {
            PersonJson that = (PersonJson)other;
            if (Intrinsics.areEqual(this.idRef, that.idRef) && Intrinsics.areEqual(this.functionIdRef, that.functionIdRef)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @NotNull
   public final String getIdRef() {
      return this.idRef;
   }

   @NotNull
   public final String getFunctionIdRef() {
      return this.functionIdRef;
   }

   /**
    * The JSON keys "r" and "fr" differ from the Java names, so toString shows idRef and
    * functionIdRef while the JSON carries the short keys. A missing key arrives as null and is
    * rejected.
    */
   @JsonCreator
   public PersonJson(@JsonProperty("r") @NotNull String idRef, @JsonProperty("fr") @NotNull String functionIdRef) {
      super();
      Intrinsics.checkParameterIsNotNull(idRef, "idRef");
      Intrinsics.checkParameterIsNotNull(functionIdRef, "functionIdRef");
      this.idRef = idRef;
      this.functionIdRef = functionIdRef;
   }
}
