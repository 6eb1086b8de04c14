/*
 * Two list kinds, FAVORITES and SCHEDULED, with no behavior attached.
 */
package de.elmenex.messeapp.core.pageitem.list;

public enum ListKind {
    FAVORITES,
    SCHEDULED;
}
