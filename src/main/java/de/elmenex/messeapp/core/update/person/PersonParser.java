/*
 * Imports persons from an XML file into Realm through a PersonRepository writer. importFromFile
 * opens the file and hands the stream to parseDocument, which unconfirms the stored persons, walks
 * the pull-parser events, and finally calls deleteInvalidEntries. A person start tag builds a
 * Person from its attributes, nested infotext elements add text to that person, and the person's
 * end tag saves it. A lowercase search string is then set on the saved object. The person being
 * built is instance state that is cleared after each save.
 */
package de.elmenex.messeapp.core.update.person;

import android.util.Log;

import de.elmenex.data.api.EntityFlag;
import de.elmenex.messeapp.core.realm.RealmUtils;
import de.elmenex.messeapp.core.realm.person.Person;
import de.elmenex.messeapp.core.realm.person.PersonRepository;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.messeapp.core.update.BaseXmlParser;

import io.realm.Realm;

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
 * XML content parser implementation for importing persons from XML files.
 */
public class PersonParser extends BaseXmlParser {
    /**
     * Realm the writer is built on; this class does not close it.
     */
    private Realm realm;
    private PersonRepository personWriter;

    /**
     * Person whose start tag parsed successfully; infotext children write into it until its end
     * tag.
     */
    private Person currentPerson;

    public PersonParser(Realm realm) {
        this.realm = realm;
    }

    /**
     * Number of person end tags handled in the last import. It is static and is reset by
     * importFromFile.
     */
    private static int personCount = 0;

    /**
     * Returns true for a missing file or a fully read document, and false only after a caught
     * IOException or XmlPullParserException. Other exceptions reach the caller.
     */
    public static boolean importFromFile(String filename, Realm realm) {
        PersonParser xmlParser = new PersonParser(realm);

        personCount = 0;
        InputStream inputStream = null;

        try {
            File newFile = new File(filename);

            // A missing file opens no writer, so deleteInvalidEntries does not run and stored
            // persons remain untouched.
            if (!newFile.exists()) {
                return true;
            }

            inputStream = AppUtils.wrapInputStream(new FileInputStream(newFile));

            xmlParser.parseDocument(inputStream);

            inputStream.close();

            return true;

        } catch (IOException | XmlPullParserException e) {
            Log.e(AppUtils.packageName, "readAllPersonsFromFile: " + e);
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
     * deleteInvalidEntries in commitUpdate runs only after the whole document has been read. If
     * reading throws, it is skipped, but the writer is still closed.
     */
    private void parseDocument(final InputStream inputstream) throws IOException, XmlPullParserException {
        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
        factory.setNamespaceAware(true);
        parser = factory.newPullParser();

        // Because a Reader is passed, input is always decoded as UTF-8 whatever the XML
        // declaration says.
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputstream, "UTF-8"), 4096);
        parser.setInput(reader);

        openWriter();
        // beginUpdate runs outside the try, so if it throws, closeWriter is not reached.
        beginUpdate();

        try {
            readElements();

            commitUpdate();
        } finally {
            closeWriter();
        }
    }

    private void openWriter() {
        personWriter = PersonRepository.builder().setDataSource(EntityFlag.PERSON).setRealm(realm).build();
    }

    private void beginUpdate() {
        // Marks every stored person unconfirmed before the first element is read.
        personWriter.setAllConfirmed(false);
    }

    private void commitUpdate() {
        personWriter.deleteInvalidEntries();
    }

    private void closeWriter() {
        personWriter.close();
    }

    private void readElements() throws XmlPullParserException, IOException {
        // parser.next() at the bottom moves one event per pass. Both continue branches skip it
        // because the parser has already been moved by skipPastEndTag or readElementText.
        while (parser.getEventType() != XmlPullParser.END_DOCUMENT) {

            if (parser.getEventType() == XmlPullParser.START_TAG) {
                switch (parser.getName()) {
                    case "person":
                        currentPerson = parsePerson();
                        if (currentPerson == null) {
                            Log.w("PersonParser", "failed to parse person");
                            skipPastEndTag("person");
                            continue;
                        }
                        break;
                    case "infotext":
                        // Empty text leaves the person's info text unchanged, and non-empty text
                        // is unescaped before it is stored.
                        String infotext = readElementText("infotext");
                        if (!AppUtils.isEmpty(infotext)) {
                            currentPerson.setInfoText(AppUtils.unescapeText(infotext));
                        }
                        continue;
                }
            } else if (isEndTag("person")) {
                // The person is saved at its end tag, after any infotext children have been
                // applied.
                savePerson();
                personCount++;
            }

            parser.next();
        }
    }

    /**
     * Any exception from mapping, deriving or validating becomes null. For example,
     * logoVersion="abc" makes Long.parseLong throw NumberFormatException, and the whole person is
     * skipped.
     */
    private Person parsePerson() {
        Person person = new Person();
        try {
            readPersonAttributes(person);
        } catch (Exception e) {
            Log.e("PersonParser", "Error parsing person", e);
            return null;
        }
        return person;
    }

    private void readPersonAttributes(Person person) throws Exception {
        person.setRealmId(parser.getAttributeValue(null, "id"));
        int attrCount = parser.getAttributeCount();
        for (int i = 0; i < attrCount; i++) {
            applyPersonAttribute(person, parser.getAttributeName(i), parser.getAttributeValue(i));
        }
        // The address line and the display name are derived only after every attribute is set.
        // validatePerson checks the derived display name, so this order matters.
        person.updateAddressLine();
        person.updateDisplayName();
        validatePerson(person);
    }

    private void applyPersonAttribute(Person person, String attributeName, String attributeValue) {
        if ("firstname".equals(attributeName)) {
            person.setFirstName(attributeValue);
        } else if ("lastname".equals(attributeName)) {
            person.setLastName(attributeValue);
        } else if ("salutation".equals(attributeName)) {
            person.setSalutation(attributeValue);
        } else if ("title".equals(attributeName)) {
            person.setTitle(attributeValue);
        } else if ("phone".equals(attributeName)) {
            person.setPhone(attributeValue);
        } else if ("fax".equals(attributeName)) {
            person.setFax(attributeValue);
        } else if ("mail".equals(attributeName)) {
            person.setMail(attributeValue);
        } else if ("web".equals(attributeName)) {
            person.setWeb(attributeValue);
        } else if ("function".equals(attributeName)) {
            person.setFunction(attributeValue);
        } else if ("company".equals(attributeName)) {
            person.setCompany(attributeValue);
        } else if ("department".equals(attributeName)) {
            person.setDepartment(attributeValue);
        } else if ("logo".equals(attributeName)) {
            // The logo attribute sets the picture URL, and logoVersion below sets its version.
            person.setPictureUrl(attributeValue);
        } else if ("logoVersion".equals(attributeName)) {
            // logoVersion must be a decimal long. A missing attribute leaves the version unset,
            // and a malformed one rejects the person.
            person.setPictureVersion(Long.parseLong(attributeValue));
        }
    }

    /**
     * getRealmId and getDisplayName must both be non-null. displayName is built by updateDisplayName.
     */
    private void validatePerson(Person person) throws Exception {
        String id = person.getRealmId();
        String displayName = person.getDisplayName();
        if (id == null || displayName == null) {
            throw new Exception(String.format(
                    "Invalid person: [id: %s] [displayName: %s]",
                    id, displayName));
        }
    }

    private void savePerson() {
        try {
            // The object returned by save replaces currentPerson before the search string is built
            // on it.
            currentPerson = personWriter.save(currentPerson);
            buildPersonTagString(currentPerson);
        } finally {
            // clearState runs even when save throws, so no stale person remains for later infotext
            // or end tags.
            clearState();
        }
    }

    /**
     * Parts of getDisplayName are lowercased with Locale.ENGLISH and each is followed by ';', so the
     * parts "Ab" and "C" give "ab;c;". The result is stored through setLowerCaseSearchString.
     */
    private void buildPersonTagString(Person person) {
        StringBuilder tagBuilder = new StringBuilder();

        for (String part : RealmUtils.extractUmlautContexts(person.getDisplayName())) {
            tagBuilder.append(part.toLowerCase(Locale.ENGLISH)).append(";");
        }

        person.setLowerCaseSearchString(tagBuilder.toString());
    }

    private void clearState() {
        currentPerson = null;
    }

}
