/*
 * Holds one sponsor banner. Its id, image path and place are fixed at construction, and its title
 * and click URL can be set later. BannerManager reads getImagePath to load the picture and
 * getClickUrl to decide whether a click goes on. getOrder is the key BannerOrderComparator sorts
 * by.
 */
package de.elmenex.module.android.bannerengine;

/**
 * Sponsor banner component.
 */
public class Banner {

	@SuppressWarnings("unused")
	private static final String TAG = "a";

    private BannerPlace place;

    private String id;

	private String title;

    private String imagePath;

    private String clickUrl;

    private int order;

    public Banner(String id, String imagePath, BannerPlace place) {
        this.id = id;
        this.imagePath = imagePath;
        this.place = place;
    }

    public String getId() {
        return id;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Sort key for BannerOrderComparator; lower values come first within a place.
     */
    public int getOrder() {
		return order;
	}

    public BannerPlace getPlace() {
        return place;
    }
}
