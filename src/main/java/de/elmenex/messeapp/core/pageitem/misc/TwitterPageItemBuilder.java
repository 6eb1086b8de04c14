/*
 * Builder that requires a hash-or-account string and applies it to a TwitterPageItem. The same
 * string also becomes the title when no title was set on the builder.
 */
package de.elmenex.messeapp.core.pageitem.misc;

import de.elmenex.messeapp.core.pageitem.PageItemBuilder;
import de.elmenex.messeapp.core.tools.AppUtils;

import javax.inject.Inject;
import javax.inject.Provider;

public class TwitterPageItemBuilder extends PageItemBuilder<TwitterPageItemBuilder, TwitterPageItem> {

    private String hashOrAccount;


    @Inject
    TwitterPageItemBuilder(Provider<TwitterPageItem> pageItemClass) {
        super(pageItemClass);
    }

    /**
     * @see TwitterPageItem#setHashOrAccount(String)
     */
    public TwitterPageItemBuilder setHashOrAccount(String hashOrAccount) {
        this.hashOrAccount = hashOrAccount;
        return this;
    }


    @Override
    public TwitterPageItem build() {
        // Only null is rejected here. An empty string passes, but substring(1) then throws in
        // setHashOrAccount.
        if (hashOrAccount == null) {
            throw new IllegalArgumentException("hashOrAccount must be set");
        }

        TwitterPageItem pageItem = super.build();
        // set title automatically if not already set
        if (AppUtils.isEmpty(title)) {
            pageItem.setTitle(hashOrAccount);
        }
        pageItem.setHashOrAccount(hashOrAccount);

        return pageItem;
    }

}
