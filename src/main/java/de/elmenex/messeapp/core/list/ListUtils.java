/*
 * Static helpers that map filter enum constants to dotted field paths and split a collection into
 * labelled, weighted sections for a ListSize. Paths are built by joinPath, which joins parts with
 * dots, e.g. standBindings.stand.hall.realmId. buildSections walks the data once, opening a new
 * section whenever the header text changes, and then, depending on SectionMode, keeps the
 * sections, drops them, or keeps them only when shouldShowSections finds the list large enough.
 */
package de.elmenex.messeapp.core.list;

import android.util.Log;

import de.elmenex.messeapp.core.pageitem.list.event.EventFilter;
import de.elmenex.messeapp.core.pageitem.list.eventdate.EventDateFilter;
import de.elmenex.messeapp.core.pageitem.list.exhibitor.ExhibitorFilter;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.module.android.listengine.api.ListSize;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class ListUtils {

	public static String exhibitorPath(ExhibitorFilter filter) {
		switch (filter) {
			case CATEGORY_IDS:
				return joinPath("categoryBindings", "category", "categoryId");
			case PLZS:
				return "postCode";
			case ZIP_AREAS:
				return "zipArea";
			case CITIES:
				return "city";
			case REGIONS:
				return "region";
			case HALL_IDS:
				return joinPath("standBindings", "stand", "hall", "realmId");
			case STAND_IDS:
				return joinPath("standBindings", "stand", "realmId");
			case COUNTRIES:
				return "country";
			case PERSON_IDS:
				return joinPath("personBindings", "person", "realmId");
			case PRODUCT_IDS:
				return joinPath("products", "realmId");
			case TRADEMARK_IDS:
				return joinPath("trademarks", "realmId");
			case NEWS_ITEM_IDS:
				return joinPath("newsItems", "realmId");
			// A constant without a case here throws IllegalArgumentException, so each new
			// ExhibitorFilter value needs its own path.
			default:
				throw new IllegalArgumentException("unknown list type: " + filter.name());
		}
	}

	public static String eventPath(EventFilter filter) {
		switch (filter) {
			case CATEGORY_IDS:
				return joinPath("categoryBindings", "category", "categoryId");
			case DAYS: {
				// DAYS maps to no field path and yields null rather than throwing.
				return null;
			}
			default:
				throw new IllegalArgumentException("unknown list type: " + filter.name());
		}
	}

	public static String eventDatePath(EventDateFilter filter) {
		switch (filter) {
			case CATEGORY_IDS:
				return joinPath("categoryBindings", "category", "categoryId");
			case EVENT_CATEGORY_IDS:
				return joinPath("event", "categoryBindings", "category", "categoryId");
			case EVENT_IDS:
				return joinPath("event", "realmId");
			case LOCATION_NAMES:
				return joinPath("location", "name");
			case DAYS:
				return "date";
			default:
				throw new IllegalArgumentException("unknown list type: " + filter.name());
		}
	}

	/**
	 * Joins the parts with the . separator, e.g. joinPath("event", "realmId") gives event.realmId.
	 */
	public static String joinPath(String... parts) {
		return AppUtils.join(".", parts);
	}

	public static <T> ListSize buildSections(Collection<T> data, io.reactivex.functions.Function<T, String> headerGen) {
		return buildSections(data, headerGen, SectionMode.DEFAULT);
	}

	public static <T> ListSize buildSections(Collection<T> data, io.reactivex.functions.Function<T, String> headerGen, SectionMode mode) {
		final ListSize sections = new ListSize();

		sections.labels = new ArrayList<>();
		sections.weights = new ArrayList<>();
		// A null collection counts as size 0 and returns right after with empty labels and
		// weights.
		sections.fixedSize = data == null ? 0 : data.size();

		if (data == null || mode == SectionMode.NO_SECTIONS) {
			// no data or the list will not be displayed with sections anyway
			sections.dynamic = false;
			return sections;
		}

		/*
        gather section information while iterating the list
         */

		String lastTitle = null;
		// i indexes the current section and starts at -1, so the first header opens section 0.
		int i = -1;

		for (T d : data) {
			String title;
			// A header function that throws or returns null is treated as a blank header, so such
			// items group under an empty label.
			try {
				title = headerGen.apply(d);
			} catch (Exception e) {
				Log.e("ListUtils", "could not apply section header function", e);
				title = null;
			}
			if (title == null) {
				title = "";
			}

			// Sections come from runs of equal consecutive headers, so one section per header
			// needs data grouped by header; headers A, A, B, A give three sections with weights 2,
			// 1 and 1.
			if (!title.equals(lastTitle)) {
				sections.labels.add(title);
				sections.weights.add(0);
				i++;

				lastTitle = title;
			}
			increment(sections.weights, i);
		}

		// FORCE_SECTIONS keeps every section, even a single one.
		if (mode == SectionMode.FORCE_SECTIONS) {
			return sections;
		}

		/*
		evaluate if headers should actually be made dynamic and weighted according to size of sections
		 */

		else if (!shouldShowSections(sections, mode)) {
			// remove dynamic scrolling features
			sections.labels.clear();
			// When sections are rejected, labels and weights are cleared and the size is made
			// static with every item counted.
			sections.weights.clear();

			sections.dynamic = false;
			sections.fixedSize = data.size();
		}

		return sections;
	}

	private static void increment(List<Integer> list, int pos) {
		list.set(pos, list.get(pos)+1);
	}

	/**
	 * SHOW_SECTIONS_IF_MORE_THAN_ONE needs only two labels; otherwise there must be at least two
	 * labels and either 20 or more items in total or one section above 10. Example: weights 8 and
	 * 9 total 17 with a maximum of 9, so no sections, while weights 3 and 11 qualify through the
	 * 11.
	 */
	private static boolean shouldShowSections(ListSize sections, SectionMode mode) {
		return (mode == SectionMode.SHOW_SECTIONS_IF_MORE_THAN_ONE
				&& sections.labels.size() > 1) ||
				sections.labels.size() >= 2 &&
						(io.reactivex.Observable.fromIterable(sections.weights).reduce(0, (final Integer sum, final Integer val) ->
								sum + val).blockingGet() >= 20 || Collections.max(sections.weights) > 10);
	}

	/**
	 * Strategies for building sections in list views.
	 */
	public enum SectionMode {
		/** Only use sections when there are at least two and the list or one section is large enough */
		DEFAULT,

		/** Don't use sections at all */
		NO_SECTIONS,

		/** Display sections on all available elements */
		FORCE_SECTIONS,

		/** Display sections whenever there would be more than one */
		SHOW_SECTIONS_IF_MORE_THAN_ONE
	}
}
