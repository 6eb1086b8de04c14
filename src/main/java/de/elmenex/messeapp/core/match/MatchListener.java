/*
 * Single-method callback that receives a MatchCommunicator result code when the match state
 * changes.
 */
package de.elmenex.messeapp.core.match;

public interface MatchListener
{
    void onStateChanged(MatchCommunicator.ResultCode matchState);
}
