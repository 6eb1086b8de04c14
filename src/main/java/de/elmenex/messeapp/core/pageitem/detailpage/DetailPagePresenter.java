/*
 * Builds the sections of a detail page for one page item. showBlocks asks sectionsFor for the
 * ordered section specs that AppConfig holds for the item's entity type. It turns each spec into a
 * DetailBlock via createBlock, attaches the block to the given LinearLayout and records the
 * position that attach returns. createBlock hands each block the typed store that the
 * DetailPageItem provides for that section's key enum, and for editable sections also the editor.
 * The blocks list and blockPositions map are the shared state: positionOf and closeBlocks see only
 * what the latest showBlocks call produced, and before any call they see nothing.
 */
package de.elmenex.messeapp.core.pageitem.detailpage;

import android.util.Log;
import android.widget.LinearLayout;

import de.elmenex.data.api.Labeled;
import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.activities.BaseActivity;
import de.elmenex.messeapp.core.fragments.detailpage.CategoryGroupSection;
import de.elmenex.messeapp.core.fragments.detailpage.CategoryListSection;
import de.elmenex.messeapp.core.fragments.detailpage.CompanySection;
import de.elmenex.messeapp.core.fragments.detailpage.ContactMatchPresenter;
import de.elmenex.messeapp.core.fragments.detailpage.ContactSection;
import de.elmenex.messeapp.core.fragments.detailpage.ContactSection2;
import de.elmenex.messeapp.core.fragments.detailpage.DateSection;
import de.elmenex.messeapp.core.fragments.detailpage.DescriptionSection;
import de.elmenex.messeapp.core.fragments.detailpage.DetailBlock;
import de.elmenex.messeapp.core.fragments.detailpage.EventCellBinder;
import de.elmenex.messeapp.core.fragments.detailpage.EventDateListBlock;
import de.elmenex.messeapp.core.fragments.detailpage.ExhibitorListBlock;
import de.elmenex.messeapp.core.fragments.detailpage.GallerySection;
import de.elmenex.messeapp.core.fragments.detailpage.InterestListSection;
import de.elmenex.messeapp.core.fragments.detailpage.LinksListSection;
import de.elmenex.messeapp.core.fragments.detailpage.NewsListSection;
import de.elmenex.messeapp.core.fragments.detailpage.NotesSection;
import de.elmenex.messeapp.core.fragments.detailpage.PersonCell;
import de.elmenex.messeapp.core.fragments.detailpage.PersonSection;
import de.elmenex.messeapp.core.fragments.detailpage.PersonSectionFactory;
import de.elmenex.messeapp.core.fragments.detailpage.ProductsSection;
import de.elmenex.messeapp.core.fragments.detailpage.ScheduleDaysSection;
import de.elmenex.messeapp.core.fragments.detailpage.SectionSpec;
import de.elmenex.messeapp.core.fragments.detailpage.SectionSpec.SectionType;
import de.elmenex.messeapp.core.fragments.detailpage.StandCell;
import de.elmenex.messeapp.core.fragments.detailpage.StandsSection;
import de.elmenex.messeapp.core.fragments.detailpage.TextLinkSection;
import de.elmenex.messeapp.core.fragments.detailpage.TitleSection;
import de.elmenex.messeapp.core.fragments.detailpage.TrademarkListSection;
import de.elmenex.messeapp.core.fragments.detailpage.VisitedSection;
import de.elmenex.messeapp.core.pageitem.PageItem;
import de.elmenex.messeapp.core.realm.event.Attribute;

import io.reactivex.Observable;
import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * T must be both a Realm object and Labeled, since showBlocks passes the item's getLabel3 value
 * into every block's attach call.
 */
public class DetailPagePresenter<T extends RealmObject & Labeled> {
    /**
     * Matters only for EXHIBITOR items, where CUSTOM selects the contact layout and DEFAULT the
     * detail layout; every other entity type ignores it.
     */
    public enum Variant {DEFAULT, CUSTOM}

    private final static String TAG = DetailPagePresenter.class.getSimpleName();
    /**
     * Holds the item shown, its entity type, and the stores and editors that every block reads
     * from.
     */
    private DetailPageItem<T> pageItem;
    private BaseActivity activity;

    /**
     * Replaced by a fresh list on each showBlocks call, so closeBlocks only reaches the blocks
     * from the latest call.
     */
    private List<DetailBlock> blocks;
    /**
     * Keyed by section type; if one type occurs twice in a layout array, the later attach
     * overwrites the earlier position.
     */
    private Map<SectionType, Integer> blockPositions;

    /**
     * The cast fails with ClassCastException if the injected PageItem is not a DetailPageItem; the
     * type argument T is not checked at runtime.
     */
    @Inject
    public DetailPagePresenter(PageItem pageItem, BaseActivity activity) {
        this.activity = activity;
        this.pageItem = (DetailPageItem<T>) pageItem;
        this.blocks = new ArrayList<>();
        this.blockPositions = new HashMap<>();
    }

    public T getDetailItem() {
        return this.pageItem.item;
    }

    /**
     * Returns -1 for a type with no recorded position: one missing from the current layout array,
     * one whose block came back null, or any type before showBlocks has run. For example, with
     * plannerMode NONE, positionOf(PLANNING) is -1 even if the layout lists PLANNING.
     */
    public int positionOf(SectionType sectionType) {
        return this.blockPositions.containsKey(sectionType) ? this.blockPositions.get(sectionType) : -1;
    }

    public void closeBlocks() {
        // Calls close on each block in list order; fromIterable with no scheduler emits on the
        // calling thread, so every block is closed before this method returns.
        Observable.fromIterable(this.blocks).forEach(DetailBlock::close);
    }

    /**
     * Earlier blocks are dropped from the list without being closed, so call closeBlocks first if
     * the previous blocks need closing.
     */
    public void showBlocks(LinearLayout layout, Variant variant) {
        this.blocks = new ArrayList<>();
        this.blockPositions.clear();

        for (SectionSpec spec : sectionsFor(variant)) {
            DetailBlock block = createBlock(spec.type);

            // A null block means the section was switched off in AppConfig, has no case in
            // createBlock, or failed with PresenterException; it gets neither a list entry nor a
            // position.
            if (block != null) {
                this.blocks.add(block);
                // remember where each block was placed in the layout
                this.blockPositions.put(spec.type, block.attach(this.activity, layout, this.pageItem.item.getLabel3(), spec.span, this.pageItem.getEntityType()));
            }
        }
    }

    /**
     * Maps one section type to its block and feeds it the store keyed by the section's own key
     * enum; TITLE, NOTES, PLANNING and VISIT also get the editor. Returns null when no block
     * should be shown.
     */
    private DetailBlock createBlock(SectionType type) {
        // A PresenterException from any store or editor lookup or block constructor in the switch
        // is logged, and this type becomes null, so one failing section does not stop showBlocks
        // from building the remaining specs.
        try {
            switch (type) {
                case CONTACT:
                    return new ContactSection(this.pageItem.getStore(ContactSection.ContactField.class, String.class));
                case MATCH_CONTACT:
                    return new ContactMatchPresenter(this.pageItem.getStore(ContactMatchPresenter.ContactField.class, String.class));
                // STAND_LIST and STAND_BINDING_CATEGORIES read the same StandCell.StandSectionKey
                // store and differ only in the block class built from it.
                case STAND_LIST:
                    return new StandCell(this.pageItem.getStore(StandCell.StandSectionKey.class, Object.class));
                case STAND_BINDING_CATEGORIES:
                    return new StandsSection(this.pageItem.getStore(StandCell.StandSectionKey.class, Object.class));
                case TITLE:
                    return new TitleSection(
                            this.pageItem.getStore(TitleSection.TitleKey.class, Object.class),
                            this.pageItem.getEditor(TitleSection.TitleKey.class, Object.class));
                case DESCRIPTION:
                    return new DescriptionSection(this.pageItem.getStore(DescriptionSection.DescriptionField.class, String.class));
                case NOTES:
                    return new NotesSection(
                            this.pageItem.getStore(NotesSection.NotesField.class, String.class),
                            this.pageItem.getEditor(NotesSection.NotesField.class, String.class));
                case NEWS_LIST:
                    return new NewsListSection(this.pageItem.getStore(NewsListSection.NewsSectionField.class, Object.class));
                case GALLERY:
                    return new GallerySection(this.pageItem.getStore(GallerySection.GallerySectionKey.class, Object.class));
                // PERSON_LISTS and FUNCTION_LISTS likewise share the PersonCell.PersonSectionKey
                // store.
                case PERSON_LISTS:
                    return new PersonSectionFactory(this.pageItem.getStore(PersonCell.PersonSectionKey.class, Object.class));
                case FUNCTION_LISTS:
                    return new PersonSection(this.pageItem.getStore(PersonCell.PersonSectionKey.class, Object.class));
                // The store is keyed by CategoryListSection.CategoryKey, while the block built is
                // a CategoryGroupSection.
                case CATEGORY_LIST:
                    return new CategoryGroupSection(
                            this.pageItem.getStore(CategoryListSection.CategoryKey.class, Object.class));
                case PRODUCT_LIST:
                    return new ProductsSection(
                            this.pageItem.getStore(ProductsSection.ProductSectionKey.class, Object.class));
                case TRADEMARK_LIST:
                    return new TrademarkListSection(
                            this.pageItem.getStore(TrademarkListSection.TrademarkKey.class, Object.class));
                case LINK_LIST:
                    return new LinksListSection(this.pageItem.getStore(LinksListSection.LinksKey.class, Object.class));
                case EXHIBITOR_LIST:
                    return new ExhibitorListBlock(this.pageItem.getStore(ExhibitorListBlock.ExhibitorsField.class, Object.class));
                case INTEREST_LIST:
                    return new InterestListSection(this.pageItem.getStore(InterestListSection.InterestKey.class, Object.class));
                case INFO:
                    return new ContactSection2(this.pageItem.getStore(ContactSection2.ContactKey.class, String.class));
                case EVENT_LIST:
                    return new EventCellBinder(this.pageItem.getStore(EventCellBinder.EventKey.class, Object.class));
                case EVENTDATE_LIST:
                    return new EventDateListBlock(
                            this.pageItem.getStore(EventDateListBlock.EventDateListField.class, Object.class));
                case LOCATION:
                    return new TextLinkSection(this.pageItem.getStore(TextLinkSection.TextKey.class, Attribute.class));
                case DATE:
                    return new DateSection(this.pageItem.getStore(DateSection.DateField.class, Date.class));
                case COMPANY:
                    return new CompanySection(this.pageItem.getStore(CompanySection.CompanyKey.class, String.class));
                // Left out when plannerMode is NONE.
                case PLANNING:
                    // The store and editor are requested only in the non-NONE branch, so with
                    // planning off no lookup runs and no PresenterException can come from it.
                    return AppConfig.getInstance().plannerMode == AppConfig.AccessLevel.NONE ? null : new ScheduleDaysSection(
                            this.pageItem.getStore(ScheduleDaysSection.ScheduleSectionKey.class, Object.class),
                            this.pageItem.getEditor(ScheduleDaysSection.ScheduleSectionKey.class, Object.class));
                // Present only when useVisitedFlag is set in AppConfig.
                case VISIT:
                    // As with PLANNING, the lookups run only when the flag is set.
                    return AppConfig.getInstance().useVisitedFlag ? new VisitedSection(
                            this.pageItem.getStore(VisitedSection.VisitedKey.class, Object.class),
                            this.pageItem.getEditor(VisitedSection.VisitedKey.class, Object.class)) : null;
                // A type without a case is logged as a warning and falls through to the null
                // return below.
                default:
                    Log.w(TAG, "no presenter found for type " + type.name());
            }
        }
        catch (PresenterException e) {
            Log.e(TAG, "error", e);
        }

        return null;
    }

    /**
     * Picks the section order for the item's entity type from the AppConfig singleton and consults
     * the variant only for EXHIBITOR. An entity type without a case logs a warning and gets an
     * empty array, so showBlocks attaches nothing.
     */
    private SectionSpec[] sectionsFor(Variant matchList) {
        final AppConfig appConfig = AppConfig.getInstance();
        final DetailPageItem.EntityType entityType = this.pageItem.getEntityType();

        switch (entityType) {
            case PERSON:
                return appConfig.personLayout;
            case MATCH_PERSON:
                return appConfig.matchLayout;
            case EVENT:
                return appConfig.eventDateLayout;
            case EVENT_DATE:
                return appConfig.eventLayout;
            case EXHIBITOR:
                return matchList == Variant.CUSTOM ? appConfig.contactLayout : appConfig.detailLayout;
            case NEWS:
                return appConfig.newsLayout;
            case PRODUCT:
                return appConfig.exhibitorLayout;
            case TRADEMARK:
                return appConfig.productLayout;
            default:
                Log.w(TAG, "no detail block order for type " + entityType);
        }

        // Also reached after the default warning; an empty array leaves blocks empty and every
        // positionOf call at -1.
        return new SectionSpec[]{};
    }

    /**
     * The same entity type that sectionsFor switches on.
     */
    public DetailPageItem.EntityType getType() {
        return this.pageItem.getEntityType();
    }

}
