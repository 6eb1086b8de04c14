/*
 * Runs the detail page for one exhibitor: loadExhibitor loads the record into item and sets the
 * page title, and the page's sections then ask getStore and getEditor for accessors keyed by their
 * own enum class. getStore maps each key class to a lambda that reads either the exhibitor or the
 * user's EventEntry for it, taken from repository.findOrCreate(item) on each access; getEditor
 * maps five key classes to lambdas that write that entry. Some writes post events on the default
 * EventBus, and share-button events from the bus are answered by composing a recommendation mail.
 * Every accessor reads item, so loadExhibitor must run before any of them, and markDestroyed
 * closes the shared repository.
 */
package de.elmenex.messeapp.core.pageitem.detailpage;

import android.support.v4.app.Fragment;
import android.util.Log;

import de.elmenex.data.api.Timestamped;
import de.elmenex.messeapp.core.AnalyticsTracker;
import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.MailComposer;
import de.elmenex.messeapp.core.events.Card;
import de.elmenex.messeapp.core.events.ContentWrapper;
import de.elmenex.messeapp.core.events.ItemWrapper;
import de.elmenex.messeapp.core.fragments.FragmentMenuCallbacks;
import de.elmenex.messeapp.core.fragments.detailpage.CategoryListSection;
import de.elmenex.messeapp.core.fragments.detailpage.ContactSection;
import de.elmenex.messeapp.core.fragments.detailpage.DescriptionSection;
import de.elmenex.messeapp.core.fragments.detailpage.DetailFragment;
import de.elmenex.messeapp.core.fragments.detailpage.GalleryImage;
import de.elmenex.messeapp.core.fragments.detailpage.GallerySection;
import de.elmenex.messeapp.core.fragments.detailpage.LinksListSection;
import de.elmenex.messeapp.core.fragments.detailpage.NewsListSection;
import de.elmenex.messeapp.core.fragments.detailpage.NotesSection;
import de.elmenex.messeapp.core.fragments.detailpage.PersonCell;
import de.elmenex.messeapp.core.fragments.detailpage.ProductsSection;
import de.elmenex.messeapp.core.fragments.detailpage.ScheduleDaysSection;
import de.elmenex.messeapp.core.fragments.detailpage.StandCell;
import de.elmenex.messeapp.core.fragments.detailpage.TitleSection;
import de.elmenex.messeapp.core.fragments.detailpage.TrademarkListSection;
import de.elmenex.messeapp.core.fragments.detailpage.VisitedSection;
import de.elmenex.messeapp.core.list.SortMode;
import de.elmenex.messeapp.core.permission.PermissionCallback;
import de.elmenex.messeapp.core.pageitem.list.link.LinksListPageItem;
import de.elmenex.messeapp.core.pageitem.list.person.PersonsListPageItem;
import de.elmenex.messeapp.core.pageitem.list.product.ProductsListPageItem;
import de.elmenex.messeapp.core.pageitem.list.trademark.TrademarksListPageItem;
import de.elmenex.messeapp.core.realm.RealmUtils;
import de.elmenex.messeapp.core.realm.UserContentType;
import de.elmenex.messeapp.core.realm.exhibitor.ExhibitorRealmObject;
import de.elmenex.messeapp.core.realm.exhibitor.ExhibitorRepository;
import de.elmenex.messeapp.core.realm.image.ImageEntity;
import de.elmenex.messeapp.core.realm.model.CategoryBinding;
import de.elmenex.messeapp.core.realm.u.EventEntry;
import de.elmenex.messeapp.core.realm.u.ReminderEntry;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.messeapp.core.tools.ContactInfo;
import de.elmenex.module.android.util.StringUtils2;

import io.realm.Sort;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Typed on ExhibitorRealmObject, so the inherited item field is the exhibitor record that every
 * getter, setter and the share handler below read.
 */
public class ExhibitorDetailsPageItem extends DetailPageItem<ExhibitorRealmObject> implements FragmentMenuCallbacks, PermissionCallback {

    /**
     * Built in a field initializer, which Java runs after the superclass constructor, so it
     * captures whatever the inherited realm and backgroundRealm fields hold at that point;
     * backgroundRealm becomes the secondary realm used for detached copies, schedule queries and
     * the visited transaction.
     */
    private ExhibitorRepository repository = ExhibitorRepository.builder()
            .withRealm(realm)
            .withSecondaryRealm(backgroundRealm)
            .build();

    /**
     * Empty injectable constructor; the instance has no exhibitor until loadExhibitor is called.
     */
    @Inject
    ExhibitorDetailsPageItem() {
    }

    @Override
    protected void markDestroyed() {
        // The superclass teardown runs first, then the repository is closed; the field is never
        // reassigned, so a destroyed instance has no open repository to reuse.
        super.markDestroyed();
        repository.close();
    }

    void loadExhibitor(String id) {
        loadItem(ExhibitorRealmObject.class, id);
        // setTitle reads item right after loadItem, so loadItem has to leave item set, or this
        // throws NullPointerException.
        setTitle(item.getName());
    }

    @Override
    protected Fragment createFragment() {
        // A new DetailFragment is returned on each call, with its type argument inferred from the
        // return type.
        return new DetailFragment<>();
    }

    @Override
    protected String getTrackingName() {
        // The page name and the exhibitor's realm id are concatenated with no separator, so each
        // exhibitor is tracked as its own page; item must already be loaded or this throws
        // NullPointerException.
        return AnalyticsTracker.TrackedPage.EXHIBITOR_DETAILS.toString() + item.getRealmId();
    }

    @Override
    EntityType getEntityType() {
        // Tells the shared detail-page code which kind of entity this page shows.
        return EntityType.EXHIBITOR;
    }

    /**
     * Receives every ItemWrapper posted on the bus, including those meant for other detail pages.
     */
    @SuppressWarnings("unused")
    @Subscribe
    public void onShareButtonClickedEvent(ItemWrapper payload) {
        // Reference comparison, not equals: only the exact object this page holds counts, so
        // shares triggered on other open pages are ignored here.
        if (payload.getItem() != item) {
            return;
        }

        // The link falls back in order: web representation URL, then plain web URL, then the empty
        // string; for example an empty representation URL and a web URL of "x" give "x".
        String exhibitorLink = "";
        if (!AppUtils.isEmpty(item.getWebRepresentationUrl())) {
            exhibitorLink = item.getWebRepresentationUrl();
        } else if (!AppUtils.isEmpty(item.getWebUrl())) {
            exhibitorLink = item.getWebUrl();
        }
        final String appLink = AppUtils.getResString(R.string.app_download_url);
        // String.replace substitutes every occurrence of the placeholder, so a template may use
        // #exname more than once.
        final String subject = AppUtils.getResString(R.string.recommendation_mail_default_subject_exhibitor).replace("#exname", item.getName());
        // The body template takes three placeholders, exhibitor name, chosen exhibitor link and
        // app download link; when no link was found, #exurl becomes an empty string rather than
        // staying in the text.
        final String body = AppUtils.getResString(R.string.recommendation_mail_default_text_exhibitor).replace("#exname", item.getName()).replace("#exurl", exhibitorLink).replace("#appurl", appLink);

        // The subject and text are set before share() is called, so the composed mail carries
        // both.
        MailComposer mailComposer = new MailComposer();
        mailComposer.setSubject(subject);
        mailComposer.setText(body);
        mailComposer.share();
        // The tracked label carries the exhibitor name after a fixed prefix, so reports can tell
        // which exhibitor was recommended.
        AnalyticsTracker.getInstance().trackEvent(AnalyticsTracker.EventAction.SOCIALMEDIA_CHANNEL_LIST, "exhibitorDetails_optionButtonSocialMedia ", "exhibitor_" + item.getName());
    }

    @SuppressWarnings("unchecked")
    @Override
    public <E extends Enum<E>, V> FieldGetter<E, V> getStore(Class<E> keyType, Class<V> valueType) throws PresenterException {
        if (keyType == ContactSection.ContactField.class) {
            return (FieldGetter<E, V>) createInfoGetter(valueType);
        } else if (keyType == TitleSection.TitleKey.class) {
            return (FieldGetter<E, V>) createBasicGetter(valueType);
        } else if (keyType == StandCell.StandSectionKey.class) {
            return (FieldGetter<E, V>) createStandsGetter(valueType);
        } else if (keyType == DescriptionSection.DescriptionField.class) {
            return (FieldGetter<E, V>) createTextGetter(valueType);
        } else if (keyType == DetailKey.class) {
            return (FieldGetter<E, V>) createDetailGetter(valueType);
        } else if (keyType == NotesSection.NotesField.class) {
            return (FieldGetter<E, V>) createNotesGetter(valueType);
        } else if (keyType == NewsListSection.NewsSectionField.class) {
            return (FieldGetter<E, V>) createNewsGetter(valueType);
        } else if (keyType == GallerySection.GallerySectionKey.class) {
            return (FieldGetter<E, V>) createGalleryGetter(valueType);
        } else if (keyType == PersonCell.PersonSectionKey.class) {
            return (FieldGetter<E, V>) createPersonsGetter(valueType);
        } else if (keyType == CategoryListSection.CategoryKey.class) {
            return (FieldGetter<E, V>) createCategoriesGetter(valueType);
        } else if (keyType == ProductsSection.ProductSectionKey.class) {
            return (FieldGetter<E, V>) createProductsGetter(valueType);
        } else if (keyType == TrademarkListSection.TrademarkKey.class) {
            return (FieldGetter<E, V>) createTrademarksGetter(valueType);
        } else if (keyType == LinksListSection.LinksKey.class) {
            return (FieldGetter<E, V>) createLinksGetter(valueType);
        } else if (keyType == ScheduleDaysSection.ScheduleSectionKey.class) {
            return (FieldGetter<E, V>) createScheduleGetter(valueType);
        } else if (keyType == VisitedSection.VisitedKey.class) {
            return (FieldGetter<E, V>) createVisitedGetter(valueType);
        } else {
            throw new PresenterException("no field getter for " + keyType.getSimpleName() + " configured.");
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public <E extends Enum<E>, V> FieldSetter<E, V> getEditor(Class<E> keyType, Class<V> valueType) throws PresenterException {
        if (keyType == TitleSection.TitleKey.class) {
            return (FieldSetter<E, V>) addToCalendar();
        } else if (keyType == DetailKey.class) {
            return (FieldSetter<E, V>) openOrCreateCalendarEvent();
        } else if (keyType == NotesSection.NotesField.class) {
            return (FieldSetter<E, V>) trackCalendarAdd();
        } else if (keyType == ScheduleDaysSection.ScheduleSectionKey.class) {
            return (FieldSetter<E, V>) ensureContactPermission();
        } else if (keyType == VisitedSection.VisitedKey.class) {
            return (FieldSetter<E, V>) editOrCreateContact();
        } else {
            throw new PresenterException("no field setter for " + keyType.getSimpleName() + " configured.");
        }
    }

    @SuppressWarnings("unchecked")
    private <E extends Enum<E>, V> FieldGetter<E, V> createInfoGetter(final Class<V> valueType) {
        return (key) -> {
            final ContactSection.ContactField infoKey = (ContactSection.ContactField) key;
            switch (infoKey) {
                case ADDRESS:
                    // The address is not a stored field but the multi-line text built by
                    // showContactInsertDialog from street, post code, city and country.
                    return valueType.cast(showContactInsertDialog());
                case FAX:
                    return valueType.cast(item.getFax());
                case MAIL:
                    return valueType.cast(item.getEmail());
                case PHONE:
                    return valueType.cast(item.getPhone());
                case WEB:
                    return valueType.cast(item.getWebUrl());
                case MAP_URL:
                    // The arguments fill the four %s in order, giving q=street,postcode
                    // city,country.
                    return valueType.cast(StringUtils2.format("https://maps.google.com/maps?q=%s,%s %s,%s", item.getStreet(), item.getPostCode(), item.getCity(), item.getCountry()));
                case ENTITY_NAME:
                    return valueType.cast(item.getName());
                case FACEBOOK:
                    return valueType.cast(item.getFacebookText());
                case GOOGLE:
                    return valueType.cast(item.getGooglePlusText());
                case LINKED_IN:
                    return valueType.cast(item.getLinkedInText());
                case PINTEREST:
                    return valueType.cast(item.getPinterestText());
                case TWITTER:
                    return valueType.cast(item.getTwitterText());
                case XING:
                    return valueType.cast(item.getXingText());
                case YOUTUBE:
                    return valueType.cast(item.getYoutubeText());
            }
            // Reached only for a contact key with no case above; the key is logged and
            // PresenterException is thrown, so callers never get a silent null for an unhandled
            // key.
            final String message = "cannot get field " + infoKey.name();
            Log.w(TAG, message);
            throw new PresenterException(message);
        };
    }

    @SuppressWarnings("unchecked")
    private <E extends Enum<E>, V> FieldGetter<E, V> createBasicGetter(final Class<V> valueType) {
        return (key) -> {
            final TitleSection.TitleKey basicKey = (TitleSection.TitleKey) key;
            switch (basicKey) {
                case FAVORITE_STATUS:
                    return valueType.cast(repository.findOrCreate(item).getTimeSlot());
                case ENTITY_NAME:
                    return valueType.cast(item.getName());
                case ENTITY_TYPE:
                    // ENTITY_TYPE deliberately yields null here instead of throwing.
                    return null;
                case PICTURE_URL:
                    return valueType.cast(item.getPictureUrl());
            }
            final String message = "cannot get field " + basicKey.name();
            Log.w(TAG, message);
            throw new PresenterException(message);
        };
    }

    @SuppressWarnings("unchecked")
    private <E extends Enum<E>, V> FieldSetter<E, V> addToCalendar() {
        return (key, value) -> {
            final TitleSection.TitleKey titleKey = (TitleSection.TitleKey) key;
            switch (titleKey) {
                case FAVORITE_STATUS:
                    Timestamped status = (Timestamped) value;
                    EventEntry entity = repository.findOrCreate(item);
                    // The status is written before the copy below, so the posted snapshot already
                    // carries the new value.
                    entity.setTimeSlot(status);
                    // copyFromRealm gives a detached copy of the entry, which the event's
                    // subscribers can read without a live reference to a managed Realm object.
                    EventEntry stored = repository.getSecondaryRealm().copyFromRealm(entity);
                    EventBus.getDefault().post(new ContentWrapper(stored));
                    break;
                default:
                    // Unlike the getters, an unsupported key in a setter is only logged and does
                    // not throw.
                    Log.w(TAG, "cannot set field " + titleKey.name());
                    break;
            }
        };
    }

    @SuppressWarnings("unchecked")
    private <E extends Enum<E>, V> FieldGetter<E, V> createStandsGetter(final Class<V> valueType) {
        return (key) -> {
            final StandCell.StandSectionKey standsKey = (StandCell.StandSectionKey) key;
            switch (standsKey) {
                case ENTITY_NAME:
                    return valueType.cast(item.getName());
                case STANDS:
                    return valueType.cast(item.getStandBindings());
            }
            final String message = "cannot get field " + standsKey.name();
            Log.w(TAG, message);
            throw new PresenterException(message);
        };
    }

    @SuppressWarnings("unchecked")
    private <E extends Enum<E>, V> FieldGetter<E, V> createTextGetter(final Class<V> valueType) {
        return (key) -> {
            final DescriptionSection.DescriptionField textKey = (DescriptionSection.DescriptionField) key;
            switch (textKey) {
                case TEXT:
                    return valueType.cast(item.getDescription());
                case SECTION_TITLE:
                    // SECTION_TITLE yields null instead of throwing.
                    return null;
                case TEXT_TITLE:
                    return valueType.cast(item.getDescriptionTitle());
                case ENTITY_NAME:
                    return valueType.cast(item.getName());
            }
            final String message = "cannot get field " + textKey.name();
            Log.w(TAG, message);
            throw new PresenterException(message);
        };
    }

    @SuppressWarnings("unchecked")
    private <E extends Enum<E>, V> FieldGetter<E, V> createDetailGetter(final Class<V> valueType) {
        return (key) -> {
            final DetailKey detailKey = (DetailKey) key;
            // findOrCreate runs before the switch on every call, even for keys such as ENTITY_NAME
            // or STANDS that never use the entry.
            EventEntry entity = repository.findOrCreate(item);
            switch (detailKey) {
                case CALENDAR_LOOKUP_KEY:
                    return valueType.cast(entity.getCalendarLookupKey());
                case CONTACT_LOOKUP_KEY:
                    return valueType.cast(entity.getContactLookupKey());
                case FAVORITE_STATUS:
                    return valueType.cast(entity.getTimeSlot());
                case CONTACT_INFO:
                    // The contact info is built new on each call; name and company both get the
                    // exhibitor name, and the address is the same multi-line text the contact
                    // section shows.
                    ContactInfo info = new ContactInfo();
                    info.name = item.getName();
                    info.company = item.getName();
                    info.address = showContactInsertDialog();
                    info.email = item.getEmail();
                    info.phone = item.getPhone();
                    info.website = item.getWebUrl();
                    return valueType.cast(info);
                case ENTITY_NAME:
                    return valueType.cast(item.getName());
                case NOTES:
                    return valueType.cast(entity.getNotes());
                case STANDS:
                    return valueType.cast(item.getStandBindings());
            }
            final String message = "cannot get field " + detailKey.name();
            Log.w(TAG, message);
            throw new PresenterException(message);
        };
    }

    @SuppressWarnings("unchecked")
    private <E extends Enum<E>, V> FieldSetter<E, V> openOrCreateCalendarEvent() {
        return (key, value) -> {
            EventEntry entity = repository.findOrCreate(item);
            final DetailKey detailKey = (DetailKey) key;
            switch (detailKey) {
                case CALENDAR_LOOKUP_KEY:
                    // Lookup-key writes post no event; only the favorite status change is
                    // announced below.
                    entity.setCalendarLookupKey((Long) value);
                    break;
                case CONTACT_LOOKUP_KEY:
                    entity.setContactLookupKey((String) value);
                    break;
                case FAVORITE_STATUS:
                    entity.setTimeSlot((Timestamped) value);
                    // As in the title setter, the status is set first and then a detached copy is
                    // posted, so both paths that change favorite status notify listeners the same
                    // way.
                    EventEntry stored = repository.getSecondaryRealm().copyFromRealm(entity);
                    EventBus.getDefault().post(new ContentWrapper(stored));
                    break;
                default:
                    Log.w(TAG, "cannot set field " + detailKey.name());
                    break;
            }
        };
    }

    @SuppressWarnings("unchecked")
    private <E extends Enum<E>, V> FieldGetter<E, V> createNotesGetter(final Class<V> valueType) {
        return (key) -> {
            final NotesSection.NotesField noKey = (NotesSection.NotesField) key;
            switch (noKey) {
                case NOTES:
                    return valueType.cast(repository.findOrCreate(item).getNotes());
                case ENTITY_NAME:
                    return valueType.cast(item.getName());
                case DISABLED:
                    // DISABLED yields null instead of throwing.
                    return null;
            }
            final String message = "cannot get field " + noKey.name();
            Log.w(TAG, message);
            throw new PresenterException(message);
        };
    }

    @SuppressWarnings("unchecked")
    private <E extends Enum<E>, V> FieldSetter<E, V> trackCalendarAdd() {
        return (key, value) -> {
            final NotesSection.NotesField noKey = (NotesSection.NotesField) key;
            switch (noKey) {
                case NOTES:
                    repository.findOrCreate(item).setNotes((String) value);
                    break;
                default:
                    Log.w(TAG, "cannot set field " + noKey.name());
                    break;
            }
        };
    }

    @SuppressWarnings("unchecked")
    private <E extends Enum<E>, V> FieldGetter<E, V> createNewsGetter(final Class<V> valueType) {
        return (key) -> {
            final NewsListSection.NewsSectionField newsKey = (NewsListSection.NewsSectionField) key;
            switch (newsKey) {
                case ENTITY_NAME:
                    return valueType.cast(item.getName());
                case NEWS_ITEMS:
                    // Chronological mode sorts by publicationDate newest first; any other mode
                    // sorts by orderKey ascending. Realm's sort returns a new sorted result and
                    // leaves the stored list order unchanged.
                    if (AppConfig.getInstance().defaultNewsSortOrder == SortMode.CHRONOLOGICAL) {
                        return valueType.cast(item.getNewsItems().sort("publicationDate", Sort.DESCENDING));
                    } else {
                        return valueType.cast(item.getNewsItems().sort("orderKey", Sort.ASCENDING));
                    }

            }
            final String message = "cannot get field " + newsKey.name();
            Log.w(TAG, message);
            throw new PresenterException(message);
        };
    }

    @SuppressWarnings("unchecked")
    private <E extends Enum<E>, V> FieldGetter<E, V> createGalleryGetter(final Class<V> valueType) {
        return (key) -> {
            final GallerySection.GallerySectionKey galleryKey = (GallerySection.GallerySectionKey) key;
            switch (galleryKey) {
                case ENTITY_NAME:
                    return valueType.cast(item.getName());
                case GALLERY_IMAGES:
                    final List<GalleryImage> images = new ArrayList<>();
                    for (ImageEntity entity : item.getImages()) {
                        // Images with a null or empty URL are skipped, so three images whose
                        // second has an empty URL give a list of two.
                        if (AppUtils.isEmptyOrNull(entity.getImageUrl())) {
                            continue;
                        }
                        images.add(new GalleryImage(entity.getRealmId(), entity.getParam(), entity.getImageUrl()));
                    }
                    return valueType.cast(images);
            }
            final String message = "cannot get field " + galleryKey.name();
            Log.w(TAG, message);
            throw new PresenterException(message);
        };
    }

    @SuppressWarnings("unchecked")
    private <E extends Enum<E>, V> FieldGetter<E, V> createPersonsGetter(final Class<V> valueType) {
        return (key) -> {
            final PersonCell.PersonSectionKey personKey = (PersonCell.PersonSectionKey) key;
            switch (personKey) {
                case ENTITY_NAME:
                    return valueType.cast(item.getName());
                case ENTITY_TYPE:
                    return valueType.cast(PersonsListPageItem.SearchTarget.EXHIBITOR);
                case PERSON_BINDINGS:
                    return valueType.cast(item.getPersonBindings());
            }
            final String message = "cannot get field " + personKey.name();
            Log.w(TAG, message);
            throw new PresenterException(message);
        };
    }

    @SuppressWarnings("unchecked")
    private <E extends Enum<E>, V> FieldGetter<E, V> createCategoriesGetter(final Class<V> valueType) {
        return (key) -> {
            final CategoryListSection.CategoryKey catKey = (CategoryListSection.CategoryKey) key;
            switch (catKey) {
                case ENTITY_NAME:
                    return valueType.cast(item.getName());
                case CATEGORY_BINDINGS:
                    // only bindings whose category is not hidden
                    return valueType.cast(io.reactivex.Observable.fromIterable(item.getCategoryBindings())
                            .filter((io.reactivex.functions.Predicate<CategoryBinding>) categoryBinding -> !categoryBinding.getCategory().isSynthetic())
                            .toList().blockingGet());
                case CATEGORY_TYPE:
                    return valueType.cast(de.elmenex.messeapp.core.realm.model.EntityType.EXHIBITOR);
            }
            final String message = "cannot get field " + catKey.name();
            Log.w(TAG, message);
            throw new PresenterException(message);
        };
    }

    @SuppressWarnings("unchecked")
    private <E extends Enum<E>, V> FieldGetter<E, V> createProductsGetter(final Class<V> valueType) {
        return (key) -> {
            final ProductsSection.ProductSectionKey productKey = (ProductsSection.ProductSectionKey) key;
            switch (productKey) {
                case ENTITY_NAME:
                    return valueType.cast(item.getName());
                case ENTITY_TYPE:
                    return valueType.cast(ProductsListPageItem.FilterType.EXHIBITOR);
                case PRODUCT_LIST:
                    return valueType.cast(item.getProducts());
            }
            final String message = "cannot get field " + productKey.name();
            Log.w(TAG, message);
            throw new PresenterException(message);
        };
    }

    @SuppressWarnings("unchecked")
    private <E extends Enum<E>, V> FieldGetter<E, V> createTrademarksGetter(final Class<V> valueType) {
        return (key) -> {
            final TrademarkListSection.TrademarkKey tradeKey = (TrademarkListSection.TrademarkKey) key;
            switch (tradeKey) {
                case ENTITY_NAME:
                    return valueType.cast(item.getName());
                case ENTITY_TYPE:
                    return valueType.cast(TrademarksListPageItem.FilterType.EXHIBITOR);
                case TRADEMARK_LIST:
                    return valueType.cast(item.getTrademarks());
            }
            final String message = "cannot get field " + tradeKey.name();
            Log.w(TAG, message);
            throw new PresenterException(message);
        };
    }

    @SuppressWarnings("unchecked")
    private <E extends Enum<E>, V> FieldGetter<E, V> createLinksGetter(final Class<V> valueType) {
        return (key) -> {
            final LinksListSection.LinksKey linkKey = (LinksListSection.LinksKey) key;
            switch (linkKey) {
                case ENTITY_NAME:
                    return valueType.cast(item.getName());
                case ENTITY_TYPE:
                    return valueType.cast(LinksListPageItem.LinkType.EXHIBITOR);
                case LINKS_LIST:
                    return valueType.cast(item.getLinks());
            }
            final String message = "cannot get field " + linkKey.name();
            Log.w(TAG, message);
            throw new PresenterException(message);
        };
    }

    @SuppressWarnings("unchecked")
    private <E extends Enum<E>, V> FieldGetter<E, V> createScheduleGetter(final Class<V> valueType) {
        return (key) -> {
            final ScheduleDaysSection.ScheduleSectionKey scheduleKey = (ScheduleDaysSection.ScheduleSectionKey) key;
            EventEntry entity = repository.findOrCreate(item);
            // dispatches on the key's ordinal
            switch (scheduleKey.ordinal()) {
                // Ordinal 1 returns this exhibitor's scheduled days sorted by date; ordinal 0
                // returns all dates from the secondary realm, sorted; ordinal 4 returns per-date
                // counts of scheduled exhibitor content. Every other ordinal throws. Reordering
                // the key enum changes which constant reaches which case.
                case 1:
                    return valueType.cast(entity.getScheduledTopicDays().sort("date"));
                case 0:
                    return valueType.cast(RealmUtils.queryDatesSorted(repository.getSecondaryRealm()));
                case 4:
                    return valueType.cast(RealmUtils.countScheduledByDate(repository.getSecondaryRealm(), UserContentType.EXHIBITOR));
            }
            final String message = "cannot get field " + scheduleKey.name();
            Log.w(TAG, message);
            throw new PresenterException(message);
        };
    }

    @SuppressWarnings("unchecked")
    private <E extends Enum<E>, V> FieldSetter<E, V> ensureContactPermission() {
        return (key, value) -> {
            EventEntry entity = repository.findOrCreate(item);
            final ScheduleDaysSection.ScheduleSectionKey contactKey = (ScheduleDaysSection.ScheduleSectionKey) key;
            switch (contactKey) {
                case SCHEDULED_DAYS_DEL:
                    // remove takes the value as given and returns nothing checked here; removing
                    // an entry not in the list changes nothing, but the Card event is still
                    // posted.
                    entity.getScheduledTopicDays().remove(value);
                    EventBus.getDefault().post(new Card());
                    break;
                case SCHEDULED_DAYS:
                    // The list is cleared before the loop, so the given collection fully replaces
                    // it; an empty collection leaves no scheduled days.
                    entity.getScheduledTopicDays().clear();
                    // The value must be a Collection of ReminderEntry; the cast is unchecked, so a
                    // wrong element type only fails when that element is read in the loop.
                    for (ReminderEntry details : (Collection<ReminderEntry>) value) {
                        entity.addSession(details);
                    }
                    EventBus.getDefault().post(new Card());
                    break;
                case SCHEDULED_DAYS_ADD:
                    entity.addSession((ReminderEntry) value);
                    EventBus.getDefault().post(new Card());
                    break;
                default:
                    Log.w(TAG, "cannot set field " + contactKey.name());
                    break;
            }
        };
    }

    @SuppressWarnings("unchecked")
    private <E extends Enum<E>, V> FieldGetter<E, V> createVisitedGetter(final Class<V> valueType) {
        return (key) -> {
            final VisitedSection.VisitedKey visitedKey = (VisitedSection.VisitedKey) key;
            EventEntry entity = repository.findOrCreate(item);
            switch (visitedKey) {
                case VISITED_DAYS:
                    return valueType.cast(entity.isViewed());
            }
            final String message = "cannot get field " + visitedKey.name();
            Log.w(TAG, message);
            throw new PresenterException(message);
        };
    }

    @SuppressWarnings("unchecked")
    private <E extends Enum<E>, V> FieldSetter<E, V> editOrCreateContact() {
        return (key, value) -> {
            // The entry is looked up before the key is checked, so even an unsupported key
            // triggers findOrCreate.
            EventEntry entity = repository.findOrCreate(item);
            final VisitedSection.VisitedKey visitedKey = (VisitedSection.VisitedKey) key;
            switch (visitedKey) {
                case VISITED_DAYS:
                    // The write runs inside executeTransaction on the secondary realm, which
                    // commits it when the lambda returns and cancels it if the lambda throws; the
                    // value is cast to Boolean.
                    repository.getSecondaryRealm().executeTransaction(realm -> entity.setViewed((Boolean) value));
                    break;
                default:
                    Log.w(TAG, "cannot set field " + visitedKey.name());
                    break;
            }
        };
    }

    /**
     * Builds multi-line address text: the street, then post code and city joined by a space,
     * then the country, each on its own line. Post code and city are checked only for null; the other
     * parts and the joined post-code-and-city are dropped when null or empty. Example: no street,
     * post code "A", city "B", country "D" gives "A B\nD".
     */
    private String showContactInsertDialog() {
        // Despite its name, this list holds post code and city, added in that order, so the joined
        // line reads post code first, then city.
        List<String> streetAndCity = new ArrayList<>();
        if (item.getPostCode() != null) {
            streetAndCity.add(item.getPostCode());
        }
        if (item.getCity() != null) {
            streetAndCity.add(item.getCity());
        }
        String streetAndCityJoined = AppUtils.join(" ", streetAndCity);

        // Lines are collected in street, post-code-and-city, country order, which fixes the order
        // of lines in the result; an exhibitor with none of the parts gives a list with no lines.
        List<String> tmpAddress = new ArrayList<>();
        if (!AppUtils.isEmptyOrNull(item.getStreet())) {
            tmpAddress.add(item.getStreet());
        }
        if (!AppUtils.isEmptyOrNull(streetAndCityJoined)) {
            tmpAddress.add(streetAndCityJoined);
        }
        if (!AppUtils.isEmptyOrNull(item.getCountry())) {
            tmpAddress.add(item.getCountry());
        }
        return AppUtils.join("\n", tmpAddress);
    }
}
