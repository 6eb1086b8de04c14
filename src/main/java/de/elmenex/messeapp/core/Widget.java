package de.elmenex.messeapp.core;

/**
 * Key/value pair, e.g. a push segment: the key is its label and the preference key suffix.
 */
public class Widget
{
    private String key;
    private String value;

    public Widget(String key, String value)
    {
        this.key = key;
        this.value = value;
    }

    public String getKey()
    {
        return key;
    }

    public String getValue()
    {
        return value;
    }
}
