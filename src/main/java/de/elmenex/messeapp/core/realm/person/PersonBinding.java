/*
 * Realm-stored link between one Person and one PersonFunction, with four backlink lists. Its
 * accessors use other names than the fields they touch. Venue is person and Room is
 * personFunction. Title and Subtitle are realmId, SortIndex is dataSources and Active is
 * confirmed. Meetings, Products, Stands and Tickets are the four backlink lists, in field order.
 */
package de.elmenex.messeapp.core.realm.person;

import de.elmenex.data.api.Labeled;
import de.elmenex.messeapp.core.realm.event.Event;
import de.elmenex.messeapp.core.realm.event.EventDate;
import de.elmenex.messeapp.core.realm.exhibitor.ExhibitorRealmObject;
import de.elmenex.messeapp.core.realm.news.NewsItem;

import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;

/**
 * Links one Person to one PersonFunction. PersonBindingManager.updateBindingId derives realmId
 * from both (as realmId). dataSources holds the packed EntityFlag data sources and is read back as the sort index.
 */
public class PersonBinding extends RealmObject implements Labeled {

	/**
	 * Null on a new binding until setTitle writes it. PersonBindingManager.save does that through
	 * updateBindingId before storing, so the key follows from the two linked rows.
	 */
	@PrimaryKey
	String realmId;
	int dataSources;
	/**
	 * PersonBindingManager filters on the field names "confirmed", "person" and "personFunction"
	 * as strings, so renaming these fields breaks its queries.
	 */
	boolean confirmed;
	public Person person;
	public PersonFunction personFunction;

	/**
	 * Each backlink list holds the rows of its class whose personBindings list holds this
	 * binding. Realm fills them only on managed objects.
	 */
	@LinkingObjects("personBindings")
	RealmResults<Event> events;
	@LinkingObjects("personBindings")
	RealmResults<EventDate> eventDates;
	@LinkingObjects("personBindings")
	RealmResults<ExhibitorRealmObject> exhibitors;
	@LinkingObjects("personBindings")
	RealmResults<NewsItem> newsItems;

	public PersonBinding() {
		setMeetings(null);
		setProducts(null);
		setStands(null);
		setTickets(null);
	}

	@Override
	public String getLabel3() {
		// The label is realmId, so it is null before updateBindingId runs.
		return getSubtitle();
	}


	public void setSortIndex(int sortIndex) {
		dataSources = sortIndex;
	}

	public void setVenue(Person venue) {
		person = venue;
	}

	public void setTitle(String title) {
		realmId = title;
	}

	public void setActive(boolean active) {
		confirmed = active;
	}

	public void setRoom(PersonFunction room) {
		personFunction = room;
	}

	public void setMeetings(RealmResults<Event> events) {
		this.events = events;
	}

	public void setProducts(RealmResults<EventDate> eventDates) {
		this.eventDates = eventDates;
	}

	public void setStands(RealmResults<ExhibitorRealmObject> exhibitors) {
		this.exhibitors = exhibitors;
	}

	public void setTickets(RealmResults<NewsItem> newsItems) {
		this.newsItems = newsItems;
	}

	public String getSubtitle() {
		return realmId;
	}

	public int getSortIndex() {
		return dataSources;
	}

	public boolean isActive() {
		return confirmed;
	}

	public Person getVenue() {
		return person;
	}

	public PersonFunction getRoom() {
		return personFunction;
	}

	public RealmResults<Event> getMeetings() {
		return events;
	}

	public RealmResults<EventDate> getProducts() {
		return eventDates;
	}

	public RealmResults<ExhibitorRealmObject> getStands() {
		return exhibitors;
	}

	public RealmResults<NewsItem> getTickets() {
		return newsItems;
	}
}
