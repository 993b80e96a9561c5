// Stand-in for Realm 4.x (io.realm): an in-memory object store; the real library can't be had here — see README.
package io.realm;

/**
 * Upgrades a stored schema. The in-memory store never holds an older version, so no migration is
 * ever run; see RealmConfiguration.
 */
public interface RealmMigration {

    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
