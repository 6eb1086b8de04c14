/*
 * Builder that requires both a person id and a display name and copies them into the arguments of
 * a SendMailViaBackendPageItem obtained from the injected provider.
 */
package de.elmenex.messeapp.core.pageitem.misc;

import de.elmenex.messeapp.core.pageitem.PageItemBuilder;

import javax.inject.Inject;
import javax.inject.Provider;

public class SendMailViaBackendPageItemBuilder extends PageItemBuilder<SendMailViaBackendPageItemBuilder, SendMailViaBackendPageItem> {

    private String personId;
    private String personDisplayName;

    @Inject
    SendMailViaBackendPageItemBuilder(Provider<SendMailViaBackendPageItem> pageItemClass) {
        super(pageItemClass);
    }

    public SendMailViaBackendPageItemBuilder setPersonId(String personId) {
        this.personId = personId;
        return this;
    }

    public SendMailViaBackendPageItemBuilder setPersonDisplayName(String personDisplayName) {
        this.personDisplayName = personDisplayName;
        return this;
    }

    @Override
    public SendMailViaBackendPageItem build() {
        // Both values are checked before super.build, so a missing one fails with
        // IllegalArgumentException before any item is taken from the provider. Empty strings pass
        // this check.
        if (personId == null || personDisplayName == null) {
            throw new IllegalArgumentException("person id an display name must be set");
        }

        SendMailViaBackendPageItem pageItem = super.build();
        pageItem.setPersonId(personId);
        pageItem.setPersonDisplayName(personDisplayName);

        return pageItem;
    }
}
