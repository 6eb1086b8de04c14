/*
 * Runs searchable, sortable Realm queries for a list engine, keeps the latest results and writes
 * per-item user state into a second, user-content realm. initialize must be called first: it opens
 * both realms and the engine, and uses the engine as selectionEngine when it is a Repository.
 * fetch runs the query asynchronously and stores each delivered result set in results. count, the
 * section methods, selectedIds and the three setters then work on those stored results.
 */
package de.elmenex.messeapp.core.listing.exhibitor;

import android.annotation.SuppressLint;
import android.util.Log;

import de.elmenex.data.api.CloseableHandle;
import de.elmenex.data.api.KeyedRequestBuilder;
import de.elmenex.data.api.Labeled;
import de.elmenex.data.api.Repository;
import de.elmenex.data.api.RequestBuilder;
import de.elmenex.data.api.Timestamped;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.list.ListUtils;
import de.elmenex.messeapp.core.list.ListUtils.SectionMode;
import de.elmenex.messeapp.core.realm.RealmUtils;
import de.elmenex.messeapp.core.realm.u.EventEntry;
import de.elmenex.messeapp.core.realm.u.ReminderEntry;
import de.elmenex.module.android.listengine.api.ListEngine.ItemsCallback;
import de.elmenex.module.android.listengine.api.ListSize;
import de.elmenex.module.android.util.StringUtils2;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.Observable;
import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.RealmObject;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class RealmListSource<T extends RealmObject & Labeled, H extends CloseableHandle> implements Closeable {
    private static final String LOG_TAG = "f";

    protected Realm realm;
    protected Realm secondaryRealm;
    private H engine;
    private Repository<T, EventEntry> selectionEngine;
    protected Class<T> itemClass;
    private List<T> results;

    public RealmListSource(Class<T> itemClass) {
        this.itemClass = itemClass;
    }

    /**
     * The builder is configured with the default realm; keyed builders also get the user-content
     * realm before the engine is opened.
     */
    public void initialize(RequestBuilder<?, H, Realm> builder) {
        realm = AppContext.getAppComponent().getDefaultRealm();
        secondaryRealm = AppContext.getAppComponent().getUserContentRealm();

        builder.configure(realm);
        if (builder instanceof KeyedRequestBuilder) ((KeyedRequestBuilder) builder).withOption(secondaryRealm);
        engine = builder.open();
        if (engine instanceof Repository) {
            selectionEngine = (Repository) engine;
        }
    }

    public Realm getRealm() {
        return realm;
    }

    public Realm getSecondaryRealm() {
        return secondaryRealm;
    }

    public H getEngine() {
        return engine;
    }

    public Repository<T, EventEntry> getSelectionEngine() {
        return selectionEngine;
    }

    public void setResults(List<T> results) {
        this.results = results;
    }

    /**
     * A null query from the query function stands for "no matches": the callback gets an empty
     * list and null is returned instead of results.
     */
    public RealmResults<T> fetch(ItemsCallback<T> callback, SearchQuery<T> sq) {
        RealmQuery<T> q = queryRealm(sq.searchTerm, sq.searchFields, sq.queryFunction);
        if (q == null) {
            if (callback != null) callback.onItemsLoaded(Collections.emptyList());
            return null;
        }

        RealmResults<T> results;
        if (sq.sort == null) {
            results = q.findAllAsync();
        } else {
            results = q.sort(sq.sort.fieldNames, sq.sort.sortOrders).findAllAsync();
        }

        // The callback fires on each delivery of the async results. RealmResults cannot be sorted
        // in place, so they are copied into an ArrayList whenever a filter or sorter must apply.
        RealmUtils.observeResults(results, items -> {
            if (sq.sorter == null && sq.filter == null) {
                this.results = items;
            } else {
                this.results = new ArrayList<T>(items);
            }

            if (sq.filter != null) {
                this.results = Observable.fromIterable(this.results).filter(sq.filter).toList().blockingGet();
            }
            if (sq.sorter != null) {
                Collections.sort(this.results, sq.sorter);
            }
            if (callback != null) callback.onItemsLoaded(this.results);
        });
        return results;
    }

    public RealmQuery<T> queryRealm(String searchTerm, Set<String> searchFields, Function<RealmQuery<T>, RealmQuery<T>> queryFunction) {
        // wildcards around the term for the pattern match in applySearchFilter
        searchTerm = StringUtils2.isBlank(searchTerm) ? null : "*" + searchTerm.toLowerCase(Locale.ENGLISH) + "*";
        RealmQuery<T> query = realm.where(itemClass);
        try {
            // If the query function throws, the error is logged and query is not replaced, so the
            // search still runs on it.
            if (queryFunction != null) query = queryFunction.apply(query);
        } catch (Exception e) {
            Log.e(LOG_TAG, "could not apply query function", e);
        }
        if (query == null) return null;

        applySearchFilter(query, searchTerm, searchFields);
        return query;
    }

    private void applySearchFilter(RealmQuery<T> query, String searchTerm, Set<String> searchFields) {
        if (searchTerm == null || searchFields == null || searchFields.isEmpty()) return;

        boolean first = true;
        query.beginGroup();
        for (String field : searchFields) {
            // Puts OR between fields so that a match in any one field is enough.
            if (!first) query.or();
            query.like(field, searchTerm, Case.INSENSITIVE);
            first = false;
        }
        query.endGroup();
    }

    public ListSize fetchAll() {
        // Uses a label function that always returns null, together with NO_SECTIONS, so the list
        // has no grouping.
        return getSectionsWithMode(i -> null, SectionMode.NO_SECTIONS);
    }

    public ListSize getSections(Function<T, String> fn) {
        return getSectionsWithMode(fn, SectionMode.DEFAULT);
    }

    public ListSize getSectionsWithMode(Function<T, String> fn, SectionMode mode) {
        return ListUtils.buildSections(results, fn, mode);
    }

    public int count() {
        // Only defined after fetch has delivered results at least once.
        if (results == null) throw new IllegalStateException("results have not been fetched");
        return results.size();
    }

    public int countRealm(String searchTerm, Set<String> searchFields, Function<RealmQuery<T>, RealmQuery<T>> queryFunction) {
        RealmQuery<T> query = queryRealm(searchTerm, searchFields, queryFunction);
        if (query == null) return 0;
        return (int) query.count();
    }

    /**
     * When isFavorite is true, the given ids are inverted against the loaded items. For loaded
     * labels a, b, c and ids {b}, the result is [a, c].
     */
    public Collection<String> selectedIds(Collection<String> ids, boolean isFavorite) {
        if (!isFavorite) return ids;
        return Observable.fromIterable(results).filter((Predicate<T>) it -> !ids.contains(it.getLabel3())).map((Function<T, String>) it -> it.getLabel3()).toList().blockingGet();
    }

    // the last flag inverts which of the loaded items are affected
    @SuppressLint("CheckResult")
    public void setFlagged(boolean isScheduled, Collection<String> items, boolean isFavorite) {
        // Changes go to the user-content realm inside one transaction. With XOR, a false flag
        // affects the listed items and a true flag affects all other loaded items. Every affected
        // item gets the same timestamp.
        if (selectionEngine == null || results == null || items == null) return;

        secondaryRealm.executeTransaction(realm -> {
            long timestamp = new Date().getTime();
            Observable.fromIterable(results).filter((Predicate<T>) f -> items.contains(f.getLabel3()) ^ isFavorite).forEach(f -> selectionEngine.fetch(f).setTimeSlot(new Timestamped(timestamp, !isScheduled)));
        });
    }

    @SuppressLint("CheckResult")
    public void setUserData(Set<ReminderEntry> reminders, Collection<String> items, boolean isFavorite) {
        if (selectionEngine == null || results == null || items == null) return;

        secondaryRealm.executeTransaction(realm -> {
            Observable.fromIterable(results).filter((Predicate<T>) f -> items.contains(f.getLabel3()) ^ isFavorite).forEach(f -> {
                EventEntry eventEntry = selectionEngine.fetch(f);

                if (reminders == null) {
                    eventEntry.getScheduledTopicDays().clear();
                    return;
                }

                for (ReminderEntry reminder : reminders) {
                    eventEntry.addSession(reminder);
                }
            });
        });
    }

    @SuppressLint("CheckResult")
    public void setFavoriteState(boolean isFavorite, Collection<String> ids, boolean isSelectAll) {
        if (selectionEngine == null || results == null || ids == null) return;

        secondaryRealm.executeTransaction(realm -> {
            Observable.fromIterable(results).filter((Predicate<T>) f -> ids.contains(f.getLabel3()) ^ isSelectAll).forEach(f -> selectionEngine.fetch(f).setViewed(isFavorite));
        });
    }

    @Override
    public void close() {
        realm.close();
        secondaryRealm.close();
        engine.close();
    }
}
