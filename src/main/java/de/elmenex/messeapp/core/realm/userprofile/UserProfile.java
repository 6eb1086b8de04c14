/*
 * Realm model for one stored user profile: a record under a primary key that links a Person with a
 * secret string, a match switch, a confirmed flag and an int of data source flags. It only holds
 * values, and UserProfileStore sets the flags and the confirmed state when it saves.
 */
package de.elmenex.messeapp.core.realm.userprofile;

import de.elmenex.data.api.Labeled;
import de.elmenex.messeapp.core.realm.person.Person;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Stored profile entry, identified by realmId. The dataSources field holds the source flags that
 * UserProfileStore encodes and decodes.
 */
public class UserProfile extends RealmObject implements Labeled {
    
    int dataSources;
    /**
     * UserProfileStore sets this to true for every profile it saves successfully.
     */
    boolean confirmed;
    @PrimaryKey
    public String realmId;
    public Person person;
    public String personSecret;
    public boolean matchActivated;

    public UserProfile() {
    }


    public int getDataSources() {
        return dataSources;
    }

    public void setDataSources(int i) {
        dataSources = i;
    }

    public boolean isConfirmed() {
        return confirmed;
    }

    public void setConfirmed(boolean b) {
        confirmed = b;
    }

    /**
     * The label is the primary key, so each stored profile has a distinct label.
     */
    @Override
    public String getLabel3() {
        return realmId;
    }

    public String getRealmId() {
        return realmId;
    }

    public void setRealmId(String s) {
        realmId = s;
    }

    public Person getPerson() {
        return person;
    }

    public void setPerson(Person person1) {
        person = person1;
    }

    public String getPersonSecret() {
        return personSecret;
    }

    public void setPersonSecret(String s) {
        personSecret = s;
    }

    public boolean isMatchActivated() {
        return matchActivated;
    }

    public void setMatchActivated(boolean b) {
        matchActivated = b;
    }
}
