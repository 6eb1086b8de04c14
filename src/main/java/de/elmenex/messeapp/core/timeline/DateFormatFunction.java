/*
 * Adapts a SimpleDateFormat into an RxJava mapping function that casts each input to Date and
 * returns its formatted string; of() is the only way to construct it.
 */
package de.elmenex.messeapp.core.timeline;

import java.text.SimpleDateFormat;
import java.util.Date;

final class DateFormatFunction implements io.reactivex.functions.Function {

    private final SimpleDateFormat formatter;

    private DateFormatFunction(SimpleDateFormat formatter) {
        this.formatter = formatter;
    }

    static io.reactivex.functions.Function of(SimpleDateFormat formatter) {
        return new DateFormatFunction(formatter);
    }

    @Override
    public Object apply(Object value) {
        return formatter.format(((Date) value));
    }
}
