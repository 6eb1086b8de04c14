/*
 * Realm-persisted share record keyed by realmId, holding a title, a short text and a text beside
 * the dataSources bitmask and confirmed marker that ShareContextRepo maintains; CustomEntity links
 * to it through its shareContext field.
 */
package de.elmenex.messeapp.core.realm.context;

import de.elmenex.data.api.Labeled;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ShareContext extends RealmObject implements Labeled {

	@PrimaryKey
	public String realmId;
	/**
	 * Bit-encoded EntityFlag set; ShareContextRepo's confirmPending deletes an unconfirmed record
	 * once its last flag is removed.
	 */
	int							dataSources;
	boolean						confirmed;
	
	public String title, shortText, text;		

	public ShareContext() {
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

	public void setShortText(String shortText) {
		this.shortText = shortText;
	}

	public void setText(String text) {
		this.text = text;
	}

	public boolean isConfirmed() {
		return confirmed;
	}

	public String getTitle() {
		return title;
	}

	public String getShortText() {
		return shortText;
	}

	public String getText() {
		return text;
	}
}
