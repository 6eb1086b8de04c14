/*
 * Stores an exhibitor as a Realm object keyed by realmId: a name, postal address fields, single
 * exit and entry navigation ids, and lists of arrival and departure navigation ids. It also
 * carries a data source int and a confirmed flag like the other stored entities. Apart from
 * getLabel3, which reports the primary key, and toString, all members are plain field accessors.
 */
package de.elmenex.messeapp.core.realm.graph;

import com.amazonaws.util.StringUtils;

import de.elmenex.data.api.Labeled;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Exhibitor extends RealmObject implements Labeled {

    /**
     * Primary key, so at most one stored exhibitor exists per value.
     */
    @PrimaryKey
    public String realmId;

    public String name;

    public String zip;

    /**
     * Realm list of plain strings; the setter replaces the whole list rather than adding to it.
     */
    public RealmList<String> arrivalNavigationIds;

    public RealmList<String> departureNavigationIds;

    int dataSources;

    boolean confirmed;

    public String country;
    public String exitNavigationId;
    public String entryNavigationId;
    public String street;
    public String city;

    public Exhibitor() {
    }

    @Override
    public String getLabel3() {
        return getRealmId();
    }

    public String toString() {
        // Joins name, zip, country and the exit and entry navigation ids with ", ". Street, city and
        // the navigation id lists are left out.
        return StringUtils.join(", ", getName(), getZip(), getCountry(), getExitNavigationId(), getEntryNavigationId());
    }

    public void setDataSources(int dataSources) {
        // dataSources and confirmed are package-private and reached only through the accessors below.
        this.dataSources = dataSources;
    }

    public void setArrivalNavigationIds(RealmList<String> arrivalNavigationIds) {
        this.arrivalNavigationIds = arrivalNavigationIds;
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

    public void setDepartureNavigationIds(RealmList<String> departureNavigationIds) {
        this.departureNavigationIds = departureNavigationIds;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getDataSources() {
        return dataSources;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public boolean isConfirmed() {
        return confirmed;
    }

    public String getName() {
        return name;
    }

    public void setExitNavigationId(String exitNavigationId) {
        this.exitNavigationId = exitNavigationId;
    }

    public String getZip() {
        return zip;
    }

    public void setEntryNavigationId(String entryNavigationId) {
        this.entryNavigationId = entryNavigationId;
    }

    public String getCountry() {
        return country;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getExitNavigationId() {
        return exitNavigationId;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getEntryNavigationId() {
        return entryNavigationId;
    }

    public String getStreet() {
        return street;
    }

    public String getCity() {
        return city;
    }

    public RealmList<String> getArrivalNavigationIds() {
        return arrivalNavigationIds;
    }

    public RealmList<String> getDepartureNavigationIds() {
        return departureNavigationIds;
    }
}
