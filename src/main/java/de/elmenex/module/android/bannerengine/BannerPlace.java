/*
 * Groups the views that share one set of banners, identified by id. It stores the banner list,
 * weak references to bound views, and switching and splash flags. It also holds typed numeric
 * properties, checked on write and parsed on read with a fallback default. BannerManager fills the
 * banner list and views and reads the flags and properties to decide how each place is shown.
 * Equality and hashing use only the id.
 */
package de.elmenex.module.android.bannerengine;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BannerPlace {

	@SuppressWarnings("unused")
	private static final String TAG = "c";

	/* The unique id of this place */
	private String id;

	/* the name of this place */
	private String name;

	/* the banners assigned to this place */
	private List<Banner> banners;

	/* the views showing banners in this place */
	private List<WeakReference<View>> views;

	/* whether or not the images for this place shall switch in case there are multiple banners */
	private boolean switching;

	/* indicates whether to use splash screen display */
	private boolean splash;

	private Map<Property, String> properties;

	public BannerPlace(String id, String name) {
		// Places are switching unless stated otherwise.
		this(id, name, true);
	}

	public BannerPlace(String id, String name, boolean switching) {
		this.id = id;
		this.name = name;
		this.switching = switching;

		this.views = new ArrayList<WeakReference<View>>();
		this.banners = new ArrayList<Banner>();
        this.properties = new HashMap<Property, String>();
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	/**
	 * Package-private so that only BannerManager adds, reads or clears view references. Entries
	 * can hold null once a view is collected or unbound.
	 */
	List<WeakReference<View>> getViews() {
		return views;
	}

	void addView(View view) {
		if (view != null) {
			views.add(new WeakReference<View>(view));
		}
	}

	boolean isSplash() {
		return splash;
	}

	void setSplash(boolean splash) {
		this.splash = splash;
	}

	/**
	 * Gets all banners that are assigned to this place.
	 *
	 * @return list of banners, possibly empty
	 */
	public List<Banner> getBanners() {
		return banners;
	}

    /**
     * Replaces the list reference. BannerManager.reload later clears whichever list was given here
     * in place.
     */
    public void setBanners(List<Banner> banners) {
        this.banners = banners;
    }

    public boolean isSwitching() {
		return switching;
	}

    public BannerPlace withProperty(Property key, long value) {
        // Numbers are stored as strings so every property goes through the same validation.
        return withProperty(key, value + "");
    }

    public BannerPlace withProperty(Property key, String value) {
        validateProperty(key, value);
        properties.put(key, value);
        return this;
    }

    private void validateProperty(Property key, String value) {
        boolean valid = true;
        String expect = "";

        try {
            // FREQUENCY and MULTI_SPONSOR_BINDING_MODE have no case, so any string is accepted for
            // them.
            switch (key) {
                case FIRST_INDEX:
                    valid = Long.parseLong(value) >= 0;
                    expect = ">= 0";
                    break;

                case SWITCH_INTERVAL:
                case DISPLAY_TIME:
                case DELAY:
                    // For example, withProperty(SWITCH_INTERVAL, 0) throws "Property
                    // 'SWITCH_INTERVAL' must be > 0".
                    valid = Long.parseLong(value) > 0;
                    expect = "> 0";
                    break;
            }
        } catch (NumberFormatException e) {
            valid = false;
            expect = "a number";
        }

        if (!valid) {
            throw new IllegalArgumentException("Property '" + key + "' must be " + expect);
        }
    }

    public long getProperty(Property key, long defaultValue) {
        String value = properties.get(key);
        try {
            // An absent key gives null, which parseLong rejects, so unset properties return
            // defaultValue.
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BannerPlace that = (BannerPlace) o;

        // Two places are equal when both ids are null or the ids are equal.
        return !(id != null ? !id.equals(that.id) : that.id != null);

    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }

    @Override
    public String toString() {
        // Returns the id, which is what BannerManager's log messages print for a place.
        return id;
    }

    public static enum Property {
        FIRST_INDEX("firstIndex"),
        FREQUENCY("frequency"),

        SWITCH_INTERVAL("switchInterval"),
        DISPLAY_TIME("displayTime"),
        DELAY("delay"),

        MULTI_SPONSOR_BINDING_MODE("multiSponsorBindingMode");

        private String key;

        private Property(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }
}
