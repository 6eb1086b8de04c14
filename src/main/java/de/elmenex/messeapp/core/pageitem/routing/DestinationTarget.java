/*
 * Plain holder that pairs a Hall with a title string; both fields are public and can be changed.
 */
package de.elmenex.messeapp.core.pageitem.routing;

import de.elmenex.messeapp.core.realm.hall.Hall;

public class DestinationTarget {

    public Hall hall;
    public String title;

    public DestinationTarget(Hall hall, String title) {
        this.hall = hall;
        this.title = title;
    }
}
