package de.elmenex.messeapp.core.timeline;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Formats each value with the given formatter. Values must be Date, or the cast throws
 * ClassCastException.
 */
final class DateFormatFunction implements io.a.c.g {

    private final SimpleDateFormat formatter;

    private DateFormatFunction(SimpleDateFormat formatter) {
        this.formatter = formatter;
    }

    static io.a.c.g of(SimpleDateFormat formatter) {
        return new DateFormatFunction(formatter);
    }

    @Override
    public Object a(Object value) {
        return formatter.format(((Date) value));
    }
}
