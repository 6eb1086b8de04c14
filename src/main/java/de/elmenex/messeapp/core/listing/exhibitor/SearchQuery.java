/*
 * Holds the parameters for one RealmListSource fetch: the search, the query function, the sort,
 * and optional in-memory ordering and filtering.
 */
package de.elmenex.messeapp.core.listing.exhibitor;

import de.elmenex.data.api.Labeled;
import de.elmenex.messeapp.core.list.SortSpec;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.realm.RealmQuery;
import io.realm.RealmObject;

import java.util.Comparator;
import java.util.Set;

public class SearchQuery<T extends RealmObject & Labeled> {
    public String searchTerm;
    public Set<String> searchFields;
    public Function<RealmQuery<T>, RealmQuery<T>> queryFunction;
    public SortSpec sort;
    /**
     * sorter and filter run in memory after the query, on a copied list.
     */
    public Comparator<T> sorter;
    public Predicate<T> filter;
}
