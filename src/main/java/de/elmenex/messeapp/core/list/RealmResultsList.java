package de.elmenex.messeapp.core.list;

import android.annotation.SuppressLint;
import android.util.Pair;
import android.util.SparseArray;
import android.util.SparseIntArray;

import de.elmenex.messeapp.core.realm.RealmUtils;
import de.elmenex.messeapp.core.tools.AppUtils;

import io.realm.RealmObject;
import io.realm.RealmResults;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

/**
 * wraps more than one realm results to one list. Please note that the list is <b>READONLY</b>!
 */
public class RealmResultsList<E extends RealmObject> extends AbstractList<E> {

	/**
	 * the lists of realm results
	 */
	private ArrayList<List<? extends RealmObject>> lists;

	/**
	 * used for ordered lists to execute correct order on whole list. is null if no comparator was passed
	 * in c'tor
	 */
	private Comparator<RealmObject> comparator;

	/**
	 * a index to easy retrieval of items (if list was ordered)
	 */
	private SparseArray<Pair<Integer, Integer>> positionIndex;

	/**
	 * counts the finished loaded realm result lists.
	 */
	private int loadedCount;

	/**
	 * is set if all lists are loaded. this value indicates the total size of wrapped list
	 */
	private int totalSize;

	/**
	 * a callback interface if all results are loaded.
	 */
	private ResultsListener listener;

	@SafeVarargs
	public RealmResultsList(final RealmResults<? extends RealmObject>... results) {
		this(Arrays.asList(copyNonNull(results)));
	}

	/**
	 * see: {@link RealmResultsList#RealmResultsList(List, Comparator)}, this method has no comparator
	 *
	 * @param results the results
	 */
	public RealmResultsList(final List<RealmResults<? extends RealmObject>> results) {
		this(results, null);
	}

	/**
	 * takes a list of multiple realm results to create one readonly list. please note that the list is readonly!
	 *
	 * @param resultsList the multiple realm results to wrap
	 * @param comparator  the comparator to order the whole list, may be null
	 */
	@SuppressLint("CheckResult")
	public RealmResultsList(final List<RealmResults<? extends RealmObject>> resultsList, final Comparator<RealmObject> comparator) {
		this.lists = toLists(resultsList);

		// Each sublist is observed under its own index as key; onSublistLoaded parses that key
		// back to replace the entry at the same position.
		io.reactivex.Observable.range(0, lists.size()).forEach(i -> {
			RealmUtils.observeResultsWithChanges(asResults(lists.get(i)), String.valueOf(i), RealmResultsList.this::onSublistLoaded);
		});

		this.comparator = comparator;
	}

	@SuppressWarnings("unchecked")
	private <T> RealmResults<T> asResults(List<T> l) {
		// Only Realm results can be observed; any other list type fails here.
		if(!(l instanceof RealmResults)) {
			throw new IllegalArgumentException("list is not instance of realm results");
		}
		return (RealmResults<T>)l;
	}

	/**
	 * filters null instances in results array
	 *
	 * @param results the results to filter
	 * @return new instance of results array without null entries
	 */
	private static RealmResults<? extends RealmObject>[] copyNonNull(
		RealmResults<? extends RealmObject>[] results) {
		final List<RealmResults<? extends RealmObject>> resultList = AppUtils.nonNullList(Arrays.asList(results));
		return resultList.toArray(new RealmResults[resultList.size()]);
	}

	private static ArrayList<List<? extends RealmObject>> toLists(final List<RealmResults<? extends RealmObject>> l) {
		final List<RealmResults<? extends RealmObject>> lists = AppUtils.nonNullList(l);
		if (lists == null) {
			return new ArrayList<>();
		} else {
			return new ArrayList<List<? extends RealmObject>>(lists);
		}
	}

	/**
	 * this callback is called if a single list of results was loaded
	 */
	private void onSublistLoaded(final List<? extends RealmObject> list, final String key) {

		loadedCount++;
		lists.set(Integer.parseInt(key), list);

		// Size and index are computed only once every sublist has reported and a listener is set;
		// until then size() is 0.
		if (loadedCount == lists.size() && listener != null) {
			// Sum of the sublist sizes, e.g. sizes 3, 0 and 5 give 8.
			totalSize = (int) io.reactivex.Observable.fromIterable(lists).reduce(0, (i, l) -> i + l.size()).blockingGet();

			rebuildIndex();

			listener.onResultsChanged(this);
		}
	}

	/**
	 * Please note: list is read only!
	 *
	 * @throws IndexOutOfBoundsException if {@code index >= size()}
	 */
	@Override
	@SuppressWarnings("unchecked")
	public E get(int index) {
		return (E) getItem(index);
	}

	/**
	 * Please note: list is read only!
	 *
	 * @throws IndexOutOfBoundsException if {@code index >= size()}
	 */
	public RealmObject getItem(final int index) {
		if (index >= totalSize) {
			throw new IndexOutOfBoundsException("Index: " + index + ", Size: " + totalSize);
		}

		if(comparator == null) {
			int absoluteIndex = index;
			int listIndex = 0;
			// Without a comparator the lists are read in order: with sizes 3 and 5, index 4 skips
			// the first list and maps to list 1, position 1.
			while (lists.get(listIndex).size() <= absoluteIndex) {
				absoluteIndex -= lists.get(listIndex).size();
				listIndex++;
			}

			return lists.get(listIndex).get(absoluteIndex);
		}
		else {
			// With a comparator the position comes from the index built in rebuildIndex.
			final Pair<Integer, Integer> position = positionIndex.get(index);
			return lists.get(position.first).get(position.second);
		}
	}

	@Override
	public int size() {
		return totalSize;
	}

	/**
	 * query all lists for containing type.
	 *
	 * @param toSearch the type to search for
	 * @param <T>      the return value type
	 * @return an unordered list of all elements in all lists which match type {@code <T>}
	 */
	@SuppressWarnings("unchecked")
	public <T extends RealmObject> List<T> ofType(final Class<T> toSearch) {
		final List<T> result = new ArrayList<>();

		for (final List<? extends RealmObject> list : lists) {

			// Each list is taken to hold one type: only its first element is checked, and a later
			// element of another type makes the cast throw ClassCastException.
			if (list.isEmpty() || !toSearch.isInstance(list.get(0))) {
				continue;
			}

			result.addAll((Collection<T>) io.reactivex.Observable.fromIterable(list).map(ClassCastFunction.forClass(toSearch)).toList().blockingGet());
		}

		return result;
	}

	/**
	 * if a comparator was set in c'tor this method is used for building an index for the "cross list comparison" to
	 * quick access a specific element on a fixed absolute index.
	 */
	private void rebuildIndex() {
		if (comparator == null) {
			return;
		}

		// Merges the sorted lists: each step takes the smallest head across all lists and advances
		// that list's cursor. E.g. lists [1,4] and [2,3] give (0,0), (1,0), (1,1), (0,1). Costs
		// totalSize times the number of lists comparisons.
		positionIndex = new SparseArray<>(totalSize);
		final SparseIntArray indexByList = new SparseIntArray();

		for (int i = 0; i < lists.size(); i++) {
			indexByList.append(i, 0);
		}

		for (int i = 0; i < totalSize; i++) {
			int indexInList = 0;
			int listIndex = 0;

			RealmObject minimum = null;
			int minimumIndexInList = 0;
			int minimumListIndex = 0;

			for (final List<? extends RealmObject> list : lists) {
				indexInList = indexByList.get(listIndex);

				// An exhausted list is skipped but still advances listIndex, so cursors stay
				// aligned with list positions.
				if (indexInList >= list.size()) {
					listIndex++;
					continue;
				}
				final RealmObject nextChecked = list.get(indexInList);

				// The strict comparison keeps the earlier list on ties, so equal elements keep
				// list order.
				if (minimum == null || comparator.compare(nextChecked, minimum) < 0) {
					minimumIndexInList = indexInList;
					minimum = nextChecked;
					minimumListIndex = listIndex;
				}

				listIndex++;
			}

			indexByList.put(minimumListIndex, minimumIndexInList + 1);
			positionIndex.append(i, new Pair<>(minimumListIndex, minimumIndexInList));
		}
	}

	/**
	 * sets the listener callback which is called when all results are loaded.
	 *
	 * @param listener the listener to set
	 */
	public void setListener(final ResultsListener listener) {
		// Has to be set before all sublists finish loading; otherwise size stays 0 and no callback
		// arrives.
		this.listener = listener;

		// support of empty lists
		if (lists.size() == 0) {
			this.listener.onResultsChanged(this);
		}
	}

	public interface ResultsListener {
		void onResultsChanged(final RealmResultsList list);
	}
}
