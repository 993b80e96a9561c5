// Stand-in for Realm 4.x (io.realm): an in-memory object store; the real library can't be had here — see README.
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Predicate;

/**
 * The objects of one configuration name, kept for the life of the process. Each model class has
 * its own list of stored objects. Storing copies the given object graph: every model reached
 * through a field or a RealmList is stored in its own class, an object with the primary key of a
 * stored one updates that one in place, and a class without a primary key gets a new object each
 * time. Queries return the stored objects themselves, so changing them inside a transaction
 * changes the store. Fields that are static, transient or marked @Ignore are not kept.
 *
 * One lock guards the store: a write transaction holds it from begin to commit or cancel, and
 * every read takes it briefly, so readers never see half a transaction.
 */
final class RealmStore {

    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static final Map<Class<?>, Model> MODELS = new ConcurrentHashMap<>();

    private final ReentrantLock lock = new ReentrantLock();
    private final Map<Class<?>, Table> tables = new HashMap<>();
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    // Transaction state, touched only by the thread holding the lock. before keeps each table as
    // it was when the transaction first changed it (null for a table that did not exist), undo
    // restores objects updated in place.
    private boolean inTransaction;
    private final Map<Class<?>, Table> before = new LinkedHashMap<>();
    private final List<Runnable> undo = new ArrayList<>();

    private RealmStore() {
    }

    static RealmStore get(String name) {
        synchronized (STORES) {
            RealmStore store = STORES.get(name);
            if (store == null) {
                store = new RealmStore();
                STORES.put(name, store);
            }
            return store;
        }
    }

    /**
     * Drops the store of this name; the next get starts an empty one.
     */
    static boolean remove(String name) {
        synchronized (STORES) {
            STORES.remove(name);
            return true;
        }
    }

    // ---------------------------------------------------------------------------------------
    // Transactions
    // ---------------------------------------------------------------------------------------

    void beginTransaction() {
        lock.lock();
        if (inTransaction) {
            lock.unlock();
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        inTransaction = true;
    }

    /**
     * Ends the transaction and then, outside the lock, tells the listeners of each changed class.
     */
    void commitTransaction() {
        Set<Class<?>> changed = new HashSet<>(before.keySet());
        endTransaction();
        for (Listener listener : listeners) {
            if (changed.contains(listener.modelClass)) {
                listener.onChange.run();
            }
        }
    }

    /**
     * Puts back the objects updated in place and the tables as they were at begin.
     */
    void cancelTransaction() {
        for (int i = undo.size() - 1; i >= 0; i--) {
            undo.get(i).run();
        }
        for (Map.Entry<Class<?>, Table> entry : before.entrySet()) {
            if (entry.getValue() == null) {
                tables.remove(entry.getKey());
            } else {
                tables.put(entry.getKey(), entry.getValue());
            }
        }
        endTransaction();
    }

    private void endTransaction() {
        inTransaction = false;
        before.clear();
        undo.clear();
        lock.unlock();
    }

    /**
     * The table of modelClass, ready to be changed: saved for cancelTransaction on its first change
     * in this transaction.
     */
    private Table changing(Class<?> modelClass) {
        if (!inTransaction || !lock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
        Table table = tables.get(modelClass);
        if (!before.containsKey(modelClass)) {
            before.put(modelClass, table == null ? null : table.copy());
        }
        if (table == null) {
            table = new Table();
            tables.put(modelClass, table);
        }
        return table;
    }

    // ---------------------------------------------------------------------------------------
    // Writes
    // ---------------------------------------------------------------------------------------

    Object copyToStore(Object object) {
        lock.lock();
        try {
            return store(object, new IdentityHashMap<>());
        } finally {
            lock.unlock();
        }
    }

    /**
     * One call shares its copies, so an object reached twice is stored once.
     */
    List<?> copyAllToStore(Iterable<?> objects) {
        lock.lock();
        try {
            Map<Object, Object> copies = new IdentityHashMap<>();
            List<Object> result = new ArrayList<>();
            for (Object object : objects) {
                result.add(store(object, copies));
            }
            return result;
        } finally {
            lock.unlock();
        }
    }

    private Object store(Object source, Map<Object, Object> copies) {
        Object done = copies.get(source);
        if (done != null) {
            return done;
        }
        if (isStored(source)) {
            return source;
        }
        Model model = model(source.getClass());
        Table table = changing(source.getClass());
        Object key = model.primaryKey == null ? null : read(model.primaryKey, source);
        Object target = model.primaryKey == null ? null : table.byKey.get(key);
        if (target == null) {
            target = model.newInstance();
            table.add(target, key, model);
        } else {
            Object updated = target;
            Object[] old = new Object[model.fields.size()];
            for (int i = 0; i < old.length; i++) {
                old[i] = read(model.fields.get(i), updated);
            }
            undo.add(() -> {
                for (int i = 0; i < old.length; i++) {
                    write(model.fields.get(i), updated, old[i]);
                }
            });
        }
        copies.put(source, target);
        for (Field field : model.fields) {
            write(field, target, storedValue(read(field, source), copies));
        }
        return target;
    }

    private Object storedValue(Object value, Map<Object, Object> copies) {
        if (value instanceof RealmModel) {
            return store(value, copies);
        }
        if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object element : (RealmList<?>) value) {
                list.add(storedValue(element, copies));
            }
            return list;
        }
        return value;
    }

    void delete(Class<?> modelClass) {
        lock.lock();
        try {
            changing(modelClass).clear();
        } finally {
            lock.unlock();
        }
    }

    /**
     * Deletes the objects of the class with this simple name, as migrations name classes.
     */
    void delete(String className) {
        lock.lock();
        try {
            for (Class<?> modelClass : new ArrayList<>(tables.keySet())) {
                if (modelClass.getSimpleName().equals(className)) {
                    changing(modelClass).clear();
                }
            }
        } finally {
            lock.unlock();
        }
    }

    void deleteObjects(Iterable<?> objects) {
        lock.lock();
        try {
            Map<Class<?>, Set<Object>> byClass = new HashMap<>();
            for (Object object : objects) {
                Set<Object> set = byClass.get(object.getClass());
                if (set == null) {
                    set = Collections.newSetFromMap(new IdentityHashMap<>());
                    byClass.put(object.getClass(), set);
                }
                set.add(object);
            }
            for (Map.Entry<Class<?>, Set<Object>> entry : byClass.entrySet()) {
                changing(entry.getKey()).removeAll(entry.getValue());
            }
        } finally {
            lock.unlock();
        }
    }

    // ---------------------------------------------------------------------------------------
    // Reads
    // ---------------------------------------------------------------------------------------

    private boolean isStored(Object object) {
        Table table = tables.get(object.getClass());
        return table != null && table.members.contains(object);
    }

    /**
     * The stored objects of modelClass that pass the filter, in the order they were stored.
     */
    List<?> find(Class<?> modelClass, Predicate<Object> filter) {
        lock.lock();
        try {
            List<Object> result = new ArrayList<>();
            Table table = tables.get(modelClass);
            if (table != null) {
                for (Object row : table.rows) {
                    if (filter.test(row)) {
                        result.add(row);
                    }
                }
            }
            return result;
        } finally {
            lock.unlock();
        }
    }

    /**
     * A copy of the object graph that the store does not know, with the same values.
     */
    Object copyFromStore(Object object) {
        lock.lock();
        try {
            return detach(object, new IdentityHashMap<>());
        } finally {
            lock.unlock();
        }
    }

    List<?> copyAllFromStore(Iterable<?> objects) {
        lock.lock();
        try {
            Map<Object, Object> copies = new IdentityHashMap<>();
            List<Object> result = new ArrayList<>();
            for (Object object : objects) {
                result.add(detach(object, copies));
            }
            return result;
        } finally {
            lock.unlock();
        }
    }

    private Object detach(Object source, Map<Object, Object> copies) {
        Object done = copies.get(source);
        if (done != null) {
            return done;
        }
        Model model = model(source.getClass());
        Object copy = model.newInstance();
        copies.put(source, copy);
        for (Field field : model.fields) {
            write(field, copy, detachedValue(read(field, source), copies));
        }
        return copy;
    }

    private Object detachedValue(Object value, Map<Object, Object> copies) {
        if (value instanceof RealmModel) {
            return detach(value, copies);
        }
        if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object element : (RealmList<?>) value) {
                list.add(detachedValue(element, copies));
            }
            return list;
        }
        return value;
    }

    // ---------------------------------------------------------------------------------------
    // Change listeners
    // ---------------------------------------------------------------------------------------

    Listener addListener(Class<?> modelClass, Runnable onChange) {
        Listener listener = new Listener(modelClass, onChange);
        listeners.add(listener);
        return listener;
    }

    void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    static final class Listener {

        final Class<?> modelClass;
        final Runnable onChange;

        Listener(Class<?> modelClass, Runnable onChange) {
            this.modelClass = modelClass;
            this.onChange = onChange;
        }
    }

    // ---------------------------------------------------------------------------------------
    // Model classes by reflection
    // ---------------------------------------------------------------------------------------

    static Model model(Class<?> modelClass) {
        Model model = MODELS.get(modelClass);
        if (model == null) {
            model = new Model(modelClass);
            MODELS.put(modelClass, model);
        }
        return model;
    }

    /**
     * The kept field of modelClass with this name, as queries name it.
     */
    static Field field(Class<?> modelClass, String fieldName) {
        Field field = model(modelClass).byName.get(fieldName);
        if (field == null) {
            throw new IllegalArgumentException("Invalid query: field '" + fieldName + "' not found in class '"
                    + modelClass.getSimpleName() + "'.");
        }
        return field;
    }

    /**
     * The model class a link field points to: its own type, or the element type of a RealmList.
     */
    static Class<?> linkedClass(Field field) {
        if (RealmList.class.isAssignableFrom(field.getType())) {
            Type type = field.getGenericType();
            if (type instanceof ParameterizedType) {
                Type element = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (element instanceof Class) {
                    return (Class<?>) element;
                }
            }
        }
        return field.getType();
    }

    static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void write(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static final class Model {

        final Constructor<?> constructor;
        final List<Field> fields = new ArrayList<>();
        final Map<String, Field> byName = new HashMap<>();
        Field primaryKey;

        Model(Class<?> modelClass) {
            try {
                constructor = modelClass.getDeclaredConstructor();
                constructor.setAccessible(true);
            } catch (NoSuchMethodException e) {
                throw new IllegalArgumentException(modelClass.getName() + " needs a constructor without arguments.", e);
            }
            for (Class<?> c = modelClass; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers)
                            || field.isAnnotationPresent(Ignore.class) || field.isSynthetic()) {
                        continue;
                    }
                    field.setAccessible(true);
                    fields.add(field);
                    if (!byName.containsKey(field.getName())) {
                        byName.put(field.getName(), field);
                    }
                    if (field.isAnnotationPresent(PrimaryKey.class)) {
                        primaryKey = field;
                    }
                }
            }
        }

        Object newInstance() {
            try {
                return constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    // ---------------------------------------------------------------------------------------
    // The objects of one class
    // ---------------------------------------------------------------------------------------

    private static final class Table {

        final List<Object> rows = new ArrayList<>();
        final Set<Object> members = Collections.newSetFromMap(new IdentityHashMap<>());
        final Map<Object, Object> byKey = new HashMap<>();

        Table copy() {
            Table copy = new Table();
            copy.rows.addAll(rows);
            copy.members.addAll(members);
            copy.byKey.putAll(byKey);
            return copy;
        }

        void add(Object row, Object key, Model model) {
            rows.add(row);
            members.add(row);
            if (model.primaryKey != null) {
                byKey.put(key, row);
            }
        }

        void removeAll(Set<Object> gone) {
            rows.removeIf(gone::contains);
            members.removeAll(gone);
            byKey.values().removeIf(gone::contains);
        }

        void clear() {
            rows.clear();
            members.clear();
            byKey.clear();
        }
    }
}
