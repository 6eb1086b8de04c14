/*
 * Collects configuration for a custom entity list page through fluent with methods. It copies that
 * configuration into the page item that the superclass builds from its provider. build14 casts the
 * superclass result to CustomEntitiesListPageItem and calls every setter on it, so the provider
 * must supply that type.
 */
package de.elmenex.messeapp.core.pageitem.list.customentity;

import de.elmenex.messeapp.core.list.SortSpec;
import de.elmenex.messeapp.core.pageitem.PageItem;
import de.elmenex.messeapp.core.pageitem.list.ListPageItem;
import de.elmenex.messeapp.core.pageitem.list.ListPageItemBuilder;
import de.elmenex.messeapp.core.realm.custom.CustomEntity;
import de.elmenex.messeapp.core.tools.AppUtils;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

public class CustomEntitiesListPageItemBuilder extends ListPageItemBuilder {
  private String[] categoryIds;
  /**
   * Starts as an empty map, so the page item receives a non-null map even when no property filter
   * is set.
   */
  private Map<String, String[]> propertyFilters = new HashMap<>();
  private String[] realmIds;
  private boolean filterByCustomEntity;
  private SortSpec sortOrder;
  private Function<CustomEntity, String> sectionKey;
  private Predicate<CustomEntity> searchFilter;

  @Inject
  CustomEntitiesListPageItemBuilder(Provider listPageItem) {
    super(listPageItem);
  }

  public CustomEntitiesListPageItemBuilder withCategoryIds(String... categoryIds) {
    // Null input becomes a non-null array, and the ids are then sorted. This keeps the tracking
    // name stable, so b,a and a,b both give "a_b".
    categoryIds = AppUtils.nonNullArray(String.class, categoryIds);
    Arrays.sort(categoryIds);
    this.categoryIds = categoryIds;
    return this;
  }

  public CustomEntitiesListPageItemBuilder withCategories(Collection<CustomEntity> customEntities) {
    // A null collection leaves any earlier realm ids untouched.
    if (customEntities == null) {
      return this;
    }
    List<String> customEntityIds = io.reactivex.Observable.fromIterable(customEntities)
        .map((Function<CustomEntity, String>)CustomEntity::getRealmId)
        .toList()
        .blockingGet();

    // The entities' realm ids replace, rather than extend, any ids set by an earlier withRealmIds
    // call.
    return withRealmIds(customEntityIds.toArray(new String[customEntities.size()]));
  }

  public CustomEntitiesListPageItemBuilder withRealmIds(String... realmIds) {
    this.realmIds = AppUtils.nonNullArray(String.class, realmIds);
    return this;
  }

  /**
   * build and buildListPageItem both go through build14, so every build path applies this configuration.
   */
  @Override
  public ListPageItem buildListPageItem() {
    return build14();
  }

  @Override
  public PageItem build() {
    return build14();
  }

  public CustomEntitiesListPageItem build14() {
    // The cast throws ClassCastException if the provider yields a page item of another type.
    CustomEntitiesListPageItem build = (CustomEntitiesListPageItem) super.buildListPageItem();
    build.setCategoryIds(categoryIds);
    build.setPropertyFilters(propertyFilters);
    build.setRealmIds(realmIds);
    build.setSortOrder(sortOrder);
    build.setSectionKey(sectionKey);
    build.setSearchFilter(searchFilter);
    build.setFilterByCustomEntity(filterByCustomEntity);
    return build;
  }

}
