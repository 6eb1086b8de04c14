/*
 * Feeds a RecyclerView from the host fragment's ListEngine, placing item rows, optional section
 * headers and banner slots in one adapter position space. loadItems asks the engine for items with
 * the current filter key, and the engine answers through onItemsLoaded, which stores items and
 * section sizes, computes banner slots and rebuilds per-key counts. getItemIndex, getSectionIndex
 * and isBannerPosition translate adapter positions, so view types, creation and binding all depend
 * on a completed load. A selection mode keyed by each Labeled item's getLabel3 value tracks
 * selected keys, and selection changes are posted on the default EventBus with the host's tag.
 */
package de.elmenex.module.android.listengine.recycler;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.view.menu.MenuPopupHelper;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

import de.elmenex.module.android.bannerengine.BannerManager;
import de.elmenex.module.android.bannerengine.BannerPlace;
import de.elmenex.module.android.labels.Labeled;
import de.elmenex.messeapp.core.R;
import de.elmenex.module.android.listengine.api.ListEngine;
import de.elmenex.module.android.listengine.api.ListSize;
import de.elmenex.module.android.listengine.recycler.ItemClickListener;
import de.elmenex.module.android.listengine.recycler.ItemEventListener;
import de.elmenex.module.android.listengine.values.Key;
import de.elmenex.module.android.listengine.values.Marker;
import de.elmenex.module.android.listengine.values.NamedIndex;
import de.elmenex.module.android.listengine.values.NamedPosition;

public class ListEngineAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements ListEngine.ItemsCallback<T>, RecyclerViewFastScroller.SectionTitleProvider {

    /**
     * Reserved view types are negative so they never clash with item view types, which are
     * non-negative indexes into viewTypes.
     */
    private static final int SECTION_HEADER = -1;
    private static final int EMPTY_VIEW = -2;
    private static final int DUMMY_VIEW = -3;

    /**
     * While this is null, onItemsLoaded drops incoming results.
     */
    private DataListener dataListener;

    /**
     * Holds only data items, with no headers or banners, so adapter positions must pass through
     * getItemIndex before indexing it.
     */
    List<T> items;
    /**
     * Section sizes and labels from the engine; addSectionBanners enlarges weights in place so
     * they include banner slots.
     */
    private ListSize sections;
    /**
     * Row count reported to RecyclerView: the engine's computed size plus one per banner slot.
     */
    private int itemCount;
    boolean hasItems;

    private ItemEventListener<T> optionsProvider;

    /**
     * Beinhaltet alle unterschiedlichen Typen der Items
     */
    private List<Class<? extends T>> viewTypes = new ArrayList<>();

    private ItemClickListener<T> itemClickListener;

    private RecyclerListFragment<T> host;

    private boolean selectionMode;

    /**
     * Passed to the engine on every load; loadWithKey sets it and later loadItems calls reuse it.
     */
    private String filterKey;

    /**
     * When true, selectedKeys lists exceptions (deselected keys) rather than selected ones;
     * ItemViewHolder.bind XORs the two.
     */
    private boolean allSelected;

    private Set<String> selectedKeys = new HashSet<>();

    /**
     * Items per key from the last load, filled only when groupByKey is set; toggleSelection adds
     * or subtracts these counts.
     */
    private Map<String, Integer> keyCounts = new HashMap<>();

    /**
     * Number of Labeled items in the last load; selectAll sets selectedCount to it.
     */
    private int selectableCount = 0;

    /**
     * Counts selected items, not keys, kept in step by selectAll, clearSelection and
     * toggleSelection.
     */
    private int selectedCount = 0;

    private boolean groupByKey;

    /**
     * Im Anschluss an das Laden wird direkt auf SelectionMode geschaltet.
     */
    private boolean selectOnLoad;

    /**
     * Null when banners are disabled; every banner helper checks it first, so adapter positions
     * then map one to one onto items.
     */
    private BannerPlace bannerConfig;
    /**
     * Kept sorted ascending so a slot's index in this list is its ordinal for
     * BannerManager.showView.
     */
    private List<Integer> bannerPositions;


    ListEngineAdapter(RecyclerListFragment<T> host,
                      boolean groupByKey,
                      boolean disableBannerFactory,
                      boolean selectOnLoad) {
        this.host = host;
        this.groupByKey = groupByKey;
        this.selectOnLoad = selectOnLoad;

        host.setEmptyText(host.getListEngine().getQuery());

        if (!disableBannerFactory) {
            bannerConfig = host.getListEngine().getFooterBanner();
        }

        // Allocated even without banners so clear and contains always have a list to work on.
        bannerPositions = new ArrayList<>();
    }

    void setDataListener(DataListener dataListener) {
        // Null is ignored, so a listener can only be removed through detachDataListener.
        if (dataListener == null)
            return;

        this.dataListener = dataListener;
    }

    void loadItems() {
        // onItemsLoaded hides the progress indicator again once results arrive.
        host.showProgress(View.VISIBLE);
        host.getListEngine().loadItems(this, filterKey);
    }

    void detachDataListener() {
        dataListener = null;
    }

    @Override
    public void onItemsLoaded(List<T> items) {
        // With no listener attached the result is dropped before any adapter field changes.
        if (dataListener == null)
            return;

        this.items = items;
        this.hasItems = !this.items.isEmpty();
        sections = host.getListEngine().getSize();
        // itemCount must hold the plain engine size here, because computeBannerPositions reads it
        // through getItemCount as the limit and then adds the banner slots.
        itemCount = sections.computeSize();

        computeBannerPositions();

        host.showProgress(View.GONE);

        if (!hasItems)
            EventBus.getDefault().post(new Key(host.getTag()));

        host.setEmptyVisible(!hasItems);
        dataListener.onDataLoaded();

        // Counts are rebuilt from scratch on each load; non-Labeled items are neither counted nor
        // selectable. Example: labels A, A, B give keyCounts {A=2, B=1} and selectableCount 3.
        if (groupByKey) {// Anzahl der Element pro Key + Gesamtanzahl
            keyCounts.clear();
            selectableCount = 0;
            for (T item : items) {
                if (!(item instanceof Labeled))
                    continue;

                String key = ((Labeled) item).getLabel3();

                Integer count = keyCounts.get(key);
                count = count == null ? 0 : count;

                keyCounts.put(key, count + 1);
                selectableCount++;
            }

            // Cleared after use so later reloads stay out of selection mode; it only takes effect
            // when groupByKey is set.
            if (selectOnLoad) {
                enterSelectionMode();
                selectOnLoad = false;
            }
        }
    }

    void setItemClickListener(ItemClickListener<T> clickListener) {
        itemClickListener = clickListener;
    }

    void setOptionsProvider(ItemEventListener<T> optionProvider) {
        optionsProvider = optionProvider;
    }

    void loadWithKey(String key, DataListener dataListener) {
        filterKey = key;

        setDataListener(dataListener);
        loadItems();
    }

    boolean isSectioned() {
        // Only usable after a load, since sections is first set in onItemsLoaded.
        return sections.dynamic;
    }

    public interface UpdateCallback {
        void onUpdated();
    }

    interface DataListener {
        void onDataLoaded();
    }

    @Override
    public int getItemViewType(int position) {

        // Banners are checked first because getItemIndex would otherwise map a banner slot to an
        // item index. Item rows get the index of their runtime class in viewTypes, added on first
        // sight, so each class keeps one type for the adapter's lifetime.
        if (isBannerPosition(position))
            return EMPTY_VIEW;

        Integer index = getItemIndex(position);
        if (index == null)
            return SECTION_HEADER;

        // An index past the list's end gets a dummy row, which onBindViewHolder skips, instead of
        // an exception.
        if (index >= items.size()) {
            Log.w("RecyclerView", "out of bounds index: " + index + " list size: " + items.size() + ", return dummy view");
            return DUMMY_VIEW;
        } else {
            Class clazz = items.get(index).getClass();
            int type = viewTypes.indexOf(clazz);
            if (type < 0) {
                viewTypes.add(clazz);
                type = viewTypes.size() - 1;
            }

            return type;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(host.getActivity());

        if (viewType == SECTION_HEADER) {
            TextView view = (TextView) inflater.inflate(R.layout.item_section_header, parent, false);
            return new SectionHeaderViewHolder(view);
        }

        if (viewType == EMPTY_VIEW) {
            View view = inflater.inflate(R.layout.item_sandwich_banner, parent, false);
            return new BannerViewHolder(view);
        }

        if (viewType == DUMMY_VIEW)
            return new DummyViewHolder(inflater.inflate(R.layout.item_sandwich_banner, parent, false));

        // The layout id comes from the engine's countOf for the class stored at
        // viewTypes[viewType], so viewType must have been produced by getItemViewType of this
        // adapter.
        View view = inflater.inflate(host.getListEngine().countOf(viewTypes.get(viewType)), parent, false);

        ItemViewHolder holder = new ItemViewHolder(view);

        // Background and clickability are only set when a click listener exists.
        if (itemClickListener != null) {
            applyBannerBackground(view, viewType);
        }

        return holder;
    }

    private void bindOptionsView(final RecyclerView.ViewHolder holder) {
        // The engine's getSpanCount value is used as the view id of the options icon.
        int optViewId = host.getListEngine().getSpanCount();
        final ImageView optionView = (ImageView) holder.itemView.findViewById(optViewId);
        if (optionView == null) {
            if (optionsProvider != null)
                Log.w("RecyclerView", "optionView ist null.");

            return;
        }

        if (optionsProvider == null) {
            optionView.setVisibility(View.GONE);
            return;
        }

        final T item = items.get(getItemIndex(holder.getAdapterPosition()));

        final ChangeLog changeLog = new ChangeLog();
        // The provider fills a fresh ChangeLog for this item. No changes hides the icon, exactly
        // one change on a non-dirty log shows that change's icon and runs it directly, and
        // anything else shows the overflow icon with a popup menu.
        optionsProvider.onItemAction(changeLog, item);

        if (changeLog.getChanges().isEmpty()) {
            optionView.setVisibility(View.GONE);
            return;
        }

        optionView.setVisibility(View.VISIBLE);

        if (changeLog.getChanges().size() == 1 && !changeLog.isDirty()) {
            final ChangeLog.Change change = changeLog.getChanges().get(0);
            optionView.setImageResource(change.to);

            optionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Options do nothing while selection mode is active.
                    if (isSelectionMode())
                        return;

                    runOptionAction(change.position, holder);
                }
            });

            return;
        }

        optionView.setOnClickListener(createOptionsClickListener(optionView, holder, changeLog));
        optionView.setImageResource(R.drawable.ic_icon_more_vert);
    }

    /**
     * Builds the menu anew on every click from the same ChangeLog, using each change's position as
     * item id, from as title and to as icon. MenuPopupHelper and the MenuBuilder cast are
     * restricted support-library APIs, hence the suppression; the helper is what allows
     * setForceShowIcon, and it is anchored at the clicked view.
     */
    @SuppressLint("RestrictedApi")
    private View.OnClickListener createOptionsClickListener(
            final View anchor, final RecyclerView.ViewHolder holder,
            final ChangeLog changeLog) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSelectionMode())
                    return;

                Context context = ListEngineAdapter.this.host.getContext();
                final PopupMenu popup = new PopupMenu(context, anchor);
                Menu menu = popup.getMenu();
                for (ChangeLog.Change change : changeLog.getChanges()) {
                    MenuItem item = menu.add(0, change.position, 0, change.from);
                    item.setIcon(change.to);
                    item.setTitle(change.from);
                }
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // The item id is the change's position, so the choice maps back to the
                        // option passed to the provider.
                        runOptionAction(item.getItemId(), holder);
                        return true;
                    }
                });

                MenuPopupHelper helper = new MenuPopupHelper(context, (MenuBuilder) menu, v);
                helper.setForceShowIcon(true);
                helper.show();
            }
        };
    }

    /**
     * Resolves the item from the holder's adapter position at click time, so a row that moved
     * after binding still acts on its current item. The provider signals completion through
     * UpdateCallback, which redraws only that row.
     */
    private void runOptionAction(int option, final RecyclerView.ViewHolder holder) {
        Integer index = getItemIndex(holder.getAdapterPosition());
        final T item = items.get(index);
        optionsProvider.onItemSelected(option, item, new UpdateCallback() {
            @Override
            public void onUpdated() {
                notifyItemChanged(holder.getLayoutPosition());
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DummyViewHolder) {
            return;
        }

        Integer index = getItemIndex(position);
        if (index == null) {
            // getItemIndex returns null only for header rows; the title is the label at the row's
            // section index.
            String title = sections.labels.get(getSectionIndex(position));
            ((SectionHeaderViewHolder) holder).setTitle(title);
        } else if (isBannerPosition(position)) {
            ((BannerViewHolder) holder).bindBanner(position);
        } else {
            // Options are bound before the item, and ItemViewHolder.bind then applies selection
            // state and the engine's binding.
            bindOptionsView(holder);

            T item = items.get(index);
            ((ItemViewHolder) holder).bind(item);
        }
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public String getSectionTitle(int position) {
        int sectionIndex = getSectionIndex(position);
        if (sectionIndex < 0)
            return "";

        return sections.labels.get(sectionIndex);
    }

    /**
     * Maps a position to the adapter position of its section's header. Example with weights [3,
     * 2]: positions 0 to 3 give 0, positions 4 to 6 give 4 (the second header), and 7 or more give
     * -1. Unsectioned lists return the position unchanged.
     */
    int toAdapterPosition(int position) {
        if (!isSectioned())
            return position;

        int sectionCount = 0;
        int apos = 0;
        for (Integer size : sections.weights) {
            if (apos + size + sectionCount >= position)
                return apos + sectionCount;

            sectionCount++;
            apos += size;
        }

        return -1;
    }

    /**
     * Each section takes its weight plus one header row. With weights [3, 2], count plus
     * sectionIndex is 4 after the first section, so positions 0 to 3 are section 0; it is 7 after
     * the second, so 4 to 6 are section 1; later positions give -1.
     */
    private int getSectionIndex(int position) {
        if (!isSectioned())
            return -1;

        int sectionIndex = 0;
        int count = 0;
        for (int count2 : sections.weights) {
            sectionIndex++;
            count += count2;
            if (count + sectionIndex > position)
                return sectionIndex - 1;
        }

        return -1;
    }

    /**
     * Returns null for header rows, otherwise the position minus the headers before it, then minus
     * banners. With weights [3, 2], positions 0 and 4 are headers, position 2 gives 1 and position
     * 5 gives 5 - 2 = 3. Positions past the last section give -1.
     */
    Integer getItemIndex(int position) {
        if (!isSectioned()) {
            return skipBannerOffset(position);
        }

        int aPos = 0;
        for (int i = 0; i < sections.weights.size(); i++) {
            if (aPos == position)
                return null;

            aPos += (sections.weights.get(i) + 1);
            if (aPos > position)
                return skipBannerOffset(position - i - 1);
        }

        return -1;
    }

    /**
     * Subtracts the banner slots at or before the position. Example FIRST_INDEX 3, FREQUENCY 5
     * (slots at 3 and 8): position 4 gives 4 - (1/5 + 1) = 3, position 9 gives 9 - (6/5 + 1) = 7.
     * Positions up to FIRST_INDEX are unchanged.
     */
    private int skipBannerOffset(int pos) {
        if (bannerConfig == null)
            return pos;

        int firstIndex = (int) bannerConfig.getProperty(BannerPlace.Property.FIRST_INDEX, 0L);
        int frequency = (int) bannerConfig.getProperty(BannerPlace.Property.FREQUENCY, 0L);

        return pos > firstIndex ? pos - ((pos - firstIndex) / frequency + 1) : pos;
    }

    boolean isBannerPosition(int pos) {
        return bannerConfig != null && bannerPositions.contains(pos);
    }

    private void computeBannerPositions() {
        if (bannerConfig == null)
            return;

        bannerPositions.clear();

        if (isSectioned()) {
            int sectionPos = 1;
            int relativeOffset = (int) bannerConfig.getProperty(BannerPlace.Property.FIRST_INDEX, 0L);
            for (int i = 0; i < sections.weights.size(); i++) {
                relativeOffset = addSectionBanners(i, sectionPos, relativeOffset);

                // addSectionBanners has already written the enlarged weight back, so sectionPos
                // skips the section's banners as well as its items and header.
                sectionPos += sections.weights.get(i) + 1;
            }
        } else {
            addBannerPositions(getItemCount());
        }

        // Sectioned slots arrive from unordered sets, so sorting makes list order match position
        // order.
        Collections.sort(bannerPositions);

        itemCount += bannerPositions.size();
    }

    /**
     * Places a slot at FIRST_INDEX and then every FREQUENCY rows; each slot pushes the list end
     * one further, so limit grows with it. Example: 10 items, FIRST_INDEX 3, FREQUENCY 5 give
     * slots at 3 (limit 11) and 8 (limit 12); 13 exceeds the limit, leaving 12 rows.
     */
    private void addBannerPositions(int limit) {
        int i = (int) bannerConfig.getProperty(BannerPlace.Property.FIRST_INDEX, 0L);
        int freq = (int) bannerConfig.getProperty(BannerPlace.Property.FREQUENCY, 0L);
        for (; i <= limit; i += freq, limit++) {
            bannerPositions.add(i);
        }
    }

    /**
     * i is the offset inside this section where the next banner falls. Past the section's end, the
     * remaining distance is returned for the next section. Otherwise slots go at i + sectionPos
     * every freq rows, the weight grows by the slot count, and j - (relativeOffset % j) becomes
     * the next offset. Example: size 6, sectionPos 1, i 2, freq 5 gives slots 3 and 8, weight 8
     * and return 4 - (4 % 4) = 4.
     */
    private int addSectionBanners(int sectionIndex, int sectionPos, int i) {
        int sectionSize = sections.weights.get(sectionIndex);
        int freq = (int) bannerConfig.getProperty(BannerPlace.Property.FREQUENCY, 0L);

        int j = freq - 1;
        Set<Integer> additions = new HashSet<>();
        int relativeOffset = sectionSize - i;
        if (i > sectionSize) {
            return i - sectionSize;
        }

        for (; i <= sectionSize; i += freq, sectionSize++) {
            additions.add(i + sectionPos);
        }

        sections.weights.set(sectionIndex, sectionSize);
        bannerPositions.addAll(additions);

        return j - (relativeOffset % j);
    }

    private void applyBannerBackground(View view, int viewType) {
        Class<? extends T> consumerClass = viewTypes.get(viewType);
        // The engine's countVisible for the row's class supplies a drawable resource; only a
        // positive value is applied, and it also decides clickability.
        int drawableRes = host.getListEngine().countVisible(consumerClass);
        if (drawableRes > 0) {
            view.setBackgroundResource(drawableRes);
            view.setClickable(true);
        } else view.setClickable(false);
    }

    /* Events for selection mode */

    public boolean isSelectionMode() {
        return selectionMode;
    }

    public int getSelectedCount() {
        return selectedCount;
    }

    /**
     * Select-all is stored as allSelected with no exceptions rather than as a full key list.
     */
    public void selectAll() {
        allSelected = true;
        selectedKeys.clear();
        selectedCount = selectableCount;
        notifyDataSetChanged();
    }

    public void clearSelection() {
        allSelected = false;
        selectedKeys.clear();
        selectedCount = 0;
        notifyDataSetChanged();
        EventBus.getDefault().post(new Marker());
    }

    /**
     * Sectioned weights include banner slots added by addSectionBanners, so those are subtracted
     * before comparing.
     */
    public boolean isAllSelected() {
        if (!isSectioned()) {
            return selectedCount == sections.computeSize();
        }

        int total = 0;
        for (Integer weight : sections.weights) {
            total += weight;
        }
        int count = total - bannerPositions.size();

        return selectedCount == count;
    }

    public boolean isSelectionEmpty() {
        return selectedCount == 0;
    }

    public Set<String> getSelectedKeys() {
        return selectedKeys;
    }

    public boolean isSelectAllActive() {
        return allSelected;
    }

    /* ITEM-EVENT HANDLING */

    public boolean toggleSelection(View view, T item) {
        // Adds or removes the item's key and shifts selectedCount by that key's whole item count,
        // with the sign inverted under allSelected because the set then holds exceptions. Example:
        // 10 selectable items, key A with 3; after selectAll the count is 10, toggling A gives 7,
        // toggling again gives 10. Non-Labeled items return false.
        if (item instanceof Labeled) {
            String itemKey = ((Labeled) item).getLabel3();

            int count = keyCounts.get(itemKey);

            if (selectedKeys.contains(itemKey)) {// deselect
                selectedKeys.remove(itemKey);
                selectedCount = selectedCount + (allSelected ? count : -count);

            } else {// select
                selectedKeys.add(itemKey);
                selectedCount = selectedCount + (allSelected ? -count : count);

            }

            EventBus.getDefault().post(new NamedPosition(host.getTag(), selectedCount));
            return true;
        } else {
            return false;
        }
    }

    /**
     * In selection mode every row is redrawn, since all rows sharing the key change state;
     * otherwise only the given row is refreshed and false is returned.
     */
    boolean toggleSelectionOrRefresh(View view, T item, int adapterPosition) {
        boolean callbackHandled;
        if (selectionMode) {
            callbackHandled = toggleSelection(view, item);
            notifyDataSetChanged();
        } else {
            notifyItemChanged(adapterPosition);
            callbackHandled = false;
        }

        return callbackHandled;
    }

    /**
     * Outside selection mode with groupByKey, the item's key is selected before selection mode
     * starts, so the posted NamedIndex already carries the new count.
     */
    void onItemSelected(View view, T item, int adapterPosition) {
        if (!(item instanceof Labeled))
            return;

        if (selectionMode) {
            toggleSelectionOrRefresh(view, item, adapterPosition);
        } else if (groupByKey) {
            toggleSelection(view, item);
            enterSelectionMode();
            notifyDataSetChanged();
        }
    }

    public void enterSelectionMode() {
        selectionMode = true;
        EventBus.getDefault().post(new NamedIndex(host.getTag(), selectedCount));
    }

    public void exitSelectionMode() {
        // clearSelection runs while selectionMode is still true; only then is the flag dropped.
        clearSelection();
        selectionMode = false;
    }

    /**
     * Holds rows for out-of-range indexes; onBindViewHolder never binds it.
     */
    private static class DummyViewHolder extends RecyclerView.ViewHolder {

        DummyViewHolder(View itemView) {
            super(itemView);
        }
    }

    private class BannerViewHolder extends RecyclerView.ViewHolder {

        BannerViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * The banner ordinal is the position's index in the sorted bannerPositions, passed to
         * showView after bindView applies the config.
         */
        void bindBanner(int pos) {
            BannerManager bannerManager = host.getBannerManager();
            bannerManager.bindView(itemView, bannerConfig);
            int bannerIndex = bannerPositions.indexOf(pos);
            bannerManager.showView(itemView, bannerIndex);
        }
    }

    private class SectionHeaderViewHolder extends RecyclerView.ViewHolder {

        SectionHeaderViewHolder(View itemView) {
            super(itemView);
        }

        void setTitle(String title) {
            ((TextView) itemView).setText(title);
        }
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {

        /**
         * Listeners resolve the item from getAdapterPosition at click time, so a recycled holder
         * acts on its current row; clicks are ignored in selection mode.
         */
        ItemViewHolder(final View itemView) {
            super(itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isSelectionMode() && itemClickListener != null)
                        itemClickListener.onItemClick(v, items.get(getItemIndex(getAdapterPosition())));
                }
            });

            // Child views whose ids come from the engine's getSelectedIds get their own listeners,
            // which also redraw the row after the callback.
            for (Integer id : host.getListEngine().getSelectedIds()) {
                View view = itemView.findViewById(id);
                if (view != null) {
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!isSelectionMode() && itemClickListener != null) {
                                Integer index = getItemIndex(getAdapterPosition());
                                itemClickListener.onItemClick(v, items.get(index));
                                notifyItemChanged(getLayoutPosition());
                            }
                        }
                    });
                }
            }
        }

        void bind(T item) {
            if (item == null)
                return;

            if (item instanceof Labeled) {
                final Labeled labeled = (Labeled) item;

                // A row is selected when allSelected differs from its key being in selectedKeys,
                // so listed keys invert the select-all default.
                boolean selected = allSelected;
                String key = labeled.getLabel3();
                selected ^= selectedKeys.contains(key);

                if (selected)
                    itemView.setSelected(true);
                else itemView.setSelected(false);
            }

            // Engine binding runs for every non-null item, Labeled or not.
            host.getListEngine().bindView(itemView, item);
        }
    }
}
