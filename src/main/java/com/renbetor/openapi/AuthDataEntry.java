/*
 * Stores one string value per string key as a Realm object; the primary key keeps keys unique.
 */
package com.renbetor.openapi;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class AuthDataEntry extends RealmObject {

    @PrimaryKey
    String key;
    String value;

    public AuthDataEntry() {
    }

    AuthDataEntry(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
