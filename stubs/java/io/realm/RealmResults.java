// Stand-in for Realm 4.x (io.realm): an in-memory object store; the real library can't be had here — see README.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

import java.util.AbstractList;
import java.util.List;
import java.util.function.Supplier;

/**
 * The stored objects a query found, as they were when it ran. asFlowable runs the query again
 * for each change.
 */
public class RealmResults<E extends RealmModel> extends AbstractList<E> {

    private final RealmStore store;
    private final Class<E> clazz;
    private final Supplier<List<E>> query;
    private final List<E> rows;

    RealmResults(RealmStore store, Class<E> clazz, Supplier<List<E>> query) {
        this.store = store;
        this.clazz = clazz;
        this.query = query;
        this.rows = query.get();
    }

    @Override
    public E get(int index) {
        return rows.get(index);
    }

    @Override
    public int size() {
        return rows.size();
    }

    /**
     * Deletes the found objects from the store; these results are empty afterwards.
     */
    public boolean deleteAllFromRealm() {
        if (rows.isEmpty()) {
            return false;
        }
        store.deleteObjects(rows);
        rows.clear();
        return true;
    }

    /**
     * Emits the query's results on subscription and again after each committed transaction that
     * changed the class. On a thread with a Looper, later results are delivered on that thread, as
     * the real library does; elsewhere on the committing thread. Never completes.
     */
    public Flowable<RealmResults<E>> asFlowable() {
        return Flowable.create(emitter -> {
            Looper looper = Looper.myLooper();
            Handler handler = looper == null ? null : new Handler(looper);
            Runnable emit = () -> {
                if (!emitter.isCancelled()) {
                    emitter.onNext(new RealmResults<>(store, clazz, query));
                }
            };
            RealmStore.Listener listener = store.addListener(clazz, () -> {
                if (handler == null) {
                    emit.run();
                } else {
                    handler.post(emit);
                }
            });
            emitter.setCancellable(() -> store.removeListener(listener));
            emit.run();
        }, BackpressureStrategy.LATEST);
    }
}
