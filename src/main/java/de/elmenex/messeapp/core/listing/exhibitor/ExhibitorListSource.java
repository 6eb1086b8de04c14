/*
 * Lists exhibitor-related Realm items, optionally restricted to the user's favorite or scheduled
 * exhibitors and to filter values, for a list engine. buildQuery packs the default sort, search
 * fields and a query function into a SearchQuery, which the base class runs. When the query
 * function runs, it stores the favorite or scheduled ids in bindingIds. For StandBinding lists,
 * the fetch callback then adds exhibitors from those ids that have no stand, wrapped as items with
 * an empty stand. getSectionsWithMode and count add these extra rows to the section sizes and the
 * total.
 */
package de.elmenex.messeapp.core.listing.exhibitor;

import de.elmenex.data.api.CloseableHandle;
import de.elmenex.data.api.Labeled;
import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.list.ListUtils;
import de.elmenex.messeapp.core.list.ListUtils.SectionMode;
import de.elmenex.messeapp.core.list.MergedList;
import de.elmenex.messeapp.core.list.SortSpec;
import de.elmenex.messeapp.core.pageitem.list.ListKind;
import de.elmenex.messeapp.core.pageitem.list.exhibitor.ExhibitorFilter;
import de.elmenex.messeapp.core.realm.RealmUtils;
import de.elmenex.messeapp.core.realm.UserContentType;
import de.elmenex.messeapp.core.realm.exhibitor.ExhibitorRealmObject;
import de.elmenex.messeapp.core.realm.model.EntityType;
import de.elmenex.messeapp.core.realm.hall.Stand;
import de.elmenex.messeapp.core.realm.hall.StandBinding;
import de.elmenex.module.android.listengine.api.ListEngine.ItemsCallback;
import de.elmenex.module.android.listengine.api.ListSize;

import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.realm.RealmQuery;
import io.realm.Sort;
import io.realm.RealmObject;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ExhibitorListSource<T extends RealmObject & Labeled, H extends CloseableHandle> extends RealmListSource<T, H> {
    /**
     * Maps each filter to the accepted values; the query function ANDs all entries together inside
     * one group.
     */
    private Map<ExhibitorFilter, String[]> filterValues;
    private boolean exhibitorScope;
    /**
     * Path segment joined in front of each exhibitor field path; set to "exhibitor" only in
     * exhibitor scope.
     */
    private String entityKey;
    private ListKind listFilter;
    private EntityType sourceType;

    // data for appending stand content
    private String[] bindingIds;
    /**
     * Exhibitors from bindingIds that have no stand binding; they are appended to StandBinding
     * lists and counted as extra rows.
     */
    private List<ExhibitorRealmObject> standBindings;

    public ExhibitorListSource(Class<T> itemClass, Map<ExhibitorFilter, String[]> filterValues) {
        super(itemClass);
        this.filterValues = filterValues;
        this.sourceType = EntityType.EXHIBITOR;
    }

    public void setExhibitorScope(boolean exhibitorScope) {
        this.exhibitorScope = exhibitorScope;
        if (exhibitorScope) {
            this.entityKey = "exhibitor";
        } else {
            this.entityKey = null;
        }
    }
    public void setListFilter(ListKind listFilter) {
        this.listFilter = listFilter;
    }
    public void setSourceType(EntityType sourceType) {
        this.sourceType = sourceType;
    }

    public void fetch(ItemsCallback<T> callback, String searchTerm) {
        this.fetchWithSort(callback, null, searchTerm);
    }

    /**
     * super.fetch runs the query function before its callback fires, so bindingIds is already
     * filled from the favorite or scheduled ids when the callback checks it.
     */
    public void fetchWithSort(ItemsCallback<T> callback, SortSpec spec, String searchTerm) {
        SearchQuery<T> sq = buildQuery(spec, searchTerm);

        super.fetch(items -> {
            // The StandBinding check also keeps the cast in toItem valid, because only then is T
            // the StandBinding type.
            if (listFilter != null && bindingIds.length > 0 && itemClass == StandBinding.class) {
                items = appendStandItems(items);
            }
            callback.onItemsLoaded(items);
        }, sq);
    }

    public SearchQuery<T> buildQuery(SortSpec spec, String searchTerm) {
        // Without a sort spec, items are ordered ascending by orderKey, reached through entityKey
        // in exhibitor scope.
        if (spec == null) {
            String[] fieldNames = new String[]{ListUtils.joinPath(entityKey, "orderKey")};
            Sort[] sortOrders = new Sort[]{Sort.ASCENDING};
            spec = new SortSpec(fieldNames, sortOrders);
        }

        SearchQuery<T> sq = new SearchQuery<T>();
        sq.searchTerm = searchTerm;
        sq.searchFields = defaultSearchFields();
        sq.queryFunction = buildQueryFunction();
        sq.sort = spec;
        return sq;
    }

    private List<T> appendStandItems(List<T> items) {
        standBindings = loadStandBindings();
        if (standBindings.isEmpty()) return items;

        MergedList merged = new MergedList(items);
        // Wraps each stand-less exhibitor synchronously with blockingGet, so the merged list is
        // complete before the callback receives it.
        List<T> list = Observable.fromIterable(standBindings).map((Function<ExhibitorRealmObject, T>) o -> toItem(o)).toList().blockingGet();
        merged.addAll(list);
        return merged;
    }

    private List<ExhibitorRealmObject> loadStandBindings() {
        List<ExhibitorRealmObject> list;

        if (bindingIds == null || bindingIds.length == 0) {
            list = Collections.emptyList();
        } else {
            // Matches the listed ids but keeps only exhibitors whose standBindings list is empty,
            // ordered by orderKey like the main list.
            list = realm.where(ExhibitorRealmObject.class).in("realmId", bindingIds).isEmpty("standBindings").sort("orderKey").findAll();
        }

        return list;
    }

    // wraps an exhibitor without stand into a stand binding item with an empty stand
    private T toItem(ExhibitorRealmObject exhibitor) {
        StandBinding binding = new StandBinding();
        Stand stand = new Stand();
        stand.setName("");
        binding.setStand(stand);
        binding.setExhibitor(exhibitor);
        return (T) binding;
    }

    /**
     * Each path is a field the search term is matched against, with OR between them. The optional
     * paths are added only when the matching AppConfig flag is on.
     */
    private Set<String> defaultSearchFields() {
        Set<String> set = new HashSet<>();
        set.add(ListUtils.joinPath(entityKey, "lowerCaseSearchString"));
        set.add(ListUtils.joinPath(entityKey, "name"));
        set.add(ListUtils.joinPath(entityKey, "street"));
        set.add(ListUtils.joinPath(entityKey, "postCode"));
        set.add(ListUtils.joinPath(entityKey, "zipArea"));
        set.add(ListUtils.joinPath(entityKey, "city"));
        set.add(ListUtils.joinPath(entityKey, "tags", "realmId"));

        // StandBinding items reach the stand directly, while other items reach it through the
        // exhibitor's standBindings.
        if (itemClass == StandBinding.class) {
            set.add(ListUtils.joinPath("stand", "displayName"));
        } else {
            set.add(ListUtils.joinPath(entityKey, "standBindings", "stand", "displayName"));
        }

        if (AppConfig.getInstance().searchInInfoTexts) {
            set.add(ListUtils.joinPath(entityKey, "description"));
            set.add(ListUtils.joinPath(entityKey, "descriptionTitle"));
        }

        if (AppConfig.getInstance().searchInCategories)
            set.add(ListUtils.joinPath(entityKey, "categoryBindings", "category", "name"));

        if (AppConfig.getInstance().organizationSearchInProductNames)
            set.add(ListUtils.joinPath(entityKey, "products", "name"));

        if (AppConfig.getInstance().organizationSearchInTrademarkNames)
            set.add(ListUtils.joinPath(entityKey, "trademarks", "name"));

        if (AppConfig.getInstance().organizationSearchInNews)
            set.add(ListUtils.joinPath(entityKey, "newsItems", "title"));

        return set;
    }

    /**
     * The lambda runs only when the base class applies it. Returning null makes the caller report
     * an empty list or a count of zero.
     */
    private Function<RealmQuery<T>, RealmQuery<T>> buildQueryFunction() {
        return q -> {
            if (listFilter != null) {
                switch (listFilter) {
                    case FAVORITES:
                        // Reads the user's ids from the user-content realm, not the default realm.
                        bindingIds = RealmUtils.getFavoriteIdArray(secondaryRealm, UserContentType.EXHIBITOR);
                        break;

                    case SCHEDULED:
                        bindingIds = RealmUtils.getAllScheduledIdArray(secondaryRealm, UserContentType.EXHIBITOR);
                        break;
                }

                // nothing to list without matching ids
                if (bindingIds.length <= 0) {
                    return null;
                }

                // Keeps only items whose exhibitor realmId is one of the user's ids.
                q.in(ListUtils.joinPath(entityKey, "realmId"), bindingIds);
            }

            if (!filterValues.isEmpty()) {
                // The in conditions inside the group are ANDs, so an item must match every filter.
                q.beginGroup();
                for (ExhibitorFilter filter : filterValues.keySet()) {
                    String field = ListUtils.joinPath(entityKey, ListUtils.exhibitorPath(filter));
                    if (exhibitorScope) {
                        // In exhibitor scope, the field path is rewritten to fit the queried class
                        // (see resolveFieldPath).
                        field = resolveFieldPath(field);
                    }
                    String[] ids = filterValues.get(filter);
                    if (filter == ExhibitorFilter.CATEGORY_IDS) {
                        // The category ids are expanded through RealmUtils for sourceType before
                        // matching.
                        ids = RealmUtils.expandCategoryIdArray(realm, ids, sourceType);
                    }
                    q.in(field, ids);
                }
                q.endGroup();
            }

            return q;
        };
    }

    /**
     * If the path contains standBindings, everything up to and including "standBindings." is
     * dropped. For example, "exhibitor.standBindings.stand.name" becomes "stand.name". Otherwise,
     * for STAND_BINDING sources only, the entityKey prefix is dropped, so "exhibitor.city" becomes
     * "city".
     */
    private String resolveFieldPath(String field) {
        if (field.contains("standBindings")) return stripPrefix(field, "standBindings");
        if (sourceType == EntityType.STAND_BINDING) return stripPrefix(field, entityKey);
        return field;
    }

    private String stripPrefix(String field, String prefix) {
        if (prefix == null) return field;
        // Cuts after the first occurrence of the prefix plus a dot. For
        // "exhibitor.standBindings.stand.name" with prefix "standBindings", idx is 10 and the cut
        // is at 10+13+1=24, leaving "stand.name".
        int idx = field.indexOf(prefix + ".");
        if (idx < 0) return field;
        return field.substring(idx + prefix.length() + 1);
    }

    @Override
    public ListSize getSectionsWithMode(Function<T, String> fn, SectionMode mode) {
        ListSize size = super.getSectionsWithMode(fn, mode);
        // standBindings is only set once items have been fetched or counted, so sizes stay
        // unchanged before that.
        if (listFilter == null || standBindings == null || itemClass != StandBinding.class) {
            return size;
        }

        // A fixed-size list grows by the appended count. A dynamic list gets one extra section
        // with an empty label, weighted by that count, matching the rows appended at the end.
        if (!size.dynamic) {
            size.fixedSize += standBindings.size();
        } else {
            size.labels.add("");
            size.weights.add(standBindings.size());
        }

        return size;
    }

    @Override
    public int count() {
        // Runs the query function first so bindingIds is filled before loadStandBindings reads it.
        // The count ignores any search term.
        int count = super.countRealm(null, defaultSearchFields(), buildQueryFunction());
        standBindings = loadStandBindings();
        return standBindings != null ? count + standBindings.size() : count;
    }
}
