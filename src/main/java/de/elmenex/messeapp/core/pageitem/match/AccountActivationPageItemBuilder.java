/*
 * Fluent builder that records an activation state and code and applies them to the page item
 * returned by the parent build. Both values are optional: an unset code is passed on as null, and
 * an unset state leaves the item's INIT default.
 */
package de.elmenex.messeapp.core.pageitem.match;

import de.elmenex.messeapp.core.activities.AccountActivationActivity;
import de.elmenex.messeapp.core.pageitem.PageItemBuilder;

import javax.inject.Inject;
import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AccountActivationPageItemBuilder
    extends PageItemBuilder<AccountActivationPageItemBuilder, AccountActivationPageItem>
{
    private AccountActivationActivity.AccountActivationState activationState;
    private String activationCode;

    @Inject
    public AccountActivationPageItemBuilder(@NotNull Provider pageItemProvider)
    {
        super(pageItemProvider);
    }

    @NotNull
    public final AccountActivationPageItemBuilder setActivationState(@NotNull AccountActivationActivity.AccountActivationState activationState)
    {
        // A null state is rejected when the setter is called, not later during build.
        Intrinsics.checkParameterIsNotNull(activationState, "activationState");
        this.activationState = activationState;
        return this;
    }

    @NotNull
    public final AccountActivationPageItemBuilder setActivationCode(@Nullable String activationCode)
    {
        this.activationCode = activationCode;
        return this;
    }

    @Override
    @NotNull
    public AccountActivationPageItem build()
    {
        AccountActivationPageItem pageItem = (AccountActivationPageItem) super.build();

        pageItem.setActivationCode(activationCode);
        // Skipped when no state was set, because the item's setter rejects null; the item then
        // keeps its INIT default.
        if (activationState != null) {
            pageItem.setActivationState(activationState);
        }

        return pageItem;
    }
}
