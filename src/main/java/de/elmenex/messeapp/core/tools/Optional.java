/*
 * Holds either one non-null value or nothing. A single shared EMPTY instance stands for absence,
 * and of() rejects null, so any non-empty instance holds a value. equals and hashCode compare the
 * contained values.
 */
package de.elmenex.messeapp.core.tools;

import java.util.NoSuchElementException;

public final class Optional<T> {
    /**
     * Shared by every type parameter. empty() casts it, which never exposes a wrong-typed value
     * because it holds none.
     */
    private final static Optional<?> EMPTY = new Optional<>();
    private final T value;

    private Optional() {
        value = null;
    }

    @SuppressWarnings("unchecked")
    public static <T> Optional<T> empty() {
        return (Optional<T>) EMPTY;
    }

    private Optional(T value) {
        // of(null) throws NullPointerException here, so values that may be null go through
        // ofNullable.
        this.value = requireNonNull(value);
    }

    public static <T> Optional<T> of(T value) {
        return new Optional<>(value);
    }

    public static <T> Optional<T> ofNullable(T value) {
        return value == null ? empty() : of(value);
    }

    public T get() {
        if (value == null) {
            throw new NoSuchElementException("No value present");
        }
        return value;
    }

    public boolean isPresent() {
        return value != null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof Optional)) {
            return false;
        }

        Optional<?> other = (Optional<?>) obj;
        // Two empties are equal, and distinct instances with equal values are equal.
        return value == other.value || (value != null && value.equals(other.value));
    }

    @Override
    public int hashCode() {
        // An empty instance hashes to 0, consistent with equals.
        return value != null ? value.hashCode() : 0;
    }

    @Override
    public String toString() {
        return value != null
                ? String.format("Optional[%s]", value)
                : "Optional.empty";
    }

    /**
     * Called only from the value constructor.
     */
    private <E> E requireNonNull(E value){
        if (value == null) {
            throw new NullPointerException();
        }

        return value;
    }
}
