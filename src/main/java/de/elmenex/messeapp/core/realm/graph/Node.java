/*
 * Persists a graph node as a Realm object keyed by realmId, with a name, opening and info text, a
 * list of Translation entries under pois, a data source bitmask and a confirmed flag maintained by
 * NodeStore. The node kind is stored as the NodeKind constant name through setNodeKind. Identity
 * rests solely on realmId: equals, hashCode and toString all use it, which lets Edge compare and
 * hash its endpoints by id. copy yields a detached node carrying a subset of the fields.
 */
package de.elmenex.messeapp.core.realm.graph;

import de.elmenex.data.api.Labeled;
import de.elmenex.messeapp.core.entryexit.GraphElement;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Node extends RealmObject implements Labeled, GraphElement {

    @PrimaryKey
    public String realmId;

    int dataSources;

    boolean confirmed;

    String typeString;

    public String name;
    public String opening;
    public String info;

    public RealmList<Translation> pois;

    public Node() {
    }

    @Override
    public String getLabel3() {
        return getRealmId();
    }

    /**
     * Stores name(), e.g. INOUT becomes "INOUT", not the lowercase label that fromString matches.
     */
    public void setNodeKind(NodeKind typeString) {
        setTypeString(typeString.name());
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Node aNode = (Node) o;
        // realmId must be set on this node; all other fields are ignored.
        return getRealmId().equals(aNode.getRealmId());
    }

    @Override
    public int hashCode() {
        return getRealmId().hashCode();
    }

    /**
     * Copies id, flags, confirmed, type, name and info; opening and pois stay null on the copy.
     */
    public Node copy() {
        final Node en = new Node();
        en.setRealmId(getRealmId());
        en.setDataSources(getDataSources());
        en.setConfirmed(isConfirmed());
        en.setTypeString(getTypeString());
        en.setName(getName());
        en.setInfo(getInfo());
        return en;
    }

    public String toString() {
        return getRealmId();
    }

    public void setDataSources(int dataSources) {
        this.dataSources = dataSources;
    }

    public void setPois(RealmList<Translation> pois) {
        this.pois = pois;
    }

    public void setRealmId(String realmId) {
        this.realmId = realmId;
    }

    public void setConfirmed(boolean confirmed) {
        this.confirmed = confirmed;
    }

    public void setTypeString(String typeString) {
        this.typeString = typeString;
    }

    public String getRealmId() {
        return realmId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getDataSources() {
        return dataSources;
    }

    public void setOpening(String opening) {
        this.opening = opening;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public boolean isConfirmed() {
        return confirmed;
    }

    public String getTypeString() {
        return typeString;
    }

    public String getName() {
        return name;
    }

    public String getOpening() {
        return opening;
    }

    public String getInfo() {
        return info;
    }

    public RealmList<Translation> getPois() {
        return pois;
    }

    /**
     * enumeration for nodes
     */
    public enum NodeKind {
        HALL("hall"),
        IN("in"),
        OUT("out"),
        INOUT("inout");

        private String label;

        NodeKind(String label) {
            this.label = label;
        }

        /**
         * Case-insensitive match on the lowercase label, e.g. "Hall" gives HALL; unmatched text
         * throws IllegalArgumentException.
         */
        public static NodeKind fromString(String label){
            for(NodeKind type: NodeKind.values()){
                if(type.label.equalsIgnoreCase(label)){
                    return type;
                }
            }
            throw new IllegalArgumentException("no node type for string rep " + label);
        }
    }
}
