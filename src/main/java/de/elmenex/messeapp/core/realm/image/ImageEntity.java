package de.elmenex.messeapp.core.realm.image;

import de.elmenex.data.api.Labeled;
import de.elmenex.messeapp.core.realm.RealmRecord;

import io.realm.RealmObject;
import io.realm.ca;
import io.realm.internal.RealmObjectProxy;

/**
 * Specialized {@link RealmObject} derived class.
 */
public class ImageEntity extends RealmObject implements Labeled, RealmRecord, ca {

	// Realm ID
	String realmId;
	int position;
	boolean confirmed;
	public String imageUrl;
	public String localPath;
	public long timestamp;
	public long hash;
	public String category;

	public ImageEntity() {
		// a managed proxy sets up its object context here
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).n_();
		}
	}

	/**
	 * The label is the realm id, which ImageRepository.updateHash derives from imageUrl and
	 * localPath.
	 */
	@Override
	public String getLabel3() {
        return f();
    }

    @Override
    public String getName2() {
        return j();
    }

    @Override
    public String getId() {
        return i();
    }

    @Override
    public long getCreatedTimestamp() {
        return l();
    }

    @Override
    public long getUpdatedTimestamp() {
        return m();
    }

	@Override
	public void setSyncTimestamp(long syncTimestamp) {
		c(syncTimestamp);
	}

	// realm field accessors declared by io.realm.ca
	@Override
	public void a(int position) {
		this.position = position;
	}

	/**
	 * Setters share names and differ only in parameter type: a(1) sets position, a("id") sets
	 * realmId, a(true) sets confirmed; a(null) can only bind to the String overload.
	 */
	@Override
	public void a(String realmId) {
		this.realmId = realmId;
	}

	@Override
	public void a(boolean confirmed) {
		this.confirmed = confirmed;
	}

	/**
	 * b(long) sets timestamp and b(String) sets imageUrl; an int argument such as b(5) widens to
	 * long and lands in timestamp.
	 */
	@Override
	public void b(long timestamp) {
		this.timestamp = timestamp;
	}

	/**
	 * c(long) writes hash, while c(String) writes localPath.
	 */
	@Override
	public void c(long hash) {
		this.hash = hash;
	}

	@Override
	public void b(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	@Override
	public void c(String localPath) {
		this.localPath = localPath;
	}

	@Override
	public void d(String category) {
		this.category = category;
	}

	@Override
	public String f() {
		return realmId;
	}

	@Override
	public int g() {
		return position;
	}

	@Override
	public boolean h() {
		return confirmed;
	}

	@Override
	public String i() {
		return imageUrl;
	}

	@Override
	public String j() {
		return localPath;
	}

	@Override
	public String k() {
		return category;
	}

	@Override
	public long l() {
		return timestamp;
	}

	@Override
	public long m() {
		return hash;
	}
}
