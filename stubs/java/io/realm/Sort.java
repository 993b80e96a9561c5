// Stand-in for Realm 4.x (io.realm): an in-memory object store; the real library can't be had here — see README.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
