package de.elmenex.messeapp.core.fragments.detailpage;

import de.elmenex.messeapp.core.pageitem.detailpage.DetailPageItem;
import de.elmenex.messeapp.core.pageitem.detailpage.FieldGetter;
import de.elmenex.messeapp.core.realm.person.PersonBinding;
import de.elmenex.messeapp.core.realm.person.PersonFunction;

import io.a.d_2;

import java.util.List;

public class PersonSection extends DetailBlock {

    private final FieldGetter<PersonCell.PersonSectionKey, Object> source;

    public PersonSection(final FieldGetter<PersonCell.PersonSectionKey, Object> source) {
        super();

        this.source = source;
    }

    @Override
    public void loadSection(final DetailPageItem.EntityType entityType) {
        final List<PersonBinding> personBindings = getFieldValue(source, PersonCell.PersonSectionKey.PERSON_BINDINGS);
        if(personBindings == null || personBindings.isEmpty()) {
            container.removeView(sectionView);
            return;
        }

        final List<PersonFunction> personFunctions = d_2.a(personBindings).c(PersonBinding::getRoom).d().a((left, right) -> left.getName().compareTo(right.getName())).g().a();
        for(final PersonFunction personFunction : personFunctions) {
            new PersonListSection(source, personFunction).attach(activity, container, realmId, pageItem, entityType);
        }
    }

    @Override
    public void close() {
    }
}
