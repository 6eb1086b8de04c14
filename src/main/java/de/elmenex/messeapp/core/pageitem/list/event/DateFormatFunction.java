package de.elmenex.messeapp.core.pageitem.list.event;

import io.reactivex.functions.Function;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Maps a date to its text form in the given format.
 */
final class DateFormatFunction implements Function {

    /**
     * A shared SimpleDateFormat keeps internal state while formatting.
     */
    private final SimpleDateFormat format;

    private DateFormatFunction(SimpleDateFormat format) {
        this.format = format;
    }

    static Function of(SimpleDateFormat format) {
        return new DateFormatFunction(format);
    }

    @Override
    public Object apply(Object o) {
        return format.format((Date) o);
    }
}
