/*
 * Stores a registration flag for each msisdn in a separate Realm named "migration" at schema
 * version 2, which holds only the profile record class. Each public method opens its own Realm
 * instance and closes it. Writes fetch a detached copy, change the flag and upsert it by primary
 * key inside a transaction. An msisdn with no stored record reads as not registered.
 */
package com.renbetor.sendme.migration.profile;

import io.realm.DynamicRealm;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmSchema;

public class MigrationRepository {

    private static final RealmConfiguration realmConfiguration = new RealmConfiguration.Builder().name("migration")
            .schemaVersion(2)
            .modules(new MigrationModule())
            .migration((realm, oldVersion, newVersion) -> migrateRealm(realm, oldVersion, newVersion))
            .build();

    public static boolean isProfileRegistered(String msisdn) {
        // For an unknown msisdn the fresh unsaved object has registered false, so this returns
        // false without writing anything.
        return safeCopyDate(msisdn).realmGet$registered();
    }

    public static void setProfileRegistered(String msisdn) {
        try (Realm migrationRealm = getRealm()) {
            migrationRealm.executeTransaction(realm -> {
                ProfileMigrationDataRealm profile = MigrationRepository.safeCopyDate(msisdn);
                profile.realmSet$registered(true);
                realm.copyToRealmOrUpdate(profile);
            });
        }
    }

    public static void removeProfile(String msisdn) {
        try (Realm migrationRealm = getRealm()) {
            migrationRealm.executeTransaction(realm -> {
                ProfileMigrationDataRealm profile = MigrationRepository.safeCopyDate(msisdn);
                // Keeps the record and stores registered false rather than deleting the row.
                profile.realmSet$registered(false);
                realm.copyToRealmOrUpdate(profile);
            });
        }
    }

    /**
     * Returns a detached copy of the stored object, or an unsaved one holding the msisdn that callers must write back
     * to persist.
     */
    private static ProfileMigrationDataRealm safeCopyDate(String msisdn) {
        try (Realm realm = getRealm()) {
            ProfileMigrationDataRealm profile = realm.where(ProfileMigrationDataRealm.class).equalTo("msisdn", msisdn).findFirst();
            if (profile == null) {
                profile = new ProfileMigrationDataRealm();
                profile.realmSet$msisdn(msisdn);
            } else {
                // The copy is detached, so the caller can still read and change it after this
                // Realm instance is closed.
                profile = realm.copyFromRealm(profile);
            }

            return profile;
        }
    }

    private static Realm getRealm() {
        return Realm.getInstance(realmConfiguration);
    }

    static void migrateRealm(DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema schema = realm.getSchema();

        // Upgrading from version 0 or 1 drops the "migrated" field that version 2 no longer has.
        if (oldVersion < 2) {
            schema.get(ProfileMigrationDataRealm.class.getSimpleName())
                  .removeField("migrated");
        }
    }
}
