/*
 * Implements the match view callbacks, but only two of them do work: onCountsLoaded stores the
 * per-key counts, and matchPersons writes the matched persons and their match category bindings to
 * Realm in one transaction. Each of these two then posts a Label built from eventKey on the
 * default EventBus. Subscribers can then read the public counts or persons fields, which are
 * already filled at that point. eventKey is read at the moment of posting, and every other
 * callback is empty.
 */
package de.elmenex.messeapp.core.match;

import android.util.Log;

import de.elmenex.data.api.EntityFlag;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.match.MatchCommunicator.ResultCode;
import de.elmenex.messeapp.core.realm.model.Category;
import de.elmenex.messeapp.core.realm.model.CategoryBinding;
import de.elmenex.messeapp.core.realm.model.CategoryBindingManager;
import de.elmenex.messeapp.core.realm.model.CategoryManager;
import de.elmenex.messeapp.core.realm.model.EntityType;
import de.elmenex.messeapp.core.realm.person.Person;
import de.elmenex.messeapp.core.realm.person.PersonRepository;
import de.elmenex.module.android.listengine.values.Label;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lombok.SneakyThrows;

import org.greenrobot.eventbus.EventBus;

public class MatchPresenter implements MatchView
{
    /**
     * Key placed into each posted Label; nothing in this class assigns it.
     */
    public String eventKey;
    /**
     * Persons saved by the latest matchPersons call; each call replaces the list with a new one.
     */
    public List<Person> persons;
    public Map<String, Integer> counts;

    @Override
    public void onResumed(ResultCode matchState)
    {
    }

    @Override
    public void onPaused(ResultCode matchState)
    {
    }

    @Override
    public void onCountsLoaded(Map<String, Integer> counts)
    {
        // Stored before posting, so a subscriber reacting to the Label already sees the new
        // counts.
        this.counts = counts;
        EventBus.getDefault().post(new Label(eventKey));
        Log.i("MatchMatch", "counts ok");
    }

    @Override
    public void matchPersons(Map<Person, List<String>> personMatches)
    {
        // A fresh list on each call, so persons holds only this batch; it is filled inside the
        // transaction.
        persons = new ArrayList<>();

        Realm realm = AppContext.getAppComponent().getDefaultRealm();
        // Repository bound to the same Realm and tagged with the MATCH data source.
        PersonRepository repository = PersonRepository.builder().setRealm(realm).setDataSource(EntityFlag.MATCH).build();

        try {
            // All saves and bindings run in one transaction; if any step throws,
            // executeTransaction cancels it and none of the batch is committed.
            realm.executeTransaction(rl -> {
                for (Person person: personMatches.keySet()) {
                    // only enable persons that are new or were deleted
                    Person existing = repository.findById(person.getRealmId());
                    // Example: a person not stored yet, or stored with userGenerated true, gets
                    // true; one stored with false gets false.
                    person.setUserGenerated(existing == null || existing.isUserGenerated());

                    // The flags below are set on the object that save returns, and that same
                    // object is collected into persons.
                    Person p = repository.save(person);
                    p.setMatchPerson(true);
                    p.setMatched(false);
                    p.updateAddressLine();
                    // Passes the transaction's Realm so the bindings are written in the same
                    // transaction.
                    saveMatches(rl, p, personMatches.get(person));
                    persons.add(p);
                }
            });
        } finally {
            // Closed in finally so both are released even when the transaction throws; the
            // repository goes first because it was built on this Realm.
            repository.close();
            realm.close();
        }

        // Reached only after the transaction returns normally; an exception skips the post and the
        // log.
        EventBus.getDefault().post(new Label(eventKey));
        Log.i("MatchMatch", "persons ok");
    }

    @Override
    public void onPersonsMatched(Map<Person, List<String>> persons)
    {
    }

    @Override
    public void onPersonMatched(Person person, List<String> matches)
    {
    }

    @Override
    public void onStateChanged(ResultCode state)
    {

    }

    @Override
    public void showLoading()
    {

    }

    @Override
    public void hideLoading()
    {

    }

    @Override
    public void showMessage(String title)
    {

    }

    @Override
    public void showInfo(String title, String message)
    {

    }

    /**
     * SneakyThrows lets any checked exception from the try-with-resources close escape without a
     * throws clause.
     */
    @SneakyThrows
    private void saveMatches(Realm realm, Person p, List<String> matchedIds)
    {
        try (CategoryManager categoryManager = CategoryManager.builder().withRealm(realm).build()) {
            CategoryBindingManager categoryBindingManager = CategoryBindingManager.builder().withRealm(realm).build();
            // One binding per matched id; an empty list adds none, and a duplicate id adds a
            // duplicate binding.
            for (String matchedId : matchedIds) {
                // The filter restricts the lookup to categories of type MATCH.
                Category category = categoryManager.findByCategoryId(matchedId,
                        cat -> cat.getType() == EntityType.MATCH);

                CategoryBinding binding = new CategoryBinding();
                binding.setCategory(category);
                binding.setEntityRealmId(p.getRealmId());
                categoryBindingManager.updateHash(binding);

                p.getMatchCategoryBindings().add(binding);
            }
            categoryBindingManager.close();
        }
    }
}
