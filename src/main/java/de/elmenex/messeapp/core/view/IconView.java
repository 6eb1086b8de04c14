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

import com.d.a.ac;
import com.d.a.t;

import de.elmenex.messeapp.core.AppResources;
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

    private int iconRes;

    public IconView(Context context) {
        this(context, null);
    }

    public IconView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public IconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        final TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, AppResources.styleable.iv_IconView, 0, 0);
        logoUrl = attributes.getString(AppResources.styleable.iv_IconView_logoUrl);
        String defText = attributes.getString(AppResources.styleable.iv_IconView_placeHolderText);
        placeholderLabel = StringUtils2.isBlank(defText) ? "#" : defText;
        useCircleShape = attributes.getBoolean(AppResources.styleable.iv_IconView_useCircleShape, false);
        updateContent();
    }

    /**
     * Children are rebuilt on every call. The placeholder and logo views are inflated only once
     * and then reused, so a later useCircleShape change does not swap the logo layout.
     */
    private void updateContent() {
        removeAllViews();

        // The placeholder is shown only when there is neither a URL nor an icon resource.
        if (StringUtils2.isBlank(logoUrl) && iconRes == 0) {
            if (placeholderView == null) {
                placeholderView = LayoutInflater.from(getContext()).inflate(AppResources.layout.icon_placeholder, this, false);
                placeholderText = (AppCompatTextView) placeholderView.findViewById(AppResources.id.text_placeholder);
                // The bottom padding is captured once from the inflated layout, because the square
                // branch below zeroes the padding on this same view.
                placeholderPadding = placeholderText.getPaddingBottom();
            }

            placeholderText.setText(placeholderLabel);

            if (useCircleShape) {
                final Drawable drawable = android.support.v4.a.a_2.a(getContext(), AppResources.drawable.list_logo_border_oval);
                // The tint is read here. setBackgroundTint does not redraw, so a new tint shows
                // only on the next updateContent.
                if (tintEnabled) {
                    drawable.setColorFilter(tintColor, PorterDuff.Mode.MULTIPLY);
                }
                placeholderView.setBackground(drawable);

                placeholderText.setPadding(placeholderPadding, placeholderPadding, placeholderPadding, placeholderPadding);
            } else {
                if (tintEnabled) {
                    placeholderView.setBackgroundColor(tintColor);
                }

                placeholderText.setPadding(0, 0, 0, 0);
            }

            addView(placeholderView);
        } else {
            if (logoView == null) {
                int layoutRes = useCircleShape ? AppResources.layout.icon_logo_round : AppResources.layout.icon_logo;
                logoView = (ImageView) LayoutInflater.from(getContext()).inflate(layoutRes, this, false);
            }

            ac target = new ac() {
                @Override
                public void a(Bitmap bitmap, t.d_2 from) {
                    logoView.setImageBitmap(bitmap);
                    logoView.setVisibility(View.VISIBLE);
                    
                    // The image fades in over 200 ms only when the source is not t.d_2.MEMORY.
                    if (from != t.d_2.MEMORY) {
                        Animation fade = new AlphaAnimation(0, 1);
                        DecelerateInterpolator interpolator = new DecelerateInterpolator();
                        fade.setInterpolator(interpolator);
                        fade.setDuration(200);
                        logoView.setAnimation(fade);
                    }
                }

                @Override
                public void a(Drawable errorDrawable) {

                }

                @Override
                public void b(Drawable placeholderDrawable) {

                }
            };

            // The tag holds a reference to target from logoView, so the object stays reachable
            // while logoView does.
            logoView.setTag(target);

            // A non-zero iconRes takes precedence over logoUrl.
            if (iconRes != 0) {
                t.a(getContext())
                        .a(iconRes)
                        .b()
                        .a(target);
            } else {
                t.a(getContext())
                        .a(logoUrl)
                        .b()
                        .a(target);
            }

            addView(logoView);
        }
    }

    public void setLogoOrLetter(@Nullable String url, char ch) {
        setLogoAndLabel(url, String.valueOf(ch));
    }

    /**
     * The label must be non-null. It is upper-cased in the default locale.
     */
    public void setLogoAndLabel(@Nullable String logoUrl, final String label) {
        this.iconRes = 0;
        this.logoUrl = logoUrl;
        this.placeholderLabel = label.toUpperCase();

        // The previous logo is hidden so it is not shown while the new bitmap loads; the load
        // callback makes it visible again.
        if (logoView != null) {
            logoView.setVisibility(View.INVISIBLE);
        }

        updateContent();
    }

    /**
     * With iconId 0 the placeholder path runs with a null label, which shows empty text.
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
     * No redraw happens here, so the tint applies on the next updateContent.
     */
    public void setBackgroundTint(int color) {
        this.tintColor = color;
        this.tintEnabled = true;
    }

}
