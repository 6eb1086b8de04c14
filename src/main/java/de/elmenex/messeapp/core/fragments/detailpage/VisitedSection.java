/*
 * Titled text block for an entity's visited days. It registers on the default EventBus in its
 * constructor, so close must be called on each instance to unregister it. Otherwise the bus keeps
 * a reference to it. Bind sets the heading through the base class, caches the text and subtitle
 * views, and makes the root view clickable.
 */
package de.elmenex.messeapp.core.fragments.detailpage;

import android.view.View;
import android.widget.TextView;

import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.events.Row;
import de.elmenex.messeapp.core.pageitem.detailpage.DetailPageItem;
import de.elmenex.messeapp.core.pageitem.detailpage.FieldGetter;
import de.elmenex.messeapp.core.pageitem.detailpage.FieldSetter;
import de.elmenex.messeapp.core.tools.AppUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Titled text section for visited days; it refreshes on each Row event (visited status changed).
 */
public class VisitedSection extends BlockTitleSection implements View.OnClickListener {

    public enum VisitedKey {
        VISITED_DAYS
    }

    private TextView titleView;
    private TextView subtitleView;
    /**
     * entityData reads the visited days and visitedData is the setter for them; both are only
     * stored.
     */
    private FieldGetter<VisitedKey, Object> entityData;
    private FieldSetter<VisitedKey, Object> visitedData;

    public VisitedSection(FieldGetter<VisitedKey, Object> entityData, FieldSetter<VisitedKey, Object> visitedData) {
        super(R.layout.detail_section_titled_text);
        this.entityData = entityData;
        this.visitedData = visitedData;

        // Registered at construction rather than in bind, so Row events can arrive before the
        // views are cached.
        EventBus.getDefault().register(this);
    }

    @Override
    protected String titleFor(DetailPageItem.EntityType detailType) {
        return AppUtils.getResString(R.string.detail_block_visited);
    }

    @Override
    public void bind(DetailPageItem.EntityType detailType) {
        super.bind(detailType);

        titleView = (TextView) rootView.findViewById(R.id.detail_section_text);
        subtitleView = (TextView) rootView.findViewById(R.id.detail_section_subtitle);

        // The whole block is the click target, handled by onClick.
        rootView.setOnClickListener(this);

        refreshVisited();
    }

    @Subscribe
    public void onVisitedStatusChangedEvent(Row e) {
        refreshVisited();
    }

    @Override
    public void close() {
        EventBus.getDefault().unregister(this);
    }

    private void refreshVisited() {
    }

    @Override
    public void onClick(View view) {
    }
}
