package de.elmenex.messeapp.core.realm.graph;

import de.elmenex.data.api.Labeled;
import de.elmenex.messeapp.core.entryexit.GraphElement;

import io.realm.RealmObject;
import io.realm.dc;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm model of a directed connection from source to target, with a length and a type stored as a
 * string.
 */
public class Edge extends RealmObject implements Labeled, GraphElement, dc {

    String id;
    int sourceFlags;
    boolean confirmed;
    public Node source;
    public Node target;
    public double length;
    String typeName;

    public Edge() {
        // attach the realm state when created as a managed proxy
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Sets both endpoints, the length and the type name. The id is left unset until a store
     * assigns a key.
     */
    public Edge(Node from, Node to, double weight, EdgeKind code) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$source(from);
        realmSet$target(to);
        a(weight);
        setType(code);
    }

    @Override
    public String getLabel3() {
        return e();
    }

    public EdgeKind getType() {
        // Stored values are enum constant names such as "DOOR", not labels. A null or unknown
        // value throws.
        return EdgeKind.valueOf(k());
    }

    public void setType(EdgeKind type) {
        // Stores name() ("DOOR"), not the label ("door"). fromString matches labels only.
        b(type.name());
    }

    /**
     * The copy swaps endpoints, so its key differs from this edge's key. It carries no source
     * flags and is unconfirmed. The store is opened only to compute the key and is closed on
     * return.
     */
    public Edge copyUnmanaged() {
        try(final EdgeStore store = EdgeStore.builder().build() ) {
            // the copy runs from the target back to the source
            final Edge en = new Edge(realmGet$target(), realmGet$source(), j(), getType());
            store.assignKey(en);
            return en;
        }
    }

    /**
     * Equality uses source, target and type name only; id, length, flags and confirmed are
     * ignored.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Edge edge = (Edge) o;

        if (realmGet$source() != null ? !realmGet$source().equals(edge.realmGet$source()) : edge.realmGet$source() != null)
            return false;
        if (realmGet$target() != null ? !realmGet$target().equals(edge.realmGet$target()) : edge.realmGet$target() != null)
            return false;
        // The type name must be set here, or this throws NullPointerException.
        return k().equals(edge.k());
    }

    /**
     * Keeps id, flags, confirmed, type and length, and makes unmanaged copies of both nodes
     * through Node.copy(). Both endpoints must be non-null.
     */
    public Edge duplicate() {
        final Edge e = new Edge();
        e.a(e());
        e.a(f());
        e.realmSet$confirmed(realmGet$confirmed());
        e.b(k());
        e.realmSet$source(realmGet$source().copy());
        e.realmSet$target(realmGet$target().copy());
        e.a(j());
        return e;
    }

    @Override
    public String toString() {
        return realmGet$source() + "->" + realmGet$target();
    }

    @Override
    public void a(double length) {
        this.length = length;
    }

    @Override
    public void a(int sourceFlags) {
        this.sourceFlags = sourceFlags;
    }

    @Override
    public void realmSet$source(Node source) {
        this.source = source;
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
    public void realmSet$target(Node target) {
        this.target = target;
    }

    @Override
    public void b(String typeName) {
        this.typeName = typeName;
    }

    @Override
    public String e() {
        return id;
    }

    @Override
    public int f() {
        return sourceFlags;
    }

    @Override
    public boolean realmGet$confirmed() {
        return confirmed;
    }

    @Override
    public Node realmGet$source() {
        return source;
    }

    @Override
    public Node realmGet$target() {
        return target;
    }

    @Override
    public double j() {
        return length;
    }

    @Override
    public String k() {
        return typeName;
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
         * Case-insensitive label match. Null or unmatched input throws, because
         * equalsIgnoreCase(null) is false.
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
