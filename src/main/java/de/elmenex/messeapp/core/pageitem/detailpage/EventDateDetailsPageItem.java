/*
 * Backs the detail page of one event date. loadEventDate fetches the record into the inherited
 * item, and getStore hands out a FieldGetter per section key enum. getEditor hands out setters for
 * the two writable parts, the title's favourite and the notes. Every getter reads item lazily when
 * a key is asked, and favourite state and notes go through the entry eventDateManager keeps for
 * the date. Favouriting also posts that entry on the EventBus and may schedule a reminder alarm.
 * markDestroyed closes the manager.
 */
package de.elmenex.messeapp.core.pageitem.detailpage;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.util.Log;

import de.elmenex.data.api.Timestamped;
import de.elmenex.messeapp.core.AnalyticsTracker;
import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.events.ContentWrapper;
import de.elmenex.messeapp.core.favorites.SubeventReminderService;
import de.elmenex.messeapp.core.fragments.detailpage.CategoryListSection;
import de.elmenex.messeapp.core.fragments.detailpage.CompanySection;
import de.elmenex.messeapp.core.fragments.detailpage.DateSection;
import de.elmenex.messeapp.core.fragments.detailpage.DescriptionSection;
import de.elmenex.messeapp.core.fragments.detailpage.DetailFragment;
import de.elmenex.messeapp.core.fragments.detailpage.EventCellBinder;
import de.elmenex.messeapp.core.fragments.detailpage.LinksListSection;
import de.elmenex.messeapp.core.fragments.detailpage.NotesSection;
import de.elmenex.messeapp.core.fragments.detailpage.PersonCell;
import de.elmenex.messeapp.core.fragments.detailpage.TextLinkSection;
import de.elmenex.messeapp.core.fragments.detailpage.TitleSection;
import de.elmenex.messeapp.core.pageitem.list.link.LinksListPageItem;
import de.elmenex.messeapp.core.pageitem.list.person.PersonsListPageItem;
import de.elmenex.messeapp.core.realm.event.EventDate;
import de.elmenex.messeapp.core.realm.event.EventDateManager;
import de.elmenex.messeapp.core.realm.model.CategoryBinding;
import de.elmenex.messeapp.core.realm.u.EventEntry;
import de.elmenex.messeapp.core.tools.DateUtils;

import io.reactivex.Observable;

import java.util.Collections;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Detail page of a single event date. Favourite and notes live in the event date's EventEntry.
 */
public class EventDateDetailsPageItem extends DetailPageItem<EventDate> {

    /**
     * Opened in the constructor over the inherited realm and backgroundRealm and closed in
     * markDestroyed, so getters and setters must not run after that.
     */
    private EventDateManager eventDateManager;

    @Inject
    EventDateDetailsPageItem() {
        this.eventDateManager = EventDateManager.builder().withRealm(realm).withSecondRealm(backgroundRealm).build();
    }

    @Override
    protected void markDestroyed() {
        super.markDestroyed();
        eventDateManager.close();
    }

    void loadEventDate(String eventDateId) {
        // loadItem fills the inherited item; every getter below dereferences it, so this must run
        // before any section reads a field.
        loadItem(EventDate.class, eventDateId);
        setTitle(item.getName());
    }

    @Override
    EntityType getEntityType() {
        return EntityType.EVENT_DATE;
    }

    @Override
    protected Fragment createFragment() {
        return new DetailFragment<>();
    }

    @Override
    protected String getTrackingName() {
        // The tracking name is the tracked page name with the event date's realm id appended
        // directly, with no separator.
        return AnalyticsTracker.TrackedPage.EVENTDATE_DETAILS.toString() + item.getRealmId();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <E extends Enum<E>, V> FieldGetter<E, V> getStore(Class<E> key, Class<V> type) throws PresenterException {
        // Dispatch compares the key enum's Class object by identity, and each branch's getter is
        // built for that exact enum, which is what makes the unchecked cast hold. V is not checked
        // here; a mismatch surfaces later as a ClassCastException from type.cast.
        if (key == TitleSection.TitleKey.class) {
            return (FieldGetter<E, V>) createTitleGetter(type);
        } else if (key == PersonCell.PersonSectionKey.class) {
            return (FieldGetter<E, V>) createPersonsGetter(type);
        } else if (key == TextLinkSection.TextKey.class) {
            return (FieldGetter<E, V>) createLocationGetter(type);
        } else if (key == DateSection.DateField.class) {
            return (FieldGetter<E, V>) createDateGetter(type);
        } else if (key == DescriptionSection.DescriptionField.class) {
            return (FieldGetter<E, V>) createTextGetter(type);
        } else if (key == EventCellBinder.EventKey.class) {
            return (FieldGetter<E, V>) createEventGetter(type);
        } else if (key == CompanySection.CompanyKey.class) {
            return (FieldGetter<E, V>) createCompanyGetter(type);
        } else if (key == CategoryListSection.CategoryKey.class) {
            return (FieldGetter<E, V>) createCategoryGetter(type);
        } else if (key == LinksListSection.LinksKey.class) {
            return (FieldGetter<E, V>) createLinksGetter(type);
        } else if (key == NotesSection.NotesField.class) {
            return (FieldGetter<E, V>) createNotesGetter(type);
        } else if (key == DetailKey.class) {
            return (FieldGetter<E, V>) createDetailGetter(type);
        }
        // Any section key enum without a branch fails here, when the getter is requested, instead
        // of when a field is read.
        throw new PresenterException("no field getter for " + key.getSimpleName() + " configured.");
    }

    @SuppressWarnings("unchecked")
    @Override
    public <E extends Enum<E>, V> FieldSetter<E, V> getEditor(Class<E> key, Class<V> type) throws PresenterException {
        // Only the title's favourite and the notes are writable; both setters ignore the requested
        // value type, and the notes setter takes a String.
        if (key == TitleSection.TitleKey.class) {
            return (FieldSetter<E, V>) createFavoriteSetter();
        } else if (key == NotesSection.NotesField.class) {
            return (FieldSetter<E, V>) createNotesSetter();
        }
        throw new PresenterException("no field setter for " + key.getSimpleName() + " configured.");
    }

    private <V> FieldGetter<TitleSection.TitleKey, V> createTitleGetter(Class<V> type) {
        return key -> {
            switch (key) {
                case ENTITY_NAME: return type.cast(item.getName());
                case PICTURE_URL: return type.cast(item.getLogoUrl());
                // This page gives the title no entity type; null is returned directly, without
                // type.cast.
                case ENTITY_TYPE: return null;
                // Read through findOrCreateEntry on each call, so the getter reflects the latest
                // favourite slot written by the setter below.
                case FAVORITE_STATUS: return type.cast(eventDateManager.findOrCreateEntry(item).getTimeSlot());
            }
            // The switch has no default, so keys without a case fall through to this throw;
            // unavailable also logs the key.
            throw unavailable(key);
        };
    }

    private <V> FieldGetter<PersonCell.PersonSectionKey, V> createPersonsGetter(Class<V> type) {
        return key -> {
            switch (key) {
                case ENTITY_NAME: return type.cast(item.getName());
                case ENTITY_TYPE: return type.cast(PersonsListPageItem.SearchTarget.EVENT_DATE);
                case PERSON_BINDINGS: return type.cast(item.getPersonBindings());
            }
            throw unavailable(key);
        };
    }

    private <V> FieldGetter<TextLinkSection.TextKey, V> createLocationGetter(Class<V> type) {
        return key -> {
            switch (key) {
                case TEXT: return type.cast(item.getLocation());
            }
            throw unavailable(key);
        };
    }

    private <V> FieldGetter<DateSection.DateField, V> createDateGetter(Class<V> type) {
        return key -> {
            switch (key) {
                case DATE: return type.cast(item.getDate());
                case START_DATE: return type.cast(item.getStartTime());
                case END_DATE: return type.cast(item.getEndTime());
            }
            throw unavailable(key);
        };
    }

    private <V> FieldGetter<DescriptionSection.DescriptionField, V> createTextGetter(Class<V> type) {
        return key -> {
            switch (key) {
                case ENTITY_NAME: return type.cast(item.getName());
                case TEXT: return type.cast(item.getInfoText());
                case TEXT_TITLE: return null;
                case SECTION_TITLE: return null;
            }
            throw unavailable(key);
        };
    }

    private <V> FieldGetter<EventCellBinder.EventKey, V> createEventGetter(Class<V> type) {
        // The event list has at most one element: it is empty when getEvent returns null and a
        // singleton otherwise, so the events section shows zero or one cell.
        return key -> {
            switch (key) {
                case ENTITY_NAME: return type.cast(item.getName());
                // the event this date belongs to
                case EVENT_LIST: return type.cast(item.getEvent() == null ? Collections.emptyList() : Collections.singletonList(item.getEvent()));
            }
            throw unavailable(key);
        };
    }

    private <V> FieldGetter<CompanySection.CompanyKey, V> createCompanyGetter(Class<V> type) {
        return key -> {
            switch (key) {
                case COMPANY_NAME: return type.cast(item.getCompany());
            }
            throw unavailable(key);
        };
    }

    private <V> FieldGetter<CategoryListSection.CategoryKey, V> createCategoryGetter(Class<V> type) {
        return key -> {
            switch (key) {
                case ENTITY_NAME: return type.cast(item.getName());
                // Qualified in full because the unqualified EntityType in this class is
                // DetailPageItem's nested enum, not the realm model one.
                case CATEGORY_TYPE: return type.cast(de.elmenex.messeapp.core.realm.model.EntityType.EVENTDATE);
                // blockingGet runs the filter synchronously on the calling thread and returns a
                // new list on every read; no bindings yield an empty list.
                case CATEGORY_BINDINGS:
                    // only bindings whose category is not hidden
                    return type.cast(Observable.fromIterable(item.getCategoryBindings())
                            .filter(binding -> !binding.getCategory().isSynthetic())
                            .toList().blockingGet());
            }
            throw unavailable(key);
        };
    }

    private <V> FieldGetter<LinksListSection.LinksKey, V> createLinksGetter(Class<V> type) {
        return key -> {
            switch (key) {
                case ENTITY_NAME: return type.cast(item.getName());
                case ENTITY_TYPE: return type.cast(LinksListPageItem.LinkType.EVENT_DATE);
                case LINKS_LIST: return type.cast(item.getLinks());
            }
            throw unavailable(key);
        };
    }

    private <V> FieldGetter<NotesSection.NotesField, V> createNotesGetter(Class<V> type) {
        return key -> {
            switch (key) {
                case ENTITY_NAME: return type.cast(item.getName());
                case NOTES: return type.cast(eventDateManager.findOrCreateEntry(item).getNotes());
                case DISABLED: return null;
            }
            throw unavailable(key);
        };
    }

    private <V> FieldGetter<DetailKey, V> createDetailGetter(Class<V> type) {
        return key -> {
            switch (key) {
                // Uses the same entry lookup as the title and notes getters, so all of them report
                // the same favourite slot and notes.
                case FAVORITE_STATUS: return type.cast(eventDateManager.findOrCreateEntry(item).getTimeSlot());
                case ENTITY_NAME: return type.cast(item.getName());
                case NOTES: return type.cast(eventDateManager.findOrCreateEntry(item).getNotes());
                // there is no recommendation mail for event dates
                case SHAREABLE: return type.cast(false);
            }
            throw unavailable(key);
        };
    }

    private FieldSetter<TitleSection.TitleKey, Object> createFavoriteSetter() {
        return (key, value) -> {
            // Only FAVORITE_STATUS is written; other keys are logged and ignored. The value must
            // be a Timestamped or null, or the cast throws ClassCastException.
            if (key == TitleSection.TitleKey.FAVORITE_STATUS) {
                EventEntry entry = eventDateManager.findOrCreateEntry(item);
                entry.setTimeSlot((Timestamped) value);
                // Posted right after the write, so subscribers see the new slot before any alarm
                // is set.
                EventBus.getDefault().post(new ContentWrapper(entry));
                // A favourited event date reminds at its start (its day plus the start's time of
                // day); the service skips it if it is no longer a favourite by then.
                if (AppConfig.getInstance().alarmForFavoriteSubevents && entry.isActive() && item.getDate() != null && item.getStartTime() != null) {
                    // The alarm time is item.getDate() plus the start's offset from its day start:
                    // a 14:30 start with a 00:00 day start adds 52,200,000 ms. The request code is
                    // the id's hashCode, and with FLAG_UPDATE_CURRENT and the same intent,
                    // favouriting the same date again replaces the earlier alarm instead of adding
                    // one.
                    Context context = getActivity();
                    Intent reminder = new Intent(context, SubeventReminderService.class).putExtra("subeventId", item.getRealmId());
                    ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.RTC_WAKEUP,
                            item.getDate().getTime() + item.getStartTime().getTime() - DateUtils.getDayStart(item.getStartTime()).getTime(),
                            PendingIntent.getService(context, item.getRealmId().hashCode(), reminder, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
                }
            } else {
                Log.w(TAG, "cannot set field " + key.name());
            }
        };
    }

    private FieldSetter<NotesSection.NotesField, String> createNotesSetter() {
        return (key, value) -> {
            if (key == NotesSection.NotesField.NOTES) {
                // Notes are written straight to the entry; unlike the favourite setter, no event
                // is posted.
                eventDateManager.findOrCreateEntry(item).setNotes(value);
            } else {
                Log.w(TAG, "cannot set field " + key.name());
            }
        };
    }

    /**
     * Returns the exception instead of throwing it, so each getter can write throw
     * unavailable(key), which ends the lambda for the compiler; the warning is logged even if the
     * caller catches it.
     */
    private PresenterException unavailable(Enum<?> key) {
        String message = "cannot get field " + key.name();
        Log.w(TAG, message);
        return new PresenterException(message);
    }
}
