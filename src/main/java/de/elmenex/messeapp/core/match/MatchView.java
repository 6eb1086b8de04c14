/*
 * Callback contract for the match flow. It covers lifecycle and state changes reported as result
 * codes, match results as maps from person to a list of ids, per-key counts, user messages and a
 * loading indicator. It also includes matchPersons, which is handed persons together with their
 * matched ids.
 */
package de.elmenex.messeapp.core.match;

import de.elmenex.messeapp.core.match.MatchCommunicator.ResultCode;
import de.elmenex.messeapp.core.realm.person.Person;

import java.util.List;
import java.util.Map;

public interface MatchView
{
    void onResumed(ResultCode matchState);

    void onPaused(ResultCode matchState);

    void onPersonsMatched(Map<Person, List<String>> persons);

    void onPersonMatched(Person person, List<String> query);

    void onStateChanged(ResultCode matchState);

    void onCountsLoaded(Map<String, Integer> counts);

    void showMessage(String title);

    void showInfo(String title, String message);

    void showLoading();

    void hideLoading();

    void matchPersons(Map<Person, List<String>> persons);
}
