/*
 * Replaces placeholders in a string with values from a map supplied at creation. format scans for
 * pattern matches, resolves each match's second group through resolveValue and splices in the
 * result, keeping the matched text when nothing resolves. A name starting with "$" is a function
 * call with "$"-separated parameters. The only function, dateduration, reads two map entries as
 * yyyy-MM-dd dates and formats the span between them.
 */
package de.elmenex.messeapp.core.tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TemplateFormatter {
    /**
     * The map reference is stored as given, so later changes by the caller affect formatting.
     */
    private Map<String, String> values;

    private TemplateFormatter(Map<String, String> values) {
        this.values = values;
    }

    public static TemplateFormatter create(Map<String, String> values) {
        return new TemplateFormatter(values);
    }

    public String format(String s) {
        if (s == null) {
            return null;
        }

        Pattern p = Pattern.compile("");
        Matcher m = p.matcher(s);

        StringBuilder builder = new StringBuilder();
        // lastEnd marks where the previous match ended, so the text between matches is copied
        // unchanged.
        int lastEnd = 0;

        while (m.find()) {
            // Group 2 carries the placeholder name that is looked up.
            String strReplace = resolveValue(m.group(2));

            //Teilstring vor Pattern übernehmen
            builder.append(s.substring(lastEnd, m.start()));

            if (strReplace == null) {
                //kein Ersatzwert gefunden, unverändert übernehmen
                builder.append(m.group(0));
            } else {
                builder.append(strReplace);
            }

            lastEnd = m.end();
        }

        //Teilstring nach letztem Pattern übernehmen
        builder.append(s.substring(lastEnd, s.length()));

        return builder.toString();
    }

    private String resolveValue(String s) {
        String result = null;
        if (s.startsWith("$")) {
            //Funktion
            String groupName;
            // For example "$dateduration$start$end" becomes "dateduration$start$end" and splits
            // into dateduration with parameters start and end.
            String[] splitName = s.substring(1).split("\\$");
            List<String> parameter = new LinkedList<>();
            parameter.addAll(Arrays.asList(splitName).subList(1, splitName.length));
            groupName = splitName[0];

            // An unknown function name leaves the result null, so the placeholder stays as
            // written.
            switch (groupName) {
                case "dateduration":
                    result = formatDateRange(parameter);
                    break;
            }
        } else {
            //Standard
            result = values.get(s);
        }
        return result;
    }

    private String formatDateRange(List<String> parameter) {
        // Exactly two parameters are required; anything else leaves the placeholder unchanged.
        if (parameter.size() != 2) {
            return null;
        }

        // Input dates are parsed with a fixed US pattern, while month names come out in the
        // device's default locale.
        SimpleDateFormat finputdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        SimpleDateFormat foutputdf = new SimpleDateFormat("MMMM", Locale.getDefault());

        try {
            // The parameters are keys into the map, not dates themselves.
            String strStartDatum = values.get(parameter.get(0));
            String strEndDatum = values.get(parameter.get(1));

            if (strStartDatum == null || strEndDatum == null) {
                return null;
            }

            Date startDate = finputdf.parse(strStartDatum);
            Date endDate = finputdf.parse(strEndDatum);

            Calendar c = Calendar.getInstance();

            c.setTime(startDate);

            int startDay = c.get(Calendar.DAY_OF_MONTH);
            // Calendar.MONTH is zero-based, and adding 1 gives 1 to 12; the months are only
            // compared for equality.
            int startMonth = c.get(Calendar.MONTH) + 1;
            int startYear = c.get(Calendar.YEAR);

            c.setTime(endDate);

            int endDay = c.get(Calendar.DAY_OF_MONTH);
            int endMonth = c.get(Calendar.MONTH) + 1;
            int endYear = c.get(Calendar.YEAR);

            String startMonthName = foutputdf.format(startDate);
            String endMonthName = foutputdf.format(endDate);

            // The four cases are same day, same month, same year and different years, each with
            // its own argument list. For example 3 to 5 March of one year takes the same-month
            // branch with days 3 and 5, one month name and the year.
            if (startYear == endYear) {
                if (startMonth == endMonth) {
                    if (startDay == endDay) {

                        return String.format("", startDay, startMonthName, startYear);
                    } else {
                        return String.format("", startDay, endDay, startMonthName, startYear);
                    }
                }
                else {
                    return String.format("", startDay, startMonthName, endDay, endMonthName, startYear);
                }
            }
            else {
                return String.format("", startDay, startMonthName, startYear, endDay, endMonthName, endYear);
            }
        } catch (ParseException e) {
            return null;
        }
    }
}
