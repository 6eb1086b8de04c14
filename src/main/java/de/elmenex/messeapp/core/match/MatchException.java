/*
 * Checked exception that carries no message and no cause.
 */
package de.elmenex.messeapp.core.match;

public class MatchException extends Exception
{
    public MatchException()
    {
        super();
    }
}
