package de.elmenex.module.android.bannerengine.event;

/**
 * Posted by SplashActivity when a splash banner closes: 1 as result code when its image was
 * tapped, else 0.
 */
public class BannerClosedEvent {

    public final int resultCode;
    public final String placeId;
    public final int bannerIndex;

    public BannerClosedEvent(int resultCode, String placeId, int bannerIndex) {
        this.resultCode = resultCode;
        this.placeId = placeId;
        this.bannerIndex = bannerIndex;
    }
}
