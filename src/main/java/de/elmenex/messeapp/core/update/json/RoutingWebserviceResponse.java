/*
 * Top-level result of the routing webservice as read by Jackson: a list of nodes and one info
 * block, with unknown keys ignored. Both parts are required and stored by reference, so the list
 * passed in, or returned by the getter, is the live state of the response.
 */
package de.elmenex.messeapp.core.update.json;

import kotlin.jvm.internal.Intrinsics;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

@JsonIgnoreProperties(ignoreUnknown = true)
public final class RoutingWebserviceResponse {

    @NotNull
    private final ArrayList<NodeJson> nodes;
    @NotNull
    private final InfoBlockJson info;

    @JsonCreator
    public RoutingWebserviceResponse(@JsonProperty("nodes") @NotNull ArrayList<NodeJson> nodes, @JsonProperty("info") @NotNull InfoBlockJson info) {
        // If either key is missing or null, construction throws; an empty "nodes" array passes.
        Intrinsics.checkParameterIsNotNull(nodes, "nodes");
        Intrinsics.checkParameterIsNotNull(info, "info");
        this.nodes = nodes;
        this.info = info;
    }

    @NotNull
    public final ArrayList<NodeJson> getNodes() {
        return this.nodes;
    }

    @NotNull
    public final InfoBlockJson getInfo() {
        return this.info;
    }

    @NotNull
    public final RoutingWebserviceResponse copy(@JsonProperty("nodes") @NotNull ArrayList<NodeJson> nodes, @JsonProperty("info") @NotNull InfoBlockJson info) {
        Intrinsics.checkParameterIsNotNull(nodes, "nodes");
        Intrinsics.checkParameterIsNotNull(info, "info");
        return new RoutingWebserviceResponse(nodes, info);
    }

    public boolean equals(Object others) {
        if (this != others) {
            if (others instanceof RoutingWebserviceResponse) {
                RoutingWebserviceResponse routingWebserviceResponse = (RoutingWebserviceResponse)others;
                // Node lists are compared in order, each element by its own equals, and the info
                // blocks by InfoBlockJson.equals.
                if (Intrinsics.areEqual(this.nodes, routingWebserviceResponse.nodes) && Intrinsics.areEqual(this.info, routingWebserviceResponse.info)) return true;
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        ArrayList<NodeJson> nodesValue = this.nodes;
        // The hash is nodes.hashCode()*31 + info.hashCode(); the list hash depends on every node,
        // so its cost grows with the list size.
        int result = (nodesValue != null ? nodesValue.hashCode() : 0) * 31;
        InfoBlockJson infoValue = this.info;
        result += (infoValue != null ? infoValue.hashCode() : 0);
        return result;
    }

    public String toString() {
        return "RoutingWebserviceResponse(nodes=" + this.nodes + ", info=" + this.info + ")";
    }
}
