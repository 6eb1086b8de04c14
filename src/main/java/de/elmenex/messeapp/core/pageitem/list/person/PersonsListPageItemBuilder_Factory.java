/*
 * Dagger factory that builds a new PersonsListPageItemBuilder on each get from the stored
 * PersonsListPageItem provider; create wraps a provider, and newInstance constructs the builder
 * directly.
 */
package de.elmenex.messeapp.core.pageitem.list.person;

import javax.inject.Provider;

public final class PersonsListPageItemBuilder_Factory implements dagger.internal.Factory<PersonsListPageItemBuilder> {
	private final Provider<PersonsListPageItem> provider;

	public PersonsListPageItemBuilder_Factory(Provider<PersonsListPageItem> provider) {
		this.provider = provider;
	}

	@Override
	public PersonsListPageItemBuilder get() {
		return newInstance(provider);
	}

	public static PersonsListPageItemBuilder_Factory create(Provider<PersonsListPageItem> provider) {
		return new PersonsListPageItemBuilder_Factory(provider);
	}

	public static PersonsListPageItemBuilder newInstance(Provider<PersonsListPageItem> provider) {
		return new PersonsListPageItemBuilder(provider);
	}
}
