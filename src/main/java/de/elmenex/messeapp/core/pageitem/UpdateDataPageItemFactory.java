/*
 * Passes the injected UpdateDataPageItem provider to the PageItemBuilder base, typed for
 * update-data page items.
 */
package de.elmenex.messeapp.core.pageitem;

import javax.inject.Inject;
import javax.inject.Provider;

public class UpdateDataPageItemFactory extends PageItemBuilder<UpdateDataPageItemFactory, UpdateDataPageItem>
{

    @Inject
    UpdateDataPageItemFactory(Provider<UpdateDataPageItem> provider)
    {
        super(provider);
    }

}
