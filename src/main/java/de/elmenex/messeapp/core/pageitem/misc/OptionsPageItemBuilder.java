/*
 * Builder for OptionsPageItem with no extra setters; the injected provider goes straight to
 * PageItemBuilder.
 */
package de.elmenex.messeapp.core.pageitem.misc;

import de.elmenex.messeapp.core.pageitem.PageItemBuilder;

import javax.inject.Inject;
import javax.inject.Provider;

public class OptionsPageItemBuilder extends PageItemBuilder<OptionsPageItemBuilder, OptionsPageItem> {

	@Inject
	OptionsPageItemBuilder(Provider<OptionsPageItem> provider) {
		super(provider);
	}
}
