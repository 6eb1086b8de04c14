/*
 * Immutable holder for one news source (id, type and url) that Jackson builds from JSON through
 * the annotated constructor. All three values are required non-null strings and are checked at
 * construction. Equality, hashing and copy all work over exactly these three fields.
 */
package de.elmenex.messeapp.core.update.json;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class NewsSourceJson {
   @NotNull
   private final String id;
   @NotNull
   private final String type;
   @NotNull
   private final String url;

   /**
    * Builds a new instance instead of changing this one, so a caller derives a variant by passing
    * every field again; the same null checks as the constructor apply.
    */
   @NotNull
   public final NewsSourceJson copy(@JsonProperty("id") @NotNull String id, @JsonProperty("type") @NotNull String type, @JsonProperty("url") @NotNull String url) {
      Intrinsics.checkParameterIsNotNull(id, "id");
      Intrinsics.checkParameterIsNotNull(type, "type");
      Intrinsics.checkParameterIsNotNull(url, "url");
      return new NewsSourceJson(id, type, url);
   }

   @Override
   @NotNull
   public String toString() {
      return "NewsSourceJson(id=" + this.id + ", type=" + this.type + ", url=" + this.url + ")";
   }

   /**
    * Combines the field hashes as (id*31 + type)*31 + url; for id "a", type "b" and url "c" this
    * gives ((97*31+98)*31)+99 = 96354. It stays consistent with equals, which compares the same
    * three fields.
    */
   @Override
   public int hashCode() {
      String value = this.id;
      int result = (value != null ? value.hashCode() : 0) * 31;
      value = this.type;
      result = (result + (value != null ? value.hashCode() : 0)) * 31;
      value = this.url;
      return result + (value != null ? value.hashCode() : 0);
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof NewsSourceJson) {
            NewsSourceJson that = (NewsSourceJson)other;
            if (Intrinsics.areEqual(this.id, that.id) && Intrinsics.areEqual(this.type, that.type) && Intrinsics.areEqual(this.url, that.url)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @NotNull
   public final String getId() {
      return this.id;
   }

   @NotNull
   public final String getType() {
      return this.type;
   }

   @NotNull
   public final String getUrl() {
      return this.url;
   }

   /**
    * Jackson maps the JSON keys id, type and url to these parameters. By default a key missing
    * from the JSON arrives as null and the checks below reject it with an exception, so a source
    * never exists without all three values.
    */
   @JsonCreator
   public NewsSourceJson(@JsonProperty("id") @NotNull String id, @JsonProperty("type") @NotNull String type, @JsonProperty("url") @NotNull String url) {
      super();
      Intrinsics.checkParameterIsNotNull(id, "id");
      Intrinsics.checkParameterIsNotNull(type, "type");
      Intrinsics.checkParameterIsNotNull(url, "url");
      this.id = id;
      this.type = type;
      this.url = url;
   }
}
