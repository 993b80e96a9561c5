/*
 * Stores in Realm, keyed by email address, an email's confirmation state together with whether
 * email notifications are enabled. The two-argument constructor merges a ProfileEmailStatusDTO and
 * a ProfileNotifyStatusDTO into one record.
 */
package com.renbetor.openapi.dto;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class EmailSettingsStatusDTO extends RealmObject {

    @PrimaryKey
    private String email;
    private Boolean confirmed;
    private Boolean isEmailEnabled;

    /**
     * Realm needs a public no-argument constructor to create instances when it loads rows.
     */
    public EmailSettingsStatusDTO() {
        super();
    }

    /**
     * Takes the address and confirmed flag from the email status and the enabled flag from the
     * notify status; neither argument is checked, so a null argument throws NullPointerException.
     */
    public EmailSettingsStatusDTO(ProfileEmailStatusDTO profileEmailStatusDTO, ProfileNotifyStatusDTO profileNotifyStatusDTO) {
        email = profileEmailStatusDTO.getEmail();
        confirmed = profileEmailStatusDTO.getConfirmed();
        isEmailEnabled = profileNotifyStatusDTO.isEmailEnabled();
    }

    public String getEmail() {
        return email;
    }

    public Boolean getConfirmed() {
        return confirmed;
    }

    /**
     * Unboxes the Boolean field into a primitive, so a null isEmailEnabled throws
     * NullPointerException here.
     */
    public boolean isEmailEnabled() {
        return isEmailEnabled;
    }

}
