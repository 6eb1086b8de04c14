package de.elmenex.messeapp.core.tools;

/**
 * Data of a contact to be inserted into the device's contacts.
 */
public class ContactInfo {
    public String name;
    public String company;
    public String address;
    public String email;
    public String phone;
    public String website;
}
