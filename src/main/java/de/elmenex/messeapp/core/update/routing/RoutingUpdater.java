/*
 * Fetches the routing graph from the injected webservice and imports it into the node, edge and
 * routing-info stores. update drives a fixed order: pass false to setAllConfirmed on all three
 * stores, build the single info record, build nodes with their POI translations and outgoing
 * edges, point each edge at its target node, confirm everything, then call getAll on the stores
 * and close them. Edges wait in pendingEdges, grouped by target id, while nodes are still
 * arriving, because a target may appear later in the list. linkEdges resolves them only after the
 * nodes map is complete. Nothing in the class clears the maps, so a second update on the same
 * instance would still hold the earlier call's nodes and edges.
 */
package de.elmenex.messeapp.core.update.routing;

import android.util.Log;

import de.elmenex.data.api.EntityFlag;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.realm.graph.Edge;
import de.elmenex.messeapp.core.realm.graph.EdgeStore;
import de.elmenex.messeapp.core.realm.graph.Exhibitor;
import de.elmenex.messeapp.core.realm.graph.Node;
import de.elmenex.messeapp.core.realm.graph.NodeStore;
import de.elmenex.messeapp.core.realm.graph.RoutingInfoRepository;
import de.elmenex.messeapp.core.realm.graph.Translation;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.messeapp.core.update.json.EdgeJson;
import de.elmenex.messeapp.core.update.json.EdgeLabelsJson;
import de.elmenex.messeapp.core.update.json.EdgeText;
import de.elmenex.messeapp.core.update.json.InfoBlockJson;
import de.elmenex.messeapp.core.update.json.JsonS3Webservice;
import de.elmenex.messeapp.core.update.json.LocalizedJson;
import de.elmenex.messeapp.core.update.json.LocalizedPoiJson;
import de.elmenex.messeapp.core.update.json.LocalizedText;
import de.elmenex.messeapp.core.update.json.NodeDetailText;
import de.elmenex.messeapp.core.update.json.NodeJson;
import de.elmenex.messeapp.core.update.json.PoiJson;
import de.elmenex.messeapp.core.update.json.RoutingWebserviceResponse;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import retrofit2.Response;

public final class RoutingUpdater {

    /**
     * The app component fills this in the constructor, or RoutingUpdaterBinder sets it, and update
     * uses it without a null check.
     */
    @Inject
    public @NotNull JsonS3Webservice jsonS3Webservice;

    private final String tag = RoutingUpdater.class.getSimpleName();
    private final NodeStore nodeHelper;
    private final EdgeStore edgeHelper;
    private final RoutingInfoRepository routingInfoHelper;

    /**
     * Holds nodes keyed by realm id in arrival order, and linkEdges looks up edge targets here.
     */
    private final Map<String, Node> nodes = new LinkedHashMap<>();
    /**
     * Groups edges by their target node id, not by their source, so linkEdges resolves one id per
     * group.
     */
    private final Map<String, List<Edge>> pendingEdges = new LinkedHashMap<>();
    /**
     * One record is reused for the routing info, and applyRoutingInfo overwrites its fields on
     * each call.
     */
    private final Exhibitor routingInfo = new Exhibitor();

    public RoutingUpdater(@NotNull Realm realm) {
        nodeHelper = NodeStore.builder().withDataSource(EntityFlag.ROUTING).withRealm(realm).build();
        edgeHelper = EdgeStore.builder().withDataSource(EntityFlag.ROUTING).withRealm(realm).build();
        routingInfoHelper = RoutingInfoRepository.builder().withDataSource(EntityFlag.ROUTING).withRealm(realm).build();

        // Injection runs after the stores are built, and jsonS3Webservice is set only from this
        // point on.
        AppContext.getAppComponent().inject(this);
    }

    //returns true on okay (imported, not available or unmodified)
    public final boolean update(boolean forceUpdate) {
        try {
            Response<RoutingWebserviceResponse> response = jsonS3Webservice.routing().execute();
            int errorCode = AppUtils.getErrorCode(response.raw());
            RoutingWebserviceResponse routingWebserviceResponse;
            // A fresh call is built only to read its URL for the log messages, and it is never
            // executed.
            String reqUrl = jsonS3Webservice.routing().request().url().toString();
            // A 403 counts as success because the service is not available. A 304 also counts as
            // success unless forceUpdate is set, in which case it falls through to reading the
            // body.
            switch (errorCode) {
                case 403:
                    Log.w(tag, "webservice not available: " + reqUrl);
                    return true;
                case 304:
                    if (!forceUpdate) {
                        Log.i(tag, "skip unmodified webservice: " + reqUrl);
                        return true;
                    }
            }

            // With a forced 304 or any other status the body may be null, and then the method
            // returns false without touching the stores.
            routingWebserviceResponse = response.body();
            if (routingWebserviceResponse != null) {
                // The order matters: linkEdges needs every node that addNodes collected, and
                // saveRouting must run between the setAllConfirmed and getAll calls.
                this.beginTransaction();
                this.applyRoutingInfo(routingWebserviceResponse.getInfo());
                this.addNodes(routingWebserviceResponse.getNodes());
                this.linkEdges();
                this.saveRouting();
                this.commitTransaction();
                this.closeAll();
                return true;
            }
            return false;
        } catch (Throwable ex) {
            Log.e(tag, "failed", ex);
            return false;
        }
    }

    private final void applyRoutingInfo(InfoBlockJson json) {
        // A fixed id makes every import write the same single record.
        routingInfo.setRealmId("routingInfoSingleton");
        // The localized title, subtitle, description, image URL and link go into the name, street,
        // zip, city and country fields, in that order.
        routingInfo.setName(selectLabel(json.getLocalized()));
        routingInfo.setStreet(selectSubtitle(json.getLocalized()));
        routingInfo.setZip(selectDescription(json.getLocalized()));
        routingInfo.setCity(selectImageUrl(json.getLocalized()));
        routingInfo.setCountry(selectLink(json.getLocalized()));
        routingInfo.setEntryNavigationId(json.getEntryNavigationId());
        routingInfo.setExitNavigationId(json.getExitNavigationId());
        // Fresh lists replace the old ones so that ids from an earlier call are not appended
        // twice, and a null id array from the JSON would throw here.
        routingInfo.setArrivalNavigationIds(new RealmList());
        routingInfo.setDepartureNavigationIds(new RealmList());

        for (String navId : json.getArrivalNavigationIds()) {
            routingInfo.getArrivalNavigationIds().add(navId);
        }
        for (String navId : json.getDepartureNavigationIds()) {
            routingInfo.getDepartureNavigationIds().add(navId);
        }
    }

    // German text for "de", English text otherwise
    private final String selectLabel(LocalizedJson localized) {
        String lang = AppUtils.getLocalizedLanguage();
        if (localized == null)
            return null;
        // There is no fallback: if the chosen language is missing the result is null even when the
        // other exists, and a language of "fr" picks English.
        LocalizedText text = "de".equals(lang) ? localized.getDe() : localized.getEn();
        return text != null ? text.getTitle() : null;
    }

    /**
     * This and the next three helpers make the same language choice as selectLabel and differ only
     * in the field they read.
     */
    private final String selectSubtitle(LocalizedJson localized) {
        String lang = AppUtils.getLocalizedLanguage();
        if (localized == null)
            return null;
        LocalizedText text = "de".equals(lang) ? localized.getDe() : localized.getEn();
        return text != null ? text.getSubtitle() : null;
    }

    private final String selectDescription(LocalizedJson localized) {
        String lang = AppUtils.getLocalizedLanguage();
        if (localized == null)
            return null;
        LocalizedText text = "de".equals(lang) ? localized.getDe() : localized.getEn();
        return text != null ? text.getDescription() : null;
    }

    private final String selectImageUrl(LocalizedJson localized) {
        String lang = AppUtils.getLocalizedLanguage();
        if (localized == null)
            return null;
        LocalizedText text = "de".equals(lang) ? localized.getDe() : localized.getEn();
        return text != null ? text.getImageUrl() : null;
    }

    private final String selectLink(LocalizedJson localized) {
        String lang = AppUtils.getLocalizedLanguage();
        if (localized == null)
            return null;
        LocalizedText text = "de".equals(lang) ? localized.getDe() : localized.getEn();
        return text != null ? text.getLinkUrl() : null;
    }

    /**
     * A node's name, opening and info come from its localized block through the edge-label
     * helpers.
     */
    private final void addNodes(ArrayList<NodeJson> list) {
        for (NodeJson nodeJson : list) {
            Node node = new Node();
            node.setRealmId(nodeJson.getId());
            node.setNodeKind(Node.NodeKind.fromString(nodeJson.getType()));
            node.setName(this.selectEdgeLabel(nodeJson.getLocalizedBlock()));
            node.setOpening(this.selectEdgeSubtitle(nodeJson.getLocalizedBlock()));
            node.setInfo(this.selectEdgeDescription(nodeJson.getLocalizedBlock()));
            this.addSubNodes(node, nodeJson.getPois());
            this.addEdges(node, nodeJson.getEdges());
            // A repeated id replaces the earlier node in the map, but edges already created keep
            // that earlier node as their source.
            nodes.put(node.getRealmId(), node);
        }
    }

    private final void linkEdges() {
        for (Map.Entry<String, List<Edge>> entry : pendingEdges.entrySet()) {
            String targetRealmId = entry.getKey();
            for (Edge edge : entry.getValue()) {
                // For an edge to "B2" with no node "B2", the error is logged and the target is
                // still set, to null.
                Node targetNode = nodes.get(targetRealmId);
                if (targetNode == null) {
                    Log.e(tag, "unknown target " + targetRealmId + " for edge");
                }
                edge.setTarget(targetNode);
            }
        }
    }

    private final void saveRouting() {
        routingInfoHelper.confirm(routingInfo);
        nodeHelper.confirm(nodes.values());

        // Each target's list is confirmed on its own because edges are kept grouped by target.
        for (List<Edge> edges : pendingEdges.values()) {
            edgeHelper.confirm(edges);
        }
    }

    /**
     * These three helpers make the same de/en choice as selectLabel on EdgeLabelsJson, and
     * addNodes uses them for node text, not for edges.
     */
    private final String selectEdgeLabel(EdgeLabelsJson json) {
        String lang = AppUtils.getLocalizedLanguage();
        if (json == null)
            return null;
        EdgeText text = "de".equals(lang) ? json.getDe() : json.getEn();
        return text != null ? text.getLabel() : null;
    }

    private final String selectEdgeSubtitle(EdgeLabelsJson json) {
        String lang = AppUtils.getLocalizedLanguage();
        if (json == null)
            return null;
        EdgeText text = "de".equals(lang) ? json.getDe() : json.getEn();
        return text != null ? text.getSubtitle() : null;
    }

    private final String selectEdgeDescription(EdgeLabelsJson json) {
        String lang = AppUtils.getLocalizedLanguage();
        if (json == null)
            return null;
        EdgeText text = "de".equals(lang) ? json.getDe() : json.getEn();
        return text != null ? text.getDescription() : null;
    }

    private final void addSubNodes(Node node, ArrayList<PoiJson> pois) {
        RealmList translations = new RealmList<>();
        // A null pois list leaves the node with an empty list rather than none, and two POIs of
        // one node with the same icon get the same id.
        if (pois != null) {
            for (PoiJson poi : pois) {
                Translation translation = new Translation();
                // The key combines node and POI icon, e.g. node "A1" with icon "wc" gives "A1_wc".
                translation.setRealmId(node.getRealmId() + "_" + poi.getIcon());
                translation.setIconUrl(poi.getIcon());
                translation.setSub1(this.selectNodeName(poi.getLocalized()));
                translation.setSub2(this.selectNodeDescription(poi.getLocalized()));

                translations.add(translation);
            }
        }

        node.setPois(translations);
    }

    /**
     * Picks the de or en POI text the same way selectLabel does, with the same null results.
     */
    private final String selectNodeName(LocalizedPoiJson localized) {
        String lang = AppUtils.getLocalizedLanguage();
        if (localized == null)
            return null;
        NodeDetailText text = "de".equals(lang) ? localized.getDe() : localized.getEn();
        return text != null ? text.getName() : null;
    }

    private final String selectNodeDescription(LocalizedPoiJson localized) {
        String lang = AppUtils.getLocalizedLanguage();
        if (localized == null)
            return null;
        NodeDetailText text = "de".equals(lang) ? localized.getDe() : localized.getEn();
        return text != null ? text.getDescription() : null;
    }

    private final void addEdges(Node node, ArrayList<EdgeJson> edgesJson) {
        // edgesJson must not be null, because a null list throws and update then returns false.
        for (EdgeJson edgeJson : edgesJson) {
            Edge edge = new Edge();
            edge.setSource(node);
            edge.setType(Edge.EdgeKind.fromString(edgeJson.getType()));
            edge.setWeight(edgeJson.getWeight());

            // The check and put guarantee a list for this target, so the null test below always
            // passes.
            if (!this.pendingEdges.containsKey(edgeJson.getTarget())) {
                this.pendingEdges.put(edgeJson.getTarget(), new ArrayList<>());
            }

            List<Edge> targetEdges = this.pendingEdges.get(edgeJson.getTarget());
            if (targetEdges != null) {
                targetEdges.add(edge);
            }
        }
    }

    private final void beginTransaction() {
        // All three stores get false before any confirm call in saveRouting.
        nodeHelper.setAllConfirmed(false);
        edgeHelper.setAllConfirmed(false);
        routingInfoHelper.setAllConfirmed(false);
    }

    private final void commitTransaction() {
        // This runs only after saveRouting, and both it and closeAll are skipped when update fails
        // earlier.
        nodeHelper.getAll();
        edgeHelper.getAll();
        routingInfoHelper.getAll();
    }

    private final void closeAll() {
        // Closes the three stores built in the constructor, and update calls it as its last step.
        nodeHelper.close();
        edgeHelper.close();
        routingInfoHelper.close();
    }
}
