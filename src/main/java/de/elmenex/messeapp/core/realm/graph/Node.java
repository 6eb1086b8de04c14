package de.elmenex.messeapp.core.realm.graph;

import de.elmenex.data.api.Labeled;
import de.elmenex.messeapp.core.entryexit.GraphElement;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.de_2;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm model of a graph node, identified by id, with a kind string and a list of Translation
 * entries.
 */
public class Node extends RealmObject implements Labeled, GraphElement, de_2 {

    public String id;

    int level;

    boolean confirmed;

    String kind;

    public String hallCode;
    public String hallName;
    public String label;

    public RealmList<Translation> entries;

    public Node() {
        // attach the realm state when created as a managed proxy
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String getLabel3() {
        return c();
    }

    public void setNodeKind(NodeKind kind) {
        // Stores name(), for example "INOUT", not the label "inout".
        b(kind.name());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Node aNode = (Node) o;
        // Equality uses the id only. A null id on this node throws NullPointerException.
        return c().equals(aNode.c());
    }

    /**
     * Unmanaged copy of id, the int field, confirmed, kind, hall code and label. Hall name and
     * entries are not copied.
     */
    public Node copy() {
        final Node en = new Node();
        en.a(c());
        en.a(d());
        en.realmSet$confirmed(realmGet$confirmed());
        en.b(f());
        en.c(g());
        en.e(i());
        return en;
    }

    @Override
    public String toString() {
        return c();
    }

    @Override
    public void a(int level) {
        this.level = level;
    }

    @Override
    public void a(RealmList entries) {
        this.entries = entries;
    }

    @Override
    public void a(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$confirmed(boolean confirmed) {
        this.confirmed = confirmed;
    }

    @Override
    public void b(String kind) {
        this.kind = kind;
    }

    @Override
    public String c() {
        return id;
    }

    @Override
    public void c(String hallCode) {
        this.hallCode = hallCode;
    }

    @Override
    public int d() {
        return level;
    }

    @Override
    public void d(String hallName) {
        this.hallName = hallName;
    }

    @Override
    public void e(String label) {
        this.label = label;
    }

    @Override
    public boolean realmGet$confirmed() {
        return confirmed;
    }

    @Override
    public String f() {
        return kind;
    }

    @Override
    public String g() {
        return hallCode;
    }

    @Override
    public String h() {
        return hallName;
    }

    @Override
    public String i() {
        return label;
    }

    @Override
    public RealmList j() {
        return entries;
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
         * Case-insensitive label match. Null or unmatched input throws.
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
