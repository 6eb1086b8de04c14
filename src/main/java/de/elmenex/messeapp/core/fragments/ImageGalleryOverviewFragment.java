/*
 * Shows the images from the fragment arguments as a four-column grid of square thumbnails. Tapping
 * one opens a fragment from NavigationHub with the whole list and the tapped index. The thumbnail
 * size depends on the RecyclerView's measured width. So the adapter and the spacing decoration are
 * installed only in the first global-layout callback, which then unregisters itself.
 */
package de.elmenex.messeapp.core.fragments;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.fragments.detailpage.GalleryImage;
import de.elmenex.messeapp.core.pageitem.PageItem;
import de.elmenex.messeapp.core.pageitem.image.ImageGalleryOverviewPageItem;
import de.elmenex.messeapp.core.tools.AppUtils;

import java.util.ArrayList;

public class ImageGalleryOverviewFragment extends PageItemFragment implements ViewTreeObserver.OnGlobalLayoutListener {

  /**
   * Filled in onCreateView; the adapter and the click handler both read this same list.
   */
  private ArrayList<GalleryImage> galleryImages;
  /**
   * Size in pixels. It is computed in onGlobalLayout before the adapter exists, so every holder
   * gets the final value.
   */
  private int thumbnailSize;
  private RecyclerView recyclerView;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);

    Bundle args = getArguments();
    galleryImages = args.getParcelableArrayList("ImageGalleryOverviewPageItem.images");

    View view = inflater.inflate(R.layout.imagegallery_overview, container, false);
    recyclerView = (RecyclerView) view.findViewById(R.id.gallery_recycler);

    // This span count of 4 must match the 4 used for the size calculation and the decoration in
    // onGlobalLayout.
    GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
    recyclerView.setLayoutManager(layoutManager);

    recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    return view;
  }

  @Override
  protected Class<? extends PageItem> getPageItemClass() {
    return ImageGalleryOverviewPageItem.class;
  }

  @Override
  protected String getTitle2() {
    return getArguments().getString("pi_pageTitle");
  }

  @Override
  public void onGlobalLayout() {
    // Unregistering first ensures the adapter and the decoration are added only once. Without it,
    // every layout pass would stack another decoration.
    recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

    int minSpacing = (int) getResources().getDimension(R.dimen.detail_gallery_thumbnail_spacing);
    // Five gaps: the left edge, three between columns, and the right edge. For example, width 1080
    // with spacing 16 gives (1080 - 80) / 4 = 250.
    thumbnailSize = (recyclerView.getWidth() - minSpacing * 5) / 4;

    GalleryAdapter adapter = new GalleryAdapter(getContext());
    recyclerView.addItemDecoration(new GridSpacingDecoration(4, minSpacing));
    recyclerView.setAdapter(adapter);
  }

  private class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;
    private int spacing;

    GridSpacingDecoration(int spanCount, int spacing) {
      this.spanCount = spanCount;
      this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
      int position = parent.getChildAdapterPosition(view);
      int column = position % spanCount;

      // Spreads the spacing so each edge and each gap between columns equals spacing. With spacing
      // 16 and 4 columns, left/right per column are 16/4, 12/8, 8/12 and 4/16, so adjacent columns
      // always add up to 16.
      outRect.left = spacing - column * spacing / spanCount;
      outRect.right = (column + 1) * spacing / spanCount;

      // Only the first row gets top space, and every row gets bottom space, so the gap between
      // rows also equals spacing.
      if (position < spanCount) // top edge
        outRect.top = spacing;

      outRect.bottom = spacing; // item bottom
    }
  }

  public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.GalleryViewHolder> {
    private LayoutInflater inflater;

    public GalleryAdapter(Context context) {
      inflater = LayoutInflater.from(context);
    }

    @Override
    public GalleryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return createThumbnailHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(GalleryViewHolder holder, int position) {
      bindThumbnail(holder, position);
    }

    @Override
    public int getItemCount() {
      return galleryImages.size();
    }

    public GalleryViewHolder createThumbnailHolder(ViewGroup parent, int viewType) {
      View view = inflater.inflate(R.layout.detail_section_gallery_item, parent, false);

      ViewGroup.LayoutParams params = view.getLayoutParams();
      // Every cell is a fixed square of thumbnailSize pixels.
      params.width = thumbnailSize;
      params.height = thumbnailSize;
      view.setLayoutParams(params);

      return new GalleryViewHolder(view);
    }

    public void bindThumbnail(GalleryViewHolder holder, int position) {
      // The URL handed to Picasso is taken from the GalleryImage's description field.
      String imageUrl = galleryImages.get(position).description;
      com.squareup.picasso.Picasso.with(getContext()).load(imageUrl).into(holder.thumbnailView);
      holder.itemView.setTag(position);
    }

    class GalleryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
      final ImageView thumbnailView;
      final View itemView;

      GalleryViewHolder(View view) {
        super(view);
        itemView = view;
        thumbnailView = (ImageView) view.findViewById(R.id.gallery_thumbnail);
        view.findViewById(R.id.gallery_item).setOnClickListener(this);
      }

      @Override
      public void onClick(View v) {
        int position = getAdapterPosition();
        Bundle args = new Bundle();
        // Passes the full list and the tapped index, so the opened fragment can start at that
        // image.
        args.putParcelableArrayList("ImageGalleryViewPagerFragment.images", galleryImages);
        args.putInt("ImageGalleryViewPagerFragment.startIndex", position);
        AppUtils.showFragment(NavigationHub.builder().createFragment(), args);
      }
    }
  }
}
