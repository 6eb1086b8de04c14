/*
 * Builds a wrapping row of small badges, each inflated from one item layout and holding an
 * optional icon and an optional text. Every public add method ends in addResBadge, which takes the
 * icon from a drawable resource, or in addUrlBadge, which loads it with Picasso from a string.
 * Both then use bindText for the label and background. Badges are only appended and the class
 * keeps no state of its own, so removing or reordering them goes through the inherited view group
 * methods.
 */
package de.elmenex.messeapp.core.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.module.android.util.StringUtils2;

import org.apmem.tools.layouts.FlowLayout;

/**
 * Flowing badges with optional icon and/or text.
 */
public class BadgesLayout extends FlowLayout {

    /**
     * Only this code-built constructor forces horizontal flow; the XML constructors leave
     * orientation to the attributes or the FlowLayout default.
     */
    public BadgesLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public BadgesLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BadgesLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A transparent background and border make bindText strip the badge padding, so the text sits
     * flush.
     */
    public void addTextBadge(String label, int textColor) {
        addTextBadge(label, textColor, Color.TRANSPARENT, Color.TRANSPARENT);
    }

    public void addTextResBadge(int labelRes, int textColor) {
        addTextBadge(AppUtils.getResString(labelRes), textColor);
    }

    public void addTextResBadge(int labelRes, int textColor, int backgroundColor, int borderColor) {
        addTextBadge(AppUtils.getResString(labelRes), textColor, backgroundColor, borderColor);
    }

    public void addTextBadge(String label, int textColor, int backgroundColor, int borderColor) {
        // Icon resource 0 is the marker for no icon, which setIconRes turns into a hidden icon
        // view.
        addResBadge(0, label, textColor, backgroundColor, borderColor);
    }

    public void addIconBadge(int iconRes, int backgroundColor, int borderColor) {
        // A null label hides the text view, so the text color 0 is never applied.
        addResBadge(iconRes, null, 0, backgroundColor, borderColor);
    }

    public void addTextBadge(String label, int backgroundColor, int borderColor) {
        addUrlBadge(label, null, Color.WHITE, backgroundColor, borderColor);
    }
    
    private void addUrlBadge(String imageUrl, String label, int textColor, int backgroundColor, int borderColor) {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        // Inflating with attachToRoot false gives the item layout params built for this parent,
        // but the view is attached only by the addView below, after it has been filled.
        final View badgeView = layoutInflater.inflate(R.layout.badge_item, this, false);

        setIconUrl(imageUrl, badgeView);
        bindText(label, textColor, backgroundColor, borderColor, badgeView);

        addView(badgeView);
    }

    private void addResBadge(int iconRes, String label, int textColor, int backgroundColor, int borderColor) {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        final View badgeView = layoutInflater.inflate(R.layout.badge_item, this, false);

        setIconRes(iconRes, badgeView);
        bindText(label, textColor, backgroundColor, borderColor, badgeView);

        addView(badgeView);
    }

    private void setIconRes(int iconRes, View badgeView) {
        final ImageView badgeIcon = (ImageView) badgeView.findViewById(R.id.badge_icon);
        // Zero hides the icon with GONE so it takes no space; any other value is shown as a
        // drawable resource.
        if (iconRes == 0) {
            badgeIcon.setVisibility(View.GONE);
        } else {
            badgeIcon.setImageResource(iconRes);
            badgeIcon.setVisibility(View.VISIBLE);
        }
    }
    
    private void setIconUrl(String imageUrl, View badgeView) {
        final ImageView badgeIcon = (ImageView) badgeView.findViewById(R.id.badge_icon);
        // A blank string hides the icon; otherwise Picasso loads the image asynchronously and the
        // icon view is made visible at once, before the image arrives.
        if (StringUtils2.isBlank(imageUrl)) {
            badgeIcon.setVisibility(View.GONE);
        } else {
            Picasso.with(getContext())
                    .load(imageUrl)
                    .into(badgeIcon);
            badgeIcon.setVisibility(View.VISIBLE);
        }
    }

    private void bindText(String label, int textColor, int backgroundColor, int borderColor, View badgeView) {
        final TextView badgeTextView = (TextView) badgeView.findViewById(R.id.badge_text);
        // Only null hides the text; an empty string still leaves a visible, empty text view.
        if (label == null) {
            badgeTextView.setVisibility(View.GONE);
        } else {
            badgeTextView.setText(label);
            badgeTextView.setTextColor(textColor);
            badgeTextView.setVisibility(View.VISIBLE);
        }

        // Padding is removed only when both colors are fully transparent; if either is set, the
        // badge keeps the item layout's padding and gets a drawn shape behind it.
        if (backgroundColor == Color.TRANSPARENT && borderColor == Color.TRANSPARENT) {
            badgeView.setPadding(0, 0, 0, 0);
        } else {
            applyRoundedBackground(badgeView, borderColor, backgroundColor);
        }
    }
    
    private void applyRoundedBackground(View view, int backgroundColor, int borderColor) {
        // All eight radii, one x and one y value per corner, get the same value, which gives equal
        // circular corners; GradientDrawable reads them as raw pixels, not density-scaled units.
        final float[] rounded_shape = new float[8];
        final float cornerRadius = 5;
        rounded_shape[0] = cornerRadius;    // top left, x
        rounded_shape[1] = cornerRadius;    // top left, y
        rounded_shape[2] = cornerRadius;    // top right, x
        rounded_shape[3] = cornerRadius;    // top right, y
        rounded_shape[4] = cornerRadius;    // bottom right, x
        rounded_shape[5] = cornerRadius;    // bottom right, y
        rounded_shape[6] = cornerRadius;    // bottom left, x
        rounded_shape[7] = cornerRadius;    // bottom left, y
        
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setCornerRadii(rounded_shape);
        shape.setColor(backgroundColor);
        // The stroke is 2 pixels wide whatever the screen density.
        shape.setStroke(2, borderColor);

        view.setBackground(shape);
    }

}
