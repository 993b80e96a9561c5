// Stand-in for Realm 4.x (io.realm): an in-memory object store; the real library can't be had here — see README.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

/**
 * Conditions on the stored objects of one class, all of which must hold. A field name may follow
 * links with dots ("payment.alias"); through a RealmList it holds when any element matches.
 */
public class RealmQuery<E extends RealmModel> {

    private final RealmStore store;
    private final Class<E> clazz;
    private final List<Predicate<Object>> conditions = new ArrayList<>();

    RealmQuery(RealmStore store, Class<E> clazz) {
        this.store = store;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return where(fieldName, fieldValue -> Objects.equals(fieldValue, value));
    }

    public RealmQuery<E> isNull(String fieldName) {
        return where(fieldName, fieldValue -> fieldValue == null);
    }

    public E findFirst() {
        List<E> rows = rows(new ArrayList<>(conditions));
        return rows.isEmpty() ? null : rows.get(0);
    }

    /**
     * The rows are found once, when the results are built, and then stay as they were. In Realm,
     * the RealmResults from findAll update themselves after each commit. Here only asFlowable runs
     * the query again.
     */
    public RealmResults<E> findAll() {
        List<Predicate<Object>> snapshot = new ArrayList<>(conditions);
        return new RealmResults<>(store, clazz, () -> rows(snapshot));
    }

    /**
     * Nulls come before every value in ascending order and after them in descending order.
     */
    public RealmResults<E> findAllSorted(String fieldName, Sort sortOrder) {
        Field field = RealmStore.field(clazz, fieldName);
        Comparator<E> comparator = Comparator.comparing(
                row -> comparable(RealmStore.read(field, row)), Comparator.nullsFirst(Comparator.naturalOrder()));
        Comparator<E> order = sortOrder == Sort.DESCENDING ? comparator.reversed() : comparator;
        List<Predicate<Object>> snapshot = new ArrayList<>(conditions);
        // Sorted results are likewise fixed when they are built, while Realm keeps them live and
        // sorted.
        return new RealmResults<>(store, clazz, () -> {
            List<E> rows = rows(snapshot);
            rows.sort(order);
            return rows;
        });
    }

    @SuppressWarnings("unchecked")
    private static Comparable<Object> comparable(Object value) {
        return (Comparable<Object>) value;
    }

    @SuppressWarnings("unchecked")
    private List<E> rows(List<Predicate<Object>> snapshot) {
        return (List<E>) store.find(clazz, row -> {
            for (Predicate<Object> condition : snapshot) {
                if (!condition.test(row)) {
                    return false;
                }
            }
            return true;
        });
    }

    private RealmQuery<E> where(String fieldName, Predicate<Object> test) {
        String[] names = fieldName.split("\\.");
        Field[] path = new Field[names.length];
        Class<?> modelClass = clazz;
        for (int i = 0; i < names.length; i++) {
            path[i] = RealmStore.field(modelClass, names[i]);
            modelClass = RealmStore.linkedClass(path[i]);
        }
        conditions.add(row -> matches(row, path, 0, test));
        return this;
    }

    private static boolean matches(Object object, Field[] path, int index, Predicate<Object> test) {
        Object value = RealmStore.read(path[index], object);
        if (index == path.length - 1) {
            return test.test(value);
        }
        if (value instanceof RealmList) {
            for (Object element : (RealmList<?>) value) {
                if (element != null && matches(element, path, index + 1, test)) {
                    return true;
                }
            }
            return false;
        }
        return value != null && matches(value, path, index + 1, test);
    }
}
