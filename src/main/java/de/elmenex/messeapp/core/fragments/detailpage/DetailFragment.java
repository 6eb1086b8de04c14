package de.elmenex.messeapp.core.fragments.detailpage;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import de.elmenex.messeapp.core.events.ItemHolder;
import de.elmenex.messeapp.core.events.TopicEntry;
import de.elmenex.messeapp.core.fragments.PageItemFragment;
import de.elmenex.messeapp.core.pageitem.PageItem;
import de.elmenex.messeapp.core.pageitem.detailpage.DetailPageItem;
import de.elmenex.messeapp.core.pageitem.detailpage.DetailPagePresenter;
import de.elmenex.messeapp.core.request.RequestCode;

import org.greenrobot.eventbus.EventBus;

/**
 * Detail page of an entity: the page item's presenter fills a scrolling column with the sections
 * configured for the entity type. The options menu is the page item's.
 */
public class DetailFragment<T extends DetailPageItem<?>> extends PageItemFragment {

    private DetailPagePresenter<?> presenter;
    private ScrollView scrollView;
    private LinearLayout content;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        scrollView = new ScrollView(activity);
        content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(content);

        T pageItem = getPageItem();
        presenter = pageItem.getPageComponent().getDetailPage();
        presenter.showBlocks(content, DetailPagePresenter.Variant.DEFAULT);
        return scrollView;
    }

    @Override
    public void onDestroyView() {
        presenter.closeBlocks();
        super.onDestroyView();
    }

    /**
     * Scrolls the section that starts at the given container position into view, then runs
     * afterOpened (may be null).
     */
    public void openSection(int position, boolean smooth, Runnable afterOpened) {
        scrollView.post(() -> {
            View section = content.getChildAt(position);
            if (section != null) {
                if (smooth) {
                    scrollView.smoothScrollTo(0, section.getTop());
                } else {
                    scrollView.scrollTo(0, section.getTop());
                }
            }
            if (afterOpened != null) {
                afterOpened.run();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RequestCode.CALENDAR_REQUEST_CODE.code) {
            EventBus.getDefault().post(new ItemHolder(presenter.getDetailItem()));
        } else if (requestCode == RequestCode.ADD_CONTACT_REQUEST_CODE.code) {
            // The inserted contact's uri ends with its id; without one the stored link is checked.
            String lookupKey = data != null && data.getData() != null ? data.getData().getLastPathSegment() : null;
            EventBus.getDefault().post(new TopicEntry(presenter.getDetailItem(), lookupKey));
        }
    }

    @Override
    protected Class<? extends PageItem> getPageItemClass() {
        return DetailPageItem.class;
    }
}
