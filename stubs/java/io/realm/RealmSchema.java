// Stand-in for Realm 4.x (io.realm): an in-memory object store; the real library can't be had here — see README.
package io.realm;

/**
 * Class schemas by simple name. The store keeps objects as their Java classes define them, so
 * there is no schema to change beyond dropping a class with its objects.
 */
public class RealmSchema {

    private final RealmStore store;

    RealmSchema(RealmStore store) {
        this.store = store;
    }

    public RealmObjectSchema create(String className) {
        return new RealmObjectSchema();
    }

    public RealmObjectSchema get(String className) {
        return new RealmObjectSchema();
    }

    /**
     * Deletes every stored object of the class with this simple name.
     */
    public void remove(String className) {
        store.delete(className);
    }
}
