/*
 * Orders banners ascending by their order value. The same reference compares as equal, and a null
 * sorts before any banner.
 */
package de.elmenex.module.android.bannerengine;

import java.util.Comparator;

/**
 * Comparator for banners by their order
 */
public class BannerOrderComparator implements Comparator<Object> {
	public int compare(Object lhs, Object rhs) {
		return compareOrder((Banner) lhs, (Banner) rhs);
	}

	public int compareOrder(Banner a, Banner b) {

		if (a == b) return 0;
		if (a == null) return -1;
		if (b == null) return 1;
		return Integer.valueOf(a.getOrder()).compareTo(b.getOrder());
	}
}
