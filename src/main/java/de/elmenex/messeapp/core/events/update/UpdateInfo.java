/*
 * Holds an update's message, required flag and version number in public fields.
 */
package de.elmenex.messeapp.core.events.update;

public class UpdateInfo {
    public String  message;
    public boolean required;
    public int     version;
}
