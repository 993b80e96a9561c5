// Stand-in for Realm 4.x (io.realm): an in-memory object store; the real library can't be had here — see README.
package io.realm;

/**
 * Base class of the stored models. Objects returned by queries are the stored objects themselves;
 * copyFromRealm gives detached copies.
 */
public abstract class RealmObject implements RealmModel {
}
