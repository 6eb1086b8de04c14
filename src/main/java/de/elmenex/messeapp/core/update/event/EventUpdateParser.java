/*
 * Imports event data from an XML file into a Realm database: each event element becomes an Event,
 * with its location, categories, person bindings, links and nested dates. parseFile builds a
 * parser and feeds the file to parseStream, which opens the repositories, resets their flags,
 * walks the document and finally closes them. While walking, parser state lives in fields:
 * per-event lists and the current event are filled from child elements and saved at </event>,
 * while per-date lists are filled inside each <date> and saved at its </date>. Each date is
 * therefore saved before the event that owns it.
 */
package de.elmenex.messeapp.core.update.event;

import android.util.Log;

import de.elmenex.data.api.EntityFlag;
import de.elmenex.data.api.Labeled;
import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.realm.RealmUtils;
import de.elmenex.messeapp.core.realm.event.Attribute;
import de.elmenex.messeapp.core.realm.event.Event;
import de.elmenex.messeapp.core.realm.event.EventDate;
import de.elmenex.messeapp.core.realm.event.EventDateManager;
import de.elmenex.messeapp.core.realm.event.EventManager;
import de.elmenex.messeapp.core.realm.event.LocationRepository;
import de.elmenex.messeapp.core.realm.link.LinkRecord;
import de.elmenex.messeapp.core.realm.link.LinkRepository;
import de.elmenex.messeapp.core.realm.model.Category;
import de.elmenex.messeapp.core.realm.model.CategoryBinding;
import de.elmenex.messeapp.core.realm.model.CategoryBindingManager;
import de.elmenex.messeapp.core.realm.model.CategoryManager;
import de.elmenex.messeapp.core.realm.model.EntityType;
import de.elmenex.messeapp.core.realm.person.Person;
import de.elmenex.messeapp.core.realm.person.PersonBinding;
import de.elmenex.messeapp.core.realm.person.PersonBindingManager;
import de.elmenex.messeapp.core.realm.person.PersonFunction;
import de.elmenex.messeapp.core.realm.person.PersonFunctionManager;
import de.elmenex.messeapp.core.realm.person.PersonRepository;
import de.elmenex.messeapp.core.tools.ActionHandler;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.messeapp.core.update.BaseXmlParser;
import de.elmenex.module.android.util.StringUtils2;

import io.reactivex.Observable;
import io.realm.Realm;
import io.realm.RealmList;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.util.List;
import java.util.Locale;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Holds all parse state in fields, so one instance parses one stream at a time, with calls in
 * document order.
 */
public class EventUpdateParser extends BaseXmlParser {

    /**
     * Log tag for most messages; date time-format errors log under the class's simple name
     * instead.
     */
    private static final String TAG = "EventParser";
    /**
     * Repositories built in openManagers and released in closeManagers; every one of them must be
     * set before closeManagers runs.
     */
    private EventManager eventManager;
    private EventDateManager eventDateManager;
    private LocationRepository eventLocationManager;
    private CategoryManager categoryManager;
    private CategoryBindingManager eventCategoryManager;
    private PersonRepository personManager;
    private PersonBindingManager personLinkManager;
    private PersonFunctionManager personFunctionManager;
    private LinkRepository eventLinkManager;
    /**
     * Location of the <date> being parsed; when the date names no location, this falls back to
     * eventLocation.
     */
    private Attribute dateLocation;
    /**
     * Location of the current event, or null when the <event> tag carried no location name.
     */
    private Attribute eventLocation;
    /**
     * Prefix read from the <events> root and prepended to every "webrep" attribute, so <events>
     * must come before the events that use it.
     */
    private String webrepBaseUrl = "";

    /**
     * Single Realm shared by every repository this parser opens.
     */
    private Realm realm;

    /**
     * Event being assembled between its start tag and </event>; child elements such as infotext
     * write into it.
     */
    private Event currentEvent;
    /**
     * Child lists of the current <date>; they stay null when the date has no such child block, and
     * resetEventDate clears them after each save.
     */
    private RealmList<CategoryBinding> dateCategories;
    private RealmList<PersonBinding> datePersons;
    private RealmList<LinkRecord> dateLinks;
    /**
     * Child lists of the current <event>, cleared by resetEvent after each event.
     */
    private RealmList<CategoryBinding> categories;
    private RealmList<PersonBinding> persons;
    private RealmList<LinkRecord> links;
    /**
     * Dates of the current event; readCategory takes its last element as the owner of date-level
     * categories.
     */
    private RealmList<EventDate> eventDates;

    /**
     * Static, so it counts across instances; parseFile zeroes it, then it is incremented once per
     * saved event and once per saved date.
     */
    private static int eventCount;

    public EventUpdateParser(Realm realm) {
        this.realm = realm;
    }

    /**
     * Returns true when the file is missing or parses fully, and false on I/O or XML errors; other
     * runtime exceptions propagate to the caller.
     */
    public static boolean parseFile(String filename, Realm realm) {
        EventUpdateParser eventParser = new EventUpdateParser(realm);
        // Reset before parsing so the count reflects only this file.
        EventUpdateParser.eventCount = 0;
        InputStream ins = null;
        try {
            File eventsFile = new File(filename);
            // A missing file counts as success with nothing imported.
            if (!eventsFile.exists()) {
                return true;
            }
            ins = AppUtils.wrapInputStream(new FileInputStream(eventsFile));
            eventParser.parseStream(ins);
            ins.close();
            return true;
        } catch (IOException | XmlPullParserException e) {
            Log.e(AppUtils.packageName, "readAllEventsFromFile: " + e);
            e.printStackTrace();
            return false;
        } finally {
            // Closes the stream on the error path too, where the close inside the try was skipped.
            if (ins != null) {
                try {
                    ins.close();
                } catch (IOException e) {
                    Log.e(AppUtils.packageName, "cannot close inputstream: " + e);
                }
            }
        }
    }

    /**
     * Runs the steps in a fixed order: open repositories, reset flags, parse, query, and always
     * close.
     */
    private void parseStream(InputStream inputStream) throws IOException, XmlPullParserException {
        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
        factory.setNamespaceAware(true);
        parser = factory.newPullParser();
        // Input is decoded as UTF-8 through a 4096-character buffer.
        BufferedReader buffer = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"), 4096);
        parser.setInput(buffer);

        // Called outside the try, so closeManagers only runs once every repository is built and
        // cannot hit an unset field.
        openManagers();
        try {
            disableAutoUpdates();
            parseEvents();
            // Skipped when parsing throws, but the finally still closes the repositories.
            commitChanges();
        } finally {
            closeManagers();
        }
    }

    /**
     * Each event-sourced repository is tagged with EntityFlag.EVENT; the category, person and
     * person-function repositories take only the Realm.
     */
    private void openManagers() {
        eventManager = EventManager.builder()
                .withDataSource(EntityFlag.EVENT)
                .withRealm(realm)
                .build();

        eventDateManager = EventDateManager.builder()
                .withDataSource(EntityFlag.EVENT)
                .withRealm(realm)
                .build();

        eventLocationManager = LocationRepository.builder()
                .withDataSource(EntityFlag.EVENT)
                .withRealm(realm)
                .build();

        categoryManager = CategoryManager.builder()
                .withRealm(realm)
                .build();

        eventCategoryManager = CategoryBindingManager.builder()
                .withDataSource(EntityFlag.EVENT)
                .withRealm(realm)
                .build();

        eventLinkManager = LinkRepository.newBuilder()
                .withDataSource(EntityFlag.EVENT)
                .withRealm(realm)
                .build();

        personLinkManager = PersonBindingManager.builder()
                .withDataSource(EntityFlag.EVENT)
                .withRealm(realm)
                .build();

        personManager = PersonRepository.builder()
                .setRealm(realm)
                .build();

        personFunctionManager = PersonFunctionManager.builder()
                .withRealm(realm)
                .build();

        // The category repository is built, closed and built again, so the field ends holding the
        // second instance.
        categoryManager.close();
        categoryManager = CategoryManager.builder()
                .withRealm(realm)
                .build();
    }

    /**
     * Runs before any element is read, so these repository-wide flag resets come before every save
     * this import makes.
     */
    private void disableAutoUpdates() {
        eventManager.setHiddenForAll(false);
        eventDateManager.setHiddenForAll(false);
        eventLocationManager.confirmAll(false);
        eventCategoryManager.setAllConfirmed(false);
        eventLinkManager.setAllConfirmed(false);
        personLinkManager.setAllConfirmed(false);
    }

    /**
     * Queries each repository whose flags were reset; the returned results are not used here.
     */
    private void commitChanges() {
        eventManager.findAll();
        eventDateManager.findAll();
        eventLocationManager.getLocations();
        eventCategoryManager.getAllCategoryBindings();
        eventLinkManager.getAllLinks();
        personLinkManager.findAll();
    }

    /**
     * Closes each of the nine repositories opened in openManagers.
     */
    private void closeManagers() {
        eventManager.close();
        eventDateManager.close();
        eventLocationManager.close();
        categoryManager.close();
        eventCategoryManager.close();
        personManager.close();
        personLinkManager.close();
        personFunctionManager.close();
        eventLinkManager.close();
    }

    /**
     * Walks the document one parser event at a time; branches that end in continue have already
     * moved the parser themselves, so they skip the parser.next() at the bottom.
     */
    private void parseEvents() throws IOException, XmlPullParserException {
        while (parser.getEventType() != XmlPullParser.END_DOCUMENT) {
            if (parser.getEventType() == XmlPullParser.START_TAG) {
                switch (parser.getName()) {
                    case "events":
                        // A missing attribute becomes an empty prefix, because Java string
                        // concatenation with null would otherwise produce "null" in front of every
                        // URL.
                        webrepBaseUrl = parser.getAttributeValue(null, "webrepBaseUrl");
                        if (webrepBaseUrl == null) {
                            webrepBaseUrl = "";
                        }
                        break;
                    case "event":
                        // A null result means validation failed; the whole element is skipped, so
                        // none of its children are attached to anything.
                        currentEvent = readEvent();
                        if (currentEvent == null) {
                            Log.w(TAG, "failed to parse event");
                            skipPastEndTag("event");
                            continue;
                        }
                        break;
                    case "infotext":
                        // Empty text leaves the existing value unchanged; this branch and the ones
                        // below write into currentEvent, so they expect an enclosing <event>.
                        String infotext = readElementText("infotext");
                        if (!AppUtils.isEmpty(infotext)) {
                            currentEvent.setInfoText(infotext);
                        }
                        continue;
                    case "teasertext":
                        String teasertext = readElementText("teasertext");
                        if (!AppUtils.isEmpty(teasertext)) {
                            currentEvent.setTeaserText(teasertext);
                        }
                        continue;
                    case "cats":
                        categories = readCategories(EntityType.EVENT);
                        skipPastEndTag("cats");
                        continue;
                    case "persons":
                        persons = readPersons();
                        skipPastEndTag("persons");
                        continue;
                    case "links":
                        links = readLinks();
                        skipPastEndTag("links");
                        continue;
                    case "dates":
                        readDates();
                        skipPastEndTag("dates");
                        continue;
                    default:
                        break;
                }
            } else if (isEndTag("event")) {
                // Saves the event, marks dates that only repeat its title, then counts it. The
                // finally clears per-event state even when a save throws, so a failed event's
                // lists never reach the next one.
                try {
                    saveEvent();
                    markSingleDayEvent();
                    eventCount++;
                } finally {
                    resetEvent();
                }
            }
            parser.next();
        }
    }

    /**
     * Location attributes arrive on the <event> tag itself, so a fresh eventLocation collects them
     * while the attributes are read.
     */
    private Event readEvent() {
        Event event = new Event();
        eventLocation = new Attribute();
        try {
            parseEventAttributes(event);
            // Runs after validation, so the name used as a fallback key is non-null.
            generateEventOrderKey(event);
            // No location name means no location: the field is nulled so saveEvent skips saving
            // it.
            if (eventLocation.getName() == null) {
                eventLocation = null;
            }
            return event;
        } catch (Exception e) {
            Log.e(TAG, "Error parsing event", e);
            return null;
        }
    }

    /**
     * The id is read first by name; the loop has no "id" branch, so it is set only once. For
     * example, <event id="7" name="Expo"> yields id "7" and name "Expo" and passes validation.
     */
    private void parseEventAttributes(Event event) throws Exception {
        event.setRealmId(parser.getAttributeValue(null, "id"));
        int count = parser.getAttributeCount();
        for (int i = 0; i < count; i++) {
            setEventAttribute(event, parser.getAttributeName(i), parser.getAttributeValue(i));
        }
        validateEvent(event);
    }

    /**
     * Unknown attribute names are ignored; location-related attributes fill eventLocation rather
     * than the event.
     */
    private void setEventAttribute(Event ioEvent, String attributeName, String attributeValue) {
        if ("name".equals(attributeName)) {
            ioEvent.setName(StringUtils2.htmlToText(attributeValue));
        } else if ("alias".equals(attributeName)) {
            ioEvent.setAlias(attributeValue);
        } else if ("orderKey".equals(attributeName)) {
            ioEvent.setOrderKey(RealmUtils.sectionKey(attributeValue));
        } else if ("location".equals(attributeName)) {
            eventLocation.setName(StringUtils2.htmlToText(attributeValue));
        } else if ("start".equals(attributeName)) {
            // "0000-00-00" means no date, and unparsable values are dropped silently, so either
            // leaves the date unset.
            if (!attributeValue.equals("0000-00-00")) {
                try {
                    ioEvent.setStartDate(AppUtils.getDateFormat().parse(attributeValue));
                } catch (ParseException ignore) {
                }
            }
        } else if ("end".equals(attributeName)) {
            if (!attributeValue.equals("0000-00-00")) {
                try {
                    ioEvent.setEndDate(AppUtils.getDateFormat().parse(attributeValue));
                } catch (ParseException ignore) {
                }
            }
        } else if ("webrep".equals(attributeName)) {
            ioEvent.setWebRepresentationUrl(webrepBaseUrl + attributeValue);
        } else if ("locationActionType".equals(attributeName)) {
            eventLocation.setType(ActionHandler.parseActionType(attributeValue));
        } else if ("locationActionParams".equals(attributeName)) {
            eventLocation.setActionParams(attributeValue);
        } else if ("logo".equals(attributeName)) {
            ioEvent.setLogoUrl(attributeValue);
        }
    }

    /**
     * Attributes are applied first, then the location fallback, the order key and validation, in
     * that order.
     */
    private void parseEventDate(EventDate eventDate) throws Exception {
        eventDate.setRealmId(parser.getAttributeValue(null, "id"));
        dateLocation = new Attribute();
        int count = parser.getAttributeCount();
        for (int i = 0; i < count; i++) {
            setEventDateAttribute(eventDate, parser.getAttributeName(i), parser.getAttributeValue(i));
        }
        // A date with no location of its own takes the event's location object, which may be null.
        if (AppUtils.isEmptyOrNull(dateLocation.getName())) {
            dateLocation = eventLocation;
        }
        generateEventDateOrderKey(eventDate);
        validateEventDate(eventDate);
    }

    /**
     * Mirrors setEventAttribute, except that "date" uses the date format while "start" and "end"
     * use the time format; unknown names are ignored.
     */
    private void setEventDateAttribute(EventDate ioEventDate, String attributeName, String attributeValue) {
        if ("name".equals(attributeName)) {
            ioEventDate.setName(StringUtils2.htmlToText(attributeValue));
        } else if ("date".equals(attributeName)) {
            try {
                ioEventDate.setDate(AppUtils.getDateFormat().parse(attributeValue));
            } catch (ParseException ignore) {
            }
        } else if ("start".equals(attributeName)) {
            // The same all-zero date sentinel is checked here even though these values are parsed
            // as times; parse failures are logged and leave the time unset.
            if (!attributeValue.equals("0000-00-00")) {
                try {
                    ioEventDate.setStartTime(AppUtils.getTimeFormat().parse(attributeValue));
                } catch (ParseException e) {
                    Log.e(getClass().getSimpleName(), "wrong time format", e);
                }
            }
        } else if ("end".equals(attributeName)) {
            if (!attributeValue.equals("0000-00-00")) {
                try {
                    ioEventDate.setEndTime(AppUtils.getTimeFormat().parse(attributeValue));
                } catch (ParseException e) {
                    Log.e(getClass().getSimpleName(), "wrong time format", e);
                }
            }
        } else if ("company".equals(attributeName)) {
            ioEventDate.setCompany(StringUtils2.htmlToText(attributeValue));
        } else if ("alias".equals(attributeName)) {
            ioEventDate.setAlias(attributeValue);
        } else if ("fulltime".equals(attributeName)) {
            // Only "true" matches, in any letter case; any other value stores false.
            ioEventDate.setFulltime("true".equalsIgnoreCase(attributeValue));
        } else if ("logo".equals(attributeName)) {
            ioEventDate.setLogoUrl(attributeValue);
        } else if ("location".equals(attributeName)) {
            // A literal backslash-n in the attribute becomes a real line break, so "Hall 1\nBooth
            // 3" turns into two lines before HTML is converted to text.
            dateLocation.setName(StringUtils2.htmlToText(attributeValue.replace("\\n", "\n")));
        } else if ("locationActionType".equals(attributeName)) {
            dateLocation.setType(ActionHandler.parseActionType(attributeValue));
        } else if ("locationActionParams".equals(attributeName)) {
            dateLocation.setActionParams(attributeValue);
        } else if ("webrep".equals(attributeName)) {
            ioEventDate.setWebRepresentationUrl(webrepBaseUrl + attributeValue);
        }
    }

    /**
     * Both id and name are required; the exception message includes both so the bad record can be
     * found in the log.
     */
    private void validateEvent(Event event) throws Exception {
        String title = event.getName();
        String id = event.getRealmId();
        if (id == null || title == null) {
            throw new Exception(String.format("Invalid event: [id: %s] [name: %s]", id, title));
        }
    }

    private void validateEventDate(EventDate eventDate) throws Exception {
        String title = eventDate.getName();
        String id = eventDate.getRealmId();
        if (id == null || title == null) {
            throw new Exception(String.format("Invalid eventDate: [id: %s] [name: %s]", id, title));
        }
    }

    /**
     * Keeps an explicit orderKey attribute and derives one from the name only when none was given.
     */
    private void generateEventOrderKey(Event event) {
        if (AppUtils.isEmpty(event.getOrderKey())) {
            event.setOrderKey(RealmUtils.sectionKey(event.getName()));
        }
    }

    private void generateEventDateOrderKey(EventDate eventDate) {
        if (AppUtils.isEmpty(eventDate.getOrderKey())) {
            eventDate.setOrderKey(RealmUtils.sectionKey(eventDate.getName()));
        }
    }

    /**
     * Starts on <cats>, steps to its first child and reads consecutive <cat> elements; a category
     * that cannot be resolved is dropped while the loop still moves past its element.
     */
    private RealmList<CategoryBinding> readCategories(EntityType categoryType) throws IOException, XmlPullParserException {
        RealmList<CategoryBinding> list = new RealmList<>();
        parser.nextTag();
        while (isStartTag("cat")) {
            CategoryBinding categoryLink = readCategory(categoryType);
            if (categoryLink != null) {
                list.add(categoryLink);
            }
            skipPastEndTag("cat");
        }
        return list;
    }

    /**
     * For EVENTDATE the owner is the last element of eventDates, which holds only because readDate
     * adds the date before reading its children.
     */
    private CategoryBinding readCategory(EntityType categoryType) {
        String itemType;
        Labeled owner;
        if (categoryType == EntityType.EVENT) {
            itemType = "event";
            owner = currentEvent;
        } else if (categoryType == EntityType.EVENTDATE) {
            itemType = "event data";
            owner = eventDates.get(eventDates.size() - 1);
        } else {
            Log.w(TAG, "invalid categoryType: " + categoryType);
            return null;
        }
        // Only an explicit direct="false" skips the binding; a missing attribute counts as direct.
        if ("false".equals(parser.getAttributeValue(null, "direct"))) {
            return null;
        }
        String categoryId = parser.getAttributeValue(null, "idref");
        if (categoryId == null) {
            Log.e(TAG, "null categoryId on " + itemType + " " + owner.getLabel3());
            return null;
        }

        // The lookup only accepts a category whose type equals the requested one, so the setType
        // below writes back the same type.
        Category category = categoryManager.findByCategoryId(categoryId, it -> it.getType() == categoryType);
        if (category == null) {
            Log.w(TAG, "unknown category for " + itemType + " '" + owner.getLabel3() + "', category: " + categoryId);
            return null;
        }

        category.setType(categoryType);
        CategoryBinding categoryBinding = new CategoryBinding();
        categoryBinding.setCategory(category);
        // The binding refers to its owner by the owner's getLabel3 value.
        categoryBinding.setEntityRealmId(owner.getLabel3());
        return categoryBinding;
    }

    /**
     * Same walk as readCategories, over <person> elements.
     */
    private RealmList<PersonBinding> readPersons() throws XmlPullParserException, IOException {
        RealmList<PersonBinding> list = new RealmList<>();
        parser.nextTag();
        while (isStartTag("person")) {
            PersonBinding personLink = readPerson();
            if (personLink != null) {
                list.add(personLink);
            }
            skipPastEndTag("person");
        }
        return list;
    }

    /**
     * Returns null, dropping the whole person entry, when either referenced id is unknown;
     * unrecognized attribute names are only logged and the binding is kept.
     */
    private PersonBinding readPerson() throws XmlPullParserException, IOException {
        PersonBinding binding = new PersonBinding();
        int count = parser.getAttributeCount();
        for (int i = 0; i < count; i++) {
            switch (parser.getAttributeName(i)) {
                case "idref": {
                    String id = parser.getAttributeValue(i);
                    Person person = personManager.findById(id);
                    if (person != null) {
                        binding.setVenue(person);
                    } else {
                        // The warning names the current event even when the person belongs to a
                        // date.
                        Log.w(TAG, "unknown person for event '" + currentEvent.getRealmId() + "', person: " + id);
                        return null;
                    }
                    break;
                }
                case "functionidref": {
                    String id = parser.getAttributeValue(i);
                    PersonFunction function = personFunctionManager.findByRealmId(id);
                    if (function != null) {
                        binding.setRoom(function);
                    } else {
                        Log.w(TAG, "unknown person function for event '" + currentEvent.getRealmId() + "', person function: " + id);
                        return null;
                    }
                    break;
                }
                default:
                    Log.w(TAG, "Unknown XML attribute name for person link: " + parser.getAttributeName(i));
            }
        }
        return binding;
    }

    /**
     * Unlike categories and persons, every <link> produces an entry, because readLink never
     * returns null.
     */
    private RealmList<LinkRecord> readLinks() throws IOException, XmlPullParserException {
        parser.nextTag(); // advance from <links>
        RealmList<LinkRecord> links = new RealmList<>();
        while (isStartTag("link")) {
            LinkRecord link = readLink();
            links.add(link);
            skipPastEndTag("link");
        }
        return links;
    }

    private LinkRecord readLink() {
        LinkRecord link = new LinkRecord();
        int count = parser.getAttributeCount();
        for (int i = 0; i < count; i++) {
            switch (parser.getAttributeName(i)) {
                case "url":
                    link.setParam(parser.getAttributeValue(i));
                    break;
                case "type":
                // Both "type" and "typ" are accepted as the link type.
                case "typ":
                    link.setType(parser.getAttributeValue(i));
                    break;
                case "text":
                    link.setLinkText(parser.getAttributeValue(i));
                    break;
                default:
                    Log.w(TAG, "Unknown event XML attribute name for Event link: " + parser.getAttributeName(i));
                    break;
            }
        }
        return link;
    }

    /**
     * Creates a new list for each <dates> block, so a second block in the same event replaces the
     * first one's list before saveEvent.
     */
    private void readDates() throws XmlPullParserException, IOException {
        eventDates = new RealmList<>();
        parser.nextTag(); // advance from <dates>
        while (isStartTag("date")) {
            readDate();
            skipPastEndTag("date");
        }
    }

    private void readDate() throws XmlPullParserException, IOException {
        // This method reads an event <date> data block and any data inside of it.
        // Upon entry, we are at <date ...>,
        // and upon return we will be at </date>.
        // Data on exit:
        // dateLocation is read
        // datePersons is read, if any
        // dateCategories is read, if any
        // dateLinks is read, if any
        // eventDate is read and saved as record in database

        dateLocation = new Attribute();
        // A fresh date object for each <date>; it is attached to the event only after parsing
        // succeeds.
        EventDate eventDate = new EventDate();

        try {
            parseEventDate(eventDate);
        } catch (Exception e) {
            // A date that fails parsing or validation is not added or saved. Its children, text
            // included, are passed over up to its </date>.
            Log.e(TAG, "Error parsing event date", e);
            // Also stops at end of document, so a truncated file cannot loop forever.
            while (!isEndTag("date") && !isEndOfDocument()) {
                parser.next();
            }
            return;
        }
        // Added before the children are read so that date-level categories can find their owner.
        eventDates.add(eventDate);
        eventDate.setEvent(currentEvent);

        // read child nodes for this <date> element:
        parser.next();
        // Children are consumed until the parser reaches the closing </date>. saveEventDate runs
        // only after every child list for this date has been read.
        while (!isEndTag("date")) {
            // advance to next child node
            if (parser.getEventType() == XmlPullParser.START_TAG) {
                // Child blocks fill the per-date fields that saveEventDate reads; a missing block
                // leaves its field null.
                switch (parser.getName()) {
                    case "cats":
                        dateCategories = readCategories(EntityType.EVENTDATE);
                        skipPastEndTag("cats");
                        continue;
                    case "persons":
                        datePersons = readPersons();
                        skipPastEndTag("persons");
                        continue;
                    case "links":
                        dateLinks = readLinks();
                        skipPastEndTag("links");
                        continue;
                    case "teasertext":
                        String teasertext = readElementText("teasertext");
                        if (!AppUtils.isEmpty(teasertext)) {
                            eventDate.setTeaserText(teasertext);
                        }
                        continue;
                    case "infotext":
                        String infotext = readElementText("infotext");
                        if (!AppUtils.isEmpty(infotext)) {
                            eventDate.setInfoText(infotext);
                        }
                        continue;
                    default:
                        break;
                }
            }
            // Reached for text and for unrecognized elements, moving one parser event forward.
            parser.next();
        }
        // Saved here, at </date>, before the enclosing event reaches saveEvent.
        saveEventDate(eventDate);
        eventCount++;
    }

    /**
     * Saves the parts before attaching them to the event, then keeps whatever instance the event
     * repository returns for keyword building and later steps.
     */
    private void saveEvent() {
        // save the event, categories, etc. into database
        if (eventLocation != null) {
            eventLocationManager.save(eventLocation);
        }
        if (persons != null) {
            personLinkManager.save(persons);
        }
        eventCategoryManager.saveAll(categories);
        eventLinkManager.saveLinks(links);

        currentEvent.setLocation(eventLocation);
        currentEvent.setCategoryBindings(categories);
        currentEvent.setEventDates(eventDates);
        currentEvent.setLinks(links);
        currentEvent.setPersonBindings(persons);

        // markSingleDayEvent then reads the dates of this returned instance.
        currentEvent = eventManager.save(currentEvent);
        buildEventKeywords(currentEvent);
    }

    /**
     * Exactly one date is left unchanged. For example, an event "Gala" with dates "Gala" and
     * "Gala" gets both marked serial, while a date named "Gala Dinner" stops the marking. With no
     * dates the loop finds nothing to mark.
     */
    private void markSingleDayEvent() {
        // hides the dates when there is more than one and all of them only repeat the event's title
        String eventTitle = currentEvent.getName();
        if (currentEvent.getEventDates().size() == 1) return;
        for (EventDate eventDate : currentEvent.getEventDates()) {
            if (!eventDate.getName().equals(eventTitle)) return;
        }
        // Observable.fromIterable without a scheduler runs synchronously, so every date is marked
        // before this method returns.
        Observable.fromIterable(currentEvent.getEventDates())
                .doOnNext(e -> e.setSerial(true))
                .subscribe();
    }

    /**
     * Joins tokens from the name, plus the web representation URL when searchInInfoTexts is set,
     * each lowercased and followed by ";". For example, tokens "Messe" and "Halle" give
     * "messe;halle;".
     */
    private void buildEventKeywords(Event event) {
        StringBuilder keyWords = new StringBuilder();
        List<String> tokens = RealmUtils.extractUmlautContexts(event.getName());

        if (AppConfig.getInstance().searchInInfoTexts) {
            tokens.addAll(RealmUtils.extractUmlautContexts(event.getWebRepresentationUrl()));
        }
        for (String str : tokens) {
            // Locale.ENGLISH keeps the lowercasing independent of the device locale, for example
            // the Turkish dotless i.
            keyWords.append(str.toLowerCase(Locale.ENGLISH)).append(";");
        }
        event.setLowerCaseSearchString(keyWords.toString());
    }

    /**
     * The finally clears per-date state even when saving throws, so the next <date> starts with
     * empty lists.
     */
    private void saveEventDate(EventDate eventDate) {
        try {
            // A location inherited from the event is saved here as well, because the fallback
            // shares the same object.
            if (dateLocation != null && dateLocation.getName() != null) {
                eventLocationManager.save(dateLocation);
            }
            if (datePersons != null) {
                personLinkManager.save(datePersons);
            }
            eventCategoryManager.saveAll(dateCategories);
            eventLinkManager.saveLinks(dateLinks);

            eventDate.setLocation(dateLocation);
            eventDate.setCategoryBindings(dateCategories);
            eventDate.setLinks(dateLinks);
            eventDate.setPersonBindings(datePersons);

            eventDate = eventDateManager.save(eventDate);
            buildEventDateKeywords(eventDate);
        } finally {
            resetEventDate();
        }
    }

    /**
     * Collects tokens from the date's name, company and location and from the parent event's name,
     * plus the event's location, info text and person names when the matching AppConfig flags are
     * set. It relies on readDate having linked the date to its event.
     */
    private void buildEventDateKeywords(EventDate eventDate) {
        StringBuilder keyWords = new StringBuilder();
        List<String> tokens = RealmUtils.extractUmlautContexts(eventDate.getName());

        tokens.addAll(RealmUtils.extractUmlautContexts(eventDate.getCompany()));
        if (eventDate.getLocation() != null) {
            tokens.addAll(RealmUtils.extractUmlautContexts(eventDate.getLocation().getName()));
        }
        tokens.addAll(RealmUtils.extractUmlautContexts(eventDate.getEvent().getName()));

        if (AppConfig.getInstance().useEventInheritance && eventDate.getEvent().getLocation() != null) {
            tokens.addAll(RealmUtils.extractUmlautContexts(eventDate.getEvent().getLocation().getName()));
        }
        if (AppConfig.getInstance().searchInInfoTexts) {
            tokens.addAll(RealmUtils.extractUmlautContexts(eventDate.getInfoText()));
        }
        if (AppConfig.getInstance().searchInPersons) {
            for (PersonBinding personLink : eventDate.getPersonBindings()) {
                tokens.addAll(RealmUtils.extractUmlautContexts(personLink.getVenue().getDisplayName()));
            }
        }
        // Same format as the event keywords: lowercased tokens, each followed by ";".
        for (String str : tokens) {
            keyWords.append(str.toLowerCase(Locale.ENGLISH)).append(";");
        }
        eventDate.setLowerCaseSearchString(keyWords.toString());
    }

    /**
     * Clears every per-event field so the next <event> cannot inherit lists or a location from
     * this one.
     */
    private void resetEvent() {
        currentEvent = null;
        eventLocation = null;
        persons = null;
        categories = null;
        links = null;
        eventDates = null;
    }

    /**
     * Clears only the date-level fields; the event's own lists stay in place until </event>.
     */
    private void resetEventDate() {
        dateLocation = null;
        datePersons = null;
        dateCategories = null;
        dateLinks = null;
    }
}
