/*
 * Value object for a gallery image that can be passed through an Android Parcel and sorted. The
 * three strings are written and read back as one string array in a fixed order: sortKey, caption,
 * description. Ordering uses the sort key, numerically when both keys parse as integers and
 * otherwise as plain strings. equals and hashCode look only at caption and description, so two
 * images with different sort keys can be equal.
 */
package de.elmenex.messeapp.core.fragments.detailpage;

import android.os.Parcel;
import android.os.Parcelable;

public class GalleryImage implements Parcelable, Comparable {

	public String sortKey;
	public String caption;
	public String description;


	@Override
	public int compareTo(Object o) {
		GalleryImage other = (GalleryImage)o;
		return compareSortKeys(other);
	}

	public GalleryImage(String sortKey, String caption, String description) {
		super();
		this.sortKey = sortKey;
		// Null caption and description become empty strings here, but the Parcel constructor
		// stores whatever was read, so equals and hashCode still handle null.
		this.caption = (caption == null) ? "" : caption;
		this.description = (description == null) ? "" : description;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeStringArray(new String[] { this.sortKey, this.caption, this.description });
	}

	/**
	 * A raw Creator whose helper methods build the typed instance and the typed array that
	 * Parcelable requires.
	 */
	public static final Creator<GalleryImage> CREATOR = new Creator() {

		@Override public Object createFromParcel(Parcel parcel) {
			return fromParcel(parcel);
		}

		@Override public Object[] newArray(int size) {
			return createArray(size);
		}

		public GalleryImage fromParcel(Parcel parcel) {
			return new GalleryImage(parcel);
		}

		public GalleryImage[] createArray(int size) {
			return new GalleryImage[size];
		}
	};

	/**
	 * Must read in the same order writeToParcel writes: index 0 is the sort key, 1 the caption, 2
	 * the description.
	 */
	public GalleryImage(Parcel parcel) {
		String[] data = new String[3];

		parcel.readStringArray(data);
		this.sortKey = data[0];
		this.caption = data[1];
		this.description = data[2];
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((caption == null) ? 0 : caption.hashCode());
		result = prime * result + ((description == null) ? 0 : description.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		GalleryImage other = (GalleryImage)obj;
		if (caption == null) {
			if (other.caption != null)
				return false;
		} else if (!caption.equals(other.caption))
			return false;
		if (description == null) {
			if (other.description != null)
				return false;
		} else if (!description.equals(other.description))
			return false;
		return true;
	}

	/**
	 * If either key fails to parse, both are compared as strings. For example, "10" against "9"
	 * gives 1 numerically, but "10" against "9a" falls back to string order and gives a negative
	 * value.
	 */
	public int compareSortKeys(GalleryImage another) {
		int sortKey1 = 0;
		int sortKey2 = 0;

		try {
			sortKey1 = Integer.parseInt(this.sortKey);
			sortKey2 = Integer.parseInt(another.sortKey);
		} catch (NumberFormatException nfe) {
			return this.sortKey.compareTo(another.sortKey);
		}

		// Explicit comparison instead of subtraction avoids int overflow when the keys have
		// opposite signs.
		if (sortKey1 < sortKey2) {
			return -1;
		} else if (sortKey1 > sortKey2) {
			return 1;
		} else {
			return 0;
		}
	}

}
