// Stand-in for Realm 4.x (io.realm): an in-memory object store; the real library can't be had here — see README.
package io.realm.internal;

/**
 * Implemented by the generated proxies of the real library. The in-memory store makes no proxies,
 * so no object implements it.
 */
public interface RealmObjectProxy {

    void realm$injectObjectContext();
}
