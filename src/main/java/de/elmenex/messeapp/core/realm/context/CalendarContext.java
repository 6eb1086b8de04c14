/*
 * Realm-persisted calendar record keyed by realmId, holding a title, an all-day marker, a location
 * and start and end dates as plain strings, beside the source bitmask and confirmation marker that
 * CalendarContextRepo maintains.
 */
package de.elmenex.messeapp.core.realm.context;

import de.elmenex.data.api.Labeled;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm model object. flags holds the data source set that CalendarContextRepo reads through getDataSources()
 * and writes through a(int); confirmed is set to true on every save through that repo.
 */
public class CalendarContext extends RealmObject implements Labeled {

	/**
	 * copyToRealmOrUpdate in CalendarContextRepo matches stored rows by this key, so saving an
	 * object with an existing realmId overwrites that row.
	 */
	@PrimaryKey
	public String realmId;
	int							dataSources;
	boolean						confirmed;
	
	/**
	 * No parsing happens here, so allDay and both dates keep whatever text format the caller
	 * stored.
	 */
	public String title, allDay, location, startDate, endDate;		

	public CalendarContext() {
	}

	@Override
	public String getLabel3() {
		return getRealmId();
	}

	public void setDataSources(int dataSources) {
		this.dataSources = dataSources;
	}

	public void setRealmId(String realmId) {
		this.realmId = realmId;
	}

	public void setConfirmed(boolean confirmed) {
		this.confirmed = confirmed;
	}

	public String getRealmId() {
		return realmId;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getDataSources() {
		return dataSources;
	}

	public void setAllDay(String allDay) {
		this.allDay = allDay;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public boolean isConfirmed() {
		return confirmed;
	}

	public String getTitle() {
		return title;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getAllDay() {
		return allDay;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public String getLocation() {
		return location;
	}

	public String getStartDate() {
		return startDate;
	}

	public String getEndDate() {
		return endDate;
	}
}
