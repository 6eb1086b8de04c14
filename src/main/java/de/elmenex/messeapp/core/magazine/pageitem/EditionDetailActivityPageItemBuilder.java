/*
 * Gathers an edition id and optional activity options, then build moves both onto a new
 * EditionDetailActivityPageItem from the provider. The id goes under the "editionId" key that the
 * item's getTrackingName reads, so the two strings must match.
 */
package de.elmenex.messeapp.core.magazine.pageitem;

import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;

import javax.inject.Inject;
import javax.inject.Provider;

public class EditionDetailActivityPageItemBuilder
{
	private Provider< EditionDetailActivityPageItem > itemProvider;
	private Bundle args;
	/**
	 * Holds the ActivityOptionsCompat given to withFragment; null until that call.
	 */
	private ActivityOptionsCompat fragment;

	@Inject
	EditionDetailActivityPageItemBuilder( Provider< EditionDetailActivityPageItem > itemProvider )
	{
		this.itemProvider = itemProvider;
		this.args = new Bundle();
	}

	public EditionDetailActivityPageItemBuilder withEditionId( String id )
	{
		// A later call with another id replaces this value in the same Bundle.
		this.args.putString( "editionId", id );

		return this;
	}

	public EditionDetailActivityPageItemBuilder withFragment( ActivityOptionsCompat f )
	{
		this.fragment = f;

		return this;
	}

	public EditionDetailActivityPageItem build()
	{
		EditionDetailActivityPageItem item = this.itemProvider.get();
		item.setExtras( this.args );

		// The options are null unless withFragment was called. setOptions receives them as they
		// are.
		item.setOptions( this.fragment );

		return item;
	}
}
