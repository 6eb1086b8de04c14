package de.elmenex.messeapp.core.realm.context;

import de.elmenex.data.store.api.Labeled;

import io.realm.RealmObject;
import io.realm.au;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm model object. flags holds the data source set that CalendarContextRepo reads through c()
 * and writes through a(int); confirmed is set to true on every save through that repo.
 */
public class CalendarContext extends RealmObject implements Labeled, au {

	public String name;
	int							flags;
	boolean						confirmed;
	
	public String title, subtitle, location, startDate, endDate;		

	public CalendarContext() {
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
		this.name = realmId;
	}

	@Override
	public void a(boolean confirmed) {
		this.confirmed = confirmed;
	}

	@Override
	public String b() {
		return name;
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
	public void c(String subtitle) {
		this.subtitle = subtitle;
	}

	@Override
	public void d(String location) {
		this.location = location;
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
	public void e(String startDate) {
		this.startDate = startDate;
	}

	@Override
	public String f() {
		return subtitle;
	}

	@Override
	public void f(String endDate) {
		this.endDate = endDate;
	}

	@Override
	public String g() {
		return location;
	}

	@Override
	public String h() {
		return startDate;
	}

	@Override
	public String i() {
		return endDate;
	}
}
