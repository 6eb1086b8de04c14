/*
 * Dagger factory that creates a new PersonFunctionsListPageItemBuilder on every get and passes it
 * the stored item provider unchanged; create wraps a provider in a factory, and newInstance builds
 * a builder directly.
 */
package de.elmenex.messeapp.core.pageitem.list.person;

import javax.inject.Provider;

public final class PersonFunctionsListPageItemBuilder_Factory implements dagger.internal.Factory<PersonFunctionsListPageItemBuilder> {
	private final Provider<PersonFunctionsListPageItem> provider;

	public PersonFunctionsListPageItemBuilder_Factory(Provider<PersonFunctionsListPageItem> provider) {
		this.provider = provider;
	}

	@Override
	public PersonFunctionsListPageItemBuilder get() {
		return newInstance(provider);
	}

	public static PersonFunctionsListPageItemBuilder_Factory create(Provider<PersonFunctionsListPageItem> provider) {
		return new PersonFunctionsListPageItemBuilder_Factory(provider);
	}

	public static PersonFunctionsListPageItemBuilder newInstance(Provider<PersonFunctionsListPageItem> provider) {
		return new PersonFunctionsListPageItemBuilder(provider);
	}
}
