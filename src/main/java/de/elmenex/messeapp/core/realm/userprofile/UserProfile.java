package de.elmenex.messeapp.core.realm.userprofile;

import de.elmenex.lib.data.api.Labeled;
import de.elmenex.messeapp.core.realm.person.Person;

import io.realm.RealmObject;
import io.realm.dy;

/**
 * Stored profile entry; getRealmId returns the name, so profiles are identified by name. The
 * priority field holds the source flags that UserProfileStore encodes and decodes.
 */
public class UserProfile extends RealmObject implements Labeled, dy {
    
    /**
     * Holds the EntityFlag set written by UserProfileStore.setSources as EntityFlag.toFlags, so it
     * should not be set to an ordering value.
     */
    int priority;
    boolean hidden;
    public String name;
    public Person person;
    public String company;
    public boolean favorite;

    public UserProfile() {
    }

    @Override
    public String getRealmId() {
        return realmGet$name();
    }

    @Override
    public int realmGet$priority() {
        return priority;
    }

    @Override
    public void realmSet$priority(int i) {
        priority = i;
    }

    @Override
    public boolean realmGet$hidden() {
        return hidden;
    }

    @Override
    public void realmSet$hidden(boolean b) {
        hidden = b;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String s) {
        name = s;
    }

    @Override
    public Person realmGet$person() {
        return person;
    }

    @Override
    public void realmSet$person(Person person1) {
        person = person1;
    }

    @Override
    public String realmGet$company() {
        return company;
    }

    @Override
    public void realmSet$company(String s) {
        company = s;
    }

    @Override
    public boolean realmGet$favorite() {
        return favorite;
    }

    @Override
    public void realmSet$favorite(boolean b) {
        favorite = b;
    }
}
