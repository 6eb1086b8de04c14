/*
 * Realm record for one image that holds its name, URL, two version counters, a param string, and
 * the dataSources and confirmed fields that ImageRepository reads and writes. The Labeled and
 * RealmRecord methods map onto these fields: the id is the image name, the second name is the URL,
 * and the created and updated timestamps are version and localVersion.
 */
package de.elmenex.messeapp.core.realm.image;

import de.elmenex.data.api.Labeled;
import de.elmenex.messeapp.core.realm.RealmRecord;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Specialized {@link RealmObject} derived class.
 */
public class ImageEntity extends RealmObject implements Labeled, RealmRecord {

	@PrimaryKey
	String realmId;
	/**
	 * An EntityFlag set packed into an int, which ImageRepository converts with
	 * EntityFlag.fromFlags and toFlags.
	 */
	int dataSources;
	boolean confirmed;
	public String imageName;
	public String imageUrl;
	public long version;
	public long localVersion;
	public String param;

	public ImageEntity() {
	}

	/**
	 * The label is the realm id, which ImageRepository.updateHash derives from imageName and
	 * imageUrl.
	 */
	@Override
	public String getLabel3() {
        return getRealmId();
    }

    @Override
    public String getName2() {
        return getImageUrl();
    }

    @Override
    public String getId() {
        return getImageName();
    }

    @Override
    public long getCreatedTimestamp() {
        return getVersion();
    }

    @Override
    public long getUpdatedTimestamp() {
        return getLocalVersion();
    }

	/**
	 * Writes localVersion, which is the value getUpdatedTimestamp returns and which
	 * ImageRepository carries over from a stored entry with the same id on save.
	 */
	@Override
	public void setSyncTimestamp(long syncTimestamp) {
		setLocalVersion(syncTimestamp);
	}

	// realm field accessors
	public void setDataSources(int dataSources) {
		this.dataSources = dataSources;
	}

	public void setRealmId(String realmId) {
		this.realmId = realmId;
	}

	public void setConfirmed(boolean confirmed) {
		this.confirmed = confirmed;
	}

	public void setVersion(long version) {
		this.version = version;
	}

	public void setLocalVersion(long localVersion) {
		this.localVersion = localVersion;
	}

	public void setImageName(String imageName) {
		this.imageName = imageName;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setParam(String param) {
		this.param = param;
	}

	public String getRealmId() {
		return realmId;
	}

	public int getDataSources() {
		return dataSources;
	}

	public boolean isConfirmed() {
		return confirmed;
	}

	public String getImageName() {
		return imageName;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getParam() {
		return param;
	}

	public long getVersion() {
		return version;
	}

	public long getLocalVersion() {
		return localVersion;
	}
}
