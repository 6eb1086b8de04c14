package de.elmenex.messeapp.core;

/**
 * Key/value pair with getters only. The code here never assigns either field.
 */
public class Widget
{
    private String key;
    private String value;

    public String getKey()
    {
        return key;
    }

    public String getValue()
    {
        return value;
    }
}
