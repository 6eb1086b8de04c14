/*
 * Thin wrapper whose build returns whatever the injected provider yields for EditionsGridPageItem;
 * there is no configuration step.
 */
package de.elmenex.messeapp.core.magazine.pageitem;

import javax.inject.Inject;
import javax.inject.Provider;

public class EditionsGridPageItemHolder
{
	private Provider< EditionsGridPageItem > itemProvider;

	@Inject
	EditionsGridPageItemHolder( Provider< EditionsGridPageItem > itemProvider )
	{
		this.itemProvider = itemProvider;
	}

	public EditionsGridPageItem build()
	{
		return this.itemProvider.get();
	}
}
