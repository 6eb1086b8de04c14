/*
 * Feeds a looping sponsor strip. Once a list is set, it reports a near-endless item count and maps
 * each adapter position back onto the list by modulo, so the same banners repeat as the user
 * scrolls. Each holder loads its banner's image when it is bound. On a tap, the holder passes the
 * banner to the shared callback if the banner has a usable click URL. The list and the callback
 * are set after construction, and setting the list rebinds every visible item.
 */
package de.elmenex.module.android.bannerengine.gallery;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import de.elmenex.module.android.bannerengine.Banner;
import de.elmenex.messeapp.core.R;
import de.elmenex.module.android.bannerengine.handler.SponsorCallback;
import de.elmenex.module.android.util.BitmapLoader;
import de.elmenex.module.android.util.StringUtils2;

import java.util.List;

public class SponsorAdapter extends RecyclerView.Adapter<SponsorAdapter.ImageViewHolder>
{
    private Context context;
    private List<Banner> sponsors;
    private SponsorCallback handler;


    class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        private final ImageView imageView;
        /**
         * Null until the first bind, so a tap before that is ignored.
         */
        private Banner sponsor;

        public ImageViewHolder(ImageView imageView)
        {
            super(imageView);
            this.imageView = imageView;
            this.imageView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v)
        {
            if(sponsor == null) return;
            String clickUrl = sponsor.getClickUrl();

            // A blank URL or the literal "none", in any letter case, marks the banner as not
            // clickable, so no callback fires.
            if(!StringUtils2.isBlank(clickUrl) && !"none".equalsIgnoreCase(clickUrl))
            {
                handler.onSponsorClick(sponsor);
            }
        }

        public void bind(Banner sponsor)
        {
            this.sponsor = sponsor;

            // The image is decoded on the thread that binds, sampled against twice the display
            // width with no height limit. The bitmap is null if the path can't be opened.
            Bitmap bitmap = BitmapLoader.loadBitmap(context, sponsor.getImagePath(), false);
            imageView.setImageBitmap(bitmap);
        }
    }


    public SponsorAdapter(Context context)
    {
        this.context = context;
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        ImageView imageView = (ImageView) layoutInflater.inflate(R.layout.item_sponsor_gallery_image, parent, false);
        return new ImageViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position)
    {
        if(!sponsors.isEmpty())
        {
            // Wraps positions onto the list: with three sponsors, position 7 shows index 1. An
            // empty list leaves the holder showing whatever it held before.
            holder.bind(sponsors.get(position % sponsors.size()));
        }
    }

    @Override
    public int getItemCount()
    {
        // virtually endless list, positions wrap around the sponsors
        return null == sponsors ? 0 : Integer.MAX_VALUE;
    }

    public void setSponsors(List<Banner> sponsors)
    {
        this.sponsors = sponsors;
        // Keeps the given list reference and rebinds all visible items. Passing null drops the
        // item count to 0.
        notifyDataSetChanged();
    }

    public void setBannerHandler(SponsorCallback handler)
    {
        this.handler = handler;
    }
}
