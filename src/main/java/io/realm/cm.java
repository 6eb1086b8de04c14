/*
 * Declares getters and setters over an int, a boolean, a String, a Person link and a
 * PersonFunction link.
 */
package io.realm;

import de.elmenex.messeapp.core.realm.person.Person;
import de.elmenex.messeapp.core.realm.person.PersonFunction;

public interface cm {
    public void a(int value);

    public void a(Person value);

    public void a(PersonFunction value);

    public void a(String value);

    public void a(boolean value);

    public String b();

    public int c();

    public boolean d();

    public Person e();

    public PersonFunction f();
}
