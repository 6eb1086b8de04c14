/*
 * Lists the names of all locations used by event dates, optionally narrowed by a search string,
 * sorted alphabetically and grouped into sections by first letter. loadItems runs an asynchronous
 * Realm query, and its callback reduces the matches to unique names, sorts them and stores them in
 * a field. getSize reads that field to build the sections, so it relies on a finished load.
 * Tapping a name opens an event-date list filtered to that location, with the name as its title.
 */
package de.elmenex.messeapp.core.pageitem.list.eventdate;

import android.view.View;
import android.widget.TextView;

import de.elmenex.data.api.CloseableHandle;
import de.elmenex.messeapp.core.AnalyticsTracker.TrackedPage;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.list.ListUtils;
import de.elmenex.messeapp.core.listing.exhibitor.RealmListSource;
import de.elmenex.messeapp.core.pageitem.PageItemManager;
import de.elmenex.messeapp.core.pageitem.list.ListPageItem;
import de.elmenex.messeapp.core.realm.RealmUtils;
import de.elmenex.messeapp.core.realm.event.EventDate;
import de.elmenex.messeapp.core.sponsor.SponsorBannerProvider;
import de.elmenex.module.android.listengine.api.ListEngine.ItemsCallback;
import de.elmenex.module.android.listengine.api.ListSize;
import de.elmenex.module.android.util.StringUtils2;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.realm.Case;
import io.realm.RealmQuery;
import io.realm.RealmObject;

import java.text.Collator;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class EventDateLocationListPageItem extends ListPageItem<String> {
    private List<String> locations;

    @Override
    public void onItemClick(View view, String item) {
        // The location name serves both as the only filter and as the page title.
        EventDatesListPageItemBuilder builder = (EventDatesListPageItemBuilder) ((EventDatesListPageItemBuilder) dataFactory.getEventDatePage()
                .setLocationNames(item))
                .setTitleParts(new String[] { item });
        builder.build().showOnBackStack();
    }

    @Override
    protected String getTrackingName() {
        return TrackedPage.LOCATION_LIST.toString();
    }

    @Inject
    EventDateLocationListPageItem(PageItemManager manager,
                                  SponsorBannerProvider sponsorBannerProvider) {
        super(manager, sponsorBannerProvider);
    }

    @Override
    public int countOf(Class<? extends String> type) {
        return R.layout.item_string;
    }

    @Override
    public void bindView(View view, String item) {
        ((TextView) view.findViewById(R.id.listitem_name)).setText(item);
    }


    @Override
    public void loadItems(ItemsCallback<String> itemsCallback, String searchString) {

        // A non-blank search is lowercased and wrapped in wildcards, e.g. "Hall" becomes "*hall*",
        // so it matches anywhere in the name; a blank search leaves the query unfiltered.
        String query = !StringUtils2.isBlank(searchString)
                ? "*" + searchString.toLowerCase() + "*"
                : null;

        RealmQuery<EventDate> realmQuery = getActivity().getRealm().where(EventDate.class);
        if (query != null) {
            // The match ignores case, so the lowercasing above does not rule out names with
            // capitals.
            realmQuery.like(RealmUtils.joinDotted("location", "name"), query, Case.INSENSITIVE);
        }

        RealmUtils.observeResults(realmQuery.findAllAsync(), result -> {
            // Stored before the callback so getSize can build sections from the same list the
            // engine receives.
            locations = sortedLocationNames(result);
            itemsCallback.onItemsLoaded(locations);
        });
    }

    private List<String> sortedLocationNames(List<EventDate> result) {
        List<String> locations;
        // Many event dates share one location, so distinct() collapses repeated names; it compares
        // with equals, so names that differ only in case or accents both remain.
        locations = (List) io.reactivex.Observable.fromIterable(result)
                               .filter((Predicate<EventDate>) eventDate -> eventDate != null)
                               .map((Function<EventDate, String>) eventDate -> eventDate.getLocation().getName())
                               .distinct()
                               .toList()
                               .blockingGet();

        // PRIMARY strength ignores case and accent differences when ordering, so "école" sorts
        // beside "Ecole" rather than after "Z".
        Collator collator = Collator.getInstance(Locale.getDefault());
        collator.setStrength(Collator.PRIMARY);
        Collections.sort(locations, collator);
        return locations;
    }


    @Override
    public ListSize getSize() {
        // The section key is the first character after accents are stripped, uppercased, so
        // "Ätrium" and "atrium" both fall under "A".
        return ListUtils.buildSections(locations, data -> String.valueOf(StringUtils2.stripAccents(data).charAt(0)).toUpperCase());
    }

    @Override
    protected RealmListSource<? extends RealmObject, ? extends CloseableHandle> getDataSource() {
        return null;
    }

    @Override
    public void close() {}

    @Override
    public void reload() {}
}
