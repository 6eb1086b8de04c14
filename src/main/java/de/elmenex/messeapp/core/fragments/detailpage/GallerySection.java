/*
 * Shows an entity's gallery as a grid of at most span * 4 thumbnails, plus a "show all" link with
 * the total count when more images exist. bind stores the full image list in galleryImages.
 * onClick and the adapter then read that list, so bind must run before any click. The "show all"
 * link opens the image page with every image. A thumbnail click opens a fragment from
 * NavigationHub, handing it the full list and the clicked index as the start position. Both click
 * paths do nothing when the entity name is empty.
 */
package de.elmenex.messeapp.core.fragments.detailpage;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.fragments.NavigationHub;
import de.elmenex.messeapp.core.pageitem.PageItemManager;
import de.elmenex.messeapp.core.pageitem.detailpage.DetailPageItem;
import de.elmenex.messeapp.core.pageitem.detailpage.FieldGetter;
import de.elmenex.messeapp.core.tools.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class GallerySection extends BlockTitleSection implements View.OnClickListener {

  private GridView galleryView;
  /**
   * Full list from the last bind; the grid only shows a prefix of it.
   */
  private ArrayList<GalleryImage> galleryImages;
  private FieldGetter<GallerySectionKey, Object> item;
  private PageItemManager pageManager;
  /**
   * Captured once at construction and later used to inflate cells and load thumbnails, so it is
   * the activity that was current when the section was created.
   */
  private Activity activity;

  public GallerySection(final FieldGetter<GallerySectionKey, Object> item) {
    super(R.layout.detail_section_gallery);
    this.item = item;
    pageManager = AppContext.getAppComponent().getPageItemManager();
    activity = AppContext.getAppComponent().getCurrentActivity();
  }

  @Override
  @SuppressWarnings("unchecked")
  public void bind(DetailPageItem.EntityType blockData) {
    super.bind(blockData);

    // The value must be an ArrayList and not just a List, or the cast fails. Its elements must be
    // Parcelable, because the list is later put into a Bundle with putParcelableArrayList.
    galleryImages = (ArrayList<GalleryImage>) getFieldValue(item, GallerySectionKey.GALLERY_IMAGES);

    if (galleryImages == null || galleryImages.isEmpty()) {
      rootView.setVisibility(View.GONE);
    } else {
      rootView.setVisibility(View.VISIBLE);

      // Den show_all-Button nur unter gewissen Bedingungen anzeigen
      TextView showAll = (TextView) rootView.findViewById(R.id.show_all);
      int totalItemCount = galleryImages.size();
      // Only four rows are shown. With a span of 3 columns that is 12 thumbnails, so 20 images show the link
      // with the count 20.
      int currentItemCount = span * 4;

      if (currentItemCount < totalItemCount) {
        showAll.setText(String.format(AppUtils.getResString(R.string.detail_block_show), totalItemCount));
        showAll.setOnClickListener(this);
        showAll.setVisibility(View.VISIBLE);
      } else {
        showAll.setVisibility(View.GONE);
      }

      galleryView = (GridView) rootView.findViewById(R.id.gallery_container);
      // subList starts at 0, so a grid position is also the index into the full galleryImages
      // list. With 20 images and a span of 3, positions 0 to 11 are shown.
      List<GalleryImage> displayImages = galleryImages.subList(0, Math.min(galleryImages.size(), span * 4));
      galleryView.setAdapter(new GalleryAdapter(displayImages));
    }
  }

  @Override
  protected String titleFor(DetailPageItem.EntityType blockData) {
    return AppUtils.getResString(StringResolver.resolveStringId("detail_block_gallery", blockData));
  }

  @Override
  public void onClick(View view) {
    String entityName = (String) getFieldValue(item, GallerySectionKey.ENTITY_NAME);

    // Applies to both the "show all" link and the thumbnails.
    if (AppUtils.isEmpty(entityName)) {
      return;
    }

    if (view.getId() == R.id.show_all) {
      // The page title combines the gallery block title with the entity name, separated by ": ".
      String title = AppUtils.join(": ", new String[]{titleFor(blockData).toString(), entityName});
      pageManager.getImagePage()
              .setTitleParts(new String[]{title})
              .setImages(galleryImages)
              .build()
              .showOnBackStack();
    } else {
      // The tag is the grid position set in getView; thanks to the 0-based prefix, it is also the
      // start index in the full list.
      int offset = (Integer) view.getTag();
      Bundle content = new Bundle();
      content.putParcelableArrayList("ImageGalleryViewPagerFragment.images", galleryImages);
      content.putInt("ImageGalleryViewPagerFragment.startIndex", offset);
      AppUtils.showFragment(NavigationHub.builder().createFragment(), content);
    }
  }

  @Override
  public void close() {
    // Zur Zeit nicht unterstützt.
  }

  private class GalleryAdapter extends BaseAdapter {
    private List<GalleryImage> items;

    GalleryAdapter(List<GalleryImage> items) {
      this.items = items;
    }

    @Override
    public int getCount() {
      return items.size();
    }

    @Override
    public Object getItem(int position) {
      return items.get(position);
    }

    @Override
    public long getItemId(int position) {
      return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      LayoutInflater inflater = LayoutInflater.from(activity);
      View cell = convertView;

      // Recycled cells are reused as they are; only a missing cell is inflated.
      if (convertView == null) {
        cell = inflater.inflate(R.layout.detail_section_gallery_item, parent, false);
      }

        // Thumbnail-ImageView-Element im Container suchen
        ImageView gridViewItem = (ImageView) cell.findViewById(R.id.gallery_thumbnail);

        // Daten fuer aktuelle Position abrufen
        GalleryImage image = galleryImages.get(position);

        // Remote-Grafik auf ImageView-Element laden
        com.squareup.picasso.Picasso.with(activity).load(image.description)
                .into(gridViewItem);

        // Tag and listener are set on every call, so a recycled cell always carries its new
        // position.
        cell.setTag(position);
        cell.setOnClickListener(GallerySection.this);

      return cell;
    }
  }

  public enum GallerySectionKey {
    GALLERY_IMAGES,
    ENTITY_NAME
  }
}
