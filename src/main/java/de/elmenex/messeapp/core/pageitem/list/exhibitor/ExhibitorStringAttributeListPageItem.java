/*
 * Lists the distinct non-null values of one exhibitor field, such as city or postCode, read from
 * Realm. Clicking a value opens an exhibitor list filtered by that value. The attribute name,
 * value getter and filter map must be set through sanitizeKey, setValueGetter and setFilters
 * before loadItems, openList or the banner getters run, since all of them read these fields.
 * loadItems runs an async distinct query, sorts the values with a locale collator and stores them
 * in values, which getSize splits into sections by first letter.
 */
package de.elmenex.messeapp.core.pageitem.list.exhibitor;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import de.elmenex.data.api.CloseableHandle;
import de.elmenex.messeapp.core.AnalyticsTracker;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.list.ListUtils;
import de.elmenex.messeapp.core.listing.exhibitor.RealmListSource;
import de.elmenex.messeapp.core.pageitem.PageItemManager;
import de.elmenex.messeapp.core.pageitem.list.ListPageItem;
import de.elmenex.messeapp.core.realm.RealmUtils;
import de.elmenex.messeapp.core.realm.exhibitor.ExhibitorRealmObject;
import de.elmenex.messeapp.core.realm.model.EntityType;
import de.elmenex.messeapp.core.sponsor.SponsorBannerProvider;
import de.elmenex.messeapp.core.tools.Optional;
import de.elmenex.module.android.bannerengine.BannerPlace;
import de.elmenex.module.android.listengine.api.ListEngine;
import de.elmenex.module.android.listengine.api.ListSize;
import de.elmenex.module.android.util.StringUtils2;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmObject;

import java.text.Collator;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

/**
 * List page item listing the distinct values of one exhibitor {@link #attribute}, like city or postCode.
 * Clicking a value opens the exhibitor list filtered by that value.
 */
public class ExhibitorStringAttributeListPageItem extends ListPageItem<String> {
  /**
   * The Realm field name used in queries; findItem and getTrackingName handle only the names city,
   * country, region, postCode and zipArea.
   */
  private String attribute;
  /**
   * The last sorted result; it stays null until the first query result arrives.
   */
  private List<String> values;
  private Map<ExhibitorFilter, String[]> filters;
  /**
   * Extracts the shown value from each exhibitor; toSortedNames drops the null results.
   */
  private Function<ExhibitorRealmObject, String> valueGetter;

  @Inject
  ExhibitorStringAttributeListPageItem(PageItemManager pageItemManager,
                                       SponsorBannerProvider dataFactory) {
    super(pageItemManager, dataFactory);
  }

  /**
   * Stores the key unchanged. It serves as the Realm field name and as the switch key for lists
   * and tracking.
   */
  void sanitizeKey(String key) {
    this.attribute = key;
  }

  void setValueGetter(Function<ExhibitorRealmObject, String> valueGetter) {
    this.valueGetter = valueGetter;
  }

  void setFilters(Map<ExhibitorFilter, String[]> filters) {
    this.filters = filters;
  }

  /**
   * Returns the same row layout whatever class is passed.
   */
  @Override
  public int countOf(Class itemDescriptor) {
    return R.layout.item_string;
  }

  @Override
  public void onItemClick(View view, String item) {
    openList(view, (String) item);
  }

  @Override
  public void bindView(View view, String item) {
    bindText(view, (String) item);
  }

  public void bindText(View view, String text) {
    TextView title = (TextView) view.findViewById(R.id.listitem_name);
    title.setText(text);
  }

  @Override
  public void loadItems(ListEngine.ItemsCallback itemsCallback, String searchText) {
    final String pattern;
    if (StringUtils2.isBlank(searchText)) {
      pattern = null;
    } else {
      // Wraps the search text in wildcards so that like matches it anywhere in the value; for
      // example, "ber" becomes "*ber*".
      pattern = "*" + searchText.toLowerCase() + "*";
    }

    final Realm realm = getActivity().getRealm();
    final RealmQuery<ExhibitorRealmObject> objectQuery = realm.where(ExhibitorRealmObject.class);
    if (pattern != null) {
      objectQuery.like(attribute, pattern, Case.INSENSITIVE);
    }

    // filters must be non-null here. Each filter adds an in clause inside one group, and Realm
    // joins the clauses with AND, so an exhibitor has to match every filter.
    if (!filters.isEmpty()) {
      objectQuery.beginGroup();
      for (ExhibitorFilter filter : filters.keySet()) {
        final String path = ListUtils.exhibitorPath(filter);
        String[] filterValue = filters.get(filter);
        if (filter == ExhibitorFilter.CATEGORY_IDS) {
          // Category ids first pass through RealmUtils.expandCategoryIdArray for exhibitor
          // entities. The other filters are matched as given.
          filterValue = RealmUtils.expandCategoryIdArray(realm, filterValue, EntityType.EXHIBITOR);
        }
        objectQuery.in(path, filterValue);
      }
      objectQuery.endGroup();
    }

    // distinct keeps one object per attribute value. Each time results arrive, the callback
    // replaces values and hands the sorted list to the list engine.
    RealmUtils.observeResults(objectQuery.distinct(attribute).findAllAsync(), items -> {
      this.values = toSortedNames(items);
      itemsCallback.onItemsLoaded(this.values);
    });
  }

  private List<String> toSortedNames(List<ExhibitorRealmObject> results) {
    final List<String> names = (List<String>) io.reactivex.Observable.fromIterable(results)
        .map((Function<ExhibitorRealmObject, Optional<String>>) exhibitorRealmObject -> Optional.ofNullable(valueGetter.apply(exhibitorRealmObject)))
        .filter((Predicate<Optional<String>>) Optional::isPresent)
        .map((Function<Optional<String>, String>) Optional::get)
        .toList()
        .blockingGet();

    // PRIMARY strength ignores case and accent differences, so "Zürich" and "zurich" compare as
    // equal and sort next to each other.
    Collator collator = Collator.getInstance(Locale.getDefault());
    collator.setStrength(Collator.PRIMARY);

    Collections.sort(names, collator);
    return names;
  }

  @Override
  public ListSize getSize() {
    // The section header is the first character after stripAccents, uppercased, so "Öhringen" goes
    // under "O". Each value needs at least one character for charAt(0).
    return ListUtils.buildSections(this.values, item -> String.valueOf(StringUtils2.stripAccents(item).charAt(0)).toUpperCase());
  }

  /**
   * Create and open a list for the given value.
   */
  public void openList(View view, String value) {
    final ExhibitorsListPageItem listPageItem = findItem(value);
    // findItem returns null for any attribute outside the five handled names, and then a warning
    // is logged instead of opening a list.
    if (listPageItem == null) {
      Log.w("ExhibitorStringList", "exhibitor list for '" + attribute + "' not configured.");
    } else {
      listPageItem.showOnBackStack();
    }
  }

  /**
   * Build a new exhibitor list for the given value of {@link #attribute}.
   * The new list inherits a copy of {@link #filters}.
   */
  private ExhibitorsListPageItem findItem(String value) {
    // The new list gets its own copy of the filter map, so its setters leave this item's filters
    // unchanged.
    final ExhibitorsListBuilder builder = dataFactory.getExhibitorListPage().setFilters(new HashMap<>(filters));

    switch (attribute) {
      case "city":
        // The clicked value becomes both the extra filter and the title of the new list.
        return ((ExhibitorsListBuilder) builder.setCities(new String[]{value}).setTitleParts(new String[]{value})).build();
      case "country":
        return ((ExhibitorsListBuilder) builder.setCountries(value).setTitleParts(new String[]{value})).build();
      case "region":
        return ((ExhibitorsListBuilder) builder.setRegions(value).setTitleParts(new String[]{value})).build();
      case "postCode":
        return ((ExhibitorsListBuilder) builder.setPlzs(value).setTitleParts(new String[]{value})).build();
      case "zipArea":
        return ((ExhibitorsListBuilder) builder.setZipAreas(value).setTitleParts(new String[]{value})).build();
      default:
        return null;
    }
  }

  @Override
  public void reload() {

  }

  @Override
  public void close() {

  }

  @Override
  protected String getTrackingName() {
    switch (attribute) {
      case "city":
        return AnalyticsTracker.TrackedPage.CITY_LIST.toString();
      case "country":
        return AnalyticsTracker.TrackedPage.COUNTRY_LIST.toString();
      case "region":
        return AnalyticsTracker.TrackedPage.REGION_LIST.toString();
      case "postCode":
        return AnalyticsTracker.TrackedPage.PLZ_LIST.toString();
      case "zipArea":
        return AnalyticsTracker.TrackedPage.ZIP_AREA_LIST.toString();
    }
    // Attributes outside the five handled names get no tracking name.
    return null;
  }

  @Override protected RealmListSource<? extends RealmObject, ? extends CloseableHandle> getDataSource() {
    return null;
  }

  @Override
  public BannerPlace getTopBanner() {
    // The banner key is built on the first request and then kept, so later changes to filters or
    // attribute do not alter it.
    if (sponsorTabBarKey == null) {
      sponsorTabBarKey = buildListKey() + "_SponsorTabBar";
    }
    return super.getTopBanner();
  }

  @Override
  public BannerPlace getFooterBanner() {
    if (bottomBannerKey == null) {
      bottomBannerKey = buildListKey() + "_SponsorSandwichBanner";
    }
    return super.getFooterBanner();
  }

  @Override
  public BannerPlace getBottomBanner() {
    if (sponsorBannerKey == null) {
      sponsorBannerKey = buildListKey() + "_SponsorSplashscreen";
    }
    return super.getBottomBanner();
  }

  private String buildListKey() {
    // Example: category ids a and b with attribute city give
    // "organization_category_a_category_b_city_list". With a single id, the path from
    // RealmUtils.getCategoryPath replaces the id.
    final StringBuilder listKey = new StringBuilder("organization");
    if (filters.containsKey(ExhibitorFilter.CATEGORY_IDS)) {
      final String[] categoryIds = filters.get(ExhibitorFilter.CATEGORY_IDS);
      if (categoryIds.length == 1) {
        final String categoryPath = RealmUtils.getCategoryPath(getActivity().getRealm(), categoryIds[0], EntityType.EXHIBITOR);
        listKey.append("_category_").append(categoryPath);
      } else {
        for (String categoryId : categoryIds) {
          listKey.append("_category_").append(categoryId);
        }
      }
    }
    listKey.append("_").append(attribute).append("_list");
    return listKey.toString();
  }
}
