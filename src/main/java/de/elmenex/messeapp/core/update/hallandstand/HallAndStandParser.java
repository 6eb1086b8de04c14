/*
 * Imports halls and their stands from an XML file into Realm through two writers built on the same
 * Realm instance. importFromFile opens the file and hands the stream to parseDocument, which marks
 * existing halls and stands unconfirmed, walks the pull-parser events, and then runs the writers'
 * closing step. Stand elements are gathered into a pending list, and at a hall's end tag the hall
 * is saved, then the pending stands are linked to it and saved. Both saved halls and saved stands
 * then get a lowercase search string. The current hall and the pending stands are instance state
 * reset after every hall save, so one instance handles one document at a time.
 */
package de.elmenex.messeapp.core.update.hallandstand;

import android.util.Log;

import de.elmenex.data.api.EntityFlag;
import de.elmenex.messeapp.core.realm.RealmUtils;
import de.elmenex.messeapp.core.realm.hall.Hall;
import de.elmenex.messeapp.core.realm.hall.HallManager;
import de.elmenex.messeapp.core.realm.hall.Stand;
import de.elmenex.messeapp.core.realm.hall.StandRepository;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.messeapp.core.update.BaseXmlParser;

import io.realm.Realm;
import io.realm.RealmList;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Locale;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * XML content parser implementation for importing halls and stands from XML files.
 */
public class HallAndStandParser extends BaseXmlParser {
    /**
     * Realm handed to both writers when they are opened; nothing in this class closes it.
     */
    private Realm realm;
    private HallManager hallWriter;
    private StandRepository standWriter;

    /**
     * Hall whose start tag was last parsed successfully; set back to null after each save.
     */
    private Hall currentHall;
    /**
     * Stands collected since the last hall save. The list is created on the first valid stand, so
     * it stays null for a hall with no valid stands, and saveCurrentHall then saves no stands.
     */
    private RealmList<Stand> stands;

    public HallAndStandParser(Realm realm) {
        this.realm = realm;
    }

    /**
     * Counts hall end tags handled in the current import. It is static, so all instances share it,
     * and importFromFile resets it at the start of each run.
     */
    private static int hallCount = 0;

    /**
     * Returns true when the file does not exist or the document was read through, and false only
     * after a caught IOException or XmlPullParserException. Exceptions of other types are not
     * caught here and reach the caller.
     */
    public static boolean importFromFile(String filename, Realm realm) {
        HallAndStandParser xmlParser = new HallAndStandParser(realm);

        hallCount = 0;

        InputStream inputStream = null;

        try {
            File newFile = new File(filename);

            // A missing file counts as success and no writer is opened, so stored halls and stands
            // are neither unconfirmed nor committed.
            if (!newFile.exists()) {
                return true;
            }

            inputStream = AppUtils.wrapInputStream(new FileInputStream(newFile));

            xmlParser.parseDocument(inputStream);

            // Closed here on success; the finally block closes it again, and an error from that
            // second close is only logged.
            inputStream.close();

            return true;

        } catch (IOException | XmlPullParserException e) {
            Log.e(AppUtils.packageName, "readAllHallsAndStandsFromFile: " + e);
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    Log.e(AppUtils.packageName, "cannot close inputstream: " + e);
                }
            }
        }

        return false;
    }

    /**
     * beginUpdate runs before any element is read and commitUpdate only after the whole document.
     * If readElements throws, commitUpdate never runs; closeWriters runs on every path.
     */
    private void parseDocument(final InputStream inputstream) throws IOException, XmlPullParserException {
        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
        factory.setNamespaceAware(true);
        parser = factory.newPullParser();

        // The parser receives a Reader rather than the raw stream, so input is always decoded as
        // UTF-8 and any encoding named in the XML declaration is not used.
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputstream, "UTF-8"), 4096);
        parser.setInput(reader);

        // openWriters runs before the try, so if building a writer throws, closeWriters is not
        // reached.
        openWriters();
        try {
            beginUpdate();

            readElements();

            commitUpdate();
        } finally {
            closeWriters();
        }
    }

    private void openWriters() {
        // Both writers use EntityFlag.HALLS as their data source, so stands are written under the
        // halls source as well.
        hallWriter = HallManager.builder().setDataSource(EntityFlag.HALLS).setRealm(realm).build();
        standWriter = StandRepository.newBuilder().withDataSource(EntityFlag.HALLS).withRealm(realm).build();
    }

    private void beginUpdate() {
        // Marks every hall and stand handled by the writers as unconfirmed before the first
        // element is read.
        hallWriter.setAllConfirmed(false);
        standWriter.setAllConfirmed(false);
    }

    private void commitUpdate() {
        // Closing step reached only after a complete read; it calls getAll and getAllStands and
        // discards both results.
        hallWriter.getAll();
        standWriter.getAllStands();
    }

    private void closeWriters() {
        hallWriter.close();
        standWriter.close();
    }

    private void readElements() throws XmlPullParserException, IOException {
        // Each pass moves one event through parser.next() at the bottom. Branches that end in
        // continue skip that call, so the loop re-examines the event where the parser was left.
        while (parser.getEventType() != XmlPullParser.END_DOCUMENT) {

            if (parser.getEventType() == XmlPullParser.START_TAG) {
                switch (parser.getName()) {
                    case "hall":
                        currentHall = parseHall();
                        if (currentHall == null) {
                            Log.w("HallAndStandParser", "failed to parse hall");
                            // continue skips the trailing parser.next(), so the loop resumes at
                            // the event where skipPastEndTag left the parser.
                            skipPastEndTag("hall");
                            continue;
                        }
                        break;
                    case "stand":
                        // An invalid stand yields null and is dropped without skipping its
                        // element, so the other stands of the hall are still read.
                        Stand stand = parseStand();
                        if (stand != null) {
                            if (stands == null) {
                                stands = new RealmList<>();
                            }
                            stands.add(stand);
                        }
                        break;
                }
            } else if (isEndTag("hall")) {
                // The hall is stored together with every stand collected since the previous save.
                saveCurrentHall();
                hallCount++;
            }

            parser.next();
        }
    }

    /**
     * Any exception from reading, validating or converting is logged and turned into null, so a
     * bad hall does not stop the import.
     */
    private Hall parseHall() {
        Hall hall = new Hall();
        try {
            readHallAttributes(hall);
            convertHallOrderKey(hall);
        } catch (Exception e) {
            Log.e("HallAndStandParser", "Error parsing hall", e);
            return null;
        }
        return hall;
    }

    private void readHallAttributes(Hall hall) throws Exception {
        // The id attribute sets the realm id here, and the loop below maps the same attribute to
        // the name as well.
        hall.setRealmId(parser.getAttributeValue(null, "id"));
        int attrCount = parser.getAttributeCount();
        for (int i = 0; i < attrCount; i++) {
            applyHallAttribute(hall, parser.getAttributeName(i), parser.getAttributeValue(i));
        }
        validateHall(hall);
    }

    private void applyHallAttribute(Hall hall, String attributeName, String attributeValue) {
        if ("hallplanId".equals(attributeName)) {
            hall.setHallplanId(attributeValue);
        } else if ("id".equals(attributeName)) {
            hall.setName(attributeValue);
        } else if ("name".equals(attributeName)) {
            hall.setDisplayName(attributeValue);
        } else if ("orderkey".equals(attributeName)) {
            // The order key is stored already passed through sectionKey.
            hall.setOrderKey(RealmUtils.sectionKey(attributeValue));
        }
    }

    private void validateHall(Hall hall) throws Exception {
        String id = hall.getName();
        String hallplanId = hall.getHallplanId();
        String orderKey = hall.getOrderKey();
        String displayName = hall.getDisplayName();
        // name, hallplanId, orderKey and displayName must all be present. For example, a hall
        // element without an orderkey attribute throws here, and parseHall returns null.
        if (id == null || hallplanId == null || orderKey == null || displayName == null) {
            throw new Exception(String.format("Invalid hall: [id: %s] [hallplanId: %s] [name: %s] [displayName: %s]", id, hallplanId, orderKey, displayName));
        }
    }

    private Stand parseStand() {
        Stand stand = new Stand();
        try {
            readStandAttributes(stand);
            convertStandOrderKey(stand);
        } catch (Exception e) {
            Log.e("HallAndStandParser", "Error parsing stand", e);
            return null;
        }
        return stand;
    }

    private void readStandAttributes(Stand stand) throws Exception {
        // Unlike a hall, a stand's id attribute only sets the realm id; its name attribute goes to
        // setName.
        stand.setRealmId(parser.getAttributeValue(null, "id"));
        int attrCount = parser.getAttributeCount();
        for (int i = 0; i < attrCount; i++) {
            applyStandAttribute(stand, parser.getAttributeName(i), parser.getAttributeValue(i));
        }
        validateStand(stand);
    }

    private void applyStandAttribute(Stand stand, String attributeName, String attributeValue) {
        if ("name".equals(attributeName)) {
            stand.setName(attributeValue);
        } else if ("shortname".equals(attributeName)) {
            stand.setShortName(attributeValue);
        } else if ("longname".equals(attributeName)) {
            stand.setDisplayName(attributeValue);
        } else if ("orderkey".equals(attributeName)) {
            stand.setOrderKey(RealmUtils.sectionKey(attributeValue));
        }
    }

    private void validateStand(Stand stand) throws Exception {
        String id = stand.getRealmId();
        String orderKey = stand.getOrderKey();
        String location = stand.getDisplayName();
        String number = stand.getShortName();
        // A stand needs id, orderkey, longname and shortname; name is optional.
        if (id == null || orderKey == null || location == null || number == null) {
            throw new Exception("Invalid stand: " + id + " / " + orderKey + " / " + location + " / " + number);
        }
    }

    private void convertHallOrderKey(Hall hall) {
        // Runs sectionKey again over the already-converted order key whenever
        // getLowerCaseSearchString is empty.
        if (AppUtils.isEmpty(hall.getLowerCaseSearchString())) {
            String oldKey = hall.getOrderKey();
            String newKey = RealmUtils.sectionKey(oldKey);
            hall.setOrderKey(newKey);
        }
    }

    private void convertStandOrderKey(Stand stand) {
        if (AppUtils.isEmpty(stand.getLowerCaseSearchString())) {
            String key = stand.getOrderKey();
            String replacement = RealmUtils.sectionKey(key);
            stand.setOrderKey(replacement);
        }
    }

    private void saveCurrentHall() {
        try {
            // The object returned by save replaces currentHall, so the search string and the
            // stands' hall links use the saved instance.
            currentHall = hallWriter.save(currentHall);
            buildHallTagString(currentHall);
            if (stands != null) {
                // Each pending stand is pointed at the saved hall before the stands are written.
                io.reactivex.Observable.fromIterable(stands).forEach(stand -> stand.setHall(currentHall));
                // Search strings are set on the objects returned by saveStands, not on the entries
                // of the pending list.
                for (Stand stand : standWriter.saveStands(stands)) {
                    buildStandTagString(stand);
                }
            }
        } finally {
            // State is cleared even when saving throws, so stands of one hall are never carried
            // over into the next.
            clearState();
        }
    }

    /**
     * Lowercases each part of the display name with Locale.ENGLISH and ends each with ';'. For
     * example, the parts "Halle" and "A" give "halle;a;".
     */
    private void buildHallTagString(Hall hall) {
        StringBuilder tagBuilder = new StringBuilder();
        for (String part : RealmUtils.extractUmlautContexts(hall.getDisplayName())) {
            tagBuilder.append(part.toLowerCase(Locale.ENGLISH)).append(";");
        }
        hall.setLowerCaseSearchString(tagBuilder.toString());
    }

    /**
     * Same format as the hall tag string, but built from getShortName instead of the display name.
     */
    private void buildStandTagString(Stand stand) {
        StringBuilder tagBuilder = new StringBuilder();
        for (String part : RealmUtils.extractUmlautContexts(stand.getShortName())) {
            tagBuilder.append(part.toLowerCase(Locale.ENGLISH)).append(";");
        }
        stand.setLowerCaseSearchString(tagBuilder.toString());
    }

    private void clearState() {
        currentHall = null;
        stands = null;
    }

}
