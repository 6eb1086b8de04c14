/*
 * Lists magazine editions, with the newest in a separate header and the rest in a grid. Editions
 * are read from the app realm sorted by orderKey descending, and the adapter takes the first one
 * out as the current edition. A data observer refreshes the header whenever the adapter reports a
 * change. On resume the fragment either starts a reload through the injected loader, passing
 * itself as the callback, at most once per two hours, or refreshes from what the realm already
 * holds. Injection and all setup happen in initViews after the views are bound; onDestroyView
 * removes the observer and closes the content store.
 */
package de.elmenex.messeapp.core.magazine.fragment;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.fragments.PageItemFragment;
import de.elmenex.messeapp.core.magazine.list.edition.EditionListAdapter;
import de.elmenex.messeapp.core.magazine.list.edition.EditionTouchListener;
import de.elmenex.messeapp.core.magazine.list.edition.EditionsGridView;
import de.elmenex.messeapp.core.magazine.pageitem.EditionsGridPageItem;
import de.elmenex.messeapp.core.magazine.webloader.EditionLoader;
import de.elmenex.messeapp.core.pageitem.PageItem;
import de.elmenex.messeapp.core.pageitem.PageItemManager;
import de.elmenex.messeapp.core.realm.article.Edition;
import de.elmenex.messeapp.core.realm.article.RealmContentStore;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.module.android.util.Units;

import io.realm.Realm;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(resName = "fragment_editions_grid")
public class EditionsGridFragment extends PageItemFragment implements EditionLoader.LoadCallback {

    private static final String LOG_TAG = "f";
    @Inject
    PageItemManager pageItemStore;
    @Inject
    EditionLoader webLoader;
    @Inject
    String baseUrl;
    @ViewById(resName = "editionsGridView")
    EditionsGridView editionsGrid;
    @ViewById(resName = "most_recent_edition")
    RelativeLayout mostRecentEdition;
    @ViewById(resName = "subtitle")
    TextView subtitle;
    @ViewById(resName = "maintopic")
    TextView mainTopic;
    @ViewById(resName = "downloadSize")
    TextView downloadSize;
    @ViewById(resName = "preview_icon")
    ImageView previewIcon;
    @ViewById(resName = "progress_bar_layout")
    RelativeLayout progressBarLayout;
    /**
     * editionHelper binds both the header and the grid cells and handles their clicks;
     * editionRealm is rebuilt with each new view.
     */
    private EditionsAdapter adapter;
    private EditionsDataObserver dataObserver;
    private EditionListAdapter editionHelper;
    private RealmContentStore editionRealm;

    @AfterViews
    void initViews() {
        // Injection happens here rather than in onCreate, so pageItemStore, webLoader and baseUrl
        // are usable only after the views are bound.
        injector.inject(this);
        // The constructor already reads the realm and picks the current edition.
        adapter = new EditionsAdapter();
        dataObserver = new EditionsDataObserver();
        editionRealm = RealmContentStore.builder().withDefaultRealm(activity.getRealm()).withOtherRealm(activity.getUserRealm()).build();
        editionHelper = new EditionListAdapter(pageItemStore, editionRealm, baseUrl);
        // Registered before the adapter is attached, so every later notifyDataSetChanged also
        // refreshes the header.
        adapter.registerAdapterDataObserver(dataObserver);
        editionsGrid.setAdapter(adapter);
        editionsGrid.addOnItemTouchListener(new EditionTouchListener(activity, editionHelper, adapter));
    }

    @Override
    protected Class<? extends PageItem> getPageItemClass() {
        return EditionsGridPageItem.class;
    }

    @Override
    protected String getTitle2() {
        // Needs arguments that contain pi_pageTitle; if getArguments returns null this call
        // throws.
        return getArguments().getString("pi_pageTitle");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the registration in initViews, which registers a new observer for each new
        // view.
        adapter.unregisterAdapterDataObserver(dataObserver);
        editionRealm.close();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Edition descriptions are reloaded at most every two hours
        long lastUpdate = AppUtils.getPreferences().getLong("magazine_lastEditionsDescriptionsUpdate", 0);
        // 2 * 60 * 60 * 1000 is 7,200,000 ms. Because a missing timestamp defaults to 0, the first
        // resume always loads; a resume 1.5 hours after the last load takes the else branch.
        if (2 * 60 * 60 * 1000 < (System.currentTimeMillis() - lastUpdate)) {
            progressBarLayout.setVisibility(View.VISIBLE);
            webLoader.load(this);
            // The timestamp is stored when the load starts, not when it succeeds; onError resets
            // it.
            AppUtils.getPreferences().edit().putLong("magazine_lastEditionsDescriptionsUpdate", System.currentTimeMillis()).apply();
        } else {
            updateRecentEdition();
            // The observer reacts to this call and runs updateRecentEdition again.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void updateTitle() {
        // Rebuilds the list from the realm, which also picks a new current edition, before the
        // header and the grid are refreshed.
        adapter.loadEditions();
        progressBarLayout.setVisibility(View.GONE);
        updateRecentEdition();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(Throwable throwable) {
        Log.e(LOG_TAG, "failed loading edition list", throwable);
        // Resetting to 0 makes the next resume load again instead of waiting two hours.
        AppUtils.getPreferences().edit().putLong("magazine_lastEditionsDescriptionsUpdate", 0).apply();
        // Leaves this page after a failed load.
        AppContext.getAppComponent().getPageNavigator().popFragment(this);
    }

    @Click(resName = "most_recent_edition")
    void onRecentEditionClicked(View view) {
        // When there are no editions, a null current edition is passed on.
        editionHelper.onClick(view, adapter.getCurrentEdition());
    }

    private void updateRecentEdition() {
        Edition currentEdition = adapter.getCurrentEdition();
        // With no editions, the header keeps whatever it showed before.
        if (currentEdition == null) {
            return;
        }

        editionHelper.bindView(mostRecentEdition, currentEdition);
        mainTopic.setText(currentEdition.getMainSubject());
        subtitle.setTextColor(getResources().getColor(R.color.default_text_color));
        String size = Units.formatSize(currentEdition.getUpdatedAt(), true);
        downloadSize.setText(size);
    }

    private class EditionsDataObserver extends RecyclerView.AdapterDataObserver {
        @Override
        public void onChanged() {
            updateRecentEdition();
        }
    }

    /**
     * Holds the grid list and, separately, the current edition that the header shows.
     */
    public class EditionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private List<Edition> editions;
        private Edition currentEdition;

        public EditionsAdapter() {
            try {
                loadEditions();
            } catch (Exception e) {
                // On failure the grid starts empty and there is no current edition.
                Log.e(LOG_TAG, "failed to get editions", e);
                editions = new ArrayList<>();
            }
        }

        private void loadEditions() {
            Realm realm = activity.getRealm();
            // Copies the realm results into an ArrayList, so removing the first element does not
            // affect the realm query.
            editions = new ArrayList<>(realm.where(Edition.class).sort("orderKey", Sort.DESCENDING).findAll());
            pollCurrentEdition();
        }

        Edition getCurrentEdition() {
            // currentEdition is null only after polling an empty list, so polling again yields
            // null unless the list now has elements.
            if (currentEdition == null) {
                pollCurrentEdition();
            }
            return currentEdition;
        }

        // The newest edition is shown on its own and taken out of the grid list
        private void pollCurrentEdition() {
            // For example, orderKeys 9, 8 and 7 give current edition 9, and grid positions 0 and 1
            // hold 8 and 7.
            currentEdition = editions.size() > 0 ? editions.remove(0) : null;
        }

        public Edition getEdition(int position) {
            // Positions index the list after the current edition was removed from it.
            return editions.get(position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_edition_grid, parent, false);
            return new EditionViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((EditionViewHolder) holder).bind(editions.get(position));
        }

        @Override
        public int getItemCount() {
            return editions.size();
        }

    }

    /**
     * Cells are bound by the same helper that binds the header.
     */
    private class EditionViewHolder extends RecyclerView.ViewHolder {

        public EditionViewHolder(View itemView) {
            super(itemView);
        }

        public void bind(Edition edition) {
            editionHelper.bindView(itemView, edition);
        }

    }

}
