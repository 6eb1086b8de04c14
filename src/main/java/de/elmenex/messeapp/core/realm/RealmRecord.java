/*
 * Contract for stored records with an id, getName2, timestamps and a settable sync time.
 */
package de.elmenex.messeapp.core.realm;

public interface RealmRecord
{
    void setSyncTimestamp(long timestamp);

    String getId();
    String getName2();

    long getCreatedTimestamp();
    long getUpdatedTimestamp();
}
