/*
 * Builds a list page item whose exhibitors are described by one string attribute. Both the field
 * name and the function that reads that string from an ExhibitorRealmObject must be set before
 * build(). build() then passes them, together with the inherited filter map, to the item.
 */
package de.elmenex.messeapp.core.pageitem.list.exhibitor;

import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.realm.exhibitor.ExhibitorRealmObject;
import de.elmenex.messeapp.core.tools.AppUtils;

import io.reactivex.functions.Function;

import javax.inject.Inject;
import javax.inject.Provider;

public class ExhibitorStringAttributeListBuilder extends ExhibitorListBuilder<ExhibitorStringAttributeListBuilder, ExhibitorStringAttributeListPageItem> {

	private String attributeField;

	private Function<ExhibitorRealmObject, String> stringAttributeProvider;

	@Inject
	ExhibitorStringAttributeListBuilder(Provider<ExhibitorStringAttributeListPageItem> pageitemProvider) {
		super(pageitemProvider);
	}

	public ExhibitorStringAttributeListBuilder setAttributeField(String attributeField) {
		this.attributeField = attributeField;
		return this;
	}

	public ExhibitorStringAttributeListBuilder setStringAttributeProvider(Function<ExhibitorRealmObject, String> stringAttributeProvider) {
		this.stringAttributeProvider = stringAttributeProvider;
		return this;
	}

	@Override
	public ExhibitorStringAttributeListPageItem build() {
		// Fails before any item is created, so a missing setting never yields a half-configured
		// item.
		if (attributeField == null || stringAttributeProvider == null) {
			throw new IllegalArgumentException("attributeField and stringAttributeProvider must be set");
		}

		final ExhibitorStringAttributeListPageItem item = super.buildListPageItem();
		item.sanitizeKey(attributeField);
		item.setValueGetter(stringAttributeProvider);
		item.setFilters(filters);
		return item;
	}

	@Override
	protected String getDefaultTitle() {
		// Uses the same default title resource as the other exhibitor list builders in this
		// package.
		return AppUtils.getResString(R.string.btn_exhibitors_az);
	}

}
