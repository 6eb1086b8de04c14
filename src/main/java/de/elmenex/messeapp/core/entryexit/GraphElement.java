package de.elmenex.messeapp.core.entryexit;

/**
 * Graph.addAll handles only Node and Edge implementations; others are skipped.
 */
public interface GraphElement {
    // Marker interface
}
