/*
 * Shows a date as text in a style chosen in XML: the dateFormat attribute picks the full, long,
 * medium or short format from DateUtils. The omitYear flag goes to the format lookup and omitDate
 * to DateUtils.formatDate. setDate picks the format, while formatAndSetDate takes any format the
 * caller supplies.
 */
package de.elmenex.messeapp.core.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.tools.DateUtils;

import java.text.DateFormat;
import java.util.Date;

public class TimeAwareDateTextView extends AppCompatTextView {

    private int dateFormatStyle;
    private boolean omitYear;
    private boolean omitDate;

    public TimeAwareDateTextView(Context context) {
        this(context, null, 0);
    }

    public TimeAwareDateTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeAwareDateTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        final TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.tatv_TimeAwareDateTextView, 0, 0);
        // Values 0 to 3 pick the full, long, medium and short styles; 3, the short style, is the
        // default.
        dateFormatStyle = attributes.getInt(R.styleable.tatv_TimeAwareDateTextView_dateFormat, 3);
        omitYear = attributes.getBoolean(R.styleable.tatv_TimeAwareDateTextView_omitYear, false);
        omitDate = attributes.getBoolean(R.styleable.tatv_TimeAwareDateTextView_omitDate, false);
        attributes.recycle();
    }

    public void setDate(Date date) {
        DateFormat format = null;

        switch (dateFormatStyle) {
            case 0: format = DateUtils.getFullDateFormat(omitYear); break;
            case 1: format = DateUtils.getLongDateFormat(omitYear); break;
            case 2: format = DateUtils.getMediumDateFormat(omitYear); break;
            // Any value outside 0 to 2 falls through to the short format.
            case 3: default: format = DateUtils.getShortDateFormat(omitYear); break;

        }

        formatAndSetDate(date, format);
    }

    public void formatAndSetDate(Date date, DateFormat dateFormat) {
        // omitDate is applied on both paths, including when the caller supplies the format.
        String s = DateUtils.formatDate(date, dateFormat, omitDate);
        setText(s);
    }

}
