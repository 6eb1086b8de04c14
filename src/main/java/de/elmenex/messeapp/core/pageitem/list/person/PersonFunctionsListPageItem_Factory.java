/*
 * Dagger factory for PersonFunctionsListPageItem. get resolves both providers on each call and
 * passes the page item manager and the sponsor banner provider to the package-private constructor,
 * so every call yields a new item. create wraps the two providers, and newInstance does the
 * construction.
 */
package de.elmenex.messeapp.core.pageitem.list.person;

import de.elmenex.messeapp.core.sponsor.SponsorBannerProvider;
import de.elmenex.messeapp.core.pageitem.PageItemManager;

import javax.inject.Provider;

public final class PersonFunctionsListPageItem_Factory implements dagger.internal.Factory<PersonFunctionsListPageItem> {

	/**
	 * Provider of the PageItemManager passed as the constructor's first argument.
	 */
	private final Provider<PageItemManager> pageItemDependencies;
	/**
	 * Provider of the SponsorBannerProvider passed as the constructor's second argument.
	 */
	private final Provider<SponsorBannerProvider> appEnvironment;

	public PersonFunctionsListPageItem_Factory(Provider<PageItemManager> pageItemDependencies,
			Provider<SponsorBannerProvider> appEnvironment) {
		this.pageItemDependencies = pageItemDependencies;
		this.appEnvironment = appEnvironment;
	}

	@Override
	public PersonFunctionsListPageItem get() {
		return newInstance(pageItemDependencies, appEnvironment);
	}

	public static PersonFunctionsListPageItem_Factory create(Provider<PageItemManager> pageItemDependencies,
			Provider<SponsorBannerProvider> appEnvironment) {
		return new PersonFunctionsListPageItem_Factory(pageItemDependencies, appEnvironment);
	}

	public static PersonFunctionsListPageItem newInstance(Provider<PageItemManager> pageItemDependencies,
			Provider<SponsorBannerProvider> appEnvironment) {
		return new PersonFunctionsListPageItem(pageItemDependencies.get(), appEnvironment.get());
	}
}
