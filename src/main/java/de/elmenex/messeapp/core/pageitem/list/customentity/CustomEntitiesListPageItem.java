/*
 * Loads CustomEntity rows from Realm and shows them as a list page. The builder pushes
 * configuration in through the package-private setters. reload opens a RealmListSource, loadItems,
 * getSize and getOrder query it, and close releases it. Each query can combine a favorites
 * restriction, realm id filters, expanded category id filters and property filters resolved
 * through PendingItem rows. On top of that come a text search over two fields and a collator-based
 * comparator taken from the sort spec. Clicks, view binding, selection and value lookup for
 * sorting go to the BaseListItem given to the constructor, and subclasses supply the default
 * section key and sort order.
 */
package de.elmenex.messeapp.core.pageitem.list.customentity;

import android.view.View;

import de.elmenex.data.api.CloseableHandle;
import de.elmenex.messeapp.core.AnalyticsTracker;
import de.elmenex.messeapp.core.list.ListUtils;
import de.elmenex.messeapp.core.list.SortSpec;
import de.elmenex.messeapp.core.listing.exhibitor.RealmListSource;
import de.elmenex.messeapp.core.listing.exhibitor.SearchQuery;
import de.elmenex.messeapp.core.listitem.BaseListItem;
import de.elmenex.messeapp.core.pageitem.PageItemManager;
import de.elmenex.messeapp.core.pageitem.list.ListPageItem;
import de.elmenex.messeapp.core.realm.RealmUtils;
import de.elmenex.messeapp.core.realm.UserContentType;
import de.elmenex.messeapp.core.realm.custom.CustomEntity;
import de.elmenex.messeapp.core.realm.custom.CustomEntityRepo;
import de.elmenex.messeapp.core.realm.model.EntityType;
import de.elmenex.messeapp.core.realm.pending.PendingItem;
import de.elmenex.messeapp.core.sponsor.SponsorBannerProvider;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.module.android.listengine.api.ListEngine;
import de.elmenex.module.android.listengine.api.ListSize;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.RealmObject;

import java.text.Collator;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public abstract class CustomEntitiesListPageItem extends ListPageItem<CustomEntity> {

  private static final String TAG = "CustomEntitiesListPageItem";

  /**
   * Null until reload runs. getOrder builds and discards a temporary fetcher when it finds this
   * field null.
   */
  private RealmListSource<CustomEntity, CustomEntityRepo> realmFetcher;

  /**
   * Delegate that binds views, handles clicks, reads field values for sorting and supplies
   * excluded ids.
   */
  private BaseListItem clickHandler;
  private String[] categoryIds;
  private Map<String, String[]> propertyFilters;
  private String[] realmIds;
  private boolean filterByCustomEntity;
  private Function<CustomEntity, String> sectionKey;
  private SortSpec sortOrder;
  private Predicate<CustomEntity> searchFilter;

  /**
   * Strength used by buildComparator, PRIMARY by default. At that strength only base letters
   * count, so case and accent differences alone compare equal.
   */
  protected int collatorStrength;

  protected CustomEntitiesListPageItem(PageItemManager pageItemManager, SponsorBannerProvider sponsorBannerProvider,
                                       BaseListItem clickHandler) {
    super(pageItemManager, sponsorBannerProvider);
    this.clickHandler = clickHandler;
    this.filterable = false;
    this.collatorStrength = Collator.PRIMARY;
  }

  void setCategoryIds(String[] categoryIds) {
    this.categoryIds = categoryIds;
  }

  void setPropertyFilters(Map<String, String[]> propertyFilters) {
    this.propertyFilters = propertyFilters;
  }

  void setRealmIds(String[] realmIds) {
    this.realmIds = realmIds;
  }

  void setFilterByCustomEntity(boolean filterByCustomEntity) {
    this.filterByCustomEntity = filterByCustomEntity;
  }

  void setSortOrder(SortSpec sortOrder) {
    this.sortOrder = sortOrder;
  }

  void setSectionKey(Function<CustomEntity, String> sectionKey) {
    this.sectionKey = sectionKey;
  }

  void setSearchFilter(Predicate<CustomEntity> searchFilter) {
    this.searchFilter = searchFilter;
  }

  @Override
  public void reload() {
    // Creates a fresh source for CustomEntity and initializes it with a new repo builder.
    // loadItems, getSize and close then use this instance.
    realmFetcher = new RealmListSource<>(CustomEntity.class);
    realmFetcher.initialize(CustomEntityRepo.builder());
  }

  @Override
  public void close() {
    // Requires reload to have run first, since realmFetcher is otherwise null.
    realmFetcher.close();
  }

  @Override
  protected RealmListSource<? extends RealmObject, ? extends CloseableHandle> getDataSource() {
    return null;
  }

  @Override
  protected String getTrackingName() {
    // With category ids, the tracked name is the category page constant followed by the ids joined
    // with underscores. For example, ids a and b give the constant plus "a_b". Without ids, the
    // plain list page name is used.
    if (categoryIds != null && categoryIds.length > 0) {
      return AnalyticsTracker.TrackedPage.SPECIAL_FAIR_LIST_CATEGORY + AppUtils.join("_", categoryIds);
    }
    return AnalyticsTracker.TrackedPage.SPECIAL_FAIR_LIST.toString();
  }

  @Override
  public void onItemClick(View view, CustomEntity item) {
    clickHandler.onClick(view, item);
  }

  @Override
  public int countOf(Class<? extends CustomEntity> type) {
    return this.clickHandler.getLayoutId();
  }

  @Override
  public Set<Integer> getSelectedIds() {
    return clickHandler.getExcludedIds();
  }

  @Override
  public void bindView(View view, CustomEntity item) {
    clickHandler.bind(view, item);
  }

  @Override
  public void loadItems(ListEngine.ItemsCallback<CustomEntity> callback, String filter) {
    // The sort order is created lazily by the subclass on first load and kept for later loads.
    if (sortOrder == null) {
      sortOrder = createSortOrder();
    }

    // The query bundles the comparator, the typed search term, the search fields, the Realm query
    // modifier and the optional in-memory predicate, and the fetcher delivers the result to the
    // callback.
    SearchQuery<CustomEntity> searchQuery = new SearchQuery<>();
    searchQuery.sorter = buildComparator(sortOrder);
    searchQuery.searchTerm = filter;
    searchQuery.searchFields = buildSearchFields();
    searchQuery.queryFunction = buildQueryModifier();
    searchQuery.filter = searchFilter;
    realmFetcher.fetch(callback, searchQuery);
  }

  private Comparator<CustomEntity> buildComparator(final SortSpec sortOrder) {
    final Collator collator = Collator.getInstance(Locale.getDefault());
    collator.setStrength(collatorStrength);

    // Compares field by field in spec order and stops at the first nonzero result; for example,
    // with fields name then city, city is compared only when names are equal. sortOrders needs an
    // entry for each field name, and a null spec makes all items equal.
    return (lhs, rhs) -> {
      if (sortOrder == null) {
        return 0;
      }

      int i = 0;
      int comp = 0;
      while (i < sortOrder.fieldNames.length && comp == 0) {
        comp = compareByField(lhs, rhs, sortOrder.fieldNames[i], sortOrder.sortOrders[i], collator);
        i++;
      }
      return comp;
    };
  }

  private int compareByField(CustomEntity lhs, CustomEntity rhs, String fieldName, Sort sortDirection, Collator collator) {
    String valueLhs = clickHandler.getValueByKey(lhs, fieldName);
    String valueRhs = clickHandler.getValueByKey(rhs, fieldName);
    // A missing lhs value sorts lhs first when ascending and last when descending. A missing rhs
    // value does the opposite. Two missing values are equal.
    if (valueLhs == null) {
      return valueRhs == null ? 0 : (sortDirection == Sort.ASCENDING ? -1 : 1);
    }
    if (valueRhs == null) {
      return sortDirection != Sort.ASCENDING ? -1 : 1;
    }

    // Descending order swaps the arguments instead of negating the collator result.
    return sortDirection == Sort.ASCENDING
        ? collator.compare(valueLhs, valueRhs)
        : collator.compare(valueRhs, valueLhs);
  }

  private Function<RealmQuery<CustomEntity>, RealmQuery<CustomEntity>> buildQueryModifier() {
    // Each in() call narrows the same query, so all active filters must hold together.
    return realmResults -> {
      if (filterByCustomEntity) {
        String[] favoriteIds = RealmUtils.getFavoriteIdArray(realmFetcher.getSecondaryRealm(), UserContentType.CUSTOM_ENTITY);
        // With favorites filtering on and no favorite ids, the modifier returns null instead of
        // the query, and none of the later filters are applied.
        if (favoriteIds.length <= 0) {
          return null;
        }
        realmResults.in("realmId", favoriteIds);
      }

      if (realmIds != null && realmIds.length > 0) {
        realmResults.in("realmId", realmIds);
      }

      if (categoryIds != null && categoryIds.length > 0) {
        // Category ids are first expanded against the main Realm, then matched through the
        // categoryBindings.category.categoryId link path.
        String[] expandCategoryIdArray = RealmUtils.expandCategoryIdArray(realmFetcher.getRealm(), categoryIds, EntityType.CUSTOM_ENTITY);
        realmResults.in(ListUtils.joinPath("categoryBindings", "category", "categoryId"), expandCategoryIdArray);
      }

      if (propertyFilters != null && propertyFilters.size() > 0) {
        applyPropertyFilters(realmResults);
      }

      return realmResults;
    };
  }

  private void applyPropertyFilters(RealmQuery<CustomEntity> realmResults) {
    // For each key, finds the PendingItem rows with that key and a value among the allowed values.
    // It then keeps only entities whose properties.realmId is among those rows' label3 values. A
    // key with no matching rows adds no restriction.
    for (String key : propertyFilters.keySet()) {
      RealmResults<PendingItem> pendingItemResults = realmFetcher.getRealm().where(PendingItem.class)
          .equalTo("key", key)
          .in("value", propertyFilters.get(key))
          .findAll();

      if (pendingItemResults.isEmpty()) {
        continue;
      }

      // blockingGet returns at once here, because fromIterable over the results emits
      // synchronously on the calling thread.
      List<String> realmIds = io.reactivex.Observable.fromIterable(pendingItemResults)
          .map((Function<PendingItem, String>)PendingItem::getLabel3)
          .toList()
          .blockingGet();

      realmResults.in(ListUtils.joinPath("properties", "realmId"), realmIds.toArray(new String[realmIds.size()]));
    }
  }

  private Set<String> buildSearchFields() {
    // Builds a new set on each call. The search term is matched against the lowercase search
    // string and against each property value.
    Set<String> searchFilters = new HashSet<>();
    searchFilters.add("lowerCaseSearchString");
    searchFilters.add(ListUtils.joinPath("properties", "value"));
    return searchFilters;
  }

  @Override
  public ListSize getSize() {
    // The section key is created lazily; if the subclass also returns null, all rows are fetched
    // without sections.
    if (sectionKey == null) {
      sectionKey = createSectionKey();
    }

    ListSize list = (sectionKey == null) ? realmFetcher.fetchAll() : realmFetcher.getSections(sectionKey);
    return list;
  }

  @Override
  public boolean isSearchable() {
    // Favorites lists are not searchable.
    return !filterByCustomEntity;
  }

  @Override
  public int getOrder() {
    // When called before reload, opens a temporary fetcher for the count, then closes and clears
    // it so the field is null again. An already open fetcher is reused and left open.
    boolean realmReinitialized = false;
    if (realmFetcher == null) {
      reload();
      realmReinitialized = true;
    }

    Set<String> searchFields = buildSearchFields();
    Function<RealmQuery<CustomEntity>, RealmQuery<CustomEntity>> queryFunction = buildQueryModifier();
    // Counts with a null search term and the same query modifier loadItems uses; the in-memory
    // searchFilter is not part of this count.
    int size = realmFetcher.countRealm(null, searchFields, queryFunction);

    if (realmReinitialized) {
      close();
      realmFetcher = null;
    }
    return size;
  }

  @Override
  public String getDisplayTitle() {
    if (!filterByCustomEntity) {
      return super.getDisplayTitle();
    }

    // For favorites lists the count is appended, so a title T with 3 entries reads "T (3)", while
    // a count of 0 keeps the plain title. This runs a Realm count each time the title is
    // requested.
    long favoritesCount = getOrder();
    return favoritesCount > 0 ? super.getDisplayTitle() + " (" + favoritesCount + ")" : super.getDisplayTitle();
  }

  /**
   * Called from getSize only while no section key is set; returning null gives an unsectioned
   * list.
   */
  protected abstract Function<CustomEntity, String> createSectionKey();

  /**
   * Called from loadItems only while no sort order is set; the result is stored and reused.
   */
  protected abstract SortSpec createSortOrder();

}
