package de.elmenex.messeapp.core.pageitem.detailpage;

import android.support.v4.app.Fragment;
import android.util.Log;

import de.elmenex.data.api.Timestamped;
import de.elmenex.messeapp.core.AnalyticsTracker;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.MailComposer;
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
import de.elmenex.messeapp.core.fragments.detailpage.PersonCell;
import de.elmenex.messeapp.core.fragments.detailpage.TitleSection;
import de.elmenex.messeapp.core.pageitem.list.exhibitor.ExhibitorsListPageItem;
import de.elmenex.messeapp.core.pageitem.list.link.LinksListPageItem;
import de.elmenex.messeapp.core.pageitem.list.person.PersonsListPageItem;
import de.elmenex.messeapp.core.realm.news.NewsItem;
import de.elmenex.messeapp.core.realm.news.NewsItemRepository;
import de.elmenex.messeapp.core.realm.image.ImageEntity;
import de.elmenex.messeapp.core.realm.model.CategoryBinding;
import de.elmenex.messeapp.core.realm.u.EventEntry;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.messeapp.core.tools.DateUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Predicate;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Detail page for a single news item. It gives each section of the detail fragment a field getter
 * or setter chosen by the section's key enum, and keeps the user data of the item in its own
 * store.
 */
public class NewsItemDetailsPageItem extends DetailPageItem<NewsItem> {

    /**
     * NewsStore for reading and writing the user data of the news item.
     */
    private NewsItemRepository newsStore;

    /**
     * Constructor for dependency injection.
     */
    @Inject NewsItemDetailsPageItem() {
        // The store is built from the inherited realm and backgroundRealm, so both must be usable
        // once super() returns.
        super();

        // Create NewsStore
        newsStore = NewsItemRepository.builder()
                .setRealm(realm)
                .setCacheRealm(backgroundRealm)
                .build();
    }

    @Override
    protected void markDestroyed() {
        super.markDestroyed();
        // Closes the store after the superclass teardown. Every getter and setter below uses
        // newsStore, so none of them may run after this.
        newsStore.close();
    }

    /**
     * Load a news item with the uid as string.
     *
     * @param newsUid UID of the news item
     */
    void loadNews(String newsUid) {
        // setTitle reads item, so it has to come after loadItem and relies on loadItem leaving
        // item set.
        loadItem(NewsItem.class, newsUid);
        setTitle(item.getTitle());
    }

    @Override
    protected Fragment createFragment() {
        // Every section of this page is rendered by the generic detail fragment, which pulls its
        // values through getStore and getEditor.
        return new DetailFragment<>();
    }

    @Override
    protected String getTrackingName() {
        // The page constant and the news id are joined with no separator; a constant of
        // "NewsDetails" and an id of "17" give "NewsDetails17".
        return AnalyticsTracker.TrackedPage.NEWS_DETAILS.toString() + item.getRealmId();
    }

    @Override
    EntityType getEntityType() {
        return EntityType.NEWS;
    }

    //region events

    @Subscribe
    public void onShareButtonClickedEvent(ItemWrapper event) {
        // Every page item on the event bus receives this share event. The reference comparison
        // lets only the page holding this exact item object compose the mail. A different object
        // for the same news record is ignored.
        if (event.getItem() != item) {
            return;
        }

        // A missing URL becomes an empty string because String.replace throws on a null
        // replacement value.
        String url = item.getLink() == null ? "" : item.getLink();

        // The app download link fills the "#appurl" token in the mail text.
        String downloadLink = AppUtils.getResString(R.string.app_download_url);
        String subjectText = AppUtils.getResString(R.string.recommendation_mail_default_subject_news);
        // The tokens "#newstitle", "#newsurl" and "#appurl" are replaced literally, at every
        // occurrence, with no pattern matching.
        subjectText = subjectText.replace("#newstitle", item.getTitle());

        String mailText = AppUtils.getResString(R.string.recommendation_mail_default_text_news);
        mailText = mailText.replace("#newstitle", item.getTitle());
        mailText = mailText.replace("#newsurl", url);
        mailText = mailText.replace("#appurl", downloadLink);

        MailComposer mailer = new MailComposer();
        mailer.setSubject(subjectText);
        mailer.setText(mailText);
        mailer.share();

        // Tracked after the mail composer has been opened, using the news title as the label.
        AnalyticsTracker.getInstance().trackEvent(AnalyticsTracker.EventAction.SOCIALMEDIA_CHANNEL_LIST, "newsDetails_optionButtonSocialMedia ", "news_" + item.getTitle());
    }

    //endregion

    //region presenter backend

    /**
     * {@inheritDoc}
     * <br/><b>This specific implementation will return the following keys:</b><br/>
     * - {@link TitleSection.TitleKey}<br/>
     * - {@link DescriptionSection.DescriptionField}<br/>
     * - {@link DetailKey}<br/>
     * - {@link NotesSection.NotesField}<br/>
     * - {@link GallerySection.GallerySectionKey}<br/>
     * - {@link ExhibitorListBlock.ExhibitorsField}<br/>
     * - {@link PersonCell.PersonSectionKey}<br/>
     * - {@link CategoryListSection.CategoryKey}<br/>
     * - {@link LinksListSection.LinksKey}<br/>
     */
    @SuppressWarnings("unchecked")
    @Override
    public <E extends Enum<E>, V> FieldGetter<E,V> getStore(Class<E> key, Class<V> type) throws PresenterException {
        // Keys are matched by class identity, and any section enum not listed here throws
        // PresenterException, so a new section needs a branch here. Each unchecked cast relies on
        // the create method returning a getter for that same key type.
        if (key == TitleSection.TitleKey.class) {
            return (FieldGetter<E, V>) createHeaderGetter(type);
        } else if (key == DescriptionSection.DescriptionField.class) {
            return (FieldGetter<E, V>) createTextGetter(type);
        } else if (key == DetailKey.class) {
            return (FieldGetter<E, V>) createBaseGetter(type);
        } else if (key == NotesSection.NotesField.class) {
            return (FieldGetter<E, V>) createNotesGetter(type);
        } else if (key == GallerySection.GallerySectionKey.class) {
            return (FieldGetter<E, V>) createGalleryGetter(type);
        } else if (key == ExhibitorListBlock.ExhibitorsField.class) {
            return (FieldGetter<E, V>) createExhibitorsGetter(type);
        } else if (key == PersonCell.PersonSectionKey.class) {
            return (FieldGetter<E, V>) createPersonsGetter(type);
        } else if (key == CategoryListSection.CategoryKey.class) {
            return (FieldGetter<E, V>) createCategoriesGetter(type);
        } else if (key == LinksListSection.LinksKey.class) {
            return (FieldGetter<E, V>) createLinksGetter(type);
        }
        throw new PresenterException("no field getter for " + key.getSimpleName() + " configured.");
    }

    /**
     * {@inheritDoc}
     * <br/><b>This specific implementation will allow to set the following keys:</b><br/>
     * - {@link TitleSection.TitleKey}<br/>
     * - {@link DetailKey}<br/>
     * - {@link NotesSection.NotesField}<br/>
     */
    @SuppressWarnings("unchecked")
    @Override
    public <E extends Enum<E>, V> FieldSetter<E,V> getEditor(Class<E> key, Class<V> type) throws PresenterException {
        // Only these three key types can be edited and any other throws. Inside each setter, keys
        // it does not handle are only logged, whereas the getters throw on unhandled keys.
        if (key == TitleSection.TitleKey.class) {
            return (FieldSetter<E, V>) addToCalendar();
        } else if (key == DetailKey.class) {
            return (FieldSetter<E, V>) openOrCreateCalendarEvent();
        } else if (key == NotesSection.NotesField.class) {
            return (FieldSetter<E, V>) trackCalendarAdd();
        }
        throw new PresenterException("no field setter for " + key.getSimpleName() + " configured.");
    }

    /**
     * Create a getter that will return the values for the title section.
     *
     * @param type desired type of values
     * @param <E>  the enum, type of the key
     * @param <V>  the value type, will return list or string
     * @return the getter
     */
    private <E extends Enum<E>, V> FieldGetter<E, V> createHeaderGetter(final Class<V> type) {
        // type.cast throws ClassCastException when the requested value type does not match the
        // field's actual type, and it passes null through unchanged.
        return (key) -> {
            TitleSection.TitleKey titleKey = (TitleSection.TitleKey) key;

            switch (titleKey) {
                case FAVORITE_STATUS:
                    return type.cast(newsStore.findOrCreate(item).getTimeSlot());

                case ENTITY_NAME:
                    return type.cast(item.getTitle());

                case PICTURE_URL:
                    return type.cast(item.getThumbnailUrl());

                case ENTITY_TYPE:
                    // ENTITY_TYPE has no value for news and returns null instead of throwing.
                    return null;

                default:
                    String message = "cannot get field " + titleKey.name();
                    Log.w(TAG, message);
                    throw new PresenterException(message);
            }
        };
    }

    /**
     * Create a setter that will handle entries on the title section.
     *
     * @param <E> the enum, type of the key
     * @param <V> the value type, will return list or string
     * @return the setter
     */
    private <E extends Enum<E>, V> FieldSetter<E, V> addToCalendar() {
        return (key, value) -> {
            TitleSection.TitleKey titleKey = (TitleSection.TitleKey) key;

            switch (titleKey) {
                case FAVORITE_STATUS: {
                    // The value has to be a Timestamped; any other type throws ClassCastException
                    // here.
                    Timestamped timestamped = (Timestamped)value;
                    EventEntry event = newsStore.findOrCreate(item);
                    event.setTimeSlot(timestamped);

                    // store returns the stored entry, and the event posted below carries that
                    // returned instance rather than the one edited above. Storing comes first so
                    // listeners see the persisted state.
                    event = newsStore.cacheRealm().copyToRealmOrUpdate(event);

                    // Broadcasts the stored entry so other views showing this item can refresh.
                    EventBus.getDefault().post(new ContentWrapper(event));
                    break;
                }
                default: {
                    Log.w(TAG, "cannot set field " + titleKey.name());
                    break;
                }
            }
        };
    }
    /**
     * Create a getter that will return the values for a text section.
     *
     * @param type desired type of values
     * @param <E>  the enum, type of the key
     * @param <V>  the value type, will return list or string
     * @return the getter
     */
    private <E extends Enum<E>, V> FieldGetter<E, V> createTextGetter(final Class<V> type) {
        return (key) -> {
            DescriptionSection.DescriptionField detailKey = (DescriptionSection.DescriptionField) key;
            switch (detailKey) {
                case ENTITY_NAME:
                    return type.cast(item.getTitle());
                case TEXT_TITLE:
                    return type.cast(item.getSubtitle());
                case TEXT:
                    return type.cast(item.getDescription());
                case SECTION_TITLE:
                    // A missing publish date gives a null section title rather than a formatted
                    // string.
                    return item.getPublicationDate() == null ? null : type.cast(DateUtils.formatDate(item.getPublicationDate()));
                default:
                    String message = "cannot get field " + detailKey.name();
                    Log.w(TAG, message);
                    throw new PresenterException(message);
            }

        };
    }

    /**
     * Create a getter that will return values for the base details part.
     *
     * @param type desired type of values
     * @param <E>  the enum, type of the key
     * @param <V>  the value type, will return list or string
     * @return the getter
     */
    private <E extends Enum<E>, V> FieldGetter<E, V> createBaseGetter(final Class<V> type) {
        return (key) -> {
            DetailKey detailKey = (DetailKey) key;

            // The entry is fetched up front for every key, including ENTITY_NAME, which does not
            // use it.
            EventEntry event = newsStore.findOrCreate(item);

            switch (detailKey) {
                case ENTITY_NAME:
                    return type.cast(item.getTitle());
                case FAVORITE_STATUS:
                    return type.cast(event.getTimeSlot());
                case NOTES:
                    return type.cast(event.getNotes());
                default:
                    String message = "cannot get field " + detailKey.name();
                    Log.w(TAG, message);
                    throw new PresenterException(message);
            }
        };
    }

    /**
     * Create a setter that will handle entries on the base details part.
     *
     * @param <E> the enum, type of the key
     * @param <V> the value type, will return list or string
     * @return the setter
     */
    private <E extends Enum<E>, V> FieldSetter<E, V> openOrCreateCalendarEvent() {
        return (key, value) -> {
            DetailKey detailKey = (DetailKey) key;
            switch (detailKey) {
                case FAVORITE_STATUS: {
                    EventEntry event = newsStore.findOrCreate(item);
                    event.setTimeSlot((Timestamped)value);

                    event = newsStore.cacheRealm().copyToRealmOrUpdate(event);

                    EventBus.getDefault().post(new ContentWrapper(event));
                    break;
                }
                default: {
                    Log.w(TAG, "cannot set field " + detailKey.name());
                    break;
                }
            }
        };
    }

    /**
     * Create a getter that will return values for the notes section.
     *
     * @param type desired type of values
     * @param <E>  the enum, type of the key
     * @param <V>  the value type, will return list or string
     * @return the getter
     */
    private <E extends Enum<E>, V> FieldGetter<E, V> createNotesGetter(final Class<V> type) {
        return (key) -> {
            NotesSection.NotesField notesKey = (NotesSection.NotesField) key;
            switch (notesKey) {
                case ENTITY_NAME:
                    return type.cast(item.getTitle());
                case NOTES:
                    return type.cast(newsStore.findOrCreate(item).getNotes());
                case DISABLED:
                    // DISABLED returns null instead of throwing like unknown keys.
                    return null;
                default:
                    String message = "cannot get field " + notesKey.name();
                    Log.w(TAG, message);
                    throw new PresenterException(message);
            }
        };
    }

    /**
     * Create a setter that will handle entries on the notes section.
     *
     * @param <E> the enum, type of the key
     * @param <V> the value type, will return list or string
     * @return the setter
     */
    private <E extends Enum<E>, V> FieldSetter<E, V> trackCalendarAdd() {
        return (key, value) -> {
            NotesSection.NotesField notesKey = (NotesSection.NotesField) key;
            switch (notesKey) {
                case NOTES: {
                    // Unlike the favorite status setters, this only sets the notes on the entry;
                    // nothing here stores it or posts an event.
                    newsStore.findOrCreate(item).setNotes((String) value);
                    break;
                }
                default: {
                    Log.w(TAG, "cannot set field " + notesKey.name());
                    break;
                }
            }
        };
    }

    private<E extends Enum<E>, V> FieldGetter<E, V> createGalleryGetter(final Class<V> type) {
        return (key -> {
            GallerySection.GallerySectionKey galleryKey = (GallerySection.GallerySectionKey) key;
            switch (galleryKey) {
                case GALLERY_IMAGES:
                    // A new list is built on each call.
                    ArrayList<GalleryImage> images = new ArrayList<>();
                    RealmList<ImageEntity> imageEntities = this.item.getImages();
                    for (ImageEntity imageEntity : imageEntities) {
                        // Images without a description are left out of the gallery entirely, even
                        // when they have a title.
                        if(AppUtils.isEmptyOrNull(imageEntity.getImageUrl())) continue;
                        images.add(new GalleryImage(imageEntity.getRealmId(), imageEntity.getParam(), imageEntity.getImageUrl()));
                    }
                    // Uses GalleryImage's own ordering, not the order of the realm list.
                    Collections.sort(images);

                    return type.cast(images);
                case ENTITY_NAME:
                    return type.cast(this.item.getTitle());
                default:
                    String message = "cannot get field " + galleryKey.name();
                    Log.w(TAG, message);
                    throw new PresenterException(message);
            }
        });
    }

    private<E extends Enum<E>, V> FieldGetter<E, V> createExhibitorsGetter(final Class<V> type) {
        return (key -> {
            ExhibitorListBlock.ExhibitorsField exhibitorsKey = (ExhibitorListBlock.ExhibitorsField) key;
            switch (exhibitorsKey) {
                case EXHIBITOR_LIST:
                    // An item without an exhibitor yields an empty list, never a list holding
                    // null. Otherwise the list has exactly one element, and both lists are
                    // unmodifiable.
                    if (this.item.getExhibitor() == null) {
                        return type.cast(Collections.emptyList());
                    }

                    return type.cast(Collections.singletonList(this.item.getExhibitor()));
                case ENTITY_NAME:
                    return type.cast(this.item.getTitle());
                case ENTITY_TYPE:
                    // Each list section gets the news item constant from its own enum type.
                    return type.cast(ExhibitorsListPageItem.FilterKey.NEWS_ITEM);
                default:
                    String message = "cannot get field " + exhibitorsKey.name();
                    Log.w(TAG, message);
                    throw new PresenterException(message);
            }
        });
    }

    /**
     * PERSON_BINDINGS hands out the item's bindings as returned by the item.
     */
    private<E extends Enum<E>, V> FieldGetter<E, V> createPersonsGetter(final Class<V> type) {
        return (key -> {
            PersonCell.PersonSectionKey personKey = (PersonCell.PersonSectionKey) key;
            switch (personKey) {
                case PERSON_BINDINGS:
                    return type.cast(this.item.getPersonBindings());
                case ENTITY_NAME:
                    return type.cast(this.item.getTitle());
                case ENTITY_TYPE:
                    return type.cast(PersonsListPageItem.SearchTarget.NEWS_ITEM);
                default:
                    String message = "cannot get field " + personKey.name();
                    Log.w(TAG, message);
                    throw new PresenterException(message);
            }
        });
    }

    private<E extends Enum<E>, V> FieldGetter<E, V> createCategoriesGetter(final Class<V> type) {
        return (key -> {
            CategoryListSection.CategoryKey categoryKey = (CategoryListSection.CategoryKey) key;
            switch (categoryKey) {
                case CATEGORY_BINDINGS:
                    // only bindings whose category is not hidden
                    List<CategoryBinding> bindings = Observable.fromIterable(this.item.getCategoryBindings()).filter(
                            (Predicate<CategoryBinding>) cb -> !cb.getCategory().isSynthetic()
                    ).toList().blockingGet();
                    // fromIterable emits on the calling thread, so blockingGet returns
                    // immediately, and filter keeps the original binding order.
                    return type.cast(bindings);
                case ENTITY_NAME:
                    return type.cast(this.item.getTitle());
                case CATEGORY_TYPE:
                    // Categories are typed as news so the section resolves them for this entity
                    // type.
                    return type.cast(de.elmenex.messeapp.core.realm.model.EntityType.NEWS);
                default:
                    String message = "cannot get field " + categoryKey.name();
                    Log.w(TAG, message);
                    throw new PresenterException(message);
            }
        });
    }

    private<E extends Enum<E>, V> FieldGetter<E, V> createLinksGetter(final Class<V> type) {
        return (key -> {
            LinksListSection.LinksKey linksKey = (LinksListSection.LinksKey) key;
            switch (linksKey) {
                case LINKS_LIST:
                    // LINKS_LIST hands out the item's links as returned by the item.
                    return type.cast(this.item.getLinks());
                case ENTITY_NAME:
                    return type.cast(this.item.getTitle());
                case ENTITY_TYPE:
                    return type.cast(LinksListPageItem.LinkType.NEWS_ITEM);
                default:
                    String message = "cannot get field " + linksKey.name();
                    Log.w(TAG, message);
                    throw new PresenterException(message);
            }
        });
    }

    //endregion
}
