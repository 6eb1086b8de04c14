package de.elmenex.messeapp.core.realm.flexnavi;

import de.elmenex.data.api.Labeled;
import de.elmenex.messeapp.core.realm.RealmRecord;

import io.realm.RealmObject;
import io.realm.bo;
import io.realm.internal.RealmObjectProxy;

/**
 * Stored FlexNaviFile record. flags holds the EntityFlag bits of every data source that references
 * the file. confirmed marks entries seen in the current run; the repository deletes unconfirmed
 * entries that have no source left.
 */
public class FlexNaviFile extends RealmObject implements RealmRecord, bo, Labeled {

    public String realmId;
    int flags;
    boolean confirmed;

    public String url;
    public String name;
    public long fileSize;
    public long version;
    public long lastUsed;

    public FlexNaviFile() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).n_();
        }
    }

    // field accessors required by the generated Realm proxy interface

    @Override
    public String f() {
        return realmId;
    }

    @Override
    public void a(String realmId) {
        this.realmId = realmId;
    }

    @Override
    public int g() {
        return flags;
    }

    @Override
    public void a(int dataSources) {
        // The int stored here is the EntityFlag bit set that the repository reads back through
        // g().
        this.flags = dataSources;
    }

    @Override
    public void a(boolean confirmed) {
        this.confirmed = confirmed;
    }

    @Override
    public void b(long fileSize) {
        this.fileSize = fileSize;
    }

    @Override
    public String i() {
        return url;
    }

    @Override
    public void b(String url) {
        this.url = url;
    }

    @Override
    public String j() {
        return name;
    }

    @Override
    public long k() {
        return fileSize;
    }

    @Override
    public void c(String name) {
        this.name = name;
    }

    @Override
    public long l() {
        return version;
    }

    @Override
    public void c(long version) {
        this.version = version;
    }

    @Override
    public long m() {
        return lastUsed;
    }

    @Override
    public void d(long lastUsed) {
        this.lastUsed = lastUsed;
    }

    @Override
    public boolean h() {
        return confirmed;
    }

    @Override
    public long getUpdatedTimestamp() {
        // The sync timestamp lives in the version field. setSyncTimestamp writes it and this reads
        // it, so copyVersion in the repository carries it over as well.
        return l();
    }

    @Override
    public void setSyncTimestamp(long timestamp) {
        c(timestamp);
    }

    @Override
    public long getCreatedTimestamp() {
        return k();
    }

    @Override
    public String getLabel() {
        // The label is the realmId, which is also the key that prepare and findByRealmId look
        // entries up by.
        return f();
    }

    @Override
    public String getName() {
        return j();
    }

    @Override
    public String getId() {
        return i();
    }
}
