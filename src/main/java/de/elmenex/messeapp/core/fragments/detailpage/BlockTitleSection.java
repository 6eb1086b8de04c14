/*
 * Abstract detail block that fills a shared title label from the text a subclass returns in
 * titleFor, and hides the title when that text is null. Subclasses shown here call super.bind
 * first, so blockData and the title are set before they fill their own views.
 */
package de.elmenex.messeapp.core.fragments.detailpage;

import android.view.View;
import android.widget.TextView;

import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.pageitem.detailpage.DetailPageItem;

public abstract class BlockTitleSection extends DetailBlock {
    private static final String TAG = "ba";
    /**
     * Set at the start of each bind; null until the first bind.
     */
    protected DetailPageItem.EntityType blockData;

    BlockTitleSection(int layout) {
        super(layout);
    }

    @Override
    public void bind(DetailPageItem.EntityType detailType) {
        this.blockData = detailType;

        TextView titleLabel = (TextView) this.rootView.findViewById(R.id.detail_block_title);

        // -- set title
        String title = titleFor(detailType);
        // A null title hides the whole title cell when the layout has one, and otherwise only the
        // label.
        if(title == null) {
            View titleCell = rootView.findViewById(R.id.detail_block_title_cell);
            if(titleCell == null) {
                // hide the title
                titleLabel.setVisibility(View.GONE);
            }
            else {
                // hide the title cell
                titleCell.setVisibility(View.GONE);
            }
        }
        else {
            titleLabel.setText(title);
        }
    }

    protected abstract String titleFor(DetailPageItem.EntityType detailType);
}
