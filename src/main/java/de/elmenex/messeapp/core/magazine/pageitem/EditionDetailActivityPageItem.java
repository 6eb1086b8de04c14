/*
 * Page item that opens EditionDetailActivityWithViews and reports its tracking name per edition,
 * using the id the builder stores in its extras.
 */
package de.elmenex.messeapp.core.magazine.pageitem;

import de.elmenex.messeapp.core.AnalyticsTracker;
import de.elmenex.messeapp.core.magazine.activity.EditionDetailActivityWithViews;
import de.elmenex.messeapp.core.pageitem.misc.ActivityPageItem;

import javax.inject.Inject;

public class EditionDetailActivityPageItem extends ActivityPageItem
{
	@Inject
	EditionDetailActivityPageItem()
	{
		this.setActivityClass( EditionDetailActivityWithViews.class );
	}

	@Override
	protected String getTrackingName()
	{
		// The name is the MAGAZINE_EDITION prefix followed by the editionId extra; if that key is
		// absent, getString gives null and the name ends in "null".
		return AnalyticsTracker.TrackedPage.MAGAZINE_EDITION + this.extras.getString( "editionId" );
	}
}
