package de.elmenex.messeapp.core.tools;

import java.text.DateFormat;

/**
 * How much of a date or time is shown: NONE leaves that part out, LONG shows it in the long style.
 */
public enum Duration {
    NONE(-1),
    LONG(DateFormat.LONG);

    final int style;

    Duration(int style) {
        this.style = style;
    }
}
