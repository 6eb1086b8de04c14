/*
 * Dagger factory creating a new AccountActivationPageItemBuilder on every get, each bound to the
 * AccountActivationPageItem provider the factory holds. The static create and newInstance methods
 * build the factory or a builder directly.
 */
package de.elmenex.messeapp.core.pageitem.match;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountActivationPageItemBuilderFactory implements Factory<AccountActivationPageItemBuilder> {
    private final Provider<AccountActivationPageItem> provider;

    @Override
    public AccountActivationPageItemBuilder get() {
        // No caching: two calls give two independent builders.
        return createInstance();
    }

    public AccountActivationPageItemBuilderFactory(Provider<AccountActivationPageItem> paramProvider) {
        this.provider = paramProvider;
    }

    public AccountActivationPageItemBuilder createInstance() {
        return newInstance(this.provider);
    }

    public static AccountActivationPageItemBuilder newInstance(Provider<AccountActivationPageItem> paramProvider) {
        return new AccountActivationPageItemBuilder(paramProvider);
    }

    public static AccountActivationPageItemBuilderFactory create(Provider<AccountActivationPageItem> paramProvider) {
        return new AccountActivationPageItemBuilderFactory(paramProvider);
    }
}
