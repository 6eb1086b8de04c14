/*
 * Extends the labels Labeled interface of the same name with one further label accessor.
 */
package de.elmenex.data.api;

public interface Labeled extends de.elmenex.module.android.labels.Labeled {
    String getLabel3();
}
