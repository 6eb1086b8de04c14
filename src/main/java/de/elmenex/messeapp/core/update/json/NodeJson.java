/*
 * Describes one node read from JSON with a required id and type, an optional localized label block
 * from the "localized" key, an optional list of points of interest and a required list of edges.
 * Unknown JSON keys are skipped, so extra fields sent by the service do not break parsing. Callers
 * must handle null from getLocalizedBlock and getPois, while getEdges never returns null for an
 * instance built by the constructor or by copy.
 */
package de.elmenex.messeapp.core.update.json;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@JsonIgnoreProperties(
   ignoreUnknown = true
)
public final class NodeJson {
   @NotNull
   private final String id;
   @NotNull
   private final String type;
   /**
    * Named localizedBlock in Java but bound to the JSON key "localized"; it may be absent, so it
    * has no null check.
    */
   @Nullable
   private final EdgeLabelsJson localizedBlock;
   @Nullable
   private final ArrayList<PoiJson> pois;
   @NotNull
   private final ArrayList<EdgeJson> edges;

   /**
    * Checks only id, type and edges, matching the nullability of the fields; null is allowed for
    * localizedBlock and pois.
    */
   @NotNull
   public final NodeJson copy(@JsonProperty("id") @NotNull String id, @JsonProperty("type") @NotNull String type, @JsonProperty("localized") @Nullable EdgeLabelsJson localizedBlock, @JsonProperty("pois") @Nullable ArrayList<PoiJson> pois, @JsonProperty("edges") @NotNull ArrayList<EdgeJson> edges) {
      Intrinsics.checkParameterIsNotNull(id, "id");
      Intrinsics.checkParameterIsNotNull(type, "type");
      Intrinsics.checkParameterIsNotNull(edges, "edges");
      return new NodeJson(id, type, localizedBlock, pois, edges);
   }

   @Override
   @NotNull
   public String toString() {
      return "NodeJson(id=" + this.id + ", type=" + this.type + ", localizedBlock=" + this.localizedBlock + ", pois=" + this.pois + ", edges=" + this.edges + ")";
   }

   /**
    * Folds the five fields in declaration order with the factor 31, and a null localizedBlock or
    * pois adds 0. A node with null pois therefore differs in hash and equality from one with an
    * empty list, because an empty ArrayList hashes to 1.
    */
   @Override
   public int hashCode() {
      String value = this.id;
      int result = (value != null ? value.hashCode() : 0) * 31;
      value = this.type;
      result = (result + (value != null ? value.hashCode() : 0)) * 31;
      EdgeLabelsJson localized = this.localizedBlock;
      result = (result + (localized != null ? localized.hashCode() : 0)) * 31;
      ArrayList list = this.pois;
      result = (result + (list != null ? list.hashCode() : 0)) * 31;
      list = this.edges;
      return result + (list != null ? list.hashCode() : 0);
   }

   @Override
   public boolean equals(@Nullable Object other) {
      if (this != other) {
         if (other instanceof NodeJson) {
            NodeJson that = (NodeJson)other;
            if (Intrinsics.areEqual(this.id, that.id) && Intrinsics.areEqual(this.type, that.type) && Intrinsics.areEqual(this.localizedBlock, that.localizedBlock) && Intrinsics.areEqual(this.pois, that.pois) && Intrinsics.areEqual(this.edges, that.edges)) {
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

   @Nullable
   public final EdgeLabelsJson getLocalizedBlock() {
      return this.localizedBlock;
   }

   @Nullable
   public final ArrayList<PoiJson> getPois() {
      return this.pois;
   }

   @NotNull
   public final ArrayList<EdgeJson> getEdges() {
      return this.edges;
   }

   /**
    * Jackson passes null for a missing optional key, and the field keeps that null. A missing id,
    * type or edges key fails the checks, so the node cannot be parsed.
    */
   @JsonCreator
   public NodeJson(@JsonProperty("id") @NotNull String id, @JsonProperty("type") @NotNull String type, @JsonProperty("localized") @Nullable EdgeLabelsJson localizedBlock, @JsonProperty("pois") @Nullable ArrayList<PoiJson> pois, @JsonProperty("edges") @NotNull ArrayList<EdgeJson> edges) {
      super();
      Intrinsics.checkParameterIsNotNull(id, "id");
      Intrinsics.checkParameterIsNotNull(type, "type");
      Intrinsics.checkParameterIsNotNull(edges, "edges");
      this.id = id;
      this.type = type;
      this.localizedBlock = localizedBlock;
      this.pois = pois;
      this.edges = edges;
   }
}
