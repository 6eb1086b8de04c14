package de.elmenex.messeapp.core.pageitem.list.category;

import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.sponsor.SponsorBannerProvider;
import de.elmenex.messeapp.core.match.MatchCommunicator;
import de.elmenex.messeapp.core.match.MatchPresenter;
import de.elmenex.messeapp.core.pageitem.PageItemManager;
import de.elmenex.messeapp.core.realm.model.Category;
import de.elmenex.module.android.listengine.values.Tag;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Match category list that requests the person counts per category once the list has been loaded.
 */
public class MatchCategoriesWithPersonCountsListPageItem extends CategoriesListPageItem
                                                          implements CompoundButton.OnCheckedChangeListener {

    private MatchPresenter personCounts = new MatchPresenter();

    @Inject MatchCategoriesWithPersonCountsListPageItem(PageItemManager pageItemContext,
                                                        SponsorBannerProvider appDependencies) {
        super(pageItemContext, appDependencies);
        // This page requires a network connection.
        requiresConnection = true;
    }

    @Override
    protected String getTrackingName() {
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onListLoadedEvent(Tag tag) {
        // Reacts only to the load event of its own fragment, until the counts have arrived. Tags
        // from other lists are ignored.
        if (tag.value.equals(fragmentTag) && personCounts.counts == null) {
            // The person counts are requested only after the list has loaded, keyed by the same
            // tag.
            personCounts.eventKey = tag.value;
            Log.i("MatchMatch", "Start");
            MatchCommunicator.fetchCategoryPersonCounts(personCounts);
        }
    }

    /**
     * The counts arrive after the first load; the Label that MatchPresenter then posts reloads the
     * list, and each row shows its category's person count after the name.
     */
    @Override
    public void bindView(View view, Category item) {
        super.bindView(view, item);
        Integer count = personCounts.counts == null ? null : personCounts.counts.get(item.getCategoryId());
        if (count != null) {
            TextView name = (TextView) view.findViewById(R.id.listitem_name);
            name.setText(name.getText() + " (" + count + ")");
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        buttonView.setChecked(isChecked);
    }

    @Override
    public void onItemClick(View view, Category item) {
        // While selectable, clicks do not open the person list.
        if(selectable) return;
        // The category's persons are fetched anew; MatchPresenter stores them for the person list.
        MatchCommunicator.fetchCategoryPersons(personCounts, item.getCategoryId());
        dataFactory.getPersonPage().withMatchCategoryIds(new String[]{item.getCategoryId()}).buildPersonsListPageItem().show();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.profile, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning true marks the menu item as handled. Any other item returns false and is left
        // to other handlers.
        if (item.getItemId() == R.id.action_profile) {
            dataFactory.getMatchProfilePage().build().show();
            return true;
        }
        return false;
    }
}
