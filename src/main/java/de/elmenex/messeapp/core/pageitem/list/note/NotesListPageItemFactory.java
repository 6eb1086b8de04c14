/*
 * Passes an injected provider of NotesListPageItem to ListPageItemBuilder, with this class as the
 * builder's own type parameter.
 */
package de.elmenex.messeapp.core.pageitem.list.note;

import de.elmenex.messeapp.core.pageitem.list.ListPageItemBuilder;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Factory class for the Notes List Page Item
 */
public class NotesListPageItemFactory extends ListPageItemBuilder<NotesListPageItemFactory, NotesListPageItem> {

    @Inject NotesListPageItemFactory(Provider<NotesListPageItem> pageItem) {
        super(pageItem);
    }
}
