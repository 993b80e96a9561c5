// Stand-in for Realm 4.x (io.realm): an in-memory object store; the real library can't be had here — see README.
package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.util.Collection;
import java.util.List;

/**
 * A handle on the in-memory store of a configuration name; see RealmStore. Handles of the same
 * name share the objects, and closing a handle keeps them.
 */
public class Realm implements Closeable {

    private final RealmStore store;

    private Realm(RealmStore store) {
        this.store = store;
    }

    /**
     * Nothing to set up: the store needs no files.
     */
    public static void init(Context context) {
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        return new Realm(RealmStore.get(configuration.name));
    }

    /**
     * Drops every object kept under the configuration's name.
     */
    public static boolean deleteRealm(RealmConfiguration configuration) {
        return RealmStore.remove(configuration.name);
    }

    @Override
    public void close() {
    }

    public interface Transaction {

        void execute(Realm realm);
    }

    /**
     * Runs the transaction while holding the store, so no other thread reads or writes in between.
     * If it throws, every change it made is undone and the exception is passed on. Changes that
     * commit are reported to the Flowables of the changed classes.
     */
    public void executeTransaction(Transaction transaction) {
        store.beginTransaction();
        try {
            transaction.execute(this);
        } catch (RuntimeException | Error e) {
            store.cancelTransaction();
            throw e;
        }
        store.commitTransaction();
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(store, clazz);
    }

    public void delete(Class<? extends RealmModel> clazz) {
        store.delete(clazz);
    }

    /**
     * Stores a copy of each object; one with the primary key of a stored object updates that one.
     */
    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        store.copyAllToStore(objects);
    }

    /**
     * Stores a copy of the object, or updates the stored one with the same primary key, and
     * returns the stored object. An object that is already stored is returned as it is.
     */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        return (E) store.copyToStore(object);
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        return (List<E>) store.copyAllToStore(objects);
    }

    /**
     * A copy of the object and of everything it links to, which the store does not change.
     */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        return (E) store.copyFromStore(realmObject);
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        return (List<E>) store.copyAllFromStore(realmObjects);
    }
}
