/*
 * Presents one Trademark on a detail page. After loadTrademark fills the inherited item, page
 * sections ask getStore or getEditor for an accessor keyed by their own enum class, and each
 * returned lambda reads item or reads and writes the trademark's EventEntry obtained through
 * realm3. Changes to the favorite time slot are posted on the default EventBus as a
 * ContentWrapper, and the page also listens on that bus for share clicks. realm3 is opened in the
 * constructor over the inherited realms and closed in markDestroyed, and every accessor reads item
 * and realm3 at the moment it is called, not when it was created.
 */
package de.elmenex.messeapp.core.pageitem.detailpage;

import android.support.v4.app.Fragment;
import android.util.Log;

import de.elmenex.data.api.Timestamped;
import de.elmenex.messeapp.core.AnalyticsTracker;
import de.elmenex.messeapp.core.MailComposer;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.events.ContentWrapper;
import de.elmenex.messeapp.core.events.ItemWrapper;
import de.elmenex.messeapp.core.fragments.detailpage.CategoryListSection;
import de.elmenex.messeapp.core.fragments.detailpage.DescriptionSection;
import de.elmenex.messeapp.core.fragments.detailpage.DetailFragment;
import de.elmenex.messeapp.core.fragments.detailpage.ExhibitorListBlock;
import de.elmenex.messeapp.core.fragments.detailpage.GalleryImage;
import de.elmenex.messeapp.core.fragments.detailpage.GallerySection;
import de.elmenex.messeapp.core.fragments.detailpage.LinksListSection;
import de.elmenex.messeapp.core.fragments.detailpage.NotesSection;
import de.elmenex.messeapp.core.fragments.detailpage.ProductsSection;
import de.elmenex.messeapp.core.fragments.detailpage.TitleSection;
import de.elmenex.messeapp.core.pageitem.list.exhibitor.ExhibitorsListPageItem;
import de.elmenex.messeapp.core.pageitem.list.link.LinksListPageItem;
import de.elmenex.messeapp.core.pageitem.list.product.ProductsListPageItem;
import de.elmenex.messeapp.core.realm.u.EventEntry;
import de.elmenex.messeapp.core.realm.image.ImageEntity;
import de.elmenex.messeapp.core.realm.model.CategoryBinding;
import de.elmenex.messeapp.core.realm.trademark.Trademark;
import de.elmenex.messeapp.core.realm.trademark.TrademarkManager;
import de.elmenex.messeapp.core.tools.AppUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TrademarkDetailsPageItem extends DetailPageItem<Trademark> {
    /**
     * Built over the parent's realm and backgroundRealm; every favorite and notes accessor goes
     * through it.
     */
    private TrademarkManager realm3;

    @Inject
    TrademarkDetailsPageItem() {
        // Uses fields of the parent class; the superclass constructor has already run when this
        // body executes, so they are set by then.
        realm3 = TrademarkManager.builder().withRealm(realm).withSecondaryRealm(backgroundRealm).build();
    }

    @Override
    protected void markDestroyed() {
        // Parent teardown runs first, then realm3 is closed; accessor lambdas handed out earlier
        // still refer to this same realm3.
        super.markDestroyed();
        realm3.close();
    }

    void loadTrademark(String trademarkId) {
        loadItem(Trademark.class, trademarkId);
        // The title is read from item right after loadItem, so the loaded trademark's name becomes
        // the page title.
        setTitle(item.getName());
    }

    @Override
    EntityType getEntityType() {
        return EntityType.TRADEMARK;
    }

    @Override
    protected Fragment createFragment() {
        return new DetailFragment<>();
    }

    @Override
    protected String getTrackingName() {
        // The name is appended with no separator: for a trademark named Blue the result is the
        // enum constant's text immediately followed by Blue.
        return AnalyticsTracker.TrackedPage.TRADEMARK_DETAILS.toString() + item.getName();
    }

    @Subscribe
    public void onShareButtonClickedEvent(ItemWrapper wrapper) {
        // Each subscribed page receives every posted ItemWrapper; the reference comparison lets
        // only the page holding this exact object react.
        if (wrapper.getItem() != item) {
            return;
        }
        String mailSubject = AppUtils.getResString(R.string.recommendation_mail_default_subject_trademark);
        // Every occurrence of the placeholder is replaced; a template reading "Try #trademarkname"
        // becomes "Try Blue" for a trademark named Blue.
        String mailSubjectReplaced = mailSubject.replace("#trademarkname", item.getName());

        String mailText = AppUtils.getResString(R.string.recommendation_mail_default_text_trademark);
        String mailTextReplaced = mailText.replace("#trademarkname", item.getName());

        // The subject and text are set before share is called, and the share is then recorded for
        // analytics with the trademark name in the label.
        MailComposer mail = new MailComposer();
        mail.setSubject(mailSubjectReplaced);
        mail.setText(mailTextReplaced);
        mail.share();

        AnalyticsTracker.getInstance().trackEvent(AnalyticsTracker.EventAction.SOCIALMEDIA_CHANNEL_LIST, "trademarkDetails_optionButtonSocialMedia ", "trademark_" + item.getName());
    }

    /*
    Store stuff
     */
    @SuppressWarnings("unchecked")
    @Override
    public <E extends Enum<E>,V> FieldGetter<E,V> getStore(Class<E> keys, Class<V> valueClass) throws PresenterException {
        // Dispatch is by exact class identity of the key enum: each section asks with its own enum
        // class and gets a getter that only understands that enum's constants. The unchecked casts
        // rely on the caller then passing keys of that same class. valueClass only decides what
        // each value is cast to, so a mismatched valueClass surfaces as a ClassCastException when
        // a value is read, not here. An unlisted key class fails at once with PresenterException.
        if (keys == TitleSection.TitleKey.class) {
            return (FieldGetter<E, V>) createDetailsGetter(valueClass);
        } else if (keys == ExhibitorListBlock.ExhibitorsField.class) {
            return (FieldGetter<E, V>) createExhibitorsGetter(valueClass);
        } else if (keys == ProductsSection.ProductSectionKey.class) {
            return (FieldGetter<E, V>) createProductsGetter(valueClass);
        } else if (keys == DescriptionSection.DescriptionField.class) {
            return (FieldGetter<E, V>) createSectionGetter(valueClass);
        } else if (keys == DetailPageItem.DetailKey.class) {
            return (FieldGetter<E, V>) createPageItemGetter(valueClass);
        } else if (keys == NotesSection.NotesField.class) {
            return (FieldGetter<E, V>) createNotesGetter(valueClass);
        } else if (keys == GallerySection.GallerySectionKey.class) {
            return (FieldGetter<E, V>) createGalleryGetter(valueClass);
        } else if (keys == CategoryListSection.CategoryKey.class) {
            return (FieldGetter<E, V>) createBindingsGetter(valueClass);
        } else if (keys == LinksListSection.LinksKey.class) {
            return (FieldGetter<E, V>) createLinksGetter(valueClass);
        } else {
            throw new PresenterException("no field getter for " + keys.getSimpleName() + " configured.");
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public <E extends Enum<E>, V> FieldSetter<E,V> getEditor(Class<E> keys, Class<V> arg1) throws PresenterException {
        // Only three key classes are writable: TitleKey and DetailKey both write the favorite time
        // slot, NotesField writes the notes. Every other class, including those getStore accepts,
        // throws PresenterException.
        if (keys == TitleSection.TitleKey.class) {
            return (FieldSetter<E, V>) addToCalendar();
        } else if (keys == DetailPageItem.DetailKey.class) {
            return (FieldSetter<E, V>) openOrCreateCalendarEvent();
        } else if (keys == NotesSection.NotesField.class) {
            return (FieldSetter<E, V>) trackCalendarAdd();
        } else {
            throw new PresenterException("no field setter for " + keys.getSimpleName() + " configured.");
        }
    }

    private <E extends Enum<E>,V> FieldGetter<E, V> createDetailsGetter(Class<V> returnType) {
        // Values go through returnType.cast, which passes null through and throws
        // ClassCastException for a value not of the requested type.
        return (key) -> {
            TitleSection.TitleKey titleKey = (TitleSection.TitleKey) key;
            switch (titleKey) {
                case FAVORITE_STATUS:
                    // The favorite status is the time slot stored on the EventEntry that realm3
                    // returns for this trademark.
                    EventEntry eventEntry = realm3.findOrCreateByTrademark(item);
                    return returnType.cast(eventEntry.getTimeSlot());
                case ENTITY_NAME:
                    return returnType.cast(item.getName());
                case PICTURE_URL:
                    return returnType.cast(item.getLogoUrl());
                case ENTITY_TYPE:
                    // No entity type is given for this section; callers receive null.
                    return null;
                default:
                    // Reached only for TitleKey constants not handled above; the message is logged
                    // and the same text is thrown to the section.
                    String message = "cannot get field " + titleKey.name();
                    Log.w(TAG, message);
                    throw new PresenterException(message);
            }
        };
    }

    private <E extends Enum<E>,V> FieldSetter<E, V> addToCalendar() {
        // Only FAVORITE_STATUS is written; any other key is logged and ignored instead of thrown,
        // unlike the getters.
        return (key, value) -> {
            TitleSection.TitleKey titleKey = (TitleSection.TitleKey) key;
            switch (titleKey) {
                case FAVORITE_STATUS:
                    // The value must be a Timestamped or null, otherwise this cast throws
                    // ClassCastException.
                    Timestamped timestamped = (Timestamped) value;
                    EventEntry eventEntry = realm3.findOrCreateByTrademark(item);
                    eventEntry.setTimeSlot(timestamped);
                    // Subscribers receive the copy made by the secondary realm's copyFromRealm,
                    // not the entry object realm3 returned.
                    eventEntry = realm3.getSecondaryRealm().copyFromRealm(eventEntry);
                    EventBus.getDefault().post(new ContentWrapper(eventEntry));
                    break;
                default:
                    Log.w(TAG, "cannot set field " + titleKey.name());
            }
        };
    }

    private <E extends Enum<E>,V> FieldGetter<E, V> createSectionGetter(Class<V> returnType) {
        return (key) -> {
            DescriptionSection.DescriptionField descriptionKey = (DescriptionSection.DescriptionField) key;
            switch (descriptionKey) {
                case SECTION_TITLE:
                    // The section title is left null for trademarks.
                    return null;
                case ENTITY_NAME:
                    return returnType.cast(item.getName());
                case TEXT:
                    return returnType.cast(item.getDescription());
                case TEXT_TITLE:
                    return returnType.cast(item.getDescriptionTitle());
                default:
                    String message = "cannot get field " + descriptionKey.name();
                    Log.w(TAG, message);
                    throw new PresenterException(message);
            }
        };
    }

    private <E extends Enum<E>,V> FieldGetter<E, V> createPageItemGetter(Class<V> returnType) {
        return (key) -> {
            DetailKey detailKey = (DetailKey) key;
            // The entry is fetched before the switch, so every key, even ENTITY_NAME and unhandled
            // ones, goes through realm3 first.
            EventEntry eventEntry = realm3.findOrCreateByTrademark(item);
            switch (detailKey) {
                case FAVORITE_STATUS:
                    return returnType.cast(eventEntry.getTimeSlot());
                case ENTITY_NAME:
                    return returnType.cast(item.getName());
                case NOTES:
                    return returnType.cast(eventEntry.getNotes());
                default:
                    String message = "cannot get field " + detailKey.name();
                    Log.w(TAG, message);
                    throw new PresenterException(message);
            }
        };
    }

    private <E extends Enum<E>,V> FieldSetter<E, V> openOrCreateCalendarEvent() {
        // Same favorite write as the TitleKey setter, reached through DetailKey; every other
        // DetailKey constant, including NOTES which the DetailKey getter reads, is only logged.
        return (E key, V value) -> {
            DetailPageItem.DetailKey detailKey = (DetailKey) key;
            switch (detailKey) {
                case FAVORITE_STATUS:
                    EventEntry eventEntry = realm3.findOrCreateByTrademark(item);
                    Timestamped calendar = (Timestamped) value;
                    eventEntry.setTimeSlot(calendar);
                    eventEntry = realm3.getSecondaryRealm().copyFromRealm(eventEntry);
                    EventBus.getDefault().post(new ContentWrapper(eventEntry));
                    break;
                default:
                    Log.w(TAG, "cannot set field " + detailKey.name());
            }
        };
    }

    private <E extends Enum<E>,V> FieldGetter<E, V> createNotesGetter(Class<V> returnType) {
        return (key) -> {
            NotesSection.NotesField notesKey = (NotesSection.NotesField) key;
            switch (notesKey) {
                case NOTES:
                    EventEntry eventEntry = realm3.findOrCreateByTrademark(item);
                    return returnType.cast(eventEntry.getNotes());
                case ENTITY_NAME:
                    return returnType.cast(item.getName());
                case DISABLED:
                    // DISABLED yields null for trademarks.
                    return null;
                default:
                    String message = "cannot get field " + notesKey.name();
                    Log.w(TAG, message);
                    throw new PresenterException(message);
            }
        };
    }

    private <E extends Enum<E>,V> FieldSetter<E, V> trackCalendarAdd() {
        // Stores the notes on the entry; unlike the favorite setters, nothing is posted on the
        // EventBus afterwards. The value must be a String or null.
        return (E key, V value) -> {
            NotesSection.NotesField notesKey = (NotesSection.NotesField) key;
            switch (notesKey) {
                case NOTES:
                    EventEntry eventEntry = realm3.findOrCreateByTrademark(item);
                    String notes = (String) value;
                    eventEntry.setNotes(notes);
                    break;
                default:
                    Log.w(TAG, "cannot set field " + notesKey.name());
            }
        };
    }

    private <E extends Enum<E>,V> FieldGetter<E, V> createGalleryGetter(Class<V> returnType) {
        return (key) -> {
            GallerySection.GallerySectionKey galleryKey = (GallerySection.GallerySectionKey) key;
            switch (galleryKey) {
                case ENTITY_NAME:
                    return returnType.cast(item.getName());
                case GALLERY_IMAGES:
                    ArrayList<GalleryImage> images = new ArrayList<>();
                    // Images whose URL AppUtils.isEmptyOrNull reports as empty are skipped; three
                    // images with one empty URL give a list of two.
                    for (ImageEntity image : item.getImages()) {
                        if (AppUtils.isEmptyOrNull(image.getImageUrl())) {
                            continue;
                        }
                        images.add(new GalleryImage(image.getRealmId(), image.getParam(), image.getImageUrl()));
                    }
                    // Uses GalleryImage's natural ordering; Collections.sort is stable, so images
                    // that compare equal keep the order item.getImages returned them in.
                    Collections.sort(images);
                    return returnType.cast(images);
                default:
                    String message = "cannot get field " + galleryKey.name();
                    Log.w(TAG, message);
                    throw new PresenterException(message);
            }
        };
    }

    private <E extends Enum<E>,V> FieldGetter<E, V> createBindingsGetter(Class<V> returnType) {
        return (key) -> {
            CategoryListSection.CategoryKey bindingsKey = (CategoryListSection.CategoryKey) key;
            switch (bindingsKey) {
                case ENTITY_NAME:
                    return returnType.cast(item.getName());
                case CATEGORY_BINDINGS:
                    // only bindings whose category is not hidden
                    Predicate<CategoryBinding> visiblePredicate = (binding) -> !binding.getCategory().isSynthetic();
                    // The filter and collect run synchronously: blockingGet returns the list on
                    // the calling thread, and an item with no bindings gives an empty list.
                    List<CategoryBinding> categoryBindings = Observable.fromIterable(item.getCategoryBindings())
                        .filter(visiblePredicate)
                        .toList()
                        .blockingGet();
                    return returnType.cast(categoryBindings);
                case CATEGORY_TYPE:
                    // The model-package EntityType, written in full because the unqualified
                    // EntityType in this class names a different type, the one getEntityType
                    // returns.
                    return returnType.cast(de.elmenex.messeapp.core.realm.model.EntityType.TRADEMARK);
                default:
                    String message = "cannot get field " + bindingsKey.name();
                    Log.w(TAG, message);
                    throw new PresenterException(message);
            }
        };
    }

    private <E extends Enum<E>,V> FieldGetter<E, V> createExhibitorsGetter(Class<V> returnType) {
        return (key) -> {
            ExhibitorListBlock.ExhibitorsField exhibitorsKey = (ExhibitorListBlock.ExhibitorsField) key;
            switch (exhibitorsKey) {
                case ENTITY_NAME:
                    return returnType.cast(item.getName());
                case ENTITY_TYPE:
                    // Each list section learns the entity kind through its own list page item's
                    // enum: ExhibitorsListPageItem.FilterKey here, ProductsListPageItem.FilterType
                    // and LinksListPageItem.LinkType below.
                    return returnType.cast(ExhibitorsListPageItem.FilterKey.TRADEMARK);
                case EXHIBITOR_LIST:
                    // Returned as item stores it, with no filtering or sorting, unlike the gallery
                    // and category lists.
                    return returnType.cast(item.getExhibitors());
                default:
                    String message = "cannot get field " + exhibitorsKey.name();
                    Log.w(TAG, message);
                    throw new PresenterException(message);
            }
        };
    }

    private <E extends Enum<E>,V> FieldGetter<E, V> createProductsGetter(Class<V> returnType) {
        return (key) -> {
            ProductsSection.ProductSectionKey productKey = (ProductsSection.ProductSectionKey) key;
            switch (productKey) {
                case ENTITY_NAME:
                    return returnType.cast(item.getName());
                case ENTITY_TYPE:
                    return returnType.cast(ProductsListPageItem.FilterType.TRADEMARK);
                case PRODUCT_LIST:
                    // Returned as item stores it, with no filtering or sorting.
                    return returnType.cast(item.getProducts());
                default:
                    String message = "cannot get field " + productKey.name();
                    Log.w(TAG, message);
                    throw new PresenterException(message);
            }
        };
    }

    private <E extends Enum<E>,V> FieldGetter<E, V> createLinksGetter(Class<V> returnType) {
        return (key) -> {
            LinksListSection.LinksKey linkKey = (LinksListSection.LinksKey) key;
            switch (linkKey) {
                case ENTITY_NAME:
                    return returnType.cast(item.getName());
                case ENTITY_TYPE:
                    return returnType.cast(LinksListPageItem.LinkType.TRADEMARK);
                case LINKS_LIST:
                    // Returned as item stores it, with no filtering or sorting.
                    return returnType.cast(item.getLinks());
                default:
                    String message = "cannot get field " + linkKey.name();
                    Log.w(TAG, message);
                    throw new PresenterException(message);
            }
        };
    }
}
