/*
 * Concrete navigation page item with no dependencies, tracked in analytics as the navigation page
 * prefix followed by its title.
 */
package de.elmenex.messeapp.core.pageitem.navi;

import de.elmenex.messeapp.core.AnalyticsTracker;

import javax.inject.Inject;

public class FlexibleNavigationPageItem extends NavigationPageItem {

    @Inject
    FlexibleNavigationPageItem() {}

    @Override
    protected String getTrackingName() {
        return AnalyticsTracker.TrackedPage.NAVIGATION_PAGE + getTitle();
    }
}
