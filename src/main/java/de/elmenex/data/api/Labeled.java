package de.elmenex.data.api;

/**
 * Repository uses this as the bound for its entity type.
 */
public interface Labeled {
    String getLabel3();
}
