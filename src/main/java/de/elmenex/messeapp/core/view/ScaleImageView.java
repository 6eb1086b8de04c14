/*
 * Image view that caps bitmap size before display, reading the limit from app preferences under
 * "maxTextureSize" (default 2048 px). Bitmap drawables larger than the limit in either dimension
 * are replaced by a scaled copy, and resource ids are decoded as sampled bitmaps no larger than
 * the limit. Null input, edit mode and non-positive resource ids pass straight to CropImageView
 * unchanged.
 */
package de.elmenex.messeapp.core.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;

import com.cesards.cropimageview.CropImageView;

import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.module.android.util.BitmapLoader;

public class ScaleImageView extends CropImageView {

	public ScaleImageView(Context context) {
		super(context);
	}

	public ScaleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ScaleImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public ScaleImageView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		// Edit mode means a layout preview, where app preferences and BitmapLoader are not used.
		if(drawable == null || isInEditMode()) {
			super.setImageDrawable(drawable);
		} else if(drawable instanceof BitmapDrawable) {
			BitmapDrawable b = (BitmapDrawable) drawable;
			// init textures according to max texture size
			int sizeInPx = AppUtils.getPreferences().getInt("maxTextureSize", 2048);
			Bitmap bitmap = b.getBitmap();
			// Either side over the limit triggers scaling. For example, a 3000x1000 bitmap with
			// the 2048 default goes to scaleBitmap with a 2048x2048 bound.
			if(bitmap.getHeight() > sizeInPx || bitmap.getWidth() > sizeInPx) {
				bitmap = BitmapLoader.scaleBitmap(bitmap, sizeInPx, sizeInPx);
                drawable = new BitmapDrawable(getResources(), bitmap);
			}
		} else {
			// Drawables other than BitmapDrawable have no bitmap to scale, so they fall through to
			// the super call as given.
			Log.w("ScaleImageView", "cannot scale non bitmap drawable, set unscaled");
		}
		super.setImageDrawable(drawable);
	}

	@Override
	public void setImageResource(int resId) {
		// A resId of 0 or less is passed on without decoding.
		if(resId <= 0 || isInEditMode()) {
			super.setImageResource(resId);
			return;
		}
		int sizeInPx = AppUtils.getPreferences().getInt("maxTextureSize", 2048);
		// Builds an android.resource URI from the package name and numeric id, so BitmapLoader can
		// decode the resource sampled down to the limit instead of loading it at full size.
		final String resourcePrefix = "android.resource://" + getContext().getPackageName();
		String resUri = resourcePrefix + "/" + resId;
		Bitmap b = BitmapLoader.decodeSampledBitmap(getContext(), resUri, sizeInPx, sizeInPx, false);
		setImageBitmap(b);
	}

}
