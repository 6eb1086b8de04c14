/*
 * Lists everything bound to a person in one mixed list, handing each cell's layout, binding and
 * click to a helper section chosen by the item's runtime type. getItems reads the PERSON_BINDINGS
 * field and, when a filter is set, keeps only bindings whose room id matches the filter's id. It
 * then collects the meetings, products, stands and tickets of each binding in that order. bind
 * passes the shared context to the four helpers before the base class builds any cells, because
 * the helpers read it while binding. Show-all opens a person-binding list page, narrowed by the
 * same filter id when one is set.
 */
package de.elmenex.messeapp.core.fragments.detailpage;

import android.view.View;

import de.elmenex.data.api.Labeled;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.pageitem.PageItem;
import de.elmenex.messeapp.core.pageitem.detailpage.DetailPageItem;
import de.elmenex.messeapp.core.pageitem.detailpage.FieldGetter;
import de.elmenex.messeapp.core.pageitem.list.ListPageItem;
import de.elmenex.messeapp.core.pageitem.list.PersonBindingListPageItemBuilder;
import de.elmenex.messeapp.core.realm.event.Event;
import de.elmenex.messeapp.core.realm.event.EventDate;
import de.elmenex.messeapp.core.realm.exhibitor.ExhibitorRealmObject;
import de.elmenex.messeapp.core.realm.news.NewsItem;
import de.elmenex.messeapp.core.realm.person.PersonBinding;
import de.elmenex.messeapp.core.realm.person.PersonFunction;
import de.elmenex.messeapp.core.tools.AppUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * Section listing the items bound to a person:
 * <ul>
 * 	<li>Events</li>
 * 	<li>Event dates</li>
 * 	<li>Exhibitors</li>
 * 	<li>News</li>
 * </ul>
 */
public class PersonListSection extends DetailListSection<Labeled> {

	/**
	 * These helpers are built without a data source; only their per-cell methods are called, so
	 * they never load items themselves.
	 */
	private EventCellBinder eventCells = new EventCellBinder(null);
	private EventDateListBlock exhibitorCells = new EventDateListBlock(null);
	private ExhibitorListBlock productCells = new ExhibitorListBlock(null);
	private NewsListSection newsCells = new NewsListSection(null);

	private final FieldGetter<PersonCell.PersonSectionKey, Object> itemSource;
	private final PersonFunction filter;

	public PersonListSection(FieldGetter<PersonCell.PersonSectionKey, Object> dataSource, PersonFunction filter) {
		itemSource = dataSource;
		this.filter = filter;
	}

	@Override
	protected int getCellLayout(Labeled item) {
		if (item instanceof Event) {
			return eventCells.getCellLayout((Event) item);

		} else if (item instanceof EventDate) {
			return exhibitorCells.getCellLayout((EventDate) item);

		} else if (item instanceof ExhibitorRealmObject) {
			return productCells.getCellLayout((ExhibitorRealmObject) item);

		} else if (item instanceof NewsItem) {
			return newsCells.getCellLayout((NewsItem) item);

		} else {
			// Any other Labeled type gets the plain list cell, but bindCell and onCellClicked do
			// nothing for it.
			return R.layout.detail_section_list_cell;
		}
	}

	@Override
	protected List<Labeled> getItems() {
		List<PersonBinding> bindings = (List) getFieldValue(itemSource, PersonCell.PersonSectionKey.PERSON_BINDINGS);

		// Keep only the bindings matching the filter, if one is set.
		if (filter != null) {
			// Filters synchronously: blockingGet returns the matching bindings as a new list. A
			// binding matches when its room's realm id equals the filter's realm id.
			bindings = (List) Observable.fromIterable(bindings).filter((io.reactivex.functions.Predicate<PersonBinding>) b ->
				b.getRoom().getRealmId().equals(filter.getRealmId())).toList().blockingGet();
		}

		List<Labeled> items = new ArrayList<Labeled>();
		// Order within the list: for each binding, its meetings, products, stands and tickets.
		// With a span of 3, only the first three of these appear in the section.
		for (PersonBinding b : bindings) {
			items.addAll(b.getMeetings());
			items.addAll(b.getProducts());
			items.addAll(b.getStands());
			items.addAll(b.getTickets());
		}
		return items;
	}

	@Override
	protected PageItem getPageItem() {
		return createListPageItem();
	}

	/**
	 * The title uses the person's entity name, while setParentEntityName receives this block's
	 * realm id.
	 */
	protected ListPageItem<?> createListPageItem() {
		String name = (String) getFieldValue(itemSource, PersonCell.PersonSectionKey.ENTITY_NAME);
		PersonBindingListPageItemBuilder builder =
			((PersonBindingListPageItemBuilder) pageItemManager.getListPage()
				.setTitleParts(new String[] { name }))
				.setParentEntityName(realmId);

		if (filter != null) builder.setFilterId(filter.getRealmId());

		return builder.build();
	}

	@Override
	public void bind(DetailPageItem.EntityType entityType) {
		// Must run before super.bind, which builds the cells through these helpers.
		eventCells.context = context;
		exhibitorCells.context = context;
		productCells.context = context;
		newsCells.context = context;

		super.bind(entityType);
	}

	@Override
	protected void bindCell(View view, Labeled item) {
		if (item instanceof Event) {
			eventCells.bindCell(view, (Event) item);
		} else if (item instanceof EventDate) {
			exhibitorCells.bindCell(view, (EventDate) item);
		} else if (item instanceof ExhibitorRealmObject) {
			productCells.bindCell(view, (ExhibitorRealmObject) item);
		} else if (item instanceof NewsItem) {
			newsCells.bindNewsCell(view, (NewsItem) item);
		}
	}

	@Override
	protected void onCellClicked(View cell, Labeled item) {
		if (item instanceof Event) {
			eventCells.onCellClicked(cell, (Event) item);
		} else if (item instanceof EventDate) {
			exhibitorCells.onCellClicked(cell, (EventDate) item);
		} else if (item instanceof ExhibitorRealmObject) {
			productCells.onCellClicked(cell, (ExhibitorRealmObject) item);
		} else if (item instanceof NewsItem) {
			newsCells.openNewsItem(cell, (NewsItem) item);
		}
	}

	@Override
	protected String titleFor(DetailPageItem.EntityType entityType) {
		// With a filter the block is titled by the filter's name; otherwise it uses the generic
		// favourite-persons string.
		return filter == null ? AppUtils.getResString(R.string.fav_persons) : filter.getName();
	}

}
