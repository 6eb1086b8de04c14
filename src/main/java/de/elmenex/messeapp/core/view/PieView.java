/*
 * Draws a translucent pie segment behind an image to mark a span of time on a twelve-hour clock
 * face. setTimeRange turns the start and end times of day into angles and setAngles stores them.
 * onDraw paints the arc in a fixed square the size of the list picture dimension. It then runs the
 * inherited image drawing, so the image is painted over the segment.
 */
package de.elmenex.messeapp.core.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.tools.AppUtils;

import java.util.Calendar;
import java.util.Date;

import javax.annotation.Nullable;

public class PieView extends AppCompatImageView {

    private Paint paint;
    private RectF bounds;
    private int startAngle;
    private int sweepAngle;

    public PieView(Context context) {
        this(context, null);
    }

    public PieView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public PieView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        final TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.pv_PieView, 0, 0);
        float bitmapSize = AppContext.getInstance().getResources().getDimension(R.dimen.list_picture_size);
        bounds = new RectF(0, 0, bitmapSize, bitmapSize);
        int color = attributes.getColor(R.styleable.pv_PieView_color, AppUtils.getResColor(R.color.colorAccent));
        attributes.recycle();
        // Halving the alpha lets the picture show through the segment.
        color = AppUtils.adjustAlpha(color, 0.5f);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
    }

    public void setAngles(int startAngle, int sweepAngle) {
        this.startAngle = startAngle;
        this.sweepAngle = sweepAngle;
    }

    public void setTimeRange(@Nullable Date timeFrom, @Nullable Date timeTo) {
        final Calendar calendar = Calendar.getInstance();
        int timeFromMin = 0;
        if (timeFrom != null) {
            calendar.setTime(timeFrom);
            timeFromMin = 60 * calendar.get(Calendar.HOUR_OF_DAY) + calendar.get(Calendar.MINUTE);
        }

        // A missing end counts as the end of the day, 1440 minutes; a missing start counts as 0.
        int timeToMin = 24 * 60;
        if (timeTo != null) {
            calendar.setTime(timeTo);
            timeToMin = 60 * calendar.get(Calendar.HOUR_OF_DAY) + calendar.get(Calendar.MINUTE);
        }
        
        final int startAngle = toAngle(timeFromMin);
        // Example: 9:00 to 10:30 is 540 to 630 minutes, which gives angles of 180 and 225 and a
        // sweep of 45 degrees.
        final int sweepAngle = toAngle(timeToMin) - startAngle;
        setAngles(startAngle, sweepAngle);
    }

    /**
     * One full turn covers 720 minutes, and the result is shifted by -90 because canvas angle 0
     * points to three o'clock; so 0 minutes maps to -90, the twelve o'clock position. Integer
     * division truncates, so 1 minute still gives -90.
     */
    private int toAngle(int minutes) {
        int minutesPerDay = 12 * 60;
        int angle = 360 * minutes / minutesPerDay; 
        return angle - 90;
    }

    @Override
    protected void onDraw (Canvas canvas) {
        canvas.drawArc(bounds, startAngle, sweepAngle, true, paint);
        // Spans longer than twelve hours give sweeps above 360, which the canvas draws as a full
        // circle. The overflow is drawn again as a second arc, so at half alpha the repeated hours
        // appear darker.
        if (sweepAngle > 360) {
            canvas.drawArc(bounds, startAngle, sweepAngle - 360, true, paint);
        }
        super.onDraw(canvas);
    }

}
