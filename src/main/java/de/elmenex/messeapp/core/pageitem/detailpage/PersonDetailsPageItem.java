/*
 * Serves one person's detail page: it loads a Person by code, gives each detail-page section a
 * getter or setter chosen by that section's key enum class, and stores favorite status, contact
 * lookup key and notes on the person's EventEntry from PersonRepository. getStore and getEditor
 * pick a private factory by comparing the requested enum class. The lambdas they return read the
 * shared item and repository fields only when called, so loadPerson must run before any lambda is
 * used, and markDestroyed closes the repository afterwards. Favorite changes are posted on the
 * default EventBus as a detached copy, and share-button events for this exact item compose a
 * recommendation mail and record an analytics event.
 */
package de.elmenex.messeapp.core.pageitem.detailpage;

import android.support.v4.app.Fragment;
import android.util.Log;

import de.elmenex.data.api.Timestamped;
import de.elmenex.messeapp.core.AnalyticsTracker;
import de.elmenex.messeapp.core.MailComposer;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.events.ContentWrapper;
import de.elmenex.messeapp.core.events.ItemWrapper;
import de.elmenex.messeapp.core.fragments.detailpage.ContactMatchPresenter;
import de.elmenex.messeapp.core.fragments.detailpage.ContactSection;
import de.elmenex.messeapp.core.fragments.detailpage.ContactSection2;
import de.elmenex.messeapp.core.fragments.detailpage.DescriptionSection;
import de.elmenex.messeapp.core.fragments.detailpage.DetailFragment;
import de.elmenex.messeapp.core.fragments.detailpage.InterestListSection;
import de.elmenex.messeapp.core.fragments.detailpage.NotesSection;
import de.elmenex.messeapp.core.fragments.detailpage.PersonCell;
import de.elmenex.messeapp.core.fragments.detailpage.TitleSection;
import de.elmenex.messeapp.core.pageitem.list.person.PersonsListPageItem;
import de.elmenex.messeapp.core.realm.person.Person;
import de.elmenex.messeapp.core.realm.person.PersonRepository;
import de.elmenex.messeapp.core.realm.u.EventEntry;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.messeapp.core.tools.ContactInfo;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PersonDetailsPageItem extends DetailPageItem<Person> {

    /**
     * Built in the constructor over the inherited realm and backgroundRealm, and closed in
     * markDestroyed; every EventEntry read or write in the lambdas below goes through it.
     */
    private PersonRepository repository;
    /**
     * Only selects the value getEntityType returns; trackFavorite sets it, and it stays false
     * until then.
     */
    private boolean matchPerson;

    @Inject
    PersonDetailsPageItem() {
        // realm and backgroundRealm are fields of the superclass, so they must already be set when
        // this constructor body runs.
        this.repository = PersonRepository.builder().setRealm(realm).setSecondaryRealm(backgroundRealm).build();
    }

    @Override
    protected void markDestroyed()
    {
        // The superclass teardown runs first and the repository is closed after it. Any getter or
        // setter lambda that touches repository should not be called once this has run.
        super.markDestroyed();
        repository.close();
    }

    void loadPerson(String code)
    {
        // setTitle on the next line reads item straight away, so it relies on loadItem having
        // filled item for this code.
        loadItem(Person.class, code);

        setTitle(item.getDisplayName());
    }

    public void trackFavorite(boolean matchPerson)
    {
        this.matchPerson = matchPerson;
    }

    @Override
    EntityType getEntityType()
    {
        // For example, after trackFavorite(true) this returns MATCH_PERSON; with the default false
        // it returns PERSON.
        return matchPerson ? EntityType.MATCH_PERSON : EntityType.PERSON;
    }

    @Override
    protected Fragment createFragment()
    {
        return new DetailFragment<>();
    }

    @Override
    protected String getTrackingName()
    {
        // The enum's string is followed directly by the realm id with no separator, so an enum
        // string S and id 42 give "S42".
        return AnalyticsTracker.TrackedPage.PERSON_DETAILS.toString() + item.getRealmId();
    }


    @SuppressWarnings("unused")
    @Subscribe
    public void onShareButtonClickedEvent(ItemWrapper itemWrapper)
    {
        // This is an identity check, not equals, so share events raised for any other item
        // instance return here without sending mail or tracking.
        if (itemWrapper.getItem() != item)
            return;

        // String.replace swaps every literal "#personname" in the resource text, so a subject
        // template "Meet #personname" with display name D becomes "Meet D".
        String subject = AppUtils.getResString(R.string.recommendation_mail_default_subject_person).replace("#personname", item.getDisplayName());
        String text    = AppUtils.getResString(R.string.recommendation_mail_default_text_person).replace("#personname", item.getDisplayName());

        MailComposer mailComposer = new MailComposer();
        mailComposer.setSubject(subject);
        mailComposer.setText(text);
        mailComposer.share();

        // The label combines "person_" with the realm id, for example "person_42" for id 42.
        AnalyticsTracker.getInstance().trackEvent(AnalyticsTracker.EventAction.SOCIAL_MEDIA_POST, "person", "person_" + item.getRealmId());
    }

    @SuppressWarnings("unchecked")
    @Override
    public <E extends Enum<E>,V> FieldGetter<E,V> getStore(Class<E> field, Class<V> type) throws PresenterException
    {
        // Each branch returns a getter whose lambda casts the incoming field to that one enum
        // type. The unchecked cast is therefore only sound when callers pass keys of the class
        // they asked for; a key of another enum fails with ClassCastException inside the lambda.
        if (field == DetailKey.class) {
            return (FieldGetter<E, V>) createBaseGetter(type);
        } else if (field == TitleSection.TitleKey.class) {
            return (FieldGetter<E, V>) createEntityGetter(type);
        } else if (field == ContactSection.ContactField.class) {
            return (FieldGetter<E, V>) createContactGetter(type);
        } else if (field == ContactMatchPresenter.ContactField.class) {
            return (FieldGetter<E, V>) createAddressGetter(type);
        } else if (field == InterestListSection.InterestKey.class) {
            return (FieldGetter<E, V>) createInterestGetter(type);
        } else if (field == ContactSection2.ContactKey.class) {
            return (FieldGetter<E, V>) createCompanyGetter(type);
        } else if (field == DescriptionSection.DescriptionField.class) {
            return (FieldGetter<E, V>) createTextGetter(type);
        } else if (field == PersonCell.PersonSectionKey.class) {
            return (FieldGetter<E, V>) createBindingsGetter(type);
        } else if (field == NotesSection.NotesField.class) {
            return (FieldGetter<E, V>) createNotesGetter(type);
        }

        // Reached for any key class not matched above, and the message carries its simple name.
        throw new PresenterException("no field getter for " + field.getSimpleName() + " configured.");
    }

    @SuppressWarnings("unchecked")
    @Override
    public <E extends Enum<E>,V> FieldSetter<E,V> getEditor(Class<E> field, Class<V> type) throws PresenterException
    {
        // Only three key classes get setters: TitleKey (favorite status), DetailKey (contact
        // lookup key and favorite status) and NotesField (notes). Any other class throws here,
        // whereas unknown keys inside a returned setter are only logged.
        if (field == TitleSection.TitleKey.class) {
            return (FieldSetter<E, V>) openOrCreateCalendarEvent();
        } else if (field == DetailKey.class) {
            return (FieldSetter<E, V>) addToCalendar();
        } else if (field == NotesSection.NotesField.class) {
            return (FieldSetter<E, V>) trackCalendarAdd();
        } else {
            throw new PresenterException("no field setter for " + field.getSimpleName() + " configured.");
        }
    }


    private <E extends Enum<E>,V> FieldGetter<E,V> createBaseGetter(final Class<V> type) {

        return field -> {
            DetailKey detKey = (DetailKey)field;
            // The entry is fetched on every call, including for keys such as ENTITY_NAME and
            // CONTACT_INFO that never read it.
            EventEntry eventEntry = repository.getOrCreateRef(item);

            switch (detKey) {
                case ENTITY_NAME:
                    // Class.cast lets null through unchanged and throws ClassCastException when a
                    // non-null value is not an instance of type.
                    return type.cast(item.getDisplayName());
                case FAVORITE_STATUS:
                    // a deleted person's favorite status cannot be read
                    if (item.isUserGenerated())
                        break;
                    // For a user-generated person the break above leads to the warning and
                    // PresenterException after the switch instead of returning a time slot.
                    return type.cast(eventEntry.getTimeSlot());
                case CONTACT_LOOKUP_KEY:
                    return type.cast(eventEntry.getContactLookupKey());
                case NOTES:
                    return  type.cast(eventEntry.getNotes());
                case CONTACT_INFO:
                {
                    ContactInfo contactInfo = new ContactInfo();
                    // trim drops the stray space the join can leave when one name part is empty,
                    // so "Ann" with an empty last name gives "Ann" rather than "Ann ".
                    contactInfo.name = AppUtils.join(" ", new String[] { item.getFirstName(), item.getLastName() }).trim();
                    contactInfo.company = item.getCompany();
                    contactInfo.phone = item.getPhone();
                    contactInfo.email = item.getMail();
                    contactInfo.website = item.getWeb();
                    return type.cast(contactInfo);
                }
                default:
                    break;
            }
            // Reached by the default branch and by the FAVORITE_STATUS break, so both end in a
            // logged warning and a PresenterException.
            String message = "cannot get field " + detKey.name();
            Log.w(TAG, message);
            throw new PresenterException(message);
        };
    }

    private <E extends Enum<E>,V> FieldSetter<E,V> addToCalendar() {

        // Unlike the getters, unknown keys here are only logged and nothing is thrown, so callers
        // get no signal that a write was ignored.
        return (field, value) -> {
            EventEntry eventEntry = repository.getOrCreateRef(item);
            DetailKey detKey = (DetailKey) field;
            switch (detKey) {
                case CONTACT_LOOKUP_KEY:
                    eventEntry.setContactLookupKey((String)value);
                    break;
                case FAVORITE_STATUS:
                    eventEntry.setTimeSlot((Timestamped)value);
                    // Realm's copyFromRealm makes an unmanaged in-memory copy, so subscribers of
                    // the posted ContentWrapper receive an object detached from the Realm rather
                    // than the entry just written.
                    eventEntry = repository.getSecondaryRealm().copyFromRealm(eventEntry);
                    EventBus.getDefault().post(new ContentWrapper(eventEntry));
                    break;
                default:
                    Log.w(TAG, "cannot set field " + detKey.name());
                    break;
            }
        };
    }

    private <E extends Enum<E>,V> FieldGetter<E,V> createEntityGetter(final Class<V> type) {

        return field -> {
            TitleSection.TitleKey titleKey = (TitleSection.TitleKey)field;
            switch (titleKey) {
                case FAVORITE_STATUS:
                    EventEntry eventEntry = repository.getOrCreateRef(item);
                    return type.cast(eventEntry.getTimeSlot());
                case ENTITY_NAME:
                    return type.cast(item.getDisplayName());
                case ENTITY_TYPE:
                    // ENTITY_TYPE is constant: this page always reports itself as a person to the
                    // title section.
                    return type.cast(TitleSection.EntityKind.PERSON);
                case PICTURE_URL:
                    return type.cast(item.getPictureUrl());
                default:
                    String message = "cannot get field " + titleKey.name();
                    Log.w(TAG, message);
                    throw new PresenterException(message);
            }
        };
    }

    private <E extends Enum<E>,V> FieldSetter<E,V> openOrCreateCalendarEvent() {
        return (field, value) -> {
            TitleSection.TitleKey titleKey = (TitleSection.TitleKey)field;
            switch (titleKey) {
                case FAVORITE_STATUS:
                    Timestamped ts = (Timestamped) value;
                    EventEntry eventEntry = repository.getOrCreateRef(item);
                    eventEntry.setTimeSlot(ts);
                    eventEntry = repository.getSecondaryRealm().copyFromRealm(eventEntry);
                    EventBus.getDefault().post(new ContentWrapper(eventEntry));
                    break;
                default:
                    Log.w(TAG, "cannot set field " + titleKey.name());
                    break;
            }
        };
    }

    private <E extends Enum<E>,V> FieldGetter<E,V> createContactGetter(final Class<V> type) {
        return field -> {
            ContactSection.ContactField fav = (ContactSection.ContactField)field;
            switch (fav) {
                case ENTITY_NAME:
                    return type.cast(item.getDisplayName());
                case ADDRESS:
                    // A null return means the field is simply absent for a person, whereas keys
                    // not listed at all throw below.
                    return null;
                case PHONE:
                    return type.cast(item.getPhone());
                case MAIL:
                    return type.cast(item.getMail());
                case WEB:
                    return type.cast(item.getWeb());
                case MAP_URL:
                case LINKED_IN:
                case FACEBOOK:
                case YOUTUBE:
                case XING:
                case PINTEREST:
                case TWITTER:
                case GOOGLE:
                    // None of these links come from Person, so each returns null and the section
                    // has nothing to show for them.
                    return null;
                case FAX:
                    return type.cast(item.getFax());
                default:
                    String message = "cannot get field " + fav.name();
                    Log.w(TAG, message);
                    throw new PresenterException(message);
            }
        };
    }

    private <E extends Enum<E>,V> FieldGetter<E,V> createAddressGetter(final Class<V> type) {
        return field -> {
            // Covers a smaller key set than createContactGetter: only name, phone, mail, web and
            // fax resolve, and any other ContactMatchPresenter key throws.
            ContactMatchPresenter.ContactField fav = (ContactMatchPresenter.ContactField)field;
            switch (fav) {
                case ENTITY_NAME:
                    return type.cast(item.getDisplayName());
                case PHONE:
                    return type.cast(item.getPhone());
                case MAIL:
                    return type.cast(item.getMail());
                case WEB:
                    return type.cast(item.getWeb());
                case FAX:
                    return type.cast(item.getFax());
                default:
                    String message = "cannot get field " + fav.name();
                    Log.w(TAG, message);
                    throw new PresenterException(message);
            }
        };
    }

    private <E extends Enum<E>,V> FieldGetter<E,V> createInterestGetter(final Class<V> type) {
        return field -> {
            InterestListSection.InterestKey fav = (InterestListSection.InterestKey)field;
            switch (fav) {
                case ENTITY_NAME:
                    return type.cast(item.getDisplayName());
                case INTEREST_LIST:
                    // The interest list is the person's match category bindings, passed through
                    // unchanged apart from the cast to type.
                    return type.cast(item.getMatchCategoryBindings());
                default:
                    String message = "cannot get field " + fav.name();
                    Log.w(TAG, message);
                    throw new PresenterException(message);
            }
        };
    }

    private <E extends Enum<E>,V> FieldGetter<E,V> createCompanyGetter(final Class<V> type) {
        return field -> {
            ContactSection2.ContactKey fav = (ContactSection2.ContactKey)field;
            switch (fav) {
                case FUNCTION:
                    // Function, company and department are read straight from the Person, so this
                    // section never touches the repository.
                    return type.cast(item.getFunction());
                case COMPANY:
                    return type.cast(item.getCompany());
                case DEPARTMENT:
                    return type.cast(item.getDepartment());
                default:
                    String message = "cannot get field " + fav.name();
                    Log.w(TAG, message);
                    throw new PresenterException(message);
            }
        };
    }

    private <E extends Enum<E>,V> FieldGetter<E,V> createTextGetter(final Class<V> type) {
        return field -> {
            DescriptionSection.DescriptionField fav = (DescriptionSection.DescriptionField)field;
            switch (fav) {
                case TEXT:
                    return type.cast(item.getInfoText());
                case TEXT_TITLE:
                    // Both titles return null, so any heading the section shows cannot come from
                    // this getter.
                    return null;
                case SECTION_TITLE:
                    return null;
                case ENTITY_NAME:
                    return type.cast(item.getDisplayName());
                default:
                    String message = "cannot get field " + fav.name();
                    Log.w(TAG, message);
                    throw new PresenterException(message);
            }
        };
    }

    private <E extends Enum<E>,V> FieldGetter<E,V> createBindingsGetter(final Class<V> type) {
        return field -> {
            PersonCell.PersonSectionKey bind = (PersonCell.PersonSectionKey)field;
            switch (bind) {
                case PERSON_BINDINGS:
                    return type.cast(item.getPersonBindings());
                case ENTITY_NAME:
                    return type.cast(item.getDisplayName());
                case ENTITY_TYPE:
                    // The entity type here comes from the person list's SearchTarget enum, not
                    // from TitleSection.EntityKind as in createEntityGetter.
                    return type.cast(PersonsListPageItem.SearchTarget.PERSON);
                default:
                    String message = "cannot get field " + bind.name();
                    Log.w(TAG, message);
                    throw new PresenterException(message);
            }
        };
    }

    private <E extends Enum<E>, V> FieldGetter<E,V> createNotesGetter(final Class<V> type) {
        return field -> {
            NotesSection.NotesField bind = (NotesSection.NotesField)field;
            switch (bind) {
                case NOTES:
                    // Notes are read from the EventEntry, the same place the NotesField setter and
                    // the DetailKey NOTES getter use.
                    return type.cast(repository.getOrCreateRef(item).getNotes());
                case ENTITY_NAME:
                    return type.cast(item.getDisplayName());
                case DISABLED:
                    // The flag is a string: "true" for a user-generated person and null otherwise,
                    // so callers must test for null rather than parse a boolean.
                    return item.isUserGenerated() ? type.cast("true") : null;
                default:
                    String message = "cannot get field " + bind.name();
                    Log.w(TAG, message);
                    throw new PresenterException(message);
            }
        };
    }

    private <E extends Enum<E>,V> FieldSetter<E,V> trackCalendarAdd() {

        return (field, value) -> {
            NotesSection.NotesField notesField = (NotesSection.NotesField)field;
            switch (notesField) {
                case NOTES:
                    // Only NOTES is writable. The value is cast to String, so a value of any other
                    // type fails with ClassCastException, while a null value passes the cast.
                    repository.getOrCreateRef(item).setNotes((String)value);
                    break;
                default:
                    Log.w(TAG, "cannot set field " + notesField.name());
                    break;
            }
        };
    }
}
