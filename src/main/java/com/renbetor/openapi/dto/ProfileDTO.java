/*
 * Holds a user profile parsed from JSON by Gson and stored by Realm, one record per contact email.
 * It has getters only, so its values come from parsing or from the Realm store. When Gson is built
 * to honour @Expose, passwordExist is never read or written, because it lacks that annotation.
 */
package com.renbetor.openapi.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

@SuppressWarnings("unused")
public class ProfileDTO extends RealmObject {

    @Expose
    @SerializedName("firstName")
    private String firstName;

    @Expose
    @SerializedName("lastName")
    private String lastName;

    @Expose
    @SerializedName("middleName")
    private String middleName;

    /**
     * As the Realm primary key, each stored profile needs a distinct contactEmail, and a second
     * profile with the same email clashes with the first.
     */
    @Expose
    @SerializedName("contactEmail")
    @PrimaryKey
    private String contactEmail;

    @Expose
    @SerializedName("birthDate")
    private String birthDate;

    @Expose
    @SerializedName("externalMasterpassWalletConnected")
    private Boolean externalMasterpassWalletConnected;

    @Expose
    @SerializedName("sex")
    private String sex;

    @SerializedName("passwordExist")
    private Boolean passwordExist;

    public String getBirthDate() {
        return birthDate;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public Object getMiddleName() {
        return middleName;
    }

    public String getSex() {
        return sex;
    }

    /**
     * Both Boolean getters return null when the key was absent, and unboxing that null into a
     * boolean throws NullPointerException.
     */
    public Boolean isPasswordExist() {
        return passwordExist;
    }

    public Boolean isExternalMasterpassWalletConnected() {
        return externalMasterpassWalletConnected;
    }
}
