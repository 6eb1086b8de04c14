package de.elmenex.module.android.listengine.values;

/**
 * Posted when a list's selection was cleared and its selection mode ends.
 */
public class Marker {
}
