/*
 * Realm record of one downloadable file, keyed by realmId, holding its URL, name, size, a server
 * version and a local version. FlexNaviFileRepository packs the data sources into dataSources and
 * marks each saved file confirmed. Before saving, it copies localVersion over from the stored
 * entry with the same realmId.
 */
package de.elmenex.messeapp.core.realm.flexnavi;

import de.elmenex.data.api.Labeled;
import de.elmenex.messeapp.core.realm.RealmRecord;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class FlexNaviFile extends RealmObject implements RealmRecord, Labeled {

    /**
     * Primary key, so copyToRealmOrUpdate in save replaces the stored row with the same realmId.
     * prepare also looks up the stored entry by this key.
     */
    @PrimaryKey
    public String realmId;
    int dataSources;
    /**
     * prepare and findByRealmId set this to true. handleUnconfirmed only touches entries where it
     * is false, and deletes those left with no data source.
     */
    boolean confirmed;

    public String url;
    public String name;
    public long sizeInBytes;
    public long version;
    public long localVersion;

    /**
     * Realm needs a public no-argument constructor to create managed instances.
     */
    public FlexNaviFile() {
    }

    // field accessors

    public String getRealmId() {
        return realmId;
    }

    public void setRealmId(String realmId) {
        this.realmId = realmId;
    }

    public int getDataSources() {
        return dataSources;
    }

    public void setDataSources(int dataSources) {
        // The int stored here is the EntityFlag bit set that the repository reads back through
        // getDataSources().
        this.dataSources = dataSources;
    }

    public void setConfirmed(boolean confirmed) {
        this.confirmed = confirmed;
    }

    public void setSizeInBytes(long sizeInBytes) {
        this.sizeInBytes = sizeInBytes;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public long getSizeInBytes() {
        return sizeInBytes;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public long getLocalVersion() {
        return localVersion;
    }

    public void setLocalVersion(long localVersion) {
        this.localVersion = localVersion;
    }

    public boolean isConfirmed() {
        return confirmed;
    }

    public long getUpdatedTimestamp() {
        // The sync timestamp lives in the localVersion field. setSyncTimestamp writes it and this
        // reads it, so copyVersion in the repository carries it over as well.
        return getLocalVersion();
    }

    public void setSyncTimestamp(long timestamp) {
        setLocalVersion(timestamp);
    }

    /**
     * The server version doubles as the created timestamp.
     */
    public long getCreatedTimestamp() {
        return getVersion();
    }

    /**
     * The label is the realmId, which the repository puts into its DataException message.
     */
    @Override
    public String getLabel3() {
        return getRealmId();
    }

    /**
     * Returns the name, not the realmId.
     */
    public String getId() {
        return getName();
    }

    /**
     * Returns the url.
     */
    public String getName2() {
        return getUrl();
    }
}
