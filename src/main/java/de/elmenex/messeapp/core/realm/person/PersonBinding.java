package de.elmenex.messeapp.core.realm.person;

import de.elmenex.data.core.api.Labeled;
import de.elmenex.messeapp.core.realm.event.Event;
import de.elmenex.messeapp.core.realm.event.EventDate;
import de.elmenex.messeapp.core.realm.exhibitor.ExhibitorRealmObject;
import de.elmenex.messeapp.core.realm.news.NewsItem;

import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;
import io.realm.cm;

/**
 * Links one Person to one PersonFunction. PersonBindingManager.updateBindingId derives bindingId
 * from both. priority holds the packed EntityFlag data sources and is read back as the sort index.
 */
public class PersonBinding extends RealmObject implements Labeled, cm {

	@PrimaryKey
	String bindingId;
	int priority;
	boolean confirmed;
	public Person person;
	public PersonFunction personFunction;

	/**
	 * Each backlink list holds the rows of its class whose field named person points to this
	 * binding. Realm fills them only on managed objects.
	 */
	@LinkingObjects("person")
	RealmResults<Event> meetings;
	@LinkingObjects("person")
	RealmResults<EventDate> products;
	@LinkingObjects("person")
	RealmResults<ExhibitorRealmObject> stands;
	@LinkingObjects("person")
	RealmResults<NewsItem> tickets;

	/**
	 * Detached instances start with no backlink results.
	 */
	public PersonBinding() {
		setMeetings(null);
		setProducts(null);
		setStands(null);
		setTickets(null);
	}

	@Override
	public String getLabel3() {
		return getSubtitle();
	}


	@Override
	public void setSortIndex(int sortIndex) {
		priority = sortIndex;
	}

	@Override
	public void setVenue(Person venue) {
		person = venue;
	}

	@Override
	public void setTitle(String title) {
		bindingId = title;
	}

	@Override
	public void setActive(boolean active) {
		confirmed = active;
	}

	@Override
	public void setRoom(PersonFunction room) {
		personFunction = room;
	}

	public void setMeetings(RealmResults<Event> meetings) {
		this.meetings = meetings;
	}

	public void setProducts(RealmResults<EventDate> products) {
		this.products = products;
	}

	public void setStands(RealmResults<ExhibitorRealmObject> stands) {
		this.stands = stands;
	}

	public void setTickets(RealmResults<NewsItem> tickets) {
		this.tickets = tickets;
	}

	@Override
	public String getSubtitle() {
		return bindingId;
	}

	@Override
	public int getSortIndex() {
		return priority;
	}

	@Override
	public boolean isActive() {
		return confirmed;
	}

	@Override
	public Person getVenue() {
		return person;
	}

	@Override
	public PersonFunction getRoom() {
		return personFunction;
	}

	public RealmResults<Event> getMeetings() {
		return meetings;
	}

	public RealmResults<EventDate> getProducts() {
		return products;
	}

	public RealmResults<ExhibitorRealmObject> getStands() {
		return stands;
	}

	public RealmResults<NewsItem> getTickets() {
		return tickets;
	}
}
