/*
 * Reads one notification switch: the JSON key "email" fills isEmailEnabled, which stays null when
 * the key is missing.
 */
package com.renbetor.openapi.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class ProfileNotifyStatusDTO {

    @Expose
    @SerializedName("email")
    private Boolean isEmailEnabled;

    public Boolean isEmailEnabled() {
        return isEmailEnabled;
    }
}
