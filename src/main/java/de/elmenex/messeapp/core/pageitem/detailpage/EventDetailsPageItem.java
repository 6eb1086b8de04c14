/*
 * Shows one Event as a detail page by answering field requests from the page's sections. loadEvent
 * loads the event by uuid through the base class and sets the page title. getStore then picks a
 * getter factory by the Class of the section's key enum, and each getter switches on the requested
 * field and reads from the shared `item`. Getters read `item` only when called, so loadEvent must
 * run first. The EventManager is built over both base-class realms in the constructor and closed
 * in markDestroyed; it is needed only to look up the favorite status.
 */
package de.elmenex.messeapp.core.pageitem.detailpage;

import android.support.v4.app.Fragment;
import android.util.Log;

import de.elmenex.messeapp.core.AnalyticsTracker;
import de.elmenex.messeapp.core.fragments.detailpage.DateSection;
import de.elmenex.messeapp.core.fragments.detailpage.DescriptionSection;
import de.elmenex.messeapp.core.fragments.detailpage.DetailFragment;
import de.elmenex.messeapp.core.fragments.detailpage.EventDateListBlock;
import de.elmenex.messeapp.core.fragments.detailpage.LinksListSection;
import de.elmenex.messeapp.core.fragments.detailpage.PersonCell;
import de.elmenex.messeapp.core.fragments.detailpage.TextLinkSection;
import de.elmenex.messeapp.core.fragments.detailpage.TitleSection;
import de.elmenex.messeapp.core.pageitem.list.link.LinksListPageItem;
import de.elmenex.messeapp.core.pageitem.list.person.PersonsListPageItem;
import de.elmenex.messeapp.core.realm.event.Event;
import de.elmenex.messeapp.core.realm.event.EventManager;

import io.realm.Sort;

import javax.inject.Inject;

public class EventDetailsPageItem extends DetailPageItem<Event> {

    /**
     * Built over the base class's foreground and background realms and kept for the page item's
     * lifetime.
     */
    private EventManager eventManager;

    @Inject
    EventDetailsPageItem() {
        // The superclass constructor has finished before this body runs, so super.realm and
        // super.backgroundRealm are already set here.
        this.eventManager = EventManager.builder().withRealm(super.realm).withSecondRealm(super.backgroundRealm).build();
    }

    @Override
    protected void markDestroyed(){
        // Base teardown runs first, then the manager opened in the constructor is closed.
        super.markDestroyed();
        eventManager.close();
    }

    void loadEvent(final String uuid) {
        // setTitle on the next line dereferences item, so loadItem must have filled it; a null
        // item would throw NullPointerException there.
        loadItem(Event.class, uuid);
        setTitle(item.getName());
    }

    @Override
    EntityType getEntityType() {
        return EntityType.EVENT;
    }

    @Override
    protected Fragment createFragment() {
        return new DetailFragment<>();
    }

    @Override
    protected String getTrackingName() {
        // Before loadEvent there is no event, so no page name is tracked.
        if (item == null) {
            return null;
        }

        // The page constant and realm id are joined with no separator, e.g. a constant text of "X"
        // and id "42" give "X42".
        return AnalyticsTracker.TrackedPage.EVENT_DETAILS.toString() + item.getRealmId();
    }

    @Override
    public <E extends Enum<E>, V> FieldGetter<E, V> getStore(Class<E> key, Class<V> clss) throws PresenterException {

        if (key == TitleSection.TitleKey.class) {
            // In every getter, clss.cast passes null through unchanged but throws
            // ClassCastException when the value is not an instance of clss. The caller's V must
            // therefore match the returned type, for example Timestamped for FAVORITE_STATUS and
            // String for ENTITY_NAME.
            return createEntityGetter(clss);
        } else if (key == PersonCell.PersonSectionKey.class) {
            return createPersonsGetter(clss);
        } else if(key == DescriptionSection.DescriptionField.class) {
            return createTextGetter(clss);
        } else if(key == TextLinkSection.TextKey.class) {
            return createDescriptionGetter(clss);
        } else if (key == DateSection.DateField.class) {
            return createDateGetter(clss);
        } else if(key == LinksListSection.LinksKey.class) {
            return createLinksGetter(clss);
        } else if (key == EventDateListBlock.EventDateListField.class) {
            return createEventDateListGetter(clss);
        } else if (key == DetailKey.class) {
            return createBasicGetter(clss);
        }

        // Any key class without a branch is rejected here rather than yielding a null getter.
        throw new PresenterException("no field getter for " + key.getSimpleName() + " configured.");
    }

    /**
     * Answers only SHAREABLE, and always with false; every other DetailKey logs a warning and
     * throws.
     */
    private <E extends Enum<E>, V> FieldGetter<E, V> createBasicGetter(final Class<V> clss) {
        return field -> {
            // The cast is valid only because getStore routes DetailKey.class to this factory
            // alone.
            DetailKey detailKey = (DetailKey) field;
            String message;
            switch (detailKey) {
                case SHAREABLE:
                    return clss.cast(false);
                default:
                    message = "cannot get field " + detailKey.name();
                    Log.w(TAG, message);
                    throw new PresenterException(message);
            }
        };
    }

    /**
     * Serves the title section: name, logo URL and favorite status come from the event, and
     * ENTITY_TYPE has no value.
     */
    private <E extends Enum<E>, V> FieldGetter<E, V> createEntityGetter(final Class<V> clss) {
        return field -> {
            String message;
            TitleSection.TitleKey titleKey = (TitleSection.TitleKey) field;
            switch (titleKey) {
                case ENTITY_NAME:
                    return clss.cast(item.getName());
                case PICTURE_URL:
                    return clss.cast(item.getLogoUrl());
                case FAVORITE_STATUS:
                    // The favorite status is the event's user entry in the event manager, not part of
                    // the event itself.
                    return clss.cast(eventManager.findOrCreateEntry(item).getTimeSlot());
                case ENTITY_TYPE:
                    // Returned uncast, so ENTITY_TYPE yields null for any requested V.
                    return null;
                default:
                    message = "cannot get field " + titleKey.name();
                    Log.w(TAG, message);
                    throw new PresenterException(message);
            }
        };
    }

    /**
     * Serves the persons cell; ENTITY_TYPE reports a fixed EVENT search target so the persons list
     * knows which entity kind the bindings belong to.
     */
    private <E extends Enum<E>, V> FieldGetter<E, V> createPersonsGetter(final Class<V> clss) {
        return field -> {
            String message;
            PersonCell.PersonSectionKey personKey = (PersonCell.PersonSectionKey) field;
            switch (personKey) {
                case ENTITY_NAME:
                    return clss.cast(item.getName());
                case ENTITY_TYPE:
                    return clss.cast(PersonsListPageItem.SearchTarget.EVENT);
                case PERSON_BINDINGS:
                    return clss.cast(item.getPersonBindings());
                default:
                    message = "cannot get field " + personKey.name();
                    Log.w(TAG, message);
                    throw new PresenterException(message);
            }
        };
    }

    /**
     * Serves DescriptionSection: the body text is the event's info text, and neither a text title
     * nor a section title is supplied.
     */
    private <E extends Enum<E>, V> FieldGetter<E, V> createTextGetter(final Class<V> clss) {
        return field -> {
            String message;
            DescriptionSection.DescriptionField descriptionField = (DescriptionSection.DescriptionField) field;
            switch (descriptionField) {
                case TEXT:
                    return clss.cast(item.getInfoText());
                case TEXT_TITLE:
                    // Both title fields return null uncast, so the section gets null for them
                    // regardless of V.
                    return null;
                case ENTITY_NAME:
                    return clss.cast(item.getName());
                case SECTION_TITLE:
                    return null;
                default:
                message = "cannot get field " + descriptionField.name();
                Log.w(TAG, message);
                throw new PresenterException(message);
            }
        };
    }

    /**
     * Serves TextLinkSection.TextKey, whose only answered field, TEXT, carries the event's
     * location.
     */
    private <E extends Enum<E>, V> FieldGetter<E, V> createDescriptionGetter(final Class<V> clss) {
        return field -> {
            String message;
            TextLinkSection.TextKey textKey = (TextLinkSection.TextKey) field;
            switch (textKey) {
                case TEXT:
                    return clss.cast(item.getLocation());
                default:
                    message = "cannot get field " + textKey.name();
                    Log.w(TAG, message);
                    throw new PresenterException(message);
            }
        };
    }

    /**
     * Start and end dates are passed through as stored on the event, with no ordering check
     * between them.
     */
    private <E extends Enum<E>, V> FieldGetter<E, V> createDateGetter(final Class<V> clss) {
        return field -> {
            String message;
            DateSection.DateField dateField = (DateSection.DateField) field;
            switch (dateField) {
                case START_DATE:
                    return clss.cast(item.getStartDate());
                case END_DATE:
                    return clss.cast(item.getEndDate());
                default:
                    message = "cannot get field " + dateField.name();
                    Log.w(TAG, message);
                    throw new PresenterException(message);
            }
        };
    }

    /**
     * Serves the links list; ENTITY_TYPE is the fixed EVENT link type, paired with the event's
     * name and links.
     */
    private <E extends Enum<E>, V> FieldGetter<E, V> createLinksGetter(final Class<V> clss) {
        return field -> {
            String message;
            LinksListSection.LinksKey linkKey = (LinksListSection.LinksKey) field;
            switch (linkKey) {
                case LINKS_LIST:
                    return clss.cast(item.getLinks());
                case ENTITY_NAME:
                    return clss.cast(item.getName());
                case ENTITY_TYPE:
                    return clss.cast(LinksListPageItem.LinkType.EVENT);
                default:
                    message = "cannot get field " + linkKey.name();
                    Log.w(TAG, message);
                    throw new PresenterException(message);
            }
        };
    }

    private <E extends Enum<E>, V> FieldGetter<E, V> createEventDateListGetter(final Class<V> clss) {
        return field -> {
            String message;
            EventDateListBlock.EventDateListField eventDateListField = (EventDateListBlock.EventDateListField) field;
            switch (eventDateListField) {
                case EVENT_DATE_LIST:
                    // Sorted by date and then by startTime, both ascending, so entries sharing a
                    // date appear in start order, e.g. two entries on the same date starting at
                    // 14:00 and 09:00 are listed 09:00 first.
                    return clss.cast(item.getEventDates().sort("date", Sort.ASCENDING, "startTime", Sort.ASCENDING));
                case ENTITY_NAME:
                    return clss.cast(item.getName());
                default:
                    message = "cannot get field " + eventDateListField.name();
                    Log.w(TAG, message);
                    throw new PresenterException(message);
            }
        };
    }

    @Override
    public <E extends Enum<E>, V> FieldSetter<E, V> getEditor(final Class<E> key, final Class<V> clss) {
        // not implemented
        return null;
    }
}
