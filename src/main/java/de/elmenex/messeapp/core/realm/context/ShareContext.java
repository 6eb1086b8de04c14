package de.elmenex.messeapp.core.realm.context;

import de.elmenex.data.store.api.Labeled;

import io.realm.RealmObject;
import io.realm.aw;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm model object. flags holds the data source set. confirmed is cleared by setAllConfirmed and
 * set again by save or findById; ShareContextRepo.confirmPending deletes unconfirmed rows that
 * lose their last flag.
 */
public class ShareContext extends RealmObject implements Labeled, aw {

	public String realmId;
	int							flags;
	boolean						confirmed;
	
	public String title, subtitle, description;		

	public ShareContext() {
		// lets Realm initialise the state of a proxy instance
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
	}

	@Override
	public String getLabel3() {
		return b();
	}

	@Override
	public void a(int flags) {
		this.flags = flags;
	}

	@Override
	public void a(String realmId) {
		this.realmId = realmId;
	}

	@Override
	public void a(boolean confirmed) {
		this.confirmed = confirmed;
	}

	@Override
	public String b() {
		return realmId;
	}

	@Override
	public void b(String title) {
		this.title = title;
	}

	@Override
	public int c() {
		return flags;
	}

	@Override
	public void c(String shortText) {
		this.subtitle = shortText;
	}

	@Override
	public void d(String text) {
		this.description = text;
	}

	@Override
	public boolean d() {
		return confirmed;
	}

	@Override
	public String e() {
		return title;
	}

	@Override
	public String f() {
		return subtitle;
	}

	@Override
	public String g() {
		return description;
	}
}
