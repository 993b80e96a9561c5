package com.renbetor.openapi.db.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * One stored string value per key, since key is the Realm primary key.
 */
public class KeyValueObject extends RealmObject {

    @PrimaryKey
    private String key;

    private String value;

    public KeyValueObject() {
    }

    public KeyValueObject(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
