/*
 * Adds no members; it marks Labeled types that serve as fetched values.
 */
package de.elmenex.data.api;

public interface LabeledValue<T> extends Labeled {
}
