/*
 * Stand-in for Realm (io.realm 5.x public API, in memory): the data of one Realm file, kept in memory for the
 * life of the process. The managed objects are the model objects themselves: one ordered map realmId -> object
 * per class. Fields are read and written by reflection; backlinks are computed on read.
 */
package io.realm;

import android.os.Handler;

import io.realm.annotations.Ignore;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Keeps one Realm's data in memory per path for the life of the process, unlike Realm, which keeps
 * it in a file that outlives the process; forPath gives every caller of the same path the same
 * store. The managed objects are the model instances themselves, so nothing here ties them to a
 * thread or checks their field writes: Realm's proxies throw when a managed object is used on the
 * wrong thread or changed outside a transaction, while here a direct field write changes the
 * stored data at once. A transaction is the write lock held by the calling thread. Only changes
 * made through copyToStore and delete are recorded for cancel, unlike Realm, whose cancel reverts
 * every change made in the transaction.
 */
final class RealmStore {

    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static final Map<Class<?>, Model> MODELS = new ConcurrentHashMap<>();

    static synchronized RealmStore forPath(String path) {
        RealmStore store = STORES.get(path);
        if (store == null) {
            store = new RealmStore();
            STORES.put(path, store);
        }
        return store;
    }

    final ThreadLocal<Realm> local = new ThreadLocal<>();
    final Set<RealmResults<?>> observed = Collections.newSetFromMap(new IdentityHashMap<>());
    private final ReentrantLock writeLock = new ReentrantLock();
    private final Map<Class<?>, LinkedHashMap<Object, RealmObject>> tables = new HashMap<>();
    private final List<Runnable> undo = new ArrayList<>();
    private final Set<Object> deleted = Collections.newSetFromMap(new IdentityHashMap<>());
    private final Map<String, Map<Object, List<RealmObject>>> backlinkIndex = new HashMap<>();
    private volatile long version;
    private long indexVersion = -1;

    long version() {
        return version;
    }

    // ---- transactions

    boolean isInTransaction() {
        return writeLock.isHeldByCurrentThread();
    }

    void checkInTransaction() {
        if (!isInTransaction()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    void begin() {
        if (isInTransaction()) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        writeLock.lock();
    }

    void commit() {
        checkInTransaction();
        try {
            unlinkDeleted();
            undo.clear();
            version++;
        } finally {
            writeLock.unlock();
        }
        List<RealmResults<?>> results;
        synchronized (observed) {
            results = new ArrayList<>(observed);
        }
        for (RealmResults<?> result : results) {
            result.notifyIfChanged();
        }
    }

    void cancel() {
        checkInTransaction();
        try {
            synchronized (this) {
                for (int i = undo.size() - 1; i >= 0; i--) {
                    undo.get(i).run();
                }
            }
            undo.clear();
            deleted.clear();
            version++;
        } finally {
            writeLock.unlock();
        }
    }

    // ---- reading

    @SuppressWarnings("unchecked")
    synchronized <E> List<E> all(Class<E> clazz) {
        LinkedHashMap<Object, RealmObject> table = tables.get(clazz);
        return table == null ? new ArrayList<>() : new ArrayList<>((Collection<E>) table.values());
    }

    private LinkedHashMap<Object, RealmObject> table(Class<?> clazz) {
        return tables.computeIfAbsent(clazz, c -> new LinkedHashMap<>());
    }

    /** The objects of sourceClass whose link or list field sourceField points at target. */
    @SuppressWarnings("unchecked")
    synchronized <E> List<E> backlinks(RealmObject target, Class<E> sourceClass, String sourceField) {
        if (indexVersion != version) {
            backlinkIndex.clear();
            indexVersion = version;
        }
        Map<Object, List<RealmObject>> index = backlinkIndex.get(sourceClass.getName() + "." + sourceField);
        if (index == null) {
            index = new IdentityHashMap<>();
            Field field = model(sourceClass).field(sourceField).field;
            for (RealmObject source : table(sourceClass).values()) {
                for (Object linked : elements(get(field, source))) {
                    List<RealmObject> sources = index.computeIfAbsent(linked, k -> new ArrayList<>());
                    if (sources.isEmpty() || sources.get(sources.size() - 1) != source) {
                        sources.add(source);
                    }
                }
            }
            backlinkIndex.put(sourceClass.getName() + "." + sourceField, index);
        }
        List<RealmObject> sources = index.get(target);
        return sources == null ? new ArrayList<>() : new ArrayList<>((List<E>) sources);
    }

    private <E> RealmResults<E> backlinkResults(RealmObject target, Class<E> sourceClass, String sourceField) {
        return new RealmResults<>(this, sourceClass, () -> backlinks(target, sourceClass, sourceField));
    }

    // ---- writing

    /** Deep copy of object into this store; with update, an object of the same realmId is overwritten in place. */
    @SuppressWarnings("unchecked")
    <E> E copyToStore(E object, boolean update, Map<Object, Object> done) {
        checkInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        RealmObject source = (RealmObject) object;
        if (source.store == this && !source.removed) {
            return object;
        }
        Object copied = done.get(object);
        if (copied != null) {
            return (E) copied;
        }
        Model model = model(object.getClass());
        Object id = get(model.primaryKey.field, source);
        if (id == null) {
            throw new IllegalArgumentException("Primary key value must not be null: " + model.clazz.getSimpleName());
        }
        RealmObject target;
        synchronized (this) {
            LinkedHashMap<Object, RealmObject> table = table(model.clazz);
            target = table.get(id);
            if (target != null && !update) {
                throw new RealmException("Primary key value already exists: " + id);
            }
            if (target == null) {
                RealmObject created = target = model.newInstance();
                set(model.primaryKey.field, created, id);
                created.store = this;
                table.put(id, created);
                undo.add(() -> {
                    table.remove(id, created);
                    created.store = null;
                });
                for (Property property : model.properties) {
                    if (property.kind == Kind.BACKLINK) {
                        set(property.field, created, backlinkResults(created, property.elementClass, property.sourceField));
                    } else if (property.kind == Kind.LIST || property.kind == Kind.VALUE_LIST) {
                        set(property.field, created, new RealmList<>(this));
                    }
                }
            } else {
                Object[] before = model.read(target);
                RealmObject existing = target;
                undo.add(() -> model.write(existing, before));
            }
        }
        done.put(object, target);
        for (Property property : model.properties) {
            Object value = get(property.field, source);
            switch (property.kind) {
                case VALUE:
                    set(property.field, target, value instanceof Date ? new Date(((Date) value).getTime()) : value);
                    break;
                case LINK:
                    set(property.field, target, value == null ? null : copyToStore(value, update, done));
                    break;
                case LIST:
                case VALUE_LIST:
                    List<Object> items = new ArrayList<>();
                    for (Object item : elements(value)) {
                        items.add(property.kind == Kind.LIST ? copyToStore(item, update, done) : item);
                    }
                    RealmList<Object> list = (RealmList<Object>) get(property.field, target);
                    if (list == null || list.store != this) {
                        list = new RealmList<>(this);
                        set(property.field, target, list);
                    }
                    list.items.clear();
                    list.items.addAll(items);
                    break;
                default:
                    break;
            }
        }
        version++;
        return (E) target;
    }

    /**
     * Links and list entries that point at a deleted object stay in place until commit, where
     * unlinkDeleted clears them. Realm nulls such links and drops such list entries at once, so
     * within the same transaction code here can still reach a deleted object through other
     * objects.
     */
    void delete(RealmObject object) {
        checkInTransaction();
        if (object.store != this) {
            throw new IllegalArgumentException("Object not managed by this Realm, so it cannot be removed.");
        }
        if (object.removed) {
            throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted by another thread?");
        }
        synchronized (this) {
            LinkedHashMap<Object, RealmObject> table = table(object.getClass());
            Object id = get(model(object.getClass()).primaryKey.field, object);
            if (!table.remove(id, object)) {
                table.values().removeIf(stored -> stored == object);
                id = null;
            }
            Object removedId = id;
            object.removed = true;
            deleted.add(object);
            undo.add(() -> {
                object.removed = false;
                deleted.remove(object);
                table.put(removedId != null ? removedId : get(model(object.getClass()).primaryKey.field, object), object);
            });
            version++;
        }
    }

    void deleteAll(Class<?> clazz) {
        for (Object object : all(clazz)) {
            delete((RealmObject) object);
        }
    }

    void deleteAll() {
        List<Class<?>> classes;
        synchronized (this) {
            classes = new ArrayList<>(tables.keySet());
        }
        for (Class<?> clazz : classes) {
            deleteAll(clazz);
        }
    }

    /** As Realm does, links to deleted objects become null and lists drop them. */
    @SuppressWarnings("unchecked")
    private synchronized void unlinkDeleted() {
        if (deleted.isEmpty()) {
            return;
        }
        for (LinkedHashMap<Object, RealmObject> table : tables.values()) {
            for (RealmObject object : table.values()) {
                for (Property property : model(object.getClass()).properties) {
                    if (property.kind == Kind.LINK && deleted.contains(get(property.field, object))) {
                        set(property.field, object, null);
                    } else if (property.kind == Kind.LIST && get(property.field, object) != null) {
                        ((RealmList<Object>) get(property.field, object)).items.removeIf(deleted::contains);
                    }
                }
            }
        }
        deleted.clear();
    }

    // ---- detached copies

    @SuppressWarnings("unchecked")
    static <E> E copyFromStore(E object, int depth, int maxDepth, Map<Object, Object[]> done) {
        if (object == null || depth > maxDepth) {
            return null;
        }
        Object[] cached = done.get(object);
        if (cached != null && (int) cached[0] <= depth) {
            return (E) cached[1];
        }
        Model model = model(object.getClass());
        RealmObject copy = cached != null ? (RealmObject) cached[1] : model.newInstance();
        done.put(object, new Object[] {depth, copy});
        for (Property property : model.properties) {
            Object value = get(property.field, object);
            switch (property.kind) {
                case VALUE:
                    set(property.field, copy, value instanceof Date ? new Date(((Date) value).getTime()) : value);
                    break;
                case LINK:
                    set(property.field, copy, copyFromStore(value, depth + 1, maxDepth, done));
                    break;
                case LIST:
                case VALUE_LIST:
                    RealmList<Object> list = null;
                    if (depth < maxDepth) {
                        list = new RealmList<>();
                        for (Object item : elements(value)) {
                            list.add(property.kind == Kind.LIST ? copyFromStore(item, depth + 1, maxDepth, done) : item);
                        }
                    }
                    set(property.field, copy, list);
                    break;
                default:
                    set(property.field, copy, null);
                    break;
            }
        }
        return (E) copy;
    }

    // ---- listeners

    static void post(RealmResults<?> results, Runnable runnable) {
        new Handler(results.looper).post(runnable);
    }

    /** A hash of the object and its field values, to tell whether results changed. */
    static long hash(Object object) {
        long hash = System.identityHashCode(object);
        for (Property property : model(object.getClass()).properties) {
            Object value = get(property.field, object);
            if (property.kind == Kind.VALUE) {
                hash = 31 * hash + (value instanceof byte[] ? java.util.Arrays.hashCode((byte[]) value) : java.util.Objects.hashCode(value));
            } else if (property.kind != Kind.BACKLINK) {
                for (Object element : elements(value)) {
                    hash = 31 * hash + (property.kind == Kind.VALUE_LIST ? java.util.Objects.hashCode(element) : System.identityHashCode(element));
                }
            }
        }
        return hash;
    }

    // ---- model classes by reflection

    enum Kind { VALUE, LINK, LIST, VALUE_LIST, BACKLINK }

    static final class Property {
        final Field field;
        final Kind kind;
        final Class<?> elementClass;
        final String sourceField;

        Property(Field field) {
            this.field = field;
            field.setAccessible(true);
            Class<?> type = field.getType();
            Class<?> element = null;
            if (field.getGenericType() instanceof ParameterizedType) {
                Object argument = ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
                element = argument instanceof Class ? (Class<?>) argument : Object.class;
            }
            LinkingObjects linkingObjects = field.getAnnotation(LinkingObjects.class);
            this.sourceField = linkingObjects == null ? null : linkingObjects.value();
            this.elementClass = element;
            if (linkingObjects != null) {
                kind = Kind.BACKLINK;
            } else if (RealmList.class.isAssignableFrom(type)) {
                kind = element != null && RealmModel.class.isAssignableFrom(element) ? Kind.LIST : Kind.VALUE_LIST;
            } else if (RealmModel.class.isAssignableFrom(type)) {
                kind = Kind.LINK;
            } else {
                kind = Kind.VALUE;
            }
        }
    }

    static final class Model {
        final Class<?> clazz;
        final List<Property> properties = new ArrayList<>();
        final Map<String, Property> byName = new HashMap<>();
        Property primaryKey;

        Model(Class<?> clazz) {
            this.clazz = clazz;
            for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || byName.containsKey(field.getName())
                            || field.isSynthetic() || field.isAnnotationPresent(Ignore.class)) {
                        continue;
                    }
                    Property property = new Property(field);
                    properties.add(property);
                    byName.put(field.getName(), property);
                    if (field.isAnnotationPresent(PrimaryKey.class) || primaryKey == null && field.getName().equals("realmId")) {
                        primaryKey = property;
                    }
                }
            }
            // Every model here must have a primary key, either a field annotated with PrimaryKey
            // or a field named realmId, or building its Model throws. Realm also accepts model
            // classes without a primary key and asks for one only when objects are updated by key.
            if (primaryKey == null) {
                throw new RealmException(clazz.getName() + " has no primary key field 'realmId'.");
            }
        }

        Property field(String name) {
            Property property = byName.get(name);
            if (property == null) {
                throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + clazz.getSimpleName());
            }
            return property;
        }

        RealmObject newInstance() {
            try {
                Constructor<?> constructor = clazz.getDeclaredConstructor();
                constructor.setAccessible(true);
                return (RealmObject) constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RealmException("Could not create an instance of " + clazz.getName(), e);
            }
        }

        /** The field values, list contents copied, for undoing an update. */
        Object[] read(RealmObject object) {
            Object[] values = new Object[properties.size()];
            for (int i = 0; i < values.length; i++) {
                Object value = get(properties.get(i).field, object);
                values[i] = value instanceof RealmList ? new ArrayList<>(((RealmList<?>) value).items) : value;
            }
            return values;
        }

        @SuppressWarnings("unchecked")
        void write(RealmObject object, Object[] values) {
            for (int i = 0; i < values.length; i++) {
                Field field = properties.get(i).field;
                if (values[i] instanceof ArrayList && get(field, object) instanceof RealmList) {
                    RealmList<Object> list = (RealmList<Object>) get(field, object);
                    list.items.clear();
                    list.items.addAll((List<Object>) values[i]);
                } else {
                    set(field, object, values[i]);
                }
            }
        }
    }

    static Model model(Class<?> clazz) {
        return MODELS.computeIfAbsent(clazz, Model::new);
    }

    static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new RealmException(e.getMessage(), e);
        }
    }

    static void set(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new RealmException(e.getMessage(), e);
        }
    }

    /** A list's elements, a single value as one element, nothing for null. */
    static List<Object> elements(Object value) {
        if (value == null) {
            return Collections.emptyList();
        }
        if (value instanceof Collection) {
            return new ArrayList<>((Collection<?>) value);
        }
        return Collections.singletonList(value);
    }
}
