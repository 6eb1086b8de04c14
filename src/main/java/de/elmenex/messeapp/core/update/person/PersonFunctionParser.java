/*
 * Imports person functions from an XML file into Realm through a single PersonFunctionManager
 * writer. importFromFile opens the file and passes the stream to parseDocument, which marks
 * existing entries unconfirmed, reads the events, and calls findAll as its closing step. Each
 * personfunction start tag builds an object from its attributes, and the matching end tag saves it
 * with saveOne and then clears it. The object being built lives in an instance field between those
 * two events, so one instance parses one document at a time.
 */
package de.elmenex.messeapp.core.update.person;

import android.util.Log;

import de.elmenex.data.api.EntityFlag;
import de.elmenex.messeapp.core.realm.person.PersonFunction;
import de.elmenex.messeapp.core.realm.person.PersonFunctionManager;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.messeapp.core.update.BaseXmlParser;

import io.realm.Realm;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * XML content parser implementation for importing person functions from XML files.
 */
public class PersonFunctionParser extends BaseXmlParser {
    /**
     * Realm the writer is built on; this class never closes it.
     */
    private Realm realm;
    private PersonFunctionManager writer;

    /**
     * Set at a valid personfunction start tag and consumed at its end tag; null otherwise.
     */
    private PersonFunction currentPersonFunction;

    public PersonFunctionParser(Realm realm) {
        this.realm = realm;
    }

    /**
     * Number of personfunction end tags handled in the last import. It is static and is reset by
     * importFromFile.
     */
    private static int personFunctionCount = 0;

    /**
     * Returns true for a missing file or a fully read document, and false only after a caught
     * IOException or XmlPullParserException. Other exceptions propagate to the caller.
     */
    public static boolean importFromFile(String filename, Realm realm) {
        PersonFunctionParser xmlParser = new PersonFunctionParser(realm);

        personFunctionCount = 0;
        InputStream inputStream = null;

        try {
            File newFile = new File(filename);

            // No writer is opened for a missing file, so stored entries keep their confirmed
            // state.
            if (!newFile.exists()) {
                return true;
            }

            inputStream = AppUtils.wrapInputStream(new FileInputStream(newFile));

            xmlParser.parseDocument(inputStream);

            // Closed here on success; the finally block closes it a second time and only logs a
            // failure.
            inputStream.close();

            return true;

        } catch (IOException | XmlPullParserException e) {
            Log.e(AppUtils.packageName, "readAllPersonFunctionsFromFile: " + e);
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
     * Writers are opened and the update begun before reading. commitUpdate is reached only if
     * readElements completes without throwing; closeWriter always runs once the writer is open.
     */
    private void parseDocument(final InputStream inputstream) throws IOException, XmlPullParserException {
        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
        factory.setNamespaceAware(true);
        parser = factory.newPullParser();

        // The parser gets a Reader, so UTF-8 decoding is always used and an encoding in the XML
        // declaration is ignored.
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputstream, "UTF-8"), 4096);
        parser.setInput(reader);

        openWriter();
        try {
            beginUpdate();

            readElements();

            commitUpdate();
        } finally {
            closeWriter();
        }
    }

    private void openWriter() {
        writer = PersonFunctionManager.builder().withDataSource(EntityFlag.PERSON_FUNCTION).withRealm(realm).build();
    }

    private void beginUpdate() {
        // Every stored person function is marked unconfirmed before the first element is read.
        writer.setAllConfirmed(false);
    }

    private void commitUpdate() {
        // Closing step reached only after a complete read; the result of findAll is discarded.
        writer.findAll();
    }

    private void closeWriter() {
        writer.close();
    }

    private void readElements() throws IOException, XmlPullParserException {
        // parser.next() at the bottom moves one event per pass. The continue branch skips it
        // because skipPastEndTag has already moved the parser.
        while (parser.getEventType() != XmlPullParser.END_DOCUMENT) {

            if (parser.getEventType() == XmlPullParser.START_TAG) {
                switch (parser.getName()) {
                    case "personfunction":
                        currentPersonFunction = parsePersonFunction();
                        if (currentPersonFunction == null) {
                            Log.w("PersonFunctionParser", "failed to parse person function");
                            skipPastEndTag("personfunction");
                            continue;
                        }
                        break;
                }
            } else if (isEndTag("personfunction")) {
                // Saving happens at the end tag, after any child events of the element have been
                // passed over.
                savePersonFunction();
                personFunctionCount++;
            }

            parser.next();
        }
    }

    /**
     * Creates a new person function item from parsed content.
     *
     * @return item, or null, if parsing failed
     */
    private PersonFunction parsePersonFunction() {
        PersonFunction personFunction = new PersonFunction();
        try {
            readPersonFunctionAttributes(personFunction);
        } catch (Exception e) {
            Log.e("PersonFunctionParser", "Error parsing personFunction", e);
            return null;
        }
        return personFunction;
    }

    private void readPersonFunctionAttributes(PersonFunction personFunction) throws Exception {
        // The realm id comes from the id attribute. The loop then maps only name and targetName
        // and ignores every other attribute.
        personFunction.setRealmId(parser.getAttributeValue(null, "id"));
        int attrCount = parser.getAttributeCount();
        for (int i = 0; i < attrCount; i++) {
            applyPersonFunctionAttribute(personFunction, parser.getAttributeName(i), parser.getAttributeValue(i));
        }
        validatePersonFunction(personFunction);
    }

    private void applyPersonFunctionAttribute(PersonFunction personFunction, String attributeName, String attributeValue) {
        if ("name".equals(attributeName)) {
            personFunction.setName(attributeValue);
        } else if ("targetName".equals(attributeName)) {
            personFunction.setTargetName(attributeValue);
        }
    }

    private void validatePersonFunction(PersonFunction personFunction) throws Exception {
        String id = personFunction.getRealmId();
        String name = personFunction.getName();
        String targetName = personFunction.getTargetName();
        // All three values are required. For example, an element without targetName throws here;
        // parsePersonFunction logs the error and returns null, and the element is skipped.
        if (id == null || name == null || targetName == null) {
            throw new Exception(String.format(
                    "Invalid personFunction: [id: %s] [name: %s] [targetName: %s]",
                    id, name, targetName));
        }
    }

    private void savePersonFunction() {
        try {
            // The result of saveOne is not kept. clearState runs even when saveOne throws, so no
            // stale item is left in the field.
            writer.saveOne(currentPersonFunction);
        } finally {
            clearState();
        }
    }

    private void clearState() {
        currentPersonFunction = null;
    }

}
