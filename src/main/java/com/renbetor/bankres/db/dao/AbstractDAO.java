/*
 * Base class for DAOs over Realm models. Each method opens its own Realm from RealmDB, runs one
 * query or transaction, and closes it before returning. Reads return detached copies made with
 * copyFromRealm, so callers can still use the results after the Realm is closed. Writes use
 * copyToRealmOrUpdate inside executeTransaction, so a row whose primary key is already stored is
 * replaced rather than duplicated.
 */
package com.renbetor.bankres.db.dao;

import com.renbetor.bankres.db.RealmDB;

import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmResults;

public abstract class AbstractDAO {

    @SuppressWarnings ("unchecked")
    protected <T extends RealmModel> Object getValue(Class<T> modelClass) {
        final Realm realm = RealmDB.getRealm();
        try {
            final T result = realm.where(modelClass).findFirst();

            return result != null ? realm.copyFromRealm(result) : null;
        } finally {
            realm.close();
        }
    }

    @SuppressWarnings ("unchecked")
    protected Iterable getList(Class modelClass) {
        final Realm realm = RealmDB.getRealm();
        try {
            Iterable result = realm.where(modelClass).findAll();
            return realm.copyFromRealm(result);
        } finally {
            realm.close();
        }
    }

    protected <T extends RealmModel> void safeCopyToRealmOrUpdate(Iterable<T> list) {
        if (list == null) {
            return;
        }
        final Realm realm = RealmDB.getRealm();

        realm.executeTransaction(innerRealm -> innerRealm.copyToRealmOrUpdate(list));

        realm.close();
    }

    protected <T extends RealmModel> void safeCopyToRealmOrUpdate(T object) {
        if (object == null) {
            return;
        }
        final Realm realm = RealmDB.getRealm();

        realm.executeTransaction(innerRealm -> innerRealm.copyToRealmOrUpdate(object));

        realm.close();
    }

    protected <T extends RealmModel> void safeDeleteAll(Class<T> modelClass) {
        final Realm realm = RealmDB.getRealm();

        realm.executeTransaction(innerRealm -> innerRealm.delete(modelClass));

        realm.close();
    }

    protected <T extends RealmModel> void safeDelete(Class<T> modelClass, String nameFilterField, String valueFilterField) {
        final Realm realm = RealmDB.getRealm();

        realm.executeTransaction(innerRealm -> {
            final RealmResults rows = innerRealm.where(modelClass).equalTo(nameFilterField, valueFilterField).findAll();
            rows.deleteAllFromRealm();
        });

        realm.close();
    }
}
