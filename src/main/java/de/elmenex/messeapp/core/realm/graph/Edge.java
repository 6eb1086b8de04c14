/*
 * Persists a weighted, typed link between two Nodes as a Realm object, together with a data source
 * bitmask and a confirmed flag that EdgeStore maintains. The kind is stored as the EdgeKind
 * constant name in typeString: setType writes it and getType reads it back through valueOf.
 * Equality and hashing use both endpoints and the kind but not the weight, while
 * EdgeStore.assignKey also mixes the weight into the primary key. duplicate and copyUnmanaged both
 * build detached edges, but copyUnmanaged swaps the endpoints and derives a fresh key.
 */
package de.elmenex.messeapp.core.realm.graph;

import de.elmenex.data.api.Labeled;
import de.elmenex.messeapp.core.entryexit.GraphElement;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Edge extends RealmObject implements Labeled, GraphElement {

    @PrimaryKey
    String realmId;
    /**
     * Packed EntityFlag set, decoded and re-encoded by EdgeStore.sourcesOf and setSources.
     */
    int dataSources;
    /**
     * Set by EdgeStore.confirm; only edges left unconfirmed are candidates for takeUnconfirmed to
     * strip and delete.
     */
    boolean confirmed;
    public Node source;
    public Node target;
    public double weight;
    String typeString;

    public Edge() {
    }

    public Edge(Node from, Node to, double weight, EdgeKind code) {
        setSource(from);
        setTarget(to);
        setWeight(weight);
        setType(code);
    }

    @Override
    public String getLabel3() {
        return getRealmId();
    }

    public EdgeKind getType() {
        // Needs the exact constant name as stored by setType, e.g. "STAIRS"; a lowercase label
        // such as "stairs" throws here, unlike EdgeKind.fromString.
        return EdgeKind.valueOf(getTypeString());
    }

    public void setType(EdgeKind type) {
        setTypeString(type.name());
    }

    public Edge copyUnmanaged() {
        // The store is built without a realm, so it opens the default realm and closes it when the
        // try block ends; only its assignKey is used.
        try(final EdgeStore store = EdgeStore.builder().build() ) {
            // the copy runs from the target back to the source
            final Edge en = new Edge(getTarget(), getSource(), getWeight(), getType());
            // The key is computed from the swapped endpoints, so an edge from A to B gets the key
            // of a B-to-A edge with the same weight and kind.
            store.assignKey(en);
            return en;
        }
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Edge edge = (Edge) o;

        // Node.equals compares realmIds, so endpoints match by id even when one side is a detached
        // copy.
        if (getSource() != null ? !getSource().equals(edge.getSource()) : edge.getSource() != null)
            return false;
        if (getTarget() != null ? !getTarget().equals(edge.getTarget()) : edge.getTarget() != null)
            return false;
        // Weight is not compared, so two edges that differ only in weight are equal.
        return getTypeString().equals(edge.getTypeString());
    }

    @Override
    public int hashCode() {
        // Hashes the endpoint realmIds directly, which matches Node.hashCode and keeps this
        // consistent with equals.
        int result = getSource() != null ? getSource().getRealmId().hashCode() : 0;
        result = 31 * result + (getTarget() != null ? getTarget().getRealmId().hashCode() : 0);
        result = 31 * result + (getTypeString() != null ? getTypeString().hashCode() : 0);
        return result;
    }

    public Edge duplicate() {
        final Edge e = new Edge();
        e.setRealmId(getRealmId());
        e.setDataSources(getDataSources());
        e.setConfirmed(isConfirmed());
        e.setTypeString(getTypeString());
        // Both endpoints must be set; each is replaced by Node.copy, which leaves opening and pois
        // unset on the copy.
        e.setSource(getSource().copy());
        e.setTarget(getTarget().copy());
        e.setWeight(getWeight());
        return e;
    }

    public String toString() {
        return getSource() + "->" + getTarget();
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public void setDataSources(int dataSources) {
        this.dataSources = dataSources;
    }

    public void setSource(Node source) {
        this.source = source;
    }

    public void setRealmId(String realmId) {
        this.realmId = realmId;
    }

    public void setConfirmed(boolean confirmed) {
        this.confirmed = confirmed;
    }

    public void setTarget(Node target) {
        this.target = target;
    }

    public void setTypeString(String typeString) {
        this.typeString = typeString;
    }

    public String getRealmId() {
        return realmId;
    }

    public int getDataSources() {
        return dataSources;
    }

    public boolean isConfirmed() {
        return confirmed;
    }

    public Node getSource() {
        return source;
    }

    public Node getTarget() {
        return target;
    }

    public double getWeight() {
        return weight;
    }

    public String getTypeString() {
        return typeString;
    }

    /**
     * enumeration for edge kinds
     */
    public enum EdgeKind {
        DOOR("door"),
        ELEVATOR("elevator"),
        ESCALATOR("escalator"),
        STAIRS("stairs"),
        BRIDGE("bridge"),
        SYNTHETIC("synthetic");

        private String label;

        EdgeKind(String label) {
            this.label = label;
        }

        /**
         * Matches the lowercase label ignoring case, so "Door" and "DOOR" both give DOOR; unknown
         * text throws IllegalArgumentException.
         */
        public static EdgeKind fromString(String label){
            for(EdgeKind kind: EdgeKind.values()){
                if(kind.label.equalsIgnoreCase(label)){
                    return kind;
                }
            }
            throw new IllegalArgumentException("no edge type for string rep " + label);
        }
    }
}
