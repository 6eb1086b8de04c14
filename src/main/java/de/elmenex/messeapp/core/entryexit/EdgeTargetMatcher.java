package de.elmenex.messeapp.core.entryexit;

import b.d.b.g;
import b.d.b.h;

import de.elmenex.messeapp.core.realm.graph.Edge;
import de.elmenex.messeapp.core.realm.graph.Node;

import org.jetbrains.annotations.NotNull;

/**
 * Predicate passed by Graph.removeNode. a(Object) casts its argument to Edge, so only edges may be
 * given.
 */
final class EdgeTargetMatcher extends h implements b.d.a.b_2 {
    final Node node;

    @Override
    public Object a(Object o) {
        return matches((Edge) o);
    }

    public final boolean matches(@NotNull Edge it) {
        return g.a(it.getTarget(), node);
    }

    EdgeTargetMatcher(Node node) {
        super(1);
        this.node = node;
    }
}
