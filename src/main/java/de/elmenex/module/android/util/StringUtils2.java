/*
 * String helpers for fixed-locale formatting and lowercasing, prefix removal, blank checks,
 * HTML-to-text conversion, accent stripping and resource lookup. format and stripAccents pass
 * their input straight on, lowerCase, removePrefix and htmlToText return null for null input, and
 * isBlank and firstNonBlank treat null as blank.
 */
package de.elmenex.module.android.util;

import android.content.Context;
import android.text.Html;

import java.text.Normalizer;
import java.util.Locale;

public final class StringUtils2
{
    public static String format(String format, Object... arguments)
    {
        // A fixed locale keeps digits and separators the same whatever the device language is.
        return String.format(Locale.CANADA, format, arguments);
    }

    public static String lowerCase(String string)
    {
        return null == string ? null : string.toLowerCase(Locale.CANADA);
    }

    public static String removePrefix(String prefix, String string)
    {
        // Removes one leading occurrence; a string without the prefix comes back unchanged.
        return null == string ? null : string.startsWith(prefix) ? string.substring(prefix.length()) : string;
    }

    public static boolean isBlank(String string)
    {
        return null == string || string.trim().isEmpty();
    }

    public static String htmlToText(String htmlText)
    {
        // Newlines become <br> before Html.fromHtml, because HTML would otherwise fold line breaks
        // into spaces.
        return null == htmlText ? null : Html.fromHtml(
                htmlText.replace("\n", "<br>")      // covers single new lines (\n)
                        .replace("\\n", "<br>")     // covers escaped new lines (\\n)
                        .replaceAll("\n[ \\t]+", "<br>") // covers new lines with spaces and tabs
                        .replaceAll("^[ \\t]+|[ \\t]+$", "")    // removes spaces and tabs in the beginning and end
        ).toString();
    }

    public static String stripAccents(String s)
    {
        // NFD splits an accented letter into its base letter plus a combining mark, which the next
        // line drops, so "Café" becomes "Cafe". Characters with no ASCII base, such as "ß",
        // disappear entirely.
        s = Normalizer.normalize(s, Normalizer.Form.NFD);
        s = s.replaceAll("[^\\p{ASCII}]", "");
        return s;
    }

    public static String firstNonBlank(String... values)
    {
        // Returns "" rather than null, both for a null array and when every value is blank.
        if(null == values)
        {
            return "";
        }

        for(String value: values)
        {
            if(!isBlank(value))
            {
                return value;
            }
        }

        return "";
    }

    public static String getString2(Context context, int resourceId)
    {
        return context.getResources().getString(resourceId);
    }
}
