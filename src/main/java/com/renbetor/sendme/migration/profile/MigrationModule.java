/*
 * Realm module that limits a schema to the profile migration record class.
 */
package com.renbetor.sendme.migration.profile;

import io.realm.annotations.RealmModule;

@RealmModule(classes = {ProfileMigrationDataRealm.class})
public class MigrationModule {
}
