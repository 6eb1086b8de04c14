/*
 * Wraps a named value source: a Loader that produces the value, a Callback2 that receives a
 * delivered value, the value's Class and an optional array of values. Equality, hashing and
 * ordering all depend on the name alone, so two items with the same name count as the same entry
 * whatever their loader or callback.
 */
package de.elmenex.data.api;

public class CachedItem<T> implements Comparable {

    private String name;

    private Loader<T> loader;
    private Callback2<T> callback;
    private Class<T> type;
    private T[] values;

    /**
     * Uses the raw Comparable type, so passing anything that is not a CachedItem throws
     * ClassCastException from the cast.
     */
    @Override
    public int compareTo(Object o) {
        return compareByName((CachedItem) o);
    }

    /**
     * Leaves values null, so callers of getValues must handle null.
     */
    public CachedItem(String name, Class<T> type, Loader<T> loader, Callback2<T> callback) {
        this(name, type, loader, callback, null);
    }

    public CachedItem(String name, Class<T> type, Loader<T> loader, Callback2<T> callback, T[] values) {
        this.name = name;
        this.loader = loader;
        this.callback = callback;
        this.type = type;
        this.values = values;
    }

    public String getName() {
        return name;
    }

    /**
     * Calls the loader on every call and caches nothing here; a null loader throws
     * NullPointerException.
     */
    public T load() {
        return loader.produce();
    }

    public void deliver(T value) {
        callback.accept(value);
    }

    public Class<T> getType() {
        return type;
    }

    public T[] getValues() {
        return values;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CachedItem<?> that = (CachedItem<?>) o;

        // Two null names are equal; a null name never equals a non-null one.
        if (name != null ? !name.equals(that.name) : that.name != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Null names hash to 0, which keeps this consistent with equals.
        return name != null ? name.hashCode() : 0;
    }

    /**
     * Null names sort before any non-null name, for example (null, "a") gives -1. Non-null names
     * use String order, which is case-sensitive.
     */
    public int compareByName(CachedItem<T> other) {
        if (name == null && other.name == null) {
            return 0;
        }
        if (name == null) {
            return -1;
        }
        if (other.name == null) {
            return 1;
        }
        return name.compareTo(other.name);
    }
}
