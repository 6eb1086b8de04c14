package de.elmenex.messeapp.core.realm.person;

import de.elmenex.data.core.api.Labeled;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.co;

/**
 * getLabel3 passes realmId into PersonBinding ids, so changing realmId changes the ids derived
 * from it. The data-source accessors take the packed EntityFlag int, and PersonFunctionManager
 * converts it to and from an EnumSet.
 */
public class PersonFunction extends RealmObject implements Labeled, co {

	@PrimaryKey
	public String realmId;
	// means data source
	int priority;
	boolean confirmed;
	public String name;
	public String description;

	@Override
	public String getLabel3() {
		return getRealmId();
	}

	@Override
	public void setDataSources(int priority) {
		this.priority = priority;
	}

	@Override
	public void setRealmId(String realmId) {
		this.realmId = realmId;
	}

	@Override
	public void setConfirmed(boolean confirmed) {
		this.confirmed = confirmed;
	}

	@Override
	public String getRealmId() {
		return realmId;
	}

	@Override
	public void setName(String name) {
		this.name = name;
	}

	@Override
	public int getDataSources() {
		return priority;
	}

	@Override
	public void setTargetName(String description) {
		this.description = description;
	}

	@Override
	public boolean getConfirmed() {
		return confirmed;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getTargetName() {
		return description;
	}
}
