/*
 * Wraps the list of news sources that the web service returns under the JSON key newsSources.
 * Jackson creates it through the annotated constructor, which requires the list to be present but
 * accepts an empty one.
 */
package de.elmenex.messeapp.core.update.json;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class NewsSourcesWebserviceResponse {
   @NotNull
   private final ArrayList<NewsSourceJson> newsSources;

   @NotNull
   public final NewsSourcesWebserviceResponse copy(@JsonProperty("newsSources") @NotNull ArrayList<NewsSourceJson> newsSources) {
      Intrinsics.checkParameterIsNotNull(newsSources, "newsSources");
      return new NewsSourcesWebserviceResponse(newsSources);
   }

   @Override
   @NotNull
   public String toString() {
      return "NewsSourcesWebserviceResponse(newsSources=" + this.newsSources + ")";
   }

   /**
    * Delegates to the list's hash, which combines each NewsSourceJson hash in order, so two
    * responses with the same sources in a different order hash and compare differently.
    */
   @Override
   public int hashCode() {
      ArrayList list = this.newsSources;
      return list != null ? list.hashCode() : 0;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof NewsSourcesWebserviceResponse) {
            NewsSourcesWebserviceResponse that = (NewsSourcesWebserviceResponse)other;
            if (Intrinsics.areEqual(this.newsSources, that.newsSources)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   /**
    * Returns the stored list itself, so changes made through it are seen by this response and
    * alter its equals and hashCode.
    */
   @NotNull
   public final ArrayList<NewsSourceJson> getNewsSources() {
      return this.newsSources;
   }

   @JsonCreator
   public NewsSourcesWebserviceResponse(@JsonProperty("newsSources") @NotNull ArrayList<NewsSourceJson> newsSources) {
      super();
      Intrinsics.checkParameterIsNotNull(newsSources, "newsSources");
      this.newsSources = newsSources;
   }
}
