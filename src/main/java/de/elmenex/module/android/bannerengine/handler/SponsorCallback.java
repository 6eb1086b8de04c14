/*
 * Contract between the sponsor views and their host: it supplies the banners for a placement,
 * which may fail with SQLException, and receives click and shown notifications for single banners.
 */
package de.elmenex.module.android.bannerengine.handler;

import de.elmenex.module.android.bannerengine.Banner;
import de.elmenex.module.android.bannerengine.BannerPlace;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.List;

public interface SponsorCallback extends Serializable
{
    List<Banner> loadSponsors(BannerPlace bannerPlace) throws SQLException;

    void onSponsorClick(Banner banner);

    void onSponsorShown(Banner banner);
}
