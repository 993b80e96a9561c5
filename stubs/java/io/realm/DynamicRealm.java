// Stand-in for Realm 4.x (io.realm): an in-memory object store; the real library can't be had here — see README.
package io.realm;

/**
 * The store as a migration sees it, with classes named by their simple names. Only made for a
 * migration, and the in-memory store never runs one; see RealmConfiguration.
 */
public class DynamicRealm {

    private final RealmStore store;

    DynamicRealm(RealmStore store) {
        this.store = store;
    }

    public RealmSchema getSchema() {
        return new RealmSchema(store);
    }

    /**
     * Deletes every stored object of the class with this simple name.
     */
    public void delete(String className) {
        store.delete(className);
    }
}
