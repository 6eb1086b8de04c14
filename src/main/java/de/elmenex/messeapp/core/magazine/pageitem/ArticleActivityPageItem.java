/*
 * Page item that opens ArticlePagerActivityWithViews; it reports no tracking name, and its extras
 * come from ArticleActivityPageItemBuilder.
 */
package de.elmenex.messeapp.core.magazine.pageitem;

import de.elmenex.messeapp.core.magazine.activity.ArticlePagerActivityWithViews;
import de.elmenex.messeapp.core.pageitem.misc.ActivityPageItem;

import javax.inject.Inject;

public class ArticleActivityPageItem extends ActivityPageItem
{
	@Inject
	ArticleActivityPageItem()
	{
		this.setActivityClass( ArticlePagerActivityWithViews.class );
	}

	@Override
	protected String getTrackingName()
	{
		return null;
	}
}
