/*
 * Imports custom entities from an XML file into Realm. importFile opens the file and drives a pull
 * parser. The parser first reads optional share and calendar context definitions, then a list of
 * items with their categories, properties and detail pages. Contexts are saved as they are read
 * and kept in maps by id, so item attributes that reference them must come after them in the file.
 * Per-item state lives in fields that the child parsers fill and that saveItem consumes and
 * clears. Before parsing, seven managers mark their records unconfirmed; all managers share the
 * given Realm and are closed when parsing ends, even on error.
 */
package de.elmenex.messeapp.core.update.customentity;

import android.util.Log;

import de.elmenex.data.api.EntityFlag;
import de.elmenex.messeapp.core.realm.RealmUtils;
import de.elmenex.messeapp.core.realm.context.CalendarContext;
import de.elmenex.messeapp.core.realm.context.CalendarContextRepo;
import de.elmenex.messeapp.core.realm.context.ShareContext;
import de.elmenex.messeapp.core.realm.context.ShareContextRepo;
import de.elmenex.messeapp.core.realm.custom.CustomEntity;
import de.elmenex.messeapp.core.realm.custom.CustomEntityRepo;
import de.elmenex.messeapp.core.realm.content.DetailPage;
import de.elmenex.messeapp.core.realm.content.DetailPageManager;
import de.elmenex.messeapp.core.realm.content.Section;
import de.elmenex.messeapp.core.realm.content.SectionManager;
import de.elmenex.messeapp.core.realm.content.SectionPart;
import de.elmenex.messeapp.core.realm.content.SectionPartManager;
import de.elmenex.messeapp.core.realm.model.Category;
import de.elmenex.messeapp.core.realm.model.CategoryBinding;
import de.elmenex.messeapp.core.realm.model.CategoryBindingManager;
import de.elmenex.messeapp.core.realm.model.CategoryManager;
import de.elmenex.messeapp.core.realm.model.EntityType;
import de.elmenex.messeapp.core.realm.pending.PendingItem;
import de.elmenex.messeapp.core.realm.pending.PendingItemManager;
import de.elmenex.messeapp.core.tools.ActionHandler;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.messeapp.core.update.BaseXmlParser;

import de.elmenex.module.android.util.StringUtils2;

import io.realm.RealmList;
import io.realm.Realm;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Relies on BaseXmlParser for the parser field and for cursor helpers such as isStartTag, isEndTag
 * and skipPastEndTag.
 */
public class CustomEntityParser extends BaseXmlParser {

    /**
     * Handed to every manager built in initRealms; this class closes the managers but never the
     * Realm itself.
     */
    private Realm realm;

    /**
     * Managers are built anew for each document in initRealms. All except categoryLookupQuery are
     * scoped to the CUSTOM_ENTITY data source.
     */
    private CustomEntityRepo customEntityQuery;
    private DetailPageManager detailPageQuery;
    private SectionManager sectionQuery;
    private SectionPartManager sectionPartQuery;
    private ShareContextRepo shareContextQuery;
    private CalendarContextRepo calendarContextQuery;
    private PendingItemManager propertyQuery;

    /**
     * Used only by parseCategory to look up Category rows by id; it is never marked unconfirmed or
     * queried in saveRealms.
     */
    private CategoryManager categoryLookupQuery;
    private CategoryBindingManager categoryQuery;

    /**
     * State of the item being parsed. parseItem and the child parsers set it, saveItem reads it,
     * and resetItemState sets it back to null. An item without <cats> or <properties> leaves the
     * matching field null.
     */
    private CustomEntity currentEntity;
    private RealmList<CategoryBinding> categories;
    private RealmList<PendingItem> properties;
    /**
     * Static, so the count is shared by all instances; only importFile resets it to zero.
     */
    private static int itemCount;
    /**
     * Contexts read so far, keyed by their id attribute, used to resolve sharecontextref and
     * calendarcontextref on items. A repeated id replaces the earlier entry.
     */
    private Map<String, ShareContext> shareContexts;
    private Map<String, CalendarContext> calendarContexts;

    public CustomEntityParser(Realm realm) {
        this.realm = realm;
        this.shareContexts = new HashMap<>();
        this.calendarContexts = new HashMap<>();
    }

    private void parseDocument( InputStream is ) throws XmlPullParserException, IOException {
        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
        factory.setNamespaceAware(true);
        parser = factory.newPullParser();
        BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"), 4096);
        parser.setInput(reader);
        // Managers must exist before configureRealms resets the confirmed flags, and parsing must
        // follow that reset. closeRealms sits in finally, so the managers are released even when
        // parsing throws.
        initRealms();
        try {
            configureRealms();

            parseRoot();

            // Reached only when parseRoot returns normally.
            saveRealms();
        } finally {
            closeRealms();
        }

        // The maps are emptied only after a run without exception; importFile builds a new
        // instance for every call anyway.
        shareContexts.clear();
        calendarContexts.clear();
    }

    private void initRealms() {
        customEntityQuery = CustomEntityRepo.builder().withDataSource(EntityFlag.CUSTOM_ENTITY).withRealm(realm).build();
        categoryLookupQuery = CategoryManager.builder().withRealm(realm).build();
        categoryQuery = CategoryBindingManager.builder().withDataSource(EntityFlag.CUSTOM_ENTITY).withRealm(realm).build();
        detailPageQuery = DetailPageManager.builder().withDataSource(EntityFlag.CUSTOM_ENTITY).withRealm(realm).build();
        sectionQuery = SectionManager.builder().withDataSource(EntityFlag.CUSTOM_ENTITY).withRealm(realm).build();
        sectionPartQuery = SectionPartManager.builder().withDataSource(EntityFlag.CUSTOM_ENTITY).withRealm(realm).build();
        propertyQuery = PendingItemManager.builder().withDataSource(EntityFlag.CUSTOM_ENTITY).withRealm(realm).build();
        shareContextQuery = ShareContextRepo.builder().withDataSource(EntityFlag.CUSTOM_ENTITY).withRealm(realm).build();
        calendarContextQuery = CalendarContextRepo.builder().withDataSource(EntityFlag.CUSTOM_ENTITY).withRealm(realm).build();
    }

    /**
     * Clears the confirmed flag in seven managers before any new data is saved; the category
     * lookup and calendar context managers are left out.
     */
    private void configureRealms() {
        customEntityQuery.setAllConfirmed(false);
        categoryQuery.setAllConfirmed(false);
        detailPageQuery.confirmAll(false);
        sectionQuery.confirmAll(false);
        sectionPartQuery.confirmAll(false);
        propertyQuery.setAllConfirmed(false);
        shareContextQuery.setAllConfirmed(false);
    }

    /**
     * Queries the same seven managers that configureRealms reset; the returned results are not
     * kept here.
     */
    private void saveRealms() {
        customEntityQuery.findAll();
        categoryQuery.getAllCategoryBindings();
        detailPageQuery.getAll();
        sectionQuery.getAll();
        sectionPartQuery.getAll();
        propertyQuery.findAll();
        shareContextQuery.findAll();
    }

    /**
     * Closes all nine managers; it must run last, since no manager is used after it.
     */
    private void closeRealms() {
        customEntityQuery.close();
        categoryLookupQuery.close();
        categoryQuery.close();
        detailPageQuery.close();
        sectionQuery.close();
        sectionPartQuery.close();
        propertyQuery.close();
        shareContextQuery.close();
        calendarContextQuery.close();
    }

    /**
     * Returns true when the file is missing or parses without an IOException or
     * XmlPullParserException, and false otherwise. For a missing file, no manager is built and no
     * data is touched.
     */
    public static boolean importFile(String fileName, Realm realm) {
        InputStream stream = null;
        CustomEntityParser parser = new CustomEntityParser(realm);

        // Reset before the existence check, so a missing file leaves the count at zero.
        itemCount = 0;
        try {
            File file = new File(fileName);
            if (!file.exists()) {
                return true;
            } else {
                stream = AppUtils.wrapInputStream(new FileInputStream(file));
                parser.parseDocument(stream);
                stream.close();
                return true;
            }
        } catch (IOException | XmlPullParserException e) {
            Log.e(AppUtils.packageName, "readAllCustomEntitiesFromFile: " + e);
            e.printStackTrace();
            return false;
        } finally {
            // Runs on every exit path, so the stream is also closed when parseDocument throws.
            if (stream != null) {
                try
                {
                    stream.close();
                } catch (IOException ignore) {
                    Log.e(AppUtils.packageName, "cannot close inputstream: " + ignore);
                }
            }
        }
    }

    /**
     * Expects the sections in the order sharecontexts, calendarcontexts, items, with both context
     * blocks optional. Items come last because their attributes look up contexts in maps filled
     * earlier.
     */
    private void parseRoot() throws IOException, XmlPullParserException {
        // After share contexts, the second search names only calendarcontexts and items, so share
        // contexts are looked for only before those blocks.
        String tagname = advanceToAnyStartTag("sharecontexts", "calendarcontexts","items");
        if (tagname.equals("sharecontexts")) {
            // Steps from <sharecontexts> to its first child, so the loop in parseShareContexts
            // starts on a sharecontext tag.
            parser.nextTag();
            parseShareContexts();
            tagname = advanceToAnyStartTag("calendarcontexts", "items");
        }

        if (tagname.equals("calendarcontexts")) {
            parser.nextTag();
            parseCalendarContexts();
            parser.nextTag(); // skip past </calendarcontexts>
        }

        // The cursor is on <items> here; parseItems performs its own nextTag to reach the first
        // <item>.
        parseItems();
    }

    /**
     * Only calendarcontext start tags advance the cursor in this loop. It stops on
     * </calendarcontexts>, which parseRoot then steps past.
     */
    private void parseCalendarContexts() throws XmlPullParserException, IOException {
        while (!isEndOfDocument() && !isEndTag("calendarcontexts")) {
            if (isStartTag("calendarcontext")) {
                parseCalendarContext();
            }
        }
    }

    private void parseCalendarContext() throws IOException, XmlPullParserException {
        // Attributes are read while the cursor is still on the start tag, before nextTag moves to
        // the first child.
        CalendarContext calendarContext = readCalendarContextAttributes();
        parser.nextTag();

        // Title and location pass through htmlToText, while the start date, end date and allday
        // text are stored as read.
        while (!isEndOfDocument() && !isEndTag("calendarcontext")) {
            if (isStartTag("title")) {
                parser.next(); // character text
                calendarContext.setTitle(StringUtils2.htmlToText( parser.getText() ));
                skipPastEndTag("title");
            } else if (isStartTag("location")) {
                parser.next(); // character text
                calendarContext.setLocation( StringUtils2.htmlToText( parser.getText() ));
                skipPastEndTag("location");
            } else if (isStartTag("startdate")) {
                parser.next(); // character text
                calendarContext.setStartDate(parser.getText());
                skipPastEndTag("startdate");
            } else if (isStartTag("enddate")) {
                parser.next(); // character text
                calendarContext.setEndDate(parser.getText());
                skipPastEndTag("enddate");
            } else if (isStartTag("allday")) {
                parser.next(); // character text
                calendarContext.setAllDay(parser.getText());
                skipPastEndTag("allday");
            } else {
                // Unknown children are logged and skipped whole, so the loop resumes at the next
                // sibling or at </calendarcontext>.
                String tagname = parser.getName();
                Log.w("SpecialFair-Parser", "parseCalendarContext: unknown calendar context subtag: " + tagname);
                skipPastEndTag(tagname);
            }
        }
        skipPastEndTag("calendarcontext"); // skip past EndTag("calendarcontext")
        // The same object that was saved is registered in the map, so items referencing this id
        // receive that instance.
        calendarContextQuery.save(calendarContext);
        calendarContexts.put(calendarContext.getRealmId(), calendarContext);
    }

    /**
     * Only the id attribute is applied; any other attribute is logged at debug level and ignored.
     */
    private CalendarContext readCalendarContextAttributes() {
        CalendarContext calendarContext = new CalendarContext();
        for (int attrIdx = 0, attrCount = parser.getAttributeCount(); attrIdx < attrCount; ++attrIdx) {
            String attrName = parser.getAttributeName(attrIdx);

            switch (attrName) {
                case "id":
                    calendarContext.setRealmId(parser.getAttributeValue(attrIdx));
                    break;
                default:
                    Log.d("SpecialFair-Parser", "Unknown calendar context XML attribute name: " + attrName);
            }
        }
        return calendarContext;
    }

    /**
     * Same loop shape as parseCalendarContexts: only sharecontext start tags advance the cursor,
     * and it stops at </sharecontexts>.
     */
    private void parseShareContexts() throws XmlPullParserException, IOException {
        while (!isEndOfDocument() && !isEndTag("sharecontexts")) {
            if (isStartTag("sharecontext")) {
                parseShareContext();
            }
        }
    }

    private void parseShareContext() throws XmlPullParserException, IOException {
        ShareContext shareContext = readShareContextAttributes();
        parser.nextTag();

        while (!isEndOfDocument() && !isEndTag("sharecontext")) {
            if (isStartTag("title")) {
                parser.next(); // character text
                // Turns every literal backslash-n pair into a real line break; for example the
                // text Hall 3\nEntrance A becomes two lines. Unlike calendar contexts, no
                // HTML-to-text conversion is applied here.
                shareContext.setTitle(parser.getText().replace("\\n", "\n"));
                skipPastEndTag("title");
            } else if (isStartTag("shorttext")) {
                parser.next(); // character text
                shareContext.setShortText(parser.getText().replace("\\n", "\n"));
                skipPastEndTag("shorttext");
            } else if (isStartTag("text")) {
                parser.next(); // character text
                shareContext.setText(parser.getText().replace("\\n", "\n"));
                skipPastEndTag("text");
            } else {
                String tagname = parser.getName();
                Log.w("SpecialFair-Parser", "parseShareContext: unknown share context subtag: " + tagname);
                skipPastEndTag(tagname);
            }
        }
        skipPastEndTag("sharecontext"); // skip past EndTag("sharecontext")
        // Saved first, then put into the map under its id, so items can refer to it through
        // sharecontextref.
        shareContextQuery.save(shareContext);
        shareContexts.put(shareContext.getRealmId(), shareContext);
    }

    private ShareContext readShareContextAttributes() {
        ShareContext shareContext = new ShareContext();
        for (int attrIdx = 0, attrCount = parser.getAttributeCount(); attrIdx < attrCount; ++attrIdx) {
            String attrName = parser.getAttributeName(attrIdx);

            switch (attrName) {
                case "id":
                    shareContext.setRealmId(parser.getAttributeValue(attrIdx));
                    break;
                default:
                    Log.d("SpecialFair-Parser", "Unknown share context XML attribute name: " + attrName);
            }
        }
        return shareContext;
    }

    /**
     * Each item is parsed, saved and cleared before the next tag is examined. The loop ends at the
     * first tag that is not an <item> start tag, then skips past </items>.
     */
    private void parseItems() throws XmlPullParserException, IOException {
        parser.nextTag();

        while (isStartTag("item")) {
            parseItem();
            saveItem();
            // Counts every item element, including those whose children were skipped for lacking
            // domainObjectId.
            ++itemCount;
        }
        skipPastEndTag("items");
    }

    private void parseItem() throws XmlPullParserException, IOException {
        currentEntity = readItemAttributes();
        // Children are parsed only when domainObjectId is set. Otherwise skipPastEndTag discards
        // the whole element, and saveItem still runs with categories and properties left null.
        if (currentEntity.getDomainObjectId() != null) {
            parser.nextTag();
            parseItemChildren();
        }
        skipPastEndTag("item");
    }

    private CustomEntity readItemAttributes() {
        CustomEntity item = new CustomEntity();
        for (int attrIdx = 0, attrCount = parser.getAttributeCount(); attrIdx < attrCount; ++attrIdx) {
            String attrName = parser.getAttributeName(attrIdx);

            switch (attrName) {
                case "id":
                    item.setRealmId(parser.getAttributeValue(attrIdx));
                    break;
                case "domainObjectId":
                    item.setDomainObjectId(parser.getAttributeValue(attrIdx));
                    break;
                case "domainObjectKind":
                    item.setDomainObjectKind(parser.getAttributeValue(attrIdx));
                    break;
                // Context refs are resolved right away against the maps, so a name not defined
                // earlier in the file yields null from HashMap.get and the item gets no context.
                case "sharecontextref": {
                    String shareContextName = (parser.getAttributeValue(attrIdx));
                    item.setShareContext(shareContexts.get(shareContextName));
                    break;
                }
                case "calendarcontextref": {
                    String calendarContextName = (parser.getAttributeValue(attrIdx));
                    item.setCalendarContext(calendarContexts.get(calendarContextName));
                    break;
                }
                default:
                    Log.d("SpecialFair-Parser", "Unknown custom entity XML attribute name: " + attrName);
            }
        }
        return item;
    }

    /**
     * Each branch consumes its element up to and past its end tag, so the next iteration sees the
     * following sibling or </item>.
     */
    private void parseItemChildren() throws XmlPullParserException, IOException {
        while (!isEndOfDocument() && !isEndTag("item")) {
            if (isStartTag("properties")) {
                parseProperties();
            } else if (isStartTag("cats")) {
                parseCategories();
            } else if (isStartTag("detailpage")) {
                parseDetailPage();
            } else {
                // Unknown children are logged as warnings and skipped whole.
                String tagname = parser.getName();
                Log.w("SpecialFair-Parser", "parseItemSubtags: unknown event-subtag: " + tagname);
                skipPastEndTag(tagname);
            }
        }
    }

    private void parseCategories() throws XmlPullParserException, IOException {
        parser.nextTag();
        RealmList<CategoryBinding> toBeCategories = new RealmList<>();

        while (!isEndOfDocument() && !isEndTag("cats")) {
            if (isStartTag("cat")) {
                CategoryBinding categoryBinding = parseCategory();
                if (categoryBinding != null) {
                    toBeCategories.add(categoryBinding);
                }
                // parseCategory reads only attributes and leaves the cursor on the <cat> start
                // tag, so the element is skipped here whether or not a binding was made.
                skipPastEndTag("cat");
            }
        }
        // Replaces the field wholesale, so a second <cats> in the same item discards the bindings
        // of the first.
        categories = toBeCategories;

        skipPastEndTag("cats");
    }

    /**
     * Returns null when direct is "false" or when no CUSTOM_ENTITY category matches idref. Any
     * other direct value, including none, gives a binding. For example, direct="false" is dropped,
     * while a cat without direct whose idref names a custom-entity category becomes a binding.
     */
    private CategoryBinding parseCategory() throws XmlPullParserException, IOException {
        String direct = parser.getAttributeValue( null, ("direct"));

        if ("false".equals(direct)) {
            return null;
        }

        String categoryXmlId = parser.getAttributeValue(null, "idref");
        Category category = categoryLookupQuery.findByCategoryId( categoryXmlId,
                category1 -> category1.getType() == EntityType.CUSTOM_ENTITY);

        if (category == null) {
            Log.w("CustomEntityParser", "unknown category for trademark '" + currentEntity.getDomainObjectId() + "', category: "
                    + categoryXmlId);
            return null;
        }

        CategoryBinding categoryBinding = new CategoryBinding();
        categoryBinding.setCategory(category);
        // The binding is keyed by the item's domainObjectId, not by its id attribute.
        categoryBinding.setEntityRealmId(currentEntity.getDomainObjectId());
        return categoryBinding;
    }

    private void parseDetailPage() throws XmlPullParserException, IOException {
        DetailPage detailPage = new DetailPage(currentEntity, DetailPage.DetailPageType.CUSTOM_ENTITY);
        readDetailPageAttributes(detailPage);
        parser.nextTag();
        // The page is saved once before its sections are parsed and again after the section list
        // is attached.
        detailPageQuery.save(detailPage);
        // Every child element of detailpage is treated as a section, numbered 0, 1, 2 in document
        // order.
        int sortOrder = 0;
        RealmList<Section> sections = new RealmList<>();

        while (!isEndOfDocument() && !isEndTag("detailpage")) {
            sections.add(parseSection(detailPage, sortOrder++));
        }
        detailPage.setSections(sections);
        detailPageQuery.save(detailPage);
        // The page is attached to currentEntity, which is itself stored only later, in saveItem.
        currentEntity.setDetailPage(detailPage);
        skipPastEndTag("detailpage");
    }

    /**
     * Reads title and logo URL from the detailpage start tag; other attributes are only logged.
     */
    private void readDetailPageAttributes(DetailPage detailPage) {
        for (int attrIdx = 0, attrCount = parser.getAttributeCount(); attrIdx < attrCount; ++attrIdx) {
            String attrName = parser.getAttributeName(attrIdx);

            switch (attrName) {
                case "title":
                    detailPage.setTitle(parser.getAttributeValue(attrIdx));
                    break;
                case "logo":
                    detailPage.setLogoUrl(parser.getAttributeValue(attrIdx));
                    break;
                default:
                    Log.d("SpecialFair-Parser", "Unknown detail page XML attribute name: " + attrName);

            }
        }
    }

    /**
     * Saves the section before its parts, then saves the parts as one batch and attaches them. The
     * section is not saved again after setSectionParts.
     */
    private Section parseSection(DetailPage detailPage, int sortOrder) throws IOException, XmlPullParserException {
        Section section = new Section(detailPage);
        section.setPosition(sortOrder);
        section.setTitle(parser.getAttributeValue(null, "title"));
        parser.nextTag();
        sectionQuery.save(section);
        RealmList<SectionPart> sectionParts = new RealmList<>();
        // Grows for every child, including rejected ones, so positions can have gaps: button, an
        // unknown tag, option give positions 0 and 2.
        int partNumber = 0;

        while (!isEndOfDocument() && !isEndTag("section")) {
            // inner section part xml elements can be of kind 'button', 'option' or 'entity'
            SectionPart part = parseSectionPart(section, partNumber++);

            if (part != null) {
                sectionParts.add(part);
            }
        }
        sectionPartQuery.saveAll(sectionParts);
        section.setSectionParts(sectionParts);
        skipPastEndTag("section");
        return section;
    }

    private SectionPart parseSectionPart(Section section, int sortOrder) throws XmlPullParserException, IOException {
        String partName = null;
        SectionPart.SectionPartKind partKind = null;

        if (isStartTag("button")) {
            partName = "button";
            partKind = SectionPart.SectionPartKind.BUTTON;
        } else if (isStartTag("entity")) {
            partName = "entity";
            partKind = SectionPart.SectionPartKind.ENTITY;
        } else if (isStartTag("option")) {
            partName = "option";
            partKind = SectionPart.SectionPartKind.OPTION;
        }

        // Any other tag is logged with its event type and name, skipped whole, and returned as
        // null for parseSection to drop.
        if (partKind == null) {
            Log.w("SpecialFair-Parser", "malformed xml, section part start tag expected, got "
                    + parser.getEventType() + " / " + parser.getName());
            skipPastEndTag(parser.getName());
            return null;
        }

        SectionPart sectionPart = new SectionPart(section, partKind);
        sectionPart.setPosition(sortOrder);
        // Attributes are read before skipPastEndTag, while the cursor still sits on the start tag
        // where they are available.
        readSectionPartAttributes(sectionPart);
        skipPastEndTag(partName);
        return sectionPart;
    }

    /**
     * Maps XML attributes onto differently named fields: text to description, actionKind to the
     * part type parsed by ActionHandler, actionParam to target id, type to icon name and idref to
     * url.
     */
    private void readSectionPartAttributes(SectionPart sectionPart) {
        for (int i = 0, count = parser.getAttributeCount(); i < count; ++i) {
            String attrName = parser.getAttributeName(i);

            switch (attrName) {
                case "text":
                    sectionPart.setDescription(parser.getAttributeValue(i));
                    break;
                case "actionKind":
                    sectionPart.setPartType(ActionHandler.parseActionType(parser.getAttributeValue(i)));
                    break;
                case "actionParam":
                    sectionPart.setTargetId(parser.getAttributeValue(i));
                    break;
                case "label":
                    sectionPart.setLabel(parser.getAttributeValue(i));
                    break;
                case "type":
                    sectionPart.setIconName(parser.getAttributeValue(i));
                    break;
                case "idref":
                    sectionPart.setUrl(parser.getAttributeValue(i));
                    break;
                default:
                    Log.d("SpecialFair-Parser", "Unknown section part XML attribute name: " + attrName);

            }
        }
    }

    /**
     * Each child element becomes one PendingItem, kept in document order. The new list replaces
     * properties, so a later <properties> block in the same item wins.
     */
    private void parseProperties() throws XmlPullParserException, IOException {
        parser.nextTag();
        RealmList<PendingItem> toBeProperties = new RealmList<>();
        while (!isEndOfDocument() && !isEndTag("properties")) {
            parseProperty(toBeProperties);
        }
        properties = toBeProperties;

        skipPastEndTag("properties"); // <properties> tag
    }

    /**
     * The element name becomes the key and its text, converted by htmlToText, the value; for
     * example, <color>red</color> yields the pair color/red. Element names are not checked, so any
     * child tag counts as a property.
     */
    private void parseProperty(RealmList<PendingItem> pendingItems) throws XmlPullParserException, IOException {
        String propertyName = parser.getName();
        String propertyValue = StringUtils2.htmlToText(readElementText(propertyName));
        PendingItem item = new PendingItem(propertyName, propertyValue);
        pendingItems.add(item);
    }


    private void saveItem() {
        try {
            // The categories and properties are saved before they are attached to the entity, and
            // the entity is saved last.
            categoryQuery.saveAll(categories);
            propertyQuery.saveItems(properties);

            currentEntity.setCategoryBindings(categories);
            currentEntity.setProperties(properties);

            // The instance returned by save replaces currentEntity, and keywords are built on that
            // returned instance.
            currentEntity = customEntityQuery.save(currentEntity);
            buildKeywords(currentEntity);
        } finally {
            // Runs even if a save throws, so the next item never inherits this item's entity or
            // lists.
            resetItemState();
        }
    }

    /**
     * Gathers the strings RealmUtils.extractUmlautContexts returns for each property value,
     * lower-cases them and ends each with a semicolon; Halle and Messe give halle;messe;.
     * Locale.ENGLISH keeps the lower-casing independent of the device locale. An entity with no
     * properties gets an empty string.
     */
    private void buildKeywords(CustomEntity entity)
    {
        StringBuilder keywordBuilder = new StringBuilder();
        List<String> keywords = new ArrayList<>();

        for (PendingItem property : entity.getProperties()) {
            keywords.addAll( RealmUtils.extractUmlautContexts( property.getValue() ));
        }
        for (String keyword : keywords) {
            keywordBuilder.append( keyword.toLowerCase(Locale.ENGLISH) ).append(";");
        }
        entity.setLowerCaseSearchString(keywordBuilder.toString());
    }

    /**
     * Clears the per-item fields so an item without <cats> or <properties> sees null rather than
     * the previous item's lists.
     */
    private void resetItemState() {
        this.currentEntity = null;
        this.categories = null;
        this.properties = null;
    }

}
