/*
 * Stand-in for Realm (io.realm 5.x public API, in memory): a query over the objects of one class, a RealmList or
 * RealmResults. Fields are named as in the model; dotted paths run through links, lists and backlinks, and a
 * condition on a path holds when any value reached through it matches. As in Realm, and binds tighter than or.
 */
package io.realm;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.function.UnaryOperator;
import java.util.regex.Pattern;

/**
 * Runs each query in Java over the supplied objects whenever results are read. It makes none of
 * Realm's checks on the calling thread or on whether a field's type suits the condition, which
 * Realm reports by throwing.
 */
public class RealmQuery<E> {

    private static final String EMPTY_VALUES = "Non-empty 'values' must be provided.";

    private final RealmStore store;
    private final Class<E> clazz;
    private final Supplier<List<E>> base;
    private final Deque<List<List<Predicate<Object>>>> groups = new ArrayDeque<>();
    private final Deque<Boolean> groupNegations = new ArrayDeque<>();
    private final List<UnaryOperator<List<E>>> orderings = new ArrayList<>();
    private boolean negateNext;

    RealmQuery(RealmStore store, Class<E> clazz, Supplier<List<E>> base) {
        this.store = store;
        this.clazz = clazz;
        this.base = base;
        groups.push(newGroup());
    }

    private static List<List<Predicate<Object>>> newGroup() {
        List<List<Predicate<Object>>> group = new ArrayList<>();
        group.add(new ArrayList<>());
        return group;
    }

    private RealmQuery<E> add(Predicate<Object> condition) {
        if (negateNext) {
            condition = condition.negate();
            negateNext = false;
        }
        List<List<Predicate<Object>>> group = groups.peek();
        group.get(group.size() - 1).add(condition);
        return this;
    }

    private static Predicate<Object> compile(List<List<Predicate<Object>>> group) {
        List<List<Predicate<Object>>> alternatives = new ArrayList<>();
        for (List<Predicate<Object>> conditions : group) {
            alternatives.add(new ArrayList<>(conditions));
        }
        return object -> {
            for (List<Predicate<Object>> conditions : alternatives) {
                boolean all = true;
                for (Predicate<Object> condition : conditions) {
                    if (!condition.test(object)) {
                        all = false;
                        break;
                    }
                }
                if (all) {
                    return true;
                }
            }
            return false;
        };
    }

    // ---- groups

    public RealmQuery<E> beginGroup() {
        groupNegations.push(negateNext);
        negateNext = false;
        groups.push(newGroup());
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (groups.size() < 2) {
            throw new UnsupportedOperationException("Missing beginGroup()");
        }
        Predicate<Object> group = compile(groups.pop());
        negateNext = groupNegations.pop();
        return add(group);
    }

    public RealmQuery<E> or() {
        groups.peek().add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> not() {
        negateNext = !negateNext;
        return this;
    }

    public RealmQuery<E> alwaysFalse() {
        return add(object -> false);
    }

    // ---- conditions

    /** The values that path reaches from object: one per reached object, null where a link is null. */
    private List<Object> values(Object object, String path) {
        List<Object> current = new ArrayList<>();
        current.add(object);
        String[] names = path.split("\\.");
        for (int i = 0; i < names.length; i++) {
            List<Object> next = new ArrayList<>();
            for (Object item : current) {
                if (item == null || item instanceof RealmObject && ((RealmObject) item).removed) {
                    next.add(null);
                    continue;
                }
                RealmStore.Property property = RealmStore.model(item.getClass()).field(names[i]);
                Object value = property.kind == RealmStore.Kind.BACKLINK
                        ? store.backlinks((RealmObject) item, property.elementClass, property.sourceField)
                        : RealmStore.get(property.field, item);
                if (i < names.length - 1 && value instanceof Collection) {
                    next.addAll((Collection<?>) value);
                } else {
                    next.add(value);
                }
            }
            current = next;
        }
        return current;
    }

    /** Holds when test holds for any value that path reaches; list values are tested element by element. */
    private RealmQuery<E> any(String path, Predicate<Object> test) {
        return add(object -> {
            for (Object value : values(object, path)) {
                for (Object element : value instanceof Collection ? (Collection<?>) value : java.util.Collections.singletonList(value)) {
                    if (test.test(element)) {
                        return true;
                    }
                }
            }
            return false;
        });
    }

    private RealmQuery<E> anyRaw(String path, Predicate<Object> test) {
        return add(object -> values(object, path).stream().anyMatch(test));
    }

    /**
     * A value of another type simply fails to match: equalTo on a string field with 5 gives false,
     * where Realm throws IllegalArgumentException for the type mismatch. Numbers match across
     * Integer and Long, as INTEGER fields do in Realm.
     */
    private static boolean same(Object value, Object expected) {
        if (value == null || expected == null) {
            return value == expected;
        }
        if (value instanceof Number && expected instanceof Number) {
            return value instanceof Double || value instanceof Float || expected instanceof Double || expected instanceof Float
                    ? ((Number) value).doubleValue() == ((Number) expected).doubleValue()
                    : ((Number) value).longValue() == ((Number) expected).longValue();
        }
        return value.equals(expected);
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return any(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return any(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return any(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return any(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Date value) {
        return any(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return any(fieldName, v -> !(v == null || value == null ? v == value : v.equals(value)));
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        if (values == null || values.length == 0) {
            throw new IllegalArgumentException(EMPTY_VALUES);
        }
        Set<String> set = new HashSet<>(java.util.Arrays.asList(values));
        return any(fieldName, v -> set.contains(v == null ? null : v.toString()));
    }

    public RealmQuery<E> in(String fieldName, Date[] values) {
        if (values == null || values.length == 0) {
            throw new IllegalArgumentException(EMPTY_VALUES);
        }
        return any(fieldName, v -> {
            for (Date value : values) {
                if (same(v, value)) {
                    return true;
                }
            }
            return false;
        });
    }

    public RealmQuery<E> isNull(String fieldName) {
        return anyRaw(fieldName, v -> v == null);
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        return anyRaw(fieldName, v -> v != null);
    }

    /**
     * A field that is not a list, string or byte array gives false here, for isNotEmpty as well,
     * where Realm rejects such a field with IllegalArgumentException.
     */
    public RealmQuery<E> isEmpty(String fieldName) {
        return anyRaw(fieldName, v -> v instanceof Collection ? ((Collection<?>) v).isEmpty()
                : v instanceof String ? ((String) v).isEmpty() : v instanceof byte[] && ((byte[]) v).length == 0);
    }

    public RealmQuery<E> isNotEmpty(String fieldName) {
        return anyRaw(fieldName, v -> v instanceof Collection ? !((Collection<?>) v).isEmpty()
                : v instanceof String ? !((String) v).isEmpty() : v instanceof byte[] && ((byte[]) v).length > 0);
    }

    /**
     * A value that is neither a Date nor a Number fails with ClassCastException when the query
     * runs, not with Realm's IllegalArgumentException when the condition is added.
     */
    private static int compare(Object value, Object bound) {
        if (value instanceof Date) {
            return ((Date) value).compareTo((Date) bound);
        }
        return Double.compare(((Number) value).doubleValue(), ((Number) bound).doubleValue());
    }

    private RealmQuery<E> range(String fieldName, Object bound, Predicate<Integer> accept) {
        return any(fieldName, v -> v != null && accept.test(compare(v, bound)));
    }

    public RealmQuery<E> greaterThan(String fieldName, int value) {
        return range(fieldName, value, c -> c > 0);
    }

    public RealmQuery<E> greaterThan(String fieldName, long value) {
        return range(fieldName, value, c -> c > 0);
    }

    public RealmQuery<E> greaterThan(String fieldName, Date value) {
        return range(fieldName, value, c -> c > 0);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, Date value) {
        return range(fieldName, value, c -> c >= 0);
    }

    public RealmQuery<E> lessThan(String fieldName, Date value) {
        return range(fieldName, value, c -> c < 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, Date value) {
        return range(fieldName, value, c -> c <= 0);
    }

    public RealmQuery<E> like(String fieldName, String value, Case casing) {
        StringBuilder regex = new StringBuilder();
        for (char c : value.toCharArray()) {
            regex.append(c == '*' ? ".*" : c == '?' ? "." : Pattern.quote(String.valueOf(c)));
        }
        Pattern pattern = Pattern.compile(regex.toString(),
                Pattern.DOTALL | (casing == Case.INSENSITIVE ? Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE : 0));
        return any(fieldName, v -> v != null && pattern.matcher(v.toString()).matches());
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        return any(fieldName, v -> v != null && v.toString().contains(value));
    }

    // ---- sorting and distinct

    private Object key(Object object, String path) {
        List<Object> values = values(object, path);
        return values.isEmpty() ? null : values.get(0);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compareKeys(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof String) {
            int c = ((String) a).compareToIgnoreCase((String) b);
            return c != 0 ? c : ((String) a).compareTo((String) b);
        }
        if (a instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return ((Comparable) a).compareTo(b);
    }

    public RealmQuery<E> sort(String fieldName) {
        return sort(new String[] {fieldName}, new Sort[] {Sort.ASCENDING});
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        return sort(new String[] {fieldName}, new Sort[] {sortOrder});
    }

    public RealmQuery<E> sort(String fieldName1, Sort sortOrder1, String fieldName2, Sort sortOrder2) {
        return sort(new String[] {fieldName1, fieldName2}, new Sort[] {sortOrder1, sortOrder2});
    }

    public RealmQuery<E> sort(String[] fieldNames, Sort[] sortOrders) {
        if (fieldNames.length != sortOrders.length) {
            throw new IllegalArgumentException("Number of fields and sort orders do not match.");
        }
        orderings.add(list -> {
            List<E> sorted = new ArrayList<>(list);
            sorted.sort((a, b) -> {
                for (int i = 0; i < fieldNames.length; i++) {
                    int c = compareKeys(key(a, fieldNames[i]), key(b, fieldNames[i]));
                    if (c != 0) {
                        return sortOrders[i] == Sort.DESCENDING ? -c : c;
                    }
                }
                return 0;
            });
            return sorted;
        });
        return this;
    }

    public RealmQuery<E> distinct(String fieldName) {
        orderings.add(list -> {
            List<E> distinct = new ArrayList<>();
            Set<Object> seen = new HashSet<>();
            for (E object : list) {
                if (seen.add(key(object, fieldName))) {
                    distinct.add(object);
                }
            }
            return distinct;
        });
        return this;
    }

    // ---- results

    private Supplier<List<E>> evaluation() {
        Predicate<Object> condition = compile(groups.getLast());
        List<UnaryOperator<List<E>>> steps = new ArrayList<>(orderings);
        return () -> {
            List<E> list = new ArrayList<>();
            for (E object : base.get()) {
                if (condition.test(object)) {
                    list.add(object);
                }
            }
            for (UnaryOperator<List<E>> step : steps) {
                list = step.apply(list);
            }
            return list;
        };
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(store, clazz, evaluation());
    }

    /**
     * The results can be read at once, with no background query; in Realm an async result stays
     * empty until it has loaded.
     */
    public RealmResults<E> findAllAsync() {
        RealmResults<E> results = findAll();
        results.loadAsync();
        return results;
    }

    public E findFirst() {
        List<E> list = evaluation().get();
        return list.isEmpty() ? null : list.get(0);
    }

    public long count() {
        return evaluation().get().size();
    }
}
