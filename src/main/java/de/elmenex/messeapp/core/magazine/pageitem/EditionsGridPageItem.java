/*
 * Page item without extras that builds a new EditionsGridFragmentWithViews each time
 * createFragment runs and reports no tracking name.
 */
package de.elmenex.messeapp.core.magazine.pageitem;

import android.support.v4.app.Fragment;

import de.elmenex.messeapp.core.magazine.fragment.EditionsGridFragmentWithViews;
import de.elmenex.messeapp.core.pageitem.PageItem;

import javax.inject.Inject;

public class EditionsGridPageItem extends PageItem
{
	@Inject
	EditionsGridPageItem()
	{
	}

	@Override
	protected Fragment createFragment()
	{
		// A new fragment comes from the fragment's own builder, with no arguments set.
		return EditionsGridFragmentWithViews.builder().create();
	}

	@Override
	protected String getTrackingName()
	{
		return null;
	}
}
