/*
 * Splits a detail page's person bindings into one section per person function. bind reads
 * PERSON_BINDINGS and removes the whole block from its container when the list is null or empty.
 * Otherwise it takes each binding's function via getRoom, drops duplicates by equality, sorts them
 * by name and attaches a PersonListSection per function with the page's realmId, span and entity
 * type.
 */
package de.elmenex.messeapp.core.fragments.detailpage;

import de.elmenex.messeapp.core.pageitem.detailpage.DetailPageItem;
import de.elmenex.messeapp.core.pageitem.detailpage.FieldGetter;
import de.elmenex.messeapp.core.realm.person.PersonBinding;
import de.elmenex.messeapp.core.realm.person.PersonFunction;

import io.reactivex.Observable;

import java.util.List;

public class PersonSection extends DetailBlock {

    private final FieldGetter<PersonCell.PersonSectionKey, Object> source;

    public PersonSection(final FieldGetter<PersonCell.PersonSectionKey, Object> source) {
        super();

        this.source = source;
    }

    @Override
    public void bind(final DetailPageItem.EntityType entityType) {
        final List<PersonBinding> personBindings = getFieldValue(source, PersonCell.PersonSectionKey.PERSON_BINDINGS);
        if(personBindings == null || personBindings.isEmpty()) {
            container.removeView(rootView);
            return;
        }

        // e.g. functions named "Speaker", "Host" and "Speaker" yield two sections, "Host" first,
        // then "Speaker".
        final List<PersonFunction> personFunctions = Observable.fromIterable(personBindings).map(PersonBinding::getRoom).distinct().sorted((left, right) -> left.getName().compareTo(right.getName())).toList().blockingGet();
        for(final PersonFunction personFunction : personFunctions) {
            new PersonListSection(source, personFunction).attach(context, container, realmId, span, entityType);
        }
    }

    @Override
    public void close() {
    }
}
