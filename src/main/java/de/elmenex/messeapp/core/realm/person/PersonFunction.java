/*
 * Realm-stored person function with a name and target name, keyed by realmId, which getLabel3 also
 * returns. PersonFunctionManager maintains its dataSources, an int of packed EntityFlag values,
 * and its confirmed flag. PersonBindingManager.updateBindingId hashes its realmId into binding
 * keys.
 */
package de.elmenex.messeapp.core.realm.person;

import de.elmenex.data.api.Labeled;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class PersonFunction extends RealmObject implements Labeled {

	@PrimaryKey
	public String realmId;
	int dataSources;
	boolean confirmed;
	public String name;
	public String targetName;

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

	public void setName(String name) {
		this.name = name;
	}

	public int getDataSources() {
		return dataSources;
	}

	public void setTargetName(String targetName) {
		this.targetName = targetName;
	}

	public boolean getConfirmed() {
		return confirmed;
	}

	public String getName() {
		return name;
	}

	public String getTargetName() {
		return targetName;
	}
}
