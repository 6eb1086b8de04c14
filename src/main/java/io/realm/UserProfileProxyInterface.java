/*
 * Declares accessors for the six stored profile fields. The proxy's copy, insert, update and
 * detach routines cast objects to this type to read and write them.
 */
package io.realm;

import de.elmenex.messeapp.core.realm.person.Person;

public interface UserProfileProxyInterface {
    void setDataSources(int value);
    void setPerson(Person value);
    void setRealmId(String value);
    void setConfirmed(boolean value);
    String getRealmId();
    void setPersonSecret(String value);
    void setMatchActivated(boolean value);
    int getDataSources();
    boolean isConfirmed();
    Person getPerson();
    String getPersonSecret();
    boolean isMatchActivated();
}
