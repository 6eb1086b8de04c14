/*
 * Shows one Product on a detail page and hands its values to the page's sections. The constructor
 * builds a ProductRepository over the inherited realm and backgroundRealm. loadProduct fills the
 * shared item field, and DetailFragment sections then call getStore and getEditor with their own
 * key enum class to get lambdas that read or write that item and the EventEntry the repository
 * returns for it. Every lambda reads item when it runs, so loadProduct must come first. Favorite
 * changes are copied through the secondary realm and posted on the EventBus, share events for this
 * item compose a recommendation mail and log an analytics event, and markDestroyed closes the
 * repository.
 */
package de.elmenex.messeapp.core.pageitem.detailpage;

import android.support.v4.app.Fragment;
import android.util.Log;

import de.elmenex.data.api.Timestamped;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.MailComposer;
import de.elmenex.messeapp.core.AnalyticsTracker;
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
import de.elmenex.messeapp.core.fragments.detailpage.TitleSection;
import de.elmenex.messeapp.core.fragments.detailpage.TrademarkListSection;
import de.elmenex.messeapp.core.pageitem.list.exhibitor.ExhibitorsListPageItem;
import de.elmenex.messeapp.core.pageitem.list.link.LinksListPageItem;
import de.elmenex.messeapp.core.pageitem.list.trademark.TrademarksListPageItem;
import de.elmenex.messeapp.core.realm.u.EventEntry;
import de.elmenex.messeapp.core.realm.image.ImageEntity;
import de.elmenex.messeapp.core.realm.model.CategoryBinding;
import de.elmenex.messeapp.core.realm.product.Product;
import de.elmenex.messeapp.core.realm.product.ProductRepository;
import de.elmenex.messeapp.core.tools.AppUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Presenter for a product detail page; getters and setters are chosen by key enum class rather
 * than by field name.
 */
public class ProductDetailsPageItem extends DetailPageItem<Product> {

    /**
     * Owned by this page item and closed in markDestroyed; every EventEntry read and write goes
     * through it, so no lambda should run after destruction.
     */
    private ProductRepository repository;

    /**
     * Built by injection; the inherited realm and backgroundRealm fields are read here, so the
     * repository stays bound to whatever instances they hold at construction time.
     */
    @Inject
    ProductDetailsPageItem() {
        repository = ProductRepository.builder()
                .setRealm(realm)
                .setSecondaryRealm(backgroundRealm)
                .build();
    }

    @Override
    protected void markDestroyed() {
        // The superclass teardown runs before the repository is closed.
        super.markDestroyed();

        repository.close();
    }

    void loadProduct(String productId) {
        // loadItem fills the inherited item field, and setTitle then reads it, so these two calls
        // cannot be swapped.
        loadItem(Product.class, productId);

        setTitle(item.getName());
    }

    @Override
    EntityType getEntityType() {
        return EntityType.PRODUCT;
    }

    @Override
    protected Fragment createFragment() {
        // The fragment is typed to this presenter so its sections can call getStore and getEditor
        // on it.
        return new DetailFragment<ProductDetailsPageItem>();
    }

    @Override
    protected String getTrackingName() {
        // The page name and product name are joined with no separator, for example a product named
        // Pump is appended directly after the enum string.
        return AnalyticsTracker.TrackedPage.PRODUCT_DETAILS.toString() + item.getName();
    }

    /**
     * getter and setters
     */

    @Override
    public <E extends Enum<E>, V> FieldGetter<E, V> getStore(Class<E> key, Class<V> type) throws PresenterException {
        // Dispatch compares Class objects by identity, so only these exact key classes match. The
        // requested type is checked only when a lambda runs: a mismatched type makes type.cast
        // throw ClassCastException.
        if (key == TitleSection.TitleKey.class) {
            return createProductGetter(type);
        }
        if (key == ExhibitorListBlock.ExhibitorsField.class) {
            return createExhibitorGetter(type);
        }
        if (key == TrademarkListSection.TrademarkKey.class) {
            return createTrademarkGetter(type);
        }
        if (key == DescriptionSection.DescriptionField.class) {
            return createTextGetter(type);
        }
        if (key == DetailKey.class) {
            return createCommonGetter(type);
        }
        if (key == NotesSection.NotesField.class) {
            return createNotesGetter(type);
        }
        if (key == GallerySection.GallerySectionKey.class) {
            return createGalleryGetter(type);
        }
        if (key == CategoryListSection.CategoryKey.class) {
            return createCategoryGetter(type);
        }
        if (key == LinksListSection.LinksKey.class) {
            return createLinksGetter(type);
        }

        // Any key class not matched above is reported to the caller as a PresenterException, not a
        // null getter.
        throw new PresenterException("no field getter for " + key.getSimpleName() + " configured.");
    }

    @Override
    public <E extends Enum<E>, V> FieldSetter<E, V> getEditor(Class<E> key, Class<V> type) throws PresenterException {
        // Only three key classes can be written; every other one, including ones getStore accepts,
        // ends in a PresenterException.
        if (key == TitleSection.TitleKey.class) {
            return createFavoriteSetter();
        }
        if (key == DetailKey.class) {
            return createDetailSetter();
        }
        if (key == NotesSection.NotesField.class) {
            return createNotesSetter();
        }

        throw new PresenterException("no field setter for " + key.getSimpleName() + " configured.");
    }

    private <E extends Enum<E>, V> FieldGetter<E, V> createProductGetter(final Class<V> type) {
        return key -> {
                // The key is cast to this getter's enum, so calling the lambda with a constant
                // from another enum throws ClassCastException.
                final TitleSection.TitleKey tkey = (TitleSection.TitleKey) key;
                switch (tkey) {
                    case ENTITY_NAME: return type.cast(item.getName());
                    case PICTURE_URL: return type.cast(item.getLogoUrl());
                    // The title section gets null here instead of a type value.
                    case ENTITY_TYPE: return null;
                    case FAVORITE_STATUS:
                        // The favorite state is read from the EventEntry the repository returns
                        // for this product, not from the product itself.
                        EventEntry EventEntry = repository.getOrCreateRef(item);
                        return type.cast(EventEntry.getTimeSlot());
                    default:
                        // Constants not listed above are logged and then rethrown as a
                        // PresenterException.
                        String error = "cannot get field " + tkey.name();
                        Log.w(TAG, error);
                        throw new PresenterException(error);

                }

        };
    }

    private <E extends Enum<E>, V> FieldSetter<E, V> createFavoriteSetter() {
        // Setters log and ignore unsupported keys instead of throwing, unlike the getters.
        return (key, value) -> {
                final TitleSection.TitleKey rkey = (TitleSection.TitleKey) key;
                switch (rkey) {
                    case FAVORITE_STATUS:
                        EventEntry EventEntry = repository.getOrCreateRef(item);
                        // The value must be a Timestamped or null; any other type throws
                        // ClassCastException here.
                        EventEntry.setTimeSlot((Timestamped) value);
                        // Realm's copyFromRealm gives an unmanaged copy, which is what gets
                        // posted, so subscribers do not receive the managed entry.
                        EventEntry = repository.getSecondaryRealm().copyFromRealm(EventEntry);
                        EventBus.getDefault().post(new ContentWrapper(EventEntry));
                        break;
                    default:
                        // Keys other than FAVORITE_STATUS are only logged.
                        Log.w(TAG, "cannot set field " + rkey.name());
                        break;
                }
        };
    }

    private <E extends Enum<E>, V> FieldGetter<E, V> createTextGetter(Class<V> type) {
        return key -> {
                final DescriptionSection.DescriptionField tkey = (DescriptionSection.DescriptionField) key;
                switch (tkey) {
                    case ENTITY_NAME:   return type.cast(item.getName());
                    case TEXT_TITLE:    return type.cast(item.getDescriptionTitle());
                    case TEXT:          return type.cast(item.getDescription());
                    // SECTION_TITLE has no product value and yields null.
                    case SECTION_TITLE: return null;
                    default:
                        String error = "cannot get field " + tkey.name();
                        Log.w(TAG, error);
                        throw new PresenterException(error);
                }
        };
    }

    private <E extends Enum<E>, V> FieldGetter<E, V> createCommonGetter(Class<V> type) {
        return key -> {
                final DetailKey tkey = (DetailKey) key;
                // The entry is fetched before the switch, so even an ENTITY_NAME lookup goes
                // through the repository.
                final EventEntry EventEntry = repository.getOrCreateRef(item);
                switch (tkey) {
                    case FAVORITE_STATUS: return type.cast(EventEntry.getTimeSlot());
                    case ENTITY_NAME: return type.cast(item.getName());
                    case NOTES:       return type.cast(EventEntry.getNotes());
                    default:
                        String error = "cannot get field " + tkey.name();
                        Log.w(TAG, error);
                        throw new PresenterException(error);
                }
        };
    }

    private <E extends Enum<E>, V> FieldSetter<E, V> createDetailSetter() {
        return (key, value) -> {
                // As in the getter, the repository is called for every key, including ones that
                // end in the default branch.
                final EventEntry EventEntry = repository.getOrCreateRef(item);
                final DetailKey tkey = (DetailKey) key;
                switch (tkey) {
                    case CALENDAR_LOOKUP_KEY:
                        // Casting to long unboxes a Long: a null value throws NullPointerException
                        // and an Integer throws ClassCastException.
                        EventEntry.setCalendarLookupKey((long)value);
                    break;
                    case CONTACT_LOOKUP_KEY:
                        // Unlike FAVORITE_STATUS, lookup-key changes post no event.
                        EventEntry.setContactLookupKey((String)value);
                    break;

                    case FAVORITE_STATUS:
                        EventEntry.setTimeSlot((Timestamped) value);
                        // Same publishing as the title setter: an unmanaged copy made through the
                        // secondary realm is posted wrapped in a ContentWrapper.
                        EventEntry newEventEntry = repository.getSecondaryRealm().copyFromRealm(EventEntry);
                        EventBus.getDefault().post(new ContentWrapper(newEventEntry));
                        break;
                    default:
                        Log.w(TAG, "cannot set field " + tkey.name());
                        break;
                }
        };
    }

    private <E extends Enum<E>, V> FieldGetter<E, V> createNotesGetter(Class<V> type) {
        return key -> {
                final NotesSection.NotesField tkey = (NotesSection.NotesField) key;
                switch (tkey) {
                    case ENTITY_NAME:   return type.cast(item.getName());
                    // Notes are read from the repository entry on every call, not from the
                    // product.
                    case NOTES:         return type.cast(repository.getOrCreateRef(item).getNotes());
                    // DISABLED always yields null from this presenter.
                    case DISABLED:      return null;
                    default:
                        String error = "cannot get field " + tkey.name();
                        Log.w(TAG, error);
                        throw new PresenterException(error);
                }
        };
    }

    private <E extends Enum<E>, V> FieldSetter<E, V> createNotesSetter() {
        return (key, value) -> {
                final NotesSection.NotesField rkey = (NotesSection.NotesField) key;
                switch (rkey) {
                    case NOTES:
                        // Saving notes posts no event, so only readers that query again see the
                        // change.
                        repository.getOrCreateRef(item).setNotes((String) value);
                        break;
                    default:
                        Log.w(TAG, "cannot set field " + rkey.name());
                        break;
                }
        };
    }

    private <E extends Enum<E>, V> FieldGetter<E, V> createGalleryGetter(final Class<V> type) {
        return key -> {
                final GallerySection.GallerySectionKey gkey = (GallerySection.GallerySectionKey) key;
                switch (gkey) {
                    case ENTITY_NAME:   return type.cast(item.getName());
                    case GALLERY_IMAGES:
                        // A fresh list is built on every call. Images whose URL is empty or null
                        // are skipped, so three images with one empty URL give two entries.
                        List<GalleryImage> images = new ArrayList<>();
                        for (ImageEntity ie : item.getImages())
                        {
                            if (AppUtils.isEmptyOrNull(ie.getImageUrl())) continue;
                            images.add(new GalleryImage(ie.getId(), ie.getParam(), ie.getImageUrl()));
                        }
                        // Order comes from GalleryImage's own natural ordering, not from the order
                        // of item.getImages().
                        Collections.sort(images);

                        return type.cast(images);
                    default:
                        String error = "cannot get field " + gkey.name();
                        Log.w(TAG, error);
                        throw new PresenterException(error);
                }
        };
    }

    private <E extends Enum<E>, V> FieldGetter<E, V> createCategoryGetter(Class<V> type) {
        return key -> {
                final CategoryListSection.CategoryKey ckey = (CategoryListSection.CategoryKey) key;
                switch (ckey) {
                    case ENTITY_NAME: return type.cast(item.getName());
                    // The fully qualified name is needed because the unqualified EntityType in
                    // this class, the one getEntityType returns, is a different type.
                    case CATEGORY_TYPE: return type.cast(de.elmenex.messeapp.core.realm.model.EntityType.PRODUCT);
                    case CATEGORY_BINDINGS:
                        // Bindings whose category is synthetic are dropped, and blockingGet
                        // collects the rest on the calling thread. For example, bindings A and B
                        // with B synthetic give a list holding only A, and no bindings give an
                        // empty list.
                        List<CategoryBinding> categories = Observable.fromIterable(item.getCategoryBindings())
                                .filter(categoryBinding -> !categoryBinding.getCategory().isSynthetic())
                                .toList()
                                .blockingGet();
                        return type.cast(categories);
                    default:
                        String error = "cannot get field " + ckey.name();
                        Log.w(TAG, error);
                        throw new PresenterException(error);
                }
        };
    }

    private <E extends Enum<E>, V> FieldGetter<E, V> createExhibitorGetter(Class<V> type) {
        return key -> {
                final ExhibitorListBlock.ExhibitorsField ekey = (ExhibitorListBlock.ExhibitorsField) key;
                switch (ekey) {
                    case ENTITY_NAME: return type.cast(item.getName());
                    // Returns the exhibitor list's PRODUCT filter key, while the next case returns
                    // the product's exhibitors themselves.
                    case ENTITY_TYPE: return type.cast(ExhibitorsListPageItem.FilterKey.PRODUCT);
                    case EXHIBITOR_LIST: return type.cast(item.getExhibitors());
                    default:
                        String error = "cannot get field " + ekey.name();
                        Log.w(TAG, error);
                        throw new PresenterException(error);
                }
        };
    }

    private <E extends Enum<E>, V> FieldGetter<E, V> createTrademarkGetter(Class<V> type) {
        return key -> {
                final TrademarkListSection.TrademarkKey ekey = (TrademarkListSection.TrademarkKey) key;
                switch (ekey) {
                    case ENTITY_NAME: return type.cast(item.getName());
                    // Uses the trademark list's own PRODUCT filter type, a separate enum from the
                    // exhibitor and link keys.
                    case ENTITY_TYPE: return type.cast(TrademarksListPageItem.FilterType.PRODUCT);
                    case TRADEMARK_LIST: return type.cast(item.getTrademarks());
                    default:
                        String error = "cannot get field " + ekey.name();
                        Log.w(TAG, error);
                        throw new PresenterException(error);
                }
        };
    }

    private <E extends Enum<E>, V> FieldGetter<E, V> createLinksGetter(Class<V> type) {
        return key -> {
                final LinksListSection.LinksKey rkey = (LinksListSection.LinksKey) key;
                switch (rkey) {
                    case ENTITY_NAME: return type.cast(item.getName());
                    // The link list gets its PRODUCT link type, with the links taken directly from
                    // the product.
                    case ENTITY_TYPE: return type.cast(LinksListPageItem.LinkType.PRODUCT);
                    case LINKS_LIST: return type.cast(item.getLinks());
                    default:
                        String error = "cannot get field " + rkey.name();
                        Log.w(TAG, error);
                        throw new PresenterException(error);
                }
        };
    }

    /**
     * Subscribers
     */

    @Subscribe
    public void onShareButtonClickedEvent(ItemWrapper itemWrapper) {
        // Compared by reference, so only an event carrying this exact item object is handled and
        // events for other items are ignored.
        if (itemWrapper.getItem() != item) return;

        // String.replace substitutes every #productname placeholder in the resource text, in the
        // subject here and in the body below.
        String subject = AppUtils.getResString(R.string.recommendation_mail_default_subject_product)
                .replace("#productname", item.getName());
        String text = AppUtils.getResString(R.string.recommendation_mail_default_text_product)
                .replace("#productname", item.getName());

        MailComposer composer = new MailComposer();
        composer.setSubject(subject);
        composer.setText(text);
        // share is called only after both subject and text are set.
        composer.share();

        // The label is product_ followed by the product name; the action string is passed exactly
        // as written.
        AnalyticsTracker.getInstance().trackEvent(
                AnalyticsTracker.EventAction.SOCIALMEDIA_CHANNEL_LIST,
                "productDetails_optionButtonSocialMedia ",
                "product_" + item.getName());
    }

}
