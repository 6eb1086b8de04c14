package de.elmenex.messeapp.core.entryexit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import de.elmenex.messeapp.core.realm.graph.Edge;
import de.elmenex.messeapp.core.realm.graph.Node;

import org.jetbrains.annotations.NotNull;

/**
 * Predicate passed by Graph.removeNode. invoke(Object) casts its argument to Edge, so only edges may be
 * given.
 */
final class EdgeTargetMatcher extends Lambda implements kotlin.jvm.functions.Function1 {
    final Node node;

    @Override
    public Object invoke(Object o) {
        return matches((Edge) o);
    }

    public final boolean matches(@NotNull Edge it) {
        return Intrinsics.areEqual(it.getTarget(), node);
    }

    EdgeTargetMatcher(Node node) {
        super(1);
        this.node = node;
    }
}
