/*
 * List view over a source list that lets extra items be inserted at any position without changing
 * the source. An int index map stores, for each visible position, the source index plus one when
 * positive, minus the 1-based position in extraItems when negative, and null when zero. insert
 * shifts the map right, appends the item to extraItems and records its negative index; reads go
 * through getItem.
 */
package de.elmenex.messeapp.core.list;

import io.realm.RealmModel;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MergedList<E extends RealmModel> extends AbstractList {

	private List<E> souceList;
	private int[] indexMap;
	private ArrayList<E> extraItems;

	public MergedList(List<E> souceList) {
		this.souceList = souceList;
		extraItems = new ArrayList<>();
		initIndexMap();
	}

	private void initIndexMap() {
		// Twenty spare slots let the first insertions proceed without growing the array.
		indexMap = new int[souceList.size()+20];
		for (int i = 0; i < souceList.size(); i++) {
			// Note we offset the indexes by one, to reserve the "0" for NULL values.
			indexMap[i] = i+1;
		}
	}

	public E getItem(int index) {
		if (index >= size()) {
			throw new IndexOutOfBoundsException("Index: " + index + ", Size: " + size());
		}
		// negative entries point into extraItems, positive ones into souceList
		int rawIndex = indexMap[index];
		if (rawIndex < 0) {
			return extraItems.get((-rawIndex) - 1);
		} else if (rawIndex > 0) {
			return souceList.get(rawIndex - 1);
		} else {
			return null;
		}
	}

	public void insert(int i, E item) {
		final int previousSize = size();
		if (i > previousSize || i < 0) {
			throw new IndexOutOfBoundsException("Index: " + i + ", Size: " + previousSize);
		}
		// Grows only when every slot of indexMap is already in use.
		if (indexMap.length < size()+1) {
			growIndexMap(size()+1);
		}

		extraItems.add(item);
		// The third extra item gets -3, which getItem maps back to extraItems.get(2).
		int rawIndex = -extraItems.size();
		// Entries from i to the old end move one slot right, so items after i shift to the next
		// position.
		System.arraycopy(indexMap, i, indexMap, i+1, previousSize - i);
		indexMap[i] = rawIndex;
	}


	@Override
	public Object get(int i) {
		return getItem(i);
	}

	@Override
	public int size() {
		return souceList.size() + extraItems.size();
	}

	@Override
	public void add(int index, Object element) {
		insert(index, (E)element);
	}

	private void growIndexMap(int minCapacity) {
		int oldCapacity = indexMap.length;
		// Grows by half, e.g. 30 to 45, or straight to minCapacity when that is larger.
		int newCapacity = oldCapacity + (oldCapacity >> 1);
		if (newCapacity - minCapacity < 0)
			newCapacity = minCapacity;
		if (newCapacity - (Integer.MAX_VALUE - 8) > 0)
			throw new OutOfMemoryError();
		indexMap = (int[]) Arrays.copyOf(indexMap, newCapacity);
	}
}
