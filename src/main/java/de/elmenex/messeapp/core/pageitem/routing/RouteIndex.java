/*
 * Mutable wrapper around a single public int index value.
 */
package de.elmenex.messeapp.core.pageitem.routing;

public class RouteIndex {

    public int index;

    public RouteIndex(int index) {
        this.index = index;
    }
}
