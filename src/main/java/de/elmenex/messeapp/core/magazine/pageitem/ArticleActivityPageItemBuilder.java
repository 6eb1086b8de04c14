/*
 * Collects the article pager's launch extras in one Bundle and hands that Bundle to a new
 * ArticleActivityPageItem on build. The with methods can be chained in any order before build, and
 * calling one twice replaces the earlier value under the same key.
 */
package de.elmenex.messeapp.core.magazine.pageitem;

import android.os.Bundle;

import de.elmenex.messeapp.core.magazine.activity.ArticlePagerActivity;

import javax.inject.Inject;
import javax.inject.Provider;

public class ArticleActivityPageItemBuilder
{
	private Provider< ArticleActivityPageItem > itemProvider;
	private Bundle args;

	@Inject
	ArticleActivityPageItemBuilder( Provider< ArticleActivityPageItem > itemProvider )
	{
		this.itemProvider = itemProvider;
		this.args = new Bundle();
	}

	public ArticleActivityPageItemBuilder withStringArg( String selectedId )
	{
		this.args.putString( ArticlePagerActivity.SELECTED_ARTICLE_ID_EXTRA, selectedId );

		return this;
	}

	public ArticleActivityPageItemBuilder withStringArrayArg( String... articleIds )
	{
		this.args.putStringArray( ArticlePagerActivity.ARTICLE_IDS_EXTRA, articleIds );

		return this;
	}

	/**
	 * Each call asks the provider for an item and passes it this builder's single Bundle instance.
	 */
	public ArticleActivityPageItem build()
	{
		ArticleActivityPageItem item = this.itemProvider.get();
		item.setExtras( this.args );

		return item;
	}
}
