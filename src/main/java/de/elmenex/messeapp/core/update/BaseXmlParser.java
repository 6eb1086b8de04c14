/*
 * Wraps an XmlPullParser with cursor helpers that subclasses use to walk a document by tag name.
 * setInput must be called first, because it creates the parser that every other instance method
 * reads. openReader supplies a UTF-8 reader over a file, passed through AppUtils.wrapInputStream.
 * The helpers only move forward: they test the current event, then call next or nextTag until they
 * reach a named start or end tag or the end of the document.
 */
package de.elmenex.messeapp.core.update;

import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.module.android.util.StringUtils2;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class BaseXmlParser {

    protected XmlPullParser parser;

    public static Reader openReader(String fn) throws IOException {
        File file = new File(fn);

        // A missing file yields null rather than an exception, so callers must treat null as
        // nothing to parse.
        if (!file.exists()) {
            return null;
        }

        InputStream mainstream = new FileInputStream(file);
        mainstream = AppUtils.wrapInputStream(mainstream);
        return new BufferedReader(new InputStreamReader(mainstream, "UTF-8"), 4096);
    }

    protected String readElementText(String endTag) throws XmlPullParserException, IOException {
        String result = "";

        // Only text directly after the current start tag is read. If the element is empty or
        // starts with a child tag, the result stays "".
        if (parser.next() == XmlPullParser.TEXT) {
            if (!isEndOfDocument()) {
                result = parser.getText();
                result = StringUtils2.htmlToText(result);
            }
        }

        // The cursor then moves past the matching end tag, so the next read starts at the
        // following sibling.
        skipPastEndTag(endTag);
        return result;
    }

    protected boolean isEndOfDocument() throws XmlPullParserException {
        return (parser.getEventType() == XmlPullParser.END_DOCUMENT);
    }

    protected void skipPastEndTag(String endTag) throws XmlPullParserException, IOException {
        if (isEndOfDocument()) {
            return;
        }

        // When the cursor already sits on the end tag, one nextTag step moves beyond it.
        if (isEndTag(endTag)) {
            parser.nextTag();
            return;
        }

        parser.nextTag();

        // The first end tag with this name ends the loop whatever its nesting depth.
        // XmlPullParser.nextTag throws if it meets non-whitespace text instead of a tag.
        while (!isEndTag(endTag)) {
            if (isEndOfDocument()) {
                return;
            }
            parser.nextTag();
        }

        parser.nextTag();
    }

    protected void skipToStartTag(String name) throws XmlPullParserException, IOException {
        while (!isEndOfDocument()) {
            if (isStartTag(name)) {
                return;
            }
            parser.nextTag();
        }
    }

    protected String advanceToAnyStartTag(String... names) throws XmlPullParserException, IOException {
        while (!isEndOfDocument()) {
            if (isStartTagOneOf(names)) {
                break;
            }
            parser.nextTag();
        }

        // Gives the name of the matched tag, or null when the document ended without a match.
        return (!isEndOfDocument() ? parser.getName() : null);
    }

    protected boolean isEndTag(String name) throws XmlPullParserException {
        return ((parser.getEventType() == XmlPullParser.END_TAG) && name.equals(parser.getName()));
    }

    protected boolean isStartTag(String name) throws XmlPullParserException {
        return ((parser.getEventType() == XmlPullParser.START_TAG) && name.equals(parser.getName()));
    }

    protected boolean isStartTagOneOf(String... names) throws XmlPullParserException {
        if ((parser.getEventType() == XmlPullParser.START_TAG)) {
            for (String name : names) {
                if (name.equals(parser.getName())) {
                    return true;
                }
            }
        }
        return false;
    }

    protected void setInput(Reader is) throws IOException, XmlPullParserException {
        XmlPullParserFactory pf = XmlPullParserFactory.newInstance();
        // With namespace processing on, getName reports local names without prefixes.
        pf.setNamespaceAware(true);
        parser = pf.newPullParser();
        parser.setInput(is);
    }
}
