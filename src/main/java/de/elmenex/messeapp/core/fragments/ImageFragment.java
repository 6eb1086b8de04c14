/*
 * Shows one zoomable image, with a white-box zoom limit of 4x, chosen from the fragment arguments.
 * The source can be a drawable resource id, an asset URL, a path under the app's files directory,
 * a content URI, or any other URL, which is handed to ImageLoader. onCreateView copies the
 * arguments into fields, and onSaveInstanceState writes them back out. The fragment also
 * contributes the R.menu.image options menu.
 */
package de.elmenex.messeapp.core.fragments;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.pageitem.PageItem;
import de.elmenex.messeapp.core.pageitem.image.ImagePageItem;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.messeapp.core.tools.ImageLoader;
import de.elmenex.messeapp.core.tools.TouchImageView;

import java.io.IOException;
import java.io.InputStream;

public class ImageFragment extends PageItemFragment {

  /**
   * 0 means no resource, and then imageUrl selects the source.
   */
  private int imageResId;
  private String imageUrl;
  private int backgroundColor;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without this call, onCreateOptionsMenu is not invoked for this fragment.
    setHasOptionsMenu(true);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    View view = inflater.inflate(R.layout.touch_image, container, false);
    // Arguments must have been set before the view is created; they are read again on every view
    // creation.
    Bundle args = getArguments();

    this.imageResId = args.getInt("imageResId");
    this.imageUrl = args.getString("imageUrl");
    this.backgroundColor = args.getInt("backgroundColor");

    TouchImageView touch = (TouchImageView) view.findViewById(R.id.image);

    touch.setBackgroundColor(backgroundColor);

    touch.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
    touch.setMaxZoom(4f);

    // A non-zero resource id wins even when a URL is also given. When it is 0, imageUrl must be
    // non-null, because each branch calls startsWith on it.
    if (imageResId != 0) {
      touch.setImageResource(imageResId);
    }
    else if (imageUrl.startsWith("file:///android_asset/")) {
      try {
        setImageFromAssets(imageUrl, touch);
      }
      catch (Exception e) {
        // When loading fails, no view is returned and the inflated layout is discarded.
        return null;
      }
    }
    else if (imageUrl.startsWith(AppUtils.getFilesPath())) {
      try {
        setImageFromFile(imageUrl, touch);
      }
      catch (Exception e) {
        return null;
      }
    }
    else if (imageUrl.startsWith("content://")) {
      Bitmap bmp = AppUtils.loadBitmap(imageUrl, 200000, true);
      touch.setImageBitmap(bmp);
    }
    // load from url using call to imageLoader
    else
      ImageLoader.getInstance().displayImage(imageUrl, touch, false);

    return view;
  }

  /**
   * @throws Exception will be thrown if image could not be loaded correctly
   */
  private void setImageFromAssets(String imageUrl, TouchImageView touch) throws Exception {
    Bitmap bmp = null;

    // try to create bitmap from asset file url
    InputStream is = null;
    String strippedImageUrl = imageUrl;
    try {
      strippedImageUrl = imageUrl.replace("file:///android_asset/", "");
      is = AppUtils.getContext().getAssets().open(strippedImageUrl);
      bmp = BitmapFactory.decodeStream(is);
      // decodeStream returns null for data it cannot decode. Throwing here makes onCreateView
      // return null instead of showing an empty view.
      if (bmp == null) {
        Log.e("ImageFragment", "setImageFromAssets: cannot decode Bitmap:" + strippedImageUrl);
        throw new Exception("decode Bitmap:" + strippedImageUrl);
      }
      // bind to touch view
      touch.setImageBitmap(bmp);
    }
    catch (IOException e) {
      Log.e("ImageFragment", "setImageFromAssets: " + e.getLocalizedMessage());
      throw new Exception("decode Bitmap:" + strippedImageUrl);
    }
    finally {
      // The stream is closed on every path, and a failure while closing is ignored.
      if (is != null) {
        try {
          is.close();
        }
        catch (IOException e) {
        }
      }
    }
  }

  private void setImageFromFile(String imageUrl, TouchImageView touch) throws Exception {
    Bitmap bmp = null;
    try {
      // decodeFile returns null when the file is missing or cannot be decoded, and that null is
      // turned into an exception below.
      bmp = BitmapFactory.decodeFile(imageUrl);
      if (bmp == null) {
        Log.e("ImageFragment", "setImageFromAssets: cannot decode Bitmap:" + imageUrl);
        throw new Exception("decode Bitmap:" + imageUrl);
      }
      // bind to touch view
      touch.setImageBitmap(bmp);

    }
    catch (IOException e) {
      Log.e("ImageFragment", "setImageFromAssets: " + e.getLocalizedMessage());
      throw new Exception("decode Bitmap:" + imageUrl);
    }

  }

  @Override
  protected Class<? extends PageItem> getPageItemClass() {
    return ImagePageItem.class;
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.image, menu);
    super.onCreateOptionsMenu(menu, inflater);
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE");
    // Stores the three values under the same keys used in the fragment arguments.
    outState.putInt("imageResId", imageResId);
    outState.putString("imageUrl", imageUrl);
    outState.putInt("backgroundColor", backgroundColor);

    super.onSaveInstanceState(outState);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
  }
}
