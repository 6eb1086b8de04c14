/*
 * Turns an icon id into a Drawable. findIcon requires the current Context to be a BaseActivity,
 * looks the id up as a FlexNaviFile in that activity's Realm, renders the stored SVG and
 * optionally tints it. If that yields nothing, loadIcon falls back to a generic icon stored in
 * Realm and then to a bundled drawable resource. Ids listed in the originalIcons preference skip
 * tinting in findIcon. The static $default methods fill omitted arguments according to a bit mask.
 */
package de.elmenex.messeapp.core.icons;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Picture;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;
import android.util.Log;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.caverock.androidsvg.SVG;

import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.activities.BaseActivity;
import de.elmenex.messeapp.core.realm.flexnavi.FlexNaviFile;
import de.elmenex.messeapp.core.realm.flexnavi.FlexNaviFileRepository;
import de.elmenex.messeapp.core.tools.AppUtils;

import io.realm.Realm;

import java.io.Closeable;
import java.io.FileInputStream;
import java.io.InputStream;

import javax.inject.Inject;
import javax.inject.Provider;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

//if color is passed as parameter a svg can be recolored
public final class IconProvider {

    /**
     * A Context is requested on each lookup instead of being stored, so icons follow whatever
     * context the provider currently returns.
     */
    private final Provider<Context> contextProvider;
    private final String tag;

    /**
     * Bit 2 of mask replaces color with null and bit 4 replaces imageViewSize with null, and
     * marker is ignored; for example, mask 6 keeps only iconId and mask 4 keeps iconId and color.
     */
    @NotNull
    public static Drawable loadIcon$default(IconProvider provider, String iconId, String color, ImageViewSize imageViewSize, int mask, Object marker) {
        return provider.loadIcon(iconId, (mask & 2) != 0 ? (String) null : color, (mask & 4) != 0 ? (ImageViewSize) null : imageViewSize);
    }

    @NotNull
    public final Drawable loadIcon(@Nullable String iconId) {
        return loadIcon$default(this, iconId, null, null, 6, null);
    }

    @NotNull
    public final Drawable loadIcon(@Nullable String iconId, @Nullable String color) {
        return loadIcon$default(this, iconId, color, null, 4, null);
    }

    /**
     * Never returns null and throws instead. A miss in Realm is logged as a warning and replaced
     * by a generic icon, which is the filled variant when the id contains "_filled". A null id
     * skips that check and gets the unfilled variant.
     */
    @NotNull
    public final Drawable loadIcon(@Nullable String iconId, @Nullable String color, @Nullable ImageViewSize imageViewSize) {
        Drawable icon = this.findIcon(iconId, color, imageViewSize);
        if (icon == null) {
            Log.w(this.tag, "no icon found for name \'" + iconId + "\', return default");
        }

        Drawable result = icon;
        if (icon == null) {
            // Example: an id "hall_filled" that is absent from Realm leads to the Realm icon
            // "generic_filled" or, failing that, to ic_icon_default_selected.
            result = this.loadGenericIcon(color, imageViewSize, iconId != null ? StringsKt.contains((CharSequence) iconId, (CharSequence) "_filled", false) : false);
        }

        return result;
    }

    /**
     * Uses the same mask rules as loadIcon$default: bits 2 and 4 null out color and size.
     */
    @Nullable
    public static Drawable findIcon$default(IconProvider provider, String iconId, String color, ImageViewSize imageViewSize, int mask, Object marker) {
        return provider.findIcon(iconId, (mask & 2) != 0 ? (String) null : color, (mask & 4) != 0 ? (ImageViewSize) null : imageViewSize);
    }

    @Nullable
    public final Drawable findIcon(@Nullable String iconId) {
        return findIcon$default(this, iconId, null, null, 6, null);
    }

    /**
     * Returns null when the Context is not a BaseActivity or the Realm lookup fails; unlike
     * loadIcon, it has no fallback.
     */
    @Nullable
    public final Drawable findIcon(@Nullable String iconId, @Nullable String color, @Nullable ImageViewSize imageViewSize) {
        Context context = contextProvider.get();
        if (!(context instanceof BaseActivity)) {
            Log.e(tag, "there is no base activity context");
            return null;
        } else {
            Realm realm = ((BaseActivity) context).getRealm();
            Intrinsics.checkExpressionValueIsNotNull(realm, "context.realm");
            // original icons are not recolored
            return this.loadRealmIcon(realm, iconId, isOriginalIcon(iconId) ? null : color, imageViewSize);
        }
    }

    /**
     * Treats iconId as a FlexNaviFile id in the given Realm and parses the file, named by that
     * file's id under AppUtils.getFilesPath(), as SVG. Returns null for a null id, an unknown id,
     * or any load, parse or tint error, which is logged. The repository built over the Realm lasts
     * only for this call.
     */
    private final Drawable loadRealmIcon(Realm realm, String iconId, String color, ImageViewSize size) {
        Closeable repositoryCloseable = (Closeable) FlexNaviFileRepository.builder().withRealm(realm).build();
        PictureDrawable drawable = null;
        Throwable cause = null;
        try {
            FlexNaviFileRepository repository = (FlexNaviFileRepository) repositoryCloseable;
            // This early return still goes through the finally, so the repository is handed to
            // CloseableKt.closeFinally on every exit.
            if (iconId == null) {
                return null;
            }
            FlexNaviFile file = repository.findByRealmId(iconId);
            if (file == null) {
                return null;
            }
            try {
                String path = AppUtils.getFilesPath() + file.getId();
                SVG svg = SVG.getFromInputStream((InputStream) new FileInputStream(path));
                Picture picture;
                // Sized rendering is tried first; with no size, or when it yields null, the SVG is
                // rendered at its own document size.
                if (size == null || (picture = svg.renderToPicture(size.getWidth(), size.getHeight())) == null) {
                    picture = svg.renderToPicture();
                }
                // Redraws the picture into a layer whose paint has an SRC_IN colour filter, so the
                // original alpha is kept but every visible pixel takes the parsed colour. An
                // unparseable colour string throws inside parseColor and is caught below.
                if (color != null) {
                    Picture tinted = new Picture();
                    Canvas canvas = tinted.beginRecording(picture.getWidth(), picture.getHeight());
                    Paint paint = new Paint();
                    paint.setColorFilter(new PorterDuffColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_IN));
                    canvas.saveLayer(null, paint, Canvas.ALL_SAVE_FLAG);
                    canvas.drawPicture(picture);
                    canvas.restore();
                    tinted.endRecording();
                    picture = tinted;
                }
                drawable = new PictureDrawable(picture);
            } catch (Exception ex) {
                Log.e(this.tag, "error while loading icon " + iconId, (Throwable) ex);
            }
            return (Drawable) drawable;
        } catch (Throwable t) {
            cause = t;
            throw t;
        } finally {
            kotlin.io.CloseableKt.closeFinally(repositoryCloseable, cause);
        }
    }

    /**
     * Tries the Realm icon "generic" or "generic_filled" with the given colour and size. It falls
     * back to the bundled drawable when the context is not a BaseActivity or that lookup yields
     * null. The originalIcons preference is not consulted here, so the generic icon is always
     * tinted when a colour is given.
     */
    private final Drawable loadGenericIcon(String color, ImageViewSize size, boolean isFilled) {
        Context context = contextProvider.get();
        Drawable drawable = null;
        if (context instanceof BaseActivity) {
            Realm realm = ((BaseActivity) context).getRealm();
            Intrinsics.checkExpressionValueIsNotNull(realm, "context.realm");
            drawable = this.loadRealmIcon(realm, isFilled ? "generic_filled" : "generic", color, size);
        }

        Drawable result = drawable;
        if (drawable == null) {
            Intrinsics.checkExpressionValueIsNotNull(context, "context");
            result = this.loadDefaultIcon(context, color, isFilled);
        }

        return result;
    }

    /**
     * Picks ic_icon_default, or ic_icon_default_selected when isFilled, and mutates it so that
     * tinting does not alter other users of the same resource. Tints it when a colour is given,
     * and throws a NullPointerException if the resource cannot be loaded.
     */
    private final Drawable loadDefaultIcon(Context context, String color, boolean isFilled) {
        int iconRes;
        if (!isFilled) {
            iconRes = R.drawable.ic_icon_default;
        } else {
            iconRes = R.drawable.ic_icon_default_selected;
        }

        Resources res = context.getResources();
        Drawable result = android.support.v4.content.res.ResourcesCompat.getDrawable(res, iconRes, null);
        Drawable drawable = null;
        if (result != null) {
            drawable = result.mutate();
        }
        if (color != null) {
            if (drawable == null) {
                Intrinsics.throwNpe();
            }
            android.support.v4.graphics.drawable.DrawableCompat.setTint(drawable, Color.parseColor(color));
        }
        if (drawable == null) {
            Intrinsics.throwNpe();
        }
        return drawable;
    }

    /**
     * True when iconId is in the originalIcons string set of the app preferences; a missing set
     * counts as empty.
     */
    private final boolean isOriginalIcon(String iconId) {
        return AppUtils.getPreferences().getStringSet("originalIcons", SetsKt.emptySet()).contains(iconId);
    }

    @Inject
    public IconProvider(@NotNull Provider<Context> contextProvider) {
        Intrinsics.checkParameterIsNotNull(contextProvider, "contextProvider");
        this.contextProvider = contextProvider;
        this.tag = "IconProvider";
    }

}
