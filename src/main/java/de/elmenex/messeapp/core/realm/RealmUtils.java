/*
 * Static helpers over a Realm for four jobs: walking and expanding the category tree, reading and
 * creating per-user EventEntry records, mapping UserContentType values to and from entity classes,
 * and cutting text windows around umlauts. User entries link to content by reference id.
 * findUserContentFor derives the type with getContentType, then findUserContent looks the entry up
 * and, if asked, creates it through createUserContent. The favorite and schedule queries read that
 * reference id back out. The only shared state is pendingResultsSet, which observeResultsOnUi
 * fills and its one-shot listener empties, both on the main thread.
 */
package de.elmenex.messeapp.core.realm;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Pair;

import de.elmenex.data.api.Labeled;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.realm.custom.CustomEntity;
import de.elmenex.messeapp.core.realm.event.Event;
import de.elmenex.messeapp.core.realm.event.EventDate;
import de.elmenex.messeapp.core.realm.exhibitor.ExhibitorRealmObject;
import de.elmenex.messeapp.core.realm.model.Category;
import de.elmenex.messeapp.core.realm.model.CategoryManager;
import de.elmenex.messeapp.core.realm.model.EntityType;
import de.elmenex.messeapp.core.realm.news.NewsItem;
import de.elmenex.messeapp.core.realm.person.Person;
import de.elmenex.messeapp.core.realm.product.Product;
import de.elmenex.messeapp.core.realm.trademark.Trademark;
import de.elmenex.messeapp.core.realm.u.EventEntry;
import de.elmenex.messeapp.core.realm.u.EventRepository;
import de.elmenex.messeapp.core.realm.u.ReminderEntry;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.module.android.util.StringUtils2;

import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Realm;
import io.realm.RealmChangeListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * Holds only static members; apart from the field below, no state outlives a call.
 */
public final class RealmUtils
{
    // strong references to all results still waiting to be loaded, compared by identity
    private static final Set<RealmResults<?>> pendingResultsSet = Collections.newSetFromMap(new IdentityHashMap<>());

    /**
     * Returns the whole normalized name, not only its first letter: accents are stripped via
     * StringUtils2 and the result is lower-cased. A name whose first character lies outside a–z
     * gets a leading "#", so "Zebra" becomes "zebra" and "3D Druck" becomes "#3d druck". A name
     * that already starts with "#" is returned unprefixed, an empty name gives "#", and null gives
     * null.
     */
    public static String sectionKey(String name)
    {
        if (name == null)
        {
            return null;
        }

        name = StringUtils2.stripAccents(name).toLowerCase();

        if (name.isEmpty())
        {
            return "#";
        }

        String key = String.valueOf(name.charAt(0));

        // Comparing one-character strings with compareTo amounts to a character range check on
        // a–z.
        if (!"#".equals(key) && (key.compareTo("a") < 0 || key.compareTo("z") > 0))
        {
            return "#" + name;
        }

        return name;
    }

    /**
     * Builds Realm link paths such as the "scheduledTopicDays" → "date" path used by the schedule
     * queries.
     */
    public static String joinDotted(String... keys)
    {
        return AppUtils.join(".", keys);
    }

    /**
     * Looks up the category by id and type, so an id shared across types resolves to the right
     * tree. The CategoryManager is closed by try-with-resources only after the path string has
     * been built from the live objects.
     */
    public static String getCategoryPath(Realm realm, String categoryId, EntityType categoryType)
    {
        try (CategoryManager categoryManager = CategoryManager.builder().withRealm(realm).build())
        {
            Category category = categoryManager.findByCategoryId(categoryId, (c) -> c.getType() == categoryType);

            if (category == null)
            {
                // An id with no matching category is returned unchanged rather than null.
                return categoryId;
            }

            StringBuilder sb = new StringBuilder(categoryId);

            // Starts at the parent and walks up, inserting at the front each time, so the root
            // comes first. Ancestors and the leaf contribute their ids: root
            // "A", child "B", id "x" gives "A.B.x".
            for (Category c = category.getParentCategory(); c != null; c = c.getParentCategory())
            {
                sb.insert(0, c.getCategoryId() + ".");
            }

            return sb.toString();
        }
    }

    /**
     * Start ids come first, followed by all descendants found by expandCategoryIds. Duplicates are
     * kept: primaryIds ["A","B"], where B is A's child, gives ["A","B","B"].
     */
    public static String[] expandCategoryIdArray(Realm realm, String[] primaryIds, EntityType categoryType)
    {
        List<String> primaryIdList = Arrays.asList(primaryIds);
        List<String> ids = new ArrayList<>(primaryIdList);
        ids.addAll(expandCategoryIds(realm, primaryIdList, categoryType));

        return ids.toArray(new String[ids.size()]);
    }

    /**
     * The result holds descendants only, not the start ids. Children's ids are matched as
     * "categoryId" on the next level. The category tree must be acyclic, or the recursion never
     * ends.
     */
    public static List<String> expandCategoryIds(Realm realm, List<String> startCategories, EntityType categoryType)
    {
        // Selects the start categories of the given type and flattens their direct children into
        // one id list. blockingGet runs this synchronously on the calling thread.
        List<String> ids = (List) Observable.fromIterable(
                realm.where(Category.class)
                        .equalTo("categoryTypeName", categoryType.name())
                        .in("categoryId", startCategories.toArray(new String[startCategories.size()]))
                        .findAll()
        )
        .map((Function<Category, RealmResults>) Category::getChildren)
        .flatMap((Function) (Function<Iterable, Observable>) Observable::fromIterable)
        .map((Function<Category, String>) Category::getCategoryId)
        .toList().blockingGet();

        // An empty level ends the recursion, and no further query is built from an empty id list.
        if (ids.isEmpty())
        {
            return ids;
        }

        // The ids are collected level by level: all children first, then grandchildren, and so on.
        ids.addAll(expandCategoryIds(realm, ids, categoryType));

        return ids;
    }

    /**
     * Returns only root categories, those without a parent, ordered by orderKey. When
     * ignoreSynthetic is set, categories flagged synthetic are excluded.
     */
    public static List<Category> getCategories(Realm realm, EntityType categoryType, boolean ignoreSynthetic)
    {
        RealmQuery<Category> query = realm.where(Category.class).equalTo("categoryTypeName", categoryType.name()).isNull("parentCategory");

        if (ignoreSynthetic)
        {
            query.equalTo("synthetic", false);
        }

        return query.sort("orderKey").findAll();
    }

    /**
     * Every ReminderEntry in the Realm, ordered by ascending date.
     */
    public static RealmResults<ReminderEntry> queryDatesSorted(Realm realm)
    {
        return realm.where(ReminderEntry.class).sort("date").findAll();
    }

    public static String[] getFavoriteIdArray(Realm realm, UserContentType contentType)
    {
        List<String> ids = getFavoriteIds(realm, contentType);

        return ids.toArray(new String[ids.size()]);
    }

    /**
     * Counts an entry as a favorite only if its favoriteTimestamp is positive and favoriteDeleted
     * is false. The returned values are the reference ids that createUserContent stored.
     */
    public static List<String> getFavoriteIds(Realm realm, UserContentType contentType)
    {
        return (List) Observable.fromIterable(realm.where(EventEntry.class)
                .equalTo("typeString", contentType.name())
                .greaterThan("favoriteTimestamp", 0)
                .equalTo("favoriteDeleted", false)
                .findAll()
        )
        .map((Function<EventEntry, String>) EventEntry::getRelatedEntityRealmId).toList().blockingGet();
    }

    public static String[] getAllScheduledIdArray(Realm realm, UserContentType contentType)
    {
        return getScheduledIdArray(realm, contentType, null);
    }

    public static String[] getScheduledIdArray(Realm realm, UserContentType contentType, Date day)
    {
        List<String> ids = getScheduledIds(realm, contentType, day);

        return ids.toArray(new String[ids.size()]);
    }

    /**
     * A null day matches every entry with at least one scheduled day. Otherwise an entry matches
     * if any linked scheduled day has exactly that date.
     */
    public static List<String> getScheduledIds(Realm realm, UserContentType contentType, Date day)
    {
        RealmQuery<EventEntry> query = realm.where(EventEntry.class).equalTo("typeString", contentType.name());

        if (day != null)
        {
            // The dotted path makes Realm match through the scheduledTopicDays list.
            query.equalTo(joinDotted("scheduledTopicDays", "date"), day);
        }
        else
        {
            query.isNotEmpty("scheduledTopicDays");
        }

        return (List) Observable.fromIterable(query.findAll()).map((Function<EventEntry, String>) EventEntry::getRelatedEntityRealmId).toList().blockingGet();
    }

    /**
     * The count runs inside the Realm without loading the entries, and the result comes back as a
     * boxed Long.
     */
    public static Long countScheduledOnDate(Realm realm, UserContentType contentType, Date date)
    {
        return realm.where(EventEntry.class)
                .equalTo("typeString", contentType.name())
                .equalTo(joinDotted("scheduledTopicDays", "date"), date)
                .count();
    }

    /**
     * Keys come from the current topic's days only, with one count query per day. A day with
     * nothing scheduled maps to 0, and dates outside the topic are absent.
     */
    public static Map<Date, Long> countScheduledByDate(Realm realm, UserContentType contentType)
    {
        Map<Date, Long> result = new HashMap<>();

        for (Date date : AppContext.getAppComponent().getTopicManager().getCurrentTopic().getDays())
        {
            result.put(date, countScheduledOnDate(realm, contentType, date).longValue());
        }

        return result;
    }

    /**
     * Flattens the scheduled days of every matching entry into one list of dates, drops repeats
     * and sorts ascending by Date order.
     */
    public static List<Date> getScheduledDates(Realm realm, UserContentType contentType)
    {
        return (List) Observable.fromIterable(
            realm.where(EventEntry.class)
                .equalTo("typeString", contentType.name())
                .isNotEmpty("scheduledTopicDays")
                .findAll()
        )
        .map((Function<EventEntry, RealmList>) EventEntry::getScheduledTopicDays)
        .flatMap((Function) (Function<Iterable, Observable>) Observable::fromIterable)
        .map((Function<ReminderEntry, Date>) ReminderEntry::getDate)
        .distinct().sorted()
        .toList().blockingGet();
    }

    /**
     * The outer group keeps the type filter on both branches. An entry matches if it is an active
     * favorite or if it has non-empty notes.
     */
    public static RealmResults<EventEntry> queryNotedFavorites(Realm realm, UserContentType contentType)
    {
        return realm.where(EventEntry.class)
                .equalTo("typeString", contentType.name())
                .beginGroup().beginGroup().greaterThan("favoriteTimestamp", 0).equalTo("favoriteDeleted", false).endGroup().or()
                .beginGroup().isNotNull("notes").isNotEmpty("notes").endGroup().endGroup()
                .findAll();
    }

    /**
     * The double cast through raw Class is needed to satisfy the generic bound on T.
     */
    @SuppressWarnings("unchecked")
    public static <T extends RealmObject & Labeled> Class<T> getEntityClass(UserContentType contentType)
    {
        switch (contentType)
        {
            case EXHIBITOR:
                return (Class<T>)(Class)ExhibitorRealmObject.class;

            case EVENT:
                return (Class<T>)(Class)Event.class;

            case EVENT_DATE:
                return (Class<T>)(Class)EventDate.class;

            case PERSON:
                return (Class<T>)(Class)Person.class;

            case PRODUCT:
                return (Class<T>)(Class)Product.class;

            case NEWS_ITEM:
                return (Class<T>)(Class)NewsItem.class;

            case TRADEMARK:
                return (Class<T>)(Class)Trademark.class;

            case CUSTOM_ENTITY:
                return (Class<T>)(Class)CustomEntity.class;

            // Reached for ARTICLE and EDITION, which have no entity class here.
            default:
                throw new IllegalArgumentException("unknown user content type: " + contentType.name());
        }
    }

    /**
     * isAssignableFrom, rather than equality, also accepts subclasses, such as the proxy classes
     * Realm uses for managed objects. The first matching branch wins.
     */
    public static <T extends RealmObject & Labeled> UserContentType getContentType(Class<T> cls)
    {
        UserContentType contentType;

        if (ExhibitorRealmObject.class.isAssignableFrom(cls))
        {
            contentType = UserContentType.EXHIBITOR;
        }
        else if (Event.class.isAssignableFrom(cls))
        {
            contentType = UserContentType.EVENT;
        }
        else if (EventDate.class.isAssignableFrom(cls))
        {
            contentType = UserContentType.EVENT_DATE;
        }
        else if (Person.class.isAssignableFrom(cls))
        {
            contentType = UserContentType.PERSON;
        }
        else if (Product.class.isAssignableFrom(cls))
        {
            contentType = UserContentType.PRODUCT;
        }
        else if (Trademark.class.isAssignableFrom(cls))
        {
            contentType = UserContentType.TRADEMARK;
        }
        else if (NewsItem.class.isAssignableFrom(cls))
        {
            contentType = UserContentType.NEWS_ITEM;
        }
        else if (CustomEntity.class.isAssignableFrom(cls))
        {
            contentType = UserContentType.CUSTOM_ENTITY;
        }
        else
        {
            throw new IllegalArgumentException("unknown entity class : " + cls.getCanonicalName());
        }

        return contentType;
    }

    /**
     * The realmId is the type name plus "/" plus the ref id, e.g. "PRODUCT/123". The ref id goes
     * into relatedEntityRealmId, which getFavoriteIds and getScheduledIds read back.
     */
    public static EventEntry createUserContent(Realm realm, UserContentType contentType, String refId)
    {
        try (EventRepository repo = EventRepository.builder().withRealm(realm).buildRepository())
        {
            EventEntry entry = new EventEntry();

            entry.setRealmId(contentType.name() + "/" + refId);
            entry.setKind(contentType);
            entry.setRelatedEntityRealmId(refId);

            return repo.save(entry);
        }
    }

    /**
     * Matches the entry by its reference id and kind. Without create, a missing entry gives null;
     * with create, a new entry is saved and returned.
     */
    public static EventEntry findUserContent(Realm realm, UserContentType contentType, String refId, boolean create)
    {
        try (EventRepository repo = EventRepository.builder().withRealm(realm).buildRepository())
        {
            EventEntry entry = repo.findByRelatedEntity(refId, (item) -> item.getKind() == contentType);

            if (entry == null && create)
            {
                entry = createUserContent(realm, contentType, refId);
            }

            return entry;
        }
    }

    /**
     * The content type comes from the item's runtime class, and getLabel3 supplies the reference
     * id. Both must agree with what createUserContent stored.
     */
    public static <T extends RealmObject & Labeled> EventEntry findUserContentFor(Realm realm, T item, boolean create)
    {
        UserContentType contentType = getContentType((Class) item.getClass());

        return findUserContent(realm, contentType, item.getLabel3(), create);
    }

    /**
     * Never creates an entry, so an item without one simply yields false.
     */
    public static <T extends RealmObject & Labeled> boolean isFavorited(Realm realm, T item)
    {
        EventEntry entry = findUserContentFor(realm, item, false);

        return entry != null && entry.isActive();
    }

    /**
     * Returns one substring per merged window around the capital letters Ä, Ö and Ü. Lower-case
     * umlauts are not searched. Null or empty text gives an empty list.
     */
    public static List<String> extractUmlautContexts(String text)
    {
        List<String> contexts = new ArrayList<>();

        if (text == null || text.isEmpty())
        {
            return contexts;
        }

        for (Pair<Integer, Integer> range : findUmlautRanges(text))
        {
            contexts.add(text.substring(range.first, range.second));
        }

        return contexts;
    }

    /**
     * The sorted set removes repeated positions and orders them ascending. mergeRange relies on
     * that order to compare each window with the last one only.
     */
    private static List<Pair<Integer, Integer>> findUmlautRanges(String text)
    {
        SortedSet<Integer> indexes = new TreeSet<>();

        indexes.addAll(indexesOf(text, "Ä"));
        indexes.addAll(indexesOf(text, "Ö"));
        indexes.addAll(indexesOf(text, "Ü"));

        List<Pair<Integer, Integer>> ranges = new ArrayList<>();

        for (Integer index : indexes)
        {
            // Each window spans up to 20 characters on each side plus the umlaut itself, so at
            // most 41 characters, clipped to the text bounds.
            int start = Math.max(index - 20, 0);
            int end = Math.min(index + 20 + 1, text.length());

            mergeRange(ranges, new Pair<>(start, end));
        }

        return ranges;
    }

    /**
     * Because windows arrive ordered by start and end, a new window either overlaps the last one
     * and extends its end, or starts a new range. Example: in a 100-character text with umlauts at
     * 10 and 30, the windows (0,31) and (10,51) merge into (0,51). With umlauts at 10 and 60,
     * (0,31) and (40,81) stay separate.
     */
    private static void mergeRange(List<Pair<Integer, Integer>> ranges, Pair<Integer, Integer> range)
    {
        if (ranges.isEmpty())
        {
            ranges.add(range);
        }
        else
        {
            int index = ranges.size() - 1;
            Pair<Integer, Integer> current = ranges.get(index);

            if (range.first <= current.second)
            {
                ranges.set(index, new Pair<>(current.first, range.second));
            }
            else
            {
                ranges.add(range);
            }
        }
    }

    /**
     * Collects every start position of needle in text, in ascending order.
     */
    private static List<Integer> indexesOf(String text, String needle)
    {
        List<Integer> indexes = new ArrayList<>();

        int index = text.indexOf(needle);

        while (index >= 0)
        {
            indexes.add(index);
            // Searching from index + 1 also finds occurrences that overlap the previous match.
            index = text.indexOf(needle, index + 1);
        }

        return indexes;
    }

    /**
     * Deletes every stored object of the given class within a transaction.
     */
    public static <T extends RealmObject & Labeled> void deleteAll(Realm realm, Class<T> clazz)
    {
        // The query and the delete run in one transaction, so either all objects go or none do.
        realm.executeTransaction((realm1) -> realm1.where(clazz).findAll().deleteAllFromRealm());
    }

    /**
     * Delivers the results once, on their next change notification, to a listener that only takes
     * the list.
     */
    public static <T extends RealmObject> void observeResults(RealmResults<T> results, Consumer<List<T>> listener)
    {
        observeResultsOnUi(results, null, listener, null);
    }

    /**
     * Like observeResults, but the listener also receives callerId unchanged, so one listener can
     * tell its calls apart.
     */
    public static <T extends RealmObject> void observeResultsWithChanges(RealmResults<T> results, String callerId, BiConsumer<List<T>, String> listener)
    {
        observeResultsOnUi(results, callerId, null, listener);
    }

    /**
     * Every call's results are kept in pendingResultsSet until their own callback fires.
     */
    private static <T extends RealmObject> void observeResultsOnUi(RealmResults<T> results, String callerId, Consumer<List<T>> changeListener, BiConsumer<List<T>, String> changeSetListener)
    {
        // Registration must happen on the main thread so that the callback also arrives on its
        // Looper.
        if (Looper.getMainLooper().getThread() != Thread.currentThread())
        {
            throw new IllegalStateException("this method must be called on the ui thread");
        }

        // The strong reference keeps the results from being garbage collected, which would
        // silently drop the listener before the callback fires.
        pendingResultsSet.add(results);

        results.addChangeListener(new RealmChangeListener<RealmResults<T>>()
        {
            @Override
            public void onChange(RealmResults<T> changedResults)
            {
                // Removing the listener first makes each registration fire only once. It also
                // releases the results from the pending set.
                results.removeChangeListener(this);
                pendingResultsSet.remove(results);

                Log.d("RealmUtils", "realm results loaded, call change listener");

                notifyListener(changeListener, changeSetListener, results, callerId);
            }
        });
    }

    /**
     * A non-null changeSetListener takes precedence, and only one listener is called. Exceptions
     * thrown by listeners are logged and go no further.
     */
    private static <T extends RealmObject> void notifyListener(Consumer<List<T>> changeListener, BiConsumer<List<T>, String> changeSetListener, List<T> results, String callerId)
    {
        runOnMainThread(() -> {
            try
            {
                if (changeSetListener != null)
                {
                    changeSetListener.accept(results, callerId);
                }
                else if (changeListener != null)
                {
                    changeListener.accept(results);
                }
            }
            catch (Exception e)
            {
                Log.e("RealmUtils", "error in realm results change listener", e);
            }
        });
    }

    /**
     * Runs the task at once when already on the main thread, so callers may see it finish before
     * returning. On any other thread it is posted to the main Looper and runs later.
     */
    private static void runOnMainThread(Runnable runnable)
    {
        if (Looper.getMainLooper().getThread() != Thread.currentThread())
        {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
        else
        {
            runnable.run();
        }
    }
}
