/*
 * Shows either an image, loaded by Picasso from a URL or a drawable resource, or a text
 * placeholder when neither is set, optionally round and tinted. All setters except
 * setBackgroundTint update the logoUrl, iconRes and label fields and call updateContent. That
 * method removes all children and adds back one of two lazily inflated, reused views. The image
 * request reports to a Target, which shows the bitmap or, on failure, clears both sources and
 * rebuilds so that the placeholder takes over.
 */
package de.elmenex.messeapp.core.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.squareup.picasso.Target;
import com.squareup.picasso.Picasso;

import de.elmenex.messeapp.core.R;
import de.elmenex.module.android.util.StringUtils2;

import javax.annotation.Nullable;

/**
 * Special layout displaying custom image icons or just text when no image is available.
 */
public class IconView extends FrameLayout {

    private ImageView logoView;
    private View placeholderView;
    private AppCompatTextView placeholderText;
    private String logoUrl;
    private String placeholderLabel;
    private boolean useCircleShape;
    private boolean tintEnabled;

    private int tintColor;
    private int placeholderPadding;

    /**
     * A drawable resource id where 0 means none; a non-zero value is loaded in place of logoUrl.
     */
    private int iconRes;

    public IconView(Context context) {
        this(context, null);
    }

    public IconView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public IconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        final TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.iv_IconView, 0, 0);
        logoUrl = attributes.getString(R.styleable.iv_IconView_logoUrl);
        String defText = attributes.getString(R.styleable.iv_IconView_placeHolderText);
        // A missing or blank attribute falls back to "#" as the placeholder text.
        placeholderLabel = StringUtils2.isBlank(defText) ? "#" : defText;
        useCircleShape = attributes.getBoolean(R.styleable.iv_IconView_useCircleShape, false);
        attributes.recycle();
        updateContent();
    }

    private void updateContent() {
        removeAllViews();

        // The placeholder is used only when both sources are absent; any URL or non-zero iconRes
        // goes to the image branch.
        if (StringUtils2.isBlank(logoUrl) && iconRes == 0) {
            // Inflated once and reused. The text's original bottom padding is saved here because
            // the square branch zeroes all padding, and the round branch puts that saved value
            // back on all four sides.
            if (placeholderView == null) {
                placeholderView = LayoutInflater.from(getContext()).inflate(R.layout.icon_placeholder, this, false);
                placeholderText = (AppCompatTextView) placeholderView.findViewById(R.id.text_placeholder);
                placeholderPadding = placeholderText.getPaddingBottom();
            }

            placeholderText.setText(placeholderLabel);

            if (useCircleShape) {
                final Drawable drawable = android.support.v4.content.ContextCompat.getDrawable(getContext(), R.drawable.list_logo_border_oval);
                // The tint is multiplied into the oval drawable's colors and applies only if
                // setBackgroundTint ran before this update.
                if (tintEnabled) {
                    drawable.setColorFilter(tintColor, PorterDuff.Mode.MULTIPLY);
                }
                placeholderView.setBackground(drawable);

                placeholderText.setPadding(placeholderPadding, placeholderPadding, placeholderPadding, placeholderPadding);
            } else {
                // Without a tint, the square placeholder keeps whatever background its layout gave
                // it.
                if (tintEnabled) {
                    placeholderView.setBackgroundColor(tintColor);
                }

                placeholderText.setPadding(0, 0, 0, 0);
            }

            addView(placeholderView);
        } else {
            // The round or square layout is chosen only at the first inflation, and the reused
            // view keeps that shape afterwards.
            if (logoView == null) {
                int layoutRes = useCircleShape ? R.layout.icon_logo_round : R.layout.icon_logo;
                logoView = (ImageView) LayoutInflater.from(getContext()).inflate(layoutRes, this, false);
            }

            Target target = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    logoView.setImageBitmap(bitmap);
                    logoView.setVisibility(View.VISIBLE);
                    
                    // The image fades in over 200 ms only when the source is not Picasso.LoadedFrom.MEMORY.
                    if (from != Picasso.LoadedFrom.MEMORY) {
                        Animation fade = new AlphaAnimation(0, 1);
                        DecelerateInterpolator interpolator = new DecelerateInterpolator();
                        fade.setInterpolator(interpolator);
                        fade.setDuration(200);
                        logoView.setAnimation(fade);
                    }
                }

                @Override
                public void onBitmapFailed(Drawable errorDrawable) {
                    // Clearing both sources sends the rebuild to the placeholder branch, which
                    // shows placeholderLabel instead of the image that failed.
                    logoUrl = null;
                    iconRes = 0;
                    updateContent();
                }

                @Override
                public void onPrepareLoad(Drawable placeholderDrawable) {

                }
            };

            // The tag holds the current Target. Picasso keeps only weak references to targets, so
            // the tag keeps it reachable, and cancelling the previous one stops an earlier, slower
            // load from overwriting a newer image.
            Object previousTarget = logoView.getTag();
            if (previousTarget instanceof Target) {
                Picasso.with(getContext()).cancelRequest((Target) previousTarget);
            }
            logoView.setTag(target);

            // noFade is set because the Target does its own fade-in.
            if (iconRes != 0) {
                Picasso.with(getContext())
                        .load(iconRes)
                        .noFade()
                        .into(target);
            } else {
                Picasso.with(getContext())
                        .load(logoUrl)
                        .noFade()
                        .into(target);
            }

            addView(logoView);
        }
    }

    /**
     * Passes the character as a one-letter label, which is upper-cased like any other label.
     */
    public void setLogoOrLetter(@Nullable String url, char ch) {
        setLogoAndLabel(url, String.valueOf(ch));
    }

    /**
     * The label must not be null, since it is upper-cased here. Hiding the existing logo view
     * keeps the previous image off screen until the new bitmap arrives and onBitmapLoaded makes
     * the view visible again.
     */
    public void setLogoAndLabel(@Nullable String logoUrl, final String label) {
        this.iconRes = 0;
        this.logoUrl = logoUrl;
        this.placeholderLabel = label.toUpperCase();

        if (logoView != null) {
            logoView.setVisibility(View.INVISIBLE);
        }

        updateContent();
    }

    /**
     * Clearing the URL makes the image branch load the resource id instead.
     */
    public void setIcon(int iconId) {
        this.logoUrl = null;
        this.iconRes = iconId;
        this.placeholderLabel = null;

        updateContent();
    }

    public void setUseCircleShape(boolean useCircleShape) {
        this.useCircleShape = useCircleShape;
        updateContent();
    }

    /**
     * Only stores the tint; it takes effect the next time updateContent runs, for example through
     * another setter.
     */
    public void setBackgroundTint(int color) {
        this.tintColor = color;
        this.tintEnabled = true;
    }

}
