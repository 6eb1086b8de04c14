/*
 * Holds a language code and the news items the web service returned for it; the items are read
 * from the short JSON key "ns" rather than "newsItems". Both values must be present. Only the item
 * list has a getter, but lang still takes part in equals, hashCode and toString.
 */
package de.elmenex.messeapp.core.update.json;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class NewsWebserviceResponse {
   @NotNull
   private final String lang;
   @NotNull
   private final ArrayList<NewsItemJson> newsItems;

   @NotNull
   public final NewsWebserviceResponse copy(@JsonProperty("lang") @NotNull String lang, @JsonProperty("ns") @NotNull ArrayList<NewsItemJson> newsItems) {
      Intrinsics.checkParameterIsNotNull(lang, "lang");
      Intrinsics.checkParameterIsNotNull(newsItems, "newsItems");
      return new NewsWebserviceResponse(lang, newsItems);
   }

   @Override
   @NotNull
   public String toString() {
      return "NewsWebserviceResponse(lang=" + this.lang + ", newsItems=" + this.newsItems + ")";
   }

   /**
    * Computed as lang hash*31 + list hash, so a different language, a different item or a
    * different item order changes the result.
    */
   @Override
   public int hashCode() {
      String value = this.lang;
      int result = (value != null ? value.hashCode() : 0) * 31;
      ArrayList list = this.newsItems;
      return result + (list != null ? list.hashCode() : 0);
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof NewsWebserviceResponse) {
            NewsWebserviceResponse that = (NewsWebserviceResponse)other;
            if (Intrinsics.areEqual(this.lang, that.lang) && Intrinsics.areEqual(this.newsItems, that.newsItems)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @NotNull
   public final ArrayList<NewsItemJson> getNewsItems() {
      return this.newsItems;
   }

   /**
    * The Java name newsItems differs from the JSON key "ns", and Jackson finds the items only
    * through that JsonProperty name. A missing key arrives as null and the checks reject it.
    */
   @JsonCreator
   public NewsWebserviceResponse(@JsonProperty("lang") @NotNull String lang, @JsonProperty("ns") @NotNull ArrayList<NewsItemJson> newsItems) {
      super();
      Intrinsics.checkParameterIsNotNull(lang, "lang");
      Intrinsics.checkParameterIsNotNull(newsItems, "newsItems");
      this.lang = lang;
      this.newsItems = newsItems;
   }
}
