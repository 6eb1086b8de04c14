/*
 * Declares a single String accessor that implementing types supply.
 */
package de.elmenex.module.android.labels;

public interface Labeled {

	public String getLabel3();

}
