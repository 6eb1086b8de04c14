/*
 * Collects exhibitor list filters into a map keyed by ExhibitorFilter, and each concrete builder
 * passes that map to its page item in build(). Each setter runs its varargs through
 * AppUtils.nonNullArray and stores the result only when it is non-null and non-empty. An empty
 * call therefore leaves any earlier value for that key in place, while a second non-empty call
 * replaces it. Every setter returns this, cast to B, so calls chain on the concrete builder type.
 * setFilters swaps in a whole map instead.
 */
package de.elmenex.messeapp.core.pageitem.list.exhibitor;

import de.elmenex.messeapp.core.pageitem.list.ListPageItem;
import de.elmenex.messeapp.core.pageitem.list.ListPageItemBuilder;
import de.elmenex.messeapp.core.tools.AppUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

public abstract class ExhibitorListBuilder<B extends ListPageItemBuilder<B, T>, T extends ListPageItem<?>> extends ListPageItemBuilder<B, T> {
	/**
	 * Holds one array per filter kind. No setter here writes PERSON_IDS, so that key comes in
	 * through a map given to setFilters.
	 */
	protected Map<ExhibitorFilter, String[]> filters = new HashMap<>();

	ExhibitorListBuilder(Provider<T> pageItemProvider) {
		super(pageItemProvider);
	}

	public B setCategoryIds(String... categoryIds) {
		// The parameter is reassigned, so the checks and the stored array use whatever
		// nonNullArray returns, not the raw varargs.
		categoryIds = AppUtils.nonNullArray(String.class, categoryIds);

		if (categoryIds != null && categoryIds.length > 0) {
			// Only category ids are sorted, in String order. {"9","12"} and {"12","9"} both store
			// {"12","9"}, while the other setters keep the caller's order.
			Arrays.sort(categoryIds);
			filters.put(ExhibitorFilter.CATEGORY_IDS, categoryIds);
		}

		// Unchecked cast. It holds as long as each subclass declares itself as B, as the three
		// builders in this package do.
		return (B) this;
	}

	public B setCities(String... cities) {
		cities = AppUtils.nonNullArray(String.class, cities);

		if (cities != null && cities.length > 0) {
			filters.put(ExhibitorFilter.CITIES, cities);
		}

		return (B) this;
	}

	public B setCountries(String... countries) {
		countries = AppUtils.nonNullArray(String.class, countries);

		if (countries != null && countries.length > 0) {
			filters.put(ExhibitorFilter.COUNTRIES, countries);
		}

		return (B) this;
	}

	public B setHallIds(String... hallIds) {
		hallIds = AppUtils.nonNullArray(String.class, hallIds);

		if (hallIds != null && hallIds.length > 0) {
			filters.put(ExhibitorFilter.HALL_IDS, hallIds);
		}

		return (B) this;
	}

	public B setNewsItemIds(String... newsItemIds) {
		newsItemIds = AppUtils.nonNullArray(String.class, newsItemIds);

		if (newsItemIds != null && newsItemIds.length > 0) {
			filters.put(ExhibitorFilter.NEWS_ITEM_IDS, newsItemIds);
		}

		return (B) this;
	}

	public B setPlzs(String... plzs) {
		plzs = AppUtils.nonNullArray(String.class, plzs);

		if (plzs != null && plzs.length > 0) {
			filters.put(ExhibitorFilter.PLZS, plzs);
		}

		return (B) this;
	}

	public B setZipAreas(String... zipAreas) {
		zipAreas = AppUtils.nonNullArray(String.class, zipAreas);

		if (zipAreas != null && zipAreas.length > 0) {
			filters.put(ExhibitorFilter.ZIP_AREAS, zipAreas);
		}

		return (B) this;
	}

	public B setProductIds(String... productIds) {
		productIds = AppUtils.nonNullArray(String.class, productIds);

		if (productIds != null && productIds.length > 0) {
			filters.put(ExhibitorFilter.PRODUCT_IDS, productIds);
		}

		return (B) this;
	}

	public B setRegions(String... regions) {
		regions = AppUtils.nonNullArray(String.class, regions);

		if (regions != null && regions.length > 0) {
			filters.put(ExhibitorFilter.REGIONS, regions);
		}

		return (B) this;
	}

	public B setStandIds(String... standIds) {
		standIds = AppUtils.nonNullArray(String.class, standIds);

		if (standIds != null && standIds.length > 0) {
			filters.put(ExhibitorFilter.STAND_IDS, standIds);
		}

		return (B) this;
	}

	public B setTrademarkIds(String... trademarkIds) {
		trademarkIds = AppUtils.nonNullArray(String.class, trademarkIds);

		if (trademarkIds != null && trademarkIds.length > 0) {
			filters.put(ExhibitorFilter.TRADEMARK_IDS, trademarkIds);
		}

		return (B) this;
	}

	public B setFilters(Map<ExhibitorFilter, String[]> filters) {
		// Replaces the map outright and drops values set earlier. Setters called afterwards write
		// into the given map.
		this.filters = filters;
		return (B) this;
	}

}
