/*
 * Lists the links attached to one exhibitor, event, event date, product, trademark or news item,
 * chosen by entityType and looked up by entityId. The builder sets both before use, and reload
 * creates the CategoryListItem that binds rows and handles clicks. loadItems opens the matching
 * repository, reads the entity's links and hands them to the callback in one synchronous step. The
 * loaded list is kept so that getSize can report its size, which makes sizing depend on a prior
 * load.
 */
package de.elmenex.messeapp.core.pageitem.list.link;

import android.view.View;

import de.elmenex.data.api.CloseableHandle;
import de.elmenex.messeapp.core.sponsor.SponsorBannerProvider;
import de.elmenex.messeapp.core.listing.exhibitor.RealmListSource;
import de.elmenex.messeapp.core.listitem.CategoryListItem;
import de.elmenex.messeapp.core.pageitem.PageItemManager;
import de.elmenex.messeapp.core.pageitem.list.ListPageItem;
import de.elmenex.messeapp.core.realm.event.EventDateManager;
import de.elmenex.messeapp.core.realm.event.EventManager;
import de.elmenex.messeapp.core.realm.exhibitor.ExhibitorRepository;
import de.elmenex.messeapp.core.realm.news.NewsItemRepository;
import de.elmenex.messeapp.core.realm.link.LinkRecord;
import de.elmenex.messeapp.core.realm.product.ProductRepository;
import de.elmenex.messeapp.core.realm.trademark.TrademarkManager;
import de.elmenex.module.android.listengine.api.ListEngine;
import de.elmenex.module.android.listengine.api.ListSize;

import io.realm.RealmObject;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class LinksListPageItem extends ListPageItem<LinkRecord> {

    private static final String TAG = "LinksListPageItem";
    /**
     * Created in reload; onItemClick, countOf and bindView all call it, so they need reload to
     * have run first.
     */
    private CategoryListItem linkHandler;
    /**
     * Set through sanitizeKey and used unchanged as the lookup key in every load method.
     */
    private String entityId;
    private LinksListPageItem.LinkType entityType;
    private List<LinkRecord> links;

    @Inject
    LinksListPageItem(PageItemManager pageItemManager, SponsorBannerProvider appContext) {
        super(pageItemManager, appContext);
    }

    void sanitizeKey(String key) {
        entityId = key;
    }

    void setEntityType(LinksListPageItem.LinkType entityType) {
        this.entityType = entityType;
    }

    @Override
    public void reload() {
        linkHandler = new CategoryListItem();
    }

    @Override
    public void close() {

    }

    @Override
    public void onItemClick(View clickedView, LinkRecord link) {
        linkHandler.onClick(clickedView, link);
    }

    @Override
    public int countOf(Class<? extends LinkRecord> viewType) {
        return linkHandler.getLayoutResId();
    }

    @Override
    public void bindView(View clickedView, LinkRecord link) {
        linkHandler.bind(clickedView, link);
    }

    @Override
    protected String getTrackingName() {
        return null;
    }

    @Override
    public void loadItems(final ListEngine.ItemsCallback<LinkRecord> callback, String searchTerm) {
        // Reset to empty first, so a LinkType without a case below would deliver an empty list
        // instead of the previous load's links.
        links = Collections.emptyList();
        // entityType must be non-null here, because switching on null throws NullPointerException;
        // the builder refuses to build without it.
        switch (entityType) {
            case EXHIBITOR: {
                links = loadExhibitorLinks();
                break;
            }
            case EVENT: {
                links = loadEventLinks();
                break;
            }
            case EVENT_DATE: {
                links = loadEventDateLinks();
                break;
            }
            case PRODUCT: {
                links = loadProductLinks();
                break;
            }
            case TRADEMARK: {
                links = loadTrademarkLinks();
                break;
            }
            case NEWS_ITEM: {
                links = loadNewsItemLinks();
                break;
            }
        }
        // The callback is invoked on the calling thread before loadItems returns.
        callback.onItemsLoaded(links);
    }

    private List<LinkRecord> loadExhibitorLinks() {
        // Each loader opens its repository in try-with-resources, so the repository is closed as
        // soon as getLinks returns, whether or not the lookup throws.
        try(ExhibitorRepository src = ExhibitorRepository.builder().build()) {
            return src.findById(entityId).getLinks();
        }
    }

    private List<LinkRecord> loadEventLinks() {
        try(EventManager src = EventManager.builder().build()) {
            return src.findByRealmId(entityId).getLinks();
        }
    }

    private List<LinkRecord> loadEventDateLinks() {
        try(EventDateManager src = EventDateManager.builder().build()) {
            return src.findByRealmId(entityId).getLinks();
        }
    }

    private List<LinkRecord> loadProductLinks() {
        try(ProductRepository src = ProductRepository.builder().build()) {
            return src.findById(entityId).getLinks();
        }
    }

    private List<LinkRecord> loadTrademarkLinks() {
        try(TrademarkManager src = TrademarkManager.builder().build()) {
            // Only trademarks are looked up through findConfirmedById; the other types use
            // findById or findByRealmId.
            return src.findConfirmedById(entityId).getLinks();
        }
    }

    private List<LinkRecord> loadNewsItemLinks() {
        try(NewsItemRepository src = NewsItemRepository.builder().build()) {
            return src.findByRealmId(entityId).getLinks();
        }
    }

    @Override
    public ListSize getSize() {
        ListSize listSize = new ListSize();
        listSize.dynamic = false;
        // Reports the size of the list from the most recent loadItems call.
        listSize.fixedSize = links.size();
        return listSize;
    }

    @Override
    public boolean isSearchable() {
        return false;
    }

    @Override
    protected RealmListSource<? extends RealmObject, ? extends CloseableHandle> getDataSource() {
        return null;
    }

    /**
     * Selects which repository loadItems queries; each constant has its own case there.
     */
    public enum LinkType {
        EXHIBITOR, EVENT, EVENT_DATE, PRODUCT, TRADEMARK, NEWS_ITEM
    }
}
